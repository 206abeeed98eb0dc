/*
 * Shows one goods special topic, identified by a special id that is either passed in or, when
 * isRedSector is set, resolved from a delivery address or the device location. initData starts one
 * of these paths, and the view-model observers chain the results: an address leads to
 * getSpecialByAddress, a specialId leads to getProductSpecialDetail, and the detail leads to
 * getCategoryList, which builds the sub-pages and tabs. The chosen address is shared through
 * GlobalVarUtils and a sticky SpecialOrderEvent, and onDestroy clears it again. Two layouts can be
 * swapped at run time, and style1InitView must then rebind every cached view reference.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.event.SelectShopAddressEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PermissionUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.view.ActivityRuleView
import com.chaos.module_shop.common.view.AddressNotRangePopView
import com.chaos.module_shop.common.view.AppBarStateChangeListener
import com.chaos.module_shop.common.view.NoviceGuidancePopView
import com.chaos.module_shop.common.view.SelectAddressPopView
import com.chaos.module_shop.common.view.ThreeLevelPopView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.main.adapter.ChangeStylePopView
import com.chaos.module_shop.main.adapter.SFragmentPagerAdapter
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.event.GoodsStyleEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.AddressSpecialDTOList
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.model.SpecialByAddressResponse
import com.chaos.module_shop.main.model.SpecialByLocalResponse
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.skeleton.GoodsSpecialTopicSkeleton
import com.chaos.module_shop.widget.LineBitmapPagerIndicator
import com.chaos.rpc.LoginLoader
import com.fenmemex.share.ShareBean
import com.google.android.material.appbar.AppBarLayout
import com.hd.location.LocationResolver
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Fragment that shows a goods special topic. The view model observers handle the address,
// the special lookup, category lists, special details, errors and share sheets.
@NBSInstrumented
class GoodsSpecialTopicFragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {
    /**
     * Set when the user taps the address bar. gotoAddress reads it to send a guest to the login
     * activity instead of the login fragment, then clears it.
     */
    var isClickAddressChange = false
    var pageNum = 1
    var pageSize = 10
    /**
     * Page number of the cached first-page data. An incoming SpecialInfo event sets it, only the
     * recommend sub-page receives it, and a style switch resets it to 1.
     */
    var mPageNum = 0
    /**
     * Popup that lists other specials when the address is outside the delivery range. It is kept
     * so that address events, GoBackEvent and back presses can show it again, dismiss it or check
     * whether it is on screen.
     */
    var notRangePopView: BasePopupView? = null
    var bannerAdapter: MyBannerAdapter? = null
    private var banner: Banner<SAdvBean, MyBannerAdapter>? = null
    private var appBarLayout: AppBarLayout? = null
    private var layoutAddressChange: ConstraintLayout? = null
    private var layoutJoinGroup: ConstraintLayout? = null
    private var layoutCategory: ConstraintLayout? = null
    private var tvAddress: TextView? = null
    private var tvCategory: TextView? = null
    private var tvGoHome: TextView? = null
    private var tvActivityRule: TextView? = null
    private var ivChangeStyleAll: ImageView? = null
    private var errorView: View? = null
    private var magicIndicator: MagicIndicator? = null
    private var indicatorCategory: MagicIndicator? = null
    private var leftRecyclerView: RecyclerView? = null
    /**
     * Index of the theme-venue entry in categoryList for style 2. Nothing here changes it from 0,
     * so the theme entry is always inserted first.
     */
    var themePosition = 0
        private set
    private var classfifyPopupView: BasePopupView? = null
    var shareBean: ShareBean = ShareBean()
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    var mStoreNo = ""
    @JvmField
    var isRedSector = false
    /**
     * Detail of the loaded special. It is assigned before getCategoryList is requested, because
     * both initStyle*CategoryView methods read isQuicklyAddToCart from it and would fail on an
     * uninitialised lateinit.
     */
    lateinit var goodsSpecialDetailBean: GoodsSpecialDetailBean
    private var themeVenue: ClassifyBean? = null
    @JvmField
    var actionTag: String = ""
    @JvmField
    var mActivityNo = ""
    @JvmField
    var map_from_where = ""
    @JvmField
    var goods_source = ""
    @JvmField
    var isShowBack = true
    /**
     * Tab model shared by the pager titles, the sub-page fragments and LefterAdapter, which takes
     * this same list as its data. Each initStyle*CategoryView call rebuilds it with extra leading
     * entries.
     */
    var categoryList = arrayListOf<ClassifyBean>()
    /**
     * Children of the left-list row that was opened last in style 2. updateMenu2 iterates over its
     * size.
     */
    var childList: List<ClassifyBean> = arrayListOf()
    /**
     * Sub-page fragments in the same order as categoryList, so a pager index, a tab index and an
     * index into this list all name the same category.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    /** The cart icon that goods added on a sub page fly into. */
    val cartView: View?
        get() = mBinding?.ivShopCart

    /**
     * Child positions picked in the category filter popup, handed back to it on the next show.
     * They are cleared on tab taps, on reset and in onResume.
     */
    val selectedChildPositions = arrayListOf<Int>()
    var categorySelectedPosition = 0
    private var viewPager: ViewPager? = null
    var pagerAdapter: SFragmentPagerAdapter? = null
    var scaleCircleNavigator: ScaleCircleNavigator? = null
    var scaleCircleNavigatorRecommend: ScaleCircleNavigator? = null
    private var sharePopView: BasePopupView? = null
    /**
     * Makes the logged-in red-sector path of initData run only once. The guest path does not set
     * it, so onSupportVisible can run initData again after the user logs in.
     */
    var isInitData = false
    /**
     * Address sent to order screens in SpecialOrderEvent. It is built from the current address
     * fields when an in-range result arrives and none exists yet.
     */
    var mineAddressBean: MineAddressBean? = null
    var address = ""
    var latitude = ""
    var longitude = ""
    var mAddressNo = ""
    var mMobile = ""
    var mConsigneeName = ""
    private var guidancePopView: BasePopupView? = null
    var isAddThemeItem = false
    /**
     * Result of the last lookup made while logged in: true when delivery was valid, false when the
     * not-in-range popup was shown.
     */
    var addressInRange = false
    /**
     * Label prefix for statistics event names, chosen when the detail's businessLine is 1 or 0. It
     * stays unchanged, initially null, for any other value.
     */
    var businessString: String? = null
    var businessLine: Int? = null
    var adList: List<HomeAdGroupBean>? = null
    /**
     * Raw category list from the server, without the recommend or theme entries. Style switches
     * rebuild the tabs from it, and the three-level popup indexes it with an offset of one.
     */
    var mCategoryList: MutableList<ClassifyBean>?=null
    /**
     * Row currently selected in the style 2 left list. LefterAdapter highlights the row at this
     * index.
     */
    private var po = 0
    private var type1 = 0
    private var type2 = 0
    /**
     * Cached first-page data for the recommend sub-page, merged from SpecialInfo events. It is set
     * to null whenever a new detail arrives.
     */
    var mSpecialInfo: SpecialInfo? = SpecialInfo()
    /**
     * For style 2, one ChildApater slot per categoryList entry. A slot is replaced when its left
     * row is opened, so that row's child selection can be restored later.
     */
    var childApaterList: MutableList<ChildApater>? = mutableListOf()
    var specialInfoList: MutableList<SpecialInfo>? = mutableListOf()
    /**
     * Left-list row that updateMenu1 highlighted last, or -1 when none. The -1 and -2 modes of
     * updateMenu1 restyle this row.
     */
    var lastLeftPosition = -1
    var specialStyle:SpecialGoodsStyle? = SpecialGoodsStyle.horizontal_style
    /**
     * Root of the layout currently inflated, whichever style it is. style1InitView looks up every
     * cached view inside it.
     */
    var style1View: ConstraintLayout? = null
    var locationTipsPopup: BasePopupView? = null
    /**
     * True when no default address came back. An out-of-range lookup then still loads the special
     * instead of showing the not-in-range popup.
     */
    var isNotDefaultAddress = false
    private var changeStylePop: BasePopupView? = null
    private var layout_4: View? = null
    var activityContent:String? = ""
    /**
     * The detail's showGrade, or -1 when absent. A value of 1 opens the flat category filter
     * popup; any other value opens the three-level popup.
     */
    var mShowGrade = -1
    /**
     * Tab index of the recommend entry in style 2. It is placed directly after the theme entry at
     * index 0.
     */
    val recommentPosition = 1
    private var threeLevelPopView: BasePopupView? = null
    /**
     * Last position picked in the three-level popup. It is passed back to the popup so the choice
     * stays marked.
     */
    private var threeLevelPosition = -1
    private var shownCart = true
    /**
     * Whether the delivery-area bar is currently shown. showDeliveryAreaView checks it so the same
     * animation is not replayed.
     */
    private var shownDeliveryArea = true
    /**
     * True between onSupportVisible and onSupportInvisible. Address-selection events are ignored
     * while it is false.
     */
    private var isResum = false
    private var checkAddress = 0
    /**
     * Set when the address page was opened from the not-in-range popup. An address returned
     * without coordinates then shows that popup again.
     */
    private var clickSelectAddressFromNotRangePop = false
    /**
     * The active layout. Value 1 uses the top tab indicator with GoodsSpecialTopicSubFragment
     * pages; value 2 uses the left category list with GoodsSpecialTopicSubStyle2Fragment pages.
     */
    var styleType = 1
    var scrolledY = 0
    /**
     * False only while the app bar is collapsed, as reported by the listener in style1Listener.
     */
    var isExpanded = false
    /**
     * Open state of the child list in the last highlighted left row. updateMenu1(-2) flips it each
     * time the same row is tapped.
     */
    private var isItemOpened = false
    private var childApater = ChildApater()
    private var lefterAdapter = LefterAdapter<ClassifyBean>()
    /**
     * Selected child index in the open left row, or -1 when the parent category itself is chosen.
     */
    private var childPo = -1
    /**
     * Records which layout the style switch moved to last: switching to style 2 sets
     * horizontal_style, and switching to style 1 sets vertical_style.
     */
    enum class SpecialGoodsStyle {
        vertical_style, horizontal_style
    }

    override fun initViewObservable() {
        // A default address with both coordinates is copied into the address fields and used for
        // the lookup. An address missing a coordinate, or no address at all, is looked up with
        // empty coordinates. Only the case with no address sets isNotDefaultAddress.
        mViewModel.defaultAddress?.observe(
            this, Observer { reponse ->
                if ((reponse.data as MineAddressBean?) != null) {
                    (reponse.data as MineAddressBean?)?.let { mineAddressBean ->
                        if (!mineAddressBean.longitude.isNullOrEmpty() && !mineAddressBean.latitude.isNullOrEmpty()) {
                            this@GoodsSpecialTopicFragment.address = mineAddressBean.address
                            this@GoodsSpecialTopicFragment.latitude = mineAddressBean.latitude
                            this@GoodsSpecialTopicFragment.longitude = mineAddressBean.longitude
                            this@GoodsSpecialTopicFragment.mMobile = mineAddressBean.mobile
                            this@GoodsSpecialTopicFragment.mConsigneeName = mineAddressBean.consigneeName
                            this@GoodsSpecialTopicFragment.mAddressNo = mineAddressBean.addressNo
                            mViewModel.getSpecialByAddress(longitude,  latitude)
                        }
                        else {
                            mViewModel.getSpecialByAddress("", "")
                        }
                    }
                    isNotDefaultAddress = false
                }
                else {
                    isNotDefaultAddress = true
                    mViewModel.getSpecialByAddress("", "")
                }
            }
        )
        // Guests always load the returned special. For a logged-in user, an in-range result loads
        // the special, saves the address globally and posts it to order screens. Out of range, the
        // special still loads when there is no default address; otherwise the not-in-range popup
        // asks the user to choose.
        mViewModel.specialByAddress?.observe(
            this, Observer { reponse ->
                clearStatus()
                (reponse.data as SpecialByAddressResponse?)?.let { sbads ->
                    if (!LoginLoader.getInstance().isLogin()) {
                        sbads.specialId?.let { specialId ->
                            mActivityNo = specialId
                            mViewModel.getProductSpecialDetail(mActivityNo)
                        }
                    }
                    else {
                        if (sbads.deliveryValid?:false) {
                            addressInRange = true
                            mBinding?.tvDeliveryTips?.setText(getString(R.string.in_range_tips_2))
                            sbads.specialId?.let { specialId ->
                                mActivityNo = specialId
                                mViewModel.getProductSpecialDetail(mActivityNo)
                            }
                            //购物车地址
                            if (mineAddressBean  == null) {
                                // Falls back to the current field values only when no address bean
                                // exists yet. An address bean picked earlier through
                                // SelectShopAddressEvent is kept.
                                mineAddressBean = MineAddressBean(address = address, latitude = latitude, mobile = mMobile,
                                    consigneeName = mConsigneeName, addressNo = mAddressNo, longitude = longitude)
                            }
                            // Posted sticky so that order screens opened later still receive the
                            // address. pop and removeEvent remove it again.
                            EventBus.getDefault().postSticky(SpecialOrderEvent(mineAddressBean))
                            //跨境专属地址,保存定位
                            GlobalVarUtils.setRedAreaLat(latitude)
                            GlobalVarUtils.setRedAreaLon(longitude)
                            GlobalVarUtils.setRedAreaAddress(address)
                            GlobalVarUtils.setRedAreaAddressno(mAddressNo)
                            GlobalVarUtils.setRedAreaMobile(mMobile)
                            GlobalVarUtils.setRedAreaConsigneeName(mConsigneeName)
                            isNotDefaultAddress = false
                        }
                        else if (isNotDefaultAddress) {
                            sbads.specialId?.let { specialId ->
                                mActivityNo = specialId
                                mViewModel.getProductSpecialDetail(mActivityNo)
                            }
                        } else {
                            showNotInAreaPop(sbads.addressSpecialDTOList)
                            addressInRange =  false
                        }
                    }
                }
            }
        )
        // Loads the detail for any non-empty specialId. An empty or missing id leaves the page as
        // it is.
        mViewModel.specialByLocal?.observe(
            this,
            Observer { reponse ->
                val specialByLocalResponse = reponse.data as SpecialByLocalResponse?
                specialByLocalResponse?.let { sblr ->
                    if (!sblr.specialId.isNullOrEmpty()) {
                        mActivityNo = sblr.specialId!!
                        mViewModel.getProductSpecialDetail(mActivityNo)
                    }
                }
            }
        )
        // Builds the tabs for the current styleType from the list, and keeps the unmodified list
        // in mCategoryList for later style switches. A styleType other than 1 or 2 builds nothing.
        mViewModel.categoryListResponse?.observe(
            this,
            Observer { reponse ->
                val result = reponse.data as List<ClassifyBean>?
                result?.let { list ->
                    mCategoryList = list as MutableList<ClassifyBean>
                    list.let {
                        when (styleType) {
                            1 -> {
                                initStyle1CategoryView(it)
                            }
                            2 -> {
                                initStyle2CategoryView(it)
                            }
                        }
                    }
                }
            }
        )
        // The cached first-page data and the specialInfo argument belong to the previous special.
        // They are dropped before the new detail is applied, so the recommend page does not show
        // stale goods.
        mViewModel.proSpecialDetail?.observe(
            this,
            Observer { reponse ->
                clearStatus()
                mSpecialInfo = null
                arguments?.remove("specialInfo")
                val data = reponse.data as GoodsSpecialDetailBean?
                data?.let{ gsd ->
                    if (gsd.businessLine == 1) {
                        businessLine = 1
                        businessString = "【电商-快消品】"
                    } else if (gsd.businessLine == 0) {
                        businessLine = 0
                        businessString = "【电商-海外购】"
                    }

                    // The if-else yields the result of getStaticParams. When that result is
                    // non-null it is sent with the page-entry event; otherwise the event goes
                    // without it. Unknown styles fall back to layout 1 and report style 1.
                    if (gsd.styleType == 1) {
                        addSpecialView(gsd.styleType ?:0)
                        StatisticsUtils.getStaticParams("样式：", gsd.styleType .toString())
                    } else if (gsd.styleType == 2) {
                        addSpecialView(gsd.styleType?:0)
                        StatisticsUtils.getStaticParams("样式：", gsd.styleType.toString())
                    } else {
                        addSpecialView(0)
                        StatisticsUtils.getStaticParams("样式：", "1")
                    }?.also {
                        StatisticsUtils.onClickAction(
                            context,
                            businessString + "进入商品专题",
                            "",
                            it
                        )
                    }?: run {
                        StatisticsUtils.onClickAction(
                            context,
                            businessString + "进入商品专题"
                        )
                    }
                    activityContent = gsd.content
                    // addSpecialView has just replaced the layout, so the cached view references
                    // must be looked up again before the banner and tabs are filled.
                    style1InitView()
                    style1Listener()
                    mShowGrade = gsd.showGrade?:-1
                    //保存作为分享数据
                    goodsSpecialDetailBean = gsd
                    mStoreNo = gsd.storeId.toString()
                    mBinding?.shopGoodsSpecialTopicFragmentTvTitle?.setText(gsd.name)
                    updateAdBanner(gsd.productSpecialAdvs)
                    // The category response builds sub-pages that read goodsSpecialDetailBean,
                    // which is why the bean is assigned above, before this request.
                    mViewModel.getCategoryList(mActivityNo, "GOODS_SPECIAL")
                    updateCartNum()

                    // Only address-based pages show the delivery-area bar. Tapping it opens the
                    // delivery map with the current address, contact and coordinates.
                    if (isRedSector) {
                        mBinding?.layoutDeliveryArea?.let {
                            it.isVisible = true
                            it.setOnClickListener {

                            }
                        }
                        mBinding?.layoutDeliveryArea?.setOnClickListener {
                            RouterUtil.navigateTo(mRouter.build("/shop/delivery_map")
                                .withString("address", address)
                                .withString("addressNo", mAddressNo)
                                .withString("map_mobile", mMobile)
                                .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                                .withString("selectted_lati", latitude)
                                .withString("selectted_longt", longitude)
                            )
                        }
                    }
                    else {
                        mBinding?.layoutDeliveryArea?.isVisible = false
                    }
                }
            }
        )
        // Error code 242 replaces the page with the error view, hides share and cart, and makes
        // the go-home button pop this page. Any other error that has a message shows it in a
        // confirm dialog; an error without a message shows nothing.
        mViewModel.errorInfo?.observe(
            this,
            Observer {
                clearStatus()
                if (it.code == 242) {
                    mBinding?.shopGoodsSpecialTopicFragmentIvShare?.isVisible = false
                    mBinding?.layoutBottomCart?.isVisible = false
                    showErrorContainer(true)
                    tvGoHome?.setOnClickListener {
                        pop()
                    }
                } else {
                    it.errorInfo?.also {
                        getCommonConfirmDialog(mActivity, "", it, "", getString(
                            R.string.ok), {}, {}, true).show()
                    }
                }
            }
        )
        // For the share URL the short link is preferred; for the Facebook URL the spare link is
        // preferred. Each falls back to the detail's shareUrl when empty. The share sheet then
        // opens from the bottom.
        mViewModel.shareShortUrl?.observe(
            this,
            Observer {
                clearStatus()
                if (it.data != null) {
                    shortUrl = (it.data as ShareShortUrlBean?)?.shortUrl
                    spareUrl = (it.data as ShareShortUrlBean?)?.spareUrl
                    activity?.let { activity ->
                        shareBean.title = goodsSpecialDetailBean?.name
                        if (shortUrl.isNullOrEmpty()){
                            shareBean.url = goodsSpecialDetailBean?.shareUrl
                        }else{
                            shareBean.url = shortUrl
                        }
                        shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) goodsSpecialDetailBean?.shareUrl else spareUrl
                        shareBean.thumbUrl = "https://img.brand.example/assets/app-logo.png"
                        shareBean.description = getString(R.string.share_description_def)
                        sharePopView = XPopup.Builder(context)
                            .popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果，TranslateFromBottom,TranslateFromTop
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .enableDrag(false)
                            .asCustom(SharePopView(
                                activity, shareBean,
                                goodsSpecialDetailBean?.name!!,
                                object : SharePopView.ShareCallBack() {}
                            ))
                            .show()
                    }
                }
            }
        )
        // A failed short-link request still opens the share sheet. It uses whatever shortUrl and
        // spareUrl remain from an earlier success, or the detail's shareUrl when those are empty.
        mViewModel.shareShortUrlErrorInfo?.observe(
            this,
            Observer {
                clearStatus()
                if (goodsSpecialDetailBean == null) {
                    return@Observer
                }
                activity?.let { activity ->
                    shareBean.title = goodsSpecialDetailBean?.name
                    if (shortUrl.isNullOrEmpty()){
                        shareBean.url = goodsSpecialDetailBean?.shareUrl
                    }else{
                        shareBean.url = shortUrl
                    }
                    shareBean.facebookWebpageUrl = if (spareUrl.isNullOrEmpty()) goodsSpecialDetailBean?.shareUrl else spareUrl
                    shareBean.thumbUrl = "https://img.brand.example/assets/app-logo.png"
                    shareBean.description = getString(R.string.share_description_def)
                    sharePopView = XPopup.Builder(context)
                        .popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果，TranslateFromBottom,TranslateFromTop
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .enableDrag(false)
                        .asCustom(SharePopView(
                            activity,
                            shareBean,
                            goodsSpecialDetailBean?.name!!,
                            object : SharePopView.ShareCallBack() {}
                        ))
                        .show()
                }
            }
        )
    }

    override fun onBindLayout() = R.layout.shop_goods_special_topic_fragment

    /**
     * addSpecialView(0) inflates layout 1 without changing styleType. This gives style1InitView
     * views to bind before any detail arrives.
     */
    override fun initView() {
        addSpecialView(0)
        style1InitView()
        mBinding?.tvDeliveryTips?.setText(getString(R.string.in_range_tips_2))
    }

    /**
     * There are three entry paths. A page not based on an address loads its detail at once. A
     * red-sector guest resolves the special from the device location. A logged-in red-sector user
     * starts, in this order of priority, from map_from_where, the stored address or the default
     * address.
     */
    override fun initData() {
        showInitView()
        if (!isRedSector) {
            mViewModel.getProductSpecialDetail(mActivityNo)
        } else if (!LoginLoader.getInstance().isLogin()) {
            getLocation()
        } else {
            // Stops repeated address lookups when onSupportVisible calls initData again.
            if (isInitData) return
            isInitData = true

            if (map_from_where.isNotEmpty() && isRedSector) {
                mViewModel.getProductSpecialDetail(mActivityNo)
            } else {
                // An empty stored latitude means no address has been chosen while a page of this
                // kind has existed, since onDestroy clears the stored values.
                if (GlobalVarUtils.getRedAreaLat()?.isEmpty() == true) {
                    // 没去选地址过
                    mViewModel.getDefaultAddress_2()

                } else {
                    // 去选地址过
                    val localAddress = MineAddressBean()
                    localAddress.latitude = GlobalVarUtils.getRedAreaLat()
                    localAddress.longitude = GlobalVarUtils.getRedAreaLon()
                    localAddress.address = GlobalVarUtils.getRedAreaAddress()
                    localAddress.addressNo = GlobalVarUtils.getRedAreaAddressno()
                    localAddress.mobile = GlobalVarUtils.getRedAreaMobile()
                    localAddress.consigneeName = GlobalVarUtils.getRedAreaConsigneeName()
                    address = GlobalVarUtils.getRedAreaAddress()

                    latitude = GlobalVarUtils.getRedAreaLat()
                    longitude = GlobalVarUtils.getRedAreaLon()
                    mAddressNo = GlobalVarUtils.getRedAreaAddressno()
                    mMobile = GlobalVarUtils.getRedAreaMobile()
                    mConsigneeName = GlobalVarUtils.getRedAreaConsigneeName()

                    // The restored address goes to order screens before the lookup result arrives.
                    // An in-range result then posts its own copy.
                    EventBus.getDefault().postSticky(SpecialOrderEvent(localAddress))
                    mViewModel.getSpecialByAddress(longitude, latitude)

                }
            }
        }
        // Records the page view for analytics, with the special id and the source the page was
        // opened from.
        mActivityNo?.let {
            val map = HashMap<String, Any>()
            map["special"] = it
            map["source"] = goods_source ?: ""
            mixpanel("special", "special", map)
        }
    }

    //选择收件地址

    private fun showSelectAddressPop() {
        // The popup cannot be closed by touch or by back. The user either goes to address
        // selection or leaves; leaving posts a tab change when the back arrow is hidden and pops
        // otherwise.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(
                SelectAddressPopView(
                    context!!,
                    object : SelectAddressPopView.BtnOnClickListener {
                        override fun selectAddress() {
                            gotoAddress()
                        }

                        override fun goBack() {
                            if (isShowBack) {
                                EventBus.getDefault()
                                    .post(CommonTabChangeEvent(211, 0))
                            } else {
                                pop()

                            }
                        }
                    })
            )?.show()
    }

    /**
     * Guests are sent to login first. From the address bar, or on a page with the back arrow
     * hidden, the login activity opens. Otherwise this page is popped and the login fragment is
     * told to reopen the special topic in red-sector mode. Logged-in users open the address page
     * marked SPECIAL, whose result arrives as a SelectShopAddressEvent.
     */
    private fun gotoAddress() {
        if (!LoginLoader.getInstance().isLogin()) {
            if (isClickAddressChange || isShowBack) {
                ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow").navigation()
            } else { //红区商品
                pop()
                val bundle = Bundle()
                bundle.putBoolean("red_sector", true)
                val postcard =
                    mRouter.build(Constans.Router.Home.F_LOGIN)
                        .withString("login_skip_path", "/shop/goods_special_topic")
                        .withBundle("login_bundle", bundle)
                        .withString("businessLine", "TinhNow")
                RouterUtil.navigateTo(postcard)
            }
            // Cleared so that a later guest pass through gotoAddress, not started from the address
            // bar, uses the login fragment path.
            isClickAddressChange = false
            return
        }

        val postcard = mRouter.build("/user/address").withString("type", "SHOP")
            .withString("activity", "SPECIAL")
        RouterUtil.navigateTo(postcard)
    }

    /**
     * Replaces any earlier popup. Choosing an entry adopts that entry's address and special,
     * shares them the same way an in-range result does, and repeats the address lookup, whose
     * response then loads the detail.
     */
    private fun showNotInAreaPop(addressSpecialList: List<AddressSpecialDTOList>) {
        notRangePopView?.dismiss()
        notRangePopView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(
                AddressNotRangePopView(context!!,
                    addressSpecialList,
                    object : AddressNotRangePopView.BtnOnClickListener {
                        override fun gotoSpecial(position: Int) {
                            showLoadingView("")
                            // Inside run, the bare names latitude, longitude and address refer to
                            // the list entry's fields. That is why the fragment's own fields are
                            // written through this@GoodsSpecialTopicFragment.
                            addressSpecialList[position]?.run {

                                val addressBean = MineAddressBean(
                                    address = address ?: "",
                                    latitude = latitude ?: "",
                                    mobile = mobile ?: "",
                                    consigneeName = consigneeName ?: "",
                                    addressNo = addressNo ?: "",
                                    longitude = longitude ?: ""
                                )

                                EventBus.getDefault()
                                    .postSticky(SpecialOrderEvent(addressBean))

                                mActivityNo = specialId ?: ""
                                this@GoodsSpecialTopicFragment.latitude = latitude ?: ""
                                this@GoodsSpecialTopicFragment.longitude = longitude ?: ""
                                this@GoodsSpecialTopicFragment.address = address ?: ""
                                mMobile = mobile ?: ""
                                mConsigneeName = consigneeName ?: ""
                                mAddressNo = addressNo ?: ""

                                // Here this.latitude is the entry's latitude, the same value just
                                // written to the fragment.
                                mViewModel.getSpecialByAddress(
                                    longitude ?: "",
                                    this.latitude ?: ""
                                )

                                GlobalVarUtils.setRedAreaLat(addressBean.latitude)
                                GlobalVarUtils.setRedAreaLon(addressBean.longitude)
                                GlobalVarUtils.setRedAreaAddress(addressBean.address)
                                GlobalVarUtils.setRedAreaAddressno(addressBean.addressNo)
                                GlobalVarUtils.setRedAreaMobile(addressBean.mobile)
                                GlobalVarUtils.setRedAreaConsigneeName(addressBean.consigneeName)
                            }
                        }

                        override fun selectAddress() {
                            // The flag lets an address picked without coordinates bring this popup
                            // back. onEvent for SelectShopAddressEvent clears it once an address
                            // with coordinates arrives.
                            clickSelectAddressFromNotRangePop = true
                            gotoAddress()
                        }

                        override fun newAddress() {
                            clickSelectAddressFromNotRangePop = true
                            gotoAddress()
                        }

                        override fun goBack() {
                            if (isShowBack) {
                                EventBus.getDefault()
                                    .post(CommonTabChangeEvent(211, 0))
                            } else {
                                pop()
                            }
                        }

                        override fun gotoDeliveryMap() {
                            // Opens the map with the fragment's current address, not with the
                            // entry that was shown.
                            val postcard = mRouter.build("/shop/delivery_map")
                                .withString("address", address)
                                .withString("selectted_lati", latitude)
                                .withString("selectted_longt", longitude)
                                .withString("addressNo", mAddressNo)
                                .withString("map_mobile", mMobile)
                                .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                            RouterUtil.navigateTo(postcard)

                        }
                    })
            ).show()

    }

    /**
     * Falls back to checkLoginStatesForPop when location services are off, when permission is
     * refused or when the permission request fails. When both permissions are granted, it resolves
     * a location and looks up the special by its coordinates.
     */
    fun getLocation() {

        //检查定位是否开启 是否授权
        if (!LocationUtils.isLocServiceEnable(mActivity)) {
            checkLoginStatesForPop()
        } else {

            RxPermissions(this).requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe({
                // requestEachCombined reports granted only when both location permissions are
                // granted.
                if (it.granted) {// 完全被允许
                    LocationResolver().getLocation(
                        activity,
                        true,
                        object :
                            LocationResolver.LocationResult() {
                            // A null location means the lookup failed or timed out.
                            override fun gotLocation(location: com.hd.location.entity.LocationBean?) {
                                if (location == null) {
                                    onFailed("location unavailable")
                                    return
                                }
                                onLocation(location.longitude, location.latitude)
                            }

                            fun onLocation(longitude: Double, latitude: Double) {
                                Log.e(
                                    "GoodsSpecialTopicFragment",
                                    "longitude == $longitude " + "&&" + "latitude == $latitude"
                                )
                                // The coordinates are passed as the decimal text of the doubles,
                                // because the lookup takes string parameters.
                                mViewModel.getSpecialByAddress(
                                    longitude.toString(),
                                    latitude.toString()
                                )

                            }

                            fun onFailed(msg: String) {
                                Log.e(GoodsSpecialTopicFragment::class.java.simpleName, msg)
                                checkLoginStatesForPop()
                            }
                        },
                        4000
                    )
                } else if (it.shouldShowRequestPermissionRationale) {//下次还会提示 没勾选不再显示
                    checkLoginStatesForPop()
                } else {
                    checkLoginStatesForPop()
                }
            }, {
                //权限请求出错
                checkLoginStatesForPop()
            })
        }

    }

    /**
     * Used when no location is available. Guests look up with empty coordinates. Logged-in users
     * load their default address, and its observer then performs the lookup.
     */
    private fun checkLoginStatesForPop() {
        if (!LoginLoader.getInstance().isLogin()) {
            mViewModel.getSpecialByAddress("", "")
        } else {
            mViewModel.getDefaultAddress_2()
        }
    }

    fun showLocationTipsPop() {
        // The confirm action pops this page and opens the system location settings when the
        // service is off, or the app's permission settings otherwise. The cancel action opens
        // address selection. The popup cannot be dismissed by touch or by back.
        locationTipsPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asConfirm(
                getString(R.string.location_tips_title),
                getString(R.string.location_tips_content),
                getString(R.string.address_select),
                getString(R.string.location_tips_open),
                {
                    pop()
                    // 跳转
                    if (!LocationUtils.isLocServiceEnable(mActivity)) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } else {
                        PermissionUtils.goToSet(mActivity)
                    }

                }, {
                    gotoAddress()
                }, false
            ).bindLayout(R.layout.location_tips_popview).show()
    }

    private fun showSpecialLayout() {
        // Only for pages not based on an address, and only while getShowSpecialTips() returns NO.
        // The flag is switched to YES before the popup is built, so closing the popup without
        // choosing still counts. Choice 1 opens address selection; choice 2 leaves the page.
        if (!isRedSector) {
            if (GlobalVarUtils.getShowSpecialTips() == GlobalVarUtils.NO ) {
                GlobalVarUtils.setShowSpecialTips(GlobalVarUtils.YES)
                XPopup.Builder(context)
                    .dismissOnTouchOutside(Constans.POPUP_DISMISS_ON_OUTSIDE)
                    .asCustom(SpecialBoardPopupView(context!!) { type, _ ->
                        when (type) {
                            1 -> {
                                showSelectAddressPop()
                            }
                            2 -> {
                                pop()
                            }
                        }
                    }).show()
            }
        }
    }

    override fun onDestroyView() {
        // Open popups are dismissed before the view is destroyed, so none of them stays attached
        // to it.
        if (locationTipsPopup?.isShow == true) {
            locationTipsPopup?.dismiss()
        }
        if (notRangePopView?.isShow == true) {
            notRangePopView?.dismiss()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored address so a new instance starts from the default address instead of
        // this one.
        GlobalVarUtils.setRedAreaAddress("")
        GlobalVarUtils.setRedAreaAddressno("")
        GlobalVarUtils.setRedAreaConsigneeName("")
        GlobalVarUtils.setRedAreaMobile("")
        GlobalVarUtils.setRedAreaLat("")
        GlobalVarUtils.setRedAreaLon("")

    }

    /**
     * 仅适用样式1
     */
    private fun initStyle1CategoryView(dataList: List<ClassifyBean>) {
        // Rebuilds the tabs as a recommend entry with id "-1" followed by the server list, so tab
        // i shows server category i-1. For example, data [A, B] gives tabs [recommend, A, B] and
        // three GoodsSpecialTopicSubFragment pages.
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

        // Both branches pass the same ids. Only index 0, the recommend page, receives mSpecialInfo
        // and mPageNum, so only it can show the cached first page.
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
        // Each call sets a new adapter on the fragments list, so that list must stay in tab order.
        pagerAdapter = SFragmentPagerAdapter(childFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return categoryList.size
            }

            // Tab 0 shows its plain name. Other tabs show the localized name and fall back to the
            // plain name only when the localized name is empty; a null localized name gives an
            // empty title.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = AppUtils.parseColor("#343B4D")
                colorTransitionPagerTitleView.selectedColor = AppUtils.parseColor("#FF8812")
                colorTransitionPagerTitleView.text = if (index == 0)
                    categoryList[index].name
                else if (categoryList[index].nameLocales?.getName()?.isEmpty() == true)
                    categoryList[index].name
                else
                    categoryList[index].nameLocales?.getName() ?: ""

                // Tapping a tab hides the back-to-top button and drops the filter popup's child
                // picks, which belong to the previous tab.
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
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(AppUtils.parseColor("#FF8818"))
                linePagerIndicator.mode = 2
                return linePagerIndicator
            }
        }
        indicatorCategory?.navigator = commonNavigator
        // Binding the navigator to the pager keeps the indicator in step with swipes as well as
        // with taps.
        ViewPagerHelper.bind(indicatorCategory, viewPager)
        // Shows the novice guidance once the tabs exist (see getGuidanceHeight).
        getGuidanceHeight()
    }

    /**
     * 仅适用样式2
     */
    private fun initStyle2CategoryView(dataList: List<ClassifyBean>) {

        // Builds the style 2 order: the theme venue at themePosition, then the server list, then
        // recommend inserted at recommentPosition. For example, data [A, B] gives [theme,
        // recommend, A, B]. initLeftRecycelView later appends a placeholder, so the left list has
        // five rows while the pager has four pages.
        categoryList?.clear()
        // 主题馆
        themeVenue = ClassifyBean(
            ArrayList(), null, "-2", getString(R.string.theme_venue), "",
            "", "", "", "", "", ArrayList(), ArrayList(), false, false,
            R.mipmap.icon_goods_hotsales, true
        )
        categoryList.add(
            themePosition,
            themeVenue!!
        )
            // Records that categoryList now begins with the theme entry.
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

        layoutCategory?.visibility = View.GONE

        fragments.clear()
        childApaterList?.clear()
        // The theme row starts hidden, and showThemeItem marks it shown when theme ads exist;
        // every other row is shown. Only the recommend page receives the cached first page. Every
        // childApaterList slot starts with the current childApater.
        categoryList.forEachIndexed { index, classifyBean ->
            if(index == themePosition){
                classifyBean.isShow = false
            }else{
                classifyBean.isShow = true
            }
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

                // Here a null localized name leaves the title null. Index 0, the theme venue,
                // shows its plain name.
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
        // Waits 200 ms so the banner and the top bar are laid out, then adds the banner, top bar
        // and join-group heights to get the guidance offset. A zero or missing height falls back
        // to 236 dp for the banner and 75 dp for the top bar. For example, with both unmeasured at
        // density 2 and no join group: 472 + 150 + 0 = 622 px.
        banner?.postDelayed(Runnable {
            val bannerHeight =
                if (banner?.height == 0 || null == banner) DensityUtil.dip2px(
                    this@GoodsSpecialTopicFragment.context,
                    236f
                ) else banner?.height ?: 0
            val tabHeight =
                if (mBinding?.topLayout == null || mBinding?.topLayout?.height == 0) DensityUtil.dip2px(
                    this@GoodsSpecialTopicFragment.context,
                    75f
                ) else mBinding?.topLayout?.height ?: 0
            // measuredHeight is 0 while the join-group view has not been measured or is absent, so
            // it then adds nothing.
            val joinGroupHeight = layoutJoinGroup?.measuredHeight ?: 0//加入社群的按钮高度
            // BigDecimal only adds the three integer heights; the sum is converted back with
            // toInt.
            val top = BigDecimal(bannerHeight.toString()).add(BigDecimal(tabHeight.toString()))
                .add(BigDecimal(joinGroupHeight.toString()))
            top?.let {
                showGuidancePopView(it.toInt())
            }
        }, 200)
    }

    override fun initListener() {
        super.initListener()
        // The back arrow pops the page and also posts the tab change event. It is visible only
        // when isShowBack is false.
        mBinding?.shopGoodsSpecialTopicFragmentIvBack?.apply {
            setOnClickListener {
                pop()
                EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
            }
            visibility = if (isShowBack) View.GONE else {
                View.VISIBLE
            }
        }
        mBinding?.shopGoodsSpecialTopicFragmentIvShare?.setOnClickListener {
            // Sharing needs a loaded detail that has a share URL. The share sheet opens from the
            // short-link observers when the request finishes, whether it succeeds or fails.
            if (::goodsSpecialDetailBean.isInitialized && !goodsSpecialDetailBean.shareUrl.isNullOrEmpty()) {
                StatisticsUtils.onClickAction(context, businessString + "商品专题_点击分享")
                showLoadingView()
                mViewModel.getShareShortUrl(goodsSpecialDetailBean.shareUrl, "", "", "")
                val mixpanelParams: HashMap<String, Any> = HashMap()
                mixpanelParams["specialId"] = mActivityNo
                mixpanelParams["type"] = "2"
                mixpanel("special", "share", mixpanelParams)
            }
        }
        mBinding?.shopGoodsSpecialTopicFragmentIvSearch?.setOnClickListener {
            // The search page is limited to this special through special_id.
            val postcard = mRouter.build("/shop/search").withInt("from_where", ShopSearchType.fromHome.value).withString("special_id", mActivityNo);
            RouterUtil.navigateTo(postcard, 0)
        }
        mBinding?.layoutShopCart?.setOnClickListener { gotoCart() }
        mBinding?.goToCart?.setOnClickListener { gotoCart() }

        // Back-to-top expands the app bar and scrolls the current page to the top. The page class
        // is chosen by styleType because each style fills the pager with its own fragment type.
        mBinding?.layoutToTop?.root?.apply {
            setOnClickListener {
                appBarLayout?.setExpanded(true)
                viewPager?.let { pager ->
                    val currentItem = pager.currentItem
                    if (styleType == 1) {
                        (fragments.get(currentItem) as GoodsSpecialTopicSubFragment)?.let {
                            scrolledY = 0;
                            it.gotoTop()
                            visibility = View.GONE
                        }
                    } else if (styleType == 2) {
                        (fragments.get(currentItem) as GoodsSpecialTopicSubStyle2Fragment)?.let {
                            scrolledY = 0;
                            it.gotoTop()
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun gotoCart() {
        // Guests are sent to login, with a skip path to the shop home. Logged-in users open the
        // cart with cart_type 11.
        if (!LoginLoader.instance.isLogin()) {
            val postcard = mRouter.build(Constans.Router.Home.f_LOGIN)
                .withString("login_skip_path", "/shop/homeFrgmnt")
                .withString("businessLine", "TinhNow")
            RouterUtil.navigateTo(postcard)
        } else {
            val postcard = mRouter.build("/shop/home_cart").withString("cart_type", "11")
            RouterUtil.navigateTo(postcard)
        }
    }

    override fun pop() {
        // Drops the child fragments, the specialInfo argument and the sticky order address. It
        // then detaches the pager adapter and the navigator, so nothing keeps hold of the old
        // pages.
        destryData()
        super.pop()
        arguments?.remove("specialInfo")
        removeEvent()
        fragments.clear()
        viewPager?.adapter = null
        indicatorCategory?.navigator = null
    }

    private fun destryData() {
        // Builds a removal for each sub-page on fragmentManager; any exception thrown is ignored.
        for (f in fragments) {
            try {
                fragmentManager?.beginTransaction()?.remove(f)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置头部标题收缩到顶部
     */
    fun setCategoryBarToTop() {
        // Collapses the header only when the app bar is expanded, as tracked by style1Listener.
        if (isExpanded) {
            appBarLayout?.setExpanded(false)
        }
    }

    private fun showPopView() {
        // Style 1 filter popup. Tab 0 is the recommend entry, so a popup position is one less than
        // its pager position. For example, on page 3 the popup starts at 2, and confirming
        // position 1 opens page 2 and searches the chosen ids there. The arrow icon turns up while
        // the popup is open and down on dismiss.
        var drawable = context?.resources?.getDrawable(R.drawable.icon_arrow_up)
        if (drawable != null) {
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 10f))
            tvCategory?.setCompoundDrawables(null, null, drawable, null)
        }
        val startIndex = viewPager?.let { it.currentItem - 1 } ?: 0
        classfifyPopupView = XPopup.Builder(context).atView(layoutCategory).asCustom(
            CategoryPopView(context!!, object : CategoryPopView.BtnOnClickListener {
                override fun confirm(position: Int, categoryIds: java.util.ArrayList<String>, selectedList: java.util.ArrayList<Int>) {
                    selectedChildPositions.clear()
                    selectedChildPositions.addAll(selectedList)
                    val nextItem = position + 1
                    // The page is flagged before the pager switches to it, and then searches with
                    // the chosen category ids.
                    var fragment: GoodsSpecialTopicSubFragment = fragments[nextItem] as GoodsSpecialTopicSubFragment
                    fragment.isSelectedByPopView = true
                    viewPager?.setCurrentItem(nextItem, true)
                    fragment.searchProducts(categoryIds)
                }

                // Reset searches the page again with only its own category id and clears the
                // stored child picks.
                override fun reset(position: Int) {
                    val nextItem = position + 1
                    val subFragment: GoodsSpecialTopicSubFragment = this@GoodsSpecialTopicFragment.fragments[nextItem] as GoodsSpecialTopicSubFragment
                    selectedChildPositions.clear()
                    val categoryIds: ArrayList<String> = ArrayList<String>()
                    categoryIds.add(categoryList.get(nextItem).id)
                    subFragment.searchProducts(categoryIds)
                }

                override fun onDimiss() {
                    var drawable: Drawable = context?.resources?.getDrawable(R.drawable.icon_arrow_down) ?: return
                    drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 10f))
                    tvCategory?.setCompoundDrawables(null, null, drawable, null)
                }

            }, categoryList, startIndex, selectedChildPositions)
        )
        classfifyPopupView?.show()
    }

    private fun showThreeLevelPop() {
        // Uses the server list without the recommend entry, so item p selects pager page p + 1. If
        // the list has not arrived yet, an earlier popup, if one exists, is shown again.
        mCategoryList?.let { categories ->
            context?.let {
                threeLevelPopView = XPopup.Builder(it).atView(banner).asCustom(
                    ThreeLevelPopView(it, categories, object : ThreeLevelPopView.OnPopViewListener {
                        override fun onItemClick(position: Int) {
                            viewPager?.setCurrentItem(position + 1, true)
                            threeLevelPosition = position
                        }
                    }, threeLevelPosition)
                )
            }
        }
        threeLevelPopView?.show()
    }

    //按需显示
    fun showDeliveryAreaView(show: Boolean) {
        // Slides the delivery-area bar by its own height: in from below with a fade-in when shown,
        // and out with a fade-out when hidden. The shownDeliveryArea checks skip calls that would
        // not change the state.
        mBinding?.layoutDeliveryArea?.let {
            val height = it.height.toFloat()

            if (show) { // 向上移动
                if (shownDeliveryArea) {
                    return
                }
                shownDeliveryArea = true

                ObjectAnimator.ofFloat(it, "translationY", height, 0f).start()
                AnimationUtils.alphaAnimat(it, 0f, 1f, 300)

            } else { // 向下移动
                if (!shownDeliveryArea) {
                    return
                }
                shownDeliveryArea = false

                AnimationUtils.alphaAnimat(it, 1f, 0f, 300)
                AnimationUtils.translatey(it, height, 300)

            }
        }
    }

    /**
     * Any change in the cart count reloads the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        updateCartNum()
    }

    var layout: View? = null

    /**
     * 更新购物车数量
     */
    private fun updateCartNum() {
        // Queries the cart count and passes it to GoodsSpecialTopicFragmentUpdateCartNumCallback
        // together with the current binding. Query errors are ignored, and nothing happens without
        // a binding.
        mBinding?.let { binding ->
            ShopDataLoader.instance.queryCartNumber()
                .subscribe({ GoodsSpecialTopicFragmentUpdateCartNumCallback(binding).invoke(it) }, { })
        }
    }

    fun showTopIcon(isShow: Boolean) {
        if (isShow) {
            mBinding?.layoutToTop?.root?.visibility = View.VISIBLE
        } else {
            mBinding?.layoutToTop?.root?.visibility = View.GONE
        }
    }

    /**
     * 返回骨架屏对象
     */
    override fun getInitStatus(): Callback {
        // Skeleton screen shown while the first detail loads.
        return GoodsSpecialTopicSkeleton()
    }

    fun updateAdBanner(advBeanList: ArrayList<SAdvBean>?) {

        // An empty or invalid list hides the banner and leaves the indicator as it was. Otherwise
        // a new adapter loops every 4000 ms, the circle indicator gets one dot per ad and is shown
        // only for two or more ads, and banner page events are forwarded to it.
        if (!ValidateUtils.isValidate(advBeanList)) {
            banner?.visibility = View.GONE
            return
        }

        scaleCircleNavigator = ScaleCircleNavigator(context).apply {
            setNormalCircleColor(Color.WHITE)
        }
        scaleCircleNavigator?.setSelectedCircleColor(Color.WHITE)
        banner?.run {
            setLoopTime(4000)
            bannerAdapter = MyBannerAdapter(context)
            setAdapter(bannerAdapter)
            // Tapping an ad opens its appLink when one is present; routing errors are only
            // printed. The click is recorded in either case.
            setOnBannerListener { data, position ->
                val sAdvBean: SAdvBean = data as SAdvBean
                val advUrl = sAdvBean.appLink
                if (!advUrl.isNullOrEmpty()) {
                    try {
                        RouteUtil.getValidRoute(advUrl)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                StatisticsUtils.onClickAction(context, businessString+"商品专题_点击广告图")
            }
            addBannerLifecycleObserver(this@GoodsSpecialTopicFragment)
        }
        bannerAdapter?.setDatas(advBeanList)
        bannerAdapter?.notifyDataSetChanged()
        // The list was validated above, so it is non-null here.
        scaleCircleNavigator?.circleCount = advBeanList?.size!!
        magicIndicator?.setNavigator(scaleCircleNavigator)
        magicIndicator?.visibility =
            if (advBeanList?.size?:0> 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }
        })
        banner?.start()
    }

    private fun showErrorContainer(isShow: Boolean) {
        errorView?.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Hiding the error view also clears any loading or status view.
        if (!isShow) {
            clearStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Child picks from the filter popup are not kept across a resume.
        selectedChildPositions.clear()
    }

    fun getTitleAndTabHeight(): Int {
        // Top bar height plus category bar height; 0 when either view is missing.
        var titleHeight = 0
        layoutCategory?.let { category ->
            mBinding?.topLayout?.let { titleHeight = it.height + category.height }
        }
        return titleHeight
    }

    /**
     * 切换地址事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectShopAddressEvent) {
        // Waits 800 ms, then acts only while this page is visible and only for addresses picked
        // for SPECIAL. An address without coordinates changes nothing except possibly showing the
        // not-in-range popup again. Otherwise the address fields and mineAddressBean are replaced,
        // and the special is looked up again.
        view?.postDelayed({
            if (isResum) {
                notRangePopView?.dismiss()
                isNotDefaultAddress = false
                if (event.activityType != null && event.activityType == "SPECIAL") {
                    locationTipsPopup?.dismiss()
                    val longitude = event.addressBean.longitude
                    val latitude = event.addressBean.latitude
                    if (longitude.isNullOrEmpty() || latitude.isNullOrEmpty()) {
                        if (clickSelectAddressFromNotRangePop && !isNotDefaultAddress) {
                            notRangePopView?.show()
                        }
                        return@postDelayed
                    }
                    showLoadingView()
                    clickSelectAddressFromNotRangePop = false
                    // The displayed address joins the address and the consignee address with a
                    // comma.
                    address = event.addressBean.address + "," + event.addressBean.consigneeAddress
                    this@GoodsSpecialTopicFragment.latitude = latitude
                    this@GoodsSpecialTopicFragment.longitude = longitude
                    mAddressNo = event.addressBean.addressNo
                    mMobile = event.addressBean.mobile
                    mConsigneeName = event.addressBean.consigneeName
                    val addressInfoText = event.addressBean.address.toString()
                    val latitudeVal = event.addressBean.latitude
                    val longitudeVal = event.addressBean.longitude
                    val mobile = event.addressBean.mobile
                    val provinceCode = event.addressBean.provinceCode
                    val districtCode = event.addressBean.districtCode
                    val consigneeName = event.addressBean.consigneeName
                    val consigneeAddress = event.addressBean.consigneeAddress
                    val addressNo = event.addressBean.addressNo
                    // These positional arguments follow the MineAddressBean constructor order, so
                    // any change there must be mirrored here.
                    mineAddressBean =
                        MineAddressBean(
                            addressInfoText,
                            false,
                            "",
                            latitudeVal,
                            mobile,
                            consigneeName,
                            "",
                            addressNo,
                            emptyList(),
                            null,
                            consigneeAddress,
                            longitudeVal,
                            false,
                            provinceCode,
                            "",
                            districtCode
                        )
                    mViewModel.getSpecialByAddress(longitude, latitude)
                    updateAddress()
                }
            }
        }, 800)
    }

    /**
     * Type 1 carries a delivery-range result. A new special id reloads the detail, and
     * deliveryValid decides the range tip and whether the address goes to order screens. Type 2
     * shows the not-in-range popup again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoBackEvent) {
        if (event.type == 1) {
            if (event.storeInfo != null) {
                if (event.storeInfo?.specialId != null) {
                    mActivityNo = event.storeInfo?.specialId ?: ""
                    notRangePopView?.dismiss()
                    showLoadingView()
                    mViewModel.getProductSpecialDetail(mActivityNo)
                }
                if (event.deliveryValid == true) {
                    EventBus.getDefault().postSticky(SpecialOrderEvent(event.mineAddressBean))
                    if (event.mineAddressBean?.latitude != null) {
                        latitude = event.mineAddressBean?.latitude ?: ""
                    }
                    if (event.mineAddressBean?.longitude != null) {
                        longitude = event.mineAddressBean?.longitude ?: ""
                    }
                    mBinding?.tvDeliveryTips?.text = getString(R.string.in_range_tips_2)
                } else {
                    mBinding?.tvDeliveryTips?.text = getString(R.string.out_range_tips)
                }
            }
        }

        if (event.type == 2) {
            notRangePopView?.show()
        }
    }

    /**
     * 不在配送范围弹窗显示时拦截返回
     */
    override fun onBackPressedSupport(): Boolean {
        // While the not-in-range popup is on screen the back press is consumed, so the user must
        // choose from it. The cleanup above runs in either case.
        destryData()
        removeEvent()
        arguments?.remove("specialInfo")
        if (notRangePopView != null && notRangePopView!!.isShown) return true
        return super.onBackPressedSupport()

    }

    private fun removeEvent() {
        // Removes the sticky address so that order screens opened after leaving do not reuse it.
        EventBus.getDefault().removeStickyEvent(SpecialOrderEvent::class.java)
    }

    fun style1InitView() {
        // Both style layouts are read with the same ids; a view missing in one of them stays null.
        // This must run after every layout swap, because references into the removed layout would
        // point at detached views.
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

        // The address bar exists only for address-based pages. Tapping it opens address selection
        // as a direct address change.
        layoutAddressChange?.let {
            if (isRedSector) {
                it.visibility = (View.VISIBLE)
                it.setOnClickListener { v: View? ->
                    clickSelectAddressFromNotRangePop = false
                    isClickAddressChange = true
                    gotoAddress()
                }
                tvAddress = it.findViewById(R.id.tv_address)
                updateAddress()
            } else {
                it.visibility = (View.GONE)
            }
        }

        // Shown when businessLine is 0. This method never hides it, and the button opens customer
        // service.
        layoutJoinGroup?.let{
            businessLine?.apply {
                if (this == 0) {
                    it.visibility = View.VISIBLE
                }
            }
            it.setOnClickListener {
                RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
            }
        }

        // The activity-rules link appears only when the detail has content, which opens in a
        // bottom popup.
        activityContent.apply {
            if (!isNullOrEmpty()) {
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
        // Keeps the previous text when the address is empty.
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
        if (!GlobalVarUtils.firstInSpcial){
            // Built once and reused on later calls.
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
        // Wires the category button, app bar state tracking and the style switch for the current
        // layout. A value of 1 for mShowGrade opens the flat filter popup; other values open the
        // three-level popup.
        tvCategory?.setOnClickListener(View.OnClickListener { view: View? ->
            StatisticsUtils.onClickAction(
                context,
                businessString + "商品专题_点击分类筛选"
            )
            if (mShowGrade == 1) {
                showPopView()
            } else {
                showThreeLevelPop()
            }
        })
        appBarLayout?.let {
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
            // The selection state of the old style is reset, because the left list and the child
            // lists are rebuilt.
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

            // After 100 ms the other layout replaces the current one, and the views are rebound.
            // The banner and tabs are rebuilt from the detail and mCategoryList; without a
            // category list only the banner is filled again.
            ivChangeStyleAll?.postDelayed(Runnable {
                if (styleType == 1) {
                    mBinding?.frameLayout?.removeAllViews()
                    style1View =  LayoutInflater.from(context).inflate(
                        R.layout.layout_goods_special_style_2, null
                    ) as ConstraintLayout
                    mBinding?.frameLayout?.addView(style1View)
                    styleType = 2
                    style1InitView()
                    updateAdBanner(goodsSpecialDetailBean?.productSpecialAdvs)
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

    private fun initLeftRecycelView() {
        // Style 2 left list. Tapping the open row toggles its child list. Tapping another row
        // switches the page, binds a new ChildApater into that row and restores the child chosen
        // there before. A placeholder row is appended at the end.
        lefterAdapter = LefterAdapter()
        leftRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }

        lefterAdapter?.apply {
            bindToRecyclerView(leftRecyclerView)
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val classifyBean = adapter.data[position] as ClassifyBean

                if (classifyBean.isPlaceholder == true) {//当前分类是页面强制加上空数据填充到一级分类栏的；
                    return@OnItemClickListener
                }

                //点击一级分类 刷新底部数据和更新选择的一级分类和二级分类数据
                if (position == po) {//如果相同就走这里
                    // The same row was tapped again. If a child had been picked, the page searches
                    // its parent category again. The child pick is then cleared, and
                    // updateMenu1(-2) opens or closes the row's child list.
                    val subFragment: GoodsSpecialTopicSubStyle2Fragment? =
                        fragments[position] as GoodsSpecialTopicSubStyle2Fragment

                    subFragment?.let {
                        it.isSelectedByPopView = true
                        val result: ArrayList<String> = arrayListOf()
                        result.add(classifyBean.id)
                        viewPager?.setCurrentItem(position, false)
                        if (classifyBean.childPosition == -1) {//如果是不选择二级分类
                        } else {
                            it.searchProducts(result)
                        }
                        childPo = -1
                        classifyBean.childPosition = childPo
                        updateMenu2(childPo, childApater)
                    }
                    updateMenu1(-2, adapter as LefterAdapter<ClassifyBean>)
                    return@OnItemClickListener
                } else {
                    // The old row is bound again so it loses its highlight before po moves.
                    notifyItemChanged(po)
                    po = position
                    childPo = -1//切换一级分类，就将二级分类设置为-1
                    viewPager?.setCurrentItem(position, false)
                    // The child list lives inside the tapped row's view, so each row switch binds
                    // a new adapter to it.
                    val childList = view?.findViewById<RecyclerView>(R.id.child_list)
                    childApater = ChildApater()

                    this@GoodsSpecialTopicFragment.childList = classifyBean.children
                    childList?.apply {
                        layoutManager = LinearLayoutManager(context)
                        visibility = View.VISIBLE
                    }
                    childApater?.apply {
                        bindToRecyclerView(childList)
                        // A tap on the child already chosen does nothing. Otherwise the page
                        // searches that child's id, and the row remembers the pick in
                        // childPosition.
                        onItemClickListener = BaseQuickAdapter.OnItemClickListener { childAdapter, _, childPosition ->

                            if (childPosition == childPo) {
                                return@OnItemClickListener
                            }

                            val childClassifyBean = childAdapter.data[childPosition] as ClassifyBean
                            childPo = childPosition
                            updateMenu2(childPosition, childAdapter as ChildApater)
                            updateMenu1(-1, adapter = adapter as LefterAdapter<ClassifyBean>)

                            val result: ArrayList<String> = arrayListOf()
                            val subFragment: GoodsSpecialTopicSubStyle2Fragment =
                                fragments[position] as GoodsSpecialTopicSubStyle2Fragment
                            subFragment.isSelectedByPopView = true
                            result.add(childClassifyBean.id)
                            viewPager?.setCurrentItem(position, false)
                            subFragment.searchProducts(result)
                            classifyBean.childPosition = childPosition
                        }
                    }

                    childApater?.setNewData(classifyBean.children)

                    updateMenu1(position, adapter = adapter as LefterAdapter<ClassifyBean>)
                    // A remembered child pick is restored by highlighting it in the adapter saved
                    // for this row.
                    if (classifyBean.childPosition != null) {
                        if (classifyBean.childPosition == -1) {

                        } else {
                            childApaterList?.get(position)?.let {
                                childPo = classifyBean.childPosition ?: -1
                                updateMenu2(childPo, it)
                                updateMenu1(-1, adapter = adapter as LefterAdapter<ClassifyBean>)
                            }
                        }
                    }
                    // Saves this row's adapter for the next restore.
                    childApaterList?.set(position, childApater)
                }
            }
        }
        val child: ArrayList<ClassifyBean> = arrayListOf()
        val atts: ArrayList<ClassifyItemBean> = arrayListOf()
        val productList: ArrayList<ClassifyItemBean> = arrayListOf()
        val flag: Boolean? = true
        // Placeholder row with id "-3" and isPlaceholder set, carrying the current height of the
        // delivery area. Taps on it are ignored.
        val classifyBean = ClassifyBean(
            child,
            null,
            "-3",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            atts,
            productList,
            isPlaceholder = flag,
            deliveryAreaHeight = mBinding?.layoutDeliveryArea?.height
        )
        categoryList.add(classifyBean)// 占位项，高度与配送区域一致
        // categoryList is already LefterAdapter's data list, so the same list is passed in again.
        lefterAdapter?.setNewData(categoryList)

    }

    private fun updateMenu1(position: Int, adapter: LefterAdapter<ClassifyBean>?) {
        // Restyles left rows by position. -1 means a child was chosen: the last row loses its
        // arrow and gets dark bold text. -2 toggles the last row's child list using isItemOpened.
        // Any other value becomes lastLeftPosition and is highlighted, and the other rows on
        // screen are dimmed.
        val data = adapter?.data

        if (position == -1) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
            }
            return
        } else if (position == -2 && !isItemOpened) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<RecyclerView>(R.id.child_list).visibility = View.GONE
            }

            if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                itemView?.apply {
                    findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    GlideAdvancedHelper.getInstance(itemView.context, findViewById<ImageView>(R.id.iv_down))
                        .setLocalResId(R.mipmap.goods_special_arrow_down)
                        .loadImage()
                }
            }
            itemView?.findViewById<RecyclerView>(R.id.child_list)?.visibility = View.GONE
            isItemOpened = true
            return
        } else if (position == -2 && isItemOpened) {
            val itemView = adapter?.getViewByPosition(lastLeftPosition, R.id.item_layout)
            itemView?.apply {
                setBackgroundResource(R.color.white)
                findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<RecyclerView>(R.id.child_list).visibility = View.GONE
            }
            if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                itemView?.apply {
                    findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    GlideAdvancedHelper.getInstance(itemView.context, findViewById<ImageView>(R.id.iv_down))
                        .setLocalResId(R.mipmap.goods_special_arrow_up)
                        .loadImage()
                }
                itemView?.findViewById<RecyclerView>(R.id.child_list)?.visibility = View.VISIBLE
            }
            isItemOpened = false
            return
        } else {
            isItemOpened = false
        }

        lastLeftPosition = position

        for (index in 0 until categoryList.size) {
            if (index == position) {
                // Rows that are not currently laid out return a null view and are skipped; their
                // look comes from LefterAdapter.convert when they are bound.
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundResource(R.color.white)
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                    findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                if (itemView != null && (data?.get(lastLeftPosition)?.children?.size ?: 0) > 0) {
                    itemView?.apply {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.child_list).visibility = View.VISIBLE
                    }

                }
            } else {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundResource(R.color.color_F8F8FA)
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                    findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                }
            }
        }
    }

    private fun updateMenu2(position: Int, adapter: ChildApater?) {
        // Highlights the child at position in the given adapter and resets the others; -1
        // highlights none. It iterates over childList, the children of the row opened last.
        for (index in 0 until childList.size) {
            if (index == position) {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundColor(itemView.resources.getColor(R.color.color_FFF9F3))
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_FF8812))
                    findViewById<ImageView>(R.id.iv_title).visibility = View.VISIBLE
                }

            } else {
                val itemView = adapter?.getViewByPosition(index, R.id.item_layout)
                itemView?.apply {
                    setBackgroundColor(itemView.resources.getColor(R.color.white))
                    findViewById<TextView>(R.id.list_name).setTextColor(itemView.resources.getColor(R.color.color_323233))
                    findViewById<ImageView>(R.id.iv_title).visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Merges cached first-page data. Only non-null fields overwrite, and a pageNum becomes
     * mPageNum. The cache is used the next time the tabs are built and is cleared when a new
     * detail arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpecialInfo) {
        if (mSpecialInfo == null) {
            mSpecialInfo = SpecialInfo()
        }
        event.adverList?.let {
            mSpecialInfo?.adverList = it
        }
        event.goodsList?.let {
            mSpecialInfo?.goodsList = it
        }
        event.hotGoodsList?.let {
            mSpecialInfo?.hotGoodsList = it
        }
        event.pageNum?.let {
            mPageNum = it
        }
    }

    /**
     * Child category rows for style 2, showing each child's name.
     */
    inner class ChildApater : BaseQuickAdapter<ClassifyBean, BaseViewHolder>(
        R.layout.shop_goods_special_topic_big_list_item
    ) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            helper.setText(R.id.list_name, item.name)
        }
    }

    /** 一级分类适配器 **/
    inner class LefterAdapter<T> :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(R.layout.shop_goods_special_topic_small_list_item, categoryList) {

        /**
         * Row 0 is always highlighted, and other rows follow po. A row with children gets a down
         * arrow and a GoodsSpecialTopicSubChildViewGroup built for its position.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            if (helper.adapterPosition == 0) {
                helper.setText(R.id.list_name, item.name)
                helper.itemView.setBackgroundResource(R.color.white)
                helper.itemView.findViewById<TextView>(R.id.list_name)
                    .setTextColor(helper.itemView.resources.getColor(R.color.color_FF8812))
                helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                helper.setText(R.id.list_name, item.name)
                if (po == helper.adapterPosition) {
                    helper.itemView.setBackgroundResource(R.color.white)
                    helper.itemView.findViewById<TextView>(R.id.list_name)
                        .setTextColor(helper.itemView.resources.getColor(R.color.color_FF8812))
                    helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    helper.itemView.setBackgroundResource(R.color.color_F8F8FA)
                    helper.itemView.findViewById<TextView>(R.id.list_name)
                        .setTextColor(helper.itemView.resources.getColor(R.color.color_323233))
                    helper.itemView.findViewById<TextView>(R.id.list_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                helper.itemView.findViewById<LinearLayout>(R.id.item_layout)?.apply {
                    // A child list left in this row view by an earlier bind (of this or another
                    // row) is removed first, so a row with children shows only the
                    // GoodsSpecialTopicSubChildViewGroup added below and a row without shows none.
                    (childCount - 1 downTo 0).map { getChildAt(it) }.filterIsInstance<GoodsSpecialTopicSubChildViewGroup>().forEach { removeView(it) }
                    if (item.children?.size ?: 0 > 0) {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                        findViewById<View>(R.id.parent_name_view).visibility = View.INVISIBLE
                        addView(
                            GoodsSpecialTopicSubChildViewGroup(
                                context,
                                item.children,
                                helper.adapterPosition
                            )
                        )
                    } else {
                        findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                        findViewById<View>(R.id.parent_name_view).visibility = View.VISIBLE
                        removeView(findViewWithTag<View>(helper.adapterPosition))
                    }
                }
            }

        }

    }

    /**
     * Maps a server style to a layout. Styles 1 and 4 inflate layout 1 and set styleType 1; styles
     * 2 and 3 inflate layout 2 and set styleType 2. Any other value inflates layout 1 and leaves
     * styleType as it was. Cached views stay stale until style1InitView runs.
     */
    fun addSpecialView(style: Int) {
        mBinding?.frameLayout?.removeAllViews()
        when (style) {
            1->{
                styleType = 1
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            2 -> {
                styleType = 2
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_2, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            3 -> {
                styleType = 2
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_2, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            4 ->{
                styleType = 1
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
            else -> {
                style1View =
                    LayoutInflater.from(context).inflate(R.layout.layout_goods_special_style_1, null) as ConstraintLayout
                mBinding?.frameLayout?.addView(style1View)
            }
        }
    }

    fun showChangeLoading(){
        // The loading popup is built once and shown again on each style switch.
        context?.let {
            if(changeStylePop == null){
                changeStylePop = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(true).enableDrag(false).asCustom(
                    ChangeStylePopView(it)
                )
            }
        }
        changeStylePop?.show()
    }

    fun hideChangeLoading(){
        changeStylePop?.dismiss()
    }

    /**
     * Each banner page is a full-size, centre-cropped image view, loaded by URL with a shared
     * placeholder and error image.
     */
    inner class MyBannerAdapter(

        var context: Context,
        datas: List<SAdvBean> = ArrayList()
    ) : BannerAdapter<SAdvBean, MyBannerAdapter.ImageViewHolder>(datas) {
        var imageViews: MutableList<ImageView> = ArrayList()

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
            // imageView holds the view created most recently, which getImageView returns.
            imageView = ImageView(this.context)
            imageView.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            return ImageViewHolder(imageView)
        }

        override fun onBindView(holder: ImageViewHolder?, data: SAdvBean?, position: Int, size: Int) {
            val view = holder?.itemView as ImageView
            // Each view is tagged with its position and added to imageViews only once.
            view.tag = position
            if (!imageViews.contains(view)) {
                imageViews.add(view)
            }
            GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView)
                .setUrl(
                    data?.adv
                ).setError(R.drawable.shadow_holder_place_345_140)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
        }

        private lateinit var imageView: ImageView

        fun getImageView(): ImageView {
            return imageView
        }

        inner class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
    }

    fun showThemeItem(adList: List<HomeAdGroupBean>?) {
        // With theme ads present, the theme row is marked shown. Without them, style 2 moves to
        // the recommend page and selects its left row.
        if (adList != null && adList.isNotEmpty()) {
            //显示主题资源位
            categoryList.get(themePosition)?.isShow = true
            lefterAdapter?.notifyDataSetChanged()
        } else {
            if(styleType == 2){
                viewPager?.setCurrentItem(recommentPosition,false)
                po = recommentPosition
                type1 = po
                lefterAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onSupportVisible() {
        // Every return to the page refreshes the cart count. A red-sector page that was waiting
        // for login starts loading once the user is logged in.
        super.onSupportVisible()
        isResum = true
        updateCartNum()
        if (isRedSector) {
            if (LoginLoader.getInstance().isLogin() && !isInitData) {
                initData()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isResum = false

    }

    /**
     * Turns off the base class's simple title bar; this layout has its own top bar.
     */
    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Sticky, so a relogin posted before this page registered is still received. It reloads the
     * default address only while the fragment is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReloginEvent) {
        if (isResumed) {
            mViewModel?.getDefaultAddress_2()
        }
    }

    public fun showCartView(show:Boolean){
    }

    public fun getCartView(): ImageView? {
        return mBinding?.ivShopCart
    }

    public fun cartShake() {
        mBinding?.ivShopCart?.playAnimation()
    }

    public fun getCartParentView(): ViewGroup? {
        return mBinding?.layoutContent
    }

    public fun getSpecialId(): String {
        return mActivityNo
    }

    enum class SpecialTopicStyle {
        horizontal_an_vertial,
        horizontal_an_horizontal,
        vertical_and_vertical,
        vertical_and_horizontal
    }

    enum class SpecialProductType {
        recommend,
        hot
    }
}
