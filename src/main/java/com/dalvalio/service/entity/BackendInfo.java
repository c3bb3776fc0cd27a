/*
 * Carries the device's registration record at the backend as a plain bean, with a getter and
 * setter per field and no checks. Every field starts null. All but nextRetry are Strings, so
 * times, contract data and contact details are kept as text, with no parsing and no format rule
 * enforced here.
 */
package com.dalvalio.service.entity;

/**
 * Registration state of the device at the call-home backend.
 */
public class BackendInfo
{
    /**
     * Result text of the request, kept apart from regStatus; nothing ties the two together or
     * limits their values.
     */
    private String requestResult;

    private String regSource;

    /**
     * Status and its description are separate Strings; setting one does not update the other.
     */
    private String regStatus;

    private String regStatusDesc;

    /**
     * Like configLastUpdateTime, contractExpirationTime, inventoryLastUpdateTime and
     * latestEventReceiptTime, this is a String. Comparing or sorting these times needs the caller
     * to parse them first.
     */
    private String regTime;

    private String configLastUpdateTime;

    private String contractExpirationTime;

    /**
     * Kept as text, so any leading zeros or letters survive unchanged.
     */
    private String contractNum;

    /**
     * Error text; nothing here clears it when regStatus is set, so a caller must not take a
     * non-null value as proof that the last request failed.
     */
    private String errStr;

    private String inventoryLastUpdateTime;

    private String latestEventReceiptTime;

    private String latestEventType;

    /**
     * A boxed Long, unlike every other field, so it can be null. Unboxing it into a long while it
     * is null throws NullPointerException.
     */
    private Long nextRetry;

    /**
     * A single String, so any list of addresses stays in whatever joined form the caller used;
     * nothing splits it.
     */
    private String notifyEmails;

    /**
     * The tacContact fields are independent Strings. None is required, and nothing checks that
     * they are set together.
     */
    private String tacContactCcoid;

    private String tacContactEmail;

    private String tacContactFirstNm;

    private String tacContactLastNm;

    private String tacContactPhone;

    public String getRequestResult()
    {
        return requestResult;
    }

    public void setRequestResult(String requestResult)
    {
        this.requestResult = requestResult;
    }

    public String getRegSource()
    {
        return regSource;
    }

    public void setRegSource(String regSource)
    {
        this.regSource = regSource;
    }

    public String getRegStatus()
    {
        return regStatus;
    }

    public void setRegStatus(String regStatus)
    {
        this.regStatus = regStatus;
    }

    public String getRegStatusDesc()
    {
        return regStatusDesc;
    }

    public void setRegStatusDesc(String regStatusDesc)
    {
        this.regStatusDesc = regStatusDesc;
    }

    public String getRegTime()
    {
        return regTime;
    }

    public void setRegTime(String regTime)
    {
        this.regTime = regTime;
    }

    public String getConfigLastUpdateTime()
    {
        return configLastUpdateTime;
    }

    public void setConfigLastUpdateTime(String configLastUpdateTime)
    {
        this.configLastUpdateTime = configLastUpdateTime;
    }

    public String getContractExpirationTime()
    {
        return contractExpirationTime;
    }

    public void setContractExpirationTime(String contractExpirationTime)
    {
        this.contractExpirationTime = contractExpirationTime;
    }

    public String getContractNum()
    {
        return contractNum;
    }

    public void setContractNum(String contractNum)
    {
        this.contractNum = contractNum;
    }

    public String getErrStr()
    {
        return errStr;
    }

    public void setErrStr(String errStr)
    {
        this.errStr = errStr;
    }

    public String getInventoryLastUpdateTime()
    {
        return inventoryLastUpdateTime;
    }

    public void setInventoryLastUpdateTime(String inventoryLastUpdateTime)
    {
        this.inventoryLastUpdateTime = inventoryLastUpdateTime;
    }

    public String getLatestEventReceiptTime()
    {
        return latestEventReceiptTime;
    }

    public void setLatestEventReceiptTime(String latestEventReceiptTime)
    {
        this.latestEventReceiptTime = latestEventReceiptTime;
    }

    public String getLatestEventType()
    {
        return latestEventType;
    }

    public void setLatestEventType(String latestEventType)
    {
        this.latestEventType = latestEventType;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Long getNextRetry()
    {
        return nextRetry;
    }

    public void setNextRetry(Long nextRetry)
    {
        this.nextRetry = nextRetry;
    }

    public String getNotifyEmails()
    {
        return notifyEmails;
    }

    public void setNotifyEmails(String notifyEmails)
    {
        this.notifyEmails = notifyEmails;
    }

    public String getTacContactCcoid()
    {
        return tacContactCcoid;
    }

    public void setTacContactCcoid(String tacContactCcoid)
    {
        this.tacContactCcoid = tacContactCcoid;
    }

    public String getTacContactEmail()
    {
        return tacContactEmail;
    }

    public void setTacContactEmail(String tacContactEmail)
    {
        this.tacContactEmail = tacContactEmail;
    }

    public String getTacContactFirstNm()
    {
        return tacContactFirstNm;
    }

    public void setTacContactFirstNm(String tacContactFirstNm)
    {
        this.tacContactFirstNm = tacContactFirstNm;
    }

    public String getTacContactLastNm()
    {
        return tacContactLastNm;
    }

    public void setTacContactLastNm(String tacContactLastNm)
    {
        this.tacContactLastNm = tacContactLastNm;
    }

    public String getTacContactPhone()
    {
        return tacContactPhone;
    }

    public void setTacContactPhone(String tacContactPhone)
    {
        this.tacContactPhone = tacContactPhone;
    }
}
