/*
 * Serves CallHomeInterface calls by translating them into calls on the generated Thrift client
 * over a loopback socket. For each call the handler opens the socket and converts the argument
 * types and values with EntityAdapterForLibAndIPC. It then finds the same-named service method
 * taking the converted types, converts any non-null result back using that method's generic return
 * type, and closes the socket.
 */
package com.dalvalio.ipc;

import ch_config_pubEvent.CHConfigAndPubEvent;
import ch_config_pubEvent.GCHException;

import com.dalvalio.exception.CallHomeException;
import com.dalvalio.interfaces.CallHomeInterface;
import com.dalvalio.util.Constants;
import com.dalvalio.util.EntityAdapterForLibAndIPC;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class GCHIPCClientProxy implements InvocationHandler {
    /**
     * Captured when a handler is constructed, so it must be set before newInstance.
     */
    public static int ch_ipc_server_port = -1;

    public static CallHomeInterface newInstance() throws TTransportException {
        return (CallHomeInterface) Proxy.newProxyInstance(GCHIPCClientProxy.class.getClassLoader(), new Class[] {
            CallHomeInterface.class
        }, new GCHIPCClientProxy());
    }

    private TTransport transport;

    private CHConfigAndPubEvent.Client client;

    private GCHIPCClientProxy() throws TTransportException {
        transport = new TSocket(Constants.localhostIP, ch_ipc_server_port);
        TProtocol protocol = new TBinaryProtocol(transport);
        client = new CHConfigAndPubEvent.Client(protocol);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result = null;
        // The constructor always sets client, and a failed open leaves it set, so a later call
        // opens the socket again.
        if (client == null)
            throw new GCHException(-1, "Cannot create IPC client for port " + ch_ipc_server_port);
        try {
            transport.open();
        } catch (Exception e) {
            if (e.getMessage().indexOf("refused") >= 0)
                throw new GCHException(-1, "Cannot connect with GCH Server with port:" + ch_ipc_server_port);
            throw e;
        }
        try {
            // Map the library-side signature onto the matching IPC method and convert the result back
            EntityAdapterForLibAndIPC.Parameters ps = EntityAdapterForLibAndIPC.parameterTypesLibToIpc(method.getParameterTypes(), args);
            // A missing service method with this name and converted signature throws
            // NoSuchMethodException here, which the general catch turns into a CallHomeException.
            Method ipcMethod = CHConfigAndPubEvent.Iface.class.getDeclaredMethod(method.getName(), ps.getClasses());
            Object tmpResult = ipcMethod.invoke(client, ps.getArgs());
            // A null reply skips conversion and the proxy returns null.
            if (tmpResult != null)
                result =
                    EntityAdapterForLibAndIPC.genericTypeAdapterIpcToLibrary(tmpResult,
                            EntityAdapterForLibAndIPC.getMethodResultGenericType(ipcMethod));
        } catch (InvocationTargetException e) {
            // Unlike CallHomeClientProxy, every exception raised by the service call, a
            // GCHException included, is wrapped in a CallHomeException holding its toString text.
            throw new CallHomeException(e.getTargetException().toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new CallHomeException(e.toString());
        } finally {
            // Runs on success and on every failure after a successful open, so each call leaves
            // the socket closed.
            transport.close();
        }
        return result;

    }
}
