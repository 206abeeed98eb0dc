/*
 * Copies the "orderNo" string from a GroupReserveDetailFragment's arguments bundle into its
 * orderNo field when ARouter runs injection on that fragment.
 */
package com.chaos.module_groupon.order.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupReserveDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupReserveDetailFragment substitute = (GroupReserveDetailFragment)target;
    // Requires the fragment to have an arguments bundle; Bundle.getString returns null when the
    // key is absent.
    substitute.orderNo = (java.lang.String)substitute.getArguments().getString("orderNo");
  }
}
