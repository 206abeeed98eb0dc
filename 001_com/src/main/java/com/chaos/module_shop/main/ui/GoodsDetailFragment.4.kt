package com.chaos.module_shop.main.ui

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_shop.R
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsStyleType
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.util.XPopupUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.HashMap

@NBSInstrumented
class GoodsDetailFragment : BaseMvvmFragment<ShopGoodsDetailFragmentBinding,GoodsDetailViewModel>() {
    private var businessString: String? = null
    private var goodsDetailAdapter : GoodsDetailAdapter?= null
    private var isInitView = false
    private var screenWidth = 0
    private var newStates = 0
    var recycleTouchScrollTag = false
    var isRecommendTrack = false
    var isStoreRecommendTrack = false
    lateinit var detailBean : GoodsDetailBean
    private var buyType : BuyType?=null
    @JvmField
    var mStandardcollectionSource: String? ="other"
    @JvmField
    var mStandardcollectionAssociatedid: String? =""
    @JvmField
    var buyTypeTab = ""
    private var pageId = ""

    override fun initView() {
        //动态设置悬浮按钮位置
        mBinding?.let {
            val width = it.ivCartAdd.layoutParams?.width ?: 0
            val layoutParams = ConstraintLayout.LayoutParams(width, width)
            layoutParams.topToTop = R.id.layout_view
            layoutParams.leftToLeft = R.id.layout_view
            // Centers the button horizontally and places it the same distance from the top, e.g. a
            // 1080px window and 100px button give margins of 490px.
            layoutParams.setMargins(XPopupUtils.getWindowWidth(context)/2 - width/2, XPopupUtils.getWindowWidth(context)/2 - width/2, 0, 0)
            it.ivCartAdd.layoutParams = layoutParams
        }
        //设置购物车icon
        GlideAdvancedHelper.getInstance(context, mBinding?.ivCartAdd).setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()

        // A caller-set source wins; otherwise the global source is used, falling back to "other"
        // when that is empty too.
        if (mStandardcollectionSource.isNullOrEmpty()){
            mStandardcollectionSource = BusinessGlobal.standardcollectionSource.ifEmpty { "other" }
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()){
            mStandardcollectionAssociatedid = BusinessGlobal.standardcollectionAssociatedid.ifEmpty { "" }
        }
        clearStatus()
        adapterTopView(mBinding?.topLayout!!)
        adapterTopView(mBinding?.shopGoodsDetailFragmentTitlebar!!)
        (activity as BaseActivity).changeStatusColor()
        context?.let {
            screenWidth = ScreenUtils.getSWidth(it)
        }
        mLayoutManager = LinearLayoutManager(context)
        mBinding?.detailRecycle?.layoutManager = mLayoutManager
        goodsDetailAdapter = GoodsDetailAdapter()
        mBinding?.detailRecycle?.adapter = goodsDetailAdapter
        mBinding?.detailRecycle?.setOnTouchListener { v, event ->
              if (event.action == MotionEvent.ACTION_MOVE) {
                  recycleTouchScrollTag = true
              }
            // The flag is cleared on finger-up only if the list is already idle; during a fling
            // the scroll listener clears it when the state reaches SCROLL_STATE_IDLE.
            if (event.action == MotionEvent.ACTION_UP&&newStates == RecyclerView.SCROLL_STATE_IDLE){
                recycleTouchScrollTag = false
            }
            // Returning false leaves the event unconsumed so the RecyclerView still scrolls
            // normally.
            false
        }
        mBinding?.detailRecycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                newStates = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    recycleTouchScrollTag =false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                smallVideoVisible(dy)
                // The goods-info row sits at adapter position GoodsStyleType.goodsInfo.value;
                // findViewByPosition returns null once it scrolls out of the laid-out range, so
                // this block only runs while that row is attached.
                mBinding?.detailRecycle?.layoutManager?.findViewByPosition(GoodsStyleType.goodsInfo.value)?.apply {
                    firstHeight = height
                    val top = top
                    tabLayoutVisible(dy)
                    //滚动到头部切换显示第一个布局
                    if (top <= mBinding?.topLayout?.height!!) {
                        recyclerBindTabLayoutScroll(0)
                    }
                }
                mBinding?.detailRecycle?.layoutManager?.findViewByPosition(GoodsStyleType.goodsDetail.value)?.apply {
                    // The detail tab is selected once the row's top passes under the top bar plus
                    // status bar, and only while its bottom is still below its own height.
                    if (top <= (mBinding?.topLayout?.height!! + XPopupUtils.getStatusBarHeight()) && bottom > height) {
                        recyclerBindTabLayoutScroll(1)
                    }
                    // Each recommendation list is tracked at most once per fragment instance: the
                    // flag is set after the first time the row becomes visible, so later scrolls
                    // past it send no further "scroll_product" events.
                    if (!isStoreRecommendTrack){
                        doTrack(detailBean.storeRecommendProducts)
                        isStoreRecommendTrack = true
                    }
                }
                mBinding?.detailRecycle?.layoutManager?.findViewByPosition(GoodsStyleType.goodsRecommend.value)?.apply {
                    if (top <= (mBinding?.topLayout?.height!!+DensityUtil.dip2px(this@GoodsDetailFragment.context,20f))) {
                        recyclerBindTabLayoutScroll(2)
                    }
                    if (!isRecommendTrack){
                        doTrack(detailBean.recommendProducts)
                        isRecommendTrack = true
                    }
                }
            }

        })
        //购物车入口
        mBinding?.run {
            goodsCartIv.clicks().subscribe {
                goShopCart()
            }
            titleGoodsCartIv.clicks().subscribe {
                goShopCart()
            }
            this.root.findViewById<View>(R.id.iv_shop_cart).clicks().subscribe {
                goShopCart()
            }
        }
        onFirstTabClick()
        isInitView = true
        // Any tab value other than "batch" is treated as single purchase; this type is passed on
        // to the cart page.
        buyType = if (buyTypeTab == "batch") BuyType.batch else BuyType.single
        mBinding?.root?.getTextView(R.id.add_cart_tv)?.setOnClickListener {
            // Both buttons do nothing until detail data has arrived and detailBean is set.
            if (!this::detailBean.isInitialized) return@setOnClickListener
            addCart()
        }
        mBinding?.root?.getTextView(R.id.buy_now_tv)?.setOnClickListener {
            if (!this::detailBean.isInitialized) return@setOnClickListener
            buyNow()
        }
    }
     /**
      * A null list sends nothing; an empty list still sends an event with no product ids.
      */
     private fun doTrack(products: List<ShopProductBean>?){
         products?.let { list ->
             val productIds = list.map {  it.productId }
             val map = HashMap<String, Any?>()
             map["productIds"] = productIds
             // buyerId is added only for supplier accounts.
             if (detailBean?.isSupplier == true){
                 map["buyerId"] = GlobalVarUtils.getSupplierId()
             }
             mixpanel(pageId,"scroll_product",map)
         }
     }

    private fun goShopCart() {
        StatisticsUtils.onClickAction(context, "$businessString" + "商品详情页_点击购物车")
        // Guests are sent to login with a return path to the shop home, and no cart event is
        // recorded.
        if (!LoginLoader.getInstance().isLogin){
            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.f_LOGIN)
                    .withString("login_skip_path","/shop/homeFrgmnt")
                    .withString("businessLine","TinhNow"))
            return
        }
        // detailBean must be initialized here; unlike the cart and buy buttons, this path has no
        // isInitialized check.
        RouterUtil.navigateTo(mRouter.build("/shop/home_cart").withString("cart_type","11").withString("buy_type", buyType?.name),0)
        val map = HashMap<String,Any>()
        map["productId"] = detailBean.productId.toString()
        if (detailBean?.isSupplier == true){
            map["buyerId"] = GlobalVarUtils.getSupplierId()
        }
        mixpanel(pageId,"detail_cart",map)
    }

}
