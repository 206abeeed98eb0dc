/*
 * Shows the final review of an international transfer order and drives its payment. initData fills
 * three lists from orderInfo: sender details, receiver details and amounts. channelType decides
 * which extra rows appear. Tapping continue asks the view model to build a transfer, and every
 * later step arrives through a LiveData observer set up in initViewObservable: the built trade
 * number opens the pay-confirm route, a created payment opens a confirm sheet, confirming requests
 * a voucher, the voucher opens a password sheet, and a successful submit opens the results route.
 * tradeNo and cy are written by the build result and read by the later steps, so paymentConfirm
 * sends nothing until a build has succeeded.
 */
package com.chaos.module_coolcash.international.ui

import android.content.Context

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalTransferSubmitBinding
import com.chaos.module_coolcash.international.adapter.InternationalTransferInfoAdapter
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean
import com.chaos.module_coolcash.international.model.InternationalTransferInfoBean
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.chaos.module_coolcash.transfer.model.PayInfoResponse
import com.chaos.module_coolcash.transfer.model.PaySubmitResponse
import com.chaos.module_coolcash.transfer.model.TransferResponse
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.chaos.module_coolcash.transfer.ui.PayConfirmPopView
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Relies on channelType and orderInfo being copied from the fragment arguments by the injector
 * class in this package; if orderInfo is null, the lists stay empty and continue does nothing.
 */
