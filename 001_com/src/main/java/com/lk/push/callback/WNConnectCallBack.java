package com.lk.push.callback;

/**
 * Callback that receives a connection attempt's integer result code.
 */
public interface WNConnectCallBack {

    void connect(int result);
}
