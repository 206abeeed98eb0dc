/*
 * Builds the user settings screen and wires each row to an action: open a profile or password
 * page, clear image caches, open the system app settings, show the legal policy page, or sign out
 * after a confirmation. Every row's click stream is throttled so that only the first click in any
 * 300 ms window acts. The notification status label is written in initView and rewritten by
 * checkNotificationEnable whenever the fragment becomes visible.
 */
package com.chaos.superapp.user.fragment

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.SettingFragmentBinding
import com.chaos.superapp.zcommon.util.GlideCacheUtil
import com.jakewharton.rxbinding3.view.clicks
import im.manager.IMServiceManager
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class SettingFragment : BaseFragment<SettingFragmentBinding>() {

    override fun onBindLayout(): Int {
        return R.layout.setting_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.setting)
        checkNotificationEnable()

        mBinding?.apply {
            //基本信息
            myInfoLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    RouterUtil.navigateTo("/user/mine_info")
                }
            //修改密码
            logPswLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    val fbClient = FirebaseHelper.getInstance()
                    // The remote config value "newChangePsw" chooses the page: only the exact
                    // string "on" routes to the new change-password page, and any other value
                    // routes to the old one.
                    val hasNewConfig = fbClient.getValue("newChangePsw").asString()
                    if (hasNewConfig == "on") {
                        RouterUtil.navigateTo("/user/change_psw_new")
                    } else {
                        RouterUtil.navigateTo("/user/change_psw")
                    }
                }
            //清理缓存
            clearCache.setText("${GlideCacheUtil.getInstance()
                .getCacheSize(context)}")
            clearCacheLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    GlideCacheUtil.getInstance().clearImageAllCache(context)
                    TopSnackUtil.showWarningTopSnack(mBinding?.clearCacheLayout,
                        getString(R.string.clear_cache_scuss),
                        36)
                    // After clearing, the label is rebuilt from both the Glide cache size and
                    // IMServiceManager's cache size.
                    clearCache.setText(
                        GlideCacheUtil.getInstance()
                            .getCacheSize(context) + IMServiceManager.mIns
                            .getCacheSize()
                    )
                }
            //消息通知 权限
            if (PermissionUtils.checkNotifySetting(context!!)) {
                // These literal texts overwrite the localized text that checkNotificationEnable
                // set just before the apply block, until checkNotificationEnable runs again.
                msgNofi.setText("Enable")
            } else {
                msgNofi.setText("Disabled")
            }
            msgNotifactionLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The app detail page is where the user changes notification permission, and
                    // onSupportVisible refreshes the label when this fragment becomes visible
                    // again.
                    PermissionUtils.goToAppDetailSettingPage(mActivity)
                }
            //法律政策
            legalPolicLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The web view gets its URL from Constans.h5BaseUrl() plus the legal-policies
                    // path, and a localized title.
                    RouterUtil
                        .navigateTo(
                            mRouter.build("/common/webView")
                                .withString("webUrl",
                                    Constans.h5BaseUrl() + "super/app/user/v1/legal-policies")
                                .withString("title",
                                    context?.resources?.getString(R.string.legal_policies))
                        )
                }
            //退出登录
            signOut.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The first lambda runs on confirm and the second, on cancel, does nothing.
                    getCommonConfirmDialog(this@SettingFragment,
                        mActivity, "",
                        getString(R.string.exit_warn),
                        getString(R.string.Cancel),
                        getString(R.string.confirm),
                        {
                            // The loading view is shown before the request, and clearStatus is
                            // called in both callbacks.
                            showLoadingView(null)
                            LoginLoader.getInstance().loginOut()
                                .subscribe({
                                    // Success and error take the same steps, so a LoginOutEvent of
                                    // type USER_LOGINOUT is posted whatever the server returns.
                                    clearStatus()
                                    EventBus.getDefault()
                                        .post(LoginOutEvent(TYPE.USER_LOGINOUT, ""))
                                }, {
                                    clearStatus()
                                    EventBus.getDefault()
                                        .post(LoginOutEvent(TYPE.USER_LOGINOUT, ""))
                                })
                        },
                        {

                        }, false).show()
                }
        }
    }

    override fun initData() {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        checkNotificationEnable()
    }


    /**
     * The label, msgNotifyTag and lineView are updated together: with notifications off the tag is
     * shown and the line hidden, and with them on it is the reverse. Each write uses a safe call,
     * so nothing happens when mBinding is null.
     */
    private fun checkNotificationEnable() {
        val isNotify = NotificationManagerCompat.from(mActivity).areNotificationsEnabled()
        if (!isNotify) {
            mBinding?.msgNofi?.setText(getString(R.string.disable))
            mBinding?.msgNotifyTag?.visibility = View.VISIBLE
            mBinding?.lineView?.visibility = View.GONE
        } else {
            mBinding?.msgNofi?.setText(getString(R.string.enabled))
            mBinding?.msgNotifyTag?.visibility = View.GONE
            mBinding?.lineView?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
        }
    }
}
