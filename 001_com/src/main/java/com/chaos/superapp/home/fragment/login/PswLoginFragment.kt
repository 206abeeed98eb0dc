/*
 * Password login screen: the submit button is enabled only while ValidateUtils.pswValidate accepts
 * the typed password. On submit it fetches a WatchMan token, hands any non-empty one to
 * RpcService, and then either logs in with phone and password or binds a social account, depending
 * on param. Fields set by the ARouter injector choose that branch and the place to go after
 * success. A soft-keyboard listener slides the submit area and password field while the keyboard
 * is open, and onSupportInvisible undoes the shift when the screen is hidden.
 */
package com.chaos.superapp.home.fragment.login

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.utils.WatchManUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.rpc.bean.LoginBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.PswLoginFragmentBinding
import com.chaos.superapp.home.viewmodel.LoginViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.util.showError
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.lxj.xpopup.util.KeyboardUtils
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.EventBus

/**
描述:密码登录
 */
class PswLoginFragment : BaseMvvmFragment<PswLoginFragmentBinding, LoginViewModel>() {

    /**
     * Chooses the submit branch: "login" calls LoginLoader.login and "third" binds a social
     * account; any other value, including null or the default empty string, runs neither.
     */
    @JvmField
    var param: String? = ""

    @JvmField
    var path: String? = ""

    /**
     * Used as the account for both login and binding, and passed as "phone_param" to the reset
     * page; a null phone is sent to login as an empty string.
     */
    @JvmField
    var phone: String? = ""

    /**
     * Sent with the binding request, together with thirdName, only on the "third" branch.
     */
    @JvmField
    var thirdToken: String? = ""

    @JvmField
    var thirdName: String? = ""

    @JvmField
    var thirdType: String? = ""

    /**
     * Both this and loginBundle are handed to FuncUtils.loginSuccessEvent once login or binding
     * succeeds.
     */
    @JvmField
    var mSkipPath: String? = ""

    /**
     * The injector replaces this default with getParcelable("login_bundle"), so it can become
     * null.
     */
    @JvmField
    var loginBundle: Bundle? = Bundle()



    override fun onBindLayout(): Int {
        return R.layout.psw_login_fragment
    }

    override fun initView() {
        clearStatus()
    }

