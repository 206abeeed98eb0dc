/*
 * Copies the navigation arguments of a DeliveryMapFragment into its fields when ARouter injection
 * calls inject. Each field reads the string stored under its own bundle key, so these keys must
 * match the ones the caller puts in, such as map_from_where.
 */
package com.chaos.module_shop.main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliveryMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the DeliveryMapFragment being injected; any other object makes this cast
    // throw ClassCastException.
    DeliveryMapFragment substitute = (DeliveryMapFragment) target;
    substitute.address_no = substitute.getArguments().getString("addressNo");
    substitute.mMobile = substitute.getArguments().getString("map_mobile");
    substitute.mConsigneeaddress = substitute.getArguments().getString("MAP_CONSIGNEEADDRESS");
    substitute.selectedLat = substitute.getArguments().getString("selectted_lati");
    substitute.selectedLng = substitute.getArguments().getString("selectted_longt");
    substitute.mAddress = substitute.getArguments().getString("address");
    substitute.map_from_where = substitute.getArguments().getString("map_from_where");
  }
}
