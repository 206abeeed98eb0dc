/*
 * Holds the settings passed to WNHelloI.heartbeat: a heartbeat interval, a heartbeat timeout and a
 * dt string. The ints start at 0 and dt starts at null until set.
 */
package com.lk.push.mobel;

public class WNConnectConfig {
    private int heartbeatTimeout;
    private int heartbeatTime;
    private String dt;

    public int getHeartbeatTimeout() {
        return heartbeatTimeout;
    }

    public void setHeartbeatTimeout(int heartbeatTimeout) {
        this.heartbeatTimeout = heartbeatTimeout;
    }

    public int getHeartbeatTime() {
        return heartbeatTime;
    }

    public void setHeartbeatTime(int heartbeatTime) {
        this.heartbeatTime = heartbeatTime;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }
}
