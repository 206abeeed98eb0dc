/*
 * Part of the backend stand-in (see ApiStandIn): the launcher page configuration that the app asks for at each start
 * (bottom tab bars, payment tools, the splash ads). Splash ads are kept in the "launcherAds" table (adNo -> AdverBean
 * fields), tab bars in "tabbars", the map switch's entries in "mapList" (name -> {name, impl}: which map a phone
 * whose id, model, brand or ROM the name tells uses); a test fills them and the answer lists what they hold.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class LauncherConfigEndpoints {

    private LauncherConfigEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> ads = api.table("launcherAds");
        Map<String, Object> tabbars = api.table("tabbars");
        Map<String, Object> maps = api.table("mapList");
        return api.on("app/mobile-app-composition/app/config/home-page/query", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            Map<String, Object> apollo = new LinkedHashMap<>();
            if (!maps.isEmpty()) apollo.put("mapList", new ArrayList<>(new TreeMap<>(maps).values()));
            config.put("apollo", apollo);
            config.put("kingkongAre", new ArrayList<>());
            config.put("paymentTools", new ArrayList<>());
            config.put("tabbars", new ArrayList<>(new TreeMap<>(tabbars).values()));
            config.put("advertising", new ArrayList<>(new TreeMap<>(ads).values()));
            return config;
        });
    }
}
