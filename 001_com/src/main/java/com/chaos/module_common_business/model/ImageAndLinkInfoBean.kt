/*
 * Holds a popup image, its jump link, a show status code and an optional advertisement bean. Every
 * field has a default.
 */
package com.chaos.module_common_business.model

data class ImageAndLinkInfoBean(
    var popImage: String = "",
    var jumpLink: String = "",
    var showStatus: Int = SHOWSTATUS_DEFULAT,//是否可以被弹出的状态
    var uiBean: PopAdvertisementBean? = null//可能为空
) {
    companion object {
        /**
         * Status codes are compared against `showStatus`: 0 by default, 1 when the popup may be
         * shown.
         */
        val SHOWSTATUS_DEFULAT = 0//默认状态
        val SHOWSTATUS_SHOW = 1//弹出状态
    }
}
