package com.chaos.module_shop.home.ui

import android.Manifest
import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.TabBadgeNavigatorAdapter
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.HomeShopPageFragmentBinding
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.chaos.module_shop.home.viewmodel.HomeShopPageViewModel
import com.chaos.module_shop.main.adapter.SFragmentPagerAdapter
import com.chaos.module_shop.store.model.SupplierBean
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.MessageLoader
import com.fenmemex.im.callback.IMCallback
import com.fenmemex.im.model.ConversationInfo
import com.fenmemex.im.model.ResponseBean
import com.tbruyelle.rxpermissions2.RxPermissions
import im.manager.ChatManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeShopPageFragment : BaseMvvmFragment<HomeShopPageFragmentBinding, HomeShopPageViewModel>() {
    lateinit var commonNavigator: CommonNavigator
    lateinit var tabNavigator: TabBadgeNavigatorAdapter
    lateinit var recommendationBeanList: List<HomePageRecommendationBean>

    override fun onBindLayout() = R.layout.home_shop_page_fragment

    override fun enableSimplebar() = false

    override fun enableSwipeBack() = false

    override fun initViewObservable() {
        BusinessGlobal.setOpenHomeFragmentShop("1")

        mViewModel.homePageRecommendationData?.observe(this, Observer {
            clearStatus()
            it.data?.let {
                recommendationBeanList = it
                val fragments =
                    ArrayList<Fragment>()
                fragments.add(HomeShopFragment.newInstance())
                val titles = arrayListOf(getString(R.string.recommend))

                var unReadList = arrayListOf<Any>("-1")
                if (recommendationBeanList.isNotEmpty()) {
                    for (bean in recommendationBeanList) {
                        fragments.add(HomeShopClassificationFragment.newInstance(bean.id.toString()))
                        titles.add(bean.name)
                        unReadList.add(bean.id)
                    }
                }
                val pagerAdapter =
                    SFragmentPagerAdapter(
                        childFragmentManager,
                        fragments
                    )
                mBinding?.viewpager?.setAdapter(pagerAdapter)
                commonNavigator = CommonNavigator(context)
                commonNavigator.setAdjustMode(false)
                tabNavigator = TabBadgeNavigatorAdapter(
                    titles, mBinding?.viewpager!!, 20f, 10f, 0f, Color.WHITE
                    , R.color.color_5D667F, R.color.color_FF8812, entity = "TinhNow", unReadList = unReadList
                )

                commonNavigator.adapter = tabNavigator
                commonNavigator.setLeftPadding(0)
                commonNavigator.setRightPadding(0)
                mBinding?.magicIndicator?.setNavigator(commonNavigator)
                ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            val fragments =
                ArrayList<Fragment>()
            fragments.add(HomeShopFragment.newInstance())
            val titles = arrayListOf(getString(R.string.recommend))
            val pagerAdapter: PagerAdapter = TFragmentPagerAdapter(childFragmentManager, fragments)
            mBinding?.viewpager?.setOffscreenPageLimit(3)
            mBinding?.viewpager?.adapter = pagerAdapter
            commonNavigator = CommonNavigator(context)
            commonNavigator.setAdjustMode(false)
            tabNavigator = TabBadgeNavigatorAdapter(
                titles, mBinding?.viewpager!!, 20f, 10f, 0f, Color.WHITE
                , R.color.color_5D667F, R.color.color_FF8812
            )

            commonNavigator.adapter = tabNavigator
            commonNavigator.setLeftPadding(0)
            commonNavigator.setRightPadding(0)
            mBinding?.magicIndicator?.setNavigator(commonNavigator)
            ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
        })
        /*
        *   是否是供应商的返回 true 说明是供应商，进一步询问供应商的信息
        * */
        mViewModel.supplierInfo?.observe(this, Observer {
            it.data?.let {
                if ((it as SupplierBean).supplierFlag == true) {
                    mViewModel.detailsByUserName()
                }
            }
        })
        mViewModel.supplierDetail?.observe(this, Observer {
            it.data?.let {
                it as SupplierDetailBean
                // 获取供应商id
                GlobalVarUtils.supplierId = it.id
            }
        })
    }


    override fun initView() {
        var manager = (mActivity as BaseActivity).supportFragmentManager
        if ((manager?.backStackEntryCount ?: 0) <= 1) {
            mBinding?.homeBackIv?.visibility = View.GONE
        } else {
            mBinding?.homeBackIv?.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        showInitView()
        mViewModel.getHomePageRecommendation("ALL")

        if (LoginLoader.getInstance().isLogin) {
            // 初始化查是不是供应商
            mViewModel.isSupplier()
        }
    }

    fun initMessageDate() {
        if (!LoginLoader.getInstance().isLogin) {
            return
        }
        val observable =
            MessageLoader.getInstance().messageCount("TinhNow")
        observable.subscribe({
            var unReadNumber = 0
            if (it.data != null) {
                try {
                    unReadNumber = Integer.valueOf(it.data.unRendNumber)
                } catch (e: java.lang.Exception) {
                }
            }
            // 加上 IM 会话未读数
            ChatManager.getInstance()
                .conversationUnReadCount(object :
                    IMCallback<ResponseBean<ConversationInfo>> {
                    override fun onSucc(p0: ResponseBean<ConversationInfo>?) {
                        if (null != p0 && null != p0.data) {
                            try {
                                unReadNumber += Integer.valueOf(p0.data.unreadNumber)
                                GlobalVarUtils.messageSupperCount = unReadNumber
                                mBinding?.redPointMessage?.visibility = if (GlobalVarUtils.messageSupperCount == 0) View.GONE else View.VISIBLE
                            } catch (e: Exception) {
                            }

                        }
                    }

                    override fun onError(p0: String?) { }

                    override fun onFail(p0: String?) { }
                })
            GlobalVarUtils.messageSupperCount = unReadNumber
            mBinding?.redPointMessage?.visibility = if (unReadNumber == 0) View.GONE else View.VISIBLE
        }, {
        })
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        super.initListener()
        mBinding?.run {
            homeBackIv.clicks().subscribe {
                activity?.onBackPressed()
            }
            search.clicks().subscribe {
                StatisticsUtils.onClickAction(context, "[电商]首页_点击搜索框")
                var postcard =
                    mRouter.build("/shop/search")
                        .withString("action_tag", Constans.TINHNOW.ActionTag.HOME_SEARCH.toString())
                RouterUtil.navigateTo(postcard)
            }
            ivCamera.clicks().subscribe {
                RxPermissions(activity!!)
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        // requestEach emits once per permission, so only the camera permission's
                        // emission opens the camera search, once.
                        if (permission.granted && permission.name == Manifest.permission.CAMERA) {
                            var postcard =
                                mRouter.build("/shop/search_in_camera")
                            RouterUtil.navigateTo(postcard)
                        }
                    }
            }
            layMessage.clicks().subscribe {
                StatisticsUtils.onClickAction(context, "[电商]点击消息中心")
                var iIMTest = FirebaseHelper.getInstance().getValue("new_message_center_switch")
                val newMessage = iIMTest?.asString() ?: "off"
                if (!LoginLoader.getInstance().isLogin) {
                    //没登录的赶紧登录
                    val bundle = Bundle()
                    bundle.putString("businessLine", "TinhNow")
                    if (newMessage == "on") {
                        RouterUtil.navigateTo(
                            mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", "/supper/message_new")
                                .withBundle("login_bundle", bundle)
                                .withString("businessLine", "TinhNow")
                        )
                    } else {
                        RouterUtil.navigateTo(
                            mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", "/user/message")
                                .withBundle("login_bundle", bundle)
                                .withString("businessLine", "TinhNow")
                        )
                    }
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/supper/message_new")
                            .withString("businessLine", "TinhNow")
                    )
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        (activity as BaseActivity).changeStatusColor()
        initMessageDate()
    }


    override fun onDestroy() {
        BusinessGlobal.setOpenHomeFragmentShop("0")
        super.onDestroy()
    }

}
