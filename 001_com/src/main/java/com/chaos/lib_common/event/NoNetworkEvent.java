package com.chaos.lib_common.event;

/**
 * Posted when the device's network connection is lost or comes back.
 */
public class NoNetworkEvent {

    public enum NetworkState {
        NETWORK_ENABLE, NETWORK_DISABLE
    }

    private final NetworkState networkState;

    public NoNetworkEvent(NetworkState networkState) {
        this.networkState = networkState;
    }

    public NetworkState getNetworkState() {
        return networkState;
    }
}
