/*
 * Injects router arguments into MoreRecommendFragment: inject casts its target and copies the
 * strings under "lat" and "lon" from the fragment's arguments bundle into the matching fields.
 */
package com.chaos.module_groupon.home.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MoreRecommendFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MoreRecommendFragment
    // Throws if the fragment has no arguments bundle; an absent key gives null.
    substitute.lat = substitute.arguments!!.getString("lat")
    substitute.lon = substitute.arguments!!.getString("lon")
  }
}
