/*
 * Holds a view built by the caller and places it in a new Dialog on each showDialog call. The view
 * must be set before showing. dismiss acts only on the dialog created most recently.
 */
package top.maxim.im.common.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog that shows the view its caller builds (the chat's message menus).
 */
public class CustomDialog {

    private View mCustomView;
    private Dialog mDialog;

    public void setCustomView(View view) {
        mCustomView = view;
    }

    public void showDialog(Activity activity) {
        // A finishing or absent activity cannot host a window, so nothing is shown and mDialog
        // keeps any earlier dialog.
        if (activity == null || activity.isFinishing()) return;
        mDialog = new Dialog(activity);
        if (mCustomView != null) {
            mDialog.setContentView(mCustomView);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
