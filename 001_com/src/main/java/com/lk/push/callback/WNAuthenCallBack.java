package com.lk.push.callback;

/**
 * Reports an authentication outcome: a user id on success, error text on failure.
 */
public interface WNAuthenCallBack {

    void success(String userId);
    void fail(String error);
}
