package com.chaos.module_shop.search

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route arguments into the fragment's fields; each key must match the name the caller used
 * when building the route.
 */
class `StoreDeatilFragment$$ARouter$$Autowired`: ISyringe {

	private lateinit var serializationService: com.alibaba.android.arouter.facade.service.SerializationService

	override fun inject(`object`: Any) {
		serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService::class.java)
		val substitute = `object` as StoreDeatilFragment

		// getArguments() is asserted non-null, so injecting into a fragment created without a
		// Bundle throws; a missing key keeps the field's value, as ARouter's injector does.
		substitute.mStoreNo = (`object`.getArguments()!!.getString("store_no", substitute.mStoreNo))
		substitute.link = (`object`.getArguments()!!.getString("link", substitute.link))
		substitute.mStandardcollectionSource = (`object`.getArguments()!!.getString("standardcollection_source", substitute.mStandardcollectionSource))
		substitute.mStandardcollectionAssociatedid = (`object`.getArguments()!!.getString("standardcollection_associatedid", substitute.mStandardcollectionAssociatedid))
    }


}
