/*
 * Turns the device's current connectivity into plain strings for device reports, using the
 * telephony and connectivity system services. The two static methods share no state and need no
 * call order. getOperatorName returns what the SIM reports, and getNetworkState narrows the result
 * step by step: connected or not, then Wi-Fi or cellular, then the cellular radio's subtype.
 */
package com.chaos.rpc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The network the device is on, as the device info reports it: the carrier's name and the kind of
 * connection ("WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE").
 */
public class NetUtils {

    /**
     * The SIM operator's name, or "" when there is none or it cannot be read.
     */
    public static String getOperatorName(Context context) {
        // Any exception from the system service is swallowed, so callers get a string in every
        // case.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && telephonyManager.getSimOperatorName() != null) {
                return telephonyManager.getSimOperatorName();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Checks run in order and the first match wins: a missing service or a missing or unconnected
     * network gives "NONE", Wi-Fi gives "WIFI", and only cellular networks reach the subtype
     * switch.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "NONE";
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any connected network that is neither Wi-Fi nor cellular, such as Ethernet, is reported
        // as "MOBILE".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        // For example, a cellular network with subtype NETWORK_TYPE_HSPAP returns "3G". Any
        // subtype not listed here, including unknown ones, falls to the default and gives
        // "MOBILE".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "MOBILE";
        }
    }
}
