/*
 * Fills a PaymentDetailFragment from its navigation arguments. The fragment's arguments bundle
 * must already be set when inject runs, or the !! throws.
 */
package com.chaos.module_coolcash.apartment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the route arguments into the fragment's fields
class `PaymentDetailFragment$$ARouter$$Autowired`:ISyringe{
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as PaymentDetailFragment
		// A missing "id" gives an empty string, so paymentSlipNo never becomes null.
		substitute.paymentSlipNo = substitute.arguments!!.getString("id") ?:""
		// Without the key, feesNo keeps the value it already had.
		substitute.feesNo = substitute.arguments!!.getString("apartment_fees_no", substitute.feesNo)
	}
}
