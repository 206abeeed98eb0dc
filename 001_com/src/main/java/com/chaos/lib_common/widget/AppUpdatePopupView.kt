/*
 * Shows an available app version in a centred popup and routes the user's choice. The layout, and
 * a not-now button, depend on whether the update model is beta. Closing or declining calls the
 * listener's onCancel, and in auto mode the declined public version is saved through
 * GlobalVarUtils. Update hands control to the listener when one is set. Otherwise the popup reads
 * the channel from manifest meta-data and either opens the store update flow or downloads the APK
 * itself, showing progress in a notification. Every close tells PopupQueueManager that this popup
 * has closed.
 */
package com.chaos.lib_common.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.chaos.lib_common.R
import com.chaos.lib_common.bean.AppVerison
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.UpdateAppUtils
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.utils.AppUtil
import com.chaos.rpc.utils.NotificationDownloadHelper
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
/**
 * @description:版本更新弹框
 */
class AppUpdatePopupView(
    var mOnClick: OnListener?,
    var mContext: Context,
    var mAppVersion: AppUpdateBean,
    var mType: String
) : CenterPopupView(mContext) {

    /**
     * Host callbacks. When a listener is set, it replaces the built-in update path.
     */
    interface OnListener {
        @Throws(PackageManager.NameNotFoundException::class)
        fun onUpdate()
        fun onCancel()
        fun onDismiss()
    }

    /**
     * Values for mType. coerce hides the close icon, auto saves a declined version, and manual has
     * no branch of its own in this class.
     */
    companion object {
        val TYPE_COERCE = "coerce"
        val TYPE_AUTO = "auto"
        val TYPE_MANUAL = "manual"
    }

    override fun onDismiss() {
        super.onDismiss()
        //积压弹框 出栈
        PopupQueueManager.getInstance().onPopupClose()
        // Runs on every close, whichever button caused it.
        if (mOnClick != null) {
            val onListener = mOnClick as OnListener
            onListener.onDismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        // Beta updates use a layout with the btn_not_now button that onCreate wires up.
        return if (mAppVersion.updateModel == AppVerison.MODEL_BETA)
            R.layout.app_update_beta_popup
        else
            R.layout.app_update_popup
    }

    override fun onCreate() {
        super.onCreate()
        // For coerce the close icon is hidden, but a beta layout still offers not now.
        if (mType.equals(TYPE_COERCE)) {
            findViewById<ImageView>(R.id.igv_close).visibility = View.GONE
        }
        if (mAppVersion.updateModel == AppVerison.MODEL_BETA) {
            findViewById<View>(R.id.btn_not_now).setOnClickListener {
                dismiss()
                if (mType.equals(TYPE_AUTO)) {
                    GlobalVarUtils.setAutoUpdateApp(mAppVersion.publicVersion)
                }
                if (mOnClick != null) {
                    var onListener = mOnClick as OnListener
                    onListener.onCancel()
                    return@setOnClickListener
                }
            }
        }
        findViewById<ImageView>(R.id.igv_close).setOnClickListener {
            dismiss()
            if (mType.equals(TYPE_AUTO)) {
                GlobalVarUtils.setAutoUpdateApp(mAppVersion.publicVersion)
            }
            if (mOnClick != null) {
                var onListener = mOnClick as OnListener
                onListener.onCancel()
                return@setOnClickListener
            }
        }
        // The layout's default text stays when the server sends no version notes.
        if (!mAppVersion.versionInfo.isNullOrEmpty())
            findViewById<TextView>(R.id.txt_content).setText(mAppVersion.versionInfo)
        // For example, publicVersion 2.3.1 is shown as V2.3.1.
        findViewById<TextView>(R.id.txt_title_sub).setText("V" + mAppVersion.publicVersion)
        findViewById<TextView>(R.id.btn_update).setOnClickListener {
            // With a listener, the popup does not dismiss itself here; that is left to the host.
            if (mOnClick != null) {
                var onListener = mOnClick as OnListener
                onListener.onUpdate()
                return@setOnClickListener
            }
            //默认弹框加载
            val appInfo: ApplicationInfo = mContext.getPackageManager()
                .getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            // Reads TD_CHANNEL_ID from the app's meta-data. The case-sensitive check sends only
            // the exact value GooglePlay to the store flow. Any other channel, or a missing one,
            // goes to the direct download.
            val channelId = appInfo.metaData.getString("TD_CHANNEL_ID")
            //GooglePlay渠道的情况下，跳转更新
            if (channelId.equals("GooglePlay", ignoreCase = false)) {
                UpdateAppUtils.gotoUpdate(mContext as Activity)
            } else {
                // The notification's intent targets the current activity's own class.
                val intent = Intent()
                intent.setClass((mContext as Activity), (mContext as Activity).javaClass)
                val notiDownloadHelper = NotificationDownloadHelper(
                    mContext,
                    intent,
                    R.mipmap.base_laucher_logo,
                    R.string.app_version_update
                )
                val packageLink = mAppVersion.packageLink
                // Downloads packageLink. The callbacks drive the notification: it is created on
                // start, updated with progress, and cancelled on success, failure or error.
                AppUtil.downloadFileApk(
                    packageLink,
                    mContext as Activity,
                    object : AppUtil.DownloadCallBack {
                        override fun onStart() {
                            notiDownloadHelper.create()
                            TopSnackUtil.showWarningTopSnack(
                                findViewById(R.id.btn_update),
                                "Downloading",
                                36
                            )
                        }

                        override fun onSuc(path: String) {
                            notiDownloadHelper.cancel()
                            AppUtil.installApk(mContext as Activity, path)
                        }

                        // The toast goes through runOnUiThread, so it shows even if this callback
                        // runs off the main thread.
                        override fun onFail(path: String) {
                            notiDownloadHelper.cancel()
                            (mContext as Activity).runOnUiThread { Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show() }
                        }

                        override fun onDownloading(progress: Int) {
                            notiDownloadHelper.updatePro(progress)
                        }

                        override fun onError(path: String) {
                            notiDownloadHelper.cancel()
                            (mContext as Activity).runOnUiThread { Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show() }
                        }

                        // When AppUtil reports a file already at path, it goes straight to
                        // installation.
                        override fun isExits(path: String) {
                            AppUtil.installApk(mContext as Activity, path)
                        }
                    })
                // The popup closes right after the download is requested, so further progress
                // appears only in the notification.
                dismiss()
            }
        }
    }
}
