/*
 * Shows shipment tracking for one shop order as swipeable package pages under a tab strip.
 * initData shows the loading view and asks ShopExpressDetailsModel for the traces of orderId. When
 * expressTraceList emits, the observer clears the loading state and hands the response's
 * expressOrder list to initTabView. initTabView builds one LogisticsInfoFragment page and one
 * numbered title for each order. An error on errorInfo also clears the loading state, then shows
 * the message in a confirm dialog.
 */
package com.chaos.module_shop.main.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.LogisticsTrackingFragmentBinding
import com.chaos.module_shop.main.model.ExpressOrder
import com.chaos.module_shop.main.viewmodel.ShopExpressDetailsModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LogisticsTrackingFragment : BaseMvvmFragment<LogisticsTrackingFragmentBinding, ShopExpressDetailsModel>() {
    /**
     * Filled from the shopOrderId argument by the routing injector, and it must be set before
     * initData sends the request.
     */
    @Autowired
    @JvmField
    var orderId = "";
    override fun initViewObservable() {
        // Both observers clear the loading view shown in initData, so it is dismissed whichever
        // way the request ends.
        mViewModel.expressTraceList?.observe(this, Observer {
            clearStatus()
            // A response with no data or no expressOrder list leaves the pager empty and shows no
            // error.
            it?.data?.let { detailsInfoBean ->
                detailsInfoBean.expressOrder?.let {
                    initTabView(it)
                }
            }
        })
        mViewModel.errorInfo?.observe(this, Observer {
            clearStatus()
            // The dialog has an empty title, the error text as its message, and a single OK button
            // whose callbacks do nothing.
            getCommonConfirmDialog(mActivity, "", it, "", getString(R.string.ok), {}, {}, true).show()
        })

    }

    override fun onBindLayout(): Int {
        return R.layout.logistics_tracking_fragment
    }

    override fun initView() {
        clearStatus()
        setTitle(getString(R.string.shipment_track))
    }

    override fun initData() {
        showLoadingView()
        mViewModel.getExpressTraceList(orderId)
    }
    /*
    * 初始化tablayout数据
    * */
    private fun initTabView(list: List<ExpressOrder>) {

        // An empty list builds nothing, so no pages or tabs appear.
        if (!list.isNullOrEmpty()){
            val mFragments = ArrayList<Fragment>(list.size)
            list.forEach {
                mFragments.add(LogisticsInfoFragment.getInstance(it))
            }
            val fragmentAdapter = TFragmentPagerAdapter(childFragmentManager, mFragments)
            // Keeps up to three pages on each side of the current one alive, so swiping among a
            // few packages does not rebuild their trace pages.
            mBinding?.viewPager?.offscreenPageLimit = 3
            mBinding?.viewPager?.setAdapter(fragmentAdapter)
            val mTitleDataList = ArrayList<String>()

            // Titles are numbered from 1 and zero-padded to two digits, so the third order gets
            // the package label with "03".
            for (i in 1 until list.size + 1) {
                mTitleDataList.add(getString(R.string.package_txt, String.format("%02d", i)))
            }
            val commonNavigator = CommonNavigator(context)
            commonNavigator.setAdapter(object : CommonNavigatorAdapter(){
                override fun getCount(): Int {
                    return mTitleDataList.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {

                    val colorTransitionPagerTitleView =
                        MyTransitionPagerTitleView(context)
                    // Unselected titles shrink to 90% instead of the 75% default held in
                    // mMinScale.
                    colorTransitionPagerTitleView.setMinScale(0.9f)
                    colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                    colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                    colorTransitionPagerTitleView.textSize = 16f
                    colorTransitionPagerTitleView.text = mTitleDataList[index]
                    colorTransitionPagerTitleView.setOnClickListener {
                        mBinding?.viewPager?.setCurrentItem(index)
                    }
                    return colorTransitionPagerTitleView

                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                    indicator.setColors(AppUtils.parseColor("#FF8812"))
                    return indicator
                }

            })
            mBinding?.magicIndicatorTab?.setNavigator(commonNavigator)
            // Binding makes the indicator follow the pager's scrolling, and it runs only when both
            // views exist.
            mBinding?.viewPager?.let { mBinding?.magicIndicatorTab?.let { it1 ->
                ViewPagerHelper.bind(it1, it)
            } }
            // A single package needs no tabs, so the strip is hidden.
            if (list.size<2){
                mBinding?.magicIndicatorTab?.visibility = View.GONE
            }

        }
    }
    /**
     * Besides the color fade, this title view scales its text between mMinScale and full size as
     * its page is left or entered.
     */
    class MyTransitionPagerTitleView(context: Context?) :
        ColorTransitionPagerTitleView(context) {
        private var mMinScale = 0.75f
        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            // Scale falls linearly from 1 toward mMinScale. With 0.9 and leavePercent 0.5 it
            // becomes 1 + (-0.1 × 0.5) = 0.95.
            scaleX = 1.0f + (mMinScale - 1.0f) * leavePercent
            scaleY = 1.0f + (mMinScale - 1.0f) * leavePercent
        }

        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // This mirrors onLeave: scale climbs from mMinScale to 1, so with 0.9 and enterPercent
            // 0.5 it is again 0.95.
            scaleX = mMinScale + (1.0f - mMinScale) * enterPercent
            scaleY = mMinScale + (1.0f - mMinScale) * enterPercent
        }

        val minScale: Float
            get() = mMinScale

        fun setMinScale(minScale: Float) {
            mMinScale = minScale
        }

    }
}
