package com.chaos.superapp.user.fragment

import android.util.Log
import android.view.View

import chaos.glidehelper.GlideAdvancedHelper

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MineFragmentBinding
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.home.fragment.HomeDeliveryFragment
import com.chaos.superapp.user.model.AppVerison
import com.chaos.superapp.zcommon.MainFragment
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.showError
import com.chaos.superapp.zcommon.util.skipToMessage
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.impl.ConfirmPopupView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseFragment<MineFragmentBinding>() {
    override fun enableSwipeBack(): Boolean = false
    override fun enableSimplebar(): Boolean =false
    override fun onBindLayout(): Int {
        return R.layout.mine_fragment
    }

    override fun initData() {
        if (GlobalVarUtils.messageCount == 0) {
            mBinding?.igvRead?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        mBinding?.apply {
            //地址管理
            shippingAddress.clicks().subscribe {
                RouterUtil.navigateTo("/user/address")
            }
            msg.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                skipToMessage()
            }

        }
        //广告栏
        val generalAds = CommonApiLoader.getGeneralAds("YumNow", "5")
        // An empty or null ad list hides the whole ad layout. Otherwise only the first entry,
        // index 0, is shown and made clickable.
        generalAds.subscribe({
            if (it.data.isNullOrEmpty()) {
                mBinding?.adLayout?.visibility = View.GONE
            } else {
                mBinding?.adLayout?.visibility = View.VISIBLE
                mBinding?.adImg?.let { adImg ->
                    GlideAdvancedHelper.getInstance(adImg.context, adImg)
                        .setError(R.mipmap.default_banner)
                        .setPlaceholder(R.mipmap.store_default_round)
                        .setUrl(it.data!![0].advertisementUrl)
                        .setCorner(60)
                        .loadImage()
                    // The click reads the jumpLink from the same response that drew the image. An
                    // empty link does nothing, and routing errors are caught so a bad link cannot
                    // crash the page.
                    adImg.clicks().subscribe { _->
                        val jumpLink = it.data!![0].jumpLink
                        if (!jumpLink.isNullOrEmpty()) {
                            try {
                                RouteUtil.getValidRoute(jumpLink)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }, {
            // Load errors keep the ad layout at its existing visibility and show the error
            // anchored to shippingAddress.
            it.printStackTrace()
            mBinding?.shippingAddress?.let { view -> showError(it, view) }
        })
        val noviceGuidanceLink = CommonApiLoader.getNoviceGuidanceLink()
        noviceGuidanceLink.subscribe ({
             val ricTxtTextBean = it.data
            // A missing data object or an empty code hides both the entry and its divider line8.
            if (ricTxtTextBean?.code.isNullOrEmpty()) {
                mBinding?.introduce?.visibility = View.GONE
                mBinding?.line8?.visibility = View.GONE
            }else{
                mBinding?.introduce?.visibility = View.VISIBLE
                mBinding?.line8?.visibility = View.VISIBLE
                // The guidance content is fetched on every click, not while the view loads. That
                // means every tap makes a new request.
                mBinding?.introduce?.clicks()?.subscribe{
                    try {
                        // 点击时再拉取富文本内容
                        CommonApiLoader.getNoviceGuidanceContent(ricTxtTextBean?.code ?: "", ricTxtTextBean?.key ?: "")
                            .subscribe({ response ->
                                ricTxtTextBean?.content = HomeDeliveryFragment.RICHTXT_PREFIX_STRING + (response.data?.content ?: "")
                                ricTxtTextBean?.title = response.data?.title
                                ricTxtTextBean?.isSupport = response.data?.isSupport
                                // The bean is stored in GlobalVarUtils.getFaqContent as JSON and
                                // is also passed to the route as a Serializable.
                                val gson = GsonUtils.toJson(ricTxtTextBean)
                                GlobalVarUtils.getFaqContent = gson
                                RouterUtil.navigateTo(
                                    mRouter.build("/lib/rich_fragment").withSerializable("rich_text_data", ricTxtTextBean)
                                )
                            }, { e ->
                                mBinding?.introduce?.let { view -> showError(e, view) }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        },{
          it.printStackTrace()
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        // This mirrors initData. A count of 0 hides the unread indicator, and any other value
        // shows it.
        if (event.count == 0) {
            mBinding?.igvRead?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.apply {
            //跳转到收藏的商店
            favLayout.clicks().subscribe {
                RouterUtil.navigateTo("/home/fav_stores")
            }
            //设置
            set.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo("/user/setting")
            }
            //跳转到评价列表
            myEvaluation.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo("/home/my_reviews")
            }
            //退出返回首页
            userBackTv.clicks().subscribe {
                activity?.finish()
            }
            //点击跳转到优惠券页面
            cashCoupon.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                // cashCoupon and couponLayout open the same coupon route with businessLine YumNow.
                val path = mRouter.build("/sp/coupon")
                    .withString("businessLine", "YumNow")
                RouterUtil.navigateTo(path)
            }
            //点击跳转到优惠券页面
            couponLayout.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                val path = mRouter.build("/sp/coupon")
                    .withString("businessLine", "YumNow")
                RouterUtil.navigateTo(path)
            }
            //help_center
            helpCenter.clicks().throttleFirst(300, TimeUnit.MILLISECONDS).subscribe {
                Log.d("clicks", "help_center.clicks")
                RouterUtil.navigateTo(
                    mRouter.build("/common/webView")
                        .withString("webUrl", Constans.h5BaseUrl()+"super/app/user/v1/help-center?isQuaneRa=1")
                        .withString("title",context?.resources?.getString(R.string.help_center))
                )
            }
            //商家入驻
            merchantEntry.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
               // This click calls ARouter directly instead of going through RouterUtil like the
               // other entries.
               ARouter.getInstance().build("/sp/web_container")
                    .withString(
                        "webUrl",
                        Constans.h5BaseUrl() + "marketing/merchant-settlement?settledFrom=A001"
                    ).navigation()
            }
        }
    }
    var appVersion: AppVerison? = null
    private var mVersionDialog: ConfirmPopupView? = null


    override fun onSupportVisible() {
        super.onSupportVisible()
        if (!LoginLoader.instance.isLogin()) {
            // Logged-out users are sent to the login route. If the parent's current tab is already
            // 0, return early so the redirect is not opened a second time.
            if ((parentFragment as MainFragment).getCurrent() == 0){
                return
            }
            (parentFragment as MainFragment).setCurrent(0)
            // The tab index is reset again after 200 ms, presumably so a late tab switch does not
            // leave current at this page. The retry only runs if account is still bound.
            mBinding?.account?.postDelayed({
                (parentFragment as MainFragment).setCurrent(0)
            }, 200)
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/user/main")
            )
            // Return here so nothing below runs while logged out. That covers the message count,
            // the user info request and the coupon count.
            return
        }
        // Only data that parses as an integer becomes the count. Null data or a parse failure
        // posts 0, which hides the unread dot. Errors from the request itself are dropped
        // silently.
        val messageCount = MessageLoader.getInstance().messageCount()
        messageCount.subscribe({
            var count = 0
            try {
                if (it.data != null) {
                    count = Integer.valueOf(it.data!!.unRendNumber)
                }
            } catch (e: Exception) {
            }
            // The event is posted before GlobalVarUtils.messageCount is stored. onMessage updates
            // the dot straight away, and initData reads the stored value later.
            EventBus.getDefault().post(MessageEvent(count))
            GlobalVarUtils.messageCount = count
        }) {
        }
        //设置状态栏颜色
        mBinding?.account?.postDelayed({
            (mActivity as BaseActivity).changeStatusColorLight()
        }, 500)
        // The cached user info is drawn first. The userInfo request below then overwrites the
        // nickname and avatar when it returns.
        val userInfo = com.chaos.rpc.utils.GlobalVarUtils.userInfo
        // The cached headURL is only checked for null, so an empty string still reaches the loader
        // and shows the error image. The server response is checked with isNullOrEmpty instead.
        if (userInfo.headURL != null) {
            val avatar = userInfo.headURL
            GlideAdvancedHelper.getInstance(context, mBinding?.head)
                .setCircle(true)
                .setError(R.mipmap.default_avatar)
                .setUrl(avatar)
                .loadImage()

        }
        if (userInfo.nickName.isNullOrEmpty()) {
            mBinding?.account?.text = getString(R.string.nick_name)
        }else{
            mBinding?.account?.text = userInfo.nickName
        }

        //登陆用户获取用户信息
        LoginLoader.instance.userInfo
            .subscribe({
                // An empty or missing nickname falls back to the nick_name string, the same rule
                // as for the cached value.
                if (it.data.nickName.isNullOrEmpty()) {
                    mBinding?.account?.text = getString(R.string.nick_name)
                }else{
                    mBinding?.account?.text = it.data.nickName
                }
                if (!it.data.headURL.isNullOrEmpty()) {
                    val avatar = it.data.headURL
                    GlideAdvancedHelper.getInstance(context, mBinding?.head)
                        .setCircle(true)
                        .setError(R.mipmap.default_avatar)
                        .setUrl(avatar)
                        .loadImage()
                }
            }, { e -> mBinding?.account?.let { view -> showError(e, view) } })
            .apply(::accept)

        //优惠券数量
        DataLoader.instance.getCouponCount()
            .subscribe({
                // The coupon request and the userInfo request are both passed to accept, unlike
                // the click subscriptions in this class.
                mBinding?.cashCoupon?.text = it.data.num.toString()
            }, { e -> mBinding?.account?.let { view -> showError(e, view) } })
            .apply(::accept)
    }

    /**
     * 设置状态栏颜色
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The status colour is reset after 500 ms, matching the 500 ms light-colour call in
        // onSupportVisible. mActivity must be a BaseActivity, or the cast throws.
        mBinding?.account?.postDelayed({
            (mActivity as BaseActivity).changeStatusColor()
        }, 500)

    }


}
