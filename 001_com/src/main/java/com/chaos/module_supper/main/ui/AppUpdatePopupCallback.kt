/*
 * Shows the automatic app-update popup when the popup queue reaches it. The queue calls onShow
 * with a callback id, and only versionUpdatePopAuto builds an XPopup over the current top
 * activity. That popup wraps an AppUpdatePopupView in auto mode.
 */
package com.chaos.module_supper.main.ui

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.rpc.bean.AppUpdateBean
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class AppUpdatePopupCallback(
    private val onClick: Ref.ObjectRef<AppUpdatePopupView.OnListener>,
    private val data: AppUpdateBean
) : PopupQueueManager.OnPopupCallBack {

    override fun onShow(callbackId: String, bean: PopupQueueBean) {
        // Any other callback id is ignored, so nothing is shown.
        when (callbackId) {
            "versionUpdatePopAuto" -> {
                // The listener is read from the Ref when the popup is shown, so a value put into
                // it after construction is the one used.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        AppUpdatePopupView(
                            onClick.element,
                            ActivityUtils.getTopActivity(),
                            data,
                            AppUpdatePopupView.TYPE_AUTO
                        )
                    ).show()
            }
        }
    }

    /**
     * Nothing is released when the queue closes this popup.
     */
    override fun closed(callbackId: String, bean: PopupQueueBean) {
    }
}
