/*
 * Wraps the library's image viewer popup so that tapping the save button first checks
 * write-storage permission. When that permission is missing, a permission request is raised and
 * the click stops there. Every other click, and a save click once permission is held, goes to the
 * base popup's handling.
 */
package com.chaos.lib_common.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.chaos.lib_common.R;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MyImageViewerPopupView extends ImageViewerPopupView {

    /**
     * Request code passed to requestPermissions; the host Activity receives it back in its
     * permission result callback.
     */
    private int REQUESTPERMISSION=110;

    public MyImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Log.d("onClick", "id:"+v.getId());
        if (v.getId() == R.id.tv_save) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Casts the popup's context, so the popup must be built with an Activity.
                // Returning here skips super.onClick, so the save only runs on a later tap after
                // permission is granted.
                storage(getContext(), (Activity) getContext());
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        super.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void storage(Context context,Activity activity){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            //没有权限，向用户请求权限
            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUESTPERMISSION);

        }
    }
}
