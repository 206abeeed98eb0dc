/*
 * Click handler for the wallet tips pop-up: pressing OK routes to /cc/home through RouterUtil,
 * with no extras.
 */
package com.chaos.module_common_business.util

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.WalletTipsPopView

class WalletTipsOkClick : WalletTipsPopView.OnClick {
    override fun okClick() {
        RouterUtil.navigateTo(
            ARouter.getInstance()
                .build("/cc/home")
        )
    }

}
