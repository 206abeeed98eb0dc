/*
 * Share callback that only defers to the base picture-share handling and adds nothing.
 */
package com.chaos.module_shop.search

import com.chaos.module_common_business.view.SharePopView

class PicShareCallback : SharePopView.ShareCallBack() {
    override fun onPicShareCallback() {
        super.onPicShareCallback()
    }
}
