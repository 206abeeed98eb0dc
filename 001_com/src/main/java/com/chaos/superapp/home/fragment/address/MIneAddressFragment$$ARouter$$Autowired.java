/*
 * Copies the "type" and "activity" string arguments from the fragment's arguments bundle into
 * MIneAddressFragment's mType and activityType fields when routing injection runs, after fetching
 * a SerializationService from the router.
 */
package com.chaos.superapp.home.fragment.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MIneAddressFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.chaos.superapp.home.fragment.address.MIneAddressFragment substitute = (com.chaos.superapp.home.fragment.address.MIneAddressFragment)target;
    substitute.mType = substitute.getArguments().getString("type");
    substitute.activityType = substitute.getArguments().getString("activity");
  }
}
