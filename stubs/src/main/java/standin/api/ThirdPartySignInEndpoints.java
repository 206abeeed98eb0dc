/*
 * Part of the backend stand-in (see ApiStandIn): log-in with a platform account (WeChat, Facebook) through the
 * operator service. The platforms' accounts the server knows are in "platformAccounts" (the platform's user id ->
 * {channel ("APP_WECHAT", "FACEBOOK"), code (WeChat's authorisation code), accessToken, nickName, boundTo: the login
 * name of the app account it is bound to, or absent}); accounts and sessions are AccountEndpoints' "users" and
 * "sessions" (register it too). A WeChat code is traded for its user; a platform account bound to an app account
 * signs that account in with the platform's token; an unbound one or an unknown token is refused (NOT_BOUND).
 * Binding: an unbound platform account (found by its token) is bound, with the ticket of the SMS code checked for a
 * number (DeliveryEndpoints' "apiTickets"), to a new account of that number (bind.do) or to its existing one
 * (active/bind.do), which is then signed in; or to the signed-in user (auth/bind.do, V2/auth/bind.do). One bound to
 * another account is refused (ALREADY_BOUND). The profile's "thirdBinds" are the accounts bound to the user.
 * Telegram bind: "telegramBinds" holds the app accounts bound to a Telegram account (login name -> Telegram user id);
 * the signed-in user's status answers whether the account is bound and, when not, the link to the bind bot carrying a
 * new one-time code, kept in "telegramBindCodes" (code -> login name) for the bot to bind with.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class ThirdPartySignInEndpoints {

    /** Refusal code of a platform code or token that no bound account has. */
    public static final String NOT_BOUND = "U1010";

    /** Refusal code of a platform account already bound to another app account. */
    public static final String ALREADY_BOUND = "U1012";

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

        ApiStandIn.Endpoint bindStatus = call -> {
            Map<String, Object> account = (Map<String, Object>) platform.get(call.required("userId"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("bind", account != null && call.required("channel").equals(account.get("channel")) && account.get("boundTo") != null);
            return status;
        };
        api.on("operator/register/bindStatusV2.do", bindStatus);
        api.on("operator/register/bindStatus.do", bindStatus);

        // a platform account bound with the ticket of the number's checked SMS code: to a new account of that number
        // (its nickname the platform's, its password the one given, if any) or to its existing account, then signed in
        Map<String, Object> tickets = api.table("apiTickets");
        for (boolean existing : new boolean[]{false, true}) {
            api.on(existing ? "operator/register/active/bind.do" : "operator/register/bind.do", call -> {
                String name = call.required("loginName");
                if (!name.equals(tickets.get(call.required("apiTicket")))) {
                    throw new ApiStandIn.Refusal(DeliveryEndpoints.WRONG_SMS_CODE, "Incorrect verification code");
                }
                if (users.containsKey(name) != existing) {
                    throw new ApiStandIn.Refusal("U1005", existing ? "no account of this number" : "this number has an account");
                }
                Map<String, Object> account = unbound(platform, call);
                tickets.remove(call.required("apiTicket"));
                Map<String, Object> user = (Map<String, Object>) users.computeIfAbsent(name, DeliveryEndpoints::newAccount);
                user.putIfAbsent("nickName", account.get("nickName"));
                if (call.text("password") != null) user.put("password", call.text("password"));
                account.put("boundTo", name);
                return DeliveryEndpoints.session(sessions, name, user);
            });
        }
        // a platform account bound to the signed-in user (my info's rows)
        ApiStandIn.Endpoint bindToUser = call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            unbound(platform, call).put("boundTo", user.get("loginName"));
            return null;
        };
        api.on("operator/register/auth/bind.do", bindToUser);
        api.on("operator/register/V2/auth/bind.do", bindToUser);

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

        ApiStandIn.Endpoint authLogin = call -> {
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
        };
        api.on("operator/login/authLogin.do", authLogin);
        return api.on("operator/login/authLoginV2.do", authLogin);
    }

    /** The platform account of the request's channel and token, bound to no app account yet, or a refusal. */
    private static Map<String, Object> unbound(Map<String, Object> platform, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String token = call.required("thirdToken");
        String channel = call.required("channel");
        for (Object a : platform.values()) {
            Map<String, Object> account = (Map<String, Object>) a;
            if (!token.equals(account.get("accessToken")) || !channel.equals(account.get("channel"))) continue;
            if (account.get("boundTo") != null) throw new ApiStandIn.Refusal(ALREADY_BOUND, "this account is bound to another user");
            return account;
        }
        throw new ApiStandIn.Refusal(NOT_BOUND, "unknown platform account");
    }

    /** The platform accounts bound to the app account [loginName], as the profile lists them ({channel, thirdUserName}). */
    static List<Object> bindsOf(Map<String, Object> platform, Object loginName) {
        List<Object> binds = new ArrayList<>();
        for (Object a : platform.values()) {
            Map<?, ?> account = (Map<?, ?>) a;
            if (!loginName.equals(account.get("boundTo"))) continue;
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("channel", account.get("channel"));
            bind.put("thirdUserName", account.get("nickName"));
            binds.add(bind);
        }
        return binds;
    }
}
