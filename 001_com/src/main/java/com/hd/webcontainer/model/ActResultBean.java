package com.hd.webcontainer.model;

import android.content.Intent;

/**
 * An activity result handed from the container to the data model that started the activity.
 */
public class ActResultBean {

    private int requestCode;
    private int resultCode;
    private Intent data;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }
}
