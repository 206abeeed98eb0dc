/*
 * Drives a product detail screen: the product loaded through GoodsDetailViewModel is copied once
 * per GoodsStyleType value into GoodsDetailAdapter, whose clicks lead to SKU popups, cart and
 * order navigation, sharing, store and customer service actions. For a logged-in user initData
 * first asks isSupplier; the supplierInfo observer settles role and calls loadData, and the
 * goodsDetailBean observer then assigns detailBean and starts comment, purchase, recommendation
 * and location requests. Recommendation results choose two or three title bar tabs, which a scroll
 * listener keeps in step with the list, the title bar alpha and a small video. Code that may run
 * before the first response checks ::detailBean.isInitialized.
 */
package com.chaos.module_shop.main.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chaos.lib_common.Constans
import com.chaos.lib_common.bean.MineAddressBean
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.QRCodeUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.widget.MyImageViewerPopupView
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.lib_common.widget.getCommonHtmlConfirmDialog
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.obj2Double
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.LocationUtils
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.extension.getConstraintLayout
import com.chaos.module_common_business.util.extension.getImageView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.model.Sku
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.utils.FuncUtils
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.utils.UrlUtils
import com.chaos.module_shop.common.utils.obj2Int
import com.chaos.module_shop.common.view.BottomCustomerServicePopView
import com.chaos.module_shop.common.view.CustomErrorStatusViewA
import com.chaos.module_shop.common.view.DeliveryView
import com.chaos.module_shop.common.view.FreightCalculatePopView
import com.chaos.module_shop.common.view.GoodsDetailPopView
import com.chaos.module_shop.common.view.GoodsServicePopView
import com.chaos.module_shop.common.view.GoodsServiceView
import com.chaos.module_shop.common.view.MenuView
import com.chaos.module_shop.common.view.MixSkuView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.common.view.StoreNoticeView
import com.chaos.module_shop.databinding.GoodsDetailErrorViewBinding
import com.chaos.module_shop.databinding.ShopGoodsDetailFragmentBinding
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.adapter.GoodsDetailAdapter
import com.chaos.module_shop.main.adapter.GoodsDetailBannerAdapter
import com.chaos.module_shop.main.event.GoBackEvent
import com.chaos.module_shop.main.event.MapGoBackEvent
import com.chaos.module_shop.main.event.SpecialOrderEvent
import com.chaos.module_shop.main.model.BuyType
import com.chaos.module_shop.main.model.FreightDesResponse
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsDetailMenuBean
import com.chaos.module_shop.main.model.GoodsPurchaseBean
import com.chaos.module_shop.main.model.GoodsStyleType
import com.chaos.module_shop.main.viewmodel.GoodsDetailViewModel
import com.chaos.module_shop.store.model.BatchCartProductBean
import com.chaos.module_shop.store.model.CartBean
import com.chaos.module_shop.store.model.CartProductBean
import com.chaos.module_shop.store.model.GoodsSaleStatus
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.Price
import com.chaos.module_shop.store.model.Property
import com.chaos.module_shop.store.model.RoleType
import com.chaos.module_shop.store.model.SalesStaus
import com.chaos.module_shop.store.ui.view.MakeUpPricePopview
import com.chaos.module_shop.widget.AddCartAnimation
import com.chaos.rpc.LoginLoader
import com.fenmemex.im.model.IMMessageCard
import com.fenmemex.share.ShareBean
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.hd.location.LocationResolver
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.util.XPopupUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import im.manager.UserManager
import java.io.File
import java.util.HashMap
import me.jessyan.autosize.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.maxim.im.message.view.ChatSingleActivity

/**
 * 商品详情
 */
