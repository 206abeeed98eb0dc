/*
 * Lazily creates one shared instance, whose public location backend every caller reaches through
 * getInstance.
 */
package com.hd.location;

public class HdLocation {

    private static HdLocation mInstance = null;

    public LocationInterface mLocation = new LocationImple();

    public static HdLocation getInstance() {
        if (mInstance == null) {
            mInstance = new HdLocation();
        }
        return mInstance;
    }

}
