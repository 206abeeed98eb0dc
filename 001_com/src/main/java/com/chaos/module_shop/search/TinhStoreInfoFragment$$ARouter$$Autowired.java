/*
 * During ARouter injection, fills TinhStoreInfoFragment's store detail from the Serializable
 * argument "detail_shop_info".
 */
package com.chaos.module_shop.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chaos.module_shop.home.model.ShopDetail;

public class TinhStoreInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TinhStoreInfoFragment substitute = (TinhStoreInfoFragment)target;
    // A missing key yields null, which replaces the default ShopDetail. updateInfo then returns
    // without drawing anything.
    substitute.mStoreDetail = (ShopDetail) substitute.getArguments().getSerializable("detail_shop_info");
  }
}
