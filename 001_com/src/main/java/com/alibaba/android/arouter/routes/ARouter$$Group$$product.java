/*
 * Adds the product group's one route, the search path, to the map the router passes in, pointing
 * it at a fragment that declares no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.chaos.superapp.home.fragment.search.ProductSearchFragment;

import java.util.Map;

public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/product/search", RouteMeta.build(RouteType.FRAGMENT, ProductSearchFragment.class, "/product/search", "product", null, -1, Integer.MIN_VALUE));
  }
}
