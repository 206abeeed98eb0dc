/*
 * Stand-in for the app's own IM server (the TCP gateway WOWNOWIMClient connects to, port 30888 in the code), which
 * can't be had here. It speaks the client's framing: each frame is one protobuf Command (appSdkVersion 1,
 * messageType 2, bizType 3, timestamp 4, operatorNo 5, deviceId 6, appId 7, body 8) written with a varint length
 * before it (writeDelimitedTo / parseDelimitedFrom). It answers:
 * - AUTH (bizType 3, body OnlineRequest {token 1, loginName 2, appNo 3}): Result {success 1}, true when the token is
 *   an access token of the backend stand-in's "sessions" table; the connection then belongs to the Command's
 *   operatorNo, and the messages kept for that user while offline are pushed to it;
 * - HEARTBEAT (2): a heartbeat back;
 * - SINGLE_CHAT (9) sends (messageType APP_SEND 1, body C2cMessageSendRequest {messageId 1, fromOperatorNo 2,
 *   toOperatorNo 3, chatId 4, content 5, category 6, sequence 7, skipPush 8}): the next sequence of the chat, a
 *   SERVER_ACK (4) with MessageSendResponse {messageId 1, fromOperatorNo 2, toOperatorNo 3, chatId 4, chatType 5,
 *   sequence 6} to the sender, and a SERVER_PUSH (2) with ImMessagePush {messageId 1, fromOperatorNo 2,
 *   toOperatorNo 3, chatId 4, content 5, category 6, sequence 7, skipPush 8, chatType 9} to every connection of the
 *   receiver (kept for the receiver while none is online);
 * - GROUP_CHAT (8) sends (APP_SEND, body C2gMessageSendRequest {messageId 1, fromOperatorNo 2, chatId 3, content 4,
 *   category 5, sequence 6, skipPush 7}): the same for a group's chat (chatType 2), pushed to every member of the group
 *   but the sender (the backend stand-in's "imGroups": groupId -> {chatId, memberIds}, ImEndpoints');
 * - CLIENT_ACK (3, body C2cMessageAckRequest {chatType 1, toOperatorNo 2, operatorNo 3, chatId 4, messageId 5,
 *   deviceId 6, sequence 7}, or for a group C2gMessageAckRequest {chatType 1, chatId 2, operatorNo 3, messageId 4,
 *   deviceId 5, sequence 6}): the messages of the chat up to that sequence are marked read by that operator.
 * Every message carried is kept in {@link #messages} and in the backend stand-in's "imMessages" table (messageId ->
 * Message), where its chat and offline-message endpoints find it (ImEndpoints). start() binds to this machine and sets the system property
 * im.tcpAddress (host:port), which points the app's IM socket at it (im.manager.IMServiceManager reads it).
 */
