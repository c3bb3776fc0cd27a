package com.dalvalio.util;

/**
 * Constants for the whole project.
 */

public interface Constants {
    /**
     * Loopback address that the IPC proxies open their sockets to.
     */
    String localhostIP = "127.0.0.1";
}
