/*
 * Keeps one shared MapConfig that chooses a map provider by Flavor and builds its MapInterface
 * from a class name through reflection. initApplication sets the flavor and lets that provider
 * register itself with the platform, and getMapImpl then builds a new provider instance on every
 * call. If the chosen class cannot be loaded or created, the Google class is tried instead.
 */
package com.fenmemex.map;

import android.content.Context;

public class MapConfig {

    public enum Flavor {
        GOOGLE, BAIDU, MAPBOX
    }

    private Flavor mFlavor = Flavor.MAPBOX;
    private MapInterface mMapInterface;
    private static MapConfig mMapUtil = null;

    public static MapConfig getInstance() {
        if (mMapUtil == null) {
            mMapUtil = new MapConfig();
        }
        return mMapUtil;
    }

    public Flavor getFlavor() {
        return mFlavor;
    }

    public void initApplication(Context mContext, Flavor mFlavor) {
        this.mFlavor = mFlavor;
        this.mMapInterface = getMapInterface(this.mFlavor);
        this.mMapInterface.initApplication(mContext);
    }

    public MapInterface getMapImpl() {
        // A new instance on every call, so each map screen gets its own provider object and its
        // own state.
        this.mMapInterface = getMapInterface(mFlavor);
        return this.mMapInterface;
    }

    private void changeMapImpl(Flavor mFlavor) {
        this.mFlavor = mFlavor;
        this.mMapInterface = getMapInterface(this.mFlavor);
    }

    public void release() {
        mMapInterface = null;
    }

    private MapInterface getMapInterface(Flavor flavor) {
        // The Mapbox class is the default, so a flavor with no case of its own keeps it.
        String mapImple = "com.fenmemex.map.MapBoxImple";
        switch (flavor) {
            case GOOGLE:
                mapImple = "com.fenmemex.map.GoogleMapImple";
                break;
            case BAIDU:
                mapImple = "com.fenmemex.map.BaiduMapImple";
                break;
            case MAPBOX:
                mapImple = "com.fenmemex.map.MapBoxImple";
            default:
                break;
        }

        MapInterface mapInterface = null;

        try {
            // Reflection needs a public no-argument constructor; any failure is printed and leaves
            // mapInterface null.
            Class<?> classType = Class.forName(mapImple);
            try {
                mapInterface = (MapInterface) classType.newInstance();

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // If the first class could not be built, the Google class is tried; if that also fails,
        // null is returned.
        if (mapInterface == null) {
            try {
                Class<?> classType = Class.forName("com.fenmemex.map.GoogleMapImple");
                try {
                    mapInterface = (MapInterface) classType.newInstance();

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        return mapInterface;
    }


}
