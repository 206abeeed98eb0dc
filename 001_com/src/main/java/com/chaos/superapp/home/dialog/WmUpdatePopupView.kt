/*
 * Shows a centered update prompt for the version in mAppVersion and sends the update button down
 * one of three paths: the store update, a separate download dialog, or an in-place APK download
 * with a progress notification. Both getImplLayoutId and onCreate branch on updateMethod.
 * UPDATE_BETE gets its own layout with a "not now" button, and UPDATE_ENFORCE makes closing also
 * pop the parent MainFragment. The channel is read from manifest meta-data on each tap. The store
 * and download paths need mContext to be an Activity, and the enforced path needs the top activity
 * to be a FragmentActivity.
 */
package com.chaos.superapp.home.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.R
import com.chaos.lib_common.utils.UpdateAppUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.rpc.utils.AppUtil
import com.chaos.rpc.utils.NotificationDownloadHelper
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.model.AppVersionBean
import com.chaos.superapp.zcommon.view.BaseDialogFragment
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit

/**
 * parent is popped when an enforced update is closed and is also handed to WmUpdateCenterDialog.
 * callback receives that dialog once it has been shown.
 */
@NBSInstrumented
class WmUpdatePopupView(
    var mContext: Context,
    var mAppVersion: AppVersionBean,
    var parent: MainFragment,
    var callback: (BaseDialogFragment) -> Unit
) : CenterPopupView(mContext) {


    /**
     * onCreate looks up btn_not_now only in the UPDATE_BETE case. Both layouts must supply
     * igv_close, txt_content, txt_title_sub and btn_update.
     */
    override fun getImplLayoutId(): Int {
        if (mAppVersion.updateMethod == AppVersionBean.UPDATE_BETE) {
            return R.layout.app_update_beta_popup
        } else {
            return R.layout.app_update_popup
        }

    }

    override fun onCreate() {
        super.onCreate()
        if (mAppVersion.updateMethod == AppVersionBean.UPDATE_BETE) {
            findViewById<View>(R.id.btn_not_now).setOnClickListener {
                dismiss()
            }
        }
        // Only the first close tap within 500 ms is handled, so the parent is popped at most once
        // per burst. For an enforced update, closing leaves the parent screen as well as the
        // popup.
        findViewById<View>(R.id.igv_close).clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (mAppVersion.updateMethod == AppVersionBean.UPDATE_ENFORCE) {
                this@WmUpdatePopupView.parent.pop()
            }

            this.dismiss()
        }
        // A null or empty description keeps whatever text the layout already gives txt_content.
        mAppVersion.description?.let {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.txt_content).text = mAppVersion.description
            }
        }

        // For example, a publicVersion of 2.3.1 is shown as V2.3.1.
        findViewById<TextView>(R.id.txt_title_sub).setText("V" + mAppVersion.publicVersion)
        findViewById<TextView>(R.id.btn_update).setOnClickListener {
            // The second argument to equals is ignoreCase = false, so the comparison is
            // case-sensitive. A missing TD_CHANNEL_ID compares as not equal, so only an exact
            // "GooglePlay" value opens the store update.
            val info1 = mContext.packageManager.getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            val tdChanelId = info1.metaData.getString("TD_CHANNEL_ID")
            if (tdChanelId.equals("GooglePlay", false)) {
                UpdateAppUtils.gotoUpdate(mContext as Activity)
            } else {
                if (mAppVersion.updateMethod == AppVersionBean.UPDATE_ENFORCE) {
                    // 强制更新
                    this.dismiss()
                    // A null packageLink is passed as an empty string. The popup is dismissed
                    // first, then the dialog is shown on the top activity's fragment manager,
                    // which requires that activity to be a FragmentActivity.
                    val updateDialog =
                        WmUpdateCenterDialog(parent, mAppVersion.packageLink ?: "")
                    val fragmentActivity = ActivityUtils.getTopActivity() as FragmentActivity?
                    val manager = fragmentActivity!!.supportFragmentManager
                    updateDialog.show(manager, "")
                    callback?.let {
                        it(updateDialog)
                    }
                } else {
                    //开始内部更新
                    val notificationIntent = Intent()
                    notificationIntent.setClass(mContext, (mContext as Activity).javaClass)
                    val downApkDialog: NotificationDownloadHelper? = NotificationDownloadHelper(
                        mContext, notificationIntent, R.mipmap.base_laucher_logo, R.string.app_version_update
                    )
                    // Progress flows through the callback. onStart creates the notification,
                    // onDownloading updates it, and onSuc, onFail and onError cancel it. isExits
                    // installs from the given path without touching the notification.
                    AppUtil.downloadFileApk(
                        mAppVersion.packageLink, (mContext as Activity),
                        object : AppUtil.DownloadCallBack {
                            override fun onSuc(apkPath: String?) {
                                downApkDialog?.cancel()
                                AppUtil.installApk((mContext as Activity), apkPath)
                            }

                            override fun onFail(msg: String?) {
                                downApkDialog?.cancel()
                                Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show()
                            }

                            override fun onDownloading(progress: Int) {
                                downApkDialog?.updatePro(progress)
                            }

                            override fun onError(msg: String?) {
                                downApkDialog?.cancel()
                                Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show()
                            }

                            override fun onStart() {
                                downApkDialog?.create()
                                TopSnackUtil.showWarningTopSnack(findViewById<View>(R.id.btn_update), "Downloading", 36)
                            }

                            override fun isExits(path: String?) {
                                AppUtil.installApk((mContext as Activity), path)
                            }
                        }
                    )

                    // The popup is dismissed as soon as downloadFileApk returns. The callbacks
                    // reach the activity through mContext rather than through the popup.
                    this.dismiss()
                }

            }

        }
    }
}
