/*
 * Exposes store-related server calls to a view through SingleLiveEvent holders: category lists, a
 * store's business categories, store detail, following and unfollowing a store, and share short
 * links. Each fetch method subscribes to an Observable from the shared ShopDataLoader and posts
 * the response into one holder. Failures post the throwable's message to getRpcErrorInfo, or to
 * shareShortUrlErrorInfo for short links. Most holders start as null, so a view should call the
 * matching getter before the fetch, or the result is silently dropped.
 */
package com.chaos.module_shop.search.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class StoreClassificationViewModel(application: Application): BaseViewModel(application) {
    /**
     * Shared loader singleton that every request in this class goes through.
     */
    private var mainLoader :ShopDataLoader = ShopDataLoader.getInstance();
    /**
     * Both getCategorys and getCategoryList_2 post here, so an observer sees whichever response
     * arrives last and cannot tell which request produced it.
     */
    var categoryList : SingleLiveEvent<BaseResponse<List<ClassifyBean>?>>? = null
    var subCategoryList : SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? = null
    /**
     * Private, so a view can reach it only through getLiveDataCollectShop.
     */
    private var collectShop: SingleLiveEvent<BaseResponse<Any>>? = null
    var deCollectShop: SingleLiveEvent<BaseResponse<Any>>? = null
    var storeDetail : SingleLiveEvent<BaseResponse<ShopDetail>>? =  null
    /**
     * Unlike the null holders, this one is created at construction and seeded with a response that
     * carries no data, so getShareShortUrl can post even before getShareShortUrlData is called.
     */
    var shareShortUrl : SingleLiveEvent<BaseResponse<ShareShortUrlBean?>>? = LiveDataUtil.getLiveData(BaseResponse("","",null))
    /**
     * Failures from getShareShortUrl go here instead of getRpcErrorInfo, and the holder starts out
     * holding "net error".
     */
    var shareShortUrlErrorInfo : SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error")

    fun getLiveDataCollectShop() : SingleLiveEvent<BaseResponse<Any>>? {
        // Hands the current holder to createLiveData and stores the result back, so the object the
        // view observes is the one collectShop later posts to.
        collectShop = createLiveData(collectShop)
        return collectShop
    }

    fun collectShop(storeNo: String, storeType: Int, supplierId: String?) {
        var observable = mainLoader.collectShop(storeNo, storeType, supplierId)
        observable.subscribe(Consumer {
            // The response is cast unchecked to BaseResponse<Any>, and if the getter was never
            // called the safe call drops it.
            this.collectShop?.postValue(it as BaseResponse<Any>);
        }, Consumer {
            // Only the throwable's message reaches the view, and that message may be null.
            getRpcErrorInfo?.postValue(it.message);
        })
    }

    fun getLiveDatadeCollectShop() : SingleLiveEvent<BaseResponse<Any>>? {
        deCollectShop = createLiveData(deCollectShop)
        return deCollectShop
    }

    fun deCollectShop(storeNo: String, storeType: Int, supplierId: String?) {
        var observable = mainLoader.deCollectShop(storeNo, storeType, supplierId)
        observable.subscribe(Consumer {
            this.deCollectShop?.postValue(it as BaseResponse<Any>)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message);
        })
    }

    fun getShareShortUrlData() : SingleLiveEvent<BaseResponse<ShareShortUrlBean?>>?{
        shareShortUrl = createLiveData(shareShortUrl)
        return  shareShortUrl
    }

    /**
     * The local observable shadows the shareShortUrl field, which is why the callback needs this.
     * to reach the holder.
     */
    fun getShareShortUrl(longUrl:String,sourceId:String,title:String,content:String,shareImage:String){
        val shareShortUrl = mainLoader.getShareShortUrl(longUrl,sourceId,title, content, shareImage)
        shareShortUrl.subscribe(Consumer {
            this.shareShortUrl?.postValue(it as BaseResponse<ShareShortUrlBean?>)
        }, Consumer {
            it.printStackTrace();
            shareShortUrlErrorInfo?.postValue(it.message)
        })
    }

    fun getLiveDataStoreDetail() : SingleLiveEvent<BaseResponse<ShopDetail>>? {
        storeDetail = createLiveData(storeDetail)
        return storeDetail
    }

    fun getStoreDetail(storeNo: String) {
        // The local again shadows the field of the same name, and the holder is reached through
        // this.
        var storeDetail: Observable<BaseResponse<ShopDetail>> = mainLoader.getStoreDetail(storeNo)
        storeDetail.subscribe(Consumer {
            this.storeDetail?.postValue(it)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message);
        })
    }



    fun getCategorys() {
        var categoryList = mainLoader.getCategoryList()
        categoryList.subscribe(Consumer {
            this.categoryList?.postValue(it as BaseResponse<List<ClassifyBean>?>)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message);
        })
    }

    /**
     * Follows the same result and error path as getCategorys, but reads getNewCategoryList from
     * the loader.
     */
    fun getCategoryList_2() {
        var categoryList = mainLoader.getNewCategoryList()
        categoryList.subscribe(Consumer {
            this.categoryList?.postValue(it as BaseResponse<List<ClassifyBean>?>)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message);
        })
    }

    fun getLiveDataCategoryList() : SingleLiveEvent<BaseResponse<List<ClassifyBean>?>>?{
        categoryList = createLiveData(categoryList)
        return categoryList
    }

    /**
     * No cast is needed here, because the loader already returns the holder's exact type.
     */
    fun getSubCategorys(storeNo: String) {
        var storeBusinessProductCategory: Observable<BaseResponse<List<ClassifyBean>>> = mainLoader.getStoreBusinessProductCategory(storeNo)
        storeBusinessProductCategory.subscribe(Consumer {
            this.subCategoryList?.postValue(it)
        }, Consumer {
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message);
        })
    }

    fun getLiveDataSubCategoryList() : SingleLiveEvent<BaseResponse<List<ClassifyBean>>>?{
        subCategoryList = createLiveData(subCategoryList)
        return subCategoryList
    }

}
