/*
 * Fetches one page of product comments through ShopDataLoader and hands the outcome to observers
 * through two event holders: a successful response goes to goodsCommentBean and a failure's
 * message goes to errorInfo. Each call to getGoodsComments starts a separate request, and
 * responses are posted in whatever order they arrive.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application
import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.net_utils.net.BaseResponse

class GoodsDetailCommentViewModel(application: Application) : BaseViewModel(application) {

    var goodsCommentBean: SingleLiveEvent<BaseResponse<DataListBean<CommentBean>>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var errorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getGoodsComments(productId: String, pageNum: String, pageSize: String) {
        val observable = ShopDataLoader.getInstance().getGoodsComments(productId, pageNum, pageSize)
        observable.subscribe({ bean ->
            goodsCommentBean?.postValue(bean)
        }, { error ->
            errorInfo?.postValue(error.message)
        })
    }
}
