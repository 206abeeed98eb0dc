package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the app's route groups: each group name with the class that loads the group's
 * routes on first use, as ARouter's compiler writes it. The group classes are found by name, so a
 * group whose class is not in the build is left out of the index. Registered by
 * com.alibaba.android.arouter.core.RouterMapRegister.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  private static final String[] GROUPS = {
      "awl", "bill_payment", "cc", "common", "discover", "flutter", "group", "home", "lib", "lin",
      "mall", "pay", "payCoupon", "payWay", "product", "shop", "sp", "supper", "taxi", "user"
  };

  @Override
  @SuppressWarnings("unchecked")
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    for (String group : GROUPS) {
      try {
        routes.put(group, (Class<? extends IRouteGroup>) Class.forName(
            "com.alibaba.android.arouter.routes.ARouter$$Group$$" + group));
      } catch (ClassNotFoundException e) {
        // the group's table is not in the build yet
      }
    }
  }
}
