/*
 * Copies the route arguments into PhoneSetFragment fields under the same keys its submit step
 * sends onward. Each read uses getArguments()!!, so inject throws if the fragment has no
 * arguments. A missing key leaves the field null.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PhoneSetFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(`object`:Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as PhoneSetFragment
        target.mPhone = target.getArguments()!!.getString("phone_param")
        target.mType = target.getArguments()!!.getString("type")
        target.mBiz = target.getArguments()!!.getString("biz")
        target.mSkipPath = target.getArguments()!!.getString("login_skip_path")
        target.setDoneBundle = target.getArguments()!!.getParcelable<Bundle>("common_bundle")
    }
}
