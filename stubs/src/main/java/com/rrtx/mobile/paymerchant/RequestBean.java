// Stand-in for the RRTX PayMerchant SDK (com.rrtx.mobile.paymerchant, not served here): a pay-out request.
package com.rrtx.mobile.paymerchant;

/**
 * Builder gathers the five pay-out strings, and builder() copies them into a request whose fields
 * are final.
 */
public class RequestBean {
    final String token;
    final String orderNo;
    final String pushStr;
    final String appPkg;
    final String scheme;

    RequestBean(Builder b) {
        token = b.token;
        orderNo = b.orderNo;
        pushStr = b.pushStr;
        appPkg = b.appPkg;
        scheme = b.scheme;
    }

    public static class Builder {
        private String token;
        private String orderNo;
        private String pushStr;
        private String appPkg;
        private String scheme;

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder setPushStr(String pushStr) {
            this.pushStr = pushStr;
            return this;
        }

        public Builder setAppPkg(String appPkg) {
            this.appPkg = appPkg;
            return this;
        }

        public Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public RequestBean builder() {
            return new RequestBean(this);
        }
    }
}
