package com.chaos.superapp.zcommon.net

import android.util.ArrayMap

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.bean.AddressParamBean
import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.CountUpdateBean
import com.chaos.lib_common.utils.DeviceUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.ActivityProductBean
import com.chaos.module_common_business.model.ActivityStoreBean
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.CancelReason
import com.chaos.module_common_business.model.CategoryStoreListBean
import com.chaos.module_common_business.model.CityExchangeRate
import com.chaos.module_common_business.model.CommonNoteBean
import com.chaos.module_common_business.model.CommonShareContent
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.model.EatOnTimeResponse
import com.chaos.module_common_business.model.ExchangeRateBean
import com.chaos.module_common_business.model.FunctionBean
import com.chaos.module_common_business.model.HomeBannerBean
import com.chaos.module_common_business.model.HomeBean
import com.chaos.module_common_business.model.HomeCaruoselBannerBean
import com.chaos.module_common_business.model.HomeNoticeResponse
import com.chaos.module_common_business.model.HomeShortcutOptionBean
import com.chaos.module_common_business.model.MegaSuperCouponBean
import com.chaos.module_common_business.model.MenuIdResp
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductListRespV2
import com.chaos.module_common_business.model.RiskUserPayBean
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.SimiliarStoreBean
import com.chaos.module_common_business.model.StoreListBean
import com.chaos.module_common_business.model.StoreMenu
import com.chaos.module_common_business.model.StoreMenuResponse
import com.chaos.module_common_business.model.StoreShareContent
import com.chaos.module_common_business.model.StoreShareImage
import com.chaos.module_common_business.model.SuperCouponBean
import com.chaos.module_common_business.model.SuperCouponMegaBean
import com.chaos.module_common_business.model.ThemeItem
import com.chaos.module_common_business.model.TransferPointBean
import com.chaos.module_common_business.model.TransferPointScopeBean
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.model.WMOnceCoupon
import com.chaos.module_common_business.model.WMReceiveAllCoupon
import com.chaos.module_common_business.model.WMStoreCouponsBean
import com.chaos.module_common_business.util.getAge
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.ExceptionRetryCatch
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.SendLoginSmsBean
import com.chaos.rpc.utils.AppUtil
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.superapp.home.fragment.merchant.detail.MerchantDetailFragment
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.home.model.AddresSpeedDeliveryBean
import com.chaos.superapp.home.model.AddressBean
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.model.BestMarketBody
import com.chaos.superapp.home.model.CalculateBean
import com.chaos.superapp.home.model.CartAddParmsBean
import com.chaos.superapp.home.model.CartBatchDelParmsBean
import com.chaos.superapp.home.model.CartQueryOffLineBean
import com.chaos.superapp.home.model.CartSubmitResult
import com.chaos.superapp.home.model.CommodityInfo
import com.chaos.superapp.home.model.ComposeBean
import com.chaos.superapp.home.model.DeleteItemBean
import com.chaos.superapp.home.model.DeleteItemBeanList
import com.chaos.superapp.home.model.FullGiftBean
import com.chaos.superapp.home.model.HomeTabList
import com.chaos.superapp.home.model.IncreaseDeliveryBean
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.home.model.OrderInfoBean
import com.chaos.superapp.home.model.OrderSubBean
import com.chaos.superapp.home.model.PhoneBean
import com.chaos.superapp.home.model.PhoneChargeBean
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.ProductReviewBeanForMyReview
import com.chaos.superapp.home.model.ProductStatusBody
import com.chaos.superapp.home.model.ProductStatusResult
import com.chaos.superapp.home.model.RecommendBean
import com.chaos.superapp.home.model.ReviewCountBean
import com.chaos.superapp.home.model.SaveOrderBean
import com.chaos.superapp.home.model.SaveOrderItemBean
import com.chaos.superapp.home.model.SearchAssociateBean
import com.chaos.superapp.home.model.SmsBean
import com.chaos.superapp.home.model.StorePickupStatusBean
import com.chaos.superapp.home.model.StoreReivewInfoBean
import com.chaos.superapp.home.model.StoreReviewCountBean
import com.chaos.superapp.home.model.SubmitOrderBean
import com.chaos.superapp.home.model.TrialBean
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.home.model.VerificationDiscount
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.lib_common.bean.DataListBean
import com.chaos.superapp.order.model.CalculateResponse
import com.chaos.superapp.order.model.CreateModifyAddressBean
import com.chaos.superapp.order.model.DeliveryBean
import com.chaos.superapp.order.model.EvaluateUploadGoodsBean
import com.chaos.superapp.order.model.GoodsListBean
import com.chaos.superapp.order.model.ModifyAddressCostTimeBean
import com.chaos.superapp.order.model.ModifyAddressRecordBean
import com.chaos.superapp.order.model.OrderFeedbackBean
import com.chaos.superapp.order.model.PackFee
import com.chaos.superapp.order.model.PhoneDetailBean
import com.chaos.superapp.order.model.RealPathBean
import com.chaos.superapp.order.model.RiderTraceBean
import com.chaos.superapp.order.model.SegmentNumberBean
import com.chaos.superapp.order.model.TgStatusBean
import com.chaos.superapp.order.model.WMOrderFeedbackBean
import com.chaos.superapp.order.model.traild
import com.chaos.superapp.report.model.FeedbackModel
import com.chaos.superapp.report.model.FeedbackSelectReasonBean
import com.chaos.superapp.report.model.RefundableAmountBean
import com.chaos.superapp.report.model.RefundableCommodityInfoModel
import com.chaos.superapp.report.model.RefundableProductBean
import com.chaos.superapp.user.model.CouponCountBean
import com.chaos.superapp.zcommon.model.AppVersionBean
import com.chaos.superapp.zcommon.util.formatPhone
import com.google.gson.Gson

import io.reactivex.Observable

import java.io.Serializable

import okhttp3.RequestBody

/**
 * Singleton that turns method arguments into request maps for ApiService; every public method
 * builds a fresh map, serializes it with composeRequestBody and returns the service call wrapped
 * by observe().
 */
class DataLoader private constructor() : BaseLoader() {

    /**
     * Resolved once when the singleton is created, so every call made through this instance shares
     * one service proxy.
     */
    private var service: ApiService = RetrofitManager.getService(ApiService::class.java)

    companion object {
        // Volatile so a thread that reads a non-null instance outside the lock also sees the fully
        // constructed object.
        @Volatile
        private var sInstance: DataLoader? = null

        /** The shared loader, as callers read it (same as [getInstance]). */
        val instance: DataLoader
            @JvmName("instanceLoader") get() = getInstance()

        // Double-checked locking: the first null check avoids the lock on the hot path, the second
        // inside synchronized stops two threads from each building a loader.
        fun getInstance(): DataLoader =
                sInstance ?: synchronized(this) {
                    sInstance ?: DataLoader().also {
                        sInstance = it
                        // The exception callback is registered inside the lock before any other
                        // thread can get the instance, so no caller ever receives a loader without
                        // it.
                        it.catchException(DataLoaderCallback())
                    }
                }
    }

