/*
 * Part of the backend stand-in (see ApiStandIn): the delivery part's store pages beyond the store page itself
 * (DeliveryEndpoints): a product's detail, the reviews of a product and of a store with the store's counts and score,
 * the search page's suggestions (the names of DeliveryEndpoints' "stores" in reach and of their products that hold the word typed;
 * the search itself is SuperAppEndpoints' store search); the delivery home's king-kong areas ("kingKong": entryId ->
 * {line: true for the one-line row, name, link, sort}) and the store lists they open: a business category's stores
 * (a store's "scopes" list) and a one-line entry's stores (a store's "kingKong" list), those that deliver to the
 * place sent; the all-categories page's business categories ("scopes": code -> {name, parent}); a special topic's
 * stores (a store's "topics" list), or its categories' products; the delivery home's store columns, its tabs
 * ("homeColumns": type -> {name, stores: the numbers of its stores}, in key order), and a column's stores that deliver
 * to the place sent. These store lists (and the delivery home's, DeliveryEndpoints', and the search's,
 * SuperAppEndpoints') keep the stores that hold what the filter bar chose, in the order chosen (see chosen()), and the
 * bar's offers are the marketing types the stores in reach run (a store's "marketingTypes" codes, named in
 * "marketingTypes": code -> {name}). The eat-on-time deals ("eatOnTime": id -> {title, businessTime, products}) and
 * their products whose stores deliver to the place sent. A store is full while it has as many orders to make as its
 * "maxOrders" (full()); a full store's similar stores are the others in reach that are not. The delivery search page's
 * hot words are the words searched most (SuperAppEndpoints' "searchWords").
 * Products are DeliveryEndpoints' "products" table (productId -> {storeNo, menu, name, salePrice, availableStock,
 * skuId, desc, sold, and where the store sets options, specs: its SKUs [{skuId, name, salePrice}], props: its properties'
 * groups [{id, name, required, requiredSelection, maxSelection, selections: [{id, name, price: the extra price}]}]}). Reviews are in "deliveryReviews" (reviewId -> {storeNo, itemId, score (1..5), content,
 * nickName, createTime, imageUrls}), listed in key order a page at a time. A review of 4 or 5 is praise, 3 middle,
 * 1 or 2 critical (of a product: liked, unliked); one with pictures counts under images too; "only with text"
 * (hasReviewDetail "10") drops reviews without content. A store's score is the mean of its reviews' scores, its rate
 * the share of praise. A review's "operatorNo" is its writer's: the signed-in user's own reviews are listed with the
 * stores they review.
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
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Map<String, Object> sku : skus(product)) {
                Map<String, Object> spec = new LinkedHashMap<>();
                spec.put("id", sku.get("skuId"));
                spec.put("name", sku.get("name"));
                spec.put("productId", id);
                spec.put("salePrice", money(sku.get("salePrice")));
                spec.put("discountPrice", money(sku.get("salePrice"))); // no discount
                specs.add(spec);
            }
            item.put("specs", specs);
            // its properties' groups, each choice with its group's id and its extra price
            List<Map<String, Object>> props = new ArrayList<>();
            for (Object g : (List<?>) product.getOrDefault("props", new ArrayList<>())) {
                Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
                List<Map<String, Object>> selections = new ArrayList<>();
                for (Object c : (List<?>) group.get("selections")) {
                    Map<String, Object> selection = new LinkedHashMap<>((Map<String, Object>) c);
                    selection.put("propertyId", group.get("id"));
                    selection.put("additionalPrice", money(selection.remove("price")));
                    selections.add(selection);
                }
                group.put("selections", selections);
                props.add(group);
            }
            item.put("props", props);
            return item;
        });

        // the search page's suggestions while a word is typed: the stores in reach of the place sent ("geo" {lat, lon}), then
        // their products, whose names hold it, as the search itself lists them (SuperAppEndpoints' searchV3)
        Map<String, Object> stores = api.table("stores");
        api.on("takeaway-merchant/app/super-app/v2/getRecommendationSearch", call -> {
            String word = call.required("keyword").toLowerCase();
            com.google.gson.JsonObject geo = call.body.getAsJsonObject("geo");
            Map<String, Object> place = geo == null ? null : Map.of("latitude", geo.get("lat").getAsString(), "longitude", geo.get("lon").getAsString());
            Map<String, Object> near = new TreeMap<>();
            for (Map.Entry<String, Object> e : stores.entrySet()) if (reaches((Map<String, Object>) e.getValue(), place)) near.put(e.getKey(), e.getValue());
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object store : near.values()) suggest(found, ((Map<?, ?>) store).get("storeNameI18n"), word, "STORE");
            for (Object product : new TreeMap<>(products).values()) {
                if (near.containsKey(String.valueOf(((Map<?, ?>) product).get("storeNo")))) suggest(found, ((Map<?, ?>) product).get("name"), word, "PRODUCT");
            }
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

        // the stores of a business category ("scopes" of a store, or of its sub-categories) and of a one-line king-kong
        // entry ("kingKong" of a store) that deliver to the place sent, as the filter bar chose (chosen())
        api.on("takeaway-merchant/app/super-app/v2/classification/store", call -> {
            call.required("businessCode");
            return page(chosen(api, inReach(api, call), call), call);
        });
        api.on("takeaway-merchant/app/super-app/v2/get-king-kong-business-category", call ->
                page(storesIn(api, "kingKong", call.required("id"), call), call));

        // the filter bar's offers: the marketing types that the stores delivering to the point sent ("lat", "lon") run,
        // in code order, with their names ("marketingTypes": code -> {name}); no group when none of them runs one
        api.on("takeaway-merchant/app/super-app/v2/getNearbyFilterParam", call -> {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("latitude", call.required("lat"));
            place.put("longitude", call.required("lon"));
            Map<String, Object> named = api.table("marketingTypes");
            Map<String, Map<String, Object>> offered = new TreeMap<>();
            for (Object s : stores.values()) {
                if (!reaches((Map<String, Object>) s, place)) continue;
                for (Object code : (List<?>) ((Map<String, Object>) s).getOrDefault("marketingTypes", Collections.emptyList())) {
                    Map<?, ?> type = (Map<?, ?>) named.get(String.valueOf(code));
                    if (type == null) continue;
                    Map<String, Object> label = new LinkedHashMap<>();
                    label.put("name", type.get("name"));
                    label.put("value", code);
                    offered.put(String.valueOf(code), label);
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            if (offered.isEmpty()) return groups;
            Map<String, Object> offers = new LinkedHashMap<>();
            offers.put("key", "marketingTypes");
            offers.put("title", "Offers");
            offers.put("moreChoices", true);
            offers.put("params", new ArrayList<>(offered.values()));
            groups.add(offers);
            return groups;
        });

        // all the business categories ("scopes": code -> {name, parent: the code of the category it falls under}), each
        // top one with its sub-categories, in code order
        Map<String, Object> scopes = api.table("scopes");
        api.on("takeaway-merchant/app/super-app/businessScope/list.do", call -> {
            List<Map<String, Object>> top = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(scopes).entrySet()) {
                if (((Map<?, ?>) e.getValue()).get("parent") != null) continue;
                Map<String, Object> scope = scope(e.getKey(), (Map<?, ?>) e.getValue());
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Map.Entry<String, Object> c : new TreeMap<>(scopes).entrySet()) {
                    if (e.getKey().equals(((Map<?, ?>) c.getValue()).get("parent"))) subs.add(scope(c.getKey(), (Map<?, ?>) c.getValue()));
                }
                scope.put("subClassifications", subs);
                top.add(scope);
            }
            return top;
        });

        // a special topic ("topics": topicNo -> {name, showBusiness: true where its page has the filter bar}) and its
        // stores (a store's "topics" list) that deliver to the place sent, as the filter bar chose (chosen()), a page at a
        // time; a topic with "categories" (categoryNo -> {name, products: ids of "products"}) lists products instead:
        // those of the category asked (of all its categories when none is) whose stores deliver there, its categories
        // as its bar
        Map<String, Object> topics = api.table("topics");
        api.on("takeaway-merchant/app/super-app/topic", call -> {
            String topicNo = call.required("topicNo");
            Map<?, ?> topic = (Map<?, ?>) topics.get(topicNo);
            if (topic == null) throw new ApiStandIn.Refusal("TM0404", "no such topic");
            Map<String, Object> name = new LinkedHashMap<>();
            for (String lang : new String[]{"en-US", "km-KH", "zh-CN"}) name.put(lang, topic.get("name"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("name", name);
            out.put("showBusiness", Boolean.TRUE.equals(topic.get("showBusiness")));
            Map<String, Object> categories = (Map<String, Object>) topic.get("categories");
            if (categories == null) {
                out.put("type", "store");
                out.put("storesV2", page(storesIn(api, "topics", topicNo, call), call));
                out.put("showCategoryBar", false);
                return out;
            }
            Map<String, Object> here = place(call);
            String asked = call.text("categoryNo");
            List<Map<String, Object>> bar = new ArrayList<>();
            List<Map<String, Object>> listed = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(categories).entrySet()) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("categoryNo", e.getKey());
                category.put("nameI18n", ((Map<?, ?>) e.getValue()).get("name"));
                bar.add(category);
                if (asked != null && !asked.isEmpty() && !e.getKey().equals(asked)) continue;
                for (Map<String, Object> product : dealProducts(e.getValue(), products, stores, (String) here.get("latitude"), (String) here.get("longitude"))) {
                    Map<String, Object> store = (Map<String, Object>) stores.get((String) product.get("storeNo"));
                    Map<String, Object> item = productRow(product, store);
                    item.put("nameI18n", product.get("name"));
                    item.put("storeNameI18n", store.get("storeNameI18n"));
                    item.put("distance", String.valueOf(Math.round(DeliveryEndpoints.km(store, here) * 1000)));
                    listed.add(item);
                }
            }
            out.put("type", "product");
            out.put("products", page(listed, call));
            out.put("showCategoryBar", true);
            out.put("categoryList", bar);
            return out;
        });

        // the delivery home's store columns (its tabs over the store list): "homeColumns" (type -> {name, stores}) in key
        // order; a column's stores (of "stores", by the numbers it names) that deliver to the place sent, nearest first
        Map<String, Object> columns = api.table("homeColumns");
        api.on("takeaway-merchant/app/super-app/indexShowColumn-v2", call -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(columns).entrySet()) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("name", ((Map<?, ?>) e.getValue()).get("name"));
                tab.put("type", e.getKey());
                tabs.add(tab);
            }
            return tabs;
        });
        api.on("takeaway-merchant/app/super-app/v2/queryStoreAtIndexColumn", call -> {
            Map<?, ?> column = (Map<?, ?>) columns.get(call.required("type"));
            if (column == null) throw new ApiStandIn.Refusal("TM0404", "no such column");
            Map<String, Map<String, Object>> found = inReach(api, call);
            found.keySet().retainAll((List<?>) column.get("stores"));
            return page(chosen(api, found, call), call);
        });

        // a full store's similar stores: the others that deliver to the place sent and are not full (full()), as the
        // store lists show them (chosen()), a page at a time; this list names their offers as promotions' titles
        api.on("takeaway-merchant/app/super-app/similar-store", call -> {
            String storeNo = call.required("storeNo");
            Map<String, Map<String, Object>> found = inReach(api, call);
            found.keySet().removeIf(no -> no.equals(storeNo) || full(api, no));
            List<Map<String, Object>> rows = chosen(api, found, call);
            for (Map<String, Object> row : rows) {
                List<Object> titled = new ArrayList<>();
                for (Object label : (List<?>) row.get("promotions")) titled.add(Collections.singletonMap("title", label));
                row.put("promotions", titled);
            }
            return page(rows, call);
        });

        // the delivery search page's hot words: the words searched most (SuperAppEndpoints.searchedMost())
        api.on("app/config/hotWord/get.do", call -> SuperAppEndpoints.searchedMost(api));

        // the delivery home's eat-on-time column: the first deal of "eatOnTime" (id -> {title, businessTime, products: the
        // ids of its products}) with its products whose stores deliver to the place sent; its "more" page: that deal's
        // products a page at a time (of stores of the business category "l2ScopeCode", when one is asked), with the
        // categories of their stores as its tabs after an "All" one
        Map<String, Object> deals = api.table("eatOnTime");
        api.on("takeaway-merchant/app/super-app/get-eat-on-time", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Map<String, Object>> rel = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(deals).entrySet()) {
                for (Map<String, Object> product : dealProducts(e.getValue(), products, stores, call.required("lat"), call.required("lon"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("storeNo", product.get("storeNo"));
                    item.put("productId", product.get("id"));
                    item.put("name", product.get("name"));
                    item.put("price", product.get("salePrice"));
                    item.put("originalPrice", product.get("salePrice")); // no discount
                    rel.add(item);
                }
                out.put("id", e.getKey());
                out.put("title", ((Map<?, ?>) e.getValue()).get("title"));
                break;
            }
            out.put("rel", rel);
            return out;
        });
        api.on("takeaway-merchant/app/super-app/get-eat-on-time-more", call -> {
            Object deal = deals.get(call.required("id"));
            if (deal == null) throw new ApiStandIn.Refusal("TM0404", "no such deal");
            com.google.gson.JsonObject geo = call.body.getAsJsonObject("geo");
            String scope = call.text("l2ScopeCode");
            List<Map<String, Object>> rel = new ArrayList<>();
            Map<String, Map<String, Object>> categories = new TreeMap<>();
            Map<String, Object> here = new LinkedHashMap<>();
            here.put("latitude", geo.get("lat").getAsString());
            here.put("longitude", geo.get("lon").getAsString());
            for (Map<String, Object> product : dealProducts(deal, products, stores, geo.get("lat").getAsString(), geo.get("lon").getAsString())) {
                Map<String, Object> store = (Map<String, Object>) stores.get((String) product.get("storeNo"));
                List<?> storeScopes = (List<?>) store.getOrDefault("scopes", Collections.emptyList());
                for (Object code : storeScopes) {
                    Map<String, Object> category = new LinkedHashMap<>();
                    category.put("scopeCode", code);
                    category.put("name", ((Map<?, ?>) scopes.getOrDefault((String) code, Collections.emptyMap())).get("name"));
                    categories.put((String) code, category);
                }
                if (scope != null && !scope.isEmpty() && !storeScopes.contains(scope)) continue;
                Map<String, Object> item = productRow(product, store);
                item.put("sold", product.getOrDefault("sold", "0"));
                item.put("deliveryTime", minutes(store, here));
                item.put("storeStatus", Collections.singletonMap("code", "M001"));
                rel.add(item);
            }
            Map<?, ?> d = (Map<?, ?>) deal;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", call.required("id"));
            out.put("title", d.get("title"));
            out.put("businessTime", d.get("businessTime"));
            out.put("rel", page(rel, call));
            // the page's tabs: all of them first, then each category
            List<Map<String, Object>> tabs = new ArrayList<>();
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("scopeCode", "");
            all.put("name", "All");
            tabs.add(all);
            tabs.addAll(categories.values());
            out.put("l2ClassificationStoreOperations", tabs);
            return out;
        });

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

    /** The stores whose [field] list holds [value] and that deliver to the call's location, as the filter bar chose (chosen()). */
    private static List<Map<String, Object>> storesIn(ApiStandIn api, String field, String value, ApiStandIn.Call call) {
        Map<String, Map<String, Object>> found = inReach(api, call);
        found.values().removeIf(store -> !((List<?>) store.getOrDefault(field, Collections.emptyList())).contains(value));
        return chosen(api, found, call);
    }

    /** The stores of "stores" (by number, in key order) whose radius reaches the call's location ("location" {lat, lon}). */
    static Map<String, Map<String, Object>> inReach(ApiStandIn api, ApiStandIn.Call call) {
        Map<String, Object> place = place(call);
        Map<String, Map<String, Object>> found = new TreeMap<>();
        for (Map.Entry<String, Object> e : api.table("stores").entrySet()) {
            if (reaches((Map<String, Object>) e.getValue(), place)) found.put(e.getKey(), (Map<String, Object>) e.getValue());
        }
        return found;
    }

    /**
     * The store lists' rows of [stores] (number -> "stores" record): each with its distance from the call's place (where
     * both have one), its score and review count from its reviews, the orders placed with it ("orders" rows of its
     * storeNo) and, as its labels, the names of the marketing types it runs (its "marketingTypes" codes, named in
     * "marketingTypes": code -> {name}). Only the stores that hold what the filter bar chose are kept: "businessCode" (a
     * business category: the store's "scopes" hold it or one of its sub-categories) and "marketingTypes" (the store runs
     * each one chosen); they come in the order chosen ("sortType": MS_001 the most orders first, MS_003 the best score
     * first, else the nearest first; ties nearest first).
     */
    static List<Map<String, Object>> chosen(ApiStandIn api, Map<String, Map<String, Object>> stores, ApiStandIn.Call call) {
        String scope = call.text("businessCode");
        List<String> types = new ArrayList<>();
        com.google.gson.JsonElement asked = call.body.get("marketingTypes");
        if (asked != null && asked.isJsonArray()) for (com.google.gson.JsonElement t : asked.getAsJsonArray()) types.add(t.getAsString());
        Map<String, Object> scopes = api.table("scopes");
        Map<String, Object> named = api.table("marketingTypes");
        Map<String, Object> place = place(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : stores.entrySet()) {
            Map<String, Object> store = e.getValue();
            boolean inScope = scope == null || scope.isEmpty();
            for (Object code : (List<?>) store.getOrDefault("scopes", Collections.emptyList())) {
                inScope = inScope || scope.equals(code) || scope.equals(((Map<?, ?>) scopes.getOrDefault(String.valueOf(code), Collections.emptyMap())).get("parent"));
            }
            List<?> runs = (List<?>) store.getOrDefault("marketingTypes", Collections.emptyList());
            if (!inScope || !runs.containsAll(types)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("storeNo", e.getKey());
            item.put("storeName", names(store.get("storeNameI18n")));
            item.put("storeNameI18n", store.get("storeNameI18n"));
            if (place != null && store.get("lat") != null && store.get("lon") != null) {
                item.put("distance", Math.round(DeliveryEndpoints.km(store, place) * 1000));
                // the minutes to the place: the store's PREPARE_MINUTES and MINUTES_PER_KM for each km
                item.put("estimatedDeliveryTime", String.valueOf(Math.round(DeliveryOrderEndpoints.PREPARE_MINUTES
                        + DeliveryEndpoints.km(store, place) * DeliveryOrderEndpoints.MINUTES_PER_KM)));
            }
            item.put("deliveryTime", minutes(store, place));
            putReviews(api, item, e.getKey());
            int ordered = 0;
            for (Object order : api.table("orders").values()) if (e.getKey().equals(((Map<?, ?>) order).get("storeNo"))) ordered++;
            item.put("ordered", String.valueOf(ordered));
            List<Object> labels = new ArrayList<>();
            for (Object code : runs) if (named.get(String.valueOf(code)) != null) labels.add(((Map<?, ?>) named.get(String.valueOf(code))).get("name"));
            item.put("promotions", labels);
            rows.add(item);
        }
        java.util.Comparator<Map<String, Object>> nearest = java.util.Comparator.comparingLong(r -> r.get("distance") == null ? Long.MAX_VALUE : (Long) r.get("distance"));
        String sort = String.valueOf(call.text("sortType"));
        if ("MS_001".equals(sort)) {
            rows.sort(java.util.Comparator.<Map<String, Object>>comparingInt(r -> -Integer.parseInt((String) r.get("ordered"))).thenComparing(nearest));
        } else if ("MS_003".equals(sort)) {
            rows.sort(java.util.Comparator.<Map<String, Object>, BigDecimal>comparing(r -> (BigDecimal) r.get("reviewScore")).reversed().thenComparing(nearest));
        } else {
            rows.sort(nearest);
        }
        return rows;
    }

    /** How long [store] takes to deliver to [place] (minutes): DeliveryOrderEndpoints' PREPARE_MINUTES and MINUTES_PER_KM for each km. */
    static String minutes(Map<String, Object> store, Map<String, Object> place) {
        double km = place != null && store.get("lat") != null && store.get("lon") != null ? DeliveryEndpoints.km(store, place) : 0;
        return String.valueOf(Math.round(DeliveryOrderEndpoints.PREPARE_MINUTES + km * DeliveryOrderEndpoints.MINUTES_PER_KM));
    }

    /** Puts the store [storeNo]'s review count and score (the mean of its reviews', 0 without any) into [row]. */
    static void putReviews(ApiStandIn api, Map<String, Object> row, String storeNo) {
        List<Map<String, Object>> reviewed = select(api.table("deliveryReviews"), "storeNo", storeNo, "", "");
        row.put("reviewCount", reviewed.size());
        row.put("reviewScore", reviewed.isEmpty() ? BigDecimal.ZERO : mean(reviewed));
    }

    /**
     * Whether store [storeNo] is full: it has as many orders still to make (waiting for it, "10", or accepted, "11") as
     * its "maxOrders" (without one it takes any number).
     */
    static boolean full(ApiStandIn api, String storeNo) {
        Object most = ((Map<?, ?>) api.table("stores").getOrDefault(storeNo, Collections.emptyMap())).get("maxOrders");
        int making = 0;
        for (Object o : api.table("orders").values()) {
            Map<String, Object> order = DeliveryOrderEndpoints.paid(api, (Map<String, Object>) o);
            if (storeNo.equals(order.get("storeNo")) && ("10".equals(order.get("bizState")) || "11".equals(order.get("bizState")))) making++;
        }
        return most != null && making >= Integer.parseInt(most.toString());
    }

    /** The call's place ("location" {lat, lon}) as {latitude, longitude}, or null when it sends none. */
    private static Map<String, Object> place(ApiStandIn.Call call) {
        com.google.gson.JsonElement location = call.body.get("location");
        if (location == null || !location.isJsonObject()) return null;
        com.google.gson.JsonElement lat = location.getAsJsonObject().get("lat");
        com.google.gson.JsonElement lon = location.getAsJsonObject().get("lon");
        if (lat == null || lat.isJsonNull() || lon == null || lon.isJsonNull()) return null;
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("latitude", lat.getAsString());
        place.put("longitude", lon.getAsString());
        return place;
    }

    /** Whether [store]'s radius reaches [place] (none without a place or a radius). */
    static boolean reaches(Map<String, Object> store, Map<String, Object> place) {
        return place != null && store.get("radiusKm") != null
                && DeliveryEndpoints.km(store, place) <= Double.parseDouble(store.get("radiusKm").toString());
    }

    /** A deal's product [product] of [store] as the product topic and the eat-on-time "more" page list it (no discount). */
    private static Map<String, Object> productRow(Map<String, Object> product, Map<String, Object> store) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("storeNo", product.get("storeNo"));
        item.put("storeName", names(store.get("storeNameI18n")));
        item.put("productId", product.get("id"));
        item.put("name", names(product.get("name")));
        item.put("salePrice", money(product.get("salePrice")));
        item.put("discountPrice", money(product.get("salePrice")));
        return item;
    }

    /** The products of [storeNo] ("products") whose names hold [word], as the product search lists them under their store. */
    static List<Map<String, Object>> productsHolding(ApiStandIn api, String storeNo, String word) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Object> e : new TreeMap<>(api.table("products")).entrySet()) {
            Map<?, ?> product = (Map<?, ?>) e.getValue();
            if (!storeNo.equals(product.get("storeNo")) || !String.valueOf(product.get("name")).toLowerCase().contains(word)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", e.getKey());
            item.put("nameI18n", product.get("name"));
            item.put("salePrice", money(product.get("salePrice")));
            item.put("discountPrice", money(product.get("salePrice"))); // no discount
            List<?> pictures = (List<?>) product.get("imagePaths");
            item.put("imagePath", pictures == null || pictures.isEmpty() ? null : pictures.get(0));
            found.add(item);
        }
        return found;
    }

    /** Business category [code] as the category pages list it. */
    private static Map<String, Object> scope(String code, Map<?, ?> scope) {
        Map<String, Object> name = new LinkedHashMap<>();
        for (String lang : new String[]{"en-US", "km-KH", "zh-CN"}) name.put(lang, scope.get("name"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("scopeCode", code);
        out.put("classificationName", name);
        out.put("subClassifications", new ArrayList<>());
        return out;
    }

    /** The products of [deal] (its "products" ids, in order) whose stores deliver to [lat], [lon], each with its "id". */
    private static List<Map<String, Object>> dealProducts(Object deal, Map<String, Object> products, Map<String, Object> stores, String lat, String lon) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("latitude", lat);
        place.put("longitude", lon);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<?>) ((Map<?, ?>) deal).get("products")) {
            Map<String, Object> product = (Map<String, Object>) products.get((String) id);
            Map<String, Object> store = product == null ? null : (Map<String, Object>) stores.get((String) product.get("storeNo"));
            if (store == null || !reaches(store, place)) continue;
            Map<String, Object> p = new LinkedHashMap<>(product);
            p.put("id", id);
            out.add(p);
        }
        return out;
    }

    /** [name] in each of the app's languages. */
    static Map<String, Object> names(Object name) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String lang : new String[]{"en-US", "km-KH", "zh-CN"}) out.put(lang, name);
        return out;
    }

    private static void suggest(List<Map<String, Object>> found, Object name, String word, String type) {
        if (name == null || !name.toString().toLowerCase().contains(word)) return;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("name", name);
        s.put("type", type);
        found.add(s);
    }

    /** A product's SKUs: its record's "specs" ({skuId, name, salePrice} each), or its one SKU ("skuId", its name and price). */
    private static List<Map<String, Object>> skus(Map<String, Object> product) {
        if (product.get("specs") != null) return (List<Map<String, Object>>) product.get("specs");
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("skuId", product.get("skuId"));
        sku.put("name", product.get("name"));
        sku.put("salePrice", product.get("salePrice"));
        return Collections.singletonList(sku);
    }

    /**
     * A cart line's fields for [product] as chosen: SKU [skuId] (one of skus()) and the properties [ids] (choices of its
     * "props" groups, {id, name, price} each): its goodsSkuId, the SKU's name where the store named its SKUs, the
     * properties ({id, name, additionalPrice}), and its salePrice: the SKU's with the properties' prices. Null for a
     * SKU or property the product has not.
     */
    static Map<String, Object> option(Map<String, Object> product, String skuId, List<String> ids) {
        Map<String, Object> sku = null;
        for (Map<String, Object> s : skus(product)) if (skuId.equals(String.valueOf(s.get("skuId")))) sku = s;
        if (sku == null) return null;
        BigDecimal price = new BigDecimal(String.valueOf(sku.get("salePrice")));
        List<Map<String, Object>> properties = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> chosen = null;
            Object group = null;
            for (Object g : (List<?>) product.getOrDefault("props", new ArrayList<>())) {
                for (Object c : (List<?>) ((Map<?, ?>) g).get("selections")) if (id.equals(String.valueOf(((Map<?, ?>) c).get("id")))) {
                    chosen = (Map<String, Object>) c;
                    group = ((Map<?, ?>) g).get("id");
                }
            }
            if (chosen == null) return null;
            Map<String, Object> property = new LinkedHashMap<>();
            property.put("id", id);
            property.put("name", chosen.get("name"));
            // as the cart page names it, and its group (the order's propertyId)
            property.put("nameI18n", chosen.get("name"));
            property.put("productPropertyId", group);
            property.put("additionalPrice", money(chosen.get("price")));
            properties.add(property);
            price = price.add(new BigDecimal(String.valueOf(chosen.get("price"))));
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("goodsSkuId", sku.get("skuId"));
        if (product.get("specs") != null) line.put("goodsSkuNameI18n", sku.get("name"));
        line.put("properties", properties);
        line.put("salePrice", Collections.singletonMap("amount", ids.isEmpty() ? sku.get("salePrice") : price.toPlainString()));
        return line;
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
                    || "LIKE".equals(type) && score >= 4 || "UNLIKE".equals(type) && score <= 2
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
        // a product's counts as its reviews page reads them: liked (praise), unliked (critical), with pictures
        counts.put("likes", counts.get("praises"));
        counts.put("unlikes", counts.get("criticals"));
        counts.put("pictures", counts.get("images"));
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