    override fun onBindViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun initListener() {
        super.initListener()
        val psw = mBinding?.psw
        psw?.editText?.run {
            // Each text change re-checks the whole password, so the button state always follows
            // the latest text.
            textChanges().subscribe {
                mBinding?.submit?.isEnabled = ValidateUtils.pswValidate(it.toString())
            }
        }

        mBinding?.run {
            // Only the first click in each 300 ms window passes: taps at 0, 100 and 350 ms give
            // two navigations, at 0 and 350.
            forgetPsw.clicks()
                    .throttleFirst(300,TimeUnit.MILLISECONDS)
                    .subscribe {
                        RouterUtil.navigateTo(mRouter.build("/home/register")
                                .withString("fragment_param","reset")
                                .withString("phone_param",phone))
                    }
        }
        // A token is fetched during setup so RpcService may hold one before any submit; empty
        // tokens are ignored.
        WatchManUtil.getToken(context) { i, s, s1 ->
            if (!TextUtils.isEmpty(s1)){
                RpcService.getInstance().secToken(s1)
            }
        }
        mBinding?.run {
            submit.clicks()
                    .throttleFirst(300,TimeUnit.MILLISECONDS)
                    .subscribe {
                        psw?.run {
                            // Loading is shown before the asynchronous token fetch and cleared by
                            // clearStatus in every result callback.
                            showLoadingView(null)
                            // A fresh token is fetched on each submit, and the request is started
                            // inside the callback so it always follows secToken.
                            WatchManUtil.getToken(this@PswLoginFragment.context) { i, s, s1 ->
                                if (!TextUtils.isEmpty(s1)){
                                    RpcService.getInstance().secToken(s1)
                                }
                                when(param){
                                    "login" ->{
                                        LoginLoader.getInstance().login(phone ?: "",psw.editText.text.toString(), object : LoginLoader.ResultCallBack {
                                                override fun onFail(msg: String?) {
                                                    // The failure message is shown in a top snack
                                                    // anchored to the password field.
                                                    TopSnackUtil.showTopSnack(mBinding?.psw,msg)
                                                    clearStatus()
                                                }

                                                override fun onSuc(bean: LoginBean) {
                                                    clearStatus()
                                                    TopSnackUtil.showWarningTopSnack(mBinding?.psw,getString(R.string.login_suc),36)
                                                    // The 300 ms delay lets the success snack show
                                                    // before user info is loaded, ReloginEvent is posted
                                                    // and navigation runs.
                                                    mBinding?.submit?.postDelayed({
                                                        //登录成功后直接获取用户信息
                                                        LoginLoader.getInstance().getUserInfo()
                                                        EventBus.getDefault().post(ReloginEvent(""))
                                                        FuncUtils.loginSuccessEvent(this@PswLoginFragment,mSkipPath,loginBundle)
                                                    },300)
                                                }

                                                override fun onComplete() {
                                                    clearStatus()
                                                }

                                            })
                                    }
                                    "third" ->{
                                        // Binds with SocialMedia.FB and the PSW binding type,
                                        // sending the typed password, phone, token and name.
                                        LoginLoader.getInstance().bindingSocialMedia(LoginLoader.SocialMedia.FB ,LoginLoader.BINDING_TYEP.PSW,"",thirdToken,psw.editText.text.toString(),phone, thirdName, "YOUR_APP_ID")
                                                .subscribe ({
                                                    clearStatus()
                                                    TopSnackUtil.showWarningTopSnack(mBinding?.psw,getString(R.string.login_suc),36)
                                                    mBinding?.submit?.postDelayed({
                                                        TopSnackUtil.showWarningTopSnack(mBinding?.submit,getString(R.string.psw_set_suc),36)
                                                        FuncUtils.loginSuccessEvent(this@PswLoginFragment,mSkipPath,loginBundle)
                                                    },300)
                                                },{
                                                    clearStatus()
                                                    // Errors from the binding stream are shown against
                                                    // the submit button.
                                                    showError(it, mBinding?.submit!!)
                                                })
                                    }
                                }
                            }
                        }
                    }
        }

        // A height of 0 means the keyboard closed; events that arrive while the fragment is not
        // visible are ignored.
        KeyboardUtils.registerSoftInputChangedListener(mActivity,null){ height ->
            if (!isVisible) return@registerSoftInputChangedListener
            mBinding?.run {
                if (height == 0) {
                    AnimationUtils.translatey(bottomLayout, 0.toFloat(),duration = 200)
                    AnimationUtils.translatey(psw!!, 0.toFloat(),duration = 200)
                    AnimationUtils.softKeyBoardExit(icon,titleTips,duration = 200)
                }else{
                    val mRect = Rect()
                    val location = IntArray(2)
                    this.submit?.run {
                        getLocationInWindow(location)
                    }

                    mActivity.window.decorView.getWindowVisibleDisplayFrame(mRect)
                    // Offset = visible bottom − submit top − submit height − 15dp; with bottom
                    // 1200, top 1500, height 120 and 15dp = 45 px, y = −465, so bottomLayout moves
                    // up 465 px.
                    val y = obj2Float(mRect.bottom - location[1] - submit.height - UIUtil.dip2px(context,15.toDouble()))
                    AnimationUtils.translatey(bottomLayout, y,duration = 200)
                    // The password field moves up by exactly the icon height while the keyboard is
                    // open.
                    AnimationUtils.translatey(psw!!, -icon.height.toFloat(),duration = 200)
                    AnimationUtils.softKeyBoardEnter(icon,titleTips,duration = 200)
                }
            }


        }
    }

    override fun onDestroyView() {
        // Detaches the keyboard listener from the decor view so it does not outlive this view.
        KeyboardUtils.removeLayoutChangeListener(mActivity.window.decorView, null)
        super.onDestroyView()
    }

    /**
     * The layout is reset only when the icon's alpha is below 1, so a screen hidden while
     * unshifted is left as it is.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mBinding?.let {
            it.bottomLayout?.clearAnimation()
            if (it.icon.alpha < 1){
                AnimationUtils.translatey(it.bottomLayout, 0.toFloat(),duration = 200)
                AnimationUtils.translatey(it.psw!!, 0.toFloat(),duration = 200)
                AnimationUtils.softKeyBoardExit(it.icon,it.titleTips,duration = 200)
            }
        }
    }
}
