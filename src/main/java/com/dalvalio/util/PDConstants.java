package com.dalvalio.util;

/**
 * Constants of the call-home profiles and statistics.
 */
public interface PDConstants
{
    /**
     * How an event is subscribed; 0 and any other number are shown as unknown.
     */
    int CH_EVENT_SUBSCRIBE_NORMAL = 1;

    int CH_EVENT_SUBSCRIBE_PATTERN = 2;

    int CH_EVENT_SUBSCRIBE_PERIODIC = 3;

    int CH_EVENT_SUBSCRIBE_ONDEMAND = 4;

    /**
     * Bits of a profile's report-data mask.
     */
    int CH_REPORT_DATA_CALLHOME = 1;

    int CH_REPORT_DATA_SMART_LICENSING = 2;
}
