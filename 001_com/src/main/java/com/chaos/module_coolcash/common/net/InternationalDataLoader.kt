/*
 * Builds the request bodies for this module's network calls and passes each one to the matching
 * CoolCashApiService method. The calls cover international transfers and receivers, lucky packets,
 * apartment bills, secured transactions and promoters. Each public method puts its arguments into
 * a fresh HashMap and runs that map through composeRequestBody, which adds the session fields and
 * turns it into a RequestBody. It then wraps the service's Observable with observe, inherited from
 * CommonLoader. The only state a loader holds is the service proxy it creates at construction.
 * Several methods leave optional keys out of the map when the argument is empty, so the server
 * only receives filters the caller actually set.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.CommonLoader
import com.chaos.module_common_business.model.Price
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse
import com.chaos.module_coolcash.apartment.model.PaymentDetailResponse
import com.chaos.module_coolcash.apartment.model.PaymentResponse
import com.chaos.module_coolcash.international.model.AdvertisementBean
import com.chaos.module_coolcash.international.model.AmlAnalyzeVerificationBean
import com.chaos.module_coolcash.international.model.BindingInviteCodeBean
import com.chaos.module_coolcash.international.model.CheckPromoterBoundResponse
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean
import com.chaos.module_coolcash.international.model.InternationOrderCreateBody
import com.chaos.module_coolcash.international.model.PromoterAchievementResponse
import com.chaos.module_coolcash.international.model.PromoterBindingDetailResponse
import com.chaos.module_coolcash.international.model.PromoterCheckResponse
import com.chaos.module_coolcash.international.model.PromoterInfoResponse
import com.chaos.module_coolcash.international.model.QueryPayerInfoBean
import com.chaos.module_coolcash.international.model.QuotaExchangeRateBean
import com.chaos.module_coolcash.international.model.RateAndFeeBean
import com.chaos.module_coolcash.international.model.RateListBean
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.RecordBean
import com.chaos.module_coolcash.international.model.RecordListBean
import com.chaos.module_coolcash.international.model.RelationBean
import com.chaos.module_coolcash.international.model.TransferLimitBean
import com.chaos.module_coolcash.international.model.TransferResultBean
import com.chaos.module_coolcash.packet.model.FriendBean
import com.chaos.module_coolcash.packet.model.PacketBuildResponse
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.model.PacketMsgListResponse
import com.chaos.module_coolcash.packet.model.PacketRecordResponse
import com.chaos.module_coolcash.secured.model.AttachmentBean
import com.chaos.module_coolcash.secured.model.BuildPaymentResponse
import com.chaos.module_coolcash.secured.model.ConfirmPaymentResponse
import com.chaos.module_coolcash.secured.model.TransactionCreateResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderDetailResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderListResponse
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.net.RetrofitManager

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * Uses setBody and observe from CommonLoader. Every public method here ends with the same two
 * steps: composeRequestBody, then observe on the service call.
 */
class InternationalDataLoader : CommonLoader() {
    companion object {
        /**
         * The getter ignores the backing field and builds a new loader on every read. So each
         * caller gets its own instance and its own service proxy, and no loader object is shared
         * between callers.
         */
        var instance = InternationalDataLoader()
            get() {
                return InternationalDataLoader()
            }
            private set

        /** The same as [instance], for callers written Java-style. */
        @JvmName("newInstance")
        fun getInstance(): InternationalDataLoader = instance
    }

    /**
     * Fetched once per loader, when the loader is constructed. Because every read of instance
     * builds a new loader, this fetch runs again for each loader.
     */
    private var service: CoolCashApiService =
        RetrofitManager.getService(CoolCashApiService::class.java)

