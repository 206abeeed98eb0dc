/*
 * Copies route arguments into the fragment's public fields when ARouter injects it, with each
 * field read from a fixed key. All reads require arguments to be non-null.
 */
package com.chaos.superapp.home.fragment.merchant.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.BusiScopeBean

class `MerchantListWithKingKongFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: MerchantListWithKingKongFragment = target as MerchantListWithKingKongFragment
    substitute.mStandardcollectionSource = substitute.arguments!!.getString("standardcollection_source")
    substitute.mStandardcollectionAssociatedid = substitute.arguments!!.getString("standardcollection_associatedid")
    substitute.mTraceData = substitute.arguments!!.getString("content")
    substitute.mCateGory = substitute.arguments!!.getSerializable("category") as BusiScopeBean?
    substitute.mKingKongNo = substitute.arguments!!.getString("activityNo")
    // The key is spelled "positoin" as written; getInt gives 0 when it is absent.
    substitute.mPosition= substitute.arguments!!.getInt("positoin")
  }
}
