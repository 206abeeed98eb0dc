/*
 * On a picture share, shows the fragment's sharePicToPopView when it exists and is not already
 * showing.
 */
package com.chaos.module_groupon.merchant.view

import com.chaos.module_common_business.view.SharePopView

class GroupMerchantDetailFragmentShareCallback(private val fragment: GroupMerchantDetailFragment) :
    SharePopView.ShareCallBack() {
    override fun onPicShareCallback() {
        super.onPicShareCallback()
        if (fragment.sharePicToPopView != null && !fragment.sharePicToPopView!!.isShow) {
            fragment.sharePicToPopView!!.show()
        }
    }
}
