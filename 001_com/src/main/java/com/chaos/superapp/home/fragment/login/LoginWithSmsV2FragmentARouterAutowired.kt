/*
 * Fills the four @Autowired fields of LoginWithSmsV2Fragment from its arguments Bundle, using the
 * annotation keys: login_skip_path, login_type and businessLine as strings, and login_bundle as a
 * Parcelable cast to Bundle.
 */
package com.chaos.superapp.home.fragment.login

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginWithSmsV2Fragment$$ARouter$$Autowired` : ISyringe {
     private var serializationService: SerializationService? = null

     override fun inject(target: Any) {
         serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
         // The target must be a LoginWithSmsV2Fragment; the cast throws for any other type.
         val substitute = target as LoginWithSmsV2Fragment
        substitute.mSkipPath = substitute.arguments!!.getString("login_skip_path")

        substitute.mLoginType = substitute.arguments!!.getString("login_type")

        substitute.businessLine = substitute.arguments!!.getString("businessLine")

        substitute.loginBundle = substitute.arguments!!.getParcelable<Parcelable>("login_bundle") as Bundle?
     }
   
}
