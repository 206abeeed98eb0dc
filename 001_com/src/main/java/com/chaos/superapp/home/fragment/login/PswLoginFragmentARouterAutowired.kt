/*
 * ARouter injector that copies route arguments into PswLoginFragment's fields, reading each one by
 * its string key.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired"
public class `PswLoginFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        // The serialization service is looked up on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as com.chaos.superapp.home.fragment.login.PswLoginFragment
        // Each field reads arguments with !!, so it throws when the fragment has no arguments; a
        // missing key sets that field to null.
        target.param = target.arguments!!.getString("fragment_param")
        target.path = target.arguments!!.getString("login_path")
        target.phone = target.arguments!!.getString("phone_param")
        target.thirdToken = target.arguments!!.getString("third_token")
        target.thirdName = target.arguments!!.getString("third_userName")
        target.thirdType = target.arguments!!.getString("third_type")
        target.mSkipPath = target.arguments!!.getString("login_skip_path")
        target.loginBundle = target.arguments!!.getParcelable("login_bundle")
    }
}
