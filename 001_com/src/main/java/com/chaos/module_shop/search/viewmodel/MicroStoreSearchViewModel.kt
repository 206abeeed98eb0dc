/*
 * Forwards product search, markup, sale-listing, pricing, sharing and hot-sale requests to
 * ShopDataLoader, then posts each reply or error into a SingleLiveEvent field for the UI to
 * observe. Every method subscribes to the loader's stream right away and keeps no state between
 * calls, so the methods can be called in any order. Success and failure go to separate channels.
 * The three search methods share searchProductForList and errorInfo. Most management calls report
 * failures through getRpcErrorInfo, while sharing and hot-sale use their own error fields.
 */
package com.chaos.module_shop.search.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.store.model.AddSaleBean
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.UpdatePriceBean
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.functions.Consumer

class MicroStoreSearchViewModel (application : Application): BaseViewModel(application) {
    /**
     * Only the search methods and detailsByUserName use this field; the other methods call
     * ShopDataLoader.getInstance() at each call.
     */
    var dataLoader : ShopDataLoader =  ShopDataLoader.getInstance();
    /**
     * This starts as an empty BaseResponse with null data. It is shared by
     * searchProductForSupplier, searchSalerProduct and searchStoreForSupplier, so an observer sees
     * whichever of those replies was posted last and cannot tell from the value which search
     * produced it.
     */
    var searchProductForList :SingleLiveEvent<BaseResponse<SearchBeanList>>? =
        LiveDataUtil.getLiveData(BaseResponse<SearchBeanList>("", "", null))
    /**
     * This starts as "net error". It receives the Throwable message from the three searches,
     * detailsByUserName and delectSale. The message may be null.
     */
    var errorInfo : SingleLiveEvent<String>? = LiveDataUtil.getLiveData<String>("net error")
    var checkMakeingUp : SingleLiveEvent<BaseResponse<MakingUpBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var changePrice : SingleLiveEvent<BaseResponse<MakingUpBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var makeingUpProduct : SingleLiveEvent<BaseResponse<MakingUpBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var updateMakeingUp : SingleLiveEvent<BaseResponse<Boolean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var addSaleObservale : SingleLiveEvent<BaseResponse<AddSaleBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var removeSaleObserval : SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    var delectSaleObserval : SingleLiveEvent<BaseResponse<String>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    var salerSkus : SingleLiveEvent<BaseResponse<SalerSkusBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    var batchPrice : SingleLiveEvent<BaseResponse<Boolean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    var shareShortUrl : SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    /**
     * Only getShareShortUrl writes to this, so a share failure does not appear on errorInfo or
     * getRpcErrorInfo.
     */
    var shareShortUrlErrorInfo : SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error");
    var hotSale : SingleLiveEvent<BaseResponse<Boolean>>? = LiveDataUtil.getLiveData(BaseResponse("", "", null));
    /**
     * setHotSale posts each failure here and also to getRpcErrorInfo.
     */
    var hotSaleError : SingleLiveEvent<String>? = LiveDataUtil.getLiveData("net error");

    fun searchProductForSupplier(
        sc: String?,
        sp: String?,
        startPrice: String?,
        endPrice: String?,
        orderType: String?,
        pageNum: String?, pageSize: String?,
        keyword: String?,
        categoryId: String?,
        storeNo: String?,
        isSearchBatch : Boolean
    ) {
        // Every argument, including isSearchBatch, is passed to the loader unchanged, so any
        // defaulting or validation of the price range and paging happens there.
        val searchProductForSupplier = dataLoader.searchProductForSupplier(
            sc,
            sp,
            startPrice,
            endPrice,
            orderType,
            pageNum, pageSize,
            keyword,
            categoryId,
            storeNo,
            isSearchBatch
        );
        // On success the whole BaseResponse is posted, not just its data. On error only the
        // message string reaches the UI.
        searchProductForSupplier.subscribe(Consumer {
            searchProductForList?.postValue(it);
        },Consumer {
            errorInfo?.postValue(it.message);
        })
    }

    fun searchSalerProduct(
        sc: String?,
        sp: String?,
        type: Int?,
        startPrice: String?,
        endPrice:String?,
        orderType:String?, pageNum: String?,
        pageSize: String?,
        keyword: String?,
        categoryId: String? = null,
        isSearchBatch: Boolean
    ) {
        // Like searchProductForSupplier, this posts its result to searchProductForList. It differs
        // in taking a type and no storeNo, and categoryId defaults to null when a caller leaves it
        // out.
        val searchProduct = dataLoader.searchSalerProduct(
            sc,
            sp,
            type,
            startPrice,
            endPrice,
            orderType,
            pageNum,
            pageSize,
            keyword,
            categoryId,
            isSearchBatch
        );

        searchProduct.subscribe(Consumer {
            searchProductForList?.postValue(it);
        },Consumer {
            errorInfo?.postValue(it.message);
        })
    }

