/*
 * Loads and updates product detail data for a goods detail screen. Requests go through
 * ShopDataLoader and CommonApiLoader, and each result is published by calling postValue on a
 * LiveData or SingleLiveEvent field, so callbacks need not run on the main thread. Each method
 * fires one request and subscribes to it. On success the response goes to that method's own field.
 * On failure the message goes to errorInfo, to a dedicated error field, or to getRpcErrorInfo from
 * BaseViewModel. Some fields are shared by several loaders (goodsDetailBean, regionList and the
 * recommendation fields), so when requests overlap, whichever one finishes last sets the value.
 */
package com.chaos.module_shop.main.viewmodel

import android.app.Application

import com.chaos.lib_common.bean.DataListBean
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopProductBeanList
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.main.model.DicValueResponse
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.model.SpecialByAddressResponse
import com.chaos.module_shop.main.model.StoreRegionListResponse
import com.chaos.module_shop.main.model.TelegramGroupInfoBean
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.store.model.AddSaleBean
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import org.greenrobot.eventbus.EventBus

/**
 * Every field is created through LiveDataUtil.getLiveData with BaseResponse("", "", null) or "net
 * error" as its argument. Observers should therefore check the response data for null rather than
 * assume a loaded value.
 */
class GoodsDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Written by all three detail loaders: getGoodsDetail(productId), the four-argument
     * getGoodsDetail overload and getSnGoodsDetail.
     */
    var goodsDetailBean =
        LiveDataUtil.getLiveData<BaseResponse<GoodsDetailBean>?>(BaseResponse("", "", null))
    var goodsCommentBean =
        LiveDataUtil.getLiveData<BaseResponse<DataListBean<CommentBean>>>(BaseResponse("", "", null))
    var addCartSuc = LiveDataUtil.getLiveData<BaseResponse<Any>>(BaseResponse("", "", null))
    var storeGoodsSuc = LiveDataUtil.getLiveData<BaseResponse<String>>(BaseResponse("", "", null))
    var cancelStoreSuc = LiveDataUtil.getLiveData<BaseResponse<String>>(BaseResponse("", "", null))

    var errorInfo = LiveDataUtil.getLiveData<String?>("net error")
    /**
     * Receives messages only from the single-argument getGoodsDetail, and only for the special
     * error codes.
     */
    var goodsDetailError = LiveDataUtil.getLiveData<String?>("net error")
    /**
     * Receives the same special error codes as goodsDetailError, but from the four-argument
     * getGoodsDetail and from getSnGoodsDetail. This lets the screen tell which loading path
     * failed.
     */
    var sellGoodsDetailError = LiveDataUtil.getLiveData<String?>("net error")
    /**
     * getShareShortUrlData can replace this object, so observers should take it from that getter
     * rather than keep an earlier reference.
     */
    var shareShortUrl: SingleLiveEvent<BaseResponse<ShareShortUrlBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var shareShortUrlErrorInfo = LiveDataUtil.getLiveData<String?>("net error")

    var dicValue =
        LiveDataUtil.getLiveData<BaseResponse<DicValueResponse>?>(BaseResponse("", "", null))


    var defaultAddress =
        LiveDataUtil.getLiveData<BaseResponse<MineAddressBean>?>(BaseResponse("", "", null))

    /**
     * Written by getStoreRegionList, getAllRegionList and findAllRegionList alike.
     */
    var regionList =
        LiveDataUtil.getLiveData<BaseResponse<StoreRegionListResponse>?>(BaseResponse("", "", null))

    var specialByAddress =
        LiveDataUtil.getLiveData<BaseResponse<SpecialByAddressResponse>?>(BaseResponse("", "", null))

    var checkMakeingUp =
        LiveDataUtil.getLiveData<BaseResponse<MakingUpBean>?>(BaseResponse("", "", null))
    var updateMakeingUp =
        LiveDataUtil.getLiveData<BaseResponse<Boolean>?>(BaseResponse("", "", null))

    var addSaleObservale: SingleLiveEvent<BaseResponse<AddSaleBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    var removeSaleObservale: SingleLiveEvent<BaseResponse<String>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var supplierDetail: SingleLiveEvent<BaseResponse<SupplierDetailBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var purchaseTypeData: SingleLiveEvent<BaseResponse<GoodsPurchaseBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var supplierInfo: SingleLiveEvent<BaseResponse<SupplierBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var goodsSkuBean: SingleLiveEvent<BaseResponse<GoodsSkuBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))
    /**
     * Receives recommendation results only when the requested type is storeRecommend; every other
     * type goes to recommedProduct.
     */
    var storeRecommedProduct: SingleLiveEvent<BaseResponse<ShopProductBeanList>> =
        LiveDataUtil.getLiveData<BaseResponse<ShopProductBeanList>>(BaseResponse("", "", null))
    var telegramGroupInfo: SingleLiveEvent<BaseResponse<TelegramGroupInfoBean>> =
        LiveDataUtil.getLiveData(BaseResponse("", "", null))

    var recommedProduct: SingleLiveEvent<BaseResponse<ShopProductBeanList>> =
        LiveDataUtil.getLiveData<BaseResponse<ShopProductBeanList>>(BaseResponse("", "", null))
    /**
     * Posted only when a recommendation request of type newProductRecommend fails; failures for
     * other types go to getRpcErrorInfo.
     */
    var recommedProductError = LiveDataUtil.getLiveData<String?>("net error")

    var freightDes: SingleLiveEvent<BaseResponse<List<FreightDesResponse>>> =
        LiveDataUtil.getLiveData<BaseResponse<List<FreightDesResponse>>>(BaseResponse("", "", null))

    fun querySpByUserId() {

    }

    // 是否已经有商家
    fun isSupplier() {
        // getRpcErrorInfo is reached with a safe call, so if the base class leaves it null, a
        // failure is only printed and nothing is posted.
        ShopDataLoader.getInstance().isSupplier()
            .subscribe({
                supplierInfo.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Failures are routed by type and code. A CustException with code "TN1003" or "TN1004" goes to
     * goodsDetailError. A CustException with any other code, or any other Throwable such as an
     * IOException, goes to errorInfo.
     */
    fun getGoodsDetail(productId: String) {
        ShopDataLoader.getInstance().goodsDetail(productId)
            .subscribe({
                goodsDetailBean.postValue(it)
            }, {
                when (it) {
                    is CustException -> {
                        when (it.code) {
                            // 特定错误码单独通知
                            "TN1003", "TN1004" -> {
                                goodsDetailError.postValue(it.message)
                            }
                            else -> {
                                errorInfo.postValue(it.message)
                            }
                        }
                    }
                    else -> {
                        errorInfo.postValue(it.message)
                    }
                }
            })
    }

    /**
     * Same error routing as the single-argument overload, except that the two special codes go to
     * sellGoodsDetailError. Only sp has a default, so callers must still pass type and supplierId,
     * even if as null.
     */
    fun getGoodsDetail(productId: String, sp: String? = null,type:Int?,supplierId:String?) {
        ShopDataLoader.getInstance().getGoodsDetail(productId, sp,type,supplierId)
            .subscribe({
                goodsDetailBean.postValue(it)
            }, {
                when (it) {
                    is CustException -> {
                        when (it.code) {
                            // 特定错误码单独通知
                            "TN1003", "TN1004" -> {
                                sellGoodsDetailError.postValue(it.message)
                            }
                            else -> {
                                errorInfo.postValue(it.message)
                            }
                        }
                    }
                    else -> {
                        errorInfo.postValue(it.message)
                    }
                }
            })
    }
    /**
     * All parameters are nullable. sn and channel are passed first to the loader's getGoodsDetail,
     * followed by productId, supplierId and type. Errors are routed exactly as in the
     * four-argument getGoodsDetail.
     */
    fun getSnGoodsDetail(sn: String?,channel:String?,productId: String? = null, supplierId: String? = null,type:Int? = null) {

        ShopDataLoader.getInstance().getGoodsDetail(sn,channel, productId, supplierId,type)
            .subscribe({
                goodsDetailBean.postValue(it)
            }, {
                when (it) {
                    is CustException -> {
                        when (it.code) {
                            // 特定错误码单独通知
                            "TN1003", "TN1004" -> {
                                sellGoodsDetailError.postValue(it.message)
                            }
                            else -> {
                                errorInfo.postValue(it.message)
                            }
                        }
                    }
                    else -> {
                        errorInfo.postValue(it.message)
                    }
                }
            })
    }
    /**
     * Page number and size are passed as strings. A failed page load reports through the shared
     * errorInfo, not a field specific to comments.
     */
    fun getGoodsComments(productId: String, pageNum: String, pageSize: String) {
        ShopDataLoader.getInstance().getGoodsComments(productId, pageNum, pageSize)
            .subscribe({
                goodsCommentBean.postValue(it)
            }, {
                errorInfo.postValue(it.message)
            })
    }

    /**
     * 添加购物车
     */
    fun addCart(cartBean: CartAddTinhParmsBean) {
        // On success the cart change is broadcast before the response is posted to addCartSuc.
        // Failures go to errorInfo.
        CommonApiLoader.addCart(cartBean)
            .subscribe({
                if(cartBean.buyType == "batch" && cartBean.skuList != null){
                    cartBean.skuList?.forEach {
                        var count: Int = it.addDelta?.toInt() ?: 0
                    }
                }

                //发送EventBus通知购物车变化
                EventBus.getDefault().post(ShopCartNumbersEvent())
                // The response is cast unchecked to BaseResponse<Any> to fit addCartSuc.
                // ShopCartNumbersEvent has already been posted at this point, so EventBus
                // subscribers hear of the cart change even if no one observes addCartSuc.
                addCartSuc.postValue(it as BaseResponse<Any>)
            }, {
                errorInfo.postValue(it.message)
            })
    }

    /**
     * The error handler is empty, so storeGoodsSuc changes only on success and a failed request
     * gives observers no signal.
     */
    fun storeGoods(id: String, sp: String?) {
        ShopDataLoader.getInstance().storeGoods(id, sp)
            .subscribe({
                storeGoodsSuc.postValue(it)
            }, {

            })
    }

    /**
     * As with storeGoods, only success is posted; a failure leaves cancelStoreSuc unchanged.
     */
    fun cancelStore(id: String, sp: String?) {
        ShopDataLoader.getInstance().cancelStoreGoods(id, sp)
            .subscribe({
                cancelStoreSuc.postValue(it)
            }, {

            })
    }

    fun getShareShortUrlData(): SingleLiveEvent<BaseResponse<ShareShortUrlBean>> {
        // Reassigns the field to whatever createLiveData returns for it. Later posts from
        // getShareShortUrl therefore go to the returned object, so callers should fetch it before
        // starting the request.
        shareShortUrl = createLiveData(shareShortUrl)
        return shareShortUrl
    }

    fun getShareShortUrl(
        longUrl: String,
        sourceId: String,
        title: String,
        content: String,
        shareImage: String
    ) {
        ShopDataLoader.getInstance()
            .getShareShortUrl(
                longUrl, sourceId, title, content, shareImage
            )
            .subscribe({
                shareShortUrl.postValue(it)
            }, {
                it.printStackTrace()
                // Share failures use their own field instead of errorInfo, so a short-link error
                // is kept apart from page-load errors.
                shareShortUrlErrorInfo.postValue(it.message)
            })
    }


    /**
     * Looks up a dictionary value by name. Success goes to dicValue; failure goes to errorInfo.
     */
    fun getDicValue(name: String) {
        ShopDataLoader.getInstance()
            .getDicValue(name)
            .subscribe({
                dicValue.postValue(it)
            }, {
                errorInfo.postValue(it.message)
            })
    }

    /**
     * The coordinates default to empty strings but storeNo comes after them and has no default. A
     * caller that skips the coordinates must therefore name it, as in getStoreRegionList(storeNo =
     * no).
     */
    fun getStoreRegionList(longitude: String = "", latitude: String = "", storeNo: String) {
        ShopDataLoader.getInstance()
            .getStoreRegionList(longitude = longitude, latitude = latitude, storeNo = storeNo)
            .subscribe({
                regionList.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }
    fun getAllRegionList(longitude: String = "", latitude: String = "") {
        ShopDataLoader.getInstance()
            .getAllRegionList(longitude = longitude, latitude = latitude)
            .subscribe({
                regionList.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }
    fun findAllRegionList(longitude: String?  = "", latitude: String?  = "") {
        ShopDataLoader.getInstance()
            .findAllRegionList(longitude ?: "",latitude ?: "")
            .subscribe({
                regionList.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Posts the user's default address to defaultAddress; failures go to getRpcErrorInfo.
     */
    fun getDefaultAddress_2() {
        ShopDataLoader.getInstance().getDefaultAddress()
            .subscribe({
                defaultAddress.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * productId defaults to null, so the make-up status can be queried with supplierId alone.
     */
    fun getMakeingUpStatus(supplierId:String,productId: String? = null) {
        ShopDataLoader.getInstance().storeMakeUp(supplierId,productId)
            .subscribe({
                checkMakeingUp.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Every argument is nullable and is passed unchanged to the loader, so any validation of the
     * values happens outside this class. The result posted to updateMakeingUp is a
     * BaseResponse<Boolean>.
     */
    fun makeUpSetting(id: String?,productId: String?,operationType:Int?,additionValue:Double?,additionPercent:Double?,supplierId:String?) {
        ShopDataLoader.getInstance().makeUpSetting(id,productId,operationType,additionValue,additionPercent,supplierId)
            .subscribe({
                updateMakeingUp.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })
    }


    /**
     * The whole array is sent in one request, so the outcome is a single AddSaleBean response for
     * the batch, not one per item.
     */
    fun addSale(data: Array<MakingBatchBean>) {
        ShopDataLoader.getInstance().addSale(data)
            .subscribe({
                addSaleObservale.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })

    }


    /**
     * Like addSale, removes the whole batch in one request and posts a single response.
     */
    fun removeSale(data: Array<MakingBatchBean>) {
        ShopDataLoader.getInstance().removeSale(data)
            .subscribe({
                removeSaleObservale.postValue(it)
            }, {
                it.printStackTrace()
                getRpcErrorInfo?.postValue(it.message)
            })

    }

    fun detailsByUserId() {
        // Results go to supplierDetail; failures are not printed, only posted through
        // getRpcErrorInfo.
        ShopDataLoader.getInstance().detailsByUserName()
            .subscribe({
                supplierDetail.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * Posts to purchaseTypeData; errors go through getRpcErrorInfo.
     */
    fun purchaseType() {
        ShopDataLoader.getInstance().purchaseType()
            .subscribe({
                purchaseTypeData.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * The response is a GoodsSkuBean wrapped in BaseResponse and is posted to goodsSkuBean.
     */
    fun getAddPurchaseDetail(productId:String) {
        ShopDataLoader.getInstance().getAddPurchaseDetail(productId)
            .subscribe({
                goodsSkuBean.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }
    fun getRecommendProduct(type:Int,productId:String,sp:String?) {
        // Always requests page 1. Page size is 6 when type equals storeRecommend's value and 10
        // for any other type; for example, passing newProductRecommend's value asks for 10 items.
        var pageSize = if (type == GoodsDetailFragment.RecommendType.storeRecommend.value) 6 else 10
        ShopDataLoader.getInstance().recommendProduct(1,pageSize,type,productId,sp)
            .subscribe({
                // The type that was requested decides the target field: storeRecommend goes to
                // storeRecommedProduct and all other types go to recommedProduct.
                if (type == GoodsDetailFragment.RecommendType.storeRecommend.value){
                    storeRecommedProduct.postValue(it)
                }else{
                    recommedProduct.postValue(it)
                }

            }, {
                // Error routing checks a different type than success routing. Only
                // newProductRecommend failures reach recommedProductError, so a storeRecommend
                // failure is posted to getRpcErrorInfo.
                if (type == GoodsDetailFragment.RecommendType.newProductRecommend.value) {
                    recommedProductError.postValue(it.message)
                }else{
                    getRpcErrorInfo?.postValue(it.message)
                }
            })
    }
    /**
     * Same page size, success routing and error routing as getRecommendProduct, but the request
     * goes to salerRecommend. Both methods write the same two fields.
     */
    fun getSaleRecommendProduct(type:Int,productId:String,sp:String?) {
        var pageSize = if (type == GoodsDetailFragment.RecommendType.storeRecommend.value) 6 else 10
        ShopDataLoader.getInstance().salerRecommend(1,pageSize,type,productId,sp)
            .subscribe({
                if (type == GoodsDetailFragment.RecommendType.storeRecommend.value){
                    storeRecommedProduct.postValue(it)
                }else{
                    recommedProduct.postValue(it)
                }
            }, {
                if (type == GoodsDetailFragment.RecommendType.newProductRecommend.value) {
                    recommedProductError.postValue(it.message)
                }else{
                    getRpcErrorInfo?.postValue(it.message)
                }
            })
    }

    /**
     * Posts the group configuration to telegramGroupInfo; failures go to getRpcErrorInfo.
     */
    fun findClientGroupConfig() {
        ShopDataLoader.getInstance().findClientGroupConfig()
            .subscribe({
                telegramGroupInfo.postValue(it)
            }, {
                getRpcErrorInfo?.postValue(it.message)
            })
    }

    /**
     * The response holds a list of FreightDesResponse for the store. Failures share errorInfo with
     * the detail, comment, cart and dictionary requests.
     */
    fun getFreightDes(storeNo:String) {
        ShopDataLoader.getInstance().getFreightDes(storeNo)
            .subscribe(
                {
                    freightDes.postValue(it)
                },
                {
                    errorInfo.postValue(it.message)
                }
            )
    }
}
