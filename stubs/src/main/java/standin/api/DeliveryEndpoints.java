/*
 * Part of the backend stand-in (see ApiStandIn): the delivery part's sign-in by SMS code and the login page's checks.
 * Password log-in and the accounts are AccountEndpoints' (register it too): accounts in its "users" table (login
 * name, i.e. prefix + phone -> {loginName, password, operatorNo, nickName...}; an account without a "password" has
 * none set), sessions in its "sessions" (access token -> login name). The SMS codes sent are kept in "smsCodes"
 * (mobile -> code), where a test reads them as the user reads the SMS; a checked code hands out a ticket, kept in
 * "apiTickets" (ticket -> mobile), that allows the step the code was sent for (a new password). The phone number segments the login page
 * checks numbers against are in "segments" (country code -> {"countryCode", "rule", "showText"}).
 * The delivery carts are in "carts" (login name -> list of store carts, each {storeNo, storeNameI18n, merchantNo,
 * shopCartItemDTOS: [{id, goodsId, goodsNameI18n, purchaseQuantity, salePrice: {amount}}]}); a cart's total is
 * computed from its items when it is listed.
 */
package standin.api;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class DeliveryEndpoints {

    /** Refusal code of an SMS code that was not sent to that number. */
    public static final String WRONG_SMS_CODE = "U4010";

    private DeliveryEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> accounts = api.table("users");
        Map<String, Object> codes = api.table("smsCodes");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> segments = api.table("segments");
        Map<String, Object> tickets = api.table("apiTickets");
        Map<String, Object> carts = api.table("carts");
        Random random = new Random();

        api.on("app/config/number/segment/list.do", call -> new ArrayList<>(new TreeMap<>(segments).values()));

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

        // the codes of the other steps (sign-up, reset of the password): checked, they hand out a ticket for the step
        api.on("operator/register/sendRegisterSms.do", call -> {
            String mobile = call.required("mobile");
            codes.put(mobile, String.format("%04d", random.nextInt(10_000)));
            return call.required("smsType");
        });

        api.on("operator/register/verifyRegisterSms.do", call -> {
            String mobile = call.required("mobile");
            if (!call.required("verifyCode").equals(codes.get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            codes.remove(mobile);
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, mobile);
            Object account = accounts.get(mobile);
            Map<String, Object> checked = new LinkedHashMap<>();
            checked.put("apiTicket", ticket);
            checked.put("hasLoginPwd", account != null && ((Map<?, ?>) account).get("password") != null ? "11" : "10");
            return checked;
        });

        api.on("shop/cart/delivery/query", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            List<Map<String, Object>> stores = (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>());
            for (Map<String, Object> store : stores) {
                BigDecimal total = BigDecimal.ZERO;
                for (Map<String, Object> item : (List<Map<String, Object>>) store.get("shopCartItemDTOS")) {
                    String price = (String) ((Map<?, ?>) item.get("salePrice")).get("amount");
                    total = total.add(new BigDecimal(price).multiply(new BigDecimal(item.get("purchaseQuantity").toString())));
                }
                store.put("total", Collections.singletonMap("amount", total.toPlainString()));
                store.put("totalProductMoney", Collections.singletonMap("amount", total.toPlainString()));
            }
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("merchantCartDTOS", stores);
            return cart;
        });

        // SMS login signs a new number up: its account has no password until one is set
        return api.on("operator/login/smsLogin.do", call -> {
            String mobile = call.required("mobile");
            if (!call.required("smsCode").equals(codes.get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            codes.remove(mobile);
            Object account = accounts.computeIfAbsent(mobile, m -> {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("loginName", m);
                user.put("operatorNo", "OP" + Math.abs(m.hashCode()));
                user.put("mobile", m);
                return user;
            });
            return session(sessions, mobile, (Map<?, ?>) account);
        });
    }

    private static Map<String, Object> session(Map<String, Object> sessions, String loginName, Map<?, ?> account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, loginName);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("operatorNo", account.get("operatorNo"));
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
