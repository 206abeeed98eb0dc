/*
 * Turns an app-update response into feedback for the user. A response with no data shows a
 * latest-version top snack on the current BaseActivity. Otherwise a manual-type update popup is
 * built, with a click listener only for beta-model updates. When the popup queue is closed, the
 * popup is shown at once on the top activity. When the queue is open, an UpdatePopupCallBack is
 * registered under versionUpdatePopManual, and then a queue entry with that same id is enqueued,
 * so the queue later asks the callback to draw the popup.
 */
package com.chaos.module_common_business.util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.bean.AppVerison
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.module_common_business.R
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.bean.AppUpdateBean
import com.lxj.xpopup.XPopup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class AppUpdateResponseHandler(
    private val activity: Activity
): Function1<BaseResponse<AppUpdateBean> , Unit> {
    override fun invoke(t: BaseResponse<AppUpdateBean>) {
        if (t.data == null) {
            //提示是最新版本
            if (BaseActivity.mInstance != null) {
                // Any exception from finding the view or showing the snack is swallowed.
                try {
                    TopSnackUtil.showWarningTopSnack(
                        BaseActivity.mInstance?.findViewById(com.chaos.lib_common.R.id.vs_content)
                            ?: BaseActivity.mInstance?.findViewById(R.id.root),
                        BaseActivity.mInstance?.getString(R.string.app_version_latest),
                        36
                    )
                } catch (e: Exception) {

                }
            }
            return
        }

        t.data?.let { data ->
            val onClick = Ref.ObjectRef<AppUpdatePopupView.OnListener>()
            // For other update models, onClick.element stays null, so the popup gets no listener.
            if (data.updateModel == AppVerison.MODEL_BETA) {
                onClick.element = AppUpdateListener(data, activity)
            }
            if (!PopupQueueManager.mOpen) {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        AppUpdatePopupView(
                            onClick.element,
                            ActivityUtils.getTopActivity(),
                            data,
                            AppUpdatePopupView.TYPE_MANUAL
                        )
                    )
                    .show()

                return
            }

            // The registered id matches the queued bean's id, and UpdatePopupCallBack draws the
            // popup only for this id.
            PopupQueueManager.getInstance()
                .setCallBack(
                    "versionUpdatePopManual",
                    UpdatePopupCallBack(onClick, data)
                )
            PopupQueueManager.getInstance().enqueueAndShow(
                PopupQueueBean(
                    "versionUpdatePopManual",
                    3,
                    4
                )
            )
        }
    }
}
