/*
 * Shows the detail screen for one secured transaction and runs the actions offered on it. Each
 * time the fragment becomes visible it loads the detail for orderNo. The detail observer then
 * fills in the parties, amounts, steps and up to two action buttons taken from nextActions. A
 * button calls takeAction. "PAY" requests a payment build, whose result opens a confirm sheet;
 * confirming that calls confirmPayment, whose result looks up the order status and routes to the
 * payment page. Every other code asks for confirmation in a dialog and sends the action, whose
 * result reloads the detail. Every observer calls clearStatus first, closing the loading view that
 * showLoadingView opened before each request.
 */
package com.chaos.module_coolcash.secured.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.OrderPaymentBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CashBusinessBean
import com.chaos.module_common_business.model.Price
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.model.UserDetailInfoResponse
import com.chaos.module_coolcash.common.utils.DialogUtils
import com.chaos.module_coolcash.common.utils.MoneyUtils
import com.chaos.module_coolcash.common.utils.NumberUtils
import com.chaos.module_coolcash.databinding.FragmentTransactionInfoBinding
import com.chaos.module_coolcash.merchant.common.view.PopViewUtils
import com.chaos.module_coolcash.secured.adapter.StepAdapter
import com.chaos.module_coolcash.secured.model.BuildPaymentResponse
import com.chaos.module_coolcash.secured.model.ConfirmPaymentResponse
import com.chaos.module_coolcash.secured.model.TransactionOrderDetailResponse
import com.chaos.module_coolcash.secured.viewmodel.SecuredTransactionViewModel
import com.fenmemex.share.ShareBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.net.URLEncoder

/**
 * 担保交易：交易信息
 */
class TransactionInfoFragment:BaseMvvmFragment<FragmentTransactionInfoBinding, SecuredTransactionViewModel>() {

    /**
     * Filled in from the routing argument of the same name. When true, the next detail render
     * opens the share sheet once and then resets this flag to false, so later reloads do not open
     * it again.
     */
    @JvmField
    @Autowired(name = "showSharePop")
    var showSharePop: Boolean? = false
    /**
     * Order number filled in from the routing argument. Detail loads, payment builds and order
     * actions all use it, and each of them is skipped while it is null.
     */
    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = null
    /**
     * Most recent detail response. takeShare reads it and does nothing until the first detail has
     * arrived.
     */
    var detailRes: TransactionOrderDetailResponse? = null
    /**
     * Recreated on every detail render with that render's current step.
     */
    var stepAdapter: StepAdapter? = null

    /**
     * Kept so the confirm callback inside the sheet can dismiss the sheet before starting the
     * payment.
     */
    var payConfirmPop: BasePopupView? = null
    /**
     * Holds the dialog that takeAction opened, so the action-result observer can dismiss it.
     */
    var actionConfirmPop: BasePopupView? = null
    private var sharePopView: BasePopupView? = null

