/*
 * Part of the backend stand-in (see ApiStandIn): what the food-delivery tab host, its orders and its user pages
 * call. Users and their sessions are AccountEndpoints' ("users", "sessions"; it signs the user in and changes the
 * nickname); here the signed-in user may change the password. Orders are kept in "orders" (order number -> OrderListBean fields, plus "loginName", the
 * owner, "reviewed", and "items", its goods; their list is SuperAppEndpoints.orders()'; those DeliveryEndpoints places are
 * paid in the cashier, see paid()); their reviews with the stores' ("deliveryReviews", see DeliveryStoreEndpoints); the coupons
 * are SuperAppEndpoints.coupons()' (their "coupons" table and endpoints); refunds in "refunds" (order number -> refundOrderNo, state, payChannel, for one paid back outside the app its
 * refundWay "2" and offlineRefundOrderDetail,
 * and for a refund asked for here the reason id, the words and the pictures), their reasons and those of a cancel in
 * "refundReasons" (see reasons()); the
 * users' addresses are AddressEndpoints' "addresses" (an order's "addressNo" is one of its owner's; how far one is
 * from the order's store, DeliveryEndpoints' "stores", sets what moving there adds; the changes made are kept in
 * "addressChanges", see changes()); their favourite stores in "favStores"; uploads, and reports of done orders and
 * their pictures, goods and track: see reports(). An order goes through its life as its store and its rider move it
 * (storeMoves, riderMoves: the riders are in "riders", where they are in "riderPositions") and as its user cancels it,
 * confirms it came or was picked up, or urges it (see life()). A test fills the tables; every
 * answer is computed from them and from what the request sends.
 */
