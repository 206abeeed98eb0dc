/*
 * Part of the backend stand-in (see ApiStandIn): bill payment's categories and billers. Categories are kept in the
 * "billCategories" table (code -> BillCategoryBean fields), billers in "billers" (supplier code -> BillerBean fields,
 * with its "paymentCategory"), the user's past bills in "billPayments". A biller's customers are in "billCustomers"
 * ("<supplier code>-<customer code>" -> {name, amountCent, currency}); an inquiry makes a bill ("bills": bill number
 * -> the bill; one in riels is paid in the dollars it costs at the last rate), a submitted bill an order ("billOrders": aggregate order number -> the order), which the user's records
 * list and open in detail; each order is a pay order of the cashier (CommonBusinessEndpoints, register it too), and is
 * paid once the cashier has paid it, or closed by its user while unpaid. Entertainment kinds are in "entertainments" (id ->
 * Category fields), their items in "entertainmentItems" (item code -> Item fields with its "categoryId"); an item
 * bought is an order too, which the records list and open under its game and item (a direct top-up's player and zone
 * in its "cardPasswordEntertainmentRespDTO"), or paid from the user's wallet (WalletEndpoints', register it too), its
 * riels exchanged for the dollars it lacks. A test fills the tables; the answers are computed from them.
 */
