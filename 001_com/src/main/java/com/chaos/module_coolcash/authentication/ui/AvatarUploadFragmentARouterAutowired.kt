/*
 * Copies the fragment's route arguments into its fields: is_with_token into isWithToken, and
 * url_photo into photoUrl, keeping the current photoUrl when that key is absent.
 */
package com.chaos.module_coolcash.authentication.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route arguments into AvatarUploadFragment.
 */
class `AvatarUploadFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AvatarUploadFragment
    // getBoolean returns false when the key is missing, which overrides the field's default of
    // true.
    substitute.isWithToken = substitute.arguments!!.getBoolean("is_with_token")
    substitute.photoUrl = substitute.arguments!!.getString("url_photo", substitute.photoUrl)
  }
}
