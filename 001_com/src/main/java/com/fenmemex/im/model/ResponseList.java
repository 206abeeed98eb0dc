package com.fenmemex.im.model;

import java.util.List;

/**
 * A list result of an IM call, handed to {@link com.fenmemex.im.callback.IMCallback#onSucc}.
 */
public class ResponseList<T> {

    public List<T> data;

    public ResponseList() {
    }

    public ResponseList(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
