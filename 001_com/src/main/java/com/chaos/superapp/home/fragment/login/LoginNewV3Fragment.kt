/*
 * Runs a login screen with three paths: one-tap passwordless login for the last account, SMS-code
 * login that routes to another screen, and phone-plus-password login. initView picks the one-tap
 * panel or the full form from a remote-config hour window counted from the last password login.
 * initListener wires the inputs. initViewObservable handles LoginViewModel results by writing
 * login state into GlobalVarUtils, then posting ReloginEvent and the success navigation. The phone
 * rule comes from the segment-number list that initData requests. Remote config and SdkUtil
 * channel checks decide whether the policy popup and consent checkbox block submission.
 */
package com.chaos.superapp.home.fragment.login

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.lifecycle.Observer

import chaos.glidehelper.GlideAdvancedHelper

import com.blankj.utilcode.util.ActivityUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.event.NetErrorEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LogUtils
import com.chaos.module_common_business.view.PopupCommonNewView
import com.chaos.module_common_business.view.PopupUserPolicyNewView
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LoginLaunchVersionThirdFragmentBinding
import com.chaos.superapp.home.dialog.ZoomSelectBottomPopNewView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.util.FuncUtils
import com.fenmemex.share.LoginHelper
import com.facebook.login.LoginManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.elrania.keyboard.library.keyboard.KeyboardType
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.KeyboardUtils

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginNewV3Fragment : BaseMvvmFragment<LoginLaunchVersionThirdFragmentBinding, LoginViewModel>() {
    /**
     * Set to true at once in initAgreementUI when no consent checkbox is required. Otherwise it
     * starts false and flips on each checkbox tap. The submit button refuses to proceed while it
     * is false.
     */
    private var mIsCheckPri = false // 用户协议是否被选中
    @JvmField
    var mSkipPath: String = ""
    @JvmField
    var businessLine: String = ""
    @JvmField
    var loginBundle: Bundle? = Bundle()
    /**
     * True while the SMS tab is active, false for password login. It decides whether submit routes
     * to the SMS screen or calls the password API, and whether a non-empty password is needed to
     * enable submit.
     */
    private var mSmsLoginType = true
    private var prefix = "855" // 默认的phone号
    /**
     * Stays empty until initRule or a zone selection finds a matching segment entry. It is passed
     * to every ValidateUtils.phoneValidate call.
     */
    private var mRule = "" //手机号规则
    /**
     * Kept so checkAgreementPopup can skip showing a second copy and onSupportInvisible can
     * dismiss it.
     */
    private var confirmPop: BasePopupView?=null
    private var dinMediumTypeface: Typeface? = null
    private var dinBoldTypeface: Typeface? = null
    override fun onBindLayout(): Int =R.layout.login_launch_version_third_fragment

    /**
     * Remote config "user_noPswHour" is an hour count. With 72 hours, the window is 72*60*60*1000
     * = 259,200,000 ms after enablePasswordlessTime. The one-tap panel shows only while that sum
     * is still ahead of the current time. A non-empty "user_noPswLogin" value turns the panel off
     * regardless.
     */
    override fun initView() {
        var isLongTimeNoPassword =
            FirebaseHelper.getInstance().getValue("user_noPswHour").asLong()
        var isOpen =
            if (FirebaseHelper.getInstance().getValue("user_noPswLogin").asString()!=""){
                false
            }else{
                GlobalVarUtils.enablePasswordlessTime + isLongTimeNoPassword * 60 * 60 * 1000 > System.currentTimeMillis()
            }
        showLoginPswLess(isOpen)
        clearStatus()
        // Logs out of the Facebook SDK session each time this view is built.
        LoginManager.getInstance().logOut();
        (activity as BaseActivity).changeStatusColor()
        mBinding?.topContainer?.let { adapterTopView(it) }
        val skipPath = arguments?.getString("login_skip_path")       // 登陆后跳转地址
        val bundle = arguments?.getBundle("login_bundle")        // 登陆后传参

        mSkipPath = skipPath?:""
        loginBundle = bundle
        // Prefills the phone field with the stored account number when it has more than one
        // character.
        if(GlobalVarUtils.accountNo.isNotEmpty() && GlobalVarUtils.accountNo.length>1){
            mBinding?.phone?.setText(GlobalVarUtils.accountNo)
        }

        // The bold face must be loaded before the changeEditTextStyle calls below, which apply it
        // to non-empty fields.
        dinBoldTypeface = Typeface.createFromAsset(mActivity.assets, "fonts/DIN-Bold.otf")

        dinMediumTypeface = Typeface.createFromAsset(mActivity.assets, "fonts/DIN-Medium.otf")
        mBinding?.prefixBtn?.setTypeface(dinMediumTypeface)

        changeEditTextStyle( mBinding?.phone)
        changeEditTextStyle(  mBinding?.pswInputEdt?.editText)
        secureKeyBoardEdt = mBinding?.pswInputEdt?.editText
        secureKeyBoardEdt?.setHint(R.string.login_enter_password)
        // Switches the password field's display mode after a 300 ms delay rather than immediately.
        secureKeyBoardEdt?.postDelayed(300) {
            mBinding?.pswInputEdt?.setPswMode(secureKeyBoardEdt,false)
        }
        checkAgreementPopup()
        initAgreementUI()
    }

    /**
     * Toggles two mutually exclusive groups: the one-tap panel with a masked last login name, or
     * the SMS/password form. When the form is shown, the current tab state is reapplied.
     */
    private fun showLoginPswLess(isSuccess:Boolean){
        if(isSuccess){
            mBinding?.vLastLogin?.visibility= View.VISIBLE
            mBinding?.txtLastLogin?.visibility= View.VISIBLE
            mBinding?.txtName?.visibility= View.VISIBLE
            mBinding?.lessPasswordSubmit?.visibility= View.VISIBLE
            mBinding?.otherLogin?.visibility= View.VISIBLE

            mBinding?.clLoginType?.visibility= View.GONE
            mBinding?.inputLayout?.visibility= View.GONE
            mBinding?.pswInputCl?.visibility= View.GONE
            mBinding?.submit?.visibility= View.GONE
            mBinding?.forgetPswTv?.visibility= View.GONE

            var loginName = GlobalVarUtils.lastLoginName
            // The prefix is "855" or "86" when the name starts with one, otherwise the first three
            // characters.
            var startStr = "855"
            if(loginName.startsWith("855")){
                startStr ="855"
            }else if(loginName.startsWith("86")){
                startStr ="86"
            }else{
                startStr =loginName.substring(0,3)
            }

            // For "855012345678": prefix "855", middle substring(3,6) = "012", end "678", giving
            // "(855)012***678". For "8612345678901" the result is "(86)123***901".
            var name = loginName.substring(startStr.length,startStr.length+3)

            var end = loginName.substring(loginName.length-3)

            var newName = "($startStr)$name***$end"

            mBinding?.txtName?.text= newName

        }else{
            mBinding?.vLastLogin?.visibility= View.GONE
            mBinding?.txtLastLogin?.visibility= View.GONE
            mBinding?.txtName?.visibility= View.GONE
            mBinding?.lessPasswordSubmit?.visibility= View.GONE
            mBinding?.otherLogin?.visibility= View.GONE

            mBinding?.clLoginType?.visibility= View.VISIBLE
            mBinding?.inputLayout?.visibility= View.VISIBLE
            mBinding?.pswInputCl?.visibility= View.VISIBLE
            mBinding?.submit?.visibility= View.VISIBLE
            mBinding?.forgetPswTv?.visibility= View.VISIBLE

            // Restores the tab last chosen, so returning from one-tap login keeps SMS or password
            // mode.
            smsWithPswViewOnClick(mSmsLoginType)
        }
    }


    override fun initData() {
        // Queries the segment list here. Its arrival triggers segmentNumberEvent, which reruns
        // initRule for the prefix chosen in initListener.
        statistics()
        initEnv()
        LoginHelper.setCallBackV2= true
        mViewModel.querySegmentNumber()
    }

    override fun initViewObservable() {
        // Each observer first calls clearStatus to end the loading state that the submit actions
        // started.
        mViewModel.passwordLessLogin?.observe(this,{
            clearStatus()
           // When the server says passwordless is unavailable, enablePasswordlessTime is zeroed.
           // That makes the initView window check fail on later visits, and the full form is shown
           // now.
           if ((it.data?.available==false)){
               ToastUtil.showToast(R.string.login_pawword_fail)
               GlobalVarUtils.enablePasswordlessTime=0
               showLoginPswLess(false)
               return@observe
           }
            // Stores the returned session values in the rpc module's GlobalVarUtils, falling back
            // to empty strings on missing data, before navigating.
            com.chaos.rpc.utils.GlobalVarUtils.loginName= it.data?.loginName ?:""
            com.chaos.rpc.utils.GlobalVarUtils.refreshToken= it.data?.refreshToken ?:""
            com.chaos.rpc.utils.GlobalVarUtils.accessToken= it.data?.accessToken ?:""
            com.chaos.rpc.utils.GlobalVarUtils.operatorNo= it.data?.operatorNo ?:""
            // After 300 ms, ReloginEvent is posted before the success navigation. The same
            // sequence follows password login below.
            mBinding?.lessPasswordSubmit?.postDelayed(300){
                EventBus.getDefault().post(ReloginEvent(""))
                FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
            }

        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity,"",it,"",getString(R.string.ok),{
            },{}, true).show()
        })

        // The value is ignored. Arrival of the list only recomputes mRule for the current prefix.
        mViewModel.segmentNumberEvent.observe(this,{
            initRule(prefix)
        })
        mViewModel.getShowLoginWithPswFail().observe(this,{
            clearStatus()
            if (it.isNotEmpty()) {
                // Both callbacks are empty, so either button just closes the failure popup.
                PopupCommonNewView.callBack= object : PopupCommonNewView.CallBack{
                    override fun sure() {

                    }

                    override fun cancel() {
                    }
                }
                // Built on the top activity. No popup is created when the message is empty.
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .dismissOnTouchOutside(false)
                    .enableDrag(false).asCustom(context?.let { activity ->
                        PopupCommonNewView(
                            activity,
                            null,
                            content = it,
                            sureStr = activity.resources.getString(R.string.login_new_login_fail_sure),
                            cancelStr = activity.resources.getString(R.string.cancel)
                        )
                    })
                    .show()
            }
        })
        mViewModel.loginWithPswSuc?.observe(this,{
            clearStatus()
            if (it){
                // Reports the login with the code "10" to LKDataManager before storing the name.
                LKDataManager.login("10", this)
                TopSnackUtil.showWarningTopSnack(mBinding?.pswInputEdt, getString(R.string.login_suc), 36)
                // Collapses a doubled zero after the prefix before saving. For example,
                // "8550012345678" becomes "855012345678", and "860013..." becomes "86013...".
                inputPhoneNo = if (inputPhoneNo.startsWith("85500")){
                    inputPhoneNo.replaceFirst("85500","8550")
                }else if (inputPhoneNo.startsWith("8600")){
                    inputPhoneNo.replaceFirst("8600","860")
                }else{
                    inputPhoneNo
                }
                GlobalVarUtils.lastLoginName=inputPhoneNo
                GlobalVarUtils.lastLoginType="1"
                // Starts the passwordless window that initView measures against "user_noPswHour"
                // on the next visit.
                GlobalVarUtils.enablePasswordlessTime=System.currentTimeMillis()
                mBinding?.submit?.postDelayed(300) {
                    EventBus.getDefault().post(ReloginEvent(""))
                    FuncUtils.loginSuccessEvent(this, mSkipPath, loginBundle)
                }
            }
        })
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * Called when the existing fragment instance is reused with new arguments. It replaces the
     * target path and bundle used after login.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        val skipPath = args.getString("login_skip_path")                  // 跳转地址
        val bundle = args.getBundle("login_bundle")                  // 跳转参数

        mSkipPath = skipPath?:""
        loginBundle = bundle
    }

    override fun initListener() {
        // Each click is throttled to one per 500 ms. The strip is scrolled on the next layout pass
        // so the SMS title comes into view.
        mBinding?.txtLoginSmsTitle?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe { // 防止重复点击
            mBinding?.clLoginType?.post { // 将ScrollView滚动到左
                mBinding?.clLoginType?.fullScroll(View.FOCUS_LEFT)
            }
            smsWithPswViewOnClick(true)
        }
        mBinding?.txtLoginPswTitle?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe { // 防止重复点击
            mBinding?.clLoginType?.post { // 将ScrollView滚动到右
                mBinding?.clLoginType?.fullScroll(View.FOCUS_RIGHT)
            }
            smsWithPswViewOnClick(false)
        }
        //区号
        mBinding?.prefixBtn?.apply {
            // Uses the stored zone, or the default prefix string when none is stored. initRule
            // here does nothing until the segment list has loaded.
            var zone=GlobalVarUtils.zone
            var zoneTitle= if (zone.isNullOrEmpty()){
                context.getString(R.string.prefix_kh)
            }else{
                zone
            }
            text=zoneTitle
            prefix=zoneTitle.trim()
            initRule(prefix)
            clicks().subscribe {

                zoneSelect()
            }
        }
        //区号图标
        mBinding?.prefixIv?.apply {
            var icon=GlobalVarUtils.zoneIcon
            // With no stored icon URL, the flag drawable depends on whether the prefix contains
            // "86".
            if (icon.isNullOrEmpty()){
                if (prefix.contains("86")){
                    setImageResource(R.drawable.switch_lang_china_icon)
                }else{
                    setImageResource(R.drawable.switch_lang_cambodia_icon)
                }
            }else{
                GlideAdvancedHelper.getInstance(context, this).setUrl(icon).loadImage()
            }
            clicks().subscribe {
                zoneSelect()
            }
        }
        //关闭
        mBinding?.skip?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)?.subscribe {
            hideSoftInput()
            pop() }
        // Each phone edit resets the clear button and typeface, then re-evaluates the submit
        // button. In SMS mode only the phone rule applies. In password mode the password must also
        // be non-empty.
        mBinding?.phone?.textChanges()?.subscribe({
            //初始化控件
            if (it.toString().trim().isEmpty()){
                mBinding?.phone?.setTypeface(Typeface.DEFAULT_BOLD)
                mBinding?.clear?.visibility=View.GONE
            }else{
                mBinding?.phone?.setTypeface(Typeface.DEFAULT)
                mBinding?.clear?.visibility=View.VISIBLE
            }
            mBinding?.submit?.apply {
                isEnabled = if (mSmsLoginType){
                    //短信验证码登录时，手机号格式规则
                    ValidateUtils.phoneValidate(prefix,it.toString(),mRule)
                }else{
                    //密码登录时，手机号格式规则
                    ValidateUtils.phoneValidate(prefix,it.toString(),mRule)&&( mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty())
                }
            }
            changeEditTextStyle( mBinding?.phone)
        }, {})

        // Resizes the password widget's two icons to at most 24 dp and removes their left margins.
        mBinding?.pswInputEdt?.img1?.setPadding(0,ScreenUtils.dip2px(context,4F),
            ScreenUtils.dip2px(context,8F),0)

        mBinding?.pswInputEdt?.img1?.maxWidth = ScreenUtils.dip2px(context,24.0f)
        mBinding?.pswInputEdt?.img1?.maxHeight = ScreenUtils.dip2px(context,24.0f)
        var img1Params = mBinding?.pswInputEdt?.img1?.layoutParams as ConstraintLayout.LayoutParams
        img1Params.leftMargin=0
        mBinding?.pswInputEdt?.img1?.layoutParams =img1Params

        mBinding?.pswInputEdt?.img2?.setPadding(0, ScreenUtils.dip2px(context,4F),
            0,0)
        mBinding?.pswInputEdt?.img2?.maxWidth = ScreenUtils.dip2px(context,24.0f)
        mBinding?.pswInputEdt?.img2?.maxHeight = ScreenUtils.dip2px(context,24.0f)
        var img2Params = mBinding?.pswInputEdt?.img2?.layoutParams as ConstraintLayout.LayoutParams
        img2Params.leftMargin=0
        mBinding?.pswInputEdt?.img2?.layoutParams =img2Params

        mBinding?.pswInputEdt?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            // Same enable rule as the phone watcher, but triggered by password edits. It trims the
            // phone before validating, while the phone watcher does not.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                try {
                    mBinding?.submit?.apply {
                        isEnabled = if (mSmsLoginType){
                            //短信验证码登录时，手机号格式规则
                            ValidateUtils.phoneValidate(prefix,  mBinding?.phone?.text.toString().trim(),mRule)
                        }else{
                            //密码登录时，手机号格式规则
                            ValidateUtils.phoneValidate(
                                prefix,
                                 mBinding?.phone?.text.toString().trim(),
                                mRule
                            ) && (mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty())
                        }
                    }
                    changeEditTextStyle( mBinding?.pswInputEdt?.editText)
                } catch (e: Exception) {
                }

            }
        })
        mBinding?.pswInputEdt?.editText?.setSingleLine()
        // Losing focus closes the keyboard.
        mBinding?.pswInputEdt?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                closeKeyBoard()
            }
        }
        //手机号聚焦
        mBinding?.phone?.focusChanges()?.subscribe {
            if(it){
                //获取焦点

                if (mBinding?.phone?.text.isNullOrEmpty()){
                    mBinding?.clear?.visibility=View.GONE
                }else{
                    mBinding?.clear?.visibility=View.VISIBLE
                }
            }else{
                //失去焦点
                mBinding?.clear?.visibility=View.GONE
            }
        }
        //手机号清除按钮
        mBinding?.clear?.clicks()?.subscribe {
            mBinding?.phone?.setText("")
        }
        //忘记密码
        mBinding?.forgetPswTv?.setOnClickListener {
            // The typed phone and the serialized segment list are passed to the reset-password
            // route.
            var phoneNumber:String =  mBinding?.phone?.text.toString().trim()
            RouterUtil.navigateTo(mRouter.build("/home/forget_psw_new").withString("fragment_param", "reset")
                .withString("phone_param", phoneNumber).withString("list_data", GsonUtils.toJson(
                    mViewModel.segmentNumberEvent.value
                )))

        }
        //提交按钮
        mBinding?.submit?.clicks()?.subscribe {
            // Checks run in this order: policy popup (only when popUpSwitch is on), then consent,
            // then the phone rule. A failing check stops the click without calling the server.
            if (popUpSwitch){

                // 用户协议
                if (GlobalVarUtils.POPUP_USER==""&& SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)
                    ||GlobalVarUtils.POPUP_USER_OPPO==""&& SdkUtil.channelName(BaseApplication.mInstance)=="Oppo"
                ) {
                    showConfirmPop()
                    return@subscribe
                }
            }
            if (!mIsCheckPri){
                ToastUtil.showToast(R.string.login_new_bottom_check)
                return@subscribe
            }

            var phoneInput = mBinding?.phone?.text.toString().trim()

            if (!ValidateUtils.phoneValidate(prefix,phoneInput,mRule)){
                TopSnackUtil.showTopSnack(mBinding?.submit, getString(R.string.phone_error))
                return@subscribe
            }
            // For an 855 prefix a leading zero is added. Input "12345678" becomes "012345678", and
            // the request value becomes "855012345678".
            if (prefix.contains("855")&&!phoneInput.startsWith("0")){
                phoneInput="0"+phoneInput
            }
            if (mSmsLoginType){
                // Both modes save the local number, without prefix, to accountNo. initView uses it
                // to prefill the field.
                GlobalVarUtils.accountNo=phoneInput
                submitLoginSms(prefix+phoneInput)
            }else{
                GlobalVarUtils.accountNo=phoneInput
                submitLoginPsw(prefix+phoneInput)
            }

        }
        //一键登录
        mBinding?.lessPasswordSubmit?.clicks()?.subscribe {
            if (popUpSwitch){
                // Reads the TD_CHANNEL_ID manifest metadata to decide whether the policy popup
                // must come first.
                val info = BaseApplication.mInstance.packageManager.getApplicationInfo(BaseApplication.mInstance.packageName, PackageManager.GET_META_DATA)
                val channelID =info.metaData.getString("TD_CHANNEL_ID")

                if (GlobalVarUtils.POPUP_USER==""&& channelID=="YingYongBao"||
                    GlobalVarUtils.POPUP_USER==""&& channelID==""||
                    GlobalVarUtils.POPUP_USER==""&& channelID=="Vivo"||
                    GlobalVarUtils.POPUP_USER==""&& channelID=="Test"
                ) {
                   showConfirmPop()
                    return@subscribe
                }
            }
            // Logs in passwordlessly with the stored last login name. The result arrives through
            // the passwordLessLogin observer.
            showLoadingView()
            var phoneNumber: String = GlobalVarUtils.lastLoginName
            mViewModel.passwordLessLogin(phoneNumber)
        }?.let { accept(it) }
        //其他方式登录
        mBinding?.otherLogin?.clicks()?.subscribe {
            showLoginPswLess(false)
        }?.let { accept(it) }

    }

    /**
     * Picks the first segment entry whose countryCode equals the trimmed zone and stores its rule.
     * mRule stays unchanged for an empty zone, an unloaded list, or no match.
     */
    private fun initRule(zone: String?) {
        if (zone.isNullOrEmpty()){
            return
        }
        val countryCode = zone.trim()
        var dataList = mViewModel.segmentNumberEvent.value
        if (dataList.isNullOrEmpty()){
            return
        }
        var entity = dataList.filter {
            it.countryCode==countryCode
        }
        if (entity.isNotEmpty() ){
            mRule = entity[0].rule.toString()
            LogUtils.d("prefix:$prefix rule:$mRule")
        }
    }


    /**
     * The popup receives the same segment list, so the selected position is used directly to look
     * up that entry's rule and icon.
     */
    private fun zoneSelect() {
        context?.let {
            XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false).asCustom(
                    ZoomSelectBottomPopNewView(
                        mContext = (context ?: return), listener = OnSelectListener { position, text ->
                            mBinding?.prefixBtn?.text=text
                            prefix=text.trim()
                            val dataList = mViewModel.segmentNumberEvent.value
                            if (!dataList.isNullOrEmpty()){
                                var bean=  dataList[position]
                                mRule=bean.rule?:""

                                GlideAdvancedHelper.getInstance(this.context, mBinding?.prefixIv).setUrl(bean.iconLink).loadImage()

                            }else{
                                // Without a segment list, the flag comes from the prefix text and
                                // the phone length limit from ValidateUtils.phoneMaxLenght. mRule
                                // keeps its previous value.
                                mBinding?.prefixIv?.setImageResource(if (text==""||text.contains("855")){
                                    R.drawable.switch_lang_cambodia_icon
                                }else{
                                    R.drawable.switch_lang_china_icon
                                })
                                mBinding?.phone?.filters= arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        ValidateUtils.phoneMaxLenght(prefix)
                                    )
                                )
                            }

                            // Re-evaluates submit because the new prefix or rule may change
                            // whether the current phone is valid.
                            mBinding?.submit?.apply {
                                isEnabled = if (mSmsLoginType){
                                    //短信验证码登录时，手机号格式规则
                                    ValidateUtils.phoneValidate(prefix,mBinding?.phone?.text.toString(),mRule)
                                }else{
                                    //密码登录时，手机号格式规则
                                    ValidateUtils.phoneValidate(prefix,mBinding?.phone?.text.toString(),mRule)&&( mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty())
                                }
                            }
                        },
                        data = mViewModel.segmentNumberEvent.value, isLogin = true
                    )
                ).show()

        }

    }

    /**
     * Holds the full prefixed number of the pending password login. The success observer
     * normalizes it and saves it as lastLoginName.
     */
    private var inputPhoneNo = ""

    /**
     * Moves to the register screen with the full number and the post-login target. The code is
     * sent and verified there.
     */
    private fun submitLoginSms(phoneInput: String){
        RouterUtil.navigateTo(mRouter.build("/home/register_new").withString("fragment_param", "LOGIN_OR_REGISTER").withString(
            "phone_param", phoneInput).withString(
            "login_skip_path", mSkipPath).withBundle(
            "login_bundle", loginBundle))
    }

    private fun submitLoginPsw(phoneInput: String){
        hideSoftInput()
        inputPhoneNo = phoneInput
        showLoadingView(null)
        // The device token, when non-empty, is handed to RpcService before login. The login call
        // is made in this callback either way.
        WatchManUtil.getToken(context) { s, errCode, deviceToken ->
                    if(!deviceToken.isNullOrEmpty()){
                        RpcService.getInstance().secToken(deviceToken)
                    }
                    mViewModel.loginWithPswNew(inputPhoneNo, mBinding?.pswInputEdt?.editText?.text.toString())
        }
    }

    /**
     * Stores the mode before anything else, so an early return on a missing context still leaves
     * mSmsLoginType updated.
     */
    private fun smsWithPswViewOnClick(smsLogin : Boolean){
        mSmsLoginType = smsLogin
        if(mSmsLoginType){ // 触发短信登录
            mBinding?.txtLoginSmsTitle?.setTextColor(ContextCompat.getColor(context ?: return,R.color.color_333333))
            mBinding?.txtLoginPswTitle?.setTextColor(ContextCompat.getColor(context ?: return,R.color.color_999999))
            mBinding?.viewTitleBottom?.visibility=View.VISIBLE
            mBinding?.viewChangeBottom?.visibility=View.GONE
            mBinding?.pswInputCl?.visibility=View.GONE
            mBinding?.forgetPswTv?.visibility=View.GONE
            mBinding?.submit?.text=getString(R.string.get_verification_code)
            mBinding?.submit?.apply {
                isEnabled = ValidateUtils.phoneValidate(prefix,mBinding?.phone?.text.toString().trim(),mRule)
            }
        }else { // 触发密码登录
            mBinding?.txtLoginSmsTitle?.setTextColor(ContextCompat.getColor(context ?: return,R.color.color_999999))
            mBinding?.txtLoginPswTitle?.setTextColor(ContextCompat.getColor(context ?: return,R.color.color_333333))
            mBinding?.viewTitleBottom?.visibility=View.GONE
            mBinding?.viewChangeBottom?.visibility=View.VISIBLE
            mBinding?.pswInputCl?.visibility=View.VISIBLE
            mBinding?.forgetPswTv?.visibility=View.VISIBLE
            mBinding?.submit?.text=getString(R.string.login)
            // Password mode sets the custom keyboard to the English layout.
            initKeyBoard(initType = KeyboardType.ENGLISH)
            mBinding?.submit?.apply {
                isEnabled = if (ValidateUtils.phoneValidate(prefix,mBinding?.phone?.text.toString().trim(),mRule)){
                    mBinding?.pswInputEdt?.editText?.text.toString().trim().isNotEmpty()
                }else{
                    false
                }
            }
        }
    }



    /**
     * 协议弹框校验
     */
    private var popUpSwitch=false
    /**
     * The switch is on when the remote value "popup_policy_switch" is empty. The popup then
     * appears when the user flag is unset and the SdkUtil channel check requires it.
     */
    private fun checkAgreementPopup(){
        if (FirebaseHelper.getInstance().getValue("popup_policy_switch").asString()==""){
            popUpSwitch=true
        }
        if (popUpSwitch){
            if(GlobalVarUtils.POPUP_USER==""&&SdkUtil.shouldShowPolicyPopUp(BaseApplication.mInstance)
                ||GlobalVarUtils.POPUP_USER_OPPO==""&&SdkUtil.channelName(BaseApplication.mInstance)=="Oppo"){
                if (confirmPop?.isShown == true)return
                showConfirmPop()
            }
        }
    }

    /**
     * 初始化协议UI
     */
    private fun initAgreementUI(){

        // The consent checkbox is shown only when SdkUtil requires it. Otherwise consent is taken
        // as given.
        if (SdkUtil.loginNeedShowCheckPolicy(BaseApplication.mInstance)){
            mBinding?.checkedIv?.visibility=View.VISIBLE
            mBinding?.checkedIv?.setOnClickListener {
                mIsCheckPri = mIsCheckPri.not()
                mBinding?.checkedIv?.setImageResource(if(mIsCheckPri){
                    R.mipmap.checked_selectted
                }else{
                    R.mipmap.checked_unselectted
                })
            }
        }else{
            mIsCheckPri=true
        }
        val name = getString(R.string.login_user_agreement)
        // Replaces the "&quot;" entity in the policy string with a literal quote before the string
        // is placed in the sentence.
        val policy = getString(R.string.login_privacy_policy).replace("&quot;","\"")
        val text =String.format(getString(R.string.login_tip01), name, policy)
        val agreementContent = SpannableString(text)

        val textClickSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {

                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl()+"super/app/user/v1/legal-policies"))
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("")
                ds.isUnderlineText = true
            }
        }

        val textClickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterUtil.navigateTo(mRouter.build("/common/webView").withString("webUrl", Constans.h5BaseUrl()+"super/app/user/v1/legal-policies"))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppUtils.parseColor("")
                ds.isUnderlineText = true
            }
        }
        // 用户协议在文案中的位置
        val nameStart = text.split(name)[0].length
        agreementContent.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")),
            nameStart,
            nameStart + name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementContent.setSpan(
            StyleSpan(Typeface.BOLD),
            nameStart,
            nameStart + name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementContent.setSpan(
            textClickSpan1,
            nameStart,
            nameStart + name.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 隐私政策在文案中的位置
        val policyStart = text.split(policy)[0].length
        agreementContent.setSpan(
            ForegroundColorSpan(AppUtils.parseColor("")),
            policyStart,
            policyStart + policy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementContent.setSpan(
            StyleSpan(Typeface.BOLD),
            policyStart,
            policyStart + policy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementContent.setSpan(
            textClickSpan2,
            policyStart,
            policyStart + policy.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Setting LinkMovementMethod makes the ClickableSpans respond to taps.
        mBinding?.agreement1?.text = agreementContent
        mBinding?.agreement1?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 显示用户条款弹窗
     */
    private fun showConfirmPop(){
        // Nothing is shown when the remote switch is off. The empty listener leaves all handling
        // to PopupUserPolicyNewView.
        if (!popUpSwitch){
            return
        }
        confirmPop = XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(PopupUserPolicyNewView(
                context!!,
                listener = { _, _ ->
                })).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetErrorEvent?) {
        LogUtils.d("LoginNewV3Fragment","onEvent----url:" + event?.url)
        // facebookAuthBind 接口报错时清除加载状态
        if(null!= event?.url &&  event?.url!!.isNotEmpty() && event?.url!!.contains("operator/login/facebookAuthBind.do")){
            mBinding?.agreement1?.post {
                clearStatus()
            }
        }
    }

    private fun statistics(){
        try {
            // Sends a page-view event with the current time. Any exception is swallowed so
            // tracking cannot break the screen.
            val map = ArrayMap<String,Any>()
            map["time"]= System.currentTimeMillis()
            LKDataManager.traceEvent("other","Registration_LoginPageView","Registration_LoginPageView",map,this)
        }catch (e: Exception){ }

    }

    private fun initEnv(){
        mBinding?.switchEnv?.visibility = View.GONE
    }

    /**
     * 输入框字体样式修改
     */
    private fun changeEditTextStyle(edt: EditText?) {
        // Non-empty fields get 18sp DIN bold, empty ones 14sp in the default face, so the hint
        // stays small.
        if (edt == null) return
        if (edt.text.isNotEmpty()) {
            edt.textSize = 18F
            edt.typeface = dinBoldTypeface
        } else {
            edt.textSize = 14F
            edt.typeface = Typeface.DEFAULT
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
        confirmPop?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the user popup flag so the policy checks run again the next time the screen
        // opens.
        GlobalVarUtils.POPUP_USER = ""
        if(BaseActivity.mInstance!=null){
            (BaseActivity.mInstance ?: return).setFragmentAnimator(true)
        }
        KeyboardUtils.removeLayoutChangeListener(mView.rootView,null)
    }
}
