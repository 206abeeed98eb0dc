/*
 * Copies the "category" and "title" strings from a GroupMerchantListWithCategryFragment's
 * arguments into its mCategory and mTitle fields. It also looks up the SerializationService
 * through ARouter and stores it. The arguments!! calls mean inject must only be given a fragment
 * whose arguments bundle is set.
 */
package com.chaos.module_groupon.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `GroupMerchantListWithCategryFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: GroupMerchantListWithCategryFragment = target as GroupMerchantListWithCategryFragment
    substitute.mCategory = substitute.arguments!!.getString("category")
    substitute.mTitle = substitute.arguments!!.getString("title")
  }
}
