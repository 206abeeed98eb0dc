// Stand-in for Baidu LBS Location (com.baidu.location, not served here): receives location results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