    fun searchStoreForSupplier(
        key: String?,
        orderType: String?,
        pageNum: String?, pageSize: String?
    ) {
        // Store search results go into the same searchProductForList field as the product
        // searches.
        val searchStoreForSupplier =
            dataLoader.searchStoreForSupplier(key, orderType, pageNum, pageSize)
        searchStoreForSupplier.subscribe(Consumer {
            searchProductForList?.postValue(it);
        },Consumer {
            errorInfo?.postValue(it.message);
        })
    }

    fun detailsByUserName() {
        val detailsByUserName = dataLoader.detailsByUserName();
        // The success consumer is empty, so the reply is not stored; only a failure shows up,
        // through errorInfo.
        detailsByUserName.subscribe(Consumer {
        },Consumer {
            errorInfo?.postValue(it.message);
        })
    }

    /**
     * productId defaults to null, so a caller can ask for the markup status of a supplier without
     * naming a product. The reply goes to checkMakeingUp.
     */
    fun getMakeingUpStatus(supplierId : String ,productId : String? = null){
        ShopDataLoader.getInstance().storeMakeUp(supplierId,productId).subscribe(Consumer {
            checkMakeingUp?.postValue(it)
        },Consumer {
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        })
    }

    fun makeUpSetting(id: String?,
                      productId: String?,
                      operationType: Int?,
                      additionValue: Double?,
                      additionPercent: Double?,
                      supplierId: String?){
        // All six values may be null and are forwarded as they are. The Boolean reply is posted to
        // updateMakeingUp.
        ShopDataLoader.getInstance().makeUpSetting(id,productId,operationType,additionValue,additionPercent,supplierId)
            .subscribe({
                updateMakeingUp?.postValue(it)
            },{
                it.printStackTrace();
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * The whole array is sent in one request, and the reply is posted once to addSaleObservale.
     */
    fun addSale(data : Array<MakingBatchBean>){
        ShopDataLoader.getInstance().addSale(data).subscribe({
            addSaleObservale?.postValue(it);
        },{
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        })
    };

    /**
     * The reply goes to removeSaleObserval, and a failure to getRpcErrorInfo.
     */
    fun removeSale(data : Array<MakingBatchBean>){
        ShopDataLoader.getInstance().removeSale(data).subscribe({
            removeSaleObserval?.postValue(it);
        },{
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        })
    };

    /**
     * This calls the same loader removeSale as removeSale. It differs only in its channels: the
     * reply goes to delectSaleObserval and a failure to errorInfo, so a screen observing one pair
     * does not react to the other method.
     */
    fun delectSale(data :Array<MakingBatchBean>) {
        ShopDataLoader.getInstance().removeSale(data).subscribe({
            delectSaleObserval?.postValue(it);
        },{
            it.printStackTrace();
            errorInfo?.postValue(it.message)
        })
    }

    /**
     * sc defaults to an empty string, whereas categoryId in searchSalerProduct defaults to null.
     */
    fun getSalerSkus(productId : String ?,
                    sp : String ?,
                    sc : String ? = ""){
        ShopDataLoader.getInstance().getSalerSkus(productId,sp,sc).subscribe({
                salerSkus?.postValue(it);
        },{
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        });
    }

    fun batchUpdatePrice( pricePolicyReqDTOS: Array<UpdatePriceBean>,
                         type : Int){
        // type is forwarded unchanged alongside the whole price list, and the Boolean reply is
        // posted to batchPrice.
        ShopDataLoader.getInstance().batchUpdatePrice(pricePolicyReqDTOS,type).subscribe({
            batchPrice?.postValue(it);
        },{
            it.printStackTrace();
            getRpcErrorInfo?.postValue(it.message)
        })
    }
    /** longUrl 分享长链接
     * sourceId  货源id
     * title 分享标题
     * content  分享描述
     * shareImage  分享图片
     * */
    fun getShareShortUrl(longUrl : String,
                         sourceId :String,
                         title : String,
                         content: String,
                         shareImage : String
                         ){
        // The reply goes to shareShortUrl. A failure is printed and posted only to
        // shareShortUrlErrorInfo.
        ShopDataLoader.getInstance().getShareShortUrl(longUrl,sourceId,title,content,shareImage).subscribe({
            shareShortUrl?.postValue(it);
        },Consumer {
            it.printStackTrace();
            shareShortUrlErrorInfo?.postValue(it.message);
        } )
    };

    fun setHotSale(supplierId : String,
                         productId :String,
                         enabledHotSale : Int
    ){
        // enabledHotSale is passed through as an Int without any check of its value here.
        ShopDataLoader.getInstance().enableProductHotSale(supplierId,productId,enabledHotSale).subscribe({
            hotSale?.postValue(it);
        },{
            it.printStackTrace();
            hotSaleError?.postValue(it.message);
            // Posting to getRpcErrorInfo as well as hotSaleError means observers of either field
            // are told about the failure.
            getRpcErrorInfo?.postValue(it.message);
        })
    }
}
