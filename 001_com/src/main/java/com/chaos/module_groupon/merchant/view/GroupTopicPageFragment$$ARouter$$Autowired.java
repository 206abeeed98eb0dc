/*
 * ARouter injection for GroupTopicPageFragment: inject casts the target to that fragment and
 * copies the "activityNo" string from its arguments bundle into mActivityNo, so the arguments must
 * be attached before inject runs.
 */
package com.chaos.module_groupon.merchant.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupTopicPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupTopicPageFragment substitute = (GroupTopicPageFragment)target;
    substitute.mActivityNo = substitute.getArguments().getString("activityNo");
  }
}
