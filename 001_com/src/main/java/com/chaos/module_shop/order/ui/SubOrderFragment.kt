/*
 * Shows one page-by-page list of orders, filtered by the string passed in the "position" argument,
 * which initView copies into orderType. A pull-to-refresh, a load-more, becoming visible while
 * logged in, or a confirmed receipt sets pageNum and calls getOrder. The orderBean observer then
 * uses that same pageNum to decide whether to replace or append the list, so pageNum must not
 * change between a request and its reply. Item buttons either route to other screens or call
 * view-model actions whose results come back through the other LiveData observers. initView must
 * run before initListener and the observers touch the lateinit adapter.
 */
package com.chaos.module_shop.order.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_common_business.adapter.OrderListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.OrderListBean
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopSubOrderFragmentBinding
import com.chaos.module_shop.order.viewmodel.SubOrderViewModel
import com.chaos.rpc.LoginLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SubOrderFragment : BaseMvvmFragment<ShopSubOrderFragmentBinding, SubOrderViewModel>() {

    companion object {
        /**
         * The argument is stored under "position"; initView reads it into orderType, and the
         * orderBean observer compares it again.
         */
        fun getInstance(position: String): Fragment {
            val subOrderFragment = SubOrderFragment()
            val bundle = Bundle()
            bundle.putString("position", position)
            subOrderFragment.arguments = bundle
            return subOrderFragment
        }
    }

    /**
     * Created in initView; every list action reads orders from it by adapter position.
     */
    lateinit var discoveryAdapter: OrderListAdapter
    /**
     * The 1-based page last requested; load-more bumps it before the request and the observers
     * step it back when a page comes back empty or fails.
     */
    var pageNum = 1
    var pageSize = 10
    /**
     * Stays empty until initView finds a "position" argument.
     */
    var orderType = ""

    /**
     * Reloads page 1 on every visit while logged in, and only if the binding exists. Because
     * pageNum is 1, the reply replaces the adapter data instead of appending to it.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (LoginLoader.getInstance().isLogin()) {
            mBinding?.refreshLayout?.also {
                pageNum = 1
                mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType,"TinhNow")
            }
        }
    }

    override fun initViewObservable() {
        mViewModel.orderBean?.observe(this, Observer {
            clearStatus()
            // pageNum 1 means a refresh, so the new list replaces the old one, and an empty list
            // also tells the refresh layout there is no more data.
            if (pageNum == 1) {
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                discoveryAdapter.setNewData(it.data?.list)
            } else {
                // Items from a later page are appended one by one after the existing rows.
                it.data?.list?.let { data ->
                    for (i in data.indices) {
                        discoveryAdapter.addData(data[i])
                    }
                }
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(it.data?.list))
                // Example: a load-more moves pageNum from 2 to 3; if page 3 is empty, it is marked
                // as having no more data and pageNum goes back to 2.
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    --pageNum
                }
            }
            if (arguments?.getString("position") == "12") {
                if (!ValidateUtils.isValidate(it.data?.list) && !ValidateUtils.isValidate(discoveryAdapter.data)) {

                }
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // Code 241 (a failed list load) only ends the refresh or load-more without marking
            // "no more data", and steps a load-more's pageNum back so that page is asked for
            // again; any other error shows a dialog.
            if (it.code == 241) {
                if (pageNum == 1) {
                    mBinding?.refreshLayout?.finishRefresh(0, true, false)
                } else {
                    mBinding?.refreshLayout?.finishLoadMore(0, true, false)
                    --pageNum
                }
                clearStatus()
            } else {
                // Any other error code leaves pageNum unchanged and shows the message, or an empty
                // string if it is null.
                getCommonConfirmDialog(mActivity as Context, "", it.errorInfo ?: "", "", getString(R.string.ok), {}, {}, true).show()
            }
        })
        // After a receipt is confirmed, the whole list is reloaded from page 1, so the changed
        // order shows its new state.
        mViewModel.confirmShopSuc?.observe(this, Observer {
            pageNum = 1
            mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType,"TinhNow")
        })
        mViewModel.reBuySuccess?.observe(this, Observer {
            clearStatus()
            // The re-buy response data is sent to the cart route as a serializable extra, with a
            // fixed cart_type.
            mRouter.build("/shop/home_cart").withString("cart_type", "11").withSerializable("re_buy_response", it.data)
                    .also { postcard ->
                        RouterUtil.navigateTo(postcard)
                    }
        })

        mViewModel.payOrderDetail?.observe(this, Observer {
            clearStatus()
            val outPayOrderNo = it.data?.outPayOrderNo
            val payableAmount = it.data?.payableAmount
            val aggregateOrderNo = it.data?.aggregateOrderNo
            // A missing or empty outPayOrderNo shows the state-change tip and stops, so no cashier
            // is opened.
            if (outPayOrderNo.isNullOrEmpty()) {
                ToastUtil.showToast(getString(R.string.order_state_change_tips))
                return@Observer
            }
            payableAmount ?: let{
                return@Observer
            }
            // An amount whose getPrice() is exactly 0.0 shows a toast and stops instead of opening
            // the cashier.
            if (payableAmount.getPrice() == 0.0) {
                ToastUtil.showToast("0元不需要支付")
                return@Observer
            }
            // The cashier is opened only when outPayOrderNo and aggregateOrderNo are present and
            // the amount is non-null and non-zero.
            aggregateOrderNo ?: let{
                return@Observer
            }
            // The cashier is opened by aggregateOrderNo; outPayOrderNo is passed as an empty
            // string and status as 0.
            val cashBusiness = CashBusinessBean(outPayOrderNo = "", payAmount = payableAmount, businessLine = "TinhNow", status = 0, aggregateOrderNo = aggregateOrderNo)
            ARouter.getInstance().build("/lin/payActivity").withObject("CashBusiness", cashBusiness).navigation()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_sub_order_fragment
    }

    override fun initView() {
        arguments?.also {
            it.getString("position")?.let { position -> orderType = position }
        }
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mActivity)
        // The empty view is attached only when a context is available; otherwise the adapter has
        // none.
        discoveryAdapter = OrderListAdapter().apply {
            emptyView = context?.let {
                RecycleEmptyView(it).apply {
                    setNoDataImageResource(R.mipmap.empty)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setImageViewWH(200f, 150f)
                    showType = RecycleEmptyView.NO_DATA
                }
            }
        }
        mBinding?.recyclerview?.adapter = discoveryAdapter
        clearStatus()
    }

    override fun initData() {
        // autoRefresh fires the onRefresh listener registered in initListener, so the first load
        // runs through the same page-1 path.
        mBinding?.refreshLayout?.autoRefresh()
    }

    fun go2OrderDetail(listBean: OrderListBean) {
        ARouter.getInstance().build("/sp/web_container").withString("webUrl", WebApis.webBase + WebApis.webOrderDetail + listBean.orderNo).navigation()
    }

    override fun initListener() {
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNum is raised before the request so the observer treats the reply as an
                // appended page.
                pageNum++
                mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType,"TinhNow")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getOrder(pageNum.toString(), pageSize.toString(), orderType,"TinhNow")
            }
        })
        // A tap on a row opens the order detail route, keyed by that row's orderNo.
        discoveryAdapter.setOnItemClickListener { _, _, position ->
            val discoveryVideo = discoveryAdapter.data[position]
            mRouter.build("/shop/order_detail").withString("orderNo", discoveryVideo.orderNo).also {
                RouterUtil.navigateTo(it)
            }
        }
        discoveryAdapter.iListener = object : OrderListAdapter.IBusinessListener {
            override fun onNearbyBuy(positions: Int) {
                // The loading view is cleared in both the success and the error callback of
                // nearbyBuy.
                showLoadingView("")
                discoveryAdapter.getItem(positions).also {
                    // getItem can return null, so the !! throws on a stale position. On failure
                    // the loading view is cleared and the error message is shown.
                    CommonApiLoader.nearbyBuy(it!!.orderNo).subscribe({
                        clearStatus()
                        // Only a non-empty url is passed to RouteUtil.getValidRoute; an empty
                        // reply just clears the loading view.
                        if (!it.data?.url.isNullOrEmpty()) {
                            it.data?.url?.also { schema ->
                                RouteUtil.getValidRoute(schema)
                            }
                        }
                    },{ error ->
                        clearStatus()
                        error.message?.let { msg -> ToastUtil.showToast(msg) }
                    })
                }
            }

            override fun onEvaluate(positions: Int) {
                super.onEvaluate(positions)
                // getItem may return null here, in which case a null orderNo is passed to the
                // comment route.
                discoveryAdapter.getItem(positions).also {
                    ARouter.getInstance().build("/shop/comment_submit")
                            .withString("orderNo", it?.orderNo)
                            .also { postcard ->
                                RouterUtil.navigateTo(postcard)
                            }
                }
            }

            override fun onStoreClick(position: Int) {
                // As with onEvaluate, a missing item sends a null store_no.
                discoveryAdapter.getItem(position).also {
                    ARouter.getInstance().build("/shop/store_detail")
                            .withString("store_no", it?.storeNo)
                            .also { postcard ->
                                RouterUtil.navigateTo(postcard)
                            }
                }
            }

            override fun onRefundDetail(position: Int) {
                super.onRefundDetail(position)
                val item = discoveryAdapter.data[position]
                mRouter.build("/common/refund_common_detail")
                        .withString("orderNo", item.orderNo)
                        .also {
                            RouterUtil.navigateTo(it)
                        }
            }

            override fun confirmPickUp(i: Int) {
                super.confirmPickUp(i)

            }

            override fun onConfirm(position: Int) {
                // The order is looked up by position only when the first callback runs, not when
                // the dialog opens; the result comes back through confirmShopSuc.
                this@SubOrderFragment.getCommonConfirmDialog(mActivity as Context, "", getString(R.string.order_confirm_hint), getString(R.string.Cancel), getString(R.string.hint_shop_confirm_receive), {
                    val discoveryVideo = discoveryAdapter.data[position]
                    showLoadingView("")
                    mViewModel.confirmShopOrder(discoveryVideo.orderNo)
                }, {}, false).show()
            }

            override fun onCancel(positions: Int) {
                this@SubOrderFragment.getCommonConfirmDialog(mActivity as Context, getString(R.string.order_cancel_order_title), getString(R.string.order_cancel_order_content), getString(R.string.hint_shop_continue_buy), getString(R.string.hint_shop_cancel_order), {
                    // The order is read when the callback runs; this fragment does not observe a
                    // separate result for cancelOrder.
                    val discoveryVideo = discoveryAdapter.data[positions]
                    showLoadingView("")
                    mViewModel.cancelOrder(discoveryVideo.orderNo)
                }, {}, false).show()
            }

            override fun onReBuy(positions: Int) {
                super.onReBuy(positions)
                showLoadingView("")
                val orderListBean = discoveryAdapter.data[positions]
                // Tracing runs inside try, so a null params map or a tracing failure is swallowed
                // and reBuy still runs.
                try {
                    val params = LKDataManager.getStaticParams("orderNo", orderListBean.orderNo)
                    params!!["businessLine"] = "TinhNow"
                    LKDataManager.traceEvent("other", "click_rebuy_button", "订单列表再来一单按钮点击", params, this@SubOrderFragment)
                } catch (e: Exception) {
                }
                // The loading view shown above is cleared by the reBuySuccess or errorInfo
                // observer.
                mViewModel.reBuy(orderListBean.orderNo)
            }


            override fun onPay(positions: Int) {
                super.onPay(positions)
                val orderListBean = discoveryAdapter.data[positions]
                showLoadingView("")
                // The pay details come back in the payOrderDetail observer, which checks them
                // before opening the cashier.
                mViewModel.getPayOrderDetail(orderListBean.orderNo)
            }

            override fun onTransfer(positions: Int) {
                super.onTransfer(positions)
                // Routes straight to the transfer-pay screen, keyed by this order's orderNo,
                // without any view-model call.
                val transferDetail = discoveryAdapter.data[positions]
                ARouter.getInstance()
                        .build("/shop/transfer_pay")
                        .withString("orderNo", transferDetail.orderNo)
                        .also {
                            RouterUtil.navigateTo(it)
                        }
            }
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
