package com.dalvalio.exception;

import org.apache.thrift.TException;

/**
 * Failure of a call-home library call. It is a TException, so the proxies can throw it from the
 * IPC methods, which declare only TException.
 */
public class CallHomeException extends TException
{
    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message. No constructor here accepts a cause to chain.
     */
    public CallHomeException(String message)
    {
        super(message);
    }
}
