/*
 * Copies the fragment's string arguments into its public fields. The "taskNo" key goes to mTaskNo
 * and "pageLable" goes to pagelable.
 */
package com.chaos.superapp.home.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fragment's fields from its arguments; ARouter finds this class by its name.
 */
class `CMSContentFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
      (target as CMSContentFragment).stayTime = target.getArguments()!!.getString("stayTime")
      target.redirection = target.getArguments()!!.getString("redirection")
      target.browseType = target.getArguments()!!.getString("browseType")
      target.mTaskNo = target.getArguments()!!.getString("taskNo")
      target.pagelable = target.getArguments()!!.getString("pageLable")
      target.needChooseCity = target.getArguments()!!.getString("needChooseCity")
  }

}
