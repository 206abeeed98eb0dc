package com.fenmemex.im.model;

/**
 * One result of an IM call, handed to {@link com.fenmemex.im.callback.IMCallback#onSucc}.
 */
public class ResponseBean<T> {

    public T data;

    public ResponseBean() {
    }

    public ResponseBean(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
