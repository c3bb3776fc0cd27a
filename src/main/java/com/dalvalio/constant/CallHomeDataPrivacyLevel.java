package com.dalvalio.constant;

/**
 * Call-home data privacy level, numbered as the IPC ChDataPrivacyLevel.
 */
public enum CallHomeDataPrivacyLevel
{
    CH_DATA_PRIVACY_LEVEL_NORMAL(0),
    CH_DATA_PRIVACY_LEVEL_HIGH(1),
    CH_DATA_PRIVACY_LEVEL_HOSTNAME(2),
    /**
     * MAX has a number too, so findByValue(3) returns it rather than null.
     */
    CH_DATA_PRIVACY_LEVEL_MAX(3);

    private final int value;

    private CallHomeDataPrivacyLevel(int value)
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
    public static CallHomeDataPrivacyLevel findByValue(int value)
    {
        // Linear scan over values(). Any number above 3 or below 0 ends in null.
        for (CallHomeDataPrivacyLevel v : values())
        {
            if (v.value == value)
            {
                return v;
            }
        }
        return null;
    }
}
