/*
 * Holds one statistics row for an event type and subtype: how it is subscribed and sent, four
 * message counters and the last send time. GCHIPCClientProxy returns lists of these for the
 * global, per-profile and smart licensing tables. The adapter builds them from IPC StatisEntry
 * values.
 */
package com.dalvalio.service.entity;

import com.dalvalio.entity.TimeSpec;

/**
 * Call-home message statistics of one event type and subtype.
 */
public class StatisticEntity
{
    private String type;

    private String subtype;

    /**
     * Uses the PDConstants subscribe numbers; the printed tables show them as names such as
     * Normal, Pattern and Periodic.
     */
    private int subscribe_type;

    /**
     * A numeric code; the printed tables show it as a name such as Http or Email.
     */
    private int transportMethod;

    /**
     * The four counters are ints. They follow StatisEntry's constructor order success, inqueue,
     * failed, drop, so the adapter test's 5, 1, 2, 0 land here in that order.
     */
    private int success_cnt;

    private int inqueue_cnt;

    private int failed_cnt;

    private int drop_cnt;

    /**
     * Milliseconds plus nanoseconds; the printed table formats it as yyyy-MM-dd HH:mm:ss z in the
     * local zone, and some rows print N/A instead.
     */
    private TimeSpec last_send_time;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getSubtype()
    {
        return subtype;
    }

    public void setSubtype(String subtype)
    {
        this.subtype = subtype;
    }

    public int getSubscribe_type()
    {
        return subscribe_type;
    }

    public void setSubscribe_type(int subscribe_type)
    {
        this.subscribe_type = subscribe_type;
    }

    public int getTransportMethod()
    {
        return transportMethod;
    }

    public void setTransportMethod(int transportMethod)
    {
        this.transportMethod = transportMethod;
    }

    public int getSuccess_cnt()
    {
        return success_cnt;
    }

    public void setSuccess_cnt(int success_cnt)
    {
        this.success_cnt = success_cnt;
    }

    public int getInqueue_cnt()
    {
        return inqueue_cnt;
    }

    public void setInqueue_cnt(int inqueue_cnt)
    {
        this.inqueue_cnt = inqueue_cnt;
    }

    public int getFailed_cnt()
    {
        return failed_cnt;
    }

    public void setFailed_cnt(int failed_cnt)
    {
        this.failed_cnt = failed_cnt;
    }

    public int getDrop_cnt()
    {
        return drop_cnt;
    }

    public void setDrop_cnt(int drop_cnt)
    {
        this.drop_cnt = drop_cnt;
    }

    public TimeSpec getLast_send_time()
    {
        return last_send_time;
    }

    public void setLast_send_time(TimeSpec last_send_time)
    {
        this.last_send_time = last_send_time;
    }
}