    /**
     * Adds the session fields to every request body. They are written after the caller's entries.
     * A userNo the caller already set is kept; loginName and lkRequestBaseUrl always win over the
     * caller's.
     */
    private fun composeRequestBody(bodyMap: MutableMap<String, Any?>): RequestBody {
        // The caller's map is changed in place. Two methods, checkFirstOrder and
        // bindingInviteCode, set userNo to operatorNo beforehand, and this check keeps their value
        // instead of replacing it with ccUserNo. Note that ccUserNo and billPaymentBaseUrl come
        // from the lib_common GlobalVarUtils, while loginName comes from the rpc GlobalVarUtils.
        if (!bodyMap.containsKey("userNo")) bodyMap.put("userNo", GlobalVarUtils.ccUserNo)
        bodyMap.put("loginName", com.chaos.rpc.utils.GlobalVarUtils.loginName)
        bodyMap.put("lkRequestBaseUrl", GlobalVarUtils.billPaymentBaseUrl)
        return setBody(bodyMap)
    }

    /**
     * 获取汇率和费用
     */
    fun getRateFee(channelType: String): Observable<BaseResponse<RateAndFeeBean>> {
        val bodyMap = HashMap<String, Any?>()
        // The channel code is passed through unchanged. The same string drives which channel's
        // rate and fee the server looks up.
        bodyMap["channel"] = channelType
        return observe(service.getRateFee(composeRequestBody(bodyMap)))
    }

    /**
     * 查询收款人某个国家的额度，实时的收款汇率
     */
    fun queryQuotaAndExchangeRate(
        payoutCurrency: String,
        receiverCurrency: String,
        channel:String
    ): Observable<BaseResponse<QuotaExchangeRateBean>> {
        val bodyMap = HashMap<String, Any?>()
        // Both currencies and the channel are always sent, even when they are empty strings.
        bodyMap["payoutCurrency"] = payoutCurrency
        bodyMap["receiverCurrency"] = receiverCurrency
        bodyMap["channel"] = channel
        return observe(service.queryQuotaAndExchangeRate(composeRequestBody(bodyMap)))
    }

    /**
     * 保存付款人信息
     */
    fun savePayerInfo(channel: String): Observable<BaseResponse<Boolean>> {
        val bodyMap = HashMap<String, Any?>()
        // The current login name goes in as "account". composeRequestBody will also add it under
        // "loginName", so the same value is sent under two keys.
        bodyMap["account"] = com.chaos.rpc.utils.GlobalVarUtils.loginName
        bodyMap["channel"] = channel
        return observe(service.savePayerInfo(composeRequestBody(bodyMap)))
    }

    /**
     * 查询付款人信息
     */
    fun queryPayerInformation(payOutAmount: String, payOutCurrency: String,receiverCurrency: String,msisdn: String,channel: String): Observable<BaseResponse<QueryPayerInfoBean>> {
        val bodyMap = HashMap<String, Any?>()
        // All five values are copied as given, with no checks. The amount stays a string here; it
        // is not wrapped in Price as it is in getFee.
        bodyMap["payOutAmount"] = payOutAmount
        bodyMap["payOutCurrency"] = payOutCurrency
        bodyMap["receiverCurrency"] = receiverCurrency
        bodyMap["msisdn"] = msisdn
        bodyMap["channel"] = channel

        return observe(service.queryPayerInformation(composeRequestBody(bodyMap)))
    }

