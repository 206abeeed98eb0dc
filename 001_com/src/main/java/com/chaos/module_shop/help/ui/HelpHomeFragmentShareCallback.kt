/*
 * A share callback whose picture-share hook only defers to the base behavior.
 */
package com.chaos.module_shop.help.ui

import com.chaos.module_common_business.view.SharePopView

class HelpHomeFragmentShareCallback : SharePopView.ShareCallBack() {
    override fun onPicShareCallback() {
        super.onPicShareCallback()
    }
}
