/*
 * Builds the "my comments" screen as two tabs: a ViewPager holding the to-be-commented and
 * commented child fragments, with a MagicIndicator tab strip bound to it. The routed commented
 * flag chooses which tab opens first. The pager adapter, the navigator and the indicator binding
 * are all set up in initView, and the flag is read at the end of that method.
 */
package com.chaos.module_shop.more.ui

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.TabBadgeNavigatorAdapter
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.FragmentMyCommentBinding
import com.chaos.module_shop.more.viewmodel.MyCommentViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Description: 我的评价
 *
 */
class MyCommentFragment : BaseMvvmFragment<FragmentMyCommentBinding, MyCommentViewModel>() {

    lateinit var commonNavigator: CommonNavigator
    lateinit var tabNavigator: TabBadgeNavigatorAdapter
    override fun onBindLayout(): Int {
        return R.layout.fragment_my_comment
    }

    /**
     * Kept as a plain field so the ARouter injector can assign it; initView reads it, so it has to
     * be set before initView runs.
     */
    @JvmField
    var commented = false

    override fun enableSimplebar(): Boolean {
        return true
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        setTitle(R.string.more_info_evaluation)
        clearStatus()
        // The order of this list sets the page indexes: 0 is waiting for comment and 1 is already
        // commented.
        val fragmentList:  MutableList<Fragment> = java.util.ArrayList<Fragment>()
        fragmentList.add(ToBeCommentedFragment.getInstance(""))
        fragmentList.add(CommentedFragment.getInstance(""))
        val adapter = TFragmentPagerAdapter(childFragmentManager, fragmentList)
        // With only two pages, a limit of 3 keeps both child fragments alive while the user
        // switches tabs.
        mBinding?.viewpager?.offscreenPageLimit = 3
        mBinding?.viewpager?.adapter = adapter

        // The titles have to follow the same order as fragmentList, because the navigator matches
        // each tab to the page with the same index.
        val titles = arrayOf(
            this.getString(R.string.title_order_unevaluate),
            this.getString(R.string.title_order_comment)
        )
        commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        // The !! throws if the binding or pager is missing; the adapter gets the pager so that
        // tapping a tab can switch pages.
        tabNavigator = TabBadgeNavigatorAdapter(
            titles.asList(),
            mBinding?.viewpager!!,
            indicatorHeight = 50f,
            lineColor = Color.WHITE,
            textcolorNormal = R.color.color_5D667F,
            textcolorSelect = R.color.color_FF8812
        )
        commonNavigator.adapter = tabNavigator
        commonNavigator.setLeftPadding(0)
        commonNavigator.setRightPadding(0)
        mBinding?.magicIndicator?.navigator = commonNavigator
        // Keeps the indicator's selection and scroll offset in step with swipes on the pager.
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewpager)

        // Index 1 is CommentedFragment, so a true flag opens the screen on that tab with a smooth
        // scroll.
        if (commented) {
            mBinding?.viewpager?.setCurrentItem(1, true)
        }
    }

    override fun initViewObservable() {

    }

    override fun initData() {

    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        super.onSupportVisible()
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
