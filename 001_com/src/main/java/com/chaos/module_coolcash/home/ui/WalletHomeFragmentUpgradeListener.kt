/*
 * An upgrade listener that opens the account info modify route whenever the upgrade action fires,
 * without checking any state.
 */
package com.chaos.module_coolcash.home.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.international.ui.dialog.UpgradeTipsPopView

class WalletHomeFragmentUpgradeListener internal constructor() : UpgradeTipsPopView.IUpgradeListener {
    override fun upgrade() {
        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_info_modify"))
    }
}
