/*
 * Registers a single fragment route, /flutter/page, in the flutter group and maps it to
 * FlutterPageFragment with no parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.view.FlutterPageFragment;

import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/flutter/page", RouteMeta.build(RouteType.FRAGMENT, FlutterPageFragment.class, "/flutter/page", "flutter", null, -1, -2147483648));
  }
}
