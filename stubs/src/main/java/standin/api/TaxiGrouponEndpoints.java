/*
 * Part of the backend stand-in (see ApiStandIn): the taxi and groupon endpoints their jobs call.
 * Taxi: the places the map's pick-up point snaps to are kept in "taxiPlaces" (id -> {displayName,
 * displayLongAddress, latitude, longitude}); the car types in "taxiCarTypes" (bizId -> {bizName, base, perKm}).
 * The places near a point are those within 300 m of it, nearest first; a ride's price for each car type is its
 * base plus perKm times the straight distance between the request's pick-up and drop-off. The address search finds
 * the places whose name holds the text typed; a place's detail is its record. A ride ordered ("taxiRides": orderNo ->
 * ride) is priced the same way from its two points and waits for a driver; {@link #driverMoves} moves it on as a
 * driver's app would (accepting takes the first of "taxiDrivers": name, userPhone, carNo). A user with a ride under
 * way may not order another. Cancelling after a driver accepted is the passenger's fault once "taxiCancelRule"
 * "noFaultMinutes" have passed since the accept. At the drop-off the pay is created for the ride's fare in riel, a cashier
 * pay order (CommonBusinessEndpoints.payOrder) of the taxi's merchant; the ride waits for its pay and is paid (15) once
 * the cashier has paid that order. A ride that reached its drop-off may be rated once within COMMENT_DAYS, with labels of its
 * car type ("taxiCommentLabels") and words; the rating is kept with the ride. The driver is where {@link #driverMoves} puts
 * them, and the ride's page shows the way on from there (straight, at CITY_KMH); once picked up, the passenger may tip the
 * driver ("taxiTipRule") in the cashier. The bank accounts a user has linked ("bankAuths", of the banks in
 * "accountLinkChannels"; {@link #bankLinks} is the bank's app) are among the taxi's pay ways. The home page's columns are
 * kept in the "grouponColumns" table (code -> ColumnInfoBean fields), the stores in "grouponStores" (storeNo ->
 * store fields, with the "columnCode" it is listed under and its "lat"/"lon"). A column's store list carries each
 * store's distance from the location the request sends, its rating (the mean of its reviews' scores) and its sales (the
 * items bought in its orders that did not fail); that list and a category's stores and offers come in the order the
 * request's sortType asks (see sorted). The home page's parts are in the order "grouponHomePageSort" sets. A store's
 * detail is its record with its products ("grouponProducts": code -> product fields with its "storeNo" and
 * "inventory"), open when its storeStatus is GS001 and its businessStatus GB001. An order saved ("grouponOrders": orderNo -> order) is the signed-in user's, for no more than
 * the stock, its amount the product's price times the count plus the store's "vat" percent on a group-buy (GP001)
 * product; paid online, it is a cashier pay order of its store's merchant and waits for its pay (state "40"), to use ("10")
 * once the cashier has paid it. The order lists are the signed-in user's, by state. A search that finds nothing shows the open
 * stores, the best rated first; an order at a store whose orders join a coupon activity (its "couponActivityNo") earns its coupons.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TaxiGrouponEndpoints {

    private TaxiGrouponEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        registerTaxi(api);
        Map<String, Object> columns = api.table("grouponColumns");
        Map<String, Object> stores = api.table("grouponStores");
        // the order of the home page's parts ("grouponHomePageSort": identity (GNKingKong, GNCarouselAdvertise) -> its place),
        // as the JSON text the app reads; none set: no order, and the app keeps its own
        Map<String, Object> homeParts = api.table("grouponHomePageSort");
        api.on("groupon-service/user/home/config/homePageSort", call -> {
            if (homeParts.isEmpty()) return null;
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(homeParts).entrySet()) {
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("identity", e.getKey());
                part.put("sort", e.getValue());
                parts.add(part);
            }
            parts.sort(java.util.Comparator.comparingInt(part -> ((Number) part.get("sort")).intValue()));
            return java.util.Collections.singletonMap("value", new com.google.gson.Gson().toJson(parts));
        });
        api.on("groupon-service/user/home/column/list", call -> new ArrayList<>(new TreeMap<>(columns).values()));
        api.on("groupon-service/user/home/column/store/release-list", call -> {
            String column = call.required("columnCode");
            double[] here = location(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) {
                Map<?, ?> store = (Map<?, ?>) row;
                if (!column.equals(store.get("columnCode"))) continue;
                list.add(listed(api, store, here));
            }
            return page(sorted(list, call, "ordered", "perCapita"), call);
        });
        // the search: the stores whose name (in any of its languages) holds the keyword, nearest first
        api.on("groupon-service/user/merchant/search", call -> {
            String keyword = call.required("keyword").toLowerCase(java.util.Locale.ROOT);
            double[] here = location(call);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) {
                Map<?, ?> store = (Map<?, ?>) row;
                Object name = store.get("storeName");
                Iterable<?> names = name instanceof Map ? ((Map<?, ?>) name).values() : java.util.Collections.singletonList(name);
                for (Object text : names) {
                    if (String.valueOf(text).toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                        found.add(listed(api, store, here));
                        break;
                    }
                }
            }
            found.sort(java.util.Comparator.comparingLong(item -> Long.parseLong((String) item.get("distance"))));
            return page(new ArrayList<>(found), call);
        });
        // the stores recommended for the user (a search that finds nothing shows them): the open ones, the best rated first
        api.on("groupon-service/user/merchant/recommended-for-you", call -> {
            double[] here = location(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) if (open((Map<?, ?>) row)) list.add(listed(api, (Map<?, ?>) row, here));
            list.sort(java.util.Comparator.comparingDouble((Map<String, Object> item) -> number(item.get("score"))).reversed());
            return page(new ArrayList<>(list), call);
        });
        // a column of articles ("grouponArticles": code -> article fields with the "columnCode" it is listed under), newest first
        Map<String, Object> articles = api.table("grouponArticles");
        api.on("groupon-service/user/home/column/article/release-list", call -> {
            String column = call.required("columnCode");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(articles).descendingMap().values()) {
                Map<?, ?> article = (Map<?, ?>) row;
                if (!column.equals(article.get("columnCode"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"articleCode", "articleName", "logo", "nickName", "headUrl", "createTime"}) item.put(key, article.get(key));
                list.add(item);
            }
            return page(list, call);
        });
        // an article: its record, with the store it is bound to (boundType ABT002) and that store's distance
        api.on("groupon-service/user/home/article/detail", call -> {
            Map<?, ?> article = (Map<?, ?>) articles.get(call.required("articleCode"));
            if (article == null) throw new ApiStandIn.Refusal("GA0404", "article not found");
            Map<String, Object> detail = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : article.entrySet()) detail.put(String.valueOf(e.getKey()), e.getValue());
            Object storeNo = article.get("storeNo");
            if (storeNo != null) detail.put("articleStoreInfo", listed(api, store(stores, String.valueOf(storeNo)), location(call)));
            return detail;
        });
        // a topic page ("grouponTopics": topicPageNo -> {name, image, type: gStore or gProduct, storeNos or productCodes})
        Map<String, Object> topics = api.table("grouponTopics");
        api.on("groupon-service/user/topic/get", call -> {
            Map<?, ?> topic = (Map<?, ?>) topics.get(call.required("topicPageNo"));
            if (topic == null) throw new ApiStandIn.Refusal("GT0404", "topic not found");
            com.google.gson.JsonObject geo = call.body.getAsJsonObject("geo");
            double[] here = geo == null ? null : new double[]{geo.get("lat").getAsDouble(), geo.get("lon").getAsDouble()};
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String key : new String[]{"name", "image", "type"}) answer.put(key, topic.get(key));
            List<Object> listedStores = new ArrayList<>();
            List<Object> listedProducts = new ArrayList<>();
            if (topic.get("storeNos") != null) for (Object no : (List<?>) topic.get("storeNos")) listedStores.add(listed(api, store(stores, String.valueOf(no)), here));
            if (topic.get("productCodes") != null) for (Object code : (List<?>) topic.get("productCodes")) listedProducts.add(product(stores, product(products(api), String.valueOf(code))));
            answer.put("stores", listedStores);
            answer.put("products", listedProducts);
            return answer;
        });
        Map<String, Object> products = api.table("grouponProducts");
        Map<String, Object> orders = api.table("grouponOrders");
        // the categories ("grouponClassifications": code -> {parentCode, classificationName, photo}); a store is of the one its
        // "classificationCode" names. A category's sub-categories; the stores and the stores' products of a sub-category, or,
        // where none is asked, of the category and all its sub-categories
        Map<String, Object> classifications = api.table("grouponClassifications");
        api.on("groupon-service/user/home/classification/list", call -> {
            String parent = call.required("classificationCode");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(classifications).entrySet()) {
                Map<?, ?> row = (Map<?, ?>) e.getValue();
                if (!parent.equals(row.get("parentCode"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("classificationCode", e.getKey());
                item.put("classificationName", row.get("classificationName"));
                item.put("photo", row.get("photo") == null ? "" : row.get("photo"));
                list.add(item);
            }
            return list;
        });
        api.on("groupon-service/user/home/classification/store/list", call -> {
            double[] here = location(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) {
                if (ofCategory(classifications, (Map<?, ?>) row, call)) list.add(listed(api, (Map<?, ?>) row, here));
            }
            return page(sorted(list, call, "ordered", "perCapita"), call);
        });
        api.on("groupon-service/user/home/classification/product/list", call -> {
            double[] here = location(call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<?, ?> product = (Map<?, ?>) row;
                Map<?, ?> store = (Map<?, ?>) stores.get(String.valueOf(product.get("storeNo")));
                if (store == null || !ofCategory(classifications, store, call)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"code", "storeNo", "price", "originalPrice", "imagePath"}) item.put(key, product.get(key));
                item.put("productName", product.get("name"));
                item.put("storeName", store.get("storeName"));
                item.put("score", score(api, store));
                item.put("distance", String.valueOf(Math.round(metres(here, store))));
                item.put("consumptionOrderCodeNum", String.valueOf(sold(api, "productCode", product.get("code"))));
                list.add(item);
            }
            return page(sorted(list, call, "consumptionOrderCodeNum", "price"), call);
        });
        api.on("groupon-service/user/merchant/merchant-detail", call -> {
            Map<String, Object> store = product(stores, store(stores, call.required("storeNo")));
            store.put("score", score(api, store));
            // its category's name (its district is its record's "commercialDistrictName")
            Object category = classifications.get(String.valueOf(store.get("classificationCode")));
            if (category != null) store.put("classificationName", ((Map<?, ?>) category).get("classificationName"));
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                if (store.get("storeNo").equals(((Map<?, ?>) row).get("storeNo"))) list.add(sold(api, product(stores, row)));
            }
            store.put("productList", list);
            // where the store is, for its map
            Map<String, Object> at = new LinkedHashMap<>();
            at.put("lat", String.valueOf(store.get("lat")));
            at.put("lon", String.valueOf(store.get("lon")));
            store.put("geoPointDTO", at);
            // the days it opens (its "businessDays": MONDAY...SUNDAY) and its opening hours ("openingHours": [[from, to]...])
            List<Object> days = new ArrayList<>();
            if (store.get("businessDays") != null) for (Object day : (List<?>) store.get("businessDays")) days.add(java.util.Collections.singletonMap("code", day));
            store.put("businessDays", days);
            store.put("businessHours", store.get("openingHours") == null ? new ArrayList<>() : store.get("openingHours"));
            return store;
        });
        api.on("groupon-service/user/merchant/check-merchant-status", call -> {
            return java.util.Collections.singletonMap("code", open(store(stores, call.required("storeNo"))) ? "GUM001" : "GUM002");
        });
        // the reviews of a store ("grouponReviews": id -> review fields with its "storeNo" and "productCode"), of one of its
        // products when the request names one, newest first
        api.on("groupon-service/user/product/review/list", call -> {
            String storeNo = call.required("storeNo");
            String productCode = call.text("productCode");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(api.table("grouponReviews")).descendingMap().values()) {
                Map<?, ?> review = (Map<?, ?>) row;
                if (!storeNo.equals(review.get("storeNo"))) continue;
                if (productCode != null && !productCode.isEmpty() && !productCode.equals(review.get("productCode"))) continue;
                list.add(review);
            }
            return page(list, call);
        });
        api.on("groupon-service/user/product/get-detail", call -> sold(api, product(stores, product(products, call.required("code")))));
        api.on("groupon-service/user/order/rushBuy/V2", call -> {
            Map<String, Object> product = product(stores, product(products, call.required("code")));
            Map<?, ?> store = store(stores, String.valueOf(product.get("storeNo")));
            product.put("merchantNo", store.get("merchantNo"));
            product.put("theVat", store.get("vat"));
            product.put("paymentMethod", java.util.Collections.singletonMap("code", product.get("paymentMethod")));
            product.put("couponCodeUsage", false);
            product.put("whetherRefund", 1);
            return product;
        });
        // an order saved: the one registration of shop/order/v2/save is ShopEndpoints', which answers a group-buy order from saveOrder()
        ShopEndpoints.orderSave(api);
        // the signed-in user's orders, newest first, those of one state ("10" to use, "20" done, "30" failed, "40" to pay) or all
        api.on("groupon-service/user/order/list", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            String state = call.text("bizState");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(orders).descendingMap().values()) {
                Map<?, ?> order = settled(api, row);
                if (!operator.equals(order.get("customerNo"))) continue;
                if (state != null && !state.isEmpty() && !state.equals(order.get("bizState"))) continue;
                list.add(order(api, order));
            }
            return page(list, call);
        });
        api.on("groupon-service/user/order/list/count", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            int[] counts = new int[3];
            for (Object row : orders.values()) {
                Map<?, ?> order = settled(api, row);
                if (!operator.equals(order.get("customerNo"))) continue;
                int i = java.util.Arrays.asList("10", "20", "30").indexOf(String.valueOf(order.get("bizState")));
                if (i >= 0) counts[i]++;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("toBeUser", String.valueOf(counts[0]));
            answer.put("finished", String.valueOf(counts[1]));
            answer.put("canceled", String.valueOf(counts[2]));
            return answer;
        });
        api.on("groupon-service/user/order/detail", call -> order(api, mine(api, call)));
        // the use of the order's codes at the store, which its page polls: all used ("40"), else still to use ("10"), as
        // the page takes "30" for done too
        api.on("groupon-service/user/order/verification/state", call -> {
            List<Object> codes = codes(mine(api, call));
            long used = codes.stream().filter(c -> "20".equals(((Map<?, ?>) ((Map<?, ?>) c).get("codeState")).get("code"))).count();
            return java.util.Collections.singletonMap("verificationState", java.util.Collections.singletonMap("code", used > 0 && used == codes.size() ? "40" : "10"));
        });
        // the coupons an order earned: those of the activity its store's orders join (the store's "couponActivityNo", a
        // delivery store's activity of CouponActivityEndpoints' "storeCouponActivities"), each as the user has it
        api.on("groupon-service/user/order/coupon", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Object activity = joined(api, mine(api, call));
            if (activity == null) return new ArrayList<>();
            @SuppressWarnings("unchecked") Map<String, Object> record = (Map<String, Object>) api.table("storeCouponActivities").get(activity);
            return CouponActivityEndpoints.activity(api, String.valueOf(activity), record, user, false).get("coupons");
        });
        // the product of one of the user's orders, which the Orders lists open the order by
        api.on("groupon-service/user/order/getOrderProductCode", call -> {
            Map<?, ?> product = product(products, String.valueOf(mine(api, call).get("productCode")));
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("productCode", product.get("code"));
            code.put("name", product.get("name"));
            code.put("imagePath", product.get("imagePath"));
            code.put("type", product.get("type"));
            return code;
        });
        // the reasons a user may give for cancelling an order ("grouponCancelCauses": type -> {en-US, km-KH, zh-CN})
        api.on("groupon-service/user/order/cancel/cause", call -> {
            List<Object> causes = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("grouponCancelCauses")).entrySet()) {
                Map<String, Object> cause = new LinkedHashMap<>();
                cause.put("type", e.getKey());
                cause.put("name", e.getValue());
                causes.add(cause);
            }
            return causes;
        });
        // the user cancels an order to use: it fails ("30") for the reason given; one paid online is to be refunded
        // ("grouponRefunds": aggregateOrderNo -> the refund, being refunded, for the order's amount)
        api.on("groupon-service/user/order/canceled", call -> {
            Map<String, Object> order = mine(api, call);
            if (!"10".equals(order.get("bizState"))) throw new ApiStandIn.Refusal("GO020", "the order can no longer be cancelled");
            if (!api.table("grouponCancelCauses").containsKey(call.required("cancelState"))) throw new ApiStandIn.Refusal("GO021", "no such reason");
            order.put("bizState", "30");
            // the user's reason kept; the kind of cancel: the user's ("10", "20" being the deadline's)
            order.put("cancelReason", call.required("cancelState"));
            order.put("cancelState", "10");
            order.put("cancelTime", String.valueOf(System.currentTimeMillis()));
            if (!"10".equals(order.get("payType"))) {
                Map<String, Object> refund = new LinkedHashMap<>();
                refund.put("refundJrnNo", "R" + order.get("orderNo"));
                refund.put("aggregateOrderNo", order.get("aggregateOrderNo"));
                refund.put("refundOrderState", 10);
                refund.put("createTime", order.get("cancelTime"));
                refund.put("updateTime", order.get("cancelTime"));
                Map<String, Object> amount = new LinkedHashMap<>();
                amount.put("amount", order.get("actualAmount"));
                amount.put("cent", new java.math.BigDecimal(String.valueOf(order.get("actualAmount"))).movePointRight(2).intValue());
                amount.put("centFactor", 100);
                amount.put("currency", "USD");
                refund.put("applyRefundAmount", amount);
                // back the way it was paid
                Map<String, Object> way = new LinkedHashMap<>();
                way.put("code", 1);
                way.put("message", "original");
                refund.put("refundWay", way);
                api.table("grouponRefunds").put(String.valueOf(order.get("aggregateOrderNo")), refund);
            }
            return null;
        });
        // the refund of one of the user's orders
        api.on("shop/app/refund/detail", call -> {
            Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            Map<?, ?> refund = (Map<?, ?>) api.table("grouponRefunds").get(call.required("aggregateOrderNo"));
            Map<?, ?> order = refund == null ? null : (Map<?, ?>) orders.get(String.valueOf(refund.get("aggregateOrderNo")));
            if (order == null || !operator.equals(order.get("customerNo"))) throw new ApiStandIn.Refusal("GR0404", "refund not found");
            return refund;
        });
        // a store's days and hours for reservations (its "businessDays": MONDAY...SUNDAY, and "businessHours": HH:mm)
        api.on("groupon-service/user/order/store/business", call -> {
            Map<?, ?> store = store(stores, call.required("storeNo"));
            Map<String, Object> business = new LinkedHashMap<>();
            business.put("businessDay", store.get("businessDays") == null ? new ArrayList<>() : store.get("businessDays"));
            business.put("businessHours", store.get("businessHours") == null ? new ArrayList<>() : store.get("businessHours"));
            return business;
        });
        // the user reserves a visit for an order to use, on one of its store's days and at one of its hours
        api.on("groupon-service/user/order/reservation", call -> {
            Map<String, Object> order = mine(api, call);
            if (!"10".equals(order.get("bizState"))) throw new ApiStandIn.Refusal("GO022", "only an order to use can be reserved");
            Map<?, ?> store = store(stores, String.valueOf(order.get("storeNo")));
            java.time.LocalDateTime at = java.time.Instant.ofEpochMilli(Long.parseLong(call.required("reservationTime")))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDateTime();
            List<?> days = (List<?>) store.get("businessDays");
            List<?> hours = (List<?>) store.get("businessHours");
            if (days == null || !days.contains(at.getDayOfWeek().name()) || hours == null
                    || !hours.contains(String.format(java.util.Locale.ROOT, "%02d:%02d", at.getHour(), at.getMinute()))) {
                throw new ApiStandIn.Refusal("GO023", "the store is not open then");
            }
            Map<String, Object> reservation = new LinkedHashMap<>();
            reservation.put("orderNo", order.get("orderNo"));
            reservation.put("storeNo", order.get("storeNo"));
            for (String key : new String[]{"reservationTime", "reservationNum"}) reservation.put(key, Long.parseLong(call.required(key)));
            for (String key : new String[]{"reservationUser", "reservationPhone"}) reservation.put(key, call.required(key));
            order.put("reservation", reservation);
            return null;
        });
        api.on("groupon-service/user/order/reservation/detail", call -> {
            Object reservation = mine(api, call).get("reservation");
            if (reservation == null) throw new ApiStandIn.Refusal("GO024", "the order has no reservation");
            return reservation;
        });
        return api;
    }

    /** A group-buy order saved by the signed-in user (ShopEndpoints.orderSave() serves the path): kept in "grouponOrders", waiting for its pay. */
    static Object saveOrder(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> stores = api.table("grouponStores");
        Map<String, Object> products = api.table("grouponProducts");
        Map<String, Object> orders = api.table("grouponOrders");
        Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
        com.google.gson.JsonObject p = call.body.getAsJsonObject("businessParams");
        Map<String, Object> product = product(stores, product(products, p.get("prodCode").getAsString()));
        Map<?, ?> store = store(stores, String.valueOf(product.get("storeNo")));
        int count = p.get("prodCount").getAsInt();
        int stock = Integer.parseInt(String.valueOf(product.get("inventory")));
        if (count > stock) throw new ApiStandIn.Refusal("GO014", "not enough left");
        // the order's amount: the price of the items, plus the store's VAT on a group-buy product
        java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(product.get("price"))).multiply(java.math.BigDecimal.valueOf(count));
        if ("GP001".equals(((Map<?, ?>) product.get("type")).get("code"))) {
            amount = amount.add(amount.multiply(new java.math.BigDecimal(String.valueOf(store.get("vat")))).movePointLeft(2));
        }
        String orderNo = "GO" + (orders.size() + 1);
        Map<String, Object> order = new java.util.concurrent.ConcurrentHashMap<>();
        order.put("orderNo", orderNo);
        order.put("aggregateOrderNo", orderNo);
        order.put("customerNo", operator);
        order.put("storeNo", product.get("storeNo"));
        order.put("productCode", product.get("code"));
        order.put("productCount", String.valueOf(count));
        order.put("actualAmount", amount.stripTrailingZeros().toPlainString());
        order.put("payType", call.body.get("payType").getAsString());
        order.put("createTime", String.valueOf(System.currentTimeMillis()));
        // waiting for its pay
        order.put("bizState", "40");
        orders.put(orderNo, order);
        if (!"10".equals(order.get("payType"))) {
            CommonBusinessEndpoints.payOrder(api, orderNo, operator, store.get("merchantNo"), ((Map<?, ?>) store.get("storeName")).get("en-US"), order.get("actualAmount"), "USD");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderNo", orderNo);
        answer.put("businessNo", orderNo);
        // no pay order yet: the cashier makes it (shop/pay/createPayOrder) for the order
        answer.put("outPayOrderNo", "");
        return answer;
    }

    /** One of the signed-in user's orders, the request's orderNo. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> mine(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Object operator = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
        Map<String, Object> order = (Map<String, Object>) settled(api, api.table("grouponOrders").get(call.required("orderNo")));
        if (order == null || !operator.equals(order.get("customerNo"))) throw new ApiStandIn.Refusal("GO404", "order not found");
        return order;
    }

    /** The order of a row, to use ("10") once the cashier has paid it while it waited for its pay ("40"). */
    @SuppressWarnings("unchecked")
    private static Map<?, ?> settled(ApiStandIn api, Object row) {
        Map<String, Object> order = (Map<String, Object>) row;
        if (order != null && "40".equals(order.get("bizState")) && CommonBusinessEndpoints.paid(api, String.valueOf(order.get("aggregateOrderNo")))) {
            order.put("bizState", "10");
            order.put("payTime", String.valueOf(System.currentTimeMillis()));
        }
        return order;
    }

    /** An order as the lists and the detail answer it: its state, amount, store and product. */
    private static Map<String, Object> order(ApiStandIn api, Map<?, ?> order) {
        Map<String, Object> stores = api.table("grouponStores");
        Map<String, Object> products = api.table("grouponProducts");
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : new String[]{"orderNo", "aggregateOrderNo", "actualAmount", "productCount", "createTime", "payTime", "finishTime"}) out.put(key, order.get(key));
        out.put("discountFee", order.get("discountFee") == null ? "0" : order.get("discountFee"));
        out.put("bizState", java.util.Collections.singletonMap("code", order.get("bizState")));
        out.put("reservation", order.get("reservation") != null);
        out.put("cancelTime", order.get("cancelTime"));
        if (order.get("cancelState") != null) {
            out.put("cancelState", java.util.Collections.singletonMap("code", order.get("cancelState")));
            // refunding ("20"), where it was paid online
            if (!"10".equals(order.get("payType"))) out.put("refundState", java.util.Collections.singletonMap("code", "20"));
        }
        out.put("paymentMethod", java.util.Collections.singletonMap("code", "10".equals(order.get("payType")) ? "GP003" : "GP002"));
        out.put("joinActivity", joined(api, order) != null);
        Map<?, ?> store = (Map<?, ?>) stores.get(String.valueOf(order.get("storeNo")));
        Map<String, Object> merchant = new LinkedHashMap<>();
        merchant.put("storeNo", order.get("storeNo"));
        if (store != null) {
            merchant.put("name", store.get("storeName"));
            merchant.put("storeName", store.get("storeName"));
            merchant.put("address", store.get("address"));
        }
        out.put("merchantInfo", merchant);
        Map<?, ?> product = (Map<?, ?>) products.get(String.valueOf(order.get("productCode")));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("productCode", order.get("productCode"));
        item.put("code", order.get("productCode"));
        if (product != null) {
            for (String key : new String[]{"name", "price", "type", "imagePath"}) item.put(key, product.get(key));
            out.put("whetherRefund", product.get("whetherRefund") == null ? 1 : product.get("whetherRefund"));
            // a group-buy's VAT: the store's percent on the items
            if (store != null && store.get("vat") != null && "GP001".equals(((Map<?, ?>) product.get("type")).get("code"))) out.put("vat", new java.math.BigDecimal(String.valueOf(product.get("price")))
                    .multiply(new java.math.BigDecimal(String.valueOf(order.get("productCount")))).multiply(new java.math.BigDecimal(String.valueOf(store.get("vat")))).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        out.put("productInfo", item);
        // valid to the product's last day, or for its number of days from the order
        if (product != null && Boolean.TRUE.equals(product.get("termOfValidityType"))) out.put("effectiveTime", product.get("termOfValidityTo"));
        else if (product != null && product.get("termOfValidity") != null) out.put("effectiveTime", String.valueOf(Long.parseLong(String.valueOf(order.get("createTime")))
                + java.util.concurrent.TimeUnit.DAYS.toMillis(Long.parseLong(String.valueOf(product.get("termOfValidity"))))));
        out.put("qrCodeInfo", codes(order));
        return out;
    }

    /** The store uses the code [codeNo] of an order to use: the code is used ("20"), and the order ("20") once all its codes are. */
    @SuppressWarnings("unchecked")
    public static void useCode(ApiStandIn api, String codeNo) throws ApiStandIn.Refusal {
        for (Object row : api.table("grouponOrders").values()) {
            Map<String, Object> order = (Map<String, Object>) row;
            List<Map<String, Object>> codes = (List<Map<String, Object>>) order.get("codes");
            for (Map<String, Object> code : codes == null ? new ArrayList<Map<String, Object>>() : codes) {
                if (!codeNo.equals(code.get("codeNo"))) continue;
                if (!"10".equals(order.get("bizState")) || !"10".equals(code.get("state"))) throw new ApiStandIn.Refusal("GO030", "the code can't be used");
                code.put("state", "20");
                if (codes.stream().allMatch(c -> "20".equals(c.get("state")))) {
                    order.put("bizState", "20");
                    order.put("finishTime", String.valueOf(System.currentTimeMillis()));
                }
                return;
            }
        }
        throw new ApiStandIn.Refusal("GO404", "no such code");
    }

    /** The order's codes, one a unit bought (made once it is paid), each unused ("10") until the store uses it ("20"); a cancelled order's cancelled ("30"). */
    @SuppressWarnings("unchecked")
    private static List<Object> codes(Map<?, ?> order) {
        List<Object> out = new ArrayList<>();
        if ("40".equals(order.get("bizState"))) return out;
        // the lists and the detail answer at once on the server's threads: an order's codes are made once, by one of them
        List<Map<String, Object>> codes;
        synchronized (order) {
            codes = (List<Map<String, Object>>) ((Map<String, Object>) order).computeIfAbsent("codes", k -> {
                List<Map<String, Object>> made = new java.util.concurrent.CopyOnWriteArrayList<>();
                for (int i = 0; i < Integer.parseInt(String.valueOf(order.get("productCount"))); i++) {
                    Map<String, Object> code = new java.util.concurrent.ConcurrentHashMap<>();
                    code.put("codeNo", String.format(java.util.Locale.ROOT, "%012d", java.util.concurrent.ThreadLocalRandom.current().nextLong(100000000000L, 1000000000000L)));
                    code.put("state", "10");
                    made.add(code);
                }
                return made;
            });
        }
        for (Map<String, Object> code : codes) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("codeNo", code.get("codeNo"));
            one.put("codeState", java.util.Collections.singletonMap("code", "30".equals(order.get("bizState")) && "10".equals(code.get("state")) ? "30" : code.get("state")));
            out.add(one);
        }
        return out;
    }

    /** The coupon activity that [order] joined: the one its store's orders join, where it is there; else null. */
    private static Object joined(ApiStandIn api, Map<?, ?> order) {
        Map<?, ?> store = (Map<?, ?>) api.table("grouponStores").get(String.valueOf(order.get("storeNo")));
        Object activity = store == null ? null : store.get("couponActivityNo");
        return activity != null && api.table("storeCouponActivities").containsKey(String.valueOf(activity)) ? activity : null;
    }

    /** Whether [store] is open: its storeStatus is GS001 and its businessStatus GB001. */
    private static boolean open(Map<?, ?> store) {
        return "GS001".equals(code(store.get("storeStatus"))) && "GB001".equals(code(store.get("businessStatus")));
    }

    private static Object code(Object status) {
        return status instanceof Map ? ((Map<?, ?>) status).get("code") : null;
    }

    private static Map<?, ?> store(Map<String, Object> stores, String storeNo) throws ApiStandIn.Refusal {
        Map<?, ?> store = (Map<?, ?>) stores.get(storeNo);
        if (store == null) throw new ApiStandIn.Refusal("GP0404", "store not found");
        return store;
    }

    private static Map<?, ?> product(Map<String, Object> products, String code) throws ApiStandIn.Refusal {
        Map<?, ?> product = (Map<?, ?>) products.get(code);
        if (product == null) throw new ApiStandIn.Refusal("GP0404", "product not found");
        return product;
    }

    /** A product's record with its store's name and address. */
    private static Map<String, Object> product(Map<String, Object> stores, Object row) {
        Map<String, Object> product = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) row).entrySet()) product.put(String.valueOf(e.getKey()), e.getValue());
        Map<?, ?> store = (Map<?, ?>) stores.get(String.valueOf(product.get("storeNo")));
        if (store != null) product.put("storeName", store.get("storeName"));
        if (store != null) product.put("address", store.get("address"));
        return product;
    }

    /** [product] with its sales: the items of it bought (sold()). */
    private static Map<String, Object> sold(ApiStandIn api, Map<String, Object> product) {
        product.put("consumptionOrderCodeNum", String.valueOf(sold(api, "productCode", product.get("code"))));
        return product;
    }

    /**
     * The driver of [orderNo] reports [rideStatus] (2 accepted, 4 at the pick-up, 5 picked up, 10 at the drop-off), and where
     * the driver is then: where the driver's row says ("latitude", "longitude") on accepting, at the pick-up on reaching it
     * and picking the passenger up, at the drop-off on reaching it. Once picked up, the passenger may tip the driver.
     */
    @SuppressWarnings("unchecked")
    public static void driverMoves(ApiStandIn api, String orderNo, int rideStatus) {
        Map<String, Object> ride = (Map<String, Object>) api.table("taxiRides").get(orderNo);
        if (rideStatus == 2) {
            Map<String, Object> driver = new java.util.concurrent.ConcurrentHashMap<>((Map<String, Object>) new TreeMap<>(api.table("taxiDrivers")).firstEntry().getValue());
            ride.put("driverUserInfo", driver);
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("carNo", driver.get("carNo"));
            ride.put("carInfoDTO", car);
            ride.put("acceptedAt", System.currentTimeMillis());
        }
        Map<String, Object> driver = (Map<String, Object>) ride.get("driverUserInfo");
        Map<?, ?> at = rideStatus == 2 ? driver : rideStatus == 4 || rideStatus == PICKED_UP ? (Map<?, ?>) ride.get("startPoint")
                : rideStatus == ARRIVED_END ? (Map<?, ?>) ride.get("endPoint1") : null;
        if (driver != null && at != null && at.get("latitude") != null) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("latitude", ((Number) at.get("latitude")).doubleValue());
            location.put("longitude", ((Number) at.get("longitude")).doubleValue());
            driver.put("locationDTO", location);
        }
        if (rideStatus == PICKED_UP) ride.put("isTipDisplay", 1);
        if (rideStatus == ARRIVED_END) ride.put("arrivedAt", System.currentTimeMillis());
        ride.put("rideStatus", rideStatus);
    }

    /** The driver of the cash ride [orderNo], at its drop-off, takes the fare: the ride is paid. */
    @SuppressWarnings("unchecked")
    public static void driverTakesCash(ApiStandIn api, String orderNo) throws ApiStandIn.Refusal {
        Map<String, Object> ride = (Map<String, Object>) api.table("taxiRides").get(orderNo);
        int status = ((Number) ride.get("rideStatus")).intValue();
        if (!Integer.valueOf(CASH).equals(((Map<?, ?>) ride.get("payOrderInfo")).get("payWay")) || status != ARRIVED_END && status != PAY_WAIT) throw new ApiStandIn.Refusal("TX0004", "not a cash ride waiting for its pay");
        ride.put("rideStatus", PAID);
    }

    /** The bank's app links the account of the link [deeplink] it opened (auth.do's): card [cardNo], valid to [expirationTime]. */
    @SuppressWarnings("unchecked")
    public static void bankLinks(ApiStandIn api, String deeplink, String cardNo, String expirationTime) {
        Map<String, Object> auth = (Map<String, Object>) api.table("bankAuths").get(deeplink.substring(deeplink.indexOf("authNo=") + 7));
        auth.put("cardNo", cardNo);
        auth.put("expirationTime", expirationTime);
        auth.put("linked", true);
    }

    /** The bank account [authNo] linked by [operator], as the pay ways list it; refused where it is not. */
    private static Map<String, Object> linked(ApiStandIn api, Object operator, String authNo) throws ApiStandIn.Refusal {
        Map<?, ?> auth = (Map<?, ?>) api.table("bankAuths").get(authNo);
        if (auth == null || !operator.equals(auth.get("operatorNo")) || !Boolean.TRUE.equals(auth.get("linked"))) {
            throw new ApiStandIn.Refusal("AL0405", "the account is not linked");
        }
        Map<?, ?> bank = (Map<?, ?>) api.table("accountLinkChannels").get(String.valueOf(auth.get("payChannelNo")));
        Map<String, Object> way = new LinkedHashMap<>();
        way.put("vipayCode", "106");
        way.put("userBankAuthNo", authNo);
        way.put("payChannelNo", auth.get("payChannelNo"));
        way.put("payChannelName", bank == null ? null : bank.get("payChannelName"));
        way.put("iconUrl", bank == null ? null : bank.get("iconUrl"));
        way.put("cardNo", auth.get("cardNo"));
        way.put("expirationTime", auth.get("expirationTime"));
        return way;
    }

    private static final int CANCELED = 3, PICKED_UP = 5, ARRIVED_END = 10, PAY_WAIT = 12, PAID = 15;
    /** A ride's payWay when paid in cash to the driver. */
    private static final int CASH = 2;
    /** The speed a car is taken to drive at in town, for the driver's times. */
    private static final double CITY_KMH = 20;
    /** The days after its drop-off within which a ride may be rated. */
    private static final int COMMENT_DAYS = 7;
    /** The merchant the cashier takes the taxi fares for. */
    public static final String MERCHANT = "M-GONOW";
    static final String MERCHANT_NAME = "Taxi common"; // its name: the app's for the taxi's rows (R.string.taxi_common)

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ride(ApiStandIn api, ApiStandIn.Call call, Object operator) throws ApiStandIn.Refusal {
        Map<String, Object> ride = (Map<String, Object>) api.table("taxiRides").get(call.required("orderNo"));
        if (ride == null || !operator.equals(ride.get("operatorNo"))) throw new ApiStandIn.Refusal("TX0404", "ride not found");
        if (PAY_WAIT == ((Number) ride.get("rideStatus")).intValue() && CommonBusinessEndpoints.paid(api, (String) ride.get("orderNo"))) ride.put("rideStatus", PAID);
        return ride;
    }

    /** Whether [ride] may be rated: it reached its drop-off less than COMMENT_DAYS ago. */
    private static boolean ratable(Map<String, Object> ride) {
        Object arrived = ride.get("arrivedAt");
        return ((Number) ride.get("rideStatus")).intValue() >= ARRIVED_END && arrived != null
                && System.currentTimeMillis() - (Long) arrived < COMMENT_DAYS * 86400000L;
    }

    /** A ride whose drop-off may change: a driver has taken it and it has not reached the drop-off. */
    private static Map<String, Object> changeable(Map<String, Object> ride) throws ApiStandIn.Refusal {
        int status = ((Number) ride.get("rideStatus")).intValue();
        if (status < 2 || status == CANCELED || status >= ARRIVED_END) throw new ApiStandIn.Refusal("TX0004", "the drop-off of this ride can't change now");
        return ride;
    }

    /** The fare of [ride]'s car type from its pick-up to the request's endLat/endLon. */
    private static double fare(Map<String, Object> carTypes, Map<String, Object> ride, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<?, ?> type = (Map<?, ?>) carTypes.get(String.valueOf(ride.get("bizId")));
        Map<?, ?> start = (Map<?, ?>) ride.get("startPoint");
        double km = metres(new double[]{((Number) start.get("latitude")).doubleValue(), ((Number) start.get("longitude")).doubleValue()},
                Double.parseDouble(call.required("endLat")), Double.parseDouble(call.required("endLon"))) / 1000;
        return ((Number) type.get("base")).doubleValue() + ((Number) type.get("perKm")).doubleValue() * km;
    }

    /**
     * [pay] (a ride's payOrderInfo) at the fare [price] in riel: its price and total, the distance's fare (mileagePrice: no
     * fees are added), and the fare in dollars at the last rate a dollar buys riels at (WalletEndpoints' "usdKhrRates"
     * usdBuyKhr, its exchangeRate), where one is kept.
     */
    private static Map<String, Object> priced(ApiStandIn api, Map<String, Object> pay, String price) {
        pay.put("price", price);
        pay.put("totalPrice", price);
        pay.put("mileagePrice", Double.parseDouble(price));
        Map.Entry<String, Object> last = new TreeMap<>(api.table("usdKhrRates")).lastEntry();
        if (last != null) {
            String rate = String.valueOf(((Map<?, ?>) last.getValue()).get("usdBuyKhr"));
            pay.put("exchangeRate", rate);
            pay.put("usDollar", new java.math.BigDecimal(price).divide(new java.math.BigDecimal(rate), 2, java.math.RoundingMode.HALF_UP).toPlainString());
        }
        return pay;
    }

    /** A whole amount in [riel] as the app's Price: amount and cent alike, centFactor 1, KHR. */
    private static Map<String, Object> rielPrice(String riel) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("amount", riel);
        price.put("cent", riel);
        price.put("centFactor", "1");
        price.put("currency", "KHR");
        return price;
    }

    /**
     * The rides of "taxiRides" as the Orders tab's GoNow rows (OrderListBean fields, with the "userNo" of the passenger),
     * newest first: their places, state (and its words), fare in riel and time.
     */
    static List<Map<String, Object>> orderRows(ApiStandIn api) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object r : api.table("taxiRides").values()) {
            Map<?, ?> ride = (Map<?, ?>) r;
            int status = ((Number) ride.get("rideStatus")).intValue();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", ride.get("orderNo"));
            row.put("userNo", ride.get("operatorNo"));
            row.put("businessLine", "GoNow");
            row.put("businessOrderStateEnum", String.valueOf(status));
            row.put("businessOrderState", status == CANCELED ? "Cancelled" : status == PAID ? "Completed" : status >= ARRIVED_END ? "To be paid" : "On the way");
            Map<String, Object> places = new LinkedHashMap<>();
            places.put("startShortAddress", ((Map<?, ?>) ride.get("startPoint")).get("shortAddress"));
            places.put("endShortAddress1", ((Map<?, ?>) ride.get("endPoint1")).get("shortAddress"));
            row.put("goodsInfo", new com.google.gson.Gson().toJson(places));
            row.put("actualPayAmount", rielPrice(String.valueOf(Math.round(Double.parseDouble(String.valueOf(((Map<?, ?>) ride.get("payOrderInfo")).get("price")))))));
            row.put("orderTime", String.valueOf(ride.get("createTime")));
            row.put("operationList", new ArrayList<>());
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("orderTime")), Long.parseLong((String) a.get("orderTime"))));
        return rows;
    }

    /** [[lat, lon]...] in the encoded polyline form (5 decimals, each a zigzag varint in 5-bit chunks from '?'). */
    private static String polyline(List<?> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLon = 0;
        for (Object p : points) {
            long lat = Math.round((Double) ((List<?>) p).get(0) * 1e5), lon = Math.round((Double) ((List<?>) p).get(1) * 1e5);
            for (long delta : new long[]{lat - lastLat, lon - lastLon}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    /** The id of the user's place of the request's type, or null. */
    private static String homeOrWork(Map<String, Object> places, Object operator, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String type = call.required("type");
        for (Map.Entry<String, Object> e : places.entrySet()) {
            Map<?, ?> place = (Map<?, ?>) e.getValue();
            if (operator.equals(place.get("operatorNo")) && type.equals(String.valueOf(place.get("type")))) return e.getKey();
        }
        return null;
    }

    private static Map<String, Object> place(Object operator, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("operatorNo", operator);
        place.put("type", Integer.parseInt(call.required("type")));
        place.put("lat", Double.parseDouble(call.required("lat")));
        place.put("lon", Double.parseDouble(call.required("lon")));
        place.put("shortAddress", call.text("shortAddress"));
        place.put("longAddress", call.text("longAddress"));
        return place;
    }

    /** A ride's point from the order's businessParams: prefix "start" or "end", suffix "" or "1". */
    private static Map<String, Object> point(com.google.gson.JsonObject p, String prefix, String suffix) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("latitude", p.get(prefix + "Latitude" + suffix).getAsFloat());
        point.put("longitude", p.get(prefix + "Longitude" + suffix).getAsFloat());
        for (String field : new String[]{"ShortAddress", "LongAddress"}) {
            com.google.gson.JsonElement e = p.get(prefix + field + suffix);
            if (e != null && !e.isJsonNull()) point.put(Character.toLowerCase(field.charAt(0)) + field.substring(1), e.getAsString());
        }
        return point;
    }

    private static void registerTaxi(ApiStandIn api) {
        Map<String, Object> places = api.table("taxiPlaces");
        Map<String, Object> carTypes = api.table("taxiCarTypes");
        Map<String, Object> rides = api.table("taxiRides");
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        api.on("app/mobile-app-composition/map/google/place-autocomplete", call -> {
            String text = call.required("input").toLowerCase(java.util.Locale.ROOT);
            List<Object> predictions = new ArrayList<>();
            for (Object row : new TreeMap<>(places).values()) {
                Map<?, ?> place = (Map<?, ?>) row;
                if (!String.valueOf(place.get("displayName")).toLowerCase(java.util.Locale.ROOT).contains(text)) continue;
                Map<String, Object> prediction = new LinkedHashMap<>();
                prediction.put("description", place.get("displayLongAddress"));
                prediction.put("place_id", String.valueOf(place.get("id")));
                prediction.put("structured_formatting", java.util.Collections.singletonMap("main_text", place.get("displayName")));
                predictions.add(prediction);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "OK");
            answer.put("predictions", predictions);
            return answer;
        });
        api.on("app/mobile-app-composition/map/google/place/details", call -> {
            Map<?, ?> place = (Map<?, ?>) places.get(call.required("place_id"));
            if (place == null) throw new ApiStandIn.Refusal("MAP0404", "place not found");
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("lat", String.valueOf(place.get("latitude")));
            location.put("lng", String.valueOf(place.get("longitude")));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", place.get("displayName"));
            result.put("formatted_address", place.get("displayLongAddress"));
            result.put("geometry", java.util.Collections.singletonMap("location", location));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "OK");
            answer.put("result", result);
            return answer;
        });
        api.on("go-now/taxi/passenger/ride/create/check", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            Map<String, Object> check = new LinkedHashMap<>();
            int ongoing = 0;
            for (Object row : rides.values()) {
                Map<?, ?> ride = (Map<?, ?>) row;
                int status = ((Number) ride.get("rideStatus")).intValue();
                if (!operator.equals(ride.get("operatorNo")) || status == CANCELED || status >= ARRIVED_END) continue;
                ongoing++;
                check.put("orderNo", ride.get("orderNo"));
            }
            check.put("ongoingCount", ongoing);
            check.put("canCall", ongoing == 0);
            return check;
        });
        api.on("shop/order/v3/save", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            com.google.gson.JsonObject p = call.body.getAsJsonObject("businessParams");
            String bizId = p.get("bizId").getAsString();
            Map<?, ?> type = (Map<?, ?>) carTypes.get(bizId);
            if (type == null) throw new ApiStandIn.Refusal("TX0001", "no such car type");
            double[] start = {p.get("startLatitude").getAsDouble(), p.get("startLongitude").getAsDouble()};
            double km = metres(start, p.get("endLatitude1").getAsDouble(), p.get("endLongitude1").getAsDouble()) / 1000;
            String price = String.format(java.util.Locale.ROOT, "%.2f", ((Number) type.get("base")).doubleValue() + ((Number) type.get("perKm")).doubleValue() * km);
            String orderNo = "T" + (rides.size() + 1);
            Map<String, Object> ride = new java.util.concurrent.ConcurrentHashMap<>();
            ride.put("orderNo", orderNo);
            ride.put("operatorNo", operator);
            ride.put("rideStatus", 1);
            ride.put("merchantNo", MERCHANT);
            ride.put("createTime", System.currentTimeMillis());
            ride.put("startPoint", point(p, "start", ""));
            ride.put("endPoint1", point(p, "end", "1"));
            Map<String, Object> pay = priced(api, new LinkedHashMap<>(), price);
            // how it is paid: 2 in cash to the driver, else online
            if (p.has("payWay") && !p.get("payWay").isJsonNull()) pay.put("payWay", p.get("payWay").getAsInt());
            ride.put("payOrderInfo", pay);
            Map<String, Object> biz = new LinkedHashMap<>();
            biz.put("carName", type.get("bizName"));
            biz.put("carTypeId", type.get("carTypeId"));
            ride.put("bizInfoBaseDTO", biz);
            ride.put("bizId", bizId);
            // the linked bank account chosen to pay it, which must be one of the user's
            String account = call.text("userBankAuthNo");
            if (account != null && !account.isEmpty()) {
                linked(api, operator, account);
                ride.put("userBankAuthNo", account);
            }
            // one drop-off (1), or more with its waypoints (2)
            com.google.gson.JsonElement waypoints = p.get("waypoints");
            ride.put("rideType", waypoints != null && waypoints.isJsonArray() && waypoints.getAsJsonArray().size() > 0 ? 2 : 1);
            rides.put(orderNo, ride);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderNo", orderNo);
            answer.put("aggregateOrderNo", orderNo);
            return answer;
        });
        // the user's ride under way, which the taxi page offers to go back to
        api.on("go-now/taxi/passenger/ride/queryCurrentRides", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            Map<String, Object> current = new LinkedHashMap<>();
            for (Object row : new TreeMap<>(rides).values()) {
                Map<?, ?> ride = (Map<?, ?>) row;
                int status = ((Number) ride.get("rideStatus")).intValue();
                if (!operator.equals(ride.get("operatorNo")) || status == CANCELED || status >= ARRIVED_END) continue;
                current.put("currentOrderNo", ride.get("orderNo"));
                current.put("rideStatus", status);
            }
            return current;
        });
        // a new drop-off for a ride under way: possible once a driver has taken it and until the drop-off is reached;
        // priced as the ride was, from its pick-up to the new point; made when the user confirms that price
        api.on("go-now/taxi/passenger/ride/change/dest/check", call -> {
            changeable(ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo")));
            return null;
        });
        api.on("go-now/taxi/passenger/ride/change/dest/price", call -> {
            Map<String, Object> ride = changeable(ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo")));
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("price", fare(carTypes, ride, call));
            change.put("rideStatus", ride.get("rideStatus"));
            change.put("startPoint", ride.get("startPoint"));
            return change;
        });
        api.on("go-now/taxi/passenger/ride/change/dest", call -> {
            Map<String, Object> ride = changeable(ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo")));
            String price = String.format(java.util.Locale.ROOT, "%.2f", fare(carTypes, ride, call));
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("latitude", Float.parseFloat(call.required("endLat")));
            end.put("longitude", Float.parseFloat(call.required("endLon")));
            end.put("shortAddress", call.text("endShortAddress"));
            end.put("longAddress", call.text("endLongAddress"));
            ride.put("endPoint1", end);
            ride.put("payOrderInfo", priced(api, new LinkedHashMap<>((Map<String, Object>) ride.get("payOrderInfo")), price));
            return null;
        });
        // the user's home (type 1) and work (type 2) places ("taxiHomeWork": id -> {operatorNo, type, lat, lon, shortAddress,
        // longAddress}), one of each
        Map<String, Object> homeWork = api.table("taxiHomeWork");
        api.on("go-now/taxi/customer/address/list", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(homeWork).entrySet()) {
                Map<?, ?> place = (Map<?, ?>) e.getValue();
                if (!operator.equals(place.get("operatorNo"))) continue;
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("id", e.getKey());
                point.put("type", place.get("type"));
                point.put("latitude", place.get("lat"));
                point.put("longitude", place.get("lon"));
                point.put("shortAddress", place.get("shortAddress"));
                point.put("longAddress", place.get("longAddress"));
                list.add(point);
            }
            return list;
        });
        api.on("go-now/taxi/customer/address/create", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            if (homeOrWork(homeWork, operator, call) != null) throw new ApiStandIn.Refusal("TX0010", "this place is set already");
            homeWork.put(String.valueOf(homeWork.size() + 1), place(operator, call));
            return null;
        });
        api.on("go-now/taxi/customer/address/update", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            String id = homeOrWork(homeWork, operator, call);
            if (id == null) throw new ApiStandIn.Refusal("TX0011", "this place is not set");
            homeWork.put(id, place(operator, call));
            return null;
        });
        api.on("go-now/taxi/customer/address/delete", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            Map<?, ?> place = (Map<?, ?>) homeWork.get(call.required("id"));
            if (place == null || !operator.equals(place.get("operatorNo"))) throw new ApiStandIn.Refusal("TX0011", "this place is not set");
            homeWork.remove(call.required("id"));
            return null;
        });
        // the special areas (no stopping there) near a point ("taxiSpecialAreas": id -> {tips, points: [[lat, lon]...], services:
        // the car types it holds for}): those with a corner within 5 km, their outline in the encoded polyline form
        api.on("go-now/boss/special/area/list", call -> {
            com.google.gson.JsonObject at = call.body.getAsJsonObject("location");
            double[] here = {at.get("lat").getAsDouble(), at.get("lon").getAsDouble()};
            List<Object> near = new ArrayList<>();
            for (Object row : new TreeMap<>(api.table("taxiSpecialAreas")).values()) {
                Map<?, ?> area = (Map<?, ?>) row;
                List<?> points = (List<?>) area.get("points");
                boolean close = false;
                for (Object p : points) close |= metres(here, (Double) ((List<?>) p).get(0), (Double) ((List<?>) p).get(1)) <= 5000;
                if (!close) continue;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("tips", area.get("tips"));
                out.put("services", area.get("services"));
                out.put("specialArea", polyline(points));
                near.add(out);
            }
            List<Object> groups = new ArrayList<>();
            groups.add(near);
            return groups;
        });
        // the pay ways of the taxi's merchant: its pay tools (CommonBusinessEndpoints' "payTools")
        api.on("shop/app/payTool/gonow/list", call -> {
            String merchant = call.required("merchantNo");
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(api.table("payTools")).values()) {
                Map<?, ?> tool = (Map<?, ?>) row;
                if (!merchant.equals(tool.get("merchantNo"))) continue;
                Map<String, Object> way = new LinkedHashMap<>();
                way.put("vipayCode", tool.get("vipayCode"));
                way.put("payChannelName", tool.get("payToolName"));
                list.add(way);
            }
            // and the bank accounts the signed-in user has linked (ABA, 106)
            Object operator;
            try {
                operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            } catch (ApiStandIn.Refusal signedOut) {
                return list;
            }
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("bankAuths")).entrySet()) {
                Map<?, ?> auth = (Map<?, ?>) e.getValue();
                if (operator.equals(auth.get("operatorNo")) && Boolean.TRUE.equals(auth.get("linked"))) list.add(linked(api, operator, e.getKey()));
            }
            return list;
        });
        // linking a bank account to pay the fares: the banks whose accounts may be linked ("accountLinkChannels": payChannelNo ->
        // {payChannelName, iconUrl, appLink: the page of the bank's app that links one}); a link started ("bankAuths":
        // userBankAuthNo -> {operatorNo, payChannelNo}) opens that page, where the bank links the account (bankLinks) to the user
        // until the user unlinks it
        Map<String, Object> banks = api.table("accountLinkChannels");
        api.on("shop/app/accountLink/list.do", call -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(banks).entrySet()) {
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("payChannelNo", e.getKey());
                bank.put("payChannelName", ((Map<?, ?>) e.getValue()).get("payChannelName"));
                bank.put("iconUrl", ((Map<?, ?>) e.getValue()).get("iconUrl"));
                list.add(bank);
            }
            return list;
        });
        api.on("shop/app/accountLink/auth.do", call -> {
            Object operator = AccountEndpoints.signedIn(users, sessions, call).get("operatorNo");
            Map<?, ?> bank = (Map<?, ?>) banks.get(call.required("payChannelNo"));
            if (bank == null) throw new ApiStandIn.Refusal("AL0404", "no such bank");
            Map<String, Object> auths = api.table("bankAuths");
            String authNo = "UBA" + (auths.size() + 1);
            Map<String, Object> auth = new java.util.concurrent.ConcurrentHashMap<>();
            auth.put("operatorNo", operator);
            auth.put("payChannelNo", call.required("payChannelNo"));
            auths.put(authNo, auth);
            return java.util.Collections.singletonMap("deeplink", bank.get("appLink") + "?authNo=" + authNo);
        });
        api.on("shop/app/accountLink/removeUserBankAuth.do", call -> {
            String account = call.required("userBankAuthNo");
            linked(api, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"), account);
            api.table("bankAuths").remove(account);
            return null;
        });
        // rating a ride: the labels a passenger may pick for each rating (1 awful, 3 so-so, 5 excellent) of a car type
        // ("taxiCommentLabels": id -> {carTypeId, commentType, labelEn, labelZh, labelKm}), by rating
        api.on("go-now/boss/comment/label/search", call -> {
            String carType = call.required("carTypeId");
            Map<Integer, List<Object>> byRating = new TreeMap<>();
            for (Object row : new TreeMap<>(api.table("taxiCommentLabels")).values()) {
                Map<?, ?> label = (Map<?, ?>) row;
                if (!carType.equals(String.valueOf(label.get("carTypeId")))) continue;
                Map<String, Object> texts = new LinkedHashMap<>();
                for (String key : new String[]{"labelEn", "labelZh", "labelKm"}) texts.put(key, label.get(key));
                byRating.computeIfAbsent(((Number) label.get("commentType")).intValue(), k -> new ArrayList<>()).add(texts);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : byRating.entrySet()) {
                Map<String, Object> rating = new LinkedHashMap<>();
                rating.put("status", 1);
                rating.put("commentType", e.getKey());
                rating.put("commentLabelContentList", e.getValue());
                list.add(rating);
            }
            return page(list, call);
        });
        // a ride that has reached its drop-off may be rated once, within COMMENT_DAYS of it
        api.on("go-now/taxi/driver/ride/rideCommentInfo", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            Map<?, ?> comment = (Map<?, ?>) ride.get("comment");
            Map<String, Object> entrance = new LinkedHashMap<>();
            entrance.put("commentType", comment == null ? null : comment.get("commentType"));
            entrance.put("commented", comment != null);
            entrance.put("inCommentPeriod", ratable(ride));
            return entrance;
        });
        api.on("go-now/boss/passenger/comment/add", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            if (ride.get("comment") != null) throw new ApiStandIn.Refusal("TX0020", "the ride is rated already");
            if (!ratable(ride)) throw new ApiStandIn.Refusal("TX0021", "the ride can't be rated now");
            int rating = Integer.parseInt(call.required("commentType"));
            if (rating != 1 && rating != 3 && rating != 5) throw new ApiStandIn.Refusal("TX0022", "no such rating");
            List<Object> labels = new ArrayList<>();
            com.google.gson.JsonElement sent = call.body.get("commentLabelContentList");
            if (sent != null && sent.isJsonArray()) for (com.google.gson.JsonElement e : sent.getAsJsonArray()) {
                Map<String, Object> texts = new LinkedHashMap<>();
                for (String key : new String[]{"labelEn", "labelZh", "labelKm"}) texts.put(key, e.getAsJsonObject().has(key) ? e.getAsJsonObject().get(key).getAsString() : null);
                labels.add(texts);
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("status", 1);
            comment.put("commentType", rating);
            comment.put("commentContent", call.text("commentContent"));
            comment.put("commentLabelContentList", labels);
            ride.put("comment", comment);
            return null;
        });
        api.on("go-now/boss/passenger/comment/detail", call -> {
            Object comment = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo")).get("comment");
            if (comment == null) throw new ApiStandIn.Refusal("TX0023", "the ride is not rated");
            return comment;
        });
        api.on("go-now/taxi/passenger/ride/info", call -> ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo")));
        api.on("go-now/taxi/passenger/ride/status", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("orderNo", ride.get("orderNo"));
            status.put("rideStatus", ride.get("rideStatus"));
            status.put("payWay", ((Map<?, ?>) ride.get("payOrderInfo")).get("payWay"));
            return status;
        });
        api.on("go-now/taxi/passenger/ride/pay/create", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            int status = ((Number) ride.get("rideStatus")).intValue();
            if (status != ARRIVED_END && status != PAY_WAIT) throw new ApiStandIn.Refusal("TX0003", "the ride is not waiting for its pay");
            // the fare in riel, whole; a cash ride's is paid to the driver: it has no online pay
            String riel = String.valueOf(Math.round(Double.parseDouble((String) ((Map<?, ?>) ride.get("payOrderInfo")).get("price"))));
            if (Integer.valueOf(CASH).equals(((Map<?, ?>) ride.get("payOrderInfo")).get("payWay"))) throw new ApiStandIn.Refusal("TX0005", "a cash ride is paid to the driver");
            ride.put("rideStatus", PAY_WAIT);
            CommonBusinessEndpoints.payOrder(api, (String) ride.get("orderNo"), ride.get("operatorNo"), ride.get("merchantNo"), MERCHANT_NAME, riel, "KHR");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("price", rielPrice(riel));
            answer.put("bizOrderNo", ride.get("orderNo"));
            answer.put("merchantNo", ride.get("merchantNo"));
            return answer;
        });
        api.on("go-now/taxi/passenger/ride/queryRideBaseInfo", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            Map<String, Object> base = new LinkedHashMap<>();
            base.put("orderNo", ride.get("orderNo"));
            base.put("rideStatus", ride.get("rideStatus"));
            Map<?, ?> driver = (Map<?, ?>) ride.get("driverUserInfo");
            if (driver != null) base.put("driverLocation", driver.get("locationDTO"));
            return base;
        });
        // the driver's way on and when the driver gets there: from where the driver is to the pick-up while coming for the
        // passenger (2, 4), to the drop-off once the passenger is in (5); straight, at CITY_KMH
        api.on("go-now/app/customer/gis/passenger/route", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            int status = ((Number) ride.get("rideStatus")).intValue();
            Map<?, ?> driver = (Map<?, ?>) ride.get("driverUserInfo");
            Map<?, ?> from = driver == null ? null : (Map<?, ?>) driver.get("locationDTO");
            Map<?, ?> to = (Map<?, ?>) (status == 2 || status == 4 ? ride.get("startPoint") : status == PICKED_UP ? ride.get("endPoint1") : null);
            if (from == null || to == null) throw new ApiStandIn.Refusal("TX0030", "the ride has no way to go now");
            double[] a = {((Number) from.get("latitude")).doubleValue(), ((Number) from.get("longitude")).doubleValue()};
            double[] b = {((Number) to.get("latitude")).doubleValue(), ((Number) to.get("longitude")).doubleValue()};
            long metres = Math.round(metres(a, b[0], b[1]));
            Map<String, Object> segment = new LinkedHashMap<>();
            segment.put("encodedPolyline", polyline(java.util.Arrays.asList(java.util.Arrays.asList(a[0], a[1]), java.util.Arrays.asList(b[0], b[1]))));
            segment.put("distance", metres);
            segment.put("duration", Math.round(metres / (CITY_KMH / 3.6)));
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("distance", segment.get("distance"));
            route.put("duration", segment.get("duration"));
            route.put("segments", java.util.Collections.singletonList(segment));
            return route;
        });
        // tipping the driver of a ride once picked up, in riel: the amounts offered and the most ("taxiTipRule" "rule":
        // {tipPreinstallTab, maxTipAmount}); a tip is a cashier pay order of the taxi's merchant, made for the amount chosen
        api.on("go-now/app/user/tip/config", call -> {
            ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            Object rule = api.table("taxiTipRule").get("rule");
            if (rule == null) throw new ApiStandIn.Refusal("TX0031", "no tips are taken");
            return rule;
        });
        api.on("go-now/app/user/tip/payTip", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<String, Object> ride = ride(api, call, user.get("operatorNo"));
            Map<?, ?> rule = (Map<?, ?>) api.table("taxiTipRule").get("rule");
            if (rule == null || !Integer.valueOf(1).equals(ride.get("isTipDisplay"))) throw new ApiStandIn.Refusal("TX0031", "the driver can't be tipped now");
            long riel = Long.parseLong(call.required("amountKhr"));
            long most = ((Number) rule.get("maxTipAmount")).longValue();
            if (riel < 100 || riel > most) throw new ApiStandIn.Refusal("TX0032", "a tip is from 100 to " + most + " riel");
            @SuppressWarnings("unchecked")
            List<Object> tips = (List<Object>) ride.computeIfAbsent("tips", k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            String tipNo = "TIP-" + ride.get("orderNo") + "-" + (tips.size() + 1);
            tips.add(tipNo);
            CommonBusinessEndpoints.payOrder(api, tipNo, user.get("operatorNo"), MERCHANT, MERCHANT_NAME, String.valueOf(riel), "KHR");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bizOrderNo", ride.get("orderNo"));
            answer.put("payOrderNo", tipNo);
            answer.put("outPayOrderNo", CommonBusinessEndpoints.trade(api, tipNo, user.get("loginName"), java.math.BigDecimal.valueOf(riel)));
            answer.put("merchantNo", MERCHANT);
            answer.put("amount", rielPrice(String.valueOf(riel)));
            return answer;
        });
        api.on("go-now/taxi/driver/ride/getCancelConfig", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            Map<?, ?> rule = (Map<?, ?>) api.table("taxiCancelRule").get("rule");
            int minutes = rule == null ? 0 : ((Number) rule.get("noFaultMinutes")).intValue();
            Object accepted = ride.get("acceptedAt");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("rideStatus", ride.get("rideStatus"));
            config.put("passengerCancelNoFaultMinutes", String.valueOf(minutes));
            config.put("cancelOrderHasResponsibility", accepted != null && System.currentTimeMillis() - (Long) accepted >= minutes * 60000L);
            return config;
        });
        api.on("go-now/taxi/passenger/ride/cancel", call -> {
            Map<String, Object> ride = ride(api, call, AccountEndpoints.signedIn(users, sessions, call).get("operatorNo"));
            int status = ((Number) ride.get("rideStatus")).intValue();
            if (status == CANCELED || status >= ARRIVED_END) throw new ApiStandIn.Refusal("TX0002", "the ride can no longer be cancelled");
            ride.put("rideStatus", CANCELED);
            ride.put("cancelReason", String.valueOf(call.text("cancelReason")));
            return null;
        });
        // the taxi settings the server hands the app ("taxiConfig": name -> value, e.g. poiAdsorbDistance, the metres
        // within which a point on the map snaps to a place)
        api.on("go-now/app/user/config", call -> new LinkedHashMap<>(api.table("taxiConfig")));
        api.on("go-now/app/poi/query", call -> {
            double[] at = {Double.parseDouble(call.required("latitude")), Double.parseDouble(call.required("longitude"))};
            List<Map<String, Object>> near = new ArrayList<>();
            for (Object row : places.values()) {
                Map<?, ?> place = (Map<?, ?>) row;
                long metres = Math.round(metres(at, ((Number) place.get("latitude")).doubleValue(), ((Number) place.get("longitude")).doubleValue()));
                if (metres > 300) continue;
                Map<String, Object> poi = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : place.entrySet()) poi.put(String.valueOf(e.getKey()), e.getValue());
                poi.put("distance", metres);
                near.add(poi);
            }
            near.sort((a, b) -> Long.compare((Long) a.get("distance"), (Long) b.get("distance")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("poi", near);
            answer.put("aoi", new ArrayList<>());
            return answer;
        });
        api.on("go-now/taxi/passenger/ride/price/all", call -> {
            double km = metres(new double[]{Double.parseDouble(call.required("startLatitude")), Double.parseDouble(call.required("startLongitude"))},
                    Double.parseDouble(call.required("endLatitude1")), Double.parseDouble(call.required("endLongitude1"))) / 1000;
            List<Object> prices = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(carTypes).entrySet()) {
                Map<?, ?> type = (Map<?, ?>) e.getValue();
                double price = ((Number) type.get("base")).doubleValue() + ((Number) type.get("perKm")).doubleValue() * km;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("bizId", Long.parseLong(e.getKey()));
                row.put("bizName", type.get("bizName"));
                row.put("price", String.format(java.util.Locale.ROOT, "%.2f", price));
                row.put("distance", Math.round(km * 1000));
                prices.add(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("distance", (float) (km * 1000));
            answer.put("bizPriceDTOList", prices);
            // the merchant the fares are paid to (its pay tools are the pay ways offered)
            answer.put("merchantNo", MERCHANT);
            return answer;
        });
    }

    /** Whether [store] is of the request's sub-category (classificationCode), else of its category (parentCode) or one under it. */
    private static boolean ofCategory(Map<String, Object> classifications, Map<?, ?> store, ApiStandIn.Call call) {
        Object code = store.get("classificationCode");
        String asked = call.text("classificationCode");
        if (asked != null && !asked.isEmpty()) return asked.equals(code);
        String parent = call.text("parentCode");
        Map<?, ?> of = (Map<?, ?>) classifications.get(String.valueOf(code));
        return parent != null && (parent.equals(code) || of != null && parent.equals(of.get("parentCode")));
    }

    private static Map<String, Object> products(ApiStandIn api) {
        return api.table("grouponProducts");
    }

    /** A store as the lists show it: its name, logo, score, price per head, the items sold and distance from [here] in metres. */
    private static Map<String, Object> listed(ApiStandIn api, Map<?, ?> store, double[] here) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[]{"storeNo", "storeName", "logo", "perCapita"}) {
            item.put(key, store.get(key));
        }
        item.put("score", score(api, store));
        item.put("ordered", String.valueOf(sold(api, "storeNo", store.get("storeNo"))));
        item.put("distance", String.valueOf(Math.round(metres(here, store))));
        return item;
    }

    /** A store's rating: the mean of its reviews' scores ("grouponReviews"), to one decimal; its recorded "score" while it has none. */
    private static Object score(ApiStandIn api, Map<?, ?> store) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        int count = 0;
        for (Object row : api.table("grouponReviews").values()) {
            Map<?, ?> review = (Map<?, ?>) row;
            if (!String.valueOf(store.get("storeNo")).equals(review.get("storeNo"))) continue;
            sum = sum.add(new java.math.BigDecimal(String.valueOf(review.get("reviewScore"))));
            count++;
        }
        return count == 0 ? store.get("score") : sum.divide(java.math.BigDecimal.valueOf(count), 1, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The items bought in the orders ("grouponOrders") whose [field] (storeNo, productCode) is [value], but those failed ("30": cancelled). */
    private static long sold(ApiStandIn api, String field, Object value) {
        long items = 0;
        for (Object row : api.table("grouponOrders").values()) {
            Map<?, ?> order = (Map<?, ?>) row;
            if (String.valueOf(value).equals(order.get(field)) && !"30".equals(order.get("bizState"))) items += Long.parseLong(String.valueOf(order.get("productCount")));
        }
        return items;
    }

    /**
     * [rows] in the order the request's sortType asks: GUST002 the most sold first (the rows' [sold] field), GUST003 the best
     * rated ("score"), GUST004 the nearest ("distance"), GUST005 the cheapest (the rows' [price] field); GUST001 (the
     * default) or none, as they stand. Rows that tie keep their order.
     */
    private static List<Object> sorted(List<Map<String, Object>> rows, ApiStandIn.Call call, String sold, String price) {
        String sortType = call.text("sortType");
        String key = "GUST002".equals(sortType) ? sold : "GUST003".equals(sortType) ? "score"
                : "GUST004".equals(sortType) ? "distance" : "GUST005".equals(sortType) ? price : null;
        if (key != null) {
            java.util.Comparator<Map<String, Object>> by = java.util.Comparator.comparingDouble(row -> number(row.get(key)));
            rows.sort("GUST002".equals(sortType) || "GUST003".equals(sortType) ? by.reversed() : by);
        }
        return new ArrayList<>(rows);
    }

    /** A field's number; none counts as 0. */
    private static double number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : Double.parseDouble(String.valueOf(value));
    }

    private static double[] location(ApiStandIn.Call call) {
        com.google.gson.JsonObject at = call.body.getAsJsonObject("location");
        if (at == null) return null;
        return new double[]{at.get("lat").getAsDouble(), at.get("lon").getAsDouble()};
    }

    /** Great-circle distance in metres from [lat, lon] to a record's "lat"/"lon". */
    private static double metres(double[] from, Map<?, ?> to) {
        if (from == null) return 0;
        return metres(from, ((Number) to.get("lat")).doubleValue(), ((Number) to.get("lon")).doubleValue());
    }

    private static double metres(double[] from, double toLat, double toLon) {
        double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(toLat);
        double dLat = lat2 - lat1, dLon = Math.toRadians(toLon - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The page asked for (pageNum from 1, pageSize: all where the app gives none) of [all]. */
    private static Map<String, Object> page(List<Object> all, ApiStandIn.Call call) {
        String sizeAsked = call.text("pageSize"), numAsked = call.text("pageNum");
        int size = sizeAsked == null || sizeAsked.isEmpty() || Integer.parseInt(sizeAsked) < 1 ? Math.max(1, all.size()) : Integer.parseInt(sizeAsked);
        int num = numAsked == null || numAsked.isEmpty() ? 1 : Math.max(1, Integer.parseInt(numAsked));
        List<Object> list = all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("size", list.size());
        page.put("total", all.size());
        page.put("pages", (all.size() + size - 1) / size);
        page.put("hasNextPage", num * size < all.size());
        page.put("list", new ArrayList<>(list));
        return page;
    }
}
