/*
 * Copies the review-screen route arguments into the fragment: "id" into mStoreNo and the
 * "storeName" Serializable into mStoreName. The arguments bundle must be non-null. A value of
 * another Serializable type makes the cast throw ClassCastException.
 */
package com.chaos.module_groupon.merchant.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_groupon.merchant.model.StoreName

/**
 * 自动生成工具类，请勿修改
 */
public class `GroupReviewFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GroupReviewFragment
    substitute.mStoreNo = substitute.arguments!!.getString("id")
    substitute.mStoreName = substitute.arguments!!.getSerializable("storeName") as StoreName?
  }
}
