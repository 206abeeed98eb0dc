/*
 * Part of the backend stand-in (see ApiStandIn): the user's delivery address book and the administrative zones.
 * Addresses are in "addresses" (login name -> list of {addressNo, address, consigneeName, mobile, gender, tag,
 * consigneeAddress, latitude, longitude, def}), the one address table: DeliveryEndpoints' checkout and order moves and
 * ShopEndpoints' read it, and the default (defaultAddress()) is served here for all; the signed-in user is
 * AccountEndpoints' (register it too). An address saved without a consignee, a phone, the address or its place is
 * refused (MISSING_FIELD); a new one is numbered "A<n>"; one saved as default ("def") takes that mark from the others;
 * a deleted one leaves the book; an address saved here keeps when ("savedAt", ms), for the form's recent receivers.
 * A contact number other than the signed-in user's own "mobile" needs an SMS check ("isNeedSms"): the address is saved
 * with the code sent to that number ("smsCodes", CommonBusinessEndpoints' SMS), else refused (WRONG_CODE).
 * The delivery page's list is sorted by the distance to the place sent ("geoPointDTO"), nearest first.
 * Reverse geocoding is MapEndpoints' (registered with these). The
 * administrative zones are in "zones" (code -> {zlevel: "11" province, "12" district, parent, name, latitude,
 * longitude}); the zone search answers the provinces of the name asked for with their districts (of that name, if one is given);
 * the city search lists them all.
 */
