/*
 * Lists the merchant's saved bank cards for one currency and lets the user withdraw to one, add
 * one, or delete one by swiping. The `currency` and `amt` fields must be filled from route
 * arguments before the list loads. Every request goes through `WithdrawViewModel`, and its results
 * come back through LiveData observers that clear the loading view. Tapping a card opens the
 * pay-confirm page. An order-created result opens a password popup, and a passed voucher check
 * navigates to the result page with the trade number.
 */
package com.chaos.module_coolcash.merchant.transfer.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.databinding.FragmentWithdrawBankListBinding
import com.chaos.module_coolcash.merchant.transfer.adapter.WithdrawBankAdapter
import com.chaos.module_coolcash.merchant.transfer.model.BankCardBean
import com.chaos.module_coolcash.merchant.transfer.model.PayConfirmInfoBean
import com.chaos.module_coolcash.merchant.transfer.model.WithdrawToBankResponse
import com.chaos.module_coolcash.merchant.transfer.viewmodel.WithdrawViewModel
import com.chaos.module_coolcash.transfer.model.PayInfoBean
import com.chaos.module_coolcash.transfer.ui.PasswordInputPopView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * @Description 提现 to bank
 */
@NBSInstrumented
class WithdrawBankListFragment : BaseMvvmFragment<FragmentWithdrawBankListBinding, WithdrawViewModel>() {

    /**
     * Created in initView; until then the safe calls on it make each use do nothing.
     */
    private var bankAdapter: WithdrawBankAdapter? = null

    /**
     * Filled from the "currency" route argument; when empty, no card list is requested. It is also
     * sent to the add-bank page and to every view model call.
     */
    @JvmField
    var currency = ""

    /**
     * Withdrawal amount as received in the "Order_Amount" argument, passed unchanged to the
     * pay-confirm page.
     */
    @JvmField
    var amt = ""

    /**
     * Kept so the voucher-check observer can dismiss the popup once the check succeeds.
     */
    private var pwdInputPopView: BasePopupView? = null

