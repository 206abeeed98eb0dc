/*
 * Queue callback that draws the manual update popup when PopupQueueManager shows the
 * versionUpdatePopManual entry, using the listener and update data that AppUpdateResponseHandler
 * captured.
 */
package com.chaos.module_common_business.util

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.rpc.bean.AppUpdateBean
import com.lxj.xpopup.XPopup
import kotlin.jvm.internal.Ref

class UpdatePopupCallBack(
    private val onClick: Ref.ObjectRef<AppUpdatePopupView.OnListener>,
    private val data: AppUpdateBean
) : PopupQueueManager.OnPopupCallBack {
    override fun onShow(callbackId: String, bean: PopupQueueBean) {
        // Other callback ids are ignored, so this callback draws nothing for entries it was not
        // registered for.
        when (callbackId) {
            "versionUpdatePopManual" -> {
                // The listener is read from the ObjectRef when the popup is shown, and it is null
                // for non-beta updates.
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
            }
        }
    }

    override fun closed(callbackId: String, bean: PopupQueueBean) {

    }
}
