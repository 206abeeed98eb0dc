/*
 * Part of the backend stand-in (see ApiStandIn): log-in with a platform account (WeChat, Facebook) through the
 * operator service. The platforms' accounts the server knows are in "platformAccounts" (the platform's user id ->
 * {channel ("APP_WECHAT", "FACEBOOK"), code (WeChat's authorisation code), accessToken, nickName, boundTo: the login
 * name of the app account it is bound to, or absent}); accounts and sessions are AccountEndpoints' "users" and
 * "sessions" (register it too). A WeChat code is traded for its user; a platform account bound to an app account
 * signs that account in with the platform's token; an unbound one or an unknown token is refused (NOT_BOUND).
 * Telegram bind: "telegramBinds" holds the app accounts bound to a Telegram account (login name -> Telegram user id);
 * the signed-in user's status answers whether the account is bound and, when not, the link to the bind bot carrying a
 * new one-time code, kept in "telegramBindCodes" (code -> login name) for the bot to bind with.
 */
package standin.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class ThirdPartySignInEndpoints {

    /** Refusal code of a platform code or token that no bound account has. */
    public static final String NOT_BOUND = "U1010";

    /** The Telegram bot that binds an app account to the Telegram account that opens it. */
    public static final String BIND_BOT = "delivery_bind_bot";

    private ThirdPartySignInEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> platform = api.table("platformAccounts");
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");

        api.on("operator/login/queryUserInfo.do", call -> {
            String code = call.required("code");
            for (Map.Entry<String, Object> e : platform.entrySet()) {
                Map<String, Object> account = (Map<String, Object>) e.getValue();
                if (!code.equals(account.get("code")) || !call.required("channel").equals(account.get("channel"))) continue;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("openId", e.getKey());
                info.put("accessToken", account.get("accessToken"));
                info.put("nickName", account.get("nickName"));
                return info;
            }
            throw new ApiStandIn.Refusal(NOT_BOUND, "invalid authorisation code");
        });

        api.on("operator/register/bindStatusV2.do", call -> {
            Map<String, Object> account = (Map<String, Object>) platform.get(call.required("userId"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("bind", account != null && call.required("channel").equals(account.get("channel")) && account.get("boundTo") != null);
            return status;
        });

        Map<String, Object> telegramBinds = api.table("telegramBinds");
        Map<String, Object> telegramBindCodes = api.table("telegramBindCodes");
        api.on("takeaway-order/app/user/tg-account/query-user-has-bind", call -> {
            Object loginName = AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("hasBind", telegramBinds.containsKey(String.valueOf(loginName)));
            if (!telegramBinds.containsKey(String.valueOf(loginName))) {
                String code = UUID.randomUUID().toString().replace("-", "");
                telegramBindCodes.put(code, loginName);
                status.put("botLink", "https://t.me/" + BIND_BOT + "?start=" + code);
            }
            return status;
        });

        return api.on("operator/login/authLoginV2.do", call -> {
            String token = call.required("thirdToken");
            String channel = call.required("channel");
            for (Object a : platform.values()) {
                Map<String, Object> account = (Map<String, Object>) a;
                if (!token.equals(account.get("accessToken")) || !channel.equals(account.get("channel"))) continue;
                Map<String, Object> user = (Map<String, Object>) users.get(String.valueOf(account.get("boundTo")));
                if (user == null) break;
                String session = UUID.randomUUID().toString();
                sessions.put(session, user.get("loginName"));
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("accessToken", session);
                login.put("refreshToken", UUID.randomUUID().toString());
                login.put("loginName", user.get("loginName"));
                login.put("operatorNo", user.get("operatorNo"));
                login.put("operatorType", "10");
                login.put("nickName", user.get("nickName"));
                login.put("mobile", user.get("mobile"));
                return login;
            }
            throw new ApiStandIn.Refusal(NOT_BOUND, "this account is not bound");
        });
    }
}
