/*
 * Gives the generated Thrift service interface a local name that CallHomeClientProxy implements.
 */
package com.dalvalio.ipc;

import ch_config_pubEvent.CHConfigAndPubEvent;

public interface GCHClientIface extends CHConfigAndPubEvent.Iface {
}
