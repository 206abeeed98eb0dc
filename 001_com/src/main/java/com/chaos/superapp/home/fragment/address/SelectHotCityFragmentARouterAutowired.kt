/*
 * Copies the "User_Location" string from the fragment's arguments into
 * SelectHotCityFragment.currentLocation when ARouter calls inject.
 */
package com.chaos.superapp.home.fragment.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectHotCityFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SelectHotCityFragment
    // The !! requires an arguments bundle and throws NullPointerException when the fragment has
    // none.
    substitute.currentLocation = substitute.arguments!!.getString("User_Location")
  }
}
