/*
 * Copies PhoneSetGuideFragment's arguments into its @JvmField fields by key. The target's
 * arguments must be non-null or the !! throws, and absent keys leave the fields null.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the "$$ARouter$$Autowired" class name suffix
class `PhoneSetGuideFragment$$ARouter$$Autowired` : ISyringe {
    lateinit private var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as PhoneSetGuideFragment
        target.mTips = target.arguments!!.getString("tips")
        target.mTipsV2 = target.arguments!!.getString("tips_v2")
        target.mPhone = target.arguments!!.getString("phone_param")
        target.mType = target.arguments!!.getString("type")
        target.mBiz = target.arguments!!.getString("biz")
        target.mSkipPath = target.arguments!!.getString("login_skip_path")
        // An absent "common_bundle" replaces the fragment's default empty Bundle with null.
        target.setDoneBundle = target.arguments!!.getParcelable("common_bundle")
    }
}
