/*
 * Part of the backend stand-in (see ApiStandIn): the mall (module_shop). The mall's root categories are kept in the
 * "shopCategories" table (id -> HomePageRecommendationBean fields), its goods in "shopProducts" (productId ->
 * ShopProductBean / GoodsDetailBean fields: "productName", "storeNo", "price" {amount, cent, currency}, "skus",
 * "specs", "specialId" of the special topic it is in...), special topics in "shopSpecials" (id ->
 * GoodsSpecialDetailBean fields), the signed-in user's cart in "shopCart" (itemDisplayNo -> goodsId, goodsSkuId,
 * storeNo, purchaseQuantity), its stores in "shopStores" (storeNo -> ShopDetail fields), the user's coupons in
 * "shopCoupons" (couponNo -> CouponBeanV2 fields with its "businessLine" and "couponState"). A test fills the tables; searches, pages, details and cart totals are computed from them.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public final class ShopEndpoints {

    private ShopEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> categories = api.table("shopCategories");
        Map<String, Object> products = api.table("shopProducts");
        Map<String, Object> specials = api.table("shopSpecials");
        // the mall home's tabs: the root categories
        api.on("api/merchant/productCategory/queryByRoot", call -> new ArrayList<>(new TreeMap<>(categories).values()));
        api.on("api/merchant/productSpecial/detail", call -> {
            Object special = specials.get(call.required("id"));
            if (special == null) throw new ApiStandIn.Refusal("TN1003", "The special topic has ended");
            return special;
        });
        // a special topic's goods, one page of pageSize from pageNum
        api.on("tapi/es/product/searchBySpecialV3", call -> {
            String specialId = call.required("specialId");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                if (specialId.equals(((Map<?, ?>) row).get("specialId"))) found.add(row);
            }
            return page(found, call);
        });
        // goods search: by keyword (in the name), store and category, one page of pageSize from pageNum
        api.on("tapi/es/product/searchV3", call -> {
            String keyword = call.text("keyword");
            String storeNo = call.text("storeNo");
            String categoryId = call.text("categoryId");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<?, ?> p = (Map<?, ?>) row;
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(p.get("productName")).toLowerCase(Locale.ROOT)
                        .contains(keyword.toLowerCase(Locale.ROOT))) continue;
                if (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(p.get("storeNo"))) continue;
                if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(p.get("categoryId"))) continue;
                found.add(p);
            }
            return page(found, call);
        });
        Map<String, Object> cart = api.table("shopCart");
        // goods put in the cart from the goods page: one row per sku, its quantity grows by each addDelta
        api.on("shop/cart/ecommerce/addShowV2", call -> {
            String goodsId = call.required("goodsId");
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("skuList")) {
                String skuId = e.getAsJsonObject().get("goodsSkuId").getAsString();
                int delta = number(e.getAsJsonObject().get("addDelta").getAsString(), 0);
                String itemNo = goodsId + "-" + skuId;
                Map<String, Object> row = (Map<String, Object>) cart.get(itemNo);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("itemDisplayNo", itemNo);
                    row.put("goodsId", goodsId);
                    row.put("goodsSkuId", skuId);
                    row.put("storeNo", call.text("storeNo"));
                    row.put("purchaseQuantity", "0");
                    cart.put(itemNo, row);
                }
                row.put("purchaseQuantity", String.valueOf(number((String) row.get("purchaseQuantity"), 0) + delta));
            }
            return new LinkedHashMap<>();
        });
        // quantity changed in the cart: up by addDelta, down by deleteDelta (the row goes at 0)
        api.on("shop/cart/ecommerce/add", call -> changeQuantity(cart, call, number(call.text("addDelta"), 0)));
        api.on("shop/cart/ecommerce/deleteAmount", call -> changeQuantity(cart, call, -number(call.text("deleteDelta"), 0)));
        // the cart, one CartBean a store; each line's price is its sku's, each store's total the sum of its lines
        api.on("shop/cart/ecommerce/query", call -> {
            Map<String, Map<String, Object>> stores = new TreeMap<>();
            for (Object r : new TreeMap<>(cart).values()) {
                Map<?, ?> row = (Map<?, ?>) r;
                Map<?, ?> product = (Map<?, ?>) products.get(row.get("goodsId"));
                Map<?, ?> price = product == null ? null : (Map<?, ?>) product.get("price");
                Object skus = product == null ? null : product.get("skus");
                if (skus instanceof List) {
                    for (Object sku : (List<?>) skus) {
                        if (row.get("goodsSkuId").equals(((Map<?, ?>) sku).get("id"))) price = (Map<?, ?>) ((Map<?, ?>) sku).get("price");
                    }
                }
                String storeNo = String.valueOf(row.get("storeNo"));
                Map<String, Object> store = stores.computeIfAbsent(storeNo, no -> {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("storeNo", no);
                    s.put("storeName", product == null ? "" : product.get("storeName"));
                    s.put("shopCartItemDTOS", new ArrayList<>());
                    s.put("totalCents", 0L);
                    return s;
                });
                long cents = price == null ? 0 : Long.parseLong(String.valueOf(price.get("cent")));
                int quantity = number(String.valueOf(row.get("purchaseQuantity")), 0);
                Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) row);
                line.put("goodsName", product == null ? "" : product.get("productName"));
                line.put("salePrice", price);
                line.put("status", "1");
                ((List<Object>) store.get("shopCartItemDTOS")).add(line);
                store.put("totalCents", (Long) store.get("totalCents") + cents * quantity);
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> store : stores.values()) {
                long cents = (Long) store.remove("totalCents");
                store.put("totalProductMoney", usd(cents));
                list.add(store);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("merchantCartDTOS", list);
            return answer;
        });
        Map<String, Object> stores = api.table("shopStores");
        api.on("api/merchant/store/detail", call -> {
            Object store = stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("TN1005", "The store is closed");
            return store;
        });
        // the user's coupons of one business line and state, one page
        Map<String, Object> coupons = api.table("shopCoupons");
        api.on("app/coupon/queryUserCouponList.do", call -> {
            String line = call.text("businessLine");
            String state = call.text("couponState");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(coupons).values()) {
                Map<?, ?> c = (Map<?, ?>) row;
                if (line != null && !line.equals(String.valueOf(c.get("businessLine")))) continue;
                if (state != null && !state.equals(String.valueOf(c.get("couponState")))) continue;
                found.add(c);
            }
            Map<String, Object> page = page(found, call);
            page.put("total", found.size());
            return page;
        });
        // goods detail; goods no longer in the mall are refused with TN1003, which the detail page handles
        return api.on("tapi/sales/product/app/detail", call -> {
            Object p = products.get(call.required("id"));
            if (p == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) p);
            detail.put("name", detail.get("productName"));
            return detail;
        });
    }

    /** The page of [found] that the call asks for (pageNum from 1, pageSize), as GoodsSearchBean. */
    private static Map<String, Object> page(List<Object> found, ApiStandIn.Call call) {
        int pageNum = number(call.text("pageNum"), 1);
        int pageSize = number(call.text("pageSize"), 20);
        int from = Math.min(found.size(), (pageNum - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("aggs", new LinkedHashMap<>());
        page.put("list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageSize))));
        return page;
    }

    private static Object changeQuantity(Map<String, Object> cart, ApiStandIn.Call call, int delta) throws ApiStandIn.Refusal {
        String itemNo = call.required("itemDisplayNo");
        Map<String, Object> row = (Map<String, Object>) cart.get(itemNo);
        if (row == null) throw new ApiStandIn.Refusal("TN2001", "The goods are no longer in the cart");
        int quantity = number((String) row.get("purchaseQuantity"), 0) + delta;
        if (quantity <= 0) cart.remove(itemNo);
        else row.put("purchaseQuantity", String.valueOf(quantity));
        return new LinkedHashMap<>();
    }

    /** A price of [cents] US cents as the app's Price {amount, cent, currency}. */
    static Map<String, Object> usd(long cents) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("amount", String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100));
        price.put("cent", String.valueOf(cents));
        price.put("currency", "USD");
        return price;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
