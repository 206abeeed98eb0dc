/*
 * Copies the route's string arguments into the fields of a ProductSearchFragment passed in as
 * target, one Bundle key per field. The fragment must already have an arguments Bundle.
 */
package com.chaos.superapp.home.fragment.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductSearchFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductSearchFragment substitute = (ProductSearchFragment) target;
    // A key that is absent reads as null. For the Kotlin lateinit fields, that null makes a later
    // read throw.
    substitute.storeNo = substitute.getArguments().getString("store_no");
    substitute.storeStatus = substitute.getArguments().getString("store_status");
    substitute.storeName = substitute.getArguments().getString("store_name");
    substitute.cartProductsJson = substitute.getArguments().getString("store_cartproducts");
    substitute.mapCountOfSKUJson = substitute.getArguments().getString("store_mapcountofsku");
    substitute.mapBestsaleCountOfSKUJson = substitute.getArguments().getString("store_bestsale_mapcountofsku");
    substitute.param = substitute.getArguments().getString("login_path");
    substitute.mTraceEventData = substitute.getArguments().getString("content");
  }
}
