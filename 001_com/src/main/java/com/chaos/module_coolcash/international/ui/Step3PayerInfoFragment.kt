/*
 * Third step of an international transfer form: it shows the payer's account, today's date,
 * address and payout country, and lets the user pick a transfer reason and a source of funds from
 * popups built from queryPayerInfoBean. The Continue button is enabled only when those picks, any
 * required free text and the agreement checkbox are in place. Pressing Continue first runs the
 * view model's AML check, and only a matching result code in its observer leads to createOrder,
 * which validates again and posts the order body. A created order routes to the submit-info
 * screen, while limit and general errors show confirm dialogs.
 */
package com.chaos.module_coolcash.international.ui

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import chaos.glidehelper.DensityUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.DateFormatUtils
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.InputHandleUtil
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentInternationalPayerInfoBinding
import com.chaos.module_coolcash.international.model.AmlAnalyzeVerificationBean
import com.chaos.module_coolcash.international.model.InternationOrderCreateBean
import com.chaos.module_coolcash.international.model.InternationOrderCreateBody
import com.chaos.module_coolcash.international.model.PurposeRemittanceInfoBean
import com.chaos.module_coolcash.international.model.QueryPayerInfoBean
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.chaos.module_coolcash.international.model.TransferInfoSelectBean
import com.chaos.module_coolcash.international.model.sourceFundInfoBean
import com.chaos.module_coolcash.international.ui.dialog.InfoSelectPopView
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import com.chaos.rpc.utils.GlobalVarUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.noober.background.drawable.DrawableCreator

import java.util.Calendar
import java.util.Locale

@NBSInstrumented
class Step3PayerInfoFragment : BaseMvvmFragment<FragmentInternationalPayerInfoBinding,InternationalTransferModel>() {
    /**
     * Filled by the injector; "11" hides the source-of-fund row and relaxes the Continue rule, and
     * the value is passed into the order body and the next screen.
     */
    @JvmField
    var channelType = ""

    /**
     * Supplies the address, payout country, both picker lists and several order fields; when null,
     * no picker click handlers are wired.
     */
    @JvmField
    var queryPayerInfoBean: QueryPayerInfoBean? = null

    /**
     * Its name and id feed the AML check; when null, tapping Continue does nothing.
     */
    @JvmField
    var receiverInfoBean: ReceiverBean? = null

    @JvmField
    var inviteCode: String? = null

    /**
     * Popup handles are kept so the selection callbacks can dismiss the popup they came from.
     */
    var sourceFund: BasePopupView? = null
    var transferReason: BasePopupView? = null
    /**
     * Ids sent in the order body; they stay empty until the matching popup item is chosen.
     */
    var purposeRemittanceId = ""
    var sourceFundId = ""
    /**
     * Set when the chosen item's code is "OTHER", which makes the matching free-text field
     * mandatory.
     */
    var isOtherReason = false
    var isOtherSourceFund = false
    /**
     * Index of the last chosen item, with -1 meaning nothing picked yet; changeEditBackground
     * treats -1 as incomplete.
     */
    var mLastTransferReason = -1
    var mLastSourceFund = -1

    override fun onBindLayout(): Int {
        return R.layout.fragment_international_payer_info
    }

