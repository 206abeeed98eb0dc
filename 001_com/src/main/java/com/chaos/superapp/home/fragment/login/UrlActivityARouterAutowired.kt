/*
 * Copies the "webUrl" intent extra into UrlActivity.mUrl when ARouter injects the activity.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by the name "<target class>$$ARouter$$Autowired"
class `UrlActivity$$ARouter$$Autowired`: ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// The cast throws if inject is called with anything other than a UrlActivity.
		val substitute = target as UrlActivity
		// getStringExtra gives null when the extra is missing, which later makes initData finish.
		substitute.mUrl = substitute.intent.getStringExtra("webUrl")
	}
}
