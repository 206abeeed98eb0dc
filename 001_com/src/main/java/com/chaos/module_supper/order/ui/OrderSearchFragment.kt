/*
 * Runs an order search screen. A keyword typed in the field or picked from a history child
 * fragment is stored, and a pull-to-refresh reload fetches matching orders page by page through
 * SubOrderViewModel. Results arrive on the view model's LiveData, where they are filtered, then
 * replace or extend the OrderCommonListAdapter content and set a red-point flag. Row taps and the
 * adapter's action callbacks (pay, confirm, cancel, rebuy, evaluate, store) route to other screens
 * by business line, often gated by remote switches read through FirebaseHelper. A one-second timer
 * refreshes the waiting-time labels of visible unpaid rows. pageNum is shared by the refresh
 * listener, the event handlers and the observers, which roll it back when a page comes back empty
 * or fails.
 */
package com.chaos.module_supper.order.ui

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.adapter.OrderCommonListAdapter
import com.chaos.module_common_business.adapter.OrderListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.event.StartPayEvent
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.model.GoodsInfo
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.ReBuyResponseBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.CommonToastUtil
import com.chaos.module_common_business.util.IRefreshPage
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getLinearLayout
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.onLinePaymentCheck
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.view.OrderCommonBillPopView
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.module_common_business.view.PopupPayBulletin
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpOrderSearchFragmentBinding
import com.chaos.module_supper.events.OrderRedPoint
import com.chaos.module_supper.order.viewmodel.OrderViewModel
import com.chaos.module_supper.order.viewmodel.SubOrderViewModel
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Implements OnEditorActionListener so the keyboard's search key can start a query. The adapter is
 * created in initView and later read by initListener, the observers and the timer, so code that
 * may run earlier checks isInitialized first.
 */
class OrderSearchFragment : BaseMvvmFragment<SpOrderSearchFragmentBinding, SubOrderViewModel>(), TextView.OnEditorActionListener {
    /**
     * Position of the last row opened from onAdapterItemClick; most business-line branches set it,
     * and it is only written in this class.
     */
    var lastPostion = 0
    lateinit var orderCommonListAdapter: OrderCommonListAdapter

