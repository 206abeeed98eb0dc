/*
 * Part of the backend stand-in (see ApiStandIn): the delivery part's sign-in. Accounts are kept in the "accounts"
 * table (login name, i.e. prefix + phone -> {"password", "nickName"}); an account without a "password" has none set.
 * The SMS codes sent are kept in "smsCodes" (mobile -> code), where a test reads them as the user reads the SMS; the
 * sessions handed out in "sessions" (access token -> login name). The phone number segments the login page checks
 * numbers against are in "segments" (country code -> {"countryCode", "rule", "showText"}).
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public final class DeliveryEndpoints {

    /** Refusal code of a wrong login name or password (LoginViewModel shows its message in a dialog). */
    public static final String WRONG_PASSWORD = "U4005";
    /** Refusal code of an SMS code that was not sent to that number. */
    public static final String WRONG_SMS_CODE = "U4010";

    private DeliveryEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> accounts = api.table("accounts");
        Map<String, Object> codes = api.table("smsCodes");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> segments = api.table("segments");
        Random random = new Random();

        api.on("app/config/number/segment/list.do", call -> new ArrayList<>(new TreeMap<>(segments).values()));

        api.on("operator/login/password.do", call -> {
            String loginName = call.required("loginName");
            Object account = accounts.get(loginName);
            Object password = account == null ? null : ((Map<?, ?>) account).get("password");
            if (password == null || !password.equals(call.text("password"))) {
                throw new ApiStandIn.Refusal(WRONG_PASSWORD, "Wrong phone number or password");
            }
            return session(sessions, loginName, (Map<?, ?>) account);
        });

        api.on("operator/login/check.do", call -> {
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("register", accounts.containsKey(call.required("loginName")));
            return check;
        });

        api.on("operator/login/sendLoginSmsV2.do", call -> {
            String mobile = call.required("mobile");
            String code = String.format("%04d", random.nextInt(10_000));
            codes.put(mobile, code);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("sendChannel", "SMS");
            sent.put("success", "true");
            sent.put("expireMinutes", "5");
            return sent;
        });

        // SMS login signs a new number up: its account has no password until one is set
        return api.on("operator/login/smsLogin.do", call -> {
            String mobile = call.required("mobile");
            if (!call.required("smsCode").equals(codes.get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            codes.remove(mobile);
            Object account = accounts.computeIfAbsent(mobile, m -> new LinkedHashMap<String, Object>());
            return session(sessions, mobile, (Map<?, ?>) account);
        });
    }

    private static Map<String, Object> session(Map<String, Object> sessions, String loginName, Map<?, ?> account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, loginName);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("operatorNo", "OP" + Math.abs(loginName.hashCode()));
        bean.put("operatorType", "10");
        bean.put("accessToken", token);
        bean.put("refreshToken", UUID.randomUUID().toString());
        bean.put("loginName", loginName);
        bean.put("nickName", account.get("nickName"));
        bean.put("mobile", loginName);
        // "10": no login password yet (RegisterNewFragment then offers to set one)
        bean.put("hasLoginPwd", account.get("password") == null ? "10" : "11");
        return bean;
    }
}
