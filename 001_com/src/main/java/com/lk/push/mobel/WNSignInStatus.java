package com.lk.push.mobel;

/**
 * Whether the push client is signed in, and the device token (dt) the sign-in returned.
 */
public class WNSignInStatus {

    private boolean isSignIn;
    private String dt;

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }
}
