/*
 * Groups integer event codes by screen, and each screen's codes stay inside that screen's own
 * thousand range.
 */
package com.chaos.lib_common.event

class EventCode {

    /*MainActivity1000-1999*/
    object Main {
        val JPUSH = 1000//通知
        val NAVIGATE = 1001
        val HIDE_GP = 1002
        val SHOW_GP = 1003
        /**
         * 1004 is unassigned, so the codes are not contiguous.
         */
        val LOGINSUCC = 1005 //登录成功
        val LOGOUTSUCC = 1006
        val SHARE = 1007
        val DIALOG_SHOW = 1008
    }

    /*首页 2000-2999*/
    object Home {
        /**
         * Each screen's TAB_REFRESH differs because it sits in that screen's range.
         */
        val TAB_REFRESH = 2001//刷新页面
    }

    /*发现 4000-4999*/
    object Discover {
        val TAB_REFRESH = 4001//刷新页面
    }

    /*我的 5000-5999*/
    object User {
        val TAB_REFRESH = 5001//刷新页面
    }

}
