/*
 * Part of the backend stand-in (see ApiStandIn): the operator's coupon activities, whose coupons become the user's
 * coupons of SuperAppEndpoints' "coupons" table (My coupons, their counts and the delivery checkout's choice), unused
 * ("couponState" 11) cash coupons ("couponType" 15) with the "activityNo" and "templateNo" (the activity's coupon number)
 * they came from. Requests that give coupons need a signed-in user (AccountEndpoints' sessions).
 * A delivery store's activities are in "storeCouponActivities" (activity number -> {storeNo, title, coupons: [{couponNo,
 * title, faceValue, threshold, perUser: how many one user may take (1 where not given), stock: how many all users may
 * take (no end where not given), validDays: how long one taken lasts (7 where not given)}]}). The store page's pop-up
 * and the cart offer, of the store's first activity with any left, the coupons the user may still take; the coupon
 * icon's list and the store's detail show every activity's coupons, each taken by the user or not, taken as often as
 * allowed ("isOver") or not, run out or not. A coupon taken is the user's coupon of that store ("storeNo", "storeName",
 * store scene "11", the delivery's business type 13), usable at that store's checkout only; one the user has taken as
 * often as allowed is refused with TAKEN, one run out with RUN_OUT, one the store's activity lacks with NO_SUCH_COUPON
 * (the codes the store page turns into its texts; taking all answers ALL_TAKEN, SOME_TAKEN or NONE_TAKEN with the
 * first refusal's code).
 * The coupons a page hands out when it opens (its "nowLocation": 10 the super-app home, 11 the delivery home, 12 the
 * taxi page, 13 and 14 My coupons) are in "pageCouponActivities" (activity number -> {nowLocation, titleEn, titleZh,
 * titleCb, allAcceptedButtonUrl, coupons: [{couponNo, couponName, reduceAmountUsd, thresholdAmountUsd,
 * businessTypeList, perUser (1 where not given), validDays (7 where not given), useLink}]}): each open gives the user,
 * of the place's first activity with any left, the coupons not yet given as often as allowed, and answers them for the
 * page's pop-up (with their sum); with none to give it answers the pop-up's "none" (popupDisplay 10).
 * A store's coupon packs are in "storeCouponPackages" (storeNo -> {titleName, maxReductionTitleName, packages:
 * [{packageCode, packageName, price, packageType, items: [{outCouponId, faceValue, singleQuantity}], swell: {amount,
 * threshold}}]}): their list with each pack's count, face value and largest coupon, and the store's detail's pack tag.
 * A pack is bought on the web page its row opens (not in the app); a coupon bought is the user's coupon with its
 * "packageCode" and the store's "storeNo". Its pack's "swell" swells it once, on the store page or at the checkout (an
 * order there that reaches the swell's threshold, where SuperAppEndpoints' checkout list offers it): it is then worth
 * the swell's amount from the swell's threshold ("swelled"); the store's swell list holds the user's unused coupons of
 * its packs that have a swell and have not swelled yet.
 */
