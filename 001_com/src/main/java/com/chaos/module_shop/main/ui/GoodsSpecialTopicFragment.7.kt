package com.chaos.module_shop.main.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.view.ActivityRuleView
import com.chaos.module_shop.common.view.AppBarStateChangeListener
import com.chaos.module_shop.common.view.NoviceGuidancePopView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.youth.banner.Banner
import net.lucode.hackware.magicindicator.MagicIndicator

class GoodsSpecialTopicFragment : BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {
    private var businessLine: Int? = null
    private var guidancePopView: BasePopupView? = null
    var mShowGrade: Int = -1
    var childApater: ChildApater = ChildApater()
    var lefterAdapter: LefterAdapter<ClassifyBean> = LefterAdapter()
    private var leftRecyclerView: RecyclerView? = null
    private var activityContent: String = ""

    private var appBarLayout: AppBarLayout? = null

    private var clickSelectAddressFromNotRangePop: Boolean = false
    @JvmField
    var isRedSector = false

    private var layoutAddressChange: ConstraintLayout? = null
    private var layoutJoinGroup: ConstraintLayout? = null
    private var layoutCategory: ConstraintLayout? = null
    private  var errorView: View? = null
    private  var layout_4: View? = null


    private var viewPager: ViewPager? = null
    private var indicatorCategory: MagicIndicator? = null
    private var magicIndicator: MagicIndicator? = null
    private var banner: Banner<SAdvBean, MyBannerAdapter>? = null
    private var tvCategory: TextView? = null
    private var tvActivityRule: TextView? = null
    var ivChangeStyleAll: ImageView? = null
    private var tvGoHome: TextView? = null
    lateinit var goodsSpecialDetailBean: GoodsSpecialDetailBean
    var mCategoryList: List<ClassifyBean>? = null
    private var tvAddress: TextView? = null
    var address: String = ""
    var businessString: String? = null
    private var isClickAddressChange = false
    var style1View: ConstraintLayout? = null
    var styleType = 1


    fun style1InitView() {
        tvCategory = style1View?.findViewById(R.id.tv_category)
        tvActivityRule = style1View?.findViewById(R.id.tv_activityRule)
        ivChangeStyleAll = style1View?.findViewById(R.id.iv_change_style_all)
        appBarLayout = style1View?.findViewById(R.id.bar)
        layoutAddressChange = style1View?.findViewById(R.id.layout_addressChange)
        layoutJoinGroup = style1View?.findViewById(R.id.layout_join_group)
        layoutCategory = style1View?.findViewById(R.id.layout_category)
        viewPager = style1View?.findViewById(R.id.view_pager)
        indicatorCategory = style1View?.findViewById(R.id.goods_topic_magic_indicator_category)
        magicIndicator = style1View?.findViewById(R.id.magic_indicator)
        banner = style1View?.findViewById(R.id.top_banner)
        leftRecyclerView = style1View?.findViewById(R.id.left_recyclerview)
        errorView = style1View?.findViewById(R.id.error_view)
        tvGoHome = style1View?.findViewById(R.id.tv_goHome)
        layout_4 = style1View?.findViewById(R.id.layout)

        // Address bar only shows when isRedSector is set before this runs; its click clears the
        // out-of-range flag and marks the change as user-driven before opening address selection.
        layoutAddressChange?.let {
            if (isRedSector) {
                it.visibility = (View.VISIBLE)
                it.setOnClickListener { v: View? ->
                    clickSelectAddressFromNotRangePop = false
                    isClickAddressChange = true
                    gotoAddress()
                }
                tvAddress = it.findViewById(R.id.tv_address)
                // Needs tvAddress found just above; an empty address leaves the layout's own text.
                updateAddress()
            } else {
                it.visibility = (View.GONE)
            }
        }

        layoutJoinGroup?.let{
            // The join-group entry is made visible only when businessLine is 0; for any other
            // value, including null, it keeps the layout's own visibility, though its click is
            // always wired.
            businessLine?.apply {
                if (this == 0) {
                    it.visibility = View.VISIBLE
                }
            }
            it.setOnClickListener {
                RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
            }
        }

        // The rule link appears only when activityContent is non-empty; the popup reads the field
        // when clicked, so later changes to it are picked up.
        activityContent.apply {
            if (isNotEmpty()) {
                tvActivityRule?.visibility = View.VISIBLE
                tvActivityRule?.setOnClickListener {
                    context?.let { it1 ->
                        XPopup.Builder(it1)
                            .popupAnimation(PopupAnimation.TranslateFromBottom)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(ActivityRuleView(it1, activityContent))
                            .show()
                    }
                }
            } else {
                tvActivityRule?.visibility = View.GONE
            }
        }
        style1Listener()

    }



