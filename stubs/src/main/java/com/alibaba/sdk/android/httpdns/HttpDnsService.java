// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns, not served here): resolves with the system resolver
// in the background and answers from its cache.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private final Map<String, String> cache = new ConcurrentHashMap<>();
    private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
    private final ExecutorService resolver = Executors.newSingleThreadExecutor();

    /** Returns the cached IP, or null while the first lookup of this host is still running. */
    public String getIpByHostAsync(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String ip = cache.get(host);
        if (ip == null && pending.putIfAbsent(host, Boolean.TRUE) == null) {
            resolver.execute(() -> {
                try {
                    cache.put(host, InetAddress.getByName(host).getHostAddress());
                } catch (Exception ignored) {
                    // unresolved hosts stay uncached and are tried again on the next call
                } finally {
                    pending.remove(host);
                }
            });
        }
        return ip;
    }
}
