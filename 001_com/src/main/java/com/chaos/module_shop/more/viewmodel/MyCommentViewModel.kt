/*
 * Loads two paged lists for the user, their own comments and the items still waiting for a
 * comment, and publishes each to its own event field. Both methods use the ShopDataLoader instance
 * held in mainLoader and follow the same path of request, subscribe and post. Each list has its
 * own error field, so a failure shows up only next to the list whose request failed.
 */
package com.chaos.module_shop.more.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.more.model.MyCommenBean
import com.chaos.module_shop.more.model.NotReviewedListBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse

class MyCommentViewModel(application: Application) : BaseViewModel(application) {

    private var mainLoader: ShopDataLoader = ShopDataLoader.getInstance()

    var myCommentList: SingleLiveEvent<BaseResponse<BaseListData<MyCommenBean>>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )
    var myCommentErrorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("")

    var notReviewedList: SingleLiveEvent<BaseResponse<BaseListData<NotReviewedListBean>>>? = LiveDataUtil.getLiveData(
        BaseResponse(
            "",
            "",
            null
        )
    )
    var notRevieweErrorInfo: SingleLiveEvent<String>? = LiveDataUtil.getLiveData("")

    //获取我的评论列表
    fun getMyCommentList(pageNum: Int, pageSize: Int) {
        val result = mainLoader.getMyCommentList(pageNum, pageSize)
        // The error callback posts the throwable's message. In Kotlin that message is nullable, so
        // it can be null for exceptions created without one.
        result.subscribe(
            {
                myCommentList?.postValue(it)
            },
            {
                myCommentErrorInfo?.postValue(it.message)
            }
        )
    }

    //获取待评论列表
    fun getNotReviewedList(pageNum: Int, pageSize: Int) {
        val result = mainLoader.getNotReviewedList(pageNum, pageSize)
        result.subscribe(
            {
                notReviewedList?.postValue(it)
            },
            {
                notRevieweErrorInfo?.postValue(it.message)
            }
        )
    }
}
