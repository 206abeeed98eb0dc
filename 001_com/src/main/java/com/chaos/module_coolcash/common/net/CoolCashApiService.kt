/*
 * Declares the wallet module's server endpoints as a Retrofit service interface. Each method sends
 * one HTTP POST to a fixed path, with a single RequestBody that the caller has already built as
 * the entire payload. Each method returns an RxJava Observable that emits a BaseResponse wrapping
 * the typed result. The interface holds no state, so any ordering between calls is left to the
 * callers. Examples are fetching an encryption factor or an upload token before the request that
 * needs it, or validating an SMS code before confirming a reset. Separator comments group the
 * endpoints into areas such as secured transactions, merchants and miscellaneous services.
 */
package com.chaos.module_coolcash.common.net

import com.chaos.module_common_business.model.PayTransferKey
import com.chaos.module_coolcash.apartment.model.ApartmentBillBean
import com.chaos.module_coolcash.apartment.model.ApartmentBillResponse
import com.chaos.module_coolcash.apartment.model.PaymentDetailResponse
import com.chaos.module_coolcash.apartment.model.PaymentResponse
import com.chaos.module_coolcash.authentication.model.RealNameSubmitResponse
import com.chaos.module_coolcash.authentication.model.TokenForUploadResponse
import com.chaos.module_coolcash.authentication.model.UploadPhotoResponse
import com.chaos.module_coolcash.bills.model.BillsResponse
import com.chaos.module_coolcash.common.model.BalanceAResponse
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.home.model.HomeFuncBean
import com.chaos.module_coolcash.home.model.MerBalanceBean
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.home.model.NoticeBean
import com.chaos.module_coolcash.home.model.PaymentCheckResponse
import com.chaos.module_coolcash.home.model.TokenResponse
import com.chaos.module_coolcash.international.model.AdvertisementBean
import com.chaos.module_coolcash.international.model.AmlAnalyzeVerificationBean
import com.chaos.module_coolcash.international.model.BindingInviteCodeBean
import com.chaos.module_coolcash.international.model.ChannelBean
import com.chaos.module_coolcash.international.model.CheckPromoterBoundResponse
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean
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
import com.chaos.module_coolcash.loan.model.LoanStatusResponse
import com.chaos.module_coolcash.main.model.BankBean
import com.chaos.module_coolcash.main.model.CardTypeBean
import com.chaos.module_coolcash.main.model.CashInGuideBean
import com.chaos.module_coolcash.main.model.ContactUsBean
import com.chaos.module_coolcash.main.model.WalletDetailListResponse
import com.chaos.module_coolcash.main.model.WalletTradeDetailResponse
import com.chaos.module_coolcash.main.ui.ManagerInfoBean
import com.chaos.module_coolcash.merchant.main.model.MerchantDetailResponse
import com.chaos.module_coolcash.merchant.main.model.PwdCheckBean
import com.chaos.module_coolcash.merchant.main.model.ReceiveCountResBean
import com.chaos.module_coolcash.merchant.main.model.ServiceAgreementBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeBean
import com.chaos.module_coolcash.merchant.main.model.SmsCodeCheckBean
import com.chaos.module_coolcash.merchant.open.model.CategoryResBean
import com.chaos.module_coolcash.merchant.open.model.MerchantApplyDetailBean
import com.chaos.module_coolcash.merchant.open.model.MerchantInfoResBean
import com.chaos.module_coolcash.merchant.operator.model.OperatorAddResponse
import com.chaos.module_coolcash.merchant.operator.model.OperatorBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeBean
import com.chaos.module_coolcash.merchant.receiver.model.ReceiverCodeCheckResponse
import com.chaos.module_coolcash.merchant.record.model.AllStoreResponse
import com.chaos.module_coolcash.merchant.record.model.MerchantBillsResponse
import com.chaos.module_coolcash.merchant.store.model.SalesclerkListRes
import com.chaos.module_coolcash.merchant.store.model.StoreBean
import com.chaos.module_coolcash.merchant.store.model.StoreDetailBean
import com.chaos.module_coolcash.merchant.transfer.model.BankAddResponse
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.chaos.module_coolcash.merchant.transfer.model.CreateCashInOrderRes
import com.chaos.module_coolcash.merchant.transfer.model.MerchantFuncBean
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordBean
import com.chaos.module_coolcash.merchant.voucher.model.VoucherRecordResponse
import com.chaos.module_coolcash.outlet.model.OutletBean
import com.chaos.module_coolcash.outlet.model.ProvincesBean
import com.chaos.module_coolcash.packet.model.FriendBean
import com.chaos.module_coolcash.packet.model.FriendSearchBean
import com.chaos.module_coolcash.packet.model.PacketBuildResponse
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.model.PacketMsgListResponse
import com.chaos.module_coolcash.packet.model.PacketRecordResponse
import com.chaos.module_coolcash.packet.model.RateResponse
import com.chaos.module_coolcash.packet.model.ToolsResponse
import com.chaos.module_coolcash.payment.model.BusinessOpenResponse
import com.chaos.module_coolcash.payment.model.PayResultResponse
import com.chaos.module_coolcash.payment.model.PaymentCodeResponse
import com.chaos.module_coolcash.payment.model.ReceiveCodeResponse
import com.chaos.module_coolcash.secured.model.BuildPaymentResponse
import com.chaos.module_coolcash.secured.model.ConfirmPaymentResponse
import com.chaos.module_coolcash.secured.model.TransactionCreateResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderDetailResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderListResponse
import com.chaos.module_coolcash.transfer.model.AgentOrderConfirmResponse
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.BalanceInfoResponse
import com.chaos.module_coolcash.transfer.model.BankAccount
import com.chaos.module_coolcash.transfer.model.BillsDetailBean
import com.chaos.module_coolcash.transfer.model.LimitMoneyBean
import com.chaos.module_coolcash.transfer.model.MerchantAccount
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PayOrderCloseResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.PaymentResultResponse
import com.chaos.module_coolcash.transfer.model.RecentlyTransferResponse
import com.chaos.module_coolcash.transfer.model.TransferFuncBean
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.module_coolcash.transfer.model.WithdrawCodeResponse
import com.chaos.net_utils.net.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CoolCashApiService {
    //获取token
    @POST("login/exchangeToken.do")
    fun getToken(@Body body: RequestBody): Observable<BaseResponse<TokenResponse>>

    //余额查询
    @POST("account/queryBalance.do")
    fun getBalanceA(@Body body: RequestBody): Observable<BaseResponse<List<BalanceAResponse>>>

    //获取账户信息
    @POST("userinfo/info/query.do")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseResponse<UserDetailInfoResponse>>

    //获取账户信息，包含其他类型的账户详情
    @POST("userinfo/info/queryV2.do")
    fun getUserInfoV2(@Body body: RequestBody): Observable<BaseResponse<UserDetailInfoResponse>>

    //账单流水列表
    @POST("bill/queryBillList.do")
    fun getBills(@Body body: RequestBody): Observable<BaseResponse<BillsResponse>>

    //账单流水详情
    @POST("bill/checkUserBillDetail.do")
    fun getBillsDetail(@Body body: RequestBody): Observable<BaseResponse<BillsDetailBean>>

    //根据手机号获取账号信息
    @POST("usercenter/info/query.do")
    fun getUserInfoByMobile(@Body body: RequestBody): Observable<BaseResponse<UserInfoResponse>>

    //检查客户信息是否正确
    @POST("usercenter/verifyCustomerInfo")
    fun checkCustomerInfo(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询申请用户信息
    @POST("userinfo/apply/queryV2.do")
    fun getUserInfoForApply(@Body body: RequestBody): Observable<BaseResponse<UserDetailInfoResponse>>

    //认证照片上传前获取token
    @POST("token/create.do")
    fun getTokenForUpload(@Body body: RequestBody): Observable<BaseResponse<TokenForUploadResponse>>

    //注册或实名认证图片上传，无需认证token
    @POST("file-service/file/upload_without_auth.do")
    fun uploadImageWithoutAuth(@Body body: RequestBody): Observable<BaseResponse<UploadPhotoResponse>>

    //注册或实名认证图片上传，需认证token
    @POST("file-service/file/upload.do")
    fun uploadImage(@Body body: RequestBody): Observable<BaseResponse<String>>

    //批量图片上传，需认证token
    @POST("file-service/file/batch-upload.do")
    fun uploadImageList(@Body body: RequestBody): Observable<BaseResponse<String>>

    //提交实名信息
    @POST("cert/submitRealNameInfoV2.do")
    fun submitRealNameInfo(@Body body: RequestBody): Observable<BaseResponse<RealNameSubmitResponse>>

    //提交卡&手持照认证
    @POST("cert/submitCardHandAuth.do")
    fun submitCardHandAuth(@Body body: RequestBody): Observable<BaseResponse<String>>

    //标记钱包功能已开通
    @POST("usercenter/wallet/activation.do")
    fun activationWallet(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    //获取首页功能列表
    @POST("bill/user/home/config.do")
    fun getHomeFunction(@Body body: RequestBody): Observable<BaseResponse<List<HomeFuncBean>>>

    //获取钱包首页配置
    @POST("bill/user/home/config.do/v2")
    fun getWalletHomeConfig(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, List<HomeFuncBean>>>>

    //国际转账渠道配置
    @POST("bill/user/international/transfer/config.do")
    fun getInternationalTransferConfig(@Body body: RequestBody): Observable<BaseResponse<List<ChannelBean>>>

    //获取转账功能列表
    @POST("bill/user/config.do")
    fun getTransferList(@Body body: RequestBody): Observable<BaseResponse<List<TransferFuncBean>>>

    //交易金额查询
    @POST("trade/query/balance")
    fun getBalanceInfo(@Body body: RequestBody): Observable<BaseResponse<BalanceInfoResponse>>

    //充值引导文本
    @POST("usercenter/guide")
    fun getCashInGuide(@Body body: RequestBody): Observable<BaseResponse<CashInGuideBean>>

    //联系我们文本新
    @POST("usercenter/contactUs")
    fun getContactUsData(@Body body: RequestBody): Observable<BaseResponse<ContactUsBean>>

    //获取图形码
    @POST("trade/code/create")
    fun scanOrder(@Body body: RequestBody): Observable<BaseResponse<CodeScanBean>>

    //提交扫码结果
    @POST("trade/code/scan")
    fun submitScanResult(@Body body: RequestBody): Observable<BaseResponse<CodeScanBean>>

    //获取公钥加密因子
    @POST("login/sessionkey/get/encryption/factor.do")
    fun getTransferKey(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, String>>>

    //转账
    @POST("trade/transfer/build")
    fun requestTransfer(@Body body: RequestBody): Observable<BaseResponse<TransferResponse>>

    //获取公钥加密因子(超级支付)
    @POST("sa/encryption/factor.do")
    fun getTransferKeyForSP(@Body body: RequestBody): Observable<BaseResponse<PayTransferKey>>

    //支付信息查询
    @POST("trade/payment/tool")
    fun getPayInfo(@Body body: RequestBody): Observable<BaseResponse<PayInfoResponse>>

    //扫码支付创建订单
    @POST("trade/payment/create")
    fun getPayInfo_QR(@Body body: RequestBody): Observable<BaseResponse<PayInfoResponse>>

    //获取通用cover
    @POST("/lucky-packet/app/order/images")
    fun getPacketCover(@Body body: RequestBody): Observable<BaseResponse<List<String>>>

    //转账结果查询
    @POST("trade/unify/payResult")
    fun getPayResult(@Body body: RequestBody): Observable<BaseResponse<PaymentResultResponse>>

    //查询最新发红包History List
    @POST("/lucky-packet/records/app/getLuckyPacketList")
    fun getLuckyPacketList(@Body body: RequestBody): Observable<BaseResponse<PacketRecordResponse>>

    //查询红包详情
    @POST("/lucky-packet/records/app/getLuckyPacketDetail")
    fun getPacketDetail(@Body body: RequestBody): Observable<BaseResponse<PacketDetailResponse>>

    //查询待领取红包详情
    @POST("/lucky-packet/records/app/getLuckyDetail")
    fun getPendingPacketDetail(@Body body: RequestBody): Observable<BaseResponse<PacketDetailResponse>>

    //查询附近的人
    @POST("/lucky-packet/records/app/getNearTransList")
    fun getNearTransList(@Body body: RequestBody): Observable<BaseResponse<List<FriendBean>>>

    //查询最近转账人
    @POST("bill/queryTransferUser.do")
    fun getRecentlyTransfer(@Body body: RequestBody): Observable<BaseResponse<List<RecentlyTransferResponse>>>

    //余额查询
    @POST("userinfo/account/balance/query3")
    fun getBalance(@Body body: RequestBody): Observable<BaseResponse<BalanceResponse>>

    //账户余额查询
    @POST("app/mer/privision/balance2.do")
    fun getMerchantBalance(@Body body: RequestBody): Observable<BaseResponse<List<MerBalanceBean>>>

    //检查红包
    @POST("/lucky-packet/records/app/checkOutPacket")
    fun checkOutPacket(@Body body: RequestBody): Observable<BaseResponse<Any>>

    //动态获取转账费率
    @POST("product/exchangeRate/queryLastRate.do")
    fun getLastRate(@Body body: RequestBody): Observable<BaseResponse<RateResponse>>

    // 24.动态获取汇率
    @POST("/fxt/thunes/rate-fee/query")
    fun getRateFee(@Body body: RequestBody): Observable<BaseResponse<RateAndFeeBean>>

    //查询额度及汇率
    @POST("/fxt/thunes/queryQuotaAndExchangeRate")
    fun queryQuotaAndExchangeRate(@Body body: RequestBody): Observable<BaseResponse<QuotaExchangeRateBean>>

    //检查有无积分转增
    @POST("biz-codepayment-service/trade/user/business/query")
    fun checkBusiness(@Body body: RequestBody): Observable<BaseResponse<PaymentCheckResponse>>

    //启动积分转增
    @POST("biz-codepayment-service/trade/user/business/create")
    fun queryBusinessOpen(@Body body: RequestBody): Observable<BaseResponse<BusinessOpenResponse>>

    //创建收款码
    @POST("trade/bakong/individual/qr/create")
    fun getReceiveCode(@Body body: RequestBody): Observable<BaseResponse<ReceiveCodeResponse>>

    //创建付款码
    @POST("biz-codepayment-service/trade/user/code/pay/create")
    fun getPaymentCode(@Body body: RequestBody): Observable<BaseResponse<PaymentCodeResponse>>

    //查询付款码支付结果
    @POST("biz-codepayment-service/trade/paycode/payment/query")
    fun getPaymentCodeResult(@Body body: RequestBody): Observable<BaseResponse<PayResultResponse>>

    //关闭收款码
    @POST("biz-codepayment-service/trade/user/business/pay/state/update")
    fun closePaymentCode(@Body body: RequestBody): Observable<BaseResponse<String>>

    //更新支付即时开通流程
    @POST("biz-codepayment-service/trade/user/business/pay/certified/update")
    fun updatePaymentBusiness(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询国际转账
    @POST("/fxt/app/orderInfo/inquiryTransferRecord")
    fun getRecordForInternationTransfer(@Body body: RequestBody): Observable<BaseResponse<RecordListBean>>

    //查询某个人所有收款人的国际转账订单
    @POST("/fxt/app/orderInfo/inquiryTrByBeneficiaryId")
    fun getRecentRecord(@Body body: RequestBody): Observable<BaseResponse<RecordListBean>>

    //查询收款人list
    @POST("/fxt/app/fxBeneficiaryInfo/searchFxBeneficiaryInfoList")
    fun getReceiverList(@Body body: RequestBody): Observable<BaseResponse<List<ReceiverBean>>>

    //逻辑删除收款人信息
    @POST("/fxt/app/fxBeneficiaryInfo/deleteFxBeneficiaryInfo")
    fun delReceiver(@Body body: RequestBody): Observable<BaseResponse<String>>

    //新增收款人
    @POST("/fxt/app/fxBeneficiaryInfo/addFxBeneficiaryInfo")
    fun addReceiver(@Body body: RequestBody): Observable<BaseResponse<String>>

    //新增微信收款人
    @POST("/fxt/app/fxBeneficiaryInfo/weChat/addFxBeneficiaryInfo")
    fun addWechatReceiver(@Body body: RequestBody): Observable<BaseResponse<String>>

    //更新收款人
    @POST("/fxt/app/fxBeneficiaryInfo/updateFxBeneficiaryInfo")
    fun modifyReceiver(@Body body: RequestBody): Observable<BaseResponse<String>>

    //更新微信收款人
    @POST("/fxt/app/fxBeneficiaryInfo/weChat/updateFxBeneficiaryInfo")
    fun modifyWechatReceiver(@Body body: RequestBody): Observable<BaseResponse<String>>

    //根据ID查询收款人
    @POST("/fxt/app/fxBeneficiaryInfo/queryFxBeneficiaryInfoByIds")
    fun getReceiverById(@Body body: RequestBody): Observable<BaseResponse<MutableList<RecordBean>>>

    //查询所有收款人关系
    @POST("/fxt/app/fxBeneficiaryRelationInfo/queryAll")
    fun getRelationList(@Body body: RequestBody): Observable<BaseResponse<List<RelationBean>>>

    //查询付款人信息
    @POST("/fxt/payer/queryPayerInformation")
    fun queryPayerInformation(@Body body: RequestBody): Observable<BaseResponse<QueryPayerInfoBean>>

    //查国际转账订单状态
    @POST("/fxt/app/order_info/status")
    fun getTransferResult(@Body body: RequestBody): Observable<BaseResponse<TransferResultBean>>

    //预校验
    @POST("/fxt/payer/checkPayerTransferAuthority")
    fun checkPayerTransferAuthority(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

    //绑定邀请人
    @POST("/fxt/promoterFriendApp/bind")
    fun bindPromoter(@Body body: RequestBody): Observable<BaseResponse<String>>

    //8.检查该用户是否为合作伙伴且已绑定
    @POST("/fxt/promoterFriendApp/isPromoterAndBind")
    fun checkPromoter(@Body body: RequestBody): Observable<BaseResponse<PromoterCheckResponse>>

    //是否绑定邀请人
    @POST("/fxt/promoterFriendApp/isbinded")
    fun checkPromoterBound(@Body body: RequestBody): Observable<BaseResponse<CheckPromoterBoundResponse>>

    //查询邀请人信息
    @POST("/fxt/promoterFriendApp/queryKyc")
    fun getPromoterInfo(@Body body: RequestBody): Observable<BaseResponse<PromoterInfoResponse>>

    //查询推广人相关奖励
    @POST("/fxt/promoterFriendApp/queryPromoterDetail")
    fun getPromoterAchievement(@Body body: RequestBody): Observable<BaseResponse<PromoterAchievementResponse>>

    //查询推广人绑定用户详情
    @POST("/fxt/promoterFriendApp/queryPromoterFriendPage")
    fun getPromoterBindingDetail(@Body body: RequestBody): Observable<BaseResponse<PromoterBindingDetailResponse>>

    //1.aml分析
    @POST("/fxt/app/AmlAnalyze/verification")
    fun amlAnalyzeVerification(@Body body: RequestBody): Observable<BaseResponse<AmlAnalyzeVerificationBean>>
    //2.查询限额
    @POST("/fxt/app/riskControl/list")
    fun getTransferLimit(@Body body: RequestBody): Observable<BaseResponse<MutableList<TransferLimitBean>>>
    //3.发起订单
    @POST("/fxt/app/order_info/create")
    fun internationOrderCreate(@Body body: RequestBody): Observable<BaseResponse<InternationOrderCreateBean>>
    //15.新增Payer
    @POST("/fxt/payer/savePayerInfo")
    fun savePayerInfo(@Body body: RequestBody): Observable<BaseResponse<Boolean>>
    //绑定邀请码
    @POST("/fxt/app/marketing/bindingInviteCode")
    fun bindingInviteCode(@Body body: RequestBody): Observable<BaseResponse<BindingInviteCodeBean>>
    //确认首单
    @POST("/fxt/app/marketing/confirmFirstOrder")
    fun checkFirstOrder(@Body body: RequestBody): Observable<BaseResponse<BindingInviteCodeBean>>
    //查询广告列表
    @POST("/fxt/app/marketing/advertisement")
    fun getAdvertisementList(@Body body: RequestBody): Observable<BaseResponse<List<AdvertisementBean>>>
    //获取转账费用
    @POST("/fxt/thunes/calculateFee")
    fun getFee(@Body body: RequestBody): Observable<BaseResponse<String>>
    //查询所有费率
    @POST("/fxt/thunes/rate-fee/queryAllRate")
    fun getAllRate(@Body body: RequestBody): Observable<BaseResponse<RateListBean>>

    //查询用户限额等级列表
    @POST("risk/user/limit/level/list")
    fun limitMoney(@Body body: RequestBody): Observable<BaseResponse<List<LimitMoneyBean>>>


//----------------------{ 担保交易 }--------------------------

    //创建担保交易订单
    @POST("/secured-txn/app/order/build")
    fun createSecuredTransaction(@Body body: RequestBody): Observable<BaseResponse<TransactionCreateResponse>>

    //查询担保交易订单详情
    @POST("/secured-txn/app/order/detail")
    fun getSecuredTransactionDetail(@Body body: RequestBody): Observable<BaseResponse<TransactionOrderDetailResponse>>

    //查询担保交易订单列表
    @POST("/secured-txn/app/order/list")
    fun getSecuredTransactionOrderList(@Body body: RequestBody): Observable<BaseResponse<TransactionOrderListResponse>>

    //担保交易订单操作
    @POST("/secured-txn/app/order/action")
    fun takeActionForOrder(@Body body: RequestBody): Observable<BaseResponse<TransactionOrderDetailResponse>>

    //担保交易生成支付
    @POST("/secured-txn/pay/buildPayment")
    fun buildPayment(@Body body: RequestBody): Observable<BaseResponse<BuildPaymentResponse>>

    //担保交易确认支付
    @POST("/secured-txn/pay/confirmPayment")
    fun confirmPayment(@Body body: RequestBody): Observable<BaseResponse<ConfirmPaymentResponse>>


//----------------------{ 其他 }--------------------------

    //获取地区信息列表
    @POST("app/mer/provinces.do")
    fun getProvincesList(@Body body: RequestBody): Observable<BaseResponse<MutableList<ProvincesBean>>>

    //获取银行列表
    @POST("merchant-agentcash/app/mer/agent/bakong/bankListWithUrl.do")
    fun getBankList(@Body body: RequestBody): Observable<BaseResponse<MutableList<BankBean>>>

    //银行卡开户检验及获取信息
    @POST("merchant-agentcash/app/mer/agent/bakong/accountInfo.do")
    fun getBakongAccountInfo(@Body body: RequestBody): Observable<BaseResponse<BakongAccount>>

    //银行卡转入获取信息
    @POST("merchant-agentcash/app/mer/agent/bakong/bank/accountInfo.do")
    fun getBankAccountInfo(@Body body: RequestBody): Observable<BaseResponse<BankAccount>>

    //解析支付二维码
    @POST("merchant-agentcash/app/mer/agent/bakong/qr/pay/parse.do")
    fun payParse(@Body body: RequestBody): Observable<BaseResponse<BakongAccount>>

    //解析支付二维码
    @POST("merchant-agentcash/app/mer/agent/qr/pay/parse.do")
    fun payParseForCoolCashAgent(@Body body: RequestBody): Observable<BaseResponse<MerchantAccount>>

    //获取DK的订单
    @POST("merchant-agentcash/app/mer/agent/confirm/order.do")
    fun getAgentOrder(@Body body: RequestBody): Observable<BaseResponse<AgentOrderConfirmResponse>>

    //查询提现码
    @POST("merchant-agentcash/app/per/withdrawCode/query")
    fun getWithdrawCode(@Body body: RequestBody): Observable<BaseResponse<WithdrawCodeResponse>>

    //生成充值单
    @POST("merchant-agentcash/app/mer/agent/transfer/create/order.do")
    fun createCashInOrder(@Body body: RequestBody): Observable<BaseResponse<CreateCashInOrderRes>>

    //提交付款码充值//企业或个人收款
    @POST("cashier/payment/submit")
    fun submitPayment(@Body body: RequestBody): Observable<BaseResponse<PaySubmitResponse>>

    //提交付款码充值//企业或个人收款
    @POST("trade/v3/payment/submit")
    fun requestPaySubmit(@Body body: RequestBody): Observable<BaseResponse<PaySubmitResponse>>

    //13.订单确认接口
    @POST("trade/v3/payment/confirm")
    fun requestPayConfirm(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, String>>>

    //关闭订单
    @POST("trade/order/close")
    fun requestClosePayOrder(@Body body: RequestBody): Observable<BaseResponse<PayOrderCloseResponse>>

    //收款
    @POST("bill/user/collect.do")
    fun requestCollect(@Body body: RequestBody): Observable<BaseResponse<String>>

    //收款-取消
    @POST("bill/user/cancel.do")
    fun requestCancelCollect(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取发红包支付工具
    @POST("cashier-front-service/cash/tools")
    fun getToolsForSendPacket(
            @Body body: RequestBody
    ): Observable<BaseResponse<ToolsResponse>>

    //提交发红包总接口
    @POST("/lucky-packet/app/order/build")
    fun sendPacketBuild(@Body body: RequestBody): Observable<BaseResponse<PacketBuildResponse>>

    //通知后台接受红包接口
    @POST("cashier-front-service/cash/accept")
    fun acceptCashOut(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, String>>>

    //开通商家服务
    @POST("usercenter/merchants/create")
    fun openMerchantsService(@Body body: RequestBody): Observable<BaseResponse<String>>

    //重新提交商家开通申请
    @POST("usercenter/merchants/edit")
    fun openMerchantsServiceAgain(@Body body: RequestBody): Observable<BaseResponse<String>>

    //红包消息总数
    @POST("/lucky-packet/app/order/message/total")
    fun getPacketMsgTotal(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, String>>>

    //查询红包消息列表
    @POST("/lucky-packet/app/order/message/list")
    fun getPacketMsgList(@Body body: RequestBody): Observable<BaseResponse<PacketMsgListResponse>>

    //凭证上传
    @POST("app/mer/store-voucher/add")
    fun uploadVoucher(@Body body: RequestBody): Observable<BaseResponse<VoucherRecordBean>>

    //查询凭证详情
    @POST("app/mer/store-voucher/detail")
    fun getVoucherDetail(@Body body: RequestBody): Observable<BaseResponse<VoucherRecordBean>>

    //查询凭证列表
    @POST("app/mer/store-voucher/query")
    fun getVoucherRecord(@Body body: RequestBody): Observable<BaseResponse<VoucherRecordResponse>>

    //校验短信验证码
    @POST("sms/validate8550.do")
    fun checkSmsCode(@Body body: RequestBody): Observable<BaseResponse<SmsCodeCheckBean>>

    //发送短信验证码
    @POST("sms/send8550.do")
    fun getSmsCode(@Body body: RequestBody): Observable<BaseResponse<SmsCodeBean>>

    /**
     * Validates an SMS code for the trade-password reset flow. It returns the same
     * SmsCodeCheckBean as the general and operator SMS checks, so the same result-handling code
     * can read all three. Its path sits under sa/user/tradePwd/reset, the same prefix as the
     * confirm endpoint used by updatePaymentPassword.
     */
    @POST("sa/user/tradePwd/reset/validateSms.do")
    fun checkTradePwdResetSmsCode(@Body body: RequestBody): Observable<BaseResponse<SmsCodeCheckBean>>

    //支付域用户激活
    @POST("shop/super-payment/sa/wallet/create.do")
    fun inValidWallet(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    /**
     * Posts to the confirm step under the same sa/user/tradePwd/reset prefix as the SMS validation
     * above. The payload comes back as an untyped String-to-String map rather than a dedicated
     * bean, so callers must look up the keys they need themselves. A missing key surfaces only at
     * lookup time, not during parsing.
     */
    @POST("sa/user/tradePwd/reset/confirm.do")
    fun updatePaymentPassword(@Body body: RequestBody): Observable<BaseResponse<Map<String, String>>>

    //重置交易密码
    @POST("usercenter/trade/pwd/reset8550.do")
    fun resetTradePwd(@Body body: RequestBody): Observable<BaseResponse<String>>

    //修改交易密码
    @POST("usercenter/trade/pwd/update.do")
    fun updateTradePwd(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取卡类型
    @POST("usercenter/getCardType")
    fun getCardType(@Body body: RequestBody): Observable<BaseResponse<CardTypeBean>>

    //获取正在运行的通知
    @POST("usercenter/notice/allNotice")
    fun getAllNotice(@Body body: RequestBody): Observable<BaseResponse<HashMap<String, NoticeBean>>>

    //借款状态查询
    @POST("usercenter/loan/check/status.do")
    fun checkLoanStatus(@Body body: RequestBody): Observable<BaseResponse<LoanStatusResponse>>

    //借款申请
    @POST("usercenter/loan/authorization.do")
    fun loanAuthorization(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询卡片可绑定的银联或维萨卡类型
    @POST("app/mer/withdraw/queryBankCardInfo.do")
    fun queryBankCardInfo(@Body body: RequestBody): Observable<BaseResponse<BankCardBean>>

    //删除可提现银行卡
    @POST("app/mer/withdraw/deleteMerWithdrawBandCard.do")
    fun deleteMerWithdrawBandCard(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询可提现银行卡列表
    @POST("app/mer/withdraw/bankCards.do")
    fun getBankCardList(@Body body: RequestBody): Observable<BaseResponse<List<BankCardBean>>>

    //钱包提现校验
    @POST("app/recharge/order/agent/walletWithdraw/check.do")
    fun checkWalletWithdraw(@Body body: RequestBody): Observable<BaseResponse<String>>

    //创建钱包提现订单
    @POST("app/recharge/order/agent/walletWithdraw/createOrder.do")
    fun createWalletWithdrawOrder(@Body body: RequestBody): Observable<BaseResponse<WithdrawToBankResponse>>

    //添加可提现银行卡 - 发送验证码
    @POST("app/mer/withdraw/addMerWithdrawBankCards.do")
    fun checkAddMerWithdrawBankCards(@Body body: RequestBody): Observable<BaseResponse<String>>

    //添加可提现银行卡 - 验证码校验
    @POST("app/mer/withdraw/addMerWithdrawBandCardSmsCode.do")
    fun addMerWithdrawBankCards(@Body body: RequestBody): Observable<BaseResponse<BankAddResponse>>

    //钱包提现授权
    @POST("app/recharge/order/agent/walletWithdraw/auth.do")
    fun checkWithdrawVoucher(@Body body: RequestBody): Observable<BaseResponse<WithdrawToBankResponse>>

//----------------{ 商家 }-------------------

    //校验操作员短信验证码
    @POST("sms/validate_app.do")
    fun checkOperatorSmsCode(@Body body: RequestBody): Observable<BaseResponse<SmsCodeCheckBean>>

    //检验交易密码
    @POST("usercenter/trade/pwd/validator.do")
    fun checkTradePwd(@Body body: RequestBody): Observable<BaseResponse<PwdCheckBean>>

    //重置操作员交易密码发送短信验证码
    @POST("merchant/app/mer/role/tradePwd/reset/sendSms.do")
    fun sendSmsResetOperatorPwd(@Body body: RequestBody): Observable<BaseResponse<SmsCodeBean>>

    //重置操作员交易密码
    @POST("usercenter/trade/pwd/reset_app")
    fun resetTradePwdOperator(@Body body: RequestBody): Observable<BaseResponse<String>>

    //解绑商家
    @POST("usercenter/merchants/verify/unbind")
    fun unbindMerchant(@Body body: RequestBody): Observable<BaseResponse<String>>

    //激活检验绑定商家
    @POST("usercenter/merchants/verifyAndBind")
    fun submitBindingMerchant(@Body body: RequestBody): Observable<BaseResponse<String>>

    //获取商家信息
    @POST("usercenter/merchants/query")
    fun getMerchantInfo(@Body body: RequestBody): Observable<BaseResponse<MerchantInfoResBean>>

    //获取商家信息
    @POST("usercenter/merchants/overall/5.2.0")
    fun getMerchantBindingInfo(@Body body: RequestBody): Observable<BaseResponse<MerchantBindingInfoRes>>

    //查询钱包用户状态
    @POST("usercenter/status/query.do")
    fun getWalletUser(@Body body: RequestBody): Observable<BaseResponse<List<FriendSearchBean>>>

    // 获取商圈详情
    @POST("usercenter/merchants/detail")
    fun getMerchantDetail(@Body body: RequestBody): Observable<BaseResponse<MerchantDetailResponse>>

    // 发送商家绑定短信验证码
    @POST("usercenter/merchants/sendSms")
    fun getMerchantBindingVerificationCode(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询商家钱包功能
    @POST("app/mer/wallet/page/list")
    fun getMerchantFuncList(@Body body: RequestBody): Observable<BaseResponse<List<MerchantFuncBean>>>

    //查询商家服务协议
    @POST("app/mer/agreement/data.do")
    fun getMerchantServiceAgreement(@Body body: RequestBody): Observable<BaseResponse<List<ServiceAgreementBean>>>

    //查询详情
    @POST("usercenter/merchants/apply/detail")
    fun getMerApplyDetail(@Body body: RequestBody): Observable<BaseResponse<MerchantApplyDetailBean>>

    //根据已选类目获取merchant所属已选经营类目Tree结构
    @POST("app/mer/category/tree.do")
    fun getMerCategoryList(@Body body: RequestBody): Observable<BaseResponse<CategoryResBean>>

    //商家当日收款统计
    @POST("bill/merchant/count.do")
    fun getMerchantDayCount(@Body body: RequestBody): Observable<BaseResponse<ReceiveCountResBean>>

    //商家首次设置交易密码+修改
    @POST("usercenter/trade/pwd/save.do")
    fun setMerchantTradePwd(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询店铺所有员工
    @POST("merchant/app/mer/role/selectStoreAllStaff.do")
    fun getStoreAllOperator(@Body body: RequestBody): Observable<BaseResponse<AllStoreResponse>>

    //查询店员信息
    @POST("merchant/app/mer/role/selectClerkList.do")
    fun getSalesClerkList(@Body body: RequestBody): Observable<BaseResponse<SalesclerkListRes>>
//--------------------------{商家}----------------------------

    //商家交易流水查询
    @POST("bill/merchant/queryBillListNew.do")
    fun getMerchantBillList(@Body body: RequestBody): Observable<BaseResponse<MerchantBillsResponse>>

    //商家交易流水详情
    @POST("bill/merchant/bill/detail.do")
    fun getMerchantBillDetail(@Body body: RequestBody): Observable<BaseResponse<BillsDetailBean>>

    //查询收款码
    @POST("app/mer/bakong/qr/querySceneBakongQrData.do")
    fun querySceneBakongQrData(@Body body: RequestBody): Observable<BaseResponse<ReceiverCodeBean>>

    //检查场景ID是否已使用
    @POST("app/mer/bakong/qr/checkSceneIdAlreadyUsed.do")
    fun checkSceneIdAlreadyUsed(@Body body: RequestBody): Observable<BaseResponse<ReceiverCodeCheckResponse>>

    //查询门店列表
    @POST("app/mer/nearby/merchants.do")
    fun getOutletList(@Body body: RequestBody): Observable<BaseResponse<MutableList<OutletBean>>>

    //查询公寓信息
    @POST("/fees/app/apartmentPayInfo/selectApartmentBillDetail.do")
    fun getApartmentBillDetail(@Body body: RequestBody): Observable<BaseResponse<PaymentDetailResponse>>

    //查询公寓信息
    @POST("/fees/app/apartmentPayInfo/selectApartmentBillList.do")
    fun getApartmentBillList(@Body body: RequestBody): Observable<BaseResponse<ApartmentBillResponse>>

    //查询公寓信息
    @POST("/fees/app/apartmentPayInfo/selectOrderListByOrderNo.do")
    fun getOrderListByOrderNo(@Body body: RequestBody): Observable<BaseResponse<List<ApartmentBillBean>>>

    //公寓信息确认
    @POST("/fees/app/apartmentPayInfo/confirmThePayment.do")
    fun confirmThePayment(@Body body: RequestBody): Observable<BaseResponse<PaymentResponse>>

    //拒绝公寓信息
    @POST("/fees/app/apartmentPayInfo/refuseFeesApartmentPayment.do")
    fun refuseFeesApartmentPayment(@Body body: RequestBody): Observable<BaseResponse<String>>

    //提交缴费凭证
    @POST("/fees/app/apartmentPayInfo/recodeFeesApartmentPayment.do")
    fun submitPaymentVoucher(@Body body: RequestBody): Observable<BaseResponse<String>>

    //缴纳公寓费
    @POST("/fees/app/apartmentPayInfo/payTheFees.do")
    fun payTheFees(@Body body: RequestBody): Observable<BaseResponse<PaymentResponse>>

    //钱包流水查询
    @POST("bill/queryWalletDetails.do")
    fun getWalletDetailList(@Body body: RequestBody): Observable<BaseResponse<WalletDetailListResponse>>

    //交易流水查询
    @POST("bill/queryTradeDetails.do")
    fun getWalletTradeDetail(@Body body: RequestBody): Observable<BaseResponse<WalletTradeDetailResponse>>

    //修改店铺信息
    @POST("merchant/app/mer/role/addAndUpdateStore.do")
    fun addAndUpdateStore(@Body body: RequestBody): Observable<BaseResponse<String>>

    //新增操作员
    @POST("merchant/app/mer/role/saveMerOperator.do")
    fun saveMerOperator(@Body body: RequestBody): Observable<BaseResponse<OperatorAddResponse>>

    //新增商家店员
    @POST("merchant/app/mer/role/saveAndUpdateClerk.do")
    fun saveAndUpdateClerk(@Body body: RequestBody): Observable<BaseResponse<String>>

    // 解绑操作员信息
    @POST("merchant/app/mer/role/unbindingOperator.do")
    fun unbindingOperator(@Body body: RequestBody): Observable<BaseResponse<String>>

    //查询操作员列表信息
    @POST("merchant/app/mer/role/queryMerOperatorList.do")
    fun queryMerOperatorList(@Body body: RequestBody): Observable<BaseResponse<List<OperatorBean>>>

    //查询操作员详情信息
    @POST("merchant/app/mer/role/queryMerOperatorDetail.do")
    fun queryMerOperatorDetail(@Body body: RequestBody): Observable<BaseResponse<OperatorBean>>

    //查询管理员信息
    @POST("merchant/app/mer/role/queryManagerInfo")
    fun getManagerInfo(@Body body: RequestBody): Observable<BaseResponse<ManagerInfoBean>>


    //查询店铺列表信息
    @POST("merchant/app/mer/role/queryMerStore.do")
    fun queryMerStore(@Body body: RequestBody): Observable<BaseResponse<List<StoreBean>>>

    //查询店铺详情信息
    @POST("merchant/app/mer/role/queryMerStoreDetail.do")
    fun queryMerStoreDetail(@Body body: RequestBody): Observable<BaseResponse<StoreDetailBean>>
}
