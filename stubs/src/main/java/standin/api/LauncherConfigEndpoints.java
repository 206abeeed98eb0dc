/*
 * Part of the backend stand-in (see ApiStandIn): the launcher page configuration that the app asks for at each start
 * (bottom tab bars, payment tools, the splash ads). Splash ads are kept in the "launcherAds" table (adNo -> AdverBean
 * fields), tab bars in "tabbars"; a test fills them and the answer lists what they hold.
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
        return api.on("app/mobile-app-composition/app/config/home-page/query", call -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("apollo", new LinkedHashMap<>());
            config.put("kingkongAre", new ArrayList<>());
            config.put("paymentTools", new ArrayList<>());
            config.put("tabbars", new ArrayList<>(new TreeMap<>(tabbars).values()));
            config.put("advertising", new ArrayList<>(new TreeMap<>(ads).values()));
            return config;
        });
    }
}
