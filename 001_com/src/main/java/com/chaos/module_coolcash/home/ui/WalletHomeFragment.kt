/*
 * Runs the wallet home screen: each time it becomes visible it checks login, then wallet status,
 * then obtains tokens if any are missing, then loads the balance. When the balance arrives, it
 * requests notices, user details, the home configuration, advertisements and the packet message
 * count. The home configuration fills the two function grids and the settings list. Tapping a grid
 * item goes through navTo by bizType, either routing straight away or asking the view model and
 * routing in the matching LiveData observer. QR results arrive two ways. A ScanSucEvent is
 * answered through view-model LiveData. A handle() call is answered through direct
 * CoolCashDataLoader subscriptions that report back through onHandleScanCallBack. Both paths share
 * the account, centScan, cyScan, qrData and khqrDecodeResponse fields.
 */
package com.chaos.module_coolcash.home.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.CashQueryBalanceEvent
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.SpacesItemDecoration
import com.chaos.module_common_business.event.CheckWalletEvent
import com.chaos.module_common_business.event.WalletEvent
import com.chaos.module_common_business.model.BalanceBean
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.net.CoolCashDataLoader
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.common.utils.PhoneNoUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.module_coolcash.common.utils.Utils
import com.chaos.module_coolcash.databinding.FragmentWalletHomeBinding
import com.chaos.module_coolcash.home.adapter.AccountCardAdapter
import com.chaos.module_coolcash.home.adapter.AdvertisementAdapter
import com.chaos.module_coolcash.home.adapter.HomeFuncAdapter
import com.chaos.module_coolcash.home.model.ChildrenFuncBean
import com.chaos.module_coolcash.home.model.HomeFuncBean
import com.chaos.module_coolcash.home.model.NoticeBean
import com.chaos.module_coolcash.home.viewmodel.WalletHomeViewModel
import com.chaos.module_coolcash.international.model.AdvertisementBean
import com.chaos.module_coolcash.international.ui.dialog.UpgradeTipsPopView
import com.chaos.module_coolcash.packet.model.PacketDetailResponse
import com.chaos.module_coolcash.packet.ui.PacketPopView
import com.chaos.module_coolcash.transfer.model.BakongAccount
import com.chaos.module_coolcash.transfer.model.ScanSucEvent
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.utils.GlobalVarUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kh.org.nbc.bakong_khqr.BakongKHQR
import kh.org.nbc.bakong_khqr.model.KHQRCurrency
import kh.org.nbc.bakong_khqr.model.KHQRDecodeData
import kh.org.nbc.bakong_khqr.model.KHQRResponse
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mBinding is nullable throughout, so every view access goes through a safe call and does nothing
 * once the binding is gone.
 */
class WalletHomeFragment :BaseMvvmFragment<FragmentWalletHomeBinding, WalletHomeViewModel>(){

    /**
     * Filled from the "RIBBON" list of the home configuration by initTopFunc.
     */
    var topFuncAdapter: HomeFuncAdapter? = null
    /**
     * Filled from the "ENTRANCE" list by initBottomFunc. The packet-count observer also edits its
     * bizType "7000" item in place.
     */
    var bottomFuncAdapter: HomeFuncAdapter? = null
    var advertisementAdapter: AdvertisementAdapter? = null
    /**
     * Holds the children of the first SETTING entry whose bizType is "92000". It is cleared on
     * every configuration response and passed to the settings screen as a parcelable list.
     */
    private val settingList = arrayListOf<ChildrenFuncBean>()
    /**
     * Keyed by bizType string, plus "0" for the home banner. putAll merges each response, so a key
     * missing from a later response keeps its earlier text.
     */
    private var allNoticeMap: HashMap<String, NoticeBean> = hashMapOf()


    companion object {
        // Lives in the companion, so it is shared by every instance. onSupportVisible reads it and
        // then resets it to "".
        var mBalanceAvailableCallBack = "" //用于标记首页余额不足弹层跳转标识
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_wallet_home
    }

    override fun initData() {
    }

    /**
     * Builds the adapters and attaches them to their lists. The account card adapter's tip
     * callback opens the same non-cash balance dialog as the two balance titles.
     */
    override fun initView() {
        // Registers the same business_setPayPsw tag that onSupportVisible later sends in
        // CashQueryBalanceEvent.
        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        accountAdapter = AccountCardAdapter(onClickListener = object : AccountCardAdapter.OnClickListener {
            override fun showTips() {
                showBalanceTips()
            }
        })

        // Horizontal card row; setHasFixedSize lets RecyclerView skip remeasuring when adapter
        // contents change.
        mBinding?.accountRv?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            adapter = accountAdapter
        }

        topFuncAdapter = HomeFuncAdapter()
        mBinding?.rvFuncTop?.apply {
            adapter = topFuncAdapter
            // Three columns, so for example seven functions lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(context, 3)
        }

        bottomFuncAdapter = HomeFuncAdapter()
        mBinding?.rvFuncBottom?.apply {
            adapter = bottomFuncAdapter
            layoutManager = GridLayoutManager(context, 3)
        }

        // Only pull-to-refresh is enabled; onLoadMore in initListener is left empty.
        mBinding?.refreshLayout?.setEnableLoadMore(false)

