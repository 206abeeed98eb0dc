/*
 * Wraps one connection status int, which starts at CON_FAIL (0), with CON_SUCCESS being 1.
 */
package com.lk.push.mobel;

public class WNConnectStatus {
    public static int CON_SUCCESS = 1;
    public static int CON_FAIL = 0;
    private int status = CON_FAIL;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
