/*
 * Builds the request bodies for the taxi features' HTTP calls. Each public method fills a HashMap
 * with named fields, passes it through setBody, hands the result to a Retrofit service method on
 * TaxiApiService or CommonService, and wraps that call with observe; setBody and observe are both
 * inherited from CommonLoader. All methods but postRideRoute return an RxJava Observable, while
 * postRideRoute suspends and returns the response itself. Coordinates go out in two forms: some
 * methods send a PointInfoBean's stored latitude and longitude, others first pass the point
 * through getWgs84. Besides the companion's instance field, a loader holds only its two service
 * proxies, and no method here relies on another having been called first.
 */
package com.chaos.taxi.common.api

import com.chaos.module_common_business.apis.CommonService
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.CreateOrderBean
import com.chaos.module_common_business.model.OrderStatusBean
import com.chaos.module_common_business.model.PayWayOrderBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.TaxiCheckInfoResponse
import com.chaos.module_common_business.util.PayResultBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.bean.VersionBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.taxi.common.model.RouteRequestBean
import com.chaos.taxi.common.model.RoutesResponse
import com.chaos.taxi.common.model.TaxiPayWay
import com.chaos.taxi.common.utils.TaxiUtils
import com.chaos.taxi.order.model.AccountAuthInfoBean
import com.chaos.taxi.order.model.AdvertisementList
import com.chaos.taxi.order.model.BusinessTimeResponse
import com.chaos.taxi.order.model.PayChannelInfoBean
import com.chaos.taxi.order.model.PoiResponseBean
import com.chaos.taxi.order.model.PostAccountAuthResponse
import com.chaos.taxi.order.model.PostCouponResponse
import com.chaos.taxi.order.model.PostRideResponse
import com.chaos.taxi.order.model.RideCancelResponse
import com.chaos.taxi.order.model.RidePriceInfoResponse
import com.chaos.taxi.order.model.SpecialPoiResponse
import com.chaos.taxi.order.model.TaxiBizPriceInfoBean
import com.chaos.taxi.order.model.TaxiConfigResponse
import com.chaos.taxi.order.model.TaxiOrderCheckResponse
import com.chaos.taxi.ride.model.CancelBean
import com.chaos.taxi.ride.model.CancelCouponBean
import com.chaos.taxi.ride.model.CreateTaxiOrderBean
import com.chaos.taxi.ride.model.PageCommonBean
import com.chaos.taxi.ride.model.RateBean
import com.chaos.taxi.ride.model.RateEntranceBean
import com.chaos.taxi.ride.model.RateListBean
import com.chaos.taxi.ride.model.RideChangeBean
import com.chaos.taxi.ride.model.RideRoute
import com.chaos.taxi.ride.model.TaxiPayStatus
import com.chaos.taxi.ride.model.TaxiRideBaseInfoAndETAResponse
import com.chaos.taxi.ride.model.TaxiRideBaseInfoResponse
import com.chaos.taxi.ride.model.TaxiRideInfoResponse
import com.chaos.taxi.ride.model.TaxiShareBean
import com.chaos.taxi.ride.model.TipConfigBean
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.HashMap

/**
 * The private constructor means code outside the class has to obtain a loader through the
 * companion's getInstance.
 */
class TaxiDataLoader private constructor() : CommonLoader() {
    /**
     * Both proxies are fetched when a loader is constructed. getPaymentList, cratePayOrder,
     * submitPayOrder and getPayOrderStatus go through commonService, and every other method goes
     * through taxiService.
     */
    private val commonService = RetrofitManager.getService(CommonService::class.java)
    private val taxiService = RetrofitManager.getService(TaxiApiService::class.java)

    companion object {
        private var instance: TaxiDataLoader = TaxiDataLoader()
        // Constructs a new loader on each call, and that loader fetches both services again in its
        // field initialisers.
        fun getInstance(): TaxiDataLoader {
            return TaxiDataLoader()
        }
    }

    /**
     * The login name is sent under the key userId, not loginName.
     */
    fun getTaxiHomeWorkAddress(loginName: String): Observable<BaseResponse<MutableList<PointInfoBean?>?>>{
        val map = HashMap<String, Any?>()
        map["userId"] = loginName
        return observe(taxiService.getTaxiHomeWorkAddress(setBody(map)))
    }
    /**
     * Latitude and longitude are sent as given, without getWgs84. Null arguments still put their
     * keys, each with a null value.
     */
    fun getPoiPoint(pointType: Int, latitude: Double?, longitude: Double?): Observable<BaseResponse<PoiResponseBean>>{
        val map = HashMap<String, Any?>()
        map["pointType"] = pointType
        map["latitude"] = latitude
        map["longitude"] = longitude
        return observe(taxiService.getPoiPoint(setBody(map)))
    }