    override fun initViewObservable() {
        //风控身份检查
        mViewModel?.amlAnalyzeVerificationData?.observe(this, Observer {
            // Any other result code, or null data, leaves the flow here with no order created.
            val data = it.data as AmlAnalyzeVerificationBean?
            if (data?.resultCode == "FX10001"){
                //验证通过
                createOrder()
            }
        })

        mViewModel?.internationOrderCreateData?.observe(this, Observer {
            // Runs before the null check, so the screen state is reset for every response,
            // including an empty one.
            clearStatus()
            val data = it.data as InternationOrderCreateBean?
            if (data != null) {
                val postcard = mRouter.build("/cc/open_international_submit_info").withSerializable(
                    "coolcash_international_order_info",
                    data
                ).withString(
                    "coolcash_international_channel_type",
                    channelType
                )
                RouterUtil.navigateTo(postcard)
            }
        })

        // The second dialog callback opens the transfer-limit screen; the final false is passed
        // where the generic error dialog passes true.
        mViewModel.limitErrorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,getString(R.string.check_detail),getString(R.string.ok), {

            }, {
                val postcard = mRouter.build("/cc/coolcash_international_transfer_limit")
                RouterUtil.navigateTo(postcard)
            }, false).show()
        })

        mViewModel.errorLiveData?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok), {

            }, {

            }, true).show()
        })
    }

    override fun initView() {
        // Continue starts off (its layout) until changeEditBackground finds the form complete.
        clearStatus()
        // Channel "11" also hides the source-of-fund row, matching the branch in
        // changeEditBackground that ignores the source pick.
        if (channelType == "11"){
            setTitle(getString(R.string.transfer_to_wechat))
            mBinding?.starSourceOfFund?.visibility = View.GONE
            mBinding?.tvSourceOfFund?.visibility = View.GONE
        } else if (channelType == "10") {
            setTitle(getString(R.string.transfer_to_alipay))
        } else {
            setTitle(getString(R.string.international_transfer))
        }

        context?.let {
            val title = it.getString(R.string.config_agreement)
            val cash = it.getString(R.string.coolcash_agreement)
            // Builds the agreement text from two string resources with size 12 and the accent
            // colour.
            val spannableString: CharSequence? = GeneralUtil.getSpannableString(title, cash, false, 12, R.color.color_FC2040)
            mBinding?.tvConfig?.text = spannableString

        }
    }

    override fun initData() {
        mBinding?.tvAccount?.text = GlobalVarUtils.getLoginName()
        val timeInMillis = Calendar.getInstance().timeInMillis
        // The current time is formatted as dd/MM/yyyy, but it is only shown when
        // queryPayerInfoBean is non-null.
        val dateString = DateFormatUtils.getDateToString(timeInMillis.toString(), "dd/MM/yyyy")
        queryPayerInfoBean?.let {
            it.address?.let { address ->
                mBinding?.etAddress?.setText(address)
            }
            mBinding?.tvDate?.text = dateString
            mBinding?.tvPayoutCountry?.text = it.payoutCountry
        }
    }

    override fun initListener() {
        super.initListener()
        // On focus, InputHandleUtil is handed the root layoutView, as is done for both other-text
        // fields below.
        mBinding?.etAddress?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val util = InputHandleUtil()
                util.handleInputView(mBinding?.layoutView as ViewGroup)
            }
        }


        //下一步
        val tvContinue: TextView? = mBinding?.tvContinue
        tvContinue?.run {
            // Continue does not create the order directly; it starts the AML check, and
            // createOrder runs from that check's observer.
            this.clicks()?.subscribe {
                //验证风控身份信息
                receiverInfoBean?.let {
                    showLoadingView()
                    // The name is sent as lastName, a space, then firstName.
                    mViewModel?.amlAnalyzeVerification(it.lastName + " " + it.firstName,it.idType,it.id)
                }
            }
        }

        // The label list is built once, in the same order as purposeList, so popup positions index
        // straight into purposeList.
        queryPayerInfoBean?.let {
            it.purposeRemittanceInfoList?.let { purposeList ->
                val list = mutableListOf<TransferInfoSelectBean>()
                purposeList.forEach {bean ->
                    val purposeName = bean.purposeName ?: ""
                    list.add(TransferInfoSelectBean(purposeName,false))
                }
                //汇款原因
                mBinding?.tvReason?.clicks()?.subscribe {
                    showTransferReasonPop(purposeList,list)
                }
            }
        }

        queryPayerInfoBean?.let {
            it.sourceFundInfoList?.let { sourceFundList ->
                val list = mutableListOf<TransferInfoSelectBean>()
                sourceFundList.forEach {bean ->
                    val sourceName = bean.sourceName
                    list.add(TransferInfoSelectBean(sourceName,false))
                }
                //资金来源
                mBinding?.tvSourceOfFund?.clicks()?.subscribe {
                    showSourceFundPop(sourceFundList,list)
                }
            }
        }

        mBinding?.etOtherReason?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val util = InputHandleUtil()
                util.handleInputView(mBinding?.layoutView as ViewGroup)
            }
        }

        //其他汇款原因监听
        mBinding?.etOtherReason?.addTextChangedListener(object : TextWatcher{
            // Every edit re-evaluates whether Continue may be enabled.
            override fun afterTextChanged(s: Editable?) {
                 changeEditBackground()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding?.etOtherSourceFund?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val util = InputHandleUtil()
                util.handleInputView(mBinding?.layoutView as ViewGroup)
            }
        }

        //其他资金来源监听
        mBinding?.etOtherSourceFund?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                changeEditBackground()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        //同意复选框监听
        mBinding?.cbSelect?.setOnCheckedChangeListener { buttonView, isChecked ->
            changeEditBackground()
        }

        //协议
        mBinding?.tvConfig?.setOnClickListener {
            // If the language matches none of the three resources, webUrl stays empty and is still
            // passed to the webview route.
            val lang = com.chaos.lib_common.utils.GlobalVarUtils.getLang()
            var webUrl = ""
            if (lang == getContext()?.getString(com.chaos.lib_common.R.string.language_en)){
                webUrl = "https://img.wallet.example/T%26C4IREN.html"
            }else if (lang == getContext()?.getString(com.chaos.lib_common.R.string.language_khmer)){
                webUrl = "https://img.wallet.example/T%26C4IRKH.html"
            } else if (lang == getContext()?.getString(com.chaos.lib_common.R.string.language_zh)){
                webUrl = "https://img.wallet.example/T%26C4IRCN.html"
            }
            val postcard = ARouter.getInstance().build("/cc/coolcash_webview")
                .withString("webUrl", webUrl)
                .withString("title",getContext()?.getString(R.string.config_agreement_title))
            RouterUtil.navigateTo(postcard)
        }

        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        mBinding?.nestedScrollView?.setOnTouchListener { v, event ->
            hideSoftInput()
            false
        }
    }

    /**
     * A new popup is built on each click, but it reuses the same label list and passes
     * mLastSourceFund (-1 before any pick).
     */
    private fun showSourceFundPop(data: List<sourceFundInfoBean>, list: MutableList<TransferInfoSelectBean>) {
        context?.let { context ->
            sourceFund = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    InfoSelectPopView(
                        context,
                        getString(R.string.source_of_fund),
                        mLastSourceFund,
                        list,object :
                            InfoSelectPopView.ICountrySelect {
                            override fun selected(postion: Int) {
                                mLastSourceFund = postion
                                // The position maps directly into data because list was built from
                                // sourceFundList in the same order.
                                val sourceFundBean = data.get(postion)
                                sourceFundId = sourceFundBean.id
                                mBinding?.tvSourceOfFund?.text = sourceFundBean.sourceName
                                mBinding?.tvSourceOfFund?.setTextColor(resources.getColor(R.color.color_333333))

                                // The code is compared after upper-casing, so "other" and "Other"
                                // also show the free-text field.
                                if (sourceFundBean.sourceCode.uppercase(Locale.getDefault()) == "OTHER"){
                                    isOtherSourceFund = true
                                    mBinding?.layoutOtherSource?.visibility = View.VISIBLE
                                } else{
                                    isOtherSourceFund = false
                                    mBinding?.layoutOtherSource?.visibility = View.GONE
                                }

                                // Dismissing first, then re-checking, so the button state reflects
                                // the new pick and the "other" flag set above.
                                sourceFund?.dismiss()
                                changeEditBackground()
                            }

                            override fun confirm() {

                            }

                        })
                )
            sourceFund?.show()


        }
    }

    /**
     * Mirrors showSourceFundPop for transfer reasons, updating purposeRemittanceId, isOtherReason
     * and mLastTransferReason.
     */
    private fun showTransferReasonPop(data: List<PurposeRemittanceInfoBean>, list: MutableList<TransferInfoSelectBean>) {
        context?.let { context ->
            transferReason = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    InfoSelectPopView(
                        context,
                        getString(R.string.transfer_reason),
                        mLastTransferReason,
                        list,object :
                            InfoSelectPopView.ICountrySelect {
                            override fun selected(postion: Int) {
                                mLastTransferReason = postion
                                val purposeRemittanceInfoBean = data.get(postion)
                                purposeRemittanceId = purposeRemittanceInfoBean.id
                                mBinding?.tvReason?.text = purposeRemittanceInfoBean.purposeName
                                mBinding?.tvReason?.setTextColor(resources.getColor(R.color.color_333333))

                                if (purposeRemittanceInfoBean.purposeCode.uppercase(Locale.getDefault()) == "OTHER"){
                                    isOtherReason = true
                                    mBinding?.layoutOtherReason?.visibility = View.VISIBLE
                                } else{
                                    isOtherReason = false
                                    mBinding?.layoutOtherReason?.visibility = View.GONE
                                }
                                transferReason?.dismiss()
                                changeEditBackground()
                            }

                            override fun confirm() {

                            }

                        })
                )
            transferReason?.show()
        }
    }

    /**
     * Reached only after a passing AML check; it re-validates because that check ran
     * asynchronously after the click.
     */
    private fun createOrder() {
        val address = mBinding?.etAddress?.text?.toString()
        val otherReason = mBinding?.etOtherReason?.text?.toString()
        val otherSourceFund = mBinding?.etOtherSourceFund?.text?.toString()
        clearStatus()
        // A null text makes length compare as null, so only a present but empty field triggers the
        // toast.
        if (isOtherReason && otherReason?.length == 0){
            ToastUtil.showToast(getString(R.string.edit_transfer_reason))
            return
        }

        if (isOtherSourceFund && otherSourceFund?.length == 0){
            ToastUtil.showToast(getString(R.string.input_other_source_of_fund))
            return
        }

        // An unchecked agreement returns silently, with no toast.
        if (mBinding?.cbSelect?.isChecked == false){
            return
        }

        // Arguments are positional and must match InternationOrderCreateBody's constructor order;
        // free-text values are sent even when their "other" flag is false.
        val body = InternationOrderCreateBody(
            GlobalVarUtils.getLoginName(),
            queryPayerInfoBean?.userName,
            com.chaos.lib_common.utils.GlobalVarUtils.getAccountNo(),
            queryPayerInfoBean?.payoutCountry,
            queryPayerInfoBean?.quotationId,
            receiverInfoBean?.id,
            "2",
            address,
            purposeRemittanceId,
            otherReason,
            sourceFundId,
            otherSourceFund,
            inviteCode,
            channelType
        )

        showLoadingView()
        mViewModel?.internationOrderCreate(body)
    }

    /**
     * Recomputes Continue's colour and enabled flag from the current picks, for example channel
     * "10" with reason index 2, source -1 and the box checked gives enable = false.
     */
    private fun changeEditBackground(){
        mBinding?.run {
            if (channelType == "11"){
                // For channel "11" only a reason pick and the checkbox count, so the source pick
                // and the other-text fields are ignored.
                val enable = if (mLastTransferReason != -1) cbSelect.isChecked else false
                if (enable){
                    val colorDrawable: Drawable = DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(getContext(), 4f))
                        .setSolidColor(resources.getColor(R.color.color_FC2040)).build()
                    tvContinue?.background = colorDrawable
                    tvContinue?.isEnabled = true
                } else{
                    val colorDrawable: Drawable = DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dip2px(getContext(), 4f))
                        .setSolidColor(resources.getColor(R.color.color_F6B4C2)).build()
                    tvContinue?.background = colorDrawable
                    tvContinue?.isEnabled = false
                }
                return
            }

            // Starts enabled and any failed rule below turns it off, so the order of these checks
            // does not matter.
            var enable = true
            val otherReason = etOtherReason?.text?.toString()
            val otherSourceFund = etOtherSourceFund?.text?.toString()
            if (isOtherReason){
                if (otherReason?.length == 0){
                    enable = false
                }
            }

            if (isOtherSourceFund){
                if (otherSourceFund?.length == 0){
                    enable = false
                }
            }

            // Both pickers must have a selection, whatever the free-text fields contain.
            if (mLastSourceFund == -1 || mLastTransferReason == -1){
                enable = false
            }

            if (cbSelect?.isChecked == false) {
                enable = false
            }

            if (enable){
                val colorDrawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(getContext(), 4f))
                    .setSolidColor(resources.getColor(R.color.color_FC2040)).build()
                tvContinue?.background = colorDrawable
                tvContinue?.isEnabled = true
            } else{
                val colorDrawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dip2px(getContext(), 4f))
                    .setSolidColor(resources.getColor(R.color.color_F6B4C2)).build()
                tvContinue?.background = colorDrawable
                tvContinue?.isEnabled = false
            }
        }
    }
}
