/*
 * Shows a bill's supplier, customer and amount details from a BillResponse received as a route
 * argument, lets the user open an amount-change page, and submits an order through the view model.
 * initData copies the first balance entry into the price fields and totalAmountCent, and
 * updateBalancesInfo draws them; an AmountModifiedEvent replaces the same fields and redraws. A
 * submit disables the button until createOrderLiveData or errorLiveData reports back. A created
 * order with an aggregate order number starts an order-status query, whose merchant number is
 * needed before the cashier route opens. That number is kept in mOrderNo, so only a
 * CashierCloseEvent for this order leads on to the result page.
 */
package com.chaos.module_bill_payment.main.ui

import android.content.Context
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.databinding.FragmentBillPaymentSubmitBinding
import com.chaos.module_bill_payment.main.model.AmountModifiedEvent
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.model.CreateOrderResponse
import com.chaos.module_bill_payment.main.viewmodel.BillPaymentSubmitViewModel
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.CashierCloseEvent
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.model.getPrice
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 账单支付提交订单页
 */
class BillPaymentSubmitFragment : BaseMvvmFragment<FragmentBillPaymentSubmitBinding,
        BillPaymentSubmitViewModel>() {

    // 查询账单返回对象
    @JvmField
    @Autowired
    var billInfoBean: BillResponse? = null

    // 手机号
    @JvmField
    @Autowired
    var phoneNum: String? = null

    // 用户填写的备注
    @JvmField
    @Autowired
    var notes: String? = null

    // 账单分类编码
    @JvmField
    @Autowired
    var paymentCategory: String? = null

    // 可支付金额(cent)
    private var totalAmountCent: String = ""

    // 账单编号
    private var billNo: String = ""

    // 账单编码
    private var billCode : String? = null

    // 币种
    private var currency: String = "USD"

    // 账单金额
    private var billAmt: Price? = null

    // 手续费
    private var feeAmt: Price? = null

    // 营销优惠
    private var marketingBreaks: Price? = null

    // 总金额
    private var totalAmt: Price? = null

    // 其它币种金额
    private var otherCurrencyAmt: Price? = null

    // 收费类型
    private var chargeType: String? = null

    // 账单分类名称
    private var paymentCategoryName: String? = null


    // 订单编码
    private var mOrderNo: String = ""

    /**
     * These accessors only read or assign the price and label fields; a setter does not refresh
     * any view, because the screen changes only when the private updateBalancesInfo runs, as
     * initData and the AmountModifiedEvent handler do.
     */
    fun getBillAmt(): Price? {
        return billAmt
    }

    fun setBillAmt(billAmt: Price?) {
        this.billAmt = billAmt
    }

    fun getFeeAmt(): Price? {
        return feeAmt
    }

    fun setFeeAmt(feeAmt: Price?) {
        this.feeAmt = feeAmt
    }

    fun getMarketingBreaks(): Price? {
        return marketingBreaks
    }

    fun setMarketingBreaks(marketingBreaks: Price?) {
        this.marketingBreaks = marketingBreaks
    }

    fun getTotalAmt(): Price? {
        return totalAmt
    }

    fun setTotalAmt(totalAmt: Price?) {
        this.totalAmt = totalAmt
    }

    fun getOtherCurrencyAmt(): Price? {
        return otherCurrencyAmt
    }

    fun setOtherCurrencyAmt(otherCurrencyAmt: Price?) {
        this.otherCurrencyAmt = otherCurrencyAmt
    }

    fun getChargeType(): String? {
        return chargeType
    }

    fun setChargeType(chargeType: String?) {
        this.chargeType = chargeType
    }

    fun getPaymentCategoryName(): String? {
        return paymentCategoryName
    }

    fun setPaymentCategoryName(paymentCategoryName: String?) {
        this.paymentCategoryName = paymentCategoryName
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_bill_payment_submit
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.bill_payment_title))
        // 处理键盘弹出后输入框被遮挡和按钮自适应
        mBinding?.let { binding ->
            binding.notesEt.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // The layout hand-off runs each time the notes field gains focus, not on focus
                    // loss, so every later focus repeats it with the same root, scroll view and
                    // submit button.
                    InputHandleUtil().handleInputView(
                        binding.layoutRoot, binding.scrollView, binding.submitTv
                    )
                }
            }
        }
    }

    override fun initData() {
        // Without a bill bean nothing is filled and billNo stays empty, so a submit click passes
        // no order to the view model.
        val billInfoBean = billInfoBean ?: return
        mBinding?.let { mBinding ->
            // 商户信息
            billInfoBean.supplier?.apply {
                val code = code ?: ""
                val name = name ?: ""
                mBinding.customerCodeValue.setText(code)
                // Missing parts become empty strings before joining, so code "A1" with a null name
                // shows "A1 " with a trailing space.
                mBinding.payToValue.setText("$code $name")

                val allowPartialPayment = allowPartialPayment ?: false
                val allowExceedPayment = allowExceedPayment ?: false
                // 是否允许圆数、溢数，默认false
                if (allowPartialPayment || allowExceedPayment) {
                    mBinding.billAmountModify.visibility = View.VISIBLE
                } else {
                    // 两个都为false时隐藏可支付金额一栏
                    mBinding.billAmountModify.visibility = View.GONE
                }

            }

            // 客户信息
            mBinding.customerCode2Value.text = billInfoBean.customer?.code
            mBinding.customerNameValue.text = billInfoBean.customer?.name

            // 账单信息  默认显示一条信息
            billInfoBean.balances?.let { list ->
                list.firstOrNull()?.let { bean ->
                    currency = bean.currency.toString()
                    billNo = bean.billNo ?: ""
                    // In USD the order amount is the total amount's cent value; in any other
                    // currency it is the other-currency amount's cent value. A null Price or cent
                    // turns into the text "null" here.
                    totalAmountCent = if (currency == "USD") {
                        bean.totalAmount?.cent.toString()
                    } else {
                        bean.otherCurrencyAmounts?.cent.toString()
                    }
                    // The button is enabled only when the cent text parses as a positive Int:
                    // "1250" enables it, while "0", "null" or "12.5" give 0 and disable it.
                    mBinding.submitTv?.isEnabled = (totalAmountCent.toIntOrNull() ?: 0) > 0


                    // updateBalancesInfo reads these fields rather than the bean, so they must all
                    // be assigned before it is called below.
                    billAmt = bean.billAmount
                    feeAmt = bean.feeAmount
                    totalAmt = bean.totalAmount
                    otherCurrencyAmt = bean.otherCurrencyAmounts
                    chargeType = bean.chargeType
                    paymentCategoryName = bean.paymentCategoryName
                    billCode = bean.billCode

                    marketingBreaks = bean.marketingBreaks

                    updateBalancesInfo()
                }
            }

            if (paymentCategory == "14" ||
                paymentCategory == "15"
            ) {
                // 分类14、15传入手机号和备注不可编辑
                mBinding.customerPhoneValue.text = phoneNum
                mBinding.notesEt.isEnabled = false
                mBinding.notesEt.setText(notes ?: "")

            } else {
                // 其它账单默认传入用户手机号
                mBinding.customerPhoneValue.text = GlobalVarUtils.getLoginName()
                // In this branch the notes field stays editable and starts with whatever the
                // layout holds, since the passed notes are only written for categories "14" and
                // "15".
                mBinding.notesEt.isEnabled = true
            }
        }
    }

    /**
     * 创建订单结果观察
     */
    override fun initViewObservable() {

        mViewModel.createOrderLiveData?.observe(this, Observer { response ->
            response as BaseResponse<CreateOrderResponse>
            clearStatus()
            response.data?.let {
                clearStatus()
                // Success re-enables the button that the submit click disabled, so the user can
                // submit again after returning.
                mBinding?.submitTv?.isEnabled = true

                val orderPaymentBean = OrderPaymentBean()
                // 订单支付金额(美元)
                it.totalAmount?.amount?.let { amountValue ->
                    val totalCent = MoneyUtils.multiply100(amountValue)
                    orderPaymentBean.amount = amountValue
                    // The cashier price is always labelled USD, even for a KHR bill, with its cent
                    // value taken from MoneyUtils.multiply100 of the returned amount.
                    val price = Price(amountValue, totalCent, "100", "USD")

                    // outPayOrderNo 外部支付订单号
                    val outPayOrderNo = it.outPayOrderNo
                    if (!outPayOrderNo.isNullOrEmpty()) {

                    }

                    // aggregateOrderNo 聚合支付订单号
                    val aggregateOrderNo = it.aggregateOrderNo
                    if (aggregateOrderNo != null) {
                        // mOrderNo is stored before the status query so that the CashierCloseEvent
                        // handler can match the order. Without an aggregate order number the
                        // cashier never opens, and the button stays enabled.
                        mOrderNo = aggregateOrderNo

                        // 构建 CashBusinessBean 对象并进行跳转
                        val bean1 = CashBusinessBean(
                            merchantNo = "", // 商戶編號
                            payAmount = price, // 交易金額
                            businessLine = "BillPayment", // 交易類型
                            aggregateOrderNo = aggregateOrderNo // 聚合訂單號
                        )

                        /**
                         * 查询订单状态获取商户号后跳转收银台
                         * 传的参数是统一下单返回的OrderNo
                         */
                        val observable = CommonApiLoader.sdkOrderStatusSuper(
                            aggregateOrderNo,
                            aggregateOrderNo
                        )
                        // The cashier opens only when the status query returns a merchant number.
                        // A query failure shows an error dialog, and nothing opens.
                        observable.subscribe({ response ->
                            val data = response?.data
                            // The merchant number from the status query replaces the empty
                            // placeholder in bean1. If data or merchantNo is null, the
                            // subscription ends without any navigation or message.
                            data?.merchantNo?.let { merchantNo ->
                                bean1.merchantNo = merchantNo

                                //跳转收银台
                                ARouter.getInstance()
                                    .build("/lin/payActivity")
                                    .withObject("CashBusiness", bean1)
                                    .navigation()
                            }

                        }, { throwable ->
                            mBinding?.submitTv?.post {
                                // View.post runs the dialog on the UI thread, whichever thread the
                                // query's error callback arrives on. The dialog shows only an OK
                                // button, with the throwable's message or empty text.
                                getCommonConfirmDialog(
                                    this, mActivity as Context, "", throwable?.message ?: "", "", getString(R.string.ok),
                                    cancelListener = { }, confirmListen = { }, bHideCancel = true
                                ).show()
                            }
                        })
                    }
                }

            }
        })

        // Any error text from the view model clears the loading state, re-enables the submit
        // button and shows the text in a dialog that has only an OK button.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()

            mBinding?.submitTv?.isEnabled = true

            // 展示错误提醒弹框
            getCommonConfirmDialog(
                this, mActivity as Context, "", it, "", getString(R.string.ok),
                cancelListener = { }, confirmListen = { }, bHideCancel = true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->

            binding.billAmountModify.setOnClickListener {
                // The amount-change page gets the bill number and the current bill amount. Its
                // result returns through the AmountModifiedEvent handler below, not through this
                // click.
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/bill_payment/amount_modified")
                        .withString("bill_no", billNo)
                        .withSerializable("bill_amount", billAmt as Serializable?)
                )
            }

            // Only the first click in each 300 ms window passes. Together with disabling the
            // button after createOrder, this keeps a quick double tap from sending two orders.
            binding.submitTv.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                paymentCategory?.let { paymentCategory ->
                    if (billNo.isNotEmpty() && paymentCategory.isNotEmpty()) {
                        // The phone sent is whatever the phone view shows: the passed phoneNum for
                        // categories "14" and "15", otherwise the login name.
                        val userPhone = binding.customerPhoneValue.text.trim().toString()
                        val remark = binding.notesEt.text.trim().toString()

                        showLoadingView("", false)

                        // A null billCode is sent as an empty string. totalAmountCent may already
                        // reflect an amount changed through the AmountModifiedEvent handler.
                        mViewModel.createOrder(billNo, billCode ?: "", paymentCategory, totalAmountCent, remark, userPhone)
                        // The button stays disabled until one of the two observers in
                        // initViewObservable re-enables it.
                        binding.submitTv.isEnabled = false
                    }
                }

            }

            /**
             * 页面点击事件：隐藏键盘
             */
            binding.layoutInfo.setOnClickListener {
                hideSoftInput()
            }
        }
    }

    /**
     * 订单金额信息更新显示
     */
    private fun updateBalancesInfo() {
        // Each amount is shown with MoneyUtils.dollarShow for USD and MoneyUtils.khrShow
        // otherwise, parsed as HTML. A null bill, fee or total amount leaves that view's earlier
        // text in place.
        mBinding?.let { binding ->

            binding.billTypeValue.text = paymentCategoryName

            // 账单金额
            billAmt?.let { amt ->
                val amtDouble = amt.getPrice()
                if (currency == "USD") {
                    binding.billAmountValue.text = Html.fromHtml(
                        MoneyUtils.dollarShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                } else {
                    binding.billAmountValue.text = Html.fromHtml(
                        MoneyUtils.khrShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                }
            }

            // 手续费
            feeAmt?.let { fee ->
                val amtDouble = fee.getPrice()
                if (currency == "USD") {
                    binding.feeValue.text = Html.fromHtml(
                        MoneyUtils.dollarShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                } else {
                    binding.feeValue.text = Html.fromHtml(
                        MoneyUtils.khrShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                }
            }

            // 营销优惠，大于0时显示
            val marketingBreaksPrice = marketingBreaks.getPrice()
            // The promotion row is made visible only for a positive discount. Otherwise it is
            // hidden.
            if (marketingBreaksPrice > 0) {
                binding.promotionTitle.visibility = View.VISIBLE
                binding.promotionValue.visibility = View.VISIBLE

                if (currency == "USD") {
                    binding.promotionValue.text = "-" + Html.fromHtml(
                        MoneyUtils.dollarShow(
                            marketingBreaksPrice.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                } else {
                    binding.promotionValue.text = "-" + Html.fromHtml(
                        MoneyUtils.khrShow(
                            marketingBreaksPrice.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                }
            } else {
                binding.promotionTitle.visibility = View.GONE
                binding.promotionValue.visibility = View.GONE
            }

            // 收费类型
            binding.chargeTypeValue.text = chargeType ?: ""

            // 总支付金额
            totalAmt?.let { total ->
                val amtDouble = total.getPrice()
                if (currency == "USD") {
                    binding.totalAmountValue.text = Html.fromHtml(
                        MoneyUtils.dollarShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                } else {
                    binding.totalAmountValue.text = Html.fromHtml(
                        MoneyUtils.khrShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                }
            }

            // 兑换金额(仅币种为KHR时显示)
            if (currency == "KHR") {
                binding.exchangeAmountTitle.visibility = View.VISIBLE
                binding.exchangeAmountValue.visibility = View.VISIBLE
                otherCurrencyAmt?.let { other ->
                    val amtDouble = other.getPrice()
                    // For a KHR bill the other-currency amount is formatted with the dollar
                    // formatter, alongside the KHR totals above.
                    binding.exchangeAmountValue.text = Html.fromHtml(
                        MoneyUtils.dollarShow(
                            amtDouble.toString(), MoneyUtils.SYMBOL,
                        )
                    )
                }
            }
        }
    }

    /**
     * EventBus
     * 可支付金额弹窗返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AmountModifiedEvent) {
        // This applies the same currency rule as initData to the new amounts and re-checks the
        // button. It leaves currency, billNo, billCode, chargeType and paymentCategoryName as they
        // were, so the screen keeps those labels.
        event.paymentAmountRes?.let { item ->
            totalAmountCent = if (currency == "USD") {
                (item.totalAmount?.cent).toString()
            } else {
                item.otherCurrencyAmounts?.cent.toString()
            }
            mBinding?.submitTv?.isEnabled = (totalAmountCent.toIntOrNull() ?: 0) > 0

            // 账单金额
            billAmt = item.billAmount
            // 手续费
            feeAmt = item.feeAmount
            // 总金额
            totalAmt = item.totalAmount
            // 营销优惠
            marketingBreaks = item.marketingBreaks
            // 其它币种金额
            otherCurrencyAmt = item.otherCurrencyAmounts

            // UI更新显示
            updateBalancesInfo()
        }
    }

    /**
     * EventBus
     * 从收银台返回，跳转支付结果页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CashierCloseEvent) {
        /**
         * 订单号与当前订单不一致时不处理
         */
        if (event.orderNo != mOrderNo) {
            // A close event for a different order number is ignored, because only the aggregate
            // order this fragment created should lead to its result page.
            return
        }
        // The result page receives the aggregate order number that was also passed to the cashier.
        RouterUtil.navigateTo(
            mRouter.build("/bill_payment/payment_result")
                .withString("orderNo", mOrderNo)
        )
    }

}
