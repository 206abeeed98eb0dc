/*
 * Stand-in for the IM core, the native library behind 002_alveria's JNI bindings (alveria.Alveria), which can't be
 * had here. A test with @Config(instrumentedPackages = ["alveria", "branovo"], shadows = [ImCoreStandIn::class]) has
 * Robolectric hand Alveria's native calls to it. It does the core's work for the calls it takes, over the IM
 * server stand-in (ImServerStandIn, whose frame coding it uses): initSDK keeps the connection listener and
 * the server address (config's "ws_addr", host:port); login signs the user in there with the token (the callback's
 * onSuccess, or onError when the server refuses the token); createTextMessage makes a message (JSON, contentType
 * 101); sendMessage carries it to the recipient and answers with the message as sent (status 2, its seq); each
 * message the server pushes goes to the advanced message listener's onRecvNewMessage as JSON (text: contentType 101
 * with its text; other kinds: custom, 110, with the content as carried); logout signs out. Answers come on the
 * core's own thread, as the core's do. The bindings' listener types (branovo.*) are in 002_alveria, which builds on
 * this module: they are named here (@ClassName) and their methods called by name.
 */
package standin.im;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.im.ImServerStandIn.Proto;

@Implements(className = "alveria.Alveria")
public class ImCoreStandIn {
    /** The error code of a refused token (a guess at the core's code). */
    public static final int TOKEN_INVALID = 1502;
    private static final int TEXT = 101, CUSTOM = 110;
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis() * 1000);
    private static String address = "";
    private static Object conn, listener, login;
    private static Socket socket;
    private static String user = "";
    /** Each message sent and not yet acked: its callback and the message. */
    private static final Map<Long, Object[]> sending = new ConcurrentHashMap<>();
    /** The chat of each peer, as the server named it; a new peer's chat is named from the two users. */
    private static final Map<String, Long> chats = new ConcurrentHashMap<>();

    @Implementation
    public static boolean initSDK(@ClassName("branovo.OnConnListener") Object listener, String operationID, String config) throws JSONException {
        conn = listener;
        address = new JSONObject(config == null ? "{}" : config).optString("ws_addr");
        return address.contains(":");
    }

    @Implementation
    public static void setAdvancedMsgListener(@ClassName("branovo.OnAdvancedMsgListener") Object listener) {
        ImCoreStandIn.listener = listener;
    }

    @Implementation
    public static String getLoginUser() {
        return user;
    }

    @Implementation
    public static void login(@ClassName("branovo.Base") Object callback, String operationID, String uid, String token) throws IOException {
        call(conn, "onConnecting");
        Socket s;
        try {
            s = new Socket(address.substring(0, address.lastIndexOf(':')), Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
        } catch (Exception e) {
            call(conn, "onConnectFailed", 10004, e.toString());
            call(callback, "onError", 10004, e.toString());
            return;
        }
        socket = s;
        user = uid;
        login = callback;
        write(ImServerStandIn.AUTH, new Proto.Writer().text(1, token).text(2, uid));
        Thread t = new Thread(() -> read(s), "im-core");
        t.setDaemon(true);
        t.start();
    }

    @Implementation
    public static void logout(@ClassName("branovo.Base") Object callback, String operationID) throws IOException {
        if (socket != null) socket.close();
        socket = null;
        user = "";
        call(callback, "onSuccess", "");
    }

    @Implementation
    public static String createTextMessage(String text, String operationID) throws JSONException {
        return new JSONObject().put("clientMsgID", String.valueOf(ids.incrementAndGet())).put("sendID", user)
                .put("contentType", TEXT).put("content", text).put("createTime", System.currentTimeMillis())
                .put("status", 1).toString();
    }

    @Implementation
    public static void sendMessage(@ClassName("branovo.SendMsgCallBack") Object callback, String operationID, String messageJSON,
                                   String recipientID, String groupID, String offlineJSON) throws JSONException, IOException {
        JSONObject message = new JSONObject(messageJSON);
        long id = Long.parseLong(message.getString("clientMsgID"));
        String pair = user.compareTo(recipientID) <= 0 ? user + "_" + recipientID : recipientID + "_" + user;
        long chatId = chats.computeIfAbsent(recipientID, k -> (long) (pair.hashCode() & 0x7fffffff));
        sending.put(id, new Object[] {callback, message.put("recvID", recipientID)});
        write(ImServerStandIn.SINGLE_CHAT, new Proto.Writer().number(1, id).text(2, user).text(3, recipientID).number(4, chatId)
                .text(5, new JSONObject().put("text", message.optString("content")).toString()).number(6, 1));
    }

    private static void write(int bizType, Proto.Writer body) throws IOException {
        Socket s = socket;
        if (s == null) return;
        synchronized (s) {
            Proto.writeDelimited(s.getOutputStream(), new Proto.Writer().number(2, ImServerStandIn.APP_SEND).number(3, bizType)
                    .number(4, System.currentTimeMillis()).text(5, user).text(6, "im-core").bytes(8, body.toByteArray()));
        }
    }

    private static void read(Socket s) {
        try {
            while (true) {
                byte[] frame = Proto.readDelimited(s.getInputStream());
                if (frame == null) break;
                Map<Integer, Object> command = Proto.parse(frame);
                long bizType = Proto.number(command, 3), messageType = Proto.number(command, 2), time = Proto.number(command, 4);
                Map<Integer, Object> body = Proto.parse(Proto.bytes(command, 8));
                if (bizType == ImServerStandIn.AUTH) {
                    Object signedIn = login;
                    login = null;
                    if (Proto.number(body, 1) != 0) {
                        call(conn, "onConnectSuccess");
                        call(signedIn, "onSuccess", "");
                    } else {
                        socket = null;
                        user = "";
                        s.close();
                        call(signedIn, "onError", TOKEN_INVALID, "token refused");
                    }
                } else if (bizType == ImServerStandIn.SINGLE_CHAT && messageType == ImServerStandIn.SERVER_ACK) {
                    Object[] sent = sending.remove(Proto.number(body, 1));
                    if (sent == null) continue;
                    call(sent[0], "onSuccess", ((JSONObject) sent[1]).put("status", 2).put("seq", Proto.number(body, 6))
                            .put("serverMsgID", String.valueOf(Proto.number(body, 1))).put("sendTime", time).toString());
                } else if (bizType == ImServerStandIn.SINGLE_CHAT && messageType == ImServerStandIn.SERVER_PUSH) {
                    String id = String.valueOf(Proto.number(body, 1)), from = Proto.text(body, 2), content = Proto.text(body, 5);
                    chats.put(from, Proto.number(body, 4));
                    boolean text = Proto.number(body, 6) == 1;
                    call(listener, "onRecvNewMessage", new JSONObject().put("clientMsgID", id).put("serverMsgID", id)
                            .put("sendID", from).put("recvID", Proto.text(body, 3)).put("seq", Proto.number(body, 7))
                            .put("sendTime", time).put("contentType", text ? TEXT : CUSTOM)
                            .put("content", text ? new JSONObject(content).optString("text") : content).put("status", 2).toString());
                }
            }
        } catch (Throwable ended) {
            // the connection closed: the core's thread ends
        }
    }

    /** Calls [method] of the app's listener [target] (a branovo interface) with [args]. */
    private static void call(Object target, String method, Object... args) {
        if (target == null) return;
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
            try {
                m.setAccessible(true);
                m.invoke(target, args);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                if (e.getCause() instanceof Error) throw (Error) e.getCause();
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
    }
}
