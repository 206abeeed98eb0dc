/*
 * Builds a two-tab collection screen: a ViewPager hosts the favorite products and favorite stores
 * fragments, and a MagicIndicator tab bar shows one title per page. The titles and fragments lists
 * are filled in the same order, so tab index i names pager page i. Tapping a title sets the
 * pager's current item. ViewPagerHelper.bind forwards pager scrolling and page selection to the
 * indicator, keeping the two in step.
 */
package com.chaos.module_shop.more.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.MyTransitionPagerTitleView
import com.chaos.module_shop.databinding.MyCollectionFragmentBinding
import com.chaos.module_shop.more.viewmodel.MyCollectionViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Description：我的收藏
 *
 */
class MyCollectionFragment : BaseMvvmFragment<MyCollectionFragmentBinding, MyCollectionViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.my_collection_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.my_collection))
        initTabView()
    }

    private fun initTabView() {
        val mTitles: MutableList<String> = ArrayList()
        mTitles.add(getString(R.string.favorite_products))
        mTitles.add(getString(R.string.favorite_stores))
        val mFragments: MutableList<Fragment> = ArrayList()
        mFragments.add(FavoriteProductsFragment.getInstance())
        mFragments.add(FavoriteStoresFragment.getInstance())
        // Uses the child fragment manager, so this fragment owns the page fragments.
        val mAdapter = TFragmentPagerAdapter(childFragmentManager, mFragments)
        // With only two pages, a limit of 3 keeps both fragments alive, so neither is torn down
        // when the tabs switch.
        mBinding?.viewPager?.offscreenPageLimit = 3
        mBinding?.viewPager?.adapter = mAdapter
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            // Each title uses minScale 0.9, a dark normal color and an orange selected color; its
            // click handler captures index and moves the pager to that page.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = MyTransitionPagerTitleView(context)
                simplePagerTitleView.minScale = 0.9f
                simplePagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                simplePagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.text = mTitles[index]
                simplePagerTitleView.setOnClickListener { mBinding?.viewPager?.currentItem = index }
                return simplePagerTitleView
            }

            // MODE_WRAP_CONTENT sizes the underline to the title's text width, drawn in the same
            // orange as the selected title.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(AppUtils.parseColor("#FF8812"))
                return indicator
            }
        }
        mBinding?.magicIndicatorTab?.navigator = commonNavigator
        // The indicator is linked only when both views exist in the binding; if either is null,
        // the tabs and pager stay unconnected.
        mBinding?.magicIndicatorTab?.let { mBinding?.viewPager?.let { it1 ->
            ViewPagerHelper.bind(it,
                it1
            )
        } }
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

}
