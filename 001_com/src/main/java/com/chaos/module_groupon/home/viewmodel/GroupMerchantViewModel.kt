/*
 * Holds the groupon merchant, product, review, topic and rush-buy screen state and turns each
 * network call into a LiveData event. Each public fetch method asks the shared GroupDataLoader for
 * an Observable, subscribes to it, and posts the whole BaseResponse to its own SingleLiveEvent,
 * while failures go to the base class's error events. The topic page event starts null, so
 * getLiveDataTopicPage must run before getTopicPageList for its results to reach anyone.
 */
package com.chaos.module_groupon.home.viewmodel

import android.app.Application

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseRefreshViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupOrder
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.GroupTopicBean
import com.chaos.module_groupon.merchant.model.Location
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.RushBuyBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import io.reactivex.Observable

/**
 * Extends the refresh base class typed to GroupReviewBean; getRpcErrorInfo and getRpcErrorWithCode
 * come from that base.
 */
class GroupMerchantViewModel(var mApplication: Application) :
    BaseRefreshViewModel<GroupReviewBean>(mApplication) {
    companion object {
        /**
         * Evaluated once when the companion is first touched, so every instance shares the same
         * application reference.
         */
        var mContext: BaseApplication = BaseApplication.getApplication()
    }

    /**
     * Stays null until getLiveDataTopicPage assigns it; until then the safe call in
     * getTopicPageList drops each response.
     */
    var topicPageData: SingleLiveEvent<BaseResponse<GroupTopicBean?>>? = null


    /**
     * Uses the loader's shared instance, so all requests from this model go through one loader
     * object.
     */
    private val mainLoader: GroupDataLoader = GroupDataLoader.getInstance()

    /**
     * Seeded with an empty response holding null data, so observers get a non-null wrapper before
     * any request finishes.
     */
    var merchantDetail: SingleLiveEvent<BaseResponse<GroupMerchantDetail?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var merchantByCode: SingleLiveEvent<BaseResponse<BaseListData<RecommendDataBean>?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var productDetail: SingleLiveEvent<BaseResponse<GroupProductBean?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var reviewList: SingleLiveEvent<BaseResponse<BaseListData<GroupReviewBean>?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var reviewListForProduct: SingleLiveEvent<BaseResponse<BaseListData<GroupReviewBean>?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var createOrder: SingleLiveEvent<BaseResponse<GroupOrder?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var rushBuy: SingleLiveEvent<BaseResponse<RushBuyBean?>>? =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Unlike the others it has no initial value and is only written by checkMerchantStatus.
     */
    var outOfBusinessStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()


    /**
     *  查询商家详情
     *
     */
    fun getMerchantDetail(storeNo: String, code: String? = null) {
        val observable: Observable<BaseResponse<GroupMerchantDetail>> =
            mainLoader.getMerchantDetail(storeNo, code)
        // The Observable is subscribed without choosing a scheduler here, and postValue hands the
        // value to the main thread from whatever thread the callback runs on.
        observable.subscribe({ response ->
            merchantDetail?.postValue((response as com.chaos.net_utils.net.BaseResponse<GroupMerchantDetail?>))
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            // The message may be null, and that null is posted as it is.
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun gerMerchantListByCode(
        classificationCode: String,
        pageNum: String,
        location: Location,
    ) {
        val observable: Observable<BaseResponse<BaseListData<RecommendDataBean>>> =
            mainLoader.gerMerchantListByCode(
                classificationCode,
                pageNum,
                location
            )
        // Each response, even a page with no items, replaces the previous value; pages are not
        // merged here.
        observable.subscribe({ response ->
            merchantByCode?.postValue((response as com.chaos.net_utils.net.BaseResponse<BaseListData<RecommendDataBean>?>))
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun gerProductDetail(code: String, location: Location) {
        val observable: Observable<BaseResponse<GroupProductBean>> =
            mainLoader.gerProductDetail(
                code,
                location
            )
        observable.subscribe({ response ->
            productDetail?.postValue((response as com.chaos.net_utils.net.BaseResponse<GroupProductBean?>))
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun getReviewList(
        storeNo: String,
        productCode: String,
        pageNum: String,
        pageSize: String,
        forProduct: Boolean = false,
    ) {
        val observable: Observable<BaseResponse<BaseListData<GroupReviewBean>>> =
            mainLoader.getReviewList(
                storeNo,
                productCode,
                pageNum,
                pageSize
            )
        // One loader call feeds two events: forProduct true goes to reviewListForProduct, false
        // (the default) to reviewList, so two screens can observe reviews without sharing values.
        observable.subscribe({ response ->
            if (forProduct)
                reviewListForProduct?.postValue((response as com.chaos.net_utils.net.BaseResponse<BaseListData<GroupReviewBean>?>))
            else
                reviewList?.postValue((response as com.chaos.net_utils.net.BaseResponse<BaseListData<GroupReviewBean>?>))
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun getLiveDataTopicPage(): SingleLiveEvent<BaseResponse<GroupTopicBean?>>? {
        // Stores whatever createLiveData returns back into the field, so later getTopicPageList
        // responses are posted to the same object the caller observes.
        topicPageData = createLiveData(topicPageData)
        return topicPageData
    }

    fun getTopicPageList(topicPageNo: String, pageNum: String, pageSize: String, location: Location) {
        // The loader takes location before the paging values, which is not the order this method
        // receives them in.
        val observable: Observable<BaseResponse<GroupTopicBean>> = mainLoader.getTopicPageList(
            topicPageNo,
            location,
            pageNum,
            pageSize
        )
        observable.subscribe({ response ->
            topicPageData?.postValue((response as com.chaos.net_utils.net.BaseResponse<GroupTopicBean?>))
        }, { throwable ->
            throwable.printStackTrace()
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun rushBuy(storeNo: String, code: String) {
        val observable: Observable<BaseResponse<RushBuyBean>> = mainLoader.rushBuy(storeNo, code)
        observable.subscribe({ response ->
            rushBuy?.postValue((response as com.chaos.net_utils.net.BaseResponse<RushBuyBean?>))
        }, { throwable: Throwable ->
            throwable.printStackTrace()
            // Only a CustException whose code is exactly "GO018" also goes to getRpcErrorWithCode;
            // any other failure skips this branch.
            if (throwable is CustException) {
                if (throwable.code == "GO018") {
                    getRpcErrorWithCode?.postValue(throwable)
                }
            }
            // Runs for every failure, so a "GO018" error is posted to both error events.
            getRpcErrorInfo?.postValue(throwable.message)
        })
    }

    fun checkMerchantStatus(storeNo: String?) {
        // A null or empty storeNo sends no request and leaves outOfBusinessStatus unchanged.
        if (!storeNo.isNullOrEmpty()) {
            val observable: Observable<BaseResponse<StatusBean>> =
                GroupDataLoader.getInstance().checkMerchantStatus(storeNo)
            // Assigns value directly rather than via postValue, so this callback has to run on the
            // main thread.
            observable.subscribe({ response ->
                outOfBusinessStatus.value =
                    !((response.data?.code ?: "") == "GUM001")
            }, { throwable ->
                throwable.printStackTrace()
            })
        }
    }
}
