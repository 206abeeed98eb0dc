/*
 * A share callback whose picture-share override only passes through to
 * SharePopView.ShareCallBack's behaviour.
 */
package com.chaos.module_supper.web

import com.chaos.module_common_business.view.SharePopView

class ShopWebActivityShowShareCallback : SharePopView.ShareCallBack() {
    override fun onPicShareCallback() {
        super.onPicShareCallback()
    }
}
