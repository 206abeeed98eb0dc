/*
 * Fills TransferFragment's noticeTxt from its argument bundle under the "notice_txt" key when
 * ARouter injection runs. It also fetches ARouter's SerializationService before casting the target
 * and reading the argument.
 */
package com.chaos.module_coolcash.transfer.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferFragment substitute = (TransferFragment)target;
    substitute.noticeTxt = substitute.getArguments().getString("notice_txt");
  }
}
