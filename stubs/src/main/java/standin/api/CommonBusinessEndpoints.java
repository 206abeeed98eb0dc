/*
 * Part of the backend stand-in (see ApiStandIn): the common business part's endpoints.
 * CMS: pages in "cmsPages" (page label -> CMSBean fields), cards in "cmsCards" (card no -> CMSCardBean fields plus the
 * "pageLabel" of the page it sits on); a page answers with its cards, in their order in the table.
 */
package standin.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CommonBusinessEndpoints {

    private CommonBusinessEndpoints() {
    }

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> pages = api.table("cmsPages");
        Map<String, Object> cards = api.table("cmsCards");
        api.on("app/config/cms/getPageHome", call -> {
            String label = call.required("pageLable");
            Object page = pages.get(label);
            if (page == null) throw new ApiStandIn.Refusal("CMS0404", "no page " + label);
            Map<String, Object> answer = new LinkedHashMap<>((Map<String, Object>) page);
            List<Object> onPage = new ArrayList<>();
            for (Object card : new TreeMap<>(cards).values()) {
                if (label.equals(((Map<?, ?>) card).get("pageLabel"))) onPage.add(card);
            }
            answer.put("cards", onPage);
            return answer;
        });
        return api;
    }
}
