/*
 * Shows one tab of the user's order list and turns taps on rows and row buttons into navigation,
 * payment, confirm, cancel, rebuy and review flows, chosen by each order's businessLine. Pages
 * come from SubOrderViewModel.getOrder and are shown by an OrderListAdapter. The tab key given to
 * getInstance becomes orderType, and every reload sends it together with pageNum and pageSize.
 * pageNum is shared by the refresh, load-more, visibility, event and error paths, and the
 * orderBean observer both reads and corrects it. EventBus events and view-model LiveData start
 * reloads, and a Handler delays a CloseWebEvent after a group-buy payment confirm until a
 * StartPayEvent or onDestroy cancels it.
 */
package com.chaos.module_supper.order.ui

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.OrderListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.event.StartPayEvent
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.OrderToCodeBean
import com.chaos.module_common_business.model.name
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.IRefreshPage
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.onLinePaymentCheck
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_common_business.view.PopupPayBulletin
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpSuborderFragmentBinding
import com.chaos.module_supper.events.OrderRedPoint
import com.chaos.module_supper.order.viewmodel.OrderViewModel
import com.chaos.module_supper.order.viewmodel.SubOrderViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_groupon.merchant.model.StatusBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpSubOrderFragment : BaseMvvmFragment<SpSuborderFragmentBinding, SubOrderViewModel>() {

    companion object {

        /**
         * Stores the tab key under "position". initView copies it into orderType, but the
         * refreshDetailEvent observer and the red-point check read the argument again directly, so
         * all three must use the same key.
         */
        fun getInstance(position: String): Fragment {
            val fragment = SpSubOrderFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in initView. Any use before that throws, which is why the orderBean observer checks
     * isInitialized and returns without touching the list when it is not set.
     */
    lateinit var discoveryAdapter: OrderListAdapter

    /**
     * Adapter index of the last row opened through one of the native-detail branches of the item
     * click. onSupportVisible uses it to reload enough rows that this row is still in the list
     * when the user comes back. It stays 0 until such a click, which gives one page of 10.
     */
    var lastPostion: Int = 0

    /**
     * Page last requested. onLoadMore increments it before the request. An empty load-more result
     * or an error with code 241 decrements it. A first page whose size is not exactly 10 resets it
     * to the number of whole 10-row pages received, with a minimum of 1.
     */
    var pageNum = 1
    /**
     * Default page size for every request except the visibility reload, which computes its own
     * larger local size. The page arithmetic in the orderBean observer divides by 10, so it
     * assumes this value.
     */
    var pageSize = 10
    /**
     * Tab key sent as the order filter. The value "12" also removes GroupBuy rows from responses.
     */
    var orderType = ""

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBindLayout(): Int = R.layout.sp_suborder_fragment

    /**
     * Reads the tab key, sets up a vertical list with a supper-mode OrderListAdapter and an
     * empty-state view sized to fill the list, then clears the status view. The empty view is
     * built only when the fragment has a context; otherwise emptyView is set to null.
     */
    override fun initView() {
        arguments?.getString("position")?.let {
            orderType = it
        }

        mBinding!!.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        discoveryAdapter = OrderListAdapter(businessType = OrderListAdapter.bt_supper)
        discoveryAdapter.emptyView = context?.let {
            RecycleEmptyView(
                it
            ).apply {
                setNoDataImageResource(R.mipmap.empty_sp)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageViewWH(200f, 150f)
                this.showType = RecycleEmptyView.NO_DATA
            }
        }
        mBinding!!.recyclerview.adapter = discoveryAdapter
        clearStatus()
    }

    /**
     * After a relogin, ends both the refresh and load-more animations at once as successes with
     * more data still allowed, then reloads page 1 at the default size. When the binding or its
     * refresh layout is gone, no request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        if (mBinding?.refreshLayout != null) {
            mBinding?.refreshLayout?.finishLoadMore(0, true, false)
            mBinding?.refreshLayout?.finishRefresh(0, true, false)
            pageNum = 1
            mViewModel.getOrder(
                pageNum.toString(),
                pageSize.toString(),
                orderType,
                ""
            )
        }
    }

    /**
     * Each time the fragment becomes visible to a logged-in user, reloads from page 1 after 200
     * ms. The page size is rounded up to whole tens so that the row last opened is included, and
     * the result replaces the list.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (LoginLoader.getInstance().isLogin()) {
            if (mBinding?.refreshLayout != null) {
                mBinding?.refreshLayout?.postDelayed({
                    pageNum = 1
                    // This local pageSize shadows the field. Example: lastPostion 23 gives ceil(24
                    // / 10) = 3, and 3 × 10 = 30, so a single request for page 1 of size 30 covers
                    // rows 0 to 29. lastPostion 0 gives a size of 10.
                    var pageSize = Math.ceil((lastPostion + 1).obj2Double() / 10f)
                    pageSize = pageSize * 10
                    mViewModel.getOrder(
                        pageNum.toString(),
                        pageSize.toInt().toString(),
                        orderType,
                        ""
                    )
                }, 200)
            }
        }
    }

    override fun initViewObservable() {
        // Handles each getOrder result. It filters the rows, then either replaces the list
        // (pageNum 1) or appends to it (later pages). It finishes the matching refresh-layout
        // animation with a no-more-data flag, and for tab "12" it updates the red point.
        mViewModel.orderBean?.observe(
            this@SpSubOrderFragment,
            Observer {
                clearStatus()

                if (!::discoveryAdapter.isInitialized) {
                    return@Observer
                }

                // orders is the response list without GroupBuy rows when the tab is "12", or null
                // when the response has no list. Both a null and an empty result are judged by
                // ValidateUtils.isValidate below to set the no-more-data state.
                val orders = if (it.data?.list != null && it.data?.list != null) {
                    val orderListBeans = ArrayList<OrderListBean>()
                    it.data?.list?.forEach { orderlistBean ->
                        if (!(orderType == "12" && orderlistBean.businessLine == "GroupBuy")) {
                            orderListBeans.add(orderlistBean)
                        }
                    }
                    orderListBeans
                } else {
                    null
                }

                // pageNum 1 means the request came from a refresh, relogin, visibility, event or
                // confirm reload, so the result replaces what the adapter shows.
                if (pageNum == 1) {
                    // A response whose data reports a size of 0 first clears the adapter.
                    if (it.data != null && it.data!!.size == 0) {
                        discoveryAdapter.setNewData(emptyList())
                    } else if (it.data?.list == null || it.data?.list == null || it.data!!.list!!.size != 10) {
                        val count = it.data?.list?.size ?: 0
                        pageNum = count / 10
                        // 不足一页时至少保留第一页
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                    }
                    // Clears any no-more-data state left by an earlier load more. finishRefresh
                    // then ends the refresh at once as a success and sets no-more-data again when
                    // the filtered rows fail ValidateUtils.isValidate, which stops further load
                    // more.
                    mBinding?.refreshLayout?.resetNoMoreData()
                    mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(orders))
                    discoveryAdapter.setNewData(orders?.toMutableList())
                } else {
                    // Later pages are appended row by row. When nothing valid came back, load more
                    // is finished with no more data and pageNum steps back, so a later load more
                    // asks for the same page again. Example: page 3 comes back empty, pageNum goes
                    // from 3 to 2, and the next load more requests 3.
                    orders?.let { it -> for (i in it.indices) discoveryAdapter.addData(it[i]) }
                    mBinding?.refreshLayout?.finishLoadMore(
                        0,
                        true,
                        !ValidateUtils.isValidate(orders)
                    )
                    if (!ValidateUtils.isValidate(orders)) {
                        pageNum--
                    }
                }
                // Only the tab created with position "12" posts the shared red point. It is true
                // when either this response's rows or the rows the adapter now holds pass
                // ValidateUtils.isValidate.
                when (this@SpSubOrderFragment.arguments?.getString("position")) {
                    "12" ->
                        OrderViewModel.redPoint?.postValue(
                            OrderRedPoint(
                                ValidateUtils.isValidate(orders) || ValidateUtils.isValidate(
                                    discoveryAdapter.data
                                )
                            )
                        )
                }
            }
        )
        // Error code 241 is handled quietly. The refresh or load-more animation ends as a success
        // with more data allowed, and a failed load more steps pageNum back so the same page is
        // requested next time. Any other code shows a dialog with only an OK button and errorInfo
        // as the message. errorInfo must not be null, or the !! throws.
        mViewModel.errorInfo?.observe(
            this@SpSubOrderFragment,
            Observer { generalErrorBean ->
                clearStatus()
                if (generalErrorBean.code == 241) {
                    if (pageNum == 1) {
                        mBinding?.refreshLayout?.finishRefresh(0, true, false)
                    } else {
                        pageNum--
                        mBinding?.refreshLayout?.finishLoadMore(0, true, false)
                    }
                } else {
                    this@SpSubOrderFragment.getCommonConfirmDialog(
                        mActivity,
                        "",
                        generalErrorBean.errorInfo!!,
                        "",
                        getString(R.string.ok),
                        {},
                        {},
                        bHideCancel = true
                    ).show()
                }
            }
        )
        // This LiveData is reached through the SubOrderViewModel class rather than through this
        // fragment's mViewModel. Each post makes the tab reload page 1 at the default size, using
        // the tab key read again from its arguments. Nothing is sent when that argument is
        // missing.
        SubOrderViewModel.refreshDetailEvent?.observe(
            this@SpSubOrderFragment,
            Observer { refreshDataEvent ->
                pageNum = 1
                arguments?.getString("position")?.let {
                    mViewModel.getOrder(
                        pageNum.toString(),
                        pageSize.toString(),
                        it,
                        ""
                    )
                }
            }
        )
        // After the view model reports a successful confirm, autoRefresh plays the pull-to-refresh
        // animation and runs the onRefresh listener set in initListener, which reloads page 1.
        mViewModel.confirmSuc?.observe(
            this@SpSubOrderFragment,
            Observer {
                mBinding?.refreshLayout?.autoRefresh()
            }
        )
        // A rebuy result clears the status view and opens the shop cart with cart_type "11",
        // passing the response data as re_buy_response.
        mViewModel.reBuySuccess?.observe(
            this@SpSubOrderFragment,
            Observer {
                clearStatus()
                val isSuccess = it.data
                RouterUtil.navigateTo(
                    mRouter.build(
                        "/shop/home_cart"
                    ).withString("cart_type", "11").withSerializable("re_buy_response", isSuccess)
                )
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshOrderListEvent) {
        // Reloads from page 1 with the default size of 10, so the result replaces the shown list.
        pageNum = 1
        mViewModel.getOrder(
            pageNum.toString(),
            pageSize.toString(),
            orderType
        )
    }

    /**
     * On first load, a logged-in user gets an autoRefresh, which reloads page 1 through onRefresh.
     * A logged-out user gets no request from here.
     */
    override fun initData() {
        if (LoginLoader.getInstance().isLogin()) {
            mBinding?.refreshLayout?.autoRefresh()
        }
    }

    /**
     * Schedules the delayed CloseWebEvent after a group-buy payment confirm. StartPayEvent and
     * onDestroy remove its pending posts and set it to null, after which mHandler?.postDelayed
     * does nothing for the rest of this fragment's life.
     */
    private var mHandler: Handler? = Handler()

    /**
     * Wires pull-to-refresh, load more, row clicks and the callbacks for the buttons inside each
     * row. It reads discoveryAdapter, so initView must have run first, or the lateinit access
     * throws.
     */
    override fun initListener() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more asks for the next page at the default size. If that page comes back empty,
            // or fails with code 241, the observers step pageNum back.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                mViewModel.getOrder(
                    pageNum.toString(),
                    pageSize.toString(),
                    orderType,
                    ""
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh restarts at page 1 with the default size, so the orderBean
                // observer replaces the list and resets the no-more-data state.
                pageNum = 1
                mViewModel.getOrder(
                    pageNum.toString(),
                    pageSize.toString(),
                    orderType,
                    ""
                )
            }
        })
        // Row click. When the remote flag order_list_click_goto_detail_url is "on" and the row has
        // a non-empty orderDetailUrl, it routes by that URL and stops, also tracing digital-menu
        // YumNow orders. Any exception inside that block is swallowed, and the click then falls
        // through to the per-business routing below, just as it does when the flag is off or the
        // URL is empty.
        discoveryAdapter.setOnItemClickListener { adapter, _, position ->
            val orderListBean = adapter.getItem(position) as OrderListBean
            try {
                if (FirebaseHelper.getInstance().getValue("order_list_click_goto_detail_url").asString() == "on") {
                    if (orderListBean.orderDetailUrl != null && orderListBean.orderDetailUrl!!.isNotEmpty()) {
                        RouteUtil.getValidRoute(orderListBean.orderDetailUrl!!)
                        if (orderListBean.businessLine == "YumNow" && orderListBean.businessContent?.businessType == BusinessTypeEnum.DIGITEL_MENU.type) {
                            LKDataManager.traceEvent(
                                "other",
                                "'scan_order_click",
                                "我的订单",
                                LKDataManager.getStaticParams("", ""),
                                this
                            )
                        }
                        return@setOnItemClickListener
                    }
                }
            } catch (e: Exception) {
            }

            // Routing by businessLine records lastPostion for every native detail page. GroupBuy
            // opens its detail with businessOrderNo; the other lines use orderNo. The fallback
            // branch prefers orderDetailUrl and records lastPostion only when it falls back to the
            // generic bill detail.
            when (orderListBean.businessLine) {
                "PhoneTopUp" -> {
                    lastPostion = position
                    RouterUtil.navigateTo(mRouter.build("/sp/Phone_detail")
                            .withString("orderNo", orderListBean.orderNo))
                }
                "BillPayment" -> {
                    lastPostion = position
                    RouterUtil.navigateTo(mRouter.build("/bill_payment/order_detail")
                            .withString("orderNo", orderListBean.orderNo))
                }
                "TinhNow" -> {
                    lastPostion = position
                    val entity = discoveryAdapter.data[position] as OrderListBean
                    RouterUtil.navigateTo(mRouter.build("/shop/order_detail")
                            .withString("orderNo", entity.orderNo))
                }
                "GroupBuy" -> {
                    lastPostion = position
                    RouterUtil.navigateTo(mRouter.build("/group/order_detail")
                            .withString("orderNo", orderListBean.businessOrderNo)
                    )
                }
                "YumNow" -> {
                    lastPostion = position
                    // Digital-menu YumNow orders route by orderDetailUrl when it is present and
                    // are always traced, and they never open the native YumNow order detail. Other
                    // YumNow orders do open it.
                    if (BusinessTypeEnum.DIGITEL_MENU.type == orderListBean.businessContent?.businessType) {
                        if (orderListBean.orderDetailUrl != null){
                            RouteUtil.getValidRoute(orderListBean.orderDetailUrl!!)
                        }
                        LKDataManager.traceEvent(
                            "other",
                            "'scan_order_click",
                            "我的订单",
                            LKDataManager.getStaticParams("", ""),
                            this
                        )
                        return@setOnItemClickListener
                    } else {
                        RouterUtil.navigateTo(mRouter.build("/discover/order_detail")
                                .withString("orderNo", orderListBean.orderNo)
                        )
                    }
                }
                else -> {
                    if (orderListBean.orderDetailUrl != null && orderListBean.orderDetailUrl!!.isNotEmpty()) {
                        RouteUtil.getValidRoute(orderListBean.orderDetailUrl!!)
                    } else {
                        lastPostion = position
                        RouterUtil.navigateTo(mRouter.build("/sp/wn_bill_common_detail")
                                .withString("orderNo", orderListBean.orderNo))
                    }
                }
            }

        }
        // Every callback receives the adapter index and reads the row back from discoveryAdapter.
        // Some use data[index] and others use getItem.
        discoveryAdapter.iListener = (object : OrderListAdapter.IBusinessListener {
            override fun onTransfer(positions: Int) {
                super.onTransfer(positions)
                val entity = discoveryAdapter.data[positions] as OrderListBean
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/transfer_pay")
                        .withString("orderNo", entity.orderNo))
            }

            // GroupBuy orders go through onLinePaymentCheck with a CashBusinessBean that carries
            // both the aggregate orderNo and the group-buy businessOrderNo, using empty strings
            // for missing numbers. Any exception there is printed and swallowed. Other lines build
            // a bean with an empty outPayOrderNo and the row's serviceType. Depending on the
            // PayAgainCheck flag, they either run PayAgainResultFragment.check or open the pay
            // screen directly.
            override fun onPay(positions: Int) {
                val entity = discoveryAdapter.getItem(positions) as OrderListBean
                val actualPayAmount = entity.actualPayAmount
                if (entity.businessLine == "GroupBuy") {
                    val bean = CashBusinessBean(
                        outPayOrderNo = if (!entity.outPayOrderNo.isNullOrEmpty()) {
                            entity.outPayOrderNo!!
                        } else "",
                        payAmount = actualPayAmount,
                        businessLine = "GroupBuy",
                        aggregateOrderNo = entity.orderNo ?: "",
                        groupBuyOrderNo = entity.businessOrderNo ?: "",
                        merchantNo = entity.merchantNo
                    )
                    try {
                        this@SpSubOrderFragment.onLinePaymentCheck(
                            fragment = this@SpSubOrderFragment,
                            orderNo = entity.businessOrderNo ?: "",
                            cashBusinessBean = bean,
                            click = object : PopupPayBulletin.OnClickCallBack() {
                                override fun onConfirmPay() {
                                    super.onConfirmPay()
                                    // 5 × 60 × 1000 = 300000 ms. A CloseWebEvent is posted five
                                    // minutes after the confirm, unless a StartPayEvent or
                                    // onDestroy has cleared mHandler before then.
                                    mHandler?.postDelayed({
                                        EventBus.getDefault().post(CloseWebEvent(""))
                                    }, 5 * 60 * 1000)
                                }
                            },
                            refresh = object : IRefreshPage<Any> {
                                override fun refresh(datas: Any) {
                                    // The RefreshOrderListEvent is handled by this class's
                                    // onEvent, which reloads page 1 at the default size.
                                    EventBus.getDefault().post(RefreshOrderListEvent(""))
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val bean = CashBusinessBean(
                        outPayOrderNo = "",
                        payAmount = actualPayAmount,
                        businessLine = discoveryAdapter.data[positions]?.businessLine,
                        aggregateOrderNo = entity.orderNo ?: "",
                        merchantNo = entity.merchantNo
                    )
                    bean.setServiceType(entity.serviceType)
                    if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                        PayAgainResultFragment.check(bean)
                    } else {
                        ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", bean)
                                .navigation()
                    }
                }
            }

            // When the order_list_merchant_switch flag is "on" and the row has a non-empty
            // merchantUrl, routes by that URL and returns. Otherwise it picks a store page, or a
            // business home page, by businessLine.
            override fun onStoreClick(position: Int) {
                val orderListBean = discoveryAdapter.getItem(position) as OrderListBean

                if (FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString() == "on") {
                    orderListBean.merchantUrl?.let {
                        if (it.isNotEmpty()) {
                            RouteUtil.getValidRoute(it)
                            return@onStoreClick
                        }
                    }
                }

                when (orderListBean.businessLine) {
                    "YumNow" -> {
                        // Digital-menu YumNow orders, and orders without a storeNo, open nothing
                        // here. Other YumNow orders open the merchant page tagged with a
                        // collection source.
                        if (!orderListBean.storeNo.isNullOrEmpty() && BusinessTypeEnum.DIGITEL_MENU.type != orderListBean.businessContent?.businessType) {
                            RouterUtil.navigateTo(
                                WMConvert.merchantBuild(mRouter)
                                    .withString("store_no", orderListBean.storeNo)
                                    .withString("standardcollection_source", "订单列表.全部.门店icon")
                            )
                        }
                    }
                    "PhoneTopUp" -> {
                        // PhoneTopUp has no store, so the store tap opens the phone-charge web
                        // page from Constans in a web container.
                        ARouter.getInstance().build("/sp/web_container")
                            .withString("webUrl", Constans.phoneChargeWebApis)
                            .navigation()
                    }
                    "TinhNow" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/shop/store_detail")
                                .withString("store_no", orderListBean.storeNo))
                    }
                    "GroupBuy" -> {
                        // GroupBuy needs the product code first, so it is fetched by
                        // businessOrderNo. The merchant page then receives a RecommendDataBean
                        // holding the store's en-US, km-KH and zh-CN names (missing ones become
                        // empty strings), the storeNo and that code. A failure is shown against
                        // the list view.
                        CommonApiLoader.getOrderProductCode(orderListBean.businessOrderNo ?: "")
                                .subscribe(
                                        { o: BaseResponse<OrderToCodeBean> ->
                                            val data = RecommendDataBean()
                                            data.storeName = StoreName(
                                                    orderListBean.storeName?.get("en-US")
                                                            ?: "",
                                                    orderListBean.storeName?.get(
                                                            "km-KH") ?: "",
                                                    orderListBean.storeName?.get("zh-CN")
                                                            ?: ""
                                            )
                                            data.storeNo = orderListBean.storeNo
                                            data.product = RecommendDataBean.Product(
                                                    code = o.data?.productCode,
                                                    name = StoreName("", "", ""),
                                                    price = null
                                            )

                                            RouterUtil.navigateTo(ARouter.getInstance()
                                                    .build("/group/merchant_detail")
                                                    .withSerializable("data", data))
                                        },
                                        { e: Throwable ->
                                            mBinding?.recyclerview?.let { it1 ->
                                                showError(e,
                                                    it1
                                                )
                                            }
                                        }
                                )
                    }
                    "BillPayment" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/home"))
                    }
                    else -> {
                        // All other lines open the merchant page, but only when the row has a
                        // storeNo.
                        if (!orderListBean.storeNo.isNullOrEmpty()) RouterUtil.navigateTo(
                            WMConvert.merchantBuild(mRouter)
                                .withString("store_no", orderListBean.storeNo)
                        )
                    }
                }
            }

            // Shows a loading view and asks the server for a nearby-buy target for this order. It
            // routes to the returned url only when that url is non-empty. The loading view is
            // cleared on both success and failure. getItem must return a row, or the !! throws.
            override fun onNearbyBuy(positions: Int) {
                showLoadingView("")
                CommonApiLoader.nearbyBuy(discoveryAdapter.getItem(positions)!!.orderNo)
                    .subscribe(
                        { o ->
                            clearStatus()
                            if (!o.data?.url.isNullOrEmpty()) RouteUtil.getValidRoute(o.data!!.url!!)
                        },
                        { clearStatus() }
                    )
            }

            override fun onRefundDetail(position: Int) {
                val order = discoveryAdapter.getItem(position)!!
                // The FlutterRefundDetailV2 flag chooses the Flutter refund page, whose route is
                // built from the orderNo, over the native refund detail.
                if (FirebaseHelper.getInstance().getValue("FlutterRefundDetailV2").asString() == "on") {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/flutter/page")
                            .withString(
                                "routeurl",
                                FlutterPageFragment.refundCommonDetailPageUrl(order.orderNo)
                            )
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/common/refund_common_detail")
                            .withString("orderNo", order.orderNo)
                    )
                }
            }

            // Only TinhNow and YumNow rows open a review screen; the button does nothing for other
            // lines. YumNow passes the whole row object under ORDER_TRANSFER_OBJECT, while TinhNow
            // passes only the orderNo.
            override fun onEvaluate(position: Int) {
                val orderListBean = discoveryAdapter.getItem(position)!!
                when (orderListBean.businessLine) {
                    "TinhNow" -> {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/comment_submit")
                                .withString("orderNo", orderListBean.orderNo)
                        )
                    }
                    "YumNow" -> {
                        var storeNo: String? = ""
                        try {
                            storeNo = if (!TextUtils.isEmpty(orderListBean.storeNo))
                                orderListBean.storeNo
                            else
                                ""
                        } catch (e: Exception) {
                            storeNo = ""
                        }
                        OrderListBean(
                            orderNo = orderListBean.orderNo,
                            storeNo = storeNo,
                            storeLogo = orderListBean.storeLogo,
                            storeName = orderListBean.storeName
                        )
                        RouterUtil.navigateTo(
                            mRouter.build("/discover/order_evaluate")
                                .withObject("ORDER_TRANSFER_OBJECT", orderListBean)
                        )
                    }
                }

            }

            // Only YumNow and TinhNow rows have a confirm flow; the button does nothing for other
            // lines. Each flow shows a loading view just before it sends its request.
            override fun onConfirm(positions: Int) {
                val order = discoveryAdapter.getItem(positions) as OrderListBean
                when (order.businessLine) {
                    "YumNow" -> {
                        // For YumNow, the button with the "confirm" text sends the confirmation; the
                        // "Not now" button does nothing.
                        this@SpSubOrderFragment.getCommonConfirmDialog(
                            activity = this@SpSubOrderFragment.mActivity,
                            title = "",
                            msg = getString(R.string.hint_confirm_Order),
                            left = getString(R.string.confirm),
                            right = getString(R.string.Not_now),
                            confirmListen = {},
                            cancelListener = {
                                showLoadingView("")
                                mViewModel.getOrderConfirm(order.orderNo)
                            },
                            bHideCancel = false
                        ).show()
                    }
                    "TinhNow" -> {
                        // TinhNow confirms receipt by calling confirmShopOrder from confirmListen.
                        // Its cancelListener is empty.
                        this@SpSubOrderFragment.getCommonConfirmDialog(
                            activity = this@SpSubOrderFragment.mActivity,
                            title = "",
                            msg = getString(R.string.shop_order_confirm_hint),
                            left = getString(R.string.Cancel),
                            right = getString(R.string.hint_shop_confirm_receive),
                            confirmListen = {
                                showLoadingView("")
                                mViewModel.confirmShopOrder(order.orderNo)
                            },
                            cancelListener = {},
                            bHideCancel = false
                        ).show()
                    }
                }
            }

            // Only TinhNow orders can be cancelled from the list. confirmListen shows a loading
            // view and calls cancelOrder, and the other listener does nothing.
            override fun onCancel(positions: Int) {
                val orderListBean = discoveryAdapter.getItem(positions) as OrderListBean

                when (orderListBean.businessLine) {
                    "TinhNow" -> {
                        this@SpSubOrderFragment.getCommonConfirmDialog(
                            activity = this@SpSubOrderFragment.mActivity,
                            title = getString(R.string.order_cancel_order_title),
                            msg = getString(R.string.order_cancel_order_content),
                            left = getString(R.string.hint_shop_continue_buy),
                            right = getString(R.string.hint_shop_cancel_order),
                            confirmListen = {
                                showLoadingView("")

                                mViewModel.cancelOrder(orderListBean.orderNo)

                            },
                            cancelListener = {},
                            bHideCancel = false
                        ).show()
                    }
                }
            }

            // Starts a rebuy for the row's business line, then traces click_rebuy_button with the
            // orderNo and businessLine. Any exception in this block, including one from the !! on
            // the list view, silently skips the trace. The businessLine param is set right after
            // each request starts, not after it finishes.
            override fun onReBuy(positions: Int) {
                super.onReBuy(positions)
                val orderListBean =
                    discoveryAdapter.data[positions] as OrderListBean

                try {
                    val params =
                        LKDataManager.getStaticParams("orderNo", orderListBean.orderNo)
                    when (orderListBean.businessLine) {
                        "YumNow" -> {
                            // YumNow passes the list view, storeNo, orderNo and localized store
                            // name to reBuyDelivery. TinhNow passes only the orderNo to reBuy.
                            mViewModel.reBuyDelivery(
                                mBinding?.recyclerview!!, orderListBean.storeNo,
                                orderListBean.orderNo, orderListBean.storeName?.name
                            )
                            params["businessLine"] = "YumNow"
                        }
                        "TinhNow" -> {
                            mViewModel.reBuy(orderListBean.orderNo)
                            params["businessLine"] = "TinhNow"
                        }
                        "GroupBuy" -> {
                            // GroupBuy first checks the merchant status. Code "GUM001" leads to
                            // fetching the product code and opening the product detail with a
                            // GroupProductBean and a GroupMerchantDetail listing only that
                            // product. Any other code opens the merchant page with only a storeNo.
                            // Each request shows its own loading view and clears it on success or
                            // failure.
                            showLoadingView()
                            CommonApiLoader.checkMerchantStatus(orderListBean.storeNo ?: "")
                                .subscribe(
                                    { response: BaseResponse<StatusBean> ->
                                        clearStatus()
                                        if (response.data?.code == "GUM001") {
                                            showLoadingView()
                                            CommonApiLoader.getOrderProductCode(orderListBean.businessOrderNo ?: "")
                                                .subscribe(
                                                    { r1 ->
                                                        clearStatus()

                                                        val detailBean = GroupProductBean()
                                                        detailBean.storeNo = orderListBean.storeNo
                                                        detailBean.storeName = StoreName(
                                                            orderListBean.storeName?.get("en-US")
                                                                ?: "",
                                                            orderListBean.storeName?.get("km-KH")
                                                                ?: "",
                                                            orderListBean.storeName?.get("zh-CN")
                                                                ?: ""
                                                        )
                                                        detailBean.name = r1.data?.name
                                                        detailBean.code = r1.data?.productCode

                                                        val merchantInfo =
                                                            GroupMerchantDetail().apply {
                                                                storeName =
                                                                    StoreName(
                                                                        orderListBean.storeName?.get("en-US")
                                                                                ?: "",
                                                                        orderListBean.storeName?.get("km-KH")
                                                                                ?: "",
                                                                        orderListBean.storeName?.get("zh-CN")
                                                                                ?: "")
                                                                productList =
                                                                    arrayListOf(detailBean)
                                                            }

                                                        RouterUtil.navigateTo(
                                                            ARouter.getInstance().build("/group/product_detail")
                                                                .withSerializable(
                                                                    "productInfo",
                                                                    detailBean
                                                                ).withSerializable(
                                                                    "merchantInfo",
                                                                    merchantInfo
                                                                )
                                                        )
                                                    },
                                                    { e: Throwable ->
                                                        clearStatus()
                                                        mBinding?.recyclerview?.let { it1 ->
                                                            showError(
                                                                e,
                                                                it1
                                                            )
                                                        }
                                                    }
                                                )

                                        } else {
                                            val data = RecommendDataBean()
                                            data.storeNo = orderListBean.storeNo
                                            RouterUtil.navigateTo(
                                                ARouter.getInstance()
                                                    .build("/group/merchant_detail")
                                                    .withSerializable("data", data)
                                            )
                                        }
                                    },
                                    { throwable ->
                                        clearStatus()
                                        // A failed status check shows the throwable's message as a
                                        // toast when it has one, then prints the stack trace.
                                        throwable.message?.let {
                                            ToastUtil.showToast(it)
                                        }
                                        throwable.printStackTrace()
                                    }
                                )
                            params["businessLine"] = "GroupBuy"
                        }
                    }
                    LKDataManager.traceEvent(
                        "other",
                        "click_rebuy_button",
                        "订单列表再来一单按钮点击",
                        params,
                        this@SpSubOrderFragment
                    )
                } catch (e: Exception) {
                }

            }

            // Asks the user to confirm receipt, then shows a loading view and calls confirmPickUp
            // with the row's orderNo. An empty string is sent when the row or its orderNo is
            // missing.
            override fun confirmPickUp(positions: Int) {
                this@SpSubOrderFragment.getCommonConfirmDialog(
                    activity = this@SpSubOrderFragment.mActivity,
                    title = getString(R.string.wm_kind_reminder),
                    msg = getString(R.string.wm_are_you_sure_received_goods),
                    left = getString(R.string.Cancel),
                    right = getString(R.string.ok),
                    confirmListen = {
                        showLoadingView()
                        val orderNo = discoveryAdapter.getItem(positions)?.orderNo.orEmpty()
                        mViewModel.confirmPickUp(orderNo)
                    },
                    cancelListener = {},
                    bHideCancel = false
                ).show()
            }
        })
    }

    /**
     * A payment start cancels any pending CloseWebEvent and drops mHandler for good, so later
     * group-buy confirms in this fragment schedule nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartPayEvent) {
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }

    /**
     * Removes pending handler posts so that no CloseWebEvent fires after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
    }
}
