package com.lk.push.callback;

import com.lk.push.mobel.WNMessage;

/**
 * Callback that hands a WNMessage to the listener on success.
 */
public interface WNMessageCallBack {

    void success(WNMessage message);
}
