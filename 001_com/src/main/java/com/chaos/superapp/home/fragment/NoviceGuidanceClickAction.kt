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
 * Fills in the shared rich text record from the response before it opens the page, so that page
 * gets the fetched content.
 */
internal class NoviceGuidanceClickAction(
    private val codeRef: Ref.ObjectRef<RichTxtResponse>?,
    private val fragment: HomeDeliveryFragment,
) : (Unit) -> Unit {
    /**
     * Fetches the novice guidance rich text by code and key, stores it as FAQ content, then navigates to the rich text page.
     */
    override fun invoke(p1: Unit) {
        // A missing record or code falls back to empty strings, so the request is still sent and
        // the server's answer decides.
        CommonApiLoader.getNoviceGuidanceContent(
            codeRef?.element?.code ?: "", codeRef?.element?.key ?: ""
        ).subscribe(
            {
                // A null content in the response is left out, so only the prefix remains.
                codeRef?.element?.content =
                    HomeDeliveryFragment.RICHTXT_PREFIX_STRING + (it?.data?.content ?: "")
                codeRef?.element?.title = it?.data?.title
                codeRef?.element?.isSupport = it?.data?.isSupport
                // The global FAQ JSON must be written before navigating, so the page it opens can
                // read it straight away.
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
