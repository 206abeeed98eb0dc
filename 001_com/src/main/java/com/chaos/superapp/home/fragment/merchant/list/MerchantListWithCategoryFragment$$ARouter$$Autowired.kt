package com.chaos.superapp.home.fragment.merchant.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.BusiScopeBean

// ARouter looks this class up by name to inject the fragment arguments.
class `MerchantListWithCategoryFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Requires a non-null arguments Bundle; every read below throws if the fragment was
        // created without one. A missing string leaves its field at its default.
        val substitute = target as MerchantListWithCategoryFragment
        substitute.mStandardcollectionSource = substitute.arguments!!.getString("standardcollection_source", substitute.mStandardcollectionSource)
        substitute.mStandardcollectionAssociatedid = substitute.arguments!!.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
        substitute.menuType = substitute.arguments!!.getString("menu_type1", substitute.menuType) //fragment 传递参数
        // A missing "category" key yields null; a value of another type throws ClassCastException.
        substitute.mCateGory = substitute.arguments!!.getSerializable("category") as BusiScopeBean?
        substitute.isAll = substitute.arguments!!.getBoolean("isAll")
        substitute.mTraceData = substitute.arguments!!.getString("content", substitute.mTraceData)
    }
}
