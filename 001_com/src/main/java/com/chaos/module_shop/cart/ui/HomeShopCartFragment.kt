/*
 * Hosts the cart as two pager tabs: single sales (ShopCartFragment) at index 0 and whole sales
 * (ShopCartBatchFragment) at index 1, with tabs drawn by a badge-style navigator. initView builds
 * the tabs from the counts in GlobalVarUtils. initData requests purchase-type info, which the
 * observer keeps in goodsPurchaseBean so tapping a badge can show it. The title bar's delete
 * button forwards to batchDel of the visible tab, and each ShopCartNumberEvent rebuilds the tab
 * titles. Becoming visible while logged out opens login and moves the parent ShopMainFragment back
 * to tab 0.
 */
package com.chaos.module_shop.cart.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonHtmlConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.cart.viewmodel.ShopCartViewModel
import com.chaos.module_shop.databinding.FragmentShopHomeCartBinding
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.ui.ShopMainFragment
import com.chaos.module_shop.order.adapter.OrderCartTabBadgeAdapter
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 采购车 fragment
 */
@NBSInstrumented
class HomeShopCartFragment : BaseMvvmFragment<FragmentShopHomeCartBinding, ShopCartViewModel>() {

    /**
     * Tab labels in "label (count)" form, in the same order as the fragments; replaced on each
     * ShopCartNumberEvent and pushed to tabNavigator.
     */
    var titles: MutableList<String>? = null
    var shopCartFragment: ShopCartFragment? = null
    var shopCartBatchFragment: ShopCartBatchFragment? = null
    var tabNavigator: OrderCartTabBadgeAdapter? = null;
    var commonNavigator: CommonNavigator? = null
    /**
     * Stays null until the purchaseType response arrives, and while it is null, badge taps show
     * nothing.
     */
    var goodsPurchaseBean: GoodsPurchaseBean? = null

    /**
     * Injected from "buy_type": "batch" opens page 1, "single" opens page 0, and any other value
     * leaves the pager on its first page.
     */
    @JvmField
    @Autowired(name = "buy_type")
    var buyType: String? = ""

    /**
     * Inverted on use: true hides the back arrow and false shows it.
     */
    @Autowired(name = "showBackImg")
    @JvmField
    var isShowBack = false

    override fun onBindLayout(): Int {
        return R.layout.fragment_shop_home_cart
    }

