// Stand-in for Baidu LBS Location (com.baidu.location, not served here): reports the device's last known location
// from android.location.LocationManager (address from Geocoder when asked for), or nothing when there is none.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * Returns fixed text here, where the Baidu client reports its own SDK version.
     */
    public String getVersion() {
        return "stand-in";
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        for (BDAbstractLocationListener l : listeners) {
            // Each start gives at most one reading per listener, built from last known fixes,
            // whereas the Baidu client can keep taking fresh readings at the scan span set in its
            // options.
            deliver(l);
        }
    }

    public void stop() {
        started = false;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
        if (started) {
            deliver(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    private void deliver(BDAbstractLocationListener listener) {
        new Thread(() -> {
            BDLocation location = read();
            if (location != null) {
                main.post(() -> {
                    if (listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                });
            }
        }, "LocationClient").start();
    }

    private BDLocation read() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        for (String provider : lm.getProviders(true)) {
            if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException ignored) {
                // no location permission: nothing to report
            }
        }
        if (best == null) {
            return null;
        }
        BDLocation.Address address = new BDLocation.Address(null, null, null, null);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    address = new BDLocation.Address(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null,
                            a.getLocality(), a.getCountryName(), a.getAdminArea());
                }
            } catch (Exception ignored) {
                // geocoder unreachable: the address stays unknown
            }
        }
        // Coordinates are passed on as the device reports them, while the Baidu client converts
        // them to the coordinate type chosen with setCoorType.
        return new BDLocation(best.getLatitude(), best.getLongitude(), address);
    }
}
