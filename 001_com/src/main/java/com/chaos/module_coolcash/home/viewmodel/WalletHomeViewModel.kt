/*
 * Backs the wallet home screen: each public method starts one network request through a data
 * loader and publishes the outcome on a dedicated SingleLiveEvent field that the screen observes.
 * Every method follows the same path: obtain an observable from CoolCashDataLoader,
 * InternationalDataLoader or CommonApiLoader, subscribe, post the success payload to its own
 * field, and route failures by error code. Most failures share errorLiveData, so an observer of it
 * cannot tell which request failed. Requests are independent, with no required call order and no
 * state kept between calls apart from the posted values.
 */
package com.chaos.module_coolcash.home.viewmodel

import android.app.Application

import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.viewmodel.BaseViewModel
import com.chaos.lib_common.utils.LiveDataUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cash.CashViewModel
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.GeneralErrorBean
import com.chaos.module_coolcash.common.model.ExceptionBean
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.model.UserInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.net.InternationalDataLoader
import com.chaos.module_coolcash.home.model.BalanceResponse
import com.chaos.module_coolcash.home.model.CodeScanBean
import com.chaos.module_coolcash.home.model.HomeFuncBean
import com.chaos.module_coolcash.home.model.MerchantBindingInfoRes
import com.chaos.module_coolcash.home.model.NoticeBean
import com.chaos.module_coolcash.home.model.PaymentCheckResponse
import com.chaos.module_coolcash.home.model.TokenResponse
import com.chaos.module_coolcash.international.model.AdvertisementBean
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.MerchantAccount
import com.chaos.net_utils.net.BaseResponse
import com.chaos.net_utils.scheduler.CustException

import java.util.HashMap

/**
 * Extends BaseViewModel, which supplies getRpcErrorInfo, the error channel that only getBalance
 * uses.
 */
class WalletHomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 付款功能是否开通
     * */
    var paymentOpenOrNotLiveData: SingleLiveEvent<BaseResponse<PaymentCheckResponse>> = LiveDataUtil.getLiveData(BaseResponse<PaymentCheckResponse>("", "", null))

    /**
     * 查余
     * */
    var queryBalanceData: SingleLiveEvent<BaseResponse<BalanceResponse>> = LiveDataUtil.getLiveData(BaseResponse<BalanceResponse>("", "", null))

    /**
     * 钱包不可用（查询余额返回 U1022、获取token返回 U1203）
     * */
    var balanceNotAvailable: SingleLiveEvent<Boolean> = LiveDataUtil.getLiveData(false)

    /**
     * 获取token数据
     * */
    var getTokenLiveData: SingleLiveEvent<BaseResponse<TokenResponse>> = LiveDataUtil.getLiveData(BaseResponse<TokenResponse>("", "", null))

    /**
     * 消息错误回调
     * */
    var errorLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * 二维码扫描结果
     * */
    var codeScanData: SingleLiveEvent<BaseResponse<CodeScanBean>> = LiveDataUtil.getLiveData(BaseResponse<CodeScanBean>("", "", null))

    /**
     * Kept apart from errorLiveData so that a failed scan submission can be handled differently
     * from other request failures.
     */
    var submitScanResultError: SingleLiveEvent<String> = LiveDataUtil.getLiveData("net error")

    /**
     * 扫码付款解析码
     * */
    var payParseData: SingleLiveEvent<BaseResponse<BakongAccount>> = LiveDataUtil.getLiveData(BaseResponse<BakongAccount>("", "", null))

    /**
     * 获取接收方信息
     * */
    var userInfoLiveData: SingleLiveEvent<BaseResponse<UserInfoResponse>> = LiveDataUtil.getLiveData(BaseResponse<UserInfoResponse>("", "", null))

    /**
     * 扫码付款解析码——coolcash agent
     * */
    var payParseForCoolCashAgentLiveData: SingleLiveEvent<BaseResponse<MerchantAccount>> = LiveDataUtil.getLiveData(BaseResponse<MerchantAccount>("", "", null))

    /**
     * 获取自己个人信息
     * */
    var userDetailInfoLiveData: SingleLiveEvent<BaseResponse<UserDetailInfoResponse>> = LiveDataUtil.getLiveData(BaseResponse<UserDetailInfoResponse>("", "", null))


    /**
     * 获取首页功能列表
     * */
    var homeFuncList: SingleLiveEvent<BaseResponse<List<HomeFuncBean>>> = LiveDataUtil.getLiveData(BaseResponse<List<HomeFuncBean>>("", "", null))

    /**
     * 商户绑定信息
     * */
    var merchantBindingInfoLiveData: SingleLiveEvent<BaseResponse<MerchantBindingInfoRes>> = LiveDataUtil.getLiveData(BaseResponse<MerchantBindingInfoRes>("", "", null))

    /**
     * 查询首页功能配置
     * */
    var walletHomeConfig: SingleLiveEvent<BaseResponse<HashMap<String, List<HomeFuncBean>>>> = LiveDataUtil.getLiveData(BaseResponse<HashMap<String, List<HomeFuncBean>>>("", "", null))


    /**
     * 检查是否可以进行国际转账
     * */
    var checkInternationTransferLiveData: SingleLiveEvent<BaseResponse<Boolean>> = LiveDataUtil.getLiveData(BaseResponse<Boolean>("", "", null))
    /**
     * Filled only by checkInternationTransfer, and only for the two FX codes it checks, carrying
     * both the code and the exception's msg.
     */
    var errorInternationTransferLiveData: SingleLiveEvent<ExceptionBean> = LiveDataUtil.getLiveData(ExceptionBean())


    /**
     * 获取广告列表
     * */
    var advertisementListLiveData: SingleLiveEvent<BaseResponse<List<AdvertisementBean>>> = LiveDataUtil.getLiveData(BaseResponse<List<AdvertisementBean>>("", "", null))

    /**
     * 查询钱包开通状态、查询余额
     * */
    var checkWalletStatusLiveData: SingleLiveEvent<BaseResponse<BalanceBean>> = LiveDataUtil.getLiveData(BaseResponse<BalanceBean>("", "", null))


    /**
     * 红包详情
     * */
    var packetDetailLiveData: SingleLiveEvent<BaseResponse<PacketDetailResponse>> = LiveDataUtil.getLiveData(BaseResponse<PacketDetailResponse>("", "", null))

    /**
     * 拆红包成功
     * */
    var checkOutPacketSucceedLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")

    /**
     * 拆红包失败
     * */
    var errorOpenPacketLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")
    /**
     * 未领取红包总数
     * */
    var packetMsgTotalLiveData: SingleLiveEvent<String> = LiveDataUtil.getLiveData("")

    /**
     * 所有通知
     * */
    var allNoticeLiveData: SingleLiveEvent<BaseResponse<HashMap<String, NoticeBean>>> = LiveDataUtil.getLiveData(BaseResponse<HashMap<String, NoticeBean>>("", "", null))


    /**
     * 获取token数据
     * */
    fun getToken(
        quaneraToken: String
    ) {
        // The caller's token is passed through unchanged; this class neither stores nor checks it.
        val observable = CoolCashDataLoader.getInstance().getToken(quaneraToken)

        // postValue is used because the callbacks run on whatever thread the loader's observable
        // delivers on, and LiveData.postValue may be called from any thread.
        observable.subscribe(
            { t ->
                getTokenLiveData.postValue(t)
            },
            { e ->
                if (e is CustException && e.code == "U1203") {//钱包未开通
                    // Raises the same flag that getBalance raises for U1022, so an observer reacts
                    // the same way to either code.
                    balanceNotAvailable.postValue(true)
                } else {
                    // Every other failure, including exceptions that are not CustException, is
                    // reduced to its message text.
                    errorLiveData.postValue(e.message)
                }
            }
        )
    }

    /**
     * 请求余额
     * */
    fun getBalance() {
        // The whole BaseResponse is posted on success, so observers must unwrap its data
        // themselves.
        var b = CoolCashDataLoader.getInstance().getBalance()

        b.subscribe(
            { t ->
                queryBalanceData.postValue(t)
            }
        ) { e ->
            if (e is CustException && e.code == "U1022") {
                balanceNotAvailable.postValue(true)
            }else{
                // Unlike its neighbours, this uses the base class channel; the safe call means the
                // message is dropped when getRpcErrorInfo is null.
                getRpcErrorInfo?.postValue(e.message)
            }
        }
    }


    /**
     * 提交扫码结果
     * */
    fun submitScanResult(scanInfo: String?) {
        // scanInfo may be null and is handed to the loader as it is.
        val observable = CoolCashDataLoader.getInstance().submitScanResult(scanInfo)

        observable.subscribe(
            { t ->
                codeScanData.postValue(t)
            },
            { e ->
                submitScanResultError.postValue(e.message)
            }
        )
    }

    /**
     * Looks up a payee by mobile number and posts the response to userInfoLiveData; failures go to
     * the shared errorLiveData.
     */
    fun getUserInfoByMobile(payeeMobile: String) {
        val observable = CoolCashDataLoader.getInstance().getUserInfoByMobile(payeeMobile)

        observable.subscribe(
            { t ->
                userInfoLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * 扫码付款
     * */
    fun payParse(accountNo: String, merchantId: String = "", merchantType: String = "", terminalLabel: String? = null) {
        // The defaults are forwarded as they are, so a call with only accountNo sends empty
        // merchantId and merchantType and a null terminalLabel.
        val observable = CoolCashDataLoader.getInstance().payParse(accountNo, merchantId, merchantType, terminalLabel)
        observable.subscribe(
            { t ->
                payParseData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * Parses raw QR text into a MerchantAccount, on a separate field from payParse so the two scan
     * paths are observed separately.
     */
    fun payParseForCoolCashAgent(qrData: String) {
        val observable = CoolCashDataLoader.getInstance().payParseForCoolCashAgent(qrData)
        observable.subscribe(
            { t ->
                payParseForCoolCashAgentLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * 查询付款功能是否开通
     * */
    fun checkPaymentOpenOrNot() {
        // The argument is a fixed string literal; the response goes to paymentOpenOrNotLiveData
        // without being inspected here.
        val observable = CoolCashDataLoader.getInstance().checkBusiness("12")

        observable.subscribe(
            { t ->
                paymentOpenOrNotLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * 获取个人账户信息
     * */
    fun getUserInfo() {
        // Fetches the current user's own details, as opposed to getUserInfoByMobile, which looks
        // up another user.
        val b = CoolCashDataLoader.getInstance().getUserInfo()

        b.subscribe(
            { t ->
                userDetailInfoLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * Posts the binding response unchanged; no field of it is read here.
     */
    fun getMerchantBindingInfo() {
        val observable = CoolCashDataLoader.getInstance().getMerchantBindingInfo()

        observable.subscribe(
            { t ->
                merchantBindingInfoLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * 获取首页功能配置
     * */
    fun getHomeFunction() {
        // Fills homeFuncList with a flat list, while getWalletHomeConfig_2 fills walletHomeConfig
        // with lists keyed by string, so the two can be observed independently.
        val observable = CoolCashDataLoader.getInstance().getHomeFunction()

        observable.subscribe(
            { t ->
                homeFuncList.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * Same request pattern as getHomeFunction, but calls getWalletHomeConfig on the loader and
     * posts to walletHomeConfig.
     */
    fun getWalletHomeConfig_2() {
        val observable = CoolCashDataLoader.getInstance().getWalletHomeConfig()

        observable.subscribe(
            { t ->
                walletHomeConfig.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    /**
     * Asks InternationalDataLoader whether the payer may transfer, posting the Boolean-typed
     * response to checkInternationTransferLiveData.
     */
    fun checkInternationTransfer() {
        val observable = InternationalDataLoader.getInstance().checkPayerTransferAuthority()

        observable.subscribe(
            { t ->
                checkInternationTransferLiveData.postValue(t)
            },
            { e ->
                if (e is CustException) {
                    // Only these two codes get the dedicated channel; for example, a CustException
                    // with any other code falls through to errorLiveData just like a
                    // non-CustException error.
                    if (e.code ==  "FX7001" || e.code ==  "FX7002") {
                        errorInternationTransferLiveData.postValue(ExceptionBean(e.code, e.msg))
                    }else{
                        errorLiveData.postValue(e.message)
                    }
                }else{
                    errorLiveData.postValue(e.message)
                }
            }
        )
    }

    /**
     * Posts the advertisement response to advertisementListLiveData; no failure ever reaches an
     * error field.
     */
    fun getAdvertisementList() {
        val observable = InternationalDataLoader.getInstance().getAdvertisementList()

        observable.subscribe(
            { t ->
                advertisementListLiveData.postValue(t)
            },
            { e ->

            }
        )
    }

    fun checkWalletStatus() {
        // CommonApiLoader is called directly rather than through getInstance, and its BalanceBean
        // result goes to checkWalletStatusLiveData.
        val observable = CommonApiLoader.queryBalance()

        observable.subscribe(
            { t ->
                checkWalletStatusLiveData.postValue(t)
            },
            { e ->
                if (e is CustException && e.code == CashViewModel.WALLET_NOT_AVAILABLE) {
                    // Writes to CashViewModel's shared flag, not to this class's
                    // balanceNotAvailable, so observers of this instance's flag never see this
                    // case.
                    CashViewModel.balanceNotAvailable.postValue(true)
                } else {
                    // toString turns a null message into the text "null" before it is wrapped in
                    // GeneralErrorBean on CashViewModel's shared errorInfo.
                    CashViewModel.errorInfo.postValue(GeneralErrorBean(e.message.toString()))
                }
            }
        )
    }

    /**
     * Loads through getPendingPacketDetail of InternationalDataLoader.
     */
    fun getPacketDetail(packetId: String) {
        // The packet id is passed unchanged and the detail response is posted to
        // packetDetailLiveData.
        val observable = InternationalDataLoader.getInstance().getPendingPacketDetail(packetId)
        observable.subscribe(
            { t ->
                packetDetailLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    fun checkOutPacket(packetId: String, packetKey: String) {
        val observable = InternationalDataLoader.getInstance().checkOutPacket(packetId, packetKey)
        // The success payload is ignored; the packetId from the arguments is posted instead, so
        // observers learn which packet was opened.
        observable.subscribe(
            { t ->
                checkOutPacketSucceedLiveData.postValue(packetId)
            },
            { e ->
                if (e is CustException) {
                    // These four codes are posted as the bare code string, leaving the observer to
                    // choose what to show for each; any other code goes to errorLiveData as its
                    // message.
                    if (e.code == "LP20006" || e.code == "LP20111" || e.code == "LP20002" || e.code == "LP20003") {
                        errorOpenPacketLiveData.postValue(e.code)
                    } else {
                        errorLiveData.postValue(e.message)
                    }
                } else {
                    errorLiveData.postValue(e.message)
                }
            }
        )
    }

    fun getPacketMsgTotal() {
        val observable = InternationalDataLoader.getInstance().getPacketMsgTotal()
        observable.subscribe(
            { t ->
                val data = t.data
                // When data is present, the value under totalUnclaimed is turned into text with
                // toString, and a missing key gives the text "null". When data itself is null, an
                // empty string is posted.
                val s = if (data != null) data["totalUnclaimed"].toString() else ""
                packetMsgTotalLiveData.postValue(s)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }

    fun getAllNotice() {
        // Posts the notice map response unchanged to allNoticeLiveData, with failures going to the
        // shared errorLiveData.
        val observable = CoolCashDataLoader.getInstance().getAllNotice()
        observable.subscribe(
            { t ->
                allNoticeLiveData.postValue(t)
            },
            { e ->
                errorLiveData.postValue(e.message)
            }
        )
    }
}
