/*
 * Fetches shop category lists and share short links through the shared ShopDataLoader and
 * publishes each response into single-event LiveData fields for the screen to observe. Callers get
 * a field through its getLiveData accessor, which replaces the field with whatever createLiveData
 * returns. A response that arrives while its field is still null is dropped, because postValue is
 * called through a safe call. Every request handles failure by printing the stack trace and
 * posting the throwable's message to getRpcErrorInfo.
 */
package com.chaos.module_shop.classification.viewmodel

import android.app.Application
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.net_utils.net.BaseResponse

class ClassificationViewModel(application: Application) : BaseViewModel(application) {

    private val mainLoader = ShopDataLoader.instance
    /**
     * Starts null and is filled only by getLiveDataCategoryList. Both category fetches post into
     * it, so their responses arrive in the same event stream.
     */
    var categoryList:SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? = null
    var subCategoryList:SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? = null
    /**
     * Unlike the two list fields, this one is created up front with an empty BaseResponse, so a
     * share result can be posted even before getShareShortUrlData is called.
     */
    var shareShortUrl:SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? = LiveDataUtil.getLiveData(
        BaseResponse("","",null))

    fun getCategorys(){
        mainLoader.getCategoryList().subscribe({
            categoryList?.postValue(it)}
            ,{
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)})
    }

    fun getCategoryList_2(){
        mainLoader.getNewCategoryList().subscribe({
            categoryList?.postValue(it)}
            ,{
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)})
    }

    fun getLiveDataCategoryList(): SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? {
        categoryList = createLiveData(categoryList)
        return categoryList
    }

    fun getSubCategorys(storeNo:String){
        mainLoader.getStoreProductCategory(storeNo).subscribe({
            subCategoryList?.postValue(it)}
            ,{
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)})
    }

    fun getLiveDataSubCategoryList(): SingleLiveEvent<BaseResponse<List<ClassifyBean>>>? {
        subCategoryList = createLiveData(subCategoryList)
        return subCategoryList
    }

    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>>? {
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }

    fun getShareShortUrl(longUrl:String,title:String,content:String,
                         shareImage:String){
        mainLoader.getShareShortUrl(longUrl,"",title,content,shareImage).subscribe({
            shareShortUrl?.postValue(it)},{
            it.printStackTrace()
            getRpcErrorInfo?.postValue(it.message)})
    }
}
