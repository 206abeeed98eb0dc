/*
 * Fetches data for a help-activity shop screen and hands each result to the UI through observable
 * holders. Every request method follows the same path: call the ShopDataLoader singleton,
 * subscribe, post the whole BaseResponse into a matching holder on success and, in most methods,
 * post the Throwable's message into errorInfo on failure. The share short-link request is the
 * exception: its errors go to shareShortUrlErrorInfo instead. Because postValue is used, the
 * callbacks may run on any thread. Holders are public and reassignable, so an observer only sees
 * posts that reach the instance it is attached to.
 */
package com.chaos.module_shop.help.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.help.model.HelpActivityImageResponse
import com.chaos.module_shop.help.model.HelpAddParmsBean
import com.chaos.module_shop.help.model.HelpAddResponse
import com.chaos.module_shop.help.model.HelpGoodsListResponse
import com.chaos.module_shop.help.model.HelpIngResponse
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.help.model.HelpSuccessResponse
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.functions.Consumer

class HelpHomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by every request method except getShareShortUrl, which fetches the singleton on its
     * own.
     */
    private var dataLoader = ShopDataLoader.getInstance()

    /**
     * Each response holder starts with a BaseResponse whose data is null, so an observer that
     * receives the initial value must null-check the data before using it.
     */
    var activityImageResponse =
        LiveDataUtil.getLiveData(BaseResponse<HelpActivityImageResponse>("", "", null))
    /**
     * Written by getHelpGoodsList, getHelpGoodsListByCategoryId and
     * getHelpGoodsListForSpecialTopic alike; whichever response arrives last is what observers
     * see, and nothing marks which query produced it.
     */
    var goodsListResponse =
        LiveDataUtil.getLiveData(BaseResponse<HelpGoodsListResponse>("", "", null))
    var ingListResponse =
        LiveDataUtil.getLiveData(BaseResponse<List<HelpIngResponse>>("", "", null))

    var goodsDetailResponse =
        LiveDataUtil.getLiveData(BaseResponse<HelpSpecResponse>("", "", null))
    var defaultAddress =
        LiveDataUtil.getLiveData(BaseResponse<MineAddressBean>("", "", null))

    var addhelpResponse =
        LiveDataUtil.getLiveData(BaseResponse<HelpAddResponse>("", "", null))
    var helpSuccessListResponse =
        LiveDataUtil.getLiveData(BaseResponse<List<HelpSuccessResponse>>("", "", null))

    /**
     * Common failure channel; it starts as "net error" and later receives Throwable.message, which
     * can be null.
     */
    var errorInfo = LiveDataUtil.getLiveData("net error")
    var shareShortUrl = LiveDataUtil.getLiveData(BaseResponse<ShareShortUrlBean>("", "", null))
    /**
     * Kept apart from errorInfo, so share-link failures never reach observers of the other
     * requests.
     */
    var shareShortUrlErrorInfo = LiveDataUtil.getLiveData("net error")

    var categoryListResponse =
        LiveDataUtil.getLiveData(BaseResponse<List<HomePageRecommendationBean>>("", "", null))
    var proSpecialDetail =
        LiveDataUtil.getLiveData(BaseResponse<GoodsSpecialDetailBean>("", "", null))

    fun getProductSpecialDetail(id: String) {
        dataLoader
            .getProductSpecialDetail(id)
            .subscribe(Consumer {
                proSpecialDetail?.postValue(it)
            }, Consumer<Throwable> {
                errorInfo?.postValue(it.message)
            })
    }

    /**
     * id defaults to null and is forwarded unchanged together with scene.
     */
    fun getCategoryList(scene: String,id : String? = null) {
        dataLoader
            .getHomePageRecommendation(scene,id)
            .subscribe(Consumer {
                categoryListResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }

    /**
     * Failures are swallowed: neither this holder nor errorInfo changes, so the observer keeps its
     * previous value.
     */
    fun getHelpActivityImg() {
        dataLoader
            .getHelpActivityImg()
            .subscribe(Consumer {
                activityImageResponse?.postValue(it)
            }, Consumer {
            })
    }

    fun getHelpGoodsList(page: Int, size: Int) {
        dataLoader
            .getHelpGoodsList(page, size)
            .subscribe(Consumer {
                goodsListResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }

    fun getHelpGoodsListByCategoryId(page: Int, size: Int,categoryId : String) {
        dataLoader
            .getHelpGoodsListByCategoryId(page, size,categoryId)
            .subscribe(Consumer {
                goodsListResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }

    /**
     * categoryId defaults to null and is passed to the loader as is.
     */
    fun getHelpGoodsListForSpecialTopic(id:String,page: Int, size: Int,categoryId : String?= null) {
        dataLoader
            .getHelpGoodsListForSpecialTopic(id,page, size,categoryId)
            .subscribe(Consumer {
                goodsListResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }

    fun getHelpIngList() {
        dataLoader
            .getHelpIngList()
            .subscribe(Consumer {
                ingListResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }


    fun getActivitySpecDetail(id: String) {
        dataLoader
            .getActivitySpecDetail(id)
            .subscribe({
                goodsDetailResponse?.postValue(it)
            }, {
                errorInfo?.postValue(it.message)
            })
    }

    /**
     * Failures are ignored here as well, so defaultAddress keeps its earlier value on error.
     */
    fun getDefaultAddress_2() {
        dataLoader
            .getDefaultAddress()
            .subscribe(Consumer {
                defaultAddress?.postValue(it)
            }, Consumer {
            })
    }

    fun addHelp(parmsBean: HelpAddParmsBean) {
        dataLoader
            .addHelp(parmsBean)
            .subscribe(Consumer {
                addhelpResponse?.postValue(it)
            }, Consumer {
                errorInfo?.postValue(it.message)
            })
    }


    /**
     * As in getHelpActivityImg, a failed request posts nothing anywhere.
     */
    fun getHelpSuccessList() {
        dataLoader
            .getHelpSuccessList()
            .subscribe(Consumer {
                helpSuccessListResponse?.postValue(it)
            }, Consumer {
            })
    }

    /**
     * Replaces the shareShortUrl field with the result of createLiveData. getShareShortUrl posts
     * to whatever instance the field holds when the response arrives, so callers should take and
     * observe this return value before starting the request.
     */
    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>> {
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }


    fun getShareShortUrl(
        longUrl: String,
        type: Int,
        shareImage: String,
        title: String,
        content: String
    ) {
        // Errors print their stack trace and post only the message, to shareShortUrlErrorInfo
        // rather than errorInfo.
        ShopDataLoader.getInstance()
            .getShareShortUrlAndType( longUrl,type, "", shareImage, title, content)
            .subscribe({
                shareShortUrl?.postValue(it)
            }, { t ->
                t.printStackTrace()
                shareShortUrlErrorInfo?.postValue(t.message)
            })
    }

    fun getRule(){

    }

}
