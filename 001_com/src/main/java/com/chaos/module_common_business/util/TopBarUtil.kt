/*
 * Turns a top-bar TextView into an evaluate button when the common whitelist config holds a URL
 * for the requested business type. The config string from BusinessGlobal is parsed into a
 * WhiteListBean with Gson. Type 1 reads yumNowEvaluateUrl and type 2 reads tinhNowEvaluateUrl.
 * Both branches apply the same size, color, text and background, and route the URL on click. Any
 * other type, a null bean or a missing or empty URL leaves the view as the caller set it.
 */
package com.chaos.module_common_business.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.google.gson.reflect.TypeToken

/**
 *  描述：común top bar
 *
 */
object TopBarUtil {

    /**
     * Values for the type argument of initRightEvaluateView.
     */
    val RIGHTEVALUATEYUMNOW = 1
    val RIGHTEVALUATETINHNOW = 2

    /**
     * type 1 右侧吃评价 2右侧吃喝玩乐评价
     */
    fun initRightEvaluateView(type: Int, c: Context, txt: TextView) {
        // An exception at any step stops the remaining steps, so the view may be only partly
        // styled.
        try {
            val fromJson = GsonUtils.fromJson<WhiteListBean?>(
                BusinessGlobal.getJssdkWhiteListCommon(),
                object : TypeToken<WhiteListBean?>() {}.type
            )
            when (type) {
                RIGHTEVALUATEYUMNOW -> {
                    //吃
                    if (fromJson != null) {
                        val evalUrl = fromJson.apollo?.yumNowEvaluateUrl
                        // Only empty strings are rejected, so a string made only of spaces still
                        // shows the button.
                        if (evalUrl != null && evalUrl.isNotEmpty()) {
                            txt.visibility = View.VISIBLE
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            txt.setTextColor(AppUtils.parseColor("#FC2040"))
                            txt.text = c.getString(R.string.evaluate_top_bar_right)
                            txt.setBackgroundResource(R.drawable.evaluate_top_bar_right_bg)
                            // The URL is captured when the listener is set, so a later config
                            // change needs another call to take effect.
                            txt.setOnClickListener {
                                RouteUtil.getValidRoute(evalUrl)
                            }
                        }

                    }
                }
                RIGHTEVALUATETINHNOW -> {
                    //吃喝玩乐评价
                    if (fromJson != null) {
                        val evalUrl = fromJson.apollo?.tinhNowEvaluateUrl
                        if (evalUrl != null && evalUrl.isNotEmpty()) {
                            txt.visibility = View.VISIBLE
                            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            txt.setTextColor(AppUtils.parseColor("#FC2040"))
                            txt.text = c.getString(R.string.evaluate_top_bar_right)
                            txt.setBackgroundResource(R.drawable.evaluate_top_bar_right_bg)
                            txt.setOnClickListener {
                                RouteUtil.getValidRoute(evalUrl)
                            }
                        }

                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
