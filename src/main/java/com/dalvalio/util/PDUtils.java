/*
 * Turns a profile's numeric report-data mask into display text.
 */
package com.dalvalio.util;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class PDUtils
{
    private PDUtils()
    {
        super();
    }

    /**
     * The "Reporting Data" text of a profile's report-data mask.
     */
    public static String getReportDataString(int reportData)
    {
        // Each bit is tested on its own and other bits are ignored: 3 gives both, 6 gives Smart
        // Licensing data, and 4 gives None.
        boolean callHome = (reportData & PDConstants.CH_REPORT_DATA_CALLHOME) != 0;
        boolean smartLicensing = (reportData & PDConstants.CH_REPORT_DATA_SMART_LICENSING) != 0;
        // The combined case must come first, since each single-bit branch below returns early.
        if (callHome && smartLicensing)
        {
            return "Call-Home data and Smart Licensing data";
        }
        if (callHome)
        {
            return "Call-Home data";
        }
        if (smartLicensing)
        {
            return "Smart Licensing data";
        }
        return "None";
    }
}