    var confirmPop: BasePopupView? = null

    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val id = menuBridge.direction
        // -1: right-side swipe menu
        if (id == -1) {
            val item = bankAdapter?.getItem(adapterPosition)
            val userCard = item as BankCardBean
            // Only an explicit false blocks deletion; a null deleteAble goes on to the confirm
            // dialog.
            if (userCard.deleteAble == false) {
                ToastUtil.showToast(getString(R.string.bank_card_no_del_tips))
                return@OnItemMenuClickListener
            }
            DialogUtils.getConfirmCancelDialog(
                mActivity, "Tips", getString(R.string.del_confirm_tips),
                getString(R.string.payment_code_cancel), getString(R.string.confirm_cc), {
                    val cardNo = userCard.accountNumber
                    val bankCode = userCard.participantCode
                    // If either the card number or the participant code is null, confirming closes
                    // the dialog and nothing is sent.
                    if (cardNo != null && bankCode != null) {
                        // The loading view stays until the list reload that follows
                        // delBankLiveData, or an error, reaches an observer that calls
                        // clearStatus.
                        showLoadingView("", false)
                        mViewModel.deleteMerWithdrawBandCard(currency, cardNo, bankCode)
                    }
                }, {}, true
            ).show()
        }
    }

    /**
     * Adds a single red "delete" item on the right side, 67dp wide and full row height; nothing is
     * added while the fragment has no context.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { _, swipeRightMenu, _ ->
            context?.let {
                // Converts the dimension to pixels because SwipeMenuItem widths are in pixels.
                val width = it.resources.getDimensionPixelSize(R.dimen.dp_67)
                val deleteItem = SwipeMenuItem(context)
                    .setBackground(R.color.color_F83E00)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(15)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧菜单。
            }
        }

    override fun onBindLayout(): Int {
        return R.layout.fragment_withdraw_bank_list
    }

    override fun initData() {

    }

    override fun initView() {
        setTitle(R.string.withdraw)
        bankAdapter = WithdrawBankAdapter()
        // Attaches the swipe creator and the menu listener to the list along with the layout
        // manager and adapter.
        mBinding?.let {
            it.bankRv.let { rv ->
                rv.layoutManager = LinearLayoutManager(rv.context)
                rv.setSwipeMenuCreator(swipeMenuCreator)
                rv.setOnItemMenuClickListener(mMenuItemClickListener)
                rv.adapter = bankAdapter
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible, so a card added on the add-bank page shows up
     * on return.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!currency.isNullOrEmpty()) {
            mViewModel.getBankCardList(currency)
        }
    }

    override fun initViewObservable() {
        mViewModel.run {
            // After a delete, the whole list is fetched again instead of removing the row locally.
            delBankLiveData?.observe(this@WithdrawBankListFragment) {
                if (!currency.isNullOrEmpty()) {
                    mViewModel.getBankCardList(currency)
                }
            }

            checkWithdrawVoucherLiveData?.observe(this@WithdrawBankListFragment) {
                clearStatus()
                // A null payload only clears the loading state; no popup is closed and no
                // navigation happens.
                val bean = it.data as WithdrawToBankResponse?
                bean?.run {
                    pwdInputPopView?.run {
                        dismiss()
                    }
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/cc/mer/cash_in_res")
                            .withString("trade_no", tradeNo)
                    )
                }
            }

            createWalletWithdrawOrderLiveData?.observe(this@WithdrawBankListFragment) {
                clearStatus()
                val bean = it.data as WithdrawToBankResponse?
                bean?.run {
                    // Both numbers are needed for the voucher check; if either is missing, no
                    // password popup appears.
                    if (cashVoucherNo != null && orderNo != null) {
                        // The non-null assertions rely on the check just above, since the bean's
                        // properties cannot be smart-cast.
                        showPasswordInputPop(orderNo!!, cashVoucherNo!!)
                    }
                }
            }

            bankCardListLiveData?.observe(this@WithdrawBankListFragment) {
                clearStatus()
                // Null data keeps whatever list is already shown; a non-null list replaces it
                // entirely.
                val list = it.data as MutableList<BankCardBean>?
                list?.run {
                    bankAdapter?.setNewData(list)
                    // The empty view is set only for an empty list, e.g. after deleting the last
                    // card.
                    if (isEmpty()) {
                        bankAdapter?.emptyView = layoutInflater.inflate(R.layout.layout_empty_record_internation, null)
                    }
                }
            }

            // Any error clears the loading view and shows the message in a dialog with a single OK
            // button.
            errorLiveData?.observe(this@WithdrawBankListFragment) {
                clearStatus()
                this@WithdrawBankListFragment.getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok)
                    , {}, {}, true).show()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Choosing a card leaves this page for the pay-confirm route; the withdrawal is not made
        // here.
        bankAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            val bankCard = item as BankCardBean
            gotoPayConfirm(bankCard)
        }
        mBinding?.run {
            // The currency goes to the add-bank page so the new card belongs to this list.
            tvAddBank.setOnClickListener {
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/cc/mer/withdraw_bank_add")
                        .withString("currency", currency)
                )
            }
        }
    }

    private fun showConfirmPop(bankCard: BankCardBean) {
        val context = context ?: return
        val payInfoBeans = java.util.ArrayList<PayInfoBean>()
        payInfoBeans.add(PayInfoBean(context.getString(R.string.bakong_bank_rece_bank), bankCard.bankName))
        payInfoBeans.add(PayInfoBean(context.getString(R.string.receiver_name), bankCard.accountName))
        payInfoBeans.add(PayInfoBean(context.getString(R.string.receive_bank_account), bankCard.accountNumber))

        val price = when (currency) {
            "USD" -> MoneyUtils.dollerShow(amt, MoneyUtils.SYMBOL)
            "KHR" -> MoneyUtils.khrShow(amt, MoneyUtils.SYMBOL)
            else -> ""
        }
        payInfoBeans.add(PayInfoBean(context.getString(R.string.withdraw_amount), price, "Html"))

        confirmPop = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(PayConfirmPopView(context, "MerchantWithdrawToBank", payInfoBeans,
                object : PayConfirmPopView.OnClickListener {
                    override fun confirm() {

                        val cardNo = bankCard.accountNumber
                        val bankCode = bankCard.participantCode
                        if (cardNo != null && bankCode != null) {
                            showLoadingView("", false)
                            mViewModel.createWalletWithdrawOrder(currency, NumberUtils.multiply100(amt), cardNo, bankCode)
                        }
                    }

                    override fun closePayOrder() {
                        confirmPop?.dismiss()
                    }
                })).show()
    }

    /**
     * Null card fields become empty strings, and the bean is sent as a Serializable under
     * "pay_info".
     */
    private fun gotoPayConfirm(bankCard: BankCardBean) {
        val payInfoBean = PayConfirmInfoBean(
            withDrawType = "withdrawToBank",
            withdrawAmount = amt, currency = currency,
            receiverAccount = bankCard.accountNumber ?: "",
            receiverName = bankCard.accountName ?: "",
            receivingBank = bankCard.bankName ?: "",
            participantCode = bankCard.participantCode ?: "",
        )
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/cc/wallet_merchant_pay_confirm")
                .withSerializable("pay_info", payInfoBean)
        )
    }

    private fun showPasswordInputPop(orderNo: String, voucherNo: String) {
        // The keyboard is hidden before the popup; if the fragment is detached, no popup is shown.
        hideSoftInput()
        val context = context ?: return
        pwdInputPopView = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(
                PasswordInputPopView(context, object : PasswordInputPopView.OnClickListener {
                    // Runs once the full password has been typed; a null value sends nothing.
                    override fun onKeyFull(pwd: String?) {
                        if (pwd != null) {
                            showLoadingView("", false)
                            // The order and voucher numbers come from the order-creation response
                            // that opened this popup.
                            mViewModel.checkWithdrawVoucher(orderNo, voucherNo, pwd)
                        }
                    }

                    override fun closePayOrder() {

                    }

                })
            ).apply { show() }
    }


    /**
     * While the confirmation popup is showing, the back press is consumed, so the popup can only
     * be closed through its own buttons.
     */
    override fun onBackPressedSupport(): Boolean {
        if (confirmPop != null && confirmPop?.isShow == true) {
            return true
        }
        return super.onBackPressedSupport()
    }
}
