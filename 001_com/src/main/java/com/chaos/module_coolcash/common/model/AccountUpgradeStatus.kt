/*
 * String codes for account upgrade progress: no upgrade yet, then pending, approved and rejected
 * states for gold and for platinum.
 */
package com.chaos.module_coolcash.common.model

class AccountUpgradeStatus {
    companion object {
        const val GOTO_UPGRADE = "10"   //未提升等级
        const val GOLD_ING = "11"        //提升到黄金卡，正在审批
        const val GOLD_SUCCESS = "12"    //提升到黄金卡，审批成功
        const val GOLD_FAIL = "13"      //提升到黄金卡，审批失败
        const val PLATINUM_ING = "14"        //提升到铂金卡，正在审批
        const val PLATINUM_SUCCESS = "15"     //提升到铂金卡，审批成功
        const val PLATINUM_FAIL = "16"       //提升到铂金卡，审批失败
        /**
         * Unlike the codes above, 17 and 18 name no gold or platinum level.
         */
        const val PNAccountLevelUpgradeStatus_APPROVALFAILED = "17"        //审批不通过
        const val PNAccountLevelUpgradeStatus_APPROVALING = "18"     //审批中
    }
}
