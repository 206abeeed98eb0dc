/*
 * Shows the shop's orders as a tab bar over a pager of seven SubOrderFragment2 pages, one per
 * status code, each tab able to carry a badge count. initView builds the pager and the
 * OrderTabBadgeAdapter first; initViewObservable then pushes each OrderCountBean from the view
 * model into that adapter and redraws it. initData, a sticky OrderRefreshEvent and a
 * CommonTabChangeEvent of business type 211 all request fresh counts, and only when logged in.
 * onSupportVisible sends a logged-out user to login and moves the parent ShopMainFragment back to
 * tab 0.
 */
package com.chaos.module_shop.order.ui

import android.view.View
import androidx.lifecycle.Observer
import com.chaos.lib_common.Constans
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopOrderFragmentBinding
import com.chaos.module_shop.main.ui.ShopMainFragment
import com.chaos.module_shop.order.adapter.OrderTabBadgeAdapter
import com.chaos.module_shop.order.model.OrderCountBean
import com.chaos.module_shop.order.model.OrderRefreshEvent
import com.chaos.module_shop.order.viewmodel.OrderFragmentViewModel
import com.chaos.rpc.LoginLoader
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class OrderShopFragment : BaseMvvmFragment<ShopOrderFragmentBinding, OrderFragmentViewModel>() {

    var tabNavigator: OrderTabBadgeAdapter? = null
    var commonNavigator: CommonNavigator? = null
    var titles: MutableList<String>? = null

    /**
     * Set from the "showBackImg" route argument; true (the mall's tab) hides the back arrow. A
     * page opened on its own, without that argument, shows it.
     */
    @JvmField
    var isShowBack: Boolean = false

    var mCountBean: OrderCountBean? = null

    override fun enableLazy() = true
    override fun enableSwipeBack(): Boolean = false

    override fun enableSimplebar() = false

    override fun onBindLayout(): Int = R.layout.shop_order_fragment

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        super.onSupportVisible()
        if (!LoginLoader.getInstance().isLogin()) {
            // When the parent is already on tab 0, this returns at once, so login is not opened.
            if ((parentFragment as ShopMainFragment).current == 0) return
            // Not logged in: open login and switch the parent back to its first tab
            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.F_LOGIN)
                .withString("login_skip_path", "/shop/order")
                .withString("businessLine", "TinhNow"))
            (parentFragment as ShopMainFragment).current = 0
            // Sets tab 0 a second time, 200 ms later, through a message posted on the indicator
            // view.
            mBinding?.magicIndicator?.postDelayed({
                (parentFragment as ShopMainFragment).current = 0
            }, 200)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.backIv?.run {
            setOnClickListener {
                pop()
                // Type 211 is the value that onEvent in this class handles by reloading the
                // counts.
                EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
            }
            visibility = if (isShowBack) View.GONE else View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonTabChangeEvent) {
        if (event.businessType == 211) {
            initData()
        }
    }

    override fun initView() {
        clearStatus()
        initTabLayout()
    }

    private fun initTabLayout() {
        // One sub page per order status filter; "" shows all orders
        val subOrderFragmentAdapter = TFragmentPagerAdapter(
            childFragmentManager, arrayOf("", "1", "0", "2", "3", "5", "7").map { type ->
                SubOrderFragment2.getInstance(type)
            }
        )
        mBinding?.viewpager?.run {
            // There are seven pages, so a limit of 7 keeps every page alive instead of rebuilding
            // it on each swipe.
            offscreenPageLimit = 7
            adapter = subOrderFragmentAdapter
        }

        // This order must match the status codes in the pager list above, since tab i selects page
        // i.
        titles = mutableListOf(
            getString(R.string.all),
            getString(R.string.pending_review),
            getString(R.string.shop_order_status_pay_to),
            getString(R.string.shop_order_status_send_to),
            getString(R.string.shop_order_status_accept_to),
            getString(R.string.shop_order_status_completed),
            getString(R.string.shop_order_status_canceled)
        )
        commonNavigator = CommonNavigator(context).apply { isAdjustMode = false }
        mBinding?.viewpager?.run {
            // Passes mCountBean so that counts received before this adapter exists still show;
            // otherwise it is null and the badges wait for the observer.
            tabNavigator = OrderTabBadgeAdapter(
                titles!!, this, 20f,
                normalColor = R.color.color_5D667F,
                selectedColor = R.color.color_FF8812,
                businessLine = "TinhNow", orderCount = mCountBean
            )
            commonNavigator?.adapter = tabNavigator

            mBinding?.magicIndicator?.navigator = commonNavigator
            // Links the indicator to the pager so that scrolling and tab taps keep both in step.
            ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)
        }
    }


    override fun initData() {
        if (LoginLoader.getInstance().isLogin())
            mViewModel.orderCount()

    }

    /**
     * Sticky, so EventBus delivers a refresh event posted before this fragment registered as soon
     * as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OrderRefreshEvent) {
        if (LoginLoader.getInstance().isLogin())
            mViewModel.orderCount()
    }


    override fun initViewObservable() {
        mViewModel.orderCount?.observe(this, Observer {
            (it.data as OrderCountBean?)?.run {
                mCountBean = this
                tabNavigator?.orderCount = this
                tabNavigator?.notifyDataSetChanged()
            }
        })
    }


}
