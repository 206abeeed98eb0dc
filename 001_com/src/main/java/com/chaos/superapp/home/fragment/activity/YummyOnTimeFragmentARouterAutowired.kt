/*
 * Copies route arguments into YummyOnTimeFragment's autowired fields, reading each from the
 * fragment's arguments Bundle by its route key and keeping the field's current value as the
 * default when the key is absent.
 */
package com.chaos.superapp.home.fragment.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `YummyOnTimeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as YummyOnTimeFragment
        // Arguments must be set before inject runs; a null Bundle makes the !! throw.
        substitute.eatOnTimeId = substitute.getArguments()!!.getString("eat_on_time_id", substitute.eatOnTimeId)
        substitute.mStandardcollectionSource = substitute.getArguments()!!.getString("standardcollection_source", substitute.mStandardcollectionSource)
        substitute.mStandardcollectionAssociatedid = substitute.getArguments()!!.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid)
    }
}
