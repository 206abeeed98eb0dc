package com.fenmemex.im.callback;

/**
 * Result of an IM call: onSucc with the result, onFail when the server refuses, onError when the
 * call itself fails.
 */
public interface IMCallback<T> {

    void onSucc(T t);

    void onFail(String message);

    void onError(String message);
}
