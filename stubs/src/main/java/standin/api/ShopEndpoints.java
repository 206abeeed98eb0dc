/*
 * Part of the backend stand-in (see ApiStandIn): the mall (module_shop). The mall's root categories are kept in the
 * "shopCategories" table (id -> HomePageRecommendationBean fields), its goods in "shopProducts" (productId ->
 * ShopProductBean / GoodsDetailBean fields: "productName", "storeNo", "price" {amount, cent, currency}, "skus",
 * "specs", "specialId" of the special topic it is in...), special topics in "shopSpecials" (id ->
 * GoodsSpecialDetailBean fields). A test fills the tables; searches, pages and details are computed from them.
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

    private static int number(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
