/*
 * Share callback whose picture-share handler only calls the SharePopView.ShareCallBack base
 * method.
 */
package com.chaos.module_shop.main.ui

import com.chaos.module_common_business.view.SharePopView

class GoodsSpecialTopicFragmentShortUrlErrorShareCallback internal constructor() : SharePopView.ShareCallBack() {

  override fun onPicShareCallback() {
    super.onPicShareCallback()
  }

}
