package com.dalvalio.constant;

/**
 * Severity of a call-home event, numbered as the IPC CHEventSeverity.
 */
public enum CallHomeEventSeverity
{
    /**
     * Numbers run 0 to 9 in declaration order, so each value equals its ordinal. They follow
     * CHEventSeverity, so a new constant must match it.
     */
    CH_EVENT_SEVERITY_DEBUG(0),
    CH_EVENT_SEVERITY_NORMAL(1),
    CH_EVENT_SEVERITY_NOTIFICATION(2),
    CH_EVENT_SEVERITY_WARNING(3),
    CH_EVENT_SEVERITY_MINOR(4),
    CH_EVENT_SEVERITY_MAJOR(5),
    CH_EVENT_SEVERITY_CRITICAL(6),
    CH_EVENT_SEVERITY_FATAL(7),
    CH_EVENT_SEVERITY_DISASTER(8),
    CH_EVENT_SEVERITY_CATASTROPHIC(9);

    private final int value;

    private CallHomeEventSeverity(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Gives null for a number that no constant has.
     */
    public static CallHomeEventSeverity findByValue(int value)
    {
        // Any number outside 0..9 gives null, which callers must handle.
        for (CallHomeEventSeverity v : values())
        {
            if (v.value == value)
            {
                return v;
            }
        }
        return null;
    }
}
