/*
 * Fills the fragment's fields from its arguments bundle through ARouter's injection hook. Each
 * string keeps its current value when its key is missing or null, and the cart bean does the same
 * when the serialized entry is absent or null.
 */
package com.chaos.module_shop.order.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_shop.store.model.CartBean

@Suppress("UNCHECKED_CAST")
class `OrderSubmitFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything but an OrderSubmitFragment, and the
        // arguments bundle must be non-null or the !! calls throw.
        val substitute = `object` as OrderSubmitFragment
        //The fields below are all fragment parameters
        substitute.mStandardcollectionSource = substitute.arguments!!.getString("standardcollection_source", substitute.mStandardcollectionSource)
        substitute.mStandardcollectionAssociatedid = substitute.arguments!!.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
        substitute.actionTag = substitute.arguments!!.getString("action_tag", substitute.actionTag)
        substitute.cartBean = substitute.arguments!!.getSerializable("cart_bean") as CartBean? ?: substitute.cartBean
    }
}
