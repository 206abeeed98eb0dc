package com.chaos.superapp.zcommon.util

import com.chaos.lib_common.utils.FirebaseHelper

/**
 * Remote switches of the delivery pages (read through [FirebaseHelper], like the other "on"/"off"
 * flags of the app).
 */
object FirebaseUtil {
    /**
     * Whether the delivery home and store lists use the new look (store cards, labels and
     * colours). Off unless the remote "user_new_home_page" value is "on".
     */
    @JvmStatic
    fun newHomePage(): Boolean =
        FirebaseHelper.getInstance().getValue("user_new_home_page").asString() == "on"
}
