/*
 * Builds the category tab strip for HelpHomeFragment: one title per entry in categoryList, gray
 * when idle and orange when selected, plus an orange line indicator. Tapping a title moves the
 * selection through the shared FragmentContainerHelper, stores the index and resets paging on the
 * fragment, then asks the fragment's view model for the first page of goods. Which request is sent
 * depends on whether the tapped index is 0 and whether the fragment's mActivityNo is non-empty.
 */
package com.chaos.module_shop.help.ui

import android.content.Context
import android.view.View
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_shop.home.model.HomePageRecommendationBean
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@NBSInstrumented
class HelpHomeFragmentCategoryAdapter(
    private val categoryList: ArrayList<HomePageRecommendationBean>,
    private val fragmentContainerHelper: FragmentContainerHelper,
    private val fragment: HelpHomeFragment
) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return categoryList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView: ColorTransitionPagerTitleView =
            ColorTransitionPagerTitleView(context)
        simplePagerTitleView.setNormalColor(AppUtils.parseColor("#343B4D"))
        simplePagerTitleView.setSelectedColor(AppUtils.parseColor("#FF8812"))
        simplePagerTitleView.setText(categoryList.get(index).name)
        // The order matters: pageNum is set to 1 and the no-more-data state is cleared before the
        // request, so the newly chosen tab always loads page 1 with load-more enabled again.
        simplePagerTitleView.setOnClickListener { v: View? ->
            NBSActionInstrumentation.onClickEventEnter(v)
            fragmentContainerHelper.handlePageSelected(index)
            fragment.categorySelectedPosition = index
            fragment.showLoadingView("")
            fragment.mBinding?.smartRefresh?.resetNoMoreData()
            fragment.pageNum = 1
            // Index 0 requests goods without a category id; any other index passes that entry's
            // id, e.g. tapping the third tab (index 2) sends categoryList[2].id.
            if (index < 1) {
                // A non-null, non-empty mActivityNo selects the special-topic request; null or
                // empty falls back to the general goods list.
                if (fragment.mActivityNo != null && fragment.mActivityNo!!.length != 0) {
                    fragment.mViewModel.getHelpGoodsListForSpecialTopic(
                        fragment.mActivityNo,
                        fragment.pageNum, fragment.pageSize
                    )
                } else {
                    fragment.mViewModel.getHelpGoodsList(fragment.pageNum, fragment.pageSize)
                }
            } else {
                if (fragment.mActivityNo != null && fragment.mActivityNo!!.length != 0) {
                    // Only category taps on the special-topic page send this statistics event;
                    // taps on index 0 and on the general list do not.
                    StatisticsUtils.onClickAction(context, "[电商]砍价专题页_点击一级分类导航tab")
                    fragment.mViewModel.getHelpGoodsListForSpecialTopic(
                        fragment.mActivityNo,
                        fragment.pageNum, fragment.pageSize, categoryList.get(index).id
                    )
                } else {
                    fragment.mViewModel.getHelpGoodsListByCategoryId(
                        fragment.pageNum,
                        fragment.pageSize, categoryList.get(index).id
                    )
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        return simplePagerTitleView
    }

    /**
     * Returns a fresh orange line indicator for each call, so no indicator state is shared between
     * navigators.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        val indicator: LinePagerIndicator = LinePagerIndicator(context)
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        // The 3 dp vertical offset is converted to pixels for the current screen density before it
        // is applied.
        indicator.setYOffset(UIUtil.dip2px(context, 3.0).toFloat())
        indicator.setColors(AppUtils.parseColor("#FF8812"))
        return indicator
    }
}
