/*
 * Part of the backend stand-in (see ApiStandIn): the mall (module_shop). The mall's root categories are kept in the
 * "shopCategories" table (id -> HomePageRecommendationBean fields), its goods in "shopProducts" (productId ->
 * ShopProductBean / GoodsDetailBean fields: "productName", "storeNo", "price" {amount, cent, currency}, "skus",
 * "specs", "specialId" of the special topic it is in...), special topics in "shopSpecials" (id ->
 * GoodsSpecialDetailBean fields), the signed-in user's cart in "shopCart" (itemDisplayNo -> goodsId, goodsSkuId,
 * storeNo, buyType, purchaseQuantity), its stores in "shopStores" (storeNo -> ShopDetail fields), the user's coupons in
 * "shopCoupons" (couponNo -> CouponBeanV2 fields with its "businessLine", "couponState" and the "userNo" (operator number)
 * of the user who took it), the help-bargain
 * goods in "shopBargains" (id -> HelpGoodsBean fields), the users' addresses are AddressEndpoints' ("addresses"), their orders in
 * "shopOrders" (orderNo -> the order as submitted, with its computed total, and once shipped its "express" parcel:
 * ExpressOrder fields with the carrier's "events"; its "status" moves as the buyer pays, cancels or confirms it and as the
 * store ships it or refunds it, storeShips() and storeRefunds(), which a test calls as the store), the mall's suppliers in "shopSuppliers" and
 * the goods they sell in their micro-stores in "shopSales", their earnings, cash-out accounts and cash-outs in
 * "shopCommissions", "shopPayoutAccounts" and "shopWithdrawals", the ways to cash out in "shopPayoutWays", their mark-ups in "shopMarkups"; the goods' reviews in
 * "shopReviews"; help-bargain tasks and their friends' cuts in "shopBargainTasks" (a bargain activity's row in "shopBargains" names the
 * "skuId" it sells, its "lowestPriceMoney" and the "requiredUsers" whose help brings the price there); the orders bought in a
 * seller's micro-store in "shopMicroOrders", applications to sell in "shopSellerApplications" with the form's choices in
 * "shopApplyChoices", adverts in "shopAdverts", users' favourite stores in "shopStoreFavourites"; whether a user has opened the
 * wallet is read from WalletEndpoints' "wallets"; the Telegram groups of the users' countries in "shopTelegramGroups", the
 * dictionaries (refund types and reasons) in "shopDicts", refunds asked for in "shopRefunds", the accounts to pay a transfer
 * into in "shopTransferAccounts", the customer service contacts in "shopContacts", how goods are exchanged in "shopExchange",
 * what buying singly and in batches mean in "shopPurchaseTypes", the order page's notices in "shopNotices", the words searched
 * (word -> searches) in "shopSearchWords" and the words the mall suggests in "shopSearchSuggestions".
 * Categories carry their "parentId" (0 for a root). Goods may carry their "brandId" (of "shopBrands") and the day they were
 * put on sale ("createdDate", yyyy-MM-dd). A store's row may carry its "merchantNo", the "payMethods" it takes, its
 * "phone", its delivery "region", how it ships from overseas ("shipping") and with which logistics companies
 * ("deliveryCorps"), its "customerServices", its place ("latitude", "longitude"), its own "riders", the delivery store
 * near it ("nearbyStoreNo") and the batch prices it sets its goods ("batchPrices": productId -> {unit, ranges: [{startQuantity,
 * amount}]}); goods may be of "type" OVERSEAS, and so the orders of them; a special topic may be for a
 * "region"; a coupon carries its "couponAmount" and "thresholdAmount". A test fills the tables;
 * searches, pages, details, cart and order totals are computed from them.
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
        api.on("api/merchant/productCategory/queryByRoot", call -> children(categories, "0"));
        // the classification tab: the root categories, each with its sub-categories and theirs as the goods categories to open;
        // a sub-category of "type" brand is the root's brands instead: those of its goods ("shopBrands": brandId -> {id, name,
        // logo}), each with the categories of its goods there
        Map<String, Object> brands = api.table("shopBrands");
        api.on("api/merchant/showCategory/list", call -> {
            List<Object> roots = new ArrayList<>();
            for (Object root : children(categories, "0")) {
                Map<String, Object> bean = new LinkedHashMap<>((Map<String, Object>) root);
                List<Object> subs = new ArrayList<>();
                for (Object sub : children(categories, String.valueOf(bean.get("id")))) {
                    Map<String, Object> second = new LinkedHashMap<>((Map<String, Object>) sub);
                    List<Object> leaves = new ArrayList<>();
                    for (Object leaf : children(categories, String.valueOf(second.get("id")))) {
                        Map<?, ?> l = (Map<?, ?>) leaf;
                        leaves.add(Map.of("id", String.valueOf(l.get("id")), "name", String.valueOf(l.get("name")), "logo", ""));
                    }
                    Map<String, java.util.Set<String>> brandCategories = new TreeMap<>();
                    if ("brand".equals(second.get("type"))) {
                        for (Object row : products.values()) {
                            Map<?, ?> p = (Map<?, ?>) row;
                            Map<?, ?> category = (Map<?, ?>) categories.get(String.valueOf(p.get("categoryId")));
                            if (!brands.containsKey(String.valueOf(p.get("brandId"))) || category == null
                                    || !String.valueOf(category.get("treePath")).contains("," + bean.get("id") + ",")) continue;
                            brandCategories.computeIfAbsent(String.valueOf(p.get("brandId")), k -> new java.util.TreeSet<>()).add(String.valueOf(p.get("categoryId")));
                        }
                    }
                    List<Object> brandList = new ArrayList<>();
                    for (Map.Entry<String, java.util.Set<String>> b : brandCategories.entrySet()) {
                        Map<String, Object> brand = new LinkedHashMap<>((Map<String, Object>) brands.get(b.getKey()));
                        brand.put("productCategoryIds", new ArrayList<>(b.getValue()));
                        brandList.add(brand);
                    }
                    second.put("type", "brand".equals(second.get("type")) ? "brand" : "productCategory");
                    second.put("productCategories", leaves);
                    second.put("brands", brandList);
                    second.put("children", new ArrayList<>());
                    subs.add(second);
                }
                bean.put("children", subs);
                bean.put("productCategories", new ArrayList<>());
                bean.put("brands", new ArrayList<>());
                roots.add(bean);
            }
            return roots;
        });
        api.on("api/merchant/productSpecial/detail", call -> {
            Object special = specials.get(call.required("id"));
            if (special == null) throw new ApiStandIn.Refusal("TN1003", "The special topic has ended");
            return special;
        });
        // the special of the region a point is in ("latitude", "longitude"; the red zone's page): the special topic whose "region"
        // (a circle or polygon, as a store's) takes it in, deliveryValid; none there (or no point): the first regional special,
        // not valid, with the signed-in user's addresses, each with the special of its region (and whether there is one)
        api.on("api/merchant/productSpecial/getSpecialByAddress", call -> {
            String latitude = call.text("latitude"), longitude = call.text("longitude");
            Map<?, ?> found = regionalSpecial(specials, latitude, longitude);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("deliveryValid", found != null);
            for (Object row : new TreeMap<>(specials).values()) if (found == null && ((Map<?, ?>) row).get("region") != null) found = (Map<?, ?>) row;
            answer.put("specialId", found == null ? null : found.get("id"));
            answer.put("storeSpecialDTOList", new ArrayList<>());
            List<Object> addresses = new ArrayList<>();
            try {
                Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
                for (Map<String, Object> a : AddressEndpoints.book(api.table("addresses"), owner)) {
                    Map<?, ?> special = regionalSpecial(specials, java.util.Objects.toString(a.get("latitude"), null), java.util.Objects.toString(a.get("longitude"), null));
                    Map<String, Object> address = new LinkedHashMap<>();
                    for (String field : new String[]{"addressNo", "mobile", "consigneeName", "gender", "latitude", "longitude"}) address.put(field, a.get(field));
                    address.put("address", a.get("address") + (a.get("consigneeAddress") == null ? "" : ", " + a.get("consigneeAddress")));
                    address.put("specialId", special == null ? null : special.get("id"));
                    address.put("deliveryValid", special != null);
                    addresses.add(address);
                }
            } catch (ApiStandIn.Refusal guest) {
                // a guest has no addresses
            }
            answer.put("addressSpecialDTOList", addresses);
            return answer;
        });
        // a special topic's categories ("specialId") or a store's recommended ones ("storeNo", "recommend"): those of its
        // goods, in id order, each with the categories under it ("children"); a store's classification (no "recommend"):
        // the tree of its goods' categories from the roots
        api.on("tapi/es/product/searchCategoryBySpecial", call -> {
            String specialId = call.text("specialId");
            String storeNo = call.text("storeNo");
            if ((specialId == null || specialId.isEmpty()) && (storeNo == null || storeNo.isEmpty())) call.required("specialId");
            if ((specialId == null || specialId.isEmpty()) && !"true".equals(call.text("recommend"))) {
                java.util.Set<String> used = new java.util.HashSet<>();
                for (Object row : products.values()) {
                    if (!storeNo.equals(((Map<?, ?>) row).get("storeNo"))) continue;
                    for (Object c = categories.get(String.valueOf(((Map<?, ?>) row).get("categoryId"))); c != null;
                         c = categories.get(String.valueOf(((Map<?, ?>) c).get("parentId")))) used.add(String.valueOf(((Map<?, ?>) c).get("id")));
                }
                return usedTree(categories, "0", used);
            }
            Map<String, Object> found = new TreeMap<>();
            for (Object row : products.values()) {
                Map<?, ?> p = (Map<?, ?>) row;
                Object category = categories.get(String.valueOf(p.get("categoryId")));
                if (specialId != null && !specialId.isEmpty() && !specialId.equals(p.get("specialId")) || category == null) continue;
                if (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(p.get("storeNo"))) continue;
                Map<String, Object> bean = new LinkedHashMap<>((Map<String, Object>) category);
                bean.put("children", tree(categories, String.valueOf(bean.get("id"))));
                bean.put("productCategories", new ArrayList<>());
                bean.put("brands", new ArrayList<>());
                found.put(String.valueOf(bean.get("id")), bean);
            }
            return new ArrayList<>(found.values());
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
        // goods search: by keyword ("key", in the name), store, category, brand ("brandId", in the brand's categories
        // "categoryIds" when it has some) and price ("startPrice" to "endPrice"), in the order asked ("orderType", see sorted),
        // one page of pageSize from pageNum
        Map<String, Object> searched = api.table("shopSearchWords");
        api.on("tapi/es/product/searchV3", call -> {
            String keyword = call.text("key");
            String storeNo = call.text("storeNo");
            String categoryId = call.text("categoryId");
            String brandId = call.text("brandId");
            List<String> categoryIds = new ArrayList<>();
            if (call.body.has("categoryIds") && call.body.get("categoryIds").isJsonArray()) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonArray("categoryIds")) categoryIds.add(e.getAsString());
            }
            // a search by a word (its first page) counts towards the search page's ranking
            if (keyword != null && !keyword.trim().isEmpty() && number(call.text("pageNum"), 1) == 1) {
                searched.merge(keyword.trim().toLowerCase(Locale.ROOT), 1, (a, b) -> (Integer) a + (Integer) b);
            }
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<?, ?> p = (Map<?, ?>) row;
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(p.get("productName")).toLowerCase(Locale.ROOT)
                        .contains(keyword.toLowerCase(Locale.ROOT))) continue;
                if (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(p.get("storeNo"))) continue;
                // goods of the category or of one under it (a mall home's column searches by its root category)
                Map<?, ?> category = (Map<?, ?>) categories.get(String.valueOf(p.get("categoryId")));
                if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(p.get("categoryId"))
                        && (category == null || !String.valueOf(category.get("treePath")).contains("," + categoryId + ","))) continue;
                if (brandId != null && !brandId.isEmpty() && !brandId.equals(p.get("brandId"))) continue;
                if (!categoryIds.isEmpty() && !categoryIds.contains(String.valueOf(p.get("categoryId")))) continue;
                if (!priced(p, call)) continue;
                found.add(p);
            }
            // with the count of all found, which the home search's Shop tab shows
            Map<String, Object> page = page(sorted(found, call.text("orderType"), products, api.table("shopOrders")), call);
            page.put("total", found.size());
            return page;
        });
        // the search page's words: its ranking ("type" 2), the words searched most, most first; what the user may be looking
        // for ("type" 1), the mall's suggestions ("shopSearchSuggestions": key -> SearchFindBean fields, a link to open with one)
        api.on("tapi/es/product/sosowdV2", call -> {
            if ("1".equals(call.text("type"))) return new ArrayList<>(new TreeMap<>(api.table("shopSearchSuggestions")).values());
            List<Map.Entry<String, Object>> words = new ArrayList<>(new TreeMap<>(searched).entrySet());
            words.sort((a, b) -> (Integer) b.getValue() - (Integer) a.getValue());
            List<Object> ranking = new ArrayList<>();
            for (Map.Entry<String, Object> w : words.subList(0, Math.min(10, words.size()))) ranking.add(w.getKey());
            return ranking;
        });
        // a picture to search goods by, sent by the camera search without a session ("files" of the form): kept on this server
        api.on("upload_without_auth.do", call -> {
            String type = call.headers.entrySet().stream().filter(h -> h.getKey().equalsIgnoreCase("Content-Type")).map(Map.Entry::getValue).findFirst().orElse("");
            if (!type.contains("boundary=")) throw new ApiStandIn.Refusal("F1000", "not a form");
            String path = null;
            try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(new okio.Buffer().write(call.raw), type.substring(type.indexOf("boundary=") + 9))) {
                for (okhttp3.MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    java.util.regex.Matcher named = java.util.regex.Pattern.compile("name=\"files\"; filename=\"([^\"]*)\"")
                            .matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    if (named.find()) api.files.put(path = "files/search/" + (api.files.size() + 1) + "-" + named.group(1), part.body().readByteArray());
                }
            } catch (java.io.IOException e) {
                throw new ApiStandIn.Refusal("F1000", "the form can't be read");
            }
            if (path == null) throw new ApiStandIn.Refusal("F1002", "no file");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("groupId", "search");
            answer.put("url", api.url(path));
            answer.put("visitHost", api.url(""));
            return answer;
        });
        // goods that look like a picture on this server ("picUrl"): those whose picture ("thumbnail", a file on this server)
        // is of about the same colours, the closest first; one page
        api.on("tapi/sales/product/similarSearch", call -> {
            int[] wanted = colour(api.files.get(call.url.resolve(call.required("picUrl")).encodedPath().substring(1)));
            if (wanted == null) throw new ApiStandIn.Refusal("TN1100", "The picture can't be read");
            TreeMap<Integer, List<Object>> byDistance = new TreeMap<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<?, ?> p = (Map<?, ?>) row;
                okhttp3.HttpUrl picture = okhttp3.HttpUrl.parse(String.valueOf(p.get("thumbnail")));
                int[] seen = picture == null ? null : colour(api.files.get(picture.encodedPath().substring(1)));
                if (seen == null) continue;
                int distance = Math.max(Math.abs(seen[0] - wanted[0]), Math.max(Math.abs(seen[1] - wanted[1]), Math.abs(seen[2] - wanted[2])));
                if (distance > 24) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("sn", p.get("productId"));
                item.put("title", p.get("productName"));
                item.put("thumbnail", p.get("thumbnail"));
                item.put("storeNo", p.get("storeNo"));
                item.put("storeName", p.get("storeName"));
                item.put("channel", "");
                byDistance.computeIfAbsent(distance, k -> new ArrayList<>()).add(item);
            }
            List<Object> found = new ArrayList<>();
            byDistance.values().forEach(found::addAll);
            int page = number(call.text("page"), 1);
            int size = number(call.text("pageSize"), 20);
            int from = Math.min(found.size(), (page - 1) * size);
            return Map.of("items", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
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
                    row.put("buyType", call.text("buyType"));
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
        // a line taken out of the cart (its delete, the swipe menu)
        api.on("shop/cart/ecommerce/deleteItem", call -> {
            if (cart.remove(call.required("itemDisplayNo")) == null) throw new ApiStandIn.Refusal("TN2001", "The goods are no longer in the cart");
            return new LinkedHashMap<>();
        });
        // the lines chosen in the cart's batch delete ("batchDeleteItemList": their itemDisplayNo); answers those taken out
        api.on("shop/cart/ecommerce/batchDeleteItem", call -> {
            com.google.gson.JsonArray chosen = call.body.getAsJsonArray("batchDeleteItemList");
            if (chosen == null || chosen.isEmpty()) throw new ApiStandIn.Refusal("TN2002", "Please choose the goods to delete");
            List<Object> removed = new ArrayList<>();
            for (com.google.gson.JsonElement e : chosen) {
                String itemNo = e.getAsJsonObject().get("itemDisplayNo").getAsString();
                if (cart.remove(itemNo) != null) removed.add(itemNo);
            }
            return removed;
        });
        // the cart's counts, which its badges show: its lines, those of goods bought singly and those bought in batches ("buyType")
        api.on("api/merchant/cart/countItems", call -> {
            int batch = 0;
            for (Object row : cart.values()) if ("batch".equals(((Map<?, ?>) row).get("buyType"))) batch++;
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("totalItems", String.valueOf(cart.size()));
            answer.put("singleShoppingCartCount", String.valueOf(cart.size() - batch));
            answer.put("batchShoppingCartCount", String.valueOf(batch));
            return answer;
        });
        // the cart, one CartBean a store; each line's price and stock are its sku's, each store's total the sum of its lines
        api.on("shop/cart/ecommerce/query", call -> {
            Map<String, Map<String, Object>> stores = new TreeMap<>();
            for (Object r : new TreeMap<>(cart).values()) {
                Map<?, ?> row = (Map<?, ?>) r;
                Map<?, ?> product = (Map<?, ?>) products.get(row.get("goodsId"));
                Map<?, ?> price = product == null ? null : (Map<?, ?>) product.get("price");
                Object skus = product == null ? null : product.get("skus");
                Object stock = null;
                if (skus instanceof List) {
                    for (Object sku : (List<?>) skus) {
                        if (!row.get("goodsSkuId").equals(((Map<?, ?>) sku).get("id"))) continue;
                        price = (Map<?, ?>) ((Map<?, ?>) sku).get("price");
                        stock = ((Map<?, ?>) sku).get("stock");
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
                line.put("discountPrice", price);
                line.put("goodsState", product == null ? "11" : "10");
                if (stock != null) line.put("availableStock", String.valueOf(stock));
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
        // a mall store's page: its row, with its name in each language the page reads ("nameLocales") and whether it is in the
        // signed-in user's favourite stores ("collectFlag")
        api.on("api/merchant/store/detail", call -> {
            Object store = stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("TN1005", "The store is closed");
            Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) store);
            String name = String.valueOf(detail.get("name"));
            detail.putIfAbsent("nameLocales", Map.of("en-US", name, "zh-CN", name, "km-KH", name));
            try {
                Object user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
                detail.put("collectFlag", storeFavouriteOf(api.table("shopStoreFavourites"), user, "storeNo", call.required("storeNo")) != null);
            } catch (ApiStandIn.Refusal guest) {
                detail.put("collectFlag", false);
            }
            return detail;
        });
        // what the quick add-to-cart sheet of a store page (and the batch sheet) offers of a goods ("productId"): its skus, each
        // with its spec values' names, and specs, its limit, and the notice its store shows before goods go to the cart (the
        // store's "purchaseTipsStore", when it has one)
        api.on("tapi/sales/product/getAddPurchaseDetail", call -> {
            Map<?, ?> goods = (Map<?, ?>) products.get(call.required("productId"));
            if (goods == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            Map<?, ?> store = (Map<?, ?>) stores.getOrDefault(String.valueOf(goods.get("storeNo")), Map.of());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("productId", goods.get("productId"));
            answer.put("storeNo", goods.get("storeNo"));
            // each sku out of stock or not, by its stock, which the sheet's quantity box shows by
            List<Object> skus = new ArrayList<>();
            for (Object sku : goods.get("skus") == null ? List.of() : (List<?>) goods.get("skus")) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) sku);
                item.put("isOutOfStock", number(String.valueOf(item.get("stock")), 0) <= 0);
                item.put("specifications", specNames(goods, item));
                skus.add(item);
            }
            answer.put("skus", skus);
            answer.put("specs", goods.get("specs") == null ? new ArrayList<>() : goods.get("specs"));
            answer.put("storeTips", store.get("purchaseTipsStore") == null ? "0" : "1");
            answer.put("purchaseTipsStore", store.get("purchaseTipsStore") == null ? "" : store.get("purchaseTipsStore"));
            answer.put("storePhone", store.get("phone") == null ? "" : store.get("phone"));
            answer.put("maxLimit", goods.get("maxLimit") == null ? 0 : goods.get("maxLimit"));
            answer.put("goodsLimitBuy", goods.get("maxLimit") != null);
            answer.put("purchaseTips", goods.get("purchaseTips") == null ? "" : goods.get("purchaseTips"));
            answer.put("batchPriceInfo", batchPriceInfo(stores, goods));
            return answer;
        });
        // the user's coupons: SuperAppEndpoints' endpoints, which answer the mall's business line from "shopCoupons" (see coupons())
        SuperAppEndpoints.coupons(api);
        // help-bargain goods, one page (page from 1, size) in the gateway's records form
        Map<String, Object> bargains = api.table("shopBargains");
        api.on("tapi/startnow/bargain/activity/findListByPage", call -> {
            return records(new ArrayList<>(new TreeMap<>(bargains).values()), call);
        });
        // the bargain goods of one of the bargain home's category tabs ("rootCategoryId": a root category, queryByRoot's):
        // those whose goods are of a category under it, one page (page from 1, size) in the gateway's records form
        api.on("tapi/startnow/bargain/activity/findListByPageV2", call -> {
            String root = call.required("rootCategoryId");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(bargains).values()) {
                Map<?, ?> goods = (Map<?, ?>) products.get(String.valueOf(((Map<?, ?>) row).get("goodsId")));
                Map<?, ?> category = goods == null ? null : (Map<?, ?>) categories.get(String.valueOf(goods.get("categoryId")));
                if (category != null && (root.equals(String.valueOf(category.get("id"))) || String.valueOf(category.get("treePath")).contains("," + root + ","))) found.add(row);
            }
            return records(found, call);
        });
        // the help-bargain rules ("shopBargainRules": key -> HelpRuleResponse fields, with the rule's "id" and "locale") in the
        // language the app asks in (its Accept-Language), else in English
        Map<String, Object> rules = api.table("shopBargainRules");
        api.on("tapi/startnow/bargain-rules/queryRuleByLocale", call -> {
            String id = call.required("id");
            String language = call.headers.getOrDefault("Accept-Language", "en-US");
            Object english = null;
            for (Object row : new TreeMap<>(rules).values()) {
                Map<?, ?> rule = (Map<?, ?>) row;
                if (!id.equals(rule.get("id"))) continue;
                if (language.equals(rule.get("locale"))) return rule;
                if ("en-US".equals(rule.get("locale"))) english = rule;
            }
            if (english == null) throw new ApiStandIn.Refusal("TN5010", "No rules yet");
            return english;
        });
        // a bargain activity's goods as its page shows them: the goods ("goodsId" of its "shopBargains" row) in the one sku the
        // activity sells ("skuId"), at the sku's price, and the lowest price friends' help brings it to ("lowestPriceMoney");
        // the activity runs ("DOING") while it has stock ("stockNumber")
        api.on("tapi/startnow/bargain-goods-stock/queryActivitySpecDetailV2", call -> {
            Map<?, ?> activity = (Map<?, ?>) bargains.get(call.required("activityId"));
            if (activity == null) throw new ApiStandIn.Refusal("TN5000", "The help has ended");
            Map<?, ?> product = (Map<?, ?>) products.get(String.valueOf(activity.get("goodsId")));
            Map<?, ?> sku = sku(products, String.valueOf(activity.get("skuId")));
            if (product == null || sku == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            int stock = ((Number) activity.get("stockNumber")).intValue();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("skuId", sku.get("id"));
            item.put("price", sku.get("price"));
            item.put("marketPrice", sku.get("price"));
            item.put("lowestPrice", activity.get("lowestPriceMoney"));
            item.put("specValueKey", "");
            item.put("thumbnail", "");
            item.put("skuLargeImg", "");
            item.put("availableStock", stock);
            item.put("isDefault", true);
            item.put("exchangePoint", 0);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", product.get("productId"));
            detail.put("productId", product.get("productId"));
            detail.put("name", product.get("productName"));
            detail.put("storeNo", product.get("storeNo"));
            detail.put("storeName", product.get("storeName"));
            detail.put("price", sku.get("price"));
            detail.put("marketPrice", sku.get("price"));
            detail.put("lowestPrice", activity.get("lowestPriceMoney"));
            detail.put("collectFlag", false);
            detail.put("stockNumber", stock);
            detail.put("status", stock > 0 ? "DOING" : "END");
            detail.put("specs", new ArrayList<>());
            detail.put("skus", List.of(item));
            return detail;
        });
        // help-bargain tasks in "shopBargainTasks" (id -> {id, activityId, owner's "loginName", goodsName, "goodsPriceMoney" and
        // "lowestPriceMoney" {amount, cent, currency}, "requiredUsers": the friends whose help brings the price to the lowest;
        // "helpers": the cuts so far, BargainDetail fields}); each friend cuts an equal share, the last one what is left
        Map<String, Object> tasks = api.table("shopBargainTasks");
        api.on("tapi/startnow/bargain-task/findDetailById", call -> {
            Map<String, Object> task = (Map<String, Object>) tasks.get(call.required("id"));
            if (task == null) throw new ApiStandIn.Refusal("TN5000", "The help has ended");
            // a friend who is not signed in yet sees the task too
            Object viewer;
            try {
                viewer = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            } catch (ApiStandIn.Refusal notSignedIn) {
                viewer = null;
            }
            return bargain(task, viewer);
        });
        // a bargain the signed-in user starts on an activity's sku, to be delivered to one of the user's addresses: a new task
        // that friends help; the activity must have stock, and a user bargains for its goods once at a time
        api.on("tapi/startnow/bargain-task/createBargainTask", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            String activityId = call.required("activityId");
            Map<?, ?> activity = (Map<?, ?>) bargains.get(activityId);
            if (activity == null) throw new ApiStandIn.Refusal("TN5000", "The help has ended");
            if (((Number) activity.get("stockNumber")).intValue() <= 0) throw new ApiStandIn.Refusal("TN5004", "The goods are sold out");
            Map<?, ?> sku = sku(products, call.required("skuId"));
            if (sku == null || !sku.get("id").equals(activity.get("skuId"))) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            Map<?, ?> address = AddressEndpoints.address(api, user.get("loginName"), call.required("addressId"));
            if (address == null) throw new ApiStandIn.Refusal("TN5005", "Please choose a shipping address");
            for (Object t : tasks.values()) {
                Map<?, ?> task = (Map<?, ?>) t;
                List<?> helpers = (List<?>) task.get("helpers");
                if (activityId.equals(task.get("activityId")) && user.get("loginName").equals(task.get("loginName"))
                        && (helpers == null ? 0 : helpers.size()) < ((Number) task.get("requiredUsers")).intValue()) {
                    throw new ApiStandIn.Refusal("TN5006", "You are bargaining for these goods already");
                }
            }
            int n = tasks.size() + 1;
            while (tasks.containsKey("BT" + n)) n++;
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("id", "BT" + n);
            task.put("activityId", activityId);
            task.put("loginName", user.get("loginName"));
            task.put("goodsId", activity.get("goodsId"));
            task.put("goodsName", productOf(products, String.valueOf(sku.get("id"))).get("productName"));
            task.put("goodsPriceMoney", sku.get("price"));
            task.put("lowestPriceMoney", activity.get("lowestPriceMoney"));
            task.put("requiredUsers", activity.get("requiredUsers"));
            task.put("addressNo", address.get("addressNo"));
            task.put("helpers", new ArrayList<>());
            tasks.put("BT" + n, task);
            return Map.of("id", "BT" + n);
        });
        // the signed-in user's bargains under way (friends' help still short of the lowest price), newest first
        api.on("tapi/startnow/bargain-task/findUnderwayTaskList", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            List<Object> underway = new ArrayList<>();
            for (Object t : new TreeMap<>(tasks).descendingMap().values()) {
                Map<String, Object> task = (Map<String, Object>) t;
                List<?> helpers = (List<?>) task.get("helpers");
                if (user.get("loginName").equals(task.get("loginName")) && (helpers == null ? 0 : helpers.size()) < ((Number) task.get("requiredUsers")).intValue()) {
                    underway.add(bargain(task, user.get("operatorNo")));
                }
            }
            return underway;
        });
        // the signed-in user's own bargain tasks, newest first, one page (page from 1, size) in the gateway's records form
        api.on("tapi/startnow/bargain-task/findBargainActivityPage", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            List<Object> mine = new ArrayList<>();
            for (Object t : new TreeMap<>(tasks).descendingMap().values()) {
                if (user.get("loginName").equals(((Map<?, ?>) t).get("loginName"))) mine.add(bargain((Map<String, Object>) t, user.get("operatorNo")));
            }
            return records(mine, call);
        });
        // the friends who helped a task, in the order they helped, with what each cut
        api.on("tapi/startnow/bargain/rank_list/get", call -> {
            Map<String, Object> task = (Map<String, Object>) tasks.get(call.required("taskId"));
            if (task == null) throw new ApiStandIn.Refusal("TN5000", "The help has ended");
            List<Object> items = new ArrayList<>();
            for (Object h : (List<?>) task.computeIfAbsent("helpers", k -> new ArrayList<>())) {
                Map<?, ?> helper = (Map<?, ?>) h;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userName", helper.get("userNickname"));
                item.put("img", helper.get("userPortrait"));
                item.put("money", helper.get("discountAmountMoney"));
                items.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("items", items);
            answer.put("peopleAmount", items.size());
            return answer;
        });
        // a friend's help: the signed-in user cuts the task's price by one share, once; the task's owner can't help it
        api.on("tapi/startnow/bargain-details/saveBargainDetails", call -> {
            Map<String, Object> task = (Map<String, Object>) tasks.get(call.required("taskId"));
            if (task == null) throw new ApiStandIn.Refusal("TN5000", "The help has ended");
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            if (user.get("loginName").equals(task.get("loginName"))) throw new ApiStandIn.Refusal("TN5001", "You can't help your own bargain");
            List<Object> helpers = (List<Object>) task.computeIfAbsent("helpers", k -> new ArrayList<>());
            for (Object h : helpers) {
                if (String.valueOf(user.get("operatorNo")).equals(((Map<?, ?>) h).get("userId"))) throw new ApiStandIn.Refusal("TN5002", "You have helped this friend already");
            }
            int required = ((Number) task.get("requiredUsers")).intValue();
            if (helpers.size() >= required) throw new ApiStandIn.Refusal("TN5003", "Your friend's bargain is done");
            long cut = cut(task, helpers.size() + 1) - cut(task, helpers.size());
            Map<String, Object> helper = new LinkedHashMap<>();
            helper.put("id", task.get("id") + "-" + (helpers.size() + 1));
            helper.put("taskId", task.get("id"));
            helper.put("userId", String.valueOf(user.get("operatorNo")));
            helper.put("userNickname", user.get("nickName"));
            helper.put("userPortrait", "");
            helper.put("discountAmount", cut / 100.0);
            helper.put("discountAmountMoney", usd(cut));
            helpers.add(helper);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bargainPrice", usd(cut).get("amount"));
            answer.put("bargainPriceMoney", usd(cut));
            answer.put("isBargainSuccess", true);
            answer.put("userMsgPrice", usd(cut));
            answer.put("couponList", new ArrayList<>());
            return answer;
        });
        // the mall's suppliers (sellers with a micro-store) in "shopSuppliers" (supplierId -> SupplierDetailBean fields with
        // the seller's "loginName"), the goods each sells in "shopSales" (key -> {supplierId, productId})
        Map<String, Object> suppliers = api.table("shopSuppliers");
        Map<String, Object> sales = api.table("shopSales");
        // whether the signed-in user is one of the mall's suppliers
        api.on("api/user/supplier/isSupplier", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("supplierFlag", supplierOf(suppliers, AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call)) != null);
            return answer;
        });
        // the signed-in supplier's own details
        api.on("api/user/supplier/detailsByUserName", call -> {
            Object supplier = supplierOf(suppliers, AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call));
            if (supplier == null) throw new ApiStandIn.Refusal("TN3001", "You are not a seller yet");
            return supplier;
        });
        // applications to sell in the mall ("shopSellerApplications": loginName -> SupplierApplyDetailBean fields, "status" 2 under
        // review, 0 passed, 3 refused) and the choices of the form ("shopApplyChoices": key -> DicValues fields and the "kind" of
        // list it is in: "channel", "customerChannel" or "customerGroup")
        Map<String, Object> applications = api.table("shopSellerApplications");
        Map<String, Object> choices = api.table("shopApplyChoices");
        // the signed-in user's application with the form's choices; one who has not applied yet gets status 1 (may apply)
        api.on("api/user/supplier_apply/isSupplierAndInfo", call -> {
            Object loginName = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<String, Object> answer = applications.containsKey(String.valueOf(loginName))
                    ? new LinkedHashMap<>((Map<String, Object>) applications.get(String.valueOf(loginName))) : new LinkedHashMap<>();
            answer.putIfAbsent("status", 1);
            answer.put("dicValues", choicesOf(choices, "channel"));
            answer.put("customerChannelTypes", choicesOf(choices, "customerChannel"));
            answer.put("customerGroups", choicesOf(choices, "customerGroup"));
            return answer;
        });
        // an application sent: the names and each list's choice are required; it waits for review (status 2). One under review
        // or passed is not sent again
        api.on("api/user/supplier_apply/addOrUpdate", call -> {
            String loginName = String.valueOf(AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName"));
            Map<?, ?> before = (Map<?, ?>) applications.get(loginName);
            if (before != null && !Integer.valueOf(3).equals(before.get("status"))) {
                throw new ApiStandIn.Refusal("TN3020", "Your application has been sent already");
            }
            Map<String, Object> application = new LinkedHashMap<>();
            for (String field : new String[]{"firstName", "lastName", "sellerApplyChannels", "customerChannelId", "customerGroupId"}) {
                application.put(field, call.required(field));
            }
            for (String field : new String[]{"areaCode", "telephoneNumber", "wechat", "facebook", "sellerApplyChannelsContent"}) {
                application.put(field, call.text(field));
            }
            List<String> images = new ArrayList<>();
            if (call.body.has("images") && call.body.get("images").isJsonArray()) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonArray("images")) images.add(e.getAsString());
            }
            application.put("images", images);
            application.put("sellerChannelValue", choiceValue(choices, "channel", call.text("sellerApplyChannels")));
            application.put("customerChannelType", choiceValue(choices, "customerChannel", call.text("customerChannelId")));
            application.put("customerGroup", choiceValue(choices, "customerGroup", call.text("customerGroupId")));
            application.put("loginName", loginName);
            application.put("status", 2);
            applications.put(loginName, application);
            return application;
        });
        // the adverts of a place in the app ("shopAdverts": advId -> AdvertApplyBean fields); none there: no data
        Map<String, Object> adverts = api.table("shopAdverts");
        api.on("api/merchant/common/adv", call -> adverts.get(call.required("advId")));
        // the mall's Telegram groups for its users ("shopTelegramGroups": the country code that begins a login name ->
        // TelegramGroupInfoBean fields): the signed-in user's is the one of the longest such code
        Map<String, Object> telegramGroups = api.table("shopTelegramGroups");
        api.on("api/tg/chat/group/findClientGroupConfig", call -> {
            String loginName = String.valueOf(AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName"));
            String best = null;
            for (String code : telegramGroups.keySet()) {
                if (loginName.startsWith(code) && (best == null || code.length() > best.length())) best = code;
            }
            if (best == null) throw new ApiStandIn.Refusal("TN1080", "There is no group for your region");
            return telegramGroups.get(best);
        });
        // the categories of the goods a supplier sells, as a tree from the root categories down to the goods' ones ("children")
        api.on("tapi/sales/product/productCategory/supplier/list", call -> {
            String supplierId = call.required("supplierId");
            java.util.Set<String> used = new java.util.HashSet<>();
            for (Object p : soldBy(sales, products, supplierId)) {
                Map<?, ?> category = (Map<?, ?>) categories.get(String.valueOf(((Map<?, ?>) p).get("categoryId")));
                if (category == null) continue;
                used.add(String.valueOf(category.get("id")));
                for (String up : String.valueOf(category.get("treePath")).split(",")) if (!up.isEmpty()) used.add(up);
            }
            return usedTree(categories, "0", used);
        });
        // a supplier's details as a buyer sees them in the micro-store ("id": the supplier's), with whether the micro-store is in the
        // signed-in buyer's favourite stores ("collectFlag")
        api.on("api/user/supplier/detail", call -> {
            Object supplier = suppliers.get(call.required("id"));
            if (supplier == null) throw new ApiStandIn.Refusal("TN3002", "The store is closed");
            Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) supplier);
            try {
                Object buyer = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
                detail.put("collectFlag", storeFavouriteOf(api.table("shopStoreFavourites"), buyer, "supplierId", call.required("id")) != null);
            } catch (ApiStandIn.Refusal guest) {
                detail.put("collectFlag", false);
            }
            return detail;
        });
        // a supplier's ("sp") goods on sale, of one category when the request names one, one page, with the categories of all
        // the supplier's goods ("aggs"); each at the seller's price: the mall's ("bulkPrice") and the seller's "profit" on it (its
        // sale's, in cents), of its sku the seller sells cheapest
        api.on("tapi/es/product/searchSalerProduct", call -> {
            String categoryId = call.text("categoryId");
            List<Object> found = new ArrayList<>();
            Map<String, Object> kinds = new TreeMap<>();
            for (Object p : soldBy(sales, products, call.required("sp"))) {
                Map<?, ?> category = (Map<?, ?>) categories.get(String.valueOf(((Map<?, ?>) p).get("categoryId")));
                Map<String, Object> goods = new LinkedHashMap<>((Map<String, Object>) p);
                Object sale = sales.get(call.required("sp") + "-" + goods.get("productId"));
                Map<?, ?> cheapest = cheapestSku(goods, sale);
                long profit = profitOf(sale, String.valueOf(cheapest.get("id")));
                goods.put("bulkPrice", cheapest.get("price"));
                goods.put("profit", usd(profit));
                goods.put("price", usd(sellingCents(cheapest, sale)));
                // goods of that category or of one under it
                if (categoryId == null || categoryId.isEmpty() || categoryId.equals(((Map<?, ?>) p).get("categoryId"))
                        || category != null && String.valueOf(category.get("treePath")).contains("," + categoryId + ",")) found.add(goods);
                if (category != null) kinds.put(String.valueOf(category.get("id")), Map.of("id", String.valueOf(category.get("id")),
                        "name", String.valueOf(category.get("name")), "icon", "", "locale", ""));
            }
            Map<String, Object> page = page(found, call);
            page.put("aggs", Map.of("categorys", new ArrayList<>(kinds.values())));
            return page;
        });
        // a seller's earnings in "shopCommissions" (id -> {supplierId, amount {amount, cent, currency}, date, time, remark,
        // "settleStatus" 1 once settled and so withdrawable, else still expected}); the account a seller cashes out to in
        // "shopPayoutAccounts" (supplierId -> CashOutApplyBean fields); cash-outs in "shopWithdrawals" (key -> {supplierId,
        // amount in cents, settlementType, bank, account, accountHolder, status})
        Map<String, Object> commissions = api.table("shopCommissions");
        Map<String, Object> payoutAccounts = api.table("shopPayoutAccounts");
        Map<String, Object> withdrawals = api.table("shopWithdrawals");
        // the signed-in seller's balances: withdrawable (settled less cashed out), expected, and whether a cash-out is pending
        api.on("api/supplierCommission/withdrawal_income", call -> {
            Object supplierId = seller(api, suppliers, call);
            long withdrawable = withdrawable(commissions, withdrawals, supplierId), expected = 0;
            for (Object row : commissionsOf(commissions, supplierId)) if (!settled(row)) expected += cents(row);
            boolean pending = false;
            for (Object w : withdrawals.values()) {
                Map<?, ?> row = (Map<?, ?>) w;
                if (supplierId.equals(row.get("supplierId")) && "PENDING".equals(row.get("status"))) pending = true;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("commissionBalanceMoney", usd(withdrawable));
            answer.put("frozenCommissionBalanceMoney", usd(expected));
            answer.put("totalAssetsMoney", usd(withdrawable + expected));
            answer.put("isExistWithdrawal", pending);
            return answer;
        });
        // the signed-in seller's earnings records, then its cash-outs (records of type 1, what went out), one page: those of the
        // period asked for (see inPeriod), and the records of the "supplierType" asked for, as their sums (queryCommissionSum)
        api.on("api/supplierCommission/commissions", call -> {
            Object supplierId = seller(api, suppliers, call);
            List<Object> found = new ArrayList<>();
            for (Object row : commissionsOf(commissions, supplierId)) {
                if (!call.required("supplierType").equals(String.valueOf(((Map<?, ?>) row).get("supplierType"))) || !inPeriod((Map<?, ?>) row, call)) continue;
                Map<String, Object> bean = new LinkedHashMap<>((Map<String, Object>) row);
                bean.put("amountMoney", bean.get("amount"));
                bean.put("amount", cents(row) / 100.0);
                bean.put("status", settled(row) ? 1 : 0);
                found.add(bean);
            }
            for (Map.Entry<String, Object> e : new TreeMap<>(withdrawals).entrySet()) {
                Map<?, ?> row = (Map<?, ?>) e.getValue();
                if (!supplierId.equals(row.get("supplierId")) || row.get("date") != null && !inPeriod(row, call)) continue;
                long cents = ((Number) row.get("amount")).longValue();
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("objId", e.getKey());
                bean.put("type", 1);
                bean.put("amount", -cents / 100.0);
                bean.put("amountMoney", usd(-cents));
                bean.put("remark", "Cash-out to " + row.get("bank"));
                bean.put("date", row.get("date") == null ? "" : row.get("date"));
                bean.put("time", row.get("time") == null ? "" : row.get("time"));
                bean.put("status", "APPROVED".equals(row.get("status")) ? 1 : 0);
                found.add(bean);
            }
            Map<String, Object> page = page(found, call);
            page.remove("aggs");
            return page;
        });
        // the count and sum of the signed-in seller's earnings records of one "supplierType" (1 a seller's, 2 a part-time seller's)
        // in the period asked for (see inPeriod), which the earnings tab's time chips show
        api.on("api/supplierCommission/queryCommissionSum", call -> {
            String type = call.required("supplierType");
            List<Object> found = new ArrayList<>();
            for (Object row : commissionsOf(commissions, seller(api, suppliers, call))) {
                if (type.equals(String.valueOf(((Map<?, ?>) row).get("supplierType"))) && inPeriod((Map<?, ?>) row, call)) found.add(row);
            }
            return sum(found);
        });
        // one of the signed-in seller's earnings records ("objId") in detail: what it brings in, once settled when, from which buyer
        api.on("api/supplierCommission/order_commission_detail", call -> {
            Object supplierId = seller(api, suppliers, call);
            Map<?, ?> row = (Map<?, ?>) commissions.get(call.required("objId"));
            if (row == null || !supplierId.equals(row.get("supplierId"))) throw new ApiStandIn.Refusal("TN3030", "No such earnings record");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("actualIncomeMoney", row.get("amount"));
            detail.put("commissionAmountMoney", row.get("amount"));
            detail.put("remark", row.get("remark"));
            detail.put("completeTime", settled(row) ? row.get("date") + " " + row.get("time") : "");
            detail.put("nickname", row.get("buyer") == null ? "" : row.get("buyer"));
            detail.put("shopName", ((Map<?, ?>) suppliers.get(String.valueOf(supplierId))).get("nickName"));
            detail.put("status", settled(row) ? "1" : "0");
            detail.put("orderShops", new ArrayList<>());
            return detail;
        });
        // one of the signed-in seller's cash-outs ("objId") in detail: the amount, where it went and how far it is (PENDING, APPROVED
        // with the transfer's "voucher", or FAILED with the reason, "memo")
        api.on("api/supplierCommission/commission_settlement_detail", call -> {
            Object supplierId = seller(api, suppliers, call);
            Map<?, ?> row = (Map<?, ?>) withdrawals.get(call.required("objId"));
            if (row == null || !supplierId.equals(row.get("supplierId"))) throw new ApiStandIn.Refusal("TN3031", "No such cash-out");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("amountMoney", usd(((Number) row.get("amount")).longValue()));
            for (String field : new String[]{"status", "settlementType", "bank", "account", "accountHolder", "voucher", "memo"}) detail.put(field, row.get(field));
            detail.put("type", 1);
            return detail;
        });
        // the account the signed-in seller cashes out to; a seller who has none yet fills the form
        api.on("api/supplierCommission/withdrawal_type", call -> {
            Object account = payoutAccounts.get(String.valueOf(seller(api, suppliers, call)));
            if (account == null) throw new ApiStandIn.Refusal("TN3010", "Please fill in the account to cash out to");
            return account;
        });
        // the ways a seller may cash out ("shopPayoutWays": key -> PaymentWayBean fields: "paymentWay" BANK, THIRD_PARTY_PAYMENT
        // or CASH, and its banks or wallets, "paymentCompanyRespDTOList" [{companyName}]), in key order
        Map<String, Object> payoutWays = api.table("shopPayoutWays");
        api.on("api/supplierCommission/payment_way", call -> {
            seller(api, suppliers, call);
            return new ArrayList<>(new TreeMap<>(payoutWays).values());
        });
        // a cash-out of the withdrawable balance: one at a time, more than nothing and no more than the balance; a seller
        // who has no account yet sends one (its bank, or its wallet as "payType"), which is kept for the next cash-outs
        api.on("api/supplierCommission/withdrawal", call -> {
            Object supplierId = seller(api, suppliers, call);
            long cents = Math.round(Double.parseDouble(call.required("amount")) * 100);
            for (Object w : withdrawals.values()) {
                Map<?, ?> row = (Map<?, ?>) w;
                if (supplierId.equals(row.get("supplierId")) && "PENDING".equals(row.get("status"))) {
                    throw new ApiStandIn.Refusal("TN3011", "A cash-out is already in progress");
                }
            }
            if (cents <= 0 || cents > withdrawable(commissions, withdrawals, supplierId)) {
                throw new ApiStandIn.Refusal("TN3012", "The amount is more than the withdrawable balance");
            }
            if (!payoutAccounts.containsKey(String.valueOf(supplierId))) {
                String company = call.text("bank") != null ? call.text("bank") : call.text("payType");
                if (company == null || company.isEmpty() || call.text("settlementType") == null || call.text("account") == null
                        || call.text("account").isEmpty() || call.text("accountHolder") == null || call.text("accountHolder").isEmpty()) {
                    throw new ApiStandIn.Refusal("TN3010", "Please fill in the account to cash out to");
                }
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("settlementType", call.text("settlementType"));
                account.put("companyName", company);
                account.put("paymentType", call.text("payType"));
                account.put("account", call.text("account"));
                account.put("accountHolder", call.text("accountHolder"));
                payoutAccounts.put(String.valueOf(supplierId), account);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("supplierId", supplierId);
            row.put("amount", cents);
            for (String field : new String[]{"settlementType", "bank", "account", "accountHolder"}) row.put(field, call.text(field));
            row.put("status", "PENDING");
            withdrawals.put("W" + (withdrawals.size() + 1), row);
            return null;
        });
        // the signed-in seller's expected earnings (its records not settled yet), one page
        api.on("api/supplierCommission/estimated/list", call -> {
            List<Object> found = new ArrayList<>();
            for (Object row : commissionsOf(commissions, seller(api, suppliers, call))) {
                if (settled(row)) continue;
                Map<String, Object> bean = new LinkedHashMap<>((Map<String, Object>) row);
                bean.put("amountMoney", bean.get("amount"));
                bean.put("amount", cents(row) / 100.0);
                bean.put("status", 0);
                found.add(bean);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("content", page(found, call).get("list"));
            return answer;
        });
        // the signed-in seller's earnings in sum: settled ones and expected ones
        api.on("api/merchant/supplier/profit/sum", call -> {
            long settledCents = 0, expected = 0;
            for (Object row : commissionsOf(commissions, seller(api, suppliers, call))) {
                if (settled(row)) settledCents += cents(row);
                else expected += cents(row);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("settlementBalance", usd(settledCents));
            answer.put("frozenCommissionBalance", usd(expected));
            return answer;
        });
        // the signed-in seller's earnings records of one kind ("queryMode" 1 settled, 2 expected), of one "commissionType" (the
        // record's "supplierType": 1 a seller's, 2 a part-time seller's) when the request names one, of the period it asks for
        // (see inPeriod), one page
        api.on("api/merchant/supplier/profit/settlementQuery", call -> {
            List<Object> found = new ArrayList<>();
            for (Object row : profits(commissions, seller(api, suppliers, call), call)) {
                Map<String, Object> bean = new LinkedHashMap<>((Map<String, Object>) row);
                bean.put("amountMoney", bean.get("amount"));
                found.add(bean);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", page(found, call).get("list"));
            return answer;
        });
        // the same records' count and sum, which the time chips' totals show
        api.on("api/merchant/supplier/profit/settlementSum", call -> sum(profits(commissions, seller(api, suppliers, call), call)));
        // one of the signed-in seller's earnings records ("id") in detail, as the earnings page of the income link shows it
        api.on("api/merchant/supplier/profit/profitDetail", call -> {
            Object supplierId = seller(api, suppliers, call);
            Map<?, ?> row = (Map<?, ?>) commissions.get(call.required("id"));
            if (row == null || !supplierId.equals(row.get("supplierId"))) throw new ApiStandIn.Refusal("TN3030", "No such earnings record");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("actualIncome", row.get("amount"));
            detail.put("commissionAmount", row.get("amount"));
            detail.put("settleStatus", settled(row) ? 1 : 0);
            detail.put("remark", row.get("remark"));
            detail.put("completeTime", settled(row) ? row.get("date") + " " + row.get("time") : "");
            detail.put("nickname", row.get("buyer") == null ? "" : row.get("buyer"));
            detail.put("shopName", ((Map<?, ?>) suppliers.get(String.valueOf(supplierId))).get("nickName"));
            detail.put("type", row.get("supplierType"));
            detail.put("orderShops", new ArrayList<>());
            return detail;
        });
        // whether the signed-in user has opened the wallet (WalletEndpoints' "wallets" row, with its level), as the mall asks it
        api.on("api/merchant/user/wallet/checkUserOpened", call -> {
            Object name = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<?, ?> wallet = (Map<?, ?>) api.table("wallets").get(String.valueOf(name));
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean created = wallet != null && Boolean.TRUE.equals(wallet.get("created"));
            answer.put("walletCreated", created);
            if (created) answer.put("accountLevel", wallet.get("level"));
            return answer;
        });
        // the orders bought in the signed-in seller's micro-store ("shopMicroOrders": unifiedOrderNo -> Content fields with the
        // seller's "supplierId" and the order's "status": 0 paid, 1 settled, 2 invalid, 3 and 4 to pay), of one status when the
        // request names one, one page, newest first
        Map<String, Object> microOrders = api.table("shopMicroOrders");
        api.on("tapi/sales/order/supplier/orderList", call -> {
            Object supplierId = seller(api, suppliers, call);
            String status = call.text("status");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(microOrders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (!supplierId.equals(order.get("supplierId"))) continue;
                if (status != null && !status.isEmpty() && !status.equals(String.valueOf(order.get("status")))) continue;
                found.add(order);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("content", page(found, call).get("list"));
            return answer;
        });
        // the selection centre's category tree: the root categories, each with its sub-categories and theirs ("children")
        api.on("tapi/sales/product/productCategory/list", call -> tree(categories, "0"));
        // goods a seller may add to the micro-store, of one category, with the word ("key") in the name, of the price asked
        // ("startPrice" to "endPrice"), in the order asked ("orderType", see sorted), each marked "sale" when the seller ("sp")
        // sells it already
        api.on("tapi/es/product/searchProductForSupplier", call -> {
            String sp = call.required("sp");
            String categoryId = call.text("categoryId");
            String storeNo = call.text("storeNo");
            String keyword = call.text("key");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) row);
                if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(p.get("categoryId"))) continue;
                // a store's goods when the request names the store
                if (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(p.get("storeNo"))) continue;
                if (keyword != null && !String.valueOf(p.get("productName")).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
                if (!priced(p, call)) continue;
                p.put("sale", sales.containsKey(sp + "-" + p.get("productId")));
                // the trade price: the mall's price, which the seller's mark-up is added to
                p.put("bulkPrice", p.get("price"));
                found.add(p);
            }
            Map<String, Object> page = page(sorted(found, call.text("orderType"), products, api.table("shopOrders")), call);
            page.put("items", new ArrayList<>());
            return page;
        });
        // a seller's mark-up on the goods of the micro-store ("shopMarkups": supplierId -> MakingUpBean fields); none yet: no data
        Map<String, Object> markups = api.table("shopMarkups");
        api.on("api/app/product/sam/findPricePolicyOfSupplyAndMarketingStore", call -> markups.get(call.required("supplierId")));
        // the signed-in seller's mark-up set, the first one or a change of it: 1 a fixed amount ("additionValue"), 0 a percentage
        // of the price ("additionPercent"), 2 both; answers that it is kept
        api.on("api/app/product/sam/pricePolicyOfSupplyAndMarketingStore", call -> {
            Object supplierId = seller(api, suppliers, call);
            if (!supplierId.equals(call.text("supplierId"))) throw new ApiStandIn.Refusal("TN3020", "not your store");
            int type = number(call.text("operationType"), -1);
            if (type < 0 || type > 2) throw new ApiStandIn.Refusal("TN3022", "Please choose how to mark up");
            Double value = type == 0 ? null : amount(call.text("additionValue"));
            Double percent = type == 1 ? null : amount(call.text("additionPercent"));
            if ((type != 0 && (value == null || value <= 0)) || (type != 1 && (percent == null || percent <= 0))) {
                throw new ApiStandIn.Refusal("TN3023", "Please enter the mark-up");
            }
            Map<?, ?> old = (Map<?, ?>) markups.get(String.valueOf(supplierId));
            Map<String, Object> markup = new LinkedHashMap<>();
            markup.put("id", old == null ? "MK-" + supplierId : old.get("id"));
            markup.put("supplierId", supplierId);
            markup.put("operationType", type);
            markup.put("additionValue", value);
            markup.put("additionPercent", percent);
            markup.put("lastModifiedDate", String.valueOf(System.currentTimeMillis()));
            markups.put(String.valueOf(supplierId), markup);
            return true;
        });
        // goods added to the signed-in seller's micro-store at its mark-up: each one's selling price and the seller's profit
        api.on("api/app/product/sam/joinSupplyAndMarketingStore", call -> {
            Object supplierId = seller(api, suppliers, call);
            Map<?, ?> markup = (Map<?, ?>) markups.get(String.valueOf(supplierId));
            List<Object> added = new ArrayList<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("data")) {
                com.google.gson.JsonObject line = e.getAsJsonObject();
                if (!supplierId.equals(line.get("supplierId").getAsString())) throw new ApiStandIn.Refusal("TN3020", "not your store");
                if (markup == null || !markup.get("id").equals(line.get("tnsPricePolicyId").getAsString())) {
                    throw new ApiStandIn.Refusal("TN3021", "Please set the mark-up first");
                }
                Map<?, ?> product = (Map<?, ?>) products.get(line.get("productId").getAsString());
                if (product == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
                long cents = Long.parseLong(String.valueOf(((Map<?, ?>) product.get("price")).get("cent")));
                long profit = (markup.get("additionValue") != null ? Math.round(((Number) markup.get("additionValue")).doubleValue() * 100) : 0)
                        + (markup.get("additionPercent") != null ? Math.round(cents * ((Number) markup.get("additionPercent")).doubleValue() / 100) : 0);
                Map<String, Object> sale = new LinkedHashMap<>();
                sale.put("supplierId", supplierId);
                sale.put("productId", product.get("productId"));
                sale.put("profit", profit);
                sales.put(supplierId + "-" + product.get("productId"), sale);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("productId", product.get("productId"));
                item.put("price", usd(cents + profit));
                item.put("profit", usd(profit));
                added.add(item);
            }
            return added;
        });
        // goods taken off the signed-in seller's micro-store ("data": lines {supplierId, productId}); goods it does not sell are refused
        api.on("api/app/product/sam/quitSupplyAndMarketingStore", call -> {
            Object supplierId = seller(api, suppliers, call);
            List<String> taken = new ArrayList<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("data")) {
                com.google.gson.JsonObject line = e.getAsJsonObject();
                if (line.has("supplierId") && !supplierId.equals(line.get("supplierId").getAsString())) throw new ApiStandIn.Refusal("TN3020", "not your store");
                String key = supplierId + "-" + line.get("productId").getAsString();
                if (!sales.containsKey(key)) throw new ApiStandIn.Refusal("TN3024", "The goods are not in your store");
                taken.add(key);
            }
            taken.forEach(sales::remove);
            return "";
        });
        // the skus of a goods ("productId") the seller ("sp") sells: each at the mall's price ("bulkPrice") and the seller's, which
        // adds the sale's profit on the sku ("fixedPrice", in dollars), with its spec values' names
        api.on("tapi/es/product/getSalerSkus", call -> {
            Map<?, ?> product = (Map<?, ?>) products.get(call.required("productId"));
            Object sale = sales.get(call.required("sp") + "-" + call.required("productId"));
            if (product == null || sale == null) throw new ApiStandIn.Refusal("TN3024", "The goods are not in your store");
            List<Object> skus = new ArrayList<>();
            for (Object row : product.get("skus") instanceof List ? (List<?>) product.get("skus") : List.of(Map.of("id", product.get("productId"), "price", product.get("price")))) {
                Map<?, ?> sku = (Map<?, ?>) row;
                long bulk = Long.parseLong(String.valueOf(((Map<?, ?>) sku.get("price")).get("cent")));
                long profit = profitOf(sale, String.valueOf(sku.get("id")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", sku.get("id"));
                item.put("bulkPrice", sku.get("price"));
                item.put("price", usd(bulk + profit));
                item.put("fixedPrice", profit / 100.0);
                // the names of its spec values, which the change-price pop-up shows it by
                item.put("specifications", specNames(product, sku));
                skus.add(item);
            }
            return skus;
        });
        // the signed-in seller's new prices of goods it sells ("pricePolicyReqDTOS": lines {supplierId, productId, skuId, and the
        // "fixedPrice" added to the mall's price}): the goods' sale keeps it as its profit on that sku ("skuProfits"), or on all
        // its skus when the line names none
        api.on("tapi/sales/product/sam/batchUpdatePrice", call -> {
            Object supplierId = seller(api, suppliers, call);
            Map<String, Map<String, Long>> profits = new LinkedHashMap<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("pricePolicyReqDTOS")) {
                com.google.gson.JsonObject line = e.getAsJsonObject();
                if (line.has("supplierId") && !supplierId.equals(line.get("supplierId").getAsString())) throw new ApiStandIn.Refusal("TN3020", "not your store");
                String key = supplierId + "-" + line.get("productId").getAsString();
                if (!sales.containsKey(key)) throw new ApiStandIn.Refusal("TN3024", "The goods are not in your store");
                Double fixed = line.has("fixedPrice") ? amount(line.get("fixedPrice").getAsString()) : null;
                if (fixed == null || fixed < 0) throw new ApiStandIn.Refusal("TN3023", "Please enter the price");
                String skuId = line.has("skuId") && !line.get("skuId").isJsonNull() ? line.get("skuId").getAsString() : "";
                profits.computeIfAbsent(key, k -> new LinkedHashMap<>()).put(skuId, Math.round(fixed * 100));
            }
            for (Map.Entry<String, Map<String, Long>> p : profits.entrySet()) {
                Map<String, Object> sale = new LinkedHashMap<>((Map<String, Object>) sales.get(p.getKey()));
                Map<String, Long> skuProfits = new LinkedHashMap<>(sale.get("skuProfits") == null ? Map.of() : (Map<String, Long>) sale.get("skuProfits"));
                for (Map.Entry<String, Long> sku : p.getValue().entrySet()) {
                    if (sku.getKey().isEmpty()) sale.put("profit", sku.getValue());
                    else skuProfits.put(sku.getKey(), sku.getValue());
                }
                sale.put("skuProfits", skuProfits);
                sales.put(p.getKey(), sale);
            }
            return true;
        });
        // the signed-in user's default address: AddressEndpoints' ("addresses")
        AddressEndpoints.defaultAddress(api);
        // whether a store delivers to the user's point ("delivers": false in its "shopStores" row says it does not)
        api.on("api/merchant/region/checkRegion", call -> {
            String storeNo = call.required("storeNo");
            Map<?, ?> store = (Map<?, ?>) stores.get(storeNo);
            if (store == null) throw new ApiStandIn.Refusal("TN1005", "The store is closed");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("storeNo", storeNo);
            answer.put("deliveryValid", !Boolean.FALSE.equals(store.get("delivers")));
            answer.put("takeawayStore", false);
            return answer;
        });
        // the stores' delivery regions (a "shopStores" row's "region": a circle, "regionType" 2, of "areaSize" km around its
        // "latitude" and "longitude", or a polygon, 1, of the points "storeLatLonDTOList"), each with whether it takes in
        // the point asked about ("latitude", "longitude"; none: no store delivers there)
        api.on("api/merchant/region/findAllRegionList", call -> {
            String latitude = call.text("latitude");
            String longitude = call.text("longitude");
            boolean point = latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty();
            List<Object> regions = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) {
                Map<?, ?> store = (Map<?, ?>) row;
                Map<?, ?> region = (Map<?, ?>) store.get("region");
                if (region == null) continue;
                Map<String, Object> info = new LinkedHashMap<>((Map<String, Object>) region);
                info.put("storeNo", store.get("storeNo"));
                info.put("storeName", store.get("name"));
                info.putIfAbsent("storeLatLonDTOList", new ArrayList<>());
                info.put("deliveryValid", point && covers(region, Double.parseDouble(latitude), Double.parseDouble(longitude)));
                regions.add(info);
            }
            return Map.of("storeInfoDTOList", regions);
        });
        // how an overseas store ships ("storeId"): its "shipping" (ShipInfoResponse fields: the route's texts, the fee of
        // each area, the pictures and video of the way), the fee of each area as money
        api.on("api/shop/freight/list", call -> {
            Map<?, ?> store = (Map<?, ?>) stores.get(call.required("storeId"));
            if (store == null || store.get("shipping") == null) throw new ApiStandIn.Refusal("TN1110", "The store does not ship from overseas");
            Map<String, Object> shipping = new LinkedHashMap<>((Map<String, Object>) store.get("shipping"));
            List<Object> areas = new ArrayList<>();
            for (Object a : (List<?>) shipping.getOrDefault("areaFreightDeclar", List.of())) {
                Map<String, Object> area = new LinkedHashMap<>((Map<String, Object>) a);
                area.put("freightPriceMoney", usd(Math.round(amount(String.valueOf(area.get("freightPrice"))) * 100)));
                area.putIfAbsent("freightTemplate", new ArrayList<>());
                areas.add(area);
            }
            shipping.put("areaFreightDeclar", areas);
            shipping.putIfAbsent("overseaImage", new ArrayList<>());
            return shipping;
        });
        // the logistics companies an overseas store ships with ("deliveryCorps" of its "shopStores" row: FreightDesResponse
        // fields, each with the "productIds" it carries, none: all its goods): its freight rules (of one "deliveryCorpCode" when
        // asked), and those that carry all the goods of an order ("productIds"), of which the order page takes one
        api.on("tapi/sales/order/delivery/listByStore", call -> {
            String code = call.text("deliveryCorpCode");
            List<Object> found = new ArrayList<>();
            for (Object corp : deliveryCorps(stores, call.required("storeNo"))) {
                if (code == null || code.isEmpty() || code.equals(((Map<?, ?>) corp).get("deliveryCorpCode"))) found.add(corp);
            }
            return found;
        });
        api.on("tapi/sales/order/delivery/matchByStoreAndProduct", call -> {
            List<String> goods = new com.google.gson.Gson().fromJson(call.body.get("productIds"), List.class);
            List<Object> found = new ArrayList<>();
            for (Object corp : deliveryCorps(stores, call.required("storeNo"))) {
                Object carried = ((Map<?, ?>) corp).get("productIds");
                if (carried == null || goods != null && ((List<?>) carried).containsAll(goods)) found.add(corp);
            }
            return found;
        });
        // the order page's notices ("shopNotices": "payOrderTop" its bar, "payOrderPop" its pop-up, "overseasKnow" the terms of
        // an overseas order; each {noticeMsg, isOpen "1" when shown})
        api.on("api/shop/freight/notice", call -> new LinkedHashMap<>(api.table("shopNotices")));
        // a store's customer service ("customerServices" of its "shopStores" row: StoreCustomerListBean fields), whom its chat opens
        api.on("api/tinhnow/merchant/app/store/customerList", call -> {
            Map<?, ?> store = (Map<?, ?>) stores.get(call.required("storeNo"));
            return store == null || store.get("customerServices") == null ? new ArrayList<>() : store.get("customerServices");
        });
        // how a store's orders may be paid ("payMethods" of its "shopStores" row: ONLINE, OFFLINE, OFFLINE_TRANSFER)
        api.on("api/merchant/order/paymentV2", call -> {
            Map<?, ?> store = (Map<?, ?>) stores.get(call.required("storeNo"));
            List<Object> methods = new ArrayList<>();
            Object offered = store == null ? null : store.get("payMethods");
            if (offered instanceof List) {
                for (Object method : (List<?>) offered) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("method", method);
                    m.put("paymentMethodId", "PM-" + method);
                    m.put("nameLocales", Map.of("en-US", String.valueOf(method), "zh-CN", String.valueOf(method), "km-KH", String.valueOf(method)));
                    methods.add(m);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("paymentMethods", methods);
            return answer;
        });
        // an order's amounts, computed from its lines (skuId, quantity, sp) at their prices (linePrice: a batch order's, which the
        // app sends with its "flow", at their batch prices; a line bought in a seller's micro-store at the seller's); a mall coupon
        // chosen ("platformCouponCode") is taken off what is to pay; no freight, tax or other discount
        Map<String, Object> shopCoupons = api.table("shopCoupons");
        api.on("tapi/sales/order/calculate/v3", call -> {
            String flow = call.text("flow");
            long cents = linesTotal(products, call.body.getAsJsonArray("cartItemDTOS"), flow == null || flow.isEmpty() ? null : stores, sales);
            long off = couponOff(shopCoupons, call.text("platformCouponCode"), cents);
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String field : new String[]{"amount", "price", "priceAfterDiscount"}) answer.put(field, usd(cents));
            answer.put("amountPayable", usd(cents - off));
            answer.put("couponDiscount", usd(off));
            for (String field : new String[]{"fee", "freight", "basicFreight", "addtionalFreight",
                    "freightDiscount", "promotionDiscount", "tax"}) answer.put(field, usd(0));
            answer.put("exchangePoint", "0");
            answer.put("rewardPoint", "0");
            answer.put("isDelivery", "1");
            answer.put("merchantNo", merchantOf(stores, call.text("storeNo"), products, call.body.getAsJsonArray("cartItemDTOS")));
            answer.put("needVerify", 0);
            answer.put("khrExchangeRate", BillPaymentEndpoints.khrBuyUsd(api));
            return answer;
        });
        // the user's unused mall coupons ("shopCoupons") for an order worth "amount", in the order page's form: usable
        // ("use" 10) once the amount reaches the coupon's "thresholdAmount", else not (11)
        api.on("app/marketing/findAvaliableCoupon.do", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("operatorNo");
            long cents = Math.round(amount(call.required("amount")) * 100);
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(shopCoupons).values()) {
                Map<?, ?> c = (Map<?, ?>) row;
                if (!owner.equals(c.get("userNo")) || !BUSINESS_LINE.equals(String.valueOf(c.get("businessLine"))) || !"11".equals(String.valueOf(c.get("couponState")))) continue;
                Map<String, Object> coupon = new LinkedHashMap<>();
                coupon.put("couponCode", c.get("couponNo"));
                coupon.put("couponNo", c.get("couponNo"));
                coupon.put("title", c.get("couponTitleEn"));
                coupon.put("businessType", BUSINESS_LINE);
                coupon.put("discountAmount", c.get("couponAmount"));
                for (String field : new String[]{"couponAmount", "couponMoney"}) coupon.put(field, c.get("couponAmount"));
                coupon.put("thresholdMoney", c.get("thresholdAmount"));
                coupon.put("use", couponOff(shopCoupons, String.valueOf(c.get("couponNo")), cents) > 0 ? "10" : "11");
                list.add(coupon);
            }
            return Map.of("list", list);
        });
        // the check before an order is sent: whether the user has an unpaid order of the same skus and quantities
        // (a duplicate), and whether the store delivers (a store's "delivers": false says it does not) to the order's address
        // (its "latitude" and "longitude" within the store's "region", as an address change checks), with why not
        api.on("api/merchant/order/check/beforeSubmit", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            com.google.gson.JsonObject check = call.body.getAsJsonObject("createOrderDuplicateCheckReq");
            Map<String, String> wanted = new TreeMap<>();
            if (check != null && check.has("duplicateSkuDTOList")) for (com.google.gson.JsonElement e : check.getAsJsonArray("duplicateSkuDTOList")) {
                wanted.put(e.getAsJsonObject().get("skuId").getAsString(), String.valueOf(e.getAsJsonObject().get("quantity").getAsInt()));
            }
            boolean duplicate = false;
            for (Object row : api.table("shopOrders").values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (!owner.equals(order.get("loginName")) || !"PENDING_PAYMENT".equals(state(api, order))) continue;
                Map<String, String> lines = new TreeMap<>();
                for (Object l : (List<?>) order.get("lines")) lines.put(String.valueOf(((Map<?, ?>) l).get("skuId")), String.valueOf(((Map<?, ?>) l).get("quantity")));
                if (lines.equals(wanted)) duplicate = true;
            }
            com.google.gson.JsonObject region = call.body.getAsJsonObject("storeRegionReqDTO");
            String storeNo = region != null && region.has("storeNo") ? region.get("storeNo").getAsString() : null;
            Map<?, ?> store = storeNo == null ? null : (Map<?, ?>) stores.get(storeNo);
            Map<String, Object> regionAnswer = new LinkedHashMap<>();
            regionAnswer.put("storeNo", storeNo);
            regionAnswer.put("takeawayStore", false);
            Map<?, ?> reach = store == null ? null : (Map<?, ?>) store.get("region");
            String latitude = region != null && region.has("latitude") && !region.get("latitude").isJsonNull() ? region.get("latitude").getAsString() : "";
            String longitude = region != null && region.has("longitude") && !region.get("longitude").isJsonNull() ? region.get("longitude").getAsString() : "";
            boolean valid = store == null || !Boolean.FALSE.equals(store.get("delivers")) && (reach == null || latitude.isEmpty() || longitude.isEmpty()
                    || covers(reach, Double.parseDouble(latitude), Double.parseDouble(longitude)));
            regionAnswer.put("deliveryValid", valid);
            regionAnswer.put("tipsInfo", valid ? null : "The store does not deliver to this address");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("createOrderDuplicateCheckRes", Map.of("result", duplicate));
            answer.put("regionStoreRespDTO", regionAnswer);
            return answer;
        });
        // an order submitted: kept in "shopOrders" (orderNo -> the order); its trade amount must be the lines' total
        Map<String, Object> orders = api.table("shopOrders");
        orderSave(api);
        // the signed-in user's mall orders, newest first, of one status when the request names one (its number in
        // ORDER_STATES); one page
        api.on("api/order/listData", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            String status = call.text("status");
            int asked = number(status, -1);
            if (asked >= 0 && asked < ORDER_STATES.size()) status = ORDER_STATES.get(asked);
            List<Object> mine = new ArrayList<>();
            for (Object row : new TreeMap<>(orders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (!owner.equals(order.get("loginName"))) continue;
                Object state = state(api, order);
                if (status != null && !status.equals(state)) continue;
                Map<?, ?> store = (Map<?, ?>) stores.get(order.get("storeNo"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("storeNo", order.get("storeNo"));
                info.put("storeName", store == null ? "" : store.get("name"));
                info.put("merchantNo", store == null ? "" : store.get("merchantNo"));
                List<Object> items = new ArrayList<>();
                int quantity = 0;
                for (Object l : (List<?>) order.get("lines")) {
                    Map<?, ?> line = (Map<?, ?>) l;
                    int n = number(String.valueOf(line.get("quantity")), 0);
                    quantity += n;
                    String skuId = String.valueOf(line.get("skuId"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("skuId", skuId);
                    item.put("name", productOf(products, skuId).get("productName"));
                    item.put("specifications", String.join(", ", specNames(productOf(products, skuId), sku(products, skuId))));
                    item.put("quantity", n);
                    item.put("price", orderedPrice(products, line));
                    items.add(item);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("unifiedOrderNo", order.get("orderNo"));
                bean.put("amount", order.get("total"));
                bean.put("createTime", order.get("createTime"));
                bean.put("status", state);
                bean.put("statusDes", STATE_WORDS.get(state).get(0));
                bean.put("quantity", quantity);
                bean.put("orderItems", items);
                bean.put("operationList", operations(api, order));
                bean.put("refundStatus", 0);
                bean.put("refundStatusDes", "");
                bean.put("storeInfo", info);
                mine.add(bean);
            }
            Map<String, Object> page = page(mine, call);
            page.remove("aggs");
            return page;
        });
        // the counts of the signed-in user's mall orders in the states its order tabs' badges count
        api.on("api/order/orderCount", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<Object, Integer> counts = new java.util.HashMap<>();
            for (Object row : orders.values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (owner.equals(order.get("loginName"))) counts.merge(state(api, order), 1, Integer::sum);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("paymentCount", counts.getOrDefault("PENDING_PAYMENT", 0));
            answer.put("reviewCount", counts.getOrDefault("PENDING_REVIEW", 0));
            answer.put("shipmentCount", counts.getOrDefault("PENDING_SHIPMENT", 0));
            answer.put("shippedCount", counts.getOrDefault("SHIPPED", 0));
            return answer;
        });
        // an unpaid order paid later (PAY_NOW, "aggregateOrderNo"): its pay order in the cashier (CommonBusinessEndpoints', made
        // now for an order that has none yet) with the amount to pay and the merchant paid; an order not to pay online is refused
        api.on("shop/pay/order", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<?, ?> order = buyersOrder(api, call, "aggregateOrderNo");
            if (!operations(api, order).contains("PAY_NOW")) throw new ApiStandIn.Refusal("TN1097", "This order is not to pay online");
            String orderNo = String.valueOf(order.get("orderNo"));
            String merchantNo = merchantOf(stores, String.valueOf(order.get("storeNo")), products, null);
            if (!api.table("payOrders").containsKey(orderNo)) payOrder(api, order, user.get("operatorNo"), merchantNo);
            Object outPayOrderNo = CommonBusinessEndpoints.payment(api, orderNo).get("outPayOrderNo");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("aggregateOrderNo", orderNo);
            answer.put("outPayOrderNo", outPayOrderNo == null ? "" : outPayOrderNo);
            for (String field : new String[]{"actualPayAmount", "payableAmount", "totalPayableAmount"}) answer.put(field, order.get("total"));
            answer.put("payStateEnum", "11");
            answer.put("merchantNo", merchantNo);
            return answer;
        });
        // an order cancelled by its buyer (CANCEL_ORDER, "unifiedOrderNo"), one still to pay: its pay order leaves the cashier
        api.on("tapi/sales/order/cancel", call -> {
            Map<?, ?> order = buyersOrder(api, call, "unifiedOrderNo");
            if (!operations(api, order).contains("CANCEL_ORDER")) throw new ApiStandIn.Refusal("TN1099", "This order can't be cancelled any more");
            api.table("payOrders").remove(String.valueOf(order.get("orderNo")));
            moved(api, order, "CANCELED");
            return "";
        });
        // a shipped order its buyer has received (CONFIRM_RECEIPT, "unifiedOrderNo"): from the mall's pages and, through the
        // app's common service, from the all-services Orders tab; its parcels' latest event is their delivery, in words as
        // their shipping's
        ApiStandIn.Endpoint receive = call -> {
            Map<?, ?> order = buyersOrder(api, call, "unifiedOrderNo");
            if (!operations(api, order).contains("CONFIRM_RECEIPT")) throw new ApiStandIn.Refusal("TN1100", "The order has not been shipped");
            List<Object> parcels = new ArrayList<>();
            for (Object p : parcels(order)) {
                Map<String, Object> parcel = new LinkedHashMap<>((Map<String, Object>) p);
                List<Object> events = new ArrayList<>((List<?>) parcel.get("events"));
                events.add(0, Map.of("eventTime", System.currentTimeMillis(), "eventDesc", STATE_WORDS.get("RECEIVED").get(1), "eventCode", "RECEIVED",
                        "status", STATE_WORDS.get("RECEIVED").get(0)));
                parcel.put("events", events);
                parcels.add(parcel);
            }
            moved(api, order, "COMPLETED", "express", order.get("express") instanceof List ? parcels : parcels.isEmpty() ? null : parcels.get(0));
            return "";
        };
        api.on("tapi/sales/order/receive", receive);
        api.on("api/merchant/order/receive", receive);
        // where an order's goods may be bought nearby (NEARBY_BUY, "unifiedOrderNo"): the page of its store's delivery store
        // ("nearbyStoreNo" of its "shopStores" row, a store of the delivery part)
        api.on("api/merchant/order/nearbyBuy/route", call -> {
            Map<?, ?> order = buyersOrder(api, call, "unifiedOrderNo");
            if (!operations(api, order).contains("NEARBY_BUY")) throw new ApiStandIn.Refusal("TN1101", "There is no store nearby");
            return Map.of("url", "SuperApp://YumNow/storeDetail?storeNo=" + ((Map<?, ?>) stores.get(String.valueOf(order.get("storeNo")))).get("nearbyStoreNo"));
        });
        // an order's address changed by its buyer to another of the user's addresses ("unifiedOrderNo", "addressNo") before the
        // store ships it, within the store's delivery region (its "region", when it has one)
        api.on("api/merchant/order/address/modify", call -> {
            Map<?, ?> order = buyersOrder(api, call, "unifiedOrderNo");
            if (!List.of("PENDING_PAYMENT", "PENDING_REVIEW", "PENDING_SHIPMENT").contains(String.valueOf(state(api, order)))) {
                throw new ApiStandIn.Refusal("TN1102", "The order has been shipped, its address can't be changed");
            }
            Map<?, ?> address = AddressEndpoints.address(api, order.get("loginName"), call.required("addressNo"));
            if (address == null) throw new ApiStandIn.Refusal("TN5005", "Please choose a shipping address");
            Map<?, ?> region = (Map<?, ?>) ((Map<?, ?>) stores.getOrDefault(String.valueOf(order.get("storeNo")), Map.of())).get("region");
            if (region != null && !covers(region, Double.parseDouble(String.valueOf(address.get("latitude"))), Double.parseDouble(String.valueOf(address.get("longitude"))))) {
                throw new ApiStandIn.Refusal("TN1103", "The store does not deliver to this address");
            }
            Map<String, Object> changed = new LinkedHashMap<>((Map<String, Object>) order);
            changed.put("addressNo", address.get("addressNo"));
            orders.put(String.valueOf(order.get("orderNo")), changed);
            return "";
        });
        // an order's detail: DeliveryOrderEndpoints' registration, which answers a mall order's from orderDetail()
        DeliveryOrderEndpoints.orderDetail(api);
        // the file server (DeliveryOrderEndpoints'), which a transfer proof's pictures go to
        DeliveryOrderEndpoints.uploads(api);
        // the express trace of one of the signed-in user's orders ("bizOrderId"): its parcel with the carrier's events;
        // an order not shipped yet has none
        api.on("api/merchant/express/query/trace", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<?, ?> order = (Map<?, ?>) orders.get(call.required("bizOrderId"));
            if (order == null || !owner.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
            if (order.get("express") == null) throw new ApiStandIn.Refusal("TN1070", "The order has not shipped yet");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("expressOrder", parcels(order));
            return answer;
        });
        // the delivery of one of the signed-in user's parcels by the store's own rider ("param": its tracking number, of a parcel
        // whose carrier code is "yumnow"; the rider is one of the "riders" of the store's "shopStores" row, by its "riderId"):
        // from the store (its "latitude" and "longitude") to the order's address, with where the rider is now; delivering ("1")
        // until the buyer has confirmed it ("3")
        api.on("api/merchant/order/getDeliveryDetail", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            String trackingNo = call.required("param");
            for (Object row : orders.values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                for (Object p : owner.equals(order.get("loginName")) ? parcels(order) : List.of()) {
                    Map<?, ?> parcel = (Map<?, ?>) p;
                    if (!trackingNo.equals(parcel.get("trackingNo"))) continue;
                    if (!"yumnow".equals(parcel.get("deliveryCorpCode"))) throw new ApiStandIn.Refusal("TN1071", "The parcel is not delivered by the store's riders");
                    Map<?, ?> store = (Map<?, ?>) stores.getOrDefault(String.valueOf(order.get("storeNo")), Map.of());
                    Map<?, ?> rider = Map.of();
                    for (Object r : (List<?>) ((Map<String, Object>) store).getOrDefault("riders", List.of())) {
                        if (String.valueOf(((Map<?, ?>) r).get("riderId")).equals(parcel.get("riderId"))) rider = (Map<?, ?>) r;
                    }
                    Map<?, ?> address = AddressEndpoints.address(api, owner, order.get("addressNo"));
                    boolean delivered = "COMPLETED".equals(order.get("status"));
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("orderCode", order.get("orderNo"));
                    detail.put("deliveryStatus", delivered ? "3" : "1");
                    detail.put("deliveryStatusMsg", delivered ? "Delivered" : "Delivering");
                    for (String field : new String[]{"riderId", "riderName", "riderPhone", "riderOperatorNo"}) detail.put(field, rider.get(field));
                    detail.put("startLatitude", store.get("latitude"));
                    detail.put("startLongitude", store.get("longitude"));
                    detail.put("endLatitude", address == null ? null : address.get("latitude"));
                    detail.put("endLongitude", address == null ? null : address.get("longitude"));
                    if (!delivered) {
                        detail.put("currentLatitude", rider.get("latitude"));
                        detail.put("currentLongitude", rider.get("longitude"));
                    }
                    return detail;
                }
            }
            throw new ApiStandIn.Refusal("TN1060", "no such parcel");
        });
        // the mall's dictionaries ("shopDicts": type -> its entries, DictBean fields "name" and "value"), of the types asked for
        Map<String, Object> dicts = api.table("shopDicts");
        api.on("api/merchant/common/queryDictByTypes", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            for (com.google.gson.JsonElement type : call.body.getAsJsonArray("typeList")) {
                answer.put(type.getAsString(), dicts.getOrDefault(type.getAsString(), new ArrayList<>()));
            }
            return answer;
        });
        // refunds the users asked for ("shopRefunds": orderNo -> the application, its "id" and "date")
        Map<String, Object> refunds = api.table("shopRefunds");
        // what a refund of one of the signed-in user's paid orders may be: the amount paid, the store's phone, the user's
        api.on("tapi/sales/order/refund/queryOrderInfoByOrderId", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            Map<?, ?> order = refundable(api, user, call.required("orderNo"));
            Map<?, ?> store = (Map<?, ?>) stores.get(order.get("storeNo"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("storeNo", order.get("storeNo"));
            if (store != null && store.get("phone") != null) answer.put("phone", store.get("phone"));
            answer.put("price", ((Map<?, ?>) order.get("total")).get("amount"));
            answer.put("userPhone", user.get("mobile"));
            return answer;
        });
        // a refund asked for: at most the amount paid, with a reason of the dictionary's
        api.on("tapi/sales/order/refund/apply", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            String orderNo = call.required("orderNo");
            Map<?, ?> order = refundable(api, user, orderNo);
            if (refunds.containsKey(orderNo)) throw new ApiStandIn.Refusal("TN1091", "A refund of this order has been asked for already");
            Double amount = amount(call.required("refundAmount"));
            if (amount == null || amount <= 0 || Math.round(amount * 100) > Long.parseLong(String.valueOf(((Map<?, ?>) order.get("total")).get("cent")))) {
                throw new ApiStandIn.Refusal("TN1092", "The refund is more than the order's amount");
            }
            if (dictName(dicts, "REFUND_REASON", call.required("refundReason")) == null) throw new ApiStandIn.Refusal("TN1093", "Please choose a reason");
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("id", "RF" + (refunds.size() + 1));
            refund.put("orderNo", orderNo);
            for (String field : new String[]{"applyType", "refundType", "refundAmount", "refundReason", "remarks", "buyName"}) refund.put(field, call.text(field));
            refund.put("images", new com.google.gson.Gson().fromJson(call.body.get("images"), List.class));
            refund.put("date", String.valueOf(System.currentTimeMillis()));
            refunds.put(orderNo, refund);
            return "";
        });
        // a refund asked for withdrawn by the buyer (CANCEL_REFUND, "orderNo") while the store has not refunded it
        api.on("tapi/sales/order/refund/cancel", call -> {
            Map<?, ?> order = buyersOrder(api, call, "orderNo");
            if (!operations(api, order).contains("CANCEL_REFUND")) throw new ApiStandIn.Refusal("TN1094", "no such refund");
            refunds.remove(String.valueOf(order.get("orderNo")));
            return "";
        });
        // what buying singly and buying in batches mean ("shopPurchaseTypes": "singlePrice" and "batchPrice", texts), which the
        // cart's tabs explain
        api.on("api/salesHelp/purchaseType", call -> new LinkedHashMap<>(api.table("shopPurchaseTypes")));
        // how goods are exchanged ("shopExchange": "instructions" and the "servicePhones" to call), which an order's detail loads
        Map<String, Object> exchange = api.table("shopExchange");
        api.on("api/merchant/order/afterSale/exchangeInstructions", call -> new LinkedHashMap<>(exchange));
        // the refund of one of the signed-in user's orders, as asked for (its type and reason by their dictionary names)
        api.on("tapi/sales/order/refund/refundRecord", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            String orderNo = call.required("orderNo");
            Map<?, ?> order = (Map<?, ?>) orders.get(orderNo);
            Map<?, ?> refund = (Map<?, ?>) refunds.get(orderNo);
            if (order == null || refund == null || !owner.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1094", "no such refund");
            Map<String, Object> applied = new LinkedHashMap<>((Map<String, Object>) refund);
            applied.put("title", refund.get("finishTime") == null ? "Refund requested" : "Refunded");
            applied.put("refundType", dictName(dicts, "REFUND_TYPE", String.valueOf(refund.get("refundType"))));
            applied.put("refundReason", dictName(dicts, "REFUND_REASON", String.valueOf(refund.get("refundReason"))));
            applied.put("refundAmountMoney", usd(Math.round(amount(String.valueOf(refund.get("refundAmount"))) * 100)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderRefundDTO", applied);
            return answer;
        });
        // the accounts an order may be paid into by bank transfer ("shopTransferAccounts": name -> PaymentBean fields,
        // "dataDictList" of the bank, payee and account) with the order's amount and the transfer proof sent for it
        Map<String, Object> transferAccounts = api.table("shopTransferAccounts");
        api.on("api/merchant/order/refund/queryTransferPayment", call -> {
            Map<?, ?> order = transferOrder(api, call);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("money", order.get("total"));
            answer.put("payType", new ArrayList<>(new TreeMap<>(transferAccounts).values()));
            if (order.get("credential") != null) answer.put("credential", order.get("credential"));
            return answer;
        });
        // the proof of a transfer (a contact number and the pictures of the slip): kept with the order, to be reviewed
        api.on("api/merchant/order/refund/saveCredentialImages", call -> {
            Map<String, Object> order = (Map<String, Object>) transferOrder(api, call);
            String mobile = call.required("mobile");
            List<?> images = new com.google.gson.Gson().fromJson(call.body.get("credentialImages"), List.class);
            if (images == null || images.isEmpty()) throw new ApiStandIn.Refusal("TN1096", "Please upload the transfer slip");
            order.put("credential", Map.of("mobile", mobile, "credentialImages", images, "auditStatus", 11));
            return "";
        });
        // the mall's customer service contacts ("shopContacts": key -> ContractBean fields with its "type": phoneCall,
        // telegram or other), by type (PhoneCall, Telegram, Other), in their "sort" order
        Map<String, Object> contacts = api.table("shopContacts");
        api.on("api/customer/contact/listData", call -> {
            Map<String, List<Object>> answer = new TreeMap<>();
            List<Object> sorted = new ArrayList<>(contacts.values());
            sorted.sort(java.util.Comparator.comparingInt(c -> ((Number) ((Map<?, ?>) c).get("sort")).intValue()));
            for (Object c : sorted) {
                String type = String.valueOf(((Map<?, ?>) c).get("type"));
                answer.computeIfAbsent(Character.toUpperCase(type.charAt(0)) + type.substring(1), k -> new ArrayList<>()).add(c);
            }
            return answer;
        });
        // the goods' reviews in "shopReviews" (id -> CommentBean fields with the "productId" reviewed and the "orderNo" it came from)
        Map<String, Object> reviews = api.table("shopReviews");
        // one goods' reviews ("id"), one page, with their count
        api.on("api/merchant/product/review/list", call -> {
            String productId = call.required("id");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(reviews).values()) if (productId.equals(((Map<?, ?>) row).get("productId"))) found.add(row);
            Map<String, Object> page = page(found, call);
            page.remove("aggs");
            page.put("total", String.valueOf(found.size()));
            return page;
        });
        // the review of a received order ("data": the URL-encoded JSON of orderNo, the scores and each goods' review), once
        api.on("api/merchant/review/add", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
            com.google.gson.JsonObject review = com.google.gson.JsonParser.parseString(
                    java.net.URLDecoder.decode(call.required("data"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            String orderNo = review.get("orderNo").getAsString();
            Map<?, ?> order = (Map<?, ?>) orders.get(orderNo);
            if (order == null || !user.get("loginName").equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
            if (!"COMPLETED".equals(order.get("status"))) throw new ApiStandIn.Refusal("TN4001", "Only a received order can be reviewed");
            for (Object row : reviews.values()) {
                if (orderNo.equals(((Map<?, ?>) row).get("orderNo"))) throw new ApiStandIn.Refusal("TN4002", "The order has been reviewed");
            }
            for (com.google.gson.JsonElement e : review.getAsJsonArray("itemList")) {
                com.google.gson.JsonObject item = e.getAsJsonObject();
                int score = item.get("score").getAsInt();
                if (score < 1 || score > 5) throw new ApiStandIn.Refusal("TN4003", "Please rate the goods");
                String id = String.valueOf(reviews.size() + 1);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", Integer.parseInt(id));
                bean.put("productId", item.get("productId").getAsString());
                bean.put("orderNo", orderNo);
                bean.put("content", item.has("content") && !item.get("content").isJsonNull() ? item.get("content").getAsString() : "");
                bean.put("itemScore", score);
                // 10: the writer asked to stay anonymous (the app masks the name)
                bean.put("anonymous", item.has("anonymous") && item.get("anonymous").getAsInt() == 10);
                bean.put("username", user.get("nickName"));
                bean.put("loginName", user.get("loginName"));
                bean.put("head", "");
                bean.put("createdDate", String.valueOf(System.currentTimeMillis()));
                bean.put("images", new ArrayList<>());
                bean.put("replys", new ArrayList<>());
                bean.put("specifications", new ArrayList<>());
                reviews.put(id, bean);
            }
            return "";
        });
        // the signed-in user's received orders not reviewed yet, newest first, one page: each with its store and goods
        api.on("api/merchant/review/noReviewed/list", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(orders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) row;
                if (!owner.equals(order.get("loginName")) || !"COMPLETED".equals(order.get("status"))) continue;
                boolean reviewed = false;
                for (Object r : reviews.values()) if (order.get("orderNo").equals(((Map<?, ?>) r).get("orderNo"))) reviewed = true;
                if (reviewed) continue;
                Map<?, ?> store = (Map<?, ?>) stores.get(order.get("storeNo"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("storeNo", order.get("storeNo"));
                info.put("name", store == null ? "" : store.get("name"));
                List<Object> items = new ArrayList<>();
                for (Object l : (List<?>) order.get("lines")) {
                    String skuId = String.valueOf(((Map<?, ?>) l).get("skuId"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", skuId);
                    item.put("skuId", skuId);
                    item.put("productId", productOf(products, skuId).get("productId"));
                    item.put("name", productOf(products, skuId).get("productName"));
                    item.put("price", orderedPrice(products, (Map<?, ?>) l));
                    Double bought = amount(String.valueOf(((Map<?, ?>) l).get("quantity")));
                    item.put("quantity", bought == null ? 0 : bought.intValue());
                    item.put("thumbnail", "");
                    items.add(item);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("unifiedOrderNo", order.get("orderNo"));
                bean.put("storeInfo", info);
                bean.put("items", items);
                found.add(bean);
            }
            return listPage(found, call);
        });
        // the signed-in user's own reviews, newest first, one page
        api.on("api/merchant/review/mine", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(reviews).descendingMap().values()) {
                Map<?, ?> review = (Map<?, ?>) row;
                if (!owner.equals(review.get("loginName"))) continue;
                Map<?, ?> product = (Map<?, ?>) products.get(String.valueOf(review.get("productId")));
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", String.valueOf(review.get("id")));
                bean.put("orderNo", review.get("orderNo"));
                bean.put("itemId", review.get("productId"));
                bean.put("itemName", product == null ? "" : product.get("productName"));
                bean.put("price", product == null ? null : product.get("price"));
                bean.put("content", review.get("content"));
                bean.put("score", review.get("itemScore"));
                // 10: written anonymously
                bean.put("anonymous", Boolean.TRUE.equals(review.get("anonymous")) ? 10 : 11);
                bean.put("nickName", review.get("username"));
                bean.put("head", "");
                bean.put("createTime", review.get("createdDate"));
                bean.put("skuId", "");
                // how many of the goods the reviewed order bought
                int quantity = 0;
                Map<?, ?> order = (Map<?, ?>) orders.get(String.valueOf(review.get("orderNo")));
                for (Object l : order == null ? List.of() : (List<?>) order.get("lines")) {
                    Map<?, ?> goods = productOf(products, String.valueOf(((Map<?, ?>) l).get("skuId")));
                    Double bought = amount(String.valueOf(((Map<?, ?>) l).get("quantity")));
                    if (goods != null && bought != null && goods.get("productId").equals(review.get("productId"))) quantity += bought.intValue();
                }
                bean.put("quantity", quantity);
                bean.put("thumbnail", "");
                bean.put("imageUrls", new ArrayList<>());
                bean.put("replys", new ArrayList<>());
                found.add(bean);
            }
            return listPage(found, call);
        });
        // the users' favourite goods ("shopFavourites": productFavoriteId -> {productFavoriteId, loginName, productId}): the
        // signed-in user's, one page, each with its goods' name and price
        Map<String, Object> favourites = api.table("shopFavourites");
        api.on("api/app/user/productFavorite/list", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(favourites).values()) {
                Map<?, ?> favourite = (Map<?, ?>) row;
                Map<?, ?> product = (Map<?, ?>) products.get(String.valueOf(favourite.get("productId")));
                if (!owner.equals(favourite.get("loginName")) || product == null) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("productFavoriteId", favourite.get("productFavoriteId"));
                bean.put("productId", product.get("productId"));
                bean.put("name", product.get("productName"));
                bean.put("price", product.get("price"));
                bean.put("thumbnail", "");
                found.add(bean);
            }
            return listPage(found, call);
        });
        // goods ("id") put in the signed-in user's favourites from their page, once; and taken off there
        api.on("api/merchant/product/collect/add", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            String productId = call.required("id");
            if (!products.containsKey(productId)) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            if (favouriteOf(favourites, owner, productId) == null) {
                int n = favourites.size() + 1;
                while (favourites.containsKey("F" + n)) n++;
                Map<String, Object> favourite = new LinkedHashMap<>();
                favourite.put("productFavoriteId", "F" + n);
                favourite.put("loginName", owner);
                favourite.put("productId", productId);
                favourites.put("F" + n, favourite);
            }
            return "";
        });
        api.on("api/merchant/product/collect/remove", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            String key = favouriteOf(favourites, owner, call.required("id"));
            if (key == null) throw new ApiStandIn.Refusal("TN6001", "Not in your favourites");
            favourites.remove(key);
            return "";
        });
        // one of the signed-in user's favourites taken off
        api.on("api/app/user/productFavorite/remove", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<?, ?> favourite = (Map<?, ?>) favourites.get(call.required("productFavoriteId"));
            if (favourite == null || !owner.equals(favourite.get("loginName"))) throw new ApiStandIn.Refusal("TN6001", "Not in your favourites");
            favourites.remove(call.required("productFavoriteId"));
            return "";
        });
        // a user's favourite stores ("shopStoreFavourites": storeFavoriteId -> {loginName, and the "storeNo" of a mall store or the
        // "supplierId" of a micro-store}), each with the store's name or the micro-store's supplier details, one page
        Map<String, Object> storeFavourites = api.table("shopStoreFavourites");
        api.on("api/app/user/storeFavorite/list", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            List<Object> found = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(storeFavourites).entrySet()) {
                Map<?, ?> favourite = (Map<?, ?>) e.getValue();
                if (!owner.equals(favourite.get("loginName"))) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("storeFavoriteId", e.getKey());
                Map<?, ?> store = (Map<?, ?>) stores.get(String.valueOf(favourite.get("storeNo")));
                Map<?, ?> supplier = (Map<?, ?>) suppliers.get(String.valueOf(favourite.get("supplierId")));
                if (store != null) {
                    bean.put("storeId", store.get("storeNo"));
                    bean.put("name", store.get("name"));
                }
                if (supplier != null) bean.put("supplierFavoriteRespDto", supplier);
                found.add(bean);
            }
            return listPage(found, call);
        });
        // a store put in the signed-in user's favourites from its page: a micro-store (storeType 1) by its supplierId, a mall store by
        // its storeNo; one already there is not put twice
        api.on("api/merchant/store/add", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            boolean microStore = "1".equals(call.required("storeType"));
            String field = microStore ? "supplierId" : "storeNo";
            String value = call.required(field);
            if (storeFavouriteOf(storeFavourites, owner, field, value) == null) {
                Map<String, Object> favourite = new LinkedHashMap<>();
                favourite.put("loginName", owner);
                favourite.put(field, value);
                storeFavourites.put("SF-" + owner + "-" + value, favourite);
            }
            return null;
        });
        // and taken off from there
        api.on("api/merchant/store/delete", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            boolean microStore = "1".equals(call.required("storeType"));
            String key = storeFavouriteOf(storeFavourites, owner, microStore ? "supplierId" : "storeNo", call.required(microStore ? "supplierId" : "storeNo"));
            if (key == null) throw new ApiStandIn.Refusal("TN6002", "Not in your favourites");
            storeFavourites.remove(key);
            return null;
        });
        // one taken off: a mall store's (storeType 0) by its storeFavoriteId, a micro-store's (1) by its supplierId
        api.on("api/app/user/storeFavorite/remove", call -> {
            Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            boolean microStore = "1".equals(call.required("storeType"));
            String key = null;
            for (Map.Entry<String, Object> e : storeFavourites.entrySet()) {
                Map<?, ?> favourite = (Map<?, ?>) e.getValue();
                if (!owner.equals(favourite.get("loginName"))) continue;
                if (microStore ? call.required("supplierId").equals(favourite.get("supplierId")) : e.getKey().equals(call.required("storeFavoriteId"))) key = e.getKey();
            }
            if (key == null) throw new ApiStandIn.Refusal("TN6002", "Not in your favourites");
            storeFavourites.remove(key);
            return "";
        });
        // a category's best sellers ("productCategoryId"): its goods that the orders (but cancelled ones) bought, the most
        // bought first
        api.on("api/merchant/hotProduct/list", call -> {
            String categoryId = call.required("productCategoryId");
            Map<String, Integer> sold = sold(products, api.table("shopOrders"));
            sold.keySet().removeIf(productId -> !categoryId.equals(((Map<?, ?>) products.get(productId)).get("categoryId")));
            List<String> ranked = new ArrayList<>(new TreeMap<>(sold).keySet());
            ranked.sort((a, b) -> sold.get(b) - sold.get(a));
            List<Object> best = new ArrayList<>();
            for (String productId : ranked.subList(0, Math.min(10, ranked.size()))) {
                Map<String, Object> goods = (Map<String, Object>) products.get(productId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("productId", productId);
                bean.put("name", goods.get("productName"));
                bean.put("price", goods.get("price"));
                bean.put("productImages", List.of(Map.of("thumbnail", String.valueOf(goods.get("thumbnail")))));
                bean.put("productType", number(String.valueOf(goods.get("productType")), 0));
                int stock = 0;
                for (Object sku : (List<?>) goods.getOrDefault("skus", List.of())) stock += number(String.valueOf(((Map<?, ?>) sku).get("stock")), 0);
                bean.put("stock", stock);
                bean.put("sourceProductId", productId);
                bean.put("needNewUser", 0);
                bean.put("activityMsg", "");
                bean.put("index", best.size());
                best.add(bean);
            }
            return best;
        });
        // the goods a goods page recommends ("productId"): its store's other goods (type 1), else the mall's other goods
        api.on("tapi/es/product/recommend", call -> {
            Map<?, ?> goods = (Map<?, ?>) products.get(call.required("productId"));
            if (goods == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            List<Object> found = new ArrayList<>();
            for (Object row : new TreeMap<>(products).values()) {
                Map<?, ?> p = (Map<?, ?>) row;
                if (p == goods || "1".equals(call.text("type")) && !String.valueOf(goods.get("storeNo")).equals(p.get("storeNo"))) continue;
                found.add(p);
            }
            int size = number(call.text("pageSize"), 10);
            return Map.of("list", new ArrayList<>(found.subList(0, Math.min(size, found.size()))));
        });
        // goods detail; goods no longer in the mall are refused with TN1003, which the detail page handles
        return api.on("tapi/sales/product/app/detail", call -> {
            Object p = products.get(call.required("id"));
            if (p == null) throw new ApiStandIn.Refusal("TN1003", "The goods are no longer on sale");
            Map<String, Object> detail = new LinkedHashMap<>((Map<String, Object>) p);
            detail.put("name", detail.get("productName"));
            // the goods' share link on the mall's web pages (the app reads a sharer's code from its "sc")
            detail.put("shareUrl", call.url.newBuilder().encodedPath("/mall/goods").query(null)
                    .addQueryParameter("productId", String.valueOf(detail.get("productId"))).addQueryParameter("sc", "").build().toString());
            detail.putIfAbsent("productActivityList", new ArrayList<>());
            detail.put("batchPriceInfo", batchPriceInfo(stores, detail));
            // a buyer in a seller's micro-store ("supplierId") sees the goods at the seller's price, as the micro-store lists them:
            // each sku at the mall's price and the seller's profit on it, the goods at their cheapest sku's
            Object sale = call.text("supplierId") == null ? null : sales.get(call.text("supplierId") + "-" + detail.get("productId"));
            if (sale != null) {
                detail.put("price", usd(sellingCents(cheapestSku(detail, sale), sale)));
                if (detail.get("skus") instanceof List) {
                    List<Object> skus = new ArrayList<>();
                    for (Object row : (List<?>) detail.get("skus")) {
                        Map<String, Object> sku = new LinkedHashMap<>((Map<String, Object>) row);
                        sku.put("price", usd(sellingCents(sku, sale)));
                        skus.add(sku);
                    }
                    detail.put("skus", skus);
                }
            }
            // whether the goods are in the signed-in user's favourites (a user not signed in sees them too)
            try {
                Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
                detail.put("collectFlag", favouriteOf(favourites, owner, String.valueOf(detail.get("productId"))) != null);
            } catch (ApiStandIn.Refusal notSignedIn) {
                detail.put("collectFlag", false);
            }
            return detail;
        });
    }

    /** The order states, each at the number the order list asks for it by. */
    static final List<String> ORDER_STATES = List.of("PENDING_PAYMENT", "PENDING_REVIEW", "PENDING_SHIPMENT", "SHIPPED", "RECEIVED",
            "COMPLETED", "FAILED", "CANCELED", "DENIED");

    /** Each order state's words: its title and what it means to the buyer (the list shows the title). */
    static final Map<String, List<String>> STATE_WORDS = Map.of("PENDING_PAYMENT", List.of("To pay", "The order waits for its payment"),
            "PENDING_REVIEW", List.of("In review", "The store is checking the order"), "PENDING_SHIPMENT", List.of("To ship", "The store is preparing the parcel"),
            "SHIPPED", List.of("Shipped", "The parcel is on its way"), "RECEIVED", List.of("Received", "The parcel has been delivered"),
            "COMPLETED", List.of("Completed", "The order is complete"), "FAILED", List.of("Failed", "The order could not be completed"),
            "CANCELED", List.of("Cancelled", "The order was cancelled"), "DENIED", List.of("Denied", "The store turned the order down"));

    /** The mall's business line, as its coupon requests name it. */
    static final String BUSINESS_LINE = "14";

    /** The [user]'s mall coupons ("shopCoupons") of one business line and state, one page (SuperAppEndpoints.coupons() serves the path). */
    static Map<String, Object> coupons(Map<String, Object> coupons, Map<String, Object> user, ApiStandIn.Call call) {
        String line = "TinhNow".equals(call.text("businessLine")) ? BUSINESS_LINE : call.text("businessLine");
        String state = call.text("couponState");
        List<Object> found = new ArrayList<>();
        for (Object row : new TreeMap<>(coupons).values()) {
            Map<?, ?> c = (Map<?, ?>) row;
            if (!user.get("operatorNo").equals(c.get("userNo"))) continue;
            if (line != null && !line.equals(String.valueOf(c.get("businessLine")))) continue;
            if (state != null && !state.equals(String.valueOf(c.get("couponState")))) continue;
            found.add(c);
        }
        Map<String, Object> page = page(found, call);
        page.put("total", found.size());
        return page;
    }

    /** The one registration of shop/order/v2/save, which every business's order submit calls: a group-buy order is TaxiGrouponEndpoints', any other the mall's. */
    static void orderSave(ApiStandIn api) {
        api.on("shop/order/v2/save", call -> "GroupBuy".equals(call.text("businessLine"))
                ? TaxiGrouponEndpoints.saveOrder(api, call) : saveOrder(api, call));
    }

    /**
     * A mall order submitted by the signed-in user: kept in "shopOrders"; its trade amount must be the lines' total less
     * the mall coupon chosen, which is used then. It is
     * one of the cashier's pay orders (the store's merchant paid), whose payment moves it on (state()).
     */
    private static Object saveOrder(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> products = api.table("shopProducts");
        Map<String, Object> orders = api.table("shopOrders");
        Map<String, Object> user = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
        com.google.gson.JsonObject params = call.body.getAsJsonObject("businessParams");
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement store : params.getAsJsonArray("storeList")) lines.addAll(store.getAsJsonObject().getAsJsonArray("items"));
        if (lines.isEmpty()) throw new ApiStandIn.Refusal("TN1050", "The order has no goods");
        // a mall coupon chosen is taken off, and used
        Map<String, Object> coupons = api.table("shopCoupons");
        String couponCode = params.has("platformCouponCode") && !params.get("platformCouponCode").isJsonNull() ? params.get("platformCouponCode").getAsString() : null;
        // a batch order is one sent with a "flow", as calculate/v3 reads it (a single or cart order's is "")
        Map<String, Object> batchStores = params.has("flow") && !params.get("flow").isJsonNull() && !params.get("flow").getAsString().isEmpty() ? api.table("shopStores") : null;
        long total = linesTotal(products, lines, batchStores, api.table("shopSales"));
        long off = couponOff(coupons, couponCode, total);
        long cents = total - off;
        if (Math.round(Double.parseDouble(call.required("tradeAmount")) * 100) != cents) {
            throw new ApiStandIn.Refusal("TN2006", "The prices have changed, please check the order again");
        }
        String orderNo = "SO" + (orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("loginName", user.get("loginName"));
        order.put("storeNo", call.text("storeNo"));
        order.put("addressNo", params.get("addressNo").getAsString());
        order.put("paymentMethod", call.text("paymentMethod"));
        order.put("payType", call.text("payType"));
        order.put("memo", params.has("memo") && !params.get("memo").isJsonNull() ? params.get("memo").getAsString() : "");
        // an order of overseas goods is an overseas order
        String type = "GENERAL";
        for (com.google.gson.JsonElement line : lines) if ("OVERSEAS".equals(productOf(products, line.getAsJsonObject().get("skuId").getAsString()).get("type"))) type = "OVERSEAS";
        order.put("type", type);
        // an overseas order goes with one of the logistics companies its store ships with
        String corp = params.has("deliveryCorpCode") && !params.get("deliveryCorpCode").isJsonNull() ? params.get("deliveryCorpCode").getAsString() : null;
        if ("OVERSEAS".equals(type) && deliveryCorps(api.table("shopStores"), call.text("storeNo")).stream().noneMatch(c -> ((Map<?, ?>) c).get("deliveryCorpCode").equals(corp))) {
            throw new ApiStandIn.Refusal("TN1056", "Please choose a logistics company");
        }
        order.put("deliveryCorpCode", corp);
        // each line keeps the price it was ordered at
        List<Map<String, Object>> kept = new com.google.gson.Gson().fromJson(lines, List.class);
        for (int i = 0; i < kept.size(); i++) {
            kept.get(i).put("price", linePrice(products, lines.get(i).getAsJsonObject(), batchStores, api.table("shopSales")));
        }
        order.put("lines", kept);
        order.put("total", usd(cents));
        order.put("status", "PENDING_PAYMENT");
        order.put("createTime", String.valueOf(System.currentTimeMillis()));
        orders.put(orderNo, order);
        // the cart's lines ordered ("deleteCartItemsReqDTO": their itemDisplayNo and quantity ordered) leave the cart
        com.google.gson.JsonObject ordered = call.body.getAsJsonObject("deleteCartItemsReqDTO");
        Map<String, Object> cart = api.table("shopCart");
        for (com.google.gson.JsonElement e : ordered == null || !ordered.has("deleteItems") ? new com.google.gson.JsonArray() : ordered.getAsJsonArray("deleteItems")) {
            com.google.gson.JsonObject item = e.getAsJsonObject();
            if (!item.has("itemDisplayNo") || item.get("itemDisplayNo").isJsonNull()) continue;
            changeQuantity(cart, item.get("itemDisplayNo").getAsString(), -number(item.has("deleteDelta") ? item.get("deleteDelta").getAsString() : null, 0));
        }
        if (off > 0) {
            Map<String, Object> used = new LinkedHashMap<>((Map<String, Object>) coupons.get(couponCode));
            used.put("couponState", "12");
            coupons.put(couponCode, used);
        }
        payOrder(api, order, user.get("operatorNo"), merchantOf(api.table("shopStores"), call.text("storeNo"), products, lines));
        return order;
    }

    /** [order] as one of the cashier's pay orders (CommonBusinessEndpoints'), of the mall's business line, to [merchantNo]. */
    private static void payOrder(ApiStandIn api, Map<?, ?> order, Object operatorNo, String merchantNo) {
        String orderNo = String.valueOf(order.get("orderNo"));
        CommonBusinessEndpoints.payOrder(api, orderNo, operatorNo, merchantNo, ((Map<?, ?>) api.table("shopStores").getOrDefault(String.valueOf(order.get("storeNo")), Map.of())).get("name"),
                ((Map<?, ?>) order.get("total")).get("amount"), "USD");
        ((Map<String, Object>) api.table("payOrders").get(orderNo)).put("businessLine", "TinhNow");
    }

    /** One of the signed-in user's mall orders: its state, goods, amounts, store and where it goes (DeliveryOrderEndpoints.orderDetail() serves the path). */
    static Object orderDetail(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> products = api.table("shopProducts");
        Map<String, Object> stores = api.table("shopStores");
        Map<String, Object> orders = api.table("shopOrders");
        Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
        Map<?, ?> order = (Map<?, ?>) orders.get(call.required("orderNo"));
        if (order == null || !owner.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
        Map<?, ?> store = (Map<?, ?>) stores.get(order.get("storeNo"));
        Map<?, ?> address = AddressEndpoints.address(api, owner, order.get("addressNo"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("unifiedOrderNo", order.get("orderNo"));
        detail.put("id", order.get("orderNo"));
        Object state = state(api, order);
        detail.put("status", state);
        detail.put("statusTitle", STATE_WORDS.get(state).get(0));
        detail.put("statusDes", STATE_WORDS.get(state).get(1));
        detail.put("type", order.get("type") == null ? "GENERAL" : order.get("type"));
        for (String field : new String[]{"amount", "amountPayable", "price"}) detail.put(field, order.get("total"));
        detail.put("amountPaid", CommonBusinessEndpoints.paid(api, String.valueOf(order.get("orderNo"))) ? order.get("total") : usd(0));
        for (String field : new String[]{"couponDiscount", "fee", "freight", "freightDiscount", "promotionDiscount",
                "tax", "offsetAmount", "refundAmount", "refundableAmount"}) detail.put(field, usd(0));
        List<Object> items = new ArrayList<>();
        int quantity = 0;
        for (Object l : (List<?>) order.get("lines")) {
            Map<?, ?> line = (Map<?, ?>) l;
            String skuId = String.valueOf(line.get("skuId"));
            int n = number(String.valueOf(line.get("quantity")), 0);
            quantity += n;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", skuId);
            item.put("skuId", skuId);
            item.put("productId", productOf(products, skuId).get("productId"));
            item.put("name", productOf(products, skuId).get("productName"));
            item.put("specificationValue", specNames(productOf(products, skuId), sku(products, skuId)));
            item.put("price", orderedPrice(products, line));
            item.put("quantity", n);
            items.add(item);
        }
        detail.put("items", items);
        detail.put("quantity", quantity);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("storeNo", order.get("storeNo"));
        info.put("storeName", store == null ? "" : store.get("name"));
        detail.put("storeInfo", info);
        Map<String, Object> shipping = new LinkedHashMap<>();
        if (address != null) {
            shipping.put("address", address.get("address") + ", " + address.get("consigneeAddress"));
            shipping.put("consignee", address.get("consigneeName"));
            shipping.put("phone", address.get("mobile"));
        }
        detail.put("shippingInfo", shipping);
        // a shipped order names its express parcel (its "express" row: deliveryCorp, trackingNo, createdDate, events; an
        // overseas order's may be a list of parcels, whose latest event the detail tells)
        List<?> parcels = parcels(order);
        Map<?, ?> express = parcels.isEmpty() ? null : (Map<?, ?>) parcels.get(0);
        Object latest = null;
        long latestTime = Long.MIN_VALUE;
        for (Object parcel : parcels) {
            for (Object e : (List<?>) ((Map<?, ?>) parcel).get("events")) {
                long time = ((Number) ((Map<?, ?>) e).get("eventTime")).longValue();
                if (time > latestTime) { latestTime = time; latest = ((Map<?, ?>) e).get("eventDesc"); }
            }
        }
        if (latest != null) detail.put("expressTxt", latest);
        if (express != null) {
            Map<String, Object> parcel = new LinkedHashMap<>();
            parcel.put("name", express.get("deliveryCorp"));
            parcel.put("trackingNo", express.get("trackingNo"));
            parcel.put("createTime", express.get("createdDate"));
            parcel.put("status", order.get("status"));
            parcel.put("statusTitle", STATE_WORDS.get(order.get("status")).get(0));
            for (Object r : store == null || express.get("riderId") == null ? List.of() : (List<?>) store.get("riders")) {
                Map<?, ?> rider = (Map<?, ?>) r;
                if (express.get("riderId").equals(String.valueOf(rider.get("riderId")))) for (String field : new String[]{"riderPhone", "riderOperatorNo"}) parcel.put(field, rider.get(field));
            }
            detail.put("expressOrder", parcel);
        }
        detail.put("paymentInfo", Map.of("method", String.valueOf(order.get("payType"))));
        detail.put("platformCoupon", Map.of("title", "", "code", ""));
        detail.put("differencePriceModifyTime", "");
        // the goods, each with its lines
        Map<Object, Map<String, Object>> goods = new LinkedHashMap<>();
        for (Object i : items) {
            Map<String, Object> product = (Map<String, Object>) productOf(products, String.valueOf(((Map<?, ?>) i).get("skuId")));
            goods.computeIfAbsent(product.get("productId"), id -> new LinkedHashMap<>(Map.of("productId", id, "productName", product.get("productName"),
                    "thumbnail", product.getOrDefault("thumbnail", ""), "weight", product.getOrDefault("weight", 0), "freightSetting", "1", "items", new ArrayList<>())));
            ((List<Object>) goods.get(product.get("productId")).get("items")).add(i);
        }
        detail.put("orderProductDTOList", new ArrayList<>(goods.values()));
        Map<String, Object> orderInfo = new LinkedHashMap<>();
        orderInfo.put("orderNo", order.get("orderNo"));
        orderInfo.put("outPayOrderNo", order.get("outPayOrderNo") == null ? "" : order.get("outPayOrderNo"));
        orderInfo.put("createTime", order.get("createTime"));
        orderInfo.put("actualPayAmount", order.get("total"));
        List<Object> operations = new ArrayList<>();
        for (String operation : operations(api, order)) operations.add(Map.of("orderOperation", operation));
        orderInfo.put("operationList", operations);
        Map<?, ?> refund = (Map<?, ?>) api.table("shopRefunds").get(String.valueOf(order.get("orderNo")));
        if (refund != null) detail.put("orderRefundsId", refund.get("id"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("orderDetail", detail);
        answer.put("orderInfo", orderInfo);
        return answer;
    }

    /**
     * What the user may do with an order in its state: one to pay is paid online in the cashier ("payType" 11) or by bank
     * transfer (12) by sending the transfer's proof (or the proof sent is seen), and may be cancelled; a paid one not shipped
     * yet may ask for its money back, and withdraw that while the store has not refunded it; a shipped one is confirmed
     * received; the goods of an order of a store with a delivery store nearby ("nearbyStoreNo") may be bought there, but for
     * a cancelled order.
     */
    private static List<String> operations(ApiStandIn api, Map<?, ?> order) {
        List<String> operations = new ArrayList<>();
        Object state = state(api, order);
        if ("PENDING_PAYMENT".equals(state)) {
            if ("11".equals(order.get("payType"))) operations.add("PAY_NOW");
            if ("12".equals(order.get("payType"))) operations.add("TRANSFER_PAYMENTS");
            operations.add("CANCEL_ORDER");
        }
        if ("PENDING_SHIPMENT".equals(state)) operations.add(api.table("shopRefunds").containsKey(String.valueOf(order.get("orderNo"))) ? "CANCEL_REFUND" : "REFUND");
        if ("SHIPPED".equals(state)) operations.add("CONFIRM_RECEIPT");
        // goods received may be exchanged where the mall serves how ("shopExchange")
        if ("COMPLETED".equals(state) && !api.table("shopExchange").isEmpty()) operations.add("EXCHANGE");
        // a received one is reviewed, and once reviewed ("shopReviews") its review is seen
        if ("COMPLETED".equals(state)) {
            boolean reviewed = false;
            for (Object r : api.table("shopReviews").values()) if (String.valueOf(order.get("orderNo")).equals(((Map<?, ?>) r).get("orderNo"))) reviewed = true;
            operations.add(reviewed ? "SHOW_COMMENT" : "ADD_COMMENT");
        }
        Map<?, ?> store = (Map<?, ?>) api.table("shopStores").get(String.valueOf(order.get("storeNo")));
        if (store != null && store.get("nearbyStoreNo") != null && !"CANCELED".equals(state)) operations.add("NEARBY_BUY");
        return operations;
    }

    /** The signed-in user's order named by the request's [field]; another's or none is refused. */
    private static Map<?, ?> buyersOrder(ApiStandIn api, ApiStandIn.Call call, String field) throws ApiStandIn.Refusal {
        Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
        Map<?, ?> order = (Map<?, ?>) api.table("shopOrders").get(call.required(field));
        if (order == null || !owner.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
        return order;
    }

    /** [order] moved on to [status], with when; [more] fields beside. */
    private static void moved(ApiStandIn api, Map<?, ?> order, String status, Object... more) {
        Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) order);
        row.put("status", status);
        row.put(status.toLowerCase(Locale.ROOT) + "Time", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i < more.length; i += 2) row.put(String.valueOf(more[i]), more[i + 1]);
        api.table("shopOrders").put(String.valueOf(order.get("orderNo")), row);
    }

    /**
     * The store ships its order [orderNo], paid (or to be paid on delivery, "payType" 10), with no refund asked, as a test
     * does as the store: a parcel of [deliveryCorp] ([deliveryCorpCode]) numbered [trackingNo], with its first event; the
     * store's own delivery ("yumnow") goes with the first of the store's "riders".
     */
    public static void storeShips(ApiStandIn api, String orderNo, String deliveryCorp, String deliveryCorpCode, String trackingNo) {
        Map<?, ?> order = (Map<?, ?>) api.table("shopOrders").get(orderNo);
        Object state = state(api, order);
        if (!("PENDING_SHIPMENT".equals(state) || "PENDING_PAYMENT".equals(state) && "10".equals(order.get("payType")))
                || api.table("shopRefunds").containsKey(orderNo)) throw new IllegalStateException(orderNo + " is not to ship");
        Map<?, ?> store = (Map<?, ?>) api.table("shopStores").getOrDefault(String.valueOf(order.get("storeNo")), Map.of());
        long now = System.currentTimeMillis();
        Map<String, Object> parcel = new LinkedHashMap<>();
        parcel.put("deliveryCorp", deliveryCorp);
        parcel.put("deliveryCorpCode", deliveryCorpCode);
        parcel.put("trackingNo", trackingNo);
        parcel.put("createdDate", now);
        // the event's code, and its state in words, as the orders' states are told
        parcel.put("events", List.of(Map.of("eventTime", now, "eventDesc", "Shipped by " + store.get("name"), "eventCode", "SHIPPED",
                "status", STATE_WORDS.get("SHIPPED").get(0))));
        List<?> riders = (List<?>) store.get("riders");
        if ("yumnow".equals(deliveryCorpCode) && riders != null && !riders.isEmpty()) parcel.put("riderId", String.valueOf(((Map<?, ?>) riders.get(0)).get("riderId")));
        moved(api, order, "SHIPPED", "express", parcel);
    }

    /**
     * The store agrees to the refund asked for its order [orderNo], as a test does as the store: an order paid in the cashier
     * gets the amount asked back there (CommonBusinessEndpoints.refund, to the wallet that paid it); the refund is done
     * ("refundOrderNo", "finishTime") and the order closed (CANCELED).
     */
    public static void storeRefunds(ApiStandIn api, String orderNo) {
        Map<?, ?> asked = (Map<?, ?>) api.table("shopRefunds").get(orderNo);
        if (asked == null || asked.get("finishTime") != null) throw new IllegalStateException("no refund asked for " + orderNo);
        Map<String, Object> refund = new LinkedHashMap<>((Map<String, Object>) asked);
        if (CommonBusinessEndpoints.paid(api, orderNo)) {
            refund.put("refundOrderNo", CommonBusinessEndpoints.refund(api, orderNo, Math.round(amount(String.valueOf(asked.get("refundAmount"))) * 100)));
        }
        refund.put("finishTime", String.valueOf(System.currentTimeMillis()));
        api.table("shopRefunds").put(orderNo, refund);
        moved(api, (Map<?, ?>) api.table("shopOrders").get(orderNo), "CANCELED");
    }

    /**
     * The mall's orders as the all-services Orders tab lists them (SuperAppEndpoints' list: OrderListBean fields by order
     * number, each with its owner's "loginName"): their state and operations now, and the tab each falls under ("orderType":
     * 14 to pay, 13 a refund, 12 received, 11 under way).
     */
    static Map<String, Object> commonOrders(ApiStandIn api) {
        Map<String, Object> rows = new TreeMap<>();
        for (Object o : api.table("shopOrders").values()) {
            Map<?, ?> order = (Map<?, ?>) o;
            Object state = state(api, order);
            Map<?, ?> store = (Map<?, ?>) api.table("shopStores").getOrDefault(String.valueOf(order.get("storeNo")), Map.of());
            String name = String.valueOf(store.get("name"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", order.get("orderNo"));
            row.put("loginName", order.get("loginName"));
            row.put("businessLine", "TinhNow");
            row.put("storeNo", order.get("storeNo"));
            row.put("storeName", Map.of("en-US", name, "zh-CN", name, "km-KH", name));
            row.put("orderTime", order.get("createTime"));
            row.put("actualPayAmount", order.get("total"));
            row.put("payType", order.get("payType"));
            row.put("businessOrderState", state);
            row.put("aggregateOrderState", "PENDING_PAYMENT".equals(state) ? "13" : "14");
            if ("COMPLETED".equals(state) || "CANCELED".equals(state)) row.put("aggregateOrderFinalState", "COMPLETED".equals(state) ? "11" : "12");
            row.put("operationList", operations(api, order));
            row.put("orderType", "PENDING_PAYMENT".equals(state) ? "14" : api.table("shopRefunds").containsKey(String.valueOf(order.get("orderNo"))) ? "13"
                    : "COMPLETED".equals(state) ? "12" : "CANCELED".equals(state) ? "" : "11");
            rows.put(String.valueOf(order.get("orderNo")), row);
        }
        return rows;
    }

    /**
     * What the unused mall coupon [code] ("shopCoupons": its "couponAmount" and "thresholdAmount") takes off an order of
     * [cents], in cents: its amount once the order reaches its threshold, else (or no coupon) nothing.
     */
    private static long couponOff(Map<String, Object> coupons, String code, long cents) {
        Map<?, ?> coupon = code == null ? null : (Map<?, ?>) coupons.get(code);
        if (coupon == null || !"11".equals(String.valueOf(coupon.get("couponState"))) || coupon.get("couponAmount") == null) return 0;
        Object threshold = coupon.get("thresholdAmount");
        if (threshold != null && cents < Long.parseLong(String.valueOf(((Map<?, ?>) threshold).get("cent")))) return 0;
        return Math.min(cents, Long.parseLong(String.valueOf(((Map<?, ?>) coupon.get("couponAmount")).get("cent"))));
    }

    /** The average red, green and blue of a picture's pixels, or null for no picture or one that can't be read. */
    private static int[] colour(byte[] picture) {
        java.awt.image.BufferedImage image = null;
        try {
            image = picture == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
        } catch (java.io.IOException unreadable) {
            // no colours
        }
        if (image == null) return null;
        long[] sum = new long[3];
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int rgb = image.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xff;
                sum[1] += (rgb >> 8) & 0xff;
                sum[2] += rgb & 0xff;
            }
        }
        long n = (long) image.getWidth() * image.getHeight();
        return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }

    /** Whether a store's delivery [region] (its circle or polygon) takes in the point [latitude], [longitude]. */
    private static boolean covers(Map<?, ?> region, double latitude, double longitude) {
        if ("2".equals(region.get("regionType"))) {
            return DeliveryEndpoints.km(Map.of("lat", region.get("latitude"), "lon", region.get("longitude")),
                    Map.of("latitude", latitude, "longitude", longitude)) <= Double.parseDouble(String.valueOf(region.get("areaSize")));
        }
        // a polygon: the point is inside when a line from it crosses the polygon's sides an odd number of times
        List<?> points = (List<?>) region.get("storeLatLonDTOList");
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            double yi = Double.parseDouble(String.valueOf(((Map<?, ?>) points.get(i)).get("latitude")));
            double xi = Double.parseDouble(String.valueOf(((Map<?, ?>) points.get(i)).get("longitude")));
            double yj = Double.parseDouble(String.valueOf(((Map<?, ?>) points.get(j)).get("latitude")));
            double xj = Double.parseDouble(String.valueOf(((Map<?, ?>) points.get(j)).get("longitude")));
            if ((yi > latitude) != (yj > latitude) && longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }

    /** The logistics companies a store ships with ("deliveryCorps" of its "shopStores" row), in their order. */
    private static List<?> deliveryCorps(Map<String, Object> stores, String storeNo) throws ApiStandIn.Refusal {
        Map<?, ?> store = (Map<?, ?>) stores.get(storeNo);
        if (store == null) throw new ApiStandIn.Refusal("TN1005", "The store is closed");
        return store.get("deliveryCorps") == null ? List.of() : (List<?>) store.get("deliveryCorps");
    }

    /** The special topic whose "region" takes in the point [latitude], [longitude], or null (also for no point). */
    private static Map<?, ?> regionalSpecial(Map<String, Object> specials, String latitude, String longitude) {
        if (latitude == null || latitude.isEmpty() || longitude == null || longitude.isEmpty()) return null;
        for (Object row : new TreeMap<>(specials).values()) {
            Map<?, ?> region = (Map<?, ?>) ((Map<?, ?>) row).get("region");
            if (region != null && covers(region, Double.parseDouble(latitude), Double.parseDouble(longitude))) return (Map<?, ?>) row;
        }
        return null;
    }

    /** One of [user]'s orders that may be refunded: paid, not shipped yet. */
    private static Map<?, ?> refundable(ApiStandIn api, Map<String, Object> user, String orderNo) throws ApiStandIn.Refusal {
        Map<?, ?> order = (Map<?, ?>) api.table("shopOrders").get(orderNo);
        if (order == null || !user.get("loginName").equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
        if (!"PENDING_SHIPMENT".equals(state(api, order))) throw new ApiStandIn.Refusal("TN1090", "This order can't be refunded");
        return order;
    }

    /** The signed-in user's order ("orderNo") to pay by bank transfer, not paid yet. */
    private static Map<?, ?> transferOrder(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Object owner = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
        Map<?, ?> order = (Map<?, ?>) api.table("shopOrders").get(call.required("orderNo"));
        if (order == null || !owner.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("TN1060", "no such order");
        if (!"12".equals(order.get("payType")) || !"PENDING_PAYMENT".equals(state(api, order))) throw new ApiStandIn.Refusal("TN1095", "This order is not to pay by transfer");
        return order;
    }

    /** The name of the entry of [value] in the dictionary of [type], or null. */
    private static Object dictName(Map<String, Object> dicts, String type, String value) {
        for (Object entry : (List<?>) dicts.getOrDefault(type, List.of())) if (value.equals(((Map<?, ?>) entry).get("value"))) return ((Map<?, ?>) entry).get("name");
        return null;
    }

    /** The batch prices the goods' store sets them ("batchPrices"), each from its start quantity on, or null where it sets none. */
    private static Map<String, Object> batchPriceInfo(Map<String, Object> stores, Map<?, ?> goods) {
        Map<String, Object> store = (Map<String, Object>) stores.getOrDefault(String.valueOf(goods.get("storeNo")), Map.of());
        Map<?, ?> batch = (Map<?, ?>) ((Map<?, ?>) store.getOrDefault("batchPrices", Map.of())).get(goods.get("productId"));
        if (batch == null) return null;
        List<Object> ranges = new ArrayList<>();
        for (Object r : (List<?>) batch.get("ranges")) {
            Map<String, Object> price = usd(Math.round(amount(String.valueOf(((Map<?, ?>) r).get("amount"))) * 100));
            ranges.add(Map.of("startQuantity", String.valueOf(((Map<?, ?>) r).get("startQuantity")), "price", price, "tradePrice", price));
        }
        return Map.of("enabledStagePrice", 1, "priceRanges", ranges, "unit", batch.get("unit"), "quoteType", "2", "mixWholeSale", false, "batchNumber", 0);
    }

    /** An order's express parcels: its "express" row, or the list of them. */
    private static List<?> parcels(Map<?, ?> order) {
        Object express = order.get("express");
        return express == null ? List.of() : express instanceof List ? (List<?>) express : List.of(express);
    }

    /** An order's state: one to pay ("PENDING_PAYMENT") waits for its shipment once the cashier has paid it. */
    private static Object state(ApiStandIn api, Map<?, ?> order) {
        return "PENDING_PAYMENT".equals(order.get("status")) && CommonBusinessEndpoints.paid(api, String.valueOf(order.get("orderNo")))
                ? "PENDING_SHIPMENT" : order.get("status");
    }

    /**
     * The sum of price x quantity of order lines ({skuId, quantity, sp}) at their prices (linePrice), in cents.
     */
    private static long linesTotal(Map<String, Object> products, com.google.gson.JsonArray lines, Map<String, Object> batchStores, Map<String, Object> sales) throws ApiStandIn.Refusal {
        long cents = 0;
        for (com.google.gson.JsonElement e : lines) {
            com.google.gson.JsonObject line = e.getAsJsonObject();
            Map<?, ?> sku = sku(products, line.get("skuId").getAsString());
            if (sku == null) throw new ApiStandIn.Refusal("TN1055", "The goods are no longer on sale");
            int quantity = number(line.get("quantity").getAsString(), 0);
            cents += Long.parseLong(String.valueOf(((Map<?, ?>) linePrice(products, line, batchStores, sales)).get("cent"))) * quantity;
        }
        return cents;
    }

    /**
     * The price of an order [line] ({skuId, quantity, sp}): its sku's, or in a batch order (the [batchStores] given) the batch
     * price its quantity reaches; bought in the micro-store of a seller ("sp") who sells the goods, with the seller's profit on the sku.
     */
    private static Object linePrice(Map<String, Object> products, com.google.gson.JsonObject line, Map<String, Object> batchStores, Map<String, Object> sales) {
        String skuId = line.get("skuId").getAsString();
        int quantity = number(line.get("quantity").getAsString(), 0);
        Object price = sku(products, skuId).get("price");
        Map<String, Object> batch = batchStores == null ? null : batchPriceInfo(batchStores, productOf(products, skuId));
        for (Object r : batch == null ? List.of() : (List<?>) batch.get("priceRanges")) {
            if (quantity >= number(String.valueOf(((Map<?, ?>) r).get("startQuantity")), 0)) price = ((Map<?, ?>) r).get("price");
        }
        Object sale = line.has("sp") && !line.get("sp").isJsonNull() ? sales.get(line.get("sp").getAsString() + "-" + productOf(products, skuId).get("productId")) : null;
        return sale == null ? price : usd(Long.parseLong(String.valueOf(((Map<?, ?>) price).get("cent"))) + profitOf(sale, skuId));
    }

    /** The price an order's [line] was ordered at (an order kept without it: its sku's). */
    private static Object orderedPrice(Map<String, Object> products, Map<?, ?> line) {
        return line.get("price") != null ? line.get("price") : sku(products, String.valueOf(line.get("skuId"))).get("price");
    }

    /** The names of a [sku]'s spec values (its "specValueKey": their ids, comma-separated), in the order of its [product]'s specs. */
    private static List<String> specNames(Map<?, ?> product, Map<?, ?> sku) {
        List<String> names = new ArrayList<>();
        List<String> ids = List.of(String.valueOf(sku.get("specValueKey")).split(","));
        for (Object spec : product.get("specs") instanceof List ? (List<?>) product.get("specs") : List.of()) {
            for (Object v : (List<?>) ((Map<?, ?>) spec).get("specValues")) if (ids.contains(String.valueOf(((Map<?, ?>) v).get("id")))) names.add(String.valueOf(((Map<?, ?>) v).get("name")));
        }
        return names;
    }

    /** The sku of that id among the goods' skus, or null. */
    private static Map<?, ?> sku(Map<String, Object> products, String skuId) {
        for (Object p : products.values()) {
            Object skus = ((Map<?, ?>) p).get("skus");
            if (!(skus instanceof List)) continue;
            for (Object sku : (List<?>) skus) if (skuId.equals(((Map<?, ?>) sku).get("id"))) return (Map<?, ?>) sku;
        }
        return null;
    }

    /** The supplier row of [user], or null. */
    private static Object supplierOf(Map<String, Object> suppliers, Map<String, Object> user) {
        for (Object row : new TreeMap<>(suppliers).values()) {
            if (user.get("loginName").equals(((Map<?, ?>) row).get("loginName"))) return row;
        }
        return null;
    }

    /** The key of [owner]'s favourite store whose [field] (storeNo or supplierId) is [value], or null. */
    private static String storeFavouriteOf(Map<String, Object> favourites, Object owner, String field, String value) {
        for (Map.Entry<String, Object> e : favourites.entrySet()) {
            Map<?, ?> favourite = (Map<?, ?>) e.getValue();
            if (owner.equals(favourite.get("loginName")) && value.equals(favourite.get(field))) return e.getKey();
        }
        return null;
    }

    /** The form choices of one [kind], in their "sort" order. */
    private static List<Object> choicesOf(Map<String, Object> choices, String kind) {
        List<Object> found = new ArrayList<>();
        for (Object row : choices.values()) if (kind.equals(((Map<?, ?>) row).get("kind"))) found.add(row);
        found.sort(java.util.Comparator.comparingInt(row -> ((Number) ((Map<?, ?>) row).get("sort")).intValue()));
        return found;
    }

    /** The text of the choice of that [kind] and key, or null. */
    private static Object choiceValue(Map<String, Object> choices, String kind, String key) {
        for (Object row : choicesOf(choices, kind)) if (String.valueOf(((Map<?, ?>) row).get("key")).equals(key)) return ((Map<?, ?>) row).get("value");
        return null;
    }

    /** That supplier's earnings records, by id. */
    private static List<Object> commissionsOf(Map<String, Object> commissions, Object supplierId) {
        List<Object> mine = new ArrayList<>();
        for (Object row : new TreeMap<>(commissions).values()) if (String.valueOf(supplierId).equals(((Map<?, ?>) row).get("supplierId"))) mine.add(row);
        return mine;
    }

    /** The categories whose parent is [parentId], in id order. */
    private static List<Object> children(Map<String, Object> categories, String parentId) {
        List<Object> found = new ArrayList<>();
        for (Object row : new TreeMap<>(categories).values()) if (parentId.equals(String.valueOf(((Map<?, ?>) row).get("parentId")))) found.add(row);
        return found;
    }

    /** The categories under [parentId], each with its own ("children"). */
    private static List<Object> tree(Map<String, Object> categories, String parentId) {
        List<Object> found = new ArrayList<>();
        for (Object row : children(categories, parentId)) {
            Map<String, Object> node = new LinkedHashMap<>((Map<String, Object>) row);
            // a root's brands (the classification tab's) are no goods category
            if ("brand".equals(node.get("type"))) continue;
            node.put("children", tree(categories, String.valueOf(node.get("id"))));
            found.add(node);
        }
        return found;
    }

    /** The categories under [parentId] whose ids are in [used], each with its own such children, in id order. */
    private static List<Object> usedTree(Map<String, Object> categories, String parentId, java.util.Set<String> used) {
        List<Object> found = new ArrayList<>();
        for (Object row : children(categories, parentId)) {
            Map<String, Object> node = new LinkedHashMap<>((Map<String, Object>) row);
            if (!used.contains(String.valueOf(node.get("id")))) continue;
            node.put("children", usedTree(categories, String.valueOf(node.get("id")), used));
            found.add(node);
        }
        return found;
    }

    /** A help-bargain task as the app shows it to [viewer] (an operator no, or null): its friends' cuts, counts and state. */
    private static Map<String, Object> bargain(Map<String, Object> task, Object viewer) {
        List<Object> helpers = (List<Object>) task.computeIfAbsent("helpers", k -> new ArrayList<>());
        int required = ((Number) task.get("requiredUsers")).intValue();
        boolean helped = false;
        for (Object h : helpers) if (String.valueOf(viewer).equals(((Map<?, ?>) h).get("userId"))) helped = true;
        Map<String, Object> detail = new LinkedHashMap<>(task);
        detail.remove("helpers");
        detail.remove("loginName");
        detail.put("bargainDetailList", new ArrayList<>(helpers));
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("allBargainedCount", String.valueOf(required));
        count.put("isBargainedCount", String.valueOf(helpers.size()));
        count.put("notBargainedCount", String.valueOf(required - helpers.size()));
        count.put("lowestMoney", task.get("lowestPriceMoney"));
        count.put("lowestPrice", ((Map<?, ?>) task.get("lowestPriceMoney")).get("amount"));
        detail.put("bargainDetailsCount", count);
        detail.put("requiredUsers", String.valueOf(required));
        long cut = cut(task, helpers.size()), price = Long.parseLong(String.valueOf(((Map<?, ?>) task.get("goodsPriceMoney")).get("cent")));
        detail.put("helpedPriceMoney", usd(cut));
        detail.put("userMsg", "Friends cut <span style=\"color:#FE2337\">$" + usd(cut).get("amount") + "</span>, now <span style=\"color:#FE2337\">$"
                + usd(price - cut).get("amount") + "</span>");
        detail.put("buttonMsg", "Invite " + (required - helpers.size()) + " more friends to help");
        detail.put("taskStatus", helpers.size() < required ? "1" : "2");
        detail.put("isHelpedBargain", helped ? 1 : 0);
        detail.put("expiredTimeMillis", "");
        for (String field : new String[]{"expiredTime", "goodsId", "goodsStockId", "images", "shopName", "newClientMsg", "downloadMsg"}) {
            detail.putIfAbsent(field, "");
        }
        return detail;
    }

    /** What the first [helped] friends of a bargain task have cut off its price in all, in cents (equal shares; the last takes the rest). */
    private static long cut(Map<String, Object> task, int helped) {
        long price = Long.parseLong(String.valueOf(((Map<?, ?>) task.get("goodsPriceMoney")).get("cent")));
        long lowest = Long.parseLong(String.valueOf(((Map<?, ?>) task.get("lowestPriceMoney")).get("cent")));
        int required = ((Number) task.get("requiredUsers")).intValue();
        return helped >= required ? price - lowest : (price - lowest) / required * helped;
    }

    /** The signed-in user's supplier id; one who is no supplier is refused. */
    private static Object seller(ApiStandIn api, Map<String, Object> suppliers, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Object supplier = supplierOf(suppliers, AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call));
        if (supplier == null) throw new ApiStandIn.Refusal("TN3001", "You are not a seller yet");
        return ((Map<?, ?>) supplier).get("id");
    }

    /** A supplier's settled earnings less what it has cashed out, in cents. */
    private static long withdrawable(Map<String, Object> commissions, Map<String, Object> withdrawals, Object supplierId) {
        long cents = 0;
        for (Object row : commissionsOf(commissions, supplierId)) if (settled(row)) cents += cents(row);
        for (Object w : withdrawals.values()) {
            Map<?, ?> row = (Map<?, ?>) w;
            if (supplierId.equals(row.get("supplierId"))) cents -= ((Number) row.get("amount")).longValue();
        }
        return cents;
    }

    /**
     * The supplier's earnings records of the kind the call asks for ("queryMode" 1 settled, else expected), of its
     * "commissionType" (the record's "supplierType") when it names one, in its period (see inPeriod).
     */
    private static List<Object> profits(Map<String, Object> commissions, Object supplierId, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        boolean wantSettled = "1".equals(call.required("queryMode"));
        String type = call.text("commissionType");
        List<Object> found = new ArrayList<>();
        for (Object row : commissionsOf(commissions, supplierId)) {
            if (settled(row) != wantSettled || !inPeriod((Map<?, ?>) row, call)) continue;
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(((Map<?, ?>) row).get("supplierType")))) continue;
            found.add(row);
        }
        return found;
    }

    /**
     * Whether an earnings [record]'s "date" (dd/MM/yyyy) is in the period the call asks for: every record when it asks for
     * all ("showAll" 1), else those of the last "dailyInterval" days (today one of them) and those from "dateRangeStart" to
     * "dateRangeEnd" (dd/MM/yyyy), when it gives them.
     */
    private static boolean inPeriod(Map<?, ?> record, ApiStandIn.Call call) {
        if ("1".equals(call.text("showAll"))) return true;
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy");
        java.time.LocalDate date = java.time.LocalDate.parse(String.valueOf(record.get("date")), day);
        int days = number(call.text("dailyInterval"), 0);
        if (days > 0 && (date.isBefore(java.time.LocalDate.now().minusDays(days - 1)) || date.isAfter(java.time.LocalDate.now()))) return false;
        String from = call.text("dateRangeStart"), to = call.text("dateRangeEnd");
        return (from == null || from.isEmpty() || !date.isBefore(java.time.LocalDate.parse(from, day)))
                && (to == null || to.isEmpty() || !date.isAfter(java.time.LocalDate.parse(to, day)));
    }

    /** The count ("total") and sum ("totalMoney") of earnings [records]. */
    private static Map<String, Object> sum(List<Object> records) {
        long cents = 0;
        for (Object row : records) cents += cents(row);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", records.size());
        answer.put("totalMoney", usd(cents));
        return answer;
    }

    private static long cents(Object commission) {
        return Long.parseLong(String.valueOf(((Map<?, ?>) ((Map<?, ?>) commission).get("amount")).get("cent")));
    }

    private static boolean settled(Object commission) {
        return "1".equals(String.valueOf(((Map<?, ?>) commission).get("settleStatus")));
    }

    /**
     * The seller's profit on a sku of the goods of a micro-store [sale] ({supplierId, productId, "profit" in cents, "skuProfits":
     * skuId -> cents}), in cents: the sku's own, else the goods', none set, 0.
     */
    private static long profitOf(Object sale, String skuId) {
        Object own = sale == null || ((Map<?, ?>) sale).get("skuProfits") == null ? null : ((Map<?, ?>) ((Map<?, ?>) sale).get("skuProfits")).get(skuId);
        Object profit = own != null ? own : sale == null ? null : ((Map<?, ?>) sale).get("profit");
        return profit == null ? 0 : ((Number) profit).longValue();
    }

    /** The sku of [goods] (the goods themselves, without skus) that their micro-store [sale] sells cheapest. */
    private static Map<?, ?> cheapestSku(Map<?, ?> goods, Object sale) {
        Map<?, ?> cheapest = null;
        for (Object row : goods.get("skus") instanceof List ? (List<?>) goods.get("skus") : List.of(Map.of("id", goods.get("productId"), "price", goods.get("price")))) {
            Map<?, ?> sku = (Map<?, ?>) row;
            if (cheapest == null || sellingCents(sku, sale) < sellingCents(cheapest, sale)) cheapest = sku;
        }
        return cheapest;
    }

    /** A [sku]'s selling price in the micro-store of the goods' [sale], in cents: the mall's and the seller's profit on it. */
    private static long sellingCents(Map<?, ?> sku, Object sale) {
        return Long.parseLong(String.valueOf(((Map<?, ?>) sku.get("price")).get("cent"))) + profitOf(sale, String.valueOf(sku.get("id")));
    }

    /** The goods that supplier sells, by product id. */
    private static List<Object> soldBy(Map<String, Object> sales, Map<String, Object> products, String supplierId) {
        List<Object> goods = new ArrayList<>();
        for (Object row : new TreeMap<>(sales).values()) {
            Map<?, ?> sale = (Map<?, ?>) row;
            Object product = products.get(String.valueOf(sale.get("productId")));
            if (supplierId.equals(sale.get("supplierId")) && product != null) goods.add(product);
        }
        return goods;
    }

    /** How many of each goods (productId -> quantity) the orders bought, but cancelled ones. */
    private static Map<String, Integer> sold(Map<String, Object> products, Map<String, Object> orders) {
        Map<String, Integer> sold = new java.util.HashMap<>();
        for (Object row : orders.values()) {
            Map<?, ?> order = (Map<?, ?>) row;
            if ("CANCELED".equals(order.get("status"))) continue;
            for (Object l : (List<?>) order.get("lines")) {
                Map<?, ?> goods = productOf(products, String.valueOf(((Map<?, ?>) l).get("skuId")));
                // a quantity the app sent as a number is kept as 1.0
                Double quantity = amount(String.valueOf(((Map<?, ?>) l).get("quantity")));
                if (goods != null && quantity != null) sold.merge(String.valueOf(goods.get("productId")), quantity.intValue(), Integer::sum);
            }
        }
        return sold;
    }

    /** Whether goods [p]'s price is within the request's "startPrice" and "endPrice" (either empty or none: no bound). */
    private static boolean priced(Map<?, ?> p, ApiStandIn.Call call) {
        long cents = Long.parseLong(String.valueOf(((Map<?, ?>) p.get("price")).get("cent")));
        Double low = amount(call.text("startPrice")), high = amount(call.text("endPrice"));
        return (low == null || cents >= Math.round(low * 100)) && (high == null || cents <= Math.round(high * 100));
    }

    /**
     * The goods [found] in the order [orderType] asks, as the sort bars send it: PRICE_ASC, PRICE_DESC (the micro-store
     * page's price tab: asc, desc) by price; SALES_DESC, SALES_ASC by how many the orders bought (sold); DATE_DESC,
     * RECENT_CREATE_DESC, RECENT_CREATE_ASC by the day the goods were put on sale ("createdDate", yyyy-MM-dd; none: the
     * oldest); the default sort ("" or none) and any other as found. Ties keep the order found.
     */
    private static List<Object> sorted(List<Object> found, String orderType, Map<String, Object> products, Map<String, Object> orders) {
        java.util.Comparator<Object> order;
        switch (orderType == null ? "" : orderType) {
            case "PRICE_ASC": case "asc": case "PRICE_DESC": case "desc":
                order = java.util.Comparator.comparingLong(p -> Long.parseLong(String.valueOf(((Map<?, ?>) ((Map<?, ?>) p).get("price")).get("cent"))));
                break;
            case "SALES_DESC": case "SALES_ASC":
                Map<String, Integer> sold = sold(products, orders);
                order = java.util.Comparator.comparingInt(p -> sold.getOrDefault(String.valueOf(((Map<?, ?>) p).get("productId")), 0));
                break;
            case "DATE_DESC": case "RECENT_CREATE_DESC": case "RECENT_CREATE_ASC":
                order = java.util.Comparator.comparing(p -> String.valueOf(((Map<String, Object>) p).getOrDefault("createdDate", "")));
                break;
            default:
                return found;
        }
        if (orderType.endsWith("DESC") || orderType.equals("desc")) order = order.reversed();
        List<Object> sorted = new ArrayList<>(found);
        sorted.sort(order);
        return sorted;
    }

    /** The goods that have the sku of that id. */
    private static Map<?, ?> productOf(Map<String, Object> products, String skuId) {
        for (Object p : products.values()) {
            Object skus = ((Map<?, ?>) p).get("skus");
            if (skus instanceof List) for (Object sku : (List<?>) skus) if (skuId.equals(((Map<?, ?>) sku).get("id"))) return (Map<?, ?>) p;
        }
        return null;
    }

    /** The merchant of the store selling the order's first line (its "shopStores" row's merchantNo), or "". */
    private static String merchantOf(Map<String, Object> stores, String storeNo, Map<String, Object> products, com.google.gson.JsonArray lines) {
        if (storeNo == null && lines != null && !lines.isEmpty()) {
            String skuId = lines.get(0).getAsJsonObject().get("skuId").getAsString();
            for (Object p : products.values()) {
                Object skus = ((Map<?, ?>) p).get("skus");
                if (skus instanceof List) for (Object sku : (List<?>) skus) {
                    if (skuId.equals(((Map<?, ?>) sku).get("id"))) storeNo = String.valueOf(((Map<?, ?>) p).get("storeNo"));
                }
            }
        }
        Map<?, ?> store = storeNo == null ? null : (Map<?, ?>) stores.get(storeNo);
        Object merchant = store == null ? null : store.get("merchantNo");
        return merchant == null ? "" : String.valueOf(merchant);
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

    /** The key of [owner]'s favourite of the goods [productId], or null. */
    private static String favouriteOf(Map<String, Object> favourites, Object owner, String productId) {
        for (Map.Entry<String, Object> e : favourites.entrySet()) {
            Map<?, ?> favourite = (Map<?, ?>) e.getValue();
            if (owner.equals(favourite.get("loginName")) && productId.equals(String.valueOf(favourite.get("productId")))) return e.getKey();
        }
        return null;
    }

    /** The page of [found] that the call asks for (page from 1, size), in the gateway's records form. */
    private static Map<String, Object> records(List<Object> found, ApiStandIn.Call call) {
        int page = number(call.text("page"), 1);
        int size = number(call.text("size"), 20);
        int from = Math.min(found.size(), (page - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("records", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
        answer.put("total", String.valueOf(found.size()));
        answer.put("size", String.valueOf(size));
        answer.put("current", String.valueOf(page));
        return answer;
    }

    /** The page of [found] that the call asks for (pageNum from 1, pageSize), as BaseListData. */
    private static Map<String, Object> listPage(List<Object> found, ApiStandIn.Call call) {
        int pageNum = number(call.text("pageNum"), 1);
        int pageSize = number(call.text("pageSize"), 20);
        Map<String, Object> page = page(found, call);
        page.remove("aggs");
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("total", found.size());
        page.put("pages", (found.size() + pageSize - 1) / pageSize);
        page.put("hasNextPage", pageNum * pageSize < found.size());
        return page;
    }

    private static Object changeQuantity(Map<String, Object> cart, ApiStandIn.Call call, int delta) throws ApiStandIn.Refusal {
        if (!changeQuantity(cart, call.required("itemDisplayNo"), delta)) throw new ApiStandIn.Refusal("TN2001", "The goods are no longer in the cart");
        return new LinkedHashMap<>();
    }

    /** The quantity of cart row [itemNo] changed by [delta] (the row goes at 0); false where the cart has no such row. */
    private static boolean changeQuantity(Map<String, Object> cart, String itemNo, int delta) {
        Map<String, Object> row = (Map<String, Object>) cart.get(itemNo);
        if (row == null) return false;
        int quantity = number((String) row.get("purchaseQuantity"), 0) + delta;
        if (quantity <= 0) cart.remove(itemNo);
        else row.put("purchaseQuantity", String.valueOf(quantity));
        return true;
    }

    /** A price of [cents] US cents as the app's Price {amount, cent, currency}. */
    static Map<String, Object> usd(long cents) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("amount", String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100));
        price.put("cent", String.valueOf(cents));
        price.put("currency", "USD");
        return price;
    }

    /** A decimal the app sent, or null when it sent none or no number. */
    private static Double amount(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
