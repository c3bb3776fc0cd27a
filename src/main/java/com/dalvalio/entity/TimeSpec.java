package com.dalvalio.entity;

/**
 * A point in time as milliseconds since the epoch plus nanoseconds.
 */
public class TimeSpec
{
    private long timeMillis;

    /**
     * Added to timeMillis. No range is checked, so any int is accepted.
     */
    private int timeNanos;

    public long getTimeMillis()
    {
        return timeMillis;
    }

    public void setTimeMillis(long timeMillis)
    {
        this.timeMillis = timeMillis;
    }

    public int getTimeNanos()
    {
        return timeNanos;
    }

    public void setTimeNanos(int timeNanos)
    {
        this.timeNanos = timeNanos;
    }
}
