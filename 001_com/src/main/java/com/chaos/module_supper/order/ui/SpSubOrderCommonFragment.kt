/*
 * Shows one tab of a paged order list and lets the user act on each row by its business line.
 * Paging state lives in pageNum, pageSize and orderType. Refresh, load-more, relogin, visibility,
 * events and view-model signals all call SubOrderViewModel.getOrder with that state. The orderBean
 * observer then replaces or appends rows and corrects pageNum. Row clicks and button callbacks
 * from OrderCommonListAdapter pick a route, a dialog or a view-model call by businessLine and, for
 * some lines, by businessOrderStateEnum. An optional CMS block above the list decides, with the
 * list result, whether the empty view is shown.
 */
package com.chaos.module_supper.order.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.OrderCommonListAdapter
import com.chaos.module_common_business.adapter.OrderListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.event.StartPayEvent
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.GoodsInfo
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.getNameI18n
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonTraceUtils
import com.chaos.module_common_business.util.IRefreshPage
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.onLinePaymentCheck
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.view.OrderCommonBillPopView
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_common_business.view.PopupPayBulletin
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpSubOrderCommonFragmentBinding
import com.chaos.module_supper.events.OrderRedPoint
import com.chaos.module_supper.order.viewmodel.OrderViewModel
import com.chaos.module_supper.order.viewmodel.SubOrderViewModel
import com.chaos.rpc.LoginLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.math.ceil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Created through getInstance, which puts the tab key under "position" in the arguments. initView
 * and some observers read that key again later.
 */
@NBSInstrumented
class SpSubOrderCommonFragment : BaseCMSFragment<SpSubOrderCommonFragmentBinding, SubOrderViewModel>() {
    /**
     * Adapter position of the last row opened by onAdapterItemClick. onSupportVisible uses it to
     * size the reload, so the list still reaches that row after returning.
     */
    var lastPostion = 0
    /**
     * Root of the inflated empty layout. It stays GONE until a page-1 result with no rows arrives
     * while cmsIsEmpty is true.
     */
    var ll_empty: LinearLayout? = null
    /**
     * Set by onSupportVisible and onSupportInvisible. checkListTimingView reads it, but only while
     * the "order_list_time_visible_check" flag is "on".
     */
    var onSupportVisible = false
    /**
     * Built in initView. initListener and checkListTimingView use it, so they depend on initView
     * having run. The observers check isInitialized before using it.
     */
    lateinit var orderCommonListAdapter: OrderCommonListAdapter
    /**
     * CMS page label taken from orderType in initView. It stays empty for any orderType outside
     * "10" to "14".
     */
    var pagelable = ""

    /**
     * When the "fix_order_type_empty" flag is "on", an empty orderType is first filled from the
     * "position" argument, and only a non-empty value is saved. onCreate reads it back under the
     * same flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (FirebaseHelper.getInstance().getValue("fix_order_type_empty").asString() == "on") {
            if (orderType.isEmpty()) {
                arguments?.getString("position")?.let {
                    orderType = it
                }
            }
            if (orderType.isNotEmpty()) {
                outState.putString("position", orderType)
            }
        }
    }

    /**
     * Restores orderType only from a non-empty saved "position". initView reads the "position"
     * argument again and overwrites orderType whenever that argument exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (FirebaseHelper.getInstance().getValue("fix_order_type_empty").asString() == "on") {
            savedInstanceState?.getString("position")?.let {
                if (it.isNotEmpty()) {
                    orderType = it
                }
            }
        }
    }

    /**
     * Runs only once the binding's refresh layout exists. Any pending refresh or load-more is
     * closed as successful first, so the indicators do not stay stuck. Then page 1 is requested at
     * the normal pageSize.
     */
    override fun reloginEvent() {
        if (mBinding?.refreshLayoutOrderCommon != null) {
            mBinding?.refreshLayoutOrderCommon?.finishLoadMore(0, true, false)
            mBinding?.refreshLayoutOrderCommon?.finishRefresh(0, true, false)
            pageNum = 1
            mViewModel.getOrder(
                pageNum.toString(), pageSize.toString(),
                orderType,
                businessLine,
                startTime, endTime
            )
        }
    }

    override fun onBindLayout(): Int {
        return R.layout.sp_sub_order_common_fragment
    }

    /**
     * Page of the most recent request, starting at 1. Load-more raises it before asking. The
     * observer and the error handler lower it again when that page returns nothing or fails with
     * code 241.
     */
    var pageNum = 1
    /**
     * Normal page size. onSupportVisible is the only caller that asks for a larger first page.
     */
    var pageSize = 10
    /**
     * Tab key from the "position" argument. It is passed to every getOrder call except
     * refreshDetailEvent, which reads the argument directly. It also selects pagelable, the
     * GroupBuy filter and whether row timers run.
     */
    var orderType = ""
    var businessLine = ""
    var timeRange = "0"
    var startTime = ""
    var endTime = ""
    /**
     * Created with the fragment. StartPayEvent and onDestroy both remove its pending callbacks and
     * set it to null, after which those handlers do nothing more.
     */
    internal var mHandler: Handler? = Handler()
    /**
     * Starts true, so an empty list shows the empty view until the CMS callback reports data.
     */
    var cmsIsEmpty = true


