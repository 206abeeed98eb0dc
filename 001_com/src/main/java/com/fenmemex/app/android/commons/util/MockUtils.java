/*
 * Runs a local mock HTTP server through the MockNet library for tests. initMock builds one MockNet
 * instance with a catch-all connection, registers a connection for each POST and GET entry from
 * MockResponse, sets a random selector and then starts it. The instance is kept in a static field
 * that startServer and stopServer share, so initMock must run before stopServer.
 */
package com.fenmemex.app.android.commons.util;

import com.zy.mocknet.MockNet;
import com.zy.mocknet.application.MockConnection;
import com.zy.mocknet.application.MockConnectionFactory;
import com.zy.mocknet.application.selector.RandomSelector;

import java.io.UnsupportedEncodingException;

/**
 * Mock测试的工具类
 */
public class MockUtils {

    public static String MOCK_BASE_URL = "http://127.0.0.1:8088";

    /*** 使用的MockNet框架,用于模拟服务器 ***/
    private static MockNet mockNet;
    /*** 默认的返回数据 ***/
    private static final String              DEFAULT_RESPONSE = "resource not found";
    /*** 阻塞时间，模拟网络延迟，耗时访问 ***/
    private static final int                 BLOCKING_TIME    = 100;

    /**
     * 初始化Mock测试
     */
    public static void initMock() {
        // 初始化Post和Get的链接数组
        String[] posts = MockResponse.getMockResponseForPost();
        String[] gets = MockResponse.getMockResponseForGet();

        try {
            // 默认返回"resource not found"
            mockNet = MockNet.create().addConnection(MockConnectionFactory.getInstance().createGeneralConnection("/*",
                    DEFAULT_RESPONSE));

            // 填充数据
            fillData(posts, "POST");
            // GET entries are registered after the POST entries, and both come after the catch-all
            // added above.
            fillData(gets, "GET");

            // 设置选择方式为随机选择Response Data
            mockNet.setSelector(new RandomSelector());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 启动Mock Server
        startServer();
    }

    /**
     * 启动Server
     */
    private static void startServer() {
        mockNet.start();
    }

    /**
     * 停止Server
     */
    public static void stopServer() {
        mockNet.stop();
    }

    /**
     * 填充Connection数据
     * 
     * @param source 形如"url=response"的数据数组
     * @param method 请求方式
     */
    private static void fillData(String[] source, String method) {
        try {
            if (source == null || source.length < 1) return;

            for (int i = 0; i < source.length; i++) {
                // Each entry is split at every '=', and only the first two pieces are used:
                // "/a=x=y" maps "/a" to "x". An entry with no '=', or with nothing after it, is
                // skipped.
                String[] temp = source[i].split("=");
                if (temp.length < 2) continue;

                String url = temp[0];
                // Both Content-Length headers below carry the response's UTF-8 byte count, not its
                // char count; for example, "{}" gives "2".
                String response = temp[1];

                // 添加Connection
                mockNet.addConnection(new MockConnection.Builder().setMethod(method).setUrl(url)
                        .setResponseBody("text/json", response).setBlockTime(BLOCKING_TIME)
                        .addResponseHeader("Content-Length", response.getBytes("utf-8").length + "")
                        .addRequestHeader("Content-Length", response.getBytes("utf-8").length + "")
                        .setVerifyHeaders(false));
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure would stop this array's loop at that entry, but every Java
            // platform is required to support UTF-8.
            e.printStackTrace();
        }
    }
}
