/*
 * Part of the backend stand-in (see ApiStandIn): the delivery part's store pages beyond the store page itself
 * (DeliveryEndpoints): a product's detail, the reviews of a product and of a store with the store's counts and score,
 * the search page's suggestions (the names of DeliveryEndpoints' "stores" and of the products that hold the word typed;
 * the search itself is SuperAppEndpoints' store search); the delivery home's king-kong areas ("kingKong": entryId ->
 * {line: true for the one-line row, name, link, sort}) and the store lists they open: a business category's stores
 * (a store's "scopes" list) and a one-line entry's stores (a store's "kingKong" list), those that deliver to the
 * place sent, nearest first.
 * Products are DeliveryEndpoints' "products" table (productId -> {storeNo, menu, name, salePrice, availableStock,
 * skuId, desc, sold}). Reviews are in "deliveryReviews" (reviewId -> {storeNo, itemId, score (1..5), content,
 * nickName, createTime, imageUrls}), listed in key order a page at a time. A review of 4 or 5 is praise, 3 middle,
 * 1 or 2 critical; one with pictures counts under images too; "only with text" (hasReviewDetail "10") drops reviews
 * without content. A store's score is the mean of its reviews' scores, its rate the share of praise. A review's
 * "operatorNo" is its writer's: the signed-in user's own reviews are listed with the stores they review.
 */
