/*
 * Builds and shows Android dialogs from inflated layouts: a full-screen host and a bottom sheet,
 * plus confirm and operator dialogs built on the full-screen host. The confirm and operator
 * dialogs send each button click through a short fade-out (onDismiss). When the fade ends, the
 * dialog is dismissed (or, for the confirm dialog, may be kept open) and the matching DialogImpl
 * method is called. Showing depends on the activity lifecycle being at least STARTED, but the
 * Dialog is still returned or wired up when it is not shown.
 */
package commons.android.app.chaosource.uinorm_library.widget.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import commons.android.app.chaosource.uinorm_library.R;
import com.chaos.lib_common.utils.DrawableUtils;
import commons.android.app.fenmemex.uinorm_library.widget.util.UIUtil;
import commons.android.app.chaosource.uinorm_library.widget.PasswordWidget;

/**
 * 对话框工具类
 */
@NBSInstrumented
public class DialogUtils {

    /**
     * 展示一个全屏自定义view的弹框
     * @param context 上下文
     * @param view 自定义view
     * @param isTouchOutSideDismiss 触摸外部消失
     */
    private static Dialog showFullScreenViewDialog(AppCompatActivity context,View view,boolean isCanCancelled,boolean isTouchOutSideDismiss) {
        Dialog dialog = new Dialog(context, R.style.transparent_dialog_theme);
        // requestWindowFeature must run before setContentView, because the platform rejects window
        // features once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCanCancelled);

        dialog.setCanceledOnTouchOutside(isTouchOutSideDismiss);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The window is stretched to the full width and height reported by UIUtil, so the inflated
        // view's own layout decides where the visible card sits inside the themed full-screen
        // area.
        layoutParams.width = UIUtil.getWindowWidth(context);
        layoutParams.height = UIUtil.getWindowHeight(context);

        dialogWindow.setAttributes(layoutParams);
        // Shows only when the activity is STARTED or RESUMED; in an earlier or destroyed state the
        // dialog is still built and returned but never shown.
        if (context != null && context.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 展示一个从底部弹出的Dialog
     */
    public static Dialog showBottomDialog(AppCompatActivity context, View view,boolean isCanCancelled,boolean isTouchOutSideDismiss) {
        Dialog dialog = new Dialog(context, R.style.transparent_dialog_theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(isCanCancelled);
        dialog.setCanceledOnTouchOutside(isTouchOutSideDismiss);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = UIUtil.getWindowWidth(context);
        // Full width but only as tall as its content, and anchored to the bottom edge by gravity,
        // so the view sits as a sheet along the bottom of the screen.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This guard checks view rather than context; without a view, or before STARTED, the
        // unshown dialog is returned.
        if (view != null && context.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * 选择回调
     */
    public interface ISelect {
        void onOk(int index);
    }

    /**
     * 选择日期回调
     */
    public interface ISelectDate {
        void onOk(String date);
    }

    /**
     * 显示一个普通确认对话框
     * @param context 上下文
     * @param tit 文字
     * @param ok ok按钮文字
     * @param listener 事件监听
     */
    public static void showNormalDialog(AppCompatActivity context, String tit, String ok, String cancel,
                                        final DialogImpl listener) {

        // Defaults touchOutDismiss to true, so either button closes the dialog once its fade ends.
        showNormalDialog(context,tit,ok,cancel, listener,true);
    }

    /**
     * 显示一个普通确认对话框
     * @param context 上下文
     * @param tit 文字
     * @param ok 确认钮文字
     * @param cancel 取消钮文字
     * @param listener 事件监听
     * @param touchOutDismiss 点击按钮后是否关闭对话框
     */
    public static void showNormalDialog(AppCompatActivity context, String tit, String ok, String cancel,
                                        final DialogImpl listener, boolean touchOutDismiss) {

        View view;
        // A non-empty cancel label selects the two-button layout; a null or empty label uses the
        // single-button layout, and the cancel view then gets no text or click handler below.
        if (cancel != null && !"".equals(cancel)) {
            view = View.inflate(context, R.layout.dialog_confirm_twobtn, null);
        } else {
            view = View.inflate(context, R.layout.dialog_confirm, null);
        }

        LinearLayout llDialog = view.findViewById(R.id.bg_ll);
        //设置圆角
        DrawableUtils.shape().radius(context, 10).colorRes(context, R.color.white).createAsBackground(llDialog);

        TextView titleText = view.findViewById(R.id.tit_txt);
        titleText.setText(tit);
        TextView txtConfirm = view.findViewById(R.id.confirm_txt);
        txtConfirm.setText(ok);
      TextView txtCancel = view.findViewById(R.id.cancel_txt);

      // The dialog is neither back-cancelable nor closed by outside taps, so only the buttons
      // close it; touchOutDismiss never reaches these flags and instead decides whether a button
      // click dismisses.
      final Dialog dialog = showFullScreenViewDialog(context,view,false,false);

      DrawableUtils.shape().radius(context, 99).colorRes(context, R.color.colorTheme).createAsBackground(txtConfirm);

      final View dialogView = view;
      if (!TextUtils.isEmpty(cancel)) {
          txtCancel.setText(cancel);
          txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(dialogView);
                // The fade runs asynchronously, so this handler returns and the instrumentation
                // exit below fires before the dialog is dismissed and onCancel runs.
                onDismiss(dialogView, new OnAnimationEndListener() {
                    @Override
                    public void onEnd() {
                        // When touchOutDismiss is false, the dialog is not dismissed here and
                        // stays showing; the fade is cleared so its content is visible again.
                        if (touchOutDismiss) {
                            dialog.dismiss();
                        } else {
                            dialogView.clearAnimation();
                        }
                        // A null listener is allowed; the dialog is still dismissed or restored,
                        // and no callback runs.
                        if (listener == null) {
                            return;
                        }
                        listener.onCancel();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
          });


          // In the two-button layout, cancel gets a white fill with a 1-unit theme-colour stroke,
          // set beside the theme-filled confirm button.
          DrawableUtils.shape().radius(context, 99).colorRes(context, R.color.white)
                  .stroke(context,1,context.getResources().getColor(R.color.colorTheme)).createAsBackground(txtCancel);

      } else {
          DrawableUtils.shape().radius(context, 99).colorRes(context, R.color.colorTheme).createAsBackground(txtConfirm);
      }
      // Confirm gets a handler in both layouts; it follows the same fade, dismiss-or-restore and
      // null-check path as cancel but ends in onOk.
      txtConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(dialogView);
            onDismiss(dialogView, new OnAnimationEndListener() {
                @Override
                public void onEnd() {
                    if (touchOutDismiss) {
                        dialog.dismiss();
                    } else {
                        dialogView.clearAnimation();
                    }
                    if (listener == null) {
                        return;
                    }
                    listener.onOk();
                }
            });
            NBSActionInstrumentation.onClickEventExit();
        }
      });

  }



    /**
     * 运营弹框
     * @param context 上下文
     * @param tit 文字
     * @param ok 确认钮文字
     * @param cancel 取消钮文字
     * @param listener 事件监听
     */
    public static void showOperatorDialog(AppCompatActivity context,String tit,String ok,String cancel,final DialogImpl listener) {

        // Same construction as the confirm dialog, but with one fixed layout whose cancel button
        // always gets its text and handler, whatever cancel holds.
        View view = View.inflate(context, R.layout.dialog_operator, null);
        ConstraintLayout llDialog = view.findViewById(R.id.bg_ll);
        //设置圆角
        DrawableUtils.shape().radius(context, 10).colorRes(context, R.color.white).createAsBackground(llDialog);

        TextView titleText = view.findViewById(R.id.tit_txt);
        titleText.setText(tit);
        TextView txtConfirm = view.findViewById(R.id.confirm_txt);
        txtConfirm.setText(ok);
        //设置圆角
        DrawableUtils.shape().radius(context, 99).colorRes(context, R.color.colorTheme).createAsBackground(txtConfirm);

        // The operator dialog is also neither back-cancelable nor closed by outside taps, so the
        // two buttons are the only way to close it.
        final Dialog dialog = showFullScreenViewDialog(context,view,false,false);

        TextView txtCancel = view.findViewById(R.id.cancel_txt);
        txtCancel.setText(cancel);
        txtCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onDismiss(view, new OnAnimationEndListener() {
                    @Override
                    public void onEnd() {
                        // There is no keep-open option here: either button always dismisses once
                        // the fade ends, then calls the listener if one was given.
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        listener.onCancel();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(view);
                onDismiss(view, new OnAnimationEndListener() {
                    @Override
                    public void onEnd() {
                        dialog.dismiss();
                        if (listener == null) {
                            return;
                        }
                        listener.onOk();
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * 对话框监听
     */
    public static class DialogImpl {
        /**
         * No-op defaults, so callers subclass and override only the outcome they care about, and
         * an unhandled button does nothing beyond closing.
         */
        public void onCancel() {

        }

        public void onOk() {

        }
    }

    /**
     * 加了一个淡出动画
     */
    private static void onDismiss(View view, OnAnimationEndListener listener) {
        // Fades the whole view from fully opaque (1) to fully transparent (0).
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        view.startAnimation(alphaAnimation);
        // Keeps the view at alpha 0 after the fade ends. If the dialog stays open, the content
        // stays invisible until the animation is cleared or the view is animated again.
        alphaAnimation.setFillAfter(true);
        // Duration, fill and listener are set after startAnimation; the view only begins the
        // animation on its next drawn frame, so they still apply. At 3 ms the fade is practically
        // instant, so onEnd follows the click almost at once.
        alphaAnimation.setDuration(3);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Called once the fade finishes; in the confirm and operator dialogs this is the
                // only path to dismissal and to the DialogImpl callbacks.
                listener.onEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 淡出监听
     */
    private interface OnAnimationEndListener {
        /**
         * Single-method callback that onDismiss invokes when the fade animation ends; each dialog
         * passes its own close-and-notify steps here.
         */
        void onEnd();
    }


    /**
     * 弹框回调
     */
    public interface KeyInputCallback{
        //取消回调
        void onCancel();
        //确定回调
        void onOk(String input, Dialog dialog, PasswordWidget pw_password);
    }


}