    /**
     * Both points are flattened into one body under home and work prefixes. A null point still
     * puts its four keys with null values, so saving only one address also sends nulls for the
     * other.
     */
    fun postTaxiHomeWorkAddress(homePoint: PointInfoBean?, workPoint: PointInfoBean?): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["homeLongitude"] = homePoint?.longitude
        map["homeLatitude"] = homePoint?.latitude
        map["homeShortAddress"] = homePoint?.shortAddress
        map["homeLongAddress"] = homePoint?.longAddress

        map["workLongitude"] = workPoint?.longitude
        map["workLatitude"] = workPoint?.latitude
        map["workShortAddress"] = workPoint?.shortAddress
        map["workLongAddress"] = workPoint?.longAddress
        return observe(taxiService.postTaxiHomeWorkAddress(setBody(map)))
    }

    /**
     * The coordinate keys here are lat and lon, not latitude and longitude, and the stored
     * coordinates are sent unconverted. A null point still puts all four point keys, each with a
     * null value.
     */
    fun createTaxiHomeWorkAddress(userId: String, type: Int, p: PointInfoBean?): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["type"] = type
        map["lat"] = p?.latitude
        map["lon"] = p?.longitude
        map["shortAddress"] = p?.shortAddress
        map["longAddress"] = p?.longAddress
        return observe(taxiService.createTaxiHomeWorkAddress(setBody(map)))
    }

    /**
     * Builds exactly the same body as createTaxiHomeWorkAddress and differs only in the service
     * method it calls.
     */
    fun updateTaxiHomeWorkAddress(userId: String, type: Int, p: PointInfoBean?): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["type"] = type
        map["lat"] = p?.latitude
        map["lon"] = p?.longitude
        map["shortAddress"] = p?.shortAddress
        map["longAddress"] = p?.longAddress
        return observe(taxiService.updateTaxiHomeWorkAddress(setBody(map)))
    }

    /**
     * Deletion is keyed by the address record's id alone, with no user or type field.
     */
    fun deleteTaxiHomeWorkAddress(id: String): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["id"] = id
        return observe(taxiService.deleteTaxiHomeWorkAddress(setBody(map)))
    }


    /**
     * Unlike the other methods, this one suspends and returns the service's response directly
     * without observe, so it must be called from a coroutine. The request list is put as is under
     * routeReqDTOS, and a null list is put as null.
     */
    suspend fun postRideRoute(requestList: MutableList<RouteRequestBean>?, loginName: String?): BaseResponse<RoutesResponse>{
        val map = HashMap<String, Any?>()
        map["routeReqDTOS"] = requestList
        map["loginName"] = loginName

        return taxiService.postRideRoute(setBody(map))
    }

    /**
     * Coordinates go out unconverted, unlike in allTaxiRidePrice. The end-point keys are added
     * only when that end point is non-null, so a one-destination request carries no endLongitude2
     * or endLatitude2 keys at all. couponId and loginName, by contrast, are always put even when
     * null.
     */
    fun postTaxiRidePrice(startPoint: PointInfoBean, endPoint1: PointInfoBean?, endPoint2: PointInfoBean?, loginName: String?, bizId: Long, couponId: String?): Observable<BaseResponse<RidePriceInfoResponse?>>{
        val map = HashMap<String, Any?>()
        val start = startPoint
        map["couponId"] = couponId
        map["loginName"] = loginName
        map["bizId"] = bizId
        map["startLongitude"] = start.longitude
        map["startLatitude"] = start.latitude
        val end1 = endPoint1
        end1?.let {
            map["endLongitude1"] = it.longitude
            map["endLatitude1"] = it.latitude
        }
        val end2 = endPoint2
        end2?.let {
            map["endLongitude2"] = it.longitude
            map["endLatitude2"] = it.latitude
        }
        return observe(taxiService.postTaxiRidePrice(setBody(map)))
    }

    /**
     * operatorNo is read from GlobalVarUtils rather than passed in. The start and first end point
     * both go through getWgs84 before their coordinates are put.
     */
    fun allTaxiRidePrice(startPoint: PointInfoBean, endPoint1: PointInfoBean?, waypoints: JsonArray, loginName: String?, bizId: Long, payWay: Int?, receiveUpRide: Int? = null): Observable<BaseResponse<RidePriceInfoResponse>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["bizId"] = bizId

        // startPoint is non-null, so start is null only when the conversion itself returns null;
        // in that case both start keys carry null.
        val start = getWgs84(startPoint)
        map["startLongitude"] = start?.longitude
        map["startLatitude"] = start?.latitude
        val end = endPoint1
        end?.let {
            val endWgs84 = getWgs84(end)
            map["endLongitude1"] = endWgs84?.longitude
            map["endLatitude1"] = endWgs84?.latitude
        }
        // The waypoints JsonArray is put unchanged, and its contents do not pass through getWgs84
        // here.
        map["waypoints"] = waypoints
        map["payWay"] = payWay
        // receiveUpRide defaults to null, and its key is then left out entirely, whereas payWay is
        // put even when null.
        receiveUpRide?.let {
            map["receiveUpRide"] = it
        }
        return observe(taxiService.allTaxiRidePrice(setBody(map)))
    }
    /**
     * Passes the point's latLng to TaxiUtils.gcj02ToWgs84 and returns that result, or returns null
     * without calling it when the point is null. Every method here that sends converted
     * coordinates reads longitude and latitude from this result.
     */
    private fun getWgs84(point: PointInfoBean?): LatLng? {
        return point?.let {
            TaxiUtils.gcj02ToWgs84(it.latLng)
        }
    }
    /**
     * Here loginName is read from GlobalVarUtils rather than passed in. operatorNo is a parameter
     * and, like receiveUpRide, is added only when non-null. couponId, couponCode, cityCode,
     * distance and payWay are always put.
     */
    fun singleTaxiRidePrice(startPoint: PointInfoBean?, endPoint1: PointInfoBean?, waypoints: JsonArray, couponId: String, couponCode: String, cityCode: String, bizId: Long, distance: Long, rideType: Int, payWay: Int?, receiveUpRide: Int? = null, operatorNo: String?): Observable<BaseResponse<TaxiBizPriceInfoBean?>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = GlobalVarUtils.getLoginName()
        map["bizId"] = bizId
        map["rideType"] = rideType
        map["couponId"] = couponId
        map["couponCode"] = couponCode
        map["cityCode"] = cityCode
        map["distance"] = distance
        map["payWay"] = payWay

        // A null startPoint drops both start keys from the body rather than sending them as nulls.
        startPoint?.also {
            val start = getWgs84(it)
            map["startLongitude"] = start?.longitude
            map["startLatitude"] = start?.latitude
        }

        val end = endPoint1
        end?.let {
            val endWgs84 = getWgs84(end)
            map["endLongitude1"] = endWgs84?.longitude
            map["endLatitude1"] = endWgs84?.latitude
        }
        map["waypoints"] = waypoints
        receiveUpRide?.let {
            map["receiveUpRide"] = it
        }
        operatorNo?.let {
            map["operatorNo"] = operatorNo
        }
        return observe(taxiService.singleTaxiRidePrice(setBody(map)))
    }

    /**
     * Sends the start point's stored coordinates without conversion.
     */
    fun checkBusinessTime(startPoint: PointInfoBean): Observable<BaseResponse<BusinessTimeResponse>> {
        val map = HashMap<String, Any?>()
        map["startLongitude"] = startPoint.longitude
        map["startLatitude"] = startPoint.latitude
        return observe(taxiService.checkBusinessTime(setBody(map)))
    }

    /**
     * The caller's login name is sent alongside the operator number from GlobalVarUtils.
     */
    fun getConfig(loginName: String?): Observable<BaseResponse<TaxiConfigResponse>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.getConfig(setBody(map)))
    }

    /**
     * This method and the next three send only the order number and differ only in the endpoint
     * and the response type.
     */
    fun getCancelConfig(orderNo: String): Observable<BaseResponse<CancelBean>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.getCancelConfig(setBody(map)))
    }
    fun getRideCouponStatus(orderNo: String): Observable<BaseResponse<CancelCouponBean>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.getRideCouponStatus(setBody(map)))
    }

    fun rideChangeCheck(orderNo: String): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.rideChangeCheck(setBody(map)))
    }

    fun getRideRoute(orderNo: String): Observable<BaseResponse<RideRoute>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.getRideRoute(setBody(map)))
    }

    /**
     * Adds the operator number to the order number, unlike the neighbouring order-number-only
     * calls.
     */
    fun getShare(orderNo: String): Observable<BaseResponse<TaxiShareBean>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.getShare(setBody(map)))
    }

    /**
     * The new destination is converted through getWgs84 and sent as endLon and endLat. With a null
     * endPoint, only orderNo goes out.
     */
    fun rideChangeInfo(orderNo: String, endPoint: PointInfoBean?): Observable<BaseResponse<RideChangeBean>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        endPoint?.also {
            val end = getWgs84(it)
            map["endLon"] = end?.longitude
            map["endLat"] = end?.latitude
        }
        return observe(taxiService.rideChangeInfo(setBody(map)))
    }
    /**
     * Sends the point's fields unconverted, including place_id under the key placeId. A null point
     * produces an empty body.
     */
    fun collectAddress(point: PointInfoBean?): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        point?.also {
            map["placeId"] = it.place_id
            map["lon"] = it.longitude
            map["lat"] = it.latitude
            map["shortAddress"] = it.shortAddress
            map["longAddress"] = it.longAddress
        }
        return observe(taxiService.collectAddress(setBody(map)))
    }

    /**
     * Builds the same body as collectAddress for the removal endpoint, so the server receives the
     * same fields in both cases.
     */
    fun unCollectAddress(point: PointInfoBean?): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        point?.also {
            map["placeId"] = it.place_id
            map["lon"] = it.longitude
            map["lat"] = it.latitude
            map["shortAddress"] = it.shortAddress
            map["longAddress"] = it.longAddress
        }
        return observe(taxiService.unCollectAddress(setBody(map)))
    }

    /**
     * Only the operator number is sent, so the list returned belongs to the operator number
     * GlobalVarUtils holds.
     */
    fun collectAddressList(): Observable<BaseResponse<MutableList<PointInfoBean?>?>>{
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.collectAddressList(setBody(map)))
    }
    /**
     * The type string is passed through unchanged, and the response is a single point.
     */
    fun configAddress(type: String): Observable<BaseResponse<PointInfoBean>>{
        val map = HashMap<String, Any?>()
        map["type"] = type
        return observe(taxiService.configAddress(setBody(map)))
    }


    /**
     * Compared with rideChangeInfo, this also sends the destination's short and long addresses,
     * plus the caller's lon and lat. Those two are Float values sent as given, without conversion.
     */
    fun rideChange(orderNo: String, endPoint: PointInfoBean?, lon: Float, lat: Float): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        endPoint?.also {
            val end = getWgs84(it)
            map["endLon"] = end?.longitude
            map["endLat"] = end?.latitude
            map["endShortAddress"] = it.shortAddress
            map["endLongAddress"] = it.longAddress
        }
        map["lon"] = lon
        map["lat"] = lat
        return observe(taxiService.rideChange(setBody(map)))
    }

    /**
     * The coordinates are nested under location as a Gson JsonObject with keys lat and lon,
     * instead of being top-level fields. The response is typed as a nullable list of nullable
     * lists.
     */
    fun searchSpecialAoi(lat: Double, lng: Double): Observable<BaseResponse<MutableList<MutableList<SpecialPoiResponse?>?>?>?> {
        val map = HashMap<String, Any?>()
        val obj = JsonObject()
        obj.addProperty("lat", lat)
        obj.addProperty("lon", lng)
        map["location"] = obj
        return observe(taxiService.searchSpecialAoi(setBody(map)))
    }

    /**
     * The lon and lat arguments are sent as given, without conversion.
     */
    fun createPay(orderNo: String, lon: Double, lat: Double): Observable<BaseResponse<CreateTaxiOrderBean?>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["lon"] = lon
        map["lat"] = lat
        return observe(taxiService.createPay(setBody(map)))
    }

    /**
     * amountKhr is put even when null. The operator number is read from GlobalVarUtils.
     */
    fun createTipPay(orderNo: String, amountKhr: Long?): Observable<BaseResponse<CreateTaxiOrderBean>> {
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["amountKhr"] = amountKhr
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.createTipPay(setBody(map)))
    }
    /**
     * The page id and position are put even when null, alongside the operator number.
     */
    fun getAd(applyPage: Int?, latitude: Double?, longitude: Double?): Observable<BaseResponse<AdvertisementList?>?> {
        val map = HashMap<String, Any?>()
        map["applyPage"] = applyPage
        map["latitude"] = latitude
        map["longitude"] = longitude
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.getAd(setBody(map)))
    }
    /**
     * The tip configuration is requested by order number alone.
     */
    fun getTipConfig(orderNo: String): Observable<BaseResponse<TipConfigBean>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.getTipConfig(setBody(map)))
    }

    /**
     * The business line is fixed to the literal GoNow, the same value postTaxiRide sends.
     */
    fun forceUpdateApp(): Observable<BaseResponse<VersionBean>> {
        val map = HashMap<String, Any?>()
        map["businessLine"] = "GoNow"
        return observe(taxiService.forceUpdateApp(setBody(map)))
    }

    /**
     * Sends the chosen receiveUpRide flag together with the operator number from GlobalVarUtils.
     */
    fun upgradeSwitchUpdate(receiveUpRide: Int): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["receiveUpRide"] = receiveUpRide
        return observe(taxiService.upgradeSwitchUpdate(setBody(map)))
    }
    /**
     * Builds a two-level order body. The top-level fields describe payment: fixed currency and
     * business line, total price, pay type, login name and merchant. businessParams describes the
     * ride itself. marketingReqDTO is present only when a coupon with a coupon DTO is supplied.
     */
    fun postTaxiRide(price: String?,
                     payWay: Int?,
                     payType: Int?,
                     loginName: String?,
                     bizId: Long?,
                     receiveUpRide: Int,
                     coupon: PostCouponResponse?,
                     merchantNo: String?,
                     remark: String?,
                     currentPoint: LatLng?,
                     startPoint: PointInfoBean,
                     endPoint: PointInfoBean?,
                     waypoints: JsonArray,
                     userBankAuthNo: String?,
                     enterpriseNo: String?): Observable<BaseResponse<PostRideResponse>>{
        val map = HashMap<String, Any?>()
        // Currency is fixed to KHR here, whereas cratePayOrder sends USD.
        map["currency"] = "KHR"
        map["businessLine"] = "GoNow"
        map["totalPrice"] = price
        map["payType"] = payType
        map["loginName"] = loginName
        map["merchantNo"] = merchantNo
        // userBankAuthNo and enterpriseNo are added only when non-empty, so an empty string is
        // treated like null and the key is omitted.
        if (!userBankAuthNo.isNullOrEmpty()) {
            map["userBankAuthNo"] = userBankAuthNo
        }
        if (!enterpriseNo.isNullOrEmpty()) {
            map["enterpriseNo"] = enterpriseNo
        }
        // Gson's addProperty stores a null value as JSON null, so a null bizId or payWay, or a
        // missing coupon, still produces its key inside businessParams.
        val businessParams = JsonObject()
        businessParams.addProperty("bizId", bizId)
        businessParams.addProperty("price", price)
        businessParams.addProperty("receiveUpRide", receiveUpRide)
        businessParams.addProperty("payWay", payWay)
        // remark is the only businessParams field that is skipped outright when null.
        remark?.also { businessParams.addProperty("remark", it) }
        businessParams.addProperty("couponCode", coupon?.appUserCouponListRespDTO?.couponCode)
        businessParams.addProperty("couponId", coupon?.appUserCouponListRespDTO?.couponNo)
        // enterpriseNo goes into both the top-level map and businessParams, under the same
        // non-empty check as above.
        if (!enterpriseNo.isNullOrEmpty()) {
            businessParams.addProperty("enterpriseNo", "$enterpriseNo")
        }
        // The current position is sent as strings without getWgs84, while the start and end points
        // below are converted.
        currentPoint?.also {
            businessParams.addProperty("currentLatitude", "${it.latitude}")
            businessParams.addProperty("currentLongitude", "${it.longitude}")
        }
        // String templates turn the converted coordinates into text, and a null conversion result
        // becomes the text null. For example, a converted start of 11.55, 104.92 is sent as
        // "11.55" and "104.92".
        val start = getWgs84(startPoint)
        businessParams.addProperty("startLatitude", "${start?.latitude}")
        businessParams.addProperty("startLongitude", "${start?.longitude}")
        // City code, addresses and the point's id as startPoiId are taken from the original point,
        // not from the converted LatLng.
        businessParams.addProperty("startCityCode", startPoint.cityCode)
        businessParams.addProperty("startLongAddress", startPoint.longAddress)
        businessParams.addProperty("startShortAddress", startPoint.shortAddress)
        businessParams.addProperty("startPoiId", startPoint.id)
        // The end-point keys all carry the suffix 1 and are omitted entirely when endPoint is
        // null.
        endPoint?.also {
            val end = getWgs84(it)
            businessParams.addProperty("endLatitude1", "${end?.latitude}")
            businessParams.addProperty("endLongitude1", "${end?.longitude}")
            businessParams.addProperty("endCityCode1", it.cityCode)
            businessParams.addProperty("endLongAddress1", it.longAddress)
            businessParams.addProperty("endShortAddress1", it.shortAddress)
            businessParams.addProperty("endPoiId1", it.id)
        }
        businessParams.add("waypoints", waypoints)
        map["businessParams"] = businessParams

        // The marketing block needs both a coupon and its appUserCouponListRespDTO; otherwise no
        // marketingReqDTO key is put. It wraps a single promotion item in a one-element list under
        // verificationPromotions.
        coupon?.also { c->
            c.appUserCouponListRespDTO?.also {
                val marketingReqDTO = HashMap<String, Any?>()
                val item = JsonObject()
                item.addProperty("currencyType", "KHR")
                item.addProperty("userNo", GlobalVarUtils.getOperatorNo())
                // discountNo takes couponCode and amt takes the same price string sent as
                // totalPrice. userNo is the operator number and userPhone is the login name.
                item.addProperty("discountNo", it.couponCode)
                item.addProperty("amt", price)
                item.addProperty("userPhone", loginName)
                // Only the first business type is sent. A null list gives JSON null, while an
                // empty list makes get(0) throw IndexOutOfBoundsException before the request is
                // made.
                item.addProperty("businessType", it.businessTypeList?.get(0))
                item.addProperty("marketingType", it.couponType)
                item.addProperty("merchantNo", merchantNo)

                marketingReqDTO["verificationPromotions"] = listOf(item)

                map["marketingReqDTO"] = marketingReqDTO
            }
        }
        return observe(taxiService.postTaxiRide(setBody(map)))
    }
    /**
     * postTaxiRideInfo, postTaxiRideBaseInfo and postTaxiRideBaseInfoWithETA all send only orderNo
     * and differ in endpoint and response type.
     */
    fun postTaxiRideInfo(orderNo: String): Observable<BaseResponse<TaxiRideInfoResponse>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.postTaxiRideInfo(setBody(map)))
    }
    fun postTaxiRideBaseInfo(orderNo: String): Observable<BaseResponse<TaxiRideBaseInfoResponse>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.postTaxiRideBaseInfo(setBody(map)))
    }
    fun postTaxiRideBaseInfoWithETA(orderNo: String): Observable<BaseResponse<TaxiRideBaseInfoAndETAResponse>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.postTaxiRideBaseInfoWithETA(setBody(map)))
    }

    /**
     * The current position is sent unconverted. A null LatLng still puts lon and lat with null
     * values, and a null reason is sent as null.
     */
    fun postTaxiRideCancel(orderNo: String, cancelReason: String?, currentPoint: LatLng?): Observable<BaseResponse<RideCancelResponse>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["cancelReason"] = cancelReason
        map["lon"] = currentPoint?.longitude
        map["lat"] = currentPoint?.latitude
        return observe(taxiService.postTaxiRideCancel(setBody(map)))
    }
    /**
     * The body is an empty map, so the request carries no fields of its own.
     */
    fun postAccountList(): Observable<BaseResponse<MutableList<PayChannelInfoBean>>> {
        val map = HashMap<String, Any?>()
        return observe(taxiService.postAccountList(setBody(map)))
    }
    /**
     * Both identifiers are put even when null.
     */
    fun postAccountAuth(userNo: String?, payChannelNo: String?): Observable<BaseResponse<PostAccountAuthResponse>> {
        val map = HashMap<String, Any?>()
        map["userNo"] = userNo
        map["payChannelNo"] = payChannelNo
        return observe(taxiService.postAccountAuth(setBody(map)))
    }
    /**
     * Like postAccountList, this sends an empty map.
     */
    fun postAccountBankAuthList(): Observable<BaseResponse<MutableList<AccountAuthInfoBean>>> {
        val map = HashMap<String, Any?>()
        return observe(taxiService.postAccountBankAuthList(setBody(map)))
    }
    /**
     * The merchant number is the only field, and the response reuses the AccountAuthInfoBean list
     * type.
     */
    fun payToolList(merchantNo: String): Observable<BaseResponse<MutableList<AccountAuthInfoBean>>> {
        val map = HashMap<String, Any?>()
        map["merchantNo"] = merchantNo
        return observe(taxiService.payToolList(setBody(map)))
    }
    /**
     * The parameter is sent under userBankAuthNo, the same key postTaxiRide and orderRepay use.
     */
    fun postAccountAuthDelete(authNo: String?): Observable<BaseResponse<Any>> {
        val map = HashMap<String, Any?>()
        map["userBankAuthNo"] = authNo
        return observe(taxiService.postAccountAuthDelete(setBody(map)))
    }
    /**
     * Start and end points are converted through getWgs84, and each is skipped when null.
     * cityCode, bizId, price, loginName and payWay are always put.
     */
    fun postTaxiCouponList(startPoint: PointInfoBean?, endPoint1: PointInfoBean?, payWay: Int?, cityCode: String, bizId: Long?, price: String?, loginName: String): Observable<BaseResponse<MutableList<PostCouponResponse?>?>>{
        val map = HashMap<String, Any?>()
        map["cityCode"] = cityCode
        map["bizId"] = bizId
        map["price"] = price
        map["loginName"] = loginName
        startPoint?.also {
            val start = getWgs84(it)
            map["startLongitude"] = start?.longitude
            map["startLatitude"] = start?.latitude
        }
        val end = endPoint1
        end?.let {
            val endWgs84 = getWgs84(end)
            map["endLongitude1"] = endWgs84?.longitude
            map["endLatitude1"] = endWgs84?.latitude
        }
        map["payWay"] = payWay
        return observe(taxiService.postTaxiCouponList(setBody(map)))
    }
    /**
     * postTaxiCheckInfo and checkUncompletedOrder send the same loginName-only body to different
     * endpoints and share a response type.
     */
    fun postTaxiCheckInfo(loginName: String): Observable<BaseResponse<TaxiCheckInfoResponse>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        return observe(taxiService.postTaxiCheckInfo(setBody(map)))
    }
    fun checkUncompletedOrder(loginName: String): Observable<BaseResponse<TaxiCheckInfoResponse>> {
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        return observe(taxiService.checkUncompletedOrder(setBody(map)))
    }
    /**
     * Handles points as allTaxiRidePrice does, with conversion and with end keys only for a
     * non-null end. amount, enterpriseNo and payWay are always put, even when null, unlike
     * postTaxiRide, which omits an empty enterpriseNo.
     */
    fun orderCheck(startPoint: PointInfoBean?, endPoint1: PointInfoBean?, waypoints: JsonArray, amount: String?, enterpriseNo: String?, payWay: Int?): Observable<BaseResponse<TaxiOrderCheckResponse>>{
        val map = HashMap<String, Any?>()
        startPoint?.also {
            val start = getWgs84(it)
            map["startLongitude"] = start?.longitude
            map["startLatitude"] = start?.latitude
        }
        val end = endPoint1
        end?.let {
            val endWgs84 = getWgs84(end)
            map["endLongitude1"] = endWgs84?.longitude
            map["endLatitude1"] = endWgs84?.latitude
        }
        map["waypoints"] = waypoints
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        map["amount"] = amount
        map["enterpriseNo"] = enterpriseNo
        map["payWay"] = payWay
        return observe(taxiService.orderCheck(setBody(map)))
    }
    /**
     * Only the redeem code is sent; both the response and its wrapper are typed nullable.
     */
    fun couponUse(redeemCode: String): Observable<BaseResponse<PostCouponResponse?>?>{
        val map = HashMap<String, Any?>()
        map["redeemCode"] = redeemCode
        return observe(taxiService.couponUse(setBody(map)))
    }

    /**
     * Goes through commonService's getOrderPayWay rather than a taxi endpoint.
     */
    fun getPaymentList(loginName: String?, merchantNo: String?): Observable<BaseResponse<MutableList<PayWayOrderBean>>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        map["merchantNo"] = merchantNo
        return observe(commonService.getOrderPayWay(setBody(map)))
    }
    /**
     * The order number is sent as aggregateOrderNo, and the amount is nested in totalPayableAmount
     * with currency fixed to USD and the price string under cent. payType is fixed to
     * TaxiPayWay.ONLINE.value.
     */
    fun cratePayOrder(loginName: String?, orderNo: String?, price: String?, returnUrl: String?): Observable<BaseResponse<CreateOrderBean>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        map["aggregateOrderNo"] = orderNo
        val totalPayableAmount = JsonObject()
        totalPayableAmount.addProperty("currency", "USD")
        totalPayableAmount.addProperty("cent", price)
        map["totalPayableAmount"] = totalPayableAmount
        map["payType"] = TaxiPayWay.ONLINE.value
        map["returnUrl"] = returnUrl
        // The cast narrows observe's result to this method's declared type. Because generic types
        // are erased, a mismatch would surface only where the response body is used.
        @Suppress("UNCHECKED_CAST")
        return observe(commonService.createPayOrder(setBody(map))) as Observable<BaseResponse<CreateOrderBean>>
    }
    /**
     * payScene is fixed to APP, and the trade number comes from the pay order created earlier.
     */
    fun submitPayOrder(loginName: String?, tradeNo: String?, payWay: Int?): Observable<BaseResponse<PayResultBean>>{
        val map = HashMap<String, Any?>()
        map["loginName"] = loginName
        map["tradeNo"] = tradeNo
        map["payWay"] = payWay
        map["payScene"] = "APP"
        return observe(commonService.submitOrderArg(setBody(map)))
    }
    /**
     * Queries commonService by aggregateOrderNo, while getOrderStatus below queries taxiService by
     * orderNo.
     */
    fun getPayOrderStatus(orderNo: String?): Observable<BaseResponse<OrderStatusBean>>{
        val map = HashMap<String, Any?>()
        map["aggregateOrderNo"] = orderNo
        return observe(commonService.orderStatus(setBody(map)))
    }
    fun getOrderStatus(orderNo: String?): Observable<BaseResponse<TaxiPayStatus?>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.orderStatus(setBody(map)))
    }
    /**
     * The lon and lat arguments are sent unconverted, with the operator number. The response type
     * is the one getCancelConfig uses.
     */
    fun homeCoupon(lat: Double, lon: Double): Observable<BaseResponse<CancelBean>>{
        val map = HashMap<String, Any?>()
        map["lon"] = lon
        map["lat"] = lat
        map["operatorNo"] = GlobalVarUtils.getOperatorNo()
        return observe(taxiService.homeCoupon(setBody(map)))
    }
    /**
     * Both fields are put even when null.
     */
    fun orderRepay(userBankAuthNo: String?, orderNo: String?): Observable<BaseResponse<TaxiPayStatus?>>{
        val map = HashMap<String, Any?>()
        map["userBankAuthNo"] = userBankAuthNo
        map["orderNo"] = orderNo
        return observe(taxiService.orderRepay(setBody(map)))
    }
    /**
     * A null order number is still put under orderNo.
     */
    fun rideCommentEntrance(orderNo: String?): Observable<BaseResponse<RateEntranceBean?>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.rideCommentEntrance(setBody(map)))
    }
    /**
     * status is always sent as 1, and only carTypeId varies between calls.
     */
    fun rideCommentList(carTypeId: Int): Observable<BaseResponse<PageCommonBean<RateListBean?>>>{
        val map = HashMap<String, Any?>()
        map["status"] = 1
        map["carTypeId"] = carTypeId
        return observe(taxiService.rideCommentList(setBody(map)))
    }
    fun rideCommentDetail(orderNo: String): Observable<BaseResponse<RateListBean?>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        return observe(taxiService.rideCommentDetail(setBody(map)))
    }
    /**
     * The login name is sent as passengerPhone. The label list is put only when non-empty, so a
     * comment without labels has no commentLabelContentList key.
     */
    fun rideCommentSubmit(loginName: String, orderNo: String, commentType: Int, commentContent: String, list: MutableList<RateBean>): Observable<BaseResponse<Any>>{
        val map = HashMap<String, Any?>()
        map["orderNo"] = orderNo
        map["commentType"] = commentType
        map["commentContent"] = commentContent
        map["passengerPhone"] = loginName
        if (list.isNotEmpty()) {
            map["commentLabelContentList"] = list
        }
        return observe(taxiService.rideCommentSubmit(setBody(map)))
    }
}
