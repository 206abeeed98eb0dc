/*
 * Builds the account settings screen. Remote config switches decide which rows appear, and each
 * row gets a throttled click that opens another page or runs an action. The screen also shows the
 * image cache size, the notification state and the app version. initView wires the rows, initData
 * adds the optional recommend toggle, and onSupportVisible refreshes the notification label when
 * the screen comes back into view. Signing out clears the stored tokens, notifies the server and
 * then calls logoutApi, which tears down the session, posts a logout event on EventBus and pops
 * this fragment.
 */
package com.chaos.module_supper.mine.ui

import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.AppVerison
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.SdkUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.AppUpdatePopupView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.module_common_business.util.PushDtUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SettingFragmentSpBinding
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.BusinessGlobal
import com.chaos.superapp.zcommon.util.GlideCacheUtil
import com.chaos.rpc.LoginLoader
import com.facebook.login.LoginManager
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lk.push.WNHelloClient
import com.lxj.xpopup.XPopup

import im.manager.UserManager

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class SettingFragmentS : BaseFragment<SettingFragmentSpBinding>() {
    override fun onBindLayout() = R.layout.setting_fragment_sp

    override fun initData() {
        //recommend
        if (FirebaseHelper.getInstance().getValue("recommend_switch").asString == "on") {
            // If context is null, let returns null, so the comparison with true fails and the row
            // stays hidden rather than crashing.
            if (context?.let { SdkUtil.showRecommendSwitchView(it) } == true) {
                mBinding?.recommendLayout?.visibility = View.VISIBLE
                // Any stored value other than "on" is treated as off, so the icon shows unselected
                // and the first tap sets the value to "on".
                if (GlobalVarUtils.huaweiRecommend == "on") {
                    mBinding?.igvRecommend?.setImageResource(R.drawable.cash_selected_icon)
                } else {
                    mBinding?.igvRecommend?.setImageResource(R.drawable.cash_select_icon)
                }
                // Each tap flips GlobalVarUtils.huaweiRecommend between "on" and "off" and swaps
                // the icon, keeping the stored value and the picture in step.
                mBinding?.igvRecommend?.setOnClickListener {
                    if (GlobalVarUtils.huaweiRecommend == "on") {
                        GlobalVarUtils.huaweiRecommend = "off"
                        mBinding?.igvRecommend?.setImageResource(R.drawable.cash_select_icon)
                    } else {
                        GlobalVarUtils.huaweiRecommend = "on"
                        mBinding?.igvRecommend?.setImageResource(R.drawable.cash_selected_icon)
                    }
                }
            }
        }
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.setting)
        mBinding?.legalPolicTv?.setText(R.string.login_new_user_privacy_policy)
        // throttleFirst lets only the first click in each 300 ms window through. For example, two
        // taps 100 ms apart open the policy page once. The other rows use the same pattern.
        mBinding?.legalPolicLayout?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)
            ?.subscribe {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/privacy-policy")
                        .withString(
                            "title",
                            context?.resources?.getString(R.string.login_new_user_privacy_policy)
                        )
                )
            }
        mBinding?.legalPolicUserLayout?.visibility = View.VISIBLE
        mBinding?.legalPolicUserLayout?.clicks()?.throttleFirst(300, TimeUnit.MILLISECONDS)
            ?.subscribe {
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                        .withString("title", context?.resources?.getString(R.string.login_new_user_user_agree))

                )
            }
        // Runs before the block below. The msgNofi text it sets is then overwritten by the
        // PermissionUtils check, while the tag and divider visibility it sets are kept.
        checkNotificationEnable()
        mBinding?.run {
            // The account cancellation entry appears only when the remote switch is "on";
            // otherwise the row keeps its default visibility and gets no click handler.
            if (FirebaseHelper.getInstance().getValue("quanera_unregister_switch").asString == "on") {
                cancellationLayout.visibility = View.VISIBLE
                cancellationLayout.setOnClickListener {
                    RouterUtil.navigateTo("/sp/cancellation_apply")
                }
            }

            phonecallLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo("/home/phonecall")
            }?.accept()

            myInfoLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo("/sp/mine_info_v2")
            }?.accept()

            pswManagerCl.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // The server is asked whether the account has a mobile number before password
                // management opens. If the request fails, the empty error handler means nothing
                // happens on that tap.
                CommonApiLoader.checkHasMobile().subscribe({
                    // Only the exact string "1" counts as having a mobile number. Any other value
                    // sends the user to the phone setup guide with type "1" and the
                    // UPDATE_USER_MOBILE biz, to bind a phone first.
                    if (it.data.hasSetMobile == "1") {
                        RouterUtil.navigateTo("/sp/psw_manager")
                    } else {
                        RouterUtil.navigateTo(
                            mRouter.build("/home/phone_set_guide")
                                .withString("type", "1")
                                .withString(
                                    "biz",
                                    "UPDATE_USER_MOBILE"
                                )
                                .withString(
                                    "tips_v2",
                                    getString(R.string.login_v_two_phone_guide_psw)
                                )
                        )
                    }
                }, {

                })?.accept()
            }?.accept()

            logPswLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // The remote "newChangePsw" flag chooses between the two change-password routes at
                // click time, so a config change applies on the next tap without rebuilding the
                // screen.
                if (FirebaseHelper.getInstance().getValue("newChangePsw").asString == "on")
                    RouterUtil.navigateTo("/user/change_psw_new")
                else
                    RouterUtil.navigateTo("/sp/change_psw")
            }?.accept()

            // Shows the current Glide cache size. After clearing, it is read again so the label
            // reflects the new size.
            clearCache.text = GlideCacheUtil.getInstance().getCacheSize(context)
            clearCacheLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                GlideCacheUtil.getInstance().clearImageAllCache(context)
                TopSnackUtil.showWarningTopSnack(
                    mBinding?.clearCacheLayout,
                    getString(R.string.clear_cache_scuss),
                    36
                )
                clearCache.text = GlideCacheUtil.getInstance().getCacheSize(context)
            }?.accept()
            // Defaults to "disable" and switches to "enabled" only when a non-null context passes
            // PermissionUtils.checkNotifySetting.
            msgNofi.setText(com.chaos.module_supper.R.string.disable)
            context?.let {
                if (PermissionUtils.checkNotifySetting(
                        it
                    )
                ) msgNofi.setText(com.chaos.module_supper.R.string.enabled)
            }
            // Opens the app's system detail settings. When the user returns, onSupportVisible
            // re-reads the notification state.
            msgNotifactionLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                PermissionUtils.goToAppDetailSettingPage(
                    mActivity
                )
            }?.accept()
            coolcashConditionsLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Picks the Khmer page only when the current language equals the Khmer
                    // language string resource; every other language gets the English page.
                    val url = if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_khmer))
                        "https://img.wallet.example/CT%26C4WalletCPSKH.html"
                    else
                        "https://img.wallet.example/CT%26C4WalletCPSEN.html"
                    RouterUtil.navigateTo(
                        mRouter.build("/common/webView")
                            .withString("webUrl", url)
                            .withString("title", getString(R.string.conditions_title))
                    )
                }?.accept()
            coolcashOtcLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                val url = if (GlobalVarUtils.lang == getString(com.chaos.lib_common.R.string.language_khmer))
                    "https://img.wallet.example/T%26C4OTCTransactionsKH.html"
                else
                    "https://img.wallet.example/T%26C4OTCTransactionsEN.html"
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", url)
                        .withString(
                            "title",
                            getString(R.string.conditions_otc_title)
                        )
                )
            }?.accept()
            version.text = AppUtils.getVerName(mActivity)
            versionCl.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // Each tap of the version row asks the server for update info instead of relying
                // on a cached result.
                SpApiLoader.instance.updateApp().subscribe({
                    // Also checks that versionCl is still bound, so a response arriving after the
                    // view is gone shows no popup. Null data means no update, and the "latest
                    // version" snack is shown instead.
                    if (it.data != null && mBinding?.versionCl != null) {
                        val data = it.data
                        var listener: AppUpdatePopupView.OnListener? = null
                            // Only beta updates get a listener, whose onUpdate resolves
                            // data.packageLink through RouteUtil. For other update models, a null
                            // listener is passed to the popup.
                            if (data.updateModel == AppVerison.MODEL_BETA) {
                                listener = object : AppUpdatePopupView.OnListener {
                                    override fun onUpdate() {
                                        RouteUtil.getValidRoute(
                                            data.packageLink,
                                            activity
                                        )
                                    }

                                    override fun onCancel() {

                                    }

                                    override fun onDismiss() {

                                    }
                                }
                            }
                            // The popup is anchored to the top activity from ActivityUtils rather
                            // than this fragment's activity, and it closes on an outside touch.
                            XPopup.Builder(ActivityUtils.getTopActivity())
                                    .dismissOnTouchOutside(true)
                                    .enableDrag(false)
                                    .asCustom(
                                        AppUpdatePopupView(
                                            listener,
                                            ActivityUtils.getTopActivity(),
                                            data,
                                            AppUpdatePopupView.TYPE_MANUAL
                                        )
                                    )
                                    .show()
                    } else {
                        TopSnackUtil.showWarningTopSnack(
                            versionCl,
                            getString(R.string.app_version_latest),
                            36
                        )
                    }

                }, { e ->
                    TopSnackUtil.showWarningTopSnack(
                        versionCl,
                        e.message ?: "",
                        36
                    )
                }).accept()
            }?.accept()

            // Sign out first asks for confirmation. The confirm lambda does the work, and the
            // cancel lambda is empty.
            signOut.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                getCommonConfirmDialog(
                    this@SettingFragmentS,
                    mActivity,
                    "",
                    getString(R.string.exit_warn),
                    getString(R.string.Cancel),
                    getString(R.string.confirm),
                    {
                        // A loading view is shown because logoutApi runs only after two sequential
                        // network calls, notificationLoginOut and then loginOut.
                        showLoadingView(null)

                        // Local tokens and the user number are cleared before the server is told,
                        // so the local session ends even if the requests below fail.
                        com.chaos.rpc.utils.GlobalVarUtils.setAccessTokenViPay("")
                        com.chaos.rpc.utils.GlobalVarUtils.setRefreshTokenViPay("")
                        GlobalVarUtils.setCcUserNo("")
                        // logoutApi runs on both success and failure, so a failed notification
                        // call never blocks sign-out.
                        CommonApiLoader.notificationLoginOut().subscribe({
                            logoutApi()
                        }, {
                            logoutApi()
                        })?.accept()
                    },
                    { },
                    false, 0
                ).show()
            }?.accept()
        }
        // With no stored whitelist JSON, the method returns and the phone call row keeps its
        // default visibility.
        if (BusinessGlobal.jssdkWhiteListSp.isEmpty()) {
            return
        }
        // The remote whitelist decides whether the phone call test entry is shown
        val wl: WhiteListBean? =
            GsonUtils.fromJson(
                BusinessGlobal.jssdkWhiteListSp,
                object : TypeToken<WhiteListBean>() {}.type
            )

        // When settingShowCallTest is missing (null at any level), the visibility is left
        // unchanged; only an explicit true or false changes it.
        wl?.apollo?.settingShowCallTest?.let {
            if (it) {
                mBinding?.phonecallLayout?.visibility = View.VISIBLE
            } else {
                mBinding?.phonecallLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Logs out through LoginLoader. On success it also signs out of the Facebook SDK and
     * WNHelloClient when their remote switches are "on", clears push data, removed discover nodes
     * and the IM name. On failure it only logs out of IM. Both paths call clearStatus, post a
     * USER_LOGINOUT LoginOutEvent for other screens and pop this fragment.
     */
    fun logoutApi() {
        LoginLoader.getInstance().loginOut().subscribe({
            if (FirebaseHelper.getInstance().getValue("fb_loginOut_switch").asString == "on") {
                LoginManager.getInstance().logOut()
            }
            PushDtUtils.clearDTCash()
            if (FirebaseHelper.getInstance().getValue("hello_switch").asString == "on") {
                WNHelloClient.signOut(0L)
            }
            com.chaos.module_common_business.util.BusinessGlobal.removedDiscoverNodes = ""
            UserManager.getInstance().loginOutWOWNOWIM()
            GlobalVarUtils.IM_NAME = ""
            clearStatus()
            EventBus.getDefault().post(LoginOutEvent(TYPE.USER_LOGINOUT, ""))
            pop()
        }, {
            UserManager.getInstance().loginOutWOWNOWIM()
            clearStatus()
            EventBus.getDefault().post(LoginOutEvent(TYPE.USER_LOGINOUT, ""))
            pop()
        })?.accept()

    }

    /**
     * Runs each time the fragment becomes visible again, for example after returning from the
     * system settings page, so the notification row matches the current permission state.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        checkNotificationEnable()


    }

    /**
     * Reads the app-level notification enabled flag from NotificationManagerCompat for mActivity.
     */
    private fun checkNotificationEnable() {
        val notification = NotificationManagerCompat.from(mActivity);
        val isEnabled = notification.areNotificationsEnabled()

        // When notifications are off, it shows "disable" and the warning tag and hides the
        // divider. When they are on, it shows "enabled", hides the tag and shows the divider.
        if (!isEnabled) {
            mBinding?.msgNofi?.text = getString(R.string.disable)
            mBinding?.msgNotifyTag?.visibility = View.VISIBLE
            mBinding?.line?.visibility = View.GONE
        } else {
            mBinding?.msgNofi?.text = getString(R.string.enabled)
            mBinding?.msgNotifyTag?.visibility = View.GONE
            mBinding?.line?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {

        }
    }
}
