/*
 * Copies the arguments "showSharePop" and "orderNo" from a TransactionInfoFragment's argument
 * bundle into its matching fields when inject is called with that fragment. getArguments must not
 * be null, and a missing boolean key reads as false.
 */
package com.chaos.module_coolcash.secured.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransactionInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransactionInfoFragment substitute = (TransactionInfoFragment)target;
    substitute.showSharePop = substitute.getArguments().getBoolean("showSharePop");
    substitute.orderNo = substitute.getArguments().getString("orderNo");
  }
}
