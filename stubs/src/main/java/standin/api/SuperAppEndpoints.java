/*
 * Part of the backend stand-in (see ApiStandIn): the super-app shell's own endpoints: the orders of every business
 * line in one list (and its search) and an order's detail for the cashier (see orders(), which other groups register
 * too), and feedback. Orders are kept in the "orders" table (order number -> OrderListBean
 * fields, with the "userNo" of their owner and the "orderType" tab code they fall under besides "10", all); the mall's
 * are ShopEndpoints' (ShopEndpoints.commonOrders()), listed with them as they stand. Feedback
 * topics are in "suggestionCards" (id -> {id, mainTitle, subtitle, businessLine}), the feedback sent is kept in
 * "suggestions" (numbered in order, with the uploaded pictures it carries). Requests need a signed-in user (AccountEndpoints' sessions), but the global
 * search: its delivery stores are in "stores" (store number -> store fields with "storeNameI18n" and the
 * "keywords" they are found by; its products are DeliveryEndpoints' "products"). The users' coupons are in "coupons" (coupon number -> CouponBeanV2 fields with the
 * "userNo" of their owner, "couponType" and "couponState", 11 unused, "couponAmount" and "thresholdAmount"; see coupons(), which
 * the delivery part and the mall register too, with the delivery checkout's coupon choice: a coupon is usable once the order reaches its threshold; the coupons users take
 * from the operator's activities are put here by CouponActivityEndpoints). The password manager asks whether the user has
 * a mobile and a password. Account cancellation lists the user's "cancellationAssets" (key -> CancellationHandleBean
 * fields with the "operatorNo" of their owner) and keeps the requests in "cancellations" (operator number -> reasons).
 * The pay ways of a kind of payment are in "payWays" (key -> PayWayBean fields with its "bizType"). Buying an order again
 * puts its "goods" (their "skuId"s) back into the user's cart ("carts": operator number -> sku ids). The file server's
 * tickets and uploads are DeliveryOrderEndpoints'. A wallet top-up is kept in "recharges", paid in the cashier and
 * credited to the wallet once paid. The wallet's bills are its trades (see bills()). The search page's hot words are
 * the words searched most ("searchWords": word -> searches), its topics are in "searchTopics". A payment gives the
 * coupons of its business line's activity ("payCouponActivities", see coupons()). The update check offers the newest
 * release in "appReleases" above the caller's version, if any.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SuperAppEndpoints {

    private SuperAppEndpoints() {
    }

    /** Whether dotted version [a] is above [b] (a missing b is below all). */
    static boolean newer(Object a, Object b) {
        String[] x = String.valueOf(a).split("\\."), y = b == null ? new String[0] : String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The merchant a wallet top-up is paid to in the cashier. */
    public static final String TOP_UP_MERCHANT = "M-TOPUP";

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> cards = api.table("suggestionCards");
        Map<String, Object> suggestions = api.table("suggestions");
        // the password manager's checks: whether the signed-in user has a mobile ("1") and a login password ("11", else "10")
        api.on("operator/mobile/checkHasMobile.do", call -> Map.of("hasSetMobile",
                AccountEndpoints.signedIn(users, sessions, call).get("mobile") == null ? "0" : "1"));
        api.on("operator/password/checkPassword.do", call -> Map.of("hasLoginPwd",
                AccountEndpoints.signedIn(users, sessions, call).get("password") == null ? "10" : "11"));
        // account cancellation: the signed-in user's assets that bear on it, and the request, kept by operator number
        api.on("operator/cancellation/getAsset.do", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            List<Object> mine = new ArrayList<>();
            for (Object row : new TreeMap<>(api.table("cancellationAssets")).values()) {
                if (operator.equals(((Map<?, ?>) row).get("operatorNo"))) mine.add(row);
            }
            return mine;
        });
        api.on("operator/cancellation/submit.do", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            api.table("cancellations").put(String.valueOf(operator),
                    Map.of("cancellationReason", call.required("cancellationReason"), "otherReason", String.valueOf(call.text("otherReason"))));
            return null;
        });
        // the pay ways offered for a kind of payment ("bizType", 14 a wallet top-up), from "payWays" (key -> PayWayBean fields and its bizType)
        api.on("shop/super-payment/payment/dynamic-tools", call -> {
            String kind = call.required("bizType");
            List<Object> ways = new ArrayList<>();
            for (Object row : new TreeMap<>(api.table("payWays")).values()) {
                if (kind.equals(((Map<?, ?>) row).get("bizType"))) ways.add(row);
            }
            return Map.of("payWays", ways);
        });
        // the topics of general feedback, or those of a business line's order feedback
        // the global search's delivery stores: those in reach of the place asked for whose name or keywords hold the search word; its products ("type"
        // product): the stores with products whose names hold it, each with those products; both as the filter bar
        // chose (DeliveryStoreEndpoints.chosen())
        Map<String, Object> searched = api.table("searchWords");
        api.on("takeaway-merchant/app/super-app/v2/searchV3", call -> {
            String word = call.required("keyword").toLowerCase();
            boolean products = "product".equals(call.text("type"));
            // a search (its first page) counts towards the hot words
            if ("1".equals(String.valueOf(call.text("pageNum")))) searched.merge(word, 1, (a, b) -> (Integer) a + (Integer) b);
            Map<String, Map<String, Object>> found = new TreeMap<>();
            for (Map.Entry<String, Map<String, Object>> e : DeliveryStoreEndpoints.inReach(api, call).entrySet()) {
                Map<String, Object> store = e.getValue();
                String text = (store.get("storeNameI18n") + " " + store.get("keywords")).toLowerCase();
                if (products ? !DeliveryStoreEndpoints.productsHolding(api, e.getKey(), word).isEmpty() : text.contains(word)) found.put(e.getKey(), store);
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : DeliveryStoreEndpoints.chosen(api, found, call)) {
                // a dish search shows each store with the dishes found in its strip ("signatureStyleType" "20")
                if (products) row.put("products", DeliveryStoreEndpoints.productsHolding(api, (String) row.get("storeNo"), word));
                if (products) row.put("signatureStyleType", "20");
                rows.add(row);
            }
            return page(rows, call);
        });
        // the search page's hot words: the words searched most, most first; and its topics ("searchTopics": key ->
        // {thematicName, thematicIcon, thematicContentList}, in key order)
        api.on("discovery/hotword/list", call -> {
            List<Object> hot = new ArrayList<>();
            for (String word : searchedMost(api)) hot.add(Map.of("keyword", word));
            return page(hot, call);
        });
        api.on("discovery/thematic/list", call -> page(new ArrayList<>(new TreeMap<>(api.table("searchTopics")).values()), call));
        coupons(api);
        // the update check: the newest release ("appReleases": key -> AppUpdateBean fields) above the caller's appVersion, else none
        api.on("app/version/update.do", call -> {
            Map<?, ?> newest = null;
            for (Object row : api.table("appReleases").values()) {
                Object v = ((Map<?, ?>) row).get("publicVersion");
                if (newer(v, call.headers.get("appVersion")) && (newest == null || newer(v, newest.get("publicVersion")))) newest = (Map<?, ?>) row;
            }
            return newest;
        });
        api.on("app/config/suggestion/query_card", call -> {
            String line = call.text("businessLine");
            List<Object> out = new ArrayList<>();
            for (Object row : new TreeMap<>(cards).values()) {
                Object of = ((Map<?, ?>) row).get("businessLine");
                if ((line == null || line.isEmpty()) ? of == null : line.equals(of)) out.add(row);
            }
            return out;
        });
        api.on("app/config/suggestion/add", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String content = call.required("suggestContent");
            String card = call.text("cardId");
            if (card != null && !card.isEmpty() && !cards.containsKey(card)) {
                throw new ApiStandIn.Refusal("G0002", "no such topic");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("operatorNo", user.get("operatorNo"));
            row.put("suggestContent", content);
            row.put("cardId", card);
            row.put("suggestionSource", call.text("suggestionSource"));
            row.put("orderNo", call.text("orderNo"));
            // the pictures it carries must be ones uploaded here
            List<String> pictures = new ArrayList<>();
            if (call.body.has("imageUrls")) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonArray("imageUrls")) {
                    if (!api.table("uploads").containsKey(e.getAsString())) throw new ApiStandIn.Refusal("F0002", "no such picture");
                    pictures.add(e.getAsString());
                }
            }
            row.put("imageUrls", pictures);
            synchronized (suggestions) {
                String id = String.valueOf(suggestions.size() + 1);
                suggestions.put(id, row);
                return id;
            }
        });
        // buy again: the goods of one of the user's orders ("goods": [{skuId, ...}]) go back into the user's cart ("carts":
        // operator number -> sku ids); the answer names them
        api.on("shop/cart/ecommerce/reBuy", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<?, ?> order = (Map<?, ?>) orders.get(call.required("aggregateOrderNo"));
            if (order == null || !user.get("operatorNo").equals(order.get("userNo"))) {
                throw new ApiStandIn.Refusal("G0002", "no such order");
            }
            List<Object> skuIds = new ArrayList<>();
            for (Object goods : (List<?>) order.get("goods")) skuIds.add(((Map<?, ?>) goods).get("skuId"));
            synchronized (api.table("carts")) {
                List<Object> cart = new ArrayList<>((List<?>) api.table("carts").getOrDefault(String.valueOf(user.get("operatorNo")), List.of()));
                cart.addAll(skuIds);
                api.table("carts").put(String.valueOf(user.get("operatorNo")), cart);
            }
            return Map.of("skuIds", skuIds);
        });
        // a wallet top-up: the user's recharge ("recharges": trade number -> operator number, login name and amount in
        // cents), paid in the cashier as a pay order of the top-up merchant (CommonBusinessEndpoints' "payOrders"); see credit()
        Map<String, Object> recharges = api.table("recharges");
        api.on("shop/super-payment/recharge/create", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            long cents = Long.parseLong(call.body.getAsJsonObject("payAmt").get("cent").getAsString());
            if (cents <= 0) throw new ApiStandIn.Refusal("R0001", "no amount to top up");
            String tradeNo = "WC" + (recharges.size() + 1);
            String currency = call.body.getAsJsonObject("payAmt").get("cy").getAsString();
            recharges.put(tradeNo, new LinkedHashMap<>(Map.of("operatorNo", user.get("operatorNo"), "loginName", user.get("loginName"),
                    "cent", cents, "currency", currency)));
            // paid to the app's name for a top-up in the wallet's bills (R.string.bills_type_charge)
            CommonBusinessEndpoints.payOrder(api, tradeNo, user.get("operatorNo"), TOP_UP_MERCHANT, "Bills type charge",
                    java.math.BigDecimal.valueOf(cents, 2).toPlainString(), currency);
            orderDetail(api, tradeNo, Map.of("aggregateOrderNo", tradeNo, "merchantNo", TOP_UP_MERCHANT));
            return Map.of("tradeNo", tradeNo);
        });
        // the wallet's bills: this month's, the months before (the history) and one bill's detail
        api.on("shop/super-payment/wallet/bill/list", call -> page(bills(api, call, true), call));
        api.on("shop/super-payment/wallet/bill/list/vipay", call -> page(bills(api, call, false), call));
        api.on("shop/super-payment/wallet/bill/detail", call -> {
            String name = String.valueOf(AccountEndpoints.signedIn(users, sessions, call).get("loginName"));
            Map<?, ?> trade = (Map<?, ?>) api.table("trades").get(call.required("tradeNo"));
            if (trade == null || !(name.equals(trade.get("payer")) || name.equals(trade.get("payee")))) {
                throw new ApiStandIn.Refusal("T1001", "no such bill");
            }
            Map<String, Object> bill = bill(trade, name);
            bill.put("payWay", trade.get("payWay") == null ? 10 : Integer.valueOf(String.valueOf(trade.get("payWay")))); // the cashier's way, else the wallet
            return bill;
        });
        // the file server: the web container's camera picture is uploaded before the page gets it
        DeliveryOrderEndpoints.uploads(api);
        orders(api);
        return api;
    }

    /** The words searched ("searchWords": word -> searches), the most searched first: the search pages' hot words. */
    static List<String> searchedMost(ApiStandIn api) {
        List<Map.Entry<String, Object>> words = new ArrayList<>(new TreeMap<>(api.table("searchWords")).entrySet());
        words.sort((a, b) -> (Integer) b.getValue() - (Integer) a.getValue());
        List<String> hot = new ArrayList<>();
        for (Map.Entry<String, Object> w : words) hot.add(w.getKey());
        return hot;
    }

    /** Credits each top-up the cashier has paid, once, to its user's wallet (WalletEndpoints' "wallets", in cents), with its trade. */
    @SuppressWarnings("unchecked")
    static void credit(ApiStandIn api) {
        for (Map.Entry<String, Object> e : api.table("recharges").entrySet()) {
            Map<String, Object> recharge = (Map<String, Object>) e.getValue();
            Map<String, Object> wallet = WalletEndpoints.row(api.table("wallets"), String.valueOf(recharge.get("loginName")));
            if (recharge.get("credited") != null || wallet == null || !CommonBusinessEndpoints.paid(api, e.getKey())) continue;
            String cy = String.valueOf(recharge.get("currency"));
            wallet.put(cy, ((Number) wallet.getOrDefault(cy, 0L)).longValue() + ((Number) recharge.get("cent")).longValue());
            // the credit's trade: the top-up merchant pays the user, a "+" bill of theirs, by the way its pay order was paid
            Map<?, ?> paid = (Map<?, ?>) api.table("trades").get(String.valueOf(((Map<?, ?>) api.table("payOrders").get(e.getKey())).get("outPayOrderNo")));
            Map<String, Object> way = new LinkedHashMap<>();
            way.put("payWay", paid.get("payWay"));
            if (paid.get("bank") != null) way.put("channelCode", "Bank"); // came in from a bank (the top-up guide's channel), its card
            way.put("address", paid.get("bank"));
            WalletEndpoints.newTrade(api.table("trades"), TOP_UP_MERCHANT, recharge.get("loginName"), ((Number) recharge.get("cent")).longValue(), cy, "14", way).put("status", "12");
            recharge.put("credited", true);
        }
    }

    /**
     * The signed-in user's wallet bills by month ("yyyy-MM", newest first, each with its money in and out): its paid
     * ("12") trades of WalletEndpoints' "trades" that carry their time ("createTime", ms), paid by the user (a
     * consumption, "10") or to the user (a top-up, "14"); this month's or those of the months before.
     */
    static List<Object> bills(ApiStandIn api, ApiStandIn.Call call, boolean thisMonth) throws ApiStandIn.Refusal {
        String name = String.valueOf(AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName"));
        java.text.SimpleDateFormat months = new java.text.SimpleDateFormat("yyyy-MM");
        String now = months.format(new java.util.Date());
        Map<String, List<Map<String, Object>>> byMonth = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (Object t : api.table("trades").values()) {
            Map<?, ?> trade = (Map<?, ?>) t;
            if (!(trade.get("createTime") instanceof Number) || !"12".equals(trade.get("status"))
                    || !(name.equals(trade.get("payer")) || name.equals(trade.get("payee")))) continue;
            String month = months.format(new java.util.Date(((Number) trade.get("createTime")).longValue()));
            if (thisMonth == month.equals(now)) byMonth.computeIfAbsent(month, m -> new ArrayList<>()).add(bill(trade, name));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
            List<Map<String, Object>> details = e.getValue();
            details.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("finishTime")), Long.parseLong((String) a.get("finishTime"))));
            long in = 0, spent = 0;
            for (Map<String, Object> d : details) {
                long cents = Long.parseLong(String.valueOf(((Map<?, ?>) d.get("orderAmt")).get("cent")));
                if ("+".equals(d.get("incomeFlag"))) in += cents; else spent += cents;
            }
            Map<String, Object> month = new LinkedHashMap<>();
            month.put("date", e.getKey());
            month.put("cashInAmt", WalletEndpoints.amount(in, "USD"));
            month.put("cashOutAmt", WalletEndpoints.amount(spent, "USD"));
            month.put("details", details);
            out.add(month);
        }
        return out;
    }

    /** A trade as a bill of the user [name]: paid by the user, a consumption ("10", "-"), else a refund ("15", "+") or a top-up ("14", "+"). */
    private static Map<String, Object> bill(Map<?, ?> trade, String name) {
        boolean paid = name.equals(trade.get("payer"));
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("tradeNo", trade.get("tradeNo"));
        bill.put("finishTime", String.valueOf(trade.get("createTime")));
        bill.put("orderAmt", WalletEndpoints.amount(((Number) trade.get("amt")).longValue(), String.valueOf(trade.get("cy"))));
        bill.put("tradeType", "15".equals(trade.get("tradeType")) ? "15" : paid ? "10" : "14");
        bill.put("incomeFlag", paid ? "-" : "+");
        return bill;
    }

    /**
     * The orders of every business line, for every group whose pages list them or open one in the cashier: one owner of
     * "shop/order/queryList" and "shop/order/queryOrderDetail". The list is the signed-in user's rows of "orders" (order
     * number -> OrderListBean fields with their owner: "userNo", the operator number, or "loginName"), newest number
     * first, then their taxi rides (TaxiGrouponEndpoints.orderRows()); a tab ("orderType") other than "10" (all) keeps the rows of that "orderType", and "12" (to review) also the
     * rows not "reviewed" yet; "keyName" keeps the rows whose number or store name holds it; an order with a refund in
     * "refunds" (DeliveryOrderEndpoints') offers its refund detail. An order's detail is its row in "orderDetails"
     * (aggregate order number -> SearchOrderBean fields), which the groups that make orders put there (orderDetail()), else
     * the merchant of its pay order in the cashier; the pay state of one the cashier pays follows its payment. An order of
     * the list in detail ("shop/order/queryDetail", OrderCommonDetailBean and SdkOrderBeanV2 fields) is its row as paid()
     * leaves it with what the cashier knows of its payment (CommonBusinessEndpoints.payment; an order of the cashier alone
     * has only that); a phone top-up's ("livelihood/app/bill/detail", PhoneDetailBean fields) is its row's number topped up
     * ("topUpNumber") and amount, to pay ("10") until the cashier has paid it, then topped up ("12"). An order's bill
     * ("shop/order/getOrderCard") is its payment in the cashier and its refund in "refunds".
     */
    static void orders(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> refunds = api.table("refunds");
        Map<String, Object> details = api.table("orderDetails");
        Map<String, Object> payOrders = api.table("payOrders");
        api.on("shop/order/queryOrderDetail", call -> {
            String no = call.required("aggregateOrderNo");
            Object order = details.get(no);
            Map<?, ?> payOrder = (Map<?, ?>) payOrders.get(no);
            if (order == null && payOrder == null) throw new ApiStandIn.Refusal("R0002", "no such order");
            if (payOrder == null) return order;
            // an order the cashier pays: paid ("12") once the cashier has paid it, else to pay ("11")
            Map<String, Object> withState = new LinkedHashMap<>(order != null ? (Map<String, Object>) order
                    : Map.of("aggregateOrderNo", no, "merchantNo", payOrder.get("merchantNo")));
            withState.put("payState", CommonBusinessEndpoints.paid(api, no) ? "12" : "11");
            return withState;
        });
        api.on("shop/order/queryDetail", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String no = call.required("aggregateOrderNo");
            Map<String, Object> order = paid(api, (Map<String, Object>) orders.get(no));
            Map<?, ?> payOrder = (Map<?, ?>) payOrders.get(no);
            if (order != null ? !owns(user, order) : payOrder == null || !user.get("operatorNo").equals(payOrder.get("operatorNo"))) {
                throw new ApiStandIn.Refusal("R0002", "no such order");
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            if (order != null) {
                detail.putAll(order);
                detail.put("createTime", order.get("orderTime"));
            }
            detail.put("aggregateOrderNo", no);
            detail.putAll(CommonBusinessEndpoints.payment(api, no));
            return detail;
        });
        // an order's bill: its payment once the cashier has paid it (its wallet trade, CommonBusinessEndpoints.payment) and
        // its refund in "refunds" (all that was paid)
        api.on("shop/order/getOrderCard", call -> {
            Map<String, Object> order = mine(api, call);
            String no = call.required("aggregateOrderNo");
            Map<String, Object> payment = CommonBusinessEndpoints.payment(api, no);
            List<Object> pays = new ArrayList<>();
            if (payment.get("payActualPayAmount") != null) {
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("businessLine", order.get("businessLine"));
                pay.put("payTransactionNo", payment.get("outPayOrderNo"));
                pay.put("actualPayAmount", payment.get("payActualPayAmount"));
                pay.put("createTime", String.valueOf(((Map<?, ?>) payOrders.get(no)).get("createTime")));
                pays.add(pay);
            }
            List<Object> backs = new ArrayList<>();
            Map<?, ?> refund = (Map<?, ?>) refunds.get(no);
            if (refund != null) {
                Map<String, Object> back = new LinkedHashMap<>();
                back.put("businessLine", order.get("businessLine"));
                back.put("refundTransactionNo", refund.get("refundOrderNo"));
                back.put("refundAmount", order.get("actualPayAmount"));
                back.put("createTime", refund.get("createTime"));
                backs.add(back);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("aggregateOrderNo", no);
            card.put("payList", pays);
            card.put("refundList", backs);
            return card;
        });
        api.on("livelihood/app/bill/detail", call -> {
            Map<String, Object> order = mine(api, call);
            String no = call.required("aggregateOrderNo");
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("aggregateOrderNo", no);
            bill.put("createTime", order.get("orderTime"));
            bill.put("expirationTime", order.get("expireTime"));
            bill.put("logoUrl", order.get("storeLogo"));
            bill.put("topUpNumber", order.get("topUpNumber"));
            bill.put("orderAmt", order.get("actualPayAmount"));
            bill.put("payeeAmt", order.get("actualPayAmount"));
            bill.put("orderStatus", "14".equals(order.get("aggregateOrderState")) ? "12" : "10");
            bill.put("outPayOrderNo", CommonBusinessEndpoints.payment(api, no).get("outPayOrderNo"));
            // the charge time: when its pay order's trade was paid
            Object trade = api.table("trades").get(String.valueOf(bill.get("outPayOrderNo")));
            if (trade != null && ((Map<?, ?>) trade).get("finishTime") != null) bill.put("transactionTime", String.valueOf(((Map<?, ?>) trade).get("finishTime")));
            return bill;
        });
        api.on("shop/order/queryList", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String type = call.text("orderType");
            String key = call.text("keyName");
            List<Object> mine = new ArrayList<>();
            // newest first: order numbers grow with time; the mall's orders as they stand (ShopEndpoints') among them
            TreeMap<String, Object> listed = new TreeMap<>(orders);
            listed.putAll(ShopEndpoints.commonOrders(api));
            // then the user's taxi rides (TaxiGrouponEndpoints')
            List<Object> rows = new ArrayList<>(listed.descendingMap().values());
            rows.addAll(TaxiGrouponEndpoints.orderRows(api));
            for (Object row : rows) {
                // an order lists paid once the cashier has paid it
                @SuppressWarnings("unchecked") Map<String, Object> order = paid(api, (Map<String, Object>) row);
                if (!owns(user, order)) continue;
                order = worded(order);
                if (type != null && !type.equals("10") && !type.equals(order.get("orderType"))
                        && !(type.equals("12") && Boolean.FALSE.equals(order.get("reviewed")))) continue;
                if (key != null && !key.isEmpty() && !matches(order, key)) continue;
                // the store's name in the language the app asks in (its Accept-Language), else in English
                if (order.get("storeName") instanceof Map) {
                    Map<String, Object> names = new LinkedHashMap<>((Map<String, Object>) order.get("storeName"));
                    names.put("translationI18n", names.getOrDefault(call.headers.getOrDefault("Accept-Language", "en-US"), names.get("en-US")));
                    order = new LinkedHashMap<>(order);
                    order.put("storeName", names);
                }
                if (refunds.containsKey(String.valueOf(order.get("orderNo")))) {
                    Map<String, Object> withRefund = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> e : order.entrySet()) withRefund.put((String) e.getKey(), e.getValue());
                    List<Object> operations = new ArrayList<>((List<?>) order.get("operationList"));
                    operations.add("REFUND_DETAIL");
                    withRefund.put("operationList", operations);
                    order = withRefund;
                }
                mine.add(order);
            }
            return page(mine, call);
        });
    }

    /** The words of a delivery order's state ("bizState"), as the orders list shows them. */
    static final Map<String, String> STATE_WORDS = Map.of("99", "Waiting for payment", "10", "Waiting for the store",
            "11", "Being prepared", "15", "On the way", "16", "Delivered", "20", "Done", "13", "Cancelled");

    /**
     * A delivery order [order] (as paid() leaves it) with its state's words ("businessOrderState", the delivery orders
     * list's) and its state's code ("businessOrderStateEnum", the Orders tab's); any other as it is.
     */
    private static Map<String, Object> worded(Map<String, Object> order) {
        if (!"YumNow".equals(order.get("businessLine")) || !STATE_WORDS.containsKey(String.valueOf(order.get("bizState")))) return order;
        Map<String, Object> worded = new LinkedHashMap<>(order);
        worded.put("businessOrderState", STATE_WORDS.get(order.get("bizState")));
        worded.put("businessOrderStateEnum", order.get("bizState"));
        return worded;
    }

    /** The signed-in user's order of "orders" (the request's aggregateOrderNo) as paid() leaves it; refused where it is not theirs. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> mine(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
        Map<String, Object> order = paid(api, (Map<String, Object>) api.table("orders").get(call.required("aggregateOrderNo")));
        if (order == null || !owns(user, order)) throw new ApiStandIn.Refusal("R0002", "no such order");
        return order;
    }

    /** Whether [order] of "orders" is [user]'s: its "userNo" is the user's operator number, or its "loginName" the user's. */
    private static boolean owns(Map<String, Object> user, Map<?, ?> order) {
        return user.get("operatorNo").equals(order.get("userNo")) || user.get("loginName").equals(order.get("loginName"));
    }

    /**
     * [order] of "orders" as the cashier's payment leaves it: a delivery order as DeliveryOrderEndpoints.paid() has it; one
     * waiting for its pay ("aggregateOrderState" 13, pay now) that the cashier has paid is paid ("14") and finished
     * ("businessOrderStateEnum" 20), with nothing to do.
     */
    private static Map<String, Object> paid(ApiStandIn api, Map<String, Object> order) {
        order = DeliveryOrderEndpoints.paid(api, order);
        if (order == null || !"13".equals(order.get("aggregateOrderState"))
                || !CommonBusinessEndpoints.paid(api, String.valueOf(order.get("orderNo")))) return order;
        Map<String, Object> paid = new LinkedHashMap<>(order);
        paid.put("aggregateOrderState", "14");
        paid.put("businessOrderStateEnum", "20");
        paid.put("operationList", new ArrayList<>());
        return paid;
    }

    /** Puts an order made by any group where the cashier finds it (its detail: SearchOrderBean fields, merchantNo...). */
    public static void orderDetail(ApiStandIn api, String aggregateOrderNo, Map<String, Object> detail) {
        api.table("orderDetails").put(aggregateOrderNo, detail);
    }

    /**
     * The users' coupons, for every group whose pages show them (the super-app's coupon tabs, the delivery part's coupon
     * page and count): one owner of these endpoints and of the "coupons" table (coupon number -> CouponBeanV2 fields with
     * the "userNo" (operator number) of their owner, "couponType" and "couponState", 11 unused).
     */
    @SuppressWarnings("unchecked")
    static void coupons(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> coupons = api.table("coupons");
        // the coupon tabs: all of the user's coupons in the state asked for ("9"), then one tab per coupon type
        api.on("app/coupon/couponTypeAggregation.do", call -> {
            String state = call.required("couponState");
            Map<String, Integer> byType = new TreeMap<>();
            int all = 0;
            for (Object row : coupons(coupons, AccountEndpoints.signedIn(users, sessions, call), state, "9")) {
                byType.merge(String.valueOf(((Map<?, ?>) row).get("couponType")), 1, Integer::sum);
                all++;
            }
            List<Object> tabs = new ArrayList<>();
            tabs.add(tab("9", all, state));
            for (Map.Entry<String, Integer> e : byType.entrySet()) tabs.add(tab(e.getKey(), e.getValue(), state));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("coupon", tabs);
            return out;
        });
        // the user's coupons in a state, of a type; those of the mall's business line (by its number or its name) are
        // ShopEndpoints' ("shopCoupons")
        api.on("app/coupon/queryUserCouponList.do", call -> ShopEndpoints.BUSINESS_LINE.equals(call.text("businessLine")) || "TinhNow".equals(call.text("businessLine"))
                ? ShopEndpoints.coupons(api.table("shopCoupons"), AccountEndpoints.signedIn(users, sessions, call), call) : page(coupons(coupons,
                AccountEndpoints.signedIn(users, sessions, call), call.required("couponState"), call.text("couponType")), call));
        // how many unused coupons the signed-in user has
        api.on("app/coupon/avaliable/count.do", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("num", coupons(coupons, AccountEndpoints.signedIn(users, sessions, call), "11", null).size());
            return out;
        });
        // the coupon counts of the delivery tabs: all the user's unused coupons and the delivery's (business type 13,
        // CouponBeanV2.BUSINESSTYPE_YOMNOW)
        api.on("app/coupon/queryUserCouponCount.do", call -> {
            List<Object> unused = coupons(coupons, AccountEndpoints.signedIn(users, sessions, call), "11", null);
            long delivery = unused.stream().filter(c -> {
                Object types = ((Map<?, ?>) c).get("businessTypeList");
                return types instanceof List && ((List<?>) types).stream().anyMatch(t -> String.valueOf(CouponActivityEndpoints.DELIVERY).equals(String.valueOf(t)));
            }).count();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("couponCount", String.valueOf(unused.size()));
            out.put("yumnowCouponCount", String.valueOf(delivery));
            return out;
        });
        // the coupons a payment gives: an order the user has paid in the cashier ("orderNo", CommonBusinessEndpoints'
        // pay orders) gets, once, those of its business line's activity ("payCouponActivities": key -> {businessLine,
        // activityNameEn, activityNameZh, activityNameKh, coupons: [{couponTitle, couponAmount, thresholdAmount}]}),
        // which become the user's unused coupons; none for an order not paid or a line without an activity
        Map<String, Object> given = api.table("payCouponGrants");
        api.on("app/channel/unified/receive.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String order = call.required("orderNo");
            Map<?, ?> payOrder = (Map<?, ?>) api.table("payOrders").get(order);
            if (payOrder == null || !user.get("operatorNo").equals(payOrder.get("operatorNo")) || !CommonBusinessEndpoints.paid(api, order)) return null;
            synchronized (given) {
                if (given.containsKey(order)) return given.get(order);
                for (Object a : new TreeMap<>(api.table("payCouponActivities")).values()) {
                    Map<?, ?> activity = (Map<?, ?>) a;
                    if (!String.valueOf(activity.get("businessLine")).equals(call.text("businessLineEnum"))) continue;
                    List<Object> received = new ArrayList<>();
                    for (Object c : (List<?>) activity.get("coupons")) {
                        Map<?, ?> template = (Map<?, ?>) c;
                        String no = "PC-" + order + "-" + (received.size() + 1);
                        Map<String, Object> coupon = new LinkedHashMap<>();
                        coupon.put("couponNo", no);
                        coupon.put("userNo", user.get("operatorNo"));
                        coupon.put("couponType", "15");
                        coupon.put("couponState", "11");
                        coupon.put("couponTitleEn", template.get("couponTitle"));
                        coupon.put("couponAmount", template.get("couponAmount"));
                        coupon.put("thresholdAmount", template.get("thresholdAmount"));
                        coupons.put(no, coupon);
                        Map<String, Object> shown = new LinkedHashMap<>((Map<String, Object>) template);
                        shown.put("couponNo", no);
                        received.add(shown);
                    }
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("receivedCouponList", received);
                    for (String name : new String[] {"activityNameEn", "activityNameZh", "activityNameKh"}) out.put(name, activity.get(name));
                    given.put(order, out);
                    return out;
                }
                return null;
            }
        });
        // the delivery checkout's coupon choice for an order worth "amount": the vouchers, and the freight coupons apart
        api.on("takeaway-merchant/app/super-app/get-voucher-coupon-list", call -> page(orderCoupons(api,
                AccountEndpoints.signedIn(users, sessions, call), new java.math.BigDecimal(call.required("amount")), false, call.text("storeNo")), call));
        api.on("takeaway-merchant/app/super-app/get-shipping-coupon-list", call -> page(orderCoupons(api,
                AccountEndpoints.signedIn(users, sessions, call), new java.math.BigDecimal(call.required("amount")), true, call.text("storeNo")), call));
    }

    /**
     * The user's unused coupons for an order worth [amount], in the checkout's form (couponCode: the coupon number,
     * title, couponMoney and discountAmount: its "couponAmount", thresholdMoney: its "thresholdAmount"): usable ("use"
     * 10) once the amount reaches the threshold, else not ("11", reason MK4033); the freight ones (type 34) or the others;
     * a store's coupon (its "storeNo", CouponActivityEndpoints') only at that store's checkout ([storeNo]); a pack coupon
     * that may swell with its swell's threshold ("mageDiscount", "minCouponThreshold").
     */
    public static List<Object> orderCoupons(ApiStandIn api, Map<String, Object> user, java.math.BigDecimal amount, boolean freight, String storeNo) {
        List<Object> out = new ArrayList<>();
        for (Object row : coupons(api.table("coupons"), user, "11", null)) {
            Map<?, ?> c = (Map<?, ?>) row;
            if (freight != "34".equals(c.get("couponType"))) continue;
            if (c.get("storeNo") != null && !c.get("storeNo").equals(storeNo)) continue;
            Object threshold = c.get("thresholdAmount") != null ? c.get("thresholdAmount") : Map.of("amount", "0", "currency", "USD");
            boolean usable = amount.compareTo(new java.math.BigDecimal(String.valueOf(((Map<?, ?>) threshold).get("amount")))) >= 0;
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("couponNo", c.get("couponNo"));
            coupon.put("couponCode", c.get("couponNo"));
            coupon.put("couponType", c.get("couponType"));
            coupon.put("title", c.get("couponTitleEn"));
            coupon.put("couponMoney", c.get("couponAmount"));
            coupon.put("discountAmount", c.get("couponAmount"));
            coupon.put("thresholdMoney", threshold);
            coupon.put("use", usable ? "10" : "11");
            if (!usable) coupon.put("unavaliableReson", "MK4033");
            // a pack coupon that may swell offers the swell from its threshold (CouponActivityEndpoints')
            Map<?, ?> swell = CouponActivityEndpoints.swell(api, c);
            if (swell != null) {
                coupon.put("mageDiscount", true);
                coupon.put("minCouponThreshold", String.valueOf(swell.get("threshold")));
            }
            out.add(coupon);
        }
        return out;
    }

    /** The user's coupons in a state, of a type ("9" or none: every type), by coupon number. */
    private static List<Object> coupons(Map<String, Object> coupons, Map<String, Object> user, String state, String type) {
        List<Object> out = new ArrayList<>();
        for (Object row : new TreeMap<>(coupons).values()) {
            Map<?, ?> c = (Map<?, ?>) row;
            if (!user.get("operatorNo").equals(c.get("userNo")) || !state.equals(c.get("couponState"))) continue;
            if (type != null && !type.isEmpty() && !type.equals("9") && !type.equals(c.get("couponType"))) continue;
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> tab(String type, int total, String state) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("couponType", type);
        tab.put("total", String.valueOf(total));
        tab.put("couponState", state);
        tab.put("businessLine", "");
        tab.put("sceneType", "9");
        return tab;
    }

    /** An order matches a search word by its number or a store name in any language. */
    private static boolean matches(Map<?, ?> order, String key) {
        if (String.valueOf(order.get("orderNo")).contains(key)) return true;
        Object names = order.get("storeName");
        if (names instanceof Map) {
            for (Object name : ((Map<?, ?>) names).values()) {
                if (String.valueOf(name).toLowerCase().contains(key.toLowerCase())) return true;
            }
        }
        return false;
    }

    /** One page of rows in BaseListData's form, by the request's pageNum (from 1) and pageSize. */
    static Map<String, Object> page(List<Object> rows, ApiStandIn.Call call) {
        int num = Math.max(1, parse(call.text("pageNum"), 1));
        int size = Math.max(1, parse(call.text("pageSize"), 10));
        int from = Math.min(rows.size(), (num - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("size", to - from);
        page.put("total", rows.size());
        page.put("pages", (rows.size() + size - 1) / size);
        page.put("hasNextPage", to < rows.size());
        page.put("list", new ArrayList<>(rows.subList(from, to)));
        return page;
    }

    private static int parse(String text, int otherwise) {
        try {
            return text == null ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
