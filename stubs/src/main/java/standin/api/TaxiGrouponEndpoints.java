/*
 * Part of the backend stand-in (see ApiStandIn): the taxi and groupon endpoints their jobs call.
 * Taxi: the places the map's pick-up point snaps to are kept in "taxiPlaces" (id -> {displayName,
 * displayLongAddress, latitude, longitude}); the car types in "taxiCarTypes" (bizId -> {bizName, base, perKm}).
 * The places near a point are those within 300 m of it, nearest first; a ride's price for each car type is its
 * base plus perKm times the straight distance between the request's pick-up and drop-off. The home page's columns are
 * kept in the "grouponColumns" table (code -> ColumnInfoBean fields), the stores in "grouponStores" (storeNo ->
 * store fields, with the "columnCode" it is listed under and its "lat"/"lon"). A column's store list carries each
 * store's distance from the location the request sends; a store's detail is its record.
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
        // no sort configured: the app keeps its own order of the home page's parts
        api.on("groupon-service/user/home/config/homePageSort", call -> null);
        api.on("groupon-service/user/home/column/list", call -> new ArrayList<>(new TreeMap<>(columns).values()));
        api.on("groupon-service/user/home/column/store/release-list", call -> {
            String column = call.required("columnCode");
            double[] here = location(call);
            List<Object> list = new ArrayList<>();
            for (Object row : new TreeMap<>(stores).values()) {
                Map<?, ?> store = (Map<?, ?>) row;
                if (!column.equals(store.get("columnCode"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"storeNo", "storeName", "logo", "score", "perCapita"}) {
                    item.put(key, store.get(key));
                }
                item.put("distance", String.valueOf(Math.round(metres(here, store))));
                list.add(item);
            }
            return page(list);
        });
        return api.on("groupon-service/user/merchant/merchant-detail", call -> {
            Object store = stores.get(call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("GP0404", "store not found");
            return store;
        });
    }

    private static void registerTaxi(ApiStandIn api) {
        Map<String, Object> places = api.table("taxiPlaces");
        Map<String, Object> carTypes = api.table("taxiCarTypes");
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
            return answer;
        });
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

    private static Map<String, Object> page(List<Object> list) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", 1);
        page.put("pageSize", list.size());
        page.put("size", list.size());
        page.put("total", list.size());
        page.put("pages", 1);
        page.put("hasNextPage", false);
        page.put("list", list);
        return page;
    }
}
