/*
 * Timer callback that publishes the prepared topic list to _multiBeans. It posts when the current
 * value is an ArrayList, logging the old and new sizes, or when it is null on the first refresh;
 * any other value leaves _multiBeans unchanged.
 */
package com.chaos.superapp.home.viewmodel

import android.util.Log
import com.chaos.module_common_business.model.HomeTopicMultiBean

/** ----- loadThemeItemDataNew 回调处理器 ----- */

class ThemeItemDisposableHandler(
    private val viewModel: HomeViewModel,
    private val multiBeans: ArrayList<HomeTopicMultiBean>
) : (Long) -> Unit {
    override fun invoke(d: Long) {
        when (val value = viewModel._multiBeans.value) {
            is ArrayList<*> -> {
                Log.d("WHTOPIC", "subscribe lastSize:${value.size}  beanSize:${multiBeans.size}")
                viewModel._multiBeans.postValue(multiBeans)
            }
            null -> {
                Log.d("WHTOPIC", "subscribe first refresh")
                viewModel._multiBeans.postValue(multiBeans)
            }
        }
    }
}
