/*
 * Store detail page for delivery ordering. It shows the shop header, a two-strip menu tab bar over
 * one product list, a cart bar with priced totals, coupon popups and the path to checkout. Control
 * starts in initData, which asks the view model for shop info. The shop-info observer fills the
 * header and then requests menus, fees and coupons; the menu observer requests a first batch of
 * products, and the product observer lays out placeholder rows that convertData overwrites in
 * place. Each cart answer runs updateAdapterAndTrial, which rebuilds per-goods counts and calls
 * traild, whose price trial drives the totals and showOrderOrToSend. initView must run before the
 * observers fire, because it creates vHeader, tabLayout and the adapter they use, and the
 * companion fields hold cart and discount state shared with other classes.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import androidx.collection.ArrayMap
import com.chaos.lib_common.bean.CartBean
import com.chaos.lib_common.bean.Price
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.TopLayoutManager
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_common_business.model.WMStoreCouponCustomerBean
import com.chaos.module_common_business.view.WMCouponPopupView
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.fragment.merchant.adapter.MerchantDetailBannerAdapter
import com.chaos.superapp.home.model.BestCouponBody
import com.chaos.superapp.home.model.PackDetailList
import com.chaos.superapp.home.view.SimiliarStorePopView
import com.chaos.superapp.home.view.StoreCouponPopupView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.bean.CartProductBean
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_common_business.model.AdsBean
import com.chaos.module_common_business.model.AdsContentBean
import com.chaos.module_common_business.model.CouponBeanV2
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.model.workHour
import com.chaos.module_common_business.view.OrderBusyStatusView
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.home.dialog.SharePicToPopView
import com.chaos.superapp.home.events.ProductAfterCouponRefreshEvent
import com.chaos.superapp.home.model.StoreCouponMultiBean
import com.chaos.superapp.home.view.TempSellPopView
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.getWeekday
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.util.extension.dp
import com.chaos.superapp.zcommon.util.extension.getWMCommonConfirmDialog
import com.chaos.superapp.zcommon.util.extension.showOrHideCartTopDiscountMsg
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscountsBackend
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.youth.banner.Banner
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.topsnackbar.TopSnackUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.net_utils.scheduler.CustException
import com.chaos.superapp.home.dialog.ShopCartPopView
import com.chaos.superapp.zcommon.net.DataLoader
import com.chaos.superapp.zcommon.util.TraceUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import androidx.lifecycle.Lifecycle
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.home.events.SubmitFailedEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.model.TrialParamsBean
import com.chaos.superapp.zcommon.util.exchangeRate
import com.chaos.superapp.zcommon.util.extension.calcuteLimit
import com.chaos.superapp.zcommon.util.extension.setupBestCouponParams
import com.chaos.superapp.zcommon.util.extension.storeCartMarketDiscounts
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Color
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.superapp.home.events.AddProductRestrictEvent
import com.chaos.superapp.home.events.SubmitFailedWithEndEvent
import com.chaos.superapp.home.fragment.activity.MerchantDetailActivity
import com.chaos.superapp.home.view.StoreCouponGetView
import com.chaos.superapp.zcommon.util.skipToMessage
import com.chaos.superapp.zcommon.util.extension.productRestrictTip
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import android.view.MotionEvent
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.Tracker
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.superapp.home.adapter.CartAdapter2
import com.chaos.superapp.home.dialog.CustomPropSelectPopView
import com.chaos.superapp.home.model.CartAddParmsBean
import android.annotation.SuppressLint
import android.graphics.Rect
import androidx.core.view.isVisible
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.module_common_business.model.LanguageBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.util.submitRouter
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.home.events.PackDetailCloseEvent
import com.chaos.superapp.home.events.ProductCountChangeEvent
import com.chaos.superapp.home.events.SuperCouponRefreshEvent
import com.chaos.superapp.home.model.OrderCheckParam
import com.chaos.superapp.home.view.StoreSuperCouponBuyView
import android.graphics.Typeface
import android.view.LayoutInflater
import com.chaos.module_common_business.event.OrderAgainEvent
import com.chaos.rpc.MessageLoader
import com.chaos.superapp.home.events.MessageEvent
import com.chaos.superapp.zcommon.util.extension.getShopCartLayoutBackground
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.chaos.superapp.zcommon.view.StoreDetailSkeleton
import com.kingja.loadsir.callback.Callback
import kotlin.collections.emptyList
import com.chaos.module_common_business.model.ProductListResp
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.UIUtil
import android.app.Activity
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.model.PromotionV2
import com.chaos.module_common_business.view.SharePopView
import com.chaos.superapp.home.view.StoreCouponAvailableView
import com.chaos.superapp.zcommon.util.extension.setUpOverLine
import com.fenmemex.share.ShareBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import io.reactivex.functions.Consumer
import java.net.URLEncoder
import com.chaos.module_common_business.util.BusinessGlobal


/**
 * The fragment keeps the page's mutable state in fields: cart figures (amountNum, countNm,
 * packFee), minimum-order amounts (deliverAmount, currentDeliverAmount), the loaded menus and
 * titles, and the popups it has opened. Most are rewritten whenever the matching LiveData fires,
 * so read them as the latest server answer rather than as a snapshot.
 */
