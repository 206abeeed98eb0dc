// Stand-in for MockNet (com.zy.mocknet, not served here): ready-made connections.
package com.zy.mocknet.application;

public class MockConnectionFactory {
    private static final MockConnectionFactory INSTANCE = new MockConnectionFactory();

    private MockConnectionFactory() {
    }

    public static MockConnectionFactory getInstance() {
        return INSTANCE;
    }

    /** Answers every method on the url with the body as plain text. */
    public MockConnection createGeneralConnection(String url, String body) {
        return new MockConnection.Builder().setUrl(url).setResponseBody("text/plain", body).build();
    }
}
