/*
 * Counts a failed theme request down in the state it shares with HomeThemeDataSuccessHandler,
 * without adding an item. If this was the last pending request, it sorts the collected items
 * newest key first and hands them to the view model, so a failure still completes the batch.
 */
package com.chaos.superapp.home.viewmodel

import androidx.collection.ArrayMap
import com.chaos.module_common_business.model.ThemeItem
import kotlin.jvm.internal.Ref

/** ----- getHomeThemeData 失败回调处理器 ----- */

class ThemeFailureHandler(
    private val requestCount: Ref.IntRef,
    private val createTimes: ArrayMap<Long, ThemeItem>,
    private val viewModel: HomeViewModel,
    private val position: Int
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        requestCount.element--
        if (requestCount.element <= 0) {
            val sortedMap = createTimes.toSortedMap(ThemeFailureTimeComparator())
            viewModel.themeTotalData.addAll(sortedMap.values)
            viewModel.postHomeThemeData(position)
        }
    }
}
