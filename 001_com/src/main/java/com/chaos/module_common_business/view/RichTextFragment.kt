/*
 * Shows an HTML article in a WebView with a title and lets the user mark it helpful or not helpful
 * once. Everything is driven by `data`, which must be set before initView runs. initView renders
 * the content and title, then reflects any earlier vote through `isSupport`. Each vote button
 * sends the choice through CommonApiLoader. On success it writes the vote back into `data`, stores
 * the JSON of `data` through GlobalVarUtils, then locks both buttons with the chosen one
 * highlighted.
 */
package com.chaos.module_common_business.view

import android.view.View
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.databinding.RichTextFragmentBinding
import com.chaos.module_common_business.model.RichTxtResponse
import com.jakewharton.rxbinding3.view.clicks
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.GlobalVarUtils

@NBSInstrumented
class RichTextFragment : BaseFragment<RichTextFragmentBinding>() {
    /**
     * Filled from the "rich_text_data" argument by the ARouter syringe. If it stays null, no
     * content or title is shown, both buttons stay enabled, and a vote sends an empty code.
     */
    @JvmField
    var data: RichTxtResponse? = null

    override fun enableSimplebar(): Boolean {
        return true
    }

    override fun onBindLayout(): Int {
        return R.layout.rich_text_fragment
    }

    override fun initView() {
        mBinding?.apply {
            // An empty or missing content string leaves the WebView unloaded rather than loading a
            // blank page.
            if (data?.content.isNullOrEmpty().not()) {
                webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                webview.settings.setSupportZoom(false)
                data?.content?.let {
                    // The base and history URLs are null, so the HTML is loaded from a string and
                    // relative resource paths in it have no server to resolve against.
                    NBSWebLoadInstrument.loadDataWithBaseURL(webview, null, it, "text/html", "UTF-8", null)
                }
            }
            if (data?.title.isNullOrEmpty().not()) {
                setTitle(data?.title)
            }
            // `isSupport` is tri-state, which is why plain `let` is used instead of `?.let`, so
            // null reaches the `when`. Null means no vote yet and the buttons stay enabled. True
            // or false means a vote is already recorded: both buttons are disabled, and the chosen
            // one gets the darker #cc text and primary icon while the other gets #99 text and a
            // gray icon.
            data?.isSupport.let {
                when (it) {
                    null -> {}
                    true -> {
                        goodTv.isEnabled = false
                        badTv.isEnabled = false
                        goodTv.setTextColor(AppUtils.parseColor("#cc000000"))
                        badTv.setTextColor(AppUtils.parseColor("#99000000"))
                        goodTv.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_good_primary,
                            0,
                            0,
                            0
                        )
                        badTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bad_gray, 0, 0, 0)
                    }
                    false -> {
                        goodTv.isEnabled = false
                        badTv.isEnabled = false
                        badTv.setTextColor(AppUtils.parseColor("#cc000000"))
                        goodTv.setTextColor(AppUtils.parseColor("#99000000"))
                        goodTv.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_good_gray,
                            0,
                            0,
                            0
                        )
                        badTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bad_primary, 0, 0, 0)
                    }
                }
            }
            // Buttons are disabled only inside the success callback. If the request fails, both
            // stay enabled so the vote can be sent again.
            goodTv.clicks().subscribe {
                showLoadingView()
                CommonApiLoader.feedbackNoviceGuidanceContent(data?.code ?: "", true)
                    .subscribe({
                        clearStatus()
                        data?.isSupport = true
                        // The whole `data`, now carrying the new `isSupport`, is serialized, so
                        // the stored JSON matches what this screen shows.
                        val json = GsonUtils.toJson(data)
                        GlobalVarUtils.setGetFaqContent(
                            json
                        )
                        goodTv.isEnabled = false
                        badTv.isEnabled = false
                        goodTv.setTextColor(AppUtils.parseColor("#cc000000"))
                        badTv.setTextColor(AppUtils.parseColor("#99000000"))
                        goodTv.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_good_primary,
                            0,
                            0,
                            0
                        )
                        badTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bad_gray, 0, 0, 0)
                    }, {
                        clearStatus()
                        it.printStackTrace()
                    })
            }

            // Mirrors the helpful handler with `false`, highlighting the not-helpful button
            // instead.
            badTv.clicks().subscribe {
                showLoadingView()
                CommonApiLoader.feedbackNoviceGuidanceContent(data?.code ?: "", false)
                    .subscribe({
                        clearStatus()
                        data?.isSupport = false
                        val json = GsonUtils.toJson(data)
                        GlobalVarUtils.setGetFaqContent(
                            json
                        )
                        goodTv.isEnabled = false
                        badTv.isEnabled = false
                        badTv.setTextColor(AppUtils.parseColor("#cc000000"))
                        goodTv.setTextColor(AppUtils.parseColor("#99000000"))
                        goodTv.setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.ic_good_gray,
                            0,
                            0,
                            0
                        )
                        badTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bad_primary, 0, 0, 0)
                    }, {
                        clearStatus()
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * Intentionally empty; all setup happens in initView from the injected `data`.
     */
    override fun initData() {
    }

}
