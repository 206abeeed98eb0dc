/*
 * Stand-in for the app's backend gateway, which can't be had here. A local HTTP server (OkHttp's MockWebServer)
 * answers the endpoints the app's jobs call, in the gateway's envelope {"rspCd", "rspInf", "data"}. It keeps what
 * the requests send in its tables and computes each answer from them: nothing is canned.
 * start() binds to this machine and sets the system property rpc.baseUrl, which points all of the app's base URLs
 * at it (com.chaos.rpc.RpcService reads it).
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiStandIn extends Dispatcher {

    public static final String BASE_URL_PROPERTY = "rpc.baseUrl";
    public static final String SUCCESS = "00000";

    /** One endpoint: computes the "data" of the answer, or throws {@link Refusal} for a failed answer. */
    public interface Endpoint {
        Object answer(Call call) throws Refusal;
    }

    /** A business failure: answered as {"rspCd": code, "rspInf": message}. */
    public static final class Refusal extends Exception {
        public final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a request brings: its path, query, headers and JSON body. */
    public static final class Call {
        public final String path;
        public final HttpUrl url;
        public final JsonObject body;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The body as sent (uploads: the multipart form). */
        public final byte[] raw;

        Call(RecordedRequest request) {
            url = request.getRequestUrl();
            path = url.encodedPath();
            raw = request.getBody().readByteArray();
            String text = new String(raw, java.nio.charset.StandardCharsets.UTF_8);
            JsonElement json = null;
            try {
                json = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                // form bodies and uploads carry no JSON
            }
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            for (String name : request.getHeaders().names()) headers.put(name, request.getHeader(name));
        }

        /** A body field as text, or the query parameter of that name; null when neither is there. */
        public String text(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return url.queryParameter(name);
        }

        public String required(String name) throws Refusal {
            String value = text(name);
            if (value == null || value.isEmpty()) throw new Refusal("G0001", name + " is required");
            return value;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** The stand-in's data: table name -> key -> record. */
    private final Map<String, Map<String, Object>> tables = new ConcurrentHashMap<>();
    /** Files served as they are (images the app downloads): path -> bytes. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every call answered, in order (path of each). */
    public final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The calls taken whose answer is still being made. */
    public final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private MockWebServer server;

    public ApiStandIn on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path.substring(1) : path, endpoint);
        return this;
    }

    public Map<String, Object> table(String name) {
        return tables.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    /** Starts on this machine and points the app at it; returns the base URL. */
    public String start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(this);
        server.start(InetAddress.getByName("localhost"), 0);
        String url = server.url("/").toString();
        System.setProperty(BASE_URL_PROPERTY, url);
        return url;
    }

    /** The full URL of a path on this server (start() first). */
    public String url(String path) {
        return server.url(path).toString();
    }

    public void stop() throws IOException {
        System.clearProperty(BASE_URL_PROPERTY);
        if (server != null) server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        answering.incrementAndGet();
        try {
            return answer(request);
        } finally {
            answering.decrementAndGet();
        }
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = new Call(request);
        String path = call.path.startsWith("/") ? call.path.substring(1) : call.path;
        synchronized (calls) {
            calls.add(path);
        }
        byte[] file = files.get(path);
        if (file != null) return new MockResponse().setResponseCode(200).setBody(new okio.Buffer().write(file));
        Endpoint endpoint = null;
        int matched = -1;
        for (Map.Entry<String, Endpoint> e : endpoints.entrySet()) {
            // the app's services prefix their paths with a gateway segment: the endpoint is the longest
            // registered path that the request's path ends with
            if (path.endsWith(e.getKey()) && e.getKey().length() > matched) {
                endpoint = e.getValue();
                matched = e.getKey().length();
            }
        }
        if (endpoint == null) return envelope(404, "G0404", "no such endpoint: " + path, null);
        try {
            return envelope(200, SUCCESS, "success", endpoint.answer(call));
        } catch (Refusal r) {
            return envelope(200, r.code, r.getMessage(), null);
        }
    }

    private MockResponse envelope(int status, String code, String message, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("rspCd", code);
        out.addProperty("rspInf", message);
        out.add("data", gson.toJsonTree(data));
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(out.toString());
    }
}