package standin.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DeliveryOrderEndpoints {

    /** An order number that is not one of the signed-in user's orders. */
    public static final String NO_SUCH_ORDER = "O4004";
    /** A review of an order that is not done or is reviewed already. */
    public static final String NOT_TO_REVIEW = "O4010";
    /** An address change the order does not allow, or to an address that is not the user's. */
    public static final String NOT_TO_MOVE = "O4012";
    /** What each km further from the store adds to the delivery fee (USD) and to the time (minutes). */
    public static final double FEE_PER_KM = 0.5, MINUTES_PER_KM = 3;
    /** A refund of an order that is not delivered or has a refund already. */
    public static final String NOT_TO_REFUND = "O4011";
    /** The order list the server answers for an order type it does not know. */
    public static final String ALL_ORDERS = "10";
    public static final String TO_REVIEW = "12";

    private DeliveryOrderEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> refunds = api.table("refunds");
        // the signed-in user's coupons (their page, their count): SuperAppEndpoints' "coupons"
        SuperAppEndpoints.coupons(api);
        // one of the signed-in user's orders (see orderDetail()), and what the user does as it goes through its life (life())
        orderDetail(api);
        life(api);
        // the goods of one of the signed-in user's orders (the order's "items")
        api.on("takeaway-order/app/user/order/commodities", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            Object items = order.get("items");
            return items == null ? new ArrayList<>() : items;
        });
        // the user's review of a done order: kept with its store's reviews in "deliveryReviews" (order number -> the store's
        // score, the delivery's, the text and its writer), where the store's page reads them; once only
        api.on("discovery/review/orderRewiew/add.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<String, Object> order = mine(orders, user, call.required("orderNo"));
            if (!"20".equals(order.get("bizState")) || Boolean.TRUE.equals(order.get("reviewed"))) {
                throw new ApiStandIn.Refusal(NOT_TO_REVIEW, "this order can't be reviewed");
            }
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("storeNo", order.get("storeNo"));
            review.put("score", call.required("storeScore"));
            review.put("storeScore", call.required("storeScore"));
            review.put("deliveryScore", call.required("deliveryScore"));
            review.put("content", call.text("content"));
            review.put("nickName", user.get("nickName"));
            review.put("operatorNo", user.get("operatorNo"));
            review.put("createTime", String.valueOf(System.currentTimeMillis()));
            api.table("deliveryReviews").put((String) order.get("orderNo"), review);
            Map<String, Object> reviewed = new LinkedHashMap<>(order);
            reviewed.put("reviewed", true);
            orders.put((String) order.get("orderNo"), reviewed);
            return null;
        });
        // the refunds of one of the signed-in user's orders, as "refunds" keeps them (order number -> the refund)
        api.on("shop/app/refund/detail/v2", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("aggregateOrderNo"));
            Map<?, ?> refund = (Map<?, ?>) refunds.get((String) order.get("orderNo"));
            List<Object> out = new ArrayList<>();
            if (refund != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("refundOrderNo", refund.get("refundOrderNo"));
                row.put("refundOrderState", refund.get("state"));
                row.put("refundCategory", "10");
                row.put("refundAmount", order.get("actualPayAmount"));
                row.put("payChannel", refund.get("payChannel"));
                row.put("businessOrderId", order.get("orderNo"));
                // one the merchant pays back outside the app ("refundWay" "2") guides the user to the account it goes to
                if ("2".equals(refund.get("refundWay"))) {
                    row.put("refundWay", "2");
                    row.put("guideShow", "10");
                    row.put("offlineRefundOrderDetail", refund.get("offlineRefundOrderDetail"));
                }
                out.add(row);
            }
            return out;
        });
        // the signed-in user's addresses, in range within the store's reach: DeliveryEndpoints' (AddressEndpoints' "addresses")
        DeliveryEndpoints.userAddresses(api);
        // what moving an order to another address adds: FEE_PER_KM and MINUTES_PER_KM for each km further from the store
        api.on("takeaway-order/app/user/orderUpdateAddress/get", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            return addedCost(api, order, call.required("addressNo"));
        });
        // the order moves to the address, once it may ("isUpdateAddress" "13") and the fee sent is what the move adds: a
        // change kept in "addressChanges" (order number -> its changes): one paid online for a fee waits PAY_MINUTES for
        // its pay, a pay order in the cashier for the order's merchant ("11", "isUpdateAddress" "11"); else it is made at
        // once ("10", "12": changed); see changes()
        api.on("takeaway-order/app/user/orderUpdateAddress/create", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<String, Object> order = mine(orders, user, call.required("orderNo"));
            String addressNo = call.required("addressNo");
            Map<String, Object> cost = addedCost(api, order, addressNo);
            com.google.gson.JsonElement fee = call.body.get("fee");
            String sent = fee != null && fee.isJsonObject() ? fee.getAsJsonObject().get("cent").getAsString() : "0";
            if (!"13".equals(order.get("isUpdateAddress")) || !sent.equals(((Map<?, ?>) cost.get("deliveryFee")).get("cent"))) {
                throw new ApiStandIn.Refusal(NOT_TO_MOVE, "the address of this order can't be changed so");
            }
            String no = (String) order.get("orderNo");
            List<Object> changes = changes(api, order);
            boolean toPay = !"10".equals(order.get("paymentMethod")) && !"0".equals(sent);
            long now = System.currentTimeMillis();
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("orderNo", no);
            change.put("addressNo", addressNo);
            change.put("createTime", String.valueOf(now));
            change.put("status", toPay ? 11 : 10);
            change.put("paymentState", toPay ? 10 : 11);
            change.put("paymentMethod", order.get("paymentMethod"));
            change.put("deliveryPrice", cost.get("deliveryFee"));
            change.put("payPrice", cost.get("deliveryFee"));
            change.put("addDeliveryTime", Integer.parseInt((String) cost.get("time")));
            change.put("aggregateNo", no + "-A" + (changes.size() + 1));
            change.put("oldDeliveryPrice", order.get("deliverFee"));
            // until it ends, the change keeps its pay's deadline here; then (settle()) when it ended
            change.put("updateToEndTime", String.valueOf(toPay ? now + PAY_MINUTES * 60_000L : now));
            // the address it leaves and the one it goes to
            for (String[] side : new String[][]{{"oldReceiver", (String) order.get("addressNo")}, {"receiver", addressNo}}) {
                putAddress(change, side[0], AddressEndpoints.address(api, order.get("loginName"), side[1]));
            }
            changes.add(0, change);
            api.table("addressChanges").put(no, changes);
            Map<String, Object> moved = new LinkedHashMap<>(order);
            if (!toPay) moved.put("addressNo", addressNo);
            moved.put("isUpdateAddress", toPay ? "11" : "12");
            orders.put(no, moved);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", no);
            out.put("paymentMethod", Integer.parseInt(String.valueOf(order.get("paymentMethod"))));
            out.put("status", change.get("status"));
            if (toPay) {
                CommonBusinessEndpoints.payOrder(api, (String) change.get("aggregateNo"), user.get("operatorNo"), order.get("merchantNo"),
                        ((Map<?, ?>) order.get("storeName")).get("en-US"), ((Map<?, ?>) cost.get("deliveryFee")).get("amount"), "USD");
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("orderNo", change.get("aggregateNo"));
                pay.put("merchantNo", order.get("merchantNo"));
                pay.put("actualPayAmount", cost.get("deliveryFee"));
                pay.put("totalPayableAmount", cost.get("deliveryFee"));
                out.put("payOrderResp", pay);
            }
            return out;
        });
        // the address changes of one of the user's orders, newest first (changes()), and the cancel of the one waiting for its pay
        api.on("takeaway-order/app/user/orderUpdateAddress/list", call ->
                changes(api, mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"))));
        api.on("takeaway-order/app/user/orderUpdateAddress/cancel", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            List<Object> changes = changes(api, order);
            Map<String, Object> waiting = null;
            for (Object c : changes) if (Integer.valueOf(11).equals(((Map<?, ?>) c).get("status"))) waiting = (Map<String, Object>) c;
            if (waiting == null) throw new ApiStandIn.Refusal(NOT_TO_MOVE, "no address change of this order waits for its pay");
            settle(api, (String) order.get("orderNo"), waiting, false);
            return null;
        });
        // the reasons the user may give for a refund or a cancel of the order, those offered in its state (see reasons())
        api.on("takeaway-order/app/user/order/cancel-reason/configuration/list", call ->
                reasons(api, paid(api, mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo")))));
        // a refund of a delivered ("16") order, once: kept in "refunds" as being refunded ("10"), with the reason,
        // the words and the pictures the user sent
        api.on("takeaway-order/app/user/refund/apply", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            String no = (String) order.get("orderNo");
            if (!"16".equals(order.get("bizState")) || refunds.containsKey(no)) {
                throw new ApiStandIn.Refusal(NOT_TO_REFUND, "this order can't be refunded");
            }
            com.google.gson.JsonElement reason = call.body.get("cancelReasonReqDTO");
            if (reason == null || !reason.isJsonObject() || !reason.getAsJsonObject().has("id")) {
                throw new ApiStandIn.Refusal("G0001", "cancelReasonReqDTO is required");
            }
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("refundOrderNo", "R" + no.substring(1));
            refund.put("state", "10");
            refund.put("reason", reason.getAsJsonObject().get("id").getAsString());
            refund.put("eventDesc", call.text("eventDesc"));
            refund.put("pictures", call.text("relatedPictureIds"));
            refunds.put(no, refund);
            return null;
        });
        // the signed-in user's favourite stores ("favStores": key -> StoreListBean fields with the "loginName" of the user
        // who keeps it), a page at a time, each with its distance, score and orders as the store lists give them
        // (DeliveryStoreEndpoints.chosen()), and their removal
        Map<String, Object> favourites = api.table("favStores");
        api.on("takeaway-merchant/app/super-app/v2/fav/list", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            List<Object> mine = new ArrayList<>();
            for (Object row : new TreeMap<>(favourites).values()) {
                if (!name.equals(((Map<?, ?>) row).get("loginName"))) continue;
                Map<String, Object> fav = new LinkedHashMap<>((Map<String, Object>) row);
                Map<String, Object> store = (Map<String, Object>) api.table("stores").get(String.valueOf(fav.get("storeNo")));
                if (store != null) fav.putAll(DeliveryStoreEndpoints.chosen(api, Map.of(String.valueOf(fav.get("storeNo")), store), call).get(0));
                mine.add(fav);
            }
            return SuperAppEndpoints.page(mine, call);
        });
        // a store made a favourite on its page, once, while the user keeps fewer than FAVOURITES_LIMIT
        api.on("takeaway-merchant/app/super-app/fav/add", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            Map<?, ?> store = (Map<?, ?>) api.table("stores").get(storeNo);
            if (store == null) throw new ApiStandIn.Refusal("T_M111", "no such store");
            if (favourite(api, name, storeNo)) return null;
            if (favourites.values().stream().filter(row -> name.equals(((Map<?, ?>) row).get("loginName"))).count() >= FAVOURITES_LIMIT) {
                throw new ApiStandIn.Refusal(TOO_MANY_FAVOURITES, "You can keep " + FAVOURITES_LIMIT + " favourite stores at most");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("loginName", name);
            row.put("storeNo", storeNo);
            row.put("storeName", DeliveryStoreEndpoints.names(store.get("storeNameI18n")));
            favourites.put(name + "/" + storeNo, row);
            return null;
        });
        api.on("takeaway-merchant/app/super-app/fav/remove", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            com.google.gson.JsonElement stores = call.body.get("storeNos");
            if (stores == null || !stores.isJsonArray() || stores.getAsJsonArray().size() == 0) throw new ApiStandIn.Refusal("G0001", "storeNos is required");
            List<String> gone = new ArrayList<>();
            for (com.google.gson.JsonElement e : stores.getAsJsonArray()) gone.add(e.getAsString());
            favourites.entrySet().removeIf(e -> name.equals(((Map<?, ?>) e.getValue()).get("loginName"))
                    && gone.contains(String.valueOf(((Map<?, ?>) e.getValue()).get("storeNo"))));
            return null;
        });
        reports(api);
        // the signed-in user's orders ("orders", with their "loginName"), a page at a time; type "12" keeps the unreviewed
        // ones; an order with a refund offers its refund detail: SuperAppEndpoints owns the order list
        SuperAppEndpoints.orders(api);
        return api;
    }

    /** The most favourite stores a user keeps, and the refusal of one more. */
    public static final int FAVOURITES_LIMIT = 100;
    public static final String TOO_MANY_FAVOURITES = "ME008";

    /** Whether [name] keeps store [storeNo] among the favourites ("favStores"). */
    static boolean favourite(ApiStandIn api, Object name, String storeNo) {
        for (Object row : api.table("favStores").values()) {
            if (name.equals(((Map<?, ?>) row).get("loginName")) && storeNo.equals(((Map<?, ?>) row).get("storeNo"))) return true;
        }
        return false;
    }

    /**
     * The one registration of an order's detail (app/order/detail/v1/get-order) for every business: a mall order (the
     * request's "isTinhnow" 1) is ShopEndpoints', any other one of the signed-in user's orders in "orders": its state,
     * its store and what was paid.
     */
    static void orderDetail(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        api.on("app/order/detail/v1/get-order", call -> {
            if ("1".equals(call.text("isTinhnow"))) return ShopEndpoints.orderDetail(api, call);
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> order = paid(api, row(orders, call.required("orderNo")));
            if (order == null || !name.equals(order.get("loginName"))) {
                throw new ApiStandIn.Refusal(NO_SUCH_ORDER, "no such order");
            }
            // its address changes as they stand now (changes(), which may move it)
            boolean changed = !changes(api, order).isEmpty();
            order = paid(api, row(orders, call.required("orderNo")));
            Object storeName = ((Map<?, ?>) order.get("storeName")).get("en-US");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", order.get("orderNo"));
            info.put("createTime", order.get("orderTime"));
            info.put("expireTime", order.get("expireTime"));
            info.put("actualPayAmount", order.get("actualPayAmount"));
            // a done ("20") order the user has not reviewed yet may be reviewed
            List<Object> operations = new ArrayList<>();
            if ("20".equals(order.get("bizState")) && !Boolean.TRUE.equals(order.get("reviewed"))) {
                Map<String, Object> review = new LinkedHashMap<>();
                review.put("orderOperation", "ADD_COMMENT");
                operations.add(review);
            }
            info.put("operationList", operations);
            Map<String, Object> forUser = new LinkedHashMap<>();
            forUser.put("orderNo", order.get("orderNo"));
            forUser.put("storeNo", order.get("storeNo"));
            forUser.put("bizState", order.get("bizState"));
            forUser.put("actualAmount", order.get("actualPayAmount"));
            forUser.put("increaseTimeFlag", false);
            forUser.put("deliveryTimelinessType", order.getOrDefault("deliveryTimelinessType", ""));
            // an order may have its address changed while "isUpdateAddress" is "13"; "receiver" is its address
            Object canChange = order.get("isUpdateAddress");
            forUser.put("isUpdateAddress", canChange == null ? "" : canChange);
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("addressNo", order.get("addressNo"));
            putAddress(receiver, "receiver", AddressEndpoints.address(api, order.get("loginName"), order.get("addressNo")));
            forUser.put("receiver", receiver);
            // where it is in its life: see lifeOf()
            lifeOf(api, order, forUser);
            // the note for the store, and the transfer station and delivery service chosen (TransferStationEndpoints')
            forUser.put("remark", order.get("note"));
            forUser.put("transferStationInfo", TransferStationEndpoints.station(api, order.get("transferStationId")));
            forUser.put("deliveryServiceType", order.get("deliveryServiceType"));
            info.put("paymentMethod", order.get("paymentMethod"));
            forUser.put("isUpdateAddressHistory", changed);
            // its refunds as kept (refundInfo(), addressRefund())
            forUser.put("refundInfo", refundInfo(api, order));
            forUser.put("updateAddressRefundInfo", addressRefund(api, order));
            // its goods (the order's "items") and its delivery fee
            Map<String, Object> commodity = new LinkedHashMap<>();
            commodity.put("commodityList", order.getOrDefault("items", new ArrayList<>()));
            commodity.put("deliverFee", order.get("deliverFee"));
            forUser.put("commodity", commodity);
            // the server's clock, when the order was done, and the user's report of it (see reports())
            forUser.put("serviceTime", String.valueOf(System.currentTimeMillis()));
            forUser.put("finishTime", order.get("finishTime"));
            Map<?, ?> report = (Map<?, ?>) api.table("reports").get((String) order.get("orderNo"));
            forUser.put("hasPostSale", report != null);
            forUser.put("handleStatus", report == null ? null : report.get("handleStatus"));
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("storeName", storeName);
            store.put("storeNameKm", storeName);
            store.put("storeNameZh", storeName);
            Map<String, Object> at = row(api.table("stores"), String.valueOf(order.get("storeNo")));
            if (at != null && at.get("lat") != null) {
                store.put("latitude", Double.parseDouble(String.valueOf(at.get("lat"))));
                store.put("longitude", Double.parseDouble(String.valueOf(at.get("lon"))));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("orderInfo", info);
            detail.put("orderDetailForUser", forUser);
            detail.put("discountInfo", new LinkedHashMap<>());
            detail.put("merchantStoreDetail", store);
            return detail;
        });
    }

    /** A cancel of an order the store has begun (its food is ready or a rider has it) or that is over. */
    public static final String NOT_TO_CANCEL = "O4013";
    /** A cancel with a reason not offered in the order's state: the order moved on since the user saw the reasons. */
    public static final String REASON_NOT_OFFERED = "TO031";
    /** A step the order's state does not allow: confirming one not delivered, a pickup not ready, urging one not under way. */
    public static final String NOT_NOW = "O4014";
    /** The minutes a store takes to cook an order. */
    public static final int PREPARE_MINUTES = 15;
    /** What a store does to an order (storeMoves): accept it (it cooks it), say its food is ready. */
    public static final String ACCEPT = "accept", READY = "ready";
    /** What a rider does to an order (riderMoves, its deliveryStatus): take it, reach the store, leave with it, hand it over. */
    public static final int TAKEN = 30, AT_STORE = 40, ON_THE_WAY = 50, DELIVERED = 60;
    /** An order's serviceType when the user picks it up at the store (the checkout's pickup choice). */
    public static final String PICKUP = "20";

    /**
     * The store moves one of the orders on, as its app does: ACCEPT takes an order waiting for it ("10") and cooks it
     * ("11", accepted now: its food is due PREPARE_MINUTES later), and its address may change ("isUpdateAddress" "13")
     * until its rider leaves with it (riderMoves); READY says its food is ready now: an order for pickup then waits for
     * the user, who confirms the pickup.
     */
    public static void storeMoves(ApiStandIn api, String orderNo, String step) {
        Map<String, Object> order = new LinkedHashMap<>(paid(api, row(api.table("orders"), orderNo)));
        String now = String.valueOf(System.currentTimeMillis());
        if (ACCEPT.equals(step)) {
            order.put("bizState", "11");
            order.put("acceptTime", now);
            order.putIfAbsent("isUpdateAddress", "13");
        } else {
            order.put("readyTime", now);
            if (PICKUP.equals(order.get("serviceType"))) order.put("operationList", List.of("CONFIRM_PICKUP"));
        }
        api.table("orders").put(orderNo, order);
    }

    /**
     * The rider moves one of the orders on, as the rider's app does, and is at [lat, lon] then ("riderPositions": rider
     * id -> {lat, lon}): TAKEN gives it a rider (the first of "riders": rider id -> {riderName, riderPhone}), AT_STORE,
     * ON_THE_WAY with its food ("15", under way), DELIVERED at the user's door ("16", now), which the user confirms.
     */
    @SuppressWarnings("unchecked")
    public static void riderMoves(ApiStandIn api, String orderNo, int deliveryStatus, double lat, double lon) {
        Map<String, Object> order = new LinkedHashMap<>(paid(api, row(api.table("orders"), orderNo)));
        String now = String.valueOf(System.currentTimeMillis());
        if (deliveryStatus == TAKEN) {
            order.put("riderId", new TreeMap<>(api.table("riders")).firstKey());
            order.put("riderAcceptTime", now);
        } else if (deliveryStatus == AT_STORE) {
            order.put("riderArrivedStoreTime", now);
        } else if (deliveryStatus == ON_THE_WAY) {
            order.put("bizState", "15");
            order.put("riderPickUpTime", now);
            order.remove("isUpdateAddress", "13"); // no address change once on its way
            order.putIfAbsent("readyTime", now);
        } else if (deliveryStatus == DELIVERED) {
            order.put("bizState", "16");
            order.put("ata", now);
            order.put("operationList", List.of("CONFIRM_RECEIPT"));
        }
        order.put("deliveryStatus", deliveryStatus);
        api.table("riderPositions").put((String) order.get("riderId"), Map.of("lat", lat, "lon", lon));
        api.table("orders").put(orderNo, order);
    }

    /**
     * What the user does as an order goes through its life (see storeMoves, riderMoves): cancels it, confirms it came
     * or was picked up, urges it; and where its rider is and the way from there to the user.
     */
    static void life(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        // a cancel, while the store has not begun the order (see cancellable()), with a reason offered in its state;
        // the order is cancelled ("13") with the reason, and what was paid for it goes back at once (a refund, "refunds";
        // an address change's fee paid in the cashier too)
        api.on("takeaway-order/app/user/order/cancel/apply", call -> {
            Map<String, Object> order = paid(api, mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo")));
            if (!cancellable(order)) throw new ApiStandIn.Refusal(NOT_TO_CANCEL, "the store has begun this order: it can't be cancelled");
            com.google.gson.JsonElement given = call.body.get("cancelReasonReqDTO");
            String id = given != null && given.isJsonObject() && given.getAsJsonObject().has("id") ? given.getAsJsonObject().get("id").getAsString() : "";
            Map<?, ?> reason = null;
            for (Object r : reasons(api, order)) if (id.equals(((Map<?, ?>) r).get("id"))) reason = (Map<?, ?>) r;
            if (reason == null) throw new ApiStandIn.Refusal(REASON_NOT_OFFERED, "Your order has moved on since: please choose the reason again");
            String no = (String) order.get("orderNo");
            Map<String, Object> cancelled = new LinkedHashMap<>(order);
            cancelled.put("bizState", "13");
            cancelled.put("aggregateOrderFinalState", "12");
            cancelled.put("operationList", List.of());
            cancelled.put("cancelReason", reason);
            cancelled.put("cancelTime", String.valueOf(System.currentTimeMillis()));
            orders.put(no, cancelled);
            if ("12".equals(order.get("payState"))) {
                Map<String, Object> refund = new LinkedHashMap<>();
                refund.put("refundOrderNo", "R" + no.substring(1));
                refund.put("state", "11");
                refund.put("createTime", cancelled.get("cancelTime"));
                api.table("refunds").put(no, refund);
                payBack(api, no);
            }
            for (Object c : changes(api, order)) {
                String fee = String.valueOf(((Map<?, ?>) c).get("aggregateNo"));
                if (CommonBusinessEndpoints.paid(api, fee)) payBack(api, fee);
            }
            return null;
        });
        // the user confirms a delivered ("16") order came, or picks up one for pickup whose food is ready: it is done ("20")
        api.on("takeaway-order/app/user/order/receipt", call -> done(api, call, false));
        api.on("takeaway-order/app/user/order/finish", call -> done(api, call, true));
        // the user urges an order under way ("11", "15"): kept with it for the store ("reminders": the times)
        api.on("takeaway-order/app/user/order/reminder", call -> {
            Map<String, Object> order = paid(api, mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo")));
            if (!"11".equals(order.get("bizState")) && !"15".equals(order.get("bizState"))) throw new ApiStandIn.Refusal(NOT_NOW, "this order is not under way");
            Map<String, Object> urged = new LinkedHashMap<>(order);
            List<Object> reminders = new ArrayList<>((List<?>) order.getOrDefault("reminders", List.of()));
            reminders.add(String.valueOf(System.currentTimeMillis()));
            urged.put("reminders", reminders);
            orders.put((String) order.get("orderNo"), urged);
            return null;
        });
        // where a rider is now (riderMoves)
        api.on("takeaway-delivery/app/rider-app/rider/current-position/query.do", call -> {
            Object at = api.table("riderPositions").get(call.required("riderId"));
            if (at == null) throw new ApiStandIn.Refusal("D4004", "no such rider");
            return at;
        });
        // the way of one of the user's orders from its rider to the place asked for ("destLat", "destLon"): straight, its
        // length in metres and the minutes it takes at MINUTES_PER_KM, as a line of "lon lat" points and Google's encoding
        api.on("takeaway-order/app/user/order/get-path", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            Map<?, ?> at = (Map<?, ?>) api.table("riderPositions").get(String.valueOf(order.get("riderId")));
            if (at == null) throw new ApiStandIn.Refusal("D4004", "this order has no rider");
            double lat = (Double) at.get("lat"), lon = (Double) at.get("lon");
            double toLat = Double.parseDouble(call.required("destLat")), toLon = Double.parseDouble(call.required("destLon"));
            double km = DeliveryEndpoints.km(Map.of("lat", lat, "lon", lon), Map.of("latitude", toLat, "longitude", toLon));
            Map<String, Object> path = new LinkedHashMap<>();
            path.put("distance", String.valueOf(Math.round(km * 1000)));
            path.put("duration", String.valueOf(Math.round(km * MINUTES_PER_KM * 60)));
            path.put("deliveryStatus", order.get("deliveryStatus"));
            path.put("lat", lat);
            path.put("lon", lon);
            path.put("polyline", "LINESTRING(" + lon + " " + lat + "," + toLon + " " + toLat + ")");
            path.put("encodedPolyline", com.google.maps.android.PolyUtil.encode(List.of(
                    new com.google.android.gms.maps.model.LatLng(lat, lon), new com.google.android.gms.maps.model.LatLng(toLat, toLon))));
            return path;
        });
    }

    /**
     * The detail's fields of where [order] is in its life: how it is served ("serviceType", "10" delivered, PICKUP), when
     * the store accepted it and its food is due or was ready ("0" while cooking), the promised time, whether the user may
     * cancel it, its rider, and the cancel with its reason (event "16").
     */
    @SuppressWarnings("unchecked")
    private static void lifeOf(ApiStandIn api, Map<String, Object> order, Map<String, Object> forUser) {
        forUser.put("serviceType", order.getOrDefault("serviceType", "10"));
        Object accepted = order.get("acceptTime");
        forUser.put("merchantAcceptTime", accepted);
        forUser.put("estimatePrepareTime", accepted == null ? null : String.valueOf(Long.parseLong((String) accepted) + PREPARE_MINUTES * 60_000L));
        forUser.put("actualPrepareTime", order.getOrDefault("readyTime", "0"));
        String eta = String.valueOf(eta(api, order));
        forUser.put("riderEstimateArriveTime", eta);
        forUser.put("canCancel", cancellable(order));
        Map<String, Object> delivery = new LinkedHashMap<>();
        delivery.put("deliveryStatus", order.getOrDefault("deliveryStatus", 10));
        delivery.put("eta", eta);
        Object riderId = order.get("riderId");
        if (riderId != null) {
            Map<String, Object> rider = new LinkedHashMap<>((Map<String, Object>) api.table("riders").get((String) riderId));
            rider.put("riderId", riderId);
            rider.put("riderNo", riderId);
            delivery.put("rider", rider);
            for (String k : new String[]{"riderAcceptTime", "riderArrivedStoreTime", "riderPickUpTime", "ata"}) delivery.put(k, order.get(k));
        }
        forUser.put("deliveryInfo", delivery);
        List<Object> events = new ArrayList<>();
        if (order.get("cancelReason") != null) {
            Map<String, Object> cancel = new LinkedHashMap<>();
            cancel.put("eventType", "16");
            cancel.put("eventTime", order.get("cancelTime"));
            cancel.put("orderNo", order.get("orderNo"));
            cancel.put("orderCancelReason", order.get("cancelReason"));
            events.add(cancel);
        }
        forUser.put("orderEventList", events);
    }

    /** What pay order [no] of the cashier took goes back to its payer (CommonBusinessEndpoints.refund). */
    private static void payBack(ApiStandIn api, String no) {
        Map<?, ?> trade = (Map<?, ?>) api.table("trades").get(String.valueOf(((Map<?, ?>) api.table("payOrders").get(no)).get("outPayOrderNo")));
        CommonBusinessEndpoints.refund(api, no, ((Number) trade.get("amt")).longValue());
    }

    /** The first of the cashier's refunds ("payRefunds") of pay order [no], or null. */
    private static Map<?, ?> payRefund(ApiStandIn api, Object no) {
        for (Object r : new TreeMap<>(api.table("payRefunds")).values()) if (String.valueOf(no).equals(((Map<?, ?>) r).get("aggregateOrderNo"))) return (Map<?, ?>) r;
        return null;
    }

    /**
     * [order]'s refund as the detail reads it, from "refunds" (its state; paid back outside the app, method 20, else 10
     * the way it was paid) and the cashier's refund of its pay order (the amount paid back): asked, and once refunded,
     * done; null without one.
     */
    private static Map<String, Object> refundInfo(ApiStandIn api, Map<String, Object> order) {
        Map<?, ?> refund = (Map<?, ?>) api.table("refunds").get((String) order.get("orderNo"));
        if (refund == null) return null;
        Map<?, ?> paidBack = payRefund(api, order.get("orderNo"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("refundState", Integer.parseInt(String.valueOf(refund.get("state"))));
        info.put("refundMethod", "2".equals(refund.get("refundWay")) ? 20 : 10);
        info.put("applyRefundAmount", order.get("actualPayAmount"));
        info.put("actualRefundAmount", paidBack == null ? order.get("actualPayAmount") : paidBack.get("amount"));
        List<Object> events = new ArrayList<>();
        Object time = refund.get("createTime") != null ? refund.get("createTime") : order.get("cancelTime");
        for (String type : time == null ? new String[0] : "11".equals(refund.get("state")) ? new String[]{"26", "34"} : new String[]{"26"}) {
            events.add(Map.of("eventType", type, "eventTime", String.valueOf(time), "orderNo", order.get("orderNo")));
        }
        info.put("refundEventList", events);
        return info;
    }

    /** The refund of [order]'s address change fee paid in the cashier (refunded: 11), with the change's pay number; null without one. */
    private static Map<String, Object> addressRefund(ApiStandIn api, Map<String, Object> order) {
        for (Object c : (List<?>) api.table("addressChanges").getOrDefault((String) order.get("orderNo"), new ArrayList<>())) {
            Object no = ((Map<?, ?>) c).get("aggregateNo");
            if (payRefund(api, no) != null) return Map.of("refundState", 11, "aggregateNo", no);
        }
        return null;
    }

    /** The user's order of the call done ("20", now), from a delivered ("16") one or, [pickup], a pickup whose food is ready. */
    private static Object done(ApiStandIn api, ApiStandIn.Call call, boolean pickup) throws ApiStandIn.Refusal {
        Map<String, Object> order = paid(api, mine(api.table("orders"), AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call), call.required("orderNo")));
        boolean ready = pickup ? PICKUP.equals(order.get("serviceType")) && "11".equals(order.get("bizState")) && order.get("readyTime") != null
                : "16".equals(order.get("bizState"));
        if (!ready) throw new ApiStandIn.Refusal(NOT_NOW, pickup ? "this order is not ready for its pickup" : "this order has not come yet");
        Map<String, Object> finished = new LinkedHashMap<>(order);
        finished.put("bizState", "20");
        finished.put("aggregateOrderFinalState", "11");
        finished.put("finishTime", String.valueOf(System.currentTimeMillis()));
        finished.put("operationList", List.of());
        api.table("orders").put((String) order.get("orderNo"), finished);
        return null;
    }

    /** Whether the user may cancel [order]: it waits for the store ("10"), or the store cooks it and no rider has it yet. */
    private static boolean cancellable(Map<String, Object> order) {
        return "10".equals(order.get("bizState")) || "11".equals(order.get("bizState")) && order.get("readyTime") == null && order.get("riderId") == null;
    }

    /**
     * The reasons offered for a refund or a cancel of [order] ("refundReasons": id -> nameEn, nameKm, nameZh, and the
     * order states, "bizStates", it is offered in; without them in every state), by id.
     */
    static List<Object> reasons(ApiStandIn api, Map<String, Object> order) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(api.table("refundReasons")).entrySet()) {
            Object states = ((Map<?, ?>) e.getValue()).get("bizStates");
            if (states != null && !((List<?>) states).contains(order.get("bizState"))) continue;
            Map<String, Object> reason = new LinkedHashMap<>();
            reason.put("id", e.getKey());
            for (Map.Entry<?, ?> f : ((Map<?, ?>) e.getValue()).entrySet()) if (!"bizStates".equals(f.getKey())) reason.put((String) f.getKey(), f.getValue());
            out.add(reason);
        }
        return out;
    }

    /**
     * When [order] is promised (ms): the time the user chose for it ("eta" of one for later, "deliveryTimelinessType"
     * "20"), else its time, the store's PREPARE_MINUTES and MINUTES_PER_KM for each km to its address.
     */
    private static long eta(ApiStandIn api, Map<String, Object> order) {
        if ("20".equals(order.get("deliveryTimelinessType")) && order.get("eta") != null) return Long.parseLong(String.valueOf(order.get("eta")));
        Map<String, Object> store = row(api.table("stores"), String.valueOf(order.get("storeNo")));
        Map<String, Object> to = AddressEndpoints.address(api, order.get("loginName"), order.get("addressNo"));
        double km = store != null && store.get("lat") != null && to != null ? DeliveryEndpoints.km(store, to) : 0;
        return Long.parseLong(String.valueOf(order.get("orderTime"))) + Math.round((PREPARE_MINUTES + km * MINUTES_PER_KM) * 60_000);
    }

    /**
     * [order] as the cashier's payment leaves it: one waiting for its pay ("99", to pay now) that the cashier has paid
     * (CommonBusinessEndpoints.paid) is paid ("12", and so in the lists of every business, "14" with the way it was
     * paid) and waits for the store to accept it ("10").
     */
    static Map<String, Object> paid(ApiStandIn api, Map<String, Object> order) {
        if (order == null || !"99".equals(order.get("bizState")) || !CommonBusinessEndpoints.paid(api, (String) order.get("orderNo"))) return order;
        Map<String, Object> paid = new LinkedHashMap<>(order);
        paid.put("bizState", "10");
        paid.put("payState", "12");
        paid.put("aggregateOrderState", "14");
        paid.put("payType", order.get("paymentMethod"));
        paid.put("operationList", new ArrayList<>());
        return paid;
    }

    /** The minutes an order's pay (DeliveryEndpoints' save) and an address change's fee may be paid in. */
    public static final int PAY_MINUTES = 15;

    /**
     * [order]'s address changes ("addressChanges"), newest first, as they stand now: one waiting for its pay ("11") is
     * made ("10": the order moves to its address, "isUpdateAddress" "12") once the cashier has paid its pay order, and
     * fails ("12": the order may change again, "13") once its PAY_MINUTES are over; until then it has the seconds left.
     */
    @SuppressWarnings("unchecked")
    static List<Object> changes(ApiStandIn api, Map<String, Object> order) {
        String no = (String) order.get("orderNo");
        List<Object> changes = (List<Object>) api.table("addressChanges").getOrDefault(no, new ArrayList<>());
        long now = System.currentTimeMillis();
        for (Object c : changes) {
            Map<String, Object> change = (Map<String, Object>) c;
            if (!Integer.valueOf(11).equals(change.get("status"))) continue;
            boolean paid = CommonBusinessEndpoints.paid(api, (String) change.get("aggregateNo"));
            long left = Long.parseLong((String) change.get("updateToEndTime")) - now;
            if (!paid && left > 0) {
                change.put("remainingPaymentTime", String.valueOf(left / 1000));
                continue;
            }
            settle(api, no, change, paid);
        }
        return changes;
    }

    /**
     * Ends [change], an address change of order [no] waiting for its pay: made once [paid] ("10": the order moves to its
     * address, "isUpdateAddress" "12"), else failed or cancelled ("12": the order may change again, "13").
     */
    private static void settle(ApiStandIn api, String no, Map<String, Object> change, boolean paid) {
        change.put("status", paid ? 10 : 12);
        change.put("paymentState", paid ? 11 : 10);
        change.remove("remainingPaymentTime");
        change.put("updateToEndTime", String.valueOf(Math.min(System.currentTimeMillis(), Long.parseLong((String) change.get("updateToEndTime")))));
        Map<String, Object> settled = new LinkedHashMap<>(row(api.table("orders"), no));
        if (paid) settled.put("addressNo", change.get("addressNo"));
        settled.put("isUpdateAddress", paid ? "12" : "13");
        api.table("orders").put(no, settled);
    }

    /** Puts address [at] (AddressEndpoints') into [into] as [prefix]Address, Name, Phone, Lat, Lon; nothing without one. */
    private static void putAddress(Map<String, Object> into, String prefix, Map<String, Object> at) {
        if (at == null) return;
        into.put(prefix + "Address", at.get("address"));
        into.put(prefix + "Name", at.get("consigneeName"));
        into.put(prefix + "Phone", at.get("mobile"));
        into.put(prefix + "Lat", Double.parseDouble(String.valueOf(at.get("latitude"))));
        into.put(prefix + "Lon", Double.parseDouble(String.valueOf(at.get("longitude"))));
    }

    /** What moving [order] to the user's address [addressNo] adds: the fee, the minutes, the km further. */
    private static Map<String, Object> addedCost(ApiStandIn api, Map<String, Object> order, String addressNo) throws ApiStandIn.Refusal {
        Map<String, Object> to = AddressEndpoints.address(api, order.get("loginName"), addressNo);
        Map<String, Object> from = AddressEndpoints.address(api, order.get("loginName"), order.get("addressNo"));
        Map<String, Object> store = (Map<String, Object>) api.table("stores").get((String) order.get("storeNo"));
        if (to == null) throw new ApiStandIn.Refusal(NOT_TO_MOVE, "no such address");
        double further = Math.max(0, DeliveryEndpoints.km(store, to) - (from == null ? 0 : DeliveryEndpoints.km(store, from)));
        long cents = Math.round(further * FEE_PER_KM * 100);
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("amount", String.format(java.util.Locale.ROOT, "%.2f", cents / 100.0));
        fee.put("cent", String.valueOf(cents));
        fee.put("centFactor", "100");
        fee.put("currency", "USD");
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("addressNo", addressNo);
        cost.put("deliveryFee", fee);
        cost.put("time", String.valueOf(Math.round(further * MINUTES_PER_KM)));
        cost.put("distance", String.valueOf(further));
        return cost;
    }

    /** The order numbered [orderNo] if it is [user]'s; else the refusal NO_SUCH_ORDER. */
    static Map<String, Object> mine(Map<String, Object> orders, Map<String, Object> user, String orderNo)
            throws ApiStandIn.Refusal {
        Map<String, Object> order = row(orders, orderNo);
        if (order == null || !user.get("loginName").equals(order.get("loginName"))) {
            throw new ApiStandIn.Refusal(NO_SUCH_ORDER, "no such order");
        }
        return order;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(Map<String, Object> table, String key) {
        return (Map<String, Object>) table.get(key);
    }

    /** Upload tickets ("uploadTickets") and the files uploaded under them ("uploads": URL -> file name). */
    static void uploads(ApiStandIn api) {
        Map<String, Object> tickets = api.table("uploadTickets");
        Map<String, Object> uploads = api.table("uploads");
        // a ticket for one upload
        api.on("file-service/ticket/create.do", call -> {
            String ticket = "T" + (tickets.size() + 1);
            tickets.put(ticket, true);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uploadTicket", ticket);
            return out;
        });
        // the files of a multipart form under a ticket: one URL on this server per file part, which serves the file back
        ApiStandIn.Endpoint upload = call -> {
            String form = new String(call.raw, java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher ticket = java.util.regex.Pattern
                    .compile("name=\"uploadTicket\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(form);
            if (!ticket.find() || tickets.remove(ticket.group(1)) == null) {
                throw new ApiStandIn.Refusal("F0001", "no such upload ticket");
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"files\"; filename=\"([^\"]*)\"").matcher(form);
            // the form byte for byte, where each file's bytes are found to serve them back at its URL
            String bytes = new String(call.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
            List<Object> list = new ArrayList<>();
            while (file.find()) {
                String url = api.url("files/" + ticket.group(1) + "/" + file.group(1));
                uploads.put(url, file.group(1));
                int from = bytes.indexOf("\r\n\r\n", bytes.indexOf("filename=\"" + file.group(1) + "\"")) + 4;
                int to = bytes.indexOf("\r\n--", from);
                if (from >= 4 && to >= from) {
                    api.files.put("files/" + ticket.group(1) + "/" + file.group(1), bytes.substring(from, to).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                }
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("url", url);
                list.add(one);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uploadResultDTOList", list);
            return out;
        };
        api.on("file-service/file/batch-upload.do", upload);
        // the back-office group's file server (the web container's camera pictures) takes the same form
        api.on("file-service/boss/file/batch-upload.do", upload);
    }

    /** A report of an order that is not done or was reported already. */
    public static final String NOT_TO_REPORT = "O4020";

    /**
     * The report (after-sale feedback) of a done order and the pictures it carries. Upload tickets are kept in
     * "uploadTickets", uploaded pictures in "uploads" (URL -> file name), reports in "reports" (order number -> its
     * "id", type, reason, description, pictures, the goods of an exchange or a refund and what a refund gives back,
     * handleStatus "HS001", to be processed; a test may give one another state and the "refuseReason" of a rejected
     * one), which the order's report progress lists; a report's reasons are in "feedbackReasons".
     */
    static void reports(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> uploads = api.table("uploads");
        Map<String, Object> reports = api.table("reports");
        uploads(api);
        // the reports of one of the user's orders, as the report's progress page lists them, with their goods and track
        api.on("takeaway-order/app/user/post-sale/list-by-order-no", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            Map<?, ?> report = (Map<?, ?>) reports.get((String) order.get("orderNo"));
            return report == null ? new ArrayList<>() : List.of(shown(api, call, report, (String) order.get("orderNo")));
        });
        // one report of the user's, by its "id", with its track
        api.on("takeaway-order/app/user/post-sale/detail-by-user", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            for (Map.Entry<String, Object> e : reports.entrySet()) {
                Map<?, ?> report = (Map<?, ?>) e.getValue();
                Map<?, ?> order = row(orders, e.getKey());
                if (call.required("id").equals(String.valueOf(report.get("id"))) && order != null && user.get("loginName").equals(order.get("loginName"))) {
                    return shown(api, call, report, e.getKey());
                }
            }
            throw new ApiStandIn.Refusal(NOT_TO_REPORT, "no such report");
        });
        // the reasons of a report of goods ("feedbackReasons": code -> {reason: {en-US, km-KH, zh-CN}, isPhoto, isRemark}:
        // whether it needs a picture, words), by code
        api.on("takeaway-order/app/user/findFeedback/list", call -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("feedbackReasons")).entrySet()) {
                Map<String, Object> reason = new LinkedHashMap<>((Map<String, Object>) e.getValue());
                reason.put("no", e.getKey());
                out.add(reason);
            }
            return out;
        });
        // the goods of one of the user's done orders a report may name (its "items"), each with the quantity bought and the
        // line's own id (its place in the order, from 1: two options of one product are two lines)
        api.on("takeaway-order/app/user/post-sale/get-refundable-product", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            List<Object> out = new ArrayList<>();
            for (Object i : (List<?>) order.getOrDefault("items", List.of())) {
                Map<?, ?> item = (Map<?, ?>) i;
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("orderCommodityId", String.valueOf(out.size() + 1));
                for (String k : new String[]{"commodityName", "commodityPictureIds", "specificationName", "propertyList"}) product.put(k, item.get(k));
                product.put("maxQuantity", item.get("quantity"));
                out.add(product);
            }
            return out;
        });
        // what a refund of some of those goods ("commodityInfos": orderCommodityId, quantity) gives back (refunded())
        api.on("takeaway-order/app/user/post-sale/calculation-refund-amount", call ->
                refunded(mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo")), call.body.get("commodityInfos")));
        // the user's report of a done order, once only; pictures must be ones uploaded here
        api.on("takeaway-order/app/user/post-sale/create-by-user", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            if (!"20".equals(order.get("bizState")) || reports.containsKey((String) order.get("orderNo"))) {
                throw new ApiStandIn.Refusal(NOT_TO_REPORT, "this order can't be reported");
            }
            List<String> pictures = new ArrayList<>();
            if (call.body.has("imagePaths")) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonArray("imagePaths")) {
                    if (!uploads.containsKey(e.getAsString())) throw new ApiStandIn.Refusal("F0002", "no such picture");
                    pictures.add(e.getAsString());
                }
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("postSaleType", call.required("postSaleType"));
            report.put("reasonCode", call.required("reasonCode"));
            report.put("description", call.text("description"));
            report.put("imagePaths", pictures);
            // the goods an exchange or a refund names, and what a refund gives back (refunded())
            Map<String, Object> refund = refunded(order, call.body.get("commodityInfo"));
            report.put("commodityInfo", refund.remove("goods"));
            if ("PST002".equals(call.text("postSaleType"))) report.putAll(refund);
            report.put("handleStatus", "HS001");
            // made now, and in its state ("handleTime": since when) from now
            long now = System.currentTimeMillis();
            report.put("createTime", now);
            report.put("handleTime", now);
            synchronized (reports) {
                report.put("id", reports.size() + 1);
                reports.put((String) order.get("orderNo"), report);
            }
            return null;
        });
    }

    /**
     * [report] of order [orderNo] as the app shows it: its fields, its reason (of "feedbackReasons", in the request's
     * language), what a refund gives back ("actualRefund"), goods, and its track (submitted, then its state's).
     */
    private static Map<String, Object> shown(ApiStandIn api, ApiStandIn.Call call, Map<?, ?> report, String orderNo) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : report.entrySet()) row.put((String) e.getKey(), e.getValue());
        row.put("orderNo", orderNo);
        Map<?, ?> reason = (Map<?, ?>) api.table("feedbackReasons").get(String.valueOf(report.get("reasonCode")));
        if (reason != null) row.put("reason", ((Map<?, ?>) reason.get("reason")).get(call.headers.getOrDefault("Accept-Language", "en-US")));
        row.put("actualRefund", report.get("refund"));
        row.putIfAbsent("commodityInfo", new ArrayList<>());
        List<Object> tracks = new ArrayList<>();
        // in process, done or refused since "handleTime"
        String state = Map.of("HS002", "PSL003", "HS003", "PSL005", "HS004", "PSL004").get(String.valueOf(report.get("handleStatus")));
        for (String[] track : state == null ? new String[][]{{"PSL001", "createTime"}} : new String[][]{{"PSL001", "createTime"}, {state, "handleTime"}}) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("logType", track[0]);
            t.put("createTime", report.get(track[1]));
            tracks.add(t);
        }
        row.put("postSaleTracks", tracks);
        return row;
    }

    /**
     * What a refund of [order]'s goods [asked] ([{orderCommodityId: the line's place in its "items", from 1, quantity}], no
     * more than bought) gives back: the goods'
     * price ("originalPrice" of its "items") times the quantities and their packing ("packageFee" for each pack of "packageShare"
     * items begun, as the checkout's), as "refund" with its parts,
     * and the goods named ("goods": orderCommodityId, quantity, commodityName, specificationName).
     */
    static Map<String, Object> refunded(Map<String, Object> order, com.google.gson.JsonElement asked) throws ApiStandIn.Refusal {
        java.math.BigDecimal goods = java.math.BigDecimal.ZERO, packing = java.math.BigDecimal.ZERO;
        List<Object> named = new ArrayList<>();
        for (com.google.gson.JsonElement e : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new com.google.gson.JsonArray()) {
            String id = e.getAsJsonObject().get("orderCommodityId").getAsString();
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            Map<?, ?> item = null;
            List<?> items = (List<?>) order.getOrDefault("items", List.of());
            for (int n = 0; n < items.size(); n++) if (id.equals(String.valueOf(n + 1))) item = (Map<?, ?>) items.get(n);
            if (item == null || quantity < 1 || quantity > ((Number) item.get("quantity")).intValue()) throw new ApiStandIn.Refusal(NOT_TO_REPORT, "no such goods to report");
            java.math.BigDecimal count = java.math.BigDecimal.valueOf(quantity);
            goods = goods.add(price(item.get("originalPrice")).multiply(count));
            packing = packing.add(price(item.get("packageFee")).multiply(java.math.BigDecimal.valueOf(DeliveryEndpoints.packs(item.get("packageShare"), quantity))));
            named.add(Map.of("orderCommodityId", id, "quantity", quantity, "commodityName", String.valueOf(item.get("commodityName")),
                    "specificationName", String.valueOf(item.get("specificationName") == null ? "" : item.get("specificationName"))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("commodityAmount", amount(goods));
        out.put("packageFee", amount(packing));
        out.put("refund", amount(goods.add(packing)));
        out.put("goods", named);
        return out;
    }

    private static java.math.BigDecimal price(Object price) {
        return price == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(String.valueOf(((Map<?, ?>) price).get("amount")));
    }

    /** An amount in USD as the report pages read it. */
    private static Map<String, Object> amount(java.math.BigDecimal amount) {
        String text = amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        return Map.of("amount", text, "amt", text, "currency", "USD", "cy", "USD");
    }
}