        advertisementAdapter = AdvertisementAdapter()
        mBinding?.rvAd?.apply {
            adapter = advertisementAdapter
            layoutManager = LinearLayoutManager(context)
            // The 8 dp gap is converted to pixels by UIUtil.dip2px before it is given to the
            // decoration.
            addItemDecoration(SpacesItemDecoration(UIUtil.dip2px(context, 8.0), SpacesItemDecoration.SPECIAL_BOTTOM_SPACE))
        }

    }

    /**
     * If any one of the two session tokens or the user number is missing, it requests a token
     * first; the getTokenLiveData observer stores them and then calls getBalance. Otherwise it
     * asks for the balance directly. Tokens come from the rpc GlobalVarUtils and the user number
     * from the lib_common one.
     */
    fun getBalanceData() {
        if (GlobalVarUtils.accessTokenViPay.isNullOrEmpty()
            || GlobalVarUtils.refreshTokenViPay.isNullOrEmpty()
            || com.chaos.lib_common.utils.GlobalVarUtils.ccUserNo.isNullOrEmpty()){
            val accessToken = GlobalVarUtils.accessToken
            mViewModel.getToken(accessToken)
        } else {
            mViewModel.getBalance()
        }
    }

    /**
     * The steps run in a fixed order: the login gate, then any pending balance callback marker,
     * then the onBack flag, then the wallet status check. A logged-out user gets clearStatus and
     * the fragment is popped before anything is requested.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if(!LoginLoader.getInstance().isLogin()) {
            clearStatus()
            pop()
            return
        }
        // A non-empty marker means the screen was reached from an insufficient-balance prompt. It
        // is routed back to its caller instead of reloading this page.
        if(mBalanceAvailableCallBack.isNotEmpty()) {
            //余额不足返回
            when(mBalanceAvailableCallBack) {
                "cashActivity" -> {
                    // The event carries the same tag registered in initView, and onBackPressed
                    // then leaves this screen.
                    EventBus.getDefault().post(CashQueryBalanceEvent(FragmentsManagerUtil.business_setPayPsw))
                    mActivity.onBackPressed()
                }
                "PayMethodSelectBottomPopView2" -> {
                    EventBus.getDefault().post(CheckWalletEvent(mBalanceAvailableCallBack))
                    //跳转到支付订单页面
                    RouterUtil.navigateTo(mRouter.build("/home/cart_submit_apollo"))
                }
                "PayMethodSelectBottomPopView2_TinhNow" -> {
                    EventBus.getDefault().post(CheckWalletEvent(mBalanceAvailableCallBack))
                    //跳转到支付订单页面
                    RouterUtil.navigateTo(mRouter.build("/shop/order_submit"))
                }
            }
            // Reset before returning, so the next visibility does not repeat the redirect and does
            // run the wallet check.
            mBalanceAvailableCallBack = ""
            return
        } else {
            // Once a WalletEvent "onback" has set this flag, nothing in this class clears it.
            // Every later visibility of this instance skips the wallet check.
            if(onBack) return
            // Its result reaches checkWalletStatusLiveData. From there the observer either routes
            // to wallet opening or calls getBalanceData, which starts the token and balance chain.
            mViewModel.checkWalletStatus()
        }
    }


    /**
     * Each observer uses this fragment as lifecycle owner. Several call clearStatus to pair with a
     * showLoadingView issued before the matching request.
     */
    override fun initViewObservable() {
        mViewModel.packetMsgTotalLiveData?.observe(this, Observer { msgTotal ->
            bottomFuncAdapter?.data?.filter {
                it.bizType == "7000"
            }?.also {
                if (it.size > 0) {
                    it[0]?.countNum = msgTotal
                    bottomFuncAdapter?.notifyDataSetChanged()
                }
            }
        })

        // A successful open closes the packet popup and routes to the detail page, passing the id
        // as packet_id.
        mViewModel.checkOutPacketSucceedLiveData?.observe(this, Observer { packetId ->
            clearStatus()
            packetPop?.dismiss()
            RouterUtil.navigateTo(
                mRouter.build("/cc/coolcash_packet_detail").withString("packet_id",packetId))
        })
        // The code is handed to the popup so it can show the failure itself. The cast relies on
        // packetPop having been created by showPacketPop.
        mViewModel.errorOpenPacketLiveData?.observe(this, Observer { code ->
            clearStatus()
            packetPop?.let {
                (it as PacketPopView).updateView(code)
            }
        })
        // Reached from the "/openPacket" deep link in initBottomFunc; non-null detail opens the
        // popup.
        mViewModel.packetDetailLiveData?.observe(this, Observer {
            val packetDetail = it.data
            packetDetail?.also {
                showPacketPop(it)
            }
        })

        // walletCreated must be exactly false to take the first branch. A null value falls through
        // to the accountStatus test and then to loading the balance.
        mViewModel.checkWalletStatusLiveData?.observe(this, Observer {
            it.data?.also {
                if(it.walletCreated == false) {
                    //钱包未被创建
                    if(GlobalVarUtils.userInfo?.mobile?.startsWith("855") != true) {
                        pop()
                        getCommonConfirmDialog(mActivity, "", getString(R.string.tips_open_wallet),
                            "", getString(R.string.i_see), {
                            }, {
                            }, true).show()
                        return@Observer
                    }
                    // mCallBack is "" unless set from outside this class; it is passed on as the
                    // open_wallet callBack argument.
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/open_wallet").withString("callBack", mCallBack))
                } else if(it.accountStatus == "04") {
                    RouterUtil.navigateTo(ARouter.getInstance()
                        .build("/cc/open_wallet")
                        .withString("callBack", mCallBack)
                        .withBoolean("is_activation", true)
                        .withString("account_level", it.accountLevel))
                } else {
                    getBalanceData()
                }
            }
        })

        // setNewData replaces the whole list; a response with null data leaves the previous ads
        // showing.
        mViewModel.advertisementListLiveData?.observe(this, Observer {
            val itemList = it.data
            itemList?.let {
                advertisementAdapter?.setNewData(it)
            }
        })


        mViewModel.errorInternationTransferLiveData?.observe(this, Observer { exception ->
            clearStatus()
            // Only codes FX7001 and FX7002 get a dialog, each with its own action button. Any
            // other code only runs clearStatus.
            if(exception.code == "FX7001") {
                context?.also {
                    XPopup.Builder(it)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(UpgradeTipsPopView(it,
                            getString(R.string.cannot_transfer),
                            exception.msg,
                            getString(R.string.modify_now),
                            {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/receive_code"))
                            })).show()
                }

            } else if(exception.code == "FX7002") {
                context?.also {
                    XPopup.Builder(it)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(UpgradeTipsPopView(
                            it,
                            getString(R.string.cannot_transfer),
                            exception.msg,
                            getString(R.string.upgrade_now), {
                                ARouter.getInstance().build("/cc/account_upgrade").navigation(activity)
                            })
                        ).show()
                }

            }
        })


        // Reached after navTo "3000" or the "/internationalTransfer" link. true routes with the
        // notice text stored under "3000". false shows a toast. null data does nothing past
        // clearStatus.
        mViewModel.checkInternationTransferLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.also {
                if(it) {
                    RouterUtil.navigateTo(mRouter.build("/cc/international_transfer").withString("notice_txt",allNoticeMap["3000"]?.noticeText))
                } else {
                    ToastUtil.showToast("error")
                }
            }
        })

        // Status codes pick the merchant destination; an unlisted status does nothing after
        // clearStatus.
        mViewModel.merchantBindingInfoLiveData?.observe(this, Observer {
            clearStatus()
            it.data?.let {
                when (it.status) {
                    "10" -> {
                        //判断是否需设置交易密码
                        if (it.merchantList.isNullOrEmpty()){
                            return@Observer
                        }
                        // hasTradePwd must be exactly true; null is treated like false and leads
                        // to the first-time password page with that merchant's operator_no.
                        if (it.merchantList!![0].hasTradePwd == true) {
                            //已设置过交易密码
                            RouterUtil.navigateTo(mRouter
                                .build("/cc/mer/home")
                                .withString("merchant_no",it.merchantList!![0].merchantNo)
                                .withString("notice_txt",allNoticeMap["6000"]?.noticeText))
                        } else {
                            //未设置过交易密码
                            RouterUtil.navigateTo(
                                mRouter.build("/cc/mer/password_set_first")
                                    .withString("operator_no",it.merchantList!![0].operatorNo)
                            )
                        }
                    }
                    "11" -> {
                        // Status "11" only shows the server's desc text, or "" when desc is null.
                        DialogUtils.getCommonConfirmDialog(mActivity, getString(R.string.note_title),
                            it.desc?: "", getString(R.string.payment_code_cancel),
                            getString(R.string.i_see), {

                            }, {

                            }, true).show()
                    }
                    "20" -> {
                        //个人账户等级不足，去升级
                        DialogUtils.getCommonConfirmDialog(mActivity, getString(R.string.note_title),
                            it.desc?: getString(R.string.upgrade_account_tips), getString(R.string.payment_code_cancel),
                            getString(R.string.go_to_update_account), {
                                // Uses the same rule as the authenticationTv click: upgradeStatus
                                // "10" goes to the upgrade page, any other value to the
                                // application result page.
                                if(mUserInfo?.upgradeStatus == "10"){
                                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                                }else{
                                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/authentication_apply_result")
                                        .withBoolean("is_from_home",true))
                                }
                            }, {
                            }, false).show()
                    }
                    "21" -> {
                        // Statuses "21" and "22" take the same route, passing the whole response
                        // as open_res_bean.
                        RouterUtil.navigateTo(mRouter
                            .build("/cc/mer/open_result")
                            .withSerializable("open_res_bean",it))
                    }
                    "22" -> {
                        RouterUtil.navigateTo(mRouter
                            .build("/cc/mer/open_result")
                            .withSerializable("open_res_bean",it))
                    }
                    "23" -> {
                        RouterUtil.navigateTo(mRouter
                            .build("/cc/mer/introduction"))
                    }
                }
            }
        })

        // Answers getUserInfoByMobile from the codeScanData observer. It reads account, centScan
        // and cyScan, so those fields must already be set by that observer.
        mViewModel.userInfoLiveData?.observe(this, Observer {
            it?.data?.also {
                clearStatus()
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "CoolCash")
                    .withString("account",account)
                    .withString("scan_cent",centScan)
                    .withString("scan_cy",cyScan)
                    .withString("cc_user_name", it.nickName))
            }
        })


        // Answers submitScanResult from the ScanSucEvent path. Only tradeType 11 is handled; other
        // types are ignored without clearStatus.
        mViewModel.codeScanData?.observe(this, Observer {
            val scanBizResponse = it.data
            scanBizResponse?.also {
                if (it.tradeType == 11) {
                    account = it.payeeNo
                    centScan = it.orderAmt?.cent ?: ""
                    cyScan = it.orderAmt?.cy ?: ""
                    // An empty payee number stops here, so getUserInfoByMobile is never called.
                    if (account.isNullOrEmpty())
                        return@Observer

                    mViewModel.getUserInfoByMobile(account ?: "")
                }
            }
        })
        // mOnHandleScanCallBack is null until handle() or onHandleScan has run, in which case
        // nothing is reported.
        mViewModel.submitScanResultError?.observe(this, Observer {
            clearStatus()
            mOnHandleScanCallBack?.onHandleResult(false)
        })
        mViewModel?.paymentOpenOrNotLiveData?.observe(this, Observer {
            val paymentCheckResponse = it.data
            paymentCheckResponse?.also {
                clearStatus()
                // "11" and "12" both lead to the opening page; any other value does nothing after
                // clearStatus.
                when(it.businessOpen){
                    "10" -> {
                        //用户已开通动态码 跳转
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/payment_code"))
                    }
                    "11" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/payment_code_open"))
                    }
                    "12" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/payment_code_open"))

                    }
                }
            }

        })
        // Answers payParseForCoolCashAgent for "coolcash" QR codes from the ScanSucEvent path.
        // This route has no chao_home flag, unlike the one in handleQrCode.
        mViewModel?.payParseForCoolCashAgentLiveData?.observe(this, Observer {
            val accountBean = it.data
            accountBean?.also {
                clearStatus()
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "CoolCashScan")
                    .withSerializable("coolcash_merchant_info",it))
            }
        })
        // handlePayParseData is called with chaoHome left at false here, while handleQrCode passes
        // true.
        mViewModel?.payParseData?.observe(this, Observer {
            clearStatus()
            val accountBean = it.data
            accountBean?.also {
                handlePayParseData(it)
            }
        })
        // Each of the three values is written only when non-null, so a missing field keeps its old
        // global value. null data skips getBalance entirely.
        mViewModel.getTokenLiveData?.observe(this, Observer {
            val data = it.data
            data?.also {
                it?.sessionKey?.also { GlobalVarUtils.accessTokenViPay = it }
                it?.mobileToken?.also { GlobalVarUtils.refreshTokenViPay = it }
                it?.userNo?.also {
                    com.chaos.lib_common.utils.GlobalVarUtils.ccUserNo = it
                }
                mViewModel.getBalance()
            }
        })
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it,
                "", getString(R.string.ok), {
                }, {
                }, true).show()
        })

        // Same mobile-prefix rule as the walletCreated == false branch above.
        mViewModel.balanceNotAvailable?.observe(this, Observer {
            if(GlobalVarUtils.userInfo?.mobile?.startsWith("855") != true) {
                pop()
                getCommonConfirmDialog(mActivity, "", getString(R.string.tips_open_wallet),
                    "", getString(R.string.i_see), {
                    }, {
                    }, true).show()
                return@Observer
            }
            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/open_wallet").withString("callBack", mCallBack))
        })

        // Every balance response, including each pull-to-refresh, issues these five follow-up
        // requests again. finishRefresh(0, true, false) ends the refresh with no delay, marked
        // successful and not out of data.
        mViewModel.queryBalanceData?.observe(this, Observer {
            clearStatus()
            val data = it.data
            data?.also {
                updateBalance(it.getKHR(), it.getUSD())
                mBinding?.refreshLayout?.finishRefresh(0, true, false)
                mViewModel.getAllNotice()
                mViewModel.getUserInfo()
                mViewModel.getWalletHomeConfig_2()
                mViewModel.getAdvertisementList()
                mViewModel.getPacketMsgTotal()
            }
        })

        mViewModel.userDetailInfoLiveData?.observe(this, Observer {
            it.data?.also {
                // Stores the full response as JSON in the lib_common global, in addition to
                // keeping it in mUserInfo through updateUserInfo.
                com.chaos.lib_common.utils.GlobalVarUtils.ccUserInfo = GsonUtils.toJson(it)
                updateUserInfo(it)
                mBinding?.layoutAccount?.accountTv?.text = getString(R.string.account) + ": " + it.customerNo
            }
        })

        // Three keys drive the screen: "RIBBON", "ENTRANCE" and "SETTING". A missing RIBBON or
        // ENTRANCE list leaves that grid as it was, and a missing ENTRANCE list also leaves any
        // pending deep link unhandled.
        mViewModel.walletHomeConfig?.observe(this, Observer {
            val homeDataMap = it.data
            homeDataMap?.also {
                val functionList = it["RIBBON"]
                functionList?.also{
                    initTopFunc(functionList)
                }
                val entranceList = it["ENTRANCE"]
                entranceList?.also{
                    initBottomFunc(entranceList)
                }
                val settingFuncs = it["SETTING"]
                settingList.clear()
                // The icons are hidden first so they appear only when the current response
                // contains the matching entries; recordIv is never shown again here.
                mBinding?.recordIv?.visibility = View.GONE
                mBinding?.settingIv?.visibility = View.GONE
                mBinding?.layoutAccount?.walletDetailIv?.visibility = View.GONE
                settingFuncs?.also{
                    // If several "92000" entries exist, only the children of the first one are
                    // used.
                    it.filter {
                        it.bizType == "92000"
                    }.let {
                        if(it.isNotEmpty()) {
                            mBinding?.settingIv?.visibility = View.VISIBLE
                            settingList.addAll(it[0].children)
                        }
                    }
                    // A "92008" child enables the wallet-detail icon. It also makes both balance
                    // texts tappable, each routing with its currency.
                    if(settingList.isNotEmpty() && settingList.any{ it.bizType == "92008"}){
                        mBinding?.layoutAccount?.walletDetailIv?.visibility = View.VISIBLE
                        // Assigning paintFlags replaces any other flags on these views rather than
                        // adding the underline to them.
                        mBinding?.layoutAccount?.usdBalanceTv?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        mBinding?.layoutAccount?.khrBalanceTv?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        mBinding?.layoutAccount?.walletDetailIv?.setOnClickListener {
                            RouterUtil.navigateTo(mRouter.build("/cc/wallet_detail_list"))
                        }
                        mBinding?.layoutAccount?.usdBalanceTv?.setOnClickListener {
                            RouterUtil.navigateTo(mRouter.build("/cc/wallet_detail_list").withString("currency","USD"))
                        }
                        mBinding?.layoutAccount?.khrBalanceTv?.setOnClickListener {
                            RouterUtil.navigateTo(mRouter.build("/cc/wallet_detail_list").withString("currency","KHR"))
                        }
                    }
                }
            }
        })
        // The banner reads only key "0" of the merged map. An empty or missing text hides it, so
        // an older key "0" still shows if a new response omits it.
        mViewModel.allNoticeLiveData?.observe(this, Observer {
            it?.data?.also {
                allNoticeMap.putAll(it)
            }
            val noticeText = allNoticeMap["0"]?.noticeText
            if (noticeText.isNullOrEmpty()){
                mBinding?.noticeLayout?.visibility = View.GONE
                return@Observer
            }
            mBinding?.also {
                it.noticeLayout.visibility = View.VISIBLE
                it.noticeTv.text = noticeText
            }
        })
    }
    /**
     * Copies fields of the last KHQR decode into the server-built account bean, then routes to the
     * amount-input page. There are three transfer types: PayToCoolCashMerchant, CoolCash and
     * BakongScan. If khqrDecodeResponse or its data is null, nothing is routed.
     */
    private fun handlePayParseData(accountBean: BakongAccount, chaoHome : Boolean = false) {
        khqrDecodeResponse?.data?.also {
            accountBean.mobileNumber = it.mobileNumber
            accountBean.merchantName = it.merchantName
            accountBean.billNumber = it.billNumber
            accountBean.storeLabel = it.storeLabel
            accountBean.terminalLabel = it.terminalLabel
            accountBean.merchantCity = it.merchantCity
            // merchantType "29" takes accountInformation as the id, any other type takes
            // merchantId; both scan handlers apply the same rule.
            accountBean.merchantId = if (it.merchantType == "29") it.accountInformation else it.merchantId
            // Maps the KHQR currency code to a currency name by comparing against the library's
            // KHR and USD values; any other code gives "".
            val strCurrency: String = when (it.transactionCurrency) {
                KHQRCurrency.KHR.value -> {
                    "KHR"
                }
                KHQRCurrency.USD.value -> {
                    "USD"
                }
                else -> {
                    ""
                }
            }
            // A null or empty amount gives "", so no amount is preset. Otherwise the text goes
            // through NumberUtils.multiply100.
            val transferAmount: String = if (it.transactionAmount.isNullOrEmpty()) "" else NumberUtils.multiply100(it.transactionAmount!!)
            // Only this exact account ID combined with merchantType "30" takes the
            // PayToCoolCashMerchant route; it is checked before isCoolCashAccount.
            if (it.bakongAccountID == "coolkhppxxx@cool" && it.merchantType == "30"){
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "PayToCoolCashMerchant")
                    .withString("account", account?:"")
                    .withString("scan_cent", transferAmount)
                    .withString("scan_cy", strCurrency)
                    .withSerializable("bakong_account_info", accountBean)
                    .withString("qr_code",qrData)
                    .withBoolean("chao_home", chaoHome))
            }else if (accountBean.isCoolCashAccount) {
                // For a wallet account, the account id is passed through PhoneNoUtil.add855Prefix,
                // and coolcash_account is set instead of the raw qr_code.
                RouterUtil.navigateTo(ARouter.getInstance()
                    .build("/cc/transfer_money_input")
                    .withString("transfer_type", "CoolCash")
                    .withString("account",
                        PhoneNoUtil.add855Prefix(
                            accountBean.accountId
                        )
                    )
                    .withString("cc_user_name",
                        accountBean.accountName
                    )
                    .withString("scan_cent", transferAmount)
                    .withString("scan_cy", strCurrency)
                    .withBoolean("chao_home", chaoHome)
                    .withBoolean("coolcash_account",true))
            } else {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "BakongScan").withString("account",account?:"")
                    .withString("scan_cent", transferAmount)
                    .withString("scan_cy", strCurrency)
                    .withSerializable("bakong_account_info", accountBean)
                    .withString("qr_code",qrData)
                    .withBoolean("chao_home", chaoHome))
            }
        }
    }

    /**
     * After filling the bottom grid, it consumes a pending deep link from BusinessGlobal. Each
     * path opens its page only when the matching bizType is in this entrance list; ribbon items
     * are not checked.
     */
    private fun initBottomFunc(functionList: List<HomeFuncBean>) {
        bottomFuncAdapter?.setNewData(functionList)

        bottomFuncAdapter?.setOnItemClickListener { adapter, view, position ->
            val cb = adapter.getItem(position) as HomeFuncBean
            navTo(cb.bizType)
        }

        var strUrl = BusinessGlobal.walletHomeNavigationRouteUrl
        if (!strUrl.isNullOrEmpty()){
            val uri = Uri.parse(strUrl)
            val parameterNames = uri.queryParameterNames
            val bundle = Bundle()
            // getQueryParameter returns the first value, so a repeated parameter keeps only its
            // first occurrence.
            for (name in parameterNames){
                bundle.putString(name,uri.getQueryParameter(name))
            }

            // The host is compared exactly with "PayNow"; any other host, or an unlisted path,
            // routes nothing.
            if (uri.host == "PayNow"){
                when(uri.path){
                    "/luckPacketHome" -> {
                        if (functionList.any {
                                it.bizType == "7000"
                            }){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_packet_home"))
                        }
                    }
                    "/openPacket" -> {
                        val packetId = bundle.getString("packetId")
                        if (!packetId.isNullOrEmpty()){
                            mViewModel.getPacketDetail(packetId)
                        }
                    }
                    "/guaranteeHome" -> {
                        if (functionList.any {
                                it.bizType == "9000"
                            }){
                            RouterUtil.navigateTo(mRouter.build("/cc/coolcash_secured_transaction"))
                        }
                    }
                    "/guaranteenRecordDetail" -> {
                        if (functionList.any {
                                it.bizType == "9000"
                            }){
                            val orderNo = bundle.getString("orderNo")
                            if (!orderNo.isNullOrEmpty()){
                                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_transaction_info").withString("orderNo",orderNo))
                            }
                        }
                    }
                    "/deposit" -> {
                        if (functionList.any {
                                it.bizType == "1000"
                            }){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/cash_in"))
                        }
                    }
                    "/transList" -> {
                        if (functionList.any {
                                it.bizType == "2000"
                            }){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer"))
                        }
                    }
                    "/coolcashOutlet" -> {
                        if (functionList.any {
                                it.bizType == "5000"
                            }){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/outlet"))
                        }
                    }
                    "/merchantServicesHome" -> {
                        if (functionList.any {
                                it.bizType == "6000"
                            }){
                            // Like navTo "6000", this does not route directly; the
                            // merchantBindingInfo observer picks the page.
                            showLoadingView("")
                            mViewModel.getMerchantBindingInfo()
                        }
                    }
                    "/utilities" -> {
                        if (functionList.any {
                                it.bizType == "4000"
                            }){
                            RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/home"))
                        }
                    }
                    "/internationalTransfer" -> {
                        if (functionList.any {
                                it.bizType == "3000"
                            }){
                            showLoadingView("")
                            mViewModel.checkInternationTransfer()
                        }
                    }
                }
            }
        }

        // Cleared whether or not the link matched, so a link is tried once only, on the first
        // configuration response that has an ENTRANCE list.
        BusinessGlobal.walletHomeNavigationRouteUrl = ""
    }


    /**
     * Unlike initBottomFunc, it only sets data and the click listener, without deep-link handling.
     */
    private fun initTopFunc(functionList: List<HomeFuncBean>) {
        topFuncAdapter?.setNewData(functionList)
        topFuncAdapter?.setOnItemClickListener { adapter, view, position ->
            val cb = adapter.getItem(position) as HomeFuncBean
            navTo(cb.bizType)
        }

    }

    /**
     * Maps a bizType to a destination, passing the notice text stored under the same key when the
     * page takes one. "3000", "6000" and "91002" ask the view model first and route from their
     * observers. An unlisted bizType does nothing.
     */
    private fun navTo(bizType: String) {
        when (bizType) {
            "1000" ->{
                //充值
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/cash_in").withString("notice_txt",allNoticeMap["1000"]?.noticeText))

            }
            "2000" -> {
                //转账
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer").withString("notice_txt",allNoticeMap["2000"]?.noticeText))
            }
            "3000" -> {
                //环球转汇
                showLoadingView("")
                mViewModel.checkInternationTransfer()
            }
            "4000" -> {
                //账单
                RouterUtil.navigateTo(mRouter.build("/bill_payment/home").withString("notice_txt",allNoticeMap["4000"]?.noticeText))
            }

            "5000" -> {
                //附近网点
                RouterUtil.navigateTo(mRouter.build("/cc/outlet").withString("notice_txt",allNoticeMap["5000"]?.noticeText))
            }
            "6000" -> {
                //商户服务
                showLoadingView("")
                mViewModel.getMerchantBindingInfo()
            }
            "7000" -> {
                //红包
                RouterUtil.navigateTo(mRouter.build("/cc/coolcash_packet_home").withString("notice_txt",allNoticeMap["7000"]?.noticeText))
            }
            "8000" -> {
                RouterUtil.navigateTo(mRouter.build("/cc/apartment_pay").withString("notice_txt",allNoticeMap["8000"]?.noticeText))
            }
            "9000" -> {
                //担保交易
                RouterUtil.navigateTo(mRouter.build("/cc/coolcash_secured_transaction"))
            }
            "10000" -> {
                //借贷
                RouterUtil.navigateTo(mRouter.build("/cc/coolcash_loan_route"))
            }
            "91001" -> {
                // Cleared before scanning; the result comes back as a ScanSucEvent, and 2 is the
                // request code passed to navigateTo.
                qrData= ""
                //扫一扫
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/scan"), 2)
            }
            "91002" -> {
                //支付码
                showLoadingView("")
                mViewModel?.checkPaymentOpenOrNot()
            }
            "91003" -> {
                // Account level "100" gets an upgrade prompt instead of the receive-code page; a
                // null mUserInfo goes straight to the receive-code page.
                if(mUserInfo?.accountLevel == "100"){
                    DialogUtils.getCommonConfirmDialog(mActivity, getString(R.string.note_title),
                        getString(R.string.wallet_popup_kyc_content), getString(R.string.payment_code_cancel),
                        getString(R.string.go_to_update_account), {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
                        }, {
                        }, false).show()
                }else{
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/receive_code"))
                }
            }

        }
    }


    /**
     * null until the first user detail response. navTo "91003", the status "20" dialog, the
     * authentication label and copyAccount all read it.
     */
    var mUserInfo : UserDetailInfoResponse? = null
    /**
     * Sets logos and the level name by accountLevel; an unlisted level leaves the previous images
     * and name. Levels "100" and "200" set a tip text. "300" leaves tipsStr "", so the tip row is
     * hidden.
     */
    private fun updateUserInfo(userInfo: UserDetailInfoResponse) {
        mUserInfo = userInfo
        mBinding?.also { binding ->
            var tipsStr = ""
            when(userInfo.accountLevel) {
                "100" -> {
                    context?.also {
                        binding.accountLevelLogoTips.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_normal_account_logo
                            )
                        )
                        binding.accountLevelLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_normal_account_logo
                            )
                        )
                    }
                    tipsStr = getString(R.string.authentication_tips)
                    binding.accountLevelName.text = getString(R.string.normal_account)
                }
                "200" -> {
                    context?.also {
                        binding.accountLevelLogoTips.setImageBitmap(
                            BitmapFactory.decodeResource(it.resources,
                                R.mipmap.gold_account_logo))
                        binding.accountLevelLogo.setImageBitmap(
                            BitmapFactory.decodeResource(it.resources,
                                R.mipmap.gold_account_logo))
                    }
                    tipsStr = getString(R.string.authentication_platinum_tips)
                    binding.accountLevelName.text = getString(R.string.gold_account)
                }
                "300" -> {
                    binding.tipsLayout.visibility = View.GONE
                    context?.also {
                        binding.accountLevelLogoTips.setImageBitmap(
                            BitmapFactory.decodeResource(it.resources,
                                R.mipmap.platinum_account_logo))
                        binding.accountLevelLogo.setImageBitmap(
                            BitmapFactory.decodeResource(it.resources,
                                R.mipmap.platinum_account_logo))
                    }
                    binding.accountLevelName.text = getString(R.string.platinum_account)
                }
            }
            // Unlisted upgradeStatus values keep the previous label; only "15" hides it.
            when(userInfo.upgradeStatus) {
                "10" -> {
                    binding.authenticationTv.text = getString(R.string.go_to_update_account)
                }
                "11" -> {
                    binding.authenticationTv.text = getString(R.string.under_authentication)
                }
                "12" -> {
                    binding.authenticationTv.text = getString(R.string.approved)
                }
                "13" -> {
                    binding.authenticationTv.text = getString(R.string.rejected)
                }
                "14" -> {
                    binding.authenticationTv.text = getString(R.string.under_authentication)
                }
                "16" -> {
                    binding.authenticationTv.text = getString(R.string.rejected)
                }
                "17" -> {
                    binding.authenticationTv.text = getString(R.string.rejected)
                }
                "18" -> {
                    binding.authenticationTv.text = getString(R.string.under_authentication)
                }
            }

            if (userInfo.upgradeStatus == "15") {
                binding.authenticationTv.visibility = View.GONE
            } else {
                binding.authenticationTv.visibility = View.VISIBLE
            }

            // Returns early when the tip already shows this text, so a repeated user-detail
            // response does not restart the scrolling.
            if(binding.tipsTv.text == tipsStr) return
            binding.tipsTv.apply {
                if(tipsStr.isNotEmpty()){
                    binding.tipsLayout.visibility = View.VISIBLE
                    // The text starts with speed 0. If its measured width at size 12 exceeds
                    // screen width minus 60 dp, speed becomes -1 after 2000 ms. For example, a
                    // 1080 px screen at density 3 leaves 900 px, so a 1000 px tip scrolls.
                    reSet()
                    val textWidth = ScreenUtils.getWidthForTextView(context, tipsStr, 12)
                    val width = AppUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60f)
                    text = tipsStr
                    setSpeed(0)
                    setFPS(100)
                    startScroll()
                    if (textWidth > width){
                        // Handler() takes the calling thread's looper, which is the main thread
                        // here because the call comes from a LiveData observer.
                        Handler().postDelayed({
                            setSpeed(-1)
                            startScroll()
                        }, 2000)
                    }
                }else{
                    text =  tipsStr
                    binding.tipsLayout.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Fills the cash and non-cash amounts for both currencies through getPrice and
     * Utils.getMoneyFormat. Both titles open the non-cash explanation dialog.
     */
    private fun updateBalance(khrBalanceBean: BalanceBean? = null, usdBalanceBean: BalanceBean? = null) {

        mBinding?.layoutAccount?.usdBalanceTv?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo, 0, 0, 0)
        mBinding?.layoutAccount?.tvBalanceNotUsd?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.usd_logo, 0, 0, 0)
        mBinding?.layoutAccount?.usdBalanceTv?.text = Utils.getMoneyFormat(context, usdBalanceBean?.balance.getPrice(), "USD")
        mBinding?.layoutAccount?.tvBalanceNotUsdTitle?.visibility = View.VISIBLE
        mBinding?.layoutAccount?.tvBalanceNotUsd?.visibility = View.VISIBLE
        mBinding?.layoutAccount?.tvBalanceNotUsd?.text = Utils.getMoneyFormat(context, usdBalanceBean?.nonCashBalance.getPrice(), "USD")
        mBinding?.layoutAccount?.tvBalanceNotUsdTitle?.setOnClickListener {
            showBalanceTips()
        }

        mBinding?.layoutAccount?.khrBalanceTv?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo, 0, 0, 0)
        mBinding?.layoutAccount?.tvBalanceNotKhr?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.khr_logo, 0, 0, 0)
        mBinding?.layoutAccount?.khrBalanceTv?.text = Utils.getMoneyFormat(context, khrBalanceBean?.balance.getPrice(), "KHR")
        mBinding?.layoutAccount?.tvBalanceNotKhrTitle?.visibility = View.VISIBLE
        mBinding?.layoutAccount?.tvBalanceNotKhr?.visibility = View.VISIBLE
        mBinding?.layoutAccount?.tvBalanceNotKhr?.text = Utils.getMoneyFormat(context, khrBalanceBean?.nonCashBalance.getPrice(), "KHR")
        mBinding?.layoutAccount?.tvBalanceNotKhrTitle?.setOnClickListener {
            showBalanceTips()
        }
    }

    /**
     * Posts to the main looper and copies customerNo under the label "customerNo". The success
     * toast is shown whatever the value is.
     */
    private fun copyAccount() {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                val account = mUserInfo?.customerNo
                val cmb: ClipboardManager? = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val label = "customerNo"
                val text = account
                val clipData = ClipData.newPlainText(label, text)
                cmb?.setPrimaryClip(clipData)
                ToastUtil.showToast(ToastUtil.LEVEL_S,R.string.copy_successfully)
            }
        })
    }

    /**
     * Wires the views. Tapping either the account text or the copy icon copies the customer
     * number.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.layoutAccount?.accountTv?.setOnClickListener {
            copyAccount()
        }
        mBinding?.layoutAccount?.copyIv?.setOnClickListener {
            copyAccount()
        }
        mBinding?.layoutFloating?.setDragImageListener{
            startTelegramApp()
        }
        // Only AdvertisementBean items with a non-empty routingUrl are routed; other items ignore
        // the tap.
        advertisementAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position)
            if(bean is AdvertisementBean && !bean.routingUrl.isNullOrEmpty())
                RouteUtil.getValidRoute(bean.routingUrl)
        }
        mBinding?.backIv?.setOnClickListener {
            pop()
        }
        mBinding?.recordIv?.setOnClickListener {
            RouterUtil.navigateTo(mRouter.build("/cc/bills"))
        }
        // Passes the list as of the last configuration response; it is empty until "92000" has
        // been seen.
        mBinding?.settingIv?.setOnClickListener {
            RouterUtil.navigateTo(
                mRouter.build("/cc/setting")
                    .withParcelableArrayList("setting_list", settingList)
            )
        }
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts the whole token, balance and follow-up chain.
                getBalanceData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })
        mBinding?.authenticationTv?.setOnClickListener {
            if(mUserInfo?.upgradeStatus == "10"){
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/account_upgrade"))
            }else{
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/authentication_apply_result")
                    .withBoolean("is_from_home", true))
            }
        }
    }


    /**
     * Opens a tg: resolve link built from the global coolcashTelegram value, or from a fixed
     * fallback domain when that value is empty. A missing handling app shows an install hint
     * toast.
     */
    private fun startTelegramApp() {

        val link = com.chaos.lib_common.utils.GlobalVarUtils.coolcashTelegram
        val command: String = if (link.isNullOrEmpty()) { "tg:resolve?domain=example_helpdesk" } else { "tg:resolve?domain=$link" }

        // URI_INTENT_SCHEME lets parseUri read the tg: string as an intent URI.
        val intent: Intent = Intent.parseUri(command, Intent.URI_INTENT_SCHEME)
        intent.component = null // 防止 URI 指定组件

        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context?.getString(R.string.tips_install_tele) ?: "")
        }
    }

    /**
     * Shared by the account card callback and both non-cash titles.
     */
    private fun showBalanceTips() {
        DialogUtils.getCommonConfirmDialog(
            mActivity,
            getString(R.string.what_is_non_balance_title),
            getString(R.string.what_is_non_balance_value),
            "",
            getString(R.string.i_see),
            {
            }, {
            }, true).show()
    }
    /**
     * Set by both scan paths. It is read by the user-info observer and by handlePayParseData for
     * the PayToCoolCashMerchant and BakongScan routes.
     */
    var account: String? = null

    /**
     * Amount and currency from the order of a tradeType 11 scan; "" when the order or field is
     * null.
     */
    var centScan: String = ""

    var cyScan: String = ""

    var mCallBack = ""

    var accountAdapter: AccountCardAdapter? = null

    // 返回本页面时不再检查钱包状态
    var onBack = false

    /**
     * Set only when a scan passes BakongKHQR.verify; handlePayParseData reads it after the
     * payParse response arrives.
     */
    var khqrDecodeResponse: KHQRResponse<KHQRDecodeData>? = null

    override fun onBindBarRightText(): Array<String> {

        return arrayOf(getString(R.string.transactions_record))

    }
    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }
    /**
     * Same destination as recordIv.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        RouterUtil.navigateTo(mRouter.build("/cc/bills"))
    }


    /**
     * Raw KHQR text of the current scan, passed on as qr_code; reset when a scan starts and when a
     * new result is handled.
     */
    private var qrData = ""
    /**
     * 扫码结果的接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScanSucEvent) {
        // Checks the input in order. A "coolcash" prefix goes to payParseForCoolCashAgent. A valid
        // KHQR is decoded and sent to payParse. Anything else goes to submitScanResult. Each
        // answer returns through the LiveData observers.
        qrData = ""
        var accountInformation: String? = ""
        var merchantType: String? = ""
        var terminalLabel: String? = ""
        // == true makes a null result fall through to the KHQR branch.
        if (event.res?.startsWith("coolcash") == true) {
            showLoadingView(null)
            mViewModel?.payParseForCoolCashAgent(event.res)
        } else {
            //判断是否统一码
            val bakongResponse = BakongKHQR.verify(event.res)
            if (bakongResponse?.data?.isValid == true) {
                // The string is stored both here and in the lib_common global; the "t1" fallback
                // applies only when res is null.
                qrData = event.res.toString()
                com.chaos.lib_common.utils.GlobalVarUtils.qrData = event.res?:"t1"
                khqrDecodeResponse = BakongKHQR.decode(event.res)
                account = khqrDecodeResponse?.data?.bakongAccountID
                merchantType = khqrDecodeResponse?.data?.merchantType
                accountInformation = if (merchantType == "29") khqrDecodeResponse?.data?.accountInformation else khqrDecodeResponse?.data?.merchantId
                terminalLabel = khqrDecodeResponse?.data?.terminalLabel
                // account, accountInformation and merchantType default to "", while terminalLabel
                // is passed as it is, possibly null.
                mViewModel?.payParse(
                    account ?: "",
                    accountInformation ?: "",
                    merchantType ?: "",
                    terminalLabel,
                )
            } else {
                showLoadingView(null)
                // The codeScanData observer then handles tradeType 11.
                mViewModel.submitScanResult(event.res)
            }
        }


    }

    /**
     * Replaced on each onHandleScan call by the callback that call receives.
     */
    var mOnHandleScanCallBack: onHandleScanCallBack? = null

    /**
     * isHandle true means the scan was taken over (routed, prompted or toasted); false reports
     * failure, with an optional message that defaults to "".
     */
    interface onHandleScanCallBack {
        public fun onHandleResult(isHandle : Boolean, msg: String = "")
    }

    /**
     * Entry for scans handed in by a caller: null input is ignored. The wrapper around cb is
     * created only while no callback is set, so later calls keep the existing one.
     */
    override fun handle(type: Int, inputStr: String?, cb: BaseMvvmFragment.HandleCallBack?) {
        if (inputStr == null) return

        if (mOnHandleScanCallBack == null) {
            mOnHandleScanCallBack = WalletHomeFragmentHandleCallback(cb)
        }

        // When a phone number must be set first, scanning waits for onSetPhoneDone and returns
        // here; startTo is "/cc/home".
        if (checkIsNeedSetPhone()){
            context?.let {
                checkAndStartSetPhone(it.getString(R.string.login_v_two_phone_guide_tips_pay),
                    startTo = "/cc/home",
                    listener = object : BaseFragment.SetPhoneDoneListener {
                        override fun onSetPhoneDone() {
                            onHandleScan(inputStr, mOnHandleScanCallBack)
                        }
                    })
            }
            return
        }
        onHandleScan(inputStr, mOnHandleScanCallBack)
    }
    /**
     * Logged-out users are sent to login and the callback gets true. If a session token is
     * missing, it is fetched directly through CoolCashDataLoader before handleQrCode. Unlike
     * getBalanceData, the user number is not checked or stored.
     */
    fun onHandleScan(qrCode: String, mOnHandleScanCallBack: onHandleScanCallBack?) {
        this.mOnHandleScanCallBack = mOnHandleScanCallBack
        if(!LoginLoader.getInstance().isLogin()) {
            ARouter.getInstance().build("/home/login_activity").navigation()
            this.mOnHandleScanCallBack?.onHandleResult(true)
            return
        }

        if(GlobalVarUtils.accessTokenViPay.isNullOrEmpty()
            || GlobalVarUtils.refreshTokenViPay.isNullOrEmpty()) {
            val accessToken = GlobalVarUtils.accessToken
            CoolCashDataLoader.getInstance().getToken(accessToken)
                .subscribe(
                    {
                        it.data?.also {
                            it?.sessionKey?.also { GlobalVarUtils.accessTokenViPay = it }
                            it?.mobileToken?.also { GlobalVarUtils.refreshTokenViPay = it }

                            // If the token response has null data, handleQrCode is not called and
                            // no result is reported.
                            handleQrCode(qrCode)
                        }
                    }
                ) {
                    // For code U1203, users whose mobile lacks the "855" prefix get false with the
                    // open-wallet tip. The others are routed to open_wallet without a callback
                    // result.
                    if ((it as? CustException)?.code == "U1203") {
                        if(GlobalVarUtils.userInfo?.mobile?.startsWith("855") != true) {
                            this.mOnHandleScanCallBack?.onHandleResult(false, getString(R.string.tips_open_wallet))
                        } else {
                            RouterUtil.navigateTo(ARouter.getInstance().build("/cc/open_wallet").withString("callBack", mCallBack))
                        }
                    } else {

                        this.mOnHandleScanCallBack?.onHandleResult(false, it.message?:"")
                    }
                }
        } else {
            handleQrCode(qrCode)
        }
    }

    /**
     * Checks prefixes in order: "http" (so https too) opens a webview; the cashCard prefix is
     * rejected with a toast; "coolcash" goes to agent parsing; anything else is tried as KHQR and
     * finally as a scan code. Results pass chao_home true and report through mOnHandleScanCallBack
     * instead of LiveData.
     */
    private fun handleQrCode(qrCode: String?) {
        qrData = ""
        var accountInformation: String? = ""
        var merchantType: String? = ""
        var terminalLabel: String? = ""
        qrCode?.let {
            if (it.startsWith("http")) {
                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/coolcash_webview")
                    .withString("webUrl", qrCode)
                    .withString("title", context?.getString(R.string.title_pay_to_merchant))
                    .withBoolean("chao_home", true))
                mOnHandleScanCallBack?.onHandleResult(true)
                return
            } else if (it.startsWith("vipay://cashCard?cardBin")) {
                ToastUtil.showToast(getString(R.string.qr_code_invalid))
                // Reported as handled after the toast, so the caller does not treat it as a
                // failure.
                mOnHandleScanCallBack?.onHandleResult(true)

                return
            } else if (it.startsWith("coolcash")) {
                CoolCashDataLoader.getInstance().payParseForCoolCashAgent(qrCode)
                    .subscribe(
                        {
                            // A null data response reports nothing.
                            it?.data?.also {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "CoolCashScan")
                                    .withSerializable("coolcash_merchant_info",it)
                                    .withBoolean("chao_home", true)
                                )
                                mOnHandleScanCallBack?.onHandleResult(true)
                            }
                        },
                        {
                            mOnHandleScanCallBack?.onHandleResult(false,it.message?:"")
                        }
                    )
                return
            } else {
                //判断是否统一码
                val bakongResponse = BakongKHQR.verify(it)

                if (bakongResponse?.data?.isValid == true) {
                    qrData = qrCode
                    com.chaos.lib_common.utils.GlobalVarUtils.qrData = qrCode

                    khqrDecodeResponse = BakongKHQR.decode(it)
                    account = khqrDecodeResponse?.data?.bakongAccountID
                    merchantType = khqrDecodeResponse?.data?.merchantType
                    // Same "29" rule as onEvent and handlePayParseData.
                    accountInformation = if (merchantType == "29") khqrDecodeResponse?.data?.accountInformation else khqrDecodeResponse?.data?.merchantId
                    terminalLabel = khqrDecodeResponse?.data?.terminalLabel

                    CoolCashDataLoader.getInstance().
                    payParse(account ?: "",
                        accountInformation ?: "",
                        merchantType ?: "",
                        terminalLabel).subscribe(
                        {
                            it.data?.also {
                                // Reports true after handlePayParseData even if it routed nothing
                                // because the decode data was null.
                                handlePayParseData(it, chaoHome = true)
                                mOnHandleScanCallBack?.onHandleResult(true)
                            }
                        },
                        {
                            mOnHandleScanCallBack?.onHandleResult(false, it.message?:"")
                        }
                    )

                } else {
                    CoolCashDataLoader.getInstance()
                        .submitScanResult(qrCode)
                        .subscribe(
                            {
                                it?.data?.also {
                                    // Only tradeType 11 is supported. Other types report false,
                                    // and the outer elvis reports false when data itself is null,
                                    // since also returns its non-null receiver.
                                    if (it.tradeType == 11) {
                                        account = it.payeeNo
                                        centScan = it.orderAmt?.cent ?: ""
                                        cyScan = it.orderAmt?.cy ?: ""
                                        // An empty payee number reports false and stops before the
                                        // user lookup.
                                        if (account.isNullOrEmpty()) {
                                            mOnHandleScanCallBack?.onHandleResult(false)
                                            return@subscribe
                                        }

                                        CoolCashDataLoader.getInstance().getUserInfoByMobile(account?:"")
                                            .subscribe(
                                                {
                                                    // cc_user_name is null if the lookup returns no
                                                    // data, but routing and the true result still
                                                    // happen.
                                                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/transfer_money_input").withString("transfer_type", "CoolCash")
                                                        .withString("account",account)
                                                        .withString("scan_cent",centScan)
                                                        .withString("scan_cy",cyScan)
                                                        .withString("cc_user_name", it.data?.nickName))
                                                    mOnHandleScanCallBack?.onHandleResult(true)
                                                },
                                                {
                                                    mOnHandleScanCallBack?.onHandleResult(false, it.message?:"")
                                                }
                                            )

                                    } else {
                                        mOnHandleScanCallBack?.onHandleResult(false)
                                    }
                                } ?: mOnHandleScanCallBack?.onHandleResult(false)
                            },
                            {
                                mOnHandleScanCallBack?.onHandleResult(false, it.message?:"")
                            }
                        )
                    return
                }
            }
        }
    }




    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * An "onback" event sets onBack before popping, so this instance no longer runs the wallet
     * check when it becomes visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WalletEvent) {
        if(event.name == "onback") {
            onBack = true
            pop()
        }
    }

    /**
     * Kept so the packet observers can dismiss it on success or forward an error code to it.
     */
    private var packetPop: BasePopupView? = null
    /**
     * Shows the packet popup, which outside touches do not close. Opening calls checkOutPacket
     * with the entered password, and the result comes back through checkOutPacketSucceedLiveData
     * or errorOpenPacketLiveData. A null packetId sends no request after showLoadingView.
     */
    private fun showPacketPop(packetDetail: PacketDetailResponse) {
        context?.let {
            packetPop = XPopup.Builder(it)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .enableDrag(false)
                .asCustom(PacketPopView(it, packetDetail, object : PacketPopView.OnClickListener {
                    override fun openPacket(
                        packetDetail: PacketDetailResponse,
                        packetPassword: String
                    ) {
                        showLoadingView("")
                        packetDetail.packetId?.let {
                            mViewModel.checkOutPacket(it,packetPassword)
                        }
                    }
                }))
            packetPop?.show()
        }
    }
}
