/*
 * Part of the backend stand-in (see ApiStandIn): the push devices of the notification service. A signed-in user's
 * push token is kept in the "pushDevices" table (channel + "/" + token -> {token, channel, loginName, appId,
 * notification}); a new token of the same user and channel replaces the old one, and a logout drops the token.
 * The IM users are in "imUsers" (operatorNo -> WNIMUserBean fields); a voice call's actions are kept in "voiceCalls"
 * (callId -> {callId, fromOperatorNo, toOperatorNo, channelName, chatId, actions: [..], status}): the first "call"
 * of a channel gets a new callId, later actions name it.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImEndpoints {

    private ImEndpoints() {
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
        return api.on("notification/logout.do", call -> {
            String token = call.required("token");
            devices.values().removeIf(d -> token.equals(((Map<?, ?>) d).get("token")));
            return null;
        });
    }
}
