/*
 * Renders the signed-in user's account page and routes taps from it to login, settings, coupons,
 * wallet, help, scan and version-check screens. Each time the page becomes visible,
 * onSupportVisible optionally skips the refresh based on a time gate built from remote-config
 * values. Otherwise it reloads the sign-in URL, the invite row, the whitelist-driven menu list,
 * the CMS switch and the profile header (name, avatar, member level, points, coupon count).
 * initView and initListener wire the click handlers, and most protected targets first check
 * LoginLoader.isLogin and send logged-out users to login with return path "/sp/mine". Fields such
 * as mOpenCms, mSignInSwitch, mSignInUrl and mInvUrl are filled by these refresh steps and async
 * replies, and are read later by the layout toggles and click handlers.
 */
package com.chaos.module_supper.mine.ui

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.cms.view.CMSViewBase
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.view.BaseCMSFragment
import com.chaos.module_common_business.view.LangSelectBottomPopView
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.MineFragmentSBinding
import com.chaos.module_supper.events.MessageEvent
import com.chaos.module_supper.mine.viewmodel.SpMineViewModel
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_supper.utils.showError
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.rpc.bean.AppUpdateBean
import com.chaos.rpc.bean.UserInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import cn.bingoogolapple.qrcode.zxing.CodeScanActivity
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.Observer
import com.chaos.lib_common.utils.GlobalVarUtils as CommonGlobalVarUtils
import com.chaos.module_supper.utils.BusinessGlobal as SpBusinessGlobal

class MineFragment : BaseCMSFragment<MineFragmentSBinding, SpMineViewModel>() {
    /**
     * Filled only by initInviteView from the remote-config value; read by the invite row's click
     * handler, and stays null while that value is missing or empty.
     */
    private var mInvUrl: String? = null

    //是否走cms 开关
    private var mOpenCms = true

    //判断两次操作的间隔 这个值用于用户登录后的刷新操作
    var mCheckTimeUserInfo = 0L

    //用户会员等级icon 默认 成员等级1
    var levelDefalutDrawable = R.drawable.user_level_1