package standin.api;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public final class CouponActivityEndpoints {

    private CouponActivityEndpoints() {
    }

    /** Refusal codes of a store coupon (WMOnceCoupon.errorCode): taken as often as allowed, run out, not the store's. */
    public static final String TAKEN = "510", RUN_OUT = "511", NO_SUCH_COUPON = "512";

    /** Answers of taking all of an activity's coupons (WMReceiveAllCoupon.code). */
    public static final String ALL_TAKEN = "10", SOME_TAKEN = "11", NONE_TAKEN = "12";

    /** The delivery's business type in a coupon's businessTypeList (CouponBeanV2.BUSINESSTYPE_YOMNOW). */
    static final int DELIVERY = 13;

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        // the store page's pop-up: what the user may still take of the store's first activity with any left
        api.on("takeaway-merchant/app/super-app/get-store-coupon-activity", call ->
                offer(api, call.required("storeNo"), user(api, call)));
        // the cart: the same, for each of the stores asked for that has any
        api.on("takeaway-merchant/app/super-app/get-activity-coupon", call -> {
            Map<String, Object> user = user(api, call);
            List<Object> out = new ArrayList<>();
            if (call.body.has("storeNos")) for (com.google.gson.JsonElement e : call.body.getAsJsonArray("storeNos")) {
                Map<String, Object> offer = offer(api, e.getAsString(), user);
                if (offer != null) out.add(offer);
            }
            return out;
        });
        // the coupon icon's list: every activity of the store with all its coupons
        api.on("takeaway-merchant/app/super-app/get-all-store-coupon-activity", call -> {
            Map<String, Object> user = user(api, call);
            List<Object> activities = new ArrayList<>();
            boolean left = false;
            for (Map.Entry<String, Object> a : activities(api, call.required("storeNo")).entrySet()) {
                Map<String, Object> shown = activity(api, a.getKey(), (Map<String, Object>) a.getValue(), user, false);
                left |= (Boolean) shown.get("hasCouponReceive");
                activities.add(shown);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("canReceiveCoupon", left);
            out.put("activityContents", activities);
            return out;
        });
        api.on("takeaway-merchant/app/super-app/give-coupon", call -> take(api, AccountEndpoints.signedIn(users, sessions, call),
                call.required("storeNo"), call.required("activityNo"), call.required("couponNo")));
        api.on("takeaway-merchant/app/super-app/one-click-coupon", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String store = call.required("storeNo");
            String activity = call.required("activityNo");
            List<Object> results = new ArrayList<>();
            int taken = 0;
            if (call.body.has("couponNo")) for (com.google.gson.JsonElement e : call.body.getAsJsonArray("couponNo")) {
                Map<String, Object> result = take(api, user, store, activity, e.getAsString());
                if ((Boolean) result.get("isSuccess")) taken++;
                results.add(result);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", taken == 0 ? NONE_TAKEN : taken == results.size() ? ALL_TAKEN : SOME_TAKEN);
            out.put("errorCode", taken == 0 ? results.isEmpty() ? NO_SUCH_COUPON : ((Map<?, ?>) results.get(0)).get("errorCode") : "");
            out.put("couponResult", results);
            return out;
        });
        api.on("app/coupon/manuale/collectCoupon.do", call -> handOut(api, AccountEndpoints.signedIn(users, sessions, call),
                call.required("nowLocation")));
        // coupon packs: the store's packs, the user's pack coupons to swell, a swell
        api.on("takeaway-merchant/app/super-app/v2/store-coupon-package-list", call -> packs(api, call.required("storeNo")));
        api.on("takeaway-merchant/app/super-app/store-mega-discount-coupon-list", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            List<Object> items = new ArrayList<>();
            BigDecimal least = null;
            for (Map<String, Object> c : swellable(api, user, call.required("storeNo"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("couponNo", c.get("couponNo"));
                item.put("couponCode", c.get("couponNo"));
                item.put("title", c.get("couponTitleEn"));
                item.put("couponQuantity", "1");
                item.put("couponMoney", c.get("couponAmount"));
                item.put("thresholdMoney", c.get("thresholdAmount"));
                item.put("effectiveDate", c.get("showCouponEffectiveDate"));
                item.put("expireDate", c.get("showCouponExpireDate"));
                items.add(item);
                BigDecimal threshold = amount(c.get("thresholdAmount"));
                if (least == null || threshold.compareTo(least) < 0) least = threshold;
            }
            Object offer = packOffer(api, call.required("storeNo"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", offer == null ? null : ((Map<?, ?>) offer).get("titleName"));
            out.put("minCouponThreshold", least == null ? null : least.toPlainString());
            out.put("itemList", items);
            return out;
        });
        api.on("platform-marketing/app/user/mega-discount/action.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            String no = call.text("couponCode") == null || call.text("couponCode").isEmpty() ? call.required("couponNo") : call.text("couponCode");
            Map<String, Object> coupons = api.table("coupons");
            synchronized (coupons) {
                for (Map<String, Object> c : swellable(api, user, call.required("storeNo"))) {
                    if (!no.equals(c.get("couponNo"))) continue;
                    Map<?, ?> swell = swell(api, c);
                    // at the checkout ("amount": the order's), only for an order that reaches the swell's threshold
                    String order = call.text("amount");
                    if (order != null && !order.isEmpty() && new BigDecimal(order).compareTo(new BigDecimal(String.valueOf(swell.get("threshold")))) < 0) {
                        throw new ApiStandIn.Refusal("MK4033", "the order does not reach the swell's threshold");
                    }
                    Map<String, Object> swelled = new LinkedHashMap<>(c);
                    swelled.put("couponAmount", DeliveryEndpoints.money(new BigDecimal(String.valueOf(swell.get("amount")))));
                    swelled.put("thresholdAmount", DeliveryEndpoints.money(new BigDecimal(String.valueOf(swell.get("threshold")))));
                    swelled.put("swelled", true);
                    coupons.put(no, swelled);
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("megaCouponNo", no);
                    out.put("megaCouponCode", no);
                    out.put("megaCouponName", c.get("couponTitleEn"));
                    out.put("megaCouponDiscount", amount(swelled.get("couponAmount")).toPlainString());
                    out.put("megaCouponThreshold", amount(swelled.get("thresholdAmount")).toPlainString());
                    out.put("expireDate", c.get("showCouponExpireDate"));
                    return out;
                }
            }
            throw new ApiStandIn.Refusal("MK0404", "no such coupon to swell");
        });
        return api;
    }

    /** The signed-in user, or null for a guest (the store pages show their coupons to guests too). */
    static Map<String, Object> user(ApiStandIn api, ApiStandIn.Call call) {
        try {
            return AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call);
        } catch (ApiStandIn.Refusal guest) {
            return null;
        }
    }

    /** The store's detail's coupon activity (ShopInfoBean.storeCouponActivity): its first, with all its coupons; null without any. */
    public static Map<String, Object> storeActivity(ApiStandIn api, String storeNo, ApiStandIn.Call call) {
        Map<String, Object> activities = activities(api, storeNo);
        if (activities.isEmpty()) return null;
        String first = activities.keySet().iterator().next();
        return activity(api, first, (Map<String, Object>) activities.get(first), user(api, call), false);
    }

    /** The store's detail's pack tag (ShopInfoBean.couponPackageTagV2): its first pack and largest coupon, "30" where the user has one to swell; null without packs. */
    public static Map<String, Object> packageTag(ApiStandIn api, String storeNo, ApiStandIn.Call call) {
        Map<String, Object> packs = packs(api, storeNo);
        List<Map<String, Object>> list = (List<Map<String, Object>>) packs.get("couponPackageList");
        if (list.isEmpty()) return null;
        Map<String, Object> user = user(api, call);
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("id", list.get(0).get("packageCode"));
        tag.put("packageCode", list.get(0).get("packageCode"));
        tag.put("packageTag", list.get(0).get("packageName"));
        tag.put("maxReductionAmount", packs.get("maxReductionAmount"));
        tag.put("maxReductionAmountTag", packs.get("maxReductionAmount"));
        tag.put("couponPackageTagType", user != null && !swellable(api, user, storeNo).isEmpty() ? "30" : "10");
        return tag;
    }

    /** The store's activities (activity number -> record), in number order. */
    private static Map<String, Object> activities(ApiStandIn api, String storeNo) {
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : api.table("storeCouponActivities").entrySet()) {
            if (storeNo.equals(((Map<?, ?>) e.getValue()).get("storeNo"))) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /** What the user may still take of the store's first activity with any left (WMCouponsBean), or null. */
    private static Map<String, Object> offer(ApiStandIn api, String storeNo, Map<String, Object> user) {
        for (Map.Entry<String, Object> a : activities(api, storeNo).entrySet()) {
            Map<String, Object> shown = activity(api, a.getKey(), (Map<String, Object>) a.getValue(), user, true);
            if (!((List<?>) shown.get("coupons")).isEmpty()) return shown;
        }
        return null;
    }

    /** An activity as the store pages read it (WMCouponsBean): its coupons (only those left to take, where [leftOnly]) with the user's state of each. */
    static Map<String, Object> activity(ApiStandIn api, String no, Map<String, Object> activity, Map<String, Object> user, boolean leftOnly) {
        List<Object> coupons = new ArrayList<>();
        boolean left = false;
        for (Object c : (List<?>) activity.get("coupons")) {
            Map<?, ?> coupon = (Map<?, ?>) c;
            String template = String.valueOf(coupon.get("couponNo"));
            int all = taken(api, no, template, null);
            int mine = user == null ? 0 : taken(api, no, template, user.get("operatorNo"));
            Integer stock = coupon.get("stock") == null ? null : number(coupon.get("stock"));
            boolean runOut = stock != null && all >= stock;
            boolean over = mine >= perUser(coupon);
            if (!runOut && !over) left = true;
            else if (leftOnly) continue;
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("couponNo", template);
            shown.put("couponName", coupon.get("title"));
            shown.put("title", coupon.get("title"));
            shown.put("faceValue", new BigDecimal(String.valueOf(coupon.get("faceValue"))));
            shown.put("threshold", new BigDecimal(value(coupon, "threshold", "0")));
            shown.put("appLink", "");
            shown.put("effectiveType", Map.of("code", "11", "message", ""));
            shown.put("afterExpire", validDays(coupon));
            shown.put("isStockOut", runOut);
            shown.put("isReceived", mine > 0);
            shown.put("isOver", over);
            shown.put("storeNo", activity.get("storeNo"));
            shown.put("storeName", storeName(api, String.valueOf(activity.get("storeNo"))));
            shown.put("stock", stock == null ? 0 : stock);
            shown.put("remainNum", stock == null ? 0 : Math.max(0, stock - all));
            coupons.add(shown);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("activityNo", no);
        out.put("title", activity.get("title"));
        out.put("storeNo", activity.get("storeNo"));
        out.put("isReceive", !left);
        out.put("hasCouponReceive", left);
        out.put("coupons", coupons);
        return out;
    }

    /** The user takes coupon [template] of the store's activity [activityNo]: their coupon, or the refusal (WMOnceCoupon). */
    private static Map<String, Object> take(ApiStandIn api, Map<String, Object> user, String storeNo, String activityNo, String template) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("couponNo", template);
        Map<?, ?> activity = (Map<?, ?>) api.table("storeCouponActivities").get(activityNo);
        Map<?, ?> coupon = null;
        if (activity != null && storeNo.equals(activity.get("storeNo"))) {
            for (Object c : (List<?>) activity.get("coupons")) if (template.equals(String.valueOf(((Map<?, ?>) c).get("couponNo")))) coupon = (Map<?, ?>) c;
        }
        Map<String, Object> coupons = api.table("coupons");
        String refusal;
        synchronized (coupons) {
            int all = taken(api, activityNo, template, null);
            if (coupon == null) refusal = NO_SUCH_COUPON;
            else if (taken(api, activityNo, template, user.get("operatorNo")) >= perUser(coupon)) refusal = TAKEN;
            else if (coupon.get("stock") != null && all >= number(coupon.get("stock"))) refusal = RUN_OUT;
            else {
                Map<String, Object> mine = give(coupons, user, "SC-" + activityNo + "-" + template + "-" + (all + 1), String.valueOf(coupon.get("title")),
                        new BigDecimal(String.valueOf(coupon.get("faceValue"))), new BigDecimal(value(coupon, "threshold", "0")), validDays(coupon));
                mine.put("activityNo", activityNo);
                mine.put("templateNo", template);
                mine.put("sceneType", "11");
                mine.put("storeNo", storeNo);
                mine.put("storeName", ((Map<?, ?>) storeName(api, storeNo)).get("en-US"));
                mine.put("businessTypeList", List.of(DELIVERY));
                refusal = null;
            }
        }
        result.put("isSuccess", refusal == null);
        result.put("errorCode", refusal == null ? "" : refusal);
        return result;
    }

    /** Gives the user, on opening the page at [place], the coupons of its first activity with any left to give (CenterCouponsBean). */
    private static Map<String, Object> handOut(ApiStandIn api, Map<String, Object> user, String place) {
        Map<String, Object> coupons = api.table("coupons");
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (coupons) {
            for (Map.Entry<String, Object> a : new TreeMap<>(api.table("pageCouponActivities")).entrySet()) {
                Map<?, ?> activity = (Map<?, ?>) a.getValue();
                if (!place.equals(String.valueOf(activity.get("nowLocation")))) continue;
                List<Object> given = new ArrayList<>();
                BigDecimal sum = BigDecimal.ZERO;
                for (Object c : (List<?>) activity.get("coupons")) {
                    Map<?, ?> coupon = (Map<?, ?>) c;
                    String template = String.valueOf(coupon.get("couponNo"));
                    int mineSoFar = taken(api, a.getKey(), template, user.get("operatorNo"));
                    if (mineSoFar >= perUser(coupon)) continue;
                    BigDecimal amount = new BigDecimal(String.valueOf(coupon.get("reduceAmountUsd")));
                    BigDecimal threshold = new BigDecimal(value(coupon, "thresholdAmountUsd", "0"));
                    String no = "PG-" + a.getKey() + "-" + template + "-" + user.get("operatorNo") + "-" + (mineSoFar + 1);
                    Map<String, Object> mine = give(coupons, user, no, String.valueOf(coupon.get("couponName")), amount, threshold, validDays(coupon));
                    mine.put("activityNo", a.getKey());
                    mine.put("templateNo", template);
                    mine.put("sceneType", "10");
                    mine.put("businessTypeList", coupon.get("businessTypeList"));
                    mine.put("useLink", coupon.get("useLink"));
                    Map<String, Object> shown = new LinkedHashMap<>();
                    shown.put("couponNo", no);
                    shown.put("couponType", mine.get("couponType"));
                    shown.put("currencyType", "USD");
                    shown.put("couponName", coupon.get("couponName"));
                    shown.put("reduceAmountUsd", amount.toPlainString());
                    shown.put("thresholdAmountUsd", threshold.toPlainString());
                    shown.put("businessTypeList", coupon.get("businessTypeList"));
                    shown.put("endDateTime", String.valueOf(mine.get("expiresAt")));
                    shown.put("useLink", coupon.get("useLink"));
                    given.add(shown);
                    sum = sum.add(amount);
                }
                if (given.isEmpty()) continue;
                out.put("activityNo", a.getKey());
                out.put("popupDisplay", Map.of("code", "11", "message", ""));
                for (String name : new String[] {"titleEn", "titleZh", "titleCb", "allAcceptedButtonUrl"}) out.put(name, activity.get(name));
                out.put("currencyType", "USD");
                out.put("couponCountAmt", sum.toPlainString());
                out.put("couponList", given);
                return out;
            }
        }
        out.put("popupDisplay", Map.of("code", "10", "message", ""));
        out.put("couponList", new ArrayList<>());
        return out;
    }

    /** Puts a new unused cash coupon of the user's into "coupons" (CouponBeanV2 fields), valid [days] from now. */
    private static Map<String, Object> give(Map<String, Object> coupons, Map<String, Object> user, String no, String title,
                                            BigDecimal amount, BigDecimal threshold, int days) {
        long now = System.currentTimeMillis();
        long end = now + days * 86_400_000L;
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("couponNo", no);
        mine.put("userNo", user.get("operatorNo"));
        mine.put("couponType", "15");
        mine.put("couponState", "11");
        mine.put("couponTitleEn", title);
        mine.put("couponTitleZh", title);
        mine.put("couponTitleCb", title);
        mine.put("couponAmount", DeliveryEndpoints.money(amount));
        mine.put("thresholdAmount", DeliveryEndpoints.money(threshold));
        mine.put("couponExpireDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
        mine.put("showCouponEffectiveDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(now)));
        mine.put("showCouponExpireDate", new SimpleDateFormat("dd/MM/yyyy").format(new Date(end)));
        mine.put("expiresAt", end);
        coupons.put(no, mine);
        return mine;
    }

    /** How many of an activity's coupon [template] were taken: by the user [operatorNo], or by anyone (null). */
    private static int taken(ApiStandIn api, String activityNo, String template, Object operatorNo) {
        int n = 0;
        for (Object row : api.table("coupons").values()) {
            Map<?, ?> c = (Map<?, ?>) row;
            if (activityNo.equals(c.get("activityNo")) && template.equals(c.get("templateNo"))
                    && (operatorNo == null || operatorNo.equals(c.get("userNo")))) n++;
        }
        return n;
    }

    /** The store's pack offer of "storeCouponPackages", or null. */
    private static Object packOffer(ApiStandIn api, String storeNo) {
        return api.table("storeCouponPackages").get(storeNo);
    }

    /** The store's packs (SuperCouponBean): each with its count, face value and largest coupon; the largest of all. */
    private static Map<String, Object> packs(ApiStandIn api, String storeNo) {
        Map<?, ?> offer = (Map<?, ?>) packOffer(api, storeNo);
        List<Object> list = new ArrayList<>();
        BigDecimal largest = BigDecimal.ZERO;
        if (offer != null) for (Object p : (List<?>) offer.get("packages")) {
            Map<?, ?> pack = (Map<?, ?>) p;
            int count = 0;
            BigDecimal face = BigDecimal.ZERO, max = BigDecimal.ZERO;
            List<Object> items = new ArrayList<>();
            for (Object i : (List<?>) pack.get("items")) {
                Map<?, ?> item = (Map<?, ?>) i;
                int quantity = item.get("singleQuantity") == null ? 1 : number(item.get("singleQuantity"));
                BigDecimal value = new BigDecimal(String.valueOf(item.get("faceValue")));
                count += quantity;
                face = face.add(value.multiply(BigDecimal.valueOf(quantity)));
                max = max.max(value);
                items.add(Map.of("outCouponId", String.valueOf(item.get("outCouponId")), "faceValue", value.toPlainString(), "singleQuantity", String.valueOf(quantity)));
            }
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("packageCode", pack.get("packageCode"));
            shown.put("packageName", pack.get("packageName"));
            shown.put("packageType", pack.get("packageType"));
            shown.put("price", pack.get("price"));
            shown.put("couponCount", String.valueOf(count));
            shown.put("totalFaceValue", face.toPlainString());
            shown.put("maxReductionAmount", max.toPlainString());
            Object swell = pack.get("swell");
            shown.put("maxMegaDiscountAmount", swell == null ? null : String.valueOf(((Map<?, ?>) swell).get("amount")));
            shown.put("itemList", items);
            list.add(shown);
            largest = largest.max(max);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("titleName", offer == null ? null : offer.get("titleName"));
        out.put("maxReductionTitleName", offer == null ? null : offer.get("maxReductionTitleName"));
        out.put("maxReductionAmount", largest.toPlainString());
        out.put("couponPackageList", list);
        return out;
    }

    /** The store's pack [code] of its offer; an empty one where it has none. */
    private static Map<String, Object> pack(ApiStandIn api, String storeNo, String code) {
        Map<?, ?> offer = (Map<?, ?>) packOffer(api, storeNo);
        if (offer != null) for (Object p : (List<?>) offer.get("packages")) {
            if (code.equals(String.valueOf(((Map<?, ?>) p).get("packageCode")))) return (Map<String, Object>) p;
        }
        return new LinkedHashMap<>();
    }

    /** The user's unused coupons bought in the store's packs whose pack has a swell and that have not swelled yet. */
    private static List<Map<String, Object>> swellable(ApiStandIn api, Map<String, Object> user, String storeNo) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object row : new TreeMap<>(api.table("coupons")).values()) {
            Map<String, Object> c = (Map<String, Object>) row;
            if (user.get("operatorNo").equals(c.get("userNo")) && "11".equals(c.get("couponState")) && storeNo.equals(c.get("storeNo"))
                    && swell(api, c) != null) out.add(c);
        }
        return out;
    }

    /** The swell ({amount, threshold}) of a user's coupon [coupon] bought in a pack with one, not swelled yet; else null. */
    static Map<?, ?> swell(ApiStandIn api, Map<?, ?> coupon) {
        if (coupon.get("packageCode") == null || Boolean.TRUE.equals(coupon.get("swelled"))) return null;
        return (Map<?, ?>) pack(api, String.valueOf(coupon.get("storeNo")), String.valueOf(coupon.get("packageCode"))).get("swell");
    }

    /** A store's name in the three languages (StoreName), from its "storeNameI18n". */
    private static Object storeName(ApiStandIn api, String storeNo) {
        Object name = ((Map<?, ?>) api.table("stores").getOrDefault(storeNo, Map.of())).get("storeNameI18n");
        return name instanceof Map ? name : DeliveryStoreEndpoints.names(name == null ? "" : String.valueOf(name));
    }

    /** The record's [name] as text, [otherwise] where it has none. */
    private static String value(Map<?, ?> record, String name, String otherwise) {
        return record.get(name) == null ? otherwise : String.valueOf(record.get(name));
    }

    private static int perUser(Map<?, ?> coupon) {
        return coupon.get("perUser") == null ? 1 : number(coupon.get("perUser"));
    }

    private static int validDays(Map<?, ?> coupon) {
        return coupon.get("validDays") == null ? 7 : number(coupon.get("validDays"));
    }

    private static int number(Object value) {
        return new BigDecimal(String.valueOf(value)).intValue();
    }

    private static BigDecimal amount(Object money) {
        return new BigDecimal(String.valueOf(((Map<?, ?>) money).get("amount")));
    }
}