    /**
     * Set to the aggregate order number from the latest confirmed payment.
     */
    private var mOrderNo: String = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_transaction_info
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Runs on every return to this screen, so the detail is fetched again each time, for example
     * after coming back from the payment page. userName is built as last name, a space, then first
     * name, taken from the stored user JSON.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val userResponse = GsonUtils.fromJson(GlobalVarUtils.ccUserInfo,
                UserDetailInfoResponse::class.java)
        userName = userResponse.lastName + " " + userResponse.firstName
        orderNo?.let {
            mViewModel.getSecuredTransactionDetail(it)
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Rebuilt on each visibility. takeShare URL-encodes it into the share link.
     */
    var userName: String = ""

    override fun initViewObservable() {
        // Converts the payable amount with NumberUtils.multiply100. The !! throws if that returns
        // null. The Price is always built in "USD", whatever the order currency. Navigation
        // happens only when a status lookup returns data that carries a merchantNo; the empty
        // error callback ignores a failed lookup and leaves the user on this screen.
        mViewModel.confirmPaymentLiveData?.observe(this, Observer {
            clearStatus()
            val orderData = it.data as ConfirmPaymentResponse?
            orderData?.let { order ->
                val paymentBean = OrderPaymentBean()
                order.actualPayAmount?.amount?.let { amountStr ->
                    val totalAmount = NumberUtils.multiply100(amountStr)
                    paymentBean.amount = amountStr
                    val price = Price(amountStr, totalAmount!!, "100", "USD")
                    order.aggregateOrderNo?.let { aggregateOrderNo ->
                        mOrderNo = aggregateOrderNo
                        val cashBusinessBean =
                                CashBusinessBean(
                                        outPayOrderNo = "",
                                        payAmount = price,
                                        aggregateOrderNo = aggregateOrderNo,
                                        payResultRoute = "/cc/coolcash_secured_transaction",
                                        payResultCompleteRoute = "/cc/coolcash_secured_transaction"
                                )
                        // The aggregate order number is passed as both arguments of the status
                        // lookup.
                        val statusOb = CommonApiLoader.sdkOrderStatusSuper(
                                aggregateOrderNo,
                                aggregateOrderNo
                        )
                        statusOb.subscribe({
                            if (it != null) {
                                it.data?.let { orderBean ->
                                    orderBean.merchantNo?.let { merchantNo ->
                                        cashBusinessBean.merchantNo = merchantNo
                                        // The bean travels under the key "CashBusiness", which the
                                        // receiving page has to read with that same key.
                                        ARouter.getInstance().build("/lin/payActivity")
                                                .withObject("CashBusiness", cashBusinessBean).navigation()
                                    }
                                }
                            }
                        }, {

                        })
                    }
                }
            }

        })

        // A response without data only closes the loading view; no sheet is shown.
        mViewModel.buildPaymentLiveData?.observe(this, Observer {
            clearStatus()
            val payRes = it.data as BuildPaymentResponse?
            payRes?.let {
                showPayConfirmPop(payRes)
            }
        })

        // Reloads the detail after an action so that the status, steps and buttons show the new
        // state.
        mViewModel.actionTransactionLiveData?.observe(this, Observer {
            clearStatus()
            actionConfirmPop?.dismiss()
            orderNo?.let {
                mViewModel.getSecuredTransactionDetail(it)
            }
        })

        mViewModel.orderDetailLiveData?.observe(this, Observer {
            clearStatus()
            val orderTableRes = it.data as TransactionOrderDetailResponse?
            orderTableRes?.let { res ->
                detailRes = res
                //step
                var flowStep = 0
                res.flowStep?.let {
                    // The server's step is 1-based, while the adapter and scroll position use
                    // 0-based indexes. A flowStep of 3 selects index 2; 0, a negative value or
                    // null keep index 0.
                    if (it.toInt() > 0) flowStep = it.toInt() - 1
                }
                // A new adapter and layout manager are set on the same RecyclerView on every
                // render.
                stepAdapter = StepAdapter(currentStepPos = flowStep)
                mBinding?.stepRv?.let { rv ->
                    val layoutManage = LinearLayoutManager(rv.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    rv.layoutManager = layoutManage
                    rv.adapter = stepAdapter
                }
                stepAdapter?.setNewData(res.flowSplit)
                // Scrolls the horizontal list so that the current step is in view.
                mBinding?.stepRv?.scrollToPosition(flowStep)

                //status
                mBinding?.let { b ->
                    when (res.status?.code) {
                        "15" -> {
                            // Status codes "15" to "18" differ only in the title string. Each
                            // shows the reason row only when operationDesc is non-empty. Any other
                            // code hides the row.
                            if (res.operationDesc.isNullOrEmpty()) {
                                b.layoutReason.visibility = View.GONE
                            } else {
                                b.layoutReason.visibility = View.VISIBLE
                                b.reasonTitle.text = getString(R.string.refund_reason_cc)
                                b.reasonValue.text = res.operationDesc
                            }
                        }

                        "16" -> {
                            if (res.operationDesc.isNullOrEmpty()) {
                                b.layoutReason.visibility = View.GONE
                            } else {
                                b.layoutReason.visibility = View.VISIBLE
                                b.reasonTitle.text = getString(R.string.refuse_reason)
                                b.reasonValue.text = res.operationDesc
                            }
                        }

                        "17" -> {
                            if (res.operationDesc.isNullOrEmpty()) {
                                b.layoutReason.visibility = View.GONE
                            } else {
                                b.layoutReason.visibility = View.VISIBLE
                                b.reasonTitle.text = getString(R.string.dispute_reason)
                                b.reasonValue.text = res.operationDesc
                            }
                        }

                        "18" -> {
                            if (res.operationDesc.isNullOrEmpty()) {
                                b.layoutReason.visibility = View.GONE
                            } else {
                                b.layoutReason.visibility = View.VISIBLE
                                b.reasonTitle.text = getString(R.string.reject_reason)
                                b.reasonValue.text = res.operationDesc
                            }
                        }

                        else -> {
                            b.layoutReason.visibility = View.GONE
                        }
                    }

                    // Mobile number of the party who started the transaction. It is compared with
                    // the login name further down to decide whether the payment-deadline tip
                    // appears. It stays empty for originator codes other than "11" and "10". A
                    // null mobile becomes the text "null" through toString.
                    var userPhone = ""
                    // Originator "11": the user fields describe the seller and the trader fields
                    // the buyer. All four buyer rows are hidden when the trader has no mobile.
                    if (res.originator?.code == "11") {
                        //交易申请人：卖家
                        userPhone = res.traderMobile.toString()

                        b.buyerAccountValue.text = res.traderMobile
                        b.buyerNameValue.text = res.traderName

                        if (res.traderMobile.isNullOrEmpty()) {
                            b.buyerAccountTitle.visibility = View.GONE
                            b.buyerAccountValue.visibility = View.GONE
                            b.buyerNameTitle.visibility = View.GONE
                            b.buyerNameValue.visibility = View.GONE
                        } else {
                            b.buyerAccountTitle.visibility = View.VISIBLE
                            b.buyerAccountValue.visibility = View.VISIBLE
                            b.buyerNameTitle.visibility = View.VISIBLE
                            b.buyerNameValue.visibility = View.VISIBLE
                        }

                        b.sellerAccountValue.text = res.userMobile
                        b.sellerNameValue.text = res.userName

                        //流水：share
                        if (res.userMobile == com.chaos.rpc.utils.GlobalVarUtils.loginName) {
                            // The share icon is shown only when the seller's mobile equals the
                            // login name. No code here hides it again.
                            b.shareIv.visibility = View.VISIBLE
                        }
                    } else if (res.originator?.code == "10") {
                        //交易申请人：买家
                        userPhone = res.userMobile.toString()
                        // Originator "10" reverses the roles: the user is the buyer and the trader
                        // is the seller. Only this branch makes the order-number block visible.
                        b.buyerAccountValue.text = res.userMobile
                        b.buyerNameValue.text = res.userName

                        b.sellerAccountValue.text = res.traderMobile
                        b.sellerNameValue.text = res.traderName

                        b.orderNumValue.text = res.orderNo
                        res.createTime?.let {
                            b.createTimeValue.text = DateFormatUtils.getSdfTime(
                                    it,
                                    DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                            )
                        }
                        b.layoutOrderNum.visibility = View.VISIBLE
                    }

                    // Amount and fee are both passed through NumberUtils.multiply100 before
                    // MoneyUtils formats them in the order currency.
                    MoneyUtils.setText(
                            false,
                            b.moneyValue,
                            res.cy,
                            NumberUtils.multiply100(res.amt)
                    )

                    MoneyUtils.setText(
                            false,
                            b.feeValue,
                            res.cy,
                            NumberUtils.multiply100(res.feeAmt)
                    )

                    b.desValue.text = res.body
                    /* 设置箭头位置 */
                    context?.let {
                        val dr: Drawable? = ContextCompat.getDrawable(it, R.drawable.ic_arrow_right_333333)
                        if (dr != null) {
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so the arrow is sized here to 16dp square.
                            dr.setBounds(0, 0, DensityUtil.dip2px(context, 16f),
                                    DensityUtil.dip2px(context, 16f))
                        }
                        b.desValue.setCompoundDrawables(null, null, dr, null)
                    }
                    // Tapping the description shows the full body in a dialog with a single OK
                    // button. Nothing happens when body is null.
                    b.desValue.setOnClickListener {
                        context?.let { _ ->
                            res.body?.let { body ->
                                getCommonConfirmDialog(mActivity, "", body, "", getString(R.string.ok),
                                        {

                                        }, {

                                        }, true).show()
                            }
                        }
                    }

                    //图片
                    val images = res.attachment?.images
                    // Evaluates as (size ?: 0) > 0, so the block runs only when there is at least
                    // one image. The first image becomes the thumbnail, and the label shows the
                    // total count; 3 images give "+3". Tapping the thumbnail opens the viewer on
                    // image 0 with the whole list.
                    if (images?.size ?: 0 > 0) {
                        images?.get(0)?.let {
                            GlideAdvancedHelper.getInstance(context, b.attachmentImg)
                                    .setCorner(2)
                                    .setUrl(it)
                                    .loadImage()
                        }
                        b.imgNum.text = "+" + images?.size.toString()
                        b.attachmentTitle.visibility = View.VISIBLE
                        b.attachmentImg.visibility = View.VISIBLE
                        b.imgNum.visibility = View.VISIBLE
                        b.attachmentImg.setOnClickListener {
                            images?.let { imglist ->
                                context?.let { ctx ->
                                    PopViewUtils.showImages(ctx, view = null, currentPosition = 0, urls = imglist) { _, _ -> }
                                }
                            }

                        }
                    }
                    // Order number and creation time are set for every originator, in dd/MM/yyyy
                    // HH:mm format.
                    b.orderNumValue.text = res.orderNo
                    res.createTime?.let {
                        b.createTimeValue.text = DateFormatUtils.getSdfTime(
                                it,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                        )
                    }
                    // The completion-time rows appear only when completeTime is present.
                    res.completeTime?.let {
                        b.completeTimeValue.text = DateFormatUtils.getSdfTime(
                                it,
                                DateFormatUtils.getSimpleFormat("dd/MM/yyyy HH:mm")
                        )
                        b.completeTimeTitle.visibility = View.VISIBLE
                        b.completeTimeValue.visibility = View.VISIBLE
                    }

                    b.tvBtnLeft.run {
                        // Both buttons are hidden and given empty listeners on every render, so a
                        // reload never keeps a button or handler left over from the previous
                        // state.
                        visibility = View.GONE
                        setOnClickListener {

                        }
                    }

                    b.tvBtnRight.run {
                        visibility = View.GONE
                        setOnClickListener {

                        }
                    }

                    // The deadline tip shows only when the logged-in user started the transaction
                    // and the status is "12". expiredDays fills the tip's placeholder.
                    if (userPhone == com.chaos.rpc.utils.GlobalVarUtils.loginName) {
                        if (res.status?.code == "12") {
                            b.tvDesTxt.text = getString(R.string.pay_money_tips, res.expiredDays)
                            b.tvDesTxt.visibility = View.VISIBLE
                        } else {
                            b.tvDesTxt.visibility = View.GONE
                        }
                    } else {
                        b.tvDesTxt.visibility = View.GONE
                    }

                    //操作按钮
                    b.layoutConfirm.visibility = View.VISIBLE
                    // Two actions put the first on the left button and the second on the right.
                    // One action uses only the right button. Zero, null or more than two actions
                    // hide the whole button area. Each listener captures its action code and
                    // ignores the tap when that code is null.
                    when (res.nextActions?.size ?: 0) {
                        //两个按钮
                        2 -> {
                            res.nextActions?.get(0)?.let { item0 ->
                                b.tvBtnLeft.setText(item0.action?.message ?: "")
                                b.tvBtnLeft.visibility = View.VISIBLE

                                val code0 = item0.action?.code
                                b.tvBtnLeft.setOnClickListener {
                                    code0?.let {
                                        takeAction(code0)
                                    }
                                }
                            }

                            res.nextActions?.get(1)?.let { item0 ->
                                b.tvBtnRight.setText(item0.action?.message ?: "")
                                b.tvBtnRight.visibility = View.VISIBLE

                                val code1 = item0.action?.code
                                b.tvBtnRight.setOnClickListener {
                                    code1?.let {
                                        takeAction(code1)
                                    }
                                }
                            }
                        }
                        //一个按钮
                        1 -> {
                            res.nextActions?.get(0)?.let { item0 ->
                                b.tvBtnRight.setText(item0.action?.message ?: "")
                                b.tvBtnRight.visibility = View.VISIBLE

                                val code0 = item0.action?.code
                                b.tvBtnRight.setOnClickListener {
                                    code0?.let { code0 ->
                                        takeAction(code0)
                                    }
                                }
                            }
                        }
                        else -> {
                            b.layoutConfirm.visibility = View.GONE
                        }
                    }
                }

                // Runs after the views are filled, so takeShare reads the detailRes just stored.
                if (showSharePop == true) {
                    takeShare()
                    showSharePop = false
                }
            }
        })

        // Shows the error text in an OK-only dialog. The screen is not reloaded.
        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok),
                    {

                    }, {

                    }, true).show()
        })
    }

    /**
     * Picks the confirmation text for each action code and decides whether the user must type
     * notes. Only "REJECT", "REFUND_APPLY", "REFUND_APPEAL" and "REFUND_REJECT" require notes. An
     * unknown code falls back to the payment-confirm text without notes.
     */
    private fun takeAction(code: String) {
        var content = getString(R.string.payment_code_confirm) + "?"
        var needNotes = true
        if (code == "REJECT") {
            content = getString(R.string.confirm_refuse_tips)
        } else if (code == "REFUND_APPLY") {
            content = getString(R.string.confirm_apply_refund_tips)
        } else if (code == "REFUND_APPEAL") {
            content = getString(R.string.confirm_open_dispute_tips)
        } else if (code == "REFUND_REJECT") {
            content = getString(R.string.confirm_refuse_refund_tips)
        } else if (code == "COMPLETE") {
            content = getString(R.string.confirm_complete_tips)
            needNotes = false
        } else if (code == "APPEAL_CANCEL") {
            content = getString(R.string.confirm_cancel_open_dispute_tips)
            needNotes = false
        } else if (code == "REFUND_CANCEL") {
            content = getString(R.string.confirm_cancel_refund_tips)
            needNotes = false
        } else if (code == "REFUND_PASS") {
            content = getString(R.string.confirm_agree_refund_tips)
            needNotes = false
        } else if (code == "CONFIRM") {
            content = getString(R.string.confirm_accept_tips)
            needNotes = false
        } else if (code == "CANCEL") {
            content = getString(R.string.confirm_cancel_tips)
            needNotes = false
        } else {
            needNotes = false
        }

        //立即支付
        if (code == "PAY") {
            // "PAY" skips the dialog entirely. The build result arrives through
            // buildPaymentLiveData, which then opens the pay confirm sheet.
            orderNo?.let {
                showLoadingView("")
                mViewModel.buildPayment(it)
            }
            return
        }

        if (needNotes) {
            // Notes that are blank after trimming only show a toast, and the dialog stays in the
            // flow. The !! throws if the dialog passes null.
            actionConfirmPop = DialogUtils.getInputConfirmDialog(activity = mActivity,
                    title = content,
                    confirmListen = { notes ->
                        if (notes!!.trim().toString().isEmpty()) {
                            ToastUtil.showToast(getString(R.string.please_input))
                        } else {
                            orderNo?.let {
                                showLoadingView("")
                                mViewModel.takeActionForOrder(it, code, notes)
                            }
                        }
                    },
                    cancelListener = {

                    }
            ).show()
        } else {
            // The action is sent without notes after a plain confirm dialog titled with
            // note_title.
            actionConfirmPop = DialogUtils.getConfirmDialog(
                    activity = mActivity,
                    title = getString(R.string.note_title),
                    msg = content,
                    confirmListen = {
                        orderNo?.let {
                            showLoadingView("")
                            mViewModel.takeActionForOrder(it, code)
                        }
                    },
                    cancelListener = {}).show()
        }
    }

    private fun showPayConfirmPop(paymentRes: BuildPaymentResponse) {
        context?.let {
            // Bottom sheet that closes on an outside touch or on back and cannot be dragged.
            // Confirming uses the order number from the build response, not the orderNo field.
            // Nothing is shown when context is null.
            payConfirmPop = XPopup.Builder(it).run {
                popupAnimation(PopupAnimation.TranslateFromBottom)
                dismissOnTouchOutside(true)
                enableDrag(false)
                dismissOnBackPressed(true)
                asCustom(
                        PayConfirmPopView(
                                it,
                                paymentRes,
                                object : PayConfirmPopView.MyListener {
                                    override fun confirm() {
                                        payConfirmPop?.dismiss()
                                        showLoadingView("")
                                        paymentRes.orderNo?.let {
                                            mViewModel.confirmPayment(it)
                                        }
                                    }
                                }
                        )
                )
            }
            payConfirmPop?.show()
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {
            it.backIv.setOnClickListener {
                // Back pops this fragment; the share icon opens the same sheet that showSharePop
                // triggers.
                pop()
            }
            it.shareIv.setOnClickListener {
                takeShare()
            }
        }
    }

    private fun takeShare() {
        detailRes?.let { res ->
            val loginUser = com.chaos.rpc.utils.GlobalVarUtils.loginName
            // URLEncoder encodes a space as "+" and a literal "+" as "%2B", so this replace turns
            // only spaces into "%20". For example, "A B" becomes "A%20B".
            val userUifo = URLEncoder.encode(userName, "UTF-8").replace("+", "%20")
            val currency = res.cy
            val amount = res.amt
            val fee = res.feeAmt
            // Bodies longer than 20 characters are cut to their first 20 before encoding; a
            // 25-character body keeps characters 0 to 19. Login name, amounts, currency and order
            // number go into the query without encoding.
            val description = if (res.body?.length ?: 0 > 20) {
                res.body?.substring(0, 20)?.let {
                    URLEncoder.encode(it, "UTF-8").replace("+", "%20")
                }
            } else {
                URLEncoder.encode(res.body ?: "", "UTF-8").replace("+", "%20")
            }
            val enviroment = GlobalVarUtils.enviroment
            // "SIT" and "UAT" select one base address; every other environment value selects the
            // other.
            val link = (if (enviroment == "SIT" || enviroment == "UAT") {
                "https://static.app.example/publishv-sit"
            } else {
                "https://static.app.example/publishv"
            }) + "/index.html#/secured-txn/order-detail?userMobile=" + loginUser + "&userName=" +
                    userUifo + "&amt=" + amount + "&feeAmt=" + fee + "&body=" + description +
                    "&cy=" + currency + "&orderNo=" + orderNo
            // The sheet is built only while the fragment is attached to an activity, which the
            // activity!! below relies on.
            if (activity != null) {
                shareBean.title = getString(R.string.check_secured_transaction_tips)
                shareBean.url = link
                // The share description is the full, untruncated body, unlike the link parameter.
                shareBean.description = res.body

                sharePopView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(SharePopView(
                                mContext = activity!!,
                                shareBean = shareBean,
                                title = getString(R.string.check_secured_transaction_tips),
                                shareCallBack = object : SharePopView.ShareCallBack() {
                                    override fun onPicShareCallback() {
                                        super.onPicShareCallback()
                                    }
                                }))

                sharePopView?.show()
            }
        }
    }

    /**
     * A single bean is reused for every share, with its title, address and description overwritten
     * on each call.
     */
    var shareBean: ShareBean = ShareBean()

}
