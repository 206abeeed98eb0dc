package com.chaos.module_shop.main.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.SpecialInfo
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.home.model.HomeAdGroupBean
import com.chaos.module_shop.main.adapter.SFragmentPagerAdapter
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.fenmemex.share.ShareBean
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.Banner
import net.lucode.hackware.magicindicator.MagicIndicator

class GoodsSpecialTopicFragment :
    BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    var isClickAddressChange = false

    /**
     * Paging here starts at 1, while mPageNum starts at 0. The two counters do not share a base.
     */
    var pageNum = 1
    var pageSize = 10
    var mPageNum = 0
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
    var themePosition = 0
        /**
         * Only this class can change the value, while other classes can still read it.
         */
        private set
    private var classfifyPopupView: BasePopupView? = null
    var shareBean: ShareBean = ShareBean()
    /**
     * This is nullable but starts as an empty string, so callers may see either "" or null.
     */
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    var mStoreNo = ""
    @JvmField
    var isRedSector = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so any code
     * path that uses it must run after it has been set.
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
    var categoryList = arrayListOf<ClassifyBean>()
    var childList: List<ClassifyBean> = arrayListOf()
    /**
     * The reference is fixed and the declared type is read-only, but the list object behind it is
     * a MutableList, so casting to MutableList adds pages without replacing it.
     */
    val fragments: List<Fragment> = mutableListOf()
    val selectedChildPositions = arrayListOf<Int>()
    var categorySelectedPosition = 0
    private var viewPager: ViewPager? = null
    var pagerAdapter: SFragmentPagerAdapter? = null

    var scaleCircleNavigator: ScaleCircleNavigator? = null
    var scaleCircleNavigatorRecommend: ScaleCircleNavigator? = null
    private var sharePopView: BasePopupView? = null
    var isInitData = false
    var mineAddressBean: MineAddressBean? = null
    var address = ""
    var latitude = ""
    var longitude = ""
    var mAddressNo = ""
    var mMobile = ""
    var mConsigneeName = ""
    private var guidancePopView: BasePopupView? = null
    var isAddThemeItem = false

    var addressInRange = false

    var businessString: String? = null
    /**
     * Stays null until a value is assigned, so readers must handle the unset case.
     */
    var businessLine: Int? = null

    var adList: List<HomeAdGroupBean>? = null

    var mCategoryList: MutableList<ClassifyBean>?=null
    private var po = 0
    private var type1 = 0
    private var type2 = 0
    var mSpecialInfo: SpecialInfo? = SpecialInfo()
    var childApaterList: MutableList<ChildApater>? = mutableListOf()
    var specialInfoList: MutableList<SpecialInfo>? = mutableListOf()
    /**
     * -1 lies outside every list index, so it can never match a real position until one is
     * assigned.
     */
    var lastLeftPosition = -1
    /**
     * Goods start in the horizontal style. The type is nullable, so readers must handle null if it
     * is cleared.
     */
    var specialStyle:SpecialGoodsStyle? = SpecialGoodsStyle.horizontal_style

    var style1View: ConstraintLayout? = null
    var locationTipsPopup: BasePopupView? = null
    var isNotDefaultAddress = false
    private var changeStylePop: BasePopupView? = null
    private var layout_4: View? = null
    var activityContent:String? = ""
    var mShowGrade = -1
    val recommentPosition = 1
    private var threeLevelPopView: BasePopupView? = null
    /**
     * Starts at -1 for the same reason: no real index equals it.
     */
    private var threeLevelPosition = -1

    private var shownCart = true
    private var shownDeliveryArea = true

    private var isResum = false

    private var checkAddress = 0

    private var clickSelectAddressFromNotRangePop = false

    var styleType = 1
    var scrolledY = 0
    var isExpanded = false
    private var isItemOpened = false

    /**
     * Created with the fragment instance and never reassigned, so the same adapter object is kept
     * for the fragment's whole life.
     */
    private var childApater = ChildApater()
    private var lefterAdapter = LefterAdapter<ClassifyBean>()
    /**
     * Starts at -1, outside every valid child index.
     */
    private var childPo = -1

    enum class SpecialGoodsStyle {
        vertical_style, horizontal_style
    }
}