    override fun initView() {
        arguments?.getString("position")?.let {
            orderType = it
        }
        // Maps the tab key to the CMS page label: "10" gives "OrderListAll", "11"
        // "OrderListProcessing", "12" "OrderListWaitingEvaluation", "13" "OrderListWatingRefund"
        // and "14" "OrderListWaitingPay".
        when (orderType) {
            "10" -> pagelable = "OrderListAll"
            "11" -> pagelable = "OrderListProcessing"
            "12" -> pagelable = "OrderListWaitingEvaluation"
            "13" -> pagelable = "OrderListWatingRefund"
            "14" -> pagelable = "OrderListWaitingPay"
        }
        // When the "orderListCmsEnable" flag is set, the CMS block is set up with the label chosen
        // above. Its own pull-to-refresh is switched off and its height set to MATCH_PARENT before
        // setCMSView runs.
        if (FirebaseHelper.getInstance().getValue("orderListCmsEnable").asBoolean()) {
            mBinding?.cmsPluginV?.refreshingCms?.setEnableRefresh(false)
            mBinding?.cmsPluginV?.refreshingCms?.layoutParams?.height = LinearLayout.LayoutParams.MATCH_PARENT
            setCMSView(
                mBinding?.cmsPluginV?.cmsView, pagelable, mBinding?.cmsPluginV
            )
            // After each CMS load, refresh and load-more stay disabled and cmsIsEmpty is
            // recomputed. CMS data hides the empty view, and the whole CMS block is hidden when it
            // has no data.
            mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
                override fun onResult(success: Boolean) {
                    mBinding?.cmsPluginV?.refreshingCms?.setEnableRefresh(false)
                    mBinding?.cmsPluginV?.refreshingCms?.setEnableLoadMore(false)
                    mBinding?.cmsPluginV?.cmsView?.apply {
                        cmsIsEmpty = dataIsEmpty()
                    }
                    // Only hides the view. An empty CMS result does not show it again; that is
                    // left to the page-1 list result.
                    if (!cmsIsEmpty) ll_empty?.visibility = View.GONE
                    mBinding?.cmsPluginV?.visibility = if (cmsIsEmpty) View.GONE else View.VISIBLE
                }
            })
        }
        //初始化数据
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mActivity)
        // Built for the OrderListAdapter.bt_supper line. Its loading callback shows the loading
        // view on onShow and clears it on onClose, so the adapter's own requests share this
        // fragment's loading state.
        orderCommonListAdapter = OrderCommonListAdapter(OrderListAdapter.bt_supper,
            object : OrderCommonListAdapter.LoadingCallBack{
                override fun onShow() {
                    showLoadingView("")
                }
                override fun onClose() {
                    clearStatus()
                }
            })
        // Inflated without a parent and handed to the adapter as its empty view. The adapter shows
        // it when it has no rows, and ll_empty inside it is toggled separately.
        val view_empty = LayoutInflater.from(context)
            .inflate(R.layout.sp_order_common_empty_layout, null)
        ll_empty = view_empty.findViewById(R.id.ll_empty)
        ll_empty?.visibility = View.GONE
        // The "check buy" button posts CommonTabChangeEvent(212, 0) on the default EventBus and
        // does nothing else here.
        view_empty.findViewById<TextView>(R.id.txt_check_buy)
            .setOnClickListener {
                EventBus.getDefault().post(
                    CommonTabChangeEvent(
                        212,
                        0
                    )
                )
            }
        orderCommonListAdapter.setEmptyView(view_empty)
        mBinding?.recyclerview?.adapter = orderCommonListAdapter
        // Clears any loading state left from earlier, before the first request is made.
        clearStatus()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        onSupportVisible = false
    }

    /**
     * When the user is logged in, reloads page 1 after 200 ms with a page size large enough to
     * include lastPostion. The size is (lastPostion + 1) divided by 10, rounded up, times 10. For
     * example, lastPostion 23 gives 24 / 10 = 2.4, rounded up to 3, so 30 rows. Position 0 gives
     * 10. The observer then sets pageNum from the row count.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        onSupportVisible = true
        if (LoginLoader.getInstance().isLogin) {
            mBinding?.refreshLayoutOrderCommon?.let { refreshLayout ->
                refreshLayout.postDelayed({
                    pageNum = 1
                    mViewModel.getOrder(
                        pageNum.toString(),
                        (ceil(((lastPostion + 1).obj2Double() / 10f)) * 10).toInt().toString(),
                        orderType,
                        businessLine,
                        startTime, endTime
                    )
                }, 200)
            }
        }
    }

    /**
     * autoRefresh drives the same onRefresh listener as a pull. It is skipped when logged out, so
     * no request is made.
     */
    override fun initData() {
        if (LoginLoader.getInstance().isLogin)
            mBinding?.refreshLayoutOrderCommon?.autoRefresh()
    }

    override fun initListener() {
        mBinding?.refreshLayoutOrderCommon?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // pageNum is raised before the request. If the page comes back empty or fails with
            // code 241, the observers lower it again, so the next load-more asks for the same
            // page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                mViewModel.getOrder(
                    pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime,
                    endTime
                )
            }

            // Starts the list over from page 1. The observer then replaces all rows instead of
            // appending.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getOrder(
                    pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime,
                    endTime
                )
            }
        })
        // Taps on a row's pictures and on the row itself both go to onAdapterItemClick, so they
        // open the same destination.
        orderCommonListAdapter.mOnPicItemClick = (object :
            OrderCommonListAdapter.OnPicItemClick {
            override fun onClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
                onAdapterItemClick(adapter, position)
            }
        })

        orderCommonListAdapter.setOnItemClickListener { adapter, view, position ->
            onAdapterItemClick(adapter, position)
        }

        orderCommonListAdapter.iListener = (object :
            OrderCommonListAdapter.IBusinessListener {
            // Opens the store or service behind a row. When the "order_list_merchant_switch" flag
            // is "on" and the row has a non-empty merchantUrl, that URL is routed and tagged with
            // a source, and nothing else runs. Otherwise the destination depends on businessLine.
            override fun onStoreClick(position: Int) {
                val bean = orderCommonListAdapter.getItem(position)
                val bean_item = bean as OrderListBean
                if (FirebaseHelper.getInstance()
                        .getValue("order_list_merchant_switch").asString() == "on"
                ) {
                    val merchantUrl = bean_item?.merchantUrl ?: ""
                    if (merchantUrl.isNotEmpty()) {
                        RouteUtil.getValidRoute(
                            LKDataManager.addSourceAndAssociatedId(
                                merchantUrl,
                                "订单列表门店icon",
                                ""
                            )
                        )
                        return
                    }
                }
                when (bean_item.businessLine) {
                    "YumNow" -> {
                        // YumNow rows with no storeNo, or with the DIGITEL_MENU business type,
                        // open nothing.
                        if (bean_item.storeNo.isNullOrEmpty()) return
                        if (BusinessTypeEnum.DIGITEL_MENU.type == bean_item?.businessContent?.businessType) return
                        RouterUtil.navigateTo(
                            WMConvert.merchantBuild().apply {
                                withString("store_no", bean_item.storeNo)
                                withString(
                                    "content", CommonTraceUtils.setTraceData(
                                        plateId = bean_item.storeNo,
                                        from = "order_list",
                                        name = getNameI18n(bean_item.storeName)
                                    )
                                )
                            }
                        )
                    }
                    "GoNow" -> {
                        // GoNow states "10" and "12" open the end-of-ride pay page, states "0",
                        // "1", "2", "4" and "5" open the live ride page, and any other state opens
                        // the ride detail.
                        when (bean_item.businessOrderStateEnum) {
                            "10", "12" -> {
                                RouterUtil.navigateTo(
                                    mRouter.build("/taxi/ride/end/pay")
                                        .withString("order_no", bean_item.orderNo)
                                )
                            }
                            "0", "1", "2", "4", "5" -> {
                                RouterUtil.navigateTo(
                                    mRouter.build("/taxi/ride")
                                        .withString("order_no", bean_item.orderNo)
                                )
                            }
                            else -> {
                                RouterUtil.navigateTo(
                                    mRouter.build("/taxi/ride/detail").withString(
                                        "order_no", bean_item.orderNo
                                    )
                                )
                            }
                        }
                    }
                    //G+
                    "TinhNow" -> {
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/shop/store_detail")
                                .withString("store_no", bean_item.storeNo)
                        )
                    }
                    "PhoneTopUp" -> {
                        // Opens the web container at Constans.phoneChargeWebApis by calling
                        // navigation() directly instead of going through RouterUtil. No value from
                        // the row is passed.
                        ARouter.getInstance().build("/sp/web_container").withString(
                            "webUrl",
                            Constans.phoneChargeWebApis
                        ).navigation()
                    }
                    "GroupBuy" -> {
                        // Looks up the order's product code first and opens the group order detail
                        // only on success. The returned value is not used. On failure the loading
                        // state is cleared.
                        CommonApiLoader.getOrderProductCode(bean_item.businessOrderNo ?: "")
                            .subscribe(
                                {
                                    RouterUtil.navigateTo(
                                        ARouter.getInstance().build("/group/order_detail")
                                            .withString("orderNo", bean_item.businessOrderNo)
                                    )
                                }, {
                                    clearStatus()
                                }
                            )
                    }
                    "COACH" -> {
                        // goodsInfo is a JSON string on the row. Nothing opens when the parsed
                        // object or its orderDetailUrl is null.
                        val goodsInfo = GsonUtils.fromJson(bean_item.goodsInfo, GoodsInfo::class.java)
                        goodsInfo?.orderDetailUrl?.let { url ->
                            RouteUtil.getValidRoute(url)
                        }
                    }
                    "BillPayment" -> {
                        RouterUtil.navigateTo(
                            ARouter.getInstance().build("/bill_payment/home")
                        )
                    }
                    else -> {
                        // Any other line opens the merchant page the same way as YumNow, but
                        // without the DIGITEL_MENU check. Rows without storeNo open nothing.
                        if (bean_item.storeNo.isNullOrEmpty()) return
                        RouterUtil.navigateTo(
                            WMConvert.merchantBuild().apply {
                                withString("store_no", bean_item.storeNo)
                                withString(
                                    "content", CommonTraceUtils.setTraceData(
                                        plateId = bean_item.storeNo,
                                        from = "order_list",
                                        name = getNameI18n(bean_item.storeName)
                                    )
                                )
                            }
                        )
                    }
                }
            }

            // The loading view is cleared on success and on failure. On failure the error is also
            // printed.
            override fun onNearbyBuy(positions: Int) {
                showLoadingView("")
                val bean = orderCommonListAdapter.getItem(positions)
                val bean_item = bean as OrderListBean
                CommonApiLoader.nearbyBuy(bean_item.orderNo)
                    .subscribe(
                        {
                            clearStatus()
                        }, {
                            clearStatus()
                            it.printStackTrace()
                        }
                    )
            }

            // Starts payment for a row. GroupBuy goes through the online-payment check with its
            // group order number. Every other line builds a cashier bean and either runs the
            // pay-again check or opens the pay activity directly.
            override fun onPay(positions: Int) {
                val bean = orderCommonListAdapter?.getItem(positions) as OrderListBean
                bean.outPayOrderNo
                val actualPayAmount = bean.actualPayAmount
                if (bean.businessLine == "GroupBuy") {
                    var order_No = ""
                    // A missing or empty outPayOrderNo becomes an empty string, so the bean never
                    // carries null here.
                    if (!bean.outPayOrderNo.isNullOrEmpty()) {
                        order_No = bean.outPayOrderNo ?: ""
                    }
                    val bean1 = CashBusinessBean(
                        outPayOrderNo = "$order_No",
                        payAmount = actualPayAmount,
                        businessLine = "GroupBuy",
                        groupBuyOrderNo = bean.businessOrderNo ?: "",
                        aggregateOrderNo = bean.orderNo ?: "",
                        merchantNo = bean.merchantNo
                    )

                    // Each outcome of the pay bulletin, whether confirm, already paid or contact,
                    // only clears the loading state. The page-refresh callback does nothing.
                    // Exceptions from the check are printed and otherwise ignored.
                    try {
                        this@SpSubOrderCommonFragment.onLinePaymentCheck(this@SpSubOrderCommonFragment,
                            bean.businessOrderNo ?: "", bean1,
                            object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    clearStatus()
                                }

                                override fun onAlreadyPay() {
                                    clearStatus()
                                }

                                override fun onContact() {
                                    clearStatus()
                                }
                            },
                            object : IRefreshPage<Any> {
                                override fun refresh(datas: Any) {
                                }
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {

                    // Other lines send an empty outPayOrderNo and take businessLine from
                    // adapter.data at the same position that getItem read above.
                    val bill_Bean = CashBusinessBean(
                        outPayOrderNo = "",
                        payAmount = actualPayAmount,
                        businessLine = (orderCommonListAdapter.data[positions] as OrderListBean).businessLine,
                        aggregateOrderNo = bean.orderNo ?: "",
                        merchantNo = bean.merchantNo,
                        payType = bean.payType,
                        storeNo = bean.storeNo
                    )
                    bill_Bean.setServiceType(bean.serviceType)
                    // For COACH, a non-empty goodsInfo JSON gives the bus order detail URL passed
                    // to the cashier.
                    if (bean.businessLine == "COACH") {
                        if (!bean.goodsInfo.isNullOrEmpty()) {
                            val goodsInfo = GsonUtils.fromJson(bean.goodsInfo, GoodsInfo::class.java)
                            bill_Bean.busOrderDetailUrl = goodsInfo.orderDetailUrl
                        }
                    }
                    // With "PayAgainCheck" set to "on", PayAgainResultFragment.check receives the
                    // bean. Otherwise the bean is sent to "/lin/payActivity" under the key
                    // "CashBusiness".
                    if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on")
                        PayAgainResultFragment.check(bill_Bean)
                    else
                        ARouter.getInstance().build("/lin/payActivity").withObject(
                            "CashBusiness", bill_Bean
                        ).navigation()
                }
            }

            // Confirms an order after a dialog. Only YumNow and TinhNow rows do anything. The
            // loading view is shown just before the view-model call, and a later confirmSuc result
            // triggers autoRefresh.
            override fun onConfirm(positions: Int) {
                val bean = orderCommonListAdapter.getItem(positions)
                val bean_item = bean as OrderListBean
                when (bean_item.businessLine) {
                    "YumNow" -> {
                        // For YumNow the confirm request is sent from cancelListener, with the
                        // labels confirm and Not_now passed as left and right. TinhNow below sends
                        // its request from confirmListen instead.
                        this@SpSubOrderCommonFragment.getCommonConfirmDialog(
                            mActivity,
                            title = "",
                            msg = getString(R.string.hint_confirm_Order),
                            left = getString(R.string.confirm), right = getString(R.string.Not_now),
                            confirmListen = {},
                            cancelListener = {
                                showLoadingView("")
                                mViewModel.getOrderConfirm(bean_item.orderNo)
                            },
                            false
                        ).show()
                    }
                    "TinhNow" -> {
                        this@SpSubOrderCommonFragment.getCommonConfirmDialog(
                            mActivity,
                            title = "",
                            msg = getString(R.string.shop_order_confirm_hint),
                            left = getString(R.string.Cancel),
                            right = getString(R.string.hint_shop_confirm_receive),
                            confirmListen = {
                                showLoadingView("")
                                mViewModel.confirmShopOrder(bean_item.orderNo)
                            },
                            cancelListener = {},
                            false
                        ).show()
                    }
                }
            }

            override fun onRefundDetail(position: Int) {
                val bean = orderCommonListAdapter.getItem(position)
                val bean_item = bean as OrderListBean
                // With "FlutterRefundDetailV2" set to "on", the Flutter page opens at the route
                // built by FlutterPageFragment.refundCommonDetailPageUrl. Otherwise the native
                // refund detail opens with the order number.
                if (FirebaseHelper.getInstance().getValue("FlutterRefundDetailV2").asString() == "on")
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/flutter/page").withString(
                            "routeurl", FlutterPageFragment.refundCommonDetailPageUrl(bean_item.orderNo)
                        )
                    )
                else
                    RouterUtil.navigateTo(
                        mRouter.build("/common/refund_common_detail")
                            .withString(
                                "orderNo",
                                bean_item.orderNo
                            )
                    )
            }

            // Opens the review screen for YumNow, TinhNow or GoNow rows. Other lines do nothing.
            override fun onEvaluate(position: Int) {
                orderCommonListAdapter.getItem(position).let {
                    val bean_item = it as OrderListBean
                    when (bean_item?.businessLine) {
                        "YumNow" -> {
                            var storeNo: String? = ""
                            try {
                                storeNo =
                                    if (!TextUtils.isEmpty(bean_item.storeNo)) bean_item.storeNo else ""
                            } catch (e: Exception) {
                            }
                            val order =
                                OrderListBean(
                                    orderNo = bean_item.orderNo,
                                    storeNo = (storeNo ?: ""),
                                    storeName = bean_item.storeName,
                                    storeLogo = bean_item.storeLogo
                                )
                            // The evaluate page receives the full row bean under
                            // "ORDER_TRANSFER_OBJECT".
                            RouterUtil.navigateTo(
                                mRouter.build("/discover/order_evaluate").withObject(
                                    "ORDER_TRANSFER_OBJECT",
                                    bean_item
                                )
                            )
                        }
                        "TinhNow" -> {
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/comment_submit").withString("orderNo", bean_item.orderNo)
                            )
                        }
                        "GoNow" -> {
                            // GoNow reviews reuse the ride detail page, with "add_rate" set to
                            // true.
                            RouterUtil.navigateTo(
                                mRouter.build("/taxi/ride/detail").withString("order_no", bean_item.orderNo)
                                    .withBoolean("add_rate", true)
                            )
                        }
                    }
                }
            }

            /**取消订单*/
            override fun onCancel(positions: Int) {
                val bean = orderCommonListAdapter.getItem(positions)
                val bean_item = bean as OrderListBean
                // Only TinhNow orders can be cancelled here. The request goes out from
                // confirmListen, and the view model reports back through its own observers.
                if (bean_item?.businessLine == "TinhNow") {
                    this@SpSubOrderCommonFragment.getCommonConfirmDialog(
                        mActivity,
                        title = getString(R.string.order_cancel_order_title),
                        msg = getString(R.string.order_cancel_order_content),
                        left = getString(R.string.hint_shop_continue_buy),
                        right = getString(R.string.hint_shop_cancel_order),
                        confirmListen = {
                            showLoadingView("")
                            mViewModel.cancelOrder(bean_item.orderNo)
                        },
                        cancelListener = {},
                        false
                    ).show()
                }
            }

            // Re-orders a row by businessLine, then logs a click event with the order number and
            // the line name.
            override fun onReBuy(positions: Int) {
                super.onReBuy(positions)
                BusinessGlobal.setStandardcollectionSource("订单列表再来一单")
                val bean = orderCommonListAdapter.data[positions] as OrderListBean
                // Any exception in this block is swallowed, including one from staticParams!! when
                // getStaticParams returns null. When that happens the trace event is skipped.
                try {
                    val staticParams = LKDataManager.getStaticParams("orderNo", bean?.orderNo)
                    when (bean?.businessLine) {
                        "YumNow" -> {
                            // YumNow re-buy passes the RecyclerView to the view model with !!, so
                            // it needs the binding. TinhNow re-buy completes through reBuySuccess,
                            // which opens the cart.
                            mViewModel.reBuyDelivery(
                                mBinding?.recyclerview!!, bean.storeNo,
                                bean.orderNo, bean.storeName?.getName()
                            )
                            staticParams!!.put("businessLine", "YumNow")
                        }
                        "TinhNow" -> {
                            mViewModel.reBuy(bean.orderNo)
                            staticParams!!.put("businessLine", "TinhNow")
                        }
                        "GroupBuy" -> {
                            showLoadingView()
                            // GroupBuy opens the group order detail only after the merchant-status
                            // check succeeds. The trace line below runs at once, before that check
                            // returns.
                            CommonApiLoader.checkMerchantStatus(bean?.storeNo ?: "")
                                .subscribe(
                                    {
                                        clearStatus()
                                        RouterUtil.navigateTo(
                                            ARouter.getInstance().build("/group/order_detail")
                                                .withString("orderNo", bean.businessOrderNo)
                                        )
                                    },{
                                        clearStatus()
                                    }
                                )
                            staticParams!!.put("businessLine", "GroupBuy")
                        }
                        "GoNow" -> {
                            // GoNow rebuilds the trip from goodsInfo. A second stop is sent when
                            // endLatitude2 is present, one stop when only endLatitude1 is present,
                            // and otherwise just the start. A missing bizId becomes car_type 0.
                            val goodsInfo = GsonUtils.fromJson(bean.goodsInfo, GoodsInfo::class.java)
                            if (!goodsInfo.endLatitude2.isNullOrEmpty()) {
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/taxi/order")
                                        .withInt("car_type", goodsInfo.bizId?.toInt() ?: 0)
                                        .withSerializable(
                                            "start_address",
                                            PointInfoBean(
                                                goodsInfo.startLatitude?.toFloat(),
                                                goodsInfo.startLongitude?.toFloat(),
                                                goodsInfo.startShortAddress,
                                                goodsInfo.startLongAddress,
                                                goodsInfo.startCityCode
                                            )
                                        )
                                        .withSerializable(
                                            "end_address_1",
                                            PointInfoBean(
                                                goodsInfo.endLatitude1?.toFloat(), goodsInfo.endLongitude1?.toFloat(),
                                                goodsInfo.endShortAddress1, goodsInfo.endLongAddress1, goodsInfo.endCityCode1
                                            )
                                        )
                                        .withSerializable(
                                            "end_address_2",
                                            PointInfoBean(
                                                goodsInfo.endLatitude2?.toFloat(), goodsInfo.endLongitude2?.toFloat(),
                                                goodsInfo.endShortAddress2, goodsInfo.endLongAddress2, goodsInfo.endCityCode2
                                            )
                                        )
                                )
                            } else if (!goodsInfo.endLatitude1.isNullOrEmpty()) {
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/taxi/order")
                                        .withInt("car_type", goodsInfo.bizId?.toInt() ?: 0)
                                        .withSerializable(
                                            "start_address",
                                            PointInfoBean(
                                                goodsInfo.startLatitude?.toFloat(),
                                                goodsInfo.startLongitude?.toFloat(),
                                                goodsInfo.startShortAddress,
                                                goodsInfo.startLongAddress,
                                                goodsInfo.startCityCode
                                            )
                                        )
                                        .withSerializable(
                                            "end_address_1",
                                            PointInfoBean(
                                                goodsInfo.endLatitude1?.toFloat(), goodsInfo.endLongitude1?.toFloat(),
                                                goodsInfo.endShortAddress1, goodsInfo.endLongAddress1, goodsInfo.endCityCode1
                                            )
                                        )
                                )
                            } else {
                                RouterUtil.navigateTo(
                                    ARouter.getInstance().build("/taxi/order")
                                        .withInt("car_type", goodsInfo.bizId?.toInt() ?: 0)
                                        .withSerializable(
                                            "start_address",
                                            PointInfoBean(
                                                goodsInfo.startLatitude?.toFloat(),
                                                goodsInfo.startLongitude?.toFloat(),
                                                goodsInfo.startShortAddress,
                                                goodsInfo.startLongAddress,
                                                goodsInfo.startCityCode
                                            )
                                        )
                                )
                            }
                        }
                        else -> {

                        }
                    }
                    // GoNow and unlisted lines add no "businessLine" to the trace params.
                    LKDataManager.traceEvent(
                        "other", "click_rebuy_button",
                        "订单列表再来一单按钮点击", staticParams, this@SpSubOrderCommonFragment
                    )
                } catch (e: Exception) {

                }
            }

            // Opens the TinhNow transfer-payment page for the row's order number. No check on
            // businessLine is made here.
            override fun onTransfer(positions: Int) {
                super.onTransfer(positions)
                val bean = orderCommonListAdapter.data[positions] as OrderListBean
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/transfer_pay")
                        .withString("orderNo", bean.orderNo)
                )
            }

            // For GoNow, this opens a new taxi order for the return trip. The ride's final stop
            // becomes the start, and its original start becomes the only destination. Any other
            // line asks the user to confirm receipt and then calls confirmPickUp.
            override fun confirmPickUp(positions: Int) {
                val bean = orderCommonListAdapter.data[positions] as OrderListBean
                if (bean.businessLine == "GoNow") {
                    val goodsInfo = GsonUtils.fromJson(bean.goodsInfo, GoodsInfo::class.java)
                    val startPoint = PointInfoBean(
                        goodsInfo.startLatitude?.toFloat(), goodsInfo.startLongitude?.toFloat(),
                        goodsInfo.startShortAddress, goodsInfo.startLongAddress, goodsInfo.startCityCode
                    )
                    var endPoint = PointInfoBean(
                        goodsInfo.endLatitude1?.toFloat(), goodsInfo.endLongitude1?.toFloat(),
                        goodsInfo.endShortAddress1, goodsInfo.endLongAddress1, goodsInfo.endCityCode1
                    )
                    // When a second stop exists, it replaces the first stop as the final point.
                    if (!goodsInfo.endLatitude2.isNullOrEmpty()) {
                        endPoint = PointInfoBean(
                            goodsInfo.endLatitude2?.toFloat(), goodsInfo.endLongitude2?.toFloat(),
                            goodsInfo.endShortAddress2, goodsInfo.endLongAddress2, goodsInfo.endCityCode2
                        )
                    }
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/taxi/order")
                            .withInt("car_type", goodsInfo.bizId?.toInt() ?: 0)
                            .withSerializable("start_address", endPoint)
                            .withSerializable("end_address_1", startPoint)
                    )
                } else {
                    // The row is read again inside the confirm action. A missing order number is
                    // sent as an empty string.
                    this@SpSubOrderCommonFragment.getCommonConfirmDialog(
                        mActivity,
                        title = getString(R.string.wm_kind_reminder),
                        msg = getString(R.string.wm_are_you_sure_received_goods),
                        left = getString(R.string.Cancel),
                        right = getString(R.string.confirm),
                        confirmListen = {
                            showLoadingView()
                            var order = orderCommonListAdapter.getItem(positions) as OrderListBean?
                            mViewModel.confirmPickUp(order?.orderNo ?: "")
                        },
                        cancelListener = {},
                        false
                    ).show()
                }
            }

            // Opens the ride detail with "add_repay" set to true for the row's order number.
            override fun onRePay(positions: Int) {
                val bean = orderCommonListAdapter.data[positions] as OrderListBean
                RouterUtil.navigateTo(
                    mRouter.build("/taxi/ride/detail").withString("order_no", bean.orderNo)
                        .withBoolean("add_repay", true)
                )
            }
        })
        // The bill pop-up opens the same detail route either way. When isUp is false it adds
        // "bill_is_refund" = "1".
        orderCommonListAdapter.mOnItemClick = (object : OrderCommonBillPopView.OnItemClick {
            override fun onClick(isUp: Boolean, businessLine: String, orderNo: String) {
                if (isUp) {
                    RouterUtil.navigateTo(
                        mRouter.build("/sp/wn_list_detail")
                            .withString("businessLine", businessLine)
                            .withString("orderNo", orderNo)
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/sp/wn_list_detail")
                            .withString("businessLine", businessLine)
                            .withString("orderNo", orderNo)
                            .withString("bill_is_refund", "1")
                    )
                }
            }
        })
    }

    /**
     * Wires the view-model outputs to the list and the refresh layout. Only the orderBean observer
     * changes the rows, and it and the error observer both adjust pageNum.
     */
    override fun initViewObservable() {
        mViewModel.orderBean?.observe(this, { it ->
            clearStatus()
            // A result that arrives before initView has built the adapter is dropped after the
            // loading state is cleared.
            if (!::orderCommonListAdapter.isInitialized) return@observe
            orderCommonListAdapter.let { adpter ->
                //屏蔽已被删除的订单
                val orderDelList = GlobalVarUtils.getOrderDelList()
                var mList = it.data?.list?.filter {
                    if (orderType == "12" && it?.businessLine == "GroupBuy") false else true
                }?.filter { orderDelList.contains(it.orderNo) == false }
                if (pageNum == 1) {
                    // The empty branch checks data.size, not the filtered list. The empty view is
                    // shown only when cmsIsEmpty is true, and the rows are cleared.
                    if (it.data?.size == 0) {
                        if (cmsIsEmpty) ll_empty?.visibility = View.VISIBLE
                        else ll_empty?.visibility = View.GONE
                        adpter.setNewData(emptyList())
                    } else {
                        // A first page that did not return exactly 10 rows resets pageNum from its
                        // size rounded up to whole tens, with a minimum of 1. For example, 30 rows
                        // from an enlarged reload give pageNum 3, so the next load-more asks for
                        // page 4 of 10. Seven rows give 1.
                        if (it.data?.list == null || it?.data?.list?.size != 10) {
                            pageNum = ceil((it.data?.list?.size ?: 0) / 10.0).toInt()
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                        }
                    }
                    // Resetting no-more-data lets load-more work again after a reload.
                    // finishRefresh then marks no more data when the filtered list fails
                    // ValidateUtils.isValidate.
                    mBinding?.refreshLayoutOrderCommon?.resetNoMoreData()
                    mBinding?.refreshLayoutOrderCommon?.finishRefresh(
                        0, true, !ValidateUtils.isValidate(mList)
                    )
                    orderCommonListAdapter?.setNewData(mList)

                } else {
                    // Later pages are appended row by row. A page that fails validation closes
                    // load-more with no-more-data and lowers pageNum back, so a repeat request
                    // asks for the same page.
                    mList?.forEach {
                        orderCommonListAdapter?.addData(it)
                    }
                    mBinding?.refreshLayoutOrderCommon?.finishLoadMore(
                        0, true,
                        !ValidateUtils.isValidate(mList)
                    )
                    if (!ValidateUtils.isValidate(mList)) pageNum -= 1
                }
                // Only the fragment created with "position" "12" updates the red point. The red
                // point is on when this page or the rows already shown pass
                // ValidateUtils.isValidate.
                if (arguments?.getString("position") != "12") return@observe

                var userStatus = ValidateUtils.isValidate(mList) || ValidateUtils.isValidate(orderCommonListAdapter?.data)
                OrderViewModel.redPoint?.postValue(
                    OrderRedPoint(
                        showRedPoint = userStatus
                    )
                )
            }
        })
        // Code 241 only closes the active refresh or load-more, and lowers pageNum for load-more,
        // so no dialog appears. This happens only when the refresh layout exists. Any other code
        // shows a one-button dialog with errorInfo, which must be non-null.
        mViewModel.errorInfo?.observe(this, {
            clearStatus()
            if (it.code == 241) {
                if (mBinding?.refreshLayoutOrderCommon != null) {
                    if (pageNum == 1) {
                        mBinding?.refreshLayoutOrderCommon?.finishRefresh(0, true, false)
                    } else {
                        pageNum -= 1
                        mBinding?.refreshLayoutOrderCommon?.finishLoadMore(0, true, false)
                    }
                    return@observe
                }
            } else {
                this@SpSubOrderCommonFragment.getCommonConfirmDialog(
                    mActivity,
                    title = "",
                    msg = it.errorInfo!!,
                    left = "",
                    right = getString(R.string.confirm),
                    confirmListen = {},
                    cancelListener = {},
                    true
                ).show()
            }
        })
        // refreshDetailEvent is held on the SubOrderViewModel companion, so every fragment
        // observing it reloads page 1. It uses the "position" argument instead of orderType and
        // makes no request when that argument is missing.
        SubOrderViewModel.refreshDetailEvent?.observe(this,
            { it ->
                pageNum = 1
                arguments?.getString("position")?.let {
                    mViewModel.getOrder(
                        pageNum.toString(), pageSize.toString(),
                        it, businessLine, startTime, endTime
                    )
                }
            })
        // A successful confirm, cancel or pick-up from the view model refreshes the list through
        // autoRefresh, which starts again from page 1.
        mViewModel.confirmSuc?.observe(this,
            {
                mBinding?.refreshLayoutOrderCommon?.autoRefresh()
            })
        mViewModel.reBuySuccess?.observe(this,
            { response ->
                clearStatus()
                // After a TinhNow re-buy, the cart opens with "cart_type" "11" and the response
                // data as a ReBuyResponseBean.
                RouterUtil.navigateTo(
                    mRouter.build("/shop/home_cart")
                        .withString(
                            "cart_type",
                            "11"
                        )
                        .withSerializable(
                            "re_buy_response",
                            response.data as ReBuyResponseBean?
                        )
                )
            })
    }

    /**
     * This reloads page 1 at the normal page size. The result then replaces the list in the
     * observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshOrderListEvent) {
        pageNum = 1
        mViewModel.getOrder(
            pageNum.toString(), pageSize.toString(),
            orderType,
            businessLine,
            startTime, endTime
        )
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Removes every pending message on mHandler and drops it. This is the same cleanup onDestroy
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartPayEvent) {
        mHandler?.let {
            it.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.let {
            it.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    /**
     * Updates the waiting-time text of visible rows that offer "PAY_NOW". It only runs on tabs
     * "14" and "10", and only after initView has built the adapter.
     */
    fun checkListTimingView() {
        if (orderType != "14" && orderType != "10") return
        // When the "order_list_time_visible_check" flag is "on", the method also stops while the
        // fragment is not visible.
        if (FirebaseHelper.getInstance()
                .getValue("order_list_time_visible_check").asString() == "on"
        )
            if (onSupportVisible.not()) return

        if (!::orderCommonListAdapter.isInitialized) return
        orderCommonListAdapter.let { adapter ->
            var layoutManager = mBinding?.recyclerview?.layoutManager as LinearLayoutManager
            // These positions include rows that are only partly visible. A result of -1 for either
            // means nothing is laid out, so nothing is updated.
            var firstCompletelyVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition()
            var lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

            if (firstCompletelyVisibleItemPosition == -1 || lastCompletelyVisibleItemPosition == -1) {
                return@let
            }

            for (pos in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
                try {
                    var item_View = layoutManager.findViewByPosition(pos)
                    // Each row is handled inside its own try. An exception for one position is
                    // swallowed and the loop moves on.
                    val bean = adapter.data[pos] as OrderListBean
                    val location = IntArray(2)
                    item_View?.getLocationOnScreen(location)
                    val childHeight = if (item_View == null) 0 else item_View.getHeight()
                    val locationY = location[1]   //控件的Y坐标
                    //屏幕外
                    val outTop = locationY < 0 && locationY + childHeight < 0//控件view的底部 < 0
                    // A row is off the bottom when its top minus its height is still below the
                    // screen height. For example, top 2000 and height 300 on a 1600 px screen
                    // gives 1700 > 1600.
                    val outBottom = locationY > 0 && locationY - childHeight > ScreenUtils.getScreenHeight(context)
                    val item_view =
                        bean?.operationList?.contains("PAY_NOW") ?: false
                    // Only when the "order_list_time_see_view_check" flag is "on" are off-screen
                    // rows skipped. Rows above the screen are passed over, and the first row below
                    // it ends the loop, since later positions lie further down.
                    if (FirebaseHelper.getInstance()
                            .getValue("order_list_time_see_view_check").asString() == "on"
                    ) {
                        //屏幕外的 item 不计时
                        if (outTop) continue
                        if (outBottom) break
                    }
                    if (item_view)
                        OrderCommonListAdapter.updateShowTime(
                            item_View?.findViewById<TextView>(R.id.waiting_time_txt), bean
                        )
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Opens a row's detail. When the "order_list_click_goto_detail_url" flag is "on" and the row
     * has a non-empty orderDetailUrl, that URL is routed and the method returns. YumNow
     * DIGITEL_MENU rows also log a scan-order click. Otherwise the route depends on businessLine.
     */
    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        var bean = adapter?.getItem(position)
        var bean_item = bean as OrderListBean

        // An exception in the URL shortcut is swallowed, and the code falls through to the
        // per-line routing below.
        try {
            // orderDetailUrl 路由
            if (FirebaseHelper.getInstance()
                    .getValue("order_list_click_goto_detail_url").asString() == "on"
            ) {
                if (!bean_item?.orderDetailUrl.isNullOrEmpty()) {
                    bean_item?.orderDetailUrl?.let {
                        RouteUtil.getValidRoute(it)
                        if (bean_item.businessLine == "YumNow" &&
                            BusinessTypeEnum.DIGITEL_MENU.type == bean_item?.businessContent?.businessType
                        ) {
                            LKDataManager.traceEvent(
                                "other", "\'scan_order_click", "我的订单",
                                LKDataManager.getStaticParams("", ""), this
                            )
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {

        }
        when (bean_item.businessLine) {
            "YumNow" -> {
                // Each branch that records lastPostion lets the next onSupportVisible reload
                // enough rows to reach this row. The URL shortcut above and the URL case of the
                // final else leave it unchanged.
                lastPostion = position
                // YumNow DIGITEL_MENU rows route their orderDetailUrl, if any, and always log the
                // scan-order click. Other YumNow rows open the native order detail.
                if (BusinessTypeEnum.DIGITEL_MENU.type == bean_item?.businessContent?.businessType) {
                    bean_item?.orderDetailUrl?.let {
                        RouteUtil.getValidRoute(it)
                    }

                    LKDataManager.traceEvent(
                        "other",
                        "\'scan_order_click",
                        "我的订单",
                        LKDataManager.getStaticParams("", ""),
                        this
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/discover/order_detail").withString("orderNo", bean_item.orderNo)
                    )
                }
            }
            "COACH" -> {
                lastPostion = position
                val goodsInfo = GsonUtils.fromJson(bean_item.goodsInfo, GoodsInfo::class.java)
                goodsInfo?.orderDetailUrl?.let { url ->
                    RouteUtil.getValidRoute(url)
                }
            }
            "GoNow" -> {
                lastPostion = position
                // Uses the same state mapping as the store click: "10" and "12" open end-of-ride
                // pay, "0", "1", "2", "4" and "5" open the live ride page, and any other state
                // opens the detail.
                when (bean_item.businessOrderStateEnum) {
                    "10", "12" -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride/end/pay").withString("order_no", bean_item.orderNo))
                    }
                    "0", "1", "2", "4", "5" -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride").withString("order_no", bean_item.orderNo))
                    }
                    else -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride/detail").withString("order_no", bean_item.orderNo))
                    }
                }
            }
            "PhoneTopUp" -> {
                lastPostion = position
                RouterUtil.navigateTo(mRouter.build("/sp/Phone_detail").withString("orderNo", bean_item.orderNo))
            }
            "TinhNow" -> {
                lastPostion = position
                val bean = orderCommonListAdapter.data[position] as OrderListBean
                RouterUtil.navigateTo(mRouter.build("/shop/order_detail").withString("orderNo", bean.orderNo))
            }
            "GroupBuy" -> {
                lastPostion = position
                // GroupBuy details are keyed by businessOrderNo, not orderNo.
                RouterUtil.navigateTo(mRouter.build("/group/order_detail").withString("orderNo", bean_item.businessOrderNo))
            }
            "BillPayment" -> {
                lastPostion = position
                RouterUtil.navigateTo(
                    mRouter.build("/bill_payment/order_detail")
                        .withString("orderNo", bean_item.orderNo)
                )
            }
            else -> {
                // Unlisted lines prefer their own orderDetailUrl. Without one, they open the
                // common bill detail by orderNo.
                if (!bean_item?.orderDetailUrl.isNullOrEmpty()) {
                    bean_item?.orderDetailUrl?.let {
                        RouteUtil.getValidRoute(it)
                    }
                } else {
                    lastPostion = position
                    RouterUtil.navigateTo(mRouter.build("/sp/wn_bill_common_detail").withString("orderNo", bean_item?.orderNo))
                }
            }
        }
    }

    /**
     * Starts the same page-1 reload as a pull gesture, through the refresh layout's listener.
     */
    fun autoRefresh() {
        mBinding?.refreshLayoutOrderCommon?.autoRefresh()
    }

    companion object {
        /**
         * The position string becomes the "position" argument, which initView turns into orderType
         * and which selects the "12" red-point handling.
         */
        fun getInstance(position: String): SpSubOrderCommonFragment {
            val fragment = SpSubOrderCommonFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment

        }
    }
}
