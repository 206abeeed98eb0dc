/*
 * Registers the lin group's three routes, two fragment routes and one activity route, into the map
 * the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.cash.CashActivity;
import com.chaos.module_common_business.payresult.PayResultFragment;
import com.chaos.module_common_business.view.PayAgainResultFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$lin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep mixed case, such as "/lin/PayAgainResult", while the stored path is lowercase, so
    // a lookup must use the key's exact case.
    atlas.put("/lin/PayAgainResult", RouteMeta.build(RouteType.FRAGMENT, PayAgainResultFragment.class, "/lin/payagainresult", "lin", null, -1, Integer.MIN_VALUE));
    atlas.put("/lin/PayResult", RouteMeta.build(RouteType.FRAGMENT, PayResultFragment.class, "/lin/payresult", "lin", null, -1, Integer.MIN_VALUE));
    // The cashier activity declares eight extras with four distinct type codes. Three extras share
    // 8, two share 9, two share 0 and one uses 11, so extras with equal codes are typed alike.
    atlas.put("/lin/payActivity", RouteMeta.build(RouteType.ACTIVITY, CashActivity.class, "/lin/payactivity", "lin", new HashMap<String, Integer>() {{put("CashBusiness", 11); put("PAY_PRO_RULE_ID", 8); put("Cashier_Order_Info", 8); put("CashPayToolsCode", 8); put("PRO_TOTAL_AMT", 9); put("CASH_PAY_ON_SCAN", 0); put("CashPayTransparent", 0); put("PRO_DISCOUNT_AMT", 9); }}, -1, Integer.MIN_VALUE));
  }
}
