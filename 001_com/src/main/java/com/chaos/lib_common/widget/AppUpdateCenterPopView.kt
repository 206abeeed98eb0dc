/*
 * Shows app-update download progress in a centred popup. onCreate sets the BaseApplication showing
 * flag and registers downloadCallBack with AppUtil. The callback moves the progress bar, installs
 * the APK on success, and on failure or error turns the install button into a retry that calls
 * reDownLoad with the same callback. onDismiss clears the shared BaseApplication state.
 */
package com.chaos.lib_common.widget

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.TextView
import cn.bingoogolapple.progressbar.BGAProgressBar
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.R
import com.chaos.rpc.utils.AppUtil
import com.lxj.xpopup.core.CenterPopupView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File

@NBSInstrumented
class AppUpdateCenterPopView(mContext: Context) : CenterPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.app_update_downloading
    }

    override fun onDismiss() {
        super.onDismiss()
        // Undoes the flag set in onCreate and drops the stored dialog reference.
        BaseApplication.showUpdateDialog = false
        BaseApplication.versionDialog = null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("onDismiss", "-------onCreate-------")
        BaseApplication.showUpdateDialog = true
        // The install button starts greyed out and inert until a download succeeds or fails.
        findViewById<TextView>(R.id.txt_install).setOnClickListener(null)
        findViewById<TextView>(R.id.txt_install).setTextColor(context.resources.getColor(R.color.color_ADB6C8))
        setDownLoadCallback()
    }

    /**
     * Resets progress to zero and makes the install button a red retry. One tap restarts the
     * download, then removes its own listener and greys the button, so later taps do nothing until
     * the next result.
     */
    fun setTextReDownLoad() {
        findViewById<BGAProgressBar>(R.id.bgap).progress = 0
        findViewById<TextView>(R.id.txt_pross).text = context?.resources?.getString(R.string.net_work_error)
        findViewById<TextView>(R.id.txt_install).text = context?.resources?.getString(R.string.app_update_tryagain)
        findViewById<TextView>(R.id.txt_install).setTextColor(context.resources.getColor(R.color.color_F83E00))

        findViewById<TextView>(R.id.txt_install).setOnClickListener {
            reDownLoad()
            findViewById<TextView>(R.id.txt_install).setOnClickListener(null)
            findViewById<TextView>(R.id.txt_install).setTextColor(context.resources.getColor(R.color.color_ADB6C8))
            findViewById<TextView>(R.id.txt_install).text = context?.resources?.getString(R.string.app_update_install)
            findViewById<TextView>(R.id.txt_pross).text = "0%"
        }
    }

    fun setDownLoadCallback() {
        AppUtil.setDownloadingCallBack(downloadCallBack)
    }

    /**
     * Used both at creation and by reDownLoad, so progress from a retry reaches the same views.
     */
    var downloadCallBack: AppUtil.DownloadCallBack = object : AppUtil.DownloadCallBack {
        override fun onStart() {
        }

        override fun onSuc(path: String) {
            Log.d("onSuc","apk----size:${File(path).length()}")
            // The button stays active so the user can reopen the installer; the installer is also
            // opened at once.
            this@AppUpdateCenterPopView.findViewById<TextView>(R.id.txt_install).setOnClickListener {
                AppUtil.installApk(context as Activity,path)
            }
            findViewById<TextView>(R.id.txt_install).setTextColor(context.resources.getColor(R.color.color_F83E00))
            AppUtil.installApk(context as Activity, path)
        }

        override fun onFail(path: String) {
            // Nothing is updated once the popup has no context.
            if (context == null) return
            try {
                setTextReDownLoad()
            } catch (e: Exception) {

            }
        }

        override fun onDownloading(progress: Int) {
            findViewById<BGAProgressBar>(R.id.bgap).progress = progress
            findViewById<TextView>(R.id.txt_pross).text = "${progress}%"
        }

        override fun onError(path: String) {
            if (context == null) return
            try {
                setTextReDownLoad()
            } catch (e: Exception) {
            }
        }

        override fun isExits(path: String) {
        }
    }

    fun reDownLoad() {
        AppUtil.downloadFileApk(
            AppUtil.mDownloadUrl,
            context as Activity,
            downloadCallBack
        )
    }
}
