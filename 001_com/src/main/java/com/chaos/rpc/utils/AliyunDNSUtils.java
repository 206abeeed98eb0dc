/*
 * Builds an HTTPDNS InitConfig for the given account id, with HTTPS resolution, cached IPs and
 * expired cached IPs all enabled.
 */
package com.chaos.rpc.utils;

import com.alibaba.sdk.android.httpdns.InitConfig;

public class AliyunDNSUtils {


    public static void initDNS(String account_id) {
        // 初始化配置
        InitConfig config = new InitConfig.Builder()
                .setEnableHttps(true) //是否启用Https解析IP，true为enable
                .setEnableCacheIp(true) //是否启用缓存IP
                .setEnableExpiredIp(true) //是否启用过期IP
                .buildFor(account_id);
    }


}
