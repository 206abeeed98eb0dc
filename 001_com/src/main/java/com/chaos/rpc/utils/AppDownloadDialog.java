/*
 * Shows a modal progress dialog for an APK update and drives it from AppUtil's download events.
 * showDialog inflates the layout and sizes the window. It then registers a DownloadCallBack that
 * moves the progress bar, switches to a retry button on isExits and installs the APK on onSuc.
 * AppUtil keeps one shared callback, and downloadFileApk replaces it with its own argument, so the
 * dialog only receives events if it is registered after that call.
 */
package com.chaos.rpc.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chaos.rpc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AppDownloadDialog {

    public static void showDialog(Context context, String downLoadUrl, boolean isForceUpDate) {

        View view = View.inflate(context, R.layout.app_update_downloading, null);
        //弹出一个dialog
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        // When isForceUpDate is true, the dialog can be dismissed neither by the back key nor by
        // an outside touch.
        dialog.setCancelable(!isForceUpDate);
        dialog.setCanceledOnTouchOutside(!isForceUpDate);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//高度自适应内容
        dialogWindow.setGravity(Gravity.CENTER);//设置dialog在屏幕居中
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);  // 添加动画
        dialog.show();

        TextView txt_install = (TextView) view.findViewById(R.id.txt_install);
        // The install text starts unclickable and greyed; a listener is attached only once the
        // download succeeds or isExits fires.
        txt_install.setOnClickListener(null);
        txt_install.setTextColor(context.getResources().getColor(R.color.color_ADB6C8));
        ProgressBar bgap = (ProgressBar) view.findViewById(R.id.bgap);
        TextView txt_pross = (TextView) view.findViewById(R.id.txt_pross);

        AppUtil.setDownloadingCallBack(new AppUtil.DownloadCallBack() {
            @Override
            public void onDownloading(int progress) {
                // progress is a truncated 0–100 percentage posted on the UI thread by AppUtil; it
                // stays 0 when the server sends no content length.
                bgap.setProgress(progress);
                txt_pross.setText(progress + "%");
            }

            @Override
            public void isExits(String path) {
                // Turns the install text into a red retry button; the whole update is wrapped so
                // that a failure while touching the views is swallowed.
                if (context == null) {
                    return;
                }
                try {
                    bgap.setProgress(0);
                    txt_pross.setText(R.string.net_work_error);
                    txt_install.setText(R.string.app_update_tryagain);
                    txt_install.setTextColor(context.getResources().getColor(R.color.color_F83E00));
                    txt_install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view);
                            // Retry restarts the download from the same URL and at once returns
                            // the button to its disabled grey state at 0%; context must be an
                            // Activity here.
                            AppUtil.downloadFileApk(downLoadUrl, (Activity) context, null);
                            txt_install.setOnClickListener(null);
                            txt_install.setTextColor(context.getResources().getColor(R.color.color_ADB6C8));
                            txt_install.setText(R.string.app_update_install);
                            txt_pross.setText("0%");
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuc(String path) {
                // On success the install text becomes an active red button that relaunches the
                // installer, and the installer is also opened right away; context must be an
                // Activity.
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        AppUtil.installApk((Activity) context, path);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                txt_install.setTextColor(context.getResources().getColor(R.color.color_F83E00));
                AppUtil.installApk((Activity) context, path);
            }

            @Override
            public void onFail(String string) {

            }
        });
    }
}
