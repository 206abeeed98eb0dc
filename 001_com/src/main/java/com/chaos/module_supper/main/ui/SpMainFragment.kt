package com.chaos.module_supper.main.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ExchangeRateEvent
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.MainSpFragmentBinding
import com.chaos.module_supper.main.viewmodel.MainFragmentViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The super-app's tab host, loaded by MainActivity after the language pick and the splash ad:
 * Home, Discover, Orders and Me, each page created through its route. A CommonTabChangeEvent of
 * the super-app (business type 210, and 212 that its order and password pages send to go home)
 * switches the tab.
 */
@Route(path = "/sp/mainfragment")
class SpMainFragment : BaseMvvmFragment<MainSpFragmentBinding, MainFragmentViewModel>() {

    companion object {
        /** True once the tab host's view is set up; MainActivity shows its start pop-up then. */
        var mSpMainFragmentShow = false

        /** Called once the tab host's view is set up (MainActivity's deferred start pop-up). */
        var mShowCalBack: ShowCalBack? = null

        interface ShowCalBack {
            fun initView()
        }
    }

    private class Tab(val route: String, val textId: Int, val iconOff: Int, val iconOn: Int)

    private val tabs = listOf(
        Tab("/sp/home_new", R.string.main_tab_home, R.mipmap.sp_home_off, R.mipmap.sp_home_on),
        Tab("/sp/discover", R.string.main_tab_discover, R.mipmap.sp_discover_off, R.mipmap.sp_discover_on),
        Tab("/sp/order", R.string.main_tab_order, R.mipmap.sp_order_off, R.mipmap.sp_order_on),
        Tab("/sp/mine", R.string.main_tab_mine, R.mipmap.sp_mine_off, R.mipmap.sp_mine_on)
    )

    /** The tabs whose page was created, in order, with their pages. */
    private val shownTabs = mutableListOf<Tab>()
    private val mFragments = mutableListOf<Fragment>()

    override fun onBindLayout(): Int = R.layout.main_sp_fragment

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        clearStatus()
        mSpMainFragmentShow = true
        mShowCalBack?.initView()
        mShowCalBack = null
    }

    override fun initViewObservable() {}

    override fun initData() {
        mViewModel.queryMultiLanguage()
        mViewModel.queryExchangeRateForUser()
        if (mFragments.isNotEmpty()) return
        for (tab in tabs) {
            // A route whose page is not there is left out, as the other tab hosts do.
            (mRouter.build(tab.route).withString("businessLine", "SuperApp").navigation() as Fragment?)?.let {
                shownTabs.add(tab)
                mFragments.add(it)
            }
        }
        val binding = mBinding ?: return
        binding.viewPager.offscreenPageLimit = maxOf(mFragments.size - 1, 1)
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = mFragments.size

            override fun getItem(position: Int): Fragment = mFragments[position]

            override fun getPageTitle(position: Int): CharSequence = getString(shownTabs[position].textId)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        updateTabIcons()
        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) = updateTabIcons()
            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
    }

    private fun updateTabIcons() {
        val layout = mBinding?.tabLayout ?: return
        for (i in 0 until layout.tabCount) {
            val tab = shownTabs.getOrNull(i) ?: continue
            layout.getTabAt(i)?.setIcon(if (i == layout.selectedTabPosition) tab.iconOn else tab.iconOff)
        }
    }

    /** Shows the tab at [selectedPage]; an index with no tab is ignored. */
    fun setCurrent(selectedPage: Int) {
        if (selectedPage in 0 until mFragments.size) mBinding?.viewPager?.setCurrentItem(selectedPage, false)
    }

    fun getCurrent(): Int = mBinding?.viewPager?.currentItem ?: 0

    override fun onDestroyView() {
        mSpMainFragmentShow = false
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonTabChangeEvent) {
        if (event.businessType == 210 || event.businessType == 212) {
            setCurrent(event.selectedPage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExchangeRateEvent) {
        mViewModel.recordExchangeRateForUser(event.currency)
    }
}
