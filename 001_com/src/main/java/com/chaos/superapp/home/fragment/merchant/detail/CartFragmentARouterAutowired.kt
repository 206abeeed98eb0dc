/*
 * Copies CartFragment's @Autowired fields from its arguments bundle, using the same keys the
 * fields declare. It must run after the arguments are set and before initView, which re-defaults
 * any null values it leaves.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CartFragment$$ARouter$$Autowired` : ISyringe {
    /**
     * getArguments()!! throws when the fragment has no arguments. A missing key makes getString
     * return null, so fields lose their declared defaults.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target that is not a CartFragment throws ClassCastException here.
        val substitute = target as CartFragment
        substitute.mStoreNo = substitute.getArguments()!!.getString("store_no")
        substitute.cartType = substitute.getArguments()!!.getString("cart_type")
        substitute.mStandardcollectionSource = substitute.getArguments()!!.getString("standardcollection_source")
        substitute.mStandardcollectionAssociatedid =substitute.arguments!!.getString("standardcollection_associatedid")
        substitute.mCartMode = substitute.getArguments()!!.getString("type")
    }

    private var serializationService: SerializationService? = null
}
