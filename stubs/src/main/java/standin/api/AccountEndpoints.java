/*
 * Part of the backend stand-in (see ApiStandIn): the user account of the super-app's operator service: password
 * log-in, the signed-in user's profile and its change (its contact number too), the password change, the mobile set
 * with an SMS code. Accounts are kept in the "users" table
 * (login name -> {loginName, password, operatorNo, nickName, mobile, email, opLevel, opLevelName, pointBalance...});
 * a log-in hands out an access token, kept in "sessions" (token -> login name), which later requests carry in their
 * "accessToken" header. An e-mail is set with the code sent to it ("emailCodes": login name -> {email, code}): then
 * the profile shows it verified ("emailStatus" "11").
 */
package standin.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountEndpoints {

    /** A log-in with an unknown name or a wrong password. */
    public static final String WRONG_PASSWORD = "U1001";
    /** An SMS or mail code that was not sent to that number or address. */
    public static final String WRONG_SMS_CODE = "U4010";
    /** A request that needs a signed-in user carries no valid access token. */
    public static final String NOT_SIGNED_IN = "U1002";

    private AccountEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        api.on("operator/login/password.do", call -> {
            Map<String, Object> user = user(users, call.required("loginName"));
            if (user == null || !call.required("password").equals(user.get("password"))) {
                throw new ApiStandIn.Refusal(WRONG_PASSWORD, "wrong account or password");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, user.get("loginName"));
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("accessToken", token);
            login.put("refreshToken", UUID.randomUUID().toString());
            login.put("loginName", user.get("loginName"));
            login.put("operatorNo", user.get("operatorNo"));
            login.put("operatorType", "10");
            login.put("nickName", user.get("nickName"));
            return login;
        });
        // the profile, with the platform accounts bound to it (ThirdPartySignInEndpoints' "platformAccounts")
        api.on("operator/info/get.do", call -> {
            Map<String, Object> profile = profile(signedIn(users, sessions, call));
            profile.put("thirdBinds", ThirdPartySignInEndpoints.bindsOf(api.table("platformAccounts"), profile.get("loginName")));
            return profile;
        });
        // the users of a mobile number (a local 0 is the country's 855), for a signed-in user
        api.on("operator/info/query/user/list", call -> {
            signedIn(users, sessions, call);
            String mobile = call.required("mobile").replaceAll("\\D", "").replaceFirst("^0", "855");
            java.util.List<Object> list = new java.util.ArrayList<>();
            for (Object u : users.values()) {
                Map<?, ?> user = (Map<?, ?>) u;
                if (!mobile.equals(user.get("mobile"))) continue;
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("operatorNo", user.get("operatorNo"));
                found.put("loginName", user.get("loginName"));
                found.put("nickname", user.get("nickName"));
                found.put("headUrl", user.get("headURL"));
                list.add(found);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return out;
        });
        // signing out ends the session of the request's access token
        api.on("operator/login/logout.do", call -> {
            signedIn(users, sessions, call);
            for (Map.Entry<String, String> h : call.headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase("accessToken")) sessions.remove(h.getValue());
            }
            return null;
        });
        // a password change needs the old password; it ends the user's sessions
        api.on("operator/password/update.do", call -> {
            Map<String, Object> user = signedIn(users, sessions, call);
            if (!call.required("oldPassword").equals(user.get("password"))) {
                throw new ApiStandIn.Refusal(WRONG_PASSWORD, "the old password is wrong");
            }
            user.put("password", call.required("newPassword"));
            sessions.values().removeIf(user.get("loginName")::equals);
            return null;
        });
        // the signed-in user's mobile, set with the SMS code sent to it ("smsCodes": mobile -> code, see
        // CommonBusinessEndpoints' operator/sms/send.do)
        api.on("operator/mobile/update.do", call -> {
            Map<String, Object> user = signedIn(users, sessions, call);
            String mobile = call.required("mobile");
            if (!call.required("verifyCode").equals(api.table("smsCodes").get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            api.table("smsCodes").remove(mobile);
            user.put("mobile", mobile);
            return new LinkedHashMap<>();
        });
        // the code that verifies an e-mail address: four digits, the last one sent to the user counts
        Map<String, Object> emailCodes = api.table("emailCodes");
        api.on("operator/email/send.do", call -> {
            Map<String, Object> user = signedIn(users, sessions, call);
            String email = call.required("email");
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            emailCodes.put(String.valueOf(user.get("loginName")), Map.of("email", email, "code", code));
            return null;
        });
        api.on("operator/email/setEmailAndVerify.do", call -> {
            Map<String, Object> user = signedIn(users, sessions, call);
            Map<?, ?> sent = (Map<?, ?>) emailCodes.get(String.valueOf(user.get("loginName")));
            if (sent == null || !sent.get("email").equals(call.required("email")) || !sent.get("code").equals(call.required("verifyCode"))) {
                throw new ApiStandIn.Refusal("U1011", "wrong verification code");
            }
            emailCodes.remove(String.valueOf(user.get("loginName")));
            user.put("email", sent.get("email"));
            user.put("emailStatus", "11");
            return null;
        });
        return api.on("operator/info/modify.do", call -> {
            Map<String, Object> user = signedIn(users, sessions, call);
            for (String[] field : new String[][]{{"nickname", "nickName"}, {"birthday", "birthday"},
                    {"gender", "gender"}, {"headURL", "headURL"}, {"email", "email"}, {"contactNumber", "contactNumber"}}) {
                String value = call.text(field[0]);
                if (value != null) user.put(field[1], value);
            }
            return null;
        });
    }

    /** The account of the request's access token, or a refusal. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> signedIn(Map<String, Object> users, Map<String, Object> sessions, ApiStandIn.Call call)
            throws ApiStandIn.Refusal {
        String token = null;
        for (Map.Entry<String, String> h : call.headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase("accessToken")) token = h.getValue();
        }
        Object name = token == null ? null : sessions.get(token);
        Map<String, Object> user = name == null ? null : (Map<String, Object>) users.get(name);
        if (user == null) throw new ApiStandIn.Refusal(NOT_SIGNED_IN, "please sign in");
        return user;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user(Map<String, Object> users, String loginName) {
        return (Map<String, Object>) users.get(loginName);
    }

    private static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        out.remove("password");
        return out;
    }
}
