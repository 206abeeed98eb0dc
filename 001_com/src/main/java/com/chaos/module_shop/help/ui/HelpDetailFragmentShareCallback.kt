/*
 * A share-popup callback whose picture-share hook only defers to SharePopView.ShareCallBack.
 */
package com.chaos.module_shop.help.ui

import com.chaos.module_common_business.view.SharePopView

class HelpDetailFragmentShareCallback : SharePopView.ShareCallBack() {

  override fun onPicShareCallback() {
    super.onPicShareCallback()
  }


}
