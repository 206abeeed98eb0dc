/*
 * When ARouter injects a StoreHomePageFragment, this copies the route's string arguments into its
 * fields, one Bundle key per field.
 */
package com.chaos.module_shop.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreHomePageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreHomePageFragment substitute = (StoreHomePageFragment)target;
    // getArguments() must be non-null here. A key missing from the Bundle writes null into the
    // field and replaces its Kotlin default, such as "other", which is why the fragment later
    // checks these fields for null or empty.
    substitute.mStoreNo = substitute.getArguments().getString("store_no");
    substitute.actionTag = substitute.getArguments().getString("action_tag");
    substitute.storeType = substitute.getArguments().getString("store_type");
    substitute.supplierId = substitute.getArguments().getString("supplier_id");
    substitute.mStandardcollectionSource = substitute.getArguments().getString("standardcollection_source");
    substitute.mStandardcollectionAssociatedid = substitute.getArguments().getString("standardcollection_associatedid");
    substitute.goods_source = substitute.getArguments().getString("goods_source");
  }
}