package standin.api;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public final class DeliveryStoreEndpoints {

    private DeliveryStoreEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> products = api.table("products");
        Map<String, Object> reviews = api.table("deliveryReviews");

        api.on("takeaway-product/app/user/product/get.do", call -> {
            String id = call.required("id");
            Map<String, Object> product = (Map<String, Object>) products.get(id);
            if (product == null) throw new ApiStandIn.Refusal("TP0404", "no such product");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("name", product.get("name"));
            item.put("desc", product.get("desc"));
            item.put("storeNo", product.get("storeNo"));
            item.put("salePrice", money(product.get("salePrice")));
            item.put("availableStock", product.get("availableStock"));
            item.put("sold", product.getOrDefault("sold", "0"));
            item.put("menuIds", Collections.singletonList(product.get("menu")));
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("id", product.get("skuId"));
            spec.put("name", product.get("name"));
            spec.put("productId", id);
            spec.put("salePrice", money(product.get("salePrice")));
            spec.put("discountPrice", money(product.get("salePrice"))); // no discount
            item.put("specs", Collections.singletonList(spec));
            return item;
        });

        // the search page's suggestions while a word is typed: the stores, then the products, whose names hold it
        Map<String, Object> stores = api.table("stores");
        api.on("takeaway-merchant/app/super-app/v2/getRecommendationSearch", call -> {
            String word = call.required("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object store : new TreeMap<>(stores).values()) suggest(found, ((Map<?, ?>) store).get("storeNameI18n"), word, "STORE");
            for (Object product : new TreeMap<>(products).values()) suggest(found, ((Map<?, ?>) product).get("name"), word, "PRODUCT");
            return found;
        });

        api.on("discovery/review/queryItemReview.do", call ->
                page(select(reviews, "itemId", call.required("itemId"), call.text("itemReviewType"), call.text("hasReviewDetail")), call));

        api.on("discovery/review/queryStoreReview.do", call ->
                page(select(reviews, "storeNo", call.required("storeNo"), call.text("storeReviewType"), call.text("hasReviewDetail")), call));

        // a product's review counts by kind, as the store's below
        api.on("discovery/review/queryItemReviewCount.do", call -> counts(reviews, "itemId", call.required("itemId"), call.text("hasReviewDetail")));

        // the signed-in user's own reviews (their "operatorNo"), a page at a time, with the stores they review
        api.on("app/mobile-app-composition/comment/list/v1", call -> {
            Object operatorNo = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            Map<String, Object> page = page(select(reviews, "operatorNo", String.valueOf(operatorNo), "", ""), call);
            Map<String, Map<String, Object>> reviewed = new LinkedHashMap<>();
            for (Object r : (List<?>) page.get("list")) {
                String storeNo = String.valueOf(((Map<?, ?>) r).get("storeNo"));
                Map<String, Object> re = new LinkedHashMap<>();
                re.put("storeNo", storeNo);
                re.put("storeName", ((Map<?, ?>) stores.getOrDefault(storeNo, Collections.emptyMap())).get("storeNameI18n"));
                re.put("logo", "");
                re.put("businessScopes", new ArrayList<>());
                reviewed.put(storeNo, re);
            }
            page.put("stores", Collections.singletonMap("res", new ArrayList<>(reviewed.values())));
            return page;
        });

        api.on("discovery/review/queryStoreReviewCount.do", call -> {
            return counts(reviews, "storeNo", call.required("storeNo"), call.text("hasReviewDetail"));
        });

        // the delivery home's king-kong areas: the grid (entries link to a page) and the one-line row (entries open the
        // stores of their "kingKong" list); entries of "kingKong" (id -> {line: true for the one-line row, name, link,
        // sort}) in sort order
        Map<String, Object> kingKong = api.table("kingKong");
        api.on("takeaway-merchant/app/super-app/get-king-kong-area", call -> kingKongArea(kingKong, false));
        api.on("takeaway-merchant/app/super-app/v2/get-king-kong-area-v3", call -> kingKongArea(kingKong, true));

        // the stores of a business category ("scopes" of a store) and of a one-line king-kong entry ("kingKong" of a
        // store) that deliver to the place sent, nearest first
        api.on("takeaway-merchant/app/super-app/v2/classification/store", call ->
                page(storesIn(stores, "scopes", call.required("businessCode"), call), call));
        api.on("takeaway-merchant/app/super-app/v2/get-king-kong-business-category", call ->
                page(storesIn(stores, "kingKong", call.required("id"), call), call));

        return api.on("discovery/review/queryScore.do", call -> {
            String storeNo = call.required("storeNo");
            List<Map<String, Object>> all = select(reviews, "storeNo", storeNo, "", "");
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("storeNo", storeNo);
            score.put("num", String.valueOf(all.size()));
            score.put("score", all.isEmpty() ? "0" : mean(all).toPlainString());
            score.put("rate", all.isEmpty() ? "0" : new BigDecimal(select(reviews, "storeNo", storeNo, "PRAISE", "").size())
                    .divide(new BigDecimal(all.size()), 4, RoundingMode.DOWN).toPlainString());
            return score;
        });
    }

    /** The king-kong area of the one-line row ([line]) or of the grid: its entries in sort order. */
    private static Map<String, Object> kingKongArea(Map<String, Object> entries, boolean line) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(entries).entrySet()) {
            Map<String, Object> entry = (Map<String, Object>) e.getValue();
            if (line != Boolean.TRUE.equals(entry.get("line"))) continue;
            Map<String, Object> detail = new LinkedHashMap<>(entry);
            detail.remove("line");
            detail.put("id", e.getKey());
            details.add(detail);
        }
        details.sort((a, b) -> Integer.compare(((Number) a.getOrDefault("sort", 0)).intValue(), ((Number) b.getOrDefault("sort", 0)).intValue()));
        Map<String, Object> area = new LinkedHashMap<>();
        area.put("no", line ? "KK-LINE" : "KK-GRID");
        area.put("numberLines", "20"); // one row
        area.put("details", details);
        return area;
    }

    /** The stores whose [field] list holds [value] and that deliver to the call's location, nearest first. */
    private static List<Map<String, Object>> storesIn(Map<String, Object> stores, String field, String value, ApiStandIn.Call call) {
        com.google.gson.JsonObject location = call.body.getAsJsonObject("location");
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("latitude", location.get("lat").getAsString());
        place.put("longitude", location.get("lon").getAsString());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(stores).entrySet()) {
            Map<String, Object> store = (Map<String, Object>) e.getValue();
            if (!((List<?>) store.getOrDefault(field, Collections.emptyList())).contains(value)) continue;
            double km = DeliveryEndpoints.km(store, place);
            if (store.get("radiusKm") == null || km > Double.parseDouble(store.get("radiusKm").toString())) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("storeNo", e.getKey());
            Map<String, Object> name = new LinkedHashMap<>();
            for (String lang : new String[]{"en-US", "km-KH", "zh-CN"}) name.put(lang, store.get("storeNameI18n"));
            item.put("storeName", name);
            item.put("storeNameI18n", store.get("storeNameI18n"));
            item.put("distance", Math.round(km * 1000));
            found.add(item);
        }
        found.sort((a, b) -> Long.compare((Long) a.get("distance"), (Long) b.get("distance")));
        return found;
    }

    private static void suggest(List<Map<String, Object>> found, Object name, String word, String type) {
        if (name == null || !name.toString().toLowerCase().contains(word)) return;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("type", type);
        found.add(s);
    }

    /** A price of [amount] dollars as the app's money object. */
    private static Map<String, Object> money(Object amount) {
        BigDecimal value = new BigDecimal(String.valueOf(amount));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("cent", value.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
        m.put("centFactor", "100");
        m.put("currency", "USD");
        return m;
    }

    /** The mean score of [all], to one decimal. */
    static BigDecimal mean(List<Map<String, Object>> all) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> r : all) sum = sum.add(new BigDecimal(String.valueOf(r.get("score"))));
        return sum.divide(new BigDecimal(all.size()), 1, RoundingMode.HALF_UP);
    }

    /** The reviews whose [field] is [value], of that type ("" or null: all), with text only when [detail] is "10". */
    static List<Map<String, Object>> select(Map<String, Object> reviews, String field, String value, String type, String detail) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(reviews).entrySet()) {
            Map<String, Object> r = (Map<String, Object>) e.getValue();
            if (!value.equals(r.get(field))) continue;
            if ("10".equals(detail) && String.valueOf(r.getOrDefault("content", "")).isEmpty()) continue;
            int score = Integer.parseInt(String.valueOf(r.get("score")));
            List<?> images = (List<?>) r.getOrDefault("imageUrls", Collections.emptyList());
            boolean kept = type == null || type.isEmpty()
                    || "PRAISE".equals(type) && score >= 4
                    || "MIDDLE".equals(type) && score == 3
                    || "CRITICAL".equals(type) && score <= 2
                    || "IMAGE".equals(type) && !images.isEmpty();
            if (!kept) continue;
            Map<String, Object> review = new LinkedHashMap<>(r);
            review.put("id", e.getKey());
            review.put("imageUrls", images);
            review.put("anonymous", "11");
            out.add(review);
        }
        return out;
    }

    /** The counts by kind of the reviews whose [field] is [value] (only those with text where [detail] is "10"). */
    private static Map<String, Object> counts(Map<String, Object> reviews, String field, String value, String detail) {
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("total", String.valueOf(select(reviews, field, value, "", detail).size()));
        counts.put("praises", String.valueOf(select(reviews, field, value, "PRAISE", detail).size()));
        counts.put("middles", String.valueOf(select(reviews, field, value, "MIDDLE", detail).size()));
        counts.put("criticals", String.valueOf(select(reviews, field, value, "CRITICAL", detail).size()));
        counts.put("images", String.valueOf(select(reviews, field, value, "IMAGE", detail).size()));
        return counts;
    }

    /** The page asked for (pageNum from 1, pageSize) of [all]. */
    private static Map<String, Object> page(List<Map<String, Object>> all, ApiStandIn.Call call) {
        int size = Integer.parseInt(call.text("pageSize") == null ? "10" : call.text("pageSize"));
        int num = Integer.parseInt(call.text("pageNum") == null ? "1" : call.text("pageNum"));
        List<Map<String, Object>> list = all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size));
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
