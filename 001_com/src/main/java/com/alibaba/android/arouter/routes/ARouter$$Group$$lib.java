/*
 * Registers the lib group's single route, "/lib/rich_fragment", bound to RichTextFragment as a
 * fragment route with no declared extras, in the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.module_common_business.view.RichTextFragment;

import java.util.Map;

public class ARouter$$Group$$lib implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lib/rich_fragment", RouteMeta.build(RouteType.FRAGMENT, RichTextFragment.class, "/lib/rich_fragment", "lib", null, -1, Integer.MIN_VALUE));
  }
}
