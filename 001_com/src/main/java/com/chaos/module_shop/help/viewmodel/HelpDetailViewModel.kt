/*
 * Backs a bargain (help) detail screen by fetching its data through ShopDataLoader and exposing
 * each result as LiveData. Every public method builds an RxJava Observable from the loader,
 * subscribes to it once, and posts the whole BaseResponse into one matching field, so the screen
 * observes fields rather than taking return values. Failures go to the shared errorInfo channel
 * unless the method routes them elsewhere: goodsDetailError, shareShortUrlErrorInfo, or the
 * inherited getRpcErrorWithCode. The methods share no state other than these fields and need no
 * call order, except that getShareShortUrlData may replace the shareShortUrl object.
 */
package com.chaos.module_shop.help.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.help.model.BargainRankListResponse
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpAddResponse
import com.chaos.module_shop.help.model.HelpFriendSaveResponse
import com.chaos.module_shop.help.model.HelpGoodsDetailResponse
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpRecordResponse
import com.chaos.module_shop.help.model.HelpRuleResponse
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException
import io.reactivex.Observable

/**
 * des 砍价详情
 */
class HelpDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Single loader instance used by the earlier methods; the later methods call
     * ShopDataLoader.getInstance() directly instead.
     */
    private val dataLoader: ShopDataLoader = ShopDataLoader.getInstance()

    /**
     * Each response field is built from a BaseResponse with null data and is later overwritten
     * whole by postValue with the server's response, so observers should check data for null
     * before using it.
     */
    var helpDetailResponse = LiveDataUtil.getLiveData(BaseResponse<HelpIngResponse>("", "", null))
    var helpGoodsDetailResponse = LiveDataUtil.getLiveData(BaseResponse<HelpGoodsDetailResponse>("", "", null))
    var goodsDetailBean = LiveDataUtil.getLiveData(BaseResponse<GoodsDetailBean>("", "", null))
    var helpRuleResponse = LiveDataUtil.getLiveData(BaseResponse<HelpRuleResponse>("", "", null))
    var helpRecordResponse = LiveDataUtil.getLiveData(BaseResponse<HelpRecordResponse>("", "", null))
    /**
     * Common error channel: most fetch methods post only throwable.message here, so a throwable
     * with no message posts null.
     */
    var errorInfo = LiveDataUtil.getLiveData("net error")

    /**
     * Filled only by getActivitySpecDetail, and only for the error codes TN1003 and TN1004, so the
     * screen can handle those apart from other failures.
     */
    var goodsDetailError = LiveDataUtil.getLiveData("net error")

    /**
     * Declared as var because getShareShortUrlData reassigns it to whatever createLiveData
     * returns, and getShareShortUrl posts to whichever object it holds at that moment.
     */
    var shareShortUrl = LiveDataUtil.getLiveData(BaseResponse<ShareShortUrlBean>("","",null))
    /**
     * Receives share short-link failures only; getShareShortUrl never touches errorInfo.
     */
    var shareShortUrlErrorInfo = LiveDataUtil.getLiveData("net error")

    var saveBargainDetailsResponse = LiveDataUtil.getLiveData(BaseResponse<HelpFriendSaveResponse>("", "", null))

    //砍价详情
    var goodsDetailResponse = LiveDataUtil.getLiveData(BaseResponse<HelpSpecResponse>("", "", null))

    //默认地址
    var defaultAddress = LiveDataUtil.getLiveData(BaseResponse<MineAddressBean>("", "", null))

    /**
     * Receives the result of addHelp.
     */
    var addhelpResponse = LiveDataUtil.getLiveData(BaseResponse<HelpAddResponse>("", "", null))

    //砍价商品列表
    var productListBeans = LiveDataUtil.getLiveData(BaseResponse<DataListBean<ShopProductBean>?>("", "", null))

    //砍价排行榜 列表
    var bargainRankLisBeans =
        LiveDataUtil.getLiveData(BaseResponse<BargainRankListResponse?>("", "", null))

    /**
     * 获取默认地址信息
     */
    fun getDefaultAddress_2() {
        // The error lambda below is empty, so a failed address fetch posts nothing and
        // defaultAddress keeps its earlier value.
        val observable: Observable<BaseResponse<MineAddressBean>> = dataLoader.getDefaultAddress()
        observable.subscribe({ mineAddressBeanBaseResponse ->
            if (defaultAddress != null) defaultAddress!!.postValue(mineAddressBeanBaseResponse)
        })
         { throwable -> }
    }

    /**
     * Submits a new bargain and splits failures three ways: CustException code 10065, other
     * CustExceptions, and any other throwable.
     */
    fun addHelp(parmsBean: HelpAddParmsBean) {
        val observable: Observable<BaseResponse<HelpAddResponse>> = dataLoader.addHelp(parmsBean)
        observable.subscribe({ helpAddResponseBaseResponse->
            if (addhelpResponse != null) addhelpResponse!!.postValue(helpAddResponseBaseResponse)
        }) { throwable ->
            if (throwable is CustException) {
                val exception: CustException = throwable

                // For code 10065, the whole throwable goes to the inherited getRpcErrorWithCode
                // rather than its message, so the observer can read the code itself.
                if (exception.code == "10065") {
                    if (getRpcErrorWithCode != null) getRpcErrorWithCode!!.postValue(throwable)
                } else {
                    // Other CustException codes fall back to the plain message channel, just like
                    // non-CustException failures below.
                    if (errorInfo != null) errorInfo!!.postValue(throwable.message)
                }
            } else {
                if (errorInfo != null) errorInfo!!.postValue(throwable.message)
            }
        }
    }

    /**
     * 砍价详情
     */
    fun getActivitySpecDetail(id: String) {
        // Uses the V2 spec endpoint and posts the result to goodsDetailResponse, not to
        // goodsDetailBean.
        val observable: Observable<BaseResponse<HelpSpecResponse>> =
            dataLoader.getActivitySpecDetailV2(id)
        observable.subscribe({
            helpSpecResponseBaseResponse ->
            if (goodsDetailResponse!= null) goodsDetailResponse!!.postValue(helpSpecResponseBaseResponse)
        }){
            // Errors are split by code: CustException with TN1003 or TN1004 goes to
            // goodsDetailError, and everything else goes to errorInfo.
            throwable ->
            if (throwable is CustException
                && (throwable.code == "TN1003" || throwable.code == "TN1004")
            ) {
                if (goodsDetailError != null) goodsDetailError!!.postValue(throwable.message)
            } else {
                if (errorInfo != null) errorInfo!!.postValue(throwable.message)
            }

        }
    }

    /**
     * Passes id and pageType to the loader unchanged; the result replaces helpDetailResponse.
     */
    fun getHelpDetail(id: String, pageType: String) {
        val observable: Observable<BaseResponse<HelpIngResponse>> =
            dataLoader.getHelpDetail(id, pageType)
        observable.subscribe({
            helpIngResponseBaseResponse ->
            if (helpDetailResponse != null) helpDetailResponse!!.postValue(
                helpIngResponseBaseResponse
            )
        }){
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)

        }
    }

    //获取商品详情
    fun getHelpGoodsDetail(id: String) {
        // Product detail for a bargain item; it fills helpGoodsDetailResponse, while
        // goodsDetailBean is never written in this class.
        val observable: Observable<BaseResponse<HelpGoodsDetailResponse>> =
            dataLoader.getHelpGoodsDetail(id)
        observable.subscribe({
            helpGoodsDetailResponseBaseResponse ->
            if (helpGoodsDetailResponse != null) helpGoodsDetailResponse!!.postValue(
                helpGoodsDetailResponseBaseResponse
            )
        })
         {
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }

    //获取砍价规则
    fun getRuleByLocale(id: String) {
        // Loads the rule text for the given id; any failure reports through errorInfo.
        val observable: Observable<BaseResponse<HelpRuleResponse>> =
            dataLoader.getRuleByLocale(id)
        observable.subscribe({
            helpRuleResponseBaseResponse ->
            if (helpRuleResponse != null) helpRuleResponse!!.postValue(helpRuleResponseBaseResponse)
        }){
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }

    //获取砍价进度记录
    fun getHelpRecordList(pageNum: Int, pageSize: Int) {
        // Each call posts only the requested page, replacing the previous value, so a caller that
        // wants to append pages must keep them itself.
        val observable: Observable<BaseResponse<HelpRecordResponse>> =
            dataLoader.getHelpRecordList(pageNum, pageSize)
        observable.subscribe({
            helpRecordResponseBaseResponse ->
            if (helpRecordResponse != null) helpRecordResponse!!.postValue(
                helpRecordResponseBaseResponse
            )
        })
         {
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }

    //获取分享短链
    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>> {
        // Returns the possibly new LiveData, so callers should observe the returned object rather
        // than a reference to shareShortUrl taken earlier.
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }

    //获取分享短链
    fun getShareShortUrl(longUrl: String, type: Int, activityId: String, shareImage: String, title: String, content: String){
        // All six share fields go to the loader unchanged; type is passed through as an Int.
        val observable = ShopDataLoader.getInstance()
            .getShareShortUrlAndType(
                longUrl,
                type,
                activityId,
                shareImage,
                title,
                 content
            )
        observable.subscribe({ shareShortUrlBeanBaseResponse ->
            if (shareShortUrl != null) shareShortUrl!!.postValue(shareShortUrlBeanBaseResponse)
        })
         { throwable ->
            throwable.printStackTrace()
            if (shareShortUrlErrorInfo != null) shareShortUrlErrorInfo!!.postValue(
                throwable.message
            )
        }
    }

    /**
     * Saves a friend's bargain for the given task and activity; the response lands in
     * saveBargainDetailsResponse.
     */
    fun saveBargainDetails(taskId: String, activityId: String) {
        val observable: Observable<BaseResponse<HelpFriendSaveResponse>> =
            ShopDataLoader.getInstance().saveBargainDetails(taskId, activityId)
        observable.subscribe({
            helpFriendSaveResponseBaseResponse ->
            if (saveBargainDetailsResponse != null) saveBargainDetailsResponse!!.postValue(
                helpFriendSaveResponseBaseResponse
            )
        }){
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }

    /**
     * Fills the bargain product list from getHomeList, using the given page number and size.
     */
    fun getProductList(pageNum: Int, pageSize: Int) {
        val observable: Observable<BaseResponse<DataListBean<ShopProductBean>>> =
            ShopDataLoader.getInstance().getHomeList(pageNum, pageSize)
        observable.subscribe({
            // The cast widens the loader's non-null DataListBean type argument to the nullable one
            // the LiveData declares; under type erasure it does no runtime check.
            dataListBeanBaseResponse ->
            if (productListBeans != null) productListBeans!!.postValue(dataListBeanBaseResponse as BaseResponse<DataListBean<ShopProductBean>?>)
        })
         {
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }

    //砍价排行榜 列表
    fun getBargainRankList(taskId: String, pageNum: Int, pageSize: Int) {
        // Fetches one page of the ranking for taskId; as with the other paged calls, each page
        // replaces the last.
        val observable: Observable<BaseResponse<BargainRankListResponse>> =
            ShopDataLoader.getInstance().getBargainRankList(taskId, pageNum, pageSize)
        observable.subscribe({
            bargainRankListResponseBaseResponse ->
            if (bargainRankLisBeans != null) bargainRankLisBeans!!.postValue(
                bargainRankListResponseBaseResponse as BaseResponse<BargainRankListResponse?>
            )
        }){
            throwable ->
            if (errorInfo != null) errorInfo!!.postValue(throwable.message)
        }
    }
}
