/*
 * Registers one fragment route, CouponPayFragment under "/payCoupon/list". The group string passed
 * is lowercase "paycoupon", unlike the camel-case first segment of the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.view.CouponPayFragment;

import java.util.Map;

public class ARouter$$Group$$payCoupon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/payCoupon/list", RouteMeta.build(RouteType.FRAGMENT, CouponPayFragment.class, "/paycoupon/list", "paycoupon", null, -1, Integer.MIN_VALUE));
  }
}
