/*
 * Shows one tab of the order list, picked by the "position" string that getInstance stores in the
 * arguments, with pull-to-refresh and load-more in pages of ten. Each request goes through
 * SubOrderViewModel.getOrder. Results come back through the orderBean observer, which adjusts
 * pageNum and ends the refresh or load-more by posting finishRefreshEvent or finishLoadmoreEvent.
 * pageNum is shared by refresh, load-more, the event-bus handler, visibility reloads and error
 * handling, so each of these sets it before its request. Row actions reach routes, dialogs and
 * view-model calls through DiscoveryAdapter.IBusinessListener, and confirmations bring the list
 * back through autoRefresh.
 */
package com.chaos.superapp.order.fragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.model.BusinessTypeEnum
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.FlutterPageFragment
import com.chaos.module_common_business.view.PayAgainResultFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SubOrderFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.order.adapter.DiscoveryAdapter
import com.chaos.superapp.order.model.RedPointEvent
import com.chaos.superapp.order.viewmodel.SubOrderViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.view.StoreListSkeleton
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil

/**
 * 描述: 状态相关的Fragment
 */
class SubOrderFragment :
    BaseRefreshMvvmFragment<SubOrderFragmentBinding, SubOrderViewModel, OrderListBean>() {

    /**
     * Page number of the last request. The observer and the 241 error path both read it to decide
     * whether a response belongs to a refresh or to a load-more.
     */
    var pageNum: Int = 1
    var pageSize: Int = 10
    /**
     * Adapter position of the last YumNow row that was tapped. onSupportVisible uses it to size
     * the reload so that row is on the first page again.
     */
    var lastPostion: Int = 0

    /**
     * Gives the base class the refresh layout and the adapter that the finish events act on.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding!!.refreshLayout, discoveryAdapter)
    }

    /**
     * A refresh always restarts at page 1 with the normal page size. Without a "position" argument
     * no request is sent.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        arguments?.getString("position")?.let { mViewModel.getOrder(pageNum.toString(), pageSize.toString(), it) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter moves forward before the request. The observer or the 241 error path steps
        // it back when the page comes back empty or fails.
        pageNum++
        arguments?.getString("position")?.let { mViewModel.getOrder(pageNum.toString(), pageSize.toString(), it) }
    }

    override fun getInitStatus(): Callback? {
        return StoreListSkeleton()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return R.layout.sub_order_fragment
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.application as Application)!!

    lateinit var discoveryAdapter: DiscoveryAdapter

    override fun onBindViewModel(): Class<SubOrderViewModel> {
        return SubOrderViewModel::class.java
    }

    override fun initView() {
        mBinding!!.recyclerview.layoutManager = LinearLayoutManager(mActivity)

        discoveryAdapter = DiscoveryAdapter()
        // The empty view is only built when a context is attached. Otherwise the adapter gets no
        // empty view.
        discoveryAdapter.emptyView =
            if (context != null) RecycleEmptyView(context!!).apply {
                setNoDataImageResource(R.mipmap.empty)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setImageViewWH(200f, 150f)
                showType = RecycleEmptyView.NO_DATA
            } else null
        mBinding!!.recyclerview.adapter = discoveryAdapter
        showInitView()
    }

    override fun initViewObservable() {
        // autoRefresh starts the refresh layout, and its refresh callback reloads page 1.
        mViewModel.pickUpRefreshEvent.observe(this, Observer {
            mBinding?.refreshLayout?.autoRefresh()
        })
        mViewModel.orderBean?.observe(this, Observer {
            clearStatus()
            // A response that arrives before initView has created the adapter is dropped.
            if (!::discoveryAdapter.isInitialized)
                return@Observer
            // The pageNum echoed in the response, not the local counter, picks the refresh branch
            // or the load-more branch.
            if (it.data?.pageNum == 1) {
                when {
                    it.data?.size == 0 -> discoveryAdapter.setNewData(emptyList())
                    // A first page of a size other than ten comes from onSupportVisible's larger
                    // request, so pageNum becomes size / 10 to keep later pages of ten in line.
                    // For example, 30 rows give pageNum 3 and the next load-more asks for page 4.
                    // Five rows give 0, which is raised to 1.
                    it.data?.list?.size != 10 -> {
                        pageNum = it.data?.list?.size!! / 10
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                    }
                }
                resetLoadMore()
                mViewModel.finishRefreshEvent?.postValue(it?.data?.list)
            } else {
                mViewModel.finishLoadmoreEvent?.postValue(it?.data?.list)
                // An empty or missing load-more page undoes the earlier pageNum++, so the next
                // load-more asks for the same page again.
                if (it?.data?.list == null || (it?.data?.list?.size ?: 0) == 0) {
                    pageNum--
                }
            }

            // Orders paid with pay type "10" don't offer the refund detail entry
            it.data?.list?.filter {
                it.operationList?.indexOf("REFUND_DETAIL") != -1
                        && it.payType == "10"
            }?.map {
                // remove edits each bean's operationList in place, so the list posted in the
                // finish event above, being the same objects, carries the change.
                it.operationList?.remove("REFUND_DETAIL")
            }


            // Only the tab with position "12" drives the red point. It shows when ValidateUtils
            // accepts either the new page or the rows already in the adapter.
            if (arguments?.getString("position") == "12") {
                LoginViewModel.redPoint?.postValue(
                    RedPointEvent(
                        showRedPoint = ValidateUtils.isValidate(it?.data?.list) || ValidateUtils.isValidate(
                            discoveryAdapter.data
                        )
                    )
                )
            }
        })
        // A confirmed order reloads the list from page 1 through the refresh callback, so the
        // row's new state shows.
        mViewModel.confirmSuc?.observe(this, Observer {
            mBinding?.refreshLayout?.autoRefresh()
        })

        mViewModel.errorInfo?.observe(this, Observer {
            if (it.code == 241) {
                // Code 241 only ends the refresh or load-more that is in progress and shows no
                // dialog. pageNum decides which of the two is ended, so it has to still hold the
                // page that was requested; a failed load-more then steps it back.
                if (pageNum == 1) {
                    mViewModel.finishRefreshEvent?.postValue(null)
                } else {
                    mViewModel.finishLoadmoreEvent?.postValue(null)
                    pageNum--
                }
                clearStatus()
            } else {
                // Any other error code shows a one-button dialog with the server's message. The
                // refresh is not ended on this path.
                getCommonConfirmDialog(
                    this,
                    mActivity as Context,
                    "",
                    it.errorInfo!!,
                    "",
                    getString(R.string.confirm),
                    {}, {}, true
                ).show()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshOrderListEvent) {
        // Refetches page 1 with the normal page size, so the result goes down the refresh branch
        // of the observer.
        pageNum = 1
        arguments?.getString("position")?.let { mViewModel.getOrder(pageNum.toString(), pageSize.toString(), it) }
    }

    override fun initData() {
        mBinding!!.refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * The position string becomes the only argument. Every getOrder call passes it as the
         * order filter, and the red-point check compares it to "12".
         */
        fun getInstance(position: String): Fragment {
            val fragment = SubOrderFragment()
            val args = Bundle().apply {
                putString("position", position)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each time the page becomes visible, page 1 is fetched with a size rounded up to a multiple
     * of ten that reaches lastPostion. For example, lastPostion 0 gives ceil(1 / 10) * 10 = 10,
     * and lastPostion 23 gives ceil(24 / 10) * 10 = 30. The observer then turns that size back
     * into pageNum.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        arguments?.getString("position")?.let {
            pageNum = 1
            mViewModel.getOrder(
                pageNum.toString(),
                (ceil((lastPostion + 1).obj2Double() / 10f) * 10).toInt().toString(),
                it
            )
        }
    }


    override fun initListener() {
        super.initListener()
        //点击图标  跳页面
        discoveryAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as OrderListBean
            // Only YumNow rows react to a tap. Digital-menu orders open their own orderDetailUrl
            // route and are traced, and all other YumNow orders open the native order detail by
            // orderNo.
            when (data.businessLine) {
                "YumNow" -> {
                    if (BusinessTypeEnum.DIGITEL_MENU.type == data.businessContent?.businessType) {
                        data.orderDetailUrl?.let {
                            RouteUtil.getValidRoute(it)
                        }
                        LKDataManager.traceEvent(
                            "other",
                            "'scan_order_click",
                            "我的订单",
                            LKDataManager.getStaticParams("", ""),
                            this
                        )
                    } else {
                        RouterUtil.navigateTo(
                            mRouter.build("/discover/order_detail")
                                .withString("orderNo", data.orderNo)
                        )
                    }
                    // The tapped position is kept only for YumNow rows, because only they leave
                    // the page here.
                    lastPostion = position
                }
                "TinhNow" -> {
                }
                "PhoneTopUp" -> {
                }
                else -> {
                }
            }
        }
        discoveryAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            }

        discoveryAdapter.iListener = (object : DiscoveryAdapter.IBusinessListener {
            // Opens the merchant page for the store and passes trace data that marks the order
            // list as the source.
            override fun onStoreClick(storeNo: String, storeName: String?) {
                RouterUtil.navigateTo(
                    WMConvert.merchantBuild(mRouter)
                        .withString("store_no", storeNo)
                        .withString(
                            "content",
                            TraceUtils.setTraceData(
                                storeNo,
                                pagePath = "order_list",
                                storeName = storeName
                            )
                        )
                )
            }

            // Opens the store through a URL route and records the same trace event as a
            // digital-menu row tap.
            override fun onStoreClickH5(url: String) {
                RouteUtil.getValidRoute(url)
                LKDataManager.traceEvent(
                    "other",
                    "'scan_order_click",
                    "我的订单",
                    LKDataManager.getStaticParams("", ""),
                    this@SubOrderFragment
                )
            }

            // Asks first. Only the dialog's second callback calls getOrderConfirm, whose success
            // reaches confirmSuc and refreshes the list.
            override fun onConfirm(orderNO: String) {
                getCommonConfirmDialog(
                    this@SubOrderFragment,
                    mActivity as Context,
                    "",
                    getString(R.string.hint_confirm_Order),
                    getString(R.string.confirm),
                    getString(R.string.Not_now),
                    { }, {
                        mViewModel.getOrderConfirm(orderNO)
                    }, false
                ).show()
            }

            override fun onRefundDetail(orderNO: String) {
                // The remote-config value "FlutterRefundDetailV2" picks the page. "on" opens the
                // Flutter refund page built from the order number, and any other value opens the
                // native refund detail.
                if (FirebaseHelper.getInstance()
                        .getValue("FlutterRefundDetailV2").asString() == "on"
                ) {
                    RouterUtil.navigateTo(
                        ARouter.getInstance().build("/flutter/page")
                            .withString(
                                "routeurl",
                                FlutterPageFragment.refundCommonDetailPageUrl(orderNO)
                            )
                    )

                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/common/refund_common_detail")
                            .withString("orderNo", orderNO)
                    )
                }
            }

            // Reads the bean at the tapped adapter position and hands the whole bean to the
            // evaluation page under ORDER_TRANSFER_OBJECT.
            override fun onEvaluate(position: Int) {
                val orderBean = (discoveryAdapter.getItem(position) as OrderListBean)
                val storeNo = orderBean.storeNo
                val orderNo = orderBean.orderNo
                val storeName = orderBean.storeName
                val storeImage = orderBean.storeLogo
                val transferObj = OrderListBean(
                    orderNo = orderNo,
                    storeNo = storeNo,
                    storeLogo = storeImage,
                    storeName = storeName
                )

                RouterUtil.navigateTo(
                    mRouter.build("/discover/order_evaluate")
                        .withObject("ORDER_TRANSFER_OBJECT", orderBean)
                )
            }

            override fun onPayOrder(
                outPayOrderNo: String,
                aggregateOrderNo: String,
                price: Price,
                businessLine: String?,
                merchantNo: String?,
                storeNo: String?,
                serviceType: String?
            ) {
                // Builds a cashier bean from the aggregate order number, price, business line,
                // merchant and store. The remote-config value "PayAgainCheck" set to "on" sends it
                // through PayAgainResultFragment.check, and any other value opens the pay activity
                // with it directly.
                CashBusinessBean(
                    outPayOrderNo = "",
                    payAmount = price,
                    businessLine = businessLine,
                    aggregateOrderNo = aggregateOrderNo,
                    merchantNo = merchantNo,
                    storeNo = storeNo
                ).also {
                    it.setServiceType(serviceType)
                    if (FirebaseHelper.getInstance()
                            .getValue("PayAgainCheck").asString() == "on"
                    ) {
                        PayAgainResultFragment.check(it)
                    } else {
                        ARouter.getInstance().build("/lin/payActivity")
                            .withObject("CashBusiness", it).navigation()
                    }

                }
            }

            override fun onReBuy(storeNO: String, orderNO: String, storeName: String?) {
                super.onReBuy(storeNO, orderNO, storeName)
                // Tracing sits inside try/catch, so an exception there, including a null from
                // getStaticParams hitting !!, does not stop the rebuy call below.
                try {
                    val params =
                        LKDataManager.getStaticParams("orderNo", orderNO)!!.apply {
                            put("businessLine", "YumNow")
                        }
                    LKDataManager.traceEvent(
                        "other",
                        "click_rebuy_button",
                        "订单列表再来一单按钮点击",
                        params, this@SubOrderFragment
                    )
                } catch (ignored: Exception) {
                }

                // The view model gets the RecyclerView along with the store and order details for
                // the rebuy.
                mViewModel.reBuyDelivery(
                    mBinding!!.recyclerview,
                    storeNo = storeNO,
                    orderNo = orderNO,
                    storeName = storeName
                )

            }

            // Asks before acting. Only the dialog's first callback shows a loading view and calls
            // confirmPickUp, and the loading view is not cleared in this method.
            override fun onConfirmPickup(orderNO: String) {
                getWMCommonConfirmDialog(
                    mActivity as Context,
                    getString(R.string.wm_kind_reminder),
                    getString(R.string.wm_are_you_sure_received_goods),
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {

                        showLoadingView("", false)
                        mViewModel.confirmPickUp(orderNO)
                    }, {},
                    false
                )
                    .show()

            }
        })
    }
}
