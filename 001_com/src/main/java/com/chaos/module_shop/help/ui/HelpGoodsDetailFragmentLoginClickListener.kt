/*
 * A click handler that first pops the fragment and then routes by login state. A user who is not
 * logged in goes to the login screen with businessLine "TinhNow"; a logged-in user goes to the
 * help record page.
 */
package com.chaos.module_shop.help.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_shop.common.view.IAssistRecordingClickListener
import com.chaos.rpc.LoginLoader

class HelpGoodsDetailFragmentLoginClickListener(
  private val helpGoodsDetailFragment: HelpGoodsDetailFragment
) :
    IAssistRecordingClickListener {
  override fun onClick() {
    // The pop happens on both branches, before the login state is checked.
    helpGoodsDetailFragment.pop()
    if (!LoginLoader.getInstance().isLogin) {
      ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
    }
    else {
      RouterUtil.navigateTo(ARouter.getInstance().build("/shop/help/record"))
    }
  }
}
