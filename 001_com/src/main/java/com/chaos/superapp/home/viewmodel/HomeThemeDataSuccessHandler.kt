/*
 * Stores one theme response of a batch whose pending count and createTime-keyed map are shared
 * with ThemeFailureHandler. Whichever handler brings the count to zero sorts the items newest key
 * first, appends them to themeTotalData and posts them for the position.
 */
package com.chaos.superapp.home.viewmodel

import androidx.collection.ArrayMap
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.net_utils.net.BaseResponse
import kotlin.jvm.internal.Ref

/** ----- getHomeThemeData 成功回调处理器 ----- */

class HomeThemeDataSuccessHandler(
    private val requestCount: Ref.IntRef,
    private val createTimes: ArrayMap<Long, ThemeItem>,
    private val viewModel: HomeViewModel,
    private val position: Int
) : (BaseResponse<ThemeItem>) -> Unit {
    override fun invoke(t: BaseResponse<ThemeItem>) {
        requestCount.element--
        t.data?.let { themeItem ->
            createTimes[(themeItem.createTime ?: 0.toLong()).let {
                // A null createTime becomes key 0. A repeated key is replaced by the remaining
                // count plus one: if 5 is already taken and the count has just dropped to 1, the
                // item goes under key 2.
                if (!createTimes.containsKey(it)) it
                else (requestCount.element + 1).toLong()
            }] = themeItem
        }
        if (requestCount.element <= 0) {
            val sortedMap = createTimes.toSortedMap(ThemeSuccessTimeComparator())
            viewModel.themeTotalData.addAll(sortedMap.values)
            viewModel.postHomeThemeData(position)
        }
    }
}
