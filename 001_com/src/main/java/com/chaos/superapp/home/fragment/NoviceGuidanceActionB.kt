package com.chaos.superapp.home.fragment

import com.alibaba.android.arouter.launcher.ARouter

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.RichTxtResponse
import com.chaos.superapp.zcommon.util.showError
import kotlin.jvm.internal.Ref

/**
 * Same flow as NoviceGuidanceClickAction: fetch, fill the shared record, cache it as JSON, then open
 * the rich text page.
 */
private class NoviceGuidanceActionB(
    private val codeRef: Ref.ObjectRef<RichTxtResponse>?,
    private val fragment: HomeDeliveryFragment,
) : (Unit) -> Unit {
    /**
     * Fetches the novice guidance rich text by code and key, stores it as FAQ content, then navigates to the rich text page.
     */
    override fun invoke(p1: Unit) {
        // Empty code or key is sent as is when the record is missing; nothing is checked before
        // the call.
        CommonApiLoader.getNoviceGuidanceContent(
            codeRef?.element?.code ?: "", codeRef?.element?.key ?: ""
        ).subscribe(
            {
                // The prefix always comes first, and null content is left out after it.
                codeRef?.element?.content =
                    HomeDeliveryFragment.RICHTXT_PREFIX_STRING + (it?.data?.content ?: "")
                codeRef?.element?.title = it?.data?.title
                codeRef?.element?.isSupport = it?.data?.isSupport

                // Serialized after all three fields are set, so the cached FAQ matches what the
                // page receives.
                GlobalVarUtils.getFaqContent = GsonUtils.toJson(codeRef?.element)

                val postcard =
                    ARouter.getInstance().build("/lib/rich_fragment")
                        .withSerializable(
                            "rich_text_data",
                            codeRef?.element
                        )
                RouterUtil.navigateTo(postcard)
            },
            { error ->
                fragment.mBinding?.introduceLayout?.let { layout -> error.showError(layout) }
            })
    }
}
