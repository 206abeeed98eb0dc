package com.chaos.module_groupon.home.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.event.GroupHomeTabEvent
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.GroupMainFragmentBinding
import com.chaos.module_groupon.home.viewmodel.GroupMainActivityViewModel
import com.chaos.rpc.LoginLoader
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Group-buy tab host: home, orders and messages pages under a bottom tab bar. The order and message
 * tabs need a signed-in user; a signed-out tap opens login and keeps the current tab.
 */
@Route(path = "/group/mainafragment")
class GroupMainFragment : BaseMvvmFragment<GroupMainFragmentBinding, GroupMainActivityViewModel>() {

    private val tabPaths = arrayOf("/group/home", "/group/order", "/group/message")
    private val tabTitles = intArrayOf(R.string.group_home, R.string.group_order, R.string.group_msg)
    private val fragments = ArrayList<Fragment>()
    private var currentTab = 0

    override fun onBindLayout(): Int = R.layout.group_main_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        clearStatus()
        fragments.clear()
        tabPaths.forEach { path ->
            (mRouter.build(path).navigation() as? Fragment)?.let { fragments.add(it) }
        }
        mBinding?.viewPager?.run {
            offscreenPageLimit = fragments.size
            adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = fragments[position]
                override fun getCount(): Int = fragments.size
            }
        }
        mBinding?.tabLayout?.run {
            removeAllTabs()
            for (i in fragments.indices) {
                addTab(newTab().setText(tabTitles[i]), i == 0)
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectTab(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Shows page [position]. Orders and messages need a signed-in user: otherwise login opens,
     * with this host as the page to return to, and the previous tab stays selected.
     */
    private fun selectTab(position: Int) {
        if (position != 0 && !LoginLoader.getInstance().isLogin()) {
            RouterUtil.navigateTo(
                mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/group/mainafragment")
            )
            mBinding?.tabLayout?.getTabAt(currentTab)?.select()
            return
        }
        currentTab = position
        mBinding?.viewPager?.setCurrentItem(position, false)
    }

    /**
     * Sent by pages that leave the order or message flow (order result "back home", the message
     * list when signed out): the host returns to its home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GroupHomeTabEvent) {
        mBinding?.tabLayout?.getTabAt(0)?.select()
        selectTab(0)
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }
}
