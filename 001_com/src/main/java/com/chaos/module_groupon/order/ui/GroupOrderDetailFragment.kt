/*
 * Shows the detail of one group-buy order and keeps it current. initData asks OrderViewModel for
 * the order by orderNo. The orderDetail observer then fills the views, fetches payment-side
 * amounts and, for some orders, refund detail. updateCodeInfo picks the layout from the business
 * state code and may start a 2-second status poll (state 10) or a payment countdown plus a delayed
 * pay-status check (state 40). Both timers are Rx disposables held in fields, replaced when
 * restarted and disposed in onDestroyView. Coupons are fetched after each fill and shown in a
 * popup on request, when writenOff is set, or the first time this order number is seen.
 */
package com.chaos.module_groupon.order.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.WMConvert
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CloseWebEvent
import com.chaos.module_common_business.event.RefreshOrderListEvent
import com.chaos.module_common_business.model.GroupOrderCouponOrderNos
import com.chaos.module_common_business.model.GroupOrderDetailBean
import com.chaos.module_common_business.model.SdkOrderBeanV2
import com.chaos.module_common_business.model.WMCouponBean
import com.chaos.module_common_business.model.WMCouponsBean
import com.chaos.module_common_business.view.GroupCouponPopupView
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.net.GroupDataLoader
import com.chaos.module_groupon.common.utils.FuncUtils
import com.chaos.module_groupon.common.utils.getApolloCallCenter
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.obj2Long
import com.chaos.module_groupon.common.utils.showCallPopView
import com.chaos.module_groupon.databinding.LayoutGroupOrderDetailFragmentBinding
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.order.adapter.OrderCodeAdapter
import com.chaos.module_groupon.order.adapter.OrderItemAdapter
import com.chaos.module_groupon.order.model.OrderDetailItemBean
import com.chaos.module_groupon.order.model.ReserveDetailBean
import com.chaos.module_groupon.order.viewmodel.OrderViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class GroupOrderDetailFragment : BaseMvvmFragment<LayoutGroupOrderDetailFragmentBinding, OrderViewModel>() {
    /**
     * When true, the next non-null coupon response opens the coupon popup even without a user
     * request; the orderCoupons observer resets it after showing.
     */
    var writenOff = false
    /**
     * Cached copy of the last filled order; the coupon popup and the SDK status callback read it,
     * so it must be set (in fillData) before they run.
     */
    var mGroupOrderDetailBean : GroupOrderDetailBean ?= null
    /**
     * Set by showOrderCoupons when no usable coupon list is cached, so the refetched response
     * either opens the popup or toasts its rspInf.
     */
    private var showCouponDialogWithEmpty = false
    /**
     * Payment-side amounts for the aggregate order; when present, composeItemDatas uses them for
     * the pay-promotion and total rows.
     */
    var mSdkOrderBeanV2 : SdkOrderBeanV2?= null
    /**
     * Key for every detail, coupon and polling request; must be set before initData runs, as the
     * default is empty.
     */
    var orderNo = ""
    private var mDisposeable: Disposable? = null
    private var mCountDownDisposeable : Disposable ?= null
    /**
     * intervalRange start value shared by both timers, so the first tick value is 1, not 0.
     */
    val POLLING_COUNT_START = 1L
    /**
     * Seconds between status polls; with POLLING_COUNT of 1000, polling stops on its own after
     * about 2000 seconds.
     */
    val POLLING_PERIOD = 2L
    val COUNT_DOWN_PERIOD = 1L
    val POLLING_COUNT = 1000L

    override fun onBindLayout() :Int = R.layout.layout_group_order_detail_fragment

    override fun createViewModel(): OrderViewModel {
        // The view model is scoped to the hosting activity rather than this fragment; the cast
        // throws if the fragment is not attached to a ComponentActivity.
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))
    }

    override fun initViewObservable() {
        // Runs for every detail response, including those from pull-to-refresh, cancellation and
        // the end of the countdown.
        mViewModel.orderDetail?.observe(this) { resp ->
            clearStatus()
            mBinding?.refreshLayoutHeader?.finishRefresh()
            // The SDK request is async, so its callback runs after fillData below has stored
            // mGroupOrderDetailBean and rebuilds the info rows with the payment amounts added.
            resp.data?.aggregateOrderNo?.let { aggregateOrderNo ->
                val observable = CommonApiLoader.sdkOrderStatusV2(aggregateOrderNo)
                observable.subscribe({
                    mSdkOrderBeanV2 = it.data
                    itemAdapter.setNewData(composeItemDatas(mGroupOrderDetailBean))
                }) { it.printStackTrace() }
            }
            fillData(resp.data)
            (resp.data?.paymentMethod?.code)?.let {
                if (it.equals("GP002", false)) {
                    if (resp.data?.refundState != null) {
                        resp.data?.aggregateOrderNo?.let { mViewModel.getRefundDetail(it) }
                    }
                }
            }
        }

        // After a cancel the status poll is stopped, other lists are told to refresh, and the
        // detail is reloaded so the layout switches state.
        mViewModel.orderCancel?.observe(this) { resp ->
            EventBus.getDefault().post(RefreshOrderListEvent(""))
            cancelPolling()
            mViewModel.getOrderDetail(orderNo)
        }

        // The refund panel is made visible in every case; only state 11 shows the success text,
        // and any other state or a null body shows the refunding text.
        mViewModel.refundDetail?.observe(this) { resp ->
            if (resp.data != null) {
                mBinding?.refundDetailCl?.visibility = View.VISIBLE
                when (resp.data?.refundOrderState) {
                    10 -> mBinding?.refundStatusTv?.text =
                        getString(R.string.group_order_refunding)
                    11 -> mBinding?.refundStatusTv?.text = getString(R.string.refund_detail_suc)
                    else -> mBinding?.refundStatusTv?.text =
                            getString(R.string.group_order_refunding)
                }
            } else {
                mBinding?.refundDetailCl?.visibility = View.VISIBLE
                mBinding?.refundStatusTv?.text = getString(R.string.group_order_refunding)
            }
        }

        // A null body never opens the popup; it only toasts the server message, and only when the
        // user asked for the coupons.
        mViewModel.orderCoupons?.observe(this) { resp ->
            if (resp.data == null) {
                if (showCouponDialogWithEmpty) {
                    ToastUtil.showToast(resp.rspInf)
                }
                showCouponDialogWithEmpty = false
            } else {
                resp.data?.let {
                    // Because || short-circuits, shouldFirstShowCouponDialog, which records the
                    // order number as seen, runs only when neither flag is set.
                    if (showCouponDialogWithEmpty || writenOff || shouldFirstShowCouponDialog()) {
                        createCouponDialog(it)
                        writenOff = false
                        showCouponDialogWithEmpty = false
                    }
                }
            }
        }
    }


    override fun initView() {
        // Throws if the binding is not yet created, as the root is force-unwrapped.
        reBindStatusView(mBinding?.root!!)
        showInitView()
        initRecycler()
        mBinding?.refreshLayoutHeader?.setOnRefreshListener {
            // aggregateOrderNo is filled only for state 40 orders, so refresh re-checks payment
            // for unpaid orders and reloads the detail otherwise.
            if (aggregateOrderNo.isNullOrEmpty()) {
                mViewModel.getOrderDetail(orderNo)
            } else {
                checkPayStatus(aggregateOrderNo)
            }
        }
        mBinding?.refundDetailCl?.clicks()?.subscribe {
            mViewModel.gotoRefundDetail()
        }

    }

    /**
     * Set in the state 40 branch of updateCodeInfo and read by the refresh listener and the
     * delayed pay-status check.
     */
    private var aggregateOrderNo  = ""
    /**
     * Asks the order-status API for the aggregate order; a payState other than "11" reloads the
     * detail, stops the countdown, hides its label and posts a list refresh, while "11" leaves the
     * screen as it is.
     */
    private fun checkPayStatus(
        orderNum: String
    ) {
        val observable = CommonApiLoader.orderStatus(orderNum)
        observable.subscribe(
            {
                mBinding?.refreshLayoutHeader?.finishRefresh()
                if ("11" != it.data?.payState) {
                    mViewModel.getOrderDetail(orderNo)
                    countDownDestroy()
                    mBinding?.paymentTimeLeft?.visibility = View.GONE
                    EventBus.getDefault().post(RefreshOrderListEvent(""))
                }
            }
        ) {
            // The refresh spinner is stopped on failure too, so pull-to-refresh never stays stuck.
            mBinding?.refreshLayoutHeader?.finishRefresh()
            it.printStackTrace()
        }
    }



    /**
     * Fills every section from one order and is a no-op for null; click subscriptions are added on
     * each call and are not disposed here.
     */
    fun fillData(data: GroupOrderDetailBean?) {
        if (data == null) return
        mBinding?.apply {
            this.headerLayout.clicks().subscribe {
                skipToProductDetail(data)
            }
            // whetherRefund must be exactly 1 for the refundable text; null or any other value
            // shows the non-refundable one.
            this.servie.text = if (data.whetherRefund == 1) getString(R.string.group_deadline_reback) else getString(R.string.group_not_support_reback)
            //header
            this.name.text = ( mActivity as Context).getName(data?.productInfo?.name)
            this.amount.text = FuncUtils.formatDollarAmount(data?.productInfo?.price)
            updateCodeInfo(data)
            updateCouponsInfo(data)
            data.effectiveTime?.let {
                this.validateTime.text =  String.format(getString(R.string.group_order_code_end_time_),
                        DateFormatUtils.getSdfTimeKm(data.effectiveTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss")))
            }
            this.merchantValue.text = (mActivity as Context).getName(data.merchantInfo?.storeName)
            this.merchantValue.clicks().subscribe {
                RouterUtil.navigateTo(mRouter
                            .build("/group/merchant_detail")
                            .withString("storeNo", data.merchantInfo?.storeNo)
                            .withSerializable("storeName", data.merchantInfo?.storeName))
            }
            this.merchantNavTv.text = data.merchantInfo?.address
            this.validTimeValue.text = DateFormatUtils.getSdfTimeKm(data.createTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))+" - "+
                DateFormatUtils.getSdfTimeKm(data.effectiveTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy"))
            this.timeValue.text = (mActivity as Context).getName(data.productInfo?.useTime)
            this.ruleValue.text = (mActivity as Context).getName(data.productInfo?.useRules)
            // Product type GP002 gets a local placeholder image and the apply-range rows instead
            // of the content rows; all other types load imagePath and show the content.
            if (data.productInfo?.type?.code == "GP002") {
                GlideAdvancedHelper.getInstance(mActivity as Context, mBinding?.img)
                    .setLocalResId(R.mipmap.ic_group_coupon_holder)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(6)
                    .loadImage()
                this.contentLayout.visibility = View.GONE
                this.lineNotes.visibility = View.GONE
                this.rangeValue.text = (mActivity as Context).getName(data.productInfo?.applyRange)
                this.rangeValue.visibility = View.VISIBLE
                this.rangeTitle.visibility = View.VISIBLE

                this.processValue.text = getString(R.string.group_by_process_voucher)
            } else {
                GlideAdvancedHelper.getInstance(mActivity as Context, mBinding?.img)
                    .setUrl(data.productInfo?.imagePath)
                    .setError(R.drawable.shadow_holder_place_355_150)
                    .setPlaceholder(R.drawable.shadow_holder_place_355_150)
                    .setCircle(false)
                    .setCorner(6)
                    .loadImage()
                this.contentLayout.visibility = View.VISIBLE
                this.lineNotes.visibility = View.VISIBLE
                this.contentValue.text = (mActivity as Context).getName(data.productInfo?.productContent)
                this.rangeValue.visibility = View.GONE
                this.rangeTitle.visibility = View.GONE
                this.processValue.text = getString(R.string.group_by_process_content)
            }

            // The process section is shown only while the order's business state is "10".
            this.processLayout.visibility = if (data.bizState?.code == "10") View.VISIBLE else View.GONE


            codeRecylcer.layoutManager = LinearLayoutManager(mActivity as Context)
            codeRecylcer.adapter = codeAdapter

            // Stored before the rows are built so later async callbacks see this order.
            mGroupOrderDetailBean = data

            orderInfoRecycler?.layoutManager = LinearLayoutManager(mActivity as Context)
            orderInfoRecycler?.adapter = itemAdapter
            itemAdapter.setNewData(composeItemDatas(data))

            tvNav.clicks().subscribe {
                RouterUtil.navigateTo(mRouter.build("/group/order_navigation"))
            }
            tvCall.clicks().subscribe {
                RouterUtil.navigateTo(mRouter.build("/group/order_call"))
            }

            // Reservation is offered only for state "10"; the gap view is toggled with the button
            // to keep spacing right.
            if ("10" == data.bizState?.code) {
                tvReserve.visibility = View.VISIBLE
                viewGapReserveNav.visibility = View.VISIBLE
                tvReserve?.clicks()?.subscribe(FillDataOpenReserve(data, this@GroupOrderDetailFragment))
            } else {
                tvReserve.visibility = View.GONE
                viewGapReserveNav.visibility = View.GONE
            }

        }

    }

    /**
     * codeInfo
     */
    private var codeAdapter = OrderCodeAdapter()
    /**
     * Public so the SDK status callback can push rebuilt rows into the same adapter.
     */
    var itemAdapter = OrderItemAdapter()
    /**
     * Sets the code list and switches the button, QR image and title on the business state code;
     * codes other than 10, 20, 30 and 40 change only the code list.
     */
    private fun updateCodeInfo(data: GroupOrderDetailBean?) {
        val list = data?.qrCodeInfo
        codeAdapter.setNewData(list)

        when (data?.bizState?.code) {
            "10" -> {
                mBinding?.apply {
                    this.tips.visibility = View.VISIBLE
                    this.qrCode.visibility = View.VISIBLE
                    this.btn.isSelected = false
                    this.validateTime.visibility = View.VISIBLE
                    list?.let {
                        // Only codes in state "10" count; the QR image shows the first of them,
                        // and polling starts only if at least one exists.
                        it.filter { it?.codeState?.code == "10" }?.apply {
                            if (this.isNotEmpty()) {
                                var codeNo = ""
                                if (this[0] != null)
                                    codeNo = this[0]?.codeNo ?: ""
                                QRCodeUtils.createQRCode(
                                    mActivity as Context,
                                    codeNo,
                                    500,
                                    object : QRCodeUtils.IQRCallBack {
                                        override fun onSuccess(bitmap: Any?) {
                                            (bitmap as? Bitmap)?.let {
                                                qrCode.setImageBitmap(it)
                                            }
                                        }
                                    })
                                initPolling()
                            }
                        }

                    }
                    this.codeTitle?.apply {
                        // Title counts the codes in state "10"; e.g. three codes with one in state
                        // 10 puts "1" into the second format string.
                        this.text = getString(R.string.group_code_info_title1) + String.format(getString(R.string.group_code_info_title2), "${list?.filter { it?.codeState?.code == "10" }?.size}")
                    }
                    this.btn.text = getString(R.string.group_cancel_order)
                    this.btn.clicks().subscribe {
                        val postcard = mRouter.build("/group/order_cancel")
                            .withString("orderNo", data?.orderNo)
                        RouterUtil.navigateTo(postcard)
                    }
                }
            }

            "20" -> {
                mBinding?.apply {
                    this.tips.visibility = View.GONE
                    this.qrCode.visibility = View.GONE
                    this.codeTitle?.let {
                        this.codeTitle.text = getString(R.string.group_code_info_title1)
                    }
                    this.btn.text = getString(R.string.group_order_again)
                    // States 20 and 30 render the same way: no QR, a selected button that reopens
                    // the product page.
                    this.btn.clicks().subscribe {
                        skipToProductDetail(data)
                    }
                    this.btn.isSelected = true
                    this.validateTime.visibility = View.VISIBLE
                }
            }
            "30" -> {
                mBinding?.apply {
                    this.tips.visibility = View.GONE
                    this.qrCode.visibility = View.GONE
                    this.codeTitle?.let {
                        this.codeTitle.text = getString(R.string.group_code_info_title1)
                    }
                    this.btn.text = getString(R.string.group_order_again)
                    this.btn.clicks().subscribe {
                        skipToProductDetail(data)
                    }
                    this.btn.isSelected = true
                    this.validateTime.visibility = View.VISIBLE

                }
            }
            "40" -> {
                // Stored for the refresh listener and for the delayed check scheduled next.
                this.aggregateOrderNo = data?.aggregateOrderNo ?: ""
                mBinding?.apply {
                    // Pay status is checked one second after rendering, so a payment finished
                    // while away moves the order on without a manual refresh.
                    this.qrCode.postDelayed(Runnable {
                        checkPayStatus(aggregateOrderNo)
                    }, 1000)
                    this.tips.visibility = View.VISIBLE
                    this.qrCode.visibility = View.VISIBLE
                    this.btn.isSelected = false
                    this.validateTime.visibility = View.VISIBLE
                    if (data?.bizState?.code == "40") {
                        this.btn.isSelected = true
                        // payFailureTime is converted with obj2Long and passed on as milliseconds;
                        // startCountDown ignores values of zero or less.
                        startCountDown(obj2Long(data?.payFailureTime))
                        this.qrCode?.let { it ->
                            QRCodeUtils.createQRCode(
                                mActivity as Context,
                                "000000000000",
                                500,
                                object : QRCodeUtils.IQRCallBack {
                                    override fun onSuccess(bitmap: Any?) {
                                        (bitmap as? Bitmap)?.let {
                                            this@apply.qrCode.setImageBitmap(it)
                                        }
                                    }
                                })
                        }
                        this.codeTitle?.apply {
                            this.text = getString(R.string.group_code_info_title1)
                        }
                        this.btn.text = getString(R.string.group_order_to_be_paied)

                        // throttleFirst drops extra taps within one second, so a double tap opens
                        // the pay page once.
                        this.btn.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                            val postcard = mRouter.build("/group/order_pay")
                            RouterUtil.navigateTo(postcard)
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the info rows in a fixed order: order number, payment type, order time, pay time
     * (GP002 only), cancel or finish details, count, VAT, discounts, then a total that is always
     * last.
     */
    fun composeItemDatas(data: GroupOrderDetailBean?) : MutableList<OrderDetailItemBean> {
        val list : MutableList<OrderDetailItemBean> = ArrayList()
        list.add(OrderDetailItemBean(R.string.group_orderno, data?.orderNo, true))
        // Payment codes other than GP003 and GP002 give an empty payment-type value rather than
        // omitting the row.
        val pay = when (data?.paymentMethod?.code) {
            "GP003" -> getString(R.string.group_pay_offline)
            "GP002" -> getString(R.string.group_pay_online)
            else -> ""
        }
        list.add(OrderDetailItemBean(R.string.group_payment_type, pay))
        list.add(OrderDetailItemBean(R.string.group_order_time, DateFormatUtils.getSdfTimeKm(data?.createTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))))
        // Pay time is shown as "--" when the order has none, so the row is present for every GP002
        // order.
        if (data?.paymentMethod?.code == "GP002") {
            list.add(OrderDetailItemBean(R.string.group_order_pay_time,
                if (data?.payTime.isNullOrEmpty()) {
                    "--"
                } else {
                    DateFormatUtils.getSdfTimeKm(data?.payTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))
                }))
        }

        data?.apply {
            // A cancel state shows cancel time plus a reason for codes 10 and 20; otherwise a
            // completion time is shown only if finishTime is non-empty.
            if (cancelState != null) {
                list.add(OrderDetailItemBean(R.string.group_order_cancel_time, DateFormatUtils.getSdfTimeKm(this.cancelTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))))
                when (this.cancelState?.code) {
                    "10" -> {
                        list.add(OrderDetailItemBean(R.string.group_cancel_reason, getString(R.string.group_order_end_tips)))
                    }
                    "20" -> {
                        list.add(OrderDetailItemBean(R.string.group_cancel_reason, getString(R.string.group_order_deadline_tips)))
                    }
                }
            } else {
                if (!this.finishTime.isNullOrEmpty()) {
                    list.add(OrderDetailItemBean(R.string.group_order_compelet_time, DateFormatUtils.getSdfTimeKm(this.finishTime ?: "", DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm:ss"))))
                }
            }
        }

        list.add(OrderDetailItemBean(R.string.group_order_count, data?.productCount))

        data?.let {
            // VAT appears only for product type GP001.
            if (it.productInfo?.type?.code == "GP001") {
                list.add(OrderDetailItemBean(R.string.group_vat, it.vat))
            }
        }
        // The row is added whenever discountFee is not exactly zero, which includes a missing
        // discountFee because null differs from 0.0.
        if (data?.discountFee?.toDouble() != 0.0) {
            list.add(OrderDetailItemBean(R.string.promotion_code_title, "-" + FuncUtils.formatDollarAmount(data?.discountFee)))
        }
        mSdkOrderBeanV2?.let {
            if (it.payDiscountAmount?.amount != null) {
                if (it.payDiscountAmount?.amount!!.toDouble() > 0) {
                    list.add(OrderDetailItemBean(R.string.pay_promotion_title, FuncUtils.formatDollarAmount(it.payDiscountAmount?.amount)))
                }
            }
        }
        // Total: a positive SDK actual-pay amount wins, e.g. 12.5 is shown as the sum; zero,
        // negative or missing falls through to the order's actualAmount.
        mSdkOrderBeanV2?.payActualPayAmount?.let {
            if (it.amount != null) {
                if (it.amount!!.toDouble() > 0) {
                    return list.apply {
                        add(OrderDetailItemBean(R.string.group_order_sum, FuncUtils.formatDollarAmount(it.amount)))
                    }
                }
            }
        }
        return list.apply {
            add(OrderDetailItemBean(R.string.group_order_sum, FuncUtils.formatDollarAmount(data?.actualAmount)))
        }
    }


    /**
     * joinActivity must be exactly false to hide the coupon block; null or true fetches coupons
     * and lets the business state set the texts.
     */
    private fun updateCouponsInfo(item: GroupOrderDetailBean) {
        if (item.joinActivity == false) {
            mBinding?.clViewCoupon?.visibility = View.GONE
            return
        }
        mViewModel.fetchOrderCoupons(orderNo)
        when (item.bizState?.code) {
            "10" -> {
                mBinding?.clViewCoupon?.visibility = View.VISIBLE
                mBinding?.tvWirteOffTitle?.visibility = View.VISIBLE
                // activityTime is read as epoch milliseconds and formatted with the device locale;
                // a missing value becomes 0, the epoch date.
                val time = item.activityTime?.toLong() ?: 0L
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val dateString = sdf.format(Date(time))
                mBinding?.tvWirteOffTitle?.apply {
                    val t = getString(R.string.group_order_coupons_write_off)
                    text = String.format(t, dateString)
                }
                mBinding?.tvStoreCouponAvailable?.text = getString(R.string.group_order_coupon_abailable)
            }
            "20" -> {
                mBinding?.clViewCoupon?.visibility = View.VISIBLE
                mBinding?.tvWirteOffTitle?.visibility = View.INVISIBLE
                mBinding?.tvStoreCouponAvailable?.text = getString(R.string.group_order_coupon_got)
            }
            else -> {
                mBinding?.tvWirteOffTitle?.visibility = View.INVISIBLE
            }
        }
        mBinding?.ivCouponBg?.clicks()?.subscribe { showOrderCoupons() }
        mBinding?.tvViewCoupons?.clicks()?.subscribe {
            showOrderCoupons()
        }
    }

    /**
     * Uses the cached coupon list when it has items; a null or empty cache triggers a refetch, and
     * the observer then shows or toasts.
     */
    private fun showOrderCoupons() {
        val orderCoupons = mViewModel.orderCoupons
        val couponList  = orderCoupons?.value?.data
        showCouponDialogWithEmpty = if (couponList != null) {
            couponList.isEmpty()
        } else {
            true
        }
        if (showCouponDialogWithEmpty || orderCoupons == null) {
            mViewModel.fetchOrderCoupons(orderNo)
        } else {
            // The cast assumes the view model hands out an ArrayList; another list type would
            // throw here.
            createCouponDialog(couponList as ArrayList<WMCouponBean>)
        }
    }

    /**
     * Does nothing until an order has been filled; the popup shows its write-off mode only for
     * business state "20".
     */
    private fun createCouponDialog(list: ArrayList<WMCouponBean>) {
        val groupOrderDetailBean = mGroupOrderDetailBean ?: return
        val showWrite = groupOrderDetailBean.bizState?.code == "20"
        val optionBean = WMCouponsBean(activityNo = "",
            title = "",
            storeJoinNo = "",
            storeNo = "",
            coupons = list,
            writeOfff = showWrite)
        context?.let {
            GroupCouponPopupView(it, object :
                GroupCouponPopupView.IStoreCouponListener {
                override fun get(bean: WMCouponsBean) {
                    // On selection it opens the store of the first coupon with a non-empty storeNo
                    // and ignores coupons without one.
                    bean.coupons.filter {
                        if (it.storeNo.isNullOrEmpty()) false else true
                    }.apply {
                        if (this.isNotEmpty()) {
                            RouterUtil.navigateTo(
                                WMConvert.merchantBuild(mRouter).withString(
                                    "store_no",
                                    this[0].storeNo
                                )
                            )
                        }
                    }
                }
            }).showOrCreate(optionBean)
        }
    }

    /**
     * Returns true only the first time an order number is seen, recording it as JSON in
     * GlobalVarUtils so later calls for that order return false.
     */
    private fun shouldFirstShowCouponDialog(): Boolean {
        var shouldShow = false
        mGroupOrderDetailBean?.let {
            val currentOrderNo = it.orderNo
            if (currentOrderNo != null) {
                // 开始首次判断已显示的机制
                val couponOrderNos = GsonUtils.fromJson(GlobalVarUtils.groupOrderCouponDontShowNos,
                    GroupOrderCouponOrderNos::class.java)
                if (couponOrderNos?.orderNos == null) {
                    // 初始化数组
                    shouldShow = true

                    val couponNos = ArrayList<String>()
                    couponNos.add(currentOrderNo)
                    GlobalVarUtils.groupOrderCouponDontShowNos =
                        GsonUtils.toJson(GroupOrderCouponOrderNos(couponNos))
                } else {
                    // A stored list that already holds this order leaves shouldShow false and
                    // skips the save.
                    if (couponOrderNos?.orderNos?.contains(currentOrderNo) == false) {
                        // 从未显示
                        shouldShow = true
                    }
                    // 重新记录
                    if (shouldShow) {
                        couponOrderNos?.orderNos?.add(currentOrderNo)
                        GlobalVarUtils.groupOrderCouponDontShowNos = GsonUtils.toJson(couponOrderNos)
                    }
                }
            }
        }
        return shouldShow
    }

    /**
     * 跳转到商品详情 组装数据
     */
    fun skipToProductDetail(item: GroupOrderDetailBean?) {
        val productBean = GroupProductBean().apply {
            storeNo = item?.merchantInfo?.storeNo
            storeName = item?.merchantInfo?.storeName
            code = item?.productInfo?.code
            name = item?.productInfo?.name
        }
        val merchantBean = GroupMerchantDetail().apply {
            storeName = item?.merchantInfo?.storeName
            productList = arrayListOf(productBean)
        }
        // Navigation happens only with a store number; without one the tap does nothing.
        if (productBean.storeNo != null) {
            RouterUtil.navigateTo(ARouter.getInstance()
                .build("/group/product_detail")
                .withSerializable("productInfo", productBean)
                .withSerializable("merchantInfo", merchantBean))
        }
    }



    private fun initRecycler() {
        // Wires the back button and the platform call-center popup.
        mBinding?.backImg?.clicks()?.subscribe { pop() }
        mBinding?.contactIv?.clicks()?.subscribe { showCallPopView(this,getString(R.string.group_location_call_platform) , getApolloCallCenter()) }
    }

    private fun initPolling() {
        // A single counter shared by every tick's handlers, so consecutive errors add up across
        // polls instead of resetting per request.
        val errorCount = kotlin.jvm.internal.Ref.IntRef()
        // Any earlier poll is disposed first, so repeated fills in state 10 keep one poll alive.
        cancelPolling()
        // Emits 1 to 1000 every 2 seconds on the io scheduler, starting immediately, then handles
        // ticks on the main thread.
        mDisposeable = Flowable.intervalRange(POLLING_COUNT_START, POLLING_COUNT, 0, POLLING_PERIOD, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each tick fires its own request: the codes used end the polling and reload the
                // order; six failures in a row stop it.
                GroupDataLoader.getInstance().pollingOrderStatus(orderNo).subscribe(InitPollingHandleResponse(errorCount, this), InitPollingHandleError(errorCount, this))
            }.doOnComplete {
                // Reaching the last tick disposes the poll as well.
                cancelPolling()
            }
            .subscribe()
    }

    /**
     * The argument is treated as milliseconds: e.g. 90000 gives 90 ticks, the first showing 01:29
     * and the last 00:00.
     */
    private fun startCountDown(countDownSeconds: Long) {
        if (countDownSeconds<=0)
            return
        countDownDestroy()
        // A new countdown first cancels any running one, so only one label updater exists.
        mCountDownDisposeable = Flowable.intervalRange(POLLING_COUNT_START, countDownSeconds/1000, 0, COUNT_DOWN_PERIOD, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Formatting errors are logged so a failed tick does not end the countdown.
                try {
                    mBinding?.paymentTimeLeft?.visibility = View.VISIBLE
                    // Remaining ms = (total seconds - tick) * 1000; minutes are taken mod 60, so
                    // durations of an hour or more drop the hours.
                    val remain = (countDownSeconds/1000 - it) * 1000
                    val time = String.format(getString(R.string.group_order_pay_time_left),"${String.format("%02d:%02d", remain / 1000 / 60 % 60, remain / 1000 % 60)}")
                    mBinding?.paymentTimeLeft?.text = time
                } catch (e: Exception) {
                    LogUtils.e(e.toString())
                }
            }.doOnComplete {
                //倒计时结束,通知关闭web弹窗
                EventBus.getDefault().post(CloseWebEvent(""))
                mBinding?.paymentTimeLeft?.visibility = View.GONE
                // The detail is reloaded two seconds after the countdown ends, letting the
                // server's state change before the screen refreshes.
                mBinding?.codeTitle?.postDelayed(Runnable { mViewModel.getOrderDetail(orderNo) }, 2000)
            }
            .subscribe()
    }

    /**
     * Safe to call when no poll exists or it is already disposed.
     */
    fun cancelPolling() {
        if (mDisposeable != null &&  !mDisposeable!!.isDisposed)
            mDisposeable?.dispose()
    }

    override fun onReload(v: View) {
        hideSoftInput()
    }

    /**
     * Disposes the payment countdown if one is running; a null or disposed field is left alone.
     */
    private fun countDownDestroy() {
        if (mCountDownDisposeable != null && !mCountDownDisposeable!!.isDisposed)
            mCountDownDisposeable?.dispose()
    }

    /**
     * Both timers touch the binding on the main thread, so they are stopped when the view is torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelPolling()
        countDownDestroy()
    }
    
    override fun initData() {
        // First load of the order; the orderDetail observer does the rest.
        mViewModel.getOrderDetail(orderNo)
    }

    override fun enableLazy(): Boolean {
        return false
    }

    /**
     * Marks the cached order as reserved without reloading or redrawing the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveDeTailEvent(event: ReserveDetailBean) {
        mGroupOrderDetailBean?.reservation = true
    }

    override fun onBindViewModel(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun enableSimplebar() = false
}
