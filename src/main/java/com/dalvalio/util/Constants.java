package com.dalvalio.util;

/**
 * Constants for the whole project.
 */

public interface Constants {
    /**
     * Same loopback address the IPC proxies hard-code for their sockets.
     */
    String localhostIP = "127.0.0.1";
}
