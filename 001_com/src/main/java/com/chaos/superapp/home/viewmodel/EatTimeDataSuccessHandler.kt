/*
 * Turns an eat-on-time response into a one-entry map from the constructor's position to a new
 * HomeEatOnTimeBean, then posts that map to the view model's eatTimeBean.
 */
package com.chaos.superapp.home.viewmodel

import androidx.collection.ArrayMap
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.model.HomeTopicMultiBean
import com.chaos.net_utils.net.BaseResponse

/** ----- refreshEatTimeData 成功回调处理器 ----- */

class EatTimeDataSuccessHandler(
    private val position: Int,
    private val viewModel: HomeViewModel
) : (BaseResponse<EatOnTimeResponse>) -> Unit {
    override fun invoke(t: BaseResponse<EatOnTimeResponse>) {
        val mutableMapOf =
            ArrayMap<Int, HomeTopicMultiBean>()
        // A null id or title becomes an empty string, and rel is cast to
        // List<EatOnTimeResponse.Rel>.
        mutableMapOf[position] = HomeTopicMultiBean()
            .HomeEatOnTimeBean(t.data.id ?: "", t.data.title ?: "", t.data.rel as List<EatOnTimeResponse.Rel>)
        viewModel.eatTimeBean.postValue(mutableMapOf)
    }
}
