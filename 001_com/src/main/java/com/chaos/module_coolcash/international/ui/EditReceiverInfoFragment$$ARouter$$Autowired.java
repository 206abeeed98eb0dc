/*
 * Injects route arguments into EditReceiverInfoFragment. inject casts the target, looks up
 * ARouter's SerializationService, and copies the Serializable stored under the route path key into
 * receiverBean. The fragment's arguments must be set before inject runs.
 */
package com.chaos.module_coolcash.international.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chaos.module_coolcash.international.model.ReceiverBean;

public class EditReceiverInfoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditReceiverInfoFragment substitute = (EditReceiverInfoFragment)target;
    substitute.receiverBean = (ReceiverBean)substitute.getArguments().getSerializable("/cc/open_international_receiver");
  }
}
