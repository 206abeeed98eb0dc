/*
 * Shows the loaded currency list in a bottom sheet, or a no-data toast when the list is empty.
 */
package com.chaos.module_common_business.util

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.CurrencyBean
import com.chaos.module_common_business.view.CurrencySelectBottomPopView
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.ArrayList
import kotlin.jvm.functions.Function1

class CurrencyLoadHandler(
    private val activity: BaseActivity,
    private val screenHeight: Float
) : Function1<BaseResponse<ArrayList<CurrencyBean>>, Unit> {
    override fun invoke(t: BaseResponse<ArrayList<CurrencyBean>>) {
        // A null data field shows neither the sheet nor the toast.
        t.data?.let {
            if (it.size > 0) {
                // The float screenHeight is truncated to an Int to cap the sheet's height, e.g.
                // 1920.7 gives 1920.
                XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .maxHeight(screenHeight.toInt())
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(CurrencySelectBottomPopView(activity, it))
                    .show()
            } else {
                // An empty list gives a no-data toast instead of opening an empty sheet.
                ToastUtil.showToast(activity.getString(R.string.empty_view_no_data))
            }
        }
    }
}
