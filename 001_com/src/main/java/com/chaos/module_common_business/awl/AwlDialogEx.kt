/*
 * Extension functions on Fragment that build and show XPopup center dialogs for wallet
 * confirmations. showAwlCommonConfirmDialog fills an AwlCenterPopupView with title, message,
 * button texts and listeners. It then shows it on the current top activity, with tap-outside,
 * back-press and drag dismissal all turned off, so only the buttons close it. The set-password and
 * reset-password helpers reuse it and then route to the wallet password page. With fromWeb they go
 * through the route activity with a webUrl, otherwise they navigate directly.
 */
package com.chaos.module_common_business.awl

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

fun Fragment.showAwlCommonConfirmDialog(
    activity: Context, title: String, msg: String, left: String? = "", right: String? = "",
    confirmLister: OnConfirmListener,
    cancelListener: OnCancelListener,
    bHideCancel: Boolean
) {
    var title = title
    // An empty title is replaced by the wm_kind_reminder string, so callers pass "" to get the
    // default heading.
    if (title.isEmpty()) title = activity.getString(R.string.wm_kind_reminder)
    val centerPopupView = AwlCenterPopupView(activity)
    centerPopupView.setTitleContent(title, msg)
    centerPopupView.setCancelText_2(left)
    centerPopupView.setConfirmText_2(right)
    centerPopupView.setListener(confirmLister, cancelListener)
    // When true the cancel button is hidden; showAwlSetPswDialog passes true so only its
    // go-to-settings button shows.
    centerPopupView.isHideCancel = bHideCancel
    // The popup is attached to ActivityUtils' top activity, not to the activity argument, which
    // only inflates the view.
    XPopup.Builder(ActivityUtils.getTopActivity())
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .enableDrag(false)
        .asCustom(centerPopupView)
        .show()
}

fun Fragment.showAwlWithdrawalConfirmDialog(
    activity: Context, money: String, bank: String, bankNum: String,payee: String,
    confirmLister: OnConfirmListener,
    cancelListener: OnCancelListener
) {
    val centerPopupView = AwlWithdrawalPopupView(activity)
    centerPopupView.setTitleContent(money, bank, bankNum,payee)
    centerPopupView.setListener(confirmLister, cancelListener)
    XPopup.Builder(ActivityUtils.getTopActivity())
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .enableDrag(false)
        .asCustom(centerPopupView)
        .show()
}

fun Fragment.showAwlSetPswDialog(fromWeb: Boolean = false) {
    // Empty title and left text fall back to defaults, and the cancel listener is a no-op.
    showAwlCommonConfirmDialog(
        context!!, "", getString(R.string.safety_of_your_funds),
        "", getString(R.string.go_to_settings), {
            if (fromWeb) {
                ARouter.getInstance().build("/sp/route_activity")
                    .withString("webUrl", "/awl/awl_set_wallet_psw").navigation()
            } else
                RouterUtil.navigateTo(ARouter.getInstance().build("/awl/awl_set_wallet_psw"))
        }, {},true
    )
}

fun Fragment.showResetPswDialog(
    msg: String,
    onConfirmListener: OnConfirmListener,
    cancelListener: OnCancelListener,
    fromWeb: Boolean = false
) {
    showAwlCommonConfirmDialog(
        context!!, "", msg, getString(R.string.forget_psw_title), getString(R.string.app_update_tryagain), {
            onConfirmListener.onConfirm()
        }, {
            // cancelListener runs first, then the user is sent to the password page in reset mode.
            cancelListener.onCancel()
            if (fromWeb) {
                // The web route marks reset mode with the query reset=1, the native route with a
                // boolean extra reset set to true.
                ARouter.getInstance().build("/sp/route_activity")
                    .withString("webUrl", "/awl/awl_set_wallet_psw?reset=1")
                    .navigation()
            } else RouterUtil.navigateTo(ARouter.getInstance().build("/awl/awl_set_wallet_psw").withBoolean("reset", true))
        },false
    )
}
