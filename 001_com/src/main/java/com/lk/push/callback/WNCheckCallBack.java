package com.lk.push.callback;

/**
 * Callback that delivers one boolean connection-state check result.
 */
public interface WNCheckCallBack {
    void check(boolean isConnected);
}