    fun getAddressList(): Observable<BaseResponse<List<AddressBean>>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getAddressList(composeRequestBody(map)).observe()
    }

    /**
     * Sorting by position is requested only when both coordinates are non-empty strings; with
     * either one empty, the request carries operatorNo alone.
     */
    fun getAddressListSorted(lat: String, lon: String): Observable<BaseResponse<List<AddressBean>>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        if (lat.isNotEmpty() && lon.isNotEmpty()) {
            // geoPointDTO is sent only when both strings are present, because a half-filled point
            // would be converted to a location with one missing axis.
            map["geoPointDTO"] = Location(lat.obj2Double(), lon.obj2Double())
        }
        return service.getAddressListSorted(composeRequestBody(map)).observe()
    }

    fun getOrderAddressList(storeNo: String): Observable<BaseResponse<List<AddressBean>>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["storeNo"] = storeNo
        return service.getOrdereAddressList(composeRequestBody(map)).observe()
    }

    fun checkOrderAddress(storeNo: String, addressNo: String): Observable<BaseResponse<AddresSpeedDeliveryBean>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["storeNo"] = storeNo
        map["addressNo"] = addressNo

        return service.checkAddressSpeedDelivery(composeRequestBody(map)).observe()
    }

    fun getFunction(): Observable<BaseResponse<DataListBean<FunctionBean>>> {
        val map = HashMap<String, Any?>()
        return service.getFunction(composeRequestBody(map)).observe()
    }

    /**
     * imageUrls is omitted entirely when null or empty rather than sent as an empty list, so a
     * text-only suggestion has no image key.
     */
    fun appSuggestion(suggestContent: String, imageUrls: List<String>?): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        if (!imageUrls.isNullOrEmpty()) {
            map["imageUrls"] = imageUrls
        }
        map["suggestContent"] = suggestContent
        return service.appSuggestion(composeRequestBody(map)).observe()
    }

    /**
     * One method serves both create and update; the presence of addressNo decides which endpoint
     * is called, with the field set otherwise identical.
     */
    fun addOrUpdateAddress(bean: AddressBean): Observable<BaseResponse<AddressBean>> {
        val map = HashMap<String, Any?>()
        map["consigneeName"] = bean.consigneeName
        map["areaCode"] = bean.areaCode
        map["address"] = bean.address
        map["def"] = bean.def
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["latitude"] = bean.latitude
        // simpleName is left out when addressShort is empty, so an existing short name is not
        // overwritten with a blank one.
        if (bean.addressShort.length > 0) {
            map["simpleName"] = bean.addressShort
        }
        map["mobile"] = bean.mobile.formatPhone()
        // A tag list holding a single empty string is normalized to an empty list; any other list,
        // including a truly empty one, is sent as is.
        if (bean.tag != listOf("")) {
            map["tag"] = bean.tag
        } else {
            map["tag"] = emptyList<String>()
        }
        map["gender"] = bean.gender
        map["consigneeAddress"] = bean.consigneeAddress
        map["longitude"] = bean.longitude
        map["imageURLs"] = bean.imageURLs
        // Province and district codes are added only when non-null, so the request never carries
        // explicit nulls for them.
        if (bean.provinceCode != null) map["provinceCode"] = bean.provinceCode
        if (bean.districtCode != null) map["districtCode"] = bean.districtCode
        val phoneCode = bean.phoneCode
        // A non-empty phoneCode means the mobile number was verified by SMS; biz and verifyCode
        // are then sent with isNeedSms true, otherwise only isNeedSms false is sent.
        if (phoneCode != null && phoneCode.isNotEmpty()) {
            map["biz"] = "ADDRESS_MOBILE_SMS"
            map["verifyCode"] = phoneCode
            map["isNeedSms"] = true
        } else {
            map["isNeedSms"] = false
        }
        // A non-empty addressNo selects modifyAddress; a null or empty one selects addAddress.
        if (!bean.addressNo.isNullOrEmpty()) {
            map["addressNo"] = bean.addressNo
            return service.modifyAddress(composeRequestBody(map)).observe()
        } else {
            return service.addAddress(composeRequestBody(map)).observe()
        }
    }

    fun deleteAddress(addressNo: String): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["addressNo"] = addressNo
        return service.deleteAddress(composeRequestBody(map)).observe()
    }

    fun getDefaultAddress(): Observable<BaseResponse<AddressBean>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getDefaultAddress(composeRequestBody(map)).observe()
    }

    fun getNearByStore(
            lat: Double, longt: Double,
            pageNum: String,
            businessCode: String,
            marketingTypes: ArrayList<String>,
            storeFeature: ArrayList<String>,
            sortType: String
    ): Observable<BaseResponse<BaseListData<HomeBean>>> {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        // Page size is fixed at 10 here regardless of the caller; pageNum alone moves through the
        // results.
        map["pageSize"] = "10"
        map["location"] = Location(lat, longt)
        map["businessCode"] = businessCode
        map["marketingTypes"] = marketingTypes
        map["storeFeature"] = storeFeature
        map["sortType"] = sortType
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getNearBy(composeRequestBody(map)).observe()
    }

    fun getDeliveryFreeStore(lat: Double, lon: Double, pageNum: String): Observable<BaseResponse<BaseListData<HomeBean>>> {
        val map = HashMap<String, Any?>()
        map["location"] = Location(lat, lon)
        map["pageNum"] = pageNum
        // This list uses a fixed page size of 8, unlike the nearby list's 10.
        map["pageSize"] = "8"
        return service.getDeliveryFreeStore(composeRequestBody(map)).observe()
    }

    fun getStoreInRange(storeNo: String, lat: Double, longt: Double): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["location"] = Location(lat, longt)
        return service.getStoreInRange(composeRequestBody(map)).observe()
    }

    fun getStoreOrderInfo(storeNo: String, lat: Double, longt: Double): Observable<BaseResponse<OrderInfoBean>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["location"] = Location(lat, longt)
        return service.getStoreOrderInfo(composeRequestBody(map)).observe()
    }

    fun getStoreList(
            pageNum: String,
            pageSize: String,
            keyword: String,
            sortType: CommonApiLoader.SortType?,
            businessScope: String,
            inRange: Boolean,
            lat: Double,
            longt: Double,
            province: String,
            district: String
    ): Observable<BaseResponse<BaseListData<StoreListBean>>> {
        val map = HashMap<String, Any?>()
        map["businessScope"] = businessScope
        map["inRange"] = inRange
        map["keyword"] = keyword
        // sortType is sent as its enum value and left out entirely when null, so the server
        // applies its own default order.
        if (sortType != null) {
            map["sortType"] = sortType.value
        }
        val location = Location(lat, longt)
        map["province"] = province
        map["district"] = district
        map["location"] = location
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        // Device information is attached so the store list request carries the same device fields
        // as order submission.
        map["deviceInfo"] = setDevicecInfo()
        return service.getStoreList(composeRequestBody(map)).observe()
    }

    fun searchStoreProductList(
            searchType: String,
            pageNum: String,
            pageSize: String,
            keyword: String,
            filterParams: Map<String, Any?>? = null,
            lat: Double,
            lon: Double
    ): Observable<BaseResponse<BaseListData<SearchStoreProductListBean>>> {
        val map = HashMap<String, Any?>()
        // A missing filterParams or missing key falls back to an empty string for businessCode and
        // sortType, while marketingTypes and storeFeature may be sent as null.
        val businessCode: Any? = filterParams?.get("businessCode") ?: ""
        map["businessCode"] = businessCode
        val sortType: Any? = filterParams?.get("sortType") ?: ""
        map["sortType"] = sortType
        map["marketingTypes"] = filterParams?.get("marketingTypes")
        map["storeFeature"] = filterParams?.get("storeFeature")
        map["keyword"] = keyword
        val location = Location(lat, lon)
        // When the remote flag privacyChangeNotLocation is "on" and the position is exactly
        // 0.0,0.0, a fixed coordinate is sent in its place; a real position is always passed
        // through unchanged.
        if ((FirebaseHelper.getInstance().getValue("privacyChangeNotLocation").asString() == "on")
                && (location.lat == 0.0 && location.lon == 0.0)) {
            // Only an exact zero pair triggers this substitution; a position with just one zero
            // axis is sent as given.
            val cur = Location(11.568231, 104.909059)
            map["location"] = cur
        } else {
            map["location"] = location
        }
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = searchType
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.searchStoreProductList(composeRequestBody(map)).observe()
    }

    /**
     * Same request shape as searchStoreProductList plus topicPageNo, but the location is always
     * sent as given, with no fallback for a zero position.
     */
    fun searchProductListTopic(searchType: String, pageNum: String, pageSize: String, keyword: String, filterParams: Map<String, Any?>? = null, lat: Double, lon: Double, topicNo: String): Observable<BaseResponse<ArrayList<ActivityProductBean>>> {
        val map = HashMap<String, Any?>()
        val businessCode: Any? = filterParams?.get("businessCode") ?: ""
        map["businessCode"] = businessCode
        val sortType: Any? = filterParams?.get("sortType") ?: ""
        map["sortType"] = sortType
        map["marketingTypes"] = filterParams?.get("marketingTypes")
        map["storeFeature"] = filterParams?.get("storeFeature")
        map["keyword"] = keyword
        val location = Location(lat, lon)
        map["location"] = location
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = searchType
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["topicPageNo"] = topicNo
        return service.searchProductListTopic(composeRequestBody(map)).observe()
    }

    /**
     * Same as searchProductListTopic but for stores; location is passed through without the
     * zero-position fallback.
     */
    fun searchStoreListTopic(searchType: String, pageNum: String, pageSize: String, keyword: String, filterParams: Map<String, Any?>? = null, lat: Double, lon: Double, topicNo: String): Observable<BaseResponse<ArrayList<ActivityStoreBean>>> {
        val map = HashMap<String, Any?>()
        val businessCode: Any? = filterParams?.get("businessCode") ?: ""
        map["businessCode"] = businessCode
        val sortType: Any? = filterParams?.get("sortType") ?: ""
        map["sortType"] = sortType
        map["marketingTypes"] = filterParams?.get("marketingTypes")
        map["storeFeature"] = filterParams?.get("storeFeature")
        map["keyword"] = keyword
        val location = Location(lat, lon)
        map["location"] = location
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["type"] = searchType
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["topicPageNo"] = topicNo
        return service.searchStoreListTopic(composeRequestBody(map)).observe()
    }

    fun getProductList(pageNum: String, pageSize: String, keyword: String, storeNo: String): Observable<BaseResponse<BaseListData<ProductBean>>> {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["keyword"] = keyword
        map["storeNo"] = storeNo
        val operatorNo = GlobalVarUtils.getOperatorNo()
        // operatorNo is added only when non-empty, so an anonymous caller sends no operatorNo key
        // at all.
        if (operatorNo.length > 0) {
            map["operatorNo"] = operatorNo
        }
        return service.getProductList(composeRequestBody(map)).observe()
    }

    fun getPopularWords(province: String, district: String, latitude: String, longitude: String): Observable<BaseResponse<MutableList<String>>> {
        val map = HashMap<String, Any?>()
        map["province"] = province
        map["district"] = district
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["businessLine"] = "YumNow"
        return service.getPopularWords(composeRequestBody(map)).observe()
    }

    fun getBusiScope(): Observable<BaseResponse<List<BusiScopeBean>>> {
        val map = HashMap<String, Any?>()
        return service.getBusiScope(composeRequestBody(map)).observe()
    }

    fun queryCartList(businessType: String): Observable<BaseResponse<CartResponse>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = businessType
        // Business type "11" uses its own cart endpoint; "10" and any other value fall through to
        // the default cart query.
        return when (businessType) {
            "10" -> service.queryCart(composeRequestBody(map)).observe()
            "11" -> service.queryCartTinh(composeRequestBody(map)).observe()
            else -> service.queryCart(composeRequestBody(map)).observe()
        }
    }

    fun queryCartListOffLine(merchantCartBOS: MutableList<CartQueryOffLineBean>): Observable<BaseResponse<CartResponse>> {
        val map = HashMap<String, Any?>()
        map["merchantCartBOS"] = merchantCartBOS
        map["businessType"] = "10"
        return service.queryCartOffLine(composeRequestBody(map)).observe()
    }

    /**
     * Type "11" carts send only the display number, delta and type; all other types are forced to
     * "10" and send the full item description.
     */
    fun addCart(cartAddParmsBean: CartAddParmsBean): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (cartAddParmsBean.businessType == "11") {
            // This inner map shadows the outer one, so the "11" branch starts from an empty map
            // and none of the "10" fields leak into it.
            val map = HashMap<String, Any?>()
            map["itemDisplayNo"] = cartAddParmsBean.itemDisplayNo
            map["addDelta"] = cartAddParmsBean.addDelta
            map["businessType"] = "11"
            return service.addCartTinh(composeRequestBody(map)).observe()
        } else {
            map["businessType"] = "10"
            map["inEffectVersionId"] = cartAddParmsBean.inEffectVersionId
            map["itemDisplayNo"] = cartAddParmsBean.itemDisplayNo
            // Numeric ids, delta and quantity are sent as strings in this path, unlike updateCart,
            // which passes them through with their own types.
            map["goodsId"] = cartAddParmsBean.goodsId.toString();
            map["userAccountId"] = "10090"
            map["addDelta"] = cartAddParmsBean.addDelta.toString()
            map["purchaseQuantity"] = cartAddParmsBean.purchaseQuantity.toString()
            map["storeId"] = cartAddParmsBean.storeId
            map["storeNo"] = cartAddParmsBean.storeNo
            map["goodsSkuId"] = cartAddParmsBean.goodsSkuId.toString()
            val list: MutableList<String> = ArrayList()
            // Property ids are turned into strings one by one, so the list order matches
            // propertyIds.
            for (long in cartAddParmsBean.propertyIds) {
                list.add(long.toString())
            }
            map["propertyIds"] = list
            return service.addCart(composeRequestBody(map)).observe()
        }
    }

    /**
     * Works like addCart except that the "10" path calls updateCart and can ask for the whole
     * merchant cart back.
     */
    fun updateCart(cartAddParmsBean: CartAddParmsBean, backAll: Boolean = false): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (cartAddParmsBean.businessType == "11") {
            // The "11" branch shadows the outer map and goes to the same Tinh add endpoint that
            // addCart uses.
            val map = HashMap<String, Any?>()
            map["itemDisplayNo"] = cartAddParmsBean.itemDisplayNo
            map["addDelta"] = cartAddParmsBean.addDelta
            map["businessType"] = "11"
            return service.addCartTinh(composeRequestBody(map)).observe()
        } else {
            map["businessType"] = "10"
            map["inEffectVersionId"] = cartAddParmsBean.inEffectVersionId
            map["itemDisplayNo"] = cartAddParmsBean.itemDisplayNo
            map["goodsId"] = cartAddParmsBean.goodsId
            map["userAccountId"] = "10090"
            map["addDelta"] = cartAddParmsBean.addDelta
            map["purchaseQuantity"] = cartAddParmsBean.purchaseQuantity
            map["storeId"] = cartAddParmsBean.storeId
            map["storeNo"] = cartAddParmsBean.storeNo
            map["goodsSkuId"] = cartAddParmsBean.goodsSkuId
            map["itemCount"] = cartAddParmsBean.itemCount
            // queryShopCar is always sent as an explicit null so the key is present in the body.
            map["queryShopCar"] = null
            // queryMerchantCart carries the whole parameter bean only when backAll is true;
            // otherwise it is an explicit null.
            if (!backAll) {
                map["queryMerchantCart"] = null
            } else {
                map["queryMerchantCart"] = cartAddParmsBean
            }
            val list: MutableList<String> = ArrayList()
            for (long in cartAddParmsBean.propertyIds) {
                list.add(long)
            }
            map["propertyIds"] = list
            return service.updateCart(composeRequestBody(map)).observe()
        }
    }

    fun addCartStorePage(cartAddParmsBean: CartAddParmsBean): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = "10"
        map["inEffectVersionId"] = cartAddParmsBean.inEffectVersionId
        map["goodsId"] = cartAddParmsBean.goodsId
        map["userAccountId"] = "10090"
        map["addDelta"] = cartAddParmsBean.addDelta
        map["purchaseQuantity"] = cartAddParmsBean.purchaseQuantity
        map["storeId"] = cartAddParmsBean.storeId
        map["storeNo"] = cartAddParmsBean.storeNo
        map["goodsSkuId"] = cartAddParmsBean.goodsSkuId
        // The app version code is read from the application object, which must already be set; the
        // !! throws if it is null.
        map["appVersion"] = AppUtil.getAppVersionCode(BaseApplication.application!!)
        val list: MutableList<String> = ArrayList()
        for (long in cartAddParmsBean.propertyIds) {
            list.add(long.toString())
        }
        map["propertyIds"] = list
        return service.addCartStorePage(composeRequestBody(map)).observe()
    }

    fun addCartOrderAgain(orderNo: String): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["aggregateOrderNo"] = orderNo
        return service.addCartOrderAgain(composeRequestBody(map)).observe()
    }

    fun deleteCart(): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        return service.deleteCart(composeRequestBody(map)).observe()
    }

    /**
     * Builds three views of one order: the top-level payment fields, a list of cart items to
     * delete after ordering, and a per-store business payload with the chosen goods.
     */
    fun submitOrder(orderBean: SubmitOrderBean, returnUrl: String = "", uDToken: String): Observable<BaseResponse<CartSubmitResult>> {
        val map = HashMap<String, Any?>()
        orderBean.apply {
            map["trialId"] = trialId
            map["freeBestSaleDiscountAmount"] = freeBestSaleDiscountAmount
            map["storeNo"] = storeNo
            map["currency"] = currency
            map["totalCommodityPrice"] = totalCommodityPrice
            map["businessLine"] = "YumNow"
            map["tradeAmount"] = tradeAmount
            map["deliveryTimelinessType"] = deliveryTimelinessType
            map["eta"] = eta
            map["remark"] = remark
            map["paymentMethod"] = paymentMethod
            map["addressNo"] = addressNo
            map["discountAmount"] = discountAmount
            map["userName"] = userName
            map["userId"] = userId
            map["totalTrialPrice"] = totalTrialPrice
            map["payType"] = payType
            map["description"] = description
        }
        //清空的购物车实体
        val deleteItems = ArrayList<DeleteItemBean>()
        // One delete entry is made per cart item across every merchant, removing exactly the
        // purchased quantity; merchants with a null item list add nothing.
        orderBean.merchantCartDTOS.forEach {
            it.shopCartItemDTOS?.forEach {
                DeleteItemBean().apply {
                    businessType = "10"
                    deleteDelta = it.purchaseQuantity
                    itemDisplayNo = it.itemDisplayNo
                }.also {
                    deleteItems.add(it)
                }
            }
        }
        DeleteItemBeanList().apply {
            this.deleteItems = deleteItems
        }.also {
            map["deleteCartItemsReqDTO"] = it
        }
        //选中的商品
        val commodityList = ArrayList<CommodityInfo>()
        // The same cart items are walked a second time to build commodity entries; goodsId,
        // goodsSkuId and purchaseQuantity must be non-null or the !! throws.
        orderBean.merchantCartDTOS.forEach {
            it.shopCartItemDTOS?.forEach {
                CommodityInfo().apply {
                    commodityId = it.goodsId!!
                    commoditySpecificationId = it.goodsSkuId!!
                    // A missing snapshot id becomes an empty string rather than failing.
                    commoditySnapshootId = it.inEffectVersionId ?: ""
                    count = it.purchaseQuantity!!
                    propertyList = it.properties
                }.also {
                    commodityList.add(it)
                }
            }
        }
        //店铺商品信息
        val bean = OrderSubBean()
        val discountlst = ArrayList<String>()
        bean.apply {
            this.addressNo = orderBean.addressNo
            this.commodityInfoList = commodityList
            this.deliveryTimelinessType = orderBean.deliveryTimelinessType
            this.eta = orderBean.eta
            this.speedDelivery = orderBean.speedDelivery
            this.slowPayMark = orderBean.slowPayMark
            this.storeId = orderBean.storeId
            this.storeNo = orderBean.storeNo
            // remark is set from description, not from orderBean.remark, and set again with the
            // same value further down.
            this.remark = orderBean.description
            this.loginName = orderBean.userName
            this.paymentMethod = orderBean.paymentMethod
            this.reductionAmount = orderBean.reductionAmountBusi
            this.discountAmount = orderBean.discountAmountBusi
            // Only the discountNo of each verification promotion is kept, in list order, as the
            // store's activity numbers.
            orderBean.marketingReqDTO.verificationPromotions.forEach {
                discountlst.add(it.discountNo)
            }
            orderBean.marketingReqDTO.useDeliveryFeeReduce = orderBean.marketingReqDTO.useDeliveryFeeReduce
            this.activityNos = discountlst
            this.remark = orderBean.description
            this.totalDiscountAmount = orderBean.totalDiscountAmount_p
            this.shareCode = orderBean.storeShareCode
            this.customerLon = orderBean.customerLon
            this.customerLat = orderBean.customerLat
            this.customerName = orderBean.customerName
            this.serviceType = orderBean.serviceType
            this.orderExchangeCurrency = orderBean.orderExchangeCurrency
            this.remarkExchangeCurrency = orderBean.remarkExchangeCurrency
            this.deliveryServiceType = orderBean.deliveryServiceType
            this.transferStationId = orderBean.transferStationId
            this.limitMarketTypes = orderBean.limitMarketTypes
            this.outOfStockOption = orderBean.outOfStockOption
            this.floorInfo = orderBean.deliveryServiceFloorInfo
            this.userIndependentDelivery = orderBean.userIndependentDelivery
            this.userIndependentDeliveryFee = orderBean.userIndependentDeliveryFee
        }
        map["businessParams"] = bean
        map["marketingReqDTO"] = orderBean.marketingReqDTO
        // returnUrl is sent only when the caller passes a non-empty value; the default empty
        // string leaves the key out.
        if (returnUrl != "") {
            map["returnUrl"] = returnUrl
        }
        map["deviceInfo"] = setDevicecInfo()
        map["riskToken"] = uDToken
        // autoCreatePayOrder is always false here, so submitting the order does not itself create
        // a payment order.
        map["autoCreatePayOrder"] = false
        map["giftReqDtoList"] = orderBean.fullGiftBeans
        map["deliverDistance"] = orderBean.deliverDistance
        map["limitMarketTypes"] = orderBean.limitMarketTypes

        return service.submitOrder(composeRequestBody(map)).observe()
    }

    /**
     * Sends a fixed trial price and discount with the PhoneTopUp business line, and both userName
     * and userId set to the login name.
     */
    fun phoneChargeSubmit(orderBean: PhoneChargeBean): Observable<BaseResponse<CartSubmitResult>> {
        val map = HashMap<String, Any?>()
        map["totalTrialPrice"] = "0.01"
        map["discountAmount"] = "0.0"
        map["currency"] = orderBean.currency
        map["totalCommodityPrice"] = orderBean.totalCommodityPrice
        map["businessLine"] = "PhoneTopUp"
        map["userName"] = GlobalVarUtils.getLoginName()
        map["userId"] = GlobalVarUtils.getLoginName()
        map["payType"] = orderBean.payType
        map["businessParams"] = orderBean
        map["deviceInfo"] = setDevicecInfo()
        // The VerificationDiscount parsed from the literal JSON is added to a local list that is
        // never put into the map, so it has no effect on the request.
        val builds: Gson = Gson()
        val builds_lst = ArrayList<VerificationDiscount>()
        builds_lst.add(builds.fromJson("""{
                "amt": "1.0",
                "businessType": "15",
                "currencyType": "USD",
                "deliveryAmt": "",
                "discountNo": "1275783435454500864",
                "merchantNo": "",
                "packingAmt": "",
                "storeNo": "",
                "userPhone": "855099999999",
                "vatAmt": ""
            }""", VerificationDiscount::class.java))
        return service.submitOrder(composeRequestBody(map)).observe()
    }

    /**
     * Type "11" sends only the display number, type and delta; anything else is sent as type "10"
     * with the SKU, store and property values as well.
     */
    fun deleteCartCount(itemDisplayNo: String, deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String = ""): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (businessType == "11") {
            map["itemDisplayNo"] = itemDisplayNo
            map["businessType"] = businessType
            // deleteDelta is sent as a string in both branches.
            map["deleteDelta"] = deleteDelta.toString()
            return service.deleteCartTinh(composeRequestBody(map)).observe()
        } else {
            map["itemDisplayNo"] = itemDisplayNo
            map["businessType"] = "10"
            map["deleteDelta"] = deleteDelta.toString()
            map["goodsSkuId"] = goodsSkuId
            map["storeNo"] = storeNo
            map["propertyValues"] = list
            map["userAccountId"] = "10090"
            return service.deleteCart(composeRequestBody(map)).observe()
        }
    }

    fun deleteCartCountStorePage(deleteDelta: Int, goodsSkuId: String, list: ArrayList<String>, storeNo: String): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = "10"
        map["deleteDelta"] = deleteDelta.toString()
        map["goodsSkuId"] = goodsSkuId
        map["storeNo"] = storeNo
        map["propertyValues"] = list
        map["userAccountId"] = "10090"
        return service.deleteCartStorePage(composeRequestBody(map)).observe()
    }

    fun batchDeleteCartItem(deleteItems: List<CartBatchDelParmsBean>): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["deleteItems"] = deleteItems
        return service.batchDeleteCartItem(composeRequestBody(map)).observe()
    }

    /**
     * Type "11" needs only the display number; other types are forced to "10" and identify the
     * line by SKU, store and property values with userId set to the login name.
     */
    fun deleteCartItem(itemDisplayNo: String, goodsSkuId: String, list: ArrayList<String>, storeNo: String, businessType: String = ""): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (businessType == "11") {
            map["itemDisplayNo"] = itemDisplayNo
            map["businessType"] = businessType
            return service.deleteCartItemTinh(composeRequestBody(map)).observe()
        } else {
            map["itemDisplayNo"] = itemDisplayNo
            map["businessType"] = "10"
            map["goodsSkuId"] = goodsSkuId
            map["storeNo"] = storeNo
            map["propertyValues"] = list
            map["userId"] = GlobalVarUtils.getLoginName()
            return service.deleteCartItem(composeRequestBody(map)).observe()
        }
    }

    fun deleteCartItemStorePage(goodsSkuId: String, list: ArrayList<String>, storeNo: String): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = "10"
        map["goodsSkuId"] = goodsSkuId
        map["storeNo"] = storeNo
        map["propertyValues"] = list
        map["userId"] = GlobalVarUtils.getLoginName()
        return service.deleteCartItemStorePage(composeRequestBody(map)).observe()
    }

    /**
     * itemDisplayNo is sent under the key merchantDisplayNo in both branches; only the non-"11"
     * branch adds storeNo.
     */
    fun deleteCartStore(itemDisplayNo: String, storeNo: String, businessType: String = ""): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        if (businessType == "11") {
            map["merchantDisplayNo"] = itemDisplayNo
            map["businessType"] = businessType
            map["userId"] = GlobalVarUtils.getLoginName()
            return service.deleteCartStoreTinh(composeRequestBody(map)).observe()
        } else {
            map["merchantDisplayNo"] = itemDisplayNo
            map["businessType"] = "10"
            map["userId"] = GlobalVarUtils.getLoginName()
            map["storeNo"] = storeNo
            return service.deleteCartStore(composeRequestBody(map)).observe()
        }
    }

    fun deleteCartStoreInStorePage(storeNo: String): Observable<BaseResponse<CountUpdateBean>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = "10"
        map["userId"] = GlobalVarUtils.getLoginName()
        map["storeNo"] = storeNo
        return service.deleteCartStoreInStorePage(composeRequestBody(map)).observe()
    }

    fun getShopInfo(storeNo: String = ""): Observable<BaseResponse<ShopInfoBean>> {
        // The selected address latitude is used when present; a null or empty one falls back to
        // the current device latitude.
        val lat = com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLat().`let` {
            if (it.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLat() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLat()
        }
        // The same fallback applies to longitude on its own, so latitude and longitude may come
        // from different sources if only one is stored.
        val lont = com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLont().`let` {
            if (it.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLont() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLont()
        }
        val location = Location(lat.obj2Double(), lont.obj2Double())
        val map = HashMap<String, Any?>()
        map["location"] = location
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["deviceInfo"] = setDevicecInfo()
        return service.getShopInfo(composeRequestBody(map)).observe()
    }

    fun getStoreMenu(storeNo: String): Observable<BaseResponse<List<StoreMenu>>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        return service.getStoreMenu(composeRequestBody(map)).observe()
    }

    fun getMenuList(storeNo: String): Observable<BaseResponse<StoreMenuResponse>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getMenuList(composeRequestBody(map)).observe()

    }

    fun getProductListByMenuIds(storeNo: String, menuIds: List<String>): Observable<BaseResponse<ProductListRespV2>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["menuIds"] = menuIds
        return service.getProductListByMenuIdsV2(composeRequestBody(map)).observe()

    }

    fun getMenuIdByProductId(productId: String): Observable<BaseResponse<MenuIdResp>> {
        val map = HashMap<String, Any?>()
        map["id"] = productId
        return service.getMenuIdByProductId(composeRequestBody(map)).observe()
    }

    fun getProductList(storeNo: String, menuId: String): Observable<BaseResponse<List<ProductBean>>> {
        val map = HashMap<String, Any?>()
        map["menuId"] = menuId
        map["storeNo"] = storeNo
        // shelfStatus "10" is always sent, so the query is limited to products in that shelf
        // status.
        map["shelfStatus"] = "10"
        return service.getProductsList(composeRequestBody(map)).observe()
    }

    fun getProductById(id: String): Observable<BaseResponse<ProductBean>> {
        val map = HashMap<String, Any?>()
        map["id"] = id
        return service.getProductById(composeRequestBody(map)).observe()
    }

    fun getAllProductList(storeNo: String): Observable<BaseResponse<MutableList<ProductBeanGropById>>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["shelfStatus"] = "10"
        return service.getAllProductsList(composeRequestBody(map)).observe()
    }

    fun getOrderList(pageNum: String, pageSize: String, orderType: String): Observable<BaseResponse<BaseListData<OrderListBean>>> {
        val map = HashMap<String, Any?>()
        map["orderType"] = orderType
        // The user is identified by operatorNo sent under the key userNo.
        map["userNo"] = GlobalVarUtils.getOperatorNo()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return service.orderList(composeRequestBody(map)).observe()

    }

    fun getOrderReminder(orderNo: String): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.orderReminder(composeRequestBody(map)).observe()
    }

    fun getOrderCancel(orderNo: String, cancelReasonReqDTO: CancelReason): Observable<BaseResponse<Map<String, String>>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["cancelReasonReqDTO"] = cancelReasonReqDTO
        return service.orderCancel(composeRequestBody(map)).observe()
    }

    fun evaluateOrder(orderNo: String, storeNo: String, riderScore: String, storeScore: String, likesBean: List<EvaluateUploadGoodsBean>?, imageUrls: List<String>?, anonymous: String, contentRider: String?, content: String?): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["storeNo"] = storeNo
        map["businessline"] = "YumNow"
        map["anonymous"] = anonymous
        map["deliveryScore"] = riderScore
        map["storeScore"] = storeScore
        // Each optional review field is added only when ValidateUtils accepts it, so rejected text
        // or lists are left out of the body instead of sent as empty.
        if (ValidateUtils.isValidate(contentRider)) {
            map["deliveryContent"] = contentRider
        }
        if (ValidateUtils.isValidate(content)) {
            map["content"] = content
        }
        if (ValidateUtils.isValidate(imageUrls)) {
            map["imageUrls"] = imageUrls
        }
        if (ValidateUtils.isValidate(likesBean)) {
            map["itemReviewInfoReqDTOS"] = likesBean
        }
        return service.orderEvaluate(composeRequestBody(map)).observe()
    }

    fun getGoodsList(orderNo: String): Observable<BaseResponse<List<GoodsListBean>>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.getOrderGoodsList(composeRequestBody(map)).observe()
    }

    fun refundOrder(orderNo: String, applyDesc: String, pictureIds: List<String>, cancelReasonReqDTO: CancelReason?): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["relatedPictureIds"] = pictureIds
        map["eventDesc"] = applyDesc
        map["cancelReasonReqDTO"] = cancelReasonReqDTO
        return service.afterSale(composeRequestBody(map)).observe()
    }

    fun getRiderTrace(riderId: String): Observable<BaseResponse<RiderTraceBean>> {
        val map = HashMap<String, Any?>()
        map["riderId"] = riderId
        return service.riderTrace(composeRequestBody(map)).observe()
    }

    fun getPhoneChargeDetail(orderNo: String): Observable<BaseResponse<PhoneDetailBean>> {
        val map = HashMap<String, Any?>()
        map["aggregateOrderNo"] = orderNo
        return service.getPhoneChargeDetail(composeRequestBody(map)).observe()
    }

    fun getValidateCouponList(
            packingAmt: String,
            deliveryAmt: String,
            pageNum: Int,
            pageSize: Int,
            currencyType: String,
            amount: String,
            storeNo: String,
            merchantNo: String,
            addressNo: String
    ): Observable<BaseResponse<BaseListData<CouponBean>>> {
        val map = HashMap<String, Any?>()
        // Paging numbers are sent as strings, and orderTime is the current epoch time in
        // milliseconds, also as a string.
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["currencyType"] = currencyType
        map["amount"] = amount
        map["storeNo"] = storeNo
        map["merchantNo"] = merchantNo
        map["deliveryAmt"] = deliveryAmt
        map["packingAmt"] = packingAmt
        map["orderTime"] = System.currentTimeMillis().toString()
        map["businessType"] = "13"
        map["addressNo"] = addressNo
        // Shipping coupons are always included in this validation list.
        map["useShippingCoupon"] = true
        return service.couponValidateList(composeRequestBody(map)).observe()
    }

    fun getValidateActiviytList(
            packingAmt: String,
            deliveryAmt: String,
            pageNum: Int,
            pageSize: Int,
            currencyType: String,
            amount: String,
            storeNo: String,
            merchantNo: String,
            specialMarketingTypes: IntArray
    ): Observable<BaseResponse<MutableList<com.chaos.superapp.user.model.CouponBean>>> {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["currencyType"] = currencyType
        map["amount"] = amount
        map["storeNo"] = storeNo
        map["merchantNo"] = merchantNo
        map["deliveryAmt"] = deliveryAmt
        map["packingAmt"] = packingAmt
        map["orderTime"] = System.currentTimeMillis().toString()
        map["businessType"] = "13"
        map["specialMarketingTypes"] = specialMarketingTypes
        return service.activityValidateList(composeRequestBody(map)).observe()
    }

    fun getCouponList(pageNum: Int, pageSize: Int, couponState: Int): Observable<BaseResponse<BaseListData<CouponBean>>> {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["couponState"] = couponState.toString()
        map["businessLine"] = "YumNow"
        return service.couponList(composeRequestBody(map)).observe()
    }

    fun getCouponCount(): Observable<BaseResponse<CouponCountBean>> {
        val map = HashMap<String, Any?>()
        map["businessType"] = "13"
        map["businessLine"] = "YumNow"
        return service.couponCount(composeRequestBody(map)).observe()
    }


    /**
     * Single point where every request map is turned into a body; all methods in this loader go
     * through it.
     */
    fun composeRequestBody(map: Map<String, Any?>): RequestBody {
        return setBody(map)
    }

    /** A service call with the loader's shared error handling and schedulers ([BaseLoader.observe]). */
    @JvmName("observeCall")
    private fun <T> Observable<T>.observe(): Observable<T> = observe(this)

    fun getDeliveryFee(lat: Double, longt: Double, storeNo: String,
                       arriveType: String? = null, orderTime: String? = null
    ): Observable<BaseResponse<DeliveryBean>> {
        val location = Location(lat, longt)
        val map = HashMap<String, Any?>()
        map["location"] = location
        map["storeNo"] = storeNo
        // arriveType and orderTime are added only when non-null, so the defaults send neither key.
        arriveType?.run { map["arriveType"] = this }
        orderTime?.run { map["orderTime"] = this }
        return service.getDeliveryFee(composeRequestBody(map)).observe()
    }

    //营销试算
    fun trial(list: ArrayList<TrialParamsBean>): Observable<BaseResponse<TrialBean>> {
        val map = HashMap<String, Any?>()
        map["items"] = list
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.trial(composeRequestBody(map)).observe()
    }

    //打包费
    fun getPackFee(list: MutableList<Prod>): Observable<BaseResponse<PackFee>> {
        val map = HashMap<String, Any?>()
        // accountingCheckEnum is fixed at "10" for every pack fee request.
        map["accountingCheckEnum"] = "10"
        map["productAndSpecCheckDetailsReqDTOS"] = list
        return service.getPackTotalFee(composeRequestBody(map)).observe()
    }

    //营销使用验证
    fun odrerCheck(storeNo: String, list: ArrayList<OrderCheckParam>, activityNos: MutableList<String>): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["products"] = list
        map["activityNos"] = activityNos
        return service.orderCheck(composeRequestBody(map)).observe()
    }

    //检查商品状态
    fun checkProductStatus(storeNo: String, products: MutableList<ProductStatusBody>): Observable<BaseResponse<ProductStatusResult>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["products"] = products
        return service.checkProductStatus(composeRequestBody(map)).observe()
    }

    //营销使用验证
    fun odrerCheck(storeNo: String, list: ArrayList<OrderCheckParam>): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["products"] = list
        return service.orderCheck(composeRequestBody(map)).observe()
    }


    //提交订单绝结束试算金额
    fun calculate(calculateBean: CalculateBean): Observable<BaseResponse<traild>> {
        // The CalculateResponse only serves as a receiver for run; its fields are never read, and
        // the returned value is the service call.
        CalculateResponse(null, null, null, null, "").run {
            val map = HashMap<String, Any?>()
            map["valueAddedTax"] = calculateBean.valueAddedTax
            map["couponAmount"] = calculateBean.couponAmount
            map["deliveryFee"] = calculateBean.deliveryFee
            map["packingFee"] = calculateBean.packingFee
            // ctm is never used; merchantCartDTOS is taken straight from calculateBean.
            val ctm = ArrayList<Any?>()
            map["merchantCartDTOS"] = calculateBean.merchantCartDTOS
            map["currency"] = calculateBean.currency
            map["promotionAmount"] = calculateBean.promotionAmount
            map["deliveryDiscountAmt"] = calculateBean.deliveryDiscountAmt
            map["promotionCodeDiscountAmount"] = calculateBean.promotionCodeDiscountAmount
            return service.calcuteAmount(composeRequestBody(map)).observe()
        }
    }

    fun getStoreReviewCounts(storeNo: String, hasReviewDetail: Boolean, pageSize: String, pageNum: String, storeReviewType: String): Observable<BaseResponse<StoreReviewCountBean>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        // hasReviewDetail true is sent as "10" and false as an empty string, not as a boolean.
        map["hasReviewDetail"] = if (hasReviewDetail) "10" else ""
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["storeReviewType"] = storeReviewType
        return service.getStoreReviewCounts(composeRequestBody(map)).observe()
    }

    fun getProductReviewCounts(itemId: String, hasReviewDetail: Boolean, pageSize: String, pageNum: String, itemReviewType: String): Observable<BaseResponse<ReviewCountBean>> {
        val map = HashMap<String, Any?>()
        map["itemId"] = itemId
        map["hasReviewDetail"] = if (hasReviewDetail) "10" else ""
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["itemReviewType"] = itemReviewType
        return service.getProductReviewCounts(composeRequestBody(map)).observe()
    }

    fun getStoreReview(storeReviewType: String, storeNo: String, hasReviewDetail: Boolean, pageSize: String, pageNum: String): Observable<BaseResponse<BaseListData<ProductReviewBean>>> {
        val map = HashMap<String, Any?>()
        map["storeReviewType"] = storeReviewType
        map["storeNo"] = storeNo
        map["hasReviewDetail"] = if (hasReviewDetail) "10" else ""
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return service.getStoreReview(composeRequestBody(map)).observe()
    }

    fun getStoreReviewInfo(storeReviewType: String, storeNo: String, hasReviewDetail: Boolean, pageSize: String, pageNum: String): Observable<BaseResponse<StoreReivewInfoBean>> {
        val map = HashMap<String, Any?>()
        map["storeReviewType"] = storeReviewType
        map["storeNo"] = storeNo
        map["hasReviewDetail"] = if (hasReviewDetail) "10" else ""
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return service.getStoreReviewInfo(composeRequestBody(map)).observe()
    }


    fun getProductReview(itemReviewType: String, itemId: String, hasReviewDetail: Boolean, pageSize: String, pageNum: String): Observable<BaseResponse<BaseListData<ProductReviewBean>>> {
        val map = HashMap<String, Any?>()
        map["itemReviewType"] = itemReviewType
        map["itemId"] = itemId
        map["hasReviewDetail"] = if (hasReviewDetail) "10" else ""
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum

        return service.getProductReview(composeRequestBody(map)).observe()
    }

    fun getMyReview(pageSize: String, pageNum: String): Observable<BaseResponse<ProductReviewBeanForMyReview>> {
        val map = HashMap<String, Any?>()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return service.getMyReview(composeRequestBody(map)).observe()
    }

    /**
     * forceSms and isTgBind are sent only when the caller passes a non-null value, so null leaves
     * the server default in place.
     */
    fun sendLoginOrRegisterMsg(mobile: String, userSMS: Boolean? = null, isTgBind: Boolean? = null): Observable<BaseResponse<SendLoginSmsBean>> {

        val map = HashMap<String, Any?>()
        map["mobile"] = mobile
        if (userSMS != null) {
            map["forceSms"] = userSMS
        }
        if (isTgBind != null) {
            map["isTgBind"] = isTgBind
        }
        return service.sendLoginOrRegisterMsg(composeRequestBody(map)).observe()
    }

    fun msgLoginOrRegister(smsCode: String, mobile: String, udToken: String, tgBindUuid: String? = null): Observable<BaseResponse<LoginBean>> {
        val map = HashMap<String, Any?>()
        map["smsCode"] = smsCode
        map["mobile"] = mobile
        map["biz"] = "SMS_LOGIN"
        map["agreementNo"] = "AG1139809824121798655"
        map["riskToken"] = udToken
        map["deviceInfo"] = setDevicecInfo()
        // tgBindUuid is sent only when non-null and non-empty.
        if (tgBindUuid != null && tgBindUuid.length > 0) {
            map["tgBindUuid"] = tgBindUuid
        }
        // Passwordless login is always requested along with the SMS login.
        map["enablePasswordless"] = true
        return service.msgLoginOrRegister(composeRequestBody(map)).observe()
    }

    fun setLoginPsw(password: String, loginName: String, index: String): Observable<BaseResponse<Map<String, String>>> {
        val map = HashMap<String, Any?>()
        map["password"] = password
        map["loginName"] = loginName
        map["index"] = index
        return service.setLoginPsw(composeRequestBody(map)).observe()
    }

    fun activityDetail(topicNo: String, categoryNo: String, lat: Double, lon: Double, pageNum: String, pageSize: String): Observable<BaseResponse<ActivityBean>> {
        val map = HashMap<String, Any?>()
        map["topicNo"] = topicNo
        // Same rule as searchStoreProductList: a fixed coordinate replaces an exact 0.0,0.0
        // position only while the remote flag is "on".
        if ((FirebaseHelper.getInstance().getValue("privacyChangeNotLocation").asString() == "on")
                && (lat == 0.0 && lon == 0.0)) {
            val cur = Location(11.568231, 104.909059)
            map["location"] = cur
        } else {
            map["location"] = Location(lat, lon)
        }
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        // The pseudo-category "all" means no category filter, so categoryNo is left out.
        if (categoryNo != "all") {
            map["categoryNo"] = categoryNo
        }
        return service.activityDetail(composeRequestBody(map)).observe()
    }

    fun activityChildDetail(topicNo: String, categoryNo: String, lat: Double, lon: Double, pageNum: String, pageSize: String, businessCode: String, sortType: String, marketingTypes: ArrayList<String>, storeFeature: ArrayList<String>, productSort: String): Observable<BaseResponse<ActivityBean>> {
        val map = HashMap<String, Any?>()
        map["topicNo"] = topicNo
        val location = Location(lat, lon)
        map["location"] = location
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        if (categoryNo != "all") {
            map["categoryNo"] = categoryNo
        }
        map["businessCode"] = businessCode
        map["sortType"] = sortType
        map["marketingTypes"] = marketingTypes
        map["storeFeature"] = storeFeature
        // productSort is sent only when non-empty.
        if (productSort.length > 0) {
            map["productSort"] = productSort
        }
        return service.activityDetail(composeRequestBody(map)).observe()
    }

    fun recommendArea(): Observable<BaseResponse<MutableList<RecommendBean>>> {
        val map = HashMap<String, Any?>()
        // The choice is made on the selected address itself: with none set, both coordinates come
        // from the current device position; otherwise both come from the selected address, so they
        // always share one source.
        com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddress().run {
            val lat = if (this.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLat() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLat()
            val lomg = if (this.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLont() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLont()
            map["location"] = Location(lat.obj2Double(), lomg.obj2Double())
        }
        return service.recommendArea(composeRequestBody(map)).observe()
    }

    fun sendPayPswSms(): Observable<BaseResponse<SmsBean>> {
        val map = HashMap<String, Any?>()
        return service.setPayPswSms(composeRequestBody(map)).observe()
    }

    fun validatePayPswSms(smsCode: String, serialNum: String): Observable<BaseResponse<SmsBean>> {
        val map = HashMap<String, Any?>()
        map["serialNum"] = serialNum
        map["smsCode"] = smsCode
        return service.validatePayPswSms(composeRequestBody(map)).observe()
    }

    fun postInviteCode(invitationCode: String): Observable<BaseResponse<SmsBean>> {
        val map = HashMap<String, Any?>()
        map["invitationCode"] = invitationCode
        map["invitationSource"] = "10"
        return service.postInviteCode(composeRequestBody(map)).observe()
    }

    fun addFavoriteStores(storeNo: String): Observable<BaseResponse<BaseListData<StoreListBean>>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["loginName"] = GlobalVarUtils.getLoginName()
        return service.addFavoriteStores(composeRequestBody(map)).observe()
    }

    fun removeFavoriteStores(storeNos: List<String>): Observable<BaseResponse<BaseListData<StoreListBean>>> {
        val map = HashMap<String, Any?>()
        map["storeNos"] = storeNos
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["loginName"] = GlobalVarUtils.getLoginName()
        return service.removeFavoriteStores(composeRequestBody(map)).observe()
    }

    fun getFavoriteStores(pageNum: String, pageSize: String): Observable<BaseResponse<BaseListData<StoreListBean>>> {
        val map = HashMap<String, Any?>()
        val lat = com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLat().`let` {
            if (it.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLat() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLat()
        }.obj2Double()
        val lont = com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLont().`let` {
            if (it.isNullOrEmpty()) com.chaos.lib_common.utils.GlobalVarUtils.getCurrentLont() else com.chaos.lib_common.utils.GlobalVarUtils.getSelecttedAddressLont()
        }.obj2Double()
        // This builds the Location class from CommonApiLoader, not this loader's nested Location.
        val location = CommonApiLoader.Companion.Location(lat, lont)
        map["location"] = location
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["loginName"] = GlobalVarUtils.getLoginName()
        return service.getFavoriteStores(composeRequestBody(map)).observe()
    }

    fun getIncreaseDelivery(storeNo: String, lat: Double, lon: Double): Observable<BaseResponse<IncreaseDeliveryBean>> {
        val map = HashMap<String, Any?>()
        map["storeNo"] = storeNo
        map["location"] = Location(lat, lon)
        return service.queryIncreaseDelivery(composeRequestBody(map)).observe()
    }

    fun getFullGiftActivity(storeNo: String, age: String, orderAmount: String): Observable<BaseResponse<FullGiftBean>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["storeNo"] = storeNo
        map["orderAmount"] = orderAmount
        map["age"] = age
        return service.getFullGiftActivity(composeRequestBody(map)).observe()
    }

    //聚合支付
    fun composeSubmit(
            serviceType: String,
            useCoupon: Boolean = true,
            useStoreVoucherCoupon: Boolean = false,
            useFreightCoupon: Boolean = true,
            storeNo: String,
            goods: ArrayList<GoodsDTO>,
            receiveAddress: AddressParamBean?,
            deliveryTime: DeliveryTimeDTO?,
            promoCode: String,
            couponNo: String,
            freightCouponNo: String,
            useDeliveryFeeReduce: Boolean,
            limitMarketTypes: List<Int>?,
            paymentType: String,
            dedicatedDeliveryFee: String?
    ): Observable<BaseResponse<ComposeBean>> {
        val map = HashMap<String, Any?>()
        map["serviceType"] = serviceType
        map["useCoupon"] = useCoupon
        map["useStoreVoucherCoupon"] = useStoreVoucherCoupon
        map["useFreightCoupon"] = useFreightCoupon
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        // The application must be set before this call; the !! throws if it is null.
        map["deviceId"] = DeviceUtils.getDeviceId(BaseApplication.application!!)
        map["loginName"] = GlobalVarUtils.getLoginName()
        map["autoCreatePayOrder"] = false
        map["goods"] = goods
        map["receiveAddress"] = receiveAddress
        map["deliveryTime"] = deliveryTime
        map["promoCode"] = promoCode
        map["couponNo"] = couponNo
        map["freightCouponNo"] = freightCouponNo
        map["age"] = getAge()
        map["useDeliveryFeeReduce"] = useDeliveryFeeReduce
        map["limitMarketTypes"] = limitMarketTypes
        map["paymentType"] = paymentType
        // dedicatedDeliveryFee is converted to a Double with obj2Double, so a null string is sent
        // as whatever that helper returns for null.
        map["dedicatedDeliveryFee"] = dedicatedDeliveryFee.obj2Double()
        return service.submitComposed(composeRequestBody(map)).observe()
    }

    fun getOrderCancelReasonList(orderNo: String): Observable<BaseResponse<List<CancelReason>>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["operatePlatform"] = "10"
        return service.getOrderCancelReasonList(composeRequestBody(map)).observe()
    }

    fun orderFeedback(orderNo: String, feedBackType: String, content: String, imagePath: List<String>): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["feedBackType"] = feedBackType
        map["content"] = content
        map["imagePath"] = imagePath
        return service.orderFeedback(composeRequestBody(map)).observe()
    }

    fun getOrderFeedbackDetail(orderNo: String): Observable<BaseResponse<OrderFeedbackBean>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.getOrderFeedbackDetail(composeRequestBody(map)).observe()
    }

    fun getWMOrderFeedbackDetail(orderNo: String): Observable<BaseResponse<ArrayList<WMOrderFeedbackBean>>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.getWMOrderFeedbackDetail(composeRequestBody(map)).observe()
    }

    fun getWMOrderFeedbackProgress(id: String): Observable<BaseResponse<WMOrderFeedbackBean>> {
        val map = HashMap<String, Any?>()
        map["id"] = id
        return service.getWMOrderFeedbackProgress(composeRequestBody(map)).observe()
    }

    fun validatePhoneNum(phoneNum: String): Observable<BaseResponse<PhoneBean>> {
        val map = HashMap<String, Any?>()
        map["mobile"] = phoneNum
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.validatePhoneNum(composeRequestBody(map)).observe()
    }

    fun sendNormalMsg(phoneNum: String): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["mobile"] = phoneNum
        map["biz"] = "ADDRESS_MOBILE_SMS"
        return service.sendNormalMsg(composeRequestBody(map)).observe()
    }

    fun sendNormalMsg(phoneNum: String, biz: String): Observable<BaseResponse<String>> {
        val map = HashMap<String, Any?>()
        map["mobile"] = phoneNum
        map["biz"] = biz
        return service.sendNormalMsg(composeRequestBody(map)).observe()
    }

    // Apllo云配置
    fun getWMApollo(titleKey: String): Observable<BaseResponse<ArrayList<HomeViewModel.ThemeData>>> {
        val map = HashMap<String, Any?>()
        // Always asks for the YumNowHomeLayout key together with the caller's key in one
        // comma-separated code.
        map["code"] = "open.YumNowHomeLayout,$titleKey"
        return service.getWMApollo(composeRequestBody(map)).observe()
    }

    fun getTheme(location: Location, type: String): Observable<BaseResponse<ThemeItem>> {
        val map = HashMap<String, Any?>()
        map["geoPointDTO"] = location
        map["type"] = type
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        // Only theme type "TT002" adds the newPromotionTag flag.
        if ("TT002" == type) {
            map["newPromotionTag"] = true
        }
        return service.getTheme(composeRequestBody(map)).observe()
    }

    fun getBannerAD(space: String, lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeBannerBean>>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["space"] = space
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getBannerAD(composeRequestBody(map)).observe()
    }

    fun getCarouselBannerAD(space: String, lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeCaruoselBannerBean>>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["space"] = space
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getCarouselBannerAD(composeRequestBody(map)).observe()
    }

    fun getShortcutOption(space: String, lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeShortcutOptionBean>>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["space"] = space
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getShortcutOption(composeRequestBody(map)).observe()
    }

    fun getActivityLight(space: String, lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeBannerBean>>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["space"] = space
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getActivityLight(composeRequestBody(map)).observe()
    }

    fun getNearbyAdvertising(space: String, lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeBannerBean>>> {
        val map = ArrayMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["space"] = space
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getNearbyAdvertising(composeRequestBody(map)).observe()
    }

    fun getEatOnTime(lat: String, lon: String): Observable<BaseResponse<EatOnTimeResponse>> {
        val map = HashMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        return service.getEatOnTime(composeRequestBody(map)).observe()
    }

    fun getEatOnTimeMore(lat: String, lon: String, id: String, pageNum: String, pageSize: String, scopeCode: String): Observable<BaseResponse<EatOnTimeMoreResponse>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat.obj2Double(), lon.obj2Double())
        map["id"] = id
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["l2ScopeCode"] = scopeCode
        return service.getEatOnTimeMore(composeRequestBody(map)).observe()
    }

    fun getHomeNotice(lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeNoticeResponse>>> {
        val map = HashMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        return service.getHomeNotice(composeRequestBody(map)).observe()
    }

    /**
     * lang is accepted but not put into the request.
     */
    fun getSearchAssociate(lat: Double, lon: Double, keyword: String, lang: String): Observable<BaseResponse<List<SearchAssociateBean>>> {
        val map = HashMap<String, Any?>()
        map["geo"] = Location(lat, lon)
        map["keyword"] = keyword
        return service.getSearchAssociate(composeRequestBody(map)).observe()
    }

    fun getSimiliarStore(lat: Double, lon: Double, storeNo: String, pageNum: String, pageSize: String): Observable<BaseResponse<BaseListData<SimiliarStoreBean>>> {
        val map = HashMap<String, Any?>()
        map["location"] = Location(lat, lon)
        map["storeNo"] = storeNo
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getSimilarStore(composeRequestBody(map)).observe()
    }

    fun getSystemConfigs(key: String): Observable<BaseResponse<Any>> {
        val map = ArrayMap<String, Any>()
        map["key"] = key
        return service.getSystemConfigs(composeRequestBody(map)).observe()
    }

    fun getStoreCoupon(storeNo: String): Observable<BaseResponse<WMCouponsBean>> {
        val map = ArrayMap<String, Any>()
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getStoreCoupon(composeRequestBody(map)).observe()
    }

    fun getStoreAllCoupon(storeNo: String): Observable<BaseResponse<WMStoreCouponsBean>> {
        val map = ArrayMap<String, Any>()
        map["storeNo"] = storeNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getStoreAllCoupon(composeRequestBody(map)).observe()
    }

    fun receiveAllCoupon(storeNo: String, activityNo: String?, couponNo: List<String>, storeJoinNo: String?): Observable<BaseResponse<WMReceiveAllCoupon>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        map["activityNo"] = activityNo
        map["couponNo"] = couponNo
        map["storeJoinNo"] = storeJoinNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.receiveAllCoupon(composeRequestBody(map)).observe()
    }

    fun receiveOnceCoupon(storeNo: String, activityNo: String, couponNo: String, storeJoinNo: String): Observable<BaseResponse<WMOnceCoupon>> {
        val map = ArrayMap<String, Any>()
        map["storeNo"] = storeNo
        map["activityNo"] = activityNo
        map["couponNo"] = couponNo
        map["storeJoinNo"] = storeJoinNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.receiveOnceCoupon(composeRequestBody(map)).observe()
    }

    fun getVoucherShippingCouponList(
            getVoucher: Boolean,
            packingAmt: String,
            deliveryAmt: String,
            pageNum: Int,
            pageSize: Int,
            currencyType: String,
            amount: String,
            storeNo: String,
            merchantNo: String,
            addressNo: String,
            activityNos: List<String>,
            hasPromoCode: Boolean,
            hasShippingCoupon: Boolean,
            userId: String,
            couponNo: String,
            activityMap: Map<String, String>,
            activityDiscountAmount: Map<String, Double>
    ): Observable<BaseResponse<BaseListData<CouponBean>>> {
        val map = HashMap<String, Any?>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["currencyType"] = currencyType
        map["amount"] = amount
        map["storeNo"] = storeNo
        map["merchantNo"] = merchantNo
        map["deliveryAmt"] = deliveryAmt
        map["packingAmt"] = packingAmt
        map["orderTime"] = System.currentTimeMillis().toString()
        map["addressNo"] = addressNo
        map["hasPromoCode"] = hasPromoCode
        map["hasShippingCoupon"] = hasShippingCoupon
        map["userId"] = userId
        map["activityNos"] = activityNos
        map["couponNo"] = couponNo
        // getVoucher picks the endpoint; only the voucher path adds activityMap and
        // activityDiscountAmount (when non-empty) and sets couponNoLimitActivity to true.
        return if (getVoucher) {
            if (!activityMap.isNullOrEmpty()) {
                map["activityMap"] = activityMap
            }
            map["couponNoLimitActivity"] = true
            if (!activityDiscountAmount.isNullOrEmpty()) {
                map["activityDiscountAmount"] = activityDiscountAmount
            }
            service.getVoucherCouponList(composeRequestBody(map)).observe()
        } else {
            service.getShippingCouponList(composeRequestBody(map)).observe()
        }
    }

    fun getCartCouponList(storeNos: List<String>): Observable<BaseResponse<List<WMCouponsBean>>> {
        val map = HashMap<String, Any?>()
        map["storeNos"] = storeNos
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getCartCouponList(composeRequestBody(map)).observe()
    }

    fun getModifyAddressCostAndTime(orderNo: String, addressNo: String): Observable<BaseResponse<ModifyAddressCostTimeBean>> {
        val map = ArrayMap<String, Any>()
        map["orderNo"] = orderNo
        map["addressNo"] = addressNo
        return service.getModifyAddressCostAndTime(composeRequestBody(map)).observe()
    }

    fun createModifyAddress(orderNo: String, addressNo: String, fee: Price?, distance: String, time: String): Observable<BaseResponse<CreateModifyAddressBean>> {
        val map = ArrayMap<String, Any?>()
        map["orderNo"] = orderNo
        map["addressNo"] = addressNo
        map["distance"] = distance
        map["fee"] = fee
        map["time"] = time
        return service.createModifyAddress(composeRequestBody(map)).observe()
    }

    fun getModifyAddressList(orderNo: String): Observable<BaseResponse<List<ModifyAddressRecordBean>>> {
        val map = ArrayMap<String, Any>()
        map["orderNo"] = orderNo
        return service.getModifyAddressList(composeRequestBody(map)).observe()
    }

    fun onCancelModifyAddress(orderNo: String): Observable<BaseResponse<Any>> {
        val map = ArrayMap<String, Any>()
        map["orderNo"] = orderNo
        return service.onCancelModifyAddress(composeRequestBody(map)).observe()
    }

    fun getLasterAppVersion(): Observable<BaseResponse<AppVersionBean>> {
        val map = ArrayMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.getLasterAppVersion(composeRequestBody(map)).observe()
    }

    fun getFeedbackReason(): Observable<BaseResponse<ArrayList<FeedbackSelectReasonBean>>> {
        val map = ArrayMap<String, Any?>()
        return service.getFeedbackReason(composeRequestBody(map)).observe()
    }

    fun getRefundableProduct(orderNo: String): Observable<BaseResponse<ArrayList<RefundableProductBean>>> {
        val map = ArrayMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.getRefundableProduct(composeRequestBody(map)).observe()
    }

    fun getRefundableProductAmount(orderNo: String, info: ArrayList<RefundableCommodityInfoModel>): Observable<BaseResponse<RefundableAmountBean>> {
        val map = ArrayMap<String, Any?>()
        map["orderNo"] = orderNo
        map["commodityInfos"] = info
        return service.getRefundableProductAmount(composeRequestBody(map)).observe()
    }

    fun createFeedbackRecord(model: FeedbackModel): Observable<BaseResponse<Any>> {
        val map = ArrayMap<String, Any?>()
        map["orderNo"] = model.orderNo
        map["postSaleType"] = model.postSaleType
        map["reasonCode"] = model.reasonCode
        map["commodityInfo"] = model.commodityInfo
        map["description"] = model.description
        map["imagePaths"] = model.imagePaths
        return service.createFeedbackRecord(composeRequestBody(map)).observe()
    }

    fun getCommonUseRemark(): Observable<BaseResponse<ArrayList<CommonNoteBean>>> {
        val map = ArrayMap<String, Any?>()
        return service.getCommonUseRemark(composeRequestBody(map)).observe()
    }

    fun getStoreShareImage(): Observable<BaseResponse<StoreShareImage>> {
        val map = ArrayMap<String, Any?>()
        return service.getStoreShareImage(composeRequestBody(map)).observe()
    }

    fun getStoreShareContent(storeNo: String, channelType: String): Observable<BaseResponse<StoreShareContent>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        map["channelType"] = channelType
        return service.getStoreShareContent(composeRequestBody(map)).observe()
    }

    fun getCommonShareContent(topicId: String, channelType: String): Observable<BaseResponse<CommonShareContent>> {
        val map = ArrayMap<String, Any?>()
        map["topicId"] = topicId
        map["channelType"] = channelType
        return service.getCommonShareContent(composeRequestBody(map)).observe()
    }

    fun queryUserTgStatus(): Observable<BaseResponse<TgStatusBean>> {
        val map = ArrayMap<String, Any?>()
        return service.queryUserTgStatus(composeRequestBody(map)).observe()
    }

    fun queryRiskUserPayMethod(totalTrialPrice: Double?): Observable<BaseResponse<RiskUserPayBean>> {
        val map = ArrayMap<String, Any?>()
        map["totalTrialPrice"] = totalTrialPrice
        return service.queryRiskUserPayMethod(composeRequestBody(map)).observe()
    }

    fun queryHomeTabColumn(lat: String, lon: String): Observable<BaseResponse<ArrayList<HomeTabList.HomeTabColumn>>> {
        val map = ArrayMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        return service.queryHomeTabColumn(composeRequestBody(map)).observe()
    }

    fun queryHomeTabStoreList(type: String, pageNum: Int, lat: Double, lon: Double): Observable<BaseResponse<BaseListData<HomeBean>>> {
        val map = ArrayMap<String, Any?>()
        map["location"] = Location(lat, lon)
        map["type"] = type
        map["pageNum"] = pageNum
        map["pageSize"] = "10"
        return service.queryHomeTabStoreList(composeRequestBody(map)).observe()
    }

    fun queryStoreServiceType(storeNo: String): Observable<BaseResponse<StorePickupStatusBean>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        return service.queryStoreServiceType(composeRequestBody(map)).observe()
    }

    fun confirmPickUp(orderNo: String): Observable<BaseResponse<Any>> {
        val map = ArrayMap<String, Any?>()
        map["orderNo"] = orderNo
        return service.confirmPickUp(composeRequestBody(map)).observe()
    }

    fun queryMarkingFilter(lat: Double, lon: Double): Observable<BaseResponse<ArrayList<MarkingTypeBean>>> {
        val map = ArrayMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        return service.queryMarkingFilter(composeRequestBody(map)).observe()
    }

    fun cityServiceSurvival(lat: Double, lon: Double): Observable<BaseResponse<Boolean>> {
        val map = ArrayMap<String, Any>()
        map["lat"] = lat
        map["lon"] = lon
        return service.cityServiceSurvival(composeRequestBody(map)).observe()
    }

    fun queryCategoryStoreList(
            pageNum: String,
            pageSize: String,
            sortType: String?,
            businessCode: String,
            lat: Double,
            lon: Double,
            marketingTypes: ArrayList<String>? = null,
            storeFeature: ArrayList<String>? = null
    ): Observable<BaseResponse<BaseListData<CategoryStoreListBean>>> {
        val map = HashMap<String, Any?>()
        map["businessCode"] = businessCode
        if (sortType != null) {
            map["sortType"] = sortType
        }
        map["location"] = Location(lat, lon)
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        if (marketingTypes != null) {
            map["marketingTypes"] = marketingTypes
        }
        if (storeFeature != null) {
            map["storeFeature"] = storeFeature
        }
        return service.queryCategoryStoreList(composeRequestBody(map)).observe()
    }

    fun queryRealPath(firstRequest: Boolean, orderCode: String, dLat: Double, dLon: Double): Observable<BaseResponse<RealPathBean>> {
        val map = ArrayMap<String, Any>()
        map["firstRequest"] = firstRequest
        map["orderNo"] = orderCode
        map["destLat"] = dLat
        map["destLon"] = dLon
        return service.queryRealPath(composeRequestBody(map)).observe()
    }

    fun queryWmCityCode(lat: String?, lon: String?): Observable<BaseResponse<ExchangeRateBean>> {
        val map = ArrayMap<String, Any?>()
        map["lat"] = lat
        map["lon"] = lon
        return service.queryWmCityCode(composeRequestBody(map)).observe()
    }

    fun queryExchangeRate(cityCode: String): Observable<BaseResponse<ExchangeRateBean>> {
        val map = ArrayMap<String, Any>()
        map["cityCode"] = cityCode
        return service.queryExchangeRate(composeRequestBody(map)).observe()
    }

    fun querySegmentNumber(): Observable<BaseResponse<ArrayList<SegmentNumberBean>>> {
        val map = ArrayMap<String, Any>()
        return service.querySegmentNumber(composeRequestBody(map)).observe()
    }

    fun queryExchangeRateV2(cityCode: String): Observable<BaseResponse<CityExchangeRate>> {
        val map = ArrayMap<String, Any?>()
        map["cityCode"] = cityCode
        map["customExchangeCurrency"] = com.chaos.lib_common.utils.GlobalVarUtils.getExchangeCurrency()
        return service.queryExchangeRateV2(composeRequestBody(map)).observe()
    }

    fun queryTransferPoint(lat: String?, lon: String?, cityCode: String): Observable<BaseResponse<TransferPointBean>> {
        val map = ArrayMap<String, Any?>()
        map["receiverLat"] = lat
        map["receiverLon"] = lon
        map["cityCode"] = cityCode
        return service.queryTransferPoint(composeRequestBody(map)).observe()
    }

    fun queryTransferPointScope(lat: String?, lon: String?): Observable<BaseResponse<ArrayList<TransferPointScopeBean>>> {
        val map = ArrayMap<String, Any?>()
        map["receiverLat"] = lat
        map["receiverLon"] = lon
        return service.queryTransferPointScope(composeRequestBody(map)).observe()
    }

    fun queryThresholdCoupon(storeNo: String): Observable<BaseResponse<ArrayList<CouponBeanV2>>> {
        val map = ArrayMap<String, Any>()
        map["userNo"] = GlobalVarUtils.getOperatorNo()
        map["businessLine"] = "YumNow"
        map["useStoreActivity"] = false
        map["storeNo"] = storeNo
        return service.queryThresholdCouponV2(composeRequestBody(map)).observe()
    }

    fun queryBestCoupon(): Observable<BaseResponse<BestCouponBody>> {
        // Parameters come from the static body held by MerchantDetailFragment, so this reflects
        // whatever that fragment last stored.
        val body: BestCouponBody = MerchantDetailFragment.bestCouponBody
        val map = ArrayMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["storeNo"] = body.storeNo
        map["merchantNo"] = body.merchantNo
        map["totalOriginPrice"] = body.totalOriginPrice
        map["amount"] = body.amount
        map["packingAmt"] = body.packingAmt
        // Null and empty activity numbers are dropped before sending.
        map["activityNos"] = body.activityNos.filter { it?.let { str -> str.isNotEmpty() } ?: false }
        map["activityMap"] = body.activityMap
        map["activityDiscountAmount"] = body.activityDiscountAmount
        map["useVoucherCoupon"] = body.useVoucherCoupon
        map["couponOrderNo"] = body.couponOrderNo
        return service.queryBestCoupon(composeRequestBody(map)).observe()
    }

    fun queryStoreSuperCoupon(storeNo: String): Observable<BaseResponse<SuperCouponBean>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        return service.queryStoreSuperCoupon(composeRequestBody(map)).observe()
    }

    fun queryReceiverInfos(): Observable<BaseResponse<List<AddressBean>>> {
        val map = ArrayMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return service.queryReceiverInfos(composeRequestBody(map)).observe()
    }

    fun queryStoreMegaSuperCoupon(storeNo: String): Observable<BaseResponse<SuperCouponMegaBean>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        return service.queryStoreMegaSuperCoupon(composeRequestBody(map)).observe()
    }

    fun megaStoreSuperCoupon(storeNo: String, couponNo: String, couponCode: String, megaSource: String, amount: String): Observable<BaseResponse<MegaSuperCouponBean>> {
        val map = ArrayMap<String, Any?>()
        map["storeNo"] = storeNo
        map["couponNo"] = couponNo
        map["couponCode"] = couponCode
        map["megaSource"] = megaSource
        map["amount"] = amount
        return service.megaStoreSuperCoupon(composeRequestBody(map)).observe()
    }

    fun queryKKStoreList(
            pageNum: String,
            pageSize: String,
            id: String,
            kingKongNo: String,
            language: String,
            sortType: String?,
            lat: Double,
            lon: Double,
            marketingTypes: ArrayList<String>? = null,
            storeFeature: ArrayList<String>? = null
    ): Observable<BaseResponse<BaseListData<CategoryStoreListBean>>> {
        val map = HashMap<String, Any?>()
        map["id"] = id
        map["kingKongNo"] = kingKongNo
        map["language"] = language
        if (sortType != null) {
            map["sortType"] = sortType
        }
        map["location"] = Location(lat, lon)
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        // pageSize is assigned twice with the same value; the second write has no effect.
        map["pageSize"] = pageSize
        if (marketingTypes != null) {
            map["marketingTypes"] = marketingTypes
        }
        if (storeFeature != null) {
            map["storeFeature"] = storeFeature
        }
        return service.queryKKStoreList(composeRequestBody(map)).observe()
    }

    fun queryStoreBestMarket(): Observable<BaseResponse<BestMarketBody>> {
        // Same body source and fields as queryBestCoupon, sent to the best-marketing endpoint.
        val body: BestCouponBody = MerchantDetailFragment.bestCouponBody
        val map = ArrayMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["storeNo"] = body.storeNo
        map["merchantNo"] = body.merchantNo
        map["totalOriginPrice"] = body.totalOriginPrice
        map["amount"] = body.amount
        map["packingAmt"] = body.packingAmt
        map["activityNos"] = body.activityNos.filter { it?.let { str -> str.isNotEmpty() } ?: false }
        map["activityMap"] = body.activityMap
        map["activityDiscountAmount"] = body.activityDiscountAmount
        map["useVoucherCoupon"] = body.useVoucherCoupon
        map["couponOrderNo"] = body.couponOrderNo
        return service.queryStoreBestMarketing(composeRequestBody(map)).observe()
    }

    /**
     * Goods line for composeSubmit; ids default to 0 and properties to an empty list, and the
     * class is Serializable so it can be passed between screens.
     */
    class GoodsDTO(
            var goodsId: Long = 0L,
            var goodsSkuId: Long = 0L,
            var inEffectVersionId: Long = 0L,
            var properties: List<Long> = listOf()
    ) : Serializable

    class DeliveryTimeDTO(
            var date: Long = 0L,
            var type: String = ""
    ) : Serializable

    /**
     * lat/lon pair serialized as the location object in request bodies.
     */
    data class Location(var lat: Double, var lon: Double)

    /**
     * Product line for getPackFee; the field name propeties is the key that ends up in the
     * request.
     */
    data class Prod(
            var productId: String,
            var productSpecId: String,
            var quantity: String,
            var propeties: MutableList<String> = ArrayList()
    )
}

/**
 * Registered on the singleton at creation; it handles a failed request as
 * [DataLoaderExceptionCallback] does (a session-ending code logs the user out).
 */
class DataLoaderCallback : ExceptionRetryCatch.ExceptionCallBack by DataLoaderExceptionCallback() {

}