package standin.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class BillPaymentEndpoints {

    private BillPaymentEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> categories = api.table("billCategories");
        Map<String, Object> billers = api.table("billers");
        Map<String, Object> payments = api.table("billPayments");
        api.on("billers/app/billPayment/billPaymentCategories/queryCategories",
                call -> new ArrayList<>(new TreeMap<>(categories).values()));
        api.on("billers/app/billPayment/billingInformation/queryBillingInformationList",
                call -> new ArrayList<>(new TreeMap<>(payments).values()));
        Map<String, Object> customers = api.table("billCustomers");
        Map<String, Object> bills = api.table("bills");
        Map<String, Object> orders = api.table("billOrders");
        // the bill a customer of a biller owes now
        api.on("billers/app/billPayment/billingInformation/billingInquiry", call -> {
            String code = call.required("customerCode");
            Map<?, ?> customer = (Map<?, ?>) customers.get(code);
            Map<?, ?> biller = (Map<?, ?>) billers.get(code.substring(0, Math.max(0, code.indexOf('-'))));
            if (customer == null || biller == null) throw new ApiStandIn.Refusal("BP0001", "no bill for this customer code");
            long cents = Long.parseLong(String.valueOf(customer.get("amountCent")));
            String currency = String.valueOf(customer.get("currency"));
            String billNo = "B" + (bills.keySet().stream().filter(k -> k.startsWith("B")).count() + 1);
            Map<String, Object> balance = new TreeMap<>();
            balance.put("billNo", billNo);
            balance.put("billCode", code);
            balance.put("currency", currency);
            balance.put("billAmount", price(cents, currency));
            balance.put("feeAmount", price(0, currency));
            balance.put("totalAmount", price(cents, currency));
            if (!"USD".equals(currency)) balance.put("otherCurrencyAmounts", price(dollars(api, cents), "USD")); // paid in dollars
            balance.put("paymentCategory", call.required("paymentCategory"));
            balance.put("chargeType", biller.get("chargeType")); // how the biller charges, as its record says
            balance.put("paymentToken", "T" + billNo);
            bills.put(billNo, balance);
            Map<String, Object> bill = new TreeMap<>();
            Map<String, Object> supplier = new TreeMap<>();
            supplier.put("code", biller.get("payeeMerNo"));
            supplier.put("name", biller.get("payeeMerName"));
            supplier.put("allowPartialPayment", "true".equals(String.valueOf(biller.get("allowPartialPayment"))));
            supplier.put("allowExceedPayment", "true".equals(String.valueOf(biller.get("allowExceedPayment"))));
            balance.put("supplierCode", biller.get("payeeMerNo"));
            bill.put("supplier", supplier);
            bill.put("customer", Map.of("code", code.substring(code.indexOf('-') + 1), "name", customer.get("name")));
            bill.put("balances", List.of(balance));
            return bill;
        });
        // another amount for a bill: less than owed where the biller allows part payment, more where it allows paying
        // over; the bill then asks that amount
        api.on("billers/app/billPayment/billingInformation/editPaymentAmount", call -> {
            @SuppressWarnings("unchecked") Map<String, Object> bill = (Map<String, Object>) bills.get(call.required("billNo"));
            if (bill == null) throw new ApiStandIn.Refusal("BP0002", "no such bill");
            Map<?, ?> biller = (Map<?, ?>) billers.get(bill.get("supplierCode"));
            long owed = Long.parseLong(String.valueOf(((Map<?, ?>) bill.get("billAmount")).get("cent")));
            long asked = Long.parseLong(call.required("amount"));
            if (asked <= 0 || asked < owed && !"true".equals(String.valueOf(biller.get("allowPartialPayment")))
                    || asked > owed && !"true".equals(String.valueOf(biller.get("allowExceedPayment")))) {
                throw new ApiStandIn.Refusal("BP0006", "this biller takes no other amount");
            }
            String currency = String.valueOf(bill.get("currency"));
            bill.put("totalAmount", price(asked, currency));
            if (!"USD".equals(currency)) bill.put("otherCurrencyAmounts", price(dollars(api, asked), "USD"));
            Map<String, Object> answer = new TreeMap<>();
            answer.put("billAmount", bill.get("billAmount"));
            answer.put("feeAmount", bill.get("feeAmount"));
            answer.put("totalAmount", bill.get("totalAmount"));
            answer.put("paymentToken", bill.get("paymentToken"));
            answer.put("otherCurrencyAmounts", bill.get("otherCurrencyAmounts"));
            return answer;
        });
        // a bill submitted for payment: the amount must be the bill's (in dollars, a bill in another currency), paid in the cashier
        api.on("billers/app/billPayment/billingInformation/createAggregateOrder", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            Map<?, ?> bill = (Map<?, ?>) bills.get(call.required("billNo"));
            if (bill == null) throw new ApiStandIn.Refusal("BP0002", "no such bill");
            Map<?, ?> total = (Map<?, ?>) bill.get("totalAmount");
            Map<?, ?> pay = bill.get("otherCurrencyAmounts") != null ? (Map<?, ?>) bill.get("otherCurrencyAmounts") : total;
            if (!String.valueOf(pay.get("cent")).equals(call.required("actualPayAmount"))) {
                throw new ApiStandIn.Refusal("BP0003", "the amount is not the bill's");
            }
            String orderNo = "A" + (orders.keySet().stream().filter(k -> k.startsWith("A")).count() + 1);
            Map<String, Object> order = new TreeMap<>();
            order.put("aggregateOrderNo", orderNo);
            order.put("billNo", bill.get("billNo"));
            order.put("merchantNo", String.valueOf(bill.get("billCode")).split("-")[0]);
            order.put("totalAmount", total);
            order.put("operatorNo", operator);
            order.put("billCode", bill.get("billCode"));
            order.put("billAmount", bill.get("billAmount"));
            order.put("feeAmount", bill.get("feeAmount"));
            order.put("paymentCategory", bill.get("paymentCategory"));
            order.put("chargeType", bill.get("chargeType"));
            order.put("otherCurrencyAmounts", bill.get("otherCurrencyAmounts"));
            order.put("customerPhone", call.text("customerPhone"));
            order.put("notes", call.text("notes"));
            order.put("createTime", System.currentTimeMillis());
            orders.put(orderNo, order);
            CommonBusinessEndpoints.payOrder(api, orderNo, operator, order.get("merchantNo"), ((Map<?, ?>) billers.get(order.get("merchantNo"))).get("payeeMerName"),
                    pay.get("amount"), pay.get("currency"));
            SuperAppEndpoints.orderDetail(api, orderNo, order);
            Map<String, Object> answer = new TreeMap<>(order);
            answer.put("totalAmount", pay); // the amount the cashier takes
            return answer;
        });
        // the result page's state of a bill order (of the order number, or of the wallet trade that pays it): paid ("12")
        // once the cashier has paid it, else paying ("11"), or closed ("16")
        api.on("billers/app/billPayment/billingInformation/paymentSuccessfulInfo", call -> {
            Map<?, ?> order = (Map<?, ?>) orders.get(String.valueOf(call.text("orderNo")));
            for (Object o : orders.values()) if (order == null && call.text("tradeNo") != null && call.text("tradeNo").equals(((Map<?, ?>) o).get("tradeNo"))) order = (Map<?, ?>) o;
            if (order == null) throw new ApiStandIn.Refusal("BP0004", "no such order");
            Map<String, Object> result = new TreeMap<>();
            result.put("billNo", order.get("billNo"));
            result.put("billAmount", order.get("billAmount"));
            result.put("totalAmount", order.get("totalAmount"));
            result.put("otherCurrencyAmounts", order.get("otherCurrencyAmounts"));
            result.put("billState", state(api, order));
            Object customer = customers.get(order.get("billCode"));
            if (customer != null) result.put("billCustomerName", ((Map<?, ?>) customer).get("name"));
            return result;
        });
        // entertainment (the category coded "19"): its kinds, a kind's items and an item's price as a bill
        Map<String, Object> kinds = api.table("entertainments");
        Map<String, Object> items = api.table("entertainmentItems");
        api.on("billers/app/billPayment/entertainment/categoryInquiry",
                call -> Map.of("categories", new ArrayList<>(new TreeMap<>(kinds).values())));
        api.on("billers/app/billPayment/entertainment/itemInquiry", call -> {
            String kind = call.required("categoryId");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(items).values()) {
                if (kind.equals(((Map<?, ?>) row).get("categoryId"))) list.add(row);
            }
            return Map.of("item", list);
        });
        api.on("billers/app/billPayment/entertainment/balanceInquiry", call -> {
            Map<?, ?> item = (Map<?, ?>) items.get(call.required("billCode").split(":")[0]); // a player's item: "<item>:<player>:<zone>"
            if (item == null) throw new ApiStandIn.Refusal("BP0005", "no such item");
            long cents = Long.parseLong(String.valueOf(((Map<?, ?>) item.get("amount")).get("cent")));
            String currency = call.required("currency");
            Map<String, Object> balance = new TreeMap<>();
            balance.put("billCode", item.get("code"));
            balance.put("currency", currency);
            balance.put("billAmount", price(cents, currency));
            balance.put("feeAmount", price(0, currency));
            balance.put("totalAmount", price(cents, currency));
            return Map.of("balances", List.of(balance), "supplier", Map.of("code", String.valueOf(item.get("categoryId"))));
        });
        // an item's fee and promotion: none, as its balance inquiry has it (its fee 0, its total its price), in the
        // currency asked, for a game the server has
        api.on("billers/app/billPayment/entertainment/queryFeeAndPromotion", call -> {
            if (!kinds.containsKey(call.required("supplierCode"))) throw new ApiStandIn.Refusal("BP0005", "no such game");
            String currency = call.required("currency");
            return Map.of("fee", price(0, currency), "promotion", price(0, currency));
        });
        // paying an item: the user's wallet (WalletEndpoints' "wallets", balances in cents) may pay it after an exchange,
        // where its dollars fall short and its riels make up the rest at the last rate (WalletEndpoints' "usdKhrRates",
        // khrBuyUsd riels a dollar); else the order goes to the cashier
        api.on("billers/app/billPayment/entertainment/queryBalanceAndExchange", call -> {
            Map<?, ?> wallet = wallet(api, AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call));
            Map<String, Object> answer = new TreeMap<>();
            String rate = khrBuyUsd(api);
            if (wallet == null || rate == null) {
                answer.put("canExchange", false);
                return answer;
            }
            long usd = cents(wallet, "USD");
            long total = new java.math.BigDecimal(call.required("totalAmount")).movePointRight(2).longValueExact();
            answer.put("usdBalance", price(usd, "USD"));
            answer.put("khrBalance", price(cents(wallet, "KHR"), "KHR"));
            answer.put("exchange", "1 USD = " + rate + " KHR");
            answer.put("canExchange", usd < total && cents(wallet, "KHR") >= riels(total - usd, rate));
            return answer;
        });
        // an item's order for the cashier ("E<n>"): the amount must be the item's; the cashier's merchant is the kind's
        api.on("billers/app/billPayment/entertainment/createAggregateOrderForEntertainment", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<?, ?> item = item(items, call);
            Map<String, Object> order = itemOrder(api, orders, call, item, user, ((Map<?, ?>) item.get("amount")).get("currency"));
            SuperAppEndpoints.orderDetail(api, (String) order.get("aggregateOrderNo"), order);
            return order;
        });
        // an item paid from the wallet with the exchange: its order ("E<n>") and the wallet trade that pays it (WalletEndpoints'
        // "trades", its "khrBuyUsd" the rate its riels are taken at), which the wallet's cashier (cash/tools, cash/accept,
        // cashier/payment/submit) pays to the kind's wallet with the pay password; the order is paid once the trade is
        api.on("billers/app/billPayment/entertainment/createWalletOrderForEntertainment", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<?, ?> wallet = wallet(api, user);
            String rate = khrBuyUsd(api);
            Map<?, ?> item = item(items, call);
            Map<?, ?> amount = (Map<?, ?>) item.get("amount");
            long cents = Long.parseLong(String.valueOf(amount.get("cent")));
            if (wallet == null || rate == null || cents(wallet, "KHR") < riels(cents - Math.min(cents, cents(wallet, "USD")), rate)) {
                throw new ApiStandIn.Refusal("BP0008", "the wallet's balance is not enough");
            }
            Map<String, Object> trade = WalletEndpoints.newTrade(api.table("trades"), user.get("loginName"), String.valueOf(item.get("categoryId")), cents, "USD", "12",
                Map.of("khrBuyUsd", rate));
            Map<String, Object> order = itemOrder(api, orders, call, item, user, "USD");
            order.put("tradeNo", trade.get("tradeNo"));
            ((Map<String, Object>) api.table("payOrders").get(order.get("aggregateOrderNo"))).put("outPayOrderNo", trade.get("tradeNo"));
            return order;
        });
        // the signed-in user's bill orders, newest first
        api.on("billers/app/billPayment/billingInformation/billingInfoPage", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            List<Object> mine = new ArrayList<>();
            for (Object row : new TreeMap<>(orders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (!operator.equals(order.get("operatorNo"))) continue;
                Map<String, Object> record = new TreeMap<>();
                record.put("orderNo", order.get("aggregateOrderNo"));
                record.put("billNo", order.get("billNo"));
                record.put("billCode", order.get("billCode"));
                record.put("supplierCode", order.get("merchantNo"));
                Object biller = billers.get(order.get("merchantNo"));
                if (biller != null) record.put("supplierName", ((Map<?, ?>) biller).get("payeeMerName"));
                record.put("billAmount", order.get("billAmount"));
                record.put("totalAmount", order.get("totalAmount"));
                // its time, its state in words and the user's notes, as the rows show them
                if (order.get("createTime") != null) record.put("createTime", new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(new java.util.Date((Long) order.get("createTime"))));
                record.put("businessOrderState", Map.of("12", "Paid", "16", "Closed").getOrDefault(state(api, order), "Paying"));
                record.put("remark", order.get("notes"));
                mine.add(record);
            }
            return SuperAppEndpoints.page(mine, call);
        });
        // a record's order in detail: the bill it pays, its biller and customer (the user's own orders only), paid ("12")
        // once the cashier has paid it, else paying ("11")
        api.on("billers/app/billPayment/billingInformation/queryBillingInformation", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            Map<?, ?> order = (Map<?, ?>) orders.get(call.required("orderNo"));
            if (order == null || !operator.equals(order.get("operatorNo"))) throw new ApiStandIn.Refusal("BP0004", "no such order");
            String code = String.valueOf(order.get("billCode"));
            Map<String, Object> detail = new TreeMap<>();
            Map<String, Object> balance = new TreeMap<>();
            Map<?, ?> game = (Map<?, ?>) kinds.get(order.get("merchantNo"));
            if (game != null) {
                // an item's order ("<item code>[:<player id>:<zone>]"): the game, the player and the item's name
                String[] parts = code.split(":");
                detail.put("supplier", Map.of("code", game.get("id"), "name", game.get("name")));
                detail.put("customer", Map.of("code", parts.length > 1 ? parts[1] : ""));
                // the page shows the player (group "11", a direct top-up) from here; a card's order has none
                if (parts.length > 2) detail.put("cardPasswordEntertainmentRespDTO", Map.of("customerName", parts[1], "zoneId", parts[2], "group", "11"));
                balance.put("billItmeName", ((Map<?, ?>) items.get(parts[0])).get("name"));
                balance.put("paymentCategory", "19");
            } else {
                Map<?, ?> customer = (Map<?, ?>) customers.get(code);
                Map<?, ?> biller = (Map<?, ?>) billers.get(order.get("merchantNo"));
                detail.put("supplier", Map.of("code", biller.get("payeeMerNo"), "name", biller.get("payeeMerName")));
                detail.put("customer", Map.of("code", code.substring(code.indexOf('-') + 1), "name", customer.get("name")));
            }
            for (String key : new String[]{"billNo", "billCode", "billAmount", "totalAmount", "otherCurrencyAmounts", "feeAmount", "chargeType", "customerPhone", "notes"}) balance.put(key, order.get(key));
            for (Object c : categories.values()) if (((Map<?, ?>) c).get("paymentCategoryCode").equals(order.get("paymentCategory"))) balance.put("paymentCategoryName", ((Map<?, ?>) c).get("paymentCategory"));
            balance.put("actualPaymentCurrency", ((Map<?, ?>) (order.get("otherCurrencyAmounts") != null ? order.get("otherCurrencyAmounts") : order.get("totalAmount"))).get("currency"));
            if (order.get("createTime") != null) balance.put("orderTime", String.valueOf(order.get("createTime")));
            balance.put("billState", state(api, order));
            balance.put("currency", ((Map<?, ?>) order.get("totalAmount")).get("currency"));
            detail.put("balances", List.of(balance));
            return detail;
        });
        // the user's unpaid order closed ("16"): its pay order leaves the cashier, and a wallet trade made for it closes
        api.on("billers/app/billPayment/billingInformation/closeBillOrder", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            String no = call.required("orderNo");
            Map<?, ?> order = (Map<?, ?>) orders.get(no);
            if (order == null || !operator.equals(order.get("operatorNo"))) throw new ApiStandIn.Refusal("BP0004", "no such order");
            if (!"11".equals(state(api, order))) throw new ApiStandIn.Refusal("BP0007", "the order is paid or closed");
            Map<?, ?> payOrder = (Map<?, ?>) api.table("payOrders").remove(no);
            Map<String, Object> trade = payOrder == null ? null : WalletEndpoints.row(api.table("trades"), String.valueOf(payOrder.get("outPayOrderNo")));
            if (trade != null) trade.put("status", "13");
            Map<String, Object> closed = new TreeMap<>((Map<String, Object>) order);
            closed.put("closed", true);
            orders.put(no, closed);
            return "";
        });
        // the order's state, which the cashier is opened with: SuperAppEndpoints owns the orders' detail
        SuperAppEndpoints.orders(api);
        return api.on("billers/app/billSupplier/getBillersSuppliers", call -> {
            String category = call.required("paymentCategory");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(billers).values()) {
                if (category.equals(((Map<?, ?>) row).get("paymentCategory"))) list.add(row);
            }
            Map<String, Object> page = new TreeMap<>();
            page.put("list", list);
            return page;
        });
    }

    /** An order's bill state: closed ("16"), paid ("12") once the cashier has paid its pay order, else paying ("11"). */
    private static String state(ApiStandIn api, Map<?, ?> order) {
        if (Boolean.TRUE.equals(order.get("closed"))) return "16";
        return CommonBusinessEndpoints.paid(api, String.valueOf(order.get("aggregateOrderNo"))) ? "12" : "11";
    }

    /** The signed-in [user]'s opened wallet (WalletEndpoints' "wallets"), or null. */
    private static Map<?, ?> wallet(ApiStandIn api, Map<?, ?> user) {
        Map<?, ?> wallet = (Map<?, ?>) api.table("wallets").get(String.valueOf(user.get("loginName")));
        return wallet != null && Boolean.TRUE.equals(wallet.get("created")) ? wallet : null;
    }

    private static long cents(Map<?, ?> wallet, String cy) {
        return wallet.get(cy) == null ? 0L : ((Number) wallet.get(cy)).longValue();
    }

    /** The last rate riels buy a dollar at (WalletEndpoints' "usdKhrRates"), or null. */
    static String khrBuyUsd(ApiStandIn api) {
        Map.Entry<String, Object> last = new TreeMap<>(api.table("usdKhrRates")).lastEntry();
        return last == null ? null : String.valueOf(((Map<?, ?>) last.getValue()).get("khrBuyUsd"));
    }

    /** The dollars (in cents) that buy [khrCents] at the last rate a dollar buys riels at ("usdKhrRates": usdBuyKhr), rounded up. */
    static long dollars(ApiStandIn api, long khrCents) throws ApiStandIn.Refusal {
        Map.Entry<String, Object> last = new TreeMap<>(api.table("usdKhrRates")).lastEntry();
        if (last == null) throw new ApiStandIn.Refusal("BP0009", "no exchange rate");
        return java.math.BigDecimal.valueOf(khrCents).divide(new java.math.BigDecimal(String.valueOf(((Map<?, ?>) last.getValue()).get("usdBuyKhr"))), 0, java.math.RoundingMode.CEILING).longValueExact();
    }

    /** The riels (in cents) that buy [usdCents] at [rate], rounded up. */
    static long riels(long usdCents, String rate) {
        return new java.math.BigDecimal(rate).multiply(java.math.BigDecimal.valueOf(usdCents)).setScale(0, java.math.RoundingMode.CEILING).longValueExact();
    }

    private static Map<String, Object> price(long cents, String currency) {
        Map<String, Object> price = new TreeMap<>();
        price.put("cent", String.valueOf(cents));
        price.put("amount", String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100));
        price.put("centFactor", "100");
        price.put("currency", currency);
        return price;
    }

    /**
     * The order ("E<n>", kept in [orders]) of the [item] the request names, for [user], its price in [currency], and its
     * pay order of the cashier; the cashier's merchant is the item's kind. Its fee is none (as the item's fee inquiry has it),
     * its charge type the kind's, its phone the user's and its notes the item bought.
     */
    private static Map<String, Object> itemOrder(ApiStandIn api, Map<String, Object> orders, ApiStandIn.Call call, Map<?, ?> item, Map<?, ?> user, Object currency)
            throws ApiStandIn.Refusal {
        Object operator = user.get("operatorNo");
        Map<?, ?> amount = (Map<?, ?>) item.get("amount");
        long cents = Long.parseLong(String.valueOf(amount.get("cent")));
        String orderNo = "E" + (orders.keySet().stream().filter(k -> k.startsWith("E")).count() + 1);
        Map<String, Object> order = new TreeMap<>();
        order.put("aggregateOrderNo", orderNo);
        order.put("billNo", orderNo);
        order.put("billCode", call.required("customerCode"));
        order.put("merchantNo", String.valueOf(item.get("categoryId")));
        order.put("operatorNo", operator);
        order.put("billAmount", price(cents, String.valueOf(currency)));
        order.put("totalAmount", price(cents, String.valueOf(currency)));
        order.put("totalPayableAmount", price(cents, String.valueOf(currency)));
        order.put("feeAmount", price(0, String.valueOf(currency)));
        Map<?, ?> kind = (Map<?, ?>) api.table("entertainments").get(String.valueOf(item.get("categoryId")));
        order.put("chargeType", kind == null ? null : kind.get("chargeType"));
        order.put("customerPhone", user.get("mobile"));
        order.put("notes", item.get("name"));
        order.put("paymentCategory", "19");
        order.put("createTime", System.currentTimeMillis());
        orders.put(orderNo, order);
        // the payee the bills name: the item's kind
        CommonBusinessEndpoints.payOrder(api, orderNo, operator, order.get("merchantNo"), kind == null ? null : kind.get("name"), amount.get("amount"), currency);
        return order;
    }

    /** The item ("entertainmentItems") a request's customer code names, the request's billAmount being the item's. */
    private static Map<?, ?> item(Map<String, Object> items, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<?, ?> item = (Map<?, ?>) items.get(call.required("customerCode").split(":")[0]);
        if (item == null) throw new ApiStandIn.Refusal("BP0005", "no such item");
        long cents = Long.parseLong(String.valueOf(((Map<?, ?>) item.get("amount")).get("cent")));
        if (new java.math.BigDecimal(call.required("billAmount")).movePointRight(2).longValueExact() != cents) {
            throw new ApiStandIn.Refusal("BP0003", "the amount is not the item's");
        }
        return item;
    }
}
