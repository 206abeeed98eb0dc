/*
 * Shows transfer-limit pages in a ViewPager, either for a single channel type or for both, and
 * adds a tab strip only when both are shown. initView sets the title and calls initTabView.
 * initTabView reads channelType, so the injected value must already be set when initView runs. It
 * builds the page list from channelType, then either hides the indicator or binds a MagicIndicator
 * navigator to the pager, so that tab taps and swipes stay in sync.
 */
package com.chaos.module_coolcash.international.ui

import androidx.fragment.app.Fragment
import android.content.Context
import android.view.View
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.view.MyTransitionPagerTitleView
import com.chaos.module_coolcash.databinding.FragmentTransferLimitMainBinding
import com.chaos.module_coolcash.international.viewmodel.InternationalTransferModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TransferLimitMainFragment : BaseMvvmFragment<FragmentTransferLimitMainBinding, InternationalTransferModel>() {

    // 由 ARouter 从参数注入
    @JvmField
    var channelType: String? = ""

    override fun onBindLayout(): Int {
        return R.layout.fragment_transfer_limit_main
    }

    override fun initView() {
        clearStatus()
        setTitle(R.string.transfer_limit)
        initTabView()
    }

    override fun initData() {}

    override fun initViewObservable() {}

    /**
     * 初始化tab view
     */
    private fun initTabView() {
        // These titles are used only by the tab navigator, which exists only in the two-page case.
        // Their order must match the pages added in the else branch: index 0 goes with the "11"
        // page and index 1 with the "10" page.
        val mDataList = ArrayList<String>()
        mDataList.add(getString(R.string.transfer_to_wechat))
        mDataList.add(getString(R.string.transfer_to_alipay))

        val mFragmentList = ArrayList<Fragment>()
        // "11" or "10" shows only that page. Any other value, including null or the default empty
        // string, shows both pages with "11" first.
        if (channelType == "11") {
            mFragmentList.add(TransferLimitFragment.getInstance("11"))
        } else if (channelType == "10") {
            mFragmentList.add(TransferLimitFragment.getInstance("10"))
        } else {
            mFragmentList.add(TransferLimitFragment.getInstance("11"))
            mFragmentList.add(TransferLimitFragment.getInstance("10"))
        }
        val mFragmentAdapter = TFragmentPagerAdapter(childFragmentManager, mFragmentList)
        //给ViewPager设置适配器
        mBinding?.viewPager?.offscreenPageLimit = 3
        mBinding?.viewPager?.adapter = mFragmentAdapter

        // This test must mirror the one above. A single page needs no tabs, so the indicator is
        // hidden instead of built.
        if (channelType == "11" || channelType == "10") {
            mBinding?.magicIndicatorTab?.visibility = View.GONE
        } else {
            val commonNavigator = CommonNavigator(context)
            // Adjust mode divides the available width equally among the titles.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mDataList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = MyTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.minScale = 0.9f
                    colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                    colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#343B4D")
                    colorTransitionPagerTitleView.textSize = 16f
                    colorTransitionPagerTitleView.text = mDataList[index]
                    // A tap on a title moves the pager. Moving the tabs in response to a swipe is
                    // handled by ViewPagerHelper.bind below.
                    colorTransitionPagerTitleView.setOnClickListener { mBinding?.viewPager?.currentItem = index }

                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than
                    // the whole tab.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.setColors(AppUtils.parseColor("#FC2040"))
                    return indicator
                }
            }
            mBinding?.magicIndicatorTab?.navigator = commonNavigator
            // The bind happens only when both views exist. It forwards pager scroll and selection
            // events to the indicator so the underline follows swipes.
            mBinding?.magicIndicatorTab?.let {
                mBinding?.viewPager?.let { vpLayout ->
                    ViewPagerHelper.bind(it, vpLayout)
                }
            }
        }

    }
}