    override fun initViewObservable() {
        // Replaced with each response's data, which may itself be null.
        mViewModel?.purchaseTypeData?.observe(this, Observer<BaseResponse<GoodsPurchaseBean>>{
            goodsPurchaseBean = it.data
        })
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.cart_title))
        initTabLayout()
        mixpanel("cart", "cart", hashMapOf())
    }

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        super.onSupportVisible()
        if (!LoginLoader.instance.isLogin()) {
            //未登录跳转登录页面
            val current = (parentFragment as ShopMainFragment).current
            // Login is opened only when the parent is not already on tab 0, and the parent is then
            // forced back to 0.
            if (current != 0) {
                RouterUtil.navigateTo(
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/shop/order")
                        .withString("businessLine", "TinhNow")
                )
                (parentFragment as ShopMainFragment).current = 0
                // Repeats the reset 200 ms later on the indicator's queue; if the binding is null,
                // nothing is posted.
                mBinding?.magicIndicator?.postDelayed({
                    (parentFragment as ShopMainFragment).current =  0
                }, 200)
            }

        }
    }

    override fun initListener() {
        super.initListener()
        mSimpleTitleBar.leftCustomView.findViewById<ImageView>(com.chaos.lib_common.R.id.iv_back)?.apply {
            // Back pops only while enableSimplebar() returns true.
            setOnClickListener { if (enableSimplebar()) pop() }
            this@HomeShopCartFragment.isShowBack.let {
                setVisibility(if (it) {
                    View.GONE
                } else {
                    View.VISIBLE;
                })
            }

        }
    }

    private fun initTabLayout() {
        val shopCartBatchNumSeq = GlobalVarUtils.getShopCartBatchNumNew()?.toString()
        val shopCartSingleNumSeq = GlobalVarUtils.getShopCartSingleNum()?.toString()
        // With 3 single and 5 batch items this gives "single (3)" and "whole (5)"; index 0 must
        // stay single to match the fragment list, badges and delete logic.
        titles = mutableListOf(getString(R.string.single_sales) + " (" + shopCartSingleNumSeq + ")", getString(R.string.whole_sales) + " (" + shopCartBatchNumSeq + ")")
        val fragmentList = ArrayList<Fragment>()
        shopCartFragment = ShopCartFragment.newInstance(Bundle())
        shopCartBatchFragment = ShopCartBatchFragment.getInstance() as ShopCartBatchFragment
        fragmentList.add(shopCartFragment!!)
        fragmentList.add(shopCartBatchFragment!!)
        val fragmentPagerAdapter = TFragmentPagerAdapter(childFragmentManager, fragmentList)
        mBinding?.viewpager?.apply {
            // A limit equal to the tab count (2) keeps both cart pages alive when switching tabs.
            offscreenPageLimit = titles?.size ?: 0
        }
            mBinding?.viewpager?.adapter = fragmentPagerAdapter
        commonNavigator = CommonNavigator(context).apply {
            isAdjustMode = true
        }
        mBinding?.viewpager?.let {
            tabNavigator = OrderCartTabBadgeAdapter(titles, it, 37f, 20f, 0f, R.color.color_5D667F, R.color.color_FF8812, R.mipmap.icon_question, R.drawable.ic_icon_explain_order, object : OrderCartTabBadgeAdapter.OnCartBadgeListener{
                override fun onBadgeClick(index: Int) {
                    // Badge index 0 maps to singlePrice and any other index to batchPrice; a
                    // missing bean gives "".
                    val info = if (index == 0) goodsPurchaseBean?.singlePrice ?: "" else goodsPurchaseBean?.batchPrice ?: ""
                    if (info.isNotEmpty()) {
                        showPurchasePop(info)
                    }
                }
            })

            commonNavigator?.adapter = tabNavigator

            commonNavigator?.leftPadding = 10

            mBinding?.magicIndicator?.navigator = commonNavigator
            // Binds the indicator to the pager so tab selection and scrolling stay in sync.
            ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
        }

        // Batch and single pass the two badge images in opposite order, then select the matching
        // page.
        if (buyType == "batch") {
            tabNavigator?.setBadgeImage(R.drawable.ic_icon_explain_order, R.mipmap.icon_question);
            mBinding?.viewpager?.currentItem = 1
        }
        if (buyType == "single") {
            tabNavigator?.setBadgeImage(R.mipmap.icon_question, R.drawable.ic_icon_explain_order);
            mBinding?.viewpager?.currentItem = 0
        }
    }

    private fun showPurchasePop(info: String) {
        // No left button text: the cancel button is hidden and "I know" only closes the dialog.
        getCommonHtmlConfirmDialog(
            mActivity,
            "",
            info,
            "",
            getString(R.string.i_know),
            {},
            {},
            true
        ).show()
    }

    override fun initData() {
        // The result is delivered to the observer registered in initViewObservable.
        mViewModel?.purchaseType()
    }

    override fun onBindBarRightStyle(): BaseFragment.SimpleBarStyle? {
        return BaseFragment.SimpleBarStyle.RIGHT_TEXT
    }

    override fun onBindBarRightText(): Array<String> {
        return arrayOf(getString(R.string.delete))
    }

    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        // Page 1 deletes from the batch cart, and any other page deletes from the single cart.
        if (mBinding?.viewpager?.currentItem == 1) {
            shopCartBatchFragment?.batchDel()
        } else {
            shopCartFragment?.batchDel()
        }
    }

    /**
     * Delivered on the main thread, so the tab views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(shopCartNumberEvent: ShopCartNumberEvent) {
        // Logged-out users get no refresh, so the titles keep their previous counts.
        if (!LoginLoader.instance.isLogin()) {
            return
        }
        //刷新顶部tab数量
        titles = mutableListOf(getString(R.string.single_sales) + " (" + GlobalVarUtils.getShopCartSingleNum() + ")", getString(R.string.whole_sales) + " (" + GlobalVarUtils.getShopCartBatchNumNew() + ")")
        titles?.let {
            tabNavigator?.setTitle(it)
            tabNavigator?.notifyDataSetChanged()
        }
    }

}
