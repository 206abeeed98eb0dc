/*
 * Shows one bill-payment order. initView labels each row, and initData starts two loads: the order
 * detail through the view model, and the payment discount through
 * CommonApiLoader.sdkOrderStatusV2. Observers fill the rows when results arrive. The detail
 * observer reads the first balance entry, formats amounts by currency, maps billState to a status
 * icon and text, and decides whether the close button shows. Confirming close calls
 * closeBillOrder, and its result reloads the detail. initData passes orderNo and tradeNo as they
 * are at that moment, so both must be set before it runs.
 */
package com.chaos.module_bill_payment.main.ui

import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.utils.MoneyUtils
import com.chaos.module_bill_payment.databinding.FragmentOrderDetailBinding
import com.chaos.module_bill_payment.main.model.BillResponse
import com.chaos.module_bill_payment.main.viewmodel.PaymentResultViewModel
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getPrice
import com.chaos.module_common_business.model.obj2Double

/**
 * 订单详情
 */
class OrderDetailFragment : BaseMvvmFragment<FragmentOrderDetailBinding, PaymentResultViewModel>() {
    /**
     * Order number from the fragment arguments. It is used for the detail load, the discount
     * query, the close-button condition and the close request.
     */
    @JvmField
    var orderNo: String? = ""

    /**
     * Only passed to getOrderDetail alongside orderNo.
     */
    @JvmField
    var tradeNo: String? = ""

    override fun onBindLayout() = R.layout.fragment_order_detail

    override fun initView() {
        setTitle(getString(R.string.bill_payment_title))
        // Each title is the localized label with a colon appended in code, so the string resources
        // carry no trailing colon.
        mBinding?.billTypeTitle?.text = getString(R.string.bill_type) + ":"
        mBinding?.customerCodeTitle?.text = getString(R.string.bill_code) + ":"
        mBinding?.payToTitle?.text = getString(R.string.pay_to) + ":"
        mBinding?.customerCode2Title?.text = getString(R.string.customer_code) + ":"
        mBinding?.customerNameTitle?.text = getString(R.string.customer_name) + ":"
        mBinding?.billAmountTitle?.text = getString(R.string.bill_amount) + ":"
        mBinding?.feeTitle?.text = getString(R.string.fee) + ":"
        mBinding?.chargeTypeTitle?.text = getString(R.string.charge_type) + ":"
        mBinding?.totalAmountTitle?.text = getString(R.string.bill_payment_total_amount) + ":"
        mBinding?.customerPhoneTitle?.text = getString(R.string.customer_phone) + ":"
        mBinding?.payCurrencyTitle?.text = getString(R.string.pay_currency) + ":"
        mBinding?.orderTimeTitle?.text = getString(R.string.creation_time) + ":"
        mBinding?.notesTitle?.text = getString(R.string.notes) + ":"
    }

    override fun initData() {
        mViewModel.getOrderDetail(orderNo, tradeNo)
        // This query runs independently of the detail LiveData and touches only the payDis and
        // payAct rows. If the amount is missing or not above zero, or the call fails (the error
        // callback is empty), those rows are left as the layout has them.
        CommonApiLoader.sdkOrderStatusV2(orderNo).subscribe({ response ->
            response.data?.payDiscountAmount?.amount?.let {
                // A discount above zero makes both discount views visible and shows the formatted
                // price with a leading minus sign.
                if (it.obj2Double() > 0) {
                    mBinding?.payDisTitle?.visibility = View.VISIBLE
                    mBinding?.payDisValue?.visibility = View.VISIBLE
                    mBinding?.payDisValue?.text =
                        "-" + response.data?.payDiscountAmount.formatPrice()
                    // the actual paid amount is only shown together with a discount
                    response.data?.payActualPayAmount?.amount?.let { actualAmount ->
                        if (actualAmount.obj2Double() > 0) {
                            mBinding?.payActTitle?.visibility = View.VISIBLE
                            mBinding?.payActValue?.visibility = View.VISIBLE
                            mBinding?.payActValue?.text =
                                "${response.data?.payActualPayAmount.formatPrice()}"
                        }
                    }
                }
            }
        }, {
        })
    }

