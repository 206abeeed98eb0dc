// Stand-in for MockNet (com.zy.mocknet, not served here): a small HTTP server on 127.0.0.1:8088 answering from registered connections.
package com.zy.mocknet;

import android.util.Log;

import com.zy.mocknet.application.MockConnection;
import com.zy.mocknet.application.selector.RandomSelector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MockNet {
    private static final String TAG = "MockNet";
    private static final int PORT = 8088;

    private final List<MockConnection> connections = new CopyOnWriteArrayList<>();
    private volatile RandomSelector selector;
    private ServerSocket server;

    private MockNet() {
    }

    public static MockNet create() {
        return new MockNet();
    }

    public MockNet addConnection(MockConnection connection) {
        connections.add(connection);
        return this;
    }

    public MockNet addConnection(MockConnection.Builder builder) {
        return addConnection(builder.build());
    }

    public void setSelector(RandomSelector selector) {
        this.selector = selector;
    }

    public synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            ServerSocket socket = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
            server = socket;
            new Thread(() -> accept(socket), TAG).start();
        } catch (IOException e) {
            Log.e(TAG, "cannot listen on port " + PORT, e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // already closed
            }
            server = null;
        }
    }

    private void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client), TAG).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            OutputStream out = s.getOutputStream();
            MockConnection chosen = requestLine.length < 2 ? null : choose(requestLine[0], requestLine[1].split("\\?")[0], headers);
            if (chosen == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } else {
                chosen.writeTo(out);
            }
        } catch (IOException e) {
            Log.w(TAG, "request failed", e);
        }
    }

    /** The most specific matching connections win; the selector (or else the first) picks among them. */
    private MockConnection choose(String method, String path, Map<String, String> headers) {
        List<MockConnection> best = new ArrayList<>();
        int bestScore = -1;
        for (MockConnection c : connections) {
            int score = c.match(method, path, headers);
            if (score > bestScore) {
                best.clear();
                bestScore = score;
            }
            if (score >= 0 && score == bestScore) {
                best.add(c);
            }
        }
        if (best.isEmpty()) {
            return null;
        }
        RandomSelector s = selector;
        return s == null ? best.get(0) : s.select(best);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
