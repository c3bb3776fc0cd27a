/*
 * Turns calls on a GCHClientIface into Thrift binary calls to a server on the loopback address,
 * through a dynamic proxy whose handler owns one socket and one generated client. Each call opens
 * the socket, forwards the method with its arguments unchanged, and closes the socket whatever
 * happens, so no connection is held between calls.
 */
package com.dalvalio.ipc;

import ch_config_pubEvent.CHConfigAndPubEvent;
import ch_config_pubEvent.GCHException;

import com.dalvalio.exception.CallHomeException;
import com.dalvalio.util.Constants;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Client class which acts as proxy for underlying client provided by thrift generated from .thrift files.
 */

public class CallHomeClientProxy implements InvocationHandler {
    public static int ch_ipc_server_port = -1;

    public static GCHClientIface newInstance() throws TTransportException {
        return (GCHClientIface) Proxy.newProxyInstance(CallHomeClientProxy.class.getClassLoader(), new Class[] {
            GCHClientIface.class
        }, new CallHomeClientProxy());
    }

    private TTransport transport;

    private CHConfigAndPubEvent.Client client;

    private CallHomeClientProxy() throws TTransportException {
        transport = new TSocket(Constants.localhostIP, ch_ipc_server_port);
        TProtocol protocol = new TBinaryProtocol(transport);
        client = new CHConfigAndPubEvent.Client(protocol);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        try {
            transport.open();
        } catch (Exception e) {
            // A message containing "refused" becomes a GCHException; any other open failure is
            // rethrown as it is, and the next call opens the socket again.
            if (e.getMessage().indexOf("refused") >= 0)
                throw new GCHException(-1, "Cannot connect with GCH Server with port:" + ch_ipc_server_port);
            throw e;
        }
        try {
            result = method.invoke(client, args);
        } catch (InvocationTargetException e) {
            // Server-declared GCHException errors reach the caller unwrapped; any other failure
            // inside the generated client becomes a CallHomeException carrying only its message.
            if (e.getTargetException() instanceof GCHException) {
                throw e.getTargetException();
            }
            throw new CallHomeException(e.getTargetException().getMessage());
        } finally {
            transport.close();
        }
        return result;

    }
}