    private var searchHistoryFragment: OrderSearchHistoryFragment? = null
    /**
     * Handle of the countdown timer started in initData. It is kept so that a second subscription
     * cancels the first and so that onDestroy can stop the timer.
     */
    var subscription: Subscription? = null
    /**
     * Current page for getOrder, starting at 1. It is raised before a load-more request and
     * lowered again by the observers when that page is empty or fails, so the next load-more asks
     * for the same page again.
     */
    var pageNum = 1
    var pageSize = 10
    /**
     * Sent as the order type filter. Only the value "12" changes client-side filtering, where
     * GroupBuy rows are dropped.
     */
    var orderType = "10"
    var businessLine = ""
    var timeRange = "0"
    /**
     * startTime and endTime go to every getOrder call unchanged, so this class always sends them
     * as empty strings.
     */
    var startTime = ""
    var endTime = ""
    /**
     * Keyword used by every getOrder call. It is set only by doSearchCommon, so refreshes before
     * the first search send an empty keyword.
     */
    var mKeyword = ""
    /**
     * Only cleared, on StartPayEvent and in onDestroy. After it is set to null, calls made through
     * ?. become no-ops.
     */
    internal var mHandler: Handler? = Handler()
    /**
     * True between onSupportVisible and onSupportInvisible. While it is false, checkListTimingView
     * skips its work if the matching remote switch is on.
     */
    var onSupportVisible : Boolean = false
    /**
     * Registers the LiveData observers. The list, error and rebuy observers clear the loading
     * state before doing anything else.
     */
    override fun initViewObservable() {
        mViewModel.orderBean?.observe(this, Observer {
            clearStatus()
            mBinding?.root?.getLinearLayout(R.id.ll_empty)?.visibility = View.GONE

            // A reply can arrive before initView has built the adapter; such a reply is dropped.
            if (!this::orderCommonListAdapter.isInitialized) {
                return@Observer
            }

            // 过滤数据被本地刷新删除的订单 失效订单
            var orderDelList = GlobalVarUtils.getOrderDelList()

            // Two passes: the first drops GroupBuy rows when orderType is "12", and the second
            // drops any order number held in the locally kept deleted list. For example, rows A,
            // B, C with B deleted locally give A, C.
            var list = (it.data as BaseListData<OrderListBean>?)?.list?.filter { item ->
                // 订单类型为12 && businessLine为GroupBuy则过滤掉
                if (orderType == "12" && item.businessLine == "GroupBuy") {
                    return@filter false
                }
                return@filter true
            }?.filter { it ->
                val delete = orderDelList.contains(it.orderNo)
                if (delete) {
                    return@filter false
                }
                return@filter true
            }
            // Page 1 replaces the adapter content, and later pages append to it.
            if (pageNum == 1) {
                // The empty check uses the raw response size, not the filtered list. A page whose
                // rows were all filtered out therefore takes the non-empty branch.
                if ((it.data as BaseListData<OrderListBean>?)?.size == 0) {
                    mBinding?.root?.getLinearLayout(R.id.ll_empty)?.visibility = View.VISIBLE
                    orderCommonListAdapter.setNewData(emptyList())

                } else {
                    // A short first page resets pageNum. size/10 gives 0 for 1 to 9 rows, which is
                    // clamped to 1, so the next load-more asks for page 2. With exactly 10 rows,
                    // pageNum stays 1.
                    if ((it.data as BaseListData<OrderListBean>?)?.list?.size != 10) {
                        pageNum = ((it.data as BaseListData<OrderListBean>?)?.list?.size ?: 0) / 10
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                    }
                }
                mBinding?.refreshLayout?.apply {
                    // resetNoMoreData clears the footer state left by an earlier search. The third
                    // argument of finishRefresh marks no more data when the filtered list is
                    // empty.
                    resetNoMoreData()
                    finishRefresh(0, true, !ValidateUtils.isValidate(list))
                }
                orderCommonListAdapter.setNewData(list)
            } else {
                list?.forEach { order ->
                    orderCommonListAdapter.addData(order)
                }
                mBinding?.refreshLayout?.apply {
                    finishLoadMore(0, true, !ValidateUtils.isValidate(list))
                }
                // An empty page undoes the increment made in onLoadMore, so an empty page 3 leaves
                // pageNum at 2.
                if (!ValidateUtils.isValidate(list)) {
                    pageNum--
                }
            }

            // The flag is on when either this page or the adapter already holds orders. It is
            // posted to the static OrderViewModel.redPoint.
            var data = ValidateUtils.isValidate(list) || ValidateUtils.isValidate(orderCommonListAdapter.data)
            OrderViewModel.redPoint?.postValue(OrderRedPoint(data))
        })

        // Error code 241 ends the spinner quietly without a dialog and rolls back pageNum on
        // load-more. Any other code shows a confirm dialog with the server message and empty
        // callbacks.
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            if (it.code == 241) {
                mBinding?.refreshLayout?.let { refreshLayout ->
                    if (pageNum == 1) {
                        refreshLayout.finishRefresh(0, true, false)
                    } else {
                        pageNum--
                        refreshLayout.finishLoadMore(0, true, false)
                    }
                }
            } else {
                this.getCommonConfirmDialog(mActivity, "", it.errorInfo!!, "", getString(R.string.ok), {

                }, {

                }, true).show()

            }
        })

        // A static trigger on SubOrderViewModel reloads page 1 with the current filters and
        // keyword.
        SubOrderViewModel.refreshDetailEvent?.observe(this, Observer {
            pageNum = 1
            mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime, endTime, mKeyword)
        })

        // A successful confirm calls autoRefresh, which fires onRefresh and reloads page 1.
        mViewModel.confirmSuc?.observe(this, Observer {
            mBinding?.refreshLayout?.autoRefresh()
        })
        // Opens the shop cart with cart_type "11" and passes the rebuy response as a serializable
        // extra.
        mViewModel.reBuySuccess?.observe(this, Observer {
            clearStatus()
            val reBuyResponseBean = it.data as ReBuyResponseBean?
            RouterUtil.navigateTo(mRouter.build("/shop/home_cart").withString("cart_type", "11").withSerializable("re_buy_response",reBuyResponseBean))
        })
    }

    /**
     * EventBus delivers on the main thread, so this pageNum write runs on the same thread as the
     * refresh listener and the observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshOrderListEvent) {
        // This reloads from page 1, so the fetched page replaces the whole list.
        pageNum = 1
        mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime, endTime, mKeyword)
    }

    override fun onBindLayout(): Int {
        return R.layout.sp_order_search_fragment
    }

    /**
     * Builds the list and its adapter. Because the adapter is lateinit, initListener and the timer
     * depend on this method having run.
     */
    override fun initView() {
        mBinding?.searchEdt?.let { showSoftInput(it) }
        adapterTopView(mBinding?.searchCl!!)
        // After one second the loading state is cleared, unless the view has already been torn
        // down.
        mBinding?.backIgv?.postDelayed({

            if (mBinding?.backIgv == null) {
                return@postDelayed
            }
            clearStatus()
        }, 1000)
        (activity as BaseActivity).changeStatusColorLight()
        showInitView()

        mBinding?.backIgv?.setOnClickListener {
            pop()
        }

        mBinding!!.recyclerview.layoutManager = LinearLayoutManager(mActivity)
        // The loading callback lets rows show and hide this fragment's loading view while they do
        // their own work.
        orderCommonListAdapter = OrderCommonListAdapter(OrderListAdapter.bt_supper, object : OrderCommonListAdapter.LoadingCallBack {
            override fun onShow() {
                showLoadingView("")
            }

            override fun onClose() {
                clearStatus()
            }
        })
        mBinding!!.recyclerview.adapter = orderCommonListAdapter
        clearStatus()
    }

    /**
     * Opens the detail page of a tapped row. When the remote switch is on and the order carries a
     * detail URL, that URL is opened and the business-line routing is skipped. Otherwise the
     * business line picks the route. An exception from the switch lookup falls through to the
     * business-line routing.
     */
    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        val orderListBean = adapter?.getItem(position) as OrderListBean
        try {
            if (FirebaseHelper.getInstance().getValue("order_list_click_goto_detail_url").asString() == "on") {
                val orderDetailUrl = orderListBean.orderDetailUrl
                if (orderDetailUrl != null && !orderDetailUrl.isEmpty()) {
                    RouteUtil.getValidRoute(orderDetailUrl)
                    // Digital-menu YumNow orders are also tracked when they are opened by URL.
                    if (orderListBean.businessLine == "YumNow") {
                        if (BusinessTypeEnum.DIGITEL_MENU.type == orderListBean.businessContent?.businessType) {
                            LKDataManager.traceEvent("other", "'scan_order_click", "我的订单", LKDataManager.getStaticParams("", ""), this@OrderSearchFragment)
                        }
                    }
                    return
                }
            }
        } catch (e: Exception) {

        }
        when (orderListBean.businessLine) {
            "GoNow" -> {
                lastPostion = position
                // The GoNow state picks the screen: states 0, 1, 2, 4 and 5 open the ride view, 10
                // and 12 open the end-of-ride payment, and any other state opens the ride detail.
                when (orderListBean.businessOrderStateEnum) {
                    "0", "1", "2", "4", "5" -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride")
                                .withString("order_no", orderListBean.orderNo))
                    }

                    "10", "12" -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride/end/pay")
                                .withString("order_no", orderListBean.orderNo))
                    }

                    else -> {
                        RouterUtil.navigateTo(mRouter.build("/taxi/ride/detail")
                                .withString("order_no", orderListBean.orderNo))
                    }
                }
            }

            "YumNow" -> {
                lastPostion = position
                // Digital-menu orders open their detail URL when present and are tracked. Other
                // YumNow orders open the native detail page.
                if (BusinessTypeEnum.DIGITEL_MENU.type == orderListBean.businessContent?.businessType) {
                    if (orderListBean.orderDetailUrl != null) {
                        RouteUtil.getValidRoute(orderListBean.orderDetailUrl!!)
                    }
                    LKDataManager.traceEvent("other", "'scan_order_click", "我的订单", LKDataManager.getStaticParams("", ""), this@OrderSearchFragment)
                } else {
                    RouterUtil.navigateTo(mRouter.build("/discover/order_detail").withString("orderNo", orderListBean.orderNo))
                }
            }

            "COACH" -> {
                lastPostion = position
                // COACH keeps its detail URL inside the goodsInfo JSON, so the JSON is parsed
                // first. With no URL, nothing opens.
                val goodsInfo = GsonUtils.fromJson(orderListBean.goodsInfo, GoodsInfo::class.java)
                if (goodsInfo.orderDetailUrl != null) {
                    RouteUtil.getValidRoute(goodsInfo.orderDetailUrl!!)
                }
            }

            "PhoneTopUp" -> {
                lastPostion = position
                RouterUtil.navigateTo(mRouter.build("/sp/Phone_detail")
                        .withString("orderNo", orderListBean.orderNo))
            }

            "TinhNow" -> {
                lastPostion = position
                val orderBean = orderCommonListAdapter.data[position] as OrderListBean
                RouterUtil.navigateTo(mRouter.build("/shop/order_detail")
                        .withString("orderNo", orderBean.orderNo))
            }
            "BillPayment" -> {
                lastPostion = position
                RouterUtil.navigateTo(mRouter.build("/bill_payment/order_detail")
                        .withString("orderNo", orderListBean.orderNo))
            }

            "GroupBuy" -> {
                lastPostion = position
                // The GroupBuy detail is keyed by businessOrderNo, not orderNo.
                RouterUtil.navigateTo(mRouter.build("/group/order_detail")
                        .withString("orderNo", orderListBean.businessOrderNo))
            }
            else -> {
                // Other lines use their detail URL when it is non-empty and otherwise fall back to
                // the common bill detail. Only the fallback records lastPostion.
                if (!orderListBean.orderDetailUrl.isNullOrEmpty()) {
                    if (orderListBean.orderDetailUrl != null) {
                        RouteUtil.getValidRoute(orderListBean.orderDetailUrl!!)
                    }
                } else {
                    lastPostion = position
                    RouterUtil.navigateTo(mRouter.build("/sp/wn_bill_common_detail")
                            .withString("orderNo", orderListBean.orderNo))
                }
            }
        }
    }


    /**
     * Starts a main-thread tick every second from time zero, ending after 10000 ticks, that
     * refreshes the countdown text. It then attaches the search history child or reuses an
     * existing one.
     */
    override fun initData() {
        Flowable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(10000L)
                .subscribe(object : Subscriber<Long> {
                    // Cancelling an older handle first keeps only one timer alive if initData runs
                    // again. Requesting Long.MAX_VALUE lets every tick through without further
                    // requests.
                    override fun onSubscribe(s: Subscription?) {
                        subscription?.cancel()
                        subscription = s
                        subscription?.request(java.lang.Long.MAX_VALUE)
                    }

                    override fun onNext(t: Long?) {
                        // Exceptions in a tick are swallowed so that one bad row does not end the
                        // timer.
                        try {
                            checkListTimingView()
                        } catch (e: Exception) {

                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }

                    override fun onComplete() {
                        subscription?.cancel()
                    }
                })

        // After a restore, the history fragment may already exist. It is reused instead of adding
        // a second one, and the search listener is set on it either way.
        searchHistoryFragment = findFragment(OrderSearchHistoryFragment::class.java) as OrderSearchHistoryFragment?
        val historyRestored = searchHistoryFragment != null
        if (!historyRestored) {
            searchHistoryFragment = OrderSearchHistoryFragment()
        }
        searchHistoryFragment?.setSearchListener(object : OrderSearchHistoryFragment.OnSearchListener {
            // Picking a history entry fills the field with the cursor at the end. The history
            // panel is hidden when the text is non-blank, and the same search runs as from the
            // keyboard.
            override fun onSearch(keyword: String) {
                mBinding?.searchEdt?.let { searchEdt ->
                    searchEdt.setText(keyword)
                    searchEdt.setSelection(keyword.length)
                }
                if (mBinding?.searchEdt?.text?.trim().isNullOrEmpty()) {
                    mBinding?.flContainer?.visibility = View.VISIBLE
                } else {
                    mBinding?.flContainer?.visibility = View.GONE
                }

                doSearchCommon(keyword)
            }
        })

        if (!historyRestored) {
            searchHistoryFragment?.let {
                // Only a newly created child is loaded into fl_container, at index 0, the one
                // shown.
                loadMultipleRootFragment(R.id.fl_container, 0, it)
            }
        }

        showSoftInput(mBinding?.searchEdt!!)
    }

    private fun locationPermissionEnable(): Boolean {
        // True when either fine or coarse location permission is granted.
        return ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Keeps the flag in step with fragment visibility. Becoming visible also reapplies the
        // light status bar.
        onSupportVisible =  false
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        onSupportVisible =  true
        (activity as BaseActivity).changeStatusColorLight()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Stores search history as one comma-separated string, newest first, with at most 20 entries.
     * Empty keywords are ignored.
     */
    fun insertHistory(keyword: String) {
        if (keyword.length == 0) {
            return
        }
        var bool = false
        // The string is split on commas with blanks removed, so an empty store gives an empty
        // list.
        var list = GlobalVarUtils.getSearchOrderHistoryCommon().split(",").filter { it.isNotEmpty() }
        list.forEach { it ->
            if (it == keyword) {
                bool = true
            }
        }
        if (bool == false) {
            if (list.size < 20) {
                // With no entries, the keyword is stored alone so no trailing comma is written.
                if (list.isEmpty()) {
                    GlobalVarUtils.setSearchOrderHistoryCommon(keyword)
                } else {
                    GlobalVarUtils.setSearchOrderHistoryCommon(keyword + "," + GlobalVarUtils.getSearchOrderHistoryCommon())
                }
            } else {
                // With 20 entries already stored, the last one is cut with substringBeforeLast. So
                // "k" added to "a1,...,a20" gives "k,a1,...,a19".
                GlobalVarUtils.setSearchOrderHistoryCommon(keyword + "," + GlobalVarUtils.getSearchOrderHistoryCommon().substringBeforeLast(","))
            }
        } else {
            // A repeated keyword is taken out of the list and put back at the front. The
            // result is "k,a,b" from "a,k,b".
            GlobalVarUtils.setSearchOrderHistoryCommon((listOf(keyword) + list.filter { it != keyword }).joinToString(","))
        }

    }

    /**
     * Records the keyword, refreshes the history view, hides the keyboard and calls autoRefresh.
     * The request itself is made by onRefresh using mKeyword and page 1, so mKeyword must be set
     * before the refresh starts.
     */
    fun doSearchCommon(keyword: String) {
        if (keyword.length == 0) {
            return
        }
        insertHistory(keyword)
        searchHistoryFragment?.updateHistory()
        if (mBinding?.searchEdt != null) {
            hideSoftInput()
        }
        mKeyword = keyword
        pageNum = 1
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * Wires the text, refresh, row and action listeners. It reads orderCommonListAdapter, which is
     * only set once initView has run.
     */
    override fun initListener() {
        super.initListener()
        mBinding?.root?.getTextView(R.id.txt_check_buy)?.setOnClickListener {
            RouterUtil.navigateTo("/sp/mainfragment")
            EventBus.getDefault().post(CommonTabChangeEvent(212, 0))
        }
        mBinding?.apply {
            searchEdt.setOnEditorActionListener(this@OrderSearchFragment)
            // The clear icon acts as back when the field is already empty, and clears the text
            // otherwise.
            clearIgv.clicks().subscribe {
                if (searchEdt.text.isNullOrEmpty()) {
                    activity?.onBackPressed()
                } else {
                    this.searchEdt.text.clear()
                    clearIgv.visibility = View.GONE
                }
            }

            // Text changes are debounced by 500 ms, and skip(1) drops the first emission, which is
            // the text present at subscription. Each settled value toggles the clear icon and the
            // history panel. The switchMap and the subscriber pass values on without further work.
            this.searchEdt.textChanges()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .doOnSubscribe {
                        accept(it)
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (it.isNullOrEmpty() || it.length == 0) {
                            clearIgv.visibility = View.GONE
                            flContainer.visibility = View.VISIBLE
                        } else {

                            clearIgv.visibility = View.VISIBLE
                            flContainer.visibility = View.GONE
                        }
                    }
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .switchMap {
                        Observable.just(it)
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                    }, {
                        //分配错误需要处理，不然管道会被销毁
                    })
        }
        // onLoadMore raises pageNum before asking, and the observers roll it back on an empty or
        // failed page. onRefresh always restarts at page 1.
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime, endTime, mKeyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType, businessLine, startTime, endTime, mKeyword)
            }
        })
        // Picture taps and whole-row taps both go to onAdapterItemClick.
        var fragment_this = this
        orderCommonListAdapter.mOnPicItemClick = (object : OrderCommonListAdapter.OnPicItemClick {
            override fun onClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
                fragment_this.onAdapterItemClick(adapter, position)
            }
        })
        orderCommonListAdapter.setOnItemClickListener { adapter, view, position ->
            fragment_this.onAdapterItemClick(adapter, position)
        }

        orderCommonListAdapter.iListener = (object : OrderCommonListAdapter.IBusinessListener {
            override fun onNearbyBuy(positions: Int) {
                // Starts the nearby-buy request. Success reloads through autoRefresh; failure
                // clears the loading view and shows any error message in a toast.
                showLoadingView("")
                val data = orderCommonListAdapter.getItem(positions) as OrderListBean

                CommonApiLoader.nearbyBuy(data.orderNo)
                        .subscribe({

                            mBinding?.refreshLayout?.autoRefresh()

                        }, {
                            clearStatus()
                            val errorInfo = it
                            if (!TextUtils.isEmpty(errorInfo.message)) {
                                CommonToastUtil.show(errorInfo.message)
                            }
                        })
            }

            override fun onRefundDetail(position: Int) {
                val orderListBean = orderCommonListAdapter.getItem(position) as OrderListBean
                // The remote switch chooses between the Flutter refund page, given a route URL
                // built from the order number, and the native refund detail.
                if (FirebaseHelper.getInstance().getValue("FlutterRefundDetailV2").asString() == "on") {
                    val postcard = ARouter.getInstance().build("/flutter/page")
                    postcard.withString("routeurl", FlutterPageFragment.refundCommonDetailPageUrl(orderListBean.orderNo))
                    RouterUtil.navigateTo(postcard)


                } else {

                    RouterUtil.navigateTo(mRouter.build("/common/refund_common_detail")
                            .withString("orderNo", orderListBean.orderNo))
                }

            }

            override fun onConfirm(positions: Int) {
                val orderListBean = orderCommonListAdapter.getItem(positions) as OrderListBean
                // Only YumNow and TinhNow orders get a confirm dialog. YumNow sends
                // getOrderConfirm from the second callback, and TinhNow sends confirmShopOrder
                // from the first. Their labels are also passed in different orders, so each
                // request must stay paired with its matching label when this is changed.
                if (orderListBean.businessLine == "YumNow") {
                    this@OrderSearchFragment.getCommonConfirmDialog(mActivity, "", getString(R.string.hint_confirm_Order),
                            getString(R.string.confirm), getString(R.string.Not_now), {}, {
                        showLoadingView("")
                        mViewModel.getOrderConfirm(orderListBean.orderNo)
                    }, false).show()

                } else if (orderListBean.businessLine == "TinhNow") {
                    this@OrderSearchFragment.getCommonConfirmDialog(mActivity, "", getString(R.string.shop_order_confirm_hint),
                            getString(R.string.Cancel), getString(R.string.hint_shop_confirm_receive), {

                        showLoadingView("")
                        mViewModel.confirmShopOrder(orderListBean.orderNo)
                    }, {

                    }, false).show()
                }

            }

            override fun onPay(positions: Int) {
                val orderListBean = orderCommonListAdapter.getItem(positions) as OrderListBean
                val orderNo = orderListBean.outPayOrderNo
                val price = orderListBean.actualPayAmount

                // GroupBuy payments go through onLinePaymentCheck with the group order number, and
                // each pop-up callback only clears the loading view. Other lines build a
                // CashBusinessBean with an empty outPayOrderNo. They then open either the
                // pay-again check or the pay activity, as the remote switch says.
                if (orderListBean.businessLine == "GroupBuy") {
                    var orderNoT = ""
                    if (!orderListBean.outPayOrderNo.isNullOrEmpty()) {
                        orderNoT = orderListBean.outPayOrderNo!!
                    }
                    val cashBusinessBean = CashBusinessBean(outPayOrderNo = orderNoT, payAmount = price, businessLine = "GroupBuy",
                            aggregateOrderNo = orderListBean.orderNo ?: "",
                            groupBuyOrderNo = orderListBean.businessOrderNo ?: "",
                            merchantNo = orderListBean.merchantNo
                    )
                    try {
                        // onLinePaymentCheck takes a BaseFragment. A failing cast or check is
                        // printed, and the pay flow stops there.
                        var fragment_this = this@OrderSearchFragment as BaseFragment<SpOrderSearchFragmentBinding>
                        onLinePaymentCheck(fragment_this, orderListBean.businessOrderNo
                                ?: "", cashBusinessBean, click = object : PopupPayBulletin.OnClickCallBack() {
                            override fun onConfirmPay() {
                                clearStatus()
                            }

                            override fun onAlreadyPay() {
                                clearStatus()
                            }

                            override fun onContact() {
                                clearStatus()
                            }
                        }, refresh = object : IRefreshPage<Any> {
                            override fun refresh(datas: Any) {
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val cashBusinessBean = CashBusinessBean(outPayOrderNo = "", payAmount = price,
                            businessLine = (orderCommonListAdapter.data[positions] as OrderListBean).businessLine,
                            aggregateOrderNo = orderListBean.orderNo ?: "", merchantNo = orderListBean.merchantNo, payType = orderListBean.payType,
                            storeNo = orderListBean.storeNo)
                    cashBusinessBean.setServiceType(orderListBean.serviceType)
                    // COACH adds the detail URL from its goodsInfo JSON, but only when that JSON
                    // is non-empty.
                    if (orderListBean.businessLine == "COACH") {
                        val goodsInfo = orderListBean.goodsInfo
                        if (goodsInfo?.isNotEmpty() == true) {
                            val busInfo = GsonUtils.fromJson(orderListBean.goodsInfo, GoodsInfo::class.java)
                            cashBusinessBean.busOrderDetailUrl = busInfo.orderDetailUrl
                        }
                    }
                    if (FirebaseHelper.getInstance().getValue("PayAgainCheck").asString() == "on") {
                        PayAgainResultFragment.check(cashBusinessBean)
                    } else {

                        ARouter.getInstance().build("/lin/payActivity")
                                .withObject("CashBusiness", cashBusinessBean)
                                .navigation()
                    }
                }

            }

            override fun onRePay(i: Int) {
                super.onRePay(i)

            }

            // Handles rebuy per business line. YumNow and TinhNow go through the view model, GoNow
            // refills the taxi order form, and GroupBuy checks the merchant first. A tracking
            // event follows, with businessLine set for every line except GoNow. Any exception
            // skips the event.
            override fun onReBuy(positions: Int) {
                super.onReBuy(positions)
                BusinessGlobal.standardcollectionSource = "订单列表再来一单"
                val bean = orderCommonListAdapter.data[positions] as OrderListBean
                try {
                    val orderNo = bean.orderNo
                    val obj = LKDataManager.getStaticParams("orderNo", orderNo)
                    when (bean.businessLine) {
                        "YumNow" -> {
                            // YumNow rebuy passes the recycler view and the store number, order
                            // number and store name to the view model.
                            mViewModel.reBuyDelivery(mBinding!!.recyclerview, bean.storeNo, orderNo, bean?.storeName?.getName())
                            obj["businessLine"] = "YumNow"
                        }

                        "GoNow" -> {
                            val goodsInfo = GsonUtils.fromJson(bean.goodsInfo,GoodsInfo::class.java)
                            // The taxi form gets as many destinations as goodsInfo holds. It gets
                            // both when the second latitude exists, only the first when only the
                            // first latitude exists, and otherwise just the start.
                            if(goodsInfo.endLatitude2.isNullOrEmpty().not()){
                                RouterUtil.navigateTo(ARouter.getInstance().build("/taxi/order")
                                    .withInt("car_type",goodsInfo.bizId?:0)
                                    .withSerializable("start_address",PointInfoBean(goodsInfo.startLatitude?.toFloat(),goodsInfo.startLongitude?.toFloat(),goodsInfo.startShortAddress, goodsInfo.startLongAddress,cityCode = goodsInfo.startCityCode))
                                    .withSerializable("end_address_1",PointInfoBean(goodsInfo.endLatitude1?.toFloat(),goodsInfo.endLongitude1?.toFloat(),goodsInfo.endShortAddress1, goodsInfo.endLongAddress1,cityCode = goodsInfo.endCityCode1))
                                    .withSerializable("end_address_2",PointInfoBean(goodsInfo.endLatitude2?.toFloat(),goodsInfo.endLongitude2?.toFloat(),goodsInfo.endShortAddress2, goodsInfo.endLongAddress2,cityCode = goodsInfo.endCityCode2)))
                            }else if(goodsInfo.endLatitude1.isNullOrEmpty().not()) {
                                RouterUtil.navigateTo(ARouter.getInstance().build("/taxi/order")
                                    .withInt("car_type",goodsInfo.bizId?:0)
                                    .withSerializable("start_address",PointInfoBean(goodsInfo.startLatitude?.toFloat(),goodsInfo.startLongitude?.toFloat(),goodsInfo.startShortAddress, goodsInfo.startLongAddress,cityCode = goodsInfo.startCityCode))
                                    .withSerializable("end_address_1",PointInfoBean(goodsInfo.endLatitude1?.toFloat(),goodsInfo.endLongitude1?.toFloat(),goodsInfo.endShortAddress1, goodsInfo.endLongAddress1,cityCode = goodsInfo.endCityCode1)))
                            }else{
                                RouterUtil.navigateTo(ARouter.getInstance().build("/taxi/order")
                                    .withInt("car_type",goodsInfo.bizId?:0)
                                    .withSerializable("start_address",PointInfoBean(goodsInfo.startLatitude?.toFloat(),goodsInfo.startLongitude?.toFloat(),goodsInfo.startShortAddress, goodsInfo.startLongAddress,cityCode = goodsInfo.startCityCode)))
                            }
                        }

                        "TinhNow" -> {
                            mViewModel.reBuy(bean.orderNo)
                            obj["businessLine"] = "TinhNow"
                        }

                        "GroupBuy" -> {
                            showLoadingView()
                            CommonApiLoader.checkMerchantStatus(bean?.storeNo ?: "")
                                    .subscribe({ data ->
                                        clearStatus()
                                        // Only the status code "GUM001" opens the merchant page.
                                        // Any other reply shows the store name with an unavailable
                                        // message.
                                        if (data.data?.code == "GUM001") {
                                            bean.storeNo.storeRouteTo()
                                        } else {
                                            CommonToastUtil.toast(getName(bean.storeName) + " " + getString(R.string.group_merchant_unavailable_error_message))
                                        }
                                    }, {
                                        clearStatus()
                                        CommonToastUtil.toast(it.message)
                                    })
                            obj["businessLine"] = "GroupBuy"
                        }
                    }
                    LKDataManager.traceEvent("other", "click_rebuy_button", "订单列表再来一单按钮点击", obj, this@OrderSearchFragment)
                } catch (e: Exception) {
                }
            }

            override fun onTransfer(positions: Int) {
                super.onTransfer(positions)
                val orderBean = orderCommonListAdapter.data[positions] as OrderListBean
                val postcard = ARouter.getInstance().build("/shop/transfer_pay")
                postcard.withString("orderNo", orderBean.orderNo)
                RouterUtil.navigateTo(postcard)
            }

            override fun confirmPickUp(positions: Int) {
                // For GoNow this books the return trip. The last destination (the second one when
                // present) becomes the start, and the original start becomes the only destination.
                // Other lines ask for confirmation and then call confirmPickUp with the row's
                // order number, or an empty string.
                val data = orderCommonListAdapter.data[positions] as OrderListBean
                if (data.businessLine == "GoNow") {
                    val busInfo = GsonUtils.fromJson(data.goodsInfo, GoodsInfo::class.java)
                    val endAddress = PointInfoBean(busInfo.startLatitude?.toFloat(), busInfo.startLongitude?.toFloat(), busInfo.startShortAddress, busInfo.startLongAddress, cityCode = busInfo.startCityCode)
                    var startAddress = PointInfoBean(busInfo.endLatitude1?.toFloat(), busInfo.endLongitude1?.toFloat(), busInfo.endShortAddress1, busInfo.endLongAddress1, cityCode = busInfo.endCityCode1)
                    if (!busInfo.endLatitude2.isNullOrEmpty()) {
                        startAddress = PointInfoBean(busInfo.endLatitude2?.toFloat(), busInfo.endLongitude2?.toFloat(), busInfo.endShortAddress2, busInfo.endLongAddress2, cityCode = busInfo.endCityCode2)
                    }
                    RouterUtil.navigateTo(ARouter.getInstance().build("/taxi/order")
                            .withInt("car_type", busInfo.bizId ?: 0)
                            .withSerializable("start_address", startAddress)
                            .withSerializable("end_address_1", endAddress))
                } else {
                    this@OrderSearchFragment.getCommonConfirmDialog(mActivity, getString(R.string.wm_kind_reminder),
                            getString(R.string.wm_are_you_sure_received_goods), getString(R.string.Cancel), getString(R.string.confirm), {
                        showLoadingView()
                        mViewModel.confirmPickUp(orderCommonListAdapter.getItem(positions)?.orderNo
                                ?: "")
                    }, {

                    }, false).show()
                }
            }

            override fun onCancel(positions: Int) {
                val orderListBean = orderCommonListAdapter.getItem(positions) as OrderListBean
                // Only TinhNow orders can be cancelled from here; the request runs from the
                // dialog's first callback.
                if (orderListBean.businessLine == "TinhNow") {

                    this@OrderSearchFragment.getCommonConfirmDialog(mActivity, getString(R.string.order_cancel_order_title),
                            getString(R.string.order_cancel_order_content), getString(R.string.hint_shop_continue_buy), getString(R.string.hint_shop_cancel_order), {

                        showLoadingView("")
                        mViewModel.cancelOrder(orderListBean.orderNo)
                    }, {

                    }, false).show()

                }
            }

            override fun onEvaluate(position: Int) {
                val bean = orderCommonListAdapter.getItem(position) as OrderListBean
                // YumNow passes the whole row object to the evaluate page, while TinhNow passes
                // only the order number.
                if (bean.businessLine == "YumNow") {
                    var storeNo: String? = ""
                    try {
                        if (!TextUtils.isEmpty(bean.storeNo)) {
                            storeNo = bean.storeNo
                        }
                    } catch (e: Exception) {

                    }
                    val biz = OrderListBean(orderNo = bean.orderNo, storeNo = (storeNo ?: ""), storeName = bean.storeName, storeLogo = bean.storeLogo)
                    val postcard = mRouter.build("/discover/order_evaluate")
                    postcard.withObject("ORDER_TRANSFER_OBJECT", bean)
                    RouterUtil.navigateTo(postcard)

                } else if (bean.businessLine == "TinhNow") {

                    val postcard = mRouter.build("/shop/comment_submit")
                    postcard.withString("orderNo", bean.orderNo)
                    RouterUtil.navigateTo(postcard)
                }
            }

            override fun onStoreClick(position: Int) {

                val data = orderCommonListAdapter.getItem(position) as OrderListBean
                // 配置为on， 门店链接不为空的时候调起
                val switchOn = FirebaseHelper.getInstance().getValue("order_list_merchant_switch").asString() == "on"
                if (switchOn) {
                    val merchantUrl = data.merchantUrl
                    if (merchantUrl != null && merchantUrl.isNotEmpty()) {
                        val validUrl = LKDataManager.addSourceAndAssociatedId(merchantUrl, "订单列表门店icon", "") //订单列表门店icon
                        RouteUtil.getValidRoute(validUrl!!)
                        return
                    }
                }
                when (data.businessLine) {

                    "YumNow" -> {
                        // 数字菜单订单不跳转门店
                        if (!data.storeNo.isNullOrEmpty() && BusinessTypeEnum.DIGITEL_MENU.type != data.businessContent?.businessType) {
                            RouterUtil.navigateTo(WMConvert.merchantBuild().withString("store_no", data.storeNo))
                        }
                    }

                    "GoNow" -> {
                        // Uses the same GoNow state routing as a row tap.
                        when (data.businessOrderStateEnum) {
                            "0", "1", "2", "4", "5" -> {
                                RouterUtil.navigateTo(mRouter.build("/taxi/ride")
                                        .withString("order_no", data.orderNo))
                            }
                            "10", "12" -> {
                                RouterUtil.navigateTo(mRouter.build("/taxi/ride/end/pay")
                                        .withString("order_no", data.orderNo))
                            }
                            else -> {
                                RouterUtil.navigateTo(mRouter.build("/taxi/ride/detail")
                                        .withString("order_no", data.orderNo))
                            }
                        }
                    }

                    "PhoneTopUp" -> {
                        // PhoneTopUp opens the phone-charge web page in the web container instead
                        // of a store.
                        val url = Constans.phoneChargeWebApis
                        ARouter.getInstance().build("/sp/web_container").withString("webUrl", url).navigation()
                    }

                    "TinhNow" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/shop/store_detail")
                                .withString("store_no", data.storeNo))
                    }

                    "GroupBuy" -> {
                        // GroupBuy first requests the order's product code. Only on success does
                        // it open the merchant page; on failure it shows the error in a toast.
                        CommonApiLoader.getOrderProductCode(data.businessOrderNo?:"")
                                .subscribe({
                                    data.storeNo.storeRouteTo()
                                }, {
                                    CommonToastUtil.toast(it.message)
                                })
                    }
                    "BillPayment" -> {
                        RouterUtil.navigateTo(ARouter.getInstance().build("/bill_payment/home"))
                    }
                    else -> {
                        if (!data.storeNo.isNullOrEmpty()) {
                            RouterUtil.navigateTo(WMConvert.merchantBuild().withString("store_no", data.storeNo))
                        }
                    }
                }
            }
        })

        orderCommonListAdapter.mOnItemClick = (object : OrderCommonBillPopView.OnItemClick {
            override fun onClick(isUp: Boolean, businessLine: String, orderNo: String) {
                // Bill pop-up rows open the same detail page; when isUp is false, bill_is_refund
                // "1" is added.
                if (isUp) {
                    val postcard = mRouter.build("/sp/wn_list_detail")
                    postcard.withString("businessLine", businessLine).withString("orderNo", orderNo)
                    RouterUtil.navigateTo(postcard)
                } else {
                    val postcard = mRouter.build("/sp/wn_list_detail")
                    postcard.withString("businessLine", businessLine).withString("orderNo", orderNo).withString("bill_is_refund", "1")
                    RouterUtil.navigateTo(postcard)
                }
            }
        })
    }


    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        // On the search key, blank text only hides the clear icon; otherwise the trimmed text is
        // searched. Returning false leaves the key event to the default handling.
        if (p1 == EditorInfo.IME_ACTION_SEARCH) {
            if (mBinding?.searchEdt?.text?.trim().isNullOrEmpty()) {
                mBinding?.clearIgv?.visibility = View.GONE
            } else {
                doSearchCommon(mBinding?.searchEdt?.text?.trim().toString())
                mBinding?.clearIgv?.visibility = View.VISIBLE
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StartPayEvent) {
        // A started payment removes every pending callback and message from mHandler and then
        // drops it.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        // Also cancels the countdown timer, so it stops ticking after the fragment is gone.
        subscription?.cancel()
    }

    /**
     * Updates the waiting-time label of each visible row whose operations include PAY_NOW. Rows
     * are read from the first to the last visible layout position, and an empty or invalid range
     * returns early.
     */
    private fun checkListTimingView() {
        if(FirebaseHelper.getInstance().getValue("order_list_time_visible_check").asString() == "on" && !onSupportVisible ){
            return
        }
        if (this::orderCommonListAdapter.isInitialized) {
            val layoutManager = mBinding?.recyclerview?.layoutManager as LinearLayoutManager
            var firstVisitPosi = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (firstVisitPosi == -1 || lastVisibleItemPosition == -1 || firstVisitPosi > lastVisibleItemPosition) {
                return
            }

            for (i in firstVisitPosi..lastVisibleItemPosition) {
                kotlin.run popWhile@{
                    try {
                        val firstViewItem: View? = layoutManager?.findViewByPosition(i)
                        val order = orderCommonListAdapter.data[i] as OrderListBean
                        val lLocation = IntArray(2)
                        firstViewItem?.getLocationOnScreen(lLocation)
                        val height = firstViewItem?.height ?: 0
                        // halfHideLeft means the row's top and bottom are both above the screen
                        // top. halfHideRight means the row starts more than one row height below
                        // the screen bottom. For example, a top of -300 with a height of 200 gives
                        // a bottom of -100, so the row is fully above.
                        var halfHideLeft: Boolean = lLocation[1] < 0 && lLocation[1] + height < 0
                        var halfHideRight: Boolean = lLocation[1] > 0 && lLocation[1] - height > ScreenUtils.getScreenHeight(context)
                        // Rows without an operation list count as not payable.
                        var payNow = order.operationList?.contains("PAY_NOW") ?: false
                        if (FirebaseHelper.getInstance().getValue("order_list_time_see_view_check").asString() == "on") {
                            // 在屏幕上方的跳过，到了屏幕下方的之后都不可见，直接结束
                            if (halfHideLeft)
                                // return@popWhile ends only this row's block, and the loop goes
                                // on. The bare return below leaves the whole method and skips
                                // every later row.
                                return@popWhile
                            if (halfHideRight)
                                return
                        }
                        if (payNow) {
                            val txtWaitTime = firstViewItem?.findViewById<TextView>(R.id.waiting_time_txt)
                            OrderCommonListAdapter.updateShowTime(txtWaitTime, order)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /** Opens the group-buy merchant page of this store number. */
    private fun String?.storeRouteTo() {
        // Wraps the store number, which may be null, in a RecommendDataBean sent as the
        // serializable "data" extra.
        val data = RecommendDataBean()
        data.storeNo = this
        RouterUtil.navigateTo(ARouter.getInstance().build("/group/merchant_detail").withSerializable("data", data))
    }
}
