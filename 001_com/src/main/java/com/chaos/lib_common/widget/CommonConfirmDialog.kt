/*
 * Builds XPopup confirm dialogs for Activities and Fragments, plus a two-choice bottom sheet. The
 * confirm builders return a ConfirmPopupView without showing it, so the caller must call show();
 * the bottom sheet is shown at once. Every confirm builder passes its buttons to the given
 * listeners through lambdas and passes its hide flag to asConfirm. The variants differ in Back
 * handling, the popup callback, HTML parsing of msg, and which layout is bound.
 */
package com.chaos.lib_common.widget

import android.app.Activity
import android.content.Context
import android.text.Html
import androidx.fragment.app.Fragment
import com.chaos.lib_common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Same dialog as getCommonConfirmDialog below, with an XPopupCallback attached for show and
 * dismiss events; the builder takes its context from the activity argument, not the receiver.
 */
fun Activity.getCommonConfirmDialog2(
    activity: Activity,
    title: String,
    msg: String,
    left: String,
    right: String,
    confirmListen: OnConfirmListener,
    cancelListener: OnCancelListener,
    xPopupCallback: XPopupCallback,
    bHideLeft: Boolean
): ConfirmPopupView {
    // Outside taps and Back are both disabled, so the user can close the dialog only through its
    // buttons; in asConfirm's order, left is the cancel text and right the confirm text.
    return XPopup.Builder(activity).setPopupCallback(xPopupCallback)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .asConfirm(title, msg, left, right,
            { confirmListen.onConfirm() },
            { cancelListener.onCancel() }, bHideLeft)
        .bindLayout(R.layout.normal_confirm_popview)
}
fun Activity.getCommonConfirmDialog(
        activity: Activity,
        title: String,
        msg: String,
        left: String,
        right: String,
        confirmListen: OnConfirmListener,
        cancelListener: OnCancelListener,
        bHideLeft: Boolean
): ConfirmPopupView {
    return XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(title, msg, left, right,
                    { confirmListen.onConfirm() },
                    { cancelListener.onCancel() }, bHideLeft)
            .bindLayout(R.layout.normal_confirm_popview)
}
/**
 * Unlike the Activity forms, Back closes this dialog, and every text may be null.
 */
fun Fragment.getCommonConfirmDialog(
    activity: Context?,
    title: String?,
    msg: String?,
    left: String?,
    right: String?,
    confirmListen: OnConfirmListener,
    cancelListener: OnCancelListener,
    bHideCancel: Boolean,
    primaryColor: Int = 0
): ConfirmPopupView {
    // Only zero versus non-zero matters: primaryColor 0 binds normal_confirm_popview, and any
    // other value, such as 1, binds the yellow layout; the number is never applied as a colour.
    return if (primaryColor == 0) {
        // A null activity falls back to requireContext(), which throws IllegalStateException when
        // the Fragment is not attached.
        XPopup.Builder(activity ?: requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asConfirm(
                title, msg, left, right,
                { confirmListen.onConfirm() },
                { cancelListener.onCancel() }, bHideCancel
            )
            .bindLayout(R.layout.normal_confirm_popview)
    } else {
        XPopup.Builder(activity ?: requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asConfirm(
                title, msg, left, right,
                { confirmListen.onConfirm() },
                { cancelListener.onCancel() }, bHideCancel
            )
            .bindLayout(R.layout.normal_confirm_popview_color_yellow)
    }
}


/**
 * The form most callers use: the Activity the dialog belongs to passed first, as Java calls the
 * extension above.
 */
@JvmName("getCommonConfirmDialogOf")
fun getCommonConfirmDialog(
    owner: Activity,
    activity: Activity,
    title: String,
    msg: String,
    left: String,
    right: String,
    confirmListen: OnConfirmListener,
    cancelListener: OnCancelListener,
    bHideLeft: Boolean
): ConfirmPopupView = owner.getCommonConfirmDialog(activity, title, msg, left, right, confirmListen, cancelListener, bHideLeft)

/**
 * The form most callers use: the Fragment the dialog belongs to passed first, as Java calls the
 * extension above.
 */
@JvmName("getCommonConfirmDialogOf")
fun getCommonConfirmDialog(
    owner: Fragment,
    activity: Context,
    title: String?,
    msg: String?,
    left: String?,
    right: String?,
    confirmListen: OnConfirmListener,
    cancelListener: OnCancelListener,
    bHideCancel: Boolean = false,
    primaryColor: Int = 0
): ConfirmPopupView = owner.getCommonConfirmDialog(activity, title, msg, left, right, confirmListen, cancelListener, bHideCancel, primaryColor)

/**
 * Shows a bottom sheet with two options at once and passes the position and text it reports on to
 * onSelectListener.
 */
fun Fragment.showBottomChoiceDialog(
    item1: String,
    item2: String,
    onSelectListener: OnSelectListener,
    cancelTv: String = ""
) {
    // It slides in from the bottom, closes on an outside tap and cannot be dragged; context!!
    // throws NullPointerException if the Fragment is detached.
    XPopup.Builder(this@showBottomChoiceDialog.context)
        .popupAnimation(PopupAnimation.TranslateFromBottom) //从底部扩展
        .dismissOnTouchOutside(true) //点击外部关闭
        .enableDrag(false) //是否可以拖首.
        .asCustom(
                GenderSelectBottomPopView(
                        mContext = this@showBottomChoiceDialog.context!!,
                        item1 = item1,
                        item2 = item2,
                        cancelTv = cancelTv,
                        listener = { position, text ->
                            onSelectListener.onSelect(position, text)
                        }
                )
        ).show()
}


/**
 * Like the Fragment confirm dialog, but msg is parsed as HTML and a non-null context is required,
 * with no fallback.
 */
fun Fragment.getCommonHtmlConfirmDialog(
        activity: Context,
        title: String,
        msg: String,
        left: String,
        right: String,
        confirmListen: OnConfirmListener,
        cancelListener: OnCancelListener,
        bHideCancel: Boolean,
        primaryColor: Int = 0): ConfirmPopupView {

    // This flags overload of Html.fromHtml exists from API level 24; the resulting Spanned becomes
    // the dialog content, so the tags render as styled text.
    val html = Html.fromHtml(msg, 2, null, null)
    // Layout choice: 0 with bHideCancel true gives dialog_confirm_no_canel, 0 with false gives
    // normal_confirm_popview, and any non-zero value gives the yellow layout whatever bHideCancel
    // is.
    return if (primaryColor == 0) {
        if (bHideCancel) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asConfirm(title, html, left, right,
                { confirmListen.onConfirm() },
                { cancelListener.onCancel() }, bHideCancel)
            .bindLayout(R.layout.dialog_confirm_no_canel)
        } else {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asConfirm(title, html, left, right,
                { confirmListen.onConfirm() },
                { cancelListener.onCancel() }, bHideCancel)
            .bindLayout(R.layout.normal_confirm_popview)
        }
    } else {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asConfirm(title, html, left, right,
            { confirmListen.onConfirm() },
            { cancelListener.onCancel() }, bHideCancel)
        .bindLayout(R.layout.normal_confirm_popview_color_yellow)
    }
}

