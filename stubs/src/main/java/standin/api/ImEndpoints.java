/*
 * Part of the backend stand-in (see ApiStandIn): the push devices of the notification service. A signed-in user's
 * push token is kept in the "pushDevices" table (channel + "/" + token -> {token, channel, loginName, appId,
 * notification}); a new token of the same user and channel replaces the old one, and a logout drops the token.
 * The IM users are in "imUsers" (operatorNo -> WNIMUserBean fields); a voice call's actions are kept in "voiceCalls"
 * (callId -> {callId, fromOperatorNo, toOperatorNo, channelName, chatId, actions: [..], status}): the first "call"
 * of a channel gets a new callId, later actions name it. New message ids come from a counter ("messageIds": "last").
 * The chats are those of the messages the IM server stand-in carried ("imMessages": messageId ->
 * ImServerStandIn.Message): a chat opened between two users answers with the chat id of their messages (a new id when
 * they have none), the peer's name and avatar, the last message and the messages not yet read; a chat's messages are
 * fetched by sequence, newest first, a page at a time; the user's chats, and the groups the user is in, are listed with their last messages. A group
 * chat about an order ("imGroups": groupId -> {groupId, chatId, ownerId, name (by language), faceUrl, ex, orderNo,
 * bizType, memberIds}) is made once per owner, order and kind (its ex's bizType, 1 the customer service, whose team
 * "imSupport": operatorNo -> IM user, joins it); its messages are those the IM server stand-in carried to its chat id.
 * The share generator's short links are in "shortLinks".
 */
package standin.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.im.ImServerStandIn;

public final class ImEndpoints {

    private ImEndpoints() {
    }

