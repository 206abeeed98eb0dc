/*
 * Part of the backend stand-in (see ApiStandIn): what the food-delivery tab host, its orders and its user pages
 * call. Users and their sessions are AccountEndpoints' ("users", "sessions"; it signs the user in and changes the
 * nickname); here the signed-in user may change the password. Orders are kept in "orders" (order number -> OrderListBean fields, plus "loginName", the
 * owner, "reviewed", and "items", its goods; their list is SuperAppEndpoints.orders()'; those DeliveryEndpoints places are
 * paid in the cashier, see paid()); reviews in "reviews" (order number -> scores and texts); the coupons
 * are SuperAppEndpoints.coupons()' (their "coupons" table and endpoints); refunds in "refunds" (order number -> refundOrderNo, state, payChannel, for one paid back outside the app its
 * refundWay "2" and offlineRefundOrderDetail,
 * and for a refund asked for here the reason id, the words and the pictures), their reasons in "refundReasons"; the
 * users' addresses are AddressEndpoints' "addresses" (an order's "addressNo" is one of its owner's; how far one is
 * from the order's store, DeliveryEndpoints' "stores", sets what moving there adds); their favourite stores in "favStores"; uploads, and reports of done orders and
 * their pictures: see reports(). A test fills the tables; every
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
        // one of the signed-in user's orders (see orderDetail())
        orderDetail(api);
        // the goods of one of the signed-in user's orders (the order's "items")
        api.on("takeaway-order/app/user/order/commodities", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            Object items = order.get("items");
            return items == null ? new ArrayList<>() : items;
        });
        // the user's review of a done order: kept in "reviews" (order number -> the scores and texts); once only
        api.on("discovery/review/orderRewiew/add.do", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            if (!"20".equals(order.get("bizState")) || Boolean.TRUE.equals(order.get("reviewed"))) {
                throw new ApiStandIn.Refusal(NOT_TO_REVIEW, "this order can't be reviewed");
            }
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("storeScore", call.required("storeScore"));
            review.put("deliveryScore", call.required("deliveryScore"));
            review.put("content", call.text("content"));
            api.table("reviews").put((String) order.get("orderNo"), review);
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
        // the order moves to the address, once it may ("isUpdateAddress" "13") and the fee sent is what the move adds
        api.on("takeaway-order/app/user/orderUpdateAddress/create", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            String addressNo = call.required("addressNo");
            Map<String, Object> cost = addedCost(api, order, addressNo);
            com.google.gson.JsonElement fee = call.body.get("fee");
            String sent = fee != null && fee.isJsonObject() ? fee.getAsJsonObject().get("cent").getAsString() : "0";
            if (!"13".equals(order.get("isUpdateAddress")) || !sent.equals(((Map<?, ?>) cost.get("deliveryFee")).get("cent"))) {
                throw new ApiStandIn.Refusal(NOT_TO_MOVE, "the address of this order can't be changed so");
            }
            Map<String, Object> moved = new LinkedHashMap<>(order);
            moved.put("addressNo", addressNo);
            moved.put("isUpdateAddress", "11");
            orders.put((String) order.get("orderNo"), moved);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", order.get("orderNo"));
            out.put("paymentMethod", Integer.parseInt(String.valueOf(order.get("paymentMethod"))));
            return out;
        });
        // the reasons the user may give for a refund ("refundReasons": id -> nameEn, nameKm, nameZh)
        api.on("takeaway-order/app/user/order/cancel-reason/configuration/list", call -> {
            mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("refundReasons")).entrySet()) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("id", e.getKey());
                for (Map.Entry<?, ?> f : ((Map<?, ?>) e.getValue()).entrySet()) reason.put((String) f.getKey(), f.getValue());
                out.add(reason);
            }
            return out;
        });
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
        // who keeps it), a page at a time, and their removal
        Map<String, Object> favourites = api.table("favStores");
        api.on("takeaway-merchant/app/super-app/v2/fav/list", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            List<Object> mine = new ArrayList<>();
            for (Object row : new TreeMap<>(favourites).values()) if (name.equals(((Map<?, ?>) row).get("loginName"))) mine.add(row);
            return SuperAppEndpoints.page(mine, call);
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
            Object storeName = ((Map<?, ?>) order.get("storeName")).get("en-US");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderNo", order.get("orderNo"));
            info.put("createTime", order.get("orderTime"));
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
            forUser.put("orderEventList", new ArrayList<>());
            forUser.put("increaseTimeFlag", false);
            forUser.put("deliveryTimelinessType", "");
            // an order may have its address changed while "isUpdateAddress" is "13"; "receiver" is its address
            Object canChange = order.get("isUpdateAddress");
            forUser.put("isUpdateAddress", canChange == null ? "" : canChange);
            Map<String, Object> receiver = new LinkedHashMap<>();
            receiver.put("addressNo", order.get("addressNo"));
            forUser.put("receiver", receiver);
            // the note for the store, and the transfer station and delivery service chosen (TransferStationEndpoints')
            forUser.put("remark", order.get("note"));
            forUser.put("transferStationInfo", TransferStationEndpoints.station(api, order.get("transferStationId")));
            forUser.put("deliveryServiceType", order.get("deliveryServiceType"));
            info.put("paymentMethod", order.get("paymentMethod"));
            forUser.put("isUpdateAddressHistory", false);
            // its goods (the order's "items")
            forUser.put("commodity", Collections.singletonMap("commodityList", order.getOrDefault("items", new ArrayList<>())));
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
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("orderInfo", info);
            detail.put("orderDetailForUser", forUser);
            detail.put("discountInfo", new LinkedHashMap<>());
            detail.put("merchantStoreDetail", store);
            return detail;
        });
    }

    /**
     * [order] as the cashier's payment leaves it: one waiting for its pay ("99", to pay now) that the cashier has paid
     * (CommonBusinessEndpoints.paid) is paid ("12") and waits for the store to accept it ("10").
     */
    static Map<String, Object> paid(ApiStandIn api, Map<String, Object> order) {
        if (order == null || !"99".equals(order.get("bizState")) || !CommonBusinessEndpoints.paid(api, (String) order.get("orderNo"))) return order;
        Map<String, Object> paid = new LinkedHashMap<>(order);
        paid.put("bizState", "10");
        paid.put("payState", "12");
        paid.put("operationList", new ArrayList<>());
        return paid;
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
    private static Map<String, Object> mine(Map<String, Object> orders, Map<String, Object> user, String orderNo)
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
     * "uploadTickets", uploaded pictures in "uploads" (URL -> file name), reports in "reports" (order number ->
     * type, reason, description, pictures, handleStatus "HS001", to be processed; a test may give one another state and
     * the "refuseReason" of a rejected one), which the order's report progress lists.
     */
    static void reports(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> uploads = api.table("uploads");
        Map<String, Object> reports = api.table("reports");
        uploads(api);
        // the reports of one of the user's orders, as the report's progress page lists them (no goods or tracks kept here)
        api.on("takeaway-order/app/user/post-sale/list-by-order-no", call -> {
            Map<String, Object> order = mine(orders, AccountEndpoints.signedIn(users, sessions, call), call.required("orderNo"));
            Map<?, ?> report = (Map<?, ?>) reports.get((String) order.get("orderNo"));
            List<Object> out = new ArrayList<>();
            if (report != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : report.entrySet()) row.put((String) e.getKey(), e.getValue());
                row.put("orderNo", order.get("orderNo"));
                row.put("commodityInfo", new ArrayList<>());
                row.put("postSaleTracks", new ArrayList<>());
                out.add(row);
            }
            return out;
        });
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
            report.put("handleStatus", "HS001");
            // made now, and in its state ("handleTime": since when) from now
            long now = System.currentTimeMillis();
            report.put("createTime", now);
            report.put("handleTime", now);
            reports.put((String) order.get("orderNo"), report);
            return null;
        });
    }
}
