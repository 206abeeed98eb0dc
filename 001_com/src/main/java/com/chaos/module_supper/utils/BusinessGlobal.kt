/*
 * Exposes module-wide settings as properties. Each property is delegated to Preference with its
 * own key and default value.
 */
package com.chaos.module_supper.utils

import com.chaos.lib_common.utils.Preference

object BusinessGlobal {
    var supperBanners: String by Preference("SupperBanners", "")
    var supperFunctions: String by Preference("SupperFunctions", "")
    var firstLauncher: Boolean by Preference("SupperLauncherTag", true)
    var showLanguagePage: Boolean by Preference("SupperShowLauncherTag", false)
    var hintRecordsSp: String by Preference("HINT_RECORD_SP", "") //历史搜索记录
    var jssdkWhiteListSp: String by Preference("JSSDK_WHITE_LIST", "") //webview白名单列表
}
