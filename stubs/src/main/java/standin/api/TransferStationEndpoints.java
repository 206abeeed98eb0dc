/*
 * Part of the backend stand-in (see ApiStandIn): the delivery's transfer stations and the delivery conditions of
 * places, which the checkout and the address form ask about for the point of an address.
 * The stations are in "transferStations" (station id -> {name, address, lat, lon, phone, hours: [{startTime, endTime,
 * timeSlot: "20" where it ends the next day}], services: the delivery services it offers (10 to the door, 20 pickup
 * at the station, 30 pickup from the rider), inBusiness, noticeTitle and notice: what the checkout shows first, area:
 * the polygon it serves, [[lat, lon], ...]}): a point is served by the first station (in id order) whose area holds
 * it. A place's conditions are in "deliveryConditions" (id -> {area: its polygon as above, longerMinutes and
 * timeNotice: a longer delivery time and its notice, suspendedUntil: "yyyy-MM-dd HH:mm", delivery stopped until
 * then}): a point gets those of every place whose area holds it. An order placed keeps the station and service
 * chosen (DeliveryEndpoints' order), whose detail shows the station as station() gives it.
 */
package standin.api;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public final class TransferStationEndpoints {

    private TransferStationEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> stations = api.table("transferStations");
        Map<String, Object> conditions = api.table("deliveryConditions");

        // the station serving the receiver's point (the checkout's station and delivery services); none: no data
        api.on("takeaway-delivery/app/transferOrder/returnTransferStation.do", call -> {
            double lat = Double.parseDouble(call.required("receiverLat")), lon = Double.parseDouble(call.required("receiverLon"));
            for (String id : new TreeMap<>(stations).keySet()) {
                if (holds((List<?>) ((Map<?, ?>) stations.get(id)).get("area"), lat, lon)) return station(api, id);
            }
            return null;
        });

        // the areas of the stations serving the receiver's point, drawn on the address form's map; none: no data
        api.on("takeaway-delivery/app/transferOrder/showTransferStation.do", call -> {
            double lat = Double.parseDouble(call.required("receiverLat")), lon = Double.parseDouble(call.required("receiverLon"));
            List<Map<String, Object>> scopes = new ArrayList<>();
            for (Object s : new TreeMap<>(stations).values()) {
                List<?> area = (List<?>) ((Map<?, ?>) s).get("area");
                if (!holds(area, lat, lon)) continue;
                List<Map<String, Object>> points = new ArrayList<>();
                for (Object p : area) {
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("lat", coordinate(p, 0));
                    point.put("lon", coordinate(p, 1));
                    points.add(point);
                }
                scopes.add(Map.of("deliveryArea", points));
            }
            return scopes.isEmpty() ? null : scopes;
        });

        // the delivery conditions at the point sent ("location" {lat, lon}): a longer time with its notice, a stop until a time
        api.on("takeaway-merchant/app/super-app/increase-delivery", call -> {
            com.google.gson.JsonObject location = call.body.getAsJsonObject("location");
            double lat = location.get("lat").getAsDouble(), lon = location.get("lon").getAsDouble();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("increaseTimeFlag", false);
            answer.put("stopFlag", false);
            answer.put("increaseFeeFlag", false);
            for (Object c : new TreeMap<>(conditions).values()) {
                Map<?, ?> place = (Map<?, ?>) c;
                if (!holds((List<?>) place.get("area"), lat, lon)) continue;
                if (place.get("longerMinutes") != null) {
                    answer.put("increaseTimeFlag", true);
                    answer.put("increaseDeliveryTime", String.valueOf(place.get("longerMinutes")));
                    answer.put("timeRemark", DeliveryStoreEndpoints.names(place.get("timeNotice")));
                }
                Object until = place.get("suspendedUntil");
                if (until != null && LocalDateTime.parse(String.valueOf(until), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).isAfter(LocalDateTime.now())) {
                    answer.put("stopFlag", true);
                    answer.put("effectTime", until);
                }
            }
            return answer;
        });
        return api;
    }

    /** Station [id] of "transferStations" as the checkout and an order's detail read it (TransferPointBean), or null. */
    static Map<String, Object> station(ApiStandIn api, Object id) {
        Map<?, ?> s = (Map<?, ?>) (id == null ? null : api.table("transferStations").get(String.valueOf(id)));
        if (s == null) return null;
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("transferStationId", id);
        station.put("transferName", s.get("name"));
        station.put("transferAddress", s.get("address"));
        station.put("transferLat", Double.parseDouble(String.valueOf(s.get("lat"))));
        station.put("transferLon", Double.parseDouble(String.valueOf(s.get("lon"))));
        station.put("transferTelephone", s.get("phone"));
        station.put("businessTime", s.get("hours"));
        station.put("deliveryService", s.get("services"));
        station.put("whetherBusiness", Boolean.TRUE.equals(s.get("inBusiness")) ? 1 : 0);
        station.put("bulletFrameTitle", s.get("noticeTitle"));
        station.put("bulletFrameContent", s.get("notice"));
        return station;
    }

    /** Whether the polygon [area] ([[lat, lon], ...]) holds the point (a ray cast along the longitude). */
    private static boolean holds(List<?> area, double lat, double lon) {
        boolean in = false;
        if (area == null) return false;
        for (int i = 0, j = area.size() - 1; i < area.size(); j = i++) {
            double latI = coordinate(area.get(i), 0), lonI = coordinate(area.get(i), 1);
            double latJ = coordinate(area.get(j), 0), lonJ = coordinate(area.get(j), 1);
            if ((latI > lat) != (latJ > lat) && lon < (lonJ - lonI) * (lat - latI) / (latJ - latI) + lonI) in = !in;
        }
        return in;
    }

    private static double coordinate(Object point, int index) {
        return Double.parseDouble(String.valueOf(((List<?>) point).get(index)));
    }
}
