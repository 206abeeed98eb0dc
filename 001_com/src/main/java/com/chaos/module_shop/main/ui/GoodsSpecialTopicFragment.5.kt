package com.chaos.module_shop.main.ui

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.DensityUtil
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.view.ThreeLevelPopView
import com.chaos.module_shop.databinding.ShopGoodsSpecialTopicFragmentBinding
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.main.model.GoodsSpecialDetailBean
import com.chaos.module_shop.main.model.SAdvBean
import com.chaos.module_shop.main.viewmodel.GoodsSpecialTopicViewModel
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.rpc.LoginLoader
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.Banner
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoodsSpecialTopicFragment : BaseMvvmFragment<ShopGoodsSpecialTopicFragmentBinding, GoodsSpecialTopicViewModel>() {

    @JvmField
    var mActivityNo = ""

    @JvmField
    var isShowBack = true

    private var businessString: String? = null
    private var mCategoryList: MutableList<ClassifyBean>? = null
    private var banner: Banner<SAdvBean, MyBannerAdapter>? = null

    var tvCategory: TextView? = null
    private var layoutCategory: ConstraintLayout? = null
    var viewPager: ViewPager? = null
    private var indicatorCategory: MagicIndicator? = null
    private var appBarLayout: AppBarLayout? = null
    private var scrolledY = 0
    private var isExpanded = false
    var categoryList: ArrayList<ClassifyBean> = ArrayList()
    val fragments: MutableList<Fragment> = ArrayList()

    var classfifyPopupView: BasePopupView? = null
    var threeLevelPopView: BasePopupView? = null
    val selectedChildPositions = ArrayList<Int>()

    lateinit var goodsSpecialDetailBean: GoodsSpecialDetailBean

    private var styleType: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initStyleView()
    }

    protected override fun initListener() {
        super.initListener()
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
            // The share needs loaded detail data with a share URL. Before the data arrives, the
            // tap does nothing.
            if (::goodsSpecialDetailBean.isInitialized && !goodsSpecialDetailBean.shareUrl.isNullOrEmpty()) {
                StatisticsUtils.onClickAction(context, businessString + "商品专题_点击分享")
                // The loading view is shown before the short-URL request.
                showLoadingView()
                mViewModel.getShareShortUrl(goodsSpecialDetailBean.shareUrl, "", "", "")
                val mixpanelParams: HashMap<String, Any> = HashMap()
                mixpanelParams["specialId"] = mActivityNo
                mixpanelParams["type"] = "2"
                mixpanel("special", "share", mixpanelParams)
            }
        }
        mBinding?.shopGoodsSpecialTopicFragmentIvSearch?.setOnClickListener {
            val postcard = mRouter.build("/shop/search").withInt("from_where", ShopSearchType.fromHome.value).withString("special_id", mActivityNo);
            RouterUtil.navigateTo(postcard, 0)
        }
        mBinding?.layoutShopCart?.setOnClickListener { gotoCart() }
        mBinding?.goToCart?.setOnClickListener { gotoCart() }

        mBinding?.layoutToTop?.root?.apply {
            setOnClickListener {
                // Expanding the app bar and scrolling the current page to the top go together. The
                // button hides itself once the page has scrolled up.
                appBarLayout?.setExpanded(true)
                viewPager?.let { pager ->
                    val currentItem = pager.currentItem
                    if (styleType == 1) {
                        (fragments.get(currentItem) as GoodsSpecialTopicSubFragment)?.let {
                            // The tracked scroll offset is reset so it matches the list now being
                            // at the top.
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
        // Logged-out users are sent to login, with this shop route passed along as
        // login_skip_path.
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
        // Child fragments are handled while the fragment list is still filled. The list is cleared
        // only after super.pop().
        destryData()
        super.pop()
        // The specialInfo argument is dropped so it is not read again.
        arguments?.remove("specialInfo")
        removeEvent()
        fragments.clear()
        // The adapter and navigator are detached so the pager and indicator stop pointing at the
        // cleared fragment list.
        viewPager?.adapter = null
        indicatorCategory?.navigator = null
    }


    private fun destryData() {
        for (f in fragments) {
            // A failure to remove one child fragment is ignored so the loop still reaches the
            // rest.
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
        // Collapses only when the header is currently expanded.
        if (isExpanded) {
            appBarLayout?.setExpanded(false)
        }
    }

    private fun showPopView() {
        var drawable = context?.resources?.getDrawable(R.drawable.icon_arrow_up)
        if (drawable != null) {
            // The drawable needs explicit bounds, 15dp by 10dp, because setCompoundDrawables does
            // not size it.
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 10f))
            tvCategory?.setCompoundDrawables(null, null, drawable, null)
        }
        // Pager pages are offset by one from popup categories, so the popup's start index is the
        // current page minus one. On the first page this gives -1.
        val startIndex = viewPager?.let { it.currentItem - 1 } ?: 0
        classfifyPopupView = XPopup.Builder(context).atView(layoutCategory).asCustom(
            CategoryPopView(context!!, object : CategoryPopView.BtnOnClickListener {
                override fun confirm(position: Int, categoryIds: java.util.ArrayList<String>, selectedList: java.util.ArrayList<Int>) {
                    selectedChildPositions.clear()
                    selectedChildPositions.addAll(selectedList)
                    // Popup position p maps to pager page p + 1; fragments and categoryList use
                    // the pager's numbering.
                    val nextItem = position + 1
                    // The flag is set before switching pages so the sub-fragment can tell this
                    // page change came from the popup.
                    var fragment: GoodsSpecialTopicSubFragment = fragments[nextItem] as GoodsSpecialTopicSubFragment
                    fragment.selectedByPopView = true
                    viewPager?.setCurrentItem(nextItem, true)
                    fragment.searchProducts(categoryIds)
                }

                // Reset clears the stored child selection, so the next popup opens with nothing
                // selected.
                override fun reset(position: Int) {
                    val nextItem = position + 1
                    val subFragment: GoodsSpecialTopicSubFragment = this@GoodsSpecialTopicFragment.fragments[nextItem] as GoodsSpecialTopicSubFragment
                    selectedChildPositions.clear()
                    val categoryIds: ArrayList<String> = ArrayList<String>()
                    // The reset search uses only the category id for this page, and
                    // selectedChildPositions was cleared just above.
                    categoryIds.add(categoryList.get(nextItem).id)
                    subFragment.searchProducts(categoryIds)
                }

                override fun onDimiss() {
                    // If the context is already gone, the arrow is left unchanged.
                    var drawable: Drawable = context?.resources?.getDrawable(R.drawable.icon_arrow_down) ?: return
                    drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15f), DensityUtil.dip2px(context, 10f))
                    tvCategory?.setCompoundDrawables(null, null, drawable, null)
                }

            }, categoryList, startIndex, selectedChildPositions)
        )
        classfifyPopupView?.show()
    }

    var threeLevelPosition = 0

    private fun showThreeLevelPop() {
        mCategoryList?.let { categories ->
            context?.let {
                threeLevelPopView = XPopup.Builder(it).atView(banner).asCustom(
                    ThreeLevelPopView(it, categories, object : ThreeLevelPopView.OnPopViewListener {
                        override fun onItemClick(position: Int) {
                            // Same offset as the category popup: list position p is pager page p +
                            // 1. The position is kept so the next popup opens on it.
                            viewPager?.setCurrentItem(position + 1, true)
                            threeLevelPosition = position
                        }
                    }, threeLevelPosition)
                )
            }
        }
        // If the list or context is null, nothing new is built and any earlier popup instance is
        // shown again.
        threeLevelPopView?.show()
    }

    private var shownDeliveryArea: Boolean = false


    //按需显示
    fun showDeliveryAreaView(show: Boolean) {
        mBinding?.layoutDeliveryArea?.let {
            // The height is read before animating. A view that has not been laid out yet reports
            // 0, and then the slide has no distance.
            val height = it.height.toFloat()

            if (show) { // 向上移动
                // This flag makes repeated calls with the same value do nothing, so the animation
                // never replays.
                if (shownDeliveryArea) {
                    return
                }
                shownDeliveryArea = true

                // Slides up from its own height below to its resting place while fading in over
                // 300 ms.
                ObjectAnimator.ofFloat(it, "translationY", height, 0f).start()
                AnimationUtils.alphaAnimat(it, 0f, 1f, 300)

            } else { // 向下移动
                if (!shownDeliveryArea) {
                    return
                }
                shownDeliveryArea = false

                // The fade-out and the slide down by the same height both run for 300 ms.
                AnimationUtils.alphaAnimat(it, 1f, 0f, 300)
                AnimationUtils.translatey(it, height, 300)

            }
        }
    }

    /**
     * Cart count events are handled on the main thread because updateCartNum touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        updateCartNum()
    }

}
