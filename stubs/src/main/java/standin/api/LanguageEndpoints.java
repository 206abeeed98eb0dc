/*
 * Part of the backend stand-in (see ApiStandIn): the languages the app's servers answer in, which the launcher's
 * language pick lists. They are kept in the "languages" table (code -> {langCode, langName, icon}); the three the
 * app's RpcService.Lang names are put there when the endpoint is registered, and a test may add or remove others.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class LanguageEndpoints {

    private LanguageEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> languages = api.table("languages");
        add(languages, "zh-CN", "中文");
        add(languages, "en-US", "English");
        add(languages, "km-KH", "ភាសាខ្មែរ");
        return api.on("takeaway-multilingual/app/sysLang/get.do", call -> {
            call.required("platform");
            return new ArrayList<>(new TreeMap<>(languages).values());
        });
    }

    private static void add(Map<String, Object> languages, String code, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("langCode", code);
        row.put("langName", name);
        row.put("icon", null);
        languages.put(code, row);
    }
}
