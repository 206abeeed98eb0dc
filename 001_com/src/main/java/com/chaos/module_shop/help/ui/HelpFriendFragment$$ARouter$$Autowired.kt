/*
 * When the router injects this fragment, its helpId is taken from the arguments' "id" string, with
 * the current helpId as the default if the key is absent. It also looks up the serialization
 * service first.
 */
package com.chaos.module_shop.help.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HelpFriendFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: HelpFriendFragment = target as HelpFriendFragment
    substitute.helpId = substitute.arguments!!.getString("id", substitute.helpId)
  }
}
