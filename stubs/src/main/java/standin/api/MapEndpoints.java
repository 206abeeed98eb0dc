/*
 * Part of the backend stand-in (see ApiStandIn): the map server behind the app's gateway, for its reverse geocode
 * (app/mobile-app-composition/map/google/geocode, answered in the Google geocoder's form). The places it knows are
 * kept in the "mapPlaces" table (id, the answer's place_id -> {lat, lng, formatted_address, address_components: [{long_name, short_name,
 * types}]}), which a test fills; a request's "latlng" ("lat,lng") is answered with the nearest place within 5 km,
 * or with no result ("ZERO_RESULTS") where none is.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapEndpoints {

    private MapEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> places = api.table("mapPlaces");
        return api.on("app/mobile-app-composition/map/google/geocode", call -> {
            String[] latlng = call.required("latlng").split(",");
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(latlng[0].trim());
                lng = Double.parseDouble(latlng[1].trim());
            } catch (RuntimeException e) {
                throw new ApiStandIn.Refusal("M0001", "latlng is not a point");
            }
            Map<?, ?> nearest = null;
            String nearestId = null;
            double best = 5000;
            for (Map.Entry<String, Object> entry : places.entrySet()) {
                Map<?, ?> place = (Map<?, ?>) entry.getValue();
                double d = metres(lat, lng, ((Number) place.get("lat")).doubleValue(), ((Number) place.get("lng")).doubleValue());
                if (d <= best) {
                    best = d;
                    nearest = place;
                    nearestId = entry.getKey();
                }
            }
            List<Object> results = new ArrayList<>();
            if (nearest != null) {
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("lat", String.valueOf(nearest.get("lat")));
                location.put("lng", String.valueOf(nearest.get("lng")));
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("formatted_address", nearest.get("formatted_address"));
                result.put("address_components", nearest.get("address_components"));
                result.put("types", List.of("street_address"));
                result.put("geometry", Map.of("location", location));
                result.put("place_id", nearestId);
                results.add(result);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
            out.put("results", results);
            return out;
        });
    }

    /** The great-circle distance in metres between two points. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