    override fun initViewObservable() {
        mViewModel.orderDetailLiveData?.observe(this, Observer {
            // Clears the loading state before rendering, including the one shown when a close
            // request was confirmed.
            clearStatus()
            // If data is not a BillResponse-compatible value, or is null, run is skipped and
            // nothing is rendered.
            var billResponse = it.data as BillResponse?
            billResponse?.run {
                mBinding?.apply {
                    val code = supplier?.code ?: ""
                    val name = supplier?.name ?: ""
                    customerCodeValue.text = code
                    // Joins code and name with a space; with no supplier this shows just a single
                    // space.
                    payToValue.text = code + " " + name
                    customerCode2Value.text = customer?.code
                    customerNameValue.text = customer?.name
                    // Only the first balance is read; an empty or null list leaves every
                    // balance-based row unchanged.
                    balances?.getOrNull(0)?.run {
                        billTypeValue.text = paymentCategoryName
                        chargeTypeValue.text = chargeType
                        customerPhoneValue.text = customerPhone
                        payCurrencyValue.text = actualPaymentCurrency
                        productItemValue?.apply {
                            text = billItmeName
                            // Hidden only for an empty string; a null billItmeName keeps the view
                            // visible.
                            visibility =
                                if (billItmeName?.isEmpty() == true) View.GONE else View.VISIBLE
                        }
                        // USD formats bill, fee and total with dollarShow. Any other currency
                        // formats bill and fee with khrShow, but takes the total from
                        // otherCurrencyAmounts and formats it with dollarShow. Html.fromHtml
                        // renders the markup those helpers return.
                        if (currency == "USD") {
                            billAmountValue.text = Html.fromHtml(
                                MoneyUtils.dollarShow(billAmount?.getPrice().toString(), MoneyUtils.SYMBOL))
                            feeAmount?.getPrice()?.apply {
                                feeValue.text = Html.fromHtml(
                                    MoneyUtils.dollarShow(this.toString(), MoneyUtils.SYMBOL))
                            }
                            totalAmount?.getPrice()?.apply {
                                totalAmountValue.text = Html.fromHtml(
                                    MoneyUtils.dollarShow(this.toString(), MoneyUtils.SYMBOL))
                            }
                        } else {
                            billAmountValue.text = Html.fromHtml(
                                MoneyUtils.khrShow(billAmount?.getPrice().toString(), MoneyUtils.SYMBOL))
                            feeAmount?.getPrice()?.apply {
                                feeValue.text = Html.fromHtml(
                                    MoneyUtils.khrShow(this.toString(), MoneyUtils.SYMBOL))
                            }
                            otherCurrencyAmounts?.getPrice()?.apply {
                                totalAmountValue.text = Html.fromHtml(
                                    MoneyUtils.dollarShow(this.toString(), MoneyUtils.SYMBOL))
                            }
                        }
                        // Defaults to the paying icon and text. billState "12" selects the success
                        // icon and paid text, "16" the fail icon and closed text, and any other
                        // value or null keeps the default.
                        var statusIconId = R.drawable.ic_paying
                        var statusText = getString(R.string.paying)
                        billState?.apply {
                            when (this) {
                                "12" -> {
                                    statusIconId = R.drawable.ic_pay_success
                                    statusText = getString(R.string.bill_payment_paid)
                                }
                                "16" -> {
                                    statusIconId = R.drawable.ic_pay_fail
                                    statusText = getString(R.string.bill_payment_closed)
                                }
                            }
                        }
                        statusValueTop.text = statusText
                        statusValue.text = statusText
                        context?.apply {
                            statusIv.setImageDrawable(ContextCompat.getDrawable(this,
                                statusIconId))
                        }
                        // The close button appears only when this fragment has a non-empty orderNo
                        // and billState is "11"; every other case hides it.
                        if (!this@OrderDetailFragment.orderNo.isNullOrEmpty() && billState == "11") {
                            closeTv.visibility = View.VISIBLE
                        } else {
                            closeTv.visibility = View.GONE
                        }
                        // Only hides the layout here. The card-password check below sets the same
                        // layout's visibility again afterward.
                        if (paymentCategory == "19") {
                            mBinding?.layoutCustomerInfo?.visibility = View.GONE
                        }
                        // Overwrites the phone set above so that a null phone shows as empty text.
                        customerPhoneValue.text = customerPhone ?: ""
                        orderTime?.apply {
                            // Shown as day/month/year with 24-hour time, for example 05/03/2024
                            // 14:30.
                            orderTimeValue.text = DateFormatUtils.getSdfTime(this,
                                DateFormatUtils.getSimpleFormat(
                                    "dd/MM/yyyy HH:mm"))
                        }
                        // Empty or null notes leave notesValue as it was.
                        notes?.apply {
                            if (this.isNotEmpty()) {
                                notesValue.text = this
                            }
                        }
                    }

                    val cardPasswordEntertainmentRespDTO =
                        billResponse.cardPasswordEntertainmentRespDTO
                    // Runs after the balance block, so this sets the final visibility of
                    // layoutCustomerInfo from whether the card-password DTO is present.
                    mBinding?.layoutCustomerInfo?.visibility =
                        if (cardPasswordEntertainmentRespDTO == null) View.GONE else View.VISIBLE
                    if (cardPasswordEntertainmentRespDTO != null) {
                        // Group "10" and "11" pick different name labels; any other group leaves
                        // the title as the layout has it.
                        if (cardPasswordEntertainmentRespDTO.group == "10") {
                            mBinding?.customerNameCamiTitle?.text =
                                getString(R.string.customer_name_carmi)
                        } else if (cardPasswordEntertainmentRespDTO.group == "11") {
                            mBinding?.customerNameCamiTitle?.text =
                                getString(R.string.customer_name)
                        }
                        // Each card-password row shows only when its value is non-empty, though
                        // the values are assigned either way.
                        mBinding?.layoutCustomerName?.visibility =
                            if (!cardPasswordEntertainmentRespDTO.customerName.isNullOrEmpty()) View.VISIBLE else View.GONE

                        mBinding?.customerNameCamiValue?.text =
                            cardPasswordEntertainmentRespDTO.customerName
                        mBinding?.layoutCustomerArea?.visibility =
                            if (!cardPasswordEntertainmentRespDTO.zoneId.isNullOrEmpty()) View.VISIBLE else View.GONE
                        mBinding?.camiAreaValue?.text = cardPasswordEntertainmentRespDTO.zoneId
                        mBinding?.camiPaynoValue?.text = cardPasswordEntertainmentRespDTO.refNo
                    }
                }
            }
        })
        // Any close result triggers a full reload, so status, icon and the close button are
        // recomputed from the fresh billState.
        mViewModel.closeBillOrderLiveData?.observe(this, Observer {
            mViewModel.getOrderDetail(orderNo, tradeNo)
        })
        // Errors from the view model clear the loading state and show the message in a dialog
        // whose callbacks do nothing.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {

            }, {

            }, true).show()
        })
    }

    override fun initListener() {
        super.initListener()
        // Asks for confirmation first. Confirming shows the loading view and sends closeBillOrder
        // with orderNo, and the detail or error observer later clears that loading view.
        mBinding?.closeTv?.setOnClickListener(View.OnClickListener {
            getCommonConfirmDialog(mActivity,
                "",
                getString(R.string.bill_payment_close_order_dialog_txt),
                getString(R.string.bill_payment_dialog_cancel),
                getString(R.string.bill_payment_dialog_confirm),
                {
                    showLoadingView("", false)
                    orderNo?.apply {
                        mViewModel.closeBillOrder(this)
                    }
                }, {
                }, false).show()
        })
    }
}
