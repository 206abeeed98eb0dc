/*
 * Part of the backend stand-in (see ApiStandIn): what the food-delivery tab host, its orders and its user pages
 * call. Users and their sessions are AccountEndpoints' ("users", "sessions"; it signs the user in and changes the
 * nickname); here the signed-in user may change the password. Orders are kept in "orders" (order number -> OrderListBean fields, plus "loginName", the
 * owner, "reviewed", and "items", its goods); reviews in "reviews" (order number -> scores and texts); coupons in
 * "coupons" (coupon number -> {loginName, ...}); reports of done orders and their pictures: see reports(). A test fills the tables; every
 * answer is computed from them and from what the request sends.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DeliveryOrderEndpoints {

    /** An order number that is not one of the signed-in user's orders. */
    public static final String NO_SUCH_ORDER = "O4004";
    /** A review of an order that is not done or is reviewed already. */
    public static final String NOT_TO_REVIEW = "O4010";
    /** The order list the server answers for an order type it does not know. */
    public static final String ALL_ORDERS = "10";
    public static final String TO_REVIEW = "12";

    private DeliveryOrderEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> coupons = api.table("coupons");
        // the signed-in user's coupons
        api.on("app/coupon/avaliable/count.do", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            int num = 0;
            for (Object c : coupons.values()) if (name.equals(((Map<?, ?>) c).get("loginName"))) num++;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("num", num);
            return out;
        });
        // one of the signed-in user's orders: its state, its store and what was paid
        api.on("app/order/detail/v1/get-order", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> order = row(orders, call.required("orderNo"));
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
            forUser.put("isUpdateAddress", "");
            forUser.put("isUpdateAddressHistory", false);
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
        reports(api);
        // the signed-in user's orders, newest number first, a page at a time; type "12" keeps the unreviewed ones
        return api.on("shop/order/queryList", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            String type = call.text("orderType");
            List<Object> mine = new ArrayList<>();
            for (Object o : new TreeMap<>(orders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) o;
                if (!name.equals(order.get("loginName"))) continue;
                if (TO_REVIEW.equals(type) && Boolean.TRUE.equals(order.get("reviewed"))) continue;
                mine.add(order);
            }
            int pageNum = Integer.parseInt(call.required("pageNum"));
            int pageSize = Integer.parseInt(call.required("pageSize"));
            int from = Math.min((pageNum - 1) * pageSize, mine.size());
            int to = Math.min(from + pageSize, mine.size());
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("pageNum", pageNum);
            page.put("pageSize", pageSize);
            page.put("size", to - from);
            page.put("total", mine.size());
            page.put("pages", (mine.size() + pageSize - 1) / pageSize);
            page.put("hasNextPage", to < mine.size());
            page.put("list", new ArrayList<>(mine.subList(from, to)));
            return page;
        });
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

    /** A report of an order that is not done or was reported already. */
    public static final String NOT_TO_REPORT = "O4020";

    /**
     * The report (after-sale feedback) of a done order and the pictures it carries. Upload tickets are kept in
     * "uploadTickets", uploaded pictures in "uploads" (URL -> file name), reports in "reports" (order number ->
     * type, reason, description, pictures, handleStatus "HS001", to be processed).
     */
    static void reports(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> orders = api.table("orders");
        Map<String, Object> tickets = api.table("uploadTickets");
        Map<String, Object> uploads = api.table("uploads");
        Map<String, Object> reports = api.table("reports");
        // a ticket for one upload
        api.on("file-service/ticket/create.do", call -> {
            String ticket = "T" + (tickets.size() + 1);
            tickets.put(ticket, true);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uploadTicket", ticket);
            return out;
        });
        // the files of a multipart form under a ticket: one URL on this server per file part
        api.on("file-service/file/batch-upload.do", call -> {
            java.util.regex.Matcher ticket = java.util.regex.Pattern
                    .compile("name=\"uploadTicket\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)").matcher(call.raw);
            if (!ticket.find() || tickets.remove(ticket.group(1)) == null) {
                throw new ApiStandIn.Refusal("F0001", "no such upload ticket");
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"files\"; filename=\"([^\"]*)\"").matcher(call.raw);
            List<Object> list = new ArrayList<>();
            while (file.find()) {
                String url = api.url("files/" + ticket.group(1) + "/" + file.group(1));
                uploads.put(url, file.group(1));
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("url", url);
                list.add(one);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uploadResultDTOList", list);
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
            reports.put((String) order.get("orderNo"), report);
            return null;
        });
    }
}
