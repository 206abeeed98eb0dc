package com.chaos.module_shop.main.ui

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.main.adapter.SFragmentPagerAdapter
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.widget.LineBitmapPagerIndicator
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.Banner
import java.math.BigDecimal
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@NBSInstrumented
class GoodsSpecialTopicFragment : BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    private var pagerAdapter: SFragmentPagerAdapter? = null

    private var indicatorCategory: MagicIndicator? = null
    var viewPager: ViewPager? = null
    private var banner: Banner<SAdvBean, MyBannerAdapter>? = null

    @JvmField
    var mActivityNo = ""
    var themeVenue:ClassifyBean? = null
    private  var mPageNum = 0;

    var categoryList = ArrayList<ClassifyBean>()
    private var layoutCategory: ConstraintLayout? = null
    private val fragments: MutableList<Fragment> = mutableListOf()

    private var businessLine: Int? = null

    private var mSpecialInfo: SpecialInfo = SpecialInfo()
    private var layoutJoinGroup: ConstraintLayout? = null

    // ******************************************* 以下是第二套逻辑所需 参数信息***********************************
    private var childApaterList: MutableList<ChildApater?> = arrayListOf()

    private var childApater: ChildApater? = null

    /**
     * 推荐商品 在集合中的下标
     */
    private val recommentPosition: Int = 0

    /**
     * 仅适用样式2
     * 主题馆 在列表第一项
     */
    private var themePosition: Int = 0

    /**
     * 仅适用样式2
     * 主题馆 是否已添加过
     */
    private var isAddThemeItem: Boolean = false

    /**
     * 仅适用样式1
     */
    private fun initStyle1CategoryView(dataList: List<ClassifyBean>) {
        // The list is rebuilt on each call, so calling again does not duplicate the recommend tab.
        categoryList?.clear()
        categoryList.add(
            0,
            ClassifyBean(
                ArrayList(), null, "-1", getString(R.string.recommend), "",
                "", "", "", "", "", ArrayList(), ArrayList(), false, false,
                R.mipmap.icon_goods_recommen
            )
        )
        categoryList.addAll(dataList)

        layoutCategory?.visibility = View.VISIBLE


        fragments.clear()

        // Only the first page (recommend) gets mSpecialInfo and mPageNum; later pages receive null
        // for both.
        categoryList.forEachIndexed { index, classifyBean ->
            if (index == 0) {
                fragments.add(
                    GoodsSpecialTopicSubFragment.getInstance(
                        mActivityNo,
                        classifyBean.id,
                        goodsSpecialDetailBean.isQuicklyAddToCart ?: "",
                    businessLine,
                        mSpecialInfo,
                        mPageNum
                    )
                )

            } else {
                fragments.add(
                    GoodsSpecialTopicSubFragment.getInstance(
                        mActivityNo,
                        classifyBean.id,
                        goodsSpecialDetailBean.isQuicklyAddToCart ?: "",
                        businessLine,
                        null,
                        null
                    )
                )
            }
        }
        // A new adapter is built over the rebuilt fragment list each time, so the pager, the tabs
        // and categoryList all share the same indexes.
        pagerAdapter = SFragmentPagerAdapter(childFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                // Index 0 is the locally built recommend item, which only has name. Other tabs
                // prefer the localized name and fall back to name when it is empty; a null
                // nameLocales gives an empty title.
                colorTransitionPagerTitleView.text = if (index == 0)
                    categoryList[index].name
                else if (categoryList[index].nameLocales?.getName()?.isEmpty() == true)
                    categoryList[index].name
                else
                    categoryList[index].nameLocales?.getName() ?: ""


                colorTransitionPagerTitleView.setOnClickListener {
                    // Clicks do nothing once the binding is gone. Switching tabs hides the
                    // back-to-top view and clears selectedChildPositions, which leaves no child
                    // selection carried over from the previous page.
                    mBinding?.let {
                        it.layoutToTop?.root?.visibility = View.GONE
                        viewPager?.currentItem = index
                        selectedChildPositions.clear()
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LineBitmapPagerIndicator(context)
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(AppUtils.parseColor("#FF8818"))
                // Mode 2 is passed to the magicindicator line indicator as is, with the 10dp
                // lineWidth above.
                linePagerIndicator.mode = 2
                return linePagerIndicator
            }
        }
        indicatorCategory?.navigator = commonNavigator
        // Binding after the navigator is set keeps indicator movement in step with pager
        // scrolling.
        ViewPagerHelper.bind(indicatorCategory, viewPager)
        getGuidanceHeight()
    }

    /**
     * 仅适用样式2
     */
    private fun initStyle2CategoryView(dataList: List<ClassifyBean>) {

        categoryList?.clear()
        // 主题馆
        themeVenue = ClassifyBean(
            ArrayList(), null, "-2", getString(R.string.theme_venue), "",
            "", "", "", "", "", ArrayList(), ArrayList(), false, false,
            R.mipmap.icon_goods_hotsales, true
        )
        // Theme venue goes in first (themePosition 0); dataList is appended after it, then the
        // recommend item is inserted at recommentPosition 0, so the theme item ends up at index 1.
        // Example: 3 categories give [recommend, theme, c1, c2, c3], five tabs and five fragments.
        categoryList.add(
            themePosition,
            themeVenue!!
        )
            isAddThemeItem = true


        categoryList.addAll(dataList)

        // 推荐，默认数据
        categoryList.add(
            recommentPosition,
            ClassifyBean(
                ArrayList(), null, "-1", getString(R.string.recommend), "",
                "", "", "", "", "", ArrayList(), ArrayList(), false, false,
                R.mipmap.icon_goods_recommen
            )
        )

        // Style 2 hides the top category strip and navigates through the left list set up by
        // initLeftRecycelView.
        layoutCategory?.visibility = View.GONE


        fragments.clear()
        childApaterList?.clear()
        categoryList.forEachIndexed { index, classifyBean ->
            if(index == themePosition){
                classifyBean.isShow = false
            }else{
                classifyBean.isShow = true
            }
            // Only the page at recommentPosition gets mSpecialInfo and mPageNum; every other page
            // receives null for both.
            if (index == recommentPosition) {
                fragments.add(
                    GoodsSpecialTopicSubStyle2Fragment.getInstance(
                        mActivityNo,
                        classifyBean.id,
                        goodsSpecialDetailBean.isQuicklyAddToCart ?: "",
                        businessLine,
                        isTheme = classifyBean.isTheme,
                        mSpecialInfo,
                        mPageNum
                    )
                )

            } else {
                fragments.add(
                    GoodsSpecialTopicSubStyle2Fragment.getInstance(
                        mActivityNo,
                        classifyBean.id,
                        goodsSpecialDetailBean.isQuicklyAddToCart ?: "",
                        businessLine,
                        isTheme = classifyBean.isTheme,
                        null, null
                    )
                )
            }
            // One entry is added per category, so childApaterList stays the same length as
            // categoryList and fragments, with each entry being the current childApater.
            childApaterList?.add(childApater)
        }
        pagerAdapter = SFragmentPagerAdapter(childFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")

                colorTransitionPagerTitleView.text =
                    if (index == 0) categoryList[index].name else categoryList[index].nameLocales?.getName()

                colorTransitionPagerTitleView.setOnClickListener {
                    mBinding?.let {
                        it.layoutToTop?.root?.visibility = View.GONE
                        viewPager?.currentItem = index
                        selectedChildPositions.clear()
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LineBitmapPagerIndicator(context)
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 10.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(AppUtils.parseColor("#FF8818"))
                linePagerIndicator.mode = 2
                return linePagerIndicator
            }
        }
        indicatorCategory?.navigator = commonNavigator
        ViewPagerHelper.bind(indicatorCategory, viewPager)

        // 加载布局完成后，需要计算当前布局的高度，然后显示指引
        initLeftRecycelView()
        getGuidanceHeight()

    }

    private fun getGuidanceHeight() {
        // The 200 ms delay gives the banner and top layout time to be laid out before their
        // heights are read.
        banner?.postDelayed(Runnable {
            // A missing or not yet measured banner falls back to 236dp.
            val bannerHeight =
                if (banner?.height == 0 || null == banner) DensityUtil.dip2px(
                    this@GoodsSpecialTopicFragment.context,
                    236f
                ) else banner?.height ?: 0
            // An unmeasured top layout falls back to 75dp.
            val tabHeight =
                if (mBinding?.topLayout == null || mBinding?.topLayout?.height == 0) DensityUtil.dip2px(
                    this@GoodsSpecialTopicFragment.context,
                    75f
                ) else mBinding?.topLayout?.height ?: 0
            // An absent or unmeasured join-group button adds 0.
            val joinGroupHeight = layoutJoinGroup?.measuredHeight ?: 0//加入社群的按钮高度
            // Example: banner 600px + tab 200px + join group 120px gives a guidance offset of
            // 920px.
            val top = BigDecimal(bannerHeight.toString()).add(BigDecimal(tabHeight.toString()))
                .add(BigDecimal(joinGroupHeight.toString()))
            top?.let {
                showGuidancePopView(it.toInt())
            }
        }, 200)
    }

}