    override fun onBindLayout(): Int {
        return R.layout.mine_fragment_s
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Page label handed to setCMSView together with the CMS plugin view.
     */
    var pagelable = "QUANERA_MINE"

    /**
     * Only ever shows the invite row and never hides it, so once a non-empty value has been seen
     * the row stays visible for this view even if the config value later becomes empty.
     */
    fun initInviteView() {
        FirebaseHelper.getInstance().getValue("invitaion_menu_option")?.let {
            val inviteValue = it.asString()
            if (inviteValue.isNotEmpty()) {
                mInvUrl = inviteValue
                mBinding?.inviteLayout?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Called each time the fragment becomes visible, so every step below repeats on return to this
     * page; network replies update the binding asynchronously after this method returns.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        //比判断 我的 页面刷新的时间间隔

        try {
            // Worked example with StopMine "on" and StopMineTime 60000: the first visit records
            // the current time; a visit 30000 ms later returns early and skips every refresh
            // below; a visit 70000 ms later proceeds and records the new time. Any exception while
            // reading the config is swallowed, and the refresh then runs.
            val stopM = FirebaseHelper.getInstance().getValue("StopMine")
            if (stopM.asString() == "on") {
                val time = if (mCheckTimeUserInfo == 0L) {
                    System.currentTimeMillis()
                } else {
                    val checktime =
                        FirebaseHelper.getInstance().getValue("StopMineTime").asLong()
                    val timeGap =
                        System.currentTimeMillis() - mCheckTimeUserInfo
                    if (timeGap < checktime) {
                        return
                    }
                    System.currentTimeMillis()
                }
                mCheckTimeUserInfo = time
            }
        } catch (e: Exception) {

        }
        // These three refreshes run before the whitelist is read, so the menu list is rebuilt even
        // when the CMS switch later hides slLayout.
        checkSignInActivityUrl()
        initInviteView()
        initListData()
        try {

            // A parse failure or a null apollo section is swallowed and leaves mOpenCms and
            // mSignInSwitch with their previous values.
            val whiteList: WhiteListBean? = GsonUtils.fromJson(
                BusinessGlobal.jssdkWhiteListCommon,
                object : TypeToken<WhiteListBean?>() {}.type
            )
            if (whiteList != null && whiteList.apollo != null) {
                val open = whiteList?.apollo?.sAMineUseCMSSwitch
                // Assigned even when null; a null or empty value makes the check below skip, so
                // the sign-in button keeps its current visibility.
                mSignInSwitch = whiteList?.apollo?.sASigninEntrance
                if (!open.isNullOrEmpty()) {
                    mOpenCms = open == "on"
                }
            }
        } catch (e: Exception) {

        }

        // Only the exact value "off" hides the sign-in button; no branch here makes it visible
        // again.
        if (mSignInSwitch != null && mSignInSwitch!!.isNotEmpty()) {
            if (mSignInSwitch!!.equals("off")) {
                mBinding?.accountSignIn?.visibility = View.GONE
            }
        }
        // Exactly one of the CMS plugin view and the local slLayout is visible at a time.
        if (mOpenCms) {
            mBinding?.cmsPluginV?.visibility = View.VISIBLE
            mBinding?.slLayout?.visibility = View.GONE
        } else {
            mBinding?.cmsPluginV?.visibility = View.GONE
            mBinding?.slLayout?.visibility = View.VISIBLE
        }

        // In the logged-out state, the header is reset to the login prompt and default avatar, and
        // no network calls are made.
        if (!(LoginLoader.getInstance()).isLogin) {
            mBinding?.accountLevelBg?.visibility = View.GONE
            mBinding?.accountCount?.visibility = View.GONE
            mBinding?.account?.text = getString(R.string.login_account)
            mBinding?.head?.setImageResource(R.mipmap.default_avatar)
        } else {
            mBinding?.accountLevelBg?.visibility = View.VISIBLE
            mBinding?.accountCount?.visibility = View.VISIBLE
            (this.activity as BaseActivity).changeStatusColorLight()

            // The message count reply is subscribed with empty handlers, so neither the result nor
            // an error is used on this screen.
            MessageLoader.getInstance().messageCount("")
                .subscribe(
                    Consumer {
                    },
                    Consumer {
                    }
                )

            // The cached user info is shown at once; the getUserInfo reply below then overwrites
            // the name, avatar and level when it arrives.
            val userInfo = GlobalVarUtils.getUserInfo()

            if (userInfo.nickName.isNullOrEmpty()) {
                mBinding?.account?.text = getString(R.string.nick_name)
            } else {
                mBinding?.account?.text = userInfo.nickName
            }

            (LoginLoader.getInstance()).getUserInfo().subscribe(
                Consumer { r: BaseResponse<UserInfoBean> ->
                    if (r.data.nickName.isNullOrEmpty()) {
                        // An empty nickname also clears the stored last-login name, so stale names
                        // are not kept.
                        CommonGlobalVarUtils.lastLoginName = ""
                        mBinding?.account?.text = getString(R.string.nick_name)
                    } else {
                        mBinding?.account?.text = r.data.nickName
                        // The last-login name is stored only for login types "2" and "3"; other
                        // types leave it unchanged.
                        if (CommonGlobalVarUtils.lastLoginType == "2" || CommonGlobalVarUtils.lastLoginType == "3") {
                            CommonGlobalVarUtils.lastLoginName = r.data.nickName!!
                        }
                    }

                    // The avatar is loaded as a circle; an empty headURL shows the local default
                    // and clears the stored head URL, otherwise the URL is stored and the default
                    // is used as the error image.
                    if (r.data.headURL.isNullOrEmpty()) {
                        CommonGlobalVarUtils.lastLoginHeadUrl = ""
                        GlideAdvancedHelper.getInstance(context, mBinding?.head)
                            .setCircle(true)
                            .setLocalResId(R.mipmap.default_avatar)
                            .loadImage()
                    } else {
                        CommonGlobalVarUtils.lastLoginHeadUrl = r.data.headURL!!
                        GlideAdvancedHelper.getInstance(context, mBinding?.head)
                            .setCircle(true)
                            .setError(R.mipmap.default_avatar)
                            .setUrl(r.data.headURL)
                            .loadImage()
                    }

                    // With no opLevel, the level text, icon and colour are left as they were.
                    // Example: opLevel "3" shows opLevelName in #A5742D and uses user_level_3 as
                    // both placeholder and error image while memberLogo loads.
                    if (r.data.opLevel != null) {
                        mBinding?.accountLevel?.text = r.data.opLevelName
                        when (r.data.opLevel) {
                            "1" -> {
                                mBinding?.accountLevel?.setTextColor(
                                    AppUtils.parseColor(
                                        "#778FA0"
                                    )
                                )
                                levelDefalutDrawable = R.drawable.user_level_1
                            }
                            "2" -> {
                                mBinding?.accountLevel?.setTextColor(
                                    AppUtils.parseColor(
                                        "#495055"
                                    )
                                )
                                levelDefalutDrawable = R.drawable.user_level_2
                            }
                            "3" -> {
                                mBinding?.accountLevel?.setTextColor(
                                    AppUtils.parseColor(
                                        "#A5742D"
                                    )
                                )
                                levelDefalutDrawable = R.drawable.user_level_3
                            }
                            "4" -> {
                                mBinding?.accountLevel?.setTextColor(
                                    AppUtils.parseColor(
                                        "#635944"
                                    )
                                )
                                levelDefalutDrawable = R.drawable.user_level_4
                            }
                        }
                        GlideAdvancedHelper.getInstance(
                            context,
                            mBinding?.accountLevelIcon
                        )
                            .setError(levelDefalutDrawable)
                            .setPlaceholder(levelDefalutDrawable)
                            .setUrl(r.data.memberLogo).loadImage()

                        mBinding?.accountLevelBg?.visibility = View.VISIBLE
                    }

                    // The points line is the localized format string filled with pointBalance.
                    mBinding?.accountCount?.visibility = View.VISIBLE
                    mBinding?.accountCount?.text =
                        context?.getString(R.string.user_level_point_balance)
                            ?.format(r.data.pointBalance)
                },
                Consumer<Throwable> { e ->
                    mBinding?.account?.let { e.showError(it) }
                }
            )

            // Shows the coupon count from the reply; an error is shown anchored to the account
            // view.
            SpApiLoader.getCouponCount().subscribe(Consumer {
                mBinding?.cashCoupon?.text = it.data.num.toString()
            }, Consumer<Throwable> { e ->
                mBinding?.account?.let { e.showError(it) }
            })
        }
    }

    /**
     * Each observer first calls clearStatus to end the loading state. Insufficient balance opens
     * the pay-password setup screen, balance data opens the wallet only when data is non-null, and
     * an RPC error only clears the status.
     */
    override fun initViewObservable() {
        mViewModel.balanceNotAvailable
            ?.observe(this, Observer<Boolean> { it ->
                clearStatus()
                RouterUtil.navigateTo(
                    mRouter.build("/sp/pay_psw_set1")
                        .withString("fragment_param", "payPswType")
                )
            })
        mViewModel.queryBalanceData?.observe(this, Observer { it ->
            clearStatus()
            var bean = it.data
            if (bean != null) {
                RouterUtil.navigateTo(
                    mRouter.build("/sp/wallet")
                        .withObject("balance_bean", bean)
                )
            }
        })
        mViewModel.getRpcErrorInfo?.observe(this, Observer {
            clearStatus()
        })
    }

    /**
     * Same cached-then-network pattern as onSupportVisible, but reply errors are ignored silently,
     * and a logged-out user stops after the cached header.
     */
    override fun initData() {
        initUserInfo(GlobalVarUtils.getUserInfo())

        if (!(LoginLoader.getInstance()).isLogin) {
            return
        }

        MessageLoader.getInstance().messageCount()
            .subscribe(
                Consumer {
                },
                Consumer {
                })

        (LoginLoader.getInstance()).getUserInfo().subscribe(
            Consumer { r: BaseResponse<UserInfoBean> ->
                r.data?.let { initUserInfo(it) }
            },
            Consumer<Throwable> {
            }
        )

        SpApiLoader.getCouponCount().subscribe(
            Consumer {
                mBinding?.cashCoupon?.text = it.data.num.toString()
            },
            Consumer {
            }
        )
    }

    /**
     * Holds the last url received; a reply without a url leaves the previous value in place.
     */
    var mSignInUrl: String? = ""

    /**
     * Fetches asynchronously and ignores errors, so the sign-in button may be tapped before this
     * value arrives.
     */
    fun checkSignInActivityUrl() {
        CommonApiLoader.getSignInActivityUrl()
            .subscribe(Consumer {
                if (it != null && it.data != null && it.data.url != null) {
                    mSignInUrl = it.data.url
                }

            }, Consumer {

            })
    }

    /**
     * Defaults to "on", which keeps the sign-in button shown until the whitelist says "off".
     */
    var mSignInSwitch: String? = "on"

    /**
     * Rebuilds the menu rows from the sp whitelist JSON. The container is cleared first on every
     * path (empty string, null parse, no apollo, empty list), so repeated calls never duplicate
     * rows. An exception part-way through is swallowed and can leave only the rows added so far.
     */
    fun initListData() {

        try {
            if (SpBusinessGlobal.jssdkWhiteListSp.length == 0) {
                mBinding?.llApplloData?.removeAllViews()
                return
            }
            val whiteList: WhiteListBean? = GsonUtils.fromJson(
                SpBusinessGlobal.jssdkWhiteListSp,
                object : TypeToken<WhiteListBean?>() {}.type
            )
            if (whiteList != null && whiteList.apollo != null) {
                val dataList = whiteList.apollo?.sAMineMenus
                if (dataList == null || dataList.isEmpty()) {
                    mBinding?.llApplloData?.removeAllViews()
                    return
                }
                mBinding?.llApplloData?.removeAllViews()
                val inflater = LayoutInflater.from(context)
                val drawableRight =
                    context?.resources?.getDrawable(R.mipmap.right_gray)
                for (i in dataList) {
                    val view = inflater.inflate(R.layout.mine_list_item, null)

                    val txt = view.findViewById<TextView>(R.id.my_point_txt)

                    // The title is chosen by comparing the current language with three language
                    // string resources; any other language, including empty, falls back to the
                    // English title.
                    val lang = CommonGlobalVarUtils.getLang()
                    if (lang == BaseApplication.getApplication()
                            .getString(com.chaos.lib_common.R.string.language_en)
                    ) {
                        txt.text = i.title.en_US_2
                    } else if (lang == BaseApplication.getApplication()
                            .getString(com.chaos.lib_common.R.string.language_khmer)
                    ) {
                        txt.text = i.title.km_KH_2
                    } else if (lang == BaseApplication.getApplication()
                            .getString(com.chaos.lib_common.R.string.language_zh)
                    ) {
                        txt.text = i.title.zh_CN_2
                    } else {
                        txt.text = i.title.en_US_2
                    }


                    // getIdentifier returns 0 for an unknown image name; the row then gets neither
                    // the left icon nor the right arrow.
                    var drawableId = getDrawableId(i.image)
                    if (drawableId > 0) {
                        val drawableLeft =
                            context?.resources?.getDrawable(drawableId)
                        txt.setCompoundDrawablesWithIntrinsicBounds(
                            drawableLeft,
                            null,
                            drawableRight,
                            null
                        )
                    }

                    // Rows without a link get no click handler; taps within 300 ms of the last one
                    // are dropped.
                    if (!i.link.isNullOrEmpty()) {
                        txt.clicks().throttleFirst(
                            300L,
                            TimeUnit.MILLISECONDS
                        ).subscribe {
                            RouteUtil.getValidRoute(i.link)
                        }
                    }
                    mBinding?.llApplloData?.addView(view)
                }
            } else {
                mBinding?.llApplloData?.removeAllViews()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Looks up a drawable resource by name in the app's own package and returns its id, or 0 when
     * there is no match.
     */
    fun getDrawableId(name: String): Int {
        return resources.getIdentifier(name, "drawable", context?.applicationInfo?.packageName)
    }

    /**
     * Runs once per view creation. It attaches the CMS view, adapts the header layout, and applies
     * the current mOpenCms, which onSupportVisible may flip afterwards.
     */
    override fun initView() {
        setCMSView(mBinding?.cmsPluginV?.getCMSView(), pagelable, mBinding?.cmsPluginV)
        mBinding?.headLayout?.let { adapterTopView(it) }

        clearStatus()

        if (mOpenCms) {
            mBinding?.cmsPluginV?.visibility = View.VISIBLE
            mBinding?.slLayout?.visibility = View.GONE
        } else {
            mBinding?.cmsPluginV?.visibility = View.GONE
            mBinding?.slLayout?.visibility = View.VISIBLE
        }

        // The loading state is cleared after every CMS refresh, whether it succeeded or not.
        mBinding?.cmsPluginV?.setRefreshCallBack(object : CMSViewBase.OnRefreshCallBack {
            override fun onResult(success: Boolean) {
                clearStatus()
            }
        })

        mBinding?.run {
            initListData()
            // Unlike most handlers, this one has no throttle; a logged-out user is sent to login
            // with "/sp/mine" as the return path.
            shippingAddress.clicks().subscribe {
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                    return@subscribe
                }
                RouterUtil.navigateTo("/user/address")
            }

            // Shows the current language string, or the English label when none is stored.
            language?.text =
                if (CommonGlobalVarUtils.getLang().isEmpty()) getString(R.string.language_en)
                else CommonGlobalVarUtils.getLang()
            val version = AppUtils.getVerName(mActivity)
            this.version.setText("V"+version)
            msg.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                RouterUtil.navigateTo(
                    mRouter.build("/supper/message_new").withString("businessLine", "")
                )
            })

            // The remote-config switch "on" routes to the new scan URI. Any other value uses the
            // legacy flow: request the camera permission and start CodeScanActivity only if it is
            // granted. When a code is read, the scanner is stopped and finished before the scanned
            // string is routed; a denied permission does nothing.
            scan.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe {
                val ScanCommonConfigSwitch =
                    FirebaseHelper.getInstance().getValue("ScanCommonConfigSwitch").asString()

                if (ScanCommonConfigSwitch == "on") {
                    //新的扫一扫配置
                    val uri = "SuperApp://SuperApp/scanQRCode"
                    RouteUtil.getValidRoute(uri, activity)
                } else {

                    //老的扫一扫
                    RxPermissions(activity!!)
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(object : Consumer<Permission?> {
                            override fun accept(t: Permission?) {
                                if (t?.granted == true) {
                                    val bundle = Bundle()
                                    bundle.putString(CodeScanActivity.SCAN_TITLE, "scan")
                                    CodeScanActivity.startScan(
                                        activity,
                                        bundle
                                    ) { s, codeScanActivity ->
                                        codeScanActivity.autoStop()
                                        codeScanActivity.finish()
                                        RouteUtil.getValidRoute(s!!)
                                    }
                                }
                            }

                        })
                }
            }
        }

        initInviteView()
        // Routes whatever mSignInUrl holds at tap time, so the result depends on whether
        // checkSignInActivityUrl has replied yet.
        mBinding?.accountSignIn?.setOnClickListener {
            val uri = mSignInUrl
            if (uri != null) {
                RouteUtil.getValidRoute(uri)
            }
        }
    }

    /**
     * An EventBus subscriber on the main thread whose body is empty, so MessageEvent posts cause
     * no change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {

    }

    /**
     * Fills the header from a UserInfoBean; the login state is checked first so a cached bean is
     * never shown to a logged-out user. A nickname that fails ValidateUtils shows the placeholder
     * instead.
     */
    private fun initUserInfo(infoBean: UserInfoBean) {
        if (!(LoginLoader.getInstance()).isLogin) {
            mBinding?.account?.text = getString(R.string.login_account)
            mBinding?.head?.setImageResource(R.mipmap.default_avatar)
            return
        }

        GlideAdvancedHelper.getInstance(context, mBinding?.head)
            .setCircle(true)
            .setError(R.mipmap.default_avatar)
            .setUrl(infoBean.headURL)
            .loadImage()

        if (ValidateUtils.isValidate(infoBean.nickName)) {
            mBinding?.account?.text = infoBean.nickName
        } else {
            mBinding?.account?.text = getString(R.string.nick_name)
        }
    }

    /**
     * Each control is throttled to one tap per 300 ms so a quick double tap opens one screen.
     * Login-gated targets send logged-out users to login with "/sp/mine" as the return path.
     */
    override fun initListener() {
        super.initListener()

        mBinding?.run {
            (avatorLayout.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            )).subscribe(
                {
                    if (!(LoginLoader.getInstance()).isLogin) {
                        RouterUtil.navigateTo(
                            mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", "/sp/mine")
                        )
                    } else {
                        RouterUtil.navigateTo("/sp/mine_info_v2")
                    }
                }
            )
            set.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                } else {
                    RouterUtil.navigateTo("/sp/setting")
                }
            })
            languageLayout.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                // A tracking event is logged before the bottom language picker opens; the picker
                // can be dismissed by touching outside it and cannot be dragged.
                LKDataManager.traceEvent("other", "click_switch_language", "我的-语言", this@MineFragment)
                XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(LangSelectBottomPopView(context!!)).show()
            })
            cashCoupon.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                } else {
                    RouterUtil.navigateTo("/sp/coupon")
                }
            })
            inviteLayout.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                } else {
                    // Opens the web container with the invite URL that initInviteView found.
                    RouterUtil.navigateTo(
                        mRouter.build("/sp/web_container").withString("webUrl", mInvUrl)
                            .withString("title", context?.resources?.getString(R.string.my_invite_title))
                    )
                }
            })
            couponLayout.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                } else {
                    RouterUtil.navigateTo("/sp/coupon")
                }
            })
            appSuggestion.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                    return@subscribe
                }
                RouterUtil.navigateTo("/sp/appSuggestion")
            })
            helpCenter.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                Log.d("clicks", "help_center.clicks");
                // An empty remote-config value falls back to the built-in help-center path; either
                // path is appended to h5BaseUrl.
                var url = FirebaseHelper.getInstance().getValue("help-center-v2").asString()
                if (url.isNullOrEmpty()) {
                    url = "super/app/user/v1/help-center"
                }
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl() + url)
                        .withString("title", context?.resources?.getString(R.string.help_center))
                )
            })
            versionLayout.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                // Every tap sends a fresh update request. A non-empty download_url builds
                // UpdateInfo: the checkupdateUrl config value is used when set, else the download
                // URL; the size is fixed at 1024.0; and the version text fills both UpDetail
                // fields. Otherwise the helper starts with null. Both branches record the same
                // tracking tag, and errors are shown on versionLayout.
                SpApiLoader.instance.updateApp().subscribe(
                    Consumer {
                        var isForce = false
                        var mDownloadUrl = ""
                        var newVersion = ""
                        // The reply's update bean is read as the Android entry: "coerce" as the
                        // update model means force_update "1". No data gives a null android.
                        var android = it?.data?.let { bean ->
                            Android(
                                bean.publicVersion,
                                if (bean.updateModel == AppUpdateBean.MODEL_COMMON) "1" else "0",
                                bean.packageLink,
                                bean.versionInfo
                            )
                        }
                        if (!android?.download_url.isNullOrEmpty()) {
                            // 有新的版本更新
                            newVersion = android.version
                            // 是否强制更新
                            isForce = android.force_update == "1"
                            var checkupdateUrl =
                                FirebaseHelper.getInstance().getValue("checkupdateUrl").asString()
                            if (checkupdateUrl.isNullOrEmpty()) {
                                checkupdateUrl = android.download_url
                            }
                            var updateInfo = UpdateInfo(
                                isForce = isForce,

                                version = newVersion,
                                checkupdateUrl,
                                apkSize = 1024.0,
                                details = listOf(UpDetail(android.content, android.content)),
                                isIncrement = false
                            )
                            activity?.let { it1 -> MineVersionUpdateHelper.start(it1, updateInfo) }
                            EloquaUtils.updateVersionTrack("CheckUpdate10");
                        } else {
                            activity?.let { it1 -> MineVersionUpdateHelper.start(it1, null) }
                            EloquaUtils.updateVersionTrack("CheckUpdate10");
                        }
                    },
                    Consumer<Throwable> { e ->
                        e.showError(versionLayout)
                    })
            })
            // The wallet entry routes through ARouter to "/cc/home" once the user is logged in.
            walletTv.clicks().throttleFirst(
                300L,
                TimeUnit.MILLISECONDS
            ).subscribe({
                if (!(LoginLoader.getInstance()).isLogin) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/sp/mine")
                    )
                } else {
                    RouterUtil.navigateTo(ARouter.getInstance().build("/cc/home"))
                }
            })
        }
    }

}
