/*
 * Success callback for the activation code request. It calls clearCount, passes the access token
 * to fragment.go only when data is present, and clears the status either way.
 */
package com.chaos.superapp.home.fragment.login

import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.model.SmsBean

internal class ActiveCodeSuccessHandler(private val fragment: RegisterNewFragment) : (BaseResponse<SmsBean>) -> Unit {
    override fun invoke(it: BaseResponse<SmsBean>) {
        RegisterNewFragment.clearCount()
        if (it.data!=null){
            fragment.go(it.data.accessToken)
        }
        fragment.clearStatus()
    }
}
