/*
 * Builds request bodies for many backend calls and hands back each reply as an RxJava Observable.
 * Every request method sits in the companion object and follows one path: fill a HashMap with
 * request fields, turn it into an okhttp RequestBody with composeRequestBody (which uses setBody
 * from CommonLoader on the shared instance), call the matching SpApiService method, and in most
 * cases pass the result through instance.observe. The three password calls differ. They first
 * fetch a transfer key from CommonApiLoader, RSA-encrypt the password with that key's public key
 * inside flatMap, and send the key's index along with the cipher text.
 */
package com.chaos.module_supper.net

import com.chaos.lib_common.utils.ValidateUtils

import com.chaos.lib_common.bean.CartResponse
import com.chaos.lib_common.bean.DataListBean
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.CouponBean
import com.chaos.module_common_business.model.CouponTab
import com.chaos.module_common_business.model.SearchStoreProductListBean
import com.chaos.module_common_business.util.CoolCashTokenBean
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_supper.main.model.GoodsSearchBean
import com.chaos.module_supper.main.model.HomeListBean
import com.chaos.module_supper.main.model.HomeListBeanNew
import com.chaos.module_supper.main.model.RecommendChooseEnumBean
import com.chaos.module_supper.main.model.SearchAssociateBean
import com.chaos.module_supper.main.model.SearchHotWordBean
import com.chaos.module_supper.main.model.SearchTopicListBean
import com.chaos.module_supper.main.model.StoreListBean
import com.chaos.module_supper.main.viewmodel.HomeViewModel
import com.chaos.lib_common.bean.MineAddressBean as AddressBean
import com.chaos.module_supper.mine.model.BillsDetailBean
import com.chaos.module_supper.mine.model.BillsListBean
import com.chaos.module_supper.mine.model.CancellationHandleBean
import com.chaos.module_supper.mine.model.CouponCountBean
import com.chaos.module_supper.mine.model.CouponCountListBean
import com.chaos.module_supper.mine.model.HomeBean
import com.chaos.module_supper.mine.model.SuggestionCardBean
import com.chaos.module_supper.mine.model.WNBillsDetailBean
import com.chaos.module_supper.mine.model.WNDetail
import com.chaos.module_supper.mine.model.WalletChargeBean
import com.chaos.module_supper.order.model.OrderCommonDetailBean
import com.chaos.module_supper.order.model.PhoneDetailBean
import com.chaos.module_supper.web.model.CartSubmitResult
import com.chaos.module_supper.web.model.PhoneChargeBean
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager
import com.chaos.rpc.bean.LoginBean
import com.chaos.rpc.bean.SmsBean
import com.chaos.rpc.utils.Base64Utils
import com.chaos.rpc.utils.GlobalVarUtils
import com.chaos.rpc.utils.RsaUtils

import io.reactivex.Observable

import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.RequestBody

/**
 * The constructor is private, so the companion's instance is the only SpApiLoader; it supplies the
 * inherited setBody, observe and setDevicecInfo helpers.
 */
class SpApiLoader private constructor(): CommonLoader(){

