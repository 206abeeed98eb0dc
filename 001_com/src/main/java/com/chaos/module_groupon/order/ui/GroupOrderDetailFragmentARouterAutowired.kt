/*
 * Fills the fragment's orderNo from its arguments bundle, using the "orderNo" key.
 */
package com.chaos.module_groupon.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by its name
class `GroupOrderDetailFragment$$ARouter$$Autowired` : ISyringe {

    /**
     * It is looked up on every inject call, but nothing in this class reads it afterwards.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a GroupOrderDetailFragment.
        injectFragment(target as GroupOrderDetailFragment)
    }

    private fun injectFragment(fragment: GroupOrderDetailFragment) {
        val bundle = fragment.arguments
        fragment.orderNo = bundle!!.getString("orderNo")
    }
}