@NBSInstrumented
class MerchantDetailFragment :
    BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {
    /**
     * Set to true once an add or update has come back from the view model. traild only shows the
     * raised-minimum toast while it is true, so that toast does not appear on a cart load that
     * follows no add or update.
     */
    private var addFlag: Boolean = false
    /**
     * Sum of salePrice times purchaseQuantity over this store's cart lines that have stock above
     * zero and a goodsState other than "11". updateAdapterAndTrial rebuilds it from zero, and
     * traild adds the packing fee to it and subtracts the discounts.
     */
    var amountNum: Double = 0.0
    /**
     * Units counted under the same rule as amountNum. showOrderOrToSend keeps the order button
     * disabled while this is zero, whatever total the bar shows.
     */
    private var countNm: Int = 0
    /**
     * Raised when the store coupon popup list arrives while the fragment is hidden. onRevisible
     * then asks for the coupons again and clears it, so the popup opens only on a visible page.
     */
    private var couponPopupReVisible: Boolean = false
    /**
     * Becomes true when a trial reports a free-delivery amount above zero and is handed to the
     * submit page as delivery_promo. Nothing in this class sets it back to false.
     */
    var deliverPro: Boolean = false
    /**
     * Parsed from the delivery-fee response and also written into mShopInfo.deliveryFee as text.
     */
    var deliveryFee = 0.0
        private set
    /**
     * Last tab index above zero that was reached by a tab tap or by list scrolling.
     * refreshContent2NavigationFlag compares it with the current index to notice a section change,
     * and preloadWithScroll passes it to the view model.
     */
    private var lastTagIndex: Int = 0
    /**
     * 商家详情营销活动
     */
    internal var mBannerAdapter: MerchantDetailBannerAdapter? = null
    /**
     * Created in initTabRecycle together with the list. smoothScrollToPosition casts the list's
     * layout manager to LinearLayoutManager.
     */
    lateinit var mLayoutManager: TopLayoutManager
    /**
     * Cleared by addCartAgain. orderAgain adds the items directly only when this is true and the
     * call came with shopFinish set; otherwise it deletes this store's cart first.
     */
    var mOrderAgainDeleteDone: Boolean = false
    /**
     * Shop info from the last shop-info response. The header, sharing, favourites and coupon
     * layout all read from it, and it stays null until that response arrives.
     */
    var mShopInfo: ShopInfoBean? = null
        private set
    /**
     * 开始显示的时间
     */
    private var mStartViewTime: Long = 0
    /**
     * Coupon passed to storeCouponPopView.updateCoupon when the receiveCouponError observer gets
     * the success string id.
     */
    internal var mStoreCouponPopGetBean: WMStoreCouponCustomerBean? = null
    /**
     * Latest RecyclerView scroll state (idle, dragging or settling), written by the scroll
     * listener in initTabRecycle.
     */
    private var newStates: Int = 0
    /**
     * Packing charge total. It is set from the pack-fee response, overwritten by each trial's
     * packageFee, and used as the fallback total in showOrderOrToSend.
     */
    var packFee: Double = 0.0
    /**
     * 相似门店推荐
     */
    private var popView: BasePopupView? = null
    /**
     * True while a finger drags the list (ACTION_MOVE), and false after a cancel or any tab
     * selection. refreshContent2NavigationFlag acts only while it is true, so list scrolls caused
     * by tab taps do not move the tabs back.
     */
    private var recycleTouchScrollTag: Boolean = false
    /**
     * Index of the selected tab. It is shared by both tab strips, the tab-click product observer
     * and go2SelectedPosition.
     */
    private var seletPositon: Int = 0
    /**
     * Share-as-picture popup, rebuilt on every shop-info response. onBackPressedSupport casts it
     * to SharePicToPopView to close it.
     */
    private var sharePicToPopView: BasePopupView? = null
    /**
     * 商品分享
     */
    private var sharePopView: BasePopupView? = null
    /**
     * Set by the order-again path so that the next cart answer opens the cart popup.
     * showPopCartView clears it when the popup opens.
     */
    var showCartPop: Boolean = false
    private var similarStorePopView: SimiliarStorePopView? = null
    /**
     * Store coupon list popup. Each time storeAllCoupon delivers a list, the previous popup is
     * dismissed and replaced.
     */
    internal var storeCouponPopView: StoreCouponPopupView? = null
    /**
     * Tab strip inside the list header. tabLayoutReal in the binding is the copy shown when the
     * header scrolls under the title bar, and the two strips are kept on the same index.
     */
    lateinit var tabLayout: TabLayout

    /**
     * Header view holding the shop info, coupons and the inner tab strip. initTabRecycle inflates
     * it and adds it to the adapter as its header; it is lateinit, so reading it before initView
     * throws.
     */
    lateinit var vHeader:View
    /**
     * Coupon popup built from storeCouponPopupList. Whether it exists and is hidden also gates the
     * automatic cart popup in the cart observer.
     */
    private var wmStoreCouponPopupView: WMCouponPopupView? = null
    /**
     * initTabRecycle replaces this with an adapter wired to this fragment's callbacks.
     * onDestroyView sets it to null, so later callbacks reach it only through safe calls.
     */
    var mAdapter: ShopItemAdapter? =
        ShopItemAdapter()
    // addSkucontent2Navigate避免重复跳转到新店铺的锁
    private var content2NavigateFlagInnerLock = true
    /**
     * VAT price and VAT rate from the latest trial. submit copies both into the CartBean it sends
     * to the order page.
     */
    private var vat: Price = Price()
    private var vatRate = ""
    /**
     * Tab titles in tab order. initMenuViews treats a title as the identity of a tab and adds only
     * names not yet present.
     */
    private var titles: ArrayList<String> = arrayListOf()
    /**
     * Per-product packing fee details, rebuilt by the view model from each trial and sent to the
     * pack fee detail page.
     */
    var packProducts: PackDetailList = PackDetailList()
    var itemList = ArrayList<ProductBeanGropById>()
    /**
     * Maps goodsId to total purchase quantity, as text, for this store's cart. The cart handlers
     * clear and refill it in place, and the same map object is given to the adapter in
     * initTabRecycle.
     */
    internal var mapCountOfSKU: ArrayMap<String, String> = ArrayMap()
    /**
     * Same sum as mapCountOfSKU, but taken only over lines flagged bestSale.
     */
    internal var mapBaseSaleCountOfSKU: ArrayMap<String, String> = ArrayMap()
    /**
     * This store's cart as last received. submit and the cart popup read its line list.
     */
    private var storeItems: CartBean = CartBean()
    var products: ArrayList<ProductBeanGropById> = arrayListOf()
    /**
     * Full menu list of the store, in tab order. convertData rewrites a menu's count to the real
     * number of products returned, because the placeholder rows are sized from these counts.
     */
    var menus: ArrayList<Menu> = ArrayList()
        private set
    /**
     * goodsId-to-quantity map last given to the adapter. An empty map means that nothing from this
     * store is in the cart.
     */
    var cartProducts: Map<String, String> = ArrayMap()
    /**
     * Maps goodsId to unit sale price, taken from the last cart line seen for that goods.
     */
    private var cartPrice: Map<String, String> = ArrayMap<String, String>()
    /**
     * 收藏组件需要引到页面的参数
     */
    @JvmField
    var mStandardcollectionSource = "other"
    /**
     * Like mStandardcollectionSource above, initBuryingPoint fills this from BusinessGlobal when
     * it is empty. Both values go along with add-to-cart, product taps and submit.
     */
    @JvmField
    var mStandardcollectionAssociatedid = ""
    /**
     * 跳转到商品详情的入参
     */
    @JvmField
    var statisticsActionid = ""
    /**
     * When productId or productCode is set, the menu observer loads the menu that holds that
     * product and go2SelectedPosition scrolls to it. An empty id loads the first menus instead.
     */
    @JvmField
    var productId: String? = ""
    /**
     * Matched against product codes, as an alternative to productId, when looking for the target
     * product.
     */
    @JvmField
    var productCode: String? = ""
    /**
     * Store number from navigation. The shop-info observer overwrites it with the store number the
     * server returned, and onNewBundle resets the page when a different one arrives.
     */
    @JvmField
    var mStoreNo: String? = ""
    /**
     * 分享码
     */
    @JvmField
    var mShareCode = ""
    /**
     * 埋点 体验版，  首页id首页名称 门店No,门店名称 一级分类名称 二级分类名称 商品id 商品编码 list用。
     */
    @JvmField
    var mEventName = ""
    @JvmField
    var mEventLabel: String = ""
    /**
     * JSON for an AdsBean. When present it replaces the default bean in the merchant-loaded event,
     * and it is forwarded to the submit page.
     */
    @JvmField
    var mEventParams: String? = ""
    /**
     * 再来一单的订单编号
     */
    @JvmField
    var mOrderAgainOrderNo = ""
    /**
     * Forwarded as content to the product detail, login and submit routes, and split into an array
     * for the add-to-cart trace.
     */
    @JvmField
    var mTraceEventData = ""//埋点统计数据
    var deliveryFeeString: String = ""
    /**
     * Status code from shop info. "M001" is required to open the cart popup or to add an order
     * again. With "M002", the product observer skips the cart query and the cart observer stops
     * before updating the bar.
     */
    var storeStatus = ""
        private set
    /**
     * Base minimum order amount from shop info. currentDeliverAmount starts from it, and a trial
     * may raise that to the highest promotion threshold.
     */
    private var deliverAmount: String? = "0"
    /**
     * Minimum order amount now in force. showOrderOrToSend compares the displayed total with it.
     */
    var currentDeliverAmount: String? = "0"
    var storeNmae: String = ""
    /**
     * Product budget per page. Menus are taken one by one until their summed counts exceed 20, so
     * a single page can hold more than 20 products.
     */
    private val loadSize = 20
    private var labelMultiMap = android.util.ArrayMap<String, Int>()
    /**
     * Activity numbers of the trial's promotions whose marketingType is not "-1". submit sends
     * them with the order check.
     */
    private var activityNolist: ArrayList<String> = arrayListOf()
    override fun onBindLayout(): Int {
        return R.layout.merchant_detail_fragment_f
    }
    /**
     * Static state shared by every instance of the page and read from other classes, so it
     * outlives the fragment. onDestroyView resets only bestCouponBody.
     */
    companion object {
        /**
         * Highest availableSopSaleCount seen across menus. The menu observer only ever raises it.
         */
        internal var availableSopSaleCount = 0
        // 购物车弹框是否显示
        var cartPopupViewShowStatus: Boolean? = null
        var couponMutexShowedTip = false
        internal var lastBestDiscountChoice = 0
        // 单品优惠推荐
        var availableBestSaleCount = "0"
        /**
         * Gets one entry per cart line in updateAdapterAndTrial, and every entry refers to
         * mapCountOfSKU. showMinOrderAamountReminder checks only whether it is empty.
         */
        internal var cartItems: ArrayList<ArrayMap<String, String>> = ArrayList()
        /**
         * 请求结账接口时，网路请求的参数，传递结账类型
         */
        internal var marketTypes: ArrayList<String> = arrayListOf()
        internal var sopCountMap: HashMap<String, Int> = hashMapOf()
        /**
         * Replaced by a new BestCouponBody when the view is destroyed.
         */
        internal var bestCouponBody = BestCouponBody()
        /**
         * Returns true only when the best-sale count parses above zero and marketTypes holds "11",
         * "18" or "21". For example, a count of "2" with marketTypes ["18"] gives true, while a
         * count of "0" gives false whatever the types.
         */
        fun offerd(): Boolean {
            if (obj2Int(availableBestSaleCount) <= 0) {
                return false
            }
            return marketTypes.contains("11")
                .or(marketTypes.contains("18"))
                .or(marketTypes.contains("21"))
        }
    }
    /**
     * Registers every LiveData observer with this fragment as lifecycle owner. The shop-info
     * observer starts the menu, fee, coupon and exchange-rate requests, whose answers reach the
     * observers further down.
     */
    override fun initViewObservable() {
        Log.d("initViewObservable", "mEventName=$mEventName---mEventLabel=$mEventLabel----mEventParams=$mEventParams")
        Log.d("initViewObservable", "statisticsActionid:$statisticsActionid")
        // Recomputes every product's after-coupon price for the current login state, then redraws
        // only the rows on screen. Any exception is printed rather than thrown.
        mViewModel!!.productAfterCouponRefreshEvent!!.observe(this, Observer {
            try {
                val isLogin = LoginLoader.getInstance().isLogin
                val productList: MutableList<ProductWithMenuMultiBean>? = mAdapter?.data
                    productList?.forEach {
                        mViewModel!!.refreshProductAfterCoupon(isLogin, it.mProduct)
                    }
                // Only a LinearLayoutManager reports visible positions here. With nothing visible
                // the first position is -1, which the i >= 0 check skips; the upper check keeps i
                // below itemCount.
                val layoutManager = mBinding?.recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItemPosition<=lastVisibleItemPosition){
                        for (i in firstVisibleItemPosition ..lastVisibleItemPosition){
                            if (i>=0 && i<(mAdapter?.itemCount ?:0)){
                                mAdapter?.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
        // The best-market answer updates the cart bar's discount text, and the open cart popup if
        // there is one, through storeCartMarketDiscountsBackend.
        mViewModel!!.storeBestMarketEvent!!.observe(this, Observer {
            mBinding?.apply {
               context?.storeCartMarketDiscountsBackend(it,discountInfo, tvActivityDisAmount, shopCartLayout,popView)
            }
        })
        // Either the threshold coupon or an empty CouponBeanV2 (for shops blacked out of coupons)
        // rebuilds the header labels.
        mViewModel!!.storeThresholdBestCouponEvent!!.observe(this, Observer {
            initLabelView(it)
        })
        mViewModel!!.loadingEvent!!.observe(this, Observer {
            showLoadingView(it)
        })
        // Answer to the product status check started by submit(). A non-empty list of temporarily
        // sold items opens TempSellPopView for the user to handle; an empty list goes straight on
        // to submit(false).
        mViewModel!!.cartTemSellProductEvent!!.observe(this,{
            if(it.isNotEmpty()){
                context?.apply {
                    TempSellPopView(this,TempSellProductListener(this@MerchantDetailFragment,it.toMutableList())).showFromBottom(it)
                }
            }else{
                submit(false)
            }
        })
        // A failed product load replaces the list with the network error text.
        mViewModel!!.clearMerchantProductStatus.observe(this, {
            showRecyclerEmptyView(getString(R.string.net_exception))
        })
        mViewModel!!.storeShareImg.observe(this, {
            mShopInfo?.storeShareImg = it
        })
        // Handles cart update errors. The cart-full code opens the full-cart dialog; any other
        // message shows a confirm dialog whose action reloads the cart, so the list and the bar
        // match the server again.
        mViewModel!!.getUpdateWithCode?.observe(this){
            clearStatus()
            if (it.code == MerchantDetailViewModel.cartFullErrorCode){
                showCartFullDialog()
                return@observe
            }
            context!!.getWMCommonConfirmDialog("", it.msg, "", getString(com.chaos.lib_common.R.string.confirm), {
                mViewModel!!.queryCartList()
            },
                    {

            }, true).show()
        }

        // Codes T0501 and T_M111 end the page. The list shows the message, the shop card becomes
        // invisible, and the cart bar, tabs, favourite, share and search icons are hidden.
        mViewModel!!.getRpcErrorWithCode?.observe(this,{
            clearStatus()
            if (it.code == "T0501" || it.code == "T_M111"){
                showRecyclerEmptyView(it.msg)
                vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout).visibility = View.INVISIBLE
                mBinding?.shopCartLayout?.visibility=View.GONE
                mBinding?.tabLayoutReal?.visibility=View.GONE
                mBinding?.igvFav?.visibility=View.GONE
                mBinding?.igvFavGray?.visibility=View.GONE
                mBinding?.shareIv?.visibility=View.GONE
                mBinding?.shareIv2?.visibility=View.GONE
                mBinding?.igvSearch?.visibility=View.GONE
                mBinding?.igvSearchUp?.visibility=View.GONE
            }
        })
        // Shop info drives the whole header. Fields are set in order because later steps read
        // them: mShopInfo and mStoreNo first, then images, status, coupons and the follow-up
        // requests.
        mViewModel?.getLiveDataShopInfo()?.observe(this) {
            mBinding?.apply {
                clearStatus()
                // The server minimum becomes deliverAmount, the base from which traild may raise
                // currentDeliverAmount.
                deliverAmount = it.data.minOrderAmount.amount
                mShopInfo = it.data
                // mStoreNo is replaced by the server's store number, which every later request
                // uses.
                mStoreNo = mShopInfo?.storeNo!!
                val list = mShopInfo?.videoUrls
                // Without videos the single photo shows, falling back to default_home when the
                // photo is empty or fails to load. With videos the banner takes its place.
                if (list.isNullOrEmpty()){
                    img.visibility = View.VISIBLE
                    vHeader.findViewById<Banner<*, *>>(R.id.store_adv).visibility = View.GONE
                    if (it.data.photo.isNullOrEmpty()) {
                        img.setImageResource(R.mipmap.default_home)
                    } else {
                        GlideAdvancedHelper.getInstance(context, img).apply {
                            setUrl(it.data.photo)
                            setPlaceholder(R.mipmap.default_home)
                            setError(R.mipmap.default_home)
                        }.loadImage()
                    }
                }else{
                    img.visibility = View.GONE
                    vHeader.findViewById<Banner<*, *>>(R.id.store_adv).visibility = View.VISIBLE

                    // With a video banner, the refresh layout is pinned to the parent's top and
                    // bottom. After 100 ms the shop card's top margin becomes the video height
                    // less 14 dp, so the card overlaps the video's lower edge; with a 600 px video
                    // and 14 dp at 42 px, the margin is 558 px.
                    activity?.apply {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(contentLayout)
                        constraintSet.connect(
                            refreshLayout.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        constraintSet.connect(
                            refreshLayout.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        constraintSet.applyTo(contentLayout)
                        // The banner adapter receives the activity, this fragment, the store
                        // number and the video list. onBackPressedSupport, onSupportInvisible and
                        // onDestroyView also call it.
                        mBannerAdapter = MerchantDetailBannerAdapter(this,this@MerchantDetailFragment,mStoreNo ?: "",mShopInfo?.videoUrls ?: emptyList())
                        mBannerAdapter?.bindBanner(vHeader.findViewById<Banner<*, *>>(R.id.store_adv))
                        window.decorView.postDelayed({
                            // Push the shop info card below the video banner
                            val infoLayout = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
                            val layoutParams = infoLayout.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.topMargin = (MerchantDetailBannerAdapter.getVideoHeight(this) - dp(14)).toInt()
                            infoLayout.layoutParams = layoutParams
                        },100)
                    }
                }
                // The share-picture popup is built anew with the current shop info and an empty
                // callback. It stays hidden until the share icon or the picture-share option shows
                // it.
                sharePicToPopView = XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(SharePicToPopView(
                        activity!!,
                        mShopInfo!!
                    ) { _, _ -> })

                val logo = vHeader.findViewById<ImageView>(R.id.logo)
                val merchantName = vHeader.findViewById<TextView>(R.id.merchant_name)
                val ratingTv = vHeader?.findViewById<TextView>(R.id.rate)
                val ratingTv2 = vHeader.findViewById<TextView>(R.id.rate_count)
                //公告
                val announcement = vHeader.findViewById<TextView>(R.id.alert)
                val workHourTv = vHeader.findViewById<TextView>(R.id.work_hour)
                val shopInfoLayout = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
                val layoutBookInfo = vHeader.findViewById<ConstraintLayout>(R.id.cl_book_now)
                val grouponStoreNo = it.data.grouponStoreNo
                // A grouponStoreNo shows the book button. The button opens the web view with a
                // page address built from the app's host, platform, app type, version, source,
                // language, login token and that number.
                if(grouponStoreNo != null){
                    layoutBookInfo.visibility = View.VISIBLE
                    layoutBookInfo.clicks().subscribe {
                        val url = "https://"+AppNetConfig.host+"/h5/groupon/detail.html?_platform=${AppNetConfig.platform}"+
                                "&_appType=${AppNetConfig.appType}"+"&appVersion=${AppNetConfig.appVersion}"+
                                "&_source=${AppNetConfig.source}"+"&_lang=${CustLanguageUtil.getSelectLanguageTag()}"+
                                "&token=${LoginLoader.getInstance().authToken}"+"&grouponActivityNo=$grouponStoreNo"
                        ARouter.getInstance().build(RouterPathUtil.WebView)
                            .withString("url",url).navigation(context)
                    }
                }
                GlideAdvancedHelper.getInstance(context, logo).apply {
                    setUrl(it.data.logo)
                    setPlaceholder(R.mipmap.store_defalut)
                    setError(R.mipmap.store_defalut)
                    setCorner(5)
                }.loadImage()
                merchantName.text = it.data.storeNameI18n
                title2.text = it.data.storeNameI18n

                // For a favourite store both heart icons share the red drawable; otherwise each
                // gets its own empty-heart drawable, the same pair that handlerFavClick sets after
                // a change.
                if (mShopInfo?.favourite == true) {
                    val drawable = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_delivery_red_fav_store
                    )
                    mBinding?.igvFavGray?.setImageDrawable(drawable)
                    mBinding?.igvFav?.setImageDrawable(drawable)
                } else {
                    mBinding?.igvFavGray?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_delivery_fav_store
                        )
                    )
                    mBinding?.igvFav?.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_delivery_grey_fav_store
                        )
                    )
                }
                // Either heart inverts the current favourite flag through the page's favourite handler.
                igvFav.clicks().subscribe(FavToggleAction(this@MerchantDetailFragment))
                igvFavGray.clicks().subscribe(FavToggleAction(this@MerchantDetailFragment))
                storeNmae = it.data.storeNameI18n
                // A score of zero or less shows the empty-score text and hides the count.
                // Otherwise the score and a formatted count appear.
                if (it.data.reviewScore.obj2Double() <= 0) {
                    ratingTv?.text = "${getString(R.string.group_on_score_empty)}"
                    ratingTv2.visibility = View.GONE
                } else {
                    ratingTv?.text = it.data.reviewScore.obj2Double().toString()
                    ratingTv2.visibility = View.VISIBLE
                    ratingTv2.text = "${
                        String.format(
                            getString(R.string.reviews),
                            FuncUtils.getReviewsStr(it.data.reviewCount.toString())
                        )
                    }"
                }
                // Distance text and delivery time, joined with a space and followed by "mins".
                workHourTv.text =
                    FuncUtils.getDistance(it.data.distance.toLong()) + " " + it.data.workHour + "mins"
                // An empty announcement hides the line. A non-empty one is set as selected so the
                // TextView can scroll it. A tap is handed to AnnouncementPopupAction with the
                // text, or with an empty string.
                val currentAnnounce = FuncUtils.getAnnoucement(context!!, it.data.announcement)
                if (currentAnnounce.isNullOrEmpty()) {
                    announcement.visibility = View.GONE
                } else {
                    announcement.text = currentAnnounce
                    announcement.isSelected = true
                }
                announcement.clicks().subscribe(AnnouncementPopupAction(this@MerchantDetailFragment,
                    kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = currentAnnounce ?: "" }))

                GlobalVarUtils.setStoreNo(it.data.storeNo)

                // storeStatus is kept for the cart gates read elsewhere: M001 for the cart popup
                // and M002 to skip cart work.
                storeStatus = it.data.storeStatus.code

               // The next service time is the weekday name plus the time when the server gives
               // one, otherwise the nextBusinessTime text. Any non-empty value sends the page to
               // the rest branch below.
               var nextServiceTime = it.data.nextServiceTime?.run {
                    "${getWeekday(requireActivity(),weekday?.code)} $time"
                }
                val nextBusinessTime = it.data.nextBusinessTime
                if (nextServiceTime.isNullOrEmpty()){
                    nextServiceTime = nextBusinessTime
                }
                // Chooses the bar. A status other than M002 with no next service time picks one of
                // three states: suspended delivery when effectTime is set, the busy bar for a full
                // order state, or the open cart bar plus a store coupon query. Every other case
                // shows the rest bar with the next time, or with the next business hour when no
                // time is given.
                if (it.data.storeStatus.code != "M002" && nextServiceTime.isNullOrEmpty()) {
                    when {
                        !it.data.effectTime.isNullOrEmpty() -> {
                            //暂停送餐期间
                            shopCartLayout.visibility = View.GONE
                            restLayout.visibility = View.VISIBLE
                            storeBusyLayout.visibility = View.GONE
                            rest.visibility = View.VISIBLE
                            deliverIcon2.visibility = View.GONE
                            deliverIcon3.visibility = View.GONE
                            rest.text =
                                String.format(getString(R.string.suspended_delviery_time), it.data.effectTime)
                            //展示阶梯起送
                            showMinOrderAamountReminder(it.data.oldMinOrderAmount, it.data.priceRemark)
                        }
                        OrderBusyStatusView.isOrderUnavailable(it.data.fullOrderState) ->{
                            restLayout.visibility = View.GONE
                            shopCartLayout.visibility = View.GONE
                            storeBusyLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            shopCartLayout.visibility = View.VISIBLE
                            restLayout.visibility = View.GONE
                            storeBusyLayout.visibility = View.GONE
                            rest.visibility = View.GONE
                            //展示阶梯起送
                            showMinOrderAamountReminder(it.data.oldMinOrderAmount, it.data.priceRemark)
                            //可以去查门店优惠券
                            mViewModel!!.getStoreCoupon(mStoreNo ?: "")
                        }
                    }
                }else{
                    mBinding?.run {
                        restLayout.visibility = View.VISIBLE
                        rest.visibility = View.VISIBLE
                        deliverIcon2.visibility = View.VISIBLE
                        deliverIcon3.visibility = View.INVISIBLE
                        if (!nextServiceTime.isNullOrEmpty()){
                            rest.text = String.format(getString(R.string.store_rest), nextServiceTime)
                        }else{
                            rest.text = String.format(
                                getString(R.string.store_rest),
                                FuncUtils.getNextBusinessHour(it.data.businessHours)
                            )
                        }

                        shopCartLayout.visibility = View.GONE
                        storeBusyLayout.visibility = View.GONE
                    }
                }

                // Coupons are queried only when merchantCouponBlacked is exactly false. true or
                // null posts an empty coupon, so the labels still build.
                if (mShopInfo?.merchantCouponBlacked == false) {
                    mViewModel!!.queryThresholdCoupon(mStoreNo ?: "")
                } else {
                    mViewModel!!.storeThresholdBestCouponEvent.postValue(CouponBeanV2())
                }
                // Follow-up requests sent once the header is set: the exchange rate for the city,
                // the menus, the delivery fee and the share image background. Their answers reach
                // the observers below.
                mViewModel!!.queryCityExchangeRate(mShopInfo?.cityCode)
                mViewModel!!.getMenuList(mStoreNo ?: "")
                mViewModel!!.getDeliveryFee(mStoreNo ?: "")
                mViewModel!!.getStoreShareImageBg()
                // initPromotionLayout reads mShopInfo, so this call has to stay after the
                // assignment above.
                initPromotionLayout()
                // Search stores the shop info globally before opening search. Taps within 300 ms
                // of the previous one are ignored.
                igvSearch.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                    GlobalVarUtils.setStoreInfo(mShopInfo)
                    MerchantDetailSearchIconClick(this@MerchantDetailFragment).invoke(Unit)
                }
                shareIv.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                    sharePicToPopView?.show()
                }
                // An order-again number from navigation is handled once shop info exists, with
                // shopFinish true, so orderAgain may add the items directly if the delete is
                // already done.
                mOrderAgainOrderNo?.let { orderNo ->
                    if (orderNo.isNotEmpty()) {
                        orderAgain(orderNo, true)
                    }
                }

                // Sends the merchant-loaded event, using either a bean with the current time and
                // this store, or the bean parsed from mEventParams with its storeNo replaced.
                // Parse and send errors are swallowed.
                try {
                    val timeStamp = System.currentTimeMillis().toString()
                    val businessLine_tn = AdsBean.businessLine_tn
                    var mEventParamsBean = AdsBean("",timeStamp,"","","","","","",null,null,null,null,businessLine_tn,null,mStoreNo)
                    if(!mEventParams.isNullOrEmpty()){
                        mEventParamsBean = GsonUtils.fromJson(mEventParams,AdsBean::class.java)
                        mEventParamsBean.storeNo = mStoreNo
                    }
                    AdsContentBean.submit(AdsContentBean.eventName_merchantLoaded,"",mEventParamsBean)
                } catch (e: Exception) {

                }
            }
        }
        // The new menus replace the old list. The best-sale menu sets the static best-sale count,
        // and each menu may raise the static SOP count. An empty or missing list clears loading
        // and shows the no-data view.
        mViewModel?.getLiveDataStoreMenuNew()?.observe(this) {
            if (it?.data?.menus != null && !it?.data?.menus.isNullOrEmpty()) {
                menus.clear()
                it?.data?.menus!!.forEach { menu ->
                    if (menu.bestSale == true){
                        availableBestSaleCount = menu.availableBestSaleCount.obj2Int().toString()
                    }
                    if (menu.availableSopSaleCount.obj2Int() > availableSopSaleCount) {
                        availableSopSaleCount = menu.availableSopSaleCount.obj2Int()
                    }
                    menus.add(menu)
                }
                // First page: menus are taken until their product counts sum past loadSize. With
                // counts 8, 10, 5 and 7 the running totals are 8, 18 and 23, so the first three
                // menus (23 products) are requested.
                if (productId.isNullOrEmpty()) {//没有productId,从menuId获取第一页商品
                    var total = 0
                    val initMenuIds = arrayListOf<Menu>()
                    for (menu in menus) {
                        initMenuIds.add(menu)
                        total += menu.count.toInt()
                        if (total > loadSize) {
                            break
                        }
                    }
                    showLoadingView()
                    mViewModel!!.getProductListByMenuIds(initMenuIds)
                } else { //有productId,根据productId获取所属的menuId，再根据menuId获取当前menu下所有商品
                    mViewModel?.getMenuIdByProductId(productId ?: "")
                }
            } else {
                clearStatus()
                showRecyclerEmptyView(R.string.empty_view_no_data)
            }
        }
        // Both fee answers reset currentDeliverAmount to the base minimum before redrawing the
        // order button. This drops any promotion raise until the next trial.
        mViewModel?.getLiveDataDelieryFee()?.observe(this) {
            deliveryFee = it.data.deliverFee.amount.obj2Double()
            mShopInfo?.deliveryFee?.amount = deliveryFee.toString()
            currentDeliverAmount = deliverAmount

            showOrderOrToSend()
        }
        mViewModel?.getLiveDataPackFee()?.observe(this) {
            packFee = it.data.packingChargesTotalPrice.amount.obj2Double()
            currentDeliverAmount = deliverAmount
            showOrderOrToSend()
        }
        // Each cart answer starts from zero totals and empty count maps. It then feeds only this
        // store's entries into updateAdapterAndTrial, together with one shared map that collects
        // the per-goods quantities.
        mViewModel?.getLiveDataQueryCart()?.observe(this) {
            countNm = 0
            amountNum = 0.0
            storeItems = CartBean()
            cartItems.clear()
            mapCountOfSKU.clear()
            mapBaseSaleCountOfSKU.clear()
            if (it.data?.merchantCartDTOS == null || it.data?.merchantCartDTOS?.isEmpty() == true) {
                cartProducts = ArrayMap<String, String>()
                mAdapter?.setCartProduts(cartProducts, cartPrice)
                clearStatus()
            } else {
                val hashMap = ArrayMap<String, String>()
                it.data?.merchantCartDTOS?.forEach { shopCartDTO ->
                    if (mStoreNo == shopCartDTO.storeNo) {
                        updateAdapterAndTrial(shopCartDTO, hashMap)
                    }
                }
                // When no line of this store was found, the adapter gets the empty map, so
                // products show no counts.
                if (hashMap.isEmpty()) {
                    cartProducts = hashMap
                    mAdapter?.setCartProduts(cartProducts, cartPrice)
                }
            }
            if (null == mBinding) return@observe
            clearStatus()
            showOrderOrToSend()
            // With status M002, the cart bar and the automatic cart popup are left as they are.
            if(storeStatus == "M002"){
                return@observe
            }
            mBinding?.run {
                // If no line is both in stock and in a goodsState other than "11", the bar shows
                // the empty state with the grey icon and no discount text.
                val list: List<CartProductBean>? = storeItems?.shopCartItemDTOS?.filter { it1 -> it1.availableStock.obj2Int() >= 1 && it1.goodsState != "11" }
                if (list.isNullOrEmpty()) {
                    deliverIcon.setImageResource(R.mipmap.deliver_gray)
                    subTv.text = ""
                    context?.let {
                        it.showOrHideCartTopDiscountMsg("","",discountInfo,tvActivityDisAmount,shopCartLayout)
                    }
                    totalDisAmount.setText(R.string.no_product_added)
                    totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f)
                    tvRateTotalDisAmount.text = ""
                }
            }
            // After an order again, the cart popup opens automatically only when the coupon popup
            // exists and is not showing.
            if (showCartPop
                    && wmStoreCouponPopupView != null && wmStoreCouponPopupView?.isShow == false) {
                showPopCartView()
            }
        }
        mViewModel?.getLiveDataMenuIdResp()?.observe(this) {
            mViewModel!!.fetchProductListFromProduct(menus, it)
        }
        // A first product page rebuilds the list. It queries the cart unless the status is M002,
        // adds tabs for any new menu names, then adds one header row plus count blank product rows
        // per menu, so every product has a fixed slot. Menus counting 2 and 3 give 7 rows, and
        // convertData overwrites the slots that have loaded.
        mViewModel?.getLiveDataProductListResp()?.observe(this) {
            if (it?.data?.products == null || it.data?.products.isNullOrEmpty()) {
                clearStatus()
                showRecyclerEmptyView(R.string.no_products)
            } else {
                if (storeStatus != "M002"){
                    mViewModel!!.queryCartList()
                }
                initMenuViews()


                LogUtils.d("门店页调试 创建数据")
                val start = System.currentTimeMillis()
                val menuList = arrayListOf<ProductWithMenuMultiBean>()
                menus!!.forEach { menu ->
                    menuList.add(ProductWithMenuMultiBean().menuBean(menu))
                    val count = menu.count.toInt()
                    for (i in 0 until count) {
                        menuList.add(ProductWithMenuMultiBean().productBean(ProductBean(),menu))
                    }
                }
                LogUtils.d("门店页调试 创建耗时 ${System.currentTimeMillis()-start}ms 创建数量：${menuList.size}")

                mAdapter?.setNewData(menuList, true)
                //更新商品数据
                convertData(it)
            }
        }
        // Further pages from onLoadMore end the load-more state and go through convertData.
        mViewModel?.getLiveDataMoreProductListResp()?.observe(this) {
            mBinding?.refreshLayout?.finishLoadMore(true)
            //更新商品数据
            convertData(it)
        }
        // A tab tap's products are merged first. After 100 ms the list scrolls to the header row
        // of the selected menu; every matching header triggers the scroll.
        mViewModel?.getLiveDataClickTabProductListResp()?.observe(this) {
            //更新商品数据
            convertData(it)
            mBinding?.titleLayout2?.postDelayed({
                mAdapter?.data?.forEachIndexed { index, bean ->
                    if (bean.itemType == 1 && bean.mMenu.id == menus[seletPositon].id) {
                        smoothScrollToPosition(index)
                    }
                }
            }, 100)
        }
        // After an update, an empty local cart triggers a full query. Otherwise the returned store
        // cart is applied directly, without another request.
        mViewModel?.getLiveDataUpdateCart()?.observe(this) {
            addFlag = true
            if (storeItems?.shopCartItemDTOS.isNullOrEmpty()) {
                mViewModel!!.queryCartList()
            } else {
                updateAdapterAndTrial(it.data.merchantCart)
            }
        }
        mViewModel?.getLiveDataAddCart()?.observe(this) {
            addFlag = true
            mViewModel!!.queryCartList()
        }
        mViewModel?.getLiveDataDeleteCart()?.observe(this) {
            mViewModel!!.queryCartList()
        }

        // The similar-store popup is created once. Later pages are appended while it is showing;
        // otherwise it opens with the new list.
        mViewModel!!.similiarStoreList.observe(this) { response ->
            clearStatus()
            context?.let {
                if (similarStorePopView == null){
                    similarStorePopView = SimiliarStorePopView(it,SimiliarStoreLoadMoreListener(this))
                }
                similarStorePopView?.run {
                    if (this.isShow){
                        this.loadMore(response.data)
                    }else{
                        this.showFromBottom(response.data)
                    }
                }
            }


        }
        // The value is a string resource id, shown as a toast. The success id also updates the
        // claimed coupon in the popup and posts ProductAfterCouponRefreshEvent, which this
        // fragment answers by querying the threshold coupon again.
        mViewModel!!.receiveCouponError.observe(this, { err ->
            val errCode = err as Int
            try {
                ToastUtil.showToast(getString(errCode))
            } catch (ex: Exception) {

            }
            if (errCode == R.string.delivery_store_coupon_success) {
                storeCouponPopView?.apply {
                    mStoreCouponPopGetBean?.apply {
                        updateCoupon(this)
                    }
                }
                EventBus.getDefault().post(ProductAfterCouponRefreshEvent())
            }

        })
        // Coupon popups are not opened on a hidden page. The list is dropped and
        // couponPopupReVisible makes onRevisible fetch it again. Any previous coupon popup is
        // dismissed before the new one is created.
        mViewModel!!.storeCouponPopupList.observe(this) { couponList ->
            if (!isVisible) {
                couponPopupReVisible = true
                return@observe
            }

            context?.apply {
                wmStoreCouponPopupView?.dismiss()
                wmStoreCouponPopupView = WMCouponPopupView(this, WMCouponPopupListener(this@MerchantDetailFragment))
                wmStoreCouponPopupView?.showOrCreate(couponList.data)
            }
        }
        // Builds the coupon popup list as a title row per activity, followed by that activity's
        // coupons. Each coupon gets pos, the index it will have in the list, so with one title and
        // two coupons the coupons get 1 and 2.
        mViewModel!!.storeAllCoupon.observe(this) {
            context?.apply {
                storeCouponPopView?.dismiss()
                storeCouponPopView = StoreCouponPopupView(this,StoreCouponGetListener(this@MerchantDetailFragment))
                if (it.data!=null){
                    val list = arrayListOf<StoreCouponMultiBean>()
                    it.data!!.activityContents.forEach {couponType->
                        val title = StoreCouponMultiBean().storeCouponTitle(couponType.title ?: "")
                        list.add(title)
                        couponType.coupons.forEach{coupon->
                            val pos = list.size
                            val content = StoreCouponMultiBean().storeCouponsItem(WMStoreCouponCustomerBean(pos,coupon,couponType.storeJoinNo,couponType.activityNo))
                            list.add(content)
                        }
                    }
                    storeCouponPopView?.showFromBottom(list)
                }
            }
        }
    }
    /**
     * Favourite toggle. It logs the click and sends guests to login with a return path to this
     * page. Otherwise it removes or adds the store, and flips mShopInfo.favourite and both icons
     * only when the call succeeds.
     */
    fun handlerFavClick() {
        // 事件统计
        TraceUtils.postStoreClickTraceData(this, mStoreNo ?: "", "collectIcon")
        if (!LoginLoader.getInstance().isLogin) {
            val bundle = Bundle()
            bundle.putString("store_no", mStoreNo)
            RouterUtil.navigateTo(getMRouter().build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/home/merchant_detail")
                    .withBundle("login_bundle", bundle))
            return
        }
        if (mShopInfo?.favourite == true) {
            DataLoader.getInstance().removeFavoriteStores(arrayListOf(mShopInfo?.storeNo!!))
                    .subscribe({ response ->
                        mShopInfo?.favourite = false
                        context?.let {
                            mBinding?.igvFavGray?.setImageDrawable(ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_fav_store))
                            mBinding?.igvFav?.setImageDrawable(ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_grey_fav_store))
                        }
                    }) { throwable -> TopSnackUtil.showTopSnack(mView, throwable.message) }
        } else {
            DataLoader.getInstance().addFavoriteStores(mShopInfo?.storeNo!!)
                    .subscribe({ response ->
                        mShopInfo?.favourite = true
                        context?.let {
                            val drawable: Drawable? = ContextCompat.getDrawable(it,
                                    R.drawable.ic_delivery_red_fav_store)
                            mBinding?.igvFavGray?.setImageDrawable(drawable)
                            mBinding?.igvFav?.setImageDrawable(drawable)
                        }
                    }) { throwable ->
                        if (throwable is CustException && "ME008" == throwable.code) {
                            getCommonConfirmDialog(this@MerchantDetailFragment, context as BaseActivity, "",
                                    getString(R.string.fav_fail), getString(R.string.fav_check),
                                    getString(R.string.confirm), {}, {
                                RouterUtil.navigateTo("/home/fav_stores")
                            }, false).show()
                        } else {
                            TopSnackUtil.showTopSnack(mView, throwable.message)
                        }
                    }
        }
    }
    /**
     * Rebuilds counts, totals and adapter maps from one store cart. result is either a new map or
     * the shared map passed in by the cart observer, so the observer can check it afterwards.
     */
    private fun updateAdapterAndTrial(cart: CartBean?, reslut: ArrayMap<String, String> = ArrayMap()) {
        countNm = 0
        amountNum = 0.0
        storeItems = CartBean()
        cartItems.clear()
        mapCountOfSKU.clear()
        mapBaseSaleCountOfSKU.clear()
        // Only a cart with lines is processed here. A null or empty cart falls through to the
        // empty-bar reset at the end.
        if (cart != null
                && !cart.shopCartItemDTOS.isNullOrEmpty()) {
            var reslutPrice = ArrayMap<String, String>()
            if (mStoreNo == cart.storeNo) {
                storeItems = cart
                cartItems.clear()
                var reslutSum = ArrayMap<String, Any?>()
                var reslutProductName = ArrayMap<String, String>()
                // Starts the price trial for the in-stock lines. Its result handler reads
                // amountNum, countNm and currentDeliverAmount.
                traild(cart.shopCartItemDTOS!!)
                cart.shopCartItemDTOS?.run {
                    for (item in this) {
                        // Quantities are summed per goodsId, so two lines of one product with 2
                        // and 1 units give "3".
                        mapCountOfSKU[item.goodsId] = (mapCountOfSKU[item.goodsId].obj2Int() +
                                item.purchaseQuantity.obj2Int()).toString()
                        if (item.bestSale) {
                            mapBaseSaleCountOfSKU[item.goodsId] = (mapBaseSaleCountOfSKU[item.goodsId].obj2Int() +
                                    item.purchaseQuantity.obj2Int()).toString()
                        }
                        cartItems.add(mapCountOfSKU)
                        reslutSum[item.goodsId] = item.purchaseQuantity
                        reslutProductName[item.goodsId] = item.salePrice.amount
                        // Only lines with stock above zero and a goodsState other than "11" count
                        // toward units and money. For example, 2 × 1.5 plus 3 × 0.7 adds 5.1 to
                        // amountNum.
                        if (item.availableStock.obj2Int() > 0 && "11" != item.goodsState) {
                            countNm += item.purchaseQuantity.obj2Int()
                            amountNum = NumCalculateUtils.add(amountNum,
                                    NumCalculateUtils.mul(item.salePrice.amount, item.purchaseQuantity))
                        }
                    }
                }
                // result maps each goodsId to its total quantity. Like mapCountOfSKU, it counts
                // every line regardless of stock.
                var key = reslutSum.keys
                key.forEach { goodsId ->
                    reslut[goodsId] = (cart.shopCartItemDTOS?.sumOf {
                        if (it.goodsId == goodsId) {
                            it.purchaseQuantity.obj2Int()
                        } else 0
                    } ?: 0).toString()
                }
                // The price stored for each goodsId is that of the last line with that goodsId.
                key = reslutProductName.keys
                key.forEach { other ->
                    var price = ""
                    cart.shopCartItemDTOS?.forEach {
                        if (it.goodsId == other) {
                            price = it.salePrice.amount
                        }
                    }
                    reslutPrice[other] = price
                }
                if (reslutSum.isNotEmpty()) {
                    cartProducts = reslut
                    cartPrice = reslutPrice
                    mAdapter?.setCartProduts(reslut, reslutPrice)
                }
                // An open cart popup is refreshed with the new cart.
                popView?.run {
                    if (isShow) (this as ShopCartPopView).updateUI(cart)
                }
            }
            // When quantities were found, the method ends here; otherwise the adapter gets the
            // empty result. Either way, the empty-bar reset below is skipped.
            if (reslut.isNotEmpty()) return
            cartProducts = reslut
            mAdapter?.setCartProduts(reslut, cartPrice)
            return
        }
        // Empty cart: clears loading, gives the adapter an empty count map, drops the minimum back
        // to the base, empties the bar texts and redraws the order button.
        clearStatus()
        cartProducts = ArrayMap<String, String>()
        mAdapter?.setCartProduts(cartProducts, cartPrice)
        currentDeliverAmount = deliverAmount
        mBinding?.run {
            subTv.text = ""
            context?.let {
                it.showOrHideCartTopDiscountMsg("", "", discountInfo,
                        tvActivityDisAmount, shopCartLayout)
            }
            totalDisAmount.setText(R.string.no_product_added)
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, giving the same 12 sp as the empty state in
            // the cart observer.
            totalDisAmount.setTextSize(2,12f)
            tvRateTotalDisAmount.setText("")
            showOrderOrToSend()
        }
    }
    /**
     * Jumps to the product named by productId or productCode once its menu is loaded. A menuIdx of
     * -1 marks the jump as done or not wanted.
     */
    private fun go2SelectedPosition(
        list: ArrayList<ProductBeanGropById>,
        startIndex: Int,
    ) {
        if (mViewModel.menuIdx == -1) {
            return
        }
        // The tab index is the group's index within this page plus startIndex, the position of the
        // first refreshed menu. After 100 ms the tabs move (unless it is the first tab), and the
        // list scrolls to every product row (itemType 0) that matches the id or code.
        if (!productId.isNullOrEmpty() || !productCode.isNullOrEmpty()) {
            for ((index, item) in list.withIndex()) {
                for (bean in item.productList) {
                    if (bean.id == productId || (productCode != null && bean.code == productCode)) {
                        seletPositon = index + startIndex
                        tabLayout.postDelayed({
                            if (seletPositon != 0) {
                                this.tabLayout.setScrollPosition(seletPositon, 0f, true)
                                mBinding?.tabLayoutReal?.setScrollPosition(seletPositon, 0f, true)
                                changeTabTxt(seletPositon)
                            }
                            mAdapter?.data?.forEachIndexed { index, productBeanGropById ->
                                if (productBeanGropById.itemType == 0 && (productBeanGropById.mProduct.id == productId || productBeanGropById.mProduct.code == productCode)) {
                                    smoothScrollToPosition(index)
                                }
                            }
                        }, 100)

                        mViewModel.menuIdx = -1
                        break
                    }
                }
            }

            // fetchProductListToSkipProduct runs after the search whenever an id or code is set.
            mViewModel.fetchProductListToSkipProduct(menus)
        }
    }
    /**
     * 试算
     */
    private fun traild(
        datas: ArrayList<CartProductBean>
    ) {
        // Only lines with goodsState "10" and at least one unit in stock are sent to the trial,
        // each with its quantity, goods id, property ids and SKU id.
        val tempList = ArrayList<TrialParamsBean>()
        for (data in datas) {
            if (data.goodsState == "10" && obj2Int(data.availableStock) >= 1) {
                val propertyIds = ArrayList<String>()
                for (item in data.properties ?: arrayListOf()) {
                    propertyIds.add(item.id)
                }
                tempList.add(
                    TrialParamsBean(
                        data.purchaseQuantity,
                        data.goodsId,
                        propertyIds,
                        data.goodsSkuId
                    )
                )
            }
        }
        // With nothing to price, the loading view is cleared and the old bar values stay.
        if (tempList.isEmpty()) {
            clearStatus()
            return
        }
        DataLoader.getInstance().trial(tempList).subscribe({ data ->
            clearStatus()
            // marketTypes is emptied on every answer, before the null check, so offerd does not
            // see types from an earlier trial.
            marketTypes.clear()
            if (data.data == null) {
                return@subscribe
            }
            // Activity numbers are collected before the lifecycle check, so submit has them even
            // if the page was in the background.
            activityNolist.clear()
            for (item in data.data.promotions.filter {
                it.marketingType != "-1"
            }) {
                this.activityNolist.add(item.activityNo ?: "")
            }
            // Below STARTED the handler stops here, leaving fees, VAT and the bar untouched.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@subscribe
            }
            packFee = obj2Double(data.data.packageFee.amount)
            mViewModel.packFeeListCon(
                packProducts,
                data.data,
                getString(R.string.packing_fee)
            )
            vat = data.data.vat
            vatRate = data.data.vatRate
            context?.calcuteLimit(data.data)
            mBinding?.apply {

                // Shown total = amountNum + packageFee − (free, full-reduction, product and
                // best-sale discounts). With 10.00 of goods, 0.50 packing and 2.00 of discounts,
                // the bar shows 8.50 and its exchange-rate text.
                val totalDiscount = NumCalculateUtils.add(
                    obj2Double(data.data.freeDiscountAmount.amount),
                    obj2Double(data.data.freeFullReductionAmount.amount),
                    obj2Double(data.data.freeProductDiscountAmount?.amount),
                    obj2Double(data.data.freeBestSaleDiscountAmount?.amount)
                )
                val amountAfterDiscount = NumCalculateUtils.sub(
                    NumCalculateUtils.add(
                        amountNum,
                        obj2Double(data.data.packageFee.amount)
                    ), totalDiscount
                )
                deliverIcon.setImageResource(R.mipmap.deliver)
                //配送费标题：---》小计
                subTv.text = getString(R.string.sub_total)
                totalDisAmount.text = FuncUtils.formatDollarAmount("$amountAfterDiscount")
                totalDisAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tvRateTotalDisAmount.text = amountAfterDiscount.exchangeRate()

                //计算最低起送金额提醒
                var maxMiniTekePrice = 0.0
                // Minimum order after promotions. The highest requiredPrice wins when it beats the
                // current minimum, with a toast only after an add. When it is lower, the minimum
                // drops to the larger of it and the base. With base 5 and a promotion needing 12,
                // the minimum becomes 12; a later trial needing only 3 returns it to 5.
                data.data.promotions.forEach {
                    if (obj2Double(it.requiredPrice.amount) > maxMiniTekePrice) {
                        maxMiniTekePrice = obj2Double(it.requiredPrice.amount)
                    }
                }
                if (maxMiniTekePrice > obj2Double(currentDeliverAmount)) {
                    currentDeliverAmount = maxMiniTekePrice.toString()
                    if (addFlag) {
                        ToastUtil.showToast(
                            String.format(
                                getString(R.string.required_amount_tips),
                                FuncUtils.formatDollarAmount(currentDeliverAmount)
                            )
                        )
                    }
                }
                if (maxMiniTekePrice < obj2Double(currentDeliverAmount)) {
                    currentDeliverAmount =
                        if (maxMiniTekePrice > deliverAmount?.let { obj2Double(it) }!!) {
                            maxMiniTekePrice.toString()
                        } else {
                            deliverAmount
                        }
                }
                showOrderOrToSend()
                if (obj2Double(data.data.freeDeliveryAmount.amount) > 0.0) {
                    deliverPro = true
                }
                //还可领券
                context?.apply {
                    // Discount hints for the cart bar and popup are built from the amount, the
                    // trial data and the threshold coupon.
                    storeCartMarketDiscounts(
                        amountNum,
                        data.data,
                        mViewModel.storeThresholdBestCoupon,
                        discountInfo,
                        tvActivityDisAmount,
                        shopCartLayout,
                        totalDisAmount,
                        tvRateTotalDisAmount,
                        popView
                    )
                }

                // Best-coupon parameters are prepared from the trial before the store's best
                // market is queried; that answer reaches storeBestMarketEvent.
                data.data.setupBestCouponParams(amountNum)

                //查询工厅券信息
                mViewModel.queryStoreBestMarket(mShopInfo?.merchantCouponBlacked)

            }


        }, { e ->
            clearStatus()
            // Trial errors clear loading and show the message when there is one.
            e.printStackTrace()
            e.message?.let {
                ToastUtil.showToast(it)
            }
        })
    }
    /**
     * Enables the order button only when at least one unit counts and the shown total reaches
     * currentDeliverAmount. The total is read back from the bar text with '$' trimmed; if that
     * throws, amountNum plus packFee is used instead.
     */
    private fun showOrderOrToSend() {
        val totalDisAmount = try {
            obj2Double(mBinding?.totalDisAmount?.text.toString().trim('$'))
        } catch (e: Exception) {
            NumCalculateUtils.add(amountNum, packFee)
        }

        // Disabled state: grey icon and text, and a two-line label with the minimum amount above
        // the limit text.
        if (countNm == 0 || totalDisAmount < obj2Double(currentDeliverAmount)) {
            mBinding?.deliverIcon?.setImageResource(R.mipmap.deliver_gray)
            mBinding?.order?.let {
                it.isEnabled = false
                it.gravity = Gravity.END
                it.setPadding(
                    it.dp(12),
                    it.dp(5),
                    it.dp(12),
                    0
                )
                it.setTextColor(it.resources.getColor(R.color.color_cccccc))

                // The replace call turns every comma in the formatted text into a line break,
                // including the one that ends txt1. The first txt1.length characters get 16 dp and
                // the rest 11 dp, so if txt1 is six characters long, characters 0 to 5 are large.
                val txt1 = FuncUtils.formatDollarAmount(currentDeliverAmount) + ","
                var txt = String.format(
                    getString(R.string.limit_send),
                    txt1
                )
                txt = txt.replace(",", "\n")

                val builder = SpannableStringBuilder(txt)

                builder.setSpan(
                    AbsoluteSizeSpan(
                        it.dp(16)
                    ),
                    0,
                    txt1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    AbsoluteSizeSpan(
                        it.dp(11)
                    ),
                    txt1.length,
                    txt.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                it.text = builder
            }

        } else {
            // Enabled state: centred white order text and the coloured delivery icon.
            mBinding?.deliverIcon?.setImageResource(R.mipmap.deliver)
            mBinding?.order?.let {
                it.isEnabled = true
                it.gravity = Gravity.CENTER
                it.setPadding(
                    it.dp(12),
                    0,
                    it.dp(12),
                    0
                )
                it.setTextColor(it.resources.getColor(R.color.white))
                it.text = getString(R.string.shop_order)
            }
        }
    }
    /**
     * Order matters here. Tracking sources are set before the page-view event, and initTabRecycle
     * creates vHeader, tabLayout and the adapter that the observers and listeners use.
     */
    override fun initView() {
        //初始化tracker
        initBuryingPoint()

        //添加下单并支付
        TraceUtils.postToPayTraceDataClick(this, mStoreNo ?: "")

        initTabRecycle()
        initScrollViews()
        LogUtils.d("CommonTraceUtils $mStandardcollectionSource \n $mTraceEventData")
    }
    /**
     * mStartViewTime starts the stay-time measurement that onDestroyView reports.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStartViewTime = System.currentTimeMillis()

        setTrackNode(
            PageTrackNode(
                this,
                "pageSource_Store_Detail" to "Store_Detail"
            )
        )
    }
    /**
     * When the pack detail page closes, a hidden cart popup is shown again with its backdrop faded
     * in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PackDetailCloseEvent) {
        if (popView != null && !popView?.isShow!!) {
            mBinding?.let {
                AnimationUtils.alphaAnimat(it.backg, 0f, 1f, 0)
            }
            popView?.show()
        }
    }
    /**
     * Logging in again reloads shop info, which reruns the whole load chain.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReLogin(event: ReloginEvent) {
        getShopinfo()
    }
    /**
     * 提交成功后重新查询购物车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitSuccessEvent) {
        mViewModel.queryCartList()
    }

    /**
     * A failed submit reloads shop info, and through it the menus, products and cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedEvent) {
        getShopinfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SubmitFailedWithEndEvent) {
        getShopinfo()
    }

    /**
     * Marks the restricted product in the list through the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddProductRestrictEvent) {
        mAdapter?.apply {
            productRestrictTip(menus, event.productId, this@MerchantDetailFragment.context)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductCountChangeEvent) {
        mViewModel.queryCartList()
    }

    /**
     * Refreshes the super coupon view in the header with the event's swell value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SuperCouponRefreshEvent) {
        vHeader.findViewById<StoreSuperCouponBuyView>(R.id.cl_super_coupon_get)?.refreshView(mStoreNo ?: "", event.swell)
    }

    /**
     * Threshold coupons are queried again, with the second flag set, only for shops not blacked
     * out of coupons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProductAfterCouponRefreshEvent) {
        mShopInfo?.let {
            if (it.merchantCouponBlacked == false) {
                mViewModel.queryThresholdCoupon(mStoreNo ?: "", true)
            }
        }
    }
    /**
     * Click handlers on the header and the bar. Most use throttleFirst, so a second tap within 300
     * or 500 ms is dropped.
     */
    override fun initListener() {
        super.initListener()

        mBinding?.run {

            val shopInfo = vHeader.findViewById<ConstraintLayout>(R.id.shop_info_layout)
            val rateCount: TextView ?= vHeader.findViewById<TextView>(R.id.rate_count)
            // The shop card opens the rating page with page 1 and the full shop info. It does
            // nothing before shop info has loaded.
            shopInfo!!.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                mShopInfo ?:return@subscribe
                RouterUtil.navigateTo(mRouter.build("/home/review")
                    .withInt("page",1)
                    .withSerializable("detail_shop_info",mShopInfo)
                    .withString("store_no", mShopInfo?.storeNo))
            }
            //优惠券图标
            val clStoreCouponGet = vHeader.findViewById<StoreCouponGetView>(R.id.cl_store_coupon_get)

            // The coupon icon loads all store coupons; the answer arrives at storeAllCoupon.
            clStoreCouponGet!!.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                mViewModel.getStoreAllCoupon(mStoreNo!!)
            }

            rateCount!!.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                RouterUtil.navigateTo(mRouter.build("/home/review").withString("store_no", mShopInfo?.storeNo))
            }

            initCartLayout()

            msg.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment, mStoreNo!!, "messageIcon")
                skipToMessage()
            }

            // Inside MerchantDetailActivity, back goes to the activity; elsewhere the fragment
            // pops itself.
            backIcon.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                if(mActivity is MerchantDetailActivity){
                    mActivity.onBackPressed()
                    return@subscribe
                }
                pop()
            }

            // The order button starts the two-step submit, beginning with the product status
            // check.
            order.clicks().throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
                submit()
            }

            tvSimiliarStore.clicks().throttleFirst(500,TimeUnit.MILLISECONDS).subscribe {
                showLoadingView()
                mViewModel.getSimiliarStore(mStoreNo ?: "")
            }

        }
    }
    /**
     * Fades the title bar in with scroll distance: alpha 0 below 20 px, 255 beyond a third of the
     * bar height, linear in between. With a 150 px bar (threshold 50), a distance of 30 gives 30 ×
     * 255 / 50 = 153.
     */
    private fun initScrollViews() {
        var totalDy = 0
        mBinding?.run {
            // The bar that fades in as the list scrolls is the title bar; it starts transparent.
            val clTopBar = titleLayout.apply { if (background == null) setBackgroundColor(Color.TRANSPARENT) }
            // The listener uses Context.getColor(int), which exists from API 23, so on older
            // devices the bar keeps its initial state.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // When scrolling stops, the bar snaps to transparent or to
                            // colorPrimary at the same third-of-height mark.
                            if(totalDy < clTopBar.height/3)
                                clTopBar.setBackgroundColor(Color.TRANSPARENT)
                            else
                                clTopBar.setBackgroundColor(requireContext().getColor(R.color.colorPrimary))
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // totalDy sums signed deltas, so it tracks the offset since this listener
                        // was added rather than a value read back from the list.
                        totalDy += dy

                        if(totalDy > clTopBar.height/3)
                            clTopBar.background.alpha = 255
                        else if (totalDy < 20)
                            clTopBar.background.alpha = 0
                        else
                            clTopBar.background.alpha = totalDy * 255 / (clTopBar.height/3)
                    }

                })

            }

            // While the refresh header is dragged, the bar alpha follows the pull percentage; 0.5
            // gives 127.
            refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                    if (isDragging) clTopBar.background.alpha = ( 255 * percent).toInt()
                }

                override fun onHeaderReleased(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                }

                override fun onHeaderStartAnimator(header: RefreshHeader?, headerHeight: Int, extendHeight: Int) {
                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                }

                override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, extendHeight: Int) {
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
                }
            })
        }
    }
    /**
     * Builds the list, the header, the adapter and both tab strips. Each add and update callback
     * checks the 150-item global cart limit before calling the view model.
     */
    private fun initTabRecycle() {
        mBinding?.apply {
            // The first selection of each tab strip only updates the tab state, without scrolling the list
            var first1 = true
            var first2 = true
            mLayoutManager = TopLayoutManager(context!!, 50.0)
            recyclerView.layoutManager = mLayoutManager
            titles.clear()
            menus.clear()
            // vHeader is inflated without a parent, so root layout attributes from its XML are not
            // kept.
            vHeader = layoutInflater.inflate(R.layout.item_merchant_header, null)
            // The adapter gets this store's number, the target product, the status and the cart
            // maps. mapCountOfSKU and mapBaseSaleCountOfSKU are the same objects the cart handlers
            // refill later.
            mAdapter = ShopItemAdapter(mStoreNo ?: "", productId, storeStatus, cartProducts, mapCountOfSKU, mapBaseSaleCountOfSKU,
                iAdd = object : CustomPropSelectPopView.IAdd() {
                    override fun add(cartBean: CartBean, count: Int) {
                        // A global cart count of 150 or more blocks the add and opens the
                        // full-cart dialog; 149 still passes.
                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }

                        // The bean is stamped with this store's number, status and name before it
                        // goes to addCart.
                        cartBean.apply {
                            storeNo = mStoreNo ?: ""
                            merchantStoreStatus = this@MerchantDetailFragment.storeStatus
                            storeNameI18n = this@MerchantDetailFragment.storeNmae
                        }
                        mViewModel.addCart(cartBean, count)
                        dismissMinOrderAmountReminder()
                    }

                    // Add from a product row. The add is logged first; then the cart limit and
                    // LKDataManager's concurrency check may stop it. Only after both checks pass
                    // is the quantity set to the delta and the request sent.
                    override fun addOnLine(addParmsBean: CartAddParmsBean) {
                        LKDataManager.addShop(
                            "15",
                            mStandardcollectionSource,
                            mStandardcollectionAssociatedid,
                            addParmsBean.goodsId,
                            mStoreNo,
                            this@MerchantDetailFragment
                        )

                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }

                        addParmsBean.purchaseQuantity = addParmsBean.addDelta
                        if (LKDataManager.checkAddCartConcurrency("MerchantDetailFragment")) {
                            clearStatus()
                            return
                        }
                        mViewModel.addCartStorePage(addParmsBean)

                        //埋点
                        LKDataManager.traceEvent(
                            "other",
                            "addShopCart",
                            "\u52a0\u5165\u8d2d\u7269\u8f66",
                            TraceUtils.traceDataToArray(mTraceEventData), this@MerchantDetailFragment
                        )

                        dismissMinOrderAmountReminder()
                    }

                    // Update from a row: it is logged, checked against the cart limit, then sent
                    // with purchaseQuantity set to the delta.
                    override fun update(addParmsBean: CartAddParmsBean) {
                        LKDataManager.addShop(
                            "15",
                            mStandardcollectionSource,
                            mStandardcollectionAssociatedid,
                            addParmsBean.goodsId,
                            mStoreNo,
                            this@MerchantDetailFragment
                        )
                        if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                            clearStatus()
                            showCartFullDialog()
                            return
                        }
                        addParmsBean.purchaseQuantity = addParmsBean.addDelta

                        mViewModel.updateCart(addParmsBean, null, true)
                    }
                }, iDeleteCart = object : CartAdapter2.ICartDelete {
                    // Only quantity decreases come from list rows. deleteItem and deleteStore do
                    // nothing here; the cart popup's own callbacks implement them.
                    override fun deleteCount(
                        itemDisplayNo: String,
                        deleteDelta: Int
                        , goodsSkuId: String
                        , list: ArrayList<String>
                        , storeNo: String
                        , businessType: String
                    ) {
                        mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                    }

                    override fun deleteItem(
                        no: String,
                        goodsSkuId: String,
                        list: ArrayList<String>,
                        storeNo: String,
                        businessType: String
                    ) {
                    }

                    override fun deleteStore(merchantDisplayNo: String, storeNo: String, businessType: String) {
                    }

                }, iOutStock = object : ShopItemAdapter.IOutStock {
                    override fun outStock() {
                        TopSnackUtil.showTopSnack(
                            mBinding?.title,
                            getString(R.string.out_of_stock)
                        )
                    }
                }, itemClick = object : ShopItemAdapter.IItemClick {
                    // A product tap opens the product detail with the tracking referrer,
                    // collection source, share code and trace content, then posts a click track.
                    override fun onItemClick(view: View?, productId: ProductBean?) {
                        RouterUtil.navigateTo(
                            SkipWithTrack.withReferrerTrackNode(
                                mRouter.build("/home/product_detail")
                                    .withString("product_id", productId?.id)
                                    .withString("store_no", productId?.storeNo)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    )
                                    .withString("store_share_code", mShareCode)//商户码
                                    .withString("content", mTraceEventData),
                                view,
                            )
                        )
                        //埋点
                        Tracker.postTrack(
                            view,
                            this@MerchantDetailFragment,
                            "takeawayProductClick@\u95e8\u5e97\u9875-\u95e8\u5e97\u9875\u5546\u54c1\u70b9\u51fb"
                        )
                    }

                }, iCartFull = object : ShopCartPopView.ICartFull {
                    override fun cartFull() {
                        showCartFullDialog()
                    }
                }, uiCallback = object : ShopItemAdapter.UICallback() {
                    override fun showLoad() {
                        showLoadingView("", false)
                    }

                })

            mAdapter?.addHeaderView(vHeader)
            mAdapter?.bindToRecyclerView(recyclerView)
            mAdapter?.iWmListener = TabProductTrackListener(mAdapter!!, this@MerchantDetailFragment)

            tabLayout = vHeader.findViewById<TabLayout>(R.id.tab_layout).also {
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Inner tab selected: copies the index to the floating strip and bolds the
                    // tab. Once both strips have had their first selection, it scrolls to that
                    // menu's header if the header is already loaded; otherwise it asks for that
                    // tab's products.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        if (!first1 && !first2) {
                            var position = -1
                            mAdapter?.data?.forEachIndexed { index, bean ->
                                if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                    && mViewModel.loadedMenus.contains(bean.mMenu)
                                ) {
                                    position = index
                                }
                            }
                            if (position != -1) {
                                smoothScrollToPosition(position)
                            } else {
                                onTabSelected(seletPositon)
                            }
                        }
                        first1 = false
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    // Reselecting repeats the jump without the first-selection gate, so tapping
                    // the current tab still scrolls or loads.
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        var position = -1
                        mAdapter?.data?.forEachIndexed { index, bean ->
                            if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                && mViewModel.loadedMenus.contains(bean.mMenu)
                            ) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            smoothScrollToPosition(position)
                        } else {
                            onTabSelected(seletPositon)
                        }
                    }
                })
            }

            //导航tab
            tabLayoutReal.apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // The floating strip mirrors the inner strip, with the same index handling and
                    // its own first-selection flag.
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        tabLayout.setScrollPosition(seletPositon, 0f, true)
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        if (!first2 && !first1) {
                            var position = -1
                            mAdapter?.data?.forEachIndexed { index, bean ->
                                if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                    && mViewModel.loadedMenus.contains(bean.mMenu)
                                ) {
                                    position = index
                                }
                            }
                            if (position != -1) {
                                smoothScrollToPosition(position)
                            } else {
                                onTabSelected(seletPositon)
                            }
                        }
                        first2 = false
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Reselecting on the floating strip also resets its own scroll position
                        // before the jump.
                        seletPositon = tab!!.position
                        changeTabTxt(tab.position)
                        tabLayout.setScrollPosition(seletPositon, 0f, true)
                        mBinding?.tabLayoutReal?.setScrollPosition(
                            seletPositon,
                            0f,
                            true
                        )
                        recycleTouchScrollTag = false
                        if (seletPositon > 0) {
                            lastTagIndex = seletPositon
                        }
                        var position = -1
                        mAdapter?.data?.forEachIndexed { index, bean ->
                            if (bean.itemType == 1 && menus[seletPositon].id == bean.mMenu.id
                                && mViewModel.loadedMenus.contains(bean.mMenu)
                            ) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            smoothScrollToPosition(position)
                        } else {
                            onTabSelected(seletPositon)
                        }
                    }
                })
            }

            // Returns false so the list still handles the touch. Only ACTION_MOVE marks a drag and
            // ACTION_CANCEL clears it; ACTION_UP leaves the flag as it is.
            recyclerView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    recycleTouchScrollTag = true
                }
                if (event.action == MotionEvent.ACTION_CANCEL) {
                    recycleTouchScrollTag = false
                }
                false
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    newStates = newState

                    //SCROLL_STATE_IDLE:0 (静止没有滚动)
                    //SCROLL_STATE_DRAGGING:1(正在被外部拖拽,一般为用户正在用手指滚动)
                    //SCROLL_STATE_SETTLING:2(自动滚动开始)

                }
            })
        }


    }
    /**
     * The bar's cart area opens the cart popup; errors from the click stream are printed.
     */
    @SuppressLint("CheckResult")
    private fun initCartLayout() {
        mBinding?.run {
            subCartLayout.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                ?.subscribe(
                    {
                        showPopCartView()
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }
    }
    /**
     * Opens the cart popup only when there is a context, no popup is already showing, the status
     * is M001 and at least one line has goodsState "10". Any failed check returns without a
     * message.
     */
    fun showPopCartView() {
        if (context == null) {
            return
        }
        mBinding?.run {
            popView?.let {
                if (it.isShow) return@run
            }

            if (storeStatus != "M001") return@run
            if (storeItems.shopCartItemDTOS.isNullOrEmpty()) return@run
            val goods = storeItems.shopCartItemDTOS?.filter {
                //过滤下架的商品
                it.goodsState == "10"
            }
            if (goods.isNullOrEmpty()) return@run
            showCartPop = false
            // The popup anchors to the cart bar and fades the backdrop out when dismissed. Its
            // callbacks mirror the list adapter's, but also handle whole-item and whole-store
            // deletes.
            popView = XPopup.Builder(context)
                .atView(shopCartLayout)
                .dismissOnBackPressed(true)
                .setPopupCallback(object : SimpleCallback() {
                    // fade the backdrop out when the cart popup closes
                    override fun onDismiss(popupView: BasePopupView) {
                        AnimationUtils.alphaAnimat(backg, 1.0f, 0.0f, 0)
                    }
                })
                .asCustom(
                    ShopCartPopView(context!!,
                        storeItems,
                        object : CustomPropSelectPopView.IAdd() {
                            override fun add(cartBean: CartBean, count: Int) {
                                if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                                    clearStatus()
                                    showCartFullDialog()
                                    return
                                }
                                cartBean.storeNo = mStoreNo ?: ""
                                cartBean.merchantStoreStatus = storeStatus
                                cartBean.storeNameI18n = storeNmae
                                mViewModel.addCart(cartBean, count)
                            }

                            override fun update(addParmsBean: CartAddParmsBean) {
                                if (obj2Int(GlobalVarUtils.cartNum) >= 150) {
                                    clearStatus()
                                    showCartFullDialog()
                                    return
                                }
                                addParmsBean.purchaseQuantity = addParmsBean.addDelta
                                mViewModel.updateCart(addParmsBean, null, true)
                            }
                        },
                        object : CartAdapter2.ICartDelete {
                            override fun deleteCount(
                                itemDisplayNo: String,
                                deleteDelta: Int,
                                goodsSkuId: String,
                                list: ArrayList<String>, storeNo: String, businessType: String
                            ) {
                                mViewModel.deleteCart(deleteDelta, goodsSkuId, list, storeNo)
                            }

                            override fun deleteItem(
                                itemDisplayNo: String,
                                goodsSkuId: String, list: ArrayList<String>,
                                storeNo: String,
                                businessType: String
                            ) {
                                mViewModel.deleteCartItem(goodsSkuId, list, storeNo)
                            }

                            override fun deleteStore(
                                merchantDisplayNo: String,
                                storeNo: String,
                                businessType: String
                            ) {
                                // A store delete runs only while the fragment is attached. It
                                // shows loading, clears the store's cart, closes the popup and
                                // clears the discount line.
                                if (isAdded) {
                                    showLoadingView()
                                    //清除该商户下的所有商品
                                    mViewModel.deleteCartStore(storeNo)
                                    //关闭购物车弹框
                                    if (popView != null && popView!!.isShow) {
                                        popView!!.dismiss()
                                    }
                                    //清除购物车底部折扣
                                    if (context != null) {
                                        context!!.showOrHideCartTopDiscountMsg(
                                            "",
                                            "",
                                            discountInfo,
                                            tvActivityDisAmount,
                                            shopCartLayout
                                        )
                                    }
                                }
                            }
                        },
                        object : ShopItemAdapter.IOutStock {
                            override fun outStock() {
                                TopSnackUtil.showTopSnack(
                                    mBinding?.totalLayout,
                                    getString(R.string.out_of_stock)
                                )
                            }
                        },
                        object : ShopCartPopView.IPackDetail {
                            // Pack detail closes the popup and opens the pack fee page;
                            // onEvent(PackDetailCloseEvent) can reopen the popup later.
                            override fun packDetail() {
                                if (popView != null && popView!!.isShow) {
                                    popView!!.dismiss()
                                }
                                //跳转复重装费用页面
                                RouterUtil.navigateTo(
                                    mRouter.build("/home/packfee_detail")
                                        .withSerializable("pack_detail_datas", packProducts)
                                )
                            }
                        }, object : ShopCartPopView.ICartFull {
                            override fun cartFull() {
                                //超过购物车限制
                                showCartFullDialog()
                            }
                        }, object : ShopItemAdapter.UICallback() {
                            override fun showLoad() {
                                showLoadingView("", false)
                            }
                        },
                        mViewModel
                    )
                )
                .show()

            AnimationUtils.alphaAnimat(backg, 0.0f, 1.0f, 0)

            // Rectangle of the order button in window coordinates. A touch on the popup that lands
            // there closes the popup, then either hides the minimum reminder (when the rest bar is
            // visible) or submits.
            val location = IntArray(2)
            order.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val endX = x + order.measuredWidth
            val endY = y + order.measuredHeight
            val rect = Rect(x, y, endX, endY)

            (popView as PartShadowPopupView).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (XPopupUtils.isInRect(event.rawX, event.rawY, rect)) {
                        //判断是否在Attach的组件内
                        popView?.dismiss()
                        //去结算
                        if (restLayout.isVisible) {
                            //去起送提示
                            dismissMinOrderAmountReminder()
                        } else {
                            //结算
                            submit()
                        }
                    }
                }
                false
            }
        }
    }
    /**
     * Shows the minimum-amount change notice only while the cart is empty and the previous minimum
     * differs from the current one and has text. For example, an old minimum of 5 against a
     * current 3, with a remark, shows the remark.
     */
    private fun showMinOrderAamountReminder(price: Price?, languageBean: LanguageBean?) {
        if (cartItems.size > 0) {
            return
        }
        mBinding?.run {
            if (context != null && price != null) {
                val languageName = FuncUtils.getLanguageName(requireContext(), languageBean)
                if (price.amount != deliverAmount) {
                    if (!price.amount.isNullOrEmpty() && !languageName.isNullOrEmpty()) {
                        clAmountChangeLayout.visibility = View.VISIBLE
                        tvOrderAmountChange.text = languageName
                    }
                }
            }
        }
    }
    private fun dismissMinOrderAmountReminder() {
        mBinding?.run {
            if (clAmountChangeLayout.isVisible) {
                clAmountChangeLayout.visibility = View.GONE
            }
        }
    }
    /**
     * Two-step checkout. With checkProductStatus true, the cart popup closes and the view model
     * checks the lines; its reply calls submit(false) when no item needs attention. submit(false)
     * then builds the order cart and runs the order check.
     */
    private fun submit(checkProductStatus: Boolean = true) {
        if (checkProductStatus) {
            popView?.dismiss()
            mViewModel.checkProductStatus(mStoreNo ?: "", storeItems.shopCartItemDTOS)
        } else {
            mBinding?.order?.let {
                it.setTrackNode(TrackNode("type" to "settleOrderPage"))
                Tracker.postTrack(it, this, "takeawayStoreClick@\u95e8\u5e97\u9875-\u70b9\u51fb\u7ed3\u7b97")
            }
            mBannerAdapter?.haveOrderIntention()

            // Only lines with stock of at least one and a goodsState other than "11" go into the
            // order, both as products to check and as cart lines.
            val goodsList = ArrayList<CartProductBean>()
            val pubGoodlist = ArrayList<OrderCheckParam>()
            storeItems.shopCartItemDTOS?.let {
                for (item in it) {
                    if (obj2Int(item.availableStock) >= 1 && item.goodsState != "11") {
                        val checkParam = OrderCheckParam()
                        checkParam.productId = item.goodsId
                        checkParam.count = item.purchaseQuantity
                        checkParam.specId = item.goodsSkuId
                        pubGoodlist.add(checkParam)
                        goodsList.add(item)
                    }
                }

            }
            // The order cart copies the store cart but carries the filtered lines, the trial's VAT
            // and rate, an empty delivery fee and the share code.
            val cartBean = CartBean(
                /* productType = */ "",
                /* merchantNo = */ storeItems.merchantNo,
                /* createTime = */ storeItems.createTime,
                /* currency = */ storeItems.currency,
                /* delState = */ storeItems.delState,
                /* id = */ storeItems.id,
                /* merchantStoreStatus = */ storeItems.merchantStoreStatus,
                /* packingFee = */ storeItems.packingFee,
                /* shopCartItemDTOS = */ goodsList,
                /* storeId = */ storeItems.storeId,
                /* storeNameI18n = */ storeItems.storeNameI18n,
                /* totalProductMoney = */ storeItems.totalProductMoney,
                /* updateTime = */ storeItems.updateTime,
                /* vat = */ vat,
                /* version = */ storeItems.version,
                /* checked = */ storeItems.checked,
                /* checkable = */ storeItems.checkable,
                /* total = */ storeItems.total,
                /* vatRate = */ vatRate,
                /* storeNo = */ storeItems.storeNo,
                /* deliveryFee = */ Price(),
                shareCode = mShareCode,
            )
            // Logged-in users go through the server order check with the promotion activity
            // numbers. Success opens the submit page with the cart and the tracking extras.
            if (LoginLoader.instance.isLogin()) {
                showLoadingView(null)
                // 点击统计
                try {
                    StatisticsUtils.onClickAction(context, statisticsActionid)
                } catch (e: Exception) {

                }
                DataLoader.getInstance().odrerCheck(mStoreNo ?: "", pubGoodlist, activityNolist)
                    .subscribe({ baseResponse: BaseResponse<Any> ->
                        clearStatus()
                        val next = SkipWithTrack.withReferrerTrackNode(
                            mRouter
                                .build(submitRouter)
                                .withSerializable("cart_bean", cartBean)
                                .withBoolean("delivery_promo", deliverPro)
                                .withString("statistics_actionid", statisticsActionid)
                                .withString("event_name",if(mEventName.isNotEmpty()){mEventName}else{""})
                                .withString("event_label",if(mEventLabel.isNotEmpty()){mEventLabel}else{""})
                                .withString("event_params",if(!mEventParams.isNullOrEmpty()){mEventParams}else{""})
                                .withString("content",mTraceEventData)
                                .withString("standardcollection_source",mStandardcollectionSource)
                                .withString("standardcollection_associatedid",mStandardcollectionAssociatedid),
                            mBinding?.order
                        )
                        RouterUtil.navigateTo(next)

                    }) { throwable: Throwable ->
                        clearStatus()
                        throwable.printStackTrace()
                        if (throwable is CustException) {
                            try {
                                // On a coded error, MK4026 shows a dialog whose action reloads the
                                // cart and the page data. T0406, T0501 and every other code show a
                                // dialog whose action reloads shop info. If building the dialog
                                // throws, a plain dialog is shown unless the context is gone.
                                when (throwable.code) {
                                    "MK4026" -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    mViewModel.queryCartList()
                                                    initData()
                                                },
                                                {},
                                                true).show()
                                    }

                                    "T0406", "T0501" -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    getShopinfo()
                                                },
                                                {},
                                                true).show()
                                    }
                                    else -> {
                                        getCommonConfirmDialog(context!!,
                                                "",
                                                throwable.msg,
                                                "",
                                                getString(R.string.confirm),
                                                {
                                                    getShopinfo()
                                                },
                                                {},
                                                true).show()
                                    }
                                }
                            } catch (e: Exception) {
                                if (context == null) {
                                    return@subscribe
                                } else {
                                    getCommonConfirmDialog(
                                            context!!,
                                            "",
                                            throwable.msg,
                                            "",
                                            getString(R.string.confirm),
                                            {},
                                            {},
                                            true
                                    ).show()
                                }
                            }
                        } else {
                            // Errors without a code show their message, if any, in a plain dialog.
                            throwable.message?.let {
                                getCommonConfirmDialog(
                                        context!!,
                                        "",
                                        it,
                                        "",
                                        getString(R.string.confirm),
                                        {},
                                        {},
                                        true
                                ).show()
                            }
                        }
                    }
            } else {
                // Guests are sent to login with the cart, action id and promo flag, and return to
                // the submit route.
                val bundle = Bundle()
                bundle.putSerializable("cart_bean", cartBean)
                bundle.putString("statistics_actionid", statisticsActionid)
                bundle.putBoolean("delivery_promo", deliverPro)
                RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                                .withString("login_skip_path", submitRouter)
                                .withBundle("login_bundle", bundle)
                                .withString("content",mTraceEventData)
                )
            }
        }
    }
    /**
     * Adds the items of an old order again when the store status is M001. Success, and errors
     * ME1049 or ME1003, all set showCartPop and reload the cart, so the cart observer can open the
     * popup. Any error message is also toasted, and the order number is cleared in both cases.
     */
    internal fun addCartAgain(orderNo: String) {
        mOrderAgainDeleteDone = false
        if (mShopInfo != null && mShopInfo?.storeStatus?.code == "M001") {
            showLoadingView()
            mViewModel.accept(
                    DataLoader.getInstance().addCartOrderAgain(orderNo)
                            .subscribe({
                                mOrderAgainOrderNo = ""
                                showCartPop = true
                                mViewModel.queryCartList()
                            }, {
                                clearStatus()
                                mOrderAgainOrderNo = ""
                                if (it is CustException) {
                                    when (it.code) {
                                        "ME1049",
                                        "ME1003"
                                        -> {
                                            showCartPop = true
                                            mViewModel.queryCartList()
                                        }
                                    }
                                }
                                it.message?.let { msg ->
                                    ToastUtil.showToast(msg)
                                }
                            })
            )
        } else {
            // M002 only shows a toast; M003 shows a toast and closes the page; other statuses do
            // nothing.
            when (mShopInfo?.storeStatus?.code) {
                "M002" -> {
                    ToastUtil.showToast(R.string.shop_resting)
                }

                "M003" -> {
                    ToastUtil.showToast(R.string.shop_stopped)
                    pop()
                }
            }
        }
    }
    /**
     * Empty and initial states use the custom empty view and the store skeleton.
     */
    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }
    override fun getInitStatus(): Callback {
        return StoreDetailSkeleton()
    }
    // MERCHANT RELATED - RESTAURANT
    fun initMenuViews() {
        // Adds tabs only for menu names not yet in titles. With titles [A, B] and menus [A, B, C],
        // a single tab C is added at index 2. Names equal to an existing title get no new tab, and
        // tab text is looked up by the first matching index.
        var true_menu_list = arrayListOf<String>()
        for (menu in menus) {
            true_menu_list.add(menu.name)
        }

        true_menu_list.removeAll(titles)
        titles.addAll(true_menu_list)

        // 把tabs加到tabLayout上面  以titles 为唯一标识符
        true_menu_list.forEachIndexed { _, tabTitle ->
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(titles.indexOf(tabTitle))))
            mBinding?.tabLayoutReal?.let {
                it.addTab(it.newTab().setCustomView(getTabView(titles.indexOf(tabTitle))))
            }
        }
    }
    /**
     * Index -1 returns a tab without text; index 0 starts bold as the selected tab.
     */
    fun getTabView(currentPosition: Int): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.layout_merchant_tab_layout, null)
        val tv = v.findViewById<TextView>(R.id.tv_tab)
        if (currentPosition == -1) return v
        tv.text = titles[currentPosition]
        if (currentPosition == 0) {
            tv.typeface = Typeface.DEFAULT_BOLD
        }
        return v
    }
    // Clicking the first tab scrolls the list back to its top
    private fun onFirstTabClick() {
        // Only custom views that are TextViews get bold text and a click handler. The handler
        // reads the position from the view's tag and acts only for position 0.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: return
            val customView = tab.customView
            if (customView != null && customView is TextView) {
                customView.typeface = Typeface.DEFAULT_BOLD
                customView.setOnClickListener {
                    val position = customView.tag as Int
                    if (position == 0) {
                        recycleTouchScrollTag = false
                        mBinding?.tabLayoutReal?.setScrollPosition(position, 0f, true)
                        tabLayout.setScrollPosition(position, 0f, true)
                        changeTabTxt(position)
                        smoothScrollToPosition(position)
                    }
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderAgainEvent) {
        orderAgain(event.orderNo)
    }
    /**
     * With the delete already done and shopFinish set, the items are added at once; otherwise this
     * store's cart is deleted first. Nothing happens without a store number.
     */
    private fun orderAgain(orderNo: String, shopFinish: Boolean = false) {
        if (!mStoreNo.isNullOrEmpty()) {
            if (shopFinish && mOrderAgainDeleteDone) {
                addCartAgain(orderNo)
            } else {
                mViewModel.accept(
                    DataLoader.getInstance().deleteCartStoreInStorePage(mStoreNo ?: "")
                        .subscribe(
                            // Only a success goes on to re-add the order's items (at once, or once
                            // the shop info has loaded); a failure shows its message.
                            MerchantDetailOrderAgainSuccess(shopFinish, this, orderNo),
                            MerchantDetailOrderAgainError
                        )
                )
            }
        }

    }
    /**
     * Full-cart dialog. Its clean-up action closes the cart popup and opens the cart in edit mode
     * for this store.
     */
    private fun showCartFullDialog() {
        getWMCommonConfirmDialog(
            mActivity,
            "",
            getString(R.string.cart_full),
            getString(R.string.delivery_cancel),
            getString(R.string.delivery_clean_up),
            {
                popView?.let {
                    if (it.isShown) {
                        popView!!.dismiss()
                    }
                }
                RouterUtil.navigateTo(
                    mRouter.build("/home/cart").withString("store_no", mStoreNo)
                        .withString("type", CartFragment.CART_EDIT_MODE)
                )
            },
            { },
            false,
            1
        ).show()
    }
    /**
     * A new bundle resets the tabs, menus and list, and reloads, only when the store number
     * changes. Missing keys yield the text "null" through toString.
     */
    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        val storeNo = args.get("store_no").toString()
        mShareCode = args.get("store_share_code").toString()
        if (storeNo != mStoreNo) {
            mStoreNo = storeNo
            menus.clear()
            titles.clear()
            if (::tabLayout.isInitialized && tabLayout != null) {
                tabLayout.removeAllTabs()
            }
            mBinding?.tabLayoutReal?.removeAllTabs()
            mAdapter?.setNewData(emptyList())
            initData()
        }
    }
    /**
     * The unread badges show for any count other than zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: MessageEvent) {
        val count = event.count
        if (count == 0) {
            mBinding?.igvRead?.visibility = View.GONE
            mBinding?.igvRead2?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
            mBinding?.igvRead2?.visibility = View.VISIBLE
        }
    }
    /**
     * Switches the action id from its entry form to its order form by replacing "_入口" with "_下单",
     * sets the unread badges, then starts the load chain with shop info.
     */
    override fun initData() {
        if (statisticsActionid.isNotEmpty()) statisticsActionid =
            statisticsActionid.replace("_入口", "_下单")
        if (GlobalVarUtils.getMessageCount() == 0) {
            mBinding?.igvRead?.visibility = View.GONE
            mBinding?.igvRead2?.visibility = View.GONE
        } else {
            mBinding?.igvRead?.visibility = View.VISIBLE
            mBinding?.igvRead2?.visibility = View.VISIBLE

        }
        getShopinfo()
    }
    private fun getShopinfo() {
        if (!mStoreNo.isNullOrEmpty()) {
            mViewModel.getShopInfo(mStoreNo ?: "")
        } else {
            mViewModel.getShopInfo("")
        }
    }
    /**
     * Each return to the page logs a store visit. Logged-in users refresh the message count, whose
     * result is ignored here; guests reload the logged-out cart when reloadShopCart is true.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        TraceUtils.postIntoStoreTraceData(this, mTraceEventData)
        if (LoginLoader.getInstance().isLogin) {
            MessageLoader.getInstance().messageCount()
                .subscribe({ }, { })
        } else {
            if (mViewModel.reloadShopCart.value == true) mViewModel.queryCartListWithLogout()
        }

    }
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mBannerAdapter?.onPauseVideo()
    }
    /**
     * Fetches coupons that were deferred while the page was hidden, and shows the discount line
     * again when it has text.
     */
    override fun onRevisible() {
        super.onRevisible()
        if (couponPopupReVisible) {
            // 获取优惠券
            mViewModel.getStoreCoupon(mStoreNo ?: "")
            couponPopupReVisible = false
        }
        mBinding?.let {
            if (it.discountInfo.text.length > 0) {
                it.discountInfo.visibility = View.VISIBLE
                it.shopCartLayout.background = context?.getShopCartLayoutBackground(false)
            }
        }
    }
    /**
     * Merges one product page into the placeholder rows. The response key selects the menus
     * requested, and products are grouped under each menu. A menu whose real product count differs
     * from its placeholder count goes into moreMenus with the difference, and its count is then
     * set to the real size.
     */
    private fun convertData(it: BaseResponse<ProductListResp>) {
        clearStatus()
        mViewModel.moreMenus.clear()
        //刷新数据
        val mProductsByMenu = mViewModel.mMenus[it.data.key]
        val newProducts = arrayListOf<ProductBeanGropById>()
        mProductsByMenu?.forEach { menu ->
            val products = arrayListOf<ProductBean>()
            val nowProducts = it.data.products.filter { product -> product.menuIds.contains(menu.id) }
            nowProducts.forEach { product ->
                products.add(product)
            }
            LogUtils.d("门店页调试 商品数量：${products.size} menu:${menu.name}")
            newProducts.add(ProductBeanGropById(menu.id, products))

            //判断一下是否有更多
            val group = menus.indexOf(menu) //找到本次刷新的这个菜单在之前的列表中的顺序
            if (group >= 0) {//判断刷新的商品是否有漏，如果漏了就需要补全
                val moreCount = products.size - menus[group].count.toInt()
                //需要判断一下是否有更多，如果需要替换，就不需要判断更多
                if (moreCount != 0) {
                    val temMenu = menus[group]
                    temMenu.moreCount = moreCount
                    mViewModel.moreMenus.add(temMenu)
                    menus[group].count = "${products.size}"
                }
            }
        }
        LogUtils.d("门店页调试 数量不符菜单为：${mViewModel.moreMenus}")
        val newList: ArrayList<ProductWithMenuMultiBean> = arrayListOf()
        newProducts.forEach { productGroupById ->
            mProductsByMenu?.forEach { menu ->
                if (menu.id == productGroupById.menuId) {
                    newList.add(ProductWithMenuMultiBean().menuBean(menu))
                    productGroupById.productList.forEach { product ->
                        newList.add(ProductWithMenuMultiBean().productBean(product, menu))
                    }
                }
            }
        }

        // startIndex is the data index of the first refreshed menu's header, counting count + 1
        // rows for every earlier menu. With menu counts 3, 2 and 4 and a page starting at the
        // second menu, startIndex is 4. If the first menu id is not found, every menu counts and
        // startIndex is the total row count.
        val firstMenuId = mProductsByMenu?.get(0)?.id //用第一条数据来作为刷新第一条数据的标志
        LogUtils.d("门店页调试 刷新key:${it.data.key} 开始菜单id:${firstMenuId}")
        val total = menus.map { menu -> menu.count }
        var temTotal = 0
        total.forEach { item ->
            temTotal += item.toInt()
        }
        temTotal += menus.size

        var startMenuIndex = temTotal //假设初始需要刷新的是最后一组
        var startIndex = 0 //实际上的刷新index
        menus.forEachIndexed() { i, menu ->
            if (menu.id == firstMenuId) {
                startMenuIndex = i
            }
            if (startMenuIndex > i) {
                startIndex += menu.count.toInt() + 1
            }
        }
        //处理异常item删除
        mViewModel.moreMenus.forEachIndexed { i, menu ->
            if (menu.moreCount < 0) {
                // Menus with fewer products than slots lose the surplus rows, removed at i +
                // startIndex, where i is the menu's place in moreMenus. A moreCount of -2 removes
                // two rows.
                val mRemoveCount = abs(menu.moreCount)
                for (half in 0 until mRemoveCount) {
                    mAdapter?.remove(i+startIndex)
                }
                menu.moreCount = 0
            }
        }

        //刷新数据
        newList.forEachIndexed { i, wrapper ->
            if (mViewModel.moreMenus.size > 0 && mViewModel.moreMenus.contains(wrapper.mMenu)) {//需要做额外的判断在范围内的进行刷新，范围外的进行添加
                // For a menu with extra products, each wrapper is inserted while its surplus
                // lasts, shifting later rows down; otherwise it is set over the placeholder at i +
                // startIndex.
                val position = mViewModel.moreMenus.indexOf(wrapper.mMenu)
                val menu = mViewModel.moreMenus[position]
                if (menu.moreCount > 0) {//如果是多出来的，则需要往里插入数据,否则就正常刷新
                    mAdapter?.addData(i+startIndex, wrapper)
                    menu.moreCount--
                }else{
                    try{
                        mAdapter?.data?.set(i + startIndex, wrapper)
                    }catch (exc: Exception){
                    }
                }
            } else {//正常刷新判断
                mAdapter?.data?.set(i + startIndex, wrapper)
            }
        }
        // Only the written range is redrawn. Then the jump to a target product runs, and load-more
        // is closed as finished.
        val endIndex = newList.size + startIndex - 1
        mAdapter?.notifyItemRangeChanged(startIndex, newList.size)
        LogUtils.d("门店页调试 刷新数量：${newList.size} 刷新下标:${startIndex}-${endIndex} 列表数量:${mAdapter?.data?.size}")
        go2SelectedPosition(newProducts, menus.indexOf(mProductsByMenu?.get(0)))
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()

    }
    /**
     * Scrolls so that data row n sits below the bars. The second title bar becomes opaque for n
     * above 0 in lists of more than five rows. The floating tabs show when the title bar covers
     * the inner tabs.
     */
    private fun smoothScrollToPosition(n: Int) {
        mBinding?.let {
            if (n > 0 && (mAdapter?.data?.size ?: 0) > 5) {
                it.titleLayout2.alpha = 1f
                it.titleLayout.alpha = 0f
            }

            //标题栏盖住tab时显示悬浮的tab
            val location = intArrayOf(0, 0)
            tabLayout.getLocationOnScreen(location)
            if (it.titleLayout.height > location[1]) {
                it.tabRealLayout.visibility = View.VISIBLE
            } else {
                it.tabRealLayout.visibility = View.INVISIBLE
            }
        }

        // Null or empty videoUrls make the comparison true and pick 55 dp; videos give 120 dp. The
        // n + 1 passed below steps over the header view added to the adapter.
        var height = if (mShopInfo?.videoUrls?.isNullOrEmpty() != false) {
            UIUtil.dip2px(context, 55.0)
        } else UIUtil.dip2px(context, 120.0)

        (mBinding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(n + 1, height)//滚动到指定位置并悬停
    }
    /**
     * Syncs the tabs to the section reached by dragging, and acts only while a finger drag is
     * flagged. A change of section index releases the lock once, so the tabs move and the menu
     * loads once per section change.
     */
    internal fun refreshContent2NavigationFlag(dy: Int, currentTagIndex: Int) {
        if (recycleTouchScrollTag) {//因为拖动之后也会走到这一步，所以拖动的时候不要进行这一步操作
            if (lastTagIndex != currentTagIndex) {//判断是不是头部和分类重合时，第一次滑动
                content2NavigateFlagInnerLock = false
            }
            if (!content2NavigateFlagInnerLock) {
                content2NavigateFlagInnerLock = true
                if (recycleTouchScrollTag) {//如果是拖动拖动到指定位置，需要前后赋值
                    mBinding?.tabLayoutReal?.setScrollPosition(currentTagIndex, 0f, true)
                }
                tabLayout.setScrollPosition(currentTagIndex, 0f, true)
                changeTabTxt(currentTagIndex)

                loadWithToggleMenu(dy, currentTagIndex)
            }
            lastTagIndex = currentTagIndex
        }
    }
    /**
     * Bolds the tab at position in both strips and sets all other tabs to the normal face. Tabs
     * whose custom view is not a TextView are left alone.
     */
    fun changeTabTxt(position: Int) {
        //让tab字体适应选中情况
        val tabCount = tabLayout.tabCount
        for (index in 0 until tabCount) {
            val tabAt = tabLayout?.getTabAt(index)
            val customView = tabAt?.customView
            val sCustomView = mBinding?.tabLayoutReal?.getTabAt(index)?.customView
            if (index == position) {
                if (customView != null && customView is TextView) {
                    customView.typeface = Typeface.DEFAULT_BOLD
                    customView.text = customView.text//这个方法是重点！！！重点！！！重点！！！
                    customView.requestLayout()
                }
                if (sCustomView != null && sCustomView is TextView) {
                    sCustomView.typeface = Typeface.DEFAULT_BOLD
                    sCustomView.text = sCustomView.text//这个方法是重点！！！重点！！！重点！！！
                    sCustomView.requestLayout()
                }
            } else {
                if (customView != null && customView is TextView) {
                    customView.typeface = Typeface.DEFAULT
                }
                if (sCustomView != null && sCustomView is TextView) {
                    sCustomView.typeface = Typeface.DEFAULT
                }
            }
        }
    }
    /**
     * Passes the menus, the adapter, the scroll delta, the first visible position and lastTagIndex
     * to the view model's preload.
     */
    internal fun preloadWithScroll(dy: Int, firstPosition: Int) {
        mViewModel.preloadProductListWithScroll(menus, mAdapter, dy, firstPosition, lastTagIndex)
    }
    private fun loadWithToggleMenu(dy: Int, currentTagIndex: Int) {
        mViewModel.loadProductListWithToggleMenu(menus, dy, currentTagIndex)
    }
    private fun onTabSelected(selectPosition: Int) {
        // Rows with itemType 1 are menu headers and rows with itemType 0 are products, as in the
        // tab handlers.
        val filter = mAdapter?.data?.filter { wrapperBean -> wrapperBean.itemType == 1 }
        //列表里已有菜单项时才按选中的tab拉取商品
        if (filter?.size ?: 0 > 0) {
            mViewModel.fetchProductListTabSelected(menus, selectPosition)
        }
    }
    /**
     * Opens the group-buy merchant page with a bean that carries only the store number.
     */
    internal fun skipToGroupMerchantDetail(groupStoreNo: String) {
        val bean = RecommendDataBean().apply {
            this.storeNo = groupStoreNo
        }
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail")
                .withSerializable("data", bean)
        )
    }
    /**
     * Shows the coupon row when any of these exist: store coupons, non-empty coupon package codes,
     * or super coupon tags, with couponPackageTagV2 preferred over couponPackageTag. Each child
     * view shows only for its own source.
     */
    private fun initPromotionLayout() {
        val merchantCouponCodes = mShopInfo?.couponPackageCodes?.filter { it.isNotEmpty() }
        val storeCoupon = mShopInfo?.storeCouponActivity
        val storeCoupons = mShopInfo?.storeCouponActivity?.coupons
        val superCoupons = mShopInfo?.couponPackageTagV2 ?: mShopInfo?.couponPackageTag
        val flexBox = vHeader.findViewById<FlexboxLayout>(R.id.flexbox_store_coupon)
        val couponLogoIv = vHeader.findViewById<ImageView>(R.id.iv_store_coupon_logo)
        if (storeCoupons == null && merchantCouponCodes.isNullOrEmpty() && superCoupons == null) {
            flexBox.visibility = View.GONE
            couponLogoIv.visibility = View.GONE
        } else {
            flexBox.visibility = View.VISIBLE
            couponLogoIv.visibility = View.VISIBLE
        }
        vHeader.findViewById<StoreDeliveryCouponBuyView>(R.id.cl_delivery_coupon_buy).run {
            visibility = if (merchantCouponCodes.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        vHeader.findViewById<StoreCouponGetView>(R.id.cl_store_coupon_get).run {
            visibility = if (storeCoupons != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setData(storeCoupon)
        }
        vHeader.findViewById<StoreSuperCouponBuyView>(R.id.cl_super_coupon_get).run {
            visibility = if (superCoupons != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setData(superCoupons, mStoreNo ?: "")
        }

        // The delivery tip is the name of the last promotion with showType "10"; initLabelView
        // keeps those promotions out of the label row.
        var deliveryTips = ""
        mShopInfo?.promotionShowDTOS?.forEach {
            if (it.showType == "10") {
                deliveryTips = it.name.toString()
            }
        }
        if (deliveryTips.isNotEmpty()) {
            vHeader.findViewById<TextView>(R.id.delivery).run {
                visibility = View.VISIBLE
                text = deliveryTips
            }
            vHeader.findViewById<View>(R.id.line_delivery).run {
                visibility = View.VISIBLE
            }
        }
    }
    /**
     * Builds the header's coupon and label rows. The available-coupon view shows when discountType
     * is non-empty. Labels start with the speed entry when speedDelivery is true, then promotions
     * other than showType "10" and "70", then service labels.
     */
    private fun initLabelView(couponBean: CouponBeanV2) {
        val clAvailableCoupon = vHeader.findViewById<StoreCouponAvailableView>(R.id.cl_available_coupon)
        clAvailableCoupon?.let {
            if (couponBean.discountType?.isNotEmpty() == true) {
                it.visibility = View.VISIBLE
                it.setData(couponBean)
            } else {
                it.visibility = View.GONE
            }

        }
        val promotionShowDTOS = mutableListOf<PromotionV2>()
        if (mShopInfo?.speedDelivery == true) {
            // "-111" marks the speed-delivery entry, shown as the speed service label
            val speedDelivery = PromotionV2()
            speedDelivery.showType = "-111"
            promotionShowDTOS.add(speedDelivery)
        }
        mShopInfo?.promotionShowDTOS?.let {
            for (t in it) {
                if(t.showType != "10"){
                    promotionShowDTOS.add(t)
                }
            }
        }
        val clPromotion = vHeader.findViewById<ConstraintLayout>(R.id.cl_labels_promotion)
        val promotionView = vHeader.findViewById<LablesView>(R.id.labels_promotion)

        //labels to show
        if (promotionShowDTOS.isEmpty()&&mShopInfo?.serviceLabel.isNullOrEmpty()) {
            // With no promotions and no service labels, the label row is hidden and nothing else
            // is built.
            clPromotion.visibility = View.GONE
            return
        }

        val labels = mutableListOf<String>()

        promotionShowDTOS.filter { it.showType != "70" }.forEach {
            if(it.showType == "-111"){
                labels.add(resources.getString(R.string.speed_service))
            }else{
                it.name?.let { n -> labels.add(n) }
            }
        }
        mShopInfo?.serviceLabel?.let {
            labels.addAll(it)
        }

        val extenIcon = vHeader.findViewById<ImageView>(R.id.exten_icon)

        clPromotion.visibility = View.VISIBLE
        promotionView.setUpOverLine(mStoreNo ?: "",labelMultiMap,clPromotion,extenIcon,1)

        promotionView.setLabels(labels, LablesView.LabelTextProvider<String> { _, _, data -> data })
    }
    /**
     * Replaces the list with a single loading row.
     */
    private fun showLoadingRecycleView() {
        val resultList = mutableListOf<ProductWithMenuMultiBean>()
        val loadingBean = ProductWithMenuMultiBean().loadingBean()
        resultList.add(loadingBean)
        mAdapter?.setNewData(resultList, true)
    }
    /**
     * Builds the share data. It uses the logo or a default image as thumbnail, the selected
     * address coordinates or else the current ones, a language code from the app language (en for
     * anything unknown), and a link chosen by the remote switch.
     */
    internal fun clickShare(){
        TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment,mStoreNo ?: "","shareIcon")

        val shareBean = ShareBean()
        var shareTitle = String.format(getString(R.string.share_title), mShopInfo?.storeNameI18n)
        val defaultThumb = if(mShopInfo?.logo.isNullOrEmpty()){
            "https://img.brand.example/assets/default-logo.png"
        }else{
            mShopInfo?.logo.toString()
        }

        mShopInfo?.run {
            val webUrl = String.format(WebApis.subRoutPath,"SuperApp://YumNow/storeDetail?",this.storeNo)
            val lat = obj2Double(GlobalVarUtils.getSelecttedAddressLat().let { lat -> if(lat.isNullOrEmpty()) GlobalVarUtils.getCurrentLat() else GlobalVarUtils.getSelecttedAddressLat() })
            val lon = obj2Double(GlobalVarUtils.getSelecttedAddressLont().let { lont -> if(lont.isNullOrEmpty()) GlobalVarUtils.getCurrentLont() else GlobalVarUtils.getSelecttedAddressLont() })
            val language = when(GlobalVarUtils.getLang()){
                getString(com.chaos.lib_common.R.string.language_en) -> { "en" }
                getString(com.chaos.lib_common.R.string.language_khmer) -> { "km" }
                getString(com.chaos.lib_common.R.string.language_zh) -> { "zh" }
                else -> { "en" }
            }

            // When the remote value store_share_go_h5 is "on", the link is the remote host plus
            // storeNo. Otherwise the shop's shareLink with shareUrl is formatted with the store,
            // longitude, latitude, language, operator and the encoded in-app route.
            var ts = FirebaseHelper.getInstance().getValue("store_share_go_h5").asString()
            var testTs = FirebaseHelper.getInstance().getValue("store_share_host_url").asString()
            val realUrl = if(ts == "on"){
                "$testTs?storeNo=${this.storeNo}"
            }else{
                String.format(this.shareLink + WebApis.shareUrl,this.storeNo,lon.toString(),lat.toString(),language,com.chaos.rpc.utils.GlobalVarUtils.getOperatorNo(), URLEncoder.encode(webUrl,"utf-8"))
            }
            shareBean.url = realUrl

            shareBean.thumbUrl = defaultThumb
            shareBean.title = shareTitle
            shareBean.description = shareBean.url
        }

        // For each channel the share content is requested, but the callback always receives the
        // same bean with the stored title and thumbnail, on success and on error alike.
        sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!! as Activity, shareBean,getString(R.string.share_title),object :SharePopView.ShareCallBack(){
                    override fun onGetShareContent(channel: String, callback: (ShareBean) -> Unit) {
                        super.onGetShareContent(channel, callback)
                        mViewModel.accept(DataLoader.getInstance().getStoreShareContent( mShopInfo?.storeNo?:"",channel).subscribe(Consumer {
                            shareBean.title = shareTitle
                            shareBean.thumbUrl = defaultThumb
                            callback(shareBean)
                        },Consumer {
                            callback(shareBean)
                        }))
                    }

                    override fun onWxShareCallback() {
                        super.onWxShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","wechat")
                    }

                    override fun onTelegramShareCallback() {
                        super.onTelegramShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","telegram")
                    }

                    override fun onFBShareCallback() {
                        super.onFBShareCallback()
                        TraceUtils.postShareTraceDataClick(this@MerchantDetailFragment, mShopInfo?.storeNo?:"","facebook")
                    }

                    override fun onPicShareCallback() {
                        super.onPicShareCallback()
                        TraceUtils.postStoreClickTraceData(this@MerchantDetailFragment,mStoreNo ?: "","generatePictureIcon")
                        // Picture sharing shows the popup prepared in the shop-info observer;
                        // before shop info has loaded it does nothing.
                        if (sharePicToPopView == null) {
                            return
                        }
                        if (sharePicToPopView?.isShow == false) sharePicToPopView?.show()
                    }

                        },true))
                .show()
    }
    private fun showRecyclerEmptyView(res : Int) = showRecyclerEmptyView(getString(res))

    /**
     * Keeps the header while clearing the data and showing the empty view with the given text. The
     * tab line turns white and the inner tab strip is hidden.
     */
    private fun showRecyclerEmptyView(res : String) {
        mAdapter?.let { adapter ->
            adapter.setHeaderAndEmpty(true)
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent, null)
            emptyView.setBackgroundResource(R.color.white)
            val tx = emptyView.findViewById<TextView>(R.id.textView4)
            tx.text = res

            adapter.setNewData(emptyList())
            adapter.setEmptyView(emptyView)
            vHeader.findViewById<View>(R.id.tab_line).setBackgroundResource(R.color.white)
            tabLayout.visibility = View.GONE
        }
    }
    /**
     * Pull-to-refresh is finished at once without loading anything.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBinding?.refreshLayout?.finishRefresh(0,false,false)
    }
    /**
     * Loads the menus after those whose header rows already exist: starting from that count, menus
     * are added until their product counts sum past loadSize. With 4 headers, and menus 4 and 5
     * counting 12 and 9, the sums 12 and 21 stop after menu 5. Zero headers, or no menus left
     * after them, end loading.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val oldSize = mAdapter?.data?.filter { it.itemType == 1 }?.size ?: 0
        val size = menus.size
        if (oldSize in 1..size) {
            val nextMenus: MutableList<Menu> = ArrayList()
            var sum = 0
            for (menuIndex in oldSize until size) {
                val menu = menus[menuIndex]
                nextMenus.add(menu)
                sum += menu.count.toInt()
                if (sum > loadSize) {
                    break
                }
            }
            if (nextMenus.size == 0) {
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                mViewModel.getMoreProductList(nextMenus)
            }
        } else {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }
    // 返回键
    override fun onBackPressedSupport(): Boolean {
        // Back closes, in order, the share-picture popup, a full-screen video, then the
        // similar-store popup. Only when none of these applies does the default back run.
        if (sharePicToPopView != null && (sharePicToPopView as SharePicToPopView).isShow) {
            (sharePicToPopView as SharePicToPopView).closePop()
            return true
        }
        val index = if (vHeader != null) {
            val mBanner = vHeader!!.findViewById<Banner<*, *>>(R.id.store_adv)
            mBanner.currentItem
        } else {
            0
        }
        val isBack = mBannerAdapter?.onBackPressedCloseFullScreen(index) ?: false
        if (isBack) {
            return true;
        }
        if (similarStorePopView != null && similarStorePopView!!.isShow) {
            similarStorePopView?.dismiss()
            return true
        }
        return super.onBackPressedSupport()
    }
    /**
     * The refresh wrapper needs the binding's refreshLayout, so this must not run before the view
     * exists.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding?.refreshLayout!!, null)
    }
    /**
     * Before the view goes, posts the time spent on the page as a track, detaches the adapter,
     * closes the popups, releases the video and resets the static best-coupon body.
     */
    override fun onDestroyView() {
        mBinding?.contentLayout?.let {
            it.setTrackNode(
                TrackNode(
                    "time" to "${System.currentTimeMillis() - mStartViewTime}",
                    "type" to "storePagePlaceOrder"
                )
            )
            Tracker.postTrack(it, this, "takeawayPageResidenceTime@门店页-停留下单页的时长")
        }
        mBinding?.recyclerView?.adapter = null
        mAdapter = null
        popView?.dismiss()
        wmStoreCouponPopupView?.dismiss()
        mBannerAdapter?.releaseVideo()
        similarStorePopView?.dismiss()
        bestCouponBody = BestCouponBody()
        super.onDestroyView()
    }
    override fun onReload(v: View) {
    }
    override fun enableSimplebar(): Boolean {
        return false
    }
    // 初始化跟埋点相关的东西
    private fun initBuryingPoint() {
        // An empty source takes the global one, or "other" if that is empty too; a non-empty
        // source gets the page suffix appended each time this runs. An empty associated id takes
        // the global one, and then a page-view event is sent.
        if (mStandardcollectionSource.isNullOrEmpty()) {
            mStandardcollectionSource = BusinessGlobal.standardcollectionSource.ifEmpty { "other" }
        } else {
            mStandardcollectionSource += "|外卖门店详情页"
        }

        if (mStandardcollectionAssociatedid.isNullOrEmpty()) {
            mStandardcollectionAssociatedid =
                BusinessGlobal.standardcollectionAssociatedid.ifEmpty { "" }
        }

        LKDataManager.pv(
            "store_detail_pv",
            "外卖门店PV",
            mStandardcollectionSource,
            mStandardcollectionAssociatedid,
            mStoreNo,
            null,
            mTraceEventData,
            this
        )

    }
}
