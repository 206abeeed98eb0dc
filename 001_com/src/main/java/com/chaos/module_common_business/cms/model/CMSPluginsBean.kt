/*
 * Holds one CMS plugin and maps its modleLable to a numeric view type. It checks a shared list of
 * registered custom views first, then a fixed two-entry table, and returns 101 for anything else.
 * That list is separate from CMSCardBean's, so each must be set on its own.
 */
package com.chaos.module_common_business.cms.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chaos.module_common_business.cms.adapter.CustomizeCardView

data class CMSPluginsBean(
    val pluginNo: String?,
    val pluginName: String?,
    var modleLable: String?,
    var pluginContent: String?
) : MultiItemEntity {

    companion object {
        //ERROR
        const val ITEMTYPE_ERROR = 101
        //悬浮窗
        const val ITEMTYPE_CMSPLUGINIDENTIFYFLOATWINDOW = 1
        //导航栏
        const val ITEMTYPE_CMSPLUGINIDENTIFYNAVIGATIONBAR = 2

        private var mCustomizeCardViewList: List<CustomizeCardView>? = null

        fun setCustomizeCardViewList(customizeCardViewList: List<CustomizeCardView>) {
            mCustomizeCardViewList = customizeCardViewList
        }
    }

    override fun getItemType(): Int {
        // The first matching registered view wins, even over the built-in float-window and
        // navigation-bar labels.
        mCustomizeCardViewList?.forEach {
            if (modleLable == it.cardViewIdentify()) {
                return it.itemType
            }
        }
        return when (modleLable) {
            "CMSPluginIdentifyFloatWindow" -> ITEMTYPE_CMSPLUGINIDENTIFYFLOATWINDOW
            "CMSPluginIdentifyNavigationBar" -> ITEMTYPE_CMSPLUGINIDENTIFYNAVIGATIONBAR
            else -> return ITEMTYPE_ERROR
        }
    }
}
