/*
 * Sets PaymentOrderListFragment.feesNo from the "id" route argument and keeps the existing value
 * when the key is absent. The fragment must already have an arguments bundle.
 */
package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route arguments into the fragment's fields
class `PaymentOrderListFragment$$ARouter$$Autowired`:ISyringe{
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as PaymentOrderListFragment
		substitute.feesNo = substitute.arguments!!.getString("id", substitute.feesNo)
	}
}