package standin.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public final class AddressEndpoints {

    /** Refusal code of an address saved without one of its required fields. */
    public static final String MISSING_FIELD = "U4020";

    /** Refusal code of an address whose contact number (not the user's own) comes without the SMS code sent to it. */
    public static final String WRONG_CODE = "U4021";

    private AddressEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> accounts = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> addresses = api.table("addresses");

        api.on("operator/address/all.do", call ->
            new ArrayList<>(book(addresses, AccountEndpoints.signedIn(accounts, sessions, call).get("loginName"))));

        api.on("takeaway-merchant/app/super-app/get-user-addresses-on-search", call -> {
            List<Map<String, Object>> list = new ArrayList<>(book(addresses, AccountEndpoints.signedIn(accounts, sessions, call).get("loginName")));
            com.google.gson.JsonObject point = call.body.getAsJsonObject("geoPointDTO");
            if (point != null) {
                double lat = point.get("lat").getAsDouble();
                double lon = point.get("lon").getAsDouble();
                list.sort((a, b) -> Double.compare(km(a, lat, lon), km(b, lat, lon)));
            }
            return list;
        });

        defaultAddress(api);

        ApiStandIn.Endpoint save = call -> {
            Object name = AccountEndpoints.signedIn(accounts, sessions, call).get("loginName");
            Map<String, Object> address = new LinkedHashMap<>();
            for (String field : new String[]{"consigneeName", "mobile", "address", "latitude", "longitude"}) {
                String value = call.text(field);
                if (value == null || value.trim().isEmpty()) throw new ApiStandIn.Refusal(MISSING_FIELD, field + " is required");
                address.put(field, value);
            }
            // a contact number other than the user's own carries the SMS code sent to it
            if (!address.get("mobile").equals(AccountEndpoints.signedIn(accounts, sessions, call).get("mobile"))
                && !String.valueOf(call.text("verifyCode")).equals(api.table("smsCodes").get(address.get("mobile")))) {
                throw new ApiStandIn.Refusal(WRONG_CODE, "Incorrect verification code");
            }
            for (String field : new String[]{"gender", "consigneeAddress", "areaCode", "simpleName", "provinceCode", "districtCode", "communeCode"}) address.put(field, call.text(field));
            List<?> tag = call.body.has("tag") ? new com.google.gson.Gson().fromJson(call.body.get("tag"), List.class) : null;
            if (tag != null && !tag.isEmpty()) address.put("tag", tag);
            address.put("def", "true".equals(call.text("def")));
            address.put("savedAt", System.currentTimeMillis());
            List<Map<String, Object>> list = (List<Map<String, Object>>) addresses.computeIfAbsent(String.valueOf(name), n -> new ArrayList<>());
            String addressNo = call.text("addressNo");
            if (addressNo == null) {
                int n = 0;
                for (Map<String, Object> a : list) n = Math.max(n, Integer.parseInt(String.valueOf(a.get("addressNo")).replaceAll("\\D", "0")));
                addressNo = "A" + (n + 1);
                list.add(address);
            } else {
                Map<String, Object> old = null;
                for (Map<String, Object> a : list) if (addressNo.equals(a.get("addressNo"))) old = a;
                if (old == null) throw new ApiStandIn.Refusal("U4040", "no such address");
                list.set(list.indexOf(old), address);
            }
            address.put("addressNo", addressNo);
            if (Boolean.TRUE.equals(address.get("def"))) {
                for (Map<String, Object> a : list) if (a != address) a.put("def", false);
            }
            return address;
        };
        // the address form's recent receivers: those of the user's addresses, the last saved first, each once
        api.on("operator/address/recentlyInfo.do", call -> {
            List<Map<String, Object>> saved = new ArrayList<>(book(addresses, AccountEndpoints.signedIn(accounts, sessions, call).get("loginName")));
            Collections.reverse(saved);
            saved.sort((a, b) -> Long.compare(((Number) b.getOrDefault("savedAt", 0L)).longValue(), ((Number) a.getOrDefault("savedAt", 0L)).longValue()));
            Map<String, Map<String, Object>> receivers = new LinkedHashMap<>();
            for (Map<String, Object> a : saved) {
                Map<String, Object> receiver = new LinkedHashMap<>();
                for (String field : new String[]{"consigneeName", "mobile", "areaCode", "gender"}) receiver.put(field, a.get(field));
                receivers.putIfAbsent(a.get("consigneeName") + "/" + a.get("mobile"), receiver);
            }
            return new ArrayList<>(receivers.values());
        });
        // a contact number other than the user's own is checked by an SMS code before it is saved
        api.on("operator/address/checkMobileSms.do", call -> Collections.singletonMap("isNeedSms",
            !call.required("mobile").equals(AccountEndpoints.signedIn(accounts, sessions, call).get("mobile"))));
        api.on("operator/address/addV2.do", save);
        api.on("operator/address/modifyV2.do", save);
        api.on("operator/address/delete.do", call -> {
            String addressNo = call.required("addressNo");
            if (!book(addresses, AccountEndpoints.signedIn(accounts, sessions, call).get("loginName")).removeIf(a -> addressNo.equals(a.get("addressNo")))) {
                throw new ApiStandIn.Refusal("U4040", "no such address");
            }
            return null;
        });

        // the zones (province "11", its districts "12") named as the place's province and district
        Map<String, Object> zones = api.table("zones");
        api.on("superapp/mer/app/zone/fuzzyQuerylist.do", call -> {
            String province = call.text("province");
            String district = call.text("district");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(zones).entrySet()) {
                Map<String, Object> zone = (Map<String, Object>) e.getValue();
                if (!"11".equals(zone.get("zlevel")) || !String.valueOf(zone.get("name")).equals(province)) continue;
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map.Entry<String, Object> c : new TreeMap<>(zones).entrySet()) {
                    Map<String, Object> child = (Map<String, Object>) c.getValue();
                    if (!e.getKey().equals(child.get("parent"))) continue;
                    if (district != null && !district.isEmpty() && !district.equals(child.get("name"))) continue;
                    children.add(zone(c.getKey(), child, null));
                }
                found.add(zone(e.getKey(), zone, children));
            }
            return found;
        });

        // every zone, for the city search
        api.on("superapp/mer/app/zone/all.do", call -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map.Entry<String, Object> e : new TreeMap<>(zones).entrySet()) all.add(zone(e.getKey(), (Map<String, Object>) e.getValue(), null));
            return all;
        });

        // the map's reverse geocoding: the map server's
        return MapEndpoints.register(api);
    }

    /**
     * The signed-in user's default address ("def" in "addresses"), for every group whose pages ask for it (the address
     * book, the mall's checkout): the one owner of "operator/address/default.do".
     */
    static void defaultAddress(ApiStandIn api) {
        api.on("operator/address/default.do", call -> {
            for (Map<String, Object> a : book(api.table("addresses"), AccountEndpoints.signedIn(api.table("users"), api.table("sessions"), call).get("loginName"))) {
                if (Boolean.TRUE.equals(a.get("def"))) return a;
            }
            return null;
        });
    }

    /** The address numbered [addressNo] in [name]'s book ("addresses"), or null. */
    static Map<String, Object> address(ApiStandIn api, Object name, Object addressNo) {
        for (Map<String, Object> a : book(api.table("addresses"), name)) if (a.get("addressNo").equals(addressNo)) return a;
        return null;
    }

    private static Map<String, Object> zone(String code, Map<String, Object> zone, List<Map<String, Object>> children) {
        Map<String, Object> z = new LinkedHashMap<>();
        z.put("code", code);
        z.put("parent", zone.get("parent"));
        z.put("zlevel", zone.get("zlevel"));
        z.put("latitude", zone.get("latitude"));
        z.put("longitude", zone.get("longitude"));
        Map<String, Object> names = new LinkedHashMap<>();
        for (String lang : new String[]{"en_US_2", "km_KH_2", "zh_CN_2"}) names.put(lang, zone.get("name"));
        z.put("message", names);
        z.put("children", children);
        return z;
    }

    /** The address book of [name]. */
    static List<Map<String, Object>> book(Map<String, Object> addresses, Object name) {
        return (List<Map<String, Object>>) addresses.getOrDefault(String.valueOf(name), new ArrayList<>());
    }

    private static double km(Map<String, Object> at, double lat, double lon) {
        double lat1 = Math.toRadians(Double.parseDouble(String.valueOf(at.get("latitude"))));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(lon - Double.parseDouble(String.valueOf(at.get("longitude"))));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
