package com.dalvalio.entity;

/**
 * Message format of a call-home profile, numbered as the IPC ChMsgFormat.
 */
public enum CallHomeMessageFormat
{
    /**
     * The show output prints these names as they stand, e.g. "Msg Format : SHORT_TEXT".
     */
    XML(0),
    LONG_TEXT(1),
    SHORT_TEXT(2);

    private final int value;

    private CallHomeMessageFormat(int value)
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
    public static CallHomeMessageFormat findByValue(int value)
    {
        // Any number but 0, 1 or 2 gives null.
        for (CallHomeMessageFormat v : values())
        {
            if (v.value == value)
            {
                return v;
            }
        }
        return null;
    }
}