    /** The group chats about orders ("imGroups"): made, found, and their last message (see the top). */
    @SuppressWarnings("unchecked")
    static void groups(ApiStandIn api) {
        Map<String, Object> groups = api.table("imGroups");
        Map<String, Object> messages = api.table("imMessages");
        api.on("chat/chat/createGroupChat", call -> {
            String owner = call.required("operatorNo");
            com.google.gson.JsonObject ex = com.google.gson.JsonParser.parseString(call.required("ex")).getAsJsonObject();
            String orderNo = ex.get("orderNo").getAsString();
            String kind = ex.get("bizType").getAsString();
            Map<String, Object> group = null;
            synchronized (groups) {
                for (Object g : groups.values()) {
                    Map<String, Object> one = (Map<String, Object>) g;
                    if (owner.equals(one.get("ownerId")) && orderNo.equals(one.get("orderNo")) && kind.equals(one.get("bizType"))) group = one;
                }
                if (group == null) {
                    group = new LinkedHashMap<>();
                    group.put("groupId", String.valueOf(7000 + groups.size() + 1));
                    group.put("chatId", api.table("chatIds").merge("last", 9000L, (a, b) -> (Long) a + 1));
                    group.put("ownerId", owner);
                    group.put("name", new com.google.gson.Gson().fromJson(ex.get("groupName").getAsString(), Map.class));
                    group.put("faceUrl", call.text("avatar"));
                    group.put("ex", call.required("ex"));
                    group.put("orderNo", orderNo);
                    group.put("bizType", kind);
                    List<String> members = new ArrayList<>();
                    for (com.google.gson.JsonElement m : call.body.getAsJsonArray("memberIds")) members.add(m.getAsString());
                    if ("1".equals(kind)) members.addAll(new java.util.TreeMap<>(api.table("imSupport")).keySet());
                    group.put("memberIds", members);
                    groups.put((String) group.get("groupId"), group);
                }
            }
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("peerId", group.get("groupId"));
            chat.put("chatId", group.get("chatId"));
            chat.put("memberIds", group.get("memberIds"));
            chat.put("canReply", true);
            return chat;
        });
        // a group by its id: its name in the user's language (the request's "Accept-Language", else en-US)
        api.on("c2g/group/find", call -> {
            Map<String, Object> group = (Map<String, Object>) groups.get(call.required("groupId"));
            if (group == null) throw new ApiStandIn.Refusal("IM0404", "no such group");
            Map<?, ?> names = (Map<?, ?>) group.get("name");
            Object name = names.get(call.headers.getOrDefault("Accept-Language", "en-US"));
            Map<String, Object> found = new LinkedHashMap<>();
            found.put("ownerId", group.get("ownerId"));
            found.put("name", name != null ? name : names.get("en-US"));
            found.put("faceUrl", group.get("faceUrl"));
            found.put("notice", "");
            found.put("ex", group.get("ex"));
            found.put("chatId", String.valueOf(group.get("chatId")));
            return found;
        });
        // a group's last message, and how many of its messages from others the user has not read
        api.on("c2g/group/lastMessage", call -> {
            String me = call.required("operatorNo");
            Map<String, Object> group = null;
            for (Object g : groups.values()) {
                Map<String, Object> one = (Map<String, Object>) g;
                if (String.valueOf(one.get("chatId")).equals(call.text("chatId")) || one.get("groupId").equals(call.text("groupId"))) group = one;
            }
            if (group == null) throw new ApiStandIn.Refusal("IM0404", "no such group");
            ImServerStandIn.Message last = null;
            int unread = 0;
            for (Object o : messages.values()) {
                ImServerStandIn.Message m = (ImServerStandIn.Message) o;
                if (m.chatType != 2 || !String.valueOf(m.chatId).equals(String.valueOf(group.get("chatId")))) continue;
                if (last == null || m.sequence > last.sequence) last = m;
                if (!me.equals(m.fromOperatorNo) && !m.readBy.contains(me)) unread++;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (last != null) {
                out.put("messageId", last.messageId);
                out.put("fromOperatorNo", last.fromOperatorNo);
                out.put("chatId", last.chatId);
                out.put("chatType", last.chatType);
                out.put("content", last.content);
                out.put("category", last.category);
                out.put("sequence", last.sequence);
                out.put("timestamp", last.timestamp);
            }
            out.put("unReadCount", unread);
            out.put("groupId", Long.parseLong((String) group.get("groupId")));
            out.put("canReply", true);
            return out;
        });
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> devices = api.table("pushDevices");
        api.on("notification/saveOrUpdateDevice.do", call -> {
            String token = call.required("token");
            String loginName = call.required("loginName");
            String channel = call.required("channel");
            devices.values().removeIf(d -> loginName.equals(((Map<?, ?>) d).get("loginName"))
                    && channel.equals(((Map<?, ?>) d).get("channel")));
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("token", token);
            device.put("channel", channel);
            device.put("loginName", loginName);
            device.put("appId", call.text("appId"));
            device.put("notification", call.text("notification"));
            devices.put(channel + "/" + token, device);
            return null;
        });
        Map<String, Object> users = api.table("imUsers");
        Map<String, Object> calls = api.table("voiceCalls");
        api.on("c2c/friend/findByOperatorNo", call -> {
            Object user = users.get(call.required("operatorNo"));
            if (user == null) throw new ApiStandIn.Refusal("IM0404", "no such user");
            return user;
        });
        // both sides of a call must be users of the app's IM
        api.on("chat/version/isQuaneRaIM", call -> {
            com.google.gson.JsonArray members = call.body.getAsJsonArray("memberList");
            if (members == null || members.size() == 0) return false;
            for (com.google.gson.JsonElement m : members) {
                if (!users.containsKey(m.getAsString())) return false;
            }
            return true;
        });
        api.on("c2c/voiceCall/handle", call -> {
            String action = call.required("action");
            String callId = call.text("callId");
            Map<String, Object> record;
            if (callId == null || callId.isEmpty()) {
                if (!"call".equals(action)) throw new ApiStandIn.Refusal("IM0400", "callId is required");
                callId = "call-" + (calls.size() + 1);
                record = new LinkedHashMap<>();
                record.put("callId", callId);
                record.put("fromOperatorNo", call.required("fromOperatorNo"));
                record.put("toOperatorNo", call.required("toOperatorNo"));
                record.put("channelName", call.text("channelName"));
                record.put("chatId", call.text("chatId"));
                record.put("actions", new ArrayList<String>());
                calls.put(callId, record);
            } else {
                @SuppressWarnings("unchecked")
                Map<String, Object> found = (Map<String, Object>) calls.get(callId);
                if (found == null) throw new ApiStandIn.Refusal("IM0404", "no such call");
                record = found;
            }
            @SuppressWarnings("unchecked")
            List<String> actions = (List<String>) record.get("actions");
            actions.add(action);
            record.put("status", "call".equals(action) ? "calling" : "answer".equals(action) ? "answered"
                    : "reject".equals(action) ? "rejected" : "timeout".equals(action) ? "timeout" : "cancelled");
            Map<String, Object> answer = new LinkedHashMap<>(record);
            answer.remove("actions");
            answer.put("action", action);
            return answer;
        });
        Map<String, Object> messages = api.table("imMessages");
        api.on("chat/chat/create", call -> {
            String me = call.required("operatorNo");
            String peer = call.required("peerOperatorNo");
            List<ImServerStandIn.Message> between = new ArrayList<>();
            long chatId = 0;
            for (Object o : messages.values()) {
                ImServerStandIn.Message m = (ImServerStandIn.Message) o;
                if (m.chatType == 1 && ((me.equals(m.fromOperatorNo) && peer.equals(m.toOperatorNo)) || (peer.equals(m.fromOperatorNo) && me.equals(m.toOperatorNo)))) {
                    between.add(m);
                    chatId = m.chatId;
                }
            }
            if (chatId == 0) chatId = (Long) api.table("chatIds").merge("last", 9000L, (a, b) -> (Long) a + 1);
            between.sort(Comparator.comparingLong(m -> m.sequence));
            Map<?, ?> user = (Map<?, ?>) users.get(peer);
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("chatId", chatId);
            chat.put("operatorNo", peer);
            chat.put("nickname", user == null ? "" : user.get("nickname"));
            chat.put("avatar", user == null ? "" : user.get("avatar"));
            chat.put("chatType", call.text("chatType"));
            chat.put("lastMessage", between.isEmpty() ? null : between.get(between.size() - 1));
            chat.put("unReadCount", between.stream().filter(m -> me.equals(m.toOperatorNo) && !m.readBy.contains(me)).count());
            return chat;
        });
        // the user's chats and groups, the one with the newest message first: each with its peer, its last message and the
        // messages the user has not read
        api.on("chat/chat/list", call -> {
            String me = call.required("operatorNo");
            Map<Long, List<ImServerStandIn.Message>> byChat = new LinkedHashMap<>();
            for (Object o : messages.values()) {
                ImServerStandIn.Message m = (ImServerStandIn.Message) o;
                if (m.chatType == 1 && (me.equals(m.fromOperatorNo) || me.equals(m.toOperatorNo))) byChat.computeIfAbsent(m.chatId, c -> new ArrayList<>()).add(m);
            }
            List<Map<String, Object>> chats = new ArrayList<>();
            for (List<ImServerStandIn.Message> between : byChat.values()) {
                between.sort(Comparator.comparingLong(m -> m.sequence));
                ImServerStandIn.Message last = between.get(between.size() - 1);
                String peer = me.equals(last.fromOperatorNo) ? last.toOperatorNo : last.fromOperatorNo;
                Map<?, ?> user = (Map<?, ?>) users.get(peer);
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("type", 1);
                chat.put("id", String.valueOf(last.chatId));
                chat.put("peerId", peer);
                chat.put("nickname", user == null ? "" : user.get("nickname"));
                chat.put("avatar", user == null ? "" : user.get("avatar"));
                chat.put("lastMessage", last);
                chat.put("unReadCount", between.stream().filter(m -> me.equals(m.toOperatorNo) && !m.readBy.contains(me)).count());
                chat.put("canReply", true);
                chats.add(chat);
            }
            // and the groups the user is in, each with its last message and those from others the user has not read
            for (Object g : api.table("imGroups").values()) {
                Map<?, ?> group = (Map<?, ?>) g;
                if (!me.equals(group.get("ownerId")) && !((List<?>) group.get("memberIds")).contains(me)) continue;
                List<ImServerStandIn.Message> in = new ArrayList<>();
                for (Object o : messages.values()) {
                    ImServerStandIn.Message m = (ImServerStandIn.Message) o;
                    if (m.chatType == 2 && String.valueOf(m.chatId).equals(String.valueOf(group.get("chatId")))) in.add(m);
                }
                in.sort(Comparator.comparingLong(m -> m.sequence));
                Map<?, ?> names = (Map<?, ?>) group.get("name");
                Map<String, Object> chat = new LinkedHashMap<>();
                chat.put("type", 2);
                chat.put("id", String.valueOf(group.get("chatId")));
                chat.put("peerId", group.get("groupId"));
                Object name = names.get(call.headers.getOrDefault("Accept-Language", "en-US"));
                chat.put("nickname", name != null ? name : names.get("en-US"));
                chat.put("avatar", group.get("faceUrl"));
                chat.put("lastMessage", in.isEmpty() ? null : in.get(in.size() - 1));
                chat.put("unReadCount", in.stream().filter(m -> !me.equals(m.fromOperatorNo) && !m.readBy.contains(me)).count());
                chat.put("canReply", true);
                chats.add(chat);
            }
            java.util.function.ToLongFunction<Map<String, Object>> newest = c -> c.get("lastMessage") == null ? 0 : ((ImServerStandIn.Message) c.get("lastMessage")).timestamp;
            chats.sort((a, b) -> Long.compare(newest.applyAsLong(b), newest.applyAsLong(a)));
            int current = Integer.parseInt(call.text("current") == null ? "1" : call.text("current"));
            int asked = Integer.parseInt(call.text("pageSize") == null ? "20" : call.text("pageSize"));
            int size = asked > 0 ? asked : Math.max(1, chats.size()); // none asked: all of them
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("pageNum", current);
            list.put("total", chats.size());
            list.put("hasNextPage", current * size < chats.size());
            list.put("list", new ArrayList<>(chats.subList(Math.min(chats.size(), (current - 1) * size), Math.min(chats.size(), current * size))));
            return list;
        });
        ApiStandIn.Endpoint bySequence = call -> {
            long chatId = Long.parseLong(call.required("chatId"));
            String start = call.text("startSequence");
            String stop = call.text("stopSequence");
            List<ImServerStandIn.Message> found = new ArrayList<>();
            for (Object o : messages.values()) {
                ImServerStandIn.Message m = (ImServerStandIn.Message) o;
                if (m.chatId == chatId && (start == null || m.sequence > Long.parseLong(start))
                        && (stop == null || m.sequence <= Long.parseLong(stop))) found.add(m);
            }
            found.sort(Comparator.comparingLong((ImServerStandIn.Message m) -> m.sequence).reversed());
            int current = Integer.parseInt(call.text("current") == null ? "1" : call.text("current"));
            int size = Integer.parseInt(call.text("pageSize") == null ? "20" : call.text("pageSize"));
            List<ImServerStandIn.Message> page = found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size));
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("pageNum", current);
            list.put("pageSize", size);
            list.put("size", page.size());
            list.put("total", found.size());
            list.put("pages", (found.size() + size - 1) / size);
            list.put("hasNextPage", current * size < found.size());
            list.put("list", page);
            return list;
        };
        api.on("c2c/fetch/offline/msg/sequence", bySequence);
        api.on("c2g/fetch/offline/msg/sequence", bySequence);
        groups(api);
        Map<String, Object> ids = api.table("messageIds");
        api.on("id-server/generate/id", call -> (Long) ids.merge("last", 1000L, (a, b) -> (Long) a + 1));
        // the share generator: a long link shared from a page gets a short one on the same host ("shortLinks": code ->
        // {longUrl, title, content, shareImage}); the code counts up in base 36
        Map<String, Object> links = api.table("shortLinks");
        api.on("api/shareGenerator/getShortUrl", call -> {
            String longUrl = call.required("longUrl");
            String code;
            synchronized (links) {
                code = Long.toString(links.size() + 1296L, 36);
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("longUrl", longUrl);
                link.put("title", call.text("title"));
                link.put("content", call.text("content"));
                link.put("shareImage", call.text("shareImage"));
                links.put(code, link);
            }
            Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) links.get(code));
            answer.put("shortCode", code);
            answer.put("shortUrl", call.url.newBuilder().encodedPath("/s/" + code).query(null).build().toString());
            return answer;
        });
        return api.on("notification/logout.do", call -> {
            String token = call.required("token");
            devices.values().removeIf(d -> token.equals(((Map<?, ?>) d).get("token")));
            return null;
        });
    }
}
