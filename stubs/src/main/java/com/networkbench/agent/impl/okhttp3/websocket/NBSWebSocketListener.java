// Stand-in for the Tingyun APM agent (not served here).
package com.networkbench.agent.impl.okhttp3.websocket;

import okhttp3.WebSocketListener;

public class NBSWebSocketListener extends WebSocketListener {
}
