/*
 * Copies the "store_no" argument of a CartAddressSelectFragment into its mStroreNo field when the
 * router injects it, after looking up the router's SerializationService.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CartAddressSelectFragment$$ARouter$$Autowired` constructor() : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: com.chaos.superapp.home.fragment.address.CartAddressSelectFragment = target as com.chaos.superapp.home.fragment.address.CartAddressSelectFragment
        // The fragment's arguments bundle must be non-null here; when "store_no" is absent or
        // null, the let block is skipped and mStroreNo stays unset.
        substitute.getArguments()!!.getString("store_no")?.let { substitute.mStroreNo = it }
    }
}
