/*
 * Registers one fragment route, "/mall/webview_container", bound to MallWebvVewFragment in the
 * mall group, with no declared extras, priority -1 and Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_supper.web.mall.MallWebvVewFragment;

import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/webview_container", RouteMeta.build(RouteType.FRAGMENT, MallWebvVewFragment.class, "/mall/webview_container", "mall", null, -1, Integer.MIN_VALUE));
  }
}
