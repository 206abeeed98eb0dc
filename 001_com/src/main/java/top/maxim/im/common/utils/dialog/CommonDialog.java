/*
 * Declares only the two-button callback that DialogUtils calls when confirm or cancel is tapped.
 */
package top.maxim.im.common.utils.dialog;

/**
 * A confirm dialog's answers.
 */
public class CommonDialog {

    public interface OnDialogListener {
        void onConfirmListener();

        void onCancelListener();
    }
}
