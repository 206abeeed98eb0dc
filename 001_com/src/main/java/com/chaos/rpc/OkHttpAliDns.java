/*
 * Resolves hostnames for OkHttp in three tiers: a manual hostname-to-IP override map filled
 * through hockHostToIp, then the HttpDnsService answer while resolution is switched on and a
 * service is set, then the system resolver. One shared instance comes from getInstance and gets
 * its service later through setHttpDns, while the public constructor builds independent instances.
 * closeDns and openDns toggle only the second tier, so overrides still win while it is closed. A
 * failure in either of the first two tiers is logged and lookup falls through to the next.
 */
package com.chaos.rpc;

import android.util.Log;

import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Dns;

public class OkHttpAliDns implements Dns {

    private static final String TAG = OkHttpAliDns.class.getSimpleName();

    private static volatile OkHttpAliDns instance;
    private static final Object lock = new Object();

    private HttpDnsService mHttpDns;
    /**
     * Gates the HttpDnsService tier in lookup; starts true, so a set service is consulted until
     * closeDns is called.
     */
    private boolean mCatchDns = true;
    /**
     * Stays null until the first hockHostToIp call, which lookup checks before reading it.
     */
    private HashMap<String, String> mHockHostToIp;

    public void setHttpDns(HttpDnsService httpDns) {
        this.mHttpDns = httpDns;
    }

    private OkHttpAliDns() {
    }

    public OkHttpAliDns(HttpDnsService httpDns) {
        this.mHttpDns = httpDns;
    }

    public void closeDns() {
        Log.i(TAG, "closeDns");
        this.mCatchDns = false;
    }

    public void openDns() {
        Log.i(TAG, "openDns");
        this.mCatchDns = true;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance, and the locked recheck stops two threads each creating one. The instance starts
     * with no HttpDnsService.
     */
    public static OkHttpAliDns getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Log.i(TAG, "getInstance");
                    instance = new OkHttpAliDns();
                }
            }
        }
        return instance;
    }

    public HttpDnsService getHttpDnsService(){
        return mHttpDns;
    }

    public void hockHostToIp(String hostname, String ip) {
        if (mHockHostToIp == null) {
            mHockHostToIp = new HashMap<>();
        }
        // A null hostname or ip clears every override instead of storing one, so
        // hockHostToIp(null, null) resets the map.
        if (hostname != null && ip != null) {
            mHockHostToIp.put(hostname, ip);
        } else {
            mHockHostToIp.clear();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if (mHockHostToIp != null && !mHockHostToIp.isEmpty() && mHockHostToIp.containsKey(hostname)) {
                String ip = mHockHostToIp.get(hostname);
                if (ip != null && !ip.isEmpty()) {
                    Log.i(TAG, "lookup-hockHostToIp-Hostname: " + hostname + "-IP: " + ip);
                    // An IP literal is parsed without a network lookup; a bad value throws, is
                    // caught below and falls through.
                    return Arrays.asList(InetAddress.getAllByName(ip));
                } else {
                    Log.i(TAG, "lookup-hockHostToIp-Hostname: " + hostname + "-IP: empty");
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "lookup-hockHostToIp-Hostname: " + hostname + "-Exception:" + e);
        }
        try {
            if (mCatchDns && mHttpDns != null) {
                String ip = mHttpDns.getIpByHostAsync(hostname);
                if (ip != null && !ip.equals("")) {
                    List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
                    Log.i(TAG, "lookup-Ali-mDnsCache-Hostname: " + hostname + "-----IP: " + ip);
                    return inetAddresses;
                } else {
                    Log.i(TAG, "lookup-Ali-mDnsCache-Hostname: " + hostname + "-----IP: Empty");
                }
            } else {
                Log.i(TAG, "lookup-Ali-CatchDns:" + mCatchDns + "-Hostname: " + hostname);
            }

        } catch (Exception e) {
            Log.i(TAG, "lookup-Ali-Hostname: " + hostname + "-Exception:" + e);
        }
        // Reached when neither tier returned; may throw UnknownHostException back to OkHttp.
        return Dns.SYSTEM.lookup(hostname);
    }


}
