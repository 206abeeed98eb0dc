// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns, not served here): the resolver settings for one account.
package com.alibaba.sdk.android.httpdns;

public class InitConfig {
    final String accountId;
    final boolean enableHttps;
    final boolean enableCacheIp;
    final boolean enableExpiredIp;

    InitConfig(String accountId, Builder builder) {
        this.accountId = accountId;
        this.enableHttps = builder.enableHttps;
        this.enableCacheIp = builder.enableCacheIp;
        this.enableExpiredIp = builder.enableExpiredIp;
    }

    public static class Builder {
        private boolean enableHttps;
        private boolean enableCacheIp;
        private boolean enableExpiredIp;

        public Builder setEnableHttps(boolean enable) {
            enableHttps = enable;
            return this;
        }

        public Builder setEnableCacheIp(boolean enable) {
            enableCacheIp = enable;
            return this;
        }

        public Builder setEnableExpiredIp(boolean enable) {
            enableExpiredIp = enable;
            return this;
        }

        public InitConfig buildFor(String accountId) {
            return new InitConfig(accountId, this);
        }
    }
}
