package com.chaos.module_supper.mine.ui

import android.app.Activity

import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_supper.R
import com.chaos.rpc.bean.AppUpdateBean
import com.lxj.xpopup.XPopup

/**
 * The "android" entry of the version-check reply: the latest version, whether it must be
 * installed ("1"), where to get it and what is new.
 */
data class Android(
    val version: String = "",
    val force_update: String = "",
    val download_url: String = "",
    val content: String = ""
)

/** One line of the release notes, as title and text. */
data class UpDetail(val title: String?, val content: String?)

/** A found update as the mine page hands it to [MineVersionUpdateHelper]. */
data class UpdateInfo(
    val isForce: Boolean,
    val version: String,
    val downloadUrl: String,
    val apkSize: Double,
    val details: List<UpDetail>,
    val isIncrement: Boolean
)

/**
 * Shows the result of the version check started from the mine page: the update popup when an
 * update was found, else the "latest version" note.
 */
object MineVersionUpdateHelper {

    fun start(activity: Activity, updateInfo: UpdateInfo?) {
        if (updateInfo == null) {
            ToastUtil.showToast(R.string.app_version_latest)
            return
        }
        val bean = AppUpdateBean(
            updateInfo.downloadUrl,
            updateInfo.version,
            null,
            updateInfo.details.mapNotNull { it.content }.distinct().joinToString("\n"),
            if (updateInfo.isForce) AppUpdateBean.MODEL_COMMON else null,
            null
        )
        val listener = object : AppUpdatePopupView.OnListener {
            override fun onUpdate() {
                RouteUtil.getValidRoute(updateInfo.downloadUrl, activity)
            }

            override fun onCancel() {
            }

            override fun onDismiss() {
            }
        }
        XPopup.Builder(activity)
            .dismissOnTouchOutside(!updateInfo.isForce)
            .dismissOnBackPressed(!updateInfo.isForce)
            .enableDrag(false)
            .asCustom(
                AppUpdatePopupView(
                    listener,
                    activity,
                    bean,
                    if (updateInfo.isForce) AppUpdatePopupView.TYPE_COERCE else AppUpdatePopupView.TYPE_MANUAL
                )
            )
            .show()
    }
}
