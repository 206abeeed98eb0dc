package com.chaos.module_supper.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmActivity
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.awl.AWLCloseLoadingEvent
import com.chaos.module_common_business.awl.AWLPaySuccessEvent
import com.chaos.module_common_business.awl.AWLPaySuccessType
import com.chaos.module_common_business.awl.WakePaymentEvent
import com.chaos.module_common_business.cash.CashActivity
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.service.TcpService
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.VoicePushUtil
import com.chaos.module_supper.main.viewmodel.SpMainActivityViewModel
import com.chaos.module_supper.utils.obj2Double
import com.chaos.rpc.LoginLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import im.manager.ChatManager
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class MainActivity : BaseMvvmActivity<SpMainActivityViewModel>(), TcpService.IncomeMessageCallback, TcpService.ConnectionSuccessListener {
    companion object {

        // 标识app是否初次启动
        var mAppStart: Boolean = false

        // 标识stat是否初始化
        private var mStatInit: Boolean = false

        var mLoginDialogShow:Boolean = false

        var mUpdateBlueAndGreen:Boolean = false

    }

    private var mHandler: Handler? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WakePaymentEvent) {
        CommonApiLoader.createAwlPayOrder(event.orderId)
            .subscribe({
                // The response can arrive after the activity is finishing; navigating or posting
                // from a dead screen is avoided by returning early.
                if(this.isFinishing) return@subscribe
                it.data?.apply {
                    // A zero amount skips the checkout screen; the success event is posted after
                    // two seconds instead. The !! throws if the order data has no actualPayAmount,
                    // which lands in the error callback.
                    if(obj2Double(this.actualPayAmount!!.amount)==0.0){
                        //如果零元购，不跳转收银台，延时发送支付成功事件
                        mHandler?.postDelayed({
                            EventBus.getDefault().post(
                                AWLPaySuccessEvent(
                                    AWLPaySuccessType.BETTING,
                                    this.payOrderNo ?: ""
                                )
                            )
                        }, 2000)
                        return@subscribe
                    }
                    val cashBusiness = CashBusinessBean(
                        is2ParteyPay = this.outPayOrderNo ?: "",
                        actualPayAmount = this.actualPayAmount,
                        cashBusinessType = "Lotto",
                        bizOrderNo = this.bizOrderNo ?: "",
                        awlPayType = AWLPaySuccessType.BETTING,
                        setPassword = GlobalVarUtils.awlSetPsw,
                        payOrderNo = this.payOrderNo ?: ""
                    )
                    // The AWL layout flag is set on CashActivity before navigating, so the cashier
                    // screen opens in that layout.
                    CashActivity.setUseAwlLayout(true)
                    ARouter.getInstance()
                        .build("/lin/payActivity")
                        .withObject("CashBusiness", cashBusiness)
                        .withSerializable("PRO_TOTAL_AMT", this.totalPayableAmount as Serializable)
                        .navigation()
                }
            }, {
                // 结束所有状态
                EventBus.getDefault().post(AWLCloseLoadingEvent(""))
                // On failure the loading dialog is closed through AWLCloseLoadingEvent and every
                // pending state is reset, so the user is not left on a spinner.
                clearStatus()
            }).also {
                // Adding the subscription to mDisposables ties it to the activity so it can be
                // disposed with the screen.
                mDisposables.add(it)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AWLCloseLoadingEvent) {
        dismissLoadingDialog()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ChatManager.getInstance().handleNotificationMessage(this@MainActivity, intent,object : ChatManager.DriverTypeJumpCallBack{

            override fun login() {

            }

            override fun kick() {

            }

            override fun call() {

            }

            override fun onChatCount(count : Int) {
                // The unread badge is only ever shown here, never hidden when the count is zero.
                if (count != 0){
                    cv_unread.visibility = View.VISIBLE
                }

            }})
        // Short-ID links are handled for every new intent before the other routing.
        RouteUtil.handleShortID(intent = intent)


        intent?.let {
            fbTargetUrl(it)
        }
        Log.d("onCreate", "-----------getDataFromBrowser---11----onNewIntent-")
        // VoIP push extras are handled only while the remote switch is "on"; with all three of
        // voipType, channel and token non-empty, the push is handled and no other routing runs.
        if ("on" == FirebaseHelper.getInstance().getValue("push_more_im_voice_switch").asString()) {
            intent?.let {
                val voipType : String?= if (it.hasExtra("voipType")) it.getStringExtra("voipType") else null
                val channel : String? = if (it.hasExtra("channel")) it.getStringExtra("channel") else null
                val token : String? = if (it.hasExtra("token")) it.getStringExtra("token") else null
                // This yields true whenever the extra is present, whatever its value, and false
                // otherwise; it is never null, so the cast below cannot fail.
                val isRejected: Boolean? = if (it.hasExtra("isRejected")) {
                    it.hasExtra("isRejected")
                } else {
                    false
                }
                if (!voipType.isNullOrEmpty() && !channel.isNullOrEmpty() && !token.isNullOrEmpty()){
                    VoicePushUtil.handlePush(this@MainActivity,voipType,channel,token,isRejected as Boolean,"MainActivity-newIntent")
                    return
                }
            }
        }
        // Schema links validated by checkSchemaValidate take priority over the host/path routing
        // below.
        if (checkSchemaValidate(intent)) {
            getDataFromBrowser(intent)
            return
        }
        intent?.data?.let {
            it.let {
                val url = it.toString()
                val appLinkAction = intent.action
                Log.i("scheme", "onNewIntent--->完整url: $url")
                val host: String? = it.host
                Log.i("scheme", "host: $host")
                val path: String? = it.path
                Log.i("scheme", "path: $path")
                Log.i("scheme", "appLinkAction: $appLinkAction")
                // The download path is honoured only on these three hosts, compared
                // case-insensitively after trimming.
                if ("h5-sit.superapp.example"==host?.lowercase()?.trim() || "h5-uat.superapp.example"==host?.lowercase()?.trim() || "h5.superapp.example"==host?.lowercase()?.trim()){
                    if (path == "/app-quanera-links/quanera/down-loading"){
                        //下载app
                        catchDeepLinkUrl(intent)
                        return
                    }
                }
                if ("quanera" == host?.lowercase()?.trim() && path == "/route") {
                    catchRouteUrl(intent)
                    return
                }
                // host!! throws if the URI has no host, as with opaque URIs; it is reached only
                // when the earlier checks did not return. Any host ending in shopapp.example, or
                // any link whose path is /productdetails, is treated as a product link.
                if (host!!.endsWith("shopapp.example") || path == "/productdetails") {
                    val prodId = it.getQueryParameter("productId")
                    val goodsSn = it.getQueryParameter("sn")
                    val goodsChannel = it.getQueryParameter("channel")
                    val supperId = it.getQueryParameter("sp")
                    val adj_buy = it.getQueryParameter("f")
                    val distributor_code = it.getQueryParameter("sc")
                    // Without a tab parameter the buy type defaults to "single".
                    val buyType = if (it.getQueryParameter("tab") == null) {
                        "single"
                    } else {
                        it.getQueryParameter("tab") ?: ""
                    }
                    val goodsSource = it.getQueryParameter("source")
                    // At least a product id or a goods sn is required; otherwise nothing is opened
                    // and the intent data is kept.
                    if (prodId != null || goodsSn != null){
                        // The shop main screen is opened first so the goods detail opens on top of
                        // it.
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/shop/mainFragment")
                                .withString("productId", prodId)
                                .withString("goods_source", goodsSource)
                        )
                        // With an sp parameter the detail is opened in the buyer role with the
                        // supplier id; otherwise neither is passed.
                        if (!supperId.isNullOrEmpty()) {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/goods_detail")
                                    .withString("productId", prodId)
                                    .withString("goods_sn", goodsSn)
                                    .withString("goods_source", goodsSource)
                                    .withString("goods_channel", goodsChannel)
                                    .withString("supplier_id", supperId)
                                    .withString("adjBuy", adj_buy)
                                    .withString("distributorCode", distributor_code)
                                    .withString("role_type", "buyers")
                                    .withString("buy_type", buyType), 1
                            )
                        } else {
                            RouterUtil.navigateTo(
                                getMRouter().build("/shop/goods_detail")
                                    .withString("productId", prodId)
                                    .withString("goods_sn", goodsSn)
                                    .withString("goods_source", goodsSource)
                                    .withString("goods_channel", goodsChannel)
                                    .withString("adjBuy", adj_buy)
                                    .withString("distributorCode", distributor_code)
                                    .withString("buy_type", buyType), 1
                            )
                        }
                        // Clearing the data keeps the same product link from being routed again if
                        // this intent is processed once more.
                        intent.data = null
                    }
                } else if (path == "/im") {
                    val operatorNo = it.getQueryParameter("operatorNo")
                    Log.i("scheme", "operatorNo: $operatorNo")
                    val card = it.getQueryParameter("card")
                    Log.i("scheme", "card: $card")
                    val prepareSendTxt = it.getQueryParameter("prepareSendTxt")
                    Log.i("scheme", "prepareSendTxt: $prepareSendTxt")
                    val operatorType = it.getQueryParameter("operatorType")
                    // card is URI-decoded before being put back into the im URL, while
                    // prepareSendTxt is passed as it came. For example, card=a%20b becomes "a b"
                    // in imUrl.
                    val imUrl = if (!card.isNullOrEmpty()) {
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&card=" + Uri.decode(
                            card
                        ) + "&operatorType=" + operatorType
                    } else if (!prepareSendTxt.isNullOrEmpty()) {
                        // prepareSendTxt 不用进行decode
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&prepareSendTxt=" + prepareSendTxt + "&operatorType=" + operatorType
                    } else {
                        "SuperApp://SuperApp/im?operatorNo=" + operatorNo + "&operatorType=" + operatorType
                    }
                    // imUrl is only logged here and not routed.
                    Log.i("scheme", "imUrl: $imUrl")

                } else if (path == "/helpfriend") {
                    // The stack is popped back to the class of the "/sp/mainfragment" destination
                    // before the help-friend flow; a missing taskId returns after the pop.
                    popTo(getMRouter().build("/sp/mainfragment").navigation().javaClass, false)
                    val id = it.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        getMRouter().build("/shop/help/help_friend").withString("id", id)
                    )
                } else if (path == "/bargainproductdetail") {
                    val productId = it.getQueryParameter("activityId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        getMRouter().build("/shop/help/goods_detail")
                            .withString("id", productId)
                    )
                } else if (path == "/bargaindetail") {
                    val id = it.getQueryParameter("taskId") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    // Logged-out users are sent to login with "/shop/help/detail" and the id
                    // bundled, so the detail opens after login.
                    if (!LoginLoader.getInstance().isLogin) {
                        val bundle = Bundle()
                        bundle.putString("id", id)
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", "/shop/help/detail")
                                .withBundle("login_bundle", bundle)
                        )
                        return
                    }
                    RouterUtil.navigateTo(
                        getMRouter().build("/shop/help/detail")
                            .withString("id", id)
                    )
                } else if (path == "/message") {
                    val clientType = it.getQueryParameter("clientType") ?: return
                    RouterUtil.navigateTo("/shop/mainFragment")
                    RouterUtil.navigateTo(
                        getMRouter()
                            .build("/supper/message_new")
                            .withString("businessLine", clientType)
                    )
                } else if (path == "/route") {
                    val routeUrl = it.getQueryParameter("url")
                    if (routeUrl.isNullOrEmpty()) {
                        return
                    }
                    // The shop main screen is opened underneath unless the link's bl parameter is
                    // "quanera".
                    if ("quanera" != it.getQueryParameter("bl")) {
                        RouterUtil.navigateTo("/shop/mainFragment")
                    }
                    RouteUtil.getValidRoute(routeUrl.toString())
                } else if (path == "/storeinfo") {
                    //店铺详情
                    val supplierId = it.getQueryParameter("sp")
                    supplierId?.let {
                        RouterUtil.navigateTo("/shop/mainFragment")
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/samll_store_detail")
                                .withString("supplier_id", supplierId)
                                .withString("store_type", StoreType.Micro_Store_Buyer.name)
                        )
                    }
                } else if (path == "/group" || path == "/delivery") {
                    val routeUrl = it.getQueryParameter("url")
                    val shareCode = it.getQueryParameter("shareCode")
                    // shareCode is appended with "&", which assumes routeUrl already has a query
                    // string; for example url=/a?x=1 with shareCode=9 gives "/a?x=1&shareCode=9".
                    // A null routeUrl becomes the text "null" through toString.
                    val mUrl= if (shareCode.isNullOrEmpty()) routeUrl else "$routeUrl&shareCode=$shareCode"
                    RouteUtil.getValidRoute(mUrl.toString())
                } else {
                    // Any other path is passed whole to RouteUtil.getValidRoute.
                    RouteUtil.getValidRoute(it.toString())
                }
            }
        }

    }



}
