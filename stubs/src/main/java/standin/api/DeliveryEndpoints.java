/*
 * Part of the backend stand-in (see ApiStandIn): the delivery part's sign-in by SMS code and the login page's checks.
 * Password log-in and the accounts are AccountEndpoints' (register it too): accounts in its "users" table (login
 * name, i.e. prefix + phone -> {loginName, password, operatorNo, nickName...}; an account without a "password" has
 * none set until the signed-in user sets a first one), sessions in its "sessions" (access token -> login name). The
 * SMS codes sent (or read out by a voice call) are kept in "smsCodes"
 * (mobile -> code), where a test reads them as the user reads the SMS; a checked code hands out a ticket, kept in
 * "apiTickets" (ticket -> mobile), that allows the step the code was sent for (a new password, which ends the
 * account's sessions; a platform account bound, ThirdPartySignInEndpoints'). The phone number segments the login page
 * checks numbers against are in "segments" (country code -> {"countryCode", "rule", "showText"}).
 * The delivery carts are in "carts" (login name -> list of store carts, each {storeNo, merchantDisplayNo: its number,
 * storeNameI18n, merchantNo, shopCartItemDTOS: [{id: the line's number, goodsId, goodsSkuId, goodsNameI18n,
 * purchaseQuantity, salePrice: {amount}}]}); a cart's total, its store's state and its lines' numbers are computed
 * when it is listed (shown()); a guest's cart, kept on the phone, is listed the same way from the lines it sends. Lines
 * are put in by the store page (and an order again: its order's "items"), set to a count, lowered and taken out (an order takes out what it ordered), and a
 * store cart goes with its last line. A store's "status" is its state: M001 open (without one), STORE_RESTING or
 * STORE_CLOSED, which the check before the store page's checkout refuses (RESTING, CLOSED) and the cart page shows.
 * Checkout and order: a store's delivery settings are in "stores" (storeNo -> {lat, lon, radiusKm, deliveryFee,
 * paymentMethods}); the user's delivery addresses are AddressEndpoints' "addresses" (login name -> list of {addressNo,
 * address, consigneeName, mobile, latitude, longitude}), each in range when within the store's radius (userAddresses(),
 * which DeliveryOrderEndpoints registers too); users the risk check
 * flags in "riskyUsers" (login name -> reason). The price check, the checkout's trial and the order compute their
 * totals from the cart lines ordered (sale price x quantity, plus the store's delivery fee at the checkout); a line
 * whose quantity exceeds its "availableStock" is out of stock: the status check marks it ("2") and the order is
 * refused with OUT_OF_STOCK. A coupon of SuperAppEndpoints' "coupons" chosen at the checkout (its trial's "couponNo", the
 * order's promotion "discountNo") takes its amount off the trial's total and the order's when the goods reach its
 * threshold; the order uses it up. The price and status checks, the trial and the order find a cart line by its product, SKU and
 * properties, as the add keeps them apart. Orders placed are the user's orders of DeliveryOrderEndpoints' "orders" (orderNo ->
 * {loginName, storeNo, amount, items: its goods (item()), couponNo, note: the note for the store, paymentMethod, transferStationId,
 * deliveryServiceType and floorInfo: the transfer station and service chosen (TransferStationEndpoints'), serviceType: "20"
 * picked up at the store, deliveryTimelinessType and eta: the time chosen} and the list's and detail's
 * fields), waiting for their pay ("99", its "expireTime" minutes) in the cashier (CommonBusinessEndpoints.payOrder: the user's, to the store's
 * merchant); one paid in cash on delivery (paymentMethod "10") waits for the store to accept it ("10") instead. The
 * delivery home lists the stores whose radius reaches the place asked for ("location" {lat, lon}), with their distance,
 * as its filter bar chose (the cuisine, offers and order: DeliveryStoreEndpoints.chosen()) (a store's "storeNameI18n" is its name; its "pickUp" and "partialRefund" flags say whether the checkout
 * offers pickup and a partial refund of goods run out); the note page's quick remarks are "quickRemarks" (code ->
 * {name}; a note sends them as "{@code@}", which the order keeps as their names); the city of a point is the province of AddressEndpoints' "zones" whose centre is nearest, with its
 * "exchangeRates" (cityCode -> list of {exchangeCurrency, exchangeRate, exchangeUnit}), where the user's own currency is
 * the one chosen from "currencies" (kept per user in "currencyChoices"); the address page's cities are the provinces of
 * AddressEndpoints' "zones" whose centre a store reaches.
 * The store page: a store's info is its "stores" record (the distance and delivery minutes computed to the place asked for; its least order
 * "requiredPrice", as its cart's; its score and
 * review count from DeliveryStoreEndpoints' reviews, its "businessDays" and "businessHours" as given, full while it has
 * as many orders to make as its "maxOrders", a favourite of the user's in DeliveryOrderEndpoints' "favStores"); its products
 * are in "products" (productId -> {storeNo, menu, name, salePrice, availableStock, skuId, packageFee, packageShare: the
 * packing charged for each pack of that many begun, on the store page's cart}), its menu is their "menu" names in order,
 * each with its product count (a product's menu is asked when the page opens at it); "add" and "+" put the product's
 * SKU into the user's store cart in "carts" (an existing line of that SKU grows by the quantity added, or takes the count
 * sent; a product's SKU and properties chosen (DeliveryStoreEndpoints' "specs" and "props") make its own line, at the
 * SKU's price with the properties'). Whether a store reaches a point is its radius from it (a point picked on the checkout's map).
 */
package standin.api;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

@SuppressWarnings("unchecked")
public final class DeliveryEndpoints {

    /** Refusal code of an SMS code that was not sent to that number. */
    public static final String WRONG_SMS_CODE = "U4010";

    /** Refusal code of a first login password for an account that has one. */
    public static final String PASSWORD_SET = "U4011";

    /** Refusal code of an order with a line out of stock. */
    public static final String OUT_OF_STOCK = "TO0409";

    /** A store's state while it rests, and the refusal of its checkout then; once closed, the same. */
    public static final String STORE_RESTING = "M002", RESTING = "T0406", STORE_CLOSED = "M003", CLOSED = "T0501";

    private DeliveryEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> accounts = api.table("users");
        Map<String, Object> codes = api.table("smsCodes");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> segments = api.table("segments");
        Map<String, Object> tickets = api.table("apiTickets");
        Map<String, Object> carts = api.table("carts");
        Random random = new Random();

        api.on("app/config/number/segment/list.do", call -> new ArrayList<>(new TreeMap<>(segments).values()));

        api.on("operator/login/check.do", call -> {
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("register", accounts.containsKey(call.required("loginName")));
            return check;
        });

        api.on("operator/login/sendLoginSmsV2.do", call -> {
            String mobile = call.required("mobile");
            String code = String.format("%04d", random.nextInt(10_000));
            codes.put(mobile, code);
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("sendChannel", "SMS");
            sent.put("success", "true");
            sent.put("expireMinutes", "5");
            return sent;
        });

        // the code read out by a voice call (the SMS log-in's, and the other steps'): kept as the SMS code is, in its place
        ApiStandIn.Endpoint voiceCall = call -> {
            codes.put(call.required("mobile"), String.format("%04d", random.nextInt(10_000)));
            return "";
        };
        api.on("operator/login/sendLoginSmsVoiceOtp.do", voiceCall);
        api.on("operator/login/sendSmsVoip.do", voiceCall);

        // the codes of the other steps (sign-up, reset of the password): checked, they hand out a ticket for the step
        api.on("operator/register/sendRegisterSms.do", call -> {
            String mobile = call.required("mobile");
            codes.put(mobile, String.format("%04d", random.nextInt(10_000)));
            return call.required("smsType");
        });

