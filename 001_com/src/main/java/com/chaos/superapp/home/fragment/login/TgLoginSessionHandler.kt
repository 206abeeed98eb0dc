/*
 * Takes a TG login session response: it clears the status, opens the deep link with ACTION_VIEW
 * when one is present, then stores the session uuid and its expiry on the fragment.
 */
package com.chaos.superapp.home.fragment.login

import android.content.Intent
import android.net.Uri
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.model.TgLoginSessionBeanV2
import com.chaos.net_utils.net.BaseResponse

internal class TgLoginSessionHandler(private val fragment: LoginNewV4Fragment) :
    Function1<BaseResponse<TgLoginSessionBeanV2>, Unit> {
    override fun invoke(response: BaseResponse<TgLoginSessionBeanV2>) {
        fragment.clearStatus()

        // Navigate to TG deep link
        var landingUrl = response.data?.deepLink
        if (landingUrl != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(landingUrl)
            fragment.startActivity(intent)
        }
        // Without a uuid nothing is stored, though the deep link may already have been opened.
        val tgUUID = response.data?.uuid ?: return
        // The configured value is the default; an expireSeconds in the response replaces it.
        fragment.tgUUIDExpireSecondsFromUserClick = FirebaseHelper.getInstance()
            .getValue("TgLoginCheckMaxIntervalService").asLong()
        response.data?.expireSeconds?.let {
            fragment.tgUUIDExpireSecondsFromUserClick = it
        }
        fragment.tgUUIDFromUserClick = tgUUID
    }
}
