/*
 * After a successful password reset, resets the fragment's status, sets the cancel callback of
 * PopupCommonDoneView, and then shows that view in a popup over the top activity with the
 * login_new_psw_edit_succ text.
 */
package com.chaos.superapp.home.fragment.login

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.view.PopupCommonDoneView
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.lxj.xpopup.XPopup

class SetPswNewFragmentPasswordReset(
    private val fragment: SetPswNewFragment
) : Function1<BaseResponse<String>, Unit> {

    override fun invoke(it: BaseResponse<String>) {
        fragment.clearStatus()
        // callBack is set on PopupCommonDoneView itself rather than on one instance, so it
        // replaces any earlier callback.
        PopupCommonDoneView.callBack = (object : PopupCommonDoneView.CallBack {
            override fun cancel() {
                // When logged in, /sp/mainfragment is opened before /home/login_v3; otherwise only
                // /home/login_v3 is opened. The login data is cleared in both cases.
                if (LoginLoader.getInstance().isLogin) {
                    LoginLoader.getInstance().clearLoginBean()
                    RouterUtil.navigateTo("/sp/mainfragment")
                    RouterUtil.navigateTo("/home/login_v3")
                } else {
                    LoginLoader.getInstance().clearLoginBean()
                    RouterUtil.navigateTo("/home/login_v3")
                }
            }
        })
        // The popup can't be dismissed by touching outside it or by dragging.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                fragment.context?.let {
                    PopupCommonDoneView(
                        it,
                        it.resources.getString(R.string.login_new_psw_edit_succ)
                    )
                }
            )
            .show()
    }

}
