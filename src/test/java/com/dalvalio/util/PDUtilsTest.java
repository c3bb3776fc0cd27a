/*
 * Checks that PDUtils.getReportDataString names each report-data mask bit set in its argument.
 */
package com.dalvalio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PDUtilsTest
{
    @Test
    public void reportDataStringFollowsTheMaskBits()
    {
        assertEquals("Call-Home data", PDUtils.getReportDataString(PDConstants.CH_REPORT_DATA_CALLHOME));
        assertEquals("Smart Licensing data", PDUtils.getReportDataString(PDConstants.CH_REPORT_DATA_SMART_LICENSING));
        // The value 3 is expected to give both names joined by "and", and 0 the word "None".
        assertEquals("Call-Home data and Smart Licensing data", PDUtils.getReportDataString(3));
        assertEquals("None", PDUtils.getReportDataString(0));
    }
}
