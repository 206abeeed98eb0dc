/*
 * Share callback whose picture-share hook only runs the base SharePopView.ShareCallBack behavior.
 */
package com.chaos.module_shop.search

import com.chaos.module_common_business.view.SharePopView

class MicroStoreShareCallback : SharePopView.ShareCallBack() {

    override fun onPicShareCallback() {
        super.onPicShareCallback()
    }
}
