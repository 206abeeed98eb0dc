package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.chaos.superapp.order.model.ArouterObjectJson;

import java.util.Map;

/**
 * Provider index of the app, as ARouter's compiler writes it: the service interfaces the app's providers implement,
 * which ARouter.navigation(Class) looks up (Postcard.withObject asks it for the SerializationService). Registered by
 * com.alibaba.android.arouter.core.RouterMapRegister.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, ArouterObjectJson.class, "/discover/json", "discover", null, -1, -2147483648));
  }
}
