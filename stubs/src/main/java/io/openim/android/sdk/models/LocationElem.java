// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a shared location.
package io.openim.android.sdk.models;

public class LocationElem {
    private String description;
    private double latitude;
    private double longitude;

    public String getDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
