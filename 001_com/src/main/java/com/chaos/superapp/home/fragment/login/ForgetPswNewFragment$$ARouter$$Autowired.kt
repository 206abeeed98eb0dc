package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector of [ForgetPswNewFragment]: fills its @Autowired fields from the arguments under the
 * names their annotations give. Throws if the fragment has no arguments Bundle; a missing key keeps the
 * field as it is (a lateinit one stays unset).
 */
class `ForgetPswNewFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ForgetPswNewFragment
        val arguments = substitute.arguments!!
        arguments.getString("fragment_param")?.let { substitute.param = it }
        arguments.getString("third_userid")?.let { substitute.thirdUserid = it }
        arguments.getString("third_userName")?.let { substitute.thirdName = it }
        substitute.thirdType = arguments.getString("third_type", substitute.thirdType)
        arguments.getString("third_token")?.let { substitute.thirdToken = it }
        substitute.mSkipPath = arguments.getString("login_skip_path", substitute.mSkipPath)
        arguments.getBundle("login_bundle")?.let { substitute.loginBundle = it }
        substitute.mPhone = arguments.getString("phone_param", substitute.mPhone)
        substitute.mSegamentListJson = arguments.getString("list_data", substitute.mSegamentListJson)
        substitute.mTgUUID = arguments.getString("login_tg_uuid", substitute.mTgUUID)
    }
}