        api.on("operator/register/verifyRegisterSms.do", call -> {
            String mobile = call.required("mobile");
            if (!call.required("verifyCode").equals(codes.get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            codes.remove(mobile);
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, mobile);
            Object account = accounts.get(mobile);
            Map<String, Object> checked = new LinkedHashMap<>();
            checked.put("apiTicket", ticket);
            checked.put("hasLoginPwd", account != null && ((Map<?, ?>) account).get("password") != null ? "11" : "10");
            return checked;
        });

        // a new password for the account whose code was checked (its ticket): the account's sessions end
        api.on("operator/password/resetPwd.do", call -> {
            newPassword(accounts, sessions, tickets, call);
            return "";
        });
        // a login password: with the ticket of a checked code, a new one as above (a reset); else the signed-in
        // user's first one (an account that has one changes it with the old one, AccountEndpoints' update.do)
        api.on("operator/password/setLoginPwd.do", call -> {
            if (call.text("apiTicket") != null) {
                newPassword(accounts, sessions, tickets, call);
                return new LinkedHashMap<>();
            }
            Map<String, Object> user = AccountEndpoints.signedIn(accounts, sessions, call);
            if (user.get("password") != null) throw new ApiStandIn.Refusal(PASSWORD_SET, "the login password is already set");
            user.put("password", call.required("password"));
            return new LinkedHashMap<>();
        });

        api.on("shop/cart/delivery/query", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            List<Map<String, Object>> stores = (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>());
            for (Map<String, Object> store : stores) shown(api, store);
            Map<String, Object> cart = new LinkedHashMap<>();
            cart.put("merchantCartDTOS", stores);
            return cart;
        });

        // the guest's cart, kept on the phone: the stores and lines it sends ("merchantCartBOS": storeNo, shopCartItemBOS:
        // goodsId, purchaseQuantity) as the signed-in user's cart shows them, each product its store still has
        api.on("shop/cart/delivery/queryWithoutLogin", call -> {
            List<Map<String, Object>> stores = new ArrayList<>();
            for (com.google.gson.JsonElement s : call.body.getAsJsonArray("merchantCartBOS")) {
                com.google.gson.JsonObject sent = s.getAsJsonObject();
                Map<String, Object> store = storeCart(api, sent.get("storeNo").getAsString());
                List<Map<String, Object>> lines = new ArrayList<>();
                for (com.google.gson.JsonElement i : sent.getAsJsonArray("shopCartItemBOS")) {
                    String goodsId = i.getAsJsonObject().get("goodsId").getAsString();
                    Map<String, Object> product = (Map<String, Object>) api.table("products").get(goodsId);
                    if (store == null || product == null || !store.get("storeNo").equals(product.get("storeNo"))) continue;
                    Map<String, Object> line = line(goodsId, product);
                    line.put("purchaseQuantity", i.getAsJsonObject().get("purchaseQuantity").getAsString());
                    lines.add(line);
                }
                if (lines.isEmpty()) continue;
                store.put("shopCartItemDTOS", lines);
                stores.add(shown(api, store));
            }
            return Collections.singletonMap("merchantCartDTOS", stores);
        });

