/*
 * Reports the outcome of a call-home request as a success flag, a numeric error code with its
 * message, and a separate result message. All are plain fields with no checks between them.
 */
package com.dalvalio.service.entity;

/**
 * Result of a call-home request.
 */
public class ResultEntity
{
    /**
     * Defaults to false, so an entity that nobody set reads as failed. error_code likewise starts
     * at 0.
     */
    private boolean sucFlg;

    private int error_code;

    private String error_msg;

    private String rltMsg;

    public boolean isSucFlg()
    {
        return sucFlg;
    }

    public void setSucFlg(boolean sucFlg)
    {
        this.sucFlg = sucFlg;
    }

    public int getError_code()
    {
        return error_code;
    }

    public void setError_code(int error_code)
    {
        this.error_code = error_code;
    }

    public String getError_msg()
    {
        return error_msg;
    }

    public void setError_msg(String error_msg)
    {
        this.error_msg = error_msg;
    }

    public String getRltMsg()
    {
        return rltMsg;
    }

    public void setRltMsg(String rltMsg)
    {
        this.rltMsg = rltMsg;
    }
}
