/*
 * Opens the language picker bottom sheet even when loading the language list failed, and ignores
 * the error itself.
 */
package com.chaos.module_common_business.util

import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlin.jvm.functions.Function1

class LanguageErrorHandler(
    private val activity: BaseActivity,
    private val screenHeight: Float
) : Function1<Throwable, Unit> {
    /**
     * Uses the same sheet settings as LanguageLoadHandler, but leaves BaseApplication.moreLanguage
     * as it was.
     */
    override fun invoke(p1: Throwable) {
        XPopup.Builder(activity)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .maxHeight(screenHeight.toInt())
            .dismissOnTouchOutside(true)
            .enableDrag(false)
            .asCustom(LangSelectBottomPopView(activity))
            .show()
    }
}
