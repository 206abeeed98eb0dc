/*
 * `inject` copies the "phone_param" string from `ContactPhoneSetFragment`'s arguments into
 * `mPhone`. The arguments must be non-null, or the `!!` throws, and a missing key sets `mPhone` to
 * null.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactPhoneSetFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(targe: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = targe as ContactPhoneSetFragment
        val bundle = substitute.arguments!!
        substitute.mPhone = bundle.getString("phone_param")
    }
}
