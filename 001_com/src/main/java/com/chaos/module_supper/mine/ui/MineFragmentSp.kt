/*
 * Fills the Me tab's header from the login state each time the tab becomes visible, and leaves the
 * menu to the CMS view. onSupportVisible first asks for the sign-in entry's target. It then either
 * shows the guest header, or draws the cached user at once and redraws it when fresh user info
 * arrives. It also sets the message dot from the unread count. The avatar, nickname and settings
 * taps go through openWithLogin, and initListener throttles them.
 */
package com.chaos.module_supper.mine.ui

import android.view.View
import com.chaos.lib_common.Constans
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.MineFragmentSpBinding
import com.chaos.module_supper.mine.viewmodel.SpMineViewModel
import com.chaos.module_supper.utils.showError
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import chaos.glidehelper.GlideAdvancedHelper
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * The "Me" tab (route "/sp/mine"): a header with the avatar, nickname, member level and points,
 * the settings and message icons, and below it the CMS page that carries the menu entries
 * (wallet, coupons, addresses, feedback, help...). Entries that need an account send a guest to
 * login with "/sp/mine" as the return path.
 */
class MineFragmentSp : BaseCMSFragment<MineFragmentSpBinding, SpMineViewModel>() {

    /** CMS page key of the menu area. */
    var pagelable = "QUANERA_MINE"

    /** Target of the sign-in entry; filled by [checkSignInActivityUrl]. */
    var mSignInUrl: String? = null

    override fun onBindLayout(): Int = R.layout.mine_fragment_sp

    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    override fun initView() {
        // pagelable picks which CMS page fills the menu area. The refresh callback clears the
        // loading status whether or not the page loaded.
        setCMSView(mBinding?.cmsPluginV?.getCMSView(), pagelable, mBinding?.cmsPluginV)
        mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(success: Boolean) {
                clearStatus()
            }
        })
        clearStatus()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on each return to the tab, so a login or logout made elsewhere shows up here.
        checkSignInActivityUrl()
        if (!LoginLoader.getInstance().isLogin) {
            showGuest()
            return
        }
        // The guest header hides these, so a user who has just logged in needs them back.
        mBinding?.accountLevelBg?.visibility = View.VISIBLE
        mBinding?.accountCount?.visibility = View.VISIBLE
        // The cached user shows at once; the request below replaces it with fresh data.
        initUserInfo(GlobalVarUtils.getUserInfo())
        // An error is shown on the nickname view, and the cached header stays.
        LoginLoader.getInstance().getUserInfo().subscribe(
            Consumer { r: BaseResponse<UserInfoBean> ->
                r.data?.let { initUserInfo(it) }
            },
            Consumer<Throwable> { e ->
                mBinding?.account?.let { e.showError(it) }
            }
        )
        // The unread count decides whether the red dot on the message icon shows.
        MessageLoader.getInstance().messageCount("").subscribe(
            Consumer {
                // unRendNumber is a string. A missing or non-numeric value counts as 0 and hides
                // the dot.
                val count = it?.data?.unRendNumber?.toIntOrNull() ?: 0
                mBinding?.unreadNum?.visibility = if (count > 0) View.VISIBLE else View.GONE
            },
            Consumer {
                // A failed count request hides the dot.
                mBinding?.unreadNum?.visibility = View.GONE
            }
        )
    }

    /** Guest header: the login prompt, the default avatar, no level or points. */
    private fun showGuest() {
        mBinding?.accountLevelBg?.visibility = View.GONE
        mBinding?.accountCount?.visibility = View.GONE
        mBinding?.unreadNum?.visibility = View.GONE
        mBinding?.account?.text = getString(R.string.login_account)
        mBinding?.head?.setImageResource(R.mipmap.default_avatar)
    }

    private fun initUserInfo(info: UserInfoBean) {
        // An empty or missing nickname shows the default nickname text.
        mBinding?.account?.text =
            if (info.nickName.isNullOrEmpty()) getString(R.string.nick_name) else info.nickName
        GlideAdvancedHelper.getInstance(context, mBinding?.head)
            .setCircle(true)
            .setError(R.mipmap.default_avatar)
            .setUrl(info.headURL)
            .loadImage()
        if (info.opLevel != null) {
            mBinding?.accountLevel?.text = info.opLevelName
            // Example: opLevel "3" uses user_level_3, while "1", "5" or any other value uses
            // user_level_1. The drawable shows while memberLogo loads and stays if that load
            // fails.
            val levelDrawable = when (info.opLevel) {
                "2" -> R.drawable.user_level_2
                "3" -> R.drawable.user_level_3
                "4" -> R.drawable.user_level_4
                else -> R.drawable.user_level_1
            }
            GlideAdvancedHelper.getInstance(context, mBinding?.accountLevelIcon)
                .setError(levelDrawable)
                .setPlaceholder(levelDrawable)
                .setUrl(info.memberLogo).loadImage()
            mBinding?.accountLevelBg?.visibility = View.VISIBLE
        } else {
            // A user with no opLevel gets no level badge.
            mBinding?.accountLevelBg?.visibility = View.GONE
        }
        // pointBalance is put into the points text's format string. With no context, the text is
        // set to null.
        mBinding?.accountCount?.text =
            context?.getString(R.string.user_level_point_balance)?.format(info.pointBalance)
    }

    fun checkSignInActivityUrl() {
        CommonApiLoader.getSignInActivityUrl()
            .subscribe(Consumer {
                // A response without a url keeps the previous target.
                if (it != null && it.data != null && it.data.url != null) {
                    mSignInUrl = it.data.url
                }
            }, Consumer {
            })
    }

    /** Opens path, or the login page (returning to "/sp/mine") for a guest. */
    private fun openWithLogin(path: String) {
        // Guests go to login with "/sp/mine" as the return path, instead of to the page they
        // tapped.
        if (!LoginLoader.getInstance().isLogin) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/sp/mine")
            )
        } else {
            RouterUtil.navigateTo(path)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            // throttleFirst lets one tap through and ignores more taps within 300 ms, so a double
            // tap opens one page.
            avatorLayout.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe { openWithLogin("/sp/mine_info_v2") }
            account.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe { openWithLogin("/sp/mine_info_v2") }
            set.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe { openWithLogin("/sp/setting") }
            // The message entry opens without a login check.
            msg.clicks().throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(
                    mRouter.build("/supper/message_new").withString("businessLine", "")
                )
            }
            accountSignIn.setOnClickListener {
                // Before the target has loaded, or when it is empty, the tap does nothing.
                mSignInUrl?.takeIf { it.isNotEmpty() }?.let { RouteUtil.getValidRoute(it) }
            }
        }
    }
}
