/*
 * Copies a GroupOrderReserveFragment's launch arguments into its fields: order number, store
 * number and a reservation detail, read from the fragment's argument Bundle under the keys
 * orderNo, storeNo and reserveDetail.
 */
package com.chaos.module_groupon.order.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chaos.module_groupon.order.model.ReserveDetailBean;

/**
 * 自动生成，请勿修改
 */
public class GroupOrderReserveFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupOrderReserveFragment substitute = (GroupOrderReserveFragment) target;
    substitute.orderNo = substitute.getArguments().getString("orderNo");
    substitute.storeNo = substitute.getArguments().getString("storeNo");
    // The reserveDetail entry is read with getSerializable and cast, so it must be a
    // ReserveDetailBean or absent.
    substitute.reserveDetailBean = (ReserveDetailBean) substitute.getArguments().getSerializable("reserveDetail");
  }
}
