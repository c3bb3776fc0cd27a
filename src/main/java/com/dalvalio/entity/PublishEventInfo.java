/*
 * Holds one event to publish as plain mutable fields, each with a getter and setter and no checks.
 * The adapter test converts it to the IPC CHPublishEventInfo and back field by field: severity
 * becomes CHEventSeverity and the parameter array becomes a list.
 */
package com.dalvalio.entity;

import com.dalvalio.constant.CallHomeEventSeverity;

/**
 * A call-home event to publish.
 */
public class PublishEventInfo
{
    private String publishType;

    private String publishSubtype;

    private String eventDesc;

    private String location;

    private String expand_part;

    /**
     * Holds the library enum; the adapter maps it to the IPC CHEventSeverity of the same level, so
     * MAJOR comes back as MAJOR in the round-trip test.
     */
    private CallHomeEventSeverity severity;

    /**
     * Kept as an array here while the IPC form holds a list, so conversion keeps the order both
     * ways; "a", "b" stays "a", "b".
     */
    private String[] parameters;

    /**
     * Can be left null; timeSpecLibraryToIpc still gives an IPC TimeSpec for null, with 0
     * milliseconds.
     */
    private TimeSpec publish_time;

    public String getPublishType()
    {
        return publishType;
    }

    public void setPublishType(String publishType)
    {
        this.publishType = publishType;
    }

    public String getPublishSubtype()
    {
        return publishSubtype;
    }

    public void setPublishSubtype(String publishSubtype)
    {
        this.publishSubtype = publishSubtype;
    }

    public String getEventDesc()
    {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc)
    {
        this.eventDesc = eventDesc;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getExpand_part()
    {
        return expand_part;
    }

    public void setExpand_part(String expand_part)
    {
        this.expand_part = expand_part;
    }

    public CallHomeEventSeverity getSeverity()
    {
        return severity;
    }

    public void setSeverity(CallHomeEventSeverity severity)
    {
        this.severity = severity;
    }

    /**
     * Returns the stored array itself, so a caller's changes to its elements show up in this
     * object.
     */
    public String[] getParameters()
    {
        return parameters;
    }

    public void setParameters(String[] parameters)
    {
        this.parameters = parameters;
    }

    public TimeSpec getPublish_time()
    {
        return publish_time;
    }

    public void setPublish_time(TimeSpec publish_time)
    {
        this.publish_time = publish_time;
    }
}
