/*
 * Registers the pay group's one route. The key "/pay/PaySuccResult" maps to PaySuccFragment, while
 * the RouteMeta records the lowercase path "/pay/paysuccresult".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.superapp.order.fragment.PaySuccFragment;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/PaySuccResult", RouteMeta.build(RouteType.FRAGMENT, PaySuccFragment.class, "/pay/paysuccresult", "pay", null, -1, Integer.MIN_VALUE));
  }
}