package standin.im;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServerStandIn {

    public static final String ADDRESS_PROPERTY = "im.tcpAddress";
    static final int APP_SEND = 1, SERVER_PUSH = 2, CLIENT_ACK = 3, SERVER_ACK = 4;
    static final int HEARTBEAT = 2, AUTH = 3, GROUP_CHAT = 8, SINGLE_CHAT = 9;

    /** One message carried: its fields as the sender sent them, the sequence and time given, and who read it. */
    public static final class Message {
        public long messageId, chatId, sequence, timestamp;
        public String fromOperatorNo, toOperatorNo, content;
        public int category, chatType = 1;
        public final List<String> readBy = new CopyOnWriteArrayList<>();
    }

    /** Every message carried, in order. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    private final Map<String, Object> sessions;
    private final Map<String, Object> table;
    private final Map<String, Object> groups;
    private final Map<String, List<Connection>> online = new ConcurrentHashMap<>();
    private final Map<Long, Long> sequences = new ConcurrentHashMap<>();
    private ServerSocket server;

    /** @param api the backend stand-in: its "sessions" (access token -> login name) sign users in. */
    public ImServerStandIn(standin.api.ApiStandIn api) {
        this.sessions = api.table("sessions");
        this.table = api.table("imMessages");
        this.groups = api.table("imGroups");
    }

    /** Starts on this machine and points the app's IM socket at it; returns the port. */
    public int start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Connection c = new Connection(socket);
                    Thread t = new Thread(c::run, "im-stand-in-connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "im-stand-in");
        accept.setDaemon(true);
        accept.start();
        System.setProperty(ADDRESS_PROPERTY, "localhost:" + server.getLocalPort());
        return server.getLocalPort();
    }

    /** Whether a connection of [operatorNo] is signed in. */
    public boolean isOnline(String operatorNo) {
        List<Connection> list = online.get(operatorNo);
        return list != null && !list.isEmpty();
    }

    public void stop() throws IOException {
        System.clearProperty(ADDRESS_PROPERTY);
        if (server != null) server.close();
        for (List<Connection> list : online.values()) {
            for (Connection c : list) c.close();
        }
        online.clear();
    }

    /** Who [m] goes to: its receiver, or every member of its group's chat but the sender. */
    public List<String> recipients(Message m) {
        List<String> to = new java.util.ArrayList<>();
        if (m.chatType != 2) {
            to.add(m.toOperatorNo);
            return to;
        }
        for (Object g : groups.values()) {
            Map<?, ?> group = (Map<?, ?>) g;
            if (!String.valueOf(m.chatId).equals(String.valueOf(group.get("chatId")))) continue;
            for (Object member : (List<?>) group.get("memberIds")) if (!member.equals(m.fromOperatorNo)) to.add(String.valueOf(member));
        }
        return to;
    }

    private final class Connection {
        final Socket socket;
        final OutputStream out;
        String operatorNo;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void run() {
            try (InputStream in = socket.getInputStream()) {
                while (true) {
                    byte[] frame = Proto.readDelimited(in);
                    if (frame == null) break;
                    handle(Proto.parse(frame));
                }
            } catch (IOException gone) {
                // the client went away
            } finally {
                if (operatorNo != null) {
                    List<Connection> list = online.get(operatorNo);
                    if (list != null) list.remove(this);
                }
                close();
            }
        }

        void handle(Map<Integer, Object> command) throws IOException {
            int bizType = (int) Proto.number(command, 3);
            int messageType = (int) Proto.number(command, 2);
            byte[] body = Proto.bytes(command, 8);
            if (bizType == AUTH) {
                Map<Integer, Object> request = Proto.parse(body);
                String token = Proto.text(request, 1);
                boolean ok = !token.isEmpty() && sessions.containsKey(token);
                send(reply(command, SERVER_ACK, AUTH).bytes(8, new Proto.Writer().bool(1, ok).toByteArray()));
                if (!ok) return;
                operatorNo = Proto.text(command, 5);
                online.computeIfAbsent(operatorNo, k -> new CopyOnWriteArrayList<>()).add(this);
                for (Message m : messages) {
                    if (recipients(m).contains(operatorNo) && !m.readBy.contains(operatorNo)) push(this, m);
                }
            } else if (operatorNo == null) {
                // nothing but AUTH before signing in
            } else if (bizType == HEARTBEAT) {
                send(reply(command, SERVER_ACK, HEARTBEAT));
            } else if ((bizType == SINGLE_CHAT || bizType == GROUP_CHAT) && messageType == APP_SEND) {
                Map<Integer, Object> request = Proto.parse(body);
                boolean group = bizType == GROUP_CHAT;
                Message m = new Message();
                m.messageId = Proto.number(request, 1);
                m.fromOperatorNo = operatorNo;
                m.toOperatorNo = group ? "" : Proto.text(request, 3);
                m.chatId = Proto.number(request, group ? 3 : 4);
                m.content = Proto.text(request, group ? 4 : 5);
                m.category = (int) Proto.number(request, group ? 5 : 6);
                m.chatType = group ? 2 : 1;
                m.sequence = sequences.merge(m.chatId, 1L, Long::sum);
                m.timestamp = System.currentTimeMillis();
                messages.add(m);
                table.put(String.valueOf(m.messageId), m);
                send(reply(command, SERVER_ACK, bizType).bytes(8, new Proto.Writer()
                        .number(1, m.messageId).text(2, m.fromOperatorNo).text(3, m.toOperatorNo)
                        .number(4, m.chatId).number(5, m.chatType).number(6, m.sequence).toByteArray()));
                for (String to : recipients(m)) {
                    List<Connection> connections = online.get(to);
                    if (connections != null) {
                        for (Connection c : connections) push(c, m);
                    }
                }
            } else if ((bizType == SINGLE_CHAT || bizType == GROUP_CHAT) && messageType == CLIENT_ACK) {
                Map<Integer, Object> ack = Proto.parse(body);
                long chatId = Proto.number(ack, bizType == GROUP_CHAT ? 2 : 4);
                long sequence = Proto.number(ack, bizType == GROUP_CHAT ? 6 : 7);
                for (Message m : messages) {
                    if (m.chatId == chatId && m.sequence <= sequence && recipients(m).contains(operatorNo) && !m.readBy.contains(operatorNo)) {
                        m.readBy.add(operatorNo);
                    }
                }
            }
        }

        Proto.Writer reply(Map<Integer, Object> command, int messageType, int bizType) {
            return new Proto.Writer().text(1, Proto.text(command, 1)).number(2, messageType).number(3, bizType)
                    .number(4, System.currentTimeMillis()).text(5, Proto.text(command, 5))
                    .text(6, Proto.text(command, 6)).text(7, Proto.text(command, 7));
        }

        void push(Connection c, Message m) throws IOException {
            c.send(new Proto.Writer().text(1, "").number(2, SERVER_PUSH).number(3, m.chatType == 2 ? GROUP_CHAT : SINGLE_CHAT)
                    .number(4, System.currentTimeMillis()).text(5, c.operatorNo)
                    .bytes(8, new Proto.Writer().number(1, m.messageId).text(2, m.fromOperatorNo)
                            .text(3, m.toOperatorNo).number(4, m.chatId).text(5, m.content).number(6, m.category)
                            .number(7, m.sequence).number(9, m.chatType).toByteArray()));
        }

        synchronized void send(Proto.Writer frame) throws IOException {
            Proto.writeDelimited(out, frame);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The few protobuf wire forms the IM frames use: varints (wire type 0) and length-delimited (2). */
    static final class Proto {
        static byte[] readDelimited(InputStream in) throws IOException {
            long length = readVarint(in);
            if (length < 0) return null;
            byte[] bytes = new byte[(int) length];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) return null;
                read += n;
            }
            return bytes;
        }

        /** Writes [frame] with its varint length before it (writeDelimitedTo). */
        static void writeDelimited(OutputStream out, Writer frame) throws IOException {
            byte[] bytes = frame.toByteArray();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            varint(b, bytes.length);
            b.write(bytes);
            out.write(b.toByteArray());
            out.flush();
        }

        /** A varint from the stream, or -1 at its end. */
        static long readVarint(InputStream in) throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = in.read();
                if (b < 0) return -1;
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return value;
            }
            throw new IOException("malformed varint");
        }

        /** Field number -> Long (varint) or byte[] (length-delimited). */
        static Map<Integer, Object> parse(byte[] bytes) throws IOException {
            Map<Integer, Object> fields = new LinkedHashMap<>();
            java.io.ByteArrayInputStream in = new java.io.ByteArrayInputStream(bytes);
            while (in.available() > 0) {
                long key = readVarint(in);
                int field = (int) (key >>> 3);
                int wire = (int) (key & 7);
                if (wire == 0) {
                    fields.put(field, readVarint(in));
                } else if (wire == 2) {
                    byte[] value = new byte[(int) readVarint(in)];
                    if (in.read(value, 0, value.length) != value.length && value.length > 0) throw new IOException("short field");
                    fields.put(field, value);
                } else if (wire == 1) {
                    in.skip(8);
                } else if (wire == 5) {
                    in.skip(4);
                } else {
                    throw new IOException("unknown wire type " + wire);
                }
            }
            return fields;
        }

        static long number(Map<Integer, Object> fields, int field) {
            Object v = fields.get(field);
            return v instanceof Long ? (Long) v : 0L;
        }

        static byte[] bytes(Map<Integer, Object> fields, int field) {
            Object v = fields.get(field);
            return v instanceof byte[] ? (byte[]) v : new byte[0];
        }

        static String text(Map<Integer, Object> fields, int field) {
            return new String(bytes(fields, field), StandardCharsets.UTF_8);
        }

        static void varint(ByteArrayOutputStream out, long value) {
            while ((value & ~0x7fL) != 0) {
                out.write((int) ((value & 0x7f) | 0x80));
                value >>>= 7;
            }
            out.write((int) value);
        }

        static final class Writer {
            private final ByteArrayOutputStream out = new ByteArrayOutputStream();

            Writer number(int field, long value) {
                if (value == 0) return this;
                varint(out, (long) field << 3);
                varint(out, value);
                return this;
            }

            Writer bool(int field, boolean value) {
                return number(field, value ? 1 : 0);
            }

            Writer bytes(int field, byte[] value) {
                if (value.length == 0) return this;
                varint(out, ((long) field << 3) | 2);
                varint(out, value.length);
                out.write(value, 0, value.length);
                return this;
            }

            Writer text(int field, String value) {
                return bytes(field, value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
            }

            byte[] toByteArray() {
                return out.toByteArray();
            }
        }
    }
}
