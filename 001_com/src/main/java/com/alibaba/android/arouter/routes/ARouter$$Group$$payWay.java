/*
 * Adds the payway group's one route to the map the router passes in, pointing the select path at a
 * fragment that declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.view.PayWaySelectFragment;

import java.util.Map;

/**
 * 分组路由，统括支付模块的路由信息
 */
public class ARouter$$Group$$payWay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps a capital W, while the path and group stored in the metadata are all
    // lowercase.
    atlas.put("/payWay/select", RouteMeta.build(RouteType.FRAGMENT, PayWaySelectFragment.class, "/payway/select", "payway", null, -1, Integer.MIN_VALUE));
  }
}
