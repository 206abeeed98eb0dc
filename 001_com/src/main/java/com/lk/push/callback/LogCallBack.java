/*
 * Single-method callback that receives one log message string.
 */
package com.lk.push.callback;

public interface LogCallBack {
    void log(String msg);
}