    /**
     * 反洗钱账户历史交易数据分析核实
     */
    fun amlAnalyzeVerification(receiverName: String?, senderID: String?, receiverID: String?): Observable<BaseResponse<AmlAnalyzeVerificationBean>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["receiverID"]=receiverID//收款人注册手机号
        return observe(service.amlAnalyzeVerification(composeRequestBody(bodyMap)))
    }

    /**
     * 查询当前用户的所有收款人信息
     */
    fun getRelationList(): Observable<BaseResponse<List<RelationBean>>> {
        val bodyMap = HashMap<String, Any?>()
        // Nothing is put in the map, so this request carries only the session fields that
        // composeRequestBody adds.
        return observe(service.getRelationList(composeRequestBody(bodyMap)))
    }

    /**
     * 添加收款人信息
     */
    fun addReceiver(
        id: String,
        mobile: String,
        idType: String,
        idCode: String,
        email: String,
        firstName: String,
        middleName: String,
        lastName: String,
        fullName: String,
        birthDate: String,
        nationality: String,
        province: String,
        city: String,
        address: String,
        relationType: String,
        otherRelation: String?,
        channel:String?
    ): Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        // Every field is written, including null otherRelation and channel. How null values are
        // serialized is left to setBody.
        bodyMap["msisdn"] = mobile
        bodyMap["idType"] = idType
        bodyMap["idCode"] = idCode
        bodyMap["email"] = email
        bodyMap["firstName"] = firstName
        bodyMap["middleName"] = middleName
        bodyMap["lastName"] = lastName
        bodyMap["fullName"] = fullName
        bodyMap["birthDate"] = birthDate
        bodyMap["nationality"] = nationality
        bodyMap["province"] = province
        bodyMap["city"] = city
        bodyMap["address"] = address
        bodyMap["relationType"] = relationType
        bodyMap["otherRelation"] = otherRelation
        bodyMap["channel"] = channel

        // The id and the channel together choose one of four endpoints. An empty id means create,
        // any other id means modify, and in the modify case the id is added to the body. Channel
        // "11" selects the WeChat variant; any other value, including null, selects the plain one.
        // For example, id "" with channel "11" calls addWechatReceiver, and id "42" with a null
        // channel calls modifyReceiver.
        return if (id.isNotEmpty()) {
            bodyMap["id"]=id
            if (channel=="11"){//11 微信
                observe(service.modifyWechatReceiver(composeRequestBody(bodyMap)))

            }else{
                observe(service.modifyReceiver(composeRequestBody(bodyMap)))

            }
        } else {
            if (channel=="11"){//11 微信
                observe(service.addWechatReceiver(composeRequestBody(bodyMap)))
            }else{
                observe(service.addReceiver(composeRequestBody(bodyMap)))
            }
        }
    }

    /**
     * 删除收款人
     */
    fun delReceiver(id: String): Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        // The single id is wrapped in a one-element list under "ids", so the request has the same
        // list shape as a batch delete.
        bodyMap["ids"] = mutableListOf(id)
        return observe(service.delReceiver(composeRequestBody(bodyMap)))
    }

    /**
     * 获取收款人列表
     */
    fun getReceiverList(channelType:String): Observable<BaseResponse<List<ReceiverBean>>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends only the channel, so the receiver list the server returns is limited to that
        // channel.
        bodyMap["channel"]=channelType
        return observe(service.getReceiverList(composeRequestBody(bodyMap)))
    }

    /**
     * 转账支付结果
     */
    fun getTransferResult(orderNo: String): Observable<BaseResponse<TransferResultBean>> {
        val bodyMap = HashMap<String, Any?>()
        // Polls the transfer result by order number. The body is just orderNo plus the session
        // fields.
        bodyMap["orderNo"] = orderNo
        return observe(service.getTransferResult(composeRequestBody(bodyMap)))
    }

    /**
     * 发起转钱订单
     */
    fun internationOrderCreate(data: InternationOrderCreateBody): Observable<BaseResponse<InternationOrderCreateBean>> {
        val bodyMap = HashMap<String, Any?>()
        // Copies exactly fourteen fields from the body object, one by one, using the key names as
        // written, including "senderIphone". Any other property of InternationOrderCreateBody is
        // not sent.
        bodyMap["account"] = data.account
        bodyMap["senderName"] = data.senderName
        bodyMap["senderIphone"] = data.senderIphone
        bodyMap["payoutCountry"] = data.payoutCountry
        bodyMap["quotationId"] = data.quotationId
        bodyMap["beneficiaryId"] = data.beneficiaryId
        bodyMap["serverType"] = data.serverType
        bodyMap["address"] = data.address
        bodyMap["purposeRemittanceId"] = data.purposeRemittanceId
        bodyMap["otherPurposeRemittance"] = data.otherPurposeRemittance
        bodyMap["sourceFundId"] = data.sourceFundId
        bodyMap["otherSourceOfFund"] = data.otherSourceOfFund
        bodyMap["inviteCode"] = data.inviteCode
        bodyMap["channel"] = data.channel
        return observe(service.internationOrderCreate(composeRequestBody(bodyMap)))
    }

    /**
     * The paging arguments and orderNo are nullable and are always put in the map, even when null.
     */
    fun getRecordList(pageNum: String?, pageSize: String?, orderNo: String?): Observable<BaseResponse<RecordListBean>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["pageNum"] = pageNum
        bodyMap["pageSize"] = pageSize
        bodyMap["orderNo"] = orderNo
        return observe(service.getRecordForInternationTransfer(composeRequestBody(bodyMap)))
    }

    fun getRecentRecord(pageNum: String?, pageSize: String?): Observable<BaseResponse<RecordListBean>> {
        // Same paging keys as getRecordList, but without orderNo, and sent to the recent-record
        // endpoint.
        val bodyMap = HashMap<String, Any?>()
        bodyMap["pageNum"] = pageNum
        bodyMap["pageSize"] = pageSize
        return observe(service.getRecentRecord(composeRequestBody(bodyMap)))
    }

    fun getReceiverById(ids: Array<String>): Observable<BaseResponse<MutableList<RecordBean>>> {
        val map = HashMap<String, Any?>()
        // The array is stored as it is under "ids". delReceiver, by contrast, sends its ids as a
        // list.
        map["ids"]=ids
        return observe(service.getReceiverById(composeRequestBody(map)))
    }

    fun checkPayerTransferAuthority(): Observable<BaseResponse<Boolean>> {
        // Sends an empty map, so the authority check is decided only from the session fields.
        return observe(service.checkPayerTransferAuthority(composeRequestBody(HashMap<String, Any?>())))
    }

    fun getFee(amount: String, currency: String,channel: String): Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        // The amount is wrapped in a Price together with its currency. The currency is also sent
        // again on its own under "currency", so the server receives it twice.
        bodyMap["sentAmount"] = Price(amount,currency = currency)
        bodyMap["currency"] = currency
        bodyMap["channel"] = channel
        return observe(service.getFee(composeRequestBody(bodyMap)))
    }

    fun getTransferLimit(channelType: String): Observable<BaseResponse<MutableList<TransferLimitBean>>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends the channel under "channel" and returns one limit entry per item in the list.
        bodyMap["channel"] = channelType
        return observe(service.getTransferLimit(composeRequestBody(bodyMap)))
    }

    fun checkFirstOrder(): Observable<BaseResponse<BindingInviteCodeBean>> {
        val bodyMap = HashMap<String, Any?>()
        // Pre-setting userNo to operatorNo makes composeRequestBody keep this value rather than
        // ccUserNo, because it only adds userNo when the key is missing.
        bodyMap["userNo"] = com.chaos.rpc.utils.GlobalVarUtils.operatorNo
        return observe(service.checkFirstOrder(composeRequestBody(bodyMap)))
    }

    fun bindingInviteCode(inviteCode: String): Observable<BaseResponse<BindingInviteCodeBean>> {
        val bodyMap = HashMap<String, Any?>()
        // As in checkFirstOrder, userNo is operatorNo rather than the default ccUserNo. The invite
        // code is sent next to it.
        bodyMap["userNo"] = com.chaos.rpc.utils.GlobalVarUtils.operatorNo
        bodyMap["inviteCode"] = inviteCode
        return observe(service.bindingInviteCode(composeRequestBody(bodyMap)))
    }

    fun getAdvertisementList(): Observable<BaseResponse<List<AdvertisementBean>>> {
        // Sends no arguments; the body holds only the session fields.
        val bodyMap = HashMap<String, Any?>()
        return observe(service.getAdvertisementList(composeRequestBody(bodyMap)))
    }

    fun getAllRate(): Observable<BaseResponse<RateListBean>> {
        // Like getAdvertisementList, the body holds only the session fields.
        val bodyMap = HashMap<String, Any?>()
        return observe(service.getAllRate(composeRequestBody(bodyMap)))
    }

    fun getPacketMsgList(
        pageSize: String? = "",
        pageNum: String? = "",
        orderType: String,
        status:String,
        startTime:String="",
        endTime:String=""
    ): Observable<BaseResponse<PacketMsgListResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // orderType is always sent. lpMessageStatus is sent only when status is not empty. The
        // paging values default to "" and are always sent, even when empty or null. The same holds
        // for startTime and endTime.
        bodyMap["orderType"]=orderType
        if (status.isNotEmpty()){
            bodyMap["lpMessageStatus"]=status
        }
        bodyMap["pageNum"]=pageNum
        bodyMap["pageSize"]=pageSize
        bodyMap["startTime"]=startTime
        bodyMap["endTime"]=endTime
        return observe(service.getPacketMsgList(composeRequestBody(bodyMap)))
    }

    fun checkOutPacket(packetId:String,packetKey: String): Observable<BaseResponse<Any>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends both the packet id and the key the user entered, and nothing else besides the
        // session fields.
        bodyMap["packetId"]=packetId
        bodyMap["packetKey"]=packetKey
        return observe(service.checkOutPacket(composeRequestBody(bodyMap)))
    }

    fun sendPacketBuild(
        splitType:String,
        packetType:String,
        grantObject:String,
        keyType:String,
        amt:String,
        qty:String,
        receiverList:List<String>,
        cy:String,
        remarks:String,
        packetPwd:String,
        packetCover:String
    ): Observable<BaseResponse<PacketBuildResponse>> {
        val bodyMap = HashMap<String, Any?>()
        //拆分
        bodyMap["splitType"]=splitType
        //类型
        bodyMap["packetType"]=packetType
        //领用周群
        bodyMap["grantObject"]=grantObject
        //口令类型
        bodyMap["keyType"]=keyType
        //金额
        bodyMap["amt"]=amt
        //数量
        bodyMap["qty"]=qty
        // Receivers are sent only when grantObject is "10". For any other grant value, the list
        // passed in is dropped.
        if (grantObject=="10"){
            bodyMap["receivers"]=receiverList
        }
        //币种
        bodyMap["cy"]=cy
        //备注
        bodyMap["remarks"]=remarks
        //口令包密码
        if (packetType=="11"){
            // The password is sent only when packetType is "11". For other packet types, packetPwd
            // is ignored even if it is filled in.
            bodyMap["password"]=packetPwd
        }
        //红包封面
        bodyMap["imageUrl"]=packetCover
        // imageUrl and the other fields above are always sent, so an empty cover string goes to
        // the server as it is.
        return observe(service.sendPacketBuild(composeRequestBody(bodyMap)))
    }

    fun getNearTransList():Observable<BaseResponse<List<FriendBean>>>{
        val bodyMap = HashMap<String, Any?>()
        // Sends only the session fields; the endpoint returns the recent transfer contacts as
        // FriendBean items.
        return observe(service.getNearTransList(composeRequestBody(bodyMap)))
    }

    fun getPacketRecordList(pageSize:String,pageNum:String,type:String,time:String):Observable<BaseResponse<PacketRecordResponse>>{
        val bodyMap = HashMap<String, Any?>()
        bodyMap["pageNum"]=pageNum
        bodyMap["pageSize"]=pageSize
        // The time argument goes under "transTime" and the type under "sendOrReciver", using the
        // key spelling as written. The call goes to getLuckyPacketList.
        bodyMap["transTime"]=time
        bodyMap["sendOrReciver"]=type
        return observe(service.getLuckyPacketList(composeRequestBody(bodyMap)))
    }

    fun getPacketDetail(pageSize:String,pageNum:String,packetId: String):Observable<BaseResponse<PacketDetailResponse>>{
        val bodyMap = HashMap<String, Any?>()
        // Pages through a packet's detail. The pending variant below sends only packetId, with no
        // paging.
        bodyMap["pageNum"]=pageNum
        bodyMap["pageSize"]=pageSize
        bodyMap["packetId"]=packetId
        return observe(service.getPacketDetail(composeRequestBody(bodyMap)))
    }

    fun getPendingPacketDetail(packetId: String):Observable<BaseResponse<PacketDetailResponse>>{
        val bodyMap = HashMap<String, Any?>()
        bodyMap["packetId"]=packetId
        // Sends only the packet id and the session fields.
        return observe(service.getPendingPacketDetail(composeRequestBody(bodyMap)))
    }

    fun getPacketCover():Observable<BaseResponse<List<String>>>{
        val bodyMap = HashMap<String, Any?>()
        // Sends no arguments and returns a list of cover image strings.
        return observe(service.getPacketCover(composeRequestBody(bodyMap)))
    }

    fun getPacketMsgTotal():Observable<BaseResponse<HashMap<String,String>>>{
        val bodyMap = HashMap<String, Any?>()
        // Sends no arguments. The response is a plain string-to-string map rather than a typed
        // bean.
        return observe(service.getPacketMsgTotal(composeRequestBody(bodyMap)))
    }

    /**
     * 租房账单列表
     */
    fun getApartmentBillList(pageNum:String,pageSize:String,statusList:List<String>,startTime:String,endTime:String): Observable<BaseResponse<ApartmentBillResponse>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["pageNum"]=pageNum
        bodyMap["pageSize"]=pageSize
        // Each filter is added only when it is set. An empty status list, or an empty start or end
        // time, leaves that key out, so the server applies no filter for it.
        if (statusList.isNotEmpty()){
            bodyMap["paymentStatus"]=statusList
        }
        if (startTime!=""){
            bodyMap["startTime"]=startTime
        }
        if (endTime!=""){
            bodyMap["endTime"]=endTime
        }
        return observe(service.getApartmentBillList(composeRequestBody(bodyMap)))

    }

    /**
     * 支付费用
     */
    fun payTheFees(feesNo:List<String>): Observable<BaseResponse<PaymentResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends the same body as confirmThePayment: the fee number list under "feesNo". Only the
        // endpoint differs between the two.
        bodyMap["feesNo"]=feesNo

        return observe(service.payTheFees(composeRequestBody(bodyMap)))

    }

    /**
     * 确认付款
     */
    fun confirmThePayment(feesNo:List<String>): Observable<BaseResponse<PaymentResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Uses the same body shape as payTheFees, but sends it to the confirm endpoint.
        bodyMap["feesNo"]=feesNo

        return observe(service.confirmThePayment(composeRequestBody(bodyMap)))

    }
    //根据支付单号获取账单详情
    fun getApartmentBillDetail(paymentSlipNo :String,feesNo:String? = null):Observable<BaseResponse<PaymentDetailResponse>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["paymentSlipNo"]=paymentSlipNo
        // feesNo is optional. If it is null or empty, only paymentSlipNo is sent.
        if (!feesNo.isNullOrEmpty()){
            bodyMap["feesNo"]=feesNo
        }

        return observe(service.getApartmentBillDetail(composeRequestBody(bodyMap)))
    }
    /**
     * 提交付款凭证
     */
    fun submitPaymentVoucher(paymentId: String,voucherImageList:List<String>,remark:String):Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["paymentId"]=paymentId
        // When the list is empty, voucherImgUrl is left out entirely rather than sent as an empty
        // string.
        if (voucherImageList.isNotEmpty()){
            var url = ""
            // Joins the image URLs with commas. Index 0 starts the string and each later index
            // appends ",value". For example, ["a","b","c"] gives "a", then "a,b", then "a,b,c".
            // The index is never negative, so the last branch never changes the value.
            voucherImageList.forEachIndexed{i,v->
                url = if (i==0){
                    "$v"
                }else if (i>0){
                    "$url,$v"
                }else{
                    url
                }
            }
            bodyMap["voucherImgUrl"]=url
        }

        // The remark is always sent, even when it is empty.
        bodyMap["remark"]=remark

        return observe(service.submitPaymentVoucher(composeRequestBody(bodyMap)))

    }

    //拒绝付款
    fun refuseFeesApartmentPayment(id :String,remark:String):Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends the payment id and the refusal remark as they are; neither is checked for
        // emptiness.
        bodyMap["id"]=id
        bodyMap["remark"]=remark


        return observe(service.refuseFeesApartmentPayment(composeRequestBody(bodyMap)))

    }

    //根据费用单号获取账单列表
    fun getOrderListByOrderNo(feesNo :String):Observable<BaseResponse<List<ApartmentBillBean>>> {
        val bodyMap = HashMap<String, Any?>()
        // Sends a single fee number as a string. payTheFees, by contrast, sends a list of fee
        // numbers.
        bodyMap["feesNo"]=feesNo

        return observe(service.getOrderListByOrderNo(composeRequestBody(bodyMap)))
    }

    /**
     * 新建交易担保
     */
    fun createSecuredTransaction(
        currency: String,
        amt: String,
        content: String,
        userName: String,
        traderMobile:String,
        traderName:String,
        originator:String,
        imageList:List<String>): Observable<BaseResponse<TransactionCreateResponse>> {
        val bodyMap = HashMap<String, Any?>()
        //发布人手机号
        bodyMap["userMobile"]= com.chaos.rpc.utils.GlobalVarUtils.loginName
        //发布人名称
        bodyMap["userName"] = userName
        //交易方手机号
        if (traderMobile.isNotEmpty()){
            bodyMap["traderMobile"] = traderMobile
            bodyMap["traderName"] = traderName
        }

        //币种
        bodyMap["cy"] = currency
        //金额
        bodyMap["amt"] = amt
        //内容
        bodyMap["body"] = content
        //图片
        if (imageList.isNotEmpty()){
            // A non-empty image list is wrapped in an AttachmentBean; an empty list sends no
            // attachment key.
            bodyMap["attachment"] = AttachmentBean(imageList)
        }

        //发起人/收款人
        bodyMap["originator"]=originator
        //操作命令：BUILD:打单
        bodyMap["action"] = "BUILD"
        return observe(service.createSecuredTransaction(composeRequestBody(bodyMap)))
    }

    /**
     * 订单列表
     */
    fun getSecuredTransactionOrderList(
        pageNum:String,
        pageSize:String,
        beginTime:String,
        endTime:String,
        statusList:List<Int>): Observable<BaseResponse<TransactionOrderListResponse>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["pageNum"]=pageNum
        bodyMap["pageSize"]=pageSize
        // Each filter is added only when it is set. An empty begin or end time, or an empty status
        // list, leaves that key out, so no filter is applied for it.
        if (beginTime!=""){
            bodyMap["beginTime"]=beginTime
        }
        if (endTime!=""){
            bodyMap["endTime"]=endTime
        }
        if (statusList.isNotEmpty()){
            bodyMap["statusList"]=statusList
        }
        return observe(service.getSecuredTransactionOrderList(composeRequestBody(bodyMap)))

    }


    /**
     * 交易担保-详情
     */
    fun getSecuredTransactionDetail(orderNo:String): Observable<BaseResponse<TransactionOrderDetailResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Looks up one order by its order number; nothing else is sent besides the session fields.
        bodyMap["orderNo"]=orderNo

        return observe(service.getSecuredTransactionDetail(composeRequestBody(bodyMap)))

    }
    /**
     * 交易担保
     */
    fun takeActionForOrder(orderNo:String,action:String,operationDesc:String): Observable<BaseResponse<TransactionOrderDetailResponse>> {
        val bodyMap = HashMap<String, Any?>()
        bodyMap["orderNo"]=orderNo
        // The action string is passed through as given. operationDesc is sent only when it is not
        // empty.
        bodyMap["action"]=action
        if (operationDesc.isNotEmpty())
            bodyMap["operationDesc"]=operationDesc

        return observe(service.takeActionForOrder(composeRequestBody(bodyMap)))

    }
    /**
     * 获取支付链接
     */
    fun buildPayment(orderNo:String): Observable<BaseResponse<BuildPaymentResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Requests a payment link for an existing order. The body holds only orderNo and the
        // session fields.
        bodyMap["orderNo"]=orderNo

        return observe(service.buildPayment(composeRequestBody(bodyMap)))

    }
    /**
     * 确认付款调用状态查询接口调用
     */
    fun confirmPayment(orderNo:String): Observable<BaseResponse<ConfirmPaymentResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Queries the payment status of the order after the user confirms payment.
        bodyMap["orderNo"]=orderNo

        return observe(service.confirmPayment(composeRequestBody(bodyMap)))

    }
	
    /**
     * 校验是否是推广员
     */
    fun checkPromoter(): Observable<BaseResponse<PromoterCheckResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // The current user is checked as the promoter, using their login name.
        bodyMap["promoterLoginName"]= com.chaos.rpc.utils.GlobalVarUtils.loginName

        return observe(service.checkPromoter(composeRequestBody(bodyMap)))

    }

    /**
     * 绑定推广员
     */
    fun bindPromoter(promoterLoginName:String,promoterName:String): Observable<BaseResponse<String>> {
        val bodyMap = HashMap<String, Any?>()
        // The promoter comes from the arguments, and the current user's login name is sent as
        // friendLoginName.
        bodyMap["promoterLoginName"]=promoterLoginName
        bodyMap["friendLoginName"]= com.chaos.rpc.utils.GlobalVarUtils.loginName
        bodyMap["friendName"]=promoterName

        return observe(service.bindPromoter(composeRequestBody(bodyMap)))

    }

    /**
     * 获取推广业绩
     */
    fun getPromoterAchievement(): Observable<BaseResponse<PromoterAchievementResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Reports results for the current user as promoter, identified by their login name.
        bodyMap["promoterLoginName"]= com.chaos.rpc.utils.GlobalVarUtils.loginName

        return observe(service.getPromoterAchievement(composeRequestBody(bodyMap)))

    }

    /**
     * 获取推广码绑定明细
     */
    fun getPromoterBindingDetail(pageNum:String,pageSize:String): Observable<BaseResponse<PromoterBindingDetailResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Pages through the bindings under the current user as promoter. The page values are sent
        // as given.
        bodyMap["promoterLoginName"]= com.chaos.rpc.utils.GlobalVarUtils.loginName
        bodyMap["pageNum"]= pageNum
        bodyMap["pageSize"]= pageSize

        return observe(service.getPromoterBindingDetail(composeRequestBody(bodyMap)))

    }

    /**
     * 校验用户是否已绑定推广
     */
    fun checkPromoterBound (): Observable<BaseResponse<CheckPromoterBoundResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // Checks binding from the other side: here the current user is sent as the friend, not the
        // promoter.
        bodyMap["friendLoginName"] = com.chaos.rpc.utils.GlobalVarUtils.loginName

        return observe(service.checkPromoterBound(composeRequestBody(bodyMap)))

    }

    /**
     * 查询推广员绑定信息
     */
    fun getPromoterInfo (payeeMobile: String): Observable<BaseResponse<PromoterInfoResponse>> {
        val bodyMap = HashMap<String, Any?>()
        // The lookup is keyed by the payee's mobile number from the argument, not by the current
        // user.
        bodyMap["payeeMobile"] = payeeMobile

        return observe(service.getPromoterInfo(composeRequestBody(bodyMap)))

    }
}
