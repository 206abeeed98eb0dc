/*
 * Copies three string extras from the LoginActivity intent into its fields, using the same keys
 * the activity later passes to its fragment. getStringExtra returns null for an absent extra, so a
 * missing key replaces the empty-string default with null.
 */
package com.chaos.superapp.home.fragment.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as LoginActivity
    // Field
    substitute.businessLine = substitute.intent.getStringExtra("businessLine")
    substitute.mSkipPath = substitute.intent.getStringExtra("login_skip_path")
    substitute.tgUUIDFromDeepLink = substitute.intent.getStringExtra("login_tg_uuid")
  }
}