    private fun updateAddress() {
        if (address.isNotEmpty()) {
            tvAddress?.text = address
        }

    }


    fun getGuidancePopView(): BasePopupView? {
        return guidancePopView
    }

    fun setGuidancePopView(guidancePopView: BasePopupView?) {
        this.guidancePopView = guidancePopView
    }

    // Shows the novice guidance only the first time the special topic page is entered
    fun showGuidancePopView(height: Int) {
        // firstInSpcial is process-wide, so the guide shows once per process, not once per
        // fragment; it is set after show() so repeated calls do nothing.
        if (!GlobalVarUtils.firstInSpcial){
            // The popup is built once and reused; context!! throws if the fragment is detached.
            if (guidancePopView == null) {
                guidancePopView = XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .asCustom(
                        NoviceGuidancePopView(context!!, height)
                    )
            }
            if (guidancePopView != null) {
                guidancePopView!!.show()
            }
            GlobalVarUtils.firstInSpcial = true
        }

    }




    fun style1Listener() {
        tvCategory?.setOnClickListener(View.OnClickListener { view: View? ->
            StatisticsUtils.onClickAction(
                context,
                businessString + "商品专题_点击分类筛选"
            )
            // mShowGrade 1 uses the simple category pop; any other value, including the default
            // -1, uses the three-level pop.
            if (mShowGrade == 1) {
                showPopView()
            } else {
                showThreeLevelPop()
            }
        })
        appBarLayout?.let {
            // isExpanded is false only while fully collapsed; every other state, including
            // mid-scroll, counts as expanded.
            it.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                    when (state) {
                        AppBarStateChangeListener.State.COLLAPSED -> isExpanded = false
                        else -> isExpanded = true
                    }
                }
            })
        }

        // Switches between the two layout styles and reloads banner and categories
        ivChangeStyleAll?.clicks()?.subscribe {
            destryData()
            showChangeLoading()
            lastLeftPosition = -1
            po = 0
            childPo = 0
            childApater = ChildApater()
            categoryList.forEach {
                it.childPosition = -1
            }
            mPageNum = 1

            // The swap runs 100 ms later on the button's message queue, after destryData() and
            // showChangeLoading() have been called; the button reference is the one from the
            // layout being removed.
            ivChangeStyleAll?.postDelayed(Runnable {
                // styleType 1 swaps in style 2 and styleType 2 swaps in style 1; any other value
                // leaves the layout untouched.
                if (styleType == 1) {
                    mBinding?.frameLayout?.removeAllViews()
                    // The new layout is inflated with a null parent, so its root layout params are
                    // not taken from the frame; it is then added as the frame's only child.
                    style1View =  LayoutInflater.from(context).inflate(
                        R.layout.layout_goods_special_style_2, null
                    ) as ConstraintLayout
                    mBinding?.frameLayout?.addView(style1View)
                    styleType = 2
                    // Must follow the swap: style1InitView() looks every view up again in the new
                    // style1View, so the fields stop pointing at the detached layout.
                    style1InitView()
                    // Banner and categories are fed from the stored detail bean, so
                    // goodsSpecialDetailBean must already be set; being lateinit, reading it
                    // earlier throws.
                    updateAdBanner(goodsSpecialDetailBean?.productSpecialAdvs)
                    // Category tabs are only rebuilt when a category list has already arrived;
                    // otherwise the new layout shows none until one is set.
                    if (mCategoryList != null) {
                        mCategoryList?.let { it1 -> initStyle2CategoryView(it1) }
                    }
                    specialStyle = SpecialGoodsStyle.horizontal_style
                } else if (styleType == 2){
                    mBinding?.frameLayout?.removeAllViews()
                    style1View =  LayoutInflater.from(context).inflate(
                        R.layout.layout_goods_special_style_1, null
                    ) as ConstraintLayout
                    mBinding?.frameLayout?.addView(style1View)
                    styleType = 1
                    style1InitView()
                    updateAdBanner(goodsSpecialDetailBean?.productSpecialAdvs)
                    if (mCategoryList != null) {
                        mCategoryList?.let { it1 -> initStyle1CategoryView(it1) }
                    }
                    specialStyle = SpecialGoodsStyle.vertical_style
                }
            }, 100)
            StatisticsUtils.onClickAction(context, businessString + "商品专题_点击导航样式切换按钮")
        }
    }

    /**
     * Mirrors styleType: style 1 is vertical_style, style 2 horizontal_style.
     */
    enum class SpecialGoodsStyle {
        vertical_style,
        horizontal_style
    }

}
