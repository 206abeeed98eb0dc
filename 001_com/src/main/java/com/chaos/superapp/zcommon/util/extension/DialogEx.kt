/*
 * Builds XPopup confirm dialogs for the delivery and cart pages, each a ConfirmPopupView bound to
 * a custom confirm layout. The forms differ in a few ways: whether the back key may close the
 * dialog, whether a popup callback is attached, which layout is bound, and whether the caller
 * passes XPopup listeners or plain lambdas. The lambda forms either call the listener forms or
 * repeat the same builder steps. No form can be closed by touching outside it. Each returns the
 * view without showing it, so the caller must call show().
 */
package com.chaos.superapp.zcommon.util.extension

import android.app.Activity
import android.content.Context
import android.graphics.Color
import com.chaos.superapp.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Used where the caller needs XPopupCallback lifecycle events; neither the back key nor an outside
 * touch closes it, so it ends only through its buttons or the caller.
 */
fun getWMCommonConfirmDialog2(activity: Activity, title: String, msg: String, left: String, right: String,
                              confirmListen: OnConfirmListener,
                              cancelListener: OnCancelListener,
                              xPopupCallback: XPopupCallback, bHideLeft: Boolean): ConfirmPopupView {
    // An empty title falls back to the notice string. The wrapped listeners make XPopup call
    // confirmListen for the right button and cancelListener for the left one, which bHideLeft can
    // hide.
    val view = XPopup.Builder(activity)
        .setPopupCallback(xPopupCallback)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asConfirm(
            if (title.isEmpty()) activity.getString(R.string.notice) else title,
            msg,
            left,
            right,
            { confirmListen.onConfirm() },
            { cancelListener.onCancel() },
            bHideLeft
        )
        .bindLayout(R.layout.delivery_normal_confirm_popview)
    return view
}

/**
 * Unlike the form that takes an Activity and a callback, this one lets the back key close the
 * dialog, while an outside touch still cannot.
 */
fun getWMCommonConfirmDialog(activity: Context, title: String, msg: String, left: String, right: String,
                             confirmListen: OnConfirmListener,
                             cancelListener: OnCancelListener,
                             bHideCancel: Boolean,
                             primaryColor: Int = Color.TRANSPARENT): ConfirmPopupView {
    // The builder steps match the Activity form except for the back-key rule and the missing popup
    // callback; bHideCancel hides the left button.
    val view = XPopup.Builder(activity)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .asConfirm(
            if (title.isEmpty()) activity.getString(R.string.notice) else title,
            msg,
            left,
            right,
            { confirmListen.onConfirm() },
            { cancelListener.onCancel() },
            bHideCancel
        )
        .bindLayout(R.layout.delivery_normal_confirm_popview)
    return view
}

/**
 * Same build as the Context form above, except that it binds the v2 confirm layout, so changes to
 * one usually belong in both.
 */
fun getWMCommonConfirmDialogV2(activity: Context, title: String, msg: String, left: String, right: String,
                                 confirmListen: OnConfirmListener,
                                 cancelListener: OnCancelListener,
                                 bHideCancel: Boolean,
                                 primaryColor: Int = Color.TRANSPARENT): ConfirmPopupView {
    val view = XPopup.Builder(activity)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .asConfirm(
            if (title.isEmpty()) activity.getString(R.string.notice) else title,
            msg,
            left,
            right,
            { confirmListen.onConfirm() },
            { cancelListener.onCancel() },
            bHideCancel
        )
        .bindLayout(R.layout.delivery_normal_confirm_popview_v2)
    return view
}

/**
 * One-button form: the left text is empty, the cancel action does nothing, and it uses the wm
 * layout instead of the delivery one.
 */
fun getWMCommonConfirmDialog(activity: Activity, title: String, msg: String, confirm: String, confirmListen: OnConfirmListener): ConfirmPopupView {
    // Neither the back key nor an outside touch closes it, so it goes away only through its
    // buttons or a dismiss call by the caller.
    val view = XPopup.Builder(activity)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asConfirm(
            msg,
            title,
            "",
            confirm,
            { confirmListen.onConfirm() },
            { },
            false
        )
        .bindLayout(R.layout.wm_normal_confirm_popview)
    return view
}

/**
 * The receiver form the cart and search pages call with lambdas: cancel is the left button text and
 * confirm the right one, as in the Context variant above, which builds the dialog.
 */
fun Context.getWMCommonConfirmDialog(title: String, content: String, cancel: String, confirm: String,
                                     confirmCallback: () -> Unit, cancelCallback: () -> Unit,
                                     bHideCancel: Boolean = false): ConfirmPopupView =
    getWMCommonConfirmDialog(this, title, content, cancel, confirm,
        { confirmCallback() }, { cancelCallback() }, bHideCancel)

/**
 * The form the order-confirm page calls with a lambda: an empty cancel text hides the left button, and isNeedBack
 * lets the back key close the dialog.
 */
fun getWMCommonConfirmDialog(activity: Activity, title: String, msg: String, cancel: String, confirm: String,
                             confirmCallback: () -> Unit, isNeedBack: Boolean): ConfirmPopupView =
    XPopup.Builder(activity)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(isNeedBack)
        .asConfirm(
            if (title.isEmpty()) activity.getString(R.string.notice) else title,
            msg,
            cancel,
            confirm,
            { confirmCallback() },
            { },
            cancel.isEmpty()
        )
        .bindLayout(R.layout.delivery_normal_confirm_popview)
