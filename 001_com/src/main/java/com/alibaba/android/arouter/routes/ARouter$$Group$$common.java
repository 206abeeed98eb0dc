/*
 * Adds four fragment routes for the common group to the route map: feedback detail, two refund
 * screens and a web view, each with no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.refund.RefundCommonDetailFragment;
import com.chaos.module_common_business.refund.RefundPayGoToFragment;
import com.chaos.module_common_business.view.FeedbackDetailFragment;
import com.chaos.module_common_business.web.ui.WebViewFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed case of appSuggestionDetail, while the path stored in RouteMeta
    // is all lowercase. A lookup in this map therefore needs the mixed-case key, yet the route
    // reports the lowercase path. /common/webView below follows the same pattern.
    atlas.put("/common/appSuggestionDetail", RouteMeta.build(RouteType.FRAGMENT, FeedbackDetailFragment.class, "/common/appsuggestiondetail", "common", null, -1, -2147483648));
    atlas.put("/common/refund_common_detail", RouteMeta.build(RouteType.FRAGMENT, RefundCommonDetailFragment.class, "/common/refund_common_detail", "common", null, -1, -2147483648));
    atlas.put("/common/refund_offline_detail", RouteMeta.build(RouteType.FRAGMENT, RefundPayGoToFragment.class, "/common/refund_offline_detail", "common", null, -1, -2147483648));
    atlas.put("/common/webView", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/common/webview", "common", null, -1, -2147483648));
  }
}
