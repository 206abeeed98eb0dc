/*
 * An upgrade listener that chooses its destination from the fragment's user info at the moment the
 * action fires, reading it through the fragment reference each time.
 */
package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.international.ui.dialog.UpgradeTipsPopView

class WalletHomeFragmentUpgradeStatusListener internal constructor(
    private val fragment: WalletHomeFragment,
) : UpgradeTipsPopView.IUpgradeListener {
    override fun upgrade() {
        // Only an upgradeStatus of exactly "10" opens the upgrade page; any other value, or null
        // user info, goes to the authentication apply result page flagged as coming from home.
        if (fragment.mUserInfo?.upgradeStatus == "10") {
            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
        } else {
            RouterUtil.navigateTo(
                ARouter.getInstance()
                    .build("/cc/authentication_apply_result")
                    .withBoolean("is_from_home", true)
            )
        }
    }
}