@NBSInstrumented
@Route(path = "/shop/goods_detail", name = "商品详情")
class GoodsDetailFragment :
    BaseMvvmFragment<ShopGoodsDetailFragmentBinding, GoodsDetailViewModel>() {
    /**
     * Created in initView and null before it. Its data holds one GoodsDetailBean copy per
     * GoodsStyleType value, with itemtype equal to the list index, so a list position can be found
     * through GoodsStyleType.xxx.value in the scroll and tab code.
     */
    var goodsDetailAdapter: GoodsDetailAdapter? = null
    /**
     * Set in initView; smoothScrollToPosition uses it to jump to an item with an offset.
     */
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Running sum of vertical scroll in pixels. tabLayoutVisible adds each dy only while the
     * goodsInfo item is attached, and tab selection resets it to 0 or firstHeight. It drives the
     * title bar alpha and visibility and, through smallVideoVisible, the threshold for the
     * floating video.
     */
    var totalScrollY = 0
        get() = field
        set(value) {
            field = value
        }
    /**
     * True while the finger drags the list (ACTION_MOVE) and until scrolling settles to idle.
     * While true, list scrolling moves the tab indicator and onTabSelected does not scroll the
     * list, so tab changes and list movement do not drive each other in a loop.
     */
    var recycleTouchScrollTag = false//记录recycle的滚动自动吸附标记
    /**
     * Assigned only in the goodsDetailBean observer, from a copy of the response. Click handlers
     * that can fire earlier guard with ::detailBean.isInitialized; reading it unguarded before the
     * first response throws UninitializedPropertyAccessException.
     */
    lateinit var detailBean: GoodsDetailBean
    /**
     * Built only when menu entry 3 is chosen; onBackPressedSupport checks isInitialized before
     * touching it.
     */
    lateinit var phonePopup: BasePopupView
    /**
     * Set after each detail load: adjBuy when non-empty, otherwise the "sc" query value of
     * detailBean.shareUrl as returned by UrlUtils.URLRequest. submitOrder copies it into every
     * batch cart item.
     */
    lateinit var shareCode: String
    /**
     * The SkuView behind singleSkuPopupView; dismissed after a cart add, after an error and by the
     * back key.
     */
    var skuView: SkuView? = null //规格选择
    /**
     * Popup for batch SKU selection, rebuilt on every showBatchSkuView call and dismissed after a
     * cart add, an error or an order submit.
     */
    var mixSkuView: BasePopupView? = null//混合规格选择
        get() = field
        set(value) {
            field = value
        }
    /**
     * Batch SKU data stored by the goodsSkuBean observer. showSkuSelectView opens the batch popup
     * only once this is non-null; MixSkuView's onDestroy clears the selection state kept inside
     * it.
     */
    var mGoodsSkuBean: GoodsSkuBean? = null
    /**
     * Cached single-SKU popup; showSKuView shows it again instead of rebuilding when the requested
     * mode equals mMode.
     */
    var singleSkuPopupView: BasePopupView? = null//单规格选择
    /**
     * One instance reused for every share; takeShare overwrites its title, url,
     * facebookWebpageUrl, thumbUrl and description each time.
     */
    var shareBean: ShareBean = ShareBean()
    /**
     * Short link from the last shareShortUrl response. generatePicShowPop puts it in the poster QR
     * code, falling back to detailBean.shareUrl when null or empty.
     */
    var shortUrl: String? = ""
    /**
     * Second link from the same response; takeShare uses it as facebookWebpageUrl when non-empty,
     * otherwise detailBean.shareUrl.
     */
    var spareUrl: String? = ""
    private var sharePopView: BasePopupView? = null
    /**
     * Poster popup shown from the share sheet's picture callback. It is stored through
     * setPicShowPop and read through getPicShowPop; if it was never stored, the callback shows
     * nothing.
     */
    private var picShowPop: BasePopupView? = null
    //屏幕宽度
    var screenWidth = 0
    /**
     * Starts true, so the first onScrolled call below one screen width of scroll runs
     * smallVideoToNormal and brings the flag and the adapter's video into agreement. It becomes
     * true again only when the adapter reports that showSmallVideo succeeded.
     */
    var isSmall: Boolean = true//是否小窗播放视频
    /**
     * Set when the user taps the floating video and cleared when fullscreen started from it ends;
     * while set, smallVideoVisible does not float the video again.
     */
    var isOnClickSmallVideo: Boolean = false//是否点击缩小播放的视频
    /**
     * Last error dialog from the errorInfo observer; the back key dismisses it before anything
     * else.
     */
    var errorPopup: BasePopupView? = null
    var isInitView = false//是否已经初始化了布局
    /**
     * Delivery address fields, filled either from the default address response (only when it has
     * both coordinates) or from a sticky SpecialOrderEvent, and passed to the delivery map route.
     * loadData requests the default address only while latitude and longitude are both empty.
     */
    var address = ""
    var latitude = ""
    var longitude = ""
    var mAddressNo = ""
    var mMobile = ""
    var mConsigneeName = ""
    /**
     * Markup settings popup; the updateMakeingUp observer dismisses it when the save returns true.
     */
    var makeUpPopView: BasePopupView? = null//加价购弹框
    /**
     * Set true only when supplierInfo reports a supplier whose id equals the id stored in
     * GlobalVarUtils.
     */
    var isOpenMySeller: Boolean? = false//是否有资格进我的自卖页面
    private var lastTagIndex = 0 //记录上一次的scrollTo 的Y目标值
    /**
     * Height in pixels of the goodsInfo item, measured during scrolling. Tab selection and
     * goRecommend set totalScrollY to it so the title bar shows as if the first item had been
     * scrolled past; it stays 0 until the first scroll.
     */
    private var firstHeight = 0 // 第一屏的高度
    /**
     * Latest scroll state from onScrollStateChanged, read by the touch listener so ACTION_UP
     * clears the drag flag only when the list is already idle.
     */
    private var newStates = 0
    private var content2NavigateFlagInnerLock = false
    /**
     * Set by skuAvailable to the last SKU whose isDefault is true.
     */
    private var mDefalutSkuBean: Sku? = null // 默认选中的sku
    /**
     * Prefix for StatisticsUtils event names, chosen from detail.type ("OVERSEAS" or anything
     * else) when the detail arrives; null before that, so earlier events carry the text "null".
     */
    var businessString: String? = null//加入购物车//立即购买的业务code
    var addCartQuantity = 0 // 加入购物车的数量
    /**
     * Single or batch buying. initView sets it from buyTypeTab, the sales tab clicks switch it,
     * and it selects the SKU popup, the share URL suffix and the buy_type passed to the cart
     * route. New detail responses copy it into every adapter bean.
     */
    var buyType: BuyType? = null//加入购物车//立即购买的业务
    /**
     * Customer service popup anchored to layout_service and shown at the raw touch point on
     * ACTION_DOWN; rebuilt after each detail load.
     */
    var mServiceNavPop: GoodsServicePopView? = null //客服联系方式弹框
    var isShowServierPop = false//是否显示客服弹窗
    /**
     * Purchase notes from purchaseType(); singlePrice and batchPrice are HTML shown by
     * onSinglePurchase and onWholePurchase.
     */
    var goodsPurchaseBean: GoodsPurchaseBean? = null //购物车、结算、库存信息
    /**
     * Mode passed to the last showSKuView call. showSKuView reuses its popup only when the mode
     * matches, and showStoreNotice applies the same test, although only showSKuView writes this
     * value.
     */
    var mMode: Int? = null //类型
    /**
     * Store notice popup, reused while the requested mode equals mMode.
     */
    var mNoticePopupView: BasePopupView? = null //私域引导弹窗
    /**
     * One-shot flags: each recommendation list is logged through doTrack only the first time its
     * list item appears during scrolling.
     */
    var isRecommendTrack =false //是否埋“推荐专区”点SD
    var isStoreRecommendTrack =false //是否埋“店铺推荐专区”点SD
    /**
     * Shared by mServicePop and mServiceNavPop, so both popups route chat, phone and SMS to the
     * same three methods; the results of those methods are ignored here.
     */
    private val mServicerPopListener: GoodsServicePopView.OnSelectListener =
        object : GoodsServicePopView.OnSelectListener {
            override fun onChat() {
                contactCustomerService(this@GoodsDetailFragment.detailBean)//联系客服
            }

            override fun onPhone() {
                callCustomerService() //打电话
            }

            override fun onSMS() {
                sendSMS()//发短信
            }
        }
    /**
     * Rebuilt by initServicerPop every time the adapter reports a service view init or touch.
     */
    var mServicePop: GoodsServicePopView? = null
    /**
     * 页面ID
     */
    var pageId = ""
    private var freightDes = ""
    /**
     * Freight descriptions filled by the freightDes observer with addAll. showFreightDes requests
     * them only while the list is empty and otherwise reuses it.
     */
    private val freightDesList = mutableListOf<FreightDesResponse>()
    /**
     * mStandardcollectionSource and mStandardcollectionAssociatedid are attribution values sent
     * with cart adds and order submits; initView fills them from BusinessGlobal when they are
     * empty, with "other" as the last fallback for the source.
     */
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""
    /**
    被推荐人的sd参数：被推荐人id
     */
    @JvmField
    var actionTag = ""
    /**
     * Public JVM field read by loadData; overwritten with detail.productId (or "") after every
     * detail response.
     */
    @JvmField
    var productId = ""
    /**
     * When non-empty it replaces the share code read from shareUrl.
     */
    @JvmField
    var adjBuy = ""
    @JvmField
    var distributorCode = ""
    /**
     * 分销员分享商品标记shareCode
     */
    @JvmField
    var link = ""
    /**
     * "seller", "buyers" or anything else (an ordinary user). It chooses the detail request in
     * loadData, the recommendation request, collect parameters, store and detail routes, and
     * whether batch cart items carry sp. supplierInfo and updateSaleStatus can switch it to
     * "seller".
     */
    @JvmField
    var role = ""
    /**
     * 商品类目id
     */
    @JvmField
    var categoryId = ""
    /**
     * 商品供应商id
     */
    @JvmField
    var supplierId = ""
    /**
     * 商品SKUid
     */
    @JvmField
    var goods_sn = ""
    /**
     * 商品来源
     */
    @JvmField
    var goods_source = ""
    /**
     * 采购渠道
     */
    @JvmField
    var goods_channel = ""
    /**
     * 普通购买Tab
     */
    @JvmField
    var buyTypeTab = ""
    /**
     * Lets callers check whether a detail response has arrived before reading detailBean.
     */
    fun isInitializedDetailBean(): Boolean = this::detailBean.isInitialized
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set on the host activity's window before super.onCreate, so the keyboard pans the whole
        // activity window instead of resizing it; this affects every fragment in that activity.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)

    }
    companion object {
        /**
         * 放大图片的方法
         */
        fun showImage(mContext: Context, view: ImageView, url: String) {
            // Single-image viewer from the XPopup builder; ImageLoader loads the picture at
            // original size with a placeholder.
            XPopup.Builder(mContext)
                .asImageViewer(
                    view,
                    url,
                    false,
                    R.mipmap.default_avatar,
                    Color.WHITE,
                    10,
                    false,
                    ImageLoader()
                )
                .show()
        }
        /**
         * Multi-image viewer that can save images and reports page changes through
         * viewUpdateListener so the caller can update the source view.
         */
        fun showImages(
            mContext: Context,
            view: ImageView?,
            currentPosition: Int,
            urls: MutableList<String>,
            viewUpdateListener: OnSrcViewUpdateListener
        ) {
            // MyImageViewerPopupView is constructed directly rather than through XPopup.Builder,
            // so the PopupInfo with the ImageViewer type that the builder would supply is attached
            // by hand before show().
            val info = PopupInfo().apply {
                popupType = PopupType.ImageViewer
            }

            MyImageViewerPopupView(mContext)
                .setSrcView(view, currentPosition)
                .setImageUrls(urls as List<Any>)
                .isInfinite(false)
                .isShowPlaceholder(false)
                .setPlaceholderColor(Color.WHITE)
                .setPlaceholderStrokeColor(Color.WHITE)
                .setPlaceholderRadius(-1)
                .isShowSaveButton(true)
                .setSrcViewUpdateListener(viewUpdateListener)
                .setXPopupImageLoader(ImageLoader())
                .apply {
                    this.popupInfo = info
                }.show()
        }
    }

    /**
     * Every observer is bound to this fragment's lifecycle; together they form the chains started
     * by initData, loadData and the click handlers.
     */
    override fun initViewObservable() {
        mViewModel.defaultAddress?.observe(this, Observer { reponse ->
            reponse?.data?.also {
                if (reponse.data is MineAddressBean) {
                    it.let {
                        // An address without both coordinates is ignored entirely, leaving earlier
                        // values in place, so loadData will ask for the default address again on
                        // its next run.
                        if(!it.longitude.isNullOrEmpty()&&!it.latitude.isNullOrEmpty()){
                            address = it.address
                            latitude = it.latitude
                            longitude = it.longitude
                            mMobile = it.mobile
                            mConsigneeName = it.consigneeName
                            mAddressNo = it.addressNo
                        }
                    }
                }
            }
        })
        mViewModel.goodsDetailBean?.observe(this, Observer { response ->
            clearStatus()
            response?.data?.also { detail->

                businessString = if(detail.type == "OVERSEAS"){
                    "【电商-海外购】"
                }else{
                    "【电商-快消品】"
                }
                StatisticsUtils.onClickAction(context,businessString+"进入商品详情")

                // Builds the label shown for each batch price tier. Every tier but the last
                // becomes "start-(next start - 1)unit" and the last becomes "≥start unit".
                // Example: starts 1, 10, 50 with unit "pcs" give "1-9pcs", "10-49pcs" and
                // "≥50pcs"; a single tier 5 gives "≥5pcs". A missing next start counts as 0.
                detail.batchPriceInfo?.priceRanges?.also {
                    for (i in it.indices) {
                        val priceRangeListBean = it[i]
                        if (i == it.size - 1) {
                            priceRangeListBean?.startSell = "≥" + priceRangeListBean?.startQuantity + detail.batchPriceInfo?.unit
                            break
                        }
                        if (it.size > 1) {
                            priceRangeListBean?.startSell =
                                priceRangeListBean?.startQuantity + "-" + ((it[i + 1].startQuantity?.toInt() ?: 0) - 1) + detail.batchPriceInfo?.unit
                        }
                    }
                }

                // The response's buy mode follows the fragment's current buyType, defaulting to
                // single when it is still null.
                if (buyType == null) {
                    detail.buyType = BuyType.single
                } else {
                    detail.buyType = buyType
                }

                // Resets every SKU count to "0" and builds currentSpecValueKey from the first spec
                // value id followed by ",.*" for each later value. Example: values with ids 5, 8,
                // 9 give "5,.*,.*".
                detail.skus?.forEach {
                    it.inputNum = "0"
                    it.specificationValues?.forEachIndexed { index, specificationValues ->
                        if (index == 0 && index == it.specificationValues?.size ?: -1) {
                            it.currentSpecValueKey = specificationValues.id.toString()
                        } else if (index == 0) {
                            it.currentSpecValueKey = specificationValues.id.toString()
                        } else {
                            it.currentSpecValueKey = it.currentSpecValueKey + ",.*"
                        }
                    }
                }
                //每种样式一份商品数据
                val mDataList = mutableListOf<GoodsDetailBean>()
                // Adds one copy per GoodsStyleType value, so the list length equals the enum size
                // and each item's itemtype is its position. detailBean is reassigned to a fresh
                // copy on every pass, so the last copy is the one kept.
                for (index in 0 until GoodsStyleType.values().size) {
                    detailBean = detail.copy()
                    val bean = detail.copy()
                    bean.itemtype = index
                    // A supplier product marks the global supplier flag and forces role "seller"
                    // on every copy and on the adapter; otherwise each copy gets the fragment's
                    // role and the global flag is cleared.
                    if (detail?.isSupplier == true) {
                        GlobalVarUtils.setSupplier(true)
                        bean.role = "seller"
                        goodsDetailAdapter?.roleType = "seller"
                    } else {
                        bean.role = role
                        GlobalVarUtils.setSupplier(false)
                    }
                    mDataList.add(bean)
                }
                categoryId = detail.productCategoryId ?: ""
                goodsDetailAdapter?.setNewData(mDataList)
                updateTitleView(detailBean)
                // adjBuy, when non-empty, wins over the "sc" parameter of shareUrl.
                shareCode =
                    if (adjBuy == null || StringUtils.isEmpty(adjBuy)) UrlUtils.URLRequest(
                        detailBean.shareUrl
                    )["sc"].toString() else adjBuy
                Log.d("scheme", shareCode)
                // Limit-buy products hide the add-to-cart button and give buy-now the
                // shape_btn_buy background; the reverse is never applied here.
                if (detailBean.goodsLimitBuy) {
                    val addCartBtn = mBinding?.root?.let {
                        getTextView(
                            it,
                            R.id.add_cart_tv
                        )
                    }
                    addCartBtn?.visibility = View.GONE
                    mBinding?.root?.let {
                        getTextView(
                            it,
                            R.id.buy_now_tv
                        )
                    }?.setBackgroundResource(R.drawable.shape_btn_buy)
                }
                getLocation()
                detailBean.apply {
                    // Price in cents for the view-item event, 0 when the price or its cent value
                    // is missing.
                    StatisticsUtils.onViewItem(productId,"",this.name,this.price?.cent?.toInt() ?: 0 )
                }
                // Delayed 500 ms so the adapter has time to bind its banner. If bannerAdapter is
                // still not initialized then, the small-video hook is skipped for this response.
                mBinding?.detailRecycle?.postDelayed(Runnable {
                    goodsDetailAdapter?.let {
                        it.setVideoAutoPlayOnWifi()
                        if (!it.isInitializedBannerAdapter) return@Runnable
                        // Tapping the floating video marks it as clicked, docks it back into the
                        // banner and, 300 ms later, asks the banner to play full screen.
                        it.bannerAdapter.setSmallVideoCallBack {
                            isOnClickSmallVideo = true
                            smallVideoToNormal()
                            mBinding?.detailRecycle?.postDelayed(Runnable {
                                it.bannerAdapter.setFullVideo(true)
                            }, 300)
                        }
                    }
                }, 500)
                // May switch role to "seller" and take supplierId from the response.
                updateSaleStatus(detail)
                // From here on productId is the id from the response, which the requests below and
                // later clicks use.
                productId = detail.productId ?: ""
                mViewModel?.getGoodsComments(productId, "1", "2")
                // Purchase detail is requested only for logged-in users; showSkuSelectView
                // requests it again when batch data is still missing at tap time.
                if(LoginLoader.getInstance().isLogin()) {
                    mViewModel?.getAddPurchaseDetail(productId)
                }
                // The recommendation responses set the adapter's lists and build the title bar
                // tabs.
                initRecommendData()
                // Anchors the navigation service popup to layout_service; the touch listener in
                // initListener shows it.
                initServicerNavPop(mBinding?.root?.let{ getConstraintLayout(it,R.id.layout_service)} as View)
                GlideAdvancedHelper.getInstance(
                    context,
                    mBinding?.ivCartAdd
                ).setUrl(detail?.productImages?.getOrNull(0)?.source)
                    .setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()
                // Payload for the page view event: productId, sn and source, plus buyerId on the
                // supplier page.
                var maps = HashMap<String,Any>()
                maps["productId"] = productId
                maps["sn"] = detail.sn ?: ""
                maps["source"] = goods_source ?: ""

                // pageId is "buyer_detail" for supplier products and "detail" otherwise, and later
                // events reuse it.
                if(detailBean!=null && detailBean!!.isSupplier == true ){
                    pageId = "buyer_detail"
                    maps["buyerId"] = GlobalVarUtils.getSupplierId()
                }else{
                    pageId = "detail"
                }
                // The page view event uses pageId both as the page and as the event name.
                mixpanel(pageId.toString(),pageId,maps)
            }
        })

        //全部评论
        mViewModel.goodsCommentBean?.observe(this, Observer { response ->
            if (mBinding != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                goodsDetailAdapter?.update(
                    response.data?.list?.toMutableList(),
                    response.data?.total ?: ""
                )
            }
        })
        // A successful add closes both SKU popups, refreshes the cart count and animates the
        // product image from ivCartAdd to the cart icon, whose Lottie animation plays when the
        // flight ends.
        mViewModel.addCartSuc?.observe(this, Observer {
            mixSkuView?.dismiss()
            skuView?.dismiss()
            clearStatus()
            ToastUtil.showToast(
                ToastUtil.LEVEL_I,
                getString(R.string.add_cart_successful)
            )
            updateCartNum()
            mBinding?.ivCartAdd?.let { addCart ->
                val lottieAnimationView =
                    mBinding?.root?.findViewById<LottieAnimationView>(R.id.iv_shop_cart)
                this@GoodsDetailFragment.context?.apply {
                    val animation =
                        AddCartAnimation(this, object : AddCartAnimation.OnAnimatorListener {
                            override fun onAnimationEnd() {
                                lottieAnimationView?.playAnimation()
                            }
                        })
                    animation.addCart(
                        addCart,
                        lottieAnimationView!!,
                        mBinding?.layoutView!!,
                        detailBean?.productImages?.getOrNull(0)?.source,
                        isGoodsDetail = true
                    )
                }
            }
        })

        // Any request error closes the SKU popups and shows a one-button dialog; the dialog is
        // kept in errorPopup so the back key can close it.
        mViewModel.errorInfo?.observe(this, Observer {
            mixSkuView?.dismiss()
            skuView?.dismiss()
            clearStatus()
            errorPopup = getCommonConfirmDialog(
                mActivity!!,
                "",
                it,
                "",
                getString(R.string.ok),
                { },
                { }, false
            ).show()

        })

        mViewModel.goodsDetailError?.observe(this, Observer {
            // The error layout is bound through data binding when the load service shows
            // CustomErrorStatusViewA, and receives the error text as errorTips.
            mBaseLoadService?.setCallBack(CustomErrorStatusViewA::class.java){context, payload ->
                val binding = DataBindingUtil.bind<GoodsDetailErrorViewBinding>(payload)
                binding?.errorTips = it
            }

            showErrorView()
        })

        mViewModel.storeGoodsSuc?.observe(this, Observer {
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_collect_suc)
            )
        })

        mViewModel.cancelStoreSuc?.observe(this, Observer {
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_dis_collect_suc)
            )
        })

        // A single-mode response with data shares the short URL when it is non-null; any other
        // response shares detailBean.shareUrl. The poster is generated in both cases, after the
        // share sheet is requested.
        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            spareUrl = it.data?.spareUrl
            if (null != it.data && buyType == BuyType.single) {
                val url = it.data?.shortUrl
                shortUrl = url
                if (url != null) {
                    takeShare(url)
                }
            } else {
                shortUrl = it.data?.shortUrl
                takeShare(detailBean.shareUrl)
            }
            generatePicShowPop(detailBean)
        })

        // On failure the long URL is shared and no poster is generated, so the share sheet's
        // picture option shows whatever poster was stored before.
        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            takeShare(detailBean.shareUrl)
        })

        // Continues addSale(true) from the adapter. Without a markup setting the user is offered
        // the markup popup, opened with a null bean; with one, the product is added to sale using
        // that setting's id and the current supplierId, productId and categoryId.
        mViewModel.checkMakeingUp?.observe(this, Observer {
            clearStatus()
            if (it?.data == null) {
                getCommonConfirmDialog(mActivity!!,
                    "",
                    getString(R.string.not_set_making_up),
                    getString(R.string.Cancel), getString(R.string.Confirm), {
                        showMakeUpPricePopView(null)
                    }, { }, false).show()
            } else {
                val bean = it?.data
                if (bean != null) {
                    val arrayOf: Array<MakingBatchBean> =
                        arrayOf(MakingBatchBean(supplierId, productId, bean.id, categoryId))
                    showLoadingView()
                    mViewModel.addSale(arrayOf)
                }

            }
        })

        mViewModel.goodsSkuBean?.observe(this, Observer {
            clearStatus()
            mGoodsSkuBean = it.data
        })
        mViewModel.updateMakeingUp?.observe(this, Observer {
            clearStatus()
            if (it?.data == true) {
                makeUpPopView?.dismiss()
            }
        })

        // A successful add flips the join flag, reloads the detail and posts GoodsSaleStatus JOIN
        // to other subscribers.
        mViewModel?.addSaleObservale?.observe(this, Observer {
            it.data?.also {
                clearStatus()
                toast(getString(R.string.add_sale_success))
                changeSaleStatus(true)
                showLoadingView()
                loadData()
                EventBus.getDefault().post(GoodsSaleStatus(SalesStaus.JOIN))
            }
        })

        // Same steps for removal, posting UNJOIN.
        mViewModel?.removeSaleObservale?.observe(this, Observer {
            toast(getString(R.string.remove_sale_success))
            changeSaleStatus(false)
            showLoadingView()
            loadData()
            EventBus.getDefault().post(GoodsSaleStatus(SalesStaus.UNJOIN))
        })

        // The dialog's go-back button posts GoBackEvent, which this fragment's own subscriber also
        // handles.
        mViewModel?.sellGoodsDetailError?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(mActivity!!,
                "",
                getString(R.string.product_unavaliable),
                getString(R.string.Cancel), getString(R.string.go_back_mall), {
                    EventBus.getDefault().post(GoBackEvent())
                }, { }, false).show()
        })
        // Stores the supplier id both globally and in this fragment.
        mViewModel?.supplierDetail?.observe(this, Observer {
            it?.data?.run {
                GlobalVarUtils.setSupplierId(id)
                supplierId = id
            }
        })
        // Answer to isSupplier from initData or a relogin. A supplier flag makes role "seller"
        // when the supplier id matches the stored global one; no flag clears the global id.
        // loadData runs in every case, so this observer is the path to the first detail request
        // for logged-in users.
        mViewModel?.supplierInfo?.observe(this, Observer {
            if (it.data?.supplierFlag == true) {
                if (supplierId == null) {
                    role = "seller"
                } else if (supplierId == GlobalVarUtils.getSupplierId()) {
                    isOpenMySeller = true
                    role = "seller"
                }
            } else {
                GlobalVarUtils.setSupplierId("")
            }
            loadData()
        })
        mViewModel.purchaseTypeData?.observe(this,Observer{
            goodsPurchaseBean = it.data
        })

        // Recommended products go into detailBean and into every adapter copy before a full
        // redraw. The tab bar is rebuilt with three tabs for a non-empty list and two otherwise.
        mViewModel?.recommedProduct?.observe(this, Observer {
            it.data?.also { data ->
                detailBean.recommendProducts = data.list?.toMutableList()
                goodsDetailAdapter?.data?.forEach { bean ->
                    bean.recommendProducts = data.list?.toMutableList()
                }
                goodsDetailAdapter?.notifyDataSetChanged()
            }
            initTabLayout(it.data?.list?.toMutableList())
        })

        // A failed recommendation request still builds the tab bar, with two tabs.
        mViewModel?.recommedProductError?.observe(this, Observer {
            initTabLayout(null)
        })

        // Store recommendations only update the adapter; they never change the tabs.
        mViewModel?.storeRecommedProduct?.observe(this, Observer {
            it.data?.also { data ->
                detailBean.storeRecommendProducts = data.list?.toMutableList()
                goodsDetailAdapter?.data?.forEach { bean ->
                    bean.storeRecommendProducts = data.list?.toMutableList()
                }
                goodsDetailAdapter?.notifyDataSetChanged()
            }
        })

        // Each response is appended to freightDesList before the popup opens, so a repeated
        // response appears twice in the list.
        mViewModel.freightDes?.observe(this, Observer {
            it?.data?.also {
                clearStatus()
                freightDesList.addAll(it)
                showFreightCalculate()
            }
        })
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_goods_detail_fragment
    }

    /**
     * value is the integer type passed to the recommendation requests.
     */
    enum class RecommendType(val value: Int) {
        storeRecommend(1),
        newProductRecommend(2)
    }

    /**
     * 处理店铺推荐和新品推荐
     */
    private fun initRecommendData() {
        // Buyers ask for the sale variant scoped to supplierId; everyone else asks for the plain
        // recommendations with no supplier.
        if (role == RoleType.buyers?.name) {
            mViewModel?.getSaleRecommendProduct(RecommendType.newProductRecommend.value, productId, supplierId)
            mViewModel?.getSaleRecommendProduct(RecommendType.storeRecommend.value, productId, supplierId)
        } else {
            mViewModel?.getRecommendProduct(RecommendType.newProductRecommend.value, productId, null)
            mViewModel?.getRecommendProduct(RecommendType.storeRecommend.value, productId, null)
        }
    }

    /**
     * 弹出加价设置弹窗
     *
     * @param makingUpBean
     */
    fun showMakeUpPricePopView(makingUpBean: MakingUpBean?) {
        // The popup closes only by code: outside taps, the back key and dragging are all disabled.
        // updateMakeingUp dismisses it after a successful save.
        makeUpPopView = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(
            MakeUpPricePopview(
                context!!,
                false,
                true,
                "",
                makingUpBean,
                null,
                object : MakeUpPricePopview.OnClickListener {
                    override fun confirm(operationType: Int?, additionValue: Double?, additionPercent: Double?) {
                        // Ids come from makingUpBean and are null when the popup was opened from
                        // the "no markup set" dialog.
                        mViewModel?.makeUpSetting(makingUpBean?.id, makingUpBean?.productId, operationType, additionValue, additionPercent, supplierId)
                    }
                })
        )
        makeUpPopView?.show()
    }

    private fun toast(msg: String) {
        // A long toast centred on screen, unlike the ToastUtil messages used elsewhere.
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    // 刷新在售状态
    private fun updateSaleStatus(bean: GoodsDetailBean) {
        // A supplier product forces role "seller" and adopts its supplierId when present; other
        // products leave role and supplierId unchanged.
        if (bean.isSupplier == true) {
            role = "seller"
            bean.supplierId?.let { supplierId = it }
        }
    }

    // 改变在售状态
    fun changeSaleStatus(isAddSale: Boolean) {

        // Updates detailBean and only the first adapter copy, then redraws position 0; the other
        // copies keep their previous isJoinSales value.
        detailBean?.isJoinSales = isAddSale

        if (ValidateUtils.isValidate(goodsDetailAdapter?.data)) {
            goodsDetailAdapter?.data?.get(0)?.isJoinSales = isAddSale
        }
        goodsDetailAdapter?.notifyItemChanged(0)
    }

    fun getPicShowPop(): BasePopupView? {
        return picShowPop
    }

    fun setPicShowPop(picShowPop: BasePopupView?) {
        this.picShowPop = picShowPop
    }

    /**
     * 生成底部分享的 popup
     * @param detail
     */
    @SuppressLint("InflateParams")
    private fun generatePicShowPop(detail: GoodsDetailBean) {
        // The QR code encodes the short link when one exists, otherwise the long share URL.
        val qrcodeurl = if (shortUrl.isNullOrEmpty()) detail.shareUrl else shortUrl

        val root = LayoutInflater.from(context).inflate(R.layout.layout_share_pic_goods, null)
        root.findViewById<TextView>(R.id.tv_price).text = detailBean?.price?.let { formatPrice(it) }
        root.findViewById<TextView>(R.id.tv_market_price).text = detailBean?.marketPrice?.let { formatPrice(it) }
        root.findViewById<TextView>(R.id.tv_market_price).paint.isStrikeThruText = true
        // Discount text from FuncUtils.countDiscount with the sale amount and the market amount,
        // each converted by obj2Double.
        root.findViewById<TextView>(R.id.tv_precent).text = FuncUtils.countDiscount(obj2Double(detailBean?.price?.amount), obj2Double(detailBean?.marketPrice?.amount))
        root.findViewById<TextView>(R.id.content_tv).text = detailBean?.name
        // Creates a 500-size QR code for the URL and hands the inflated poster view (wrapped in a
        // Ref.ObjectRef), the detail and this fragment to GoodsDetailFragmentShareCardQrCallback.
        QRCodeUtils.createQRCode(
            activity, qrcodeurl, 500, GoodsDetailFragmentShareCardQrCallback(Ref.ObjectRef<View>().also { it.element = root }, detail, this@GoodsDetailFragment)
        )
    }

    override fun initView() {
        //动态设置悬浮按钮位置
        mBinding?.let {
            // Places the floating cart image at the top left of layout_view with equal left and
            // top margins of half the window width minus half its own width. Example: window 1080
            // px and image 100 px give margins of 490 px, centring it horizontally.
            val width = it.ivCartAdd.layoutParams?.width ?: 0
            val layoutParams = ConstraintLayout.LayoutParams(width, width)
            layoutParams.topToTop = R.id.layout_view
            layoutParams.leftToLeft = R.id.layout_view
            layoutParams.setMargins(XPopupUtils.getWindowWidth(context)/2 - width/2, XPopupUtils.getWindowWidth(context)/2 - width/2, 0, 0)
            it.ivCartAdd.layoutParams = layoutParams
        }
        //设置购物车icon
        GlideAdvancedHelper.getInstance(context, mBinding?.ivCartAdd).setCorner(25).setError(R.mipmap.store_defalut).setCircle(false).loadImage()

        // Attribution values not set on this fragment fall back to BusinessGlobal, and the source
        // further to "other".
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
        // Only records the drag state; returning false lets RecyclerView handle every touch as
        // usual.
        mBinding?.detailRecycle?.setOnTouchListener { v, event ->
              if (event.action == MotionEvent.ACTION_MOVE) {
                  recycleTouchScrollTag = true
              }
            if (event.action == MotionEvent.ACTION_UP&&newStates == RecyclerView.SCROLL_STATE_IDLE){
                recycleTouchScrollTag = false
            }
            false
        }
        mBinding?.detailRecycle?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Settling to idle always ends the drag state, including after a fling that outlasts
            // ACTION_UP.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                newStates = newState
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    recycleTouchScrollTag =false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs before tabLayoutVisible, so it compares the total from the previous scroll
                // callback against screenWidth.
                smallVideoVisible(dy)
                // While the goodsInfo item is attached, its height feeds firstHeight, the scroll
                // total is updated, and its top at or above the top bar's height selects tab 0.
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
                    // bottom > height holds only when the item's top is positive, so tab 1 is
                    // chosen while the detail item's top lies between 0 and the top bar plus
                    // status bar height. The later checks in this callback can override the
                    // earlier ones.
                    if (top <= (mBinding?.topLayout?.height!! + XPopupUtils.getStatusBarHeight()) && bottom > height) {
                        recyclerBindTabLayoutScroll(1)
                    }
                    // The flag is set even when the list is still null, so this runs once per
                    // fragment, the first time the detail item is laid out.
                    if (!isStoreRecommendTrack){
                        doTrack(detailBean.storeRecommendProducts)
                        isStoreRecommendTrack = true
                    }
                }
                mBinding?.detailRecycle?.layoutManager?.findViewByPosition(GoodsStyleType.goodsRecommend.value)?.apply {
                    // The recommend tab is chosen once that item's top is within 20 dp of the top
                    // bar's bottom.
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
            // Three cart entries, all going through goShopCart and its login check.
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
        // Hooks only the tabs present at this point; tabs rebuilt later by initTabLayout do not
        // get this listener.
        onFirstTabClick()
        isInitView = true
        // Any buyTypeTab other than "batch" means single buying.
        buyType = if (buyTypeTab == "batch") BuyType.batch else BuyType.single
        // Both bottom buttons ignore taps until the first detail response has arrived.
        mBinding?.root?.getTextView(R.id.add_cart_tv)?.setOnClickListener {
            if (!this::detailBean.isInitialized) return@setOnClickListener
            addCart()
        }
        mBinding?.root?.getTextView(R.id.buy_now_tv)?.setOnClickListener {
            if (!this::detailBean.isInitialized) return@setOnClickListener
            buyNow()
        }
    }

     /**
      * Logs the ids of a recommendation list as "scroll_product"; a null list logs nothing.
      */
     private fun doTrack(products: List<ShopProductBean>?){
         products?.let { list ->
             val productIds = list.map {  it.productId }
             val map = HashMap<String, Any?>()
             map["productIds"] = productIds
             if (detailBean?.isSupplier == true){
                 map["buyerId"] = GlobalVarUtils.getSupplierId()
             }
             mixpanel(pageId,"scroll_product",map)
         }
     }

    private fun goShopCart() {
        StatisticsUtils.onClickAction(context, "$businessString" + "商品详情页_点击购物车")
        // Guests are sent to login with a return path to the shop home and no cart navigation.
        if (!LoginLoader.getInstance().isLogin){
            RouterUtil.navigateTo(mRouter.build(Constans.Router.Home.f_LOGIN)
                    .withString("login_skip_path","/shop/homeFrgmnt")
                    .withString("businessLine","TinhNow"))
            return
        }
        // The cart opens even before detail data has arrived; the cart event needs detailBean.
        RouterUtil.navigateTo(mRouter.build("/shop/home_cart").withString("cart_type","11").withString("buy_type", buyType?.name),0)
        if (!this::detailBean.isInitialized) return
        val map = HashMap<String,Any>()
        map["productId"] = detailBean.productId.toString()
        if (detailBean?.isSupplier == true){
            map["buyerId"] = GlobalVarUtils.getSupplierId()
        }
        mixpanel(pageId,"detail_cart",map)
    }

    /**
     * Title bar alpha grows linearly from 0 at no scroll to 255 at 375 dp. Example at density 3:
     * 375 dp is 1125 px, so a total of 450 px gives 255/1125*450 = 102. The bar is visible only
     * beyond 187.5 dp of scroll. mutate() keeps the alpha change on this view's drawable instead
     * of a shared one.
     */
    fun tabLayoutVisible(dy: Int) {
        totalScrollY += dy
        if (totalScrollY <= 0) {
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = 0
        } else if (totalScrollY <= DensityUtil.dip2px(mActivity, 375f)) {
            val scrollAlpha = 255f / DensityUtil.dip2px(mActivity, 375f)
            val scorllChaneTitleAlpha: Int = ((scrollAlpha * totalScrollY).toInt())
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = scorllChaneTitleAlpha
        } else {
            mBinding?.shopGoodsDetailFragmentTitlebar?.background?.mutate()?.alpha = 255
        }
        if (totalScrollY > DensityUtil.dip2px(mActivity, 187.5f))
            mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.VISIBLE
        else
            mBinding?.shopGoodsDetailFragmentTitlebar?.visibility = View.GONE

    }

    /**
     * Floats the video once scrolling passes one screen width and the user has not tapped the
     * floating video; otherwise any floating video is docked back. isSmall becomes true only when
     * the adapter confirms it showed the small video.
     */
    fun smallVideoVisible(dy: Int) {
        /*滑过一屏宽度且未点击小视频时显示小视频，否则还原*/
        if (totalScrollY >= screenWidth && !isOnClickSmallVideo) {
            if (!isSmall) {
                if (goodsDetailAdapter != null && goodsDetailAdapter!!.showSmallVideo())
                    isSmall = true
            }
        } else {
            if (isSmall) {
                smallVideoToNormal()
            }
        }
    }

    /**
     * Reaches TabLayout.Tab's private mView by reflection to tag each tab view with its index.
     * Only a click on index 0 acts: it ends the drag state, moves the indicator and jumps to the
     * top. If the field cannot be read, the exception is printed and that tab keeps its default
     * behaviour.
     */
    private fun onFirstTabClick() {
        for (i in 0 until mBinding?.shopGoodsDetailFragmentTitlebarTab?.tabCount!!) {
            val tab: TabLayout.Tab = mBinding?.shopGoodsDetailFragmentTitlebarTab?.getTabAt(i)
                ?: return
            //获取tab的Class对象
            val c = tab.javaClass
            try {
                //获取Class里的mView字段
                val field = c.getDeclaredField("mView")
                //字段就是私有的 所以需要开放访问私有字段权限
                field.isAccessible = true
                //从tab对象中获取View属性
                val view = field[tab] as View//使用field获取tab中的view,获取get(值)
                view.tag = i
                //执行点击事件接口回调
                view.setOnClickListener {
                    val currentTagIndex = it.tag as Int
                    if (currentTagIndex == 0) {
                        recycleTouchScrollTag = false
                        mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(currentTagIndex, 0f, true)
                        smoothScrollToPosition(currentTagIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*跳转到列表顶部距离title栏和tab栏高度*/
    private fun smoothScrollToPosition(position: Int) {
        // Jumps without animation. Position 0 lands at the very top; any other position lands
        // below the top bar. Example: position 1 with a 200 px top bar puts that item's top 200 px
        // below the list top.
        var offSet = 0
        if (position != 0){
            offSet = mBinding?.topLayout?.height ?: 0
        }
        mLayoutManager?.scrollToPositionWithOffset(position, offSet)
    }

    //滚动时联动tab状态
    private fun recyclerBindTabLayoutScroll(currentTagIndex: Int) {
        // The indicator follows the list only during a drag. changeTabTxt always restyles and
        // selects the tab, and when the drag flag is off that selection reaches onTabSelected,
        // which then jumps the list itself; selecting the already selected tab goes to the empty
        // onTabReselected instead.
        if (recycleTouchScrollTag) {
            mBinding?.shopGoodsDetailFragmentTitlebarTab?.setScrollPosition(currentTagIndex, 0f, true)
        }
        changeTabTxt(true, currentTagIndex)
        lastTagIndex = currentTagIndex
    }

    /**
     * 改变TabLayout中Tab的文字样式
     */
    fun changeTabTxt(isSelect: Boolean, position: Int) {
        // Styling relies on the custom view from tablayout_item; a tab without it gets no text or
        // indicator change, but select() still runs.
        LogUtils.d("changeTabTxt-- $position")
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.run {
            val tab = this.getTabAt(position)
            val tabContentView = tab?.customView
            val tabText: TextView? = tabContentView?.findViewById(R.id.tab_text)
            val tabIndicator: ImageView? = tabContentView?.findViewById(R.id.tab_indicator)
            if (isSelect) {//选择的时候，字体加粗和颜色改变
                tabText?.paint?.isFakeBoldText = true
                tabText?.setTextColor(this@GoodsDetailFragment.resources.getColor(R.color.color_FF8812))
                tabIndicator?.setBackgroundResource(R.drawable.tablayout_item_indicator)
                tab?.select() //模拟选中状态
            } else {//未选择的时候，取消加粗
                tabText?.setTextColor(this@GoodsDetailFragment.resources.getColor(R.color.color_343B4D))
                tabText?.paint?.isFakeBoldText = false
                tabIndicator?.setBackgroundResource(0)
            }
        }
    }

    /**
     * Purchase notes are requested for everyone. Logged-in users go through isSupplier first so
     * role is known before loadData; guests load at once.
     */
    override fun initData() {
        mViewModel?.purchaseType()
        if (LoginLoader.getInstance().isLogin()) {
            showLoadingView()
            mViewModel?.isSupplier()
        } else {
            loadData()
        }
    }

    private fun loadData() {
        showLoadingView("")
        // buyers request the detail scoped to supplierId; seller requests carry the extra argument
        // 1 and, with a goods_sn, use the sn lookup with goods_channel; other roles use the plain
        // or sn lookup.
        if (role == "buyers") {
            mViewModel.getGoodsDetail(productId, supplierId, null, supplierId)
            goodsDetailAdapter?.setRoleType("buyers")
        } else if (role == "seller") {
            if (goods_sn.isNullOrEmpty()) {
                mViewModel.getGoodsDetail(productId, null, 1, null)
            } else {
                mViewModel.getSnGoodsDetail(goods_sn, goods_channel, productId, null, 1)
            }
        } else {
            if (goods_sn.isNullOrEmpty()) {
                mViewModel.getGoodsDetail(productId)
            } else {
                mViewModel.getSnGoodsDetail(goods_sn, goods_channel, productId, null)
            }
        }
        // The default address is fetched only for logged-in users and only while no coordinates
        // are known.
        if (LoginLoader.getInstance().isLogin() && latitude.isEmpty() && longitude.isEmpty()) { //登陆获取用户地址
            mViewModel.getDefaultAddress_2()
        }
    }

    //eventBus接收购物车数量变化消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        // Any cart change elsewhere refreshes this page's badges.
        updateCartNum()
    }

    private fun initTabLayout(recomment: MutableList<ShopProductBean>?) {

        val messageTitles = ArrayList<String>()
        messageTitles.clear()
        // Two tabs (item, detail) when there are no recommendations, three (item, detail,
        // recommend) otherwise.
        val isEmpty = !ValidateUtils.isValidate(recomment)
        if (!isEmpty) {
            messageTitles.add(getString(R.string.hint_goods_detail_item)) //"商品"
            messageTitles.add(getString(R.string.hint_goods_detail_detail)) //"详情"
            messageTitles.add(getString(R.string.recommend)) //"推荐"
        } else {
            messageTitles.add(getString(R.string.hint_goods_detail_item)) //"商品"
            messageTitles.add(getString(R.string.hint_goods_detail_detail)) //"详情"
        }

        // Old tabs are removed and a tab is added for each title, but listeners added by earlier
        // calls are not removed, so repeated calls stack listeners.
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.removeAllTabs()
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.run {
            messageTitles.forEach { title ->
                addTab(newTab().setCustomView(R.layout.tablayout_item).apply { customView?.findViewById<TextView>(R.id.tab_text)?.text = title })
            }
        }
        val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            // messageTitles is captured here, so the index-to-item mapping follows the tab count
            // of the call that added this listener.
            override fun onTabSelected(tab: TabLayout.Tab) {
                LogUtils.d("onTabSelected${tab.position}")
                val currentTagIndex = tab.position
                // Selections caused by scrolling during a drag only restyle nothing here; user or
                // code selections jump the list. Tab 0 resets the scroll total without refreshing
                // the title bar, while the other tabs set it to firstHeight and refresh it.
                if (!recycleTouchScrollTag) {
                    changeTabTxt(true, tab.position)
                    if (tab.position == 0) {
                        totalScrollY = 0
                    } else {
                        totalScrollY = firstHeight
                        tabLayoutVisible(0)
                    }
                    if (messageTitles.size == 3) { //有推荐模块
                        when (currentTagIndex) {
                            1 -> smoothScrollToPosition(GoodsStyleType.goodsDetail.value)
                            2 -> smoothScrollToPosition(GoodsStyleType.goodsRecommend.value)
                            else -> smoothScrollToPosition(GoodsStyleType.goodsInfo.value)
                        }
                    } else {
                        if (currentTagIndex == 1) {
                            smoothScrollToPosition(GoodsStyleType.goodsDetail.value)
                        } else {
                            smoothScrollToPosition(GoodsStyleType.goodsInfo.value)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabTxt(false, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        }
        mBinding?.shopGoodsDetailFragmentTitlebarTab?.addOnTabSelectedListener(onTabSelectedListener)
    }

    fun getTabView(text: String): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_goods_tab_layout, null)
        view.findViewById<TextView>(R.id.tv_tab).text = text
        return view
    }

    override fun initListener() {
        // A finished video or leaving fullscreen from the floating video ends the floating state
        // so scrolling can float it again.
        goodsDetailAdapter?.setVideoCallBack(object : GoodsDetailBannerAdapter.IVideoCallBack {
            override fun onAutoComplete() {
                if (isSmall) {
                    smallVideoToNormal()
                }
            }

            override fun onQuitFullscreen(isFromSmallVideo: Boolean) {
                if (isFromSmallVideo) {
                    isSmall = false
                    isOnClickSmallVideo = false
                }
            }

        })
        goodsDetailAdapter?.setIClickListener(object : GoodsDetailAdapter.IClickListener {
            override fun allService() {
                context?.let {
                    // With no guarantee list the popup receives a null custom view.
                    val guaranteePop =
                        detailBean.servicesGuaranteeList?.let { guaranteeList ->
                            GoodsServiceView(
                                it,
                                guaranteeList
                            )
                        }
                    XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false).asCustom(guaranteePop).show()
                }
            }

            override fun chooseSize() {
                // Size selection needs a login. Mode 1 is the value buyNow uses and 0 the value
                // addCart uses; limit-buy products always open mode 1, and showStoreTips "1"
                // routes through the store notice first.
                if (!LoginLoader.instance.isLogin()) {
                    ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine", "TinhNow").navigation()
                    return
                }
                if (detailBean.showStoreTips == "1") {
                    if (detailBean.goodsLimitBuy) {
                        showStoreNotice(1)
                    } else {
                        showStoreNotice(0)
                    }
                } else {
                    if (detailBean.goodsLimitBuy) {
                        showSkuSelectView(1)
                    } else {
                        showSkuSelectView()
                    }
                }
            }

            override fun viewAllComments() {
                //查看全部评价
                StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击商品评价")
                RouterUtil.navigateTo(
                    ARouter.getInstance().build("/shop/goods_detail_comment").withString(
                        "productId",
                        detailBean.productId
                    ), 0
                )
            }

            override fun collectGoods(collect: Boolean) {
                // Sellers collect without a supplier id, others with supplierId. The "favor" event
                // is logged with type "1" for both collecting and uncollecting.
                if (role == "seller") {
                    if (collect) {
                        detailBean.productId?.let { mViewModel.storeGoods(it, null) }
                        StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击收藏")
                    } else {
                        detailBean.productId?.let { mViewModel.cancelStore(it, null) }
                    }
                } else {
                    if (collect) {
                        detailBean.productId?.let { mViewModel.storeGoods(it, supplierId) }
                        StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击收藏")
                    } else {
                        detailBean.productId?.let { mViewModel.cancelStore(it, supplierId) }
                    }
                }
                var map = HashMap<String, Any>()
                map["productId"] = detailBean.productId ?: ""
                map["type"] = "1"
                if (detailBean?.isSupplier == true) {
                    map["buyerId"] = GlobalVarUtils.supplierId
                }
                mixpanel(pageId.toString(), "favor", map)
            }

            override fun gotoStore() {
                //商品详情页_点击进店逛逛
                StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击进店逛逛")
                // walkLink "1" opens the store link from the response, and only when it is
                // non-empty; otherwise toStore chooses a route by role and logs "detail_store".
                if (detailBean.storeProductInfo?.walkLink == "1") {
                    detailBean.storeProductInfo?.walkLinkApp?.let {
                        if (it.isNotEmpty()) {
                            RouteUtil.getValidRoute(it)
                        }
                    }
                } else {
                    toStore()
                }

            }

            override fun aboutDelivery(valueName: String) {
                StatisticsUtils.onClickAction(context, businessString + "商品详情页_点击配送信息")
                context?.let {
                    // Overseas products open shipping info with the tapped value. For others
                    // nothing happens when storeRegion or its regionType is null or regionType is
                    // 0 or 2; any other type shows the delivery popup.
                    if (detailBean.type == GoodsDetailBean.GoodsType.OVERSEAS.toString()) {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/ship_info").withString(
                                "store_no",
                                detailBean.storeNo
                            ).withString("content", valueName)
                        )
                    } else {
                        if (detailBean?.storeRegion?.regionType != null) {
                            if (detailBean?.storeRegion?.regionType == 0) {
                                return
                            }
                            if (detailBean?.storeRegion?.regionType == 2) {
                                return
                            }
                            XPopup.Builder(context).popupAnimation(
                                PopupAnimation.TranslateFromBottom
                            ).dismissOnTouchOutside(true).enableDrag(false).asCustom(detailBean?.storeRegion?.let { it1 ->
                                DeliveryView(
                                    it,
                                    it1
                                )
                            }).show()
                        }
                    }
                }
            }

            override fun showFreightDes() {
                // Freight details exist only for overseas products whose freightSetting is not
                // "1"; they are fetched once and then reused from freightDesList.
                if (detailBean.type == "OVERSEAS" && detailBean.freightSetting != "1") {
                    if (freightDesList.isNotEmpty()) {
                        showFreightCalculate()
                    } else {
                        showLoadingView("")
                        detailBean.storeNo.let { it?.let { it1 -> mViewModel.getFreightDes(it1) } }
                    }
                }
            }

            override fun gotoDeliveryMap() {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/delivery_map")
                        .withString("map_from_where", "map_from_goods_detail")
                        .withString("address", address)
                        .withString("addressNo", mAddressNo)
                        .withString("map_mobile", mMobile)
                        .withString("MAP_CONSIGNEEADDRESS", mConsigneeName)
                        .withString("store_no", detailBean.storeNo)
                        .withString("selectted_lati", latitude)
                        .withString("selectted_longt", longitude), 0
                )
            }

            override fun onSingleSalesClick() {
                // Switching mode updates every adapter copy and redraws the whole list so all item
                // types reflect it.
                buyType = BuyType.single
                goodsDetailAdapter?.getData()?.forEach {
                    it.buyType = BuyType.single
                }
                this@GoodsDetailFragment.goodsDetailAdapter?.notifyDataSetChanged()
            }

            override fun onWholeSalesClick() {
                buyType = BuyType.batch
                goodsDetailAdapter?.getData()?.forEach {
                    it.buyType = BuyType.batch
                }
                this@GoodsDetailFragment.goodsDetailAdapter?.notifyDataSetChanged()
            }

            override fun onSinglePurchase() {
                // Shown only when the purchase notes have loaded.
                goodsPurchaseBean?.singlePrice?.let {
                    this@GoodsDetailFragment.getCommonHtmlConfirmDialog(
                        mActivity,
                        "",
                        it,
                        "",
                        getString(R.string.i_know),
                        {}, {},
                        true
                    ).show()
                }
            }

            override fun onShowDetail(introduction: String, firstPhoto: String) {
                context?.let {
                    XPopup.Builder(context).popupAnimation(
                        PopupAnimation.TranslateFromBottom
                    ).dismissOnTouchOutside(true).enableDrag(false)
                        .moveUpToKeyboard(false)
                        .asCustom(GoodsDetailPopView(it, introduction, firstPhoto)).show()
                }
            }

            override fun addSale(isAddSale: Boolean) {
                // Adding starts the markup check whose result is handled by the checkMakeingUp
                // observer; removing asks for confirmation first and is finished by
                // removeSaleObservale.
                if (isAddSale) {
                    showLoadingView()
                    mViewModel.getMakeingUpStatus(supplierId)
                    val param = HashMap<String, Any>()
                    param["buyerId"] = GlobalVarUtils.supplierId
                    param["productId"] = productId ?: ""
                    mixpanel("buyer", "buyer_add_product", param)
                } else {
                    this@GoodsDetailFragment.getCommonConfirmDialog(
                        mActivity,
                        "",
                        getString(R.string.confirm_to_remove),
                        getString(R.string.Cancel),
                        getString(R.string.Confirm),
                        {
                            mViewModel.removeSale(arrayOf(MakingBatchBean(supplierId, productId)))
                        }, {},
                        false
                    ).show()
                }
            }

            override fun onShare() {
                // Unlike the title bar share button, this path has no isInitialized guard.
                getShareShortUrl()
            }

            override fun onInitServicePop(view: View) {
                initServicerPop(view)
            }

            override fun onServiceDown(view: View, rawX: Float, rawY: Float) {
                // The popup is rebuilt on every touch and shown at the touch point.
                initServicerPop(view)
                mServicePop?.setRawXY(rawX, rawY)
                mServicePop?.show()
            }

            override fun gotoGoodsDetail(item: ShopProductBean?) {
                item?.let { goDetail(it.productId) }
            }

            override fun onWholePurchase() {
                goodsPurchaseBean?.batchPrice?.let {
                    this@GoodsDetailFragment.getCommonHtmlConfirmDialog(
                        mActivity,
                        "",
                        it,
                        "",
                        getString(R.string.i_know),
                        {}, {},
                        true
                    ).show()
                }

            }

            override fun goRecommend() {
                // Only acts when recommendations exist; selecting tab 2 then jumps to the
                // recommend item through onTabSelected, and does nothing when only two tabs exist.
                detailBean?.recommendProducts?.let { productList ->
                    this@GoodsDetailFragment.totalScrollY = firstHeight
                    tabLayoutVisible(0)
                    mBinding?.shopGoodsDetailFragmentTitlebarTab?.getTabAt(2)?.select()
                }

            }

            override fun findTheSame(pictureUrl: String) {
                RouterUtil.navigateTo(
                    mRouter.build("/shop/search_simple_product")
                        .withString(
                            "search_picture_url_origin",
                            pictureUrl
                        ), 0
                )
                //產品詳情頁 ： 點擊相似商品
                var map = HashMap<String, Any>()
                map["productId"] = detailBean.productId.toString()
                map["type"] = "1"
                if (detailBean?.isSupplier == true) {
                    map["buyerId"] = GlobalVarUtils.supplierId
                }
                mixpanel(pageId.toString(), "search_same", map)
            }

            override fun joinTelegrameGroup() {
                RouteUtil.getValidRoute("SuperApp://TinhNow/contactCustomerService")
            }
        })
        mBinding?.backIv?.setOnClickListener {
            // Leaves this page first, then opens link in the web container when it is non-empty.
            goBack()
            if (link != null && !StringUtils.isEmpty(link)) {
                ARouter.getInstance().build("/mall/webview_container").withString("webUrl", link)
                    .navigation()
            }
        }
        mBinding?.shopGoodsDetailFragmentTitlebarBack?.setOnClickListener {
            goBack()
            if (link != null && !StringUtils.isEmpty(link)) {
                ARouter.getInstance().build("/mall/webview_container").withString("webUrl", link)
                    .navigation()
            }
        }
        mBinding?.root?.getTextView(R.id.home_tv)?.setOnClickListener {
            StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击底部店铺")
            if (!::detailBean.isInitialized) return@setOnClickListener
            // The bottom store text always opens store_detail, while the icon next to it uses
            // toStore, whose route depends on role.
            RouterUtil.navigateTo(
                mRouter.build("/shop/store_detail").withString(
                    "store_no",
                    detailBean.storeNo
                )
            )
        }
        mBinding?.root?.getImageView(R.id.home_icon_iv)?.setOnClickListener {
            StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击底部店铺")
            if (!::detailBean.isInitialized) return@setOnClickListener
            toStore()
        }
        mBinding?.shopGoodsDetailFragmentTitlebarShare?.setOnClickListener {
            if (!::detailBean.isInitialized) return@setOnClickListener
            getShareShortUrl()
        }
        mBinding?.goodsSearchIv?.setOnClickListener {
            RouterUtil.navigateTo("/shop/search", 0)
        }
        mBinding?.root?.getConstraintLayout(R.id.layout_service)?.setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Returns false so the touch still reaches the view's own handlers after the popup
                // opens.
                if (event.action == MotionEvent.ACTION_DOWN){
                    mServiceNavPop?.setRawXY(event.rawX,event.rawY)
                    mServiceNavPop?.show()
                }
                return false
            }

        })
    }

    private fun goDetail(productId: String?) {
        // Opens another detail page carrying this page's role; buyers also pass supplierId.
        when (role) {
            "seller" -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("role_type", "seller").withString("productId", productId), 0)
            }
            "buyers" -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", productId).withString("role_type", "buyers").withString("supplier_id", supplierId), 0)
            }
            else -> {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail").withString("productId", productId), 0)
            }
        }
    }

    private fun initServicerPop(atView: View) {
        // Anchored to the tapped view without a shadow; the cast assumes asCustom returns the
        // GoodsServicePopView passed in.
        mServicePop = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .atView(atView)
                .hasShadowBg(false).asCustom(GoodsServicePopView(context!!, mServicerPopListener)) as GoodsServicePopView?
    }

    private fun initServicerNavPop(atView: View) {
        mServiceNavPop = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .atView(atView)
                .hasShadowBg(false).asCustom(GoodsServicePopView(context!!, mServicerPopListener)) as GoodsServicePopView?
    }

    /**
     * Logs the SMS channel, then opens an SMS to the store phone; returns true when the detail has
     * not loaded and false otherwise.
     */
    private fun sendSMS(): Boolean {
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "SMS") as Map<out String, Any>?)

        if (!::detailBean.isInitialized) {
            return true
        }

        detailBean?.storePhone?.let { SmsUtils.sendSMS(context, it, "") }

        return false
    }

    /**
     * Same flow as sendSMS for a phone call, going through takeCall's confirmation.
     */
    private fun callCustomerService(): Boolean {
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "电话") as Map<out String, Any>?)
        if (!::detailBean.isInitialized) {
            return true
        }

        detailBean?.storePhone?.let { takeCall(it) }

        return false
    }

    private fun toStore() {
        when (role) {
            "seller" -> {
                //供应商查看自己的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/samll_store_detail").withString("store_no", detailBean.storeNo).withString("store_type", StoreType.Supplier_Store_Seller.name), 1)
            }
            "buyers" -> {
                //买手查看该供应商下的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/samll_store_detail").withString("store_no", detailBean.storeNo).withString("supplier_id", supplierId).withString("store_type", StoreType.Micro_Store_Buyer.name), 1)
            }
            else -> {
                //用户查看商品的商铺
                RouterUtil.navigateTo(mRouter.build("/shop/store_detail").withString("store_no", detailBean.storeNo))
            }
        }
        val map = hashMapOf<String, Any?>()
        map["productId"] = detailBean.productId.toString()
        map["storeId"] = detailBean.storeNo.toString()
        if (detailBean?.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "detail_store", map)
    }

    fun getShareShortUrl() {
        showLoadingView()
        // A blank name becomes "" and a blank id "", so the !! below cannot fail for these two
        // values.
        val title = if (!detailBean?.name.isNullOrEmpty()) {
            detailBean?.name
        } else {
            ""
        }
        // A null or empty image list yields a null thumbnail and falls back to the default logo.
        var imgUrl = detailBean?.productImages?.getOrNull(0)?.thumbnail
        if (imgUrl.isNullOrEmpty()) {
            imgUrl = "https://img.shop.example/assets/app-logo.png"
        }
        val description = getString(R.string.share_description_goods_detail) + detailBean?.price?.let { formatPrice(it) }
        val id = if (!detailBean?.productId.isNullOrEmpty()) {
            detailBean?.productId
        } else {
            ""
        }
        // Batch mode appends "&tab=batch" as is, which assumes shareUrl already has a query
        // string. The result comes back through the shareShortUrl observer.
        val longUrl = if (buyType == BuyType.single) {
            detailBean.shareUrl
        } else {
            detailBean.shareUrl + "&tab=batch"
        }
        mViewModel.getShareShortUrl(longUrl, id!!, title!!, description, imgUrl)
        StatisticsUtils.onClickAction(context, "${businessString}商品详情页_点击分享")
        val map = hashMapOf<String, Any?>()
        map.put("productId", detailBean.productId ?: "")
        map.put("type", "1")
        if (detailBean?.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "share", map)
    }

    /**
     * The parameter is not read; the method wires the menu button and refreshes the cart count.
     */
    fun updateTitleView(detailBean: GoodsDetailBean) {

        mBinding?.goodsCallIv?.setOnClickListener { showMenuList(mBinding?.goodsCallIv!!) }

        updateCartNum()
    }

    /**
     * 在线客服
     */
    private fun contactCustomerService(bean: GoodsDetailBean): Boolean {
        // The channel is logged before the guard, so the event is sent even when nothing else
        // happens.
        StatisticsUtils.onClickAction(context, businessString + "商品详情页_联系客服", "", StatisticsUtils.getStaticParams("渠道", "在线客服"))

        if (!::detailBean.isInitialized) {
            return true
        }

        // Only the first customer service entry is used; an empty or null list or a null operator
        // number opens no chat.
        bean.customerServices?.getOrNull(0)?.operatorNo?.let { goToIM(it) }
        val map = hashMapOf<String, Any?>()
        map["productId"] = bean.productId ?: ""
        if (bean.isSupplier == true) {
            map["buyerId"] = GlobalVarUtils.supplierId
        }
        mixpanel(pageId, "detail_customer", map)
        return false
    }

    //跳转到IM
    fun goToIM(opNo: String) {
        // Guests are sent to login instead of the chat.
        if (!LoginLoader.getInstance().isLogin) {
            ARouter.getInstance().build("/home/login_activity")
                    .withString("businessLine", "TinhNow").navigation()
            return
        }
        val attachContent = LinkedHashMap<String, String>()
        attachContent["productId"] = productId
        // The button payload nests attachContent as a JSON string under "value", next to a fixed
        // type and the business line.
        val attachBtnMap = LinkedHashMap<String, String>()
        attachBtnMap["type"] = "productDetails"
        attachBtnMap["value"] = Gson().toJson(attachContent)
        attachBtnMap["businessLine"] = "TinhNow"
        val thumbnail = detailBean.productImages?.getOrNull(0)?.thumbnail
        val title = detailBean.name
        val desc = formatPrice(detailBean.price)
        val url = detailBean.shareUrl
        val btn = context?.resources?.getString(R.string.im_send_btn)
        val card = IMMessageCard("10", thumbnail,
                title, desc, url, btn, Gson().toJson(attachBtnMap))
        val imParams = IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT, "TinhNow")
        // The IM params string is appended as is, so it is expected to start with its own "&". The
        // card JSON is URL-encoded, so a "&" or "#" in it stays inside the card parameter.
        val chatUrl = "SuperApp://SuperApp/im?operatorNo=" + opNo + "&operatorType=" + UserManager.USER_TYPE_SHOP + imParams + "&card=" + Uri.encode(GsonUtils.toJson(card.data))
        RouteUtil.getValidRoute(chatUrl)
    }

    /**
     * 联系店铺，首页，搜索，联系客服
     */
    fun showMenuList(view: View) {
        // Menu entries in a fixed order whose positions onSelect relies on: call store, home,
        // search, customer service. Without a context the list stays empty and no popup is shown.
        val menu = ArrayList<GoodsDetailMenuBean>().apply {
            context?.let {
                add(GoodsDetailMenuBean(R.mipmap.icon_call, it.getString(R.string.contact_store)))
                add(GoodsDetailMenuBean(R.mipmap.goods_detail_home, it.getString(R.string.main_tab_home)))
                add(GoodsDetailMenuBean(R.mipmap.goods_detail_search, it.getString(R.string.search)))
                add(GoodsDetailMenuBean(R.mipmap.icon_customer_service, it.getString(R.string.contact_service)))
            }
        }
        context?.let {
            XPopup.Builder(it)
                    .atView(view)
                    .asCustom(MenuView(it, menu, object : MenuView.OnSelectListener {
                        override fun onSelect(position: Int, text: String) {
                            when (position) {
                                0 -> {
                                    detailBean.storePhone?.let { takeCall(it) }
                                }
                                1 -> {
                                    //首页
                                    RouterUtil.navigateTo(path = "/shop/mainFragment")
                                    // Returning home also posts a tab change so the main page
                                    // shows the expected tab.
                                    EventBus.getDefault().post(CommonTabChangeEvent(211, 0))
                                }
                                2 -> {
                                    //搜索
                                    RouterUtil.navigateTo("/shop/search", 0)
                                }
                                3 -> {
                                    //客服
                                    detailBean.storePhone?.let { phoneNum ->
                                        context?.let { ctx ->
                                            phonePopup = XPopup.Builder(ctx)
                                                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                                                    .dismissOnBackPressed(true)
                                                    .dismissOnTouchOutside(true).enableDrag(false)
                                                    .asCustom(BottomCustomerServicePopView(ctx, OnSelectListener { _, text ->
                                                        text?.apply {
                                                            takeCall(text)
                                                        }
                                                    }, phoneNum, false))
                                            phonePopup.show()
                                        }
                                    }
                                }
                            }
                        }
                    })).show()
        }
    }

    fun takeShare(shortUrl: String) {
        activity?.let {
            shareBean.title = detailBean?.name
            // An empty shortUrl falls back to the long share URL; traceContent below is
            // "other_share" only in that case.
            shareBean.url =  if(shortUrl.isEmpty()) detailBean.shareUrl else shortUrl
            shareBean.facebookWebpageUrl = if(!spareUrl.isNullOrEmpty())spareUrl else detailBean.shareUrl
            shareBean.thumbUrl = if(detailBean?.productImages?.getOrNull(0)?.thumbnail.isNullOrEmpty()) "https://img.shop.example/assets/logo.png" else detailBean?.productImages?.getOrNull(0)?.thumbnail
            shareBean.description = getString(R.string.share_description_goods_detail) +  detailBean?.price?.formatPrice()

            sharePopView= XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!!,
                    shareBean,
                    detailBean?.name!!,
                    object : SharePopView.ShareCallBack() {
                        override fun onPicShareCallback() {
                            super.onPicShareCallback()
                            StatisticsUtils.onClickAction(
                                context,
                                businessString + "商品详情页_分享-生成分享海报"
                            )
                            // Shows the poster only if one was stored through setPicShowPop.
                            getPicShowPop()?.show()
                        }
                    }, true, "", traceId = detailBean.productId, traceContent = if(shortUrl.isEmpty()) "other_share" else "product_pic_share", mCurrentPage = javaClass.simpleName)
                )
                .show()
        }
    }

    /**
     * 拨打电话
     */
    fun takeCall(phoneNum: String) {
        // The call starts only after the user confirms and CALL_PHONE is granted; a denial does
        // nothing. updateCartNum runs immediately, before the dialog is answered.
        val num = PhoneUtils.callNumFilter(phoneNum)
        val callStr = getString(R.string.call_merchant) + ":" + num
        getCommonConfirmDialog(mActivity, "",
            callStr, getString(R.string.Cancel), getString(R.string.Confirm),
            {
                //监听确认
                val rxPermission = RxPermissions(this)
                rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission: Permission ->
                        if (permission.granted) {
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$num")))
                        }
                    }
            }, {
                //监听取消
            }, false).show()
        updateCartNum()
    }

    /**
     * sku库存判断
     */
    fun skuAvailable(skus: MutableList<Sku>) {
        // Sums stock over all SKUs and remembers the last default SKU. Any stock shows the option
        // bar; an empty list or a total of 0 hides it and shows the out-of-stock label. Example:
        // stocks 0, 0, 3 total 3, so the bar is shown.
        var totalInventory = 0
        val validate = ValidateUtils.isValidate(skus)
        if (validate) {
            skus.forEach {
                totalInventory += it.stock
                if (it.isDefault == true) {
                    mDefalutSkuBean = it
                }
            }
        }
        if (validate && totalInventory > 0) {
            mBinding?.root?.getConstraintLayout(R.id.shop_option_cl)?.visibility = View.VISIBLE
        } else {
            mBinding?.root?.getConstraintLayout(R.id.shop_option_cl)?.visibility = View.GONE
            mBinding?.root?.getTextView(R.id.tv_goods_out_of_stock)?.visibility = View.VISIBLE
        }
    }

    /**
     * 立即购买
     */
    private fun buyNow() {
        // Always opens mode 1, through the store notice when showStoreTips is "1", and logs
        // "detail_buy_now"; guests go to login.
        if(LoginLoader.getInstance().isLogin()) {
            if(detailBean.showStoreTips == "1") {
                showStoreNotice(1)
            }else {
                showSkuSelectView(1)
            }

            val properties = HashMap<String, Any>()
            properties["productId"] = detailBean.productId ?: ""
            if(detailBean?.isSupplier == true) {
                properties["buyerId"] = GlobalVarUtils.supplierId
            }
            mixpanel(pageId, "detail_buy_now", properties)
        } else {
            ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
        }
    }

    /**
     * 加入购物车
     */
    private fun addCart() {
        // Mode 0 counterpart of buyNow, without an analytics event.
        if(LoginLoader.getInstance().isLogin()) {
            if(detailBean.showStoreTips == "1") {
                showStoreNotice(0)
            }else {
                showSkuSelectView()
            }

        } else {
            ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow").navigation()
        }
    }

    private fun showStoreNotice(mode: Int){
        // A cached notice is reused only when its mode equals mMode, which showSKuView sets;
        // otherwise a new popup is built.
        if(this.mNoticePopupView != null && this.mMode != null && mode == mMode) {
            this.mNoticePopupView?.show()
            return
        }
        context?.let {
            mNoticePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(StoreNoticeView(it, detailBean.storeProductInfo?.storeTips ?: "", object:StoreNoticeView.OnClickListener {
                    override fun takeIM() {
                        detailBean.customerServices?.getOrNull(0)?.operatorNo?.let {
                            goToIM(it)
                        }
                    }

                    override fun takeSMS() {
                        detailBean?.storePhone?.let {
                            SmsUtils.sendSMS(context, it, "")
                        }
                    }

                    override fun takePhone() {
                        detailBean.storePhone?.let{
                            takeCall(it)
                        }
                    }

                    // Confirming passes the notice's mode on to the normal SKU selection.
                    override fun confirm(mode: Int) {
                        this@GoodsDetailFragment.showSkuSelectView(mode)
                    }

                }, mode)).show()
        }
    }

    private fun showFreightCalculate(){
        // A new popup each time, sharing freightDesList.
        context?.let { cxt->

            XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    FreightCalculatePopView(cxt,
                    freightDesList
                )
                ).show()
        }
    }

    /**
     * 设置默认选择规格
     */
    fun initDefalutSku(defalutSkuBean: Sku?){
        if(defalutSkuBean == null) {
            return
        }

        // Each two-character part of specValueKey is a one-based spec index followed by a
        // one-based value index. Example: "12,21" picks specs[0].specValues[1] and
        // specs[1].specValues[0], giving "valueA,valueB". Parts of any other length are skipped,
        // so only indexes 1 to 9 can be expressed, and a non-digit makes toInt() throw
        // NumberFormatException.
        if(!defalutSkuBean.specValueKey.isNullOrEmpty()) {
            val specValueKey = defalutSkuBean.specValueKey!!
            var skuKeys = if(specValueKey.contains(",")) specValueKey.split(",").toMutableList() else mutableListOf(specValueKey)
            var requestKey = ""
            for(key in skuKeys) {
                if(key.length == 2) {
                    val specsKey = key.substring(0,1).toInt() - 1
                    val valueKey = key.substring(1,2).toInt() - 1
                    val spec = detailBean.specs!![specsKey].specValues[valueKey]
                    val specValue = spec.value
                    if(requestKey == "") {
                        requestKey = specValue
                    } else {
                        requestKey += ",$specValue"
                    }
                }
            }
            if(requestKey.isNotEmpty()) {
                goodsDetailAdapter?.setDefalutChoose(requestKey)
            }
        }
    }

    fun getLocation() {
        // Asks for both location permissions only when the location service is on. With
        // requestEachCombined one result covers both, granted only if both are granted.
        if (LocationUtils.isLocServiceEnable(mActivity)) {
            val rxPermission = RxPermissions(this)
            rxPermission.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe({ permission: Permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        LocationResolver().getLocation(activity, true, object :
                            LocationResolver.LocationResult() {
                            override fun gotLocation(location: com.hd.location.entity.LocationBean?) {
                            }
                        }, 4000)
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                    }
                }) { throwable: Throwable? ->
                }
        }
    }

    private fun locationPermissionEnable(): Boolean{
        return (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun showSkuSelectView(mode: Int? = 0) {
        // Does nothing for guests. In batch mode without SKU data it only starts the request; the
        // goodsSkuBean observer just stores the data, so a later tap opens the popup.
        if(LoginLoader.getInstance().isLogin()) {
            if (buyType === BuyType.batch) {
                if (mGoodsSkuBean != null) {
                    showBatchSkuView(mode)
                }else{
                    this.showLoadingView()
                    mViewModel?.getAddPurchaseDetail(productId)
                }
            }else{
                showSKuView(mode)
            }
        }

    }

    fun showSKuView(mode: Int? = 0) {

        context?.let {
            val detailTempBean=detailBean

            // Reuses the existing popup only for the same mode; otherwise a new SkuView is built
            // from the current detail.
            if (singleSkuPopupView != null && mode == mMode) {
                singleSkuPopupView?.show()
                return
            }
            skuView = SkuView(
                it,
                mActivity,
                detailBean.skus.toMutableList(),
                detailBean.specs!!.toMutableList(),
                detailBean.storeNo,
                detailBean.productId,
                detailBean.purchaseTips,
                detailBean.goodsLimitBuy,
                detailBean.maxLimit,
                mode ?: 0,
                role = role
            )

            // The listener of this SkuView (sizes, count input, add to cart / buy now) is
            // GoodsDetailFragmentSkuClickListener; it builds the cart from detailTempBean.
            skuView?.let { view ->
                view.iSkuClickListener = GoodsDetailFragmentSkuClickListener(mode, it, this, view, detailTempBean)
            }

            
            // show() returns the popup, which is cached for reuse.
            singleSkuPopupView = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false).moveUpToKeyboard(false)
                .asCustom(skuView)
                .show()

            // Recorded after showing so the next call can decide whether to reuse.
            mMode = mode

            //埋点
            StatisticsUtils.onClickAction(
                it,
                "${businessString}商品详情页_点击选择SKU"
            )
        }

    }

    fun showBatchSkuView(mode: Int? = 0) {
        val context = context
        context?.apply {
            val detailTempBean=detailBean

            // A new MixSkuView is built on every call; it edits the shared mGoodsSkuBean directly.
            var view = MixSkuView(
                this@apply,
                mode ?: 0,
                mGoodsSkuBean,
                object : MixSkuView.OnMixSkuViewListener {
                    override fun onDestroy() {
                        // On close the shared SKU data is reset, clearing spec selections, red
                        // counts, tier selection, inputs and sale prices, so the next popup starts
                        // fresh.
                        mGoodsSkuBean?.specs?.forEach { spec ->
                            spec?.specValues?.forEach { specValue ->
                                specValue.isSelect = false
                                specValue.redNum = 0
                            }
                        }
                        mGoodsSkuBean?.batchPriceInfo?.priceRanges?.forEach {
                            it.isSelect = false
                        }
                        mGoodsSkuBean?.skus?.forEach {
                            it.inputNum = "0"
                            it.salePrice = null
                        }

                    }

                    override fun hideSofekey() {
                        hideSoftInput()
                    }

                    override fun submit(cartBean: CartAddTinhParmsBean) {
                        StatisticsUtils.onClickAction(
                            this@apply,
                            "${businessString}商品详情页_加入购物车"
                        )
                        // Reports the add with code "14" and the attribution values, then
                        // addCart's result is handled by the addCartSuc observer.
                        LKDataManager.addShop("14",mStandardcollectionSource,mStandardcollectionAssociatedid,cartBean.goodsId,detailBean.storeNo,this@GoodsDetailFragment)

                        showLoadingView()
                        mViewModel?.addCart(cartBean)
                    }

                    override fun submitOrder(cartBeanList: MutableList<CartAddTinhParmsBean>) {
                        StatisticsUtils.onClickAction(
                            this@apply,
                            "${businessString}商品详情页_立即购买"
                        )
                        //创建一个cart对象 用来跳转
                        val cartBean = CartBean()
                        mixSkuView?.dismiss()
                        //店铺名称
                        cartBean.storeName = detailTempBean.storeName
                        cartBean.storeNo = detailTempBean.storeNo ?: ""
                        cartBean.currency = "USD"
                        //商品列表
                        val shopCartGoodsItemRspDtos = ArrayList<CartProductBean>()
                        val cartGoodsItemRspDto = CartProductBean()
                        cartGoodsItemRspDto.freightSetting =  this@GoodsDetailFragment.detailBean.freightSetting

                        cartGoodsItemRspDto.goodsName = this@GoodsDetailFragment.detailBean.name ?:""
                        cartGoodsItemRspDto.goodsId = this@GoodsDetailFragment.detailBean?.productId ?:""

                        val shopCartItemDtos = ArrayList<BatchCartProductBean>()
                        val goodSkuIdsHead = ArrayList<String>()

                        cartBeanList.forEachIndexed  { index, cartAddTinhParmsBean ->
                            //sku列表
                            if (index==0){
                                cartGoodsItemRspDto.picture = cartAddTinhParmsBean.skuPic
                                cartGoodsItemRspDto.weight = cartAddTinhParmsBean.weight
                            }
                            val shopCartItemBean = BatchCartProductBean()
                            shopCartItemBean.picture = cartAddTinhParmsBean.skuPic
                            shopCartItemBean.goodsName = detailBean.name!!

                            //属性
                            val properties = ArrayList<Property>()
                            cartAddTinhParmsBean.skuProperty.forEach { property ->
                                    //属性
                                    val additionalPrice = property.additionalPrice?.let {
                                        Price(
                                            amount = it.amount,
                                            cent = it.cent,
                                            centFactor = it.centFactor,
                                            currency = it.currency
                                        )
                                    }

                                    properties.add(
                                        Property(
                                            additionalPrice ?: Price(), property.id,
                                            property.name,
                                            property.nameKm,
                                            property.nameZh,
                                            property.productPropertyId,
                                            property.propertyId
                                        )
                                    )

                            }
                            shopCartItemBean.properties = properties
                            shopCartItemBean.goodsId = cartAddTinhParmsBean.goodsId
                            shopCartItemBean.goodsSkuId = cartAddTinhParmsBean.goodsSkuId
                            goodSkuIdsHead.add(cartAddTinhParmsBean.goodsSkuId)
                            shopCartItemBean.goodsSkuName = cartAddTinhParmsBean.goodsSkuName

                            //售价
                            cartAddTinhParmsBean.price?.let {
                                // Only the amount of the price is carried into salePrice.
                                shopCartItemBean.salePrice =
                                    Price(
                                        amount = it.amount,
                                    )

                            }
                            //购买数量
                            shopCartItemBean.purchaseQuantity = cartAddTinhParmsBean.quantity

                            shopCartItemBean.shareCode = shareCode

                            shopCartItemBean.type = detailBean.type
                            shopCartItemBean.freightSetting = detailBean.freightSetting
                            shopCartItemBean.weight = cartAddTinhParmsBean.weight

                            // Non-seller orders carry the supplier id as sp.
                            if(role!="seller"){
                                shopCartItemBean.sp=supplierId
                            }
                            shopCartItemDtos.add(shopCartItemBean)
                        }
                        cartGoodsItemRspDto.shopCartItemDTOS = shopCartItemDtos

                               cartGoodsItemRspDto.type = detailBean.storeType

                        shopCartGoodsItemRspDtos.add(cartGoodsItemRspDto)
                        cartBean.shopCartGoodsItemRspDTOS = shopCartGoodsItemRspDtos
                        cartBean.goodsType = detailTempBean.type
                        //buyType
                        cartBean.buyType = buyType?.name
                        cartBean.type = detailBean.storeType

                        val mixpanelMap = HashMap<String, Any?>()
                        mixpanelMap["productId"]=detailBean.productId ?:""
                        mixpanelMap["skuId"]=goodSkuIdsHead

                        if(detailBean?.isSupplier==true){
                            //若为供应商主体
                            mixpanelMap["buyerId"]=GlobalVarUtils.supplierId

                        }
                        mixpanel(pageId.toString(),"add_cart",mixpanelMap)

                        // Limit-buy products go to the order page only when canBuy is set;
                        // otherwise a limit notice is shown. Other products always go, with
                        // request code 1.
                        if (detailBean.goodsLimitBuy) {
                            if (detailBean.canBuy) RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/order_submit")
                                    .withSerializable("cart_bean", cartBean)
                                    .withString("action_tag", actionTag)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    ),
                                1
                            )
                            else
                                context?.getString(R.string.limit_buy_tips)
                                    ?.let {
                                        getCommonConfirmDialog(
                                            this@GoodsDetailFragment,
                                            mActivity,
                                            "",
                                            it,
                                            "",
                                            getString(R.string.ok),
                                            {},
                                            {}
                                        ).show()
                                    }
                        } else {
                            RouterUtil.navigateTo(
                                ARouter.getInstance()
                                    .build("/shop/order_submit")
                                    .withSerializable("cart_bean", cartBean)
                                    .withString("action_tag", actionTag)
                                    .withString(
                                        "standardcollection_source",
                                        mStandardcollectionSource
                                    )
                                    .withString(
                                        "standardcollection_associatedid",
                                        mStandardcollectionAssociatedid
                                    ),
                                1
                            )
                        }
                    }

                },
                false,
                true,
                detailBean.productId
                )
            // Built and shown each call; the previous mixSkuView reference is replaced.
            mixSkuView = XPopup.Builder(this@apply)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true).enableDrag(false)
                .moveUpToKeyboard(false)
                .asCustom(view)

            mixSkuView?.show()

            //埋点
            StatisticsUtils.onClickAction(
                this,
                "${businessString}商品详情页_点击选择SKU"
            )
        }
    }

    /**
     * The error layout whose binding goodsDetailError fills.
     */
    override fun getErrorStatus(): Callback {
        return CustomErrorStatusViewA()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()

        // Leaving the page docks any floating video and releases the current player.
        if (isSmall) {

            smallVideoToNormal()
        }
        goodsDetailAdapter?.run {
            player?.currentPlayer?.release()
        }
    }

    private fun smallVideoToNormal() {
        isSmall = false
        goodsDetailAdapter?.hideSmallVideo()
    }

    override fun onBackPressedSupport(): Boolean {
        //关闭错误弹窗
        if (errorPopup != null && errorPopup?.isShow == true) {
            errorPopup?.dismiss()
            return true
        }

        //关闭sku弹窗
        if (skuView != null && skuView?.isShow == true) {
            skuView?.dismiss()
            return true
        }

        //关闭电话弹窗
        if (::phonePopup.isInitialized && phonePopup.isShow) {
            phonePopup.dismiss()
            return true
        }

        if (GSYVideoManager.backFromWindowFull(context)) {
            return true
        }
        if (isSmall) {
            smallVideoToNormal()
        }
        return super.onBackPressedSupport()

    }

    private fun goBack() {
        // Docks the floating video before popping this fragment.
        if (isSmall) {
            smallVideoToNormal()
        }

        pop()
    }

    private fun updateCartNum() {
        // Only for logged-in users. Missing counts become "" for the total and "0" for single and
        // batch, and ShopCartNumberEvent, a different class from the ShopCartNumbersEvent this
        // fragment listens to, is posted for other screens.
        if (LoginLoader.instance.isLogin) {
            ShopDataLoader.instance.queryCartNumber()
                .subscribe({
                    it.data?.let { cartNum ->
                        GlobalVarUtils.cartNumTinh = cartNum.totalItems ?: ""
                        val number = GlobalVarUtils.cartNumTinh
                        GlobalVarUtils.shopCartSingleNum = cartNum.singleShoppingCartCount ?: "0"
                        GlobalVarUtils.shopCartBatchNumNew = cartNum.batchShoppingCartCount ?: "0"
                        EventBus.getDefault().post(com.chaos.module_shop.cart.model.ShopCartNumberEvent())

                        // The badges show the total text only when obj2Int reads it as above zero.
                        val visibility = if (obj2Int(GlobalVarUtils.cartNumTinh) > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        mBinding?.tvTitleShopCart?.text = number
                        mBinding?.tvTitleShopCart?.visibility = visibility

                        mBinding?.tvShopCartNum?.text = number
                        mBinding?.tvShopCartNum?.visibility = visibility

                        mBinding?.root?.getTextView(R.id.tv_cart_numer_nav)?.text = number
                        mBinding?.root?.getTextView(R.id.tv_cart_numer_nav)?.visibility = visibility
                        // Stock availability is refreshed here, so it runs only after a successful
                        // cart count query for a logged-in user.
                        skuAvailable(detailBean.skus.toMutableList())
                    }
                }, {
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoBackEvent) {  //返回商城主界面
        // Closes the host only when it is the route activity, closes any open single chat, then
        // opens the shop home and switches its tab.
        if (mActivity.javaClass.name == "com.chaos.module_supper.main.ui.RouteActivity") {
            mActivity.finish()
        }
        ChatSingleActivity.mInstance?.finish()
        RouterUtil.navigateTo("/shop/mainFragment")
        EventBus.getDefault()
            .post(CommonTabChangeEvent(211, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapGoBackEvent(event: MapGoBackEvent) {
        // Re-posts the chosen address as a sticky event so this and later subscribers receive it.
        event.mineAddressBean?.let {
            EventBus.getDefault().postSticky(SpecialOrderEvent(it))
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpecialOrderEvent) {
        // Sticky, so a page registering after the map returns still gets the last chosen address.
        event.mineAddressBean?.let {
            address = it.address
            latitude = it.latitude
            longitude = it.longitude
            mMobile = it.mobile
            mConsigneeName = it.consigneeName
            mAddressNo = it.addressNo
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        // 200 ms after a relogin the supplier check runs again, and its observer reloads the
        // detail.
        mView?.postDelayed({
            mViewModel?.isSupplier()
        }, 200)
    }

    override fun enableSimplebar() = false

    class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            // Loads at original size with a placeholder while loading.
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.mipmap.shop_defualt)
                    .override(SIZE_ORIGINAL))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File? {
            // submit().get() blocks until the file is downloaded, which Glide only allows off the
            // main thread; any failure is printed and returns null.
            return try {
                Glide.with(context)
                    .downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(
                        if (uri is String) uri else ""
                    ))
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
