package com.dalvalio.service.entity;

import com.dalvalio.exception.CallHomeException;

/**
 * A mail server that call-home messages are sent through, with its priority (1 to 100).
 */
public class MailServerInfo
{
    private String mailServerAddr;

    /**
     * 1 is the lowest valid priority. It stays when setPriority refuses a value such as 0.
     */
    private int priority = 1;

    public String getMailServerAddr()
    {
        return mailServerAddr;
    }

    public void setMailServerAddr(String mailServerAddr)
    {
        this.mailServerAddr = mailServerAddr;
    }

    public int getPriority()
    {
        return priority;
    }

    /**
     * A priority outside 1..100 is refused, and the value set before is kept.
     */
    public void setPriority(int priority) throws CallHomeException
    {
        // Both bounds are inclusive: 1 and 100 pass, while 0 and 101 throw.
        if (priority < 1 || priority > 100)
        {
            throw new CallHomeException("Mail server priority must be 1 to 100: " + priority);
        }
        this.priority = priority;
    }
}