        // removing lines of the signed-in user's cart: a line (the cart page's delete, the store page's pop-up's: the line
        // of the store "storeNo" with that "goodsSkuId" and "propertyValues", the ids of its "properties"), the lines
        // chosen ("deleteItems": each line's itemDisplayNo, lowered by its "deleteDelta", all of it at "0"), a store's
        // cart ("storeNo", and "merchantDisplayNo" where sent: the cart page's closed store, the pop-up's clear, order
        // again); a store cart left without lines goes
        ApiStandIn.Endpoint deleteLine = call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            String sku = call.required("goodsSkuId");
            java.util.TreeSet<String> sent = new java.util.TreeSet<>();
            if (call.body.has("propertyValues")) for (com.google.gson.JsonElement v : call.body.getAsJsonArray("propertyValues")) sent.add(v.getAsString());
            keep(carts, name, (store, line) -> !storeNo.equals(store.get("storeNo")) || !sku.equals(String.valueOf(line.get("goodsSkuId")))
                    || !properties(line).equals(sent));
            return null;
        };
        api.on("shop/cart/delivery/deleteItem", deleteLine);
        api.on("shop/cart/delivery/deleteItemShow", deleteLine);
        api.on("shop/cart/delivery/batch/deleteAmount", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            Map<String, Integer> chosen = new LinkedHashMap<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("deleteItems")) {
                com.google.gson.JsonObject item = e.getAsJsonObject();
                chosen.put(item.get("itemDisplayNo").getAsString(), Integer.parseInt(item.get("deleteDelta").getAsString()));
            }
            keep(carts, name, (store, line) -> {
                Integer delta = chosen.get(String.valueOf(line.get("itemDisplayNo")));
                int left = delta == null ? 1 : Integer.parseInt(line.get("purchaseQuantity").toString()) - delta;
                if (delta != null && delta > 0 && left > 0) line.put("purchaseQuantity", String.valueOf(left));
                return delta == null || delta > 0 && left > 0;
            });
            return null;
        });
        ApiStandIn.Endpoint deleteStore = call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            String cartNo = call.text("merchantDisplayNo");
            keep(carts, name, (store, line) -> !storeNo.equals(store.get("storeNo"))
                    || cartNo != null && !cartNo.isEmpty() && !cartNo.equals(store.get("merchantDisplayNo")));
            return null;
        };
        api.on("shop/cart/delivery/deleteCart", deleteStore);
        api.on("shop/cart/delivery/deleteCartShow", deleteStore);

        registerCheckout(api, accounts, sessions, carts);

        // SMS login signs a new number up: its account has no password until one is set
        return api.on("operator/login/smsLogin.do", call -> {
            String mobile = call.required("mobile");
            if (!call.required("smsCode").equals(codes.get(mobile))) {
                throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
            }
            codes.remove(mobile);
            return session(sessions, mobile, (Map<?, ?>) accounts.computeIfAbsent(mobile, DeliveryEndpoints::newAccount));
        });
    }

    /** A new account of the number [mobile], without a password. */
    static Map<String, Object> newAccount(String mobile) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("loginName", mobile);
        user.put("operatorNo", "OP" + Math.abs(mobile.hashCode()));
        user.put("mobile", mobile);
        return user;
    }

    private static void registerCheckout(ApiStandIn api, Map<String, Object> accounts, Map<String, Object> sessions,
                                         Map<String, Object> carts) {
        Map<String, Object> stores = api.table("stores");
        Map<String, Object> risky = api.table("riskyUsers");
        Map<String, Object> orders = api.table("orders");
        // the checkout's coupon choice: SuperAppEndpoints' coupons
        SuperAppEndpoints.coupons(api);
        // the checkout's transfer station and the place's delivery conditions: TransferStationEndpoints'
        TransferStationEndpoints.register(api);

        // the stores in reach of the place, as the home's filter bar chose (DeliveryStoreEndpoints.chosen())
        api.on("takeaway-merchant/app/super-app/v2/nearby", call -> {
            List<Map<String, Object>> near = DeliveryStoreEndpoints.chosen(api, DeliveryStoreEndpoints.inReach(api, call), call);
            int size = Integer.parseInt(call.required("pageSize"));
            int page = Integer.parseInt(call.required("pageNum"));
            List<Map<String, Object>> list = near.subList(Math.min(near.size(), (page - 1) * size), Math.min(near.size(), page * size));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("pageNum", page);
            result.put("pageSize", size);
            result.put("total", near.size());
            result.put("hasNextPage", page * size < near.size());
            result.put("list", list);
            return result;
        });

        api.on("takeaway-merchant/app/super-app/v2/get", call -> {
            String storeNo = call.required("storeNo");
            Map<String, Object> store = (Map<String, Object>) stores.get(storeNo);
            if (store == null) throw new ApiStandIn.Refusal("T_M111", "no such store");
            com.google.gson.JsonObject location = call.body.getAsJsonObject("location");
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("latitude", location.get("lat").getAsString());
            place.put("longitude", location.get("lon").getAsString());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("storeNo", storeNo);
            info.put("storeNameI18n", store.get("storeNameI18n"));
            info.put("address", store.get("address"));
            info.put("distance", Math.round(km(store, place) * 1000));
            // its delivery minutes to the place, as the store lists give them (DeliveryStoreEndpoints.minutes())
            info.put("deliveryTime", DeliveryStoreEndpoints.minutes(store, place));
            // its least order ("requiredPrice", none: 0), as its cart has it
            info.put("minOrderAmount", money(new BigDecimal(String.valueOf(store.getOrDefault("requiredPrice", "0")))));
            // its place, and the host of its share page (the app's share QR adds the store and place to it)
            info.put("latitude", store.get("lat"));
            info.put("longitude", store.get("lon"));
            info.put("shareLink", call.url.newBuilder().encodedPath("/delivery/store").query(null).build().toString());
            info.put("storeStatus", Collections.singletonMap("code", status(store)));
            // full (30) while it has as many orders to make as it takes (DeliveryStoreEndpoints.full()), else normal (10)
            info.put("fullOrderState", DeliveryStoreEndpoints.full(api, storeNo) ? 30 : 10);
            Map<String, Object> user = CouponActivityEndpoints.user(api, call);
            info.put("favourite", user != null && DeliveryOrderEndpoints.favourite(api, user.get("loginName"), storeNo));
            info.put("merchantCouponBlacked", true);
            // the store's info page: its score and review count from its reviews, its days and hours from its record
            DeliveryStoreEndpoints.putReviews(api, info, storeNo);
            info.put("businessDays", store.getOrDefault("businessDays", new ArrayList<>()));
            info.put("businessHours", store.getOrDefault("businessHours", new ArrayList<>()));
            // its coupons to take and its coupon packs: CouponActivityEndpoints'
            info.put("storeCouponActivity", CouponActivityEndpoints.storeActivity(api, storeNo, call));
            info.put("couponPackageTagV2", CouponActivityEndpoints.packageTag(api, storeNo, call));
            return info;
        });

        Map<String, Object> products = api.table("products");
        api.on("takeaway-product/app/user/menu", call -> {
            String storeNo = call.required("storeNo");
            Map<String, Map<String, Object>> menus = new LinkedHashMap<>();
            for (Object p : new TreeMap<>(products).values()) {
                Map<String, Object> product = (Map<String, Object>) p;
                if (!storeNo.equals(product.get("storeNo"))) continue;
                Map<String, Object> menu = menus.computeIfAbsent((String) product.get("menu"), name -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", name);
                    m.put("name", name);
                    m.put("count", "0");
                    m.put("moreCount", 0);
                    return m;
                });
                menu.put("count", String.valueOf(Integer.parseInt((String) menu.get("count")) + 1));
            }
            return Collections.singletonMap("menus", new ArrayList<>(menus.values()));
        });

        // the menu of a product the store page opens at: its "menu", one of the menu ids above
        api.on("takeaway-product/app/user/get-menu-id", call -> {
            Map<?, ?> product = (Map<?, ?>) products.get(call.required("id"));
            if (product == null) throw new ApiStandIn.Refusal("TP0404", "no such product");
            return Collections.singletonMap("menuId", product.get("menu"));
        });

        api.on("takeaway-product/app/user/product/list-v2", call -> {
            String storeNo = call.required("storeNo");
            List<String> menuIds = new com.google.gson.Gson().fromJson(call.body.get("menuIds"), List.class);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(products).entrySet()) {
                Map<String, Object> product = (Map<String, Object>) e.getValue();
                if (!storeNo.equals(product.get("storeNo")) || !menuIds.contains(product.get("menu"))) continue;
                list.add(product(e.getKey(), product));
            }
            return Collections.singletonMap("products", list);
        });

        // the store page's product search: the store's products whose name holds the word, a page at a time
        api.on("takeaway-product/app/user/product/v2/search.do", call -> {
            String storeNo = call.required("storeNo");
            String word = call.required("keyword").toLowerCase();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(products).entrySet()) {
                Map<String, Object> product = (Map<String, Object>) e.getValue();
                if (storeNo.equals(product.get("storeNo")) && String.valueOf(product.get("name")).toLowerCase().contains(word)) {
                    // this list gives its prices as amounts
                    Map<String, Object> item = product(e.getKey(), product);
                    Map<String, Object> price = money(new BigDecimal(String.valueOf(product.get("salePrice"))));
                    item.put("salePrice", price);
                    Map<String, Object> spec = new LinkedHashMap<>(((List<Map<String, Object>>) item.get("specs")).get(0));
                    spec.put("salePrice", price);
                    item.put("specs", Collections.singletonList(spec));
                    found.add(item);
                }
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int page = Integer.parseInt(call.required("pageNum"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("pageNum", page);
            result.put("pageSize", size);
            result.put("total", found.size());
            result.put("hasNextPage", page * size < found.size());
            result.put("list", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
            return result;
        });

        // the store page's delivery fee to the place sent: the store's fee, the distance and whether the store reaches it
        api.on("takeaway-merchant/app/super-app/calculate-deliver-fee", call -> {
            Map<String, Object> store = (Map<String, Object>) stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("T_M111", "no such store");
            double km = km(store, place(call.body.getAsJsonObject("location")));
            Map<String, Object> delivery = new LinkedHashMap<>();
            delivery.put("deliverFee", money(new BigDecimal(String.valueOf(store.getOrDefault("deliveryFee", "0")))));
            delivery.put("distance", String.valueOf(Math.round(km * 1000)));
            delivery.put("inRange", store.get("radiusKm") != null && km <= Double.parseDouble(store.get("radiusKm").toString()));
            return delivery;
        });

        // whether the store delivers to a point picked on the map (the checkout's new address)
        api.on("takeaway-merchant/app/super-app/check-store", call -> {
            Map<String, Object> store = (Map<String, Object>) stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("T_M111", "no such store");
            return Collections.singletonMap("canDelivery", DeliveryStoreEndpoints.reaches(store, place(call.body.getAsJsonObject("location"))));
        });

        // the delivery home's city check: whether a store delivers to the place sent
        api.on("takeaway-merchant/app/super-app/check-city-service", call -> {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("latitude", call.required("lat"));
            place.put("longitude", call.required("lon"));
            for (Object s : stores.values()) {
                Map<String, Object> store = (Map<String, Object>) s;
                if (store.get("radiusKm") != null && store.get("lat") != null && km(store, place) <= Double.parseDouble(store.get("radiusKm").toString())) return true;
            }
            return false;
        });

        // the address page's cities: the provinces of AddressEndpoints' "zones" (level "11") whose centre a store delivers to
        api.on("takeaway-merchant/app/super-app/query-all-city", call -> {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("zones")).entrySet()) {
                Map<String, Object> zone = (Map<String, Object>) e.getValue();
                if (!"11".equals(zone.get("zlevel"))) continue;
                for (Object s : stores.values()) {
                    Map<String, Object> store = (Map<String, Object>) s;
                    if (store.get("radiusKm") == null || store.get("lat") == null || km(store, zone) > Double.parseDouble(store.get("radiusKm").toString())) continue;
                    Map<String, Object> city = new LinkedHashMap<>();
                    city.put("cityCode", e.getKey());
                    city.put("name", zone.get("name"));
                    city.put("centerPointLat", zone.get("latitude"));
                    city.put("centerPointLon", zone.get("longitude"));
                    cities.add(city);
                    break;
                }
            }
            return cities;
        });

        // whether a store offers pickup ("pickUp") and, for goods run out, a partial refund ("partialRefund")
        api.on("takeaway-merchant/app/super-app/get-store-pickUp-status", call -> {
            Map<?, ?> store = (Map<?, ?>) stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("TM0404", "no such store");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", Boolean.TRUE.equals(store.get("pickUp")));
            status.put("partialRefundFlag", Boolean.TRUE.equals(store.get("partialRefund")));
            return status;
        });

        // the city of a point: the province of AddressEndpoints' "zones" (level "11") whose centre is nearest
        api.on("takeaway-merchant/app/super-app/query-city-by-geo", call -> {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("lat", call.required("lat"));
            point.put("lon", call.required("lon"));
            String nearest = null;
            double best = Double.MAX_VALUE;
            for (Map.Entry<String, Object> e : api.table("zones").entrySet()) {
                Map<String, Object> zone = (Map<String, Object>) e.getValue();
                if (!"11".equals(zone.get("zlevel"))) continue;
                double d = km(point, zone);
                if (d < best) {
                    best = d;
                    nearest = e.getKey();
                }
            }
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("cityCode", nearest);
            return city;
        });

        // a city's exchange rates ("exchangeRates": cityCode -> list of {exchangeCurrency, exchangeRate: of one USD,
        // exchangeUnit}): the first is the main one, all are shown on the order page, the user's own currency
        // ("customExchangeCurrency") when the city has it
        api.on("takeaway-order/app/user/exchange-rate/v2-query", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<Map<String, Object>> rates = new ArrayList<>();
            for (Object r : (List<?>) api.table("exchangeRates").getOrDefault(call.required("cityCode"), new ArrayList<>())) {
                Map<String, Object> rate = new LinkedHashMap<>((Map<String, Object>) r);
                rate.put("cityCode", call.required("cityCode"));
                rates.add(rate);
                if (rate.get("exchangeCurrency").equals(call.text("customExchangeCurrency"))) out.put("customExchangeRate", rate);
            }
            if (!rates.isEmpty()) out.put("mainExchangeRate", rates.get(0));
            out.put("orderPageExchangeRate", rates);
            return out;
        });

        // the currencies a user may see prices in ("currencies": currencySimple -> {currencyName, currencySymbol,
        // countryName, flagImage}; their rates are the cities' "exchangeRates"), the signed-in user's choice, kept in
        // "currencyChoices" (operator no -> currencySimple), flagged "choose"
        Map<String, Object> currencies = api.table("currencies");
        Map<String, Object> choices = api.table("currencyChoices");
        api.on("app/config/exchange/rate/list.do", call -> {
            Map<String, Object> user = CouponActivityEndpoints.user(api, call);
            Object chosen = user == null ? null : choices.get(String.valueOf(user.get("operatorNo")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(currencies).entrySet()) {
                Map<String, Object> currency = new LinkedHashMap<>((Map<String, Object>) e.getValue());
                currency.put("currencySimple", e.getKey());
                currency.put("choose", e.getKey().equals(chosen));
                list.add(currency);
            }
            return list;
        });
        api.on("app/config/exchange/rate/choose-rate/action.do", call -> {
            Object operatorNo = AccountEndpoints.signedIn(accounts, sessions, call).get("operatorNo");
            String currency = call.required("currencySimple");
            if (!currencies.containsKey(currency)) throw new ApiStandIn.Refusal("G0001", "no such currency");
            choices.put(String.valueOf(operatorNo), currency);
            return null;
        });

        // the store page's "add" (its first add: the quantity added, "addDelta") and a line's new count (updateItem: the
        // store page's +/-, its cart pop-up's and the cart page's send the count as "itemCount"): the SKU's line in the
        // user's cart for that store
        ApiStandIn.Endpoint add = call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            String goodsId = call.required("goodsId");
            Map<String, Object> product = (Map<String, Object>) products.get(goodsId);
            String sku = call.required("goodsSkuId");
            List<String> ids = new ArrayList<>();
            if (call.body.has("propertyIds")) for (com.google.gson.JsonElement v : call.body.getAsJsonArray("propertyIds")) ids.add(v.getAsString());
            Map<String, Object> option = product == null ? null : DeliveryStoreEndpoints.option(product, sku, ids);
            if (product == null || !storeNo.equals(product.get("storeNo")) || option == null) {
                throw new ApiStandIn.Refusal("G0001", "no such product");
            }
            String count = call.text("itemCount");
            Map<String, Object> storeCart = count == null || count.isEmpty()
                    ? put(api, name, goodsId, option, null, Integer.parseInt(call.required("addDelta")))
                    : put(api, name, goodsId, option, Integer.parseInt(count), 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("merchantCart", shown(api, storeCart));
            return result;
        };
        api.on("shop/cart/delivery/addShow", add);
        api.on("shop/cart/delivery/updateItem", add);
        // the store page's cart after its pop-up lowered a line: the pop-up sends the line's new count first (updateItem),
        // then the amount it took off ("deleteDelta", gone already): the store's cart as it stands
        api.on("shop/cart/delivery/deleteAmountShow", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map<String, Object> store : (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>())) {
                if (storeNo.equals(store.get("storeNo"))) result.put("merchantCart", shown(api, store));
            }
            return result;
        });

        // order again: the goods of one of the user's orders (its "items": commodityId, quantity) back in the cart, each
        // product its store still has
        api.on("shop/cart/delivery/reBuy", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(accounts, sessions, call);
            Map<String, Object> order = DeliveryOrderEndpoints.mine(orders, user, call.required("aggregateOrderNo"));
            Object name = user.get("loginName");
            Map<String, Object> result = new LinkedHashMap<>();
            for (Object l : (List<?>) order.getOrDefault("items", new ArrayList<>())) {
                String goodsId = String.valueOf(((Map<?, ?>) l).get("commodityId"));
                Map<?, ?> product = (Map<?, ?>) products.get(goodsId);
                if (product == null || !order.get("storeNo").equals(product.get("storeNo"))) continue;
                result.put("merchantCart", shown(api, put(api, name, goodsId, null, Integer.parseInt(String.valueOf(((Map<?, ?>) l).get("quantity"))))));
            }
            return result;
        });

        // the note page's quick remarks ("quickRemarks": code -> {name}), in code order
        api.on("takeaway-order/app/user/fast/remark", call -> {
            List<Map<String, Object>> remarks = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(api.table("quickRemarks")).entrySet()) {
                Object name = ((Map<?, ?>) e.getValue()).get("name");
                Map<String, Object> names = new LinkedHashMap<>();
                for (String lang : new String[]{"en-US", "km-KH", "zh-CN"}) names.put(lang, name);
                Map<String, Object> remark = new LinkedHashMap<>();
                remark.put("code", e.getKey());
                remark.put("name", names);
                remarks.add(remark);
            }
            return remarks;
        });

        // the cart's price check: the lines sent (productId, count) at the cart's sale prices (a guest's, kept on the phone,
        // at their products'), each with its packing (the product's "packageFee" a pack of "packageShare" items)
        api.on("takeaway-order/app/user/trial", call -> {
            Map<String, Object> user = CouponActivityEndpoints.user(api, call);
            Object name = user == null ? null : user.get("loginName");
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal packs = BigDecimal.ZERO;
            Map<String, Object> store = null;
            List<Map<String, Object>> lines = new ArrayList<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("items")) {
                com.google.gson.JsonObject item = e.getAsJsonObject();
                String id = item.get("productId").getAsString();
                Map<String, Object> line = user != null ? line(carts, name, null, item, "productId", "specId", "selections")
                        : products.containsKey(id) ? line(id, (Map<String, Object>) products.get(id)) : null;
                if (line == null) continue;
                String count = item.get("count").getAsString();
                total = total.add(price(line).multiply(new BigDecimal(count)));
                packs = packs.add(packing(products, id, count));
                if (user != null) store = storeCart(carts, name, line);
                Map<String, Object> product = (Map<String, Object>) products.getOrDefault(id, new LinkedHashMap<>());
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("productId", id);
                t.put("specId", line.get("goodsSkuId"));
                t.put("nameI18n", line.get("goodsNameI18n"));
                t.put("count", count);
                t.put("salePrice", money(price(line)));
                t.put("packageFee", money(new BigDecimal(String.valueOf(product.getOrDefault("packageFee", "0")))));
                t.put("packageShare", String.valueOf(product.getOrDefault("packageShare", "1")));
                lines.add(t);
            }
            Map<String, Object> trial = yumNowTrial(total, store);
            trial.put("products", lines);
            trial.put("packageFee", money(packs));
            return trial;
        });

        // the store cart's packing charge: the packing of the products sent (productId, quantity)
        api.on("takeaway-product/app/product/accounting/check.do", call -> {
            BigDecimal packs = BigDecimal.ZERO;
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("productAndSpecCheckDetailsReqDTOS")) {
                com.google.gson.JsonObject item = e.getAsJsonObject();
                packs = packs.add(packing(products, item.get("productId").getAsString(), item.get("quantity").getAsString()));
            }
            return Collections.singletonMap("packingChargesTotalPrice", money(packs));
        });

        // the check before the store page's checkout: the store takes orders (RESTING while it rests, CLOSED once closed)
        api.on("takeaway-order/app/user/order-check", call -> {
            AccountEndpoints.signedIn(accounts, sessions, call);
            Object store = stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("T_M111", "no such store");
            String state = status(store);
            if (STORE_RESTING.equals(state)) throw new ApiStandIn.Refusal(RESTING, "The store is resting, please order later");
            if (STORE_CLOSED.equals(state)) throw new ApiStandIn.Refusal(CLOSED, "The store is closed");
            return null;
        });

        api.on("takeaway-product/app/user/v2/check-product-status", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            String storeNo = call.required("storeNo");
            List<Map<String, Object>> results = new ArrayList<>();
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("products")) {
                com.google.gson.JsonObject product = e.getAsJsonObject();
                Map<String, Object> line = line(carts, name, storeNo, product, "productId", "specId", "selections");
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("productId", product.get("productId").getAsString());
                result.put("specId", product.has("specId") && !product.get("specId").isJsonNull() ? product.get("specId").getAsString() : null);
                result.put("selections", product.has("selections") ? new com.google.gson.Gson().fromJson(product.get("selections"), List.class) : null);
                result.put("productStatusResult", line != null && inStock(line) ? "1" : "2");
                results.add(result);
            }
            return Collections.singletonMap("resultList", results);
        });

        userAddresses(api);

        api.on("takeaway-order/app/user/risk/get.do", call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            Map<String, Object> risk = new LinkedHashMap<>();
            risk.put("userHasRisk", risky.containsKey(name));
            risk.put("message", risky.get(name));
            return risk;
        });

        // the checkout's trial: the store's cart lines sent (goodsId), their total with their packing and the store's delivery fee
        api.on("app/mobile-app-composition/app/yumnow-order-submit/v1/query", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(accounts, sessions, call);
            Object name = user.get("loginName");
            String storeNo = call.required("storeNo");
            Map<String, Object> store = (Map<String, Object>) stores.getOrDefault(storeNo, new LinkedHashMap<>());
            List<Map<String, Object>> lines = new ArrayList<>();
            BigDecimal goods = BigDecimal.ZERO;
            BigDecimal packs = BigDecimal.ZERO;
            for (com.google.gson.JsonElement e : call.body.getAsJsonArray("goods")) {
                Map<String, Object> line = line(carts, name, storeNo, e.getAsJsonObject(), "goodsId", "goodsSkuId", "properties");
                if (line == null) continue;
                lines.add(line);
                goods = goods.add(price(line).multiply(new BigDecimal(line.get("purchaseQuantity").toString())));
                packs = packs.add(packing(products, String.valueOf(line.get("goodsId")), line.get("purchaseQuantity").toString()));
            }
            BigDecimal fee = new BigDecimal(String.valueOf(store.getOrDefault("deliveryFee", "0")));
            BigDecimal total = goods.add(packs).add(fee);
            // the coupon chosen ("couponNo" with "useCoupon"), when usable on these goods, comes off the total
            Map<?, ?> coupon = "true".equals(call.text("useCoupon")) ? voucher(api, user, goods, call.text("couponNo"), storeNo) : null;
            String trialId = UUID.randomUUID().toString();
            Map<String, Object> compose = new LinkedHashMap<>();
            compose.put("storeShoppingCart", lines);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("availableTime", slots(store));
            info.put("paymentMethods", store.getOrDefault("paymentMethods", Collections.singletonList("ONLINE_PAYMENT")));
            info.put("lat", store.get("lat"));
            info.put("lon", store.get("lon"));
            compose.put("storeInfo", info);
            Map<String, Object> delivery = new LinkedHashMap<>();
            delivery.put("deliverFee", money(fee));
            delivery.put("estimatedArrivalTime", String.valueOf(System.currentTimeMillis() + 1_800_000L));
            compose.put("deliveryInfo", delivery);
            Map<String, Object> yumNow = yumNowTrial(goods, lines.isEmpty() ? null : storeCart(carts, name, lines.get(0)));
            yumNow.put("packageFee", money(packs));
            compose.put("YumNowTrial", yumNow);
            compose.put("availablePromotionActivities", new ArrayList<>());
            List<Object> usable = new ArrayList<>();
            for (Object c : SuperAppEndpoints.orderCoupons(api, user, goods, false, storeNo)) if ("10".equals(((Map<?, ?>) c).get("use"))) usable.add(c);
            compose.put("availableCoupons", usable);
            compose.put("availableFreightCoupon", new ArrayList<>());
            Map<String, Object> trial = new LinkedHashMap<>();
            trial.put("currency", "USD");
            trial.put("payableMoney", money(total));
            trial.put("totalTrialPrice", money(total.subtract(discount(coupon))));
            trial.put("trialId", trialId);
            compose.put("trial", trial);
            return compose;
        });

        // the order: its lines (commodityId, count) at the cart's prices with their packing; a line out of stock refuses it
        api.on("shop/order/save", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(accounts, sessions, call);
            Object name = user.get("loginName");
            com.google.gson.JsonObject business = call.body.getAsJsonObject("businessParams");
            String storeNo = business.get("storeNo").getAsString();
            BigDecimal goods = BigDecimal.ZERO;
            BigDecimal packs = BigDecimal.ZERO;
            List<Map<String, Object>> ordered = new ArrayList<>();
            Map<Map<String, Object>, Integer> taken = new java.util.IdentityHashMap<>();
            Map<String, Object> cart = null;
            for (com.google.gson.JsonElement e : business.getAsJsonArray("commodityInfoList")) {
                com.google.gson.JsonObject item = e.getAsJsonObject();
                Map<String, Object> line = line(carts, name, storeNo, item, "commodityId", "commoditySpecificationId", "propertyList");
                if (line == null) throw new ApiStandIn.Refusal("G0001", "no such product in the cart");
                if (!inStock(line) || Integer.parseInt(item.get("count").getAsString()) > Integer.parseInt(line.get("availableStock").toString())) {
                    throw new ApiStandIn.Refusal(OUT_OF_STOCK, line.get("goodsNameI18n") + " is out of stock");
                }
                goods = goods.add(price(line).multiply(new BigDecimal(item.get("count").getAsString())));
                packs = packs.add(packing(products, String.valueOf(line.get("goodsId")), item.get("count").getAsString()));
                cart = storeCart(carts, name, line);
                taken.put(line, Integer.parseInt(item.get("count").getAsString()));
                ordered.add(item(line, (Map<String, Object>) products.get(String.valueOf(line.get("goodsId"))), item.get("count").getAsString()));
            }
            Map<String, Object> store = (Map<String, Object>) stores.getOrDefault(storeNo, new LinkedHashMap<>());
            // the coupon the order names among its promotions ("discountNo"), when usable on its goods, comes off
            Map<?, ?> coupon = null;
            if (call.body.has("marketingReqDTO") && call.body.getAsJsonObject("marketingReqDTO").has("verificationPromotions")) {
                for (com.google.gson.JsonElement e : call.body.getAsJsonObject("marketingReqDTO").getAsJsonArray("verificationPromotions")) {
                    com.google.gson.JsonElement no = e.getAsJsonObject().get("discountNo");
                    if (coupon == null && no != null && !no.isJsonNull()) coupon = voucher(api, user, goods, no.getAsString(), storeNo);
                }
            }
            BigDecimal total = goods.add(packs).add(new BigDecimal(String.valueOf(store.getOrDefault("deliveryFee", "0")))).subtract(discount(coupon));
            String orderNo = "DO" + (orders.size() + 1);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("loginName", name);
            order.put("storeNo", storeNo);
            order.put("addressNo", business.has("addressNo") ? business.get("addressNo").getAsString() : null);
            order.put("amount", total.toPlainString());
            order.put("deliverFee", money(new BigDecimal(String.valueOf(store.getOrDefault("deliveryFee", "0")))));
            order.put("items", ordered);
            order.put("couponNo", coupon == null ? null : coupon.get("couponNo"));
            // the note's quick remarks come as their codes ("{@code@}"): the store reads their names
            String note = business.has("remark") && !business.get("remark").isJsonNull() ? business.get("remark").getAsString() : null;
            for (Map.Entry<String, Object> r : api.table("quickRemarks").entrySet()) {
                if (note != null) note = note.replace("{@" + r.getKey() + "@}", String.valueOf(((Map<?, ?>) r.getValue()).get("name")));
            }
            order.put("note", note);
            // the transfer station and delivery service chosen (TransferStationEndpoints'), with the floor sent for the door,
            // and how it is served ("serviceType": "20" picked up at the store)
            // and the delivery time chosen: as soon as it can ("deliveryTimelinessType" "10") or at its "eta" ("20", ms)
            for (String k : new String[]{"transferStationId", "deliveryServiceType", "floorInfo", "serviceType", "deliveryTimelinessType", "eta"}) {
                if (business.has(k) && !business.get(k).isJsonNull() && !business.get(k).getAsString().isEmpty()) order.put(k, business.get(k).getAsString());
            }
            String storeName = String.valueOf(cart.get("storeNameI18n"));
            order.put("orderNo", orderNo);
            order.put("storeName", Map.of("en-US", storeName, "km-KH", storeName, "zh-CN", storeName));
            order.put("orderTime", String.valueOf(System.currentTimeMillis()));
            order.put("actualPayAmount", money(total));
            order.put("businessLine", "YumNow");
            order.put("merchantNo", cart.get("merchantNo"));
            order.put("outPayOrderNo", "");
            // cash on delivery ("10") is paid to the rider: the order waits for the store to accept it ("10"); any
            // other waits for its pay ("99") in the cashier
            String payment = business.has("paymentMethod") && !business.get("paymentMethod").isJsonNull() ? business.get("paymentMethod").getAsString() : "11";
            order.put("paymentMethod", payment);
            boolean cash = "10".equals(payment);
            order.put("bizState", cash ? "10" : "99");
            order.put("payState", "11");
            order.put("operationList", cash ? List.of() : List.of("PAY_NOW"));
            // the minutes its pay may take from its orderTime (the Orders tab and its detail count them down)
            if (!cash) order.put("expireTime", String.valueOf(DeliveryOrderEndpoints.PAY_MINUTES));
            orders.put(orderNo, order);
            if (!cash) CommonBusinessEndpoints.payOrder(api, orderNo, user.get("operatorNo"), cart.get("merchantNo"), storeName, total.toPlainString(), "USD");
            // the cart lines ordered are lowered by the count ordered (a line at 0 goes, and a store cart left without lines)
            keep(carts, name, (s, line) -> {
                int left = Integer.parseInt(line.get("purchaseQuantity").toString()) - taken.getOrDefault(line, 0);
                if (left > 0) line.put("purchaseQuantity", String.valueOf(left));
                return left > 0;
            });
            if (coupon != null) {
                // the coupon is used up
                Map<String, Object> used = new LinkedHashMap<>((Map<String, Object>) api.table("coupons").get(coupon.get("couponNo")));
                used.put("couponState", "12");
                api.table("coupons").put((String) coupon.get("couponNo"), used);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            // no pay order yet: the cashier makes it (shop/pay/createPayOrder) for the order
            result.put("orderNo", orderNo);
            return result;
        });
    }

    /** The user's voucher [couponNo] in the checkout's form (SuperAppEndpoints.orderCoupons) when usable on goods worth [goods] at [storeNo], else null. */
    private static Map<?, ?> voucher(ApiStandIn api, Map<String, Object> user, BigDecimal goods, String couponNo, String storeNo) {
        for (Object c : SuperAppEndpoints.orderCoupons(api, user, goods, false, storeNo)) {
            Map<?, ?> coupon = (Map<?, ?>) c;
            if ("10".equals(coupon.get("use")) && String.valueOf(coupon.get("couponCode")).equals(couponNo)) return coupon;
        }
        return null;
    }

    /** What a coupon takes off (its discount amount), none without one. */
    private static BigDecimal discount(Map<?, ?> coupon) {
        return coupon == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(((Map<?, ?>) coupon.get("discountAmount")).get("amount")));
    }

    /**
     * The signed-in user's cart line (in that store, when given) of the product, SKU and properties that a request's
     * [item] names in its fields [keys] (the product's, the SKU's, the properties': their ids, or {propertySelectionId}),
     * as the add keeps them apart; or null.
     */
    private static Map<String, Object> line(Map<String, Object> carts, Object name, String storeNo, com.google.gson.JsonObject item, String... keys) {
        String goodsId = item.get(keys[0]).getAsString();
        String sku = item.has(keys[1]) && !item.get(keys[1]).isJsonNull() ? item.get(keys[1]).getAsString() : "";
        java.util.TreeSet<String> ids = new java.util.TreeSet<>();
        if (item.has(keys[2]) && item.get(keys[2]).isJsonArray()) for (com.google.gson.JsonElement p : item.getAsJsonArray(keys[2])) {
            ids.add(p.isJsonObject() ? p.getAsJsonObject().get("propertySelectionId").getAsString() : p.getAsString());
        }
        for (Map<String, Object> store : (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>())) {
            if (storeNo != null && !storeNo.equals(store.get("storeNo"))) continue;
            for (Map<String, Object> line : (List<Map<String, Object>>) store.get("shopCartItemDTOS")) {
                if (goodsId.equals(String.valueOf(line.get("goodsId"))) && (sku.isEmpty() || sku.equals(String.valueOf(line.get("goodsSkuId"))))
                        && properties(line).equals(ids)) return line;
            }
        }
        return null;
    }

    /**
     * [count] of cart [line] (of [product], "products") as an order's goods ("items") are read: its product, name, SKU
     * and its name, properties, pictures, quantity, its price and the product's packing (its fee a pack, the items a pack holds).
     */
    private static Map<String, Object> item(Map<String, Object> line, Map<String, Object> product, String count) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("commodityId", line.get("goodsId"));
        item.put("commodityName", line.get("goodsNameI18n"));
        item.put("commoditySpecificationId", line.get("goodsSkuId"));
        item.put("specificationName", line.get("goodsSkuNameI18n"));
        List<Map<String, Object>> properties = new ArrayList<>();
        for (Object p : (List<?>) line.getOrDefault("properties", new ArrayList<>())) {
            Map<String, Object> property = new LinkedHashMap<>();
            property.put("propertyId", ((Map<?, ?>) p).get("productPropertyId"));
            property.put("propertySelectionId", ((Map<?, ?>) p).get("id"));
            property.put("propertySelectionName", ((Map<?, ?>) p).get("name"));
            properties.add(property);
        }
        item.put("propertyList", properties);
        item.put("commodityPictureIds", product == null ? new ArrayList<>() : product.getOrDefault("imagePaths", new ArrayList<>()));
        item.put("quantity", Integer.parseInt(count));
        item.put("originalPrice", money(price(line)));
        item.put("packageFee", money(new BigDecimal(String.valueOf(product == null || product.get("packageFee") == null ? "0" : product.get("packageFee")))));
        item.put("packageShare", String.valueOf(product == null ? "1" : product.getOrDefault("packageShare", "1")));
        return item;
    }

    /** The signed-in user's store cart holding [line]. */
    private static Map<String, Object> storeCart(Map<String, Object> carts, Object name, Map<String, Object> line) {
        for (Map<String, Object> store : (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>())) {
            if (((List<?>) store.get("shopCartItemDTOS")).contains(line)) return store;
        }
        return null;
    }

    /**
     * Puts product [goodsId] ("products") into [name]'s cart for its store: its line holds [count] (null: what it held and
     * [delta] more); a line at 0 leaves, and a store cart left without lines. Returns the store cart.
     */
    private static Map<String, Object> put(ApiStandIn api, Object name, String goodsId, Integer count, int delta) {
        Map<String, Object> product = (Map<String, Object>) api.table("products").get(goodsId);
        return put(api, name, goodsId, DeliveryStoreEndpoints.option(product, String.valueOf(product.get("skuId")), new ArrayList<>()), count, delta);
    }

    /** As put() above, of the product's SKU and properties chosen: [option], its line's fields (DeliveryStoreEndpoints.option()). */
    private static Map<String, Object> put(ApiStandIn api, Object name, String goodsId, Map<String, Object> option, Integer count, int delta) {
        Map<String, Object> product = (Map<String, Object>) api.table("products").get(goodsId);
        List<Map<String, Object>> userCarts = (List<Map<String, Object>>) api.table("carts").computeIfAbsent(String.valueOf(name), n -> new ArrayList<>());
        Map<String, Object> storeCart = null;
        for (Map<String, Object> c : userCarts) if (product.get("storeNo").equals(c.get("storeNo"))) storeCart = c;
        if (storeCart == null) {
            storeCart = storeCart(api, (String) product.get("storeNo"));
            userCarts.add(storeCart);
        }
        List<Map<String, Object>> items = new ArrayList<>((List<Map<String, Object>>) storeCart.get("shopCartItemDTOS"));
        Map<String, Object> line = null;
        for (Map<String, Object> item : items) {
            if (goodsId.equals(item.get("goodsId")) && option.get("goodsSkuId").equals(item.get("goodsSkuId")) && properties(item).equals(properties(option))) line = item;
        }
        if (line == null) {
            line = line(goodsId, product);
            line.putAll(option);
            items.add(line);
        }
        int n = count != null ? count : Integer.parseInt(line.get("purchaseQuantity").toString()) + delta;
        line.put("purchaseQuantity", String.valueOf(n));
        if (n <= 0) items.remove(line);
        storeCart.put("shopCartItemDTOS", items);
        if (items.isEmpty()) userCarts.remove(storeCart);
        return storeCart;
    }

    /** A new, empty cart of store [storeNo] ("stores"), with its number; null for no such store. */
    private static Map<String, Object> storeCart(ApiStandIn api, String storeNo) {
        Map<?, ?> store = (Map<?, ?>) api.table("stores").get(storeNo);
        if (store == null) return null;
        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("storeNo", storeNo);
        cart.put("merchantDisplayNo", "MC" + UUID.randomUUID());
        for (String k : new String[]{"storeNameI18n", "merchantNo"}) if (store.get(k) != null) cart.put(k, store.get(k));
        // the store's least order ("requiredPrice", none: 0)
        cart.put("requiredPrice", money(new BigDecimal(String.valueOf(store.get("requiredPrice") == null ? "0" : store.get("requiredPrice")))));
        cart.put("shopCartItemDTOS", new ArrayList<Map<String, Object>>());
        return cart;
    }

    /** A new line of product [goodsId], with none of it yet. */
    private static Map<String, Object> line(String goodsId, Map<String, Object> product) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", "C" + UUID.randomUUID());
        line.put("goodsId", goodsId);
        line.put("goodsSkuId", product.get("skuId"));
        line.put("goodsNameI18n", product.get("name"));
        line.put("purchaseQuantity", "0");
        line.put("availableStock", product.get("availableStock"));
        line.put("goodsState", "10");
        line.put("salePrice", Collections.singletonMap("amount", product.get("salePrice")));
        return line;
    }

    /**
     * [storeCart] as the carts show it: with its number, its store's state ("OPENING"; "REST" while the store rests,
     * "CLOSED" once closed: see status()), each line's number (its "id"), its total.
     */
    private static Map<String, Object> shown(ApiStandIn api, Map<String, Object> storeCart) {
        storeCart.putIfAbsent("merchantDisplayNo", "MC" + UUID.randomUUID());
        String state = status(api.table("stores").get((String) storeCart.get("storeNo")));
        storeCart.put("merchantStoreStatus", STORE_RESTING.equals(state) ? "REST" : STORE_CLOSED.equals(state) ? "CLOSED" : "OPENING");
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> item : (List<Map<String, Object>>) storeCart.get("shopCartItemDTOS")) {
            item.putIfAbsent("itemDisplayNo", item.get("id"));
            total = total.add(price(item).multiply(new BigDecimal(item.get("purchaseQuantity").toString())));
        }
        storeCart.put("total", Collections.singletonMap("amount", total.toPlainString()));
        storeCart.put("totalProductMoney", Collections.singletonMap("amount", total.toPlainString()));
        return storeCart;
    }

    /** Keeps in [name]'s cart the lines [kept] holds to (their store cart, the line); a store cart left without lines goes. */
    private static void keep(Map<String, Object> carts, Object name, java.util.function.BiPredicate<Map<String, Object>, Map<String, Object>> kept) {
        List<Map<String, Object>> userCarts = (List<Map<String, Object>>) carts.getOrDefault(name, new ArrayList<>());
        for (Map<String, Object> store : userCarts) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) store.get("shopCartItemDTOS")) if (kept.test(store, line)) items.add(line);
            store.put("shopCartItemDTOS", items);
        }
        userCarts.removeIf(store -> ((List<?>) store.get("shopCartItemDTOS")).isEmpty());
    }

    /** The ids of a cart line's "properties" (its options), in order. */
    private static java.util.TreeSet<String> properties(Map<String, Object> line) {
        java.util.TreeSet<String> ids = new java.util.TreeSet<>();
        for (Object p : (List<?>) line.getOrDefault("properties", new ArrayList<>())) ids.add(String.valueOf(((Map<?, ?>) p).get("id")));
        return ids;
    }

    /** A store's state (its "stores" record's "status"): "M001" open (without one), STORE_RESTING, STORE_CLOSED. */
    static String status(Object store) {
        Object status = store == null ? null : ((Map<?, ?>) store).get("status");
        return status == null ? "M001" : status.toString();
    }

    /** Product [id] of "products" as the store page lists it (on its shelf, "10"), with its one SKU, its pictures ("imagePaths") and sales. */
    private static Map<String, Object> product(String id, Map<String, Object> product) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", product.get("name"));
        item.put("shelfStatus", "10");
        item.put("imagePaths", product.getOrDefault("imagePaths", new ArrayList<>()));
        item.put("storeNo", product.get("storeNo"));
        item.put("salePrice", product.get("salePrice"));
        item.put("availableStock", product.get("availableStock"));
        item.put("sold", product.getOrDefault("sold", "0"));
        item.put("menuIds", Collections.singletonList(product.get("menu")));
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("id", product.get("skuId"));
        spec.put("name", product.get("name"));
        spec.put("productId", id);
        spec.put("salePrice", product.get("salePrice"));
        item.put("specs", Collections.singletonList(spec));
        return item;
    }

    /** A request's location {lat, lon} as a place {latitude, longitude}. */
    private static Map<String, Object> place(com.google.gson.JsonObject location) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("latitude", location.get("lat").getAsString());
        place.put("longitude", location.get("lon").getAsString());
        return place;
    }

    /** The packing of [count] of product [id]: its "packageFee" for each pack of "packageShare" items begun (none without a fee). */
    private static BigDecimal packing(Map<String, Object> products, String id, String count) {
        Map<?, ?> product = (Map<?, ?>) products.get(id);
        if (product == null || product.get("packageFee") == null) return BigDecimal.ZERO;
        return new BigDecimal(String.valueOf(product.get("packageFee"))).multiply(BigDecimal.valueOf(packs(product.get("packageShare"), Integer.parseInt(count))));
    }

    /** The packs [count] items take, a pack holding [share] of them (none given: 1): each pack begun counts. */
    static int packs(Object share, int count) {
        int each = Integer.parseInt(String.valueOf(share == null ? "1" : share));
        return (count + each - 1) / each;
    }

    /**
     * The times an order of [store] may come at: now ("10", as soon as it can) while the store is open, then each half
     * hour still to come of its "businessHours" ([[from, to], ...], HH:mm) today and tomorrow ("20"), in ms.
     */
    private static List<Map<String, Object>> slots(Map<String, Object> store) {
        List<Map<String, Object>> out = new ArrayList<>();
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now();
        for (int day = 0; day < 2; day++) {
            for (Object h : (List<?>) store.getOrDefault("businessHours", new ArrayList<>())) {
                java.time.LocalDate date = now.toLocalDate().plusDays(day);
                java.time.ZonedDateTime from = date.atTime(java.time.LocalTime.parse(String.valueOf(((List<?>) h).get(0)))).atZone(now.getZone());
                java.time.ZonedDateTime to = date.atTime(java.time.LocalTime.parse(String.valueOf(((List<?>) h).get(1)))).atZone(now.getZone());
                if (day == 0 && !now.isBefore(from) && now.isBefore(to)) out.add(0, slot(now, "10"));
                for (java.time.ZonedDateTime t = from; t.isBefore(to); t = t.plusMinutes(30)) if (t.isAfter(now)) out.add(slot(t, "20"));
            }
        }
        return out;
    }

    private static Map<String, Object> slot(java.time.ZonedDateTime time, String type) {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("date", String.valueOf(time.toInstant().toEpochMilli()));
        slot.put("type", type);
        return slot;
    }

    private static boolean inStock(Map<String, Object> line) {
        Object stock = line.get("availableStock");
        return stock == null || Integer.parseInt(stock.toString()) >= Integer.parseInt(line.get("purchaseQuantity").toString());
    }

    private static BigDecimal price(Map<String, Object> line) {
        return new BigDecimal((String) ((Map<?, ?>) line.get("salePrice")).get("amount"));
    }

    static Map<String, Object> money(BigDecimal amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        m.put("cent", amount.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        m.put("centFactor", "100");
        m.put("currency", "USD");
        return m;
    }

    /** A trial of a store cart's goods worth [total]: no discounts, fees or VAT of its own. */
    private static Map<String, Object> yumNowTrial(BigDecimal total, Map<String, Object> store) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("storeNo", store == null ? "" : store.get("storeNo"));
        t.put("merchantNo", store == null ? "" : store.get("merchantNo"));
        BigDecimal zero = BigDecimal.ZERO;
        for (String k : new String[]{"freeDeliveryAmount", "freeDiscountAmount", "freeFullReductionAmount",
                "originFreeFullReductionAmount", "freeProductDiscountAmount", "freeBestSaleDiscountAmount", "packageFee", "vat"}) {
            t.put(k, money(zero));
        }
        t.put("totalAmount", money(total));
        t.put("products", new ArrayList<>());
        t.put("promotions", new ArrayList<>());
        t.put("vatRate", "0");
        t.put("slowPayMark", false);
        return t;
    }

    /**
     * The signed-in user's addresses (AddressEndpoints' "addresses"), each in range when within the radius of the store
     * asked for ("stores"), for every group whose pages ask (the checkout, an order's move): the one owner of the path.
     */
    static void userAddresses(ApiStandIn api) {
        api.on("takeaway-merchant/app/super-app/get-user-addresses", call -> {
            Object name = AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName");
            Map<String, Object> store = (Map<String, Object>) api.table("stores").getOrDefault(call.required("storeNo"), new LinkedHashMap<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : AddressEndpoints.book(api.table("addresses"), name)) {
                Map<String, Object> address = new LinkedHashMap<>(a);
                address.put("inRange", store.get("radiusKm") != null && km(store, a) <= Double.parseDouble(store.get("radiusKm").toString()));
                list.add(address);
            }
            return list;
        });
    }

    private static void newPassword(Map<String, Object> accounts, Map<String, Object> sessions, Map<String, Object> tickets,
                                    ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String name = call.required("loginName");
        Object account = accounts.get(name);
        if (account == null || !name.equals(tickets.remove(call.required("apiTicket")))) {
            throw new ApiStandIn.Refusal(WRONG_SMS_CODE, "Incorrect verification code");
        }
        ((Map<String, Object>) account).put("password", call.required("password"));
        sessions.values().removeIf(name::equals);
    }

    /** Distance in km between a store and an address (their lat/lon, haversine). */
    static double km(Map<String, Object> store, Map<String, Object> address) {
        double lat1 = Math.toRadians(Double.parseDouble(String.valueOf(store.get("lat"))));
        double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(address.get("latitude"))));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(String.valueOf(address.get("longitude"))) - Double.parseDouble(String.valueOf(store.get("lon"))));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static Map<String, Object> session(Map<String, Object> sessions, String loginName, Map<?, ?> account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, loginName);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("operatorNo", account.get("operatorNo"));
        bean.put("operatorType", "10");
        bean.put("accessToken", token);
        bean.put("refreshToken", UUID.randomUUID().toString());
        bean.put("loginName", loginName);
        bean.put("nickName", account.get("nickName"));
        bean.put("mobile", loginName);
        // "10": no login password yet (RegisterNewFragment then offers to set one)
        bean.put("hasLoginPwd", account.get("password") == null ? "10" : "11");
        return bean;
    }
}
