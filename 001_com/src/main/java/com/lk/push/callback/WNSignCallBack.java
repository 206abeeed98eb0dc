package com.lk.push.callback;

/**
 * Two-outcome callback: a user id on success or a message on failure.
 */
public interface WNSignCallBack {

    void success(String userId);
    void fail(String msg);
}
