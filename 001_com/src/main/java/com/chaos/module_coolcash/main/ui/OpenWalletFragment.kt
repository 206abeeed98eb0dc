/*
 * Shows the terms screen that starts either opening or activating a wallet, and routes to the next
 * step once the user accepts the conditions. The fields mCallBack, isActivation and accountLevel
 * are filled from the fragment arguments by the Autowired injector class. isActivation decides
 * both the texts shown and where the main button leads. The agreement sentence gets two clickable
 * spans: one opens a language-specific conditions page in a web view, the other toggles the
 * checkbox that enables the button. Leaving by the back icon or by system back posts a WalletEvent
 * carrying "onback".
 */
package com.chaos.module_coolcash.main.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FragmentsManagerUtil
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.WalletEvent
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.databinding.FragmentOpenWalletBinding
import com.chaos.module_coolcash.main.viewmodel.OpenWalletViewModel
import org.greenrobot.eventbus.EventBus

class OpenWalletFragment : BaseMvvmFragment<FragmentOpenWalletBinding, OpenWalletViewModel>() {
    /**
     * Passed on to the next route only when non-empty; null or empty leaves the callBack extra
     * out.
     */
    @JvmField
    var mCallBack: String? = ""

    /**
     * When true, the screen shows activation texts and the button goes to the user-info check
     * instead of name setting.
     */
    @JvmField
    var isActivation = false

    /**
     * Only the activation route carries this value; the opening route does not.
     */
    @JvmField
    var accountLevel: String? = ""
    override fun onBindLayout(): Int {
        return R.layout.fragment_open_wallet
    }

    override fun initView() {
        clearStatus()
        addBusinessTag(FragmentsManagerUtil.business_setPayPsw)
        context?.let {
            val agreeText =  it.getString(R.string.agree_service_conditions)
            val readAndAgree =  it.getString(R.string.read_and_agree)
            // Offsets of the two phrases inside the full sentence. The spans below rely on each
            // phrase occurring in it, since indexOf gives -1 otherwise.
            val indexOfTxt1 =agreeText.indexOf(readAndAgree)
            val txtLen1 = readAndAgree.length
            val conditionsText =  it.getString(R.string.service_conditions)
            val indexOfTxt2 = agreeText.indexOf(conditionsText)
            val txtLen2 = conditionsText.length

            // The conditions phrase is coloured orange and opens the conditions page, while the
            // read-and-agree phrase only toggles the checkbox. Both span objects are property
            // initializers, so they already exist when initView runs.
            val spanString = SpannableStringBuilder(it.getString(R.string.agree_service_conditions))
            //设置颜色
            spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(it , R.color.color_FD7127)), indexOfTxt2, indexOfTxt2 + txtLen2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //设置点击事件
            spanString.setSpan(txtClickableSpan1, indexOfTxt2, indexOfTxt2 + txtLen2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(txtClickableSpan2, indexOfTxt1, indexOfTxt1 + txtLen1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding?.tvConditions?.apply {
                // LinkMovementMethod is what routes taps to the ClickableSpans; without it the
                // spans only render.
                movementMethod= LinkMovementMethod.getInstance();
                text = spanString
            }
        }
        mBinding?.apply {
            // The open button's enabled state follows the checkbox, so the user has to accept
            // before continuing.
            cbConditions.setOnCheckedChangeListener { _, isChecked ->
                mBinding?.tvBtnOpen?.isEnabled = isChecked
            }
        }
        // With Khmer as the UI language the title is set to 15sp; other languages keep the
        // layout's size.
        if (GlobalVarUtils.lang==context?.getString(R.string.language_khmer)){
            mBinding?.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        }
        // Activation only rewrites texts and reveals the fourth step; the rest of the layout is
        // shared with the opening flow.
        if (isActivation) {
            initActivationView()
        }
    }

    private fun initActivationView() {
        mBinding?.apply {
            titleTv.text = getString(R.string.activation_wallet)
            tvTitle.text = getString(R.string.activation_wallet_title)
            tvOpenStepsTitle.text = getString(R.string.activation_step)
            tvStep2Txt.text = getString(R.string.activation_wallet_step_2)
            tvStep3Txt.text = getString(R.string.set_password)
            tvStep4.visibility = View.VISIBLE
            tvStep4Txt.visibility = View.VISIBLE
            tvBtnOpen.text = getString(R.string.activation)
        }
    }

    /**
     * System back posts the same onback event as the back icon, then defers to the default
     * handling.
     */
    override fun onBackPressedSupport(): Boolean {
        EventBus.getDefault().post(WalletEvent("onback"))
        return super.onBackPressedSupport()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            ivBack?.setOnClickListener {
                EventBus.getDefault().post(WalletEvent("onback"))
                pop()
            }
            // There are four routes. Activation goes to the user-info check with the account
            // level, and opening goes to name setting. Each route adds callBack only when it is
            // non-empty.
            tvBtnOpen.setOnClickListener {
                if (isActivation){
                    if (!mCallBack.isNullOrEmpty()){
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/user_info_check").withString("account_level", accountLevel).withString("callBack", mCallBack))
                    }else{
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/user_info_check").withString("account_level", accountLevel))
                    }
                }else{
                    if (!mCallBack.isNullOrEmpty()){
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/name_setting").withString("callBack", mCallBack))
                    }else{
                        RouterUtil.navigateTo(ARouter.getInstance().build("/cc/name_setting"))
                    }
                }
            }
            //消费点击事件，避免点击穿透
            layoutRoot?.setOnClickListener {

            }
        }
    }

    private val txtClickableSpan1: ClickableSpan = object : ClickableSpan() {
        // Overriding without calling super drops ClickableSpan's default link colour and
        // underline, leaving a light grey background. Nothing changes while the fragment has no
        // context.
        override fun updateDrawState(ds: TextPaint) { //设置背景颜色
            context?.let {
                ds.bgColor = ContextCompat.getColor(it, R.color.color_F8F8F8)
            }
        }
        override fun onClick(view: View) {
            gotoConditions()
        }
    }
    private val txtClickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) { //设置背景颜色
            context?.let {
                ds.bgColor = ContextCompat.getColor(it, R.color.color_F8F8F8)
            }
        }
        override fun onClick(view: View) {
            // Flips the checkbox: unchecked becomes checked and checked becomes unchecked. Through
            // the listener, this also flips the button's enabled state.
            mBinding?.cbConditions?.isChecked = mBinding?.cbConditions?.isChecked == false
        }
    }

    private fun gotoConditions(){
        // Uses the same language test as the title: Khmer picks the Khmer conditions page, and
        // every other language picks the English one.
        val url = if (GlobalVarUtils.lang==getString(com.chaos.lib_common.R.string.language_khmer)){
            "https://img.wallet.example/conditions-kh.html"
        }else{
            "https://img.wallet.example/conditions-en.html"
        }
        RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", url).withString("title", getString(R.string.conditions_title)))
    }

    /**
     * Returns false so the base class's simple bar is not used; the layout provides its own
     * titleTv and ivBack.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }
}
