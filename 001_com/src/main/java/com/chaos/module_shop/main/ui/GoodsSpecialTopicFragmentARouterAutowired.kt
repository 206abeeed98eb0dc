/*
 * Copies the fragment's route arguments from its Bundle into its fields when inject is called with
 * a GoodsSpecialTopicFragment. String fields keep their current value if the key is absent.
 */
package com.chaos.module_shop.main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GoodsSpecialTopicFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    // The service is looked up on every inject call before the fields are copied.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as GoodsSpecialTopicFragment
    substitute.actionTag = substitute.arguments!!.getString("action_tag", substitute.actionTag)
    // The Boolean keys have no fallback to the field, so a missing key sets the field to false.
    substitute.isRedSector = substitute.arguments!!.getBoolean("red_sector")
    substitute.mActivityNo = substitute.arguments!!.getString("activityNo", substitute.mActivityNo)
    substitute.map_from_where = substitute.arguments!!.getString("map_from_where", substitute.map_from_where)
    substitute.isShowBack = substitute.arguments!!.getBoolean("showBackImg")
    substitute.goods_source = substitute.arguments!!.getString("goods_source", substitute.goods_source)
  }
}