    companion object {
        /**
         * Declared as var, so it can be reassigned; every request method reads it again at call
         * time.
         */
        var instance: SpApiLoader = SpApiLoader()

        /**
         * Created once when the class is initialised and shared by every request method below.
         */
        private val service = RetrofitManager.getService(SpApiService::class.java)

        /**
         * Returns the companion object, not the SpApiLoader instance, so callers can chain
         * instance().someRequest(...) on it.
         */
        fun instance() = this
        /**
         * Every request method builds its body here or through instance.setBody directly; values
         * may be null and are passed through as given.
         */
        fun composeRequestBody(map: Map<String, Any?>): RequestBody{
            return instance.setBody(map) }

        /**
         * The caller's order number is sent under the aggregateOrderNo key.
         */
        fun getOrderCommonDetail(orderNo: String): Observable<BaseResponse<OrderCommonDetailBean>> {

            val map = HashMap<String, Any>()

            map["aggregateOrderNo"] = orderNo

            return instance.observe(service.getOrderCommonDetail(composeRequestBody(map)))

        }

        /**
         * Uses the same aggregateOrderNo key as getOrderCommonDetail but calls a different
         * endpoint.
         */
        fun getPhoneChargeDetail(orderNo: String): Observable<BaseResponse<PhoneDetailBean>> {

            val map = HashMap<String, Any>()

            map["aggregateOrderNo"] = orderNo

            return instance.observe(service.getPhoneChargeDetail(composeRequestBody(map)))

        }

        /**
         * Paging values are sent as text; for example, page 2 with size 20 becomes "2" and "20".
         */
        fun getHomeList(location: HomeViewModel.HomeListLocation?, businessType: String,
                        pageNum:Int, pageSize: Int): Observable<BaseResponse<BaseListData<HomeListBean>>> {

            val map = HashMap<String, Any>()

            // A null location leaves the field out of the body instead of sending null.
            location?.apply { map["location"] = location }

            map["pageNum"] = pageNum.toString()

            map["pageSize"] = pageSize.toString()

            map["businessType"] = businessType

            return instance.observe(service.getHomeList(composeRequestBody(map)))

        }


        /**
         * Both optional arguments are nullable and are stored as given.
         */
        fun getCouponList(pageNum:Int, pageSize:Int, couponState:Int, businessLine:String? = "", orderByType:Int? = 0): Observable<BaseResponse<BaseListData<CouponBean>>> {

            val map = HashMap<String, Any?>()

            map["pageNum"] = pageNum.toString()

            map["pageSize"] = pageSize.toString()

            // A couponState of -1 means no state filter, so the key is left out; any other value
            // is sent as text.
            if(couponState != -1) {

                map["couponState"] = couponState.toString()
            }
            map["businessLine"] = businessLine

            // Nullable toString is used here, so a null orderByType is sent as the text "null";
            // the default 0 is sent as "0".
            map["orderByType"] = orderByType.toString()

            return instance.observe(service.couponList(composeRequestBody(map)))

        }

        /**
         * Builds a phone top-up order. The trial price is copied from totalCommodityPrice and the
         * discount is fixed at "0.0", so both price fields match. The whole PhoneChargeBean is
         * nested as businessParams, and userName and userId both hold the login name.
         */
        fun phoneChargeSubmit(orderBean: PhoneChargeBean, returnUrl: String = "", uDToken: String = "") : Observable<BaseResponse<CartSubmitResult>> {

            val map = HashMap<String, Any?>()
            map["totalTrialPrice"] = orderBean.totalCommodityPrice
            map["discountAmount"] = "0.0"
            map["currency"] = orderBean.currency
            map["totalCommodityPrice"] = orderBean.totalCommodityPrice
            map["businessLine"] = "PhoneTopUp"
            map["storeNo"] = orderBean.storeNo

            map["userName"] = GlobalVarUtils.getLoginName()
            map["userId"] = GlobalVarUtils.getLoginName()
            map["payType"] = orderBean.payType

            map["businessParams"] = orderBean

            // returnUrl is added only when the caller supplies a non-empty value, while riskToken
            // is always sent, even when empty.
            if(returnUrl != "") map["returnUrl"] = returnUrl

            map["riskToken"] = uDToken

            return instance.observe(service.submitOrder(composeRequestBody(map)))
        }

        /**
         * Copies the cart fields from the parameter bean one by one; the business type is always
         * the fixed text "11", whatever the bean holds.
         */
        fun addCart(cartAddParmsBean: CartAddTinhParmsBean) : Observable<BaseResponse<Any>> {

            val map = HashMap<String, Any?>()
            map["storeNo"] = cartAddParmsBean.storeNo
            map["goodsId"] = cartAddParmsBean.goodsId
            map["businessType"] = "11"
            map["shareCode"] = cartAddParmsBean.shareCode
            map["sp"] = cartAddParmsBean.sp
            map["buyType"] = cartAddParmsBean.buyType
            map["skuList"] = cartAddParmsBean.skuList

            return instance.observe(service.addCart(composeRequestBody(map)))
        }

        /**
         * Sends a fixed userAccountId together with the caller's businessType; the logged-in user
         * is not read here.
         */
        fun queryCartList(businessType: String) : Observable<BaseResponse<CartResponse>> {

            val map = HashMap<String, Any?>()
            map["userAccountId"] = "10090"
            map["businessType"] = businessType

            return instance.observe(service.queryCartTinh(composeRequestBody(map)))
        }

        /**
         * The service Observable is returned directly, without instance.observe, unlike the other
         * request methods.
         */
        fun getNearByStore(lat:String, lon: String) : Observable<BaseResponse<List<HomeBean>>> {

            val map = HashMap<String, String>()
            map["lat"] = lat
            map["lon"] = lon

            return service.getNearBy(composeRequestBody(map))
        }

        /**
         * Both address calls identify the user only by the operator number read from
         * GlobalVarUtils at call time.
         */
        fun getDefaultAddress() : Observable<BaseResponse<AddressBean>>{

            val map = HashMap<String, String >()

            map["operatorNo"] = GlobalVarUtils.getOperatorNo()

            return instance.observe(service.getDefaultAddress(composeRequestBody(map)))

        }

        fun getAddressList() : Observable<BaseResponse<List<AddressBean>>>{

            val map = HashMap<String, Any>()

            map["operatorNo"] = GlobalVarUtils.getOperatorNo()

            return instance.observe(service.getAddressList(composeRequestBody(map)))
        }


        fun getCouponCount() : Observable<BaseResponse< CouponCountBean>>{

            val map = HashMap<String, String >()

            map["businessType"] = ""

            return instance.observe(service.couponCount(composeRequestBody(map)))

        }
        /**
         * With the default of 11 the body carries "11"; a null argument is sent as the text "null"
         * because nullable toString is used.
         */
        fun couponCountAggregation(couponState: Int? = 11) : Observable<BaseResponse<  CouponCountListBean>>{

            val map = HashMap<String, String >()

            map["couponState"] = couponState.toString()

            return instance.observe(service.couponCountAggregation(composeRequestBody(map)))

        }
        /**
         * Takes the same couponState input as couponCountAggregation but queries the type
         * breakdown instead of counts.
         */
        fun couponTypeAggregation(couponState: Int? = 11) : Observable<BaseResponse<  CouponTab>>{

            val map = HashMap<String, String >()

            map["couponState"] = couponState.toString()

            return instance.observe(service.couponTypeAggregation(composeRequestBody(map)))

        }

        /**
         * The wallet request runs only after the transfer key arrives: its Base64 public key is
         * decoded, the password bytes are RSA-encrypted with it, and the key index is sent so the
         * server can match the key. A failed key fetch ends the chain before any wallet request is
         * made.
         */
        fun inValidWallet(pwd: String): Observable<BaseResponse<Map<String, String>?>> {

            return CommonApiLoader.getPayTransferKey().flatMap {

                val map = HashMap<String, Any?>()

                val encryptRes = RsaUtils.encryptDataStr(pwd.toByteArray(),
                        RsaUtils.getPublicKey(Base64Utils.decode(it.data.publicKey)))
                map["pwd"] = encryptRes
                map["index"] = it.data.index
                map["userNo"] = GlobalVarUtils.getOperatorNo()


                // The body is built by changeLoginNameToMobile, which also adds loginName; the
                // other password calls do not send it.
                instance.observe(service.inValidWallet(changeLoginNameToMobile(map)))
            }
        }

        /**
         * Follows the same key-then-encrypt flow as inValidWallet; the new password goes under
         * newTradePwd together with the caller's accessToken.
         */
        fun payPswEdit(pwd: String, accessToken: String): Observable<BaseResponse<String>> {

            return CommonApiLoader.getPayTransferKey().flatMap {

                val map = HashMap<String, Any?>()

                val encryptRes = RsaUtils.encryptDataStr(pwd.toByteArray(),
                        RsaUtils.getPublicKey(Base64Utils.decode(it.data.publicKey)))
                map["newTradePwd"] = encryptRes
                map["index"] = it.data.index
                map["accessToken"] = accessToken

                instance.observe(service.payPswEdit(composeRequestBody(map)))
            }
        }

        /**
         * Sends an empty body; the server works out the answer from the session alone.
         */
        fun checkPswExit(): Observable<BaseResponse<LoginBean>> {
            //检查是否需要支付密码
            var map = HashMap<String, Any>()

            return instance.observe(service.checkPswExit(composeRequestBody(map)))
        }

        /**
         * Encrypts the current password under oldTradePwd; unlike payPswEdit, it sends no access
         * token.
         */
        fun payPswAvailable(pwd: String): Observable<BaseResponse<WalletChargeBean>> {
            return CommonApiLoader.getPayTransferKey().flatMap {
                val map = HashMap<String, Any?>()

                val encryptRes = RsaUtils.encryptDataStr(pwd.toByteArray(),
                        RsaUtils.getPublicKey(Base64Utils.decode(it.data.publicKey)))
                map["oldTradePwd"] = encryptRes
                map["index"] = it.data.index

                instance.observe(service.payPswAvailable(composeRequestBody(map)))

            }
        }

        /**
         * The caller's map is changed in place: any loginName entry is replaced with
         * CommonApiLoader.getLoginName(), and the returned body is built from the changed map. The
         * first composeRequestBody call's result is discarded.
         */
        fun changeLoginNameToMobile(map:MutableMap<String, Any?>) : RequestBody{
            composeRequestBody(map)
            map.remove("loginName")
            map["loginName"] = CommonApiLoader.getLoginName()
            return composeRequestBody(map)
        }

        /**
         * Paging values arrive as text and are passed on unchanged; the history variant below
         * builds the same body for a different endpoint.
         */
        fun queryWalletList(pageNum: String, pageSize: String): Observable<BaseResponse<DataListBean<BillsListBean>>> {

            val map = HashMap<String, Any?>()
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize

            return instance.observe(service.queryWalletList(composeRequestBody(map)))
        }

        fun queryWalletListHistory(pageNum: String, pageSize: String): Observable<BaseResponse<DataListBean<BillsListBean>>> {

            val map = HashMap<String, Any?>()
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize

            return instance.observe(service.queryWalletListHistory(composeRequestBody(map)))
        }
        /**
         * The trade number is the only field sent.
         */
        fun queryWalletListDetail(tradeNo: String): Observable<BaseResponse<BillsDetailBean>> {
            val map = HashMap<String, Any?>()
            map["tradeNo"] = tradeNo
            return instance.observe(service.queryWalletListDetail(composeRequestBody(map)))
        }
        /**
         * Picks one of two endpoints. When billIsRefund is "1" (the default) the refund-detail
         * endpoint is used; any other value, including null, goes to the payment-detail endpoint.
         */
        fun queryWNBillsListDetail(tradeNo: String, billIsRefund: String? = "1",refundOrderNo:String? = "",payOrderNo:String? = ""): Observable<BaseResponse<WNBillsDetailBean>> {
            val map = HashMap<String, Any?>()


                // Example: billIsRefund "1" with refundOrderNo "" sends refundTransactionNo =
                // tradeNo; with refundOrderNo "R9" it sends only refundOrderNo "R9".
                if(billIsRefund!= null && billIsRefund.isNotEmpty()&&billIsRefund == "1"){

                    if(refundOrderNo!= null&&refundOrderNo.isNotEmpty()){
                        map["refundOrderNo"] = refundOrderNo
                    }else{
                        map["refundTransactionNo"] = tradeNo
                    }
                    return instance.observe(service.queryWalletListRefundDetail(composeRequestBody(map)))
                }else{
                    // Same fallback on the payment side: a non-empty payOrderNo is sent alone,
                    // otherwise tradeNo goes under payTransactionNo.
                    if(payOrderNo!= null&&payOrderNo.isNotEmpty()){
                        map["payOrderNo"] = payOrderNo
                    }else{
                        map["payTransactionNo"] = tradeNo
                    }
                    return instance.observe(service.queryWNBillsListDetail(composeRequestBody(map)))
                }

        }
        /**
         * Both time bounds are always put in the body, even when null or empty, whereas
         * queryWNBillList leaves empty bounds out.
         */
        fun queryWNBillsStatistics(createStartTime:String? = "",createEndTime:String? = ""): Observable<BaseResponse<WNDetail>> {
            val map = HashMap<String, Any?>()

            map["createStartTime"] = createStartTime
            map["createEndTime"] = createEndTime
            return instance.observe(service.queryWNBillsStatistics(composeRequestBody(map)))
        }
        fun queryWNBillList(pageNum: String, pageSize: String, createStartTime: String? = "",createEndTime:String? = ""): Observable<BaseResponse<DataListBean<WNDetail>>> {

            val map = HashMap<String, Any?>()

            // A null or empty bound is left out of the body, so the list is not limited on that
            // side.
            if(!createStartTime.isNullOrEmpty()){
                map["createStartTime"] = createStartTime
            }
            if(!createEndTime.isNullOrEmpty()){
                map["createEndTime"] = createEndTime
            }
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize

            return instance.observe(service.queryWNBillList(composeRequestBody(map)))
        }

        /**
         * The amount is parsed as a float and then truncated to an int, so "150.9" becomes "150"
         * and "abc" throws NumberFormatException before any request is made.
         */
        fun createChargeWalletOrder(cent: String) :Observable<BaseResponse<WalletChargeBean>>{

            val map = HashMap<String, Any>()

            // A LinkedHashMap keeps cent ahead of cy in iteration order; the currency is always
            // USD.
            val payAmt = LinkedHashMap<String, String>()

            payAmt["cent"] = cent.toFloat().toInt().toString()

            payAmt["cy"] = "USD"

            map["payAmt"] = payAmt

            map["tradeOrigin"] = "APP"

            return instance.observe(service.createChargeWalletOrder(composeRequestBody(map)))
        }


        /**
         * Only imageUrls is left out when null or empty; cardId, suggestionSource and orderNo are
         * stored even when null.
         */
        fun appSuggestion(suggestContent: String , imageUrls: List<String>?, cardId: String? , suggestionSource: String? ,
            orderNo: String?)
        :Observable<BaseResponse<String>>{

            val map = HashMap<String, Any?>()

            if (!imageUrls.isNullOrEmpty()){
                map["imageUrls"] = imageUrls
            }

            map["suggestContent"] = suggestContent


            map["cardId"] = cardId

            map["suggestionSource"] = suggestionSource

            map["orderNo"] = orderNo

            return instance.observe(service.appSuggestion(composeRequestBody(map)))
        }


        /**
         * pageType is the only field and is sent as text.
         */
        fun getHomeListNew(pageType:Int): Observable<BaseResponse<BaseListData<HomeListBeanNew>>> {
            val map = HashMap<String, Any>()
            map["pageType"] = pageType.toString()
            return instance.observe(service.getHomeListNew(composeRequestBody(map)))

        }
    /**
     * Despite its shallower indentation, this is still inside the companion object; it sends an
     * empty body.
     */
    fun getJssdkWhiteList(): Observable<BaseResponse<WhiteListBean>> {

        val map = HashMap<String, Any?>()

        return instance.observe(service.jssdkWhiteList(composeRequestBody(map)))

    }
        /**
         * Takes no parameters and sends an empty body.
         */
        fun getRecommendChooseEnums() :Observable<BaseResponse<RecommendChooseEnumBean>>{

            val map = HashMap<String, Any>()

            return instance.observe(service.getRecommendChooseEnums(composeRequestBody(map)))
        }

        /**
         * The base URL comes from the lib_common GlobalVarUtils and is copied into the rpc
         * GlobalVarUtils only when the two differ, so repeated calls with the same URL leave the
         * stored value untouched. The body carries both the token and that URL.
         */
        fun getCoolCashToken(quaneraToken:String)
                : Observable<BaseResponse<CoolCashTokenBean>> {

            val map = HashMap<String, Any?>()

            map["token"] = quaneraToken
            map["lkRequestBaseUrl"] = com.chaos.lib_common.utils.GlobalVarUtils.getCcBaseUrl()
            if (GlobalVarUtils.getCoolCashBaseUrl() != map["lkRequestBaseUrl"]) {
                GlobalVarUtils.setCoolCashBaseUrl(map["lkRequestBaseUrl"] as String)
            }

            return instance.observe(service.getCoolCashToken(instance.setBody(map)))
        }

        /**
         * 销户提交
         */
        fun cancellationSubmit(cancellationReason:String,otherReason:String,apiTicket:String = "")
                : Observable<BaseResponse<String>> {

            // apiTicket is sent only when non-empty, so the default "" leaves it out; both reasons
            // are always sent.
            val map = HashMap<String, Any>()

            map["cancellationReason"] = cancellationReason
            map["otherReason"] = otherReason
            if(apiTicket.isNotEmpty()) map["apiTicket"] = apiTicket

            return instance.observe(service.cancellationSubmit(instance.setBody(map)))
        }


        /**
         * Takes no parameters and sends an empty body.
         */
        fun cancellationGetAsset()
                : Observable<BaseResponse<List<CancellationHandleBean>>> {

            val map = HashMap<String, Any?>()

            return instance.observe(service.cancellationGetAsset(composeRequestBody(map)))
        }


        /**
         * The biz value CANCELLATION is the same one verifyNormalMsg sends, so both calls name the
         * same purpose for the code.
         */
        fun sendNormalMsg(phoneNum:String)
                :Observable<BaseResponse<String>>{
            val map = HashMap<String,Any?>()

            map["mobile"] = phoneNum
            map["biz"] = "CANCELLATION"

            return instance.observe(service.sendNormalMsg(composeRequestBody(map)))
        }

        /**
         * Sends the mobile number, the CANCELLATION biz value and the code the user entered.
         */
        fun verifyNormalMsg(phoneNum:String,verifyCode:String)
                :Observable<BaseResponse<SmsBean>> {
            val map = HashMap<String,Any?>()

            map["mobile"] = phoneNum
            map["biz"] = "CANCELLATION"
            map["verifyCode"] = verifyCode

            return instance.observe(service.verifyNormalMsg(composeRequestBody(map)))
        }

        /**
         * Some fields are conditional. orderType is put as null when ValidateUtils rejects it;
         * categoryId is sent only when non-empty; categoryIds is sent only together with a
         * non-empty brandId, otherwise it is dropped. The keyword goes under "key", and device
         * info comes from setDevicecInfo.
         */
        fun getStoreList(startPrice:String,endPrice:String,orderType:String,storeNo:String,
                         pageNum: String, pageSize: String,keyword: String,categoryId:String,
                         brandId:String,categoryIds:List<String>)
                : Observable<BaseResponse<GoodsSearchBean>> {
            val map = HashMap<String, Any?>()
            map["startPrice"] = startPrice
            map["endPrice"] = endPrice
            if(ValidateUtils.isValidate(orderType)){ map["orderType"] = orderType }else{ map["orderType"] = null }
            map["storeNo"] = storeNo
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize
            if(categoryId.length > 0){ map["categoryId"] = categoryId }
            map["key"] = keyword
            if(brandId.length > 0){ map["brandId"] = brandId; map["categoryIds"] = categoryIds }
            map["deviceInfo"] = instance.setDevicecInfo()
            return instance.observe(service.getStoreList(composeRequestBody(map)))
        }



    /**
     * Overload for the store search, also inside the companion object, sent to a separate
     * endpoint. A null sortType leaves the field out, otherwise its code is sent; for example,
     * Distance sends "MS_004". The coordinates are wrapped in a Location object, and inRange is
     * sent as a boolean.
     */
    fun getStoreList(pageNum: String, pageSize: String, keyword: String, sortType: SortType?,
                     businessScope:String,
                     inRange : Boolean, lat: Double, longt: Double,
                     province: String, district: String)
            :Observable<BaseResponse<BaseListData<StoreListBean>>> {

        val map = HashMap<String, Any>()
        map["businessScope"] = businessScope
        map["inRange"] = inRange
        map["keyword"] = keyword
        sortType?.let { map["sortType"] = it.value }
        map["location"] = Location(lat, longt)
        map["province"] = province
        map["district"] = district
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["deviceInfo"] = instance.setDevicecInfo()

        return instance.observe(service.getStoreListFood(composeRequestBody(map)))
    }

        /**
         * location becomes null only when both lon and lat are null or empty; if either one is
         * set, the whole object is sent. pageSize defaults to "20" and may be null.
         */
        fun groupSearch(keyword: String, pageNum:String, location: com.chaos.module_supper.main.model.Location, pageSize: String? = "20")
                :Observable<BaseResponse<BaseListData<RecommendDataBean?>>>{

            val map = HashMap<String, Any?>()
            map["keyword"] = keyword
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize

            if(location.lon.isNullOrEmpty()&&location.lat.isNullOrEmpty()){
                map["location"] = null
            }else{
                map["location"] = location
            }


            return instance.observe(service.groupSearch(composeRequestBody(map)))
        }


        /**
         * searchType is sent under the key "type"; the operator number is added from
         * GlobalVarUtils.
         */
        fun searchProductList(searchType:String, pageNum:String, pageSize: String, keyword: String, lat: Double, longt: Double)
                :Observable<BaseResponse<BaseListData<SearchStoreProductListBean>>> {

            val map = HashMap<String, Any>()
            map["keyword"] = keyword
            map["location"] = Location(lat, longt)
            map["pageNum"] = pageNum
            map["pageSize"] = pageSize
            map["type"] = searchType
            map["operatorNo"] = GlobalVarUtils.getOperatorNo()

            return instance.observe(service.searchProductList(composeRequestBody(map)))
        }

    /**
     * With the defaults this asks for the first page of up to 100 hot words.
     */
    fun searchHotWord( pageNum:String = "1", pageSize: String = "100")
            :Observable<BaseResponse<BaseListData<SearchHotWordBean>>> {

        val map = HashMap<String, Any>()

        map["pageNum"] = pageNum
        map["pageSize"] = pageSize

        return instance.observe(service.searchHotWord(composeRequestBody(map)))
    }


    /**
     * With the defaults this asks for the first page of 8 topics.
     */
    fun searchThematic( pageNum:String = "1", pageSize: String = "8")
            :Observable<BaseResponse<BaseListData<SearchTopicListBean>>> {

        val map = HashMap<String, Any>()

        map["pageNum"] = pageNum
        map["pageSize"] = pageSize

        return instance.observe(service.searchThematic(composeRequestBody(map)))
    }

    /**
     * The sender is always the current operator with the fixed type "7". The target comes from the
     * caller, and imageUrls is added only when the list has entries.
     */
    fun imFeedback(feedbackType:String,toOperatorNo:String,toOperatorType:String,description:String,imageUrls: MutableList<String>)
            :Observable<BaseResponse<String>> {

        val map = HashMap<String, Any?>()

        map["feedbackType"] =feedbackType
        map["fromOperatorNo"] = GlobalVarUtils.getOperatorNo()
        map["fromOperatorType"] = "7"
        map["toOperatorNo"] = toOperatorNo
        map["toOperatorType"] = toOperatorType
        map["description"] = description
        if(imageUrls.isNotEmpty()){map["imageUrls"] = imageUrls}
        map["description"] = description
        return instance.observe(service.imFeedback(composeRequestBody(map)))
    }

        /**
         * Serves as the location and geo payload of several requests and carries only lat and lon.
         */
        data class Location(var lat: Double , var lon: Double)

        /**
         * Unlike the store searches, the coordinates go under the key "geo"; the language is sent
         * as given.
         */
        fun getSearchAssociate(lat:Double,lon:Double,keyword:String,lang:String)
                :Observable<BaseResponse<List<SearchAssociateBean>>> {

            val map = HashMap<String, Any?>()

            map["geo"] = Location(lat,lon)
            map["keyword"] = keyword
            map["lang"] = lang

            return instance.observe(service.getSearchAssociate(composeRequestBody(map)))
        }


        /**
         * The business line is the only field sent.
         */
        fun querySuggestionCard(businessLine: String)
                :Observable<BaseResponse<List<SuggestionCardBean>>> {

            val map = HashMap<String, Any?>()

            map["businessLine"] = businessLine

            return instance.observe(service.querySuggestionCard(composeRequestBody(map)))
        }


        /**
         * Each value holds the code sent as sortType by getStoreList; DEFAULTS holds an empty
         * string, so choosing it still adds the key, with no code.
         */
        enum class SortType(var value:String) {
            DEFAULTS(""),
            Distance("MS_004"),
            Popularity("MS_001"),
            Rating("MS_003");
        }

    }


}
