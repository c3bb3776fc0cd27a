/*
 * Describes one event that a profile subscribes to, as a plain bean.
 * GCHIPCClientProxy.getProfileSubEventList returns a list of these converted from the IPC
 * RegisterEventInfo. The tests read spec type, event parameter, severity and subscribed type from
 * them.
 */
package com.dalvalio.service.entity;

import com.dalvalio.constant.CallHomeEventSeverity;

/**
 * An event that a call-home profile subscribes to.
 */
public class RegisterEventInfo
{
    private String spec_type;

    private String spec_subtype;

    /**
     * Event parameter text; for the first ops-profile event the test reads LINK-DOWN here.
     */
    private String event_param;

    private String expand_part;

    /**
     * Library enum; parameterTypesLibToIpc converts it to CHEventSeverity inside the IPC copy, so
     * WARNING stays WARNING.
     */
    private CallHomeEventSeverity severity;

    /**
     * A plain int matched against the PDConstants CH_EVENT_SUBSCRIBE values 1 to 4; 0 or any other
     * number shows as unknown. For example, 2 is Pattern.
     */
    private int subscribed_type;

    public String getSpec_type()
    {
        return spec_type;
    }

    public void setSpec_type(String spec_type)
    {
        this.spec_type = spec_type;
    }

    public String getSpec_subtype()
    {
        return spec_subtype;
    }

    public void setSpec_subtype(String spec_subtype)
    {
        this.spec_subtype = spec_subtype;
    }

    public String getEvent_param()
    {
        return event_param;
    }

    public void setEvent_param(String event_param)
    {
        this.event_param = event_param;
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

    public int getSubscribed_type()
    {
        return subscribed_type;
    }

    public void setSubscribed_type(int subscribed_type)
    {
        this.subscribed_type = subscribed_type;
    }
}
