/*
 * Builds XPopup dialogs with shared settings and returns them unshown, so each caller must call
 * show() on the result. None of them can be dismissed by tapping outside. The two confirm variants
 * build the library's ConfirmPopupView and swap in a module layout. The two input variants wrap
 * InputPopView. Each method adapts the caller's listener interfaces into the callbacks the popup
 * expects, so a button press reaches the caller's onConfirm or onCancel.
 */
package com.chaos.module_coolcash.common.utils

import android.content.Context
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.InputPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

class DialogUtils {
    companion object {
        /**
         * Confirm dialog on the pop_normal layout. bHideCancel is passed to asConfirm as its
         * hide-cancel flag, and dismissOnBackPressed decides whether the back key can close it,
         * since outside taps never can.
         */
        fun getCommonConfirmDialog(
            activity: Context,
            title: String,
            msg: String,
            left: String,
            right: String,
            confirmListen: OnConfirmListener,
            cancelListener: OnCancelListener,
            bHideCancel: Boolean,
            primaryColor: Int = 0,
            dismissOnBackPressed: Boolean = true
        ): ConfirmPopupView {
            // The lambdas adapt the caller's OnConfirmListener and OnCancelListener into the click
            // callbacks asConfirm takes. bindLayout comes after asConfirm because it is called on
            // the ConfirmPopupView that asConfirm returns.
            return XPopup.Builder(activity).dismissOnTouchOutside(false)
                .dismissOnBackPressed(dismissOnBackPressed)
                .asConfirm(
                    title,
                    msg,
                    left,
                    right,
                    {
                        confirmListen.onConfirm()
                    },
                    {
                        cancelListener.onCancel()
                    },
                    bHideCancel
                )
                .bindLayout(R.layout.pop_normal)
        }

        /**
         * Same as getCommonConfirmDialog, except the cancel button is always shown (false is
         * passed as the hide flag) and notTitle picks the layout: false gives pop_confirm_cancel,
         * true gives pop_confirm_cancel_no_title.
         */
        fun getConfirmCancelDialog(
            activity: Context,
            title: String,
            msg: String,
            left: String,
            right: String,
            confirmListen: OnConfirmListener,
            cancelListener: OnCancelListener,
            notTitle: Boolean = false,
            dismissOnBackPressed: Boolean = true
        ): ConfirmPopupView {
            return XPopup.Builder(activity).dismissOnTouchOutside(false)
                .dismissOnBackPressed(dismissOnBackPressed)
                .asConfirm(
                    title,
                    msg,
                    left,
                    right,
                    {
                        confirmListen.onConfirm()
                    },
                    {
                        cancelListener.onCancel()
                    },
                    false
                )
                .bindLayout(if (!notTitle) R.layout.pop_confirm_cancel else R.layout.pop_confirm_cancel_no_title)
        }

        /**
         * InputPopView reports the entered text through its own OnClickListener, and the anonymous
         * object below forwards it unchanged to the caller's OnInputConfirmListener; cancel is
         * forwarded the same way.
         */
        fun getInputConfirmDialog(
            activity: Context,
            title: String,
            left: String = "",
            right: String = "",
            confirmListen: OnInputConfirmListener,
            cancelListener: OnCancelListener
        ): BasePopupView {
            // Dragging is disabled and the soft keyboard opens as the popup appears, so the user
            // can type at once.
            return XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .autoOpenSoftInput(true)
                .asCustom(
                    InputPopView(
                        activity,
                        title,
                        left,
                        right,
                        onClickListener = object : InputPopView.OnClickListener {

                            override fun onConfirm(s: String) {
                                confirmListen.onConfirm(s)
                            }

                            override fun onCancel() {
                                cancelListener.onCancel()
                            }

                        }
                    )
                )
        }

        /**
         * Differs from getInputConfirmDialog only in passing true and msg to InputPopView as extra
         * positional arguments after right; the listeners are forwarded the same way, and confirm
         * still delivers a string.
         */
        fun getConfirmDialog(
            activity: Context,
            title: String,
            msg: String,
            left: String = "",
            right: String = "",
            confirmListen: OnInputConfirmListener,
            cancelListener: OnCancelListener
        ): BasePopupView {
            return XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .autoOpenSoftInput(true)
                .asCustom(
                    InputPopView(
                        activity,
                        title,
                        left,
                        right,
                        true,
                        msg,
                        onClickListener = object : InputPopView.OnClickListener {

                            override fun onConfirm(s: String) {
                                confirmListen.onConfirm(s)
                            }

                            override fun onCancel() {
                                cancelListener.onCancel()
                            }

                        }
                    )
                )
        }
    }
}
