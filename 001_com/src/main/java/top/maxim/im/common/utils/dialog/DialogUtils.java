/*
 * Builds and shows an AlertDialog with the platform's OK and Cancel labels and forwards each
 * button to the caller's OnDialogListener. The shared instance holds no state, so every screen can
 * use it.
 */
package top.maxim.im.common.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows the chat's confirm dialogs: a title, a message, confirm and cancel.
 */
public class DialogUtils {

    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showDialog(Activity activity, String title, String message, CommonDialog.OnDialogListener listener) {
        // When the activity is gone or finishing, nothing is shown and neither callback ever
        // fires.
        if (activity == null || activity.isFinishing()) return;
        // Only the two buttons are wired to the listener. Closing the dialog any other way, such
        // as with back, calls neither method.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onConfirmListener();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onCancelListener();
                })
                .show();
    }
}
