// Stand-in for MockNet (com.zy.mocknet, not served here): one canned response and the requests it answers.
package com.zy.mocknet.application;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MockConnection {
    private final String method;
    private final String url;
    private final String contentType;
    private final String body;
    private final long blockTime;
    private final Map<String, String> responseHeaders;
    private final Map<String, String> requestHeaders;
    private final boolean verifyHeaders;

    private MockConnection(Builder b) {
        method = b.method;
        url = b.url;
        contentType = b.contentType;
        body = b.body == null ? "" : b.body;
        blockTime = b.blockTime;
        responseHeaders = new LinkedHashMap<>(b.responseHeaders);
        requestHeaders = new LinkedHashMap<>(b.requestHeaders);
        verifyHeaders = b.verifyHeaders;
    }

    /**
     * -1 when this connection does not answer the request, otherwise how specific the match is (the length of the
     * fixed part of the url; a url ending in "*" matches every path with that prefix).
     */
    public int match(String requestMethod, String path, Map<String, String> headers) {
        if (method != null && !method.equalsIgnoreCase(requestMethod) || url == null) {
            return -1;
        }
        boolean wildcard = url.endsWith("*");
        String fixed = wildcard ? url.substring(0, url.length() - 1) : url;
        if (wildcard ? !path.startsWith(fixed) : !path.equals(fixed)) {
            return -1;
        }
        if (verifyHeaders) {
            for (Map.Entry<String, String> h : requestHeaders.entrySet()) {
                if (!h.getValue().equals(headers.get(h.getKey()))) {
                    return -1;
                }
            }
        }
        return wildcard ? fixed.length() : fixed.length() + 1;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (blockTime > 0) {
            try {
                Thread.sleep(blockTime);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        boolean hasLength = false;
        for (Map.Entry<String, String> h : responseHeaders.entrySet()) {
            hasLength |= h.getKey().equalsIgnoreCase("Content-Length");
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        if (!hasLength) {
            head.append("Content-Length: ").append(bytes.length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    public static class Builder {
        private String method;
        private String url;
        private String contentType;
        private String body;
        private long blockTime;
        private final Map<String, String> responseHeaders = new LinkedHashMap<>();
        private final Map<String, String> requestHeaders = new LinkedHashMap<>();
        private boolean verifyHeaders;

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setResponseBody(String contentType, String body) {
            this.contentType = contentType;
            this.body = body;
            return this;
        }

        public Builder setBlockTime(long millis) {
            this.blockTime = millis;
            return this;
        }

        public Builder addResponseHeader(String name, String value) {
            responseHeaders.put(name, value);
            return this;
        }

        public Builder addRequestHeader(String name, String value) {
            requestHeaders.put(name, value);
            return this;
        }

        public Builder setVerifyHeaders(boolean verify) {
            this.verifyHeaders = verify;
            return this;
        }

        public MockConnection build() {
            return new MockConnection(this);
        }
    }
}
