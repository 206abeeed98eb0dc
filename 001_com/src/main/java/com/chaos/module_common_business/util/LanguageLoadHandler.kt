/*
 * Stores a newly loaded language list on BaseApplication and then opens the language picker bottom
 * sheet.
 */
package com.chaos.module_common_business.util

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.MultiLanguage
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.chaos.net_utils.net.BaseResponse
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import java.util.ArrayList
import kotlin.jvm.functions.Function1

class LanguageLoadHandler(
    private val activity: BaseActivity,
    private val screenHeight: Float
) : Function1<BaseResponse<ArrayList<MultiLanguage>>, Unit> {
    override fun invoke(t: BaseResponse<ArrayList<MultiLanguage>>) {
        // Only a non-null, non-empty list replaces moreLanguage; null or empty data keeps the
        // previous list, and the sheet opens either way.
        t.data?.takeIf { it.size > 0 }?.let { BaseApplication.moreLanguage = it }
        // The height cap is screenHeight truncated to an Int, e.g. 812.9 gives 812.
        XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .maxHeight(screenHeight.toInt())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(LangSelectBottomPopView(activity))
            .show()
    }
}