class Step4InternationalSubmitFragment :
    BaseMvvmFragment<FragmentInternationalTransferSubmitBinding, InternationalTransferModel>() {

    /**
     * Defaults to empty. "10" and "11" choose channel-specific titles and rows; any other value
     * gets the general title and no extra rows.
     */
    @JvmField
    var channelType: String? = ""

    /**
     * The source of every displayed row and of the transfer build parameters.
     */
    @JvmField
    var orderInfo: InternationOrderCreateBean? = null

    /**
     * Set from the transfer build response; paymentConfirm sends no request while it is empty.
     */
    var tradeNo: String = ""
    /**
     * The currency returned with the build response, later handed to the pay confirm sheet.
     */
    var cy: String = ""
    /**
     * Held in a field so the sheet callbacks can dismiss it after it is shown.
     */
    var payConfirmPop: BasePopupView? = null
    /**
     * Held in a field so the submit result and the wrong-password dialog can close the password
     * sheet.
     */
    var pwdInputPopView: BasePopupView? = null


    override fun initViewObservable() {
        // When the build succeeds, the trade number and currency are kept for the later steps (an
        // absent value becomes empty). Then the pay-confirm route opens with the trade number, the
        // order number and the channel type.
        mViewModel.transferBuildLiveData?.observe(this, Observer {
            (it.data as TransferResponse?)?.let { response ->
                tradeNo = response.tradeNo.orEmpty()
                cy = response.cy.orEmpty()
                clearStatus()
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/wallet_pay_confirm")
                        .withString("trade_no", tradeNo)
                        .withString("transfer_type", "Internation")
                        .withString("order_num", orderInfo?.orderNo)
                        .withString("coolcash_international_channel_type", channelType)
                )
            }
        })
        // When the payment is created, a one-row info list (business type: transfer) is built and
        // shown in a bottom sheet. Touching outside or dragging does not close the sheet, so the
        // user must confirm or close it.
        mViewModel.paymentCreateLiveData?.observe(this, Observer {
            clearStatus()
            (it.data as PayInfoResponse?)?.let { data ->
                val list: MutableList<PayInfoBean> = ArrayList()
                list.add(
                    PayInfoBean(
                        getString(R.string.business_type),
                        getString(R.string.transfer)
                    )
                )
                // The trade type and the cent field of payAmt are passed through unchanged; a
                // missing value becomes an empty string.
                val payParty: String = data.tradeType.orEmpty()
                val payAmount: String = data.payAmt?.cent.orEmpty()
                // The sheet is shown only while the fragment still has a context.
                context?.let { ctx ->
                    payConfirmPop = XPopup.Builder(ctx).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    )
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(
                            PayConfirmPopView(
                                context = ctx,
                                transferType = "Internation",
                                remarks = "",
                                tradeType = payParty,
                                cy = cy,
                                cent = payAmount,
                                payInfoList = list,
                                onClickListener = object : PayConfirmPopView.OnClickListener {
                                    override fun confirm() {
                                        GlobalVarUtils.getLoginName()
                                        // Confirming goes on to the voucher request, which only
                                        // runs if tradeNo was set by the build step.
                                        showLoadingView(static = false)
                                        paymentConfirm()
                                    }

                                    override fun closePayOrder() {
                                        payConfirmPop?.dismiss()
                                    }
                                }
                            )
                        )
                    payConfirmPop?.show()
                }
            }
        })
        // When confirmation succeeds, the response is read as a map. Its voucherNo string opens
        // the password sheet; if the voucher is missing or not a string, nothing more happens.
        mViewModel.paymentConfirmLiveData?.observe(this, Observer {
            clearStatus()
            val data = it.data as HashMap<*, *>?
            val orderVoucherNo = data?.get("voucherNo") as String?
            orderVoucherNo?.let { voucherNo ->
                showPasswordInputPop(voucherNo)
            }
        })
        // When the submit succeeds, the password sheet closes and two routes open in order: first
        // the international transfer route, then the results route for this order number and
        // channel.
        mViewModel.paymentSubmitLiveData?.observe(this, Observer {
            val data = it.data as PaySubmitResponse?
            data?.let {
                clearStatus()
                pwdInputPopView?.dismiss()
                RouterUtil.navigateTo("/cc/international_transfer")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/open_international_submit_results")
                        .withString("trade_no", orderInfo?.orderNo)
                        .withString(
                            "coolcash_international_channel_type",
                            channelType
                        )
                )
            }
        })
        // On a wrong password, a dialog opens that back press and outside touches cannot dismiss.
        // One action does nothing and leaves the password sheet up for another try. The other
        // closes the sheet and opens the pay-password reset route, whose skip_path points back to
        // the international transfer route.
        mViewModel.errorPassword?.observe(this, Observer {
            clearStatus()
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(
                    "", it,
                    getString(R.string.forget_psw_cc),
                    getString(R.string.input_respeat),
                    { },
                    {
                        pwdInputPopView?.dismiss()
                        RouterUtil.navigateTo(
                            mRouter.build("/sp/psw_remember")
                                .withString(
                                    "fragment_param",
                                    "payPswType"
                                )
                                .withBoolean(
                                    "forget_password",
                                    true
                                )
                                .withString(
                                    "skip_path",
                                    "/cc/international_transfer"
                                )
                        )
                    }, false
                )
                .bindLayout(R.layout.pop_password_incorrect)
                .show()
        })
        // Any other error is shown as a message dialog with a single OK button; both of its
        // actions do nothing.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity as Context, "", it, "",
                getString(R.string.ok), {

                }, {

                }, true
            ).show()
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_international_transfer_submit
    }

    /**
     * Picks the title by channel: "11" and "10" get their own titles, and any other value,
     * including empty or null, gets the general one.
     */
    override fun initView() {
        clearStatus()
        if (channelType.equals("11")) {
            setTitle(getString(R.string.transfer_to_wechat))
        } else if (channelType.equals("10")) {
            setTitle(getString(R.string.transfer_to_alipay))
        } else {
            setTitle(getString(R.string.international_transfer))
        }
    }

    /**
     * Runs only when orderInfo is set. Each of the three lists gets its own adapter, bound to its
     * RecyclerView with a vertical LinearLayoutManager.
     */
    override fun initData() {
        orderInfo?.let {
            val basicInfoList: MutableList<InternationalTransferInfoBean> = ArrayList()
            basicInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.my_account), it.account
                )
            )
            // The invitation code row appears only when the order has a non-empty code.
            if (!it.inviteCode.isNullOrEmpty()) {
                basicInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.invitation_code),
                        it.inviteCode
                    )
                )
            }
            basicInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.transation_date),
                    it.translationDate
                )
            )
            basicInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.transfer_reason),
                    it.transferReason
                )
            )
            // Channel "10" adds source of funds and relation to the sender block; other channels
            // show only account, invitation code, date and reason.
            if (channelType.equals("10")) {
                basicInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.source_of_fund),
                        it.sourceOfFund
                    )
                )
                basicInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.relation),
                        it.relation
                    )
                )
            }
            mBinding?.rvBasicInfo?.layoutManager =
                LinearLayoutManager(mBinding?.rvBasicInfo?.context)
            val basicInfoAdapter = InternationalTransferInfoAdapter()
            basicInfoAdapter.bindToRecyclerView(mBinding?.rvBasicInfo)
            basicInfoAdapter.setNewData(basicInfoList)


            val receiverInfoList: MutableList<InternationalTransferInfoBean> = ArrayList()
            receiverInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.moblie),
                    it.mobile
                )
            )
            // An idType of "12" shows the ID card label; any other value, including null, shows
            // passport.
            receiverInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.id_type),
                    getString(if (it.idType == "12") R.string.id_card else R.string.passport)
                )
            )
            receiverInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.id_code),
                    it.idCode
                )
            )
            // Channel "10" adds split names, nationality and full address. Channel "11" adds only
            // the full name. Any other channel lists just mobile, ID type and ID code.
            if (channelType.equals("10")) {
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.last_name_internation),
                        it.lastName
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.first_name_internation),
                        it.firstName
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.nationality),
                        it.nationality
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.province),
                        it.province
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.city),
                        it.city
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.address),
                        it.address
                    )
                )
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.email),
                        it.email
                    )
                )
            } else if (channelType.equals("11")) {
                receiverInfoList.add(
                    InternationalTransferInfoBean(
                        getString(R.string.full_name),
                        it.fullName
                    )
                )
            }
            mBinding?.rvReceiverInfo?.layoutManager =
                LinearLayoutManager(mBinding?.rvReceiverInfo?.context)
            val receiverInfoAdapter = InternationalTransferInfoAdapter()
            receiverInfoAdapter.bindToRecyclerView(mBinding?.rvReceiverInfo)
            receiverInfoAdapter.setNewData(receiverInfoList)

            // Money fields go through formatPrice, while the exchange rate is shown as its raw
            // string.
            val transactionInfoList: MutableList<InternationalTransferInfoBean> = ArrayList()
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.payout_amount), it.payoutAmount.formatPrice()
                )
            )
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.service_charge_internation),
                    it.serviceCharge.formatPrice()
                )
            )
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.promotion),
                    it.promotion.formatPrice()
                )
            )
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.internation_transfer_exchange_rate),
                    it.exchangeRate
                )
            )
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.amount_to_be_received),
                    it.receiverAmount.formatPrice()
                )
            )
            // type = 1 marks the total row, the last row in the amount list.
            transactionInfoList.add(
                InternationalTransferInfoBean(
                    getString(R.string.total_payout_amount),
                    it.totalPayoutAmount.formatPrice(),
                    type = 1
                )
            )
            mBinding?.rvTransationAmount?.layoutManager =
                LinearLayoutManager(mBinding?.rvTransationAmount?.context)
            val transactionInfoAdapter = InternationalTransferInfoAdapter()
            transactionInfoAdapter.bindToRecyclerView(mBinding?.rvTransationAmount)
            transactionInfoAdapter.setNewData(transactionInfoList)


        }
    }


    /**
     * Every click on continue starts a new build while orderInfo is present; clicks while it is
     * null are ignored.
     */
    override fun initListener() {
        mBinding?.tvContinue?.let {
            it.clicks()?.subscribe {
                orderInfo?.let {
                    showLoadingView(static = false)
                    // The receiver mobile is used both as payeeNo and as payeeAccountNo, the full
                    // name as the account name, and the cent field of payoutAmount as the amount.
                    requestTransferBuild(
                        it.orderNo, it.mobile, it.payoutAmount.cent, it.mobile,
                        it.fullName
                    )
                }
            }
        }
    }

    /**
     * Puts the order and payee values into a string map and sends it to the view model. The
     * currency is always "USD" here, whatever cy the response later carries.
     */
    private fun requestTransferBuild(
        orderNo: String, payeeNo: String, payoutAmount: String,
        payeeAccountNo: String, payeeAccountName: String,
    ) {
        val tParams = HashMap<String, String>()
        tParams["payeeAccountNo"] = payeeAccountNo
        tParams["payeeAccountName"] = payeeAccountName
        tParams["outBizNo"] = orderNo
        tParams["payeeNo"] = payeeNo
        tParams["amt"] = payoutAmount
        tParams["cy"] = "USD"
        tParams["bizType"] = "1005"//国际转账国际版固定业务类型
        showLoadingView(static = false)
        mViewModel.requestTransferBuild(tParams)
    }

    /**
     * Not private, so the confirm sheet callback can reach it. It needs the tradeNo stored by a
     * successful build.
     */
    fun paymentConfirm() {
        if (!tradeNo.isNullOrEmpty()) {
            showLoadingView(static = false)
            mViewModel.requestPaymentConfirm(tradeNo)
        }
    }

    /**
     * Hides the keyboard, then shows a bottom sheet that touch and drag cannot dismiss. When every
     * digit has been entered, the password and this voucher number go to requestPaymentSubmit. A
     * null password sends nothing.
     */
    private fun showPasswordInputPop(voucherNo: String) {
        hideSoftInput()
        context?.let { ctx ->
            pwdInputPopView =
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .asCustom(
                        PasswordInputPopView(
                            context = ctx,
                            onClickListener = object : PasswordInputPopView.OnClickListener {
                                override fun onKeyFull(pwd: String?) {
                                    pwd?.let {
                                        showLoadingView(static = false)
                                        mViewModel.requestPaymentSubmit(voucherNo, it)
                                    }
                                }

                                override fun closePayOrder() {
                                    payConfirmPop?.dismiss()
                                }
                            }
                        )
                    )
            pwdInputPopView?.show()
        }
    }

}
