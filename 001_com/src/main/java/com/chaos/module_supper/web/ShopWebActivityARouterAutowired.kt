/*
 * Fills ShopWebActivity's route parameters from the intent that launched it. Nine string fields
 * are copied straight from intent extras. The CashBusiness extra is parsed into a CashBusinessBean
 * through ARouter's SerializationService, which is looked up again on every inject call.
 */
package com.chaos.module_supper.web

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.module_common_business.model.CashBusinessBean

// ARouter finds this class by its name
class `ShopWebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override open fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShopWebActivity
    // getStringExtra returns null for a missing key, so any missing extra overwrites its field
    // with null instead of keeping a default.
    substitute.mUrl = substitute.intent.getStringExtra("webUrl")
    substitute.mParamStr = substitute.intent.getStringExtra("paramStr")
    substitute.mScript = substitute.intent.getStringExtra("webScript")
    substitute.mTitle = substitute.intent.getStringExtra("title")
    substitute.mBusinessLine = substitute.intent.getStringExtra("businessLine")
    substitute.stayTime = substitute.intent.getStringExtra("stayTime")
    substitute.redirection = substitute.intent.getStringExtra("redirection")
    substitute.browseType = substitute.intent.getStringExtra("browseType")
    substitute.mTaskNo = substitute.intent.getStringExtra("taskNo")
    if (null != serializationService) {
      // When parsing yields null, the field keeps its current value; with no registered service,
      // the field is left untouched and only an error is logged.
      substitute.cashBusinessBean = serializationService!!.parseObject(substitute.intent.getStringExtra("CashBusiness"), object : TypeWrapper<CashBusinessBean?>() {}.getType()) as CashBusinessBean? ?: substitute.cashBusinessBean
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'cashBusinessBean' in class 'ShopWebActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
