/*
 * Success handler for a third-party code check. It resets the shared count and the fragment
 * status, then takes the API ticket from the response. It calls LoginLoader to bind the social
 * account with the fragment's third-party type, token, phone and name, and subscribes the bound
 * and bind-error handlers to the result.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.bean.SmsBean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RegisterNewFragmentThirdActiveCodeChecked(
    private val fragment: RegisterNewFragment
) : Lambda<Unit>(1),
    Function1<BaseResponse<SmsBean>, Unit> {
    override fun invoke(p1: BaseResponse<SmsBean>) {
        RegisterNewFragment.clearCount()
        fragment.clearStatus()
        // The ticket is passed unchanged into bindingSocialMedia as the account binding
        // credential.
        val ticket = p1.getData().apiTicket
        LoginLoader
            .instance
            .bindingSocialMedia(
                LoginLoader.instance.changeSMAPIToEnum(
                    fragment.thirdType
                ), LoginLoader.BINDING_TYEP.ACCOUNT, ticket, fragment.thirdToken,
                "", fragment.phone,
                fragment.thirdName, "YOUR_APP_ID"
            )
            .subscribe({
                // Each emission creates a new handler, and every handler holds the same fragment.
                RegisterNewFragmentThirdAccountBound(
                    fragment
                )(it)
            },
                { RegisterNewFragmentThirdAccountBindError(fragment)(it) })
    }
}
