/*
 * Part of the backend stand-in (see ApiStandIn): the common business part's endpoints.
 * CMS: pages in "cmsPages" (page label -> CMSBean fields), cards in "cmsCards" (card no -> CMSCardBean fields plus the
 * "pageLabel" of the page it sits on); a page answers with its cards, in their order in the table.
 * The signed-in user is AccountEndpoints' (register it too): records carry the "operatorNo" of the user they belong to.
 * Balance wallet: see wallet() below; its payment password ("paymentPwd") is set with an SMS code ("smsCodes"), a
 * withdrawal needs it; a top-up ("awlRecharges") is a pay order of AWL_MERCHANT paid in the cashier as a WalletEndpoints
 * trade, and is credited to the balance once that trade is paid.
 * The account's bills are the cashier's paid pay orders and the refunds of them (see bills(), refund()); the delivery
 * home's guides are in "faqs"; the homes' function entries (the super-app's, the mall's shortcuts, the groupon's
 * channels) in "funcGuides".
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CommonBusinessEndpoints {

    private CommonBusinessEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> pages = api.table("cmsPages");
        Map<String, Object> cards = api.table("cmsCards");
        api.on("app/config/cms/getPageHome", call -> {
            String label = call.required("pageLable");
            Object page = pages.get(label);
            if (page == null) throw new ApiStandIn.Refusal("CMS0404", "no page " + label);
            Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) page);
            List<Object> onPage = new ArrayList<>();
            for (Object card : new TreeMap<>(cards).values()) {
                if (label.equals(((Map<?, ?>) card).get("pageLabel"))) onPage.add(card);
            }
            answer.put("cards", onPage);
            return answer;
        });
        // the guide of the delivery home ("faqs": code -> {code, key, title, content, votes}): the one of a page's key,
        // its text, and the user's vote on whether it helped
        Map<String, Object> faqs = api.table("faqs");
        api.on("takeaway-merchant/app/super-app/get-faq-link", call -> {
            String key = call.required("key");
            for (Object f : new TreeMap<>(faqs).values()) {
                if (key.equals(((Map<?, ?>) f).get("key"))) return Map.of("code", ((Map<?, ?>) f).get("code"), "key", key);
            }
            return null;
        });
        api.on("takeaway-merchant/app/super-app/get-faq-content", call -> {
            Map<?, ?> faq = (Map<?, ?>) faqs.get(call.required("code"));
            if (faq == null) throw new ApiStandIn.Refusal("F2001", "no such guide");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String field : new String[] {"code", "key", "title", "content"}) out.put(field, faq.get(field));
            return out;
        });
        api.on("takeaway-merchant/app/super-app/feedback-faq", call -> {
            Map<String, Object> faq = WalletEndpoints.row(faqs, call.required("code"));
            if (faq == null) throw new ApiStandIn.Refusal("F2001", "no such guide");
            synchronized (faq) {
                List<Object> votes = new ArrayList<>((List<?>) faq.getOrDefault("votes", List.of()));
                votes.add(Boolean.parseBoolean(call.required("isSupport")));
                faq.put("votes", votes);
            }
            return null;
        });
        // the function entries of a client's home ("funcGuides": key -> {clientType: SuperApp, TinhNow (the mall) or GroupBuy,
        // location: the route an entry opens, appFuncName: {en-US, km-KH, zh-CN}, icon}): the client's, in key order
        Map<String, Object> funcGuides = api.table("funcGuides");
        api.on("app/config/funcGuide/query.do", call -> {
            String client = call.required("clientType");
            List<Object> list = new ArrayList<>();
            for (Object f : new TreeMap<>(funcGuides).values()) if (client.equals(((Map<?, ?>) f).get("clientType"))) list.add(f);
            return Map.of("list", list, "total", list.size());
        });
        wallet(api);
        messages(api);
        cashier(api);
        bills(api);
        // Feedback: "suggestions" (id -> FeedbackDetailBean fields with the "operatorNo" who sent it). The user marks
        // the reply as solving it ("11") or not ("10") once.
        Map<String, Object> suggestions = api.table("suggestions");
        api.on("app/config/suggestion/detail", call -> mine(suggestions, call.required("suggestionInfoId"), user(call, api)));
        api.on("app/config/suggestion/clientUpdateStatus", call -> {
            Map<String, Object> s = mine(suggestions, call.required("suggestionInfoId"), user(call, api));
            String status = call.required("solutionStatus");
            if (!status.equals("10") && !status.equals("11")) throw new ApiStandIn.Refusal("G0001", "bad status " + status);
            if (s.get("solutionStatus") != null) throw new ApiStandIn.Refusal("F1002", "already answered");
            s.put("solutionStatus", status);
            return "";
        });
        return api;
    }

    /*
     * Cashier: orders to pay in "payOrders" (aggregate order no -> {operatorNo, merchantNo, amount: {amount, currency}}),
     * each merchant's pay tools in "payTools" (key -> {merchantNo, vipayCode, payToolName}). The pay order made for an
     * order is a wallet trade of WalletEndpoints (register it too): "trades" (pay order no -> payer, the merchant as
     * payee, amount in cents), which the wallet's confirmation page shows and its pay password pays; the merchant's
     * wallet is the "wallets" row of its merchant no. An order is paid ("12") once its trade is.
     */
    private static void cashier(ApiStandIn api) {
        Map<String, Object> orders = api.table("payOrders");
        Map<String, Object> tools = api.table("payTools");
        Map<String, Object> trades = api.table("trades");
        api.on("shop/app/payTool/list", call -> {
            String merchant = call.required("merchantNo");
            List<Object> list = new ArrayList<>();
            for (Object t : new TreeMap<>(tools).values()) {
                if (merchant.equals(((Map<?, ?>) t).get("merchantNo"))) list.add(t);
            }
            return list;
        });
        // the pay ways' coupons: "payPromotions" (key -> {merchantNo, vipayCode, rule: [{trialId, ruleNo, title,
        // thresholdAmt: {amount, currency}, discountAmt: {amount, currency}}]}); each rule is met ("10") when the amount
        // to pay reaches its threshold, else not ("11")
        Map<String, Object> promotions = api.table("payPromotions");
        api.on("app/marketing/findPaymentChannelAvailableActivity.do", call -> {
            String merchant = call.text("merchantNo");
            java.math.BigDecimal payable = new java.math.BigDecimal(String.valueOf(
                    com.google.gson.JsonParser.parseString(call.required("payableAmount")).getAsJsonObject().get("amount").getAsString()));
            List<Object> list = new ArrayList<>();
            for (Object p : new TreeMap<>(promotions).values()) {
                Map<?, ?> promotion = (Map<?, ?>) p;
                if (merchant != null && !merchant.equals(promotion.get("merchantNo"))) continue;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("vipayCode", promotion.get("vipayCode"));
                List<Object> rules = new ArrayList<>();
                for (Object r : (List<?>) promotion.get("rule")) {
                    Map<String, Object> rule = new LinkedHashMap<>((Map<String, Object>) r);
                    rule.put("fulfill", payable.compareTo(threshold(rule)) >= 0 ? "10" : "11");
                    rules.add(rule);
                }
                out.put("rule", rules);
                list.add(out);
            }
            return list;
        });
        api.on("shop/pay/createPayOrder", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<String, Object> order = mine(orders, call.required("aggregateOrderNo"), String.valueOf(user.get("operatorNo")));
            if ("12".equals(payState(order, trades))) throw new ApiStandIn.Refusal("P1002", "the order is paid");
            Map<?, ?> amount = (Map<?, ?>) order.get("amount");
            java.math.BigDecimal due = new java.math.BigDecimal(String.valueOf(amount.get("amount")));
            // a coupon (the trial id of a rule of the chosen pay way) takes its discount off, once the amount reaches its threshold
            String trial = call.text("trialId");
            if (trial != null && !trial.isEmpty()) {
                Map<?, ?> rule = null;
                for (Object p : promotions.values()) {
                    Map<?, ?> promotion = (Map<?, ?>) p;
                    if (!String.valueOf(order.get("merchantNo")).equals(promotion.get("merchantNo"))
                            || !String.valueOf(promotion.get("vipayCode")).equals(call.text("payWay"))) continue;
                    for (Object r : (List<?>) promotion.get("rule")) if (trial.equals(((Map<?, ?>) r).get("trialId"))) rule = (Map<?, ?>) r;
                }
                if (rule == null || due.compareTo(threshold(rule)) < 0) throw new ApiStandIn.Refusal("P1004", "the coupon can't be used");
                due = due.subtract(new java.math.BigDecimal(String.valueOf(((Map<?, ?>) rule.get("discountAmt")).get("amount")))).max(java.math.BigDecimal.ZERO);
            }
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("orderNo", call.text("aggregateOrderNo"));
            created.put("outPayOrderNo", trade(api, call.required("aggregateOrderNo"), user.get("loginName"), due));
            return created;
        });
        // the wallet pay way of a pay order: its voucher, which the pay password then pays (trade/v3/payment/submit); a bank's
        // way (a pay tool of the order's merchant with the bank's pay page, "payUrl"): the page it is paid on, unpaid until the
        // bank settles it (bankPays)
        api.on("shop/super-payment/payment/quick-create", call -> {
            Object payer = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<String, Object> trade = WalletEndpoints.row(trades, call.required("tradeNo"));
            if (trade == null || !payer.equals(trade.get("payer"))) throw new ApiStandIn.Refusal("P1001", "no such order");
            if (!"10".equals(trade.get("status"))) throw new ApiStandIn.Refusal("P1002", "the order is paid");
            String way = call.required("payWay");
            trade.put("payWay", way); // the way the cashier took
            Map<?, ?> bank = null;
            for (Object t : tools.values()) {
                if (String.valueOf(trade.get("payee")).equals(((Map<?, ?>) t).get("merchantNo")) && way.equals(((Map<?, ?>) t).get("vipayCode")) && ((Map<?, ?>) t).get("payUrl") != null) bank = (Map<?, ?>) t;
            }
            if (bank != null) {
                trade.put("bank", bank.get("payToolName"));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("payOrderNo", trade.get("tradeNo"));
                page.put("payUrl", bank.get("payUrl") + "?payOrderNo=" + trade.get("tradeNo"));
                return page;
            }
            if (!"10".equals(way)) throw new ApiStandIn.Refusal("P1003", "pay way not open");
            trade.put("voucherNo", "V" + trade.get("tradeNo"));
            Map<String, Object> voucher = new LinkedHashMap<>();
            voucher.put("voucherNo", trade.get("voucherNo"));
            voucher.put("outBizNo", "");
            return voucher;
        });
        api.on("shop/order/getPayStatus", call -> {
            String aggregate = call.text("aggregateOrderNo");
            String pay = call.text("payOrderNo");
            for (Map.Entry<String, Object> e : orders.entrySet()) {
                Map<?, ?> o = (Map<?, ?>) e.getValue();
                if (e.getKey().equals(aggregate) || (pay != null && pay.equals(o.get("outPayOrderNo")))) {
                    Map<String, Object> status = new LinkedHashMap<>();
                    status.put("aggregateOrderNo", e.getKey());
                    status.put("payState", payState(o, trades));
                    status.put("payOrderNo", o.get("outPayOrderNo"));
                    // what the paid trade took (less a pay way's coupon), else the order's amount
                    Map<?, ?> trade = (Map<?, ?>) trades.get(String.valueOf(o.get("outPayOrderNo")));
                    status.put("actualPayAmount", "12".equals(status.get("payState")) && trade.get("amt") != null ? paidAmount(api, o) : o.get("amount"));
                    status.put("merchantNo", o.get("merchantNo"));
                    return status;
                }
            }
            throw new ApiStandIn.Refusal("P1001", "no such order");
        });
    }

    /*
     * The account's bills: its pay orders ("payOrders") the cashier has paid, with their "createTime" (ms), and the
     * refunds of them (see refund()), newest first (a "businessLine" and "merchantName" they carry are shown); one a page
     * asks for by its pay order number, a refund's by its refund order number; the money paid and refunded in a time span.
     */
    private static void bills(ApiStandIn api) {
        Map<String, Object> orders = api.table("payOrders");
        Map<String, Object> refunds = api.table("payRefunds");
        api.on("shop/app/operator/listBillingRecord", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<?, ?>> e : paidOrders(api, call)) rows.add(bill(api, e.getKey(), e.getValue()));
            for (Map.Entry<String, Map<?, ?>> e : refunds(api, call)) {
                Map<?, ?> refund = e.getValue();
                Map<String, Object> bill = bill(api, String.valueOf(refund.get("aggregateOrderNo")), (Map<?, ?>) orders.get(String.valueOf(refund.get("aggregateOrderNo"))));
                bill.put("createTime", String.valueOf(refund.get("createTime")));
                bill.put("amount", refund.get("amount"));
                bill.put("billingType", Map.of("code", "2", "message", "refund"));
                bill.put("billingAction", Map.of("code", "2", "message", "after-sale refund"));
                bill.put("refundTransactionNo", e.getKey());
                rows.add(bill);
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(b.get("createTime"))), Long.parseLong(String.valueOf(a.get("createTime")))));
            return SuperAppEndpoints.page(new ArrayList<>(rows), call);
        });
        api.on("shop/app/operator/getBillStatistics", call -> {
            java.math.BigDecimal out = java.math.BigDecimal.ZERO, in = java.math.BigDecimal.ZERO;
            for (Map.Entry<String, Map<?, ?>> e : paidOrders(api, call)) out = out.add(new java.math.BigDecimal(String.valueOf(paidAmount(api, e.getValue()).get("amount"))));
            for (Map.Entry<String, Map<?, ?>> e : refunds(api, call)) in = in.add(new java.math.BigDecimal(String.valueOf(((Map<?, ?>) e.getValue().get("amount")).get("amount"))));
            Map<String, Object> sums = new LinkedHashMap<>();
            sums.put("createStartTime", call.text("createStartTime"));
            sums.put("createEndTime", call.text("createEndTime"));
            sums.put("cashOutAmt", awlAmount(out, "USD"));
            sums.put("cashInAmt", awlAmount(in, "USD"));
            return sums;
        });
        // a refund's bill ("refundOrderNo", or its "refundTransactionNo", the same number): what came back, to which way, when
        api.on("shop/app/user/refundDetail", call -> {
            String refundNo = call.text("refundOrderNo") != null ? call.text("refundOrderNo") : call.required("refundTransactionNo");
            for (Map.Entry<String, Map<?, ?>> e : refunds(api, call)) {
                if (!e.getKey().equals(refundNo)) continue;
                Map<?, ?> refund = e.getValue();
                Map<?, ?> order = (Map<?, ?>) orders.get(String.valueOf(refund.get("aggregateOrderNo")));
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("merchantName", order.get("merchantName"));
                detail.put("refundAmount", refund.get("amount"));
                detail.put("refundOrderState", "11");
                detail.put("refundWay", Map.of("code", "1", "message", "online"));
                detail.put("payChannel", "Wallet");
                detail.put("finishTime", String.valueOf(refund.get("createTime")));
                detail.put("refundOrderNo", refundNo);
                detail.put("refundSource", "10");
                detail.put("payOrderNo", order.get("outPayOrderNo"));
                return detail;
            }
            throw new ApiStandIn.Refusal("P1001", "no such bill");
        });
        api.on("shop/app/user/payDetail", call -> {
            String payOrderNo = call.required("payOrderNo");
            for (Map.Entry<String, Map<?, ?>> e : paidOrders(api, call)) {
                Map<?, ?> order = e.getValue();
                if (!payOrderNo.equals(order.get("outPayOrderNo"))) continue;
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("businessOrderId", e.getKey());
                detail.put("payOrderNo", payOrderNo);
                detail.put("merchantNo", order.get("merchantNo"));
                detail.put("merchantName", order.get("merchantName"));
                detail.put("actualPayAmount", paidAmount(api, order));
                detail.put("currency", ((Map<?, ?>) order.get("amount")).get("currency"));
                detail.put("payState", "12");
                detail.put("payWay", 10);
                detail.put("incomeFlag", "-");
                detail.put("createTime", String.valueOf(order.get("createTime")));
                List<Object> refunded = new ArrayList<>();
                for (Map.Entry<String, Object> r : new TreeMap<>(refunds).entrySet()) {
                    if (e.getKey().equals(((Map<?, ?>) r.getValue()).get("aggregateOrderNo"))) refunded.add(Map.of("refundOrderNo", r.getKey(), "refundAmount", ((Map<?, ?>) r.getValue()).get("amount")));
                }
                detail.put("refundRecordList", refunded);
                return detail;
            }
            throw new ApiStandIn.Refusal("P1001", "no such bill");
        });
    }

    /**
     * Gives back [cents] of the paid pay order of [aggregateOrderNo] (a refund its business agreed to): from the merchant's
     * wallet to the payer's, as its wallet trade went, by a paid wallet trade of its own (a refund, "15", of the refund order
     * no); kept in "payRefunds" (refund order no -> aggregateOrderNo, amount, createTime), a bill of the payer's. Returns the
     * refund order no.
     */
    public static String refund(ApiStandIn api, String aggregateOrderNo, long cents) {
        Map<?, ?> order = (Map<?, ?>) api.table("payOrders").get(aggregateOrderNo);
        Map<?, ?> trade = (Map<?, ?>) api.table("trades").get(String.valueOf(order.get("outPayOrderNo")));
        String cy = String.valueOf(trade.get("cy"));
        for (Object[] move : new Object[][]{{trade.get("payee"), -cents}, {trade.get("payer"), cents}}) {
            Map<String, Object> wallet = WalletEndpoints.row(api.table("wallets"), String.valueOf(move[0]));
            if (wallet != null) wallet.put(cy, ((Number) wallet.getOrDefault(cy, 0L)).longValue() + (Long) move[1]);
        }
        Map<String, Object> refunds = api.table("payRefunds");
        String refundNo = "RF-" + aggregateOrderNo + "-" + (refunds.keySet().stream().filter(k -> k.startsWith("RF-" + aggregateOrderNo + "-")).count() + 1);
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("aggregateOrderNo", aggregateOrderNo);
        refund.put("amount", WalletEndpoints.amount(cents, cy));
        refund.put("createTime", System.currentTimeMillis());
        refunds.put(refundNo, refund);
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("tradeNo", refundNo);
        back.put("payer", trade.get("payee"));
        back.put("payee", trade.get("payer"));
        back.put("amt", cents);
        back.put("cy", cy);
        back.put("merchantName", trade.get("merchantName"));
        back.put("status", "12");
        back.put("tradeType", "15");
        back.put("createTime", refund.get("createTime"));
        api.table("trades").put(refundNo, back);
        return refundNo;
    }

    /** The refunds of the signed-in user's pay orders made in the request's span ("createStartTime" to "createEndTime", ms, if given). */
    private static List<Map.Entry<String, Map<?, ?>>> refunds(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String operator = user(call, api);
        String from = call.text("createStartTime");
        String to = call.text("createEndTime");
        List<Map.Entry<String, Map<?, ?>>> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(api.table("payRefunds")).entrySet()) {
            Map<?, ?> refund = (Map<?, ?>) e.getValue();
            Map<?, ?> order = (Map<?, ?>) api.table("payOrders").get(String.valueOf(refund.get("aggregateOrderNo")));
            long time = ((Number) refund.get("createTime")).longValue();
            if (order == null || !operator.equals(order.get("operatorNo"))) continue;
            if ((from != null && !from.isEmpty() && time < Long.parseLong(from)) || (to != null && !to.isEmpty() && time > Long.parseLong(to))) continue;
            out.add(Map.entry(e.getKey(), refund));
        }
        return out;
    }

    /** The signed-in user's paid pay orders made in the request's span ("createStartTime" to "createEndTime", ms, if given), newest first. */
    private static List<Map.Entry<String, Map<?, ?>>> paidOrders(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String operator = user(call, api);
        String from = call.text("createStartTime");
        String to = call.text("createEndTime");
        List<Map.Entry<String, Map<?, ?>>> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : api.table("payOrders").entrySet()) {
            Map<?, ?> order = (Map<?, ?>) e.getValue();
            if (!operator.equals(order.get("operatorNo")) || !paid(api, e.getKey()) || !(order.get("createTime") instanceof Number)) continue;
            long time = ((Number) order.get("createTime")).longValue();
            if ((from != null && !from.isEmpty() && time < Long.parseLong(from)) || (to != null && !to.isEmpty() && time > Long.parseLong(to))) continue;
            out.add(Map.entry(e.getKey(), order));
        }
        out.sort((a, b) -> Long.compare(((Number) b.getValue().get("createTime")).longValue(), ((Number) a.getValue().get("createTime")).longValue()));
        return out;
    }

    /** What the wallet trade of a paid pay order took (a coupon's discount off), as a price. */
    private static Map<String, Object> paidAmount(ApiStandIn api, Map<?, ?> order) {
        Map<?, ?> trade = (Map<?, ?>) api.table("trades").get(String.valueOf(order.get("outPayOrderNo")));
        return WalletEndpoints.amount(((Number) trade.get("amt")).longValue(), String.valueOf(trade.get("cy")));
    }

    private static Map<String, Object> bill(ApiStandIn api, String aggregateOrderNo, Map<?, ?> order) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("businessLine", order.get("businessLine"));
        bill.put("merchantName", order.get("merchantName"));
        bill.put("createTime", String.valueOf(order.get("createTime")));
        bill.put("amount", paidAmount(api, order));
        bill.put("billingType", Map.of("code", "1", "message", "pay"));
        bill.put("billingAction", Map.of("code", "1", "message", "consume"));
        bill.put("payTransactionNo", order.get("outPayOrderNo"));
        return bill;
    }

    /**
     * An order that a business group makes and the app hands to the cashier (CashBusinessBean's aggregateOrderNo): the
     * cashier's "payOrders" row of the signed-in user's operator no, the merchant paid and the amount ("12.50", "USD").
     */
    public static void payOrder(ApiStandIn api, String aggregateOrderNo, Object operatorNo, Object merchantNo, Object amount, Object currency) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("operatorNo", String.valueOf(operatorNo));
        order.put("merchantNo", merchantNo);
        order.put("amount", Map.of("amount", String.valueOf(amount), "currency", currency));
        order.put("createTime", System.currentTimeMillis());
        api.table("payOrders").put(aggregateOrderNo, order);
    }

    /** payOrder() to a payee named [merchantName]: the name its payment and refund bear in the wallet's bills. */
    @SuppressWarnings("unchecked")
    public static void payOrder(ApiStandIn api, String aggregateOrderNo, Object operatorNo, Object merchantNo, Object merchantName, Object amount, Object currency) {
        payOrder(api, aggregateOrderNo, operatorNo, merchantNo, amount, currency);
        ((Map<String, Object>) api.table("payOrders").get(aggregateOrderNo)).put("merchantName", merchantName);
    }

    /**
     * The pay order made for [aggregateOrderNo] (a "payOrders" row): the wallet trade ("OUT-" and the order's number) by
     * which [payer] (a login name) pays [due] of the order's currency to its merchant: a payment ("10") to the pay order's
     * "merchantName", where the business that made it gave one; returns its number.
     */
    @SuppressWarnings("unchecked")
    public static String trade(ApiStandIn api, String aggregateOrderNo, Object payer, java.math.BigDecimal due) {
        Map<String, Object> order = (Map<String, Object>) api.table("payOrders").get(aggregateOrderNo);
        String payOrderNo = "OUT-" + aggregateOrderNo;
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("tradeNo", payOrderNo);
        trade.put("payer", payer);
        trade.put("payee", order.get("merchantNo"));
        trade.put("amt", due.movePointRight(2).longValueExact());
        trade.put("cy", ((Map<?, ?>) order.get("amount")).get("currency"));
        trade.put("merchantName", order.get("merchantName"));
        trade.put("status", "10");
        trade.put("tradeType", "10");
        trade.put("createTime", System.currentTimeMillis());
        api.table("trades").put(payOrderNo, trade);
        order.put("outPayOrderNo", payOrderNo);
        return payOrderNo;
    }

    /**
     * The bank a pay order was sent to (quick-create's bank way) pays it, as the test's call standing in for the bank: its
     * trade is paid by the bank (its payer), not from a wallet; a wallet top-up it pays is credited (SuperAppEndpoints.credit).
     */
    public static void bankPays(ApiStandIn api, String payOrderNo) {
        Map<String, Object> trade = WalletEndpoints.row(api.table("trades"), payOrderNo);
        if (trade == null || trade.get("bank") == null || !"10".equals(trade.get("status"))) throw new IllegalStateException("no pay order sent to a bank");
        trade.put("payer", trade.get("bank"));
        trade.put("status", "12");
        SuperAppEndpoints.credit(api);
    }

    /** Whether the cashier has paid the order (its pay order's wallet trade paid): the state each group's order follows. */
    public static boolean paid(ApiStandIn api, String aggregateOrderNo) {
        Map<?, ?> order = (Map<?, ?>) api.table("payOrders").get(aggregateOrderNo);
        return order != null && "12".equals(payState(order, api.table("trades")));
    }

    /**
     * What the cashier knows of an order's payment (SdkOrderBeanV2 fields): its merchant and pay order; once paid, the
     * amount actually paid (its wallet trade's, "payActualPayAmount") and the pay discount (the order's amount less that).
     */
    public static Map<String, Object> payment(ApiStandIn api, String aggregateOrderNo) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<?, ?> order = (Map<?, ?>) api.table("payOrders").get(aggregateOrderNo);
        if (order == null) return out;
        out.put("merchantNo", order.get("merchantNo"));
        out.put("outPayOrderNo", order.get("outPayOrderNo"));
        if (!paid(api, aggregateOrderNo)) return out;
        Map<?, ?> amount = (Map<?, ?>) order.get("amount");
        java.math.BigDecimal paid = java.math.BigDecimal.valueOf(((Number) ((Map<?, ?>) api.table("trades")
                .get(String.valueOf(order.get("outPayOrderNo")))).get("amt")).longValue(), 2);
        java.math.BigDecimal discount = new java.math.BigDecimal(String.valueOf(amount.get("amount"))).subtract(paid);
        out.put("payActualPayAmount", awlAmount(paid, amount.get("currency")));
        out.put("payDiscountAmount", awlAmount(discount, amount.get("currency")));
        return out;
    }

    private static java.math.BigDecimal threshold(Map<?, ?> rule) {
        return new java.math.BigDecimal(String.valueOf(((Map<?, ?>) rule.get("thresholdAmt")).get("amount")));
    }

    /**
     * "12" once the order's pay order (a wallet trade) is paid; else the state of a payment the pay channel refused
     * (the order's "refused": "13" failed, "14" timed out...), else "11".
     */
    private static String payState(Map<?, ?> order, Map<String, Object> trades) {
        Object trade = order.get("outPayOrderNo") == null ? null : trades.get(String.valueOf(order.get("outPayOrderNo")));
        if (trade != null && "12".equals(((Map<?, ?>) trade).get("status"))) return "12";
        return order.get("refused") != null ? String.valueOf(order.get("refused")) : "11";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mine(Map<String, Object> table, String key, String operator) throws ApiStandIn.Refusal {
        Object row = table.get(key);
        if (row == null || !operator.equals(((Map<?, ?>) row).get("operatorNo"))) throw new ApiStandIn.Refusal("F1001", "not found");
        return (Map<String, Object>) row;
    }

    /*
     * Message centre: "messages" (send serial number -> MessageBean fields with the "operatorNo" it was sent to and
     * its "businessMessageType": "10" promotions, "11" personal notices). A list is the user's messages of a type
     * (and business line, when one is asked for), newest first.
     */
    private static void messages(ApiStandIn api) {
        Map<String, Object> messages = api.table("messages");
        api.on("notification/app/stationLetter/list.do", call -> {
            String operator = user(call, api);
            String type = call.text("businessMessageType");
            String line = call.text("businessLine");
            List<Object> list = new ArrayList<>();
            for (Object m : messages.values()) {
                Map<?, ?> row = (Map<?, ?>) m;
                if (operator.equals(row.get("operatorNo")) && (type == null || type.equals(row.get("businessMessageType")))
                        && (line == null || line.isEmpty() || line.equals(row.get("businessLine"))))
                    list.add(m);
            }
            list.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(((Map<?, ?>) b).get("sendTime"))),
                    Long.parseLong(String.valueOf(((Map<?, ?>) a).get("sendTime")))));
            int size = Integer.parseInt(call.required("pageSize"));
            int num = Integer.parseInt(call.required("pageNum"));
            List<Object> page = list.subList(Math.min(list.size(), (num - 1) * size), Math.min(list.size(), num * size));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", new ArrayList<>(page));
            answer.put("total", list.size());
            answer.put("pageNum", num);
            answer.put("pageSize", size);
            answer.put("hasNextPage", num * size < list.size());
            return answer;
        });
        // one of the user's messages, opened: it is read from then on
        api.on("notification/app/stationLetter/detail.do", call -> {
            Map<String, Object> message = WalletEndpoints.row(messages, call.required("sendSerialNumber"));
            if (message == null || !user(call, api).equals(message.get("operatorNo"))) throw new ApiStandIn.Refusal("N1001", "no such message");
            message.put("readStatus", "11");
            return message;
        });
        // "All read": the user's messages of the business line and type asked for (all, where none is), or the one of
        // a serial number, are read from then on (the lists and counts say so)
        api.on("notification/app/stationLetter/updateReadStatus.do", call -> {
            String operator = user(call, api);
            for (Map.Entry<String, Object> e : messages.entrySet()) {
                Map<String, Object> row = (Map<String, Object>) e.getValue();
                if (operator.equals(row.get("operatorNo")) && asked(call, "sendSerialNumber", e.getKey())
                        && asked(call, "businessLine", row.get("businessLine")) && asked(call, "businessMessageType", row.get("businessMessageType")))
                    row.put("readStatus", "11");
            }
            return null;
        });
        // the badges (the Me tab's, the groupon messages'): the user's unread messages of the business line asked for, of every line where none is
        api.on("notification/app/stationLetter/count.do", call -> {
            String operator = user(call, api);
            int unread = 0;
            for (Object m : messages.values()) {
                Map<?, ?> row = (Map<?, ?>) m;
                if (operator.equals(row.get("operatorNo")) && asked(call, "businessLine", row.get("businessLine")) && "10".equals(row.get("readStatus"))) unread++;
            }
            return java.util.Collections.singletonMap("unRendNumber", String.valueOf(unread));
        });
        api.on("notification/app/stationLetter/listGroupByBusinessMessageType.do", call -> {
            String operator = user(call, api);
            String line = call.text("businessLine");
            Map<String, List<Object>> byType = new TreeMap<>();
            Map<String, Integer> unread = new TreeMap<>();
            for (Object m : messages.values()) {
                Map<?, ?> row = (Map<?, ?>) m;
                if (!operator.equals(row.get("operatorNo")) || (line != null && !line.isEmpty() && !line.equals(row.get("businessLine"))))
                    continue;
                String type = String.valueOf(row.get("businessMessageType"));
                byType.computeIfAbsent(type, t -> new ArrayList<>()).add(m);
                unread.merge(type, "10".equals(row.get("readStatus")) ? 1 : 0, Integer::sum);
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byType.entrySet()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("businessMessageType", e.getKey());
                group.put("unReadNumber", String.valueOf(unread.get(e.getKey())));
                group.put("messageRespList", e.getValue());
                groups.add(group);
            }
            return groups;
        });
    }

    /** Whether [value] is the one the request's field [name] asks for; any, where it asks for none. */
    private static boolean asked(ApiStandIn.Call call, String name, Object value) {
        String wanted = call.text(name);
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** The merchant whose pay orders top the balance wallet up. */
    public static final String AWL_MERCHANT = "M-AWL";

    /** Its name, the payee of a top-up's payment in the wallet's records. */
    static final String AWL_MERCHANT_NAME = "Balance wallet";

    /** Credits each paid top-up (its wallet trade paid, "12") once to its wallet, as a top-up bill ("10"). */
    @SuppressWarnings("unchecked")
    private static void credit(Map<String, Object> recharges, Map<String, Object> payTrades, Map<String, Object> wallets,
            Map<String, Object> bills) {
        for (Map.Entry<String, Object> e : recharges.entrySet()) {
            Map<String, Object> recharge = (Map<String, Object>) e.getValue();
            Map<?, ?> trade = (Map<?, ?>) payTrades.get(String.valueOf(recharge.get("tradeNo")));
            Map<String, Object> wallet = (Map<String, Object>) wallets.get(String.valueOf(recharge.get("operatorNo")));
            if (recharge.get("credited") != null || trade == null || !"12".equals(trade.get("status")) || wallet == null) continue;
            Map<?, ?> balance = (Map<?, ?>) wallet.get("balance");
            java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(recharge.get("amount")));
            wallet.put("balance", awlAmount(new java.math.BigDecimal(String.valueOf(balance.get("amount"))).add(amount), balance.get("currency")));
            recharge.put("credited", true);
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("userWalletTrxNo", e.getKey());
            bill.put("userWalletNo", wallet.get("userWalletNo"));
            bill.put("trxType", "10");
            bill.put("trxTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            bill.put("amount", awlAmount(amount, balance.get("currency")));
            bill.put("fundDirection", "10");
            bills.put(e.getKey(), bill);
        }
    }

    private static Map<String, Object> awlAmount(java.math.BigDecimal amount, Object currency) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("amount", amount.toPlainString());
        out.put("currency", currency);
        return out;
    }

    /** The signed-in user of a call: the operator number of AccountEndpoints' user of its access token. */
    static String user(ApiStandIn.Call call, ApiStandIn api) throws ApiStandIn.Refusal {
        return String.valueOf(AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo"));
    }

    /*
     * Balance wallet: "awlWallets" (operator no -> {userWalletNo, balance: {amount, currency}, setPaymentPwd}),
     * its trades in "awlTrades" (trade no -> AwlWalletTradeDetailBean fields with the "userWalletNo" they belong to).
     */
    private static void wallet(ApiStandIn api) {
        Map<String, Object> wallets = api.table("awlWallets");
        Map<String, Object> trades = api.table("awlTrades");
        // the SMS code of a step (biz) sent to a mobile: kept in "smsCodes" (mobile -> code), where a test reads it as
        // the user reads the SMS
        Map<String, Object> codes = api.table("smsCodes");
        java.util.Random random = new java.util.Random();
        api.on("operator/sms/send.do", call -> {
            // an address contact's code is typed in the sign-in code page's four boxes, a new mobile's (the phone set, whose
            // step from the checkout names no biz) in the phone check's four
            String biz = call.text("biz");
            boolean fourDigits = biz == null || biz.isEmpty() || "ADDRESS_MOBILE_SMS".equals(biz) || "UPDATE_USER_MOBILE".equals(biz);
            codes.put(call.required("mobile"), fourDigits ? String.format("%04d", random.nextInt(10_000)) : String.format("%06d", random.nextInt(1_000_000)));
            return "";
        });
        // the password key: a fresh RSA pair per request, kept in "payKeys" (index -> private key); the app encrypts
        // with the public half and sends the index (WalletEndpoints.payPassword reads it)
        Map<String, Object> payKeys = api.table("payKeys");
        api.on("operator/encrypt/transferKeys.do", call -> {
            java.security.KeyPair pair;
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                pair = generator.generateKeyPair();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            String index = "T" + (payKeys.size() + 1);
            payKeys.put(index, pair.getPrivate());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("index", index);
            out.put("publicKey", java.util.Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return out;
        });
        // the wallet's payment password, set with the SMS code sent to the user's own mobile ("paymentPwd")
        api.on("operator/password/setPaymentPwd.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<String, Object> wallet = WalletEndpoints.row(wallets, String.valueOf(user.get("operatorNo")));
            if (wallet == null) throw new ApiStandIn.Refusal("W1001", "no wallet");
            String phone = call.required("phone");
            if (!phone.equals(user.get("mobile")) || !call.required("code").equals(codes.get(phone)))
                throw new ApiStandIn.Refusal("U4010", "wrong verification code");
            String password = WalletEndpoints.payPassword(payKeys, call, "password");
            if (!password.matches("\\d{6}")) throw new ApiStandIn.Refusal("V1016", "the password is six digits");
            codes.remove(phone);
            wallet.put("paymentPwd", password);
            wallet.put("setPaymentPwd", "10");
            return null;
        });
        // a withdrawal to a bank card, with the payment password: the balance goes down at once and the withdrawal
        // is a bill ("13", pending "10") of the wallet
        api.on("operator/app/userWallet/withdrawal.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<String, Object> wallet = WalletEndpoints.row(wallets, String.valueOf(user.get("operatorNo")));
            if (wallet == null) throw new ApiStandIn.Refusal("W1001", "no wallet");
            if (!WalletEndpoints.payPassword(payKeys, call, "password").equals(wallet.get("paymentPwd")))
                throw new ApiStandIn.Refusal("U4004", "wrong payment password");
            java.math.BigDecimal amount = new java.math.BigDecimal(call.required("withdrawalAmount"));
            Map<?, ?> balance = (Map<?, ?>) wallet.get("balance");
            java.math.BigDecimal have = new java.math.BigDecimal(String.valueOf(balance.get("amount")));
            if (amount.signum() <= 0) throw new ApiStandIn.Refusal("G0001", "bad amount");
            if (amount.compareTo(have) > 0) throw new ApiStandIn.Refusal("W1504", "insufficient balance");
            wallet.put("balance", awlAmount(have.subtract(amount), balance.get("currency")));
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("userWalletTrxNo", "WD" + (trades.size() + 1));
            bill.put("userWalletNo", wallet.get("userWalletNo"));
            bill.put("trxType", "13");
            bill.put("withdrawalStatus", "10");
            bill.put("trxTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
            bill.put("amount", awlAmount(amount, balance.get("currency")));
            bill.put("fundDirection", "11");
            bill.put("withdrawalBank", call.required("withdrawalBank"));
            bill.put("withdrawalCardNumber", call.required("withdrawalCardNumber"));
            bill.put("payeeName", call.required("payeeName"));
            trades.put(String.valueOf(bill.get("userWalletTrxNo")), bill);
            return null;
        });
        Map<String, Object> recharges = api.table("awlRecharges");
        Map<String, Object> payTrades = api.table("trades");
        api.on("operator/app/userWallet/getUserWallet", call -> {
            Object wallet = wallets.get(user(call, api));
            if (wallet == null) throw new ApiStandIn.Refusal("W1001", "no wallet");
            credit(recharges, payTrades, wallets, trades);
            return wallet;
        });
        // a top-up: a pay order of the balance wallet's merchant (AWL_MERCHANT) for the amount, which the cashier pays;
        // its pay order is a wallet trade of WalletEndpoints ("trades"); the balance is credited once that is paid
        api.on("operator/app/userWallet/recharge.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<String, Object> wallet = WalletEndpoints.row(wallets, String.valueOf(user.get("operatorNo")));
            if (wallet == null) throw new ApiStandIn.Refusal("W1001", "no wallet");
            java.math.BigDecimal amount = new java.math.BigDecimal(call.required("amount"));
            if (amount.signum() <= 0) throw new ApiStandIn.Refusal("G0001", "bad amount");
            String no = "RC" + (recharges.size() + 1);
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("tradeNo", "OUT-" + no);
            trade.put("payer", user.get("loginName"));
            trade.put("payee", AWL_MERCHANT);
            trade.put("amt", amount.movePointRight(2).longValueExact());
            trade.put("cy", call.required("currency"));
            trade.put("merchantName", AWL_MERCHANT_NAME);
            trade.put("status", "10");
            trade.put("tradeType", "10");
            trade.put("createTime", System.currentTimeMillis());
            payTrades.put("OUT-" + no, trade);
            Map<String, Object> recharge = new LinkedHashMap<>();
            recharge.put("operatorNo", user.get("operatorNo"));
            recharge.put("amount", amount.toPlainString());
            recharge.put("tradeNo", "OUT-" + no);
            recharges.put(no, recharge);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rechargeRecordNo", no);
            out.put("outBizNo", "OUT-" + no);
            out.put("payOrderNo", "PO-" + no);
            out.put("firstMerchantNo", AWL_MERCHANT);
            return out;
        });
        api.on("operator/app/userWallet/getUserWalletTrxList", call -> {
            Object wallet = wallets.get(user(call, api));
            String walletNo = call.required("userWalletNo");
            if (wallet == null || !walletNo.equals(((Map<?, ?>) wallet).get("userWalletNo")))
                throw new ApiStandIn.Refusal("W1002", "not your wallet");
            String type = call.text("trxType");
            // the month asked for, from its first to its last day (yyyy-MM-dd); trxTime is "yyyy-MM-dd HH:mm:ss"
            String from = call.required("startDate");
            String to = call.required("endDate");
            List<Object> list = new ArrayList<>();
            for (Object trade : new TreeMap<>(trades).values()) {
                Map<?, ?> t = (Map<?, ?>) trade;
                String day = String.valueOf(t.get("trxTime")).substring(0, 10);
                if (walletNo.equals(t.get("userWalletNo")) && (type == null || type.isEmpty() || type.equals(t.get("trxType")))
                        && day.compareTo(from) >= 0 && day.compareTo(to) <= 0)
                    list.add(trade);
            }
            // newest first
            list.sort((a, b) -> String.valueOf(((Map<?, ?>) b).get("trxTime")).compareTo(String.valueOf(((Map<?, ?>) a).get("trxTime"))));
            // each with the balance after it: the wallet's balance now, less the moves of the wallet's later trades
            Map<?, ?> now = (Map<?, ?>) ((Map<?, ?>) wallet).get("balance");
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) list.get(i));
                java.math.BigDecimal after = new java.math.BigDecimal(String.valueOf(now.get("amount")));
                for (Object other : trades.values()) {
                    Map<?, ?> o = (Map<?, ?>) other;
                    if (!walletNo.equals(o.get("userWalletNo")) || String.valueOf(o.get("trxTime")).compareTo(String.valueOf(row.get("trxTime"))) <= 0) continue;
                    java.math.BigDecimal moved = new java.math.BigDecimal(String.valueOf(((Map<?, ?>) o.get("amount")).get("amount")));
                    after = "11".equals(o.get("fundDirection")) ? after.add(moved) : after.subtract(moved);
                }
                row.put("balance", awlAmount(after, now.get("currency")));
                list.set(i, row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", list);
            page.put("total", list.size());
            page.put("pageNum", 1);
            page.put("pages", 1);
            page.put("hasNextPage", false);
            return page;
        });
        api.on("operator/app/userWallet/getUserWalletTrxDetail", call -> {
            Object wallet = wallets.get(user(call, api));
            Object trade = trades.get(call.required("userWalletTrxNo"));
            if (trade == null || wallet == null
                    || !((Map<?, ?>) wallet).get("userWalletNo").equals(((Map<?, ?>) trade).get("userWalletNo")))
                throw new ApiStandIn.Refusal("W1003", "no such bill");
            return trade;
        });
    }
}
