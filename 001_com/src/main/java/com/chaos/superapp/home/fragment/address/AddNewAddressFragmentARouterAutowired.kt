package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.superapp.home.model.AddressBean

/**
 * Injects the fragment's route arguments by key; the keys must match those the caller puts in the
 * bundle.
 */
class `AddNewAddressFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetT = target as AddNewAddressFragment
        // Throws if the fragment has no arguments bundle; a missing bean ("add") leaves mBean
        // uninitialized, as the page checks; another missing key keeps the field's value.
        targetT.arguments!!.getParcelable<AddressBean>("bean_param")?.let { targetT.mBean = it }
        targetT.mType = targetT.arguments!!.getString("type", targetT.mType)
        targetT.mChange = targetT.arguments!!.getString("change", targetT.mChange)
        targetT.arguments!!.getString("store_no")?.let { targetT.mStoreNo = it }
    }
}
