/*
 * Turns a cached JSON string of collected addresses into a list and pushes it to
 * SharedDataRepository. Null, empty or unparsable input gives an empty list, and so does a JSON
 * null, so the repository is updated on every call.
 */
package com.chaos.taxi.order.viewmodel

import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.taxi.common.model.SharedDataRepository
import com.chaos.taxi.common.utils.DataStoreUtils
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

// 解析缓存的收藏地址 JSON，解析失败时使用空列表。
internal object CollectAddressCacheHandler : (String?) -> Unit {
    override fun invoke(s: String?) {
        val cached: List<PointInfoBean> = if (s.isNullOrEmpty()) {
            emptyList()
        } else {
            // The parameterized List<PointInfoBean> type makes Gson build beans, not raw maps.
            val listType: Type = TypeToken.getParameterized(List::class.java, PointInfoBean::class.java).type
            try {
                DataStoreUtils.getGson().fromJson(s, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        }
        SharedDataRepository.updateCollectAddress(cached.toMutableList())
    }
}
