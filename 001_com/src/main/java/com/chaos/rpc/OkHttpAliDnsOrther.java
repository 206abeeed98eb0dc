/*
 * Resolves hostnames for OkHttp by trying, in order, a manual override map filled by hockHostToIp,
 * the HttpDnsService answer while enabled and a service is set, and finally the system resolver.
 * It keeps its own lazily created singleton and override map, separate from any other resolver.
 * Exceptions in the first two tiers are swallowed without logging, and debug logs record the
 * service answers.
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

public class OkHttpAliDnsOrther implements Dns {

    private static final String TAG = OkHttpAliDnsOrther.class.getSimpleName();
    private static volatile OkHttpAliDnsOrther instance;
    private HttpDnsService mHttpdns;
    /**
     * Only gates the HttpDnsService tier; overrides are checked whether it is true or false.
     */
    private boolean mCatchDns = true;
    private HashMap<String, String> mHockHostToIp;

    public void setHttpDns(HttpDnsService httpdns) {
        this.mHttpdns = httpdns;
    }

    private OkHttpAliDnsOrther() {
    }

    public OkHttpAliDnsOrther(HttpDnsService httpdns) {
        this.mHttpdns = httpdns;
    }

    public void closeDns() {
        this.mCatchDns = false;
    }

    public void openDns() {
        this.mCatchDns = true;
    }

    private static Object lock = new Object();

    /**
     * Double-checked locking on the volatile field; the singleton is built with no service until
     * setHttpDns.
     */
    public static OkHttpAliDnsOrther getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {

                    instance = new OkHttpAliDnsOrther();
                }
            }
        }
        return instance;
    }

    /**
     * Passing null for either argument clears all overrides rather than adding one.
     */
    public void hockHostToIp(String hostname,String ip) {
        if (mHockHostToIp == null){
            mHockHostToIp = new HashMap<>();
        }
        if (hostname != null && ip != null) {
            mHockHostToIp.put(hostname, ip);
        } else{
            mHockHostToIp.clear();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            if (mHockHostToIp != null && !mHockHostToIp.isEmpty() && mHockHostToIp.containsKey(hostname)){
                String ip = mHockHostToIp.get(hostname);
                // An override with an empty ip is skipped, so lookup continues to HttpDnsService
                // as if none existed.
                if (ip != null && !ip.isEmpty()){
                    Log.d(TAG, "hockHostToIp Hostname: "+hostname+"-----IP: "+ip);
                    return Arrays.asList(InetAddress.getAllByName(ip));
                }
            }
        } catch (Exception e) {

        }

        try {
            if (mCatchDns && mHttpdns != null) {
                String ip = mHttpdns.getIpByHostAsync(hostname);
                // Logged before the emptiness check, so null or empty answers also appear.
                Log.d(TAG, "mDnsCache Hostname: "+hostname+"-----IP: "+ip);
                if (ip != null && !ip.equals("")) {
                    List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
                    Log.d(TAG, "inetAddresses:"+inetAddresses);
                    return inetAddresses;
                }
            } else {
                Log.d(TAG, "Hostname: "+hostname+"mDnsCache mCatchDns: "+mCatchDns+"-----mHttpdns: "+mHttpdns);
            }

        } catch (Exception e) {

        }
        // Reached when overrides, the service, or both miss, are disabled or throw.
        return Dns.SYSTEM.lookup(hostname);
    }


}
