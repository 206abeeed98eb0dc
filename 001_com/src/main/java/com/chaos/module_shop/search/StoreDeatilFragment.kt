/*
 * Shows one store's home page: a header with logo, name, contact details, banners and a store
 * image, a horizontal category strip, a two-column product grid with sorting, price filter and
 * paging, and a list of the store's live posts. initData starts the view-model requests for
 * detail, customer list, products and categories, and the observers registered in
 * initViewObservable fill the views as each result arrives. Sort, filter, category and refresh
 * actions change the shared query fields (orderType, startPrice, endPrice, isSearchBatch,
 * categoryId, pageNum) and then call doSearch, which sends a new product request. initView must
 * run first because it creates the adapters and sets isInitView, which lets onResume reload
 * everything. EventBus events keep the cart badge, favourite state and chosen category in step
 * with other screens, and the add-to-cart path runs from the adapter callback through a SKU
 * request, an optional store notice and a SKU popup to a success animation.
 */
package com.chaos.module_shop.search

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.Constans
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.event.CollectStatusEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AnimationUtils
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.GsonUtils
import com.chaos.lib_common.utils.PhoneUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.CartAddTinhParmsBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.IMUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.model.GoodsSkuBean
import com.chaos.module_shop.common.net.ShopDataLoader
import com.chaos.module_shop.common.net.ViewModelFactory
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.utils.SmsUtils
import com.chaos.module_shop.common.view.AppBarStateChangeListener
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.common.view.CustomFilterPopView
import com.chaos.module_shop.common.view.IComplete
import com.chaos.module_shop.common.view.MixSkuView
import com.chaos.module_shop.common.view.SkuView
import com.chaos.module_shop.common.view.StoreNoticeView
import com.chaos.module_shop.databinding.ShopFragmentStoreDetailBinding
import com.chaos.module_shop.home.adapter.BannerAdapter
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.adapter.StoreLiveAdapter
import com.chaos.module_shop.home.adapter.StoreheadBannerAdapter
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopLiveDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.model.StoreAdImageRespDTOS
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.main.event.BuriedPointEvent
import com.chaos.module_shop.search.event.ClassfifySelectEvent
import com.chaos.module_shop.search.event.CloseStoreHomeEvent
import com.chaos.module_shop.search.event.SearchPhotoEvent
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.search.model.StoreCustomerListBean
import com.chaos.module_shop.widget.AddCartAnimation
import com.chaos.rpc.LoginLoader
import com.fenmemex.im.model.IMMessageCard
import com.fenmemex.share.ShareBean
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.Indicator
import com.youth.banner.util.BannerUtils

import im.manager.UserManager

import io.reactivex.functions.Consumer

import java.io.File

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 商家主页
 */
class StoreDeatilFragment :
    BaseRefreshMvvmFragment<ShopFragmentStoreDetailBinding, StoreListViewModel, ShopProductBean>() {
    var isInitView = false
    var currentAddCartGoods: ShopProductBean? = null
    private var shown = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // The soft-input mode is set on the host activity's window before super.onCreate, so the
        // keyboard pans the page instead of resizing it while this fragment is shown.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_fragment_store_detail
    }

    override fun onResume() {
        super.onResume()
        // isInitView is set at the end of initView, so every return to this fragment reloads the
        // detail, customer list, products from page one and categories, resetting the search
        // keyword to "".
        if (isInitView) {
            initData()
        }
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The factory is built from the application object, so the StoreListViewModel it creates
        // does not hold this fragment or its activity.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * 是否启动右滑返回
     */
    override fun enableSwipeBack(): Boolean {
        return false
    }

    /**
     * 绑定ViewModel
     */
    override fun onBindViewModel(): Class<StoreListViewModel> {
        return StoreListViewModel::class.java
    }

    /**
     * Set in showSkuView and dismissed by the add-cart success observer, so only the most recently
     * opened single-price SKU popup is closed.
     */
    var skuView: SkuView? = null
    lateinit var filterPopView: BasePopupView
    /**
     * Page counter for the product list, used by doSearch. Refresh, sort, filter and category
     * changes reset it to 1, load-more adds one, and fillDdata subtracts one when a later page
     * comes back empty, so the next load-more asks for the same page again.
     */
    var pageNum: Int = 1
    private var pageSize: Int = 20
    /**
     * Nothing in this class changes these two fields, so the live-post request in updateInfo
     * always asks for page 1 with up to 100 entries.
     */
    private var pageNumByStoreLive: Int = 1
    private var pageSizeByStoreLive: Int = 100
    private var phoneNum: String? = ""
    private var startPrice = ""
    private var endPrice = ""

    private var mShopDetail = ShopDetail()
    var orderType: String = ""
    /**
     * Store number that is sent with searches, favourite calls and share links. It stays "" until
     * initData copies mStoreNo into it.
     */
    private var storeNo: String = ""
    /**
     * type and po both hold the selected category position. updateClassificationStyle keeps them
     * equal, and ClassificationAdapter highlights a row only when its position matches both.
     */
    private var type = 0
    private var po = 0
    private var categoryId: String? = ""
    private var mAadpter = BannerAdapter(BaseApplication.mInstance)
    private var mStoreHeadrAadpter = StoreheadBannerAdapter(BaseApplication.mInstance)
    var businessString: String? = null

    var isSearchBatch: Boolean = false
    @JvmField
    var mStoreNo: String = ""
    @JvmField
    var link: String = ""
    @JvmField
    var mStandardcollectionSource: String = "other"
    @JvmField
    var mStandardcollectionAssociatedid: String = ""
    var baaners: ArrayList<StoreAdImageRespDTOS> = ArrayList()
    var operatorNo: String = ""
    var shareBean = ShareBean()
    var shortUrl: String? = ""
    var spareUrl: String? = ""
    private var collectStatus = false
    /**
     * Every observer here that answers a loading request calls clearStatus first, so the loading
     * view started by initData, the share click or the add-cart flow is taken down before the
     * result is drawn.
     */
    override fun initViewObservable() {
        mViewModel.getLiveDataStoreDetail()?.observe(this, Observer {
            clearStatus()

            updateInfo(it.getData() as ShopDetail?)
        })
        mViewModel.getLiveDataStoreList()?.observe(this, Observer {
            clearStatus()
            (it.getData() as GoodsSearchBean?)?.list?.let { it1 -> fillDdata(it1) }
        })

        mViewModel.getLiveDataCollectShop()?.observe(this, Observer {
            // Favouriting and unfavouriting only broadcast a CollectStatusEvent. The star icon and
            // toast change when this fragment, or any other subscriber, handles that event in
            // onEvent.
            EventBus.getDefault().post(CollectStatusEvent(true))
        })
        mViewModel.getLiveDatadeCollectShop()?.observe(this, Observer {
            EventBus.getDefault().post(CollectStatusEvent(false))
        })
        mViewModel.getStoreLiveDetailData()?.observe(this, Observer {
            fillStoreLiveInfo(it.data as ShopLiveDetail?)
        })
        mViewModel.getStoreCustomerListData()?.observe(this,Observer{
            // The first entry of the customer list supplies operatorNo for the chat button. An
            // empty or missing list clears it, and the chat button then does nothing.
            if(it.data as List<StoreCustomerListBean>?!=null&&(it.data as List<StoreCustomerListBean>?)!!.isNotEmpty())
            {
                operatorNo=(it.data as List<StoreCustomerListBean>?)!![0].operatorNo
            }else{
                operatorNo=""
            }
        })
        mViewModel.getLiveDataStoreProductCategory()?.observe(this, Observer {
            clearStatus()
            // A null or empty category result leaves the strip and cfList unchanged from the
            // previous load.
            if (it.data as List<ClassifyBean>? != null && (it.data as List<ClassifyBean>?)!!.isNotEmpty()) {
                cfList.clear()
                val mStr = context?.getString(R.string.all).toString()
                // The synthetic "all" entry uses the same localised string for all three locale
                // keys, so getName shows it in the current language whichever key is chosen.
                val mLocales = mapOf<String, String>(Pair("en-US", mStr), Pair("zh-CN", mStr),Pair("km-KH", mStr))
                cfList.add(
                    ClassifyBean(
                        arrayListOf(), mLocales, "", mStr, "", "", "", "", "", "", emptyList(), emptyList()
                    )
                )
                // At most 15 real categories are shown. For example, 20 categories give cfList =
                // "all" at 0, categories 1 to 15, and the "more" entry at 16, which is why
                // positions 0 and 16 are special-cased in the click listener, the style update and
                // the adapter.
                if ((it.data as List<ClassifyBean>?)!!.size > 15) {
                    cfList.addAll(
                        (it.data as List<ClassifyBean>?)!!.subList(
                            0,
                            15
                        )
                    )
                    resetCList.addAll(
                        (it.data as List<ClassifyBean>?)!!.subList(
                            0,
                            15
                        )
                    )
                    val mStrMore = context?.getString(R.string.store_more).toString()
                    val mLocalesMore = mapOf(
                        Pair("en-US", mStrMore),
                        Pair("zh-CN", mStrMore),Pair("km-KH",mStrMore)
                    )
                    val mMoreBean = ClassifyBean(
                        arrayListOf(),
                        mLocalesMore,
                        "", mStrMore, "", "", "", "", "", "", emptyList(), emptyList()
                    )
                    cfList.add(mMoreBean)
                    resetCList.add(mMoreBean)
                } else {
                    cfList.addAll((it.data as List<ClassifyBean>?)!!)
                    resetCList.addAll((it.data as List<ClassifyBean>?)!!)
                }
                cfAdapter.setNewData(cfList)
                // po is set from type before styling, so a category chosen earlier stays
                // highlighted after onResume reloads the list.
                po = type
                updateClassificationStyle(po, cfAdapter)
                // The row cache is made as large as the list so every category row keeps its views
                // instead of having them recycled, which gives updateClassificationStyle row views
                // to restyle.
                mBinding?.recyclerViewClassification?.setItemViewCacheSize(cfList.size)
            }
        })
        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            if (it.data != null) {
                shortUrl = (it.data as ShareShortUrlBean?)?.shortUrl
                spareUrl = (it.data as ShareShortUrlBean?)?.spareUrl
                // Both the success and no-data branches open the share sheet. Without a new short
                // URL, shortUrl keeps its value from an earlier share, and share falls back to the
                // long store URL only if that value is empty.
                share(shortUrl)
            } else {
                share(shortUrl)
            }
        })
        mViewModel.shareShortUrlErrorInfo?.observe(this, Observer {
            clearStatus()
            // A failed short-URL request still opens the share sheet, using whatever shortUrl was
            // stored before.
            share(shortUrl)
        })
        mViewModel.addCartSuc?.observe(this, Observer {
            clearStatus()
            ToastUtil.showToast(
                ToastUtil.LEVEL_I,
                getString(R.string.add_cart_successful)
            )
            skuView?.dismiss()
            mixSkuView?.dismiss()
            // The success path closes whichever SKU popup was used and starts the fly-to-cart
            // animation from the product image recorded in the adapter's addCart callback.
            addCartAnimation()
        })
        mViewModel.goodsSkuBean?.observe(this, Observer {
            clearStatus()
            (it.data as GoodsSkuBean?).let { data ->
                if (data != null) {
                    // When storeTips is "1", the store notice is shown first in mode 0, and its
                    // confirm button then continues to isShowMixPop with the same SKU data. Any
                    // other value goes straight to the SKU popup.
                    if (data.storeTips == "1") {

                        showStoreNotice(0, data)

                    } else {
                        isShowMixPop(data)
                    }
                }
            }
        })
    }

    /**
     * Restyles the category rows that are currently bound by reaching into their views instead of
     * rebinding them. The selected row gets the highlight colour and background, row 0 swaps
     * between its selected and normal "all" icons, and row 16 always gets the "more" icon back.
     * Rows with no bound view are skipped and pick up their style in
     * ClassificationAdapter.convert.
     */
    private fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter) {
        po = position
        type = position
        for (i in 0 until cfList.size) {
            if (i == position) {
                adapter.getViewByPosition(i, R.id.item_layout)?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(it.resources.getColor(R.color.color_FF8812))
                    it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.drawable.shape_product_category)
                    if (i != 0) {
                        if (i == 16) {
                            it.findViewById<ImageView>(R.id.iv_icon)
                                .setImageResource(R.mipmap.store_home_classification_more)
                        }
                    } else {
                        it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.color.colorWhite)
                        it.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.drawable.ic_store_all_selected)
                    }
                }
            } else {
                adapter.getViewByPosition(i, R.id.item_layout)?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName)
                        .setTextColor(it.resources.getColor(R.color.color_323233))
                    it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.color.colorWhite)
                    if (i == 0) {
                        it.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.drawable.ic_store_all_normal)
                    }
                    if (i == 16) {
                        it.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.mipmap.store_home_classification_more)
                    }
                }
            }
        }
    }

    private var mixSkuView: BasePopupView? = null
    var mNoticePopupView: BasePopupView? = null

    private var isExpanded = false

    var mIvGoodsAddCart: ImageView? = null
    var mAddCartUrl: String? = null



    /**
     * A null detail leaves the screen untouched. Otherwise the error view is hidden and the detail
     * is kept in mShopDetail, which share, the share click and the adapter setting later read.
     */
    private fun updateInfo(shopDetail: ShopDetail?) {
        if (shopDetail == null) {
            return
        }
        mBinding?.storeInfoError?.visibility = View.GONE
        mShopDetail = shopDetail
        // The live-post request is sent only for stores that have live content. Otherwise the live
        // tab, its divider and both live views are hidden, so the product list is the only
        // content.
        if (shopDetail.hasStoreLive) {
            mViewModel.getStoreLiveDetail(
                mStoreNo, pageNumByStoreLive.toString(), pageSizeByStoreLive
                    .toString()
            )
        } else {
            mBinding?.emptyLayoutStore?.visibility = View.GONE
            mBinding?.recyclerViewStore?.visibility = View.GONE
            mBinding?.storeTab?.visibility = View.GONE
            mBinding?.viewLine?.visibility = View.GONE
        }

        mBinding?.run {
            // collectStatus mirrors the server's favourite flag, and the like button reads it to
            // choose between collecting and uncollecting.
            if (shopDetail.collectFlag) {
                collectStatus = true
                like.setImageResource(R.mipmap.star_prim)
            } else {
                like.setImageResource(R.mipmap.star)
                collectStatus = false
            }
            GlideAdvancedHelper.getInstance(context, logo)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                .setUrl(shopDetail.logo).setCorner(5).loadImage()
            // The banner list is rebuilt on every detail load. With no ad images the banner view
            // is hidden rather than started with an empty adapter.
            baaners.clear()
            if (!shopDetail.storeAdImageRespDTOS.isNullOrEmpty()) {
                for (item in shopDetail.storeAdImageRespDTOS) {
                    baaners.add(item)
                }
            }
            if (baaners.isNotEmpty()) {
                initBanner(baaners)
            } else {
                banner.visibility = View.GONE
            }
            phoneNum =shopDetail.phone
            name.text = shopDetail.nameLocales?.getName()
            // The store type picks the header tag and the tracking label. "OVERSEAS_SHOPPING"
            // shows the tag view with its layout image, "SELF" swaps in the official tag image,
            // and any other type hides it. Under "SELF", businessString keeps whatever value it
            // already had, so the tracking calls below run only if it was set before.
            if (shopDetail.type == "OVERSEAS_SHOPPING") {
                businessString = "【电商-海外购】"
                tvGlobalTag?.visibility = View.VISIBLE

            }else if (shopDetail.type == "SELF") {
                tvGlobalTag?.visibility = View.VISIBLE
                tvGlobalTag?.setImageResource(R.mipmap.official_tag)

            } else {
                businessString = "【电商-快消品】"
                tvGlobalTag?.visibility = View.GONE

            }
            businessString?.let {
                EventBus.getDefault().post(BuriedPointEvent(it))
                StatisticsUtils.onClickAction(context, "${businessString}进入店铺主页")
            }
            phone.text = if (shopDetail.phone.isNullOrEmpty()) getString(R.string.no_contact_number)  else shopDetail.phone
            // The address is shown only when it is non-empty and storeAddressSwitch is exactly 1.
            // Otherwise the text is "" and the location tag and address are hidden below.
            address.text = if (shopDetail.address.isNullOrEmpty() || shopDetail.storeAddressSwitch == null || shopDetail.storeAddressSwitch != 1) "" else shopDetail.address
            // Kotlin turns a null date into the text "null", so the visibility checks below test
            // the two date fields as well as the text.
            saletime.text = shopDetail.businessStartDate + "-" + shopDetail.businessEndDate
            tagLocation.visibility = if (address.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            address.visibility = if (address.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            tagSaletime.visibility =
                if (shopDetail.businessStartDate == null || shopDetail.businessEndDate == null || saletime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            saletime.visibility =
                if (shopDetail.businessStartDate == null || shopDetail.businessEndDate == null || saletime.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            val images = shopDetail.images
            if (!images.isNullOrEmpty()) {
                storeheadImg.visibility = View.VISIBLE
                // When a store image exists it is shown and clicking it routes to the same images
                // string through RouteUtil. A null or empty value hides the view.
                GlideAdvancedHelper.getInstance(context, storeheadImg)
                    .setUrl(images).loadImage()
                storeheadImg?.run {
                    storeheadImg.clicks()?.subscribe { RouteUtil.getValidRoute(images) }
                }
            } else {
                storeheadImg.visibility = View.GONE
            }
        }
        updateCartNum()
        // Sends the quick-add-to-cart setting to the adapter; a null value is passed as "". Goods
        // that came before the detail are redrawn with it.
        mSearchMerchantAdapter?.setIsQuicklyAddToCart(mShopDetail.isQuicklyAddToCart ?: "")
        mSearchMerchantAdapter?.notifyDataSetChanged()
    }

    fun initBanner(datas: List<StoreAdImageRespDTOS>) {
        // The banner cycles every 5000 ms and gets a new BannerAdapter for the given list. The
        // indicator spacing and margins are converted from 10 dp to pixels.
        mBinding?.banner?.let { banner ->
            banner.setLoopTime(5000)
            mAadpter = BannerAdapter(banner.context, datas)
            banner.setAdapter(mAadpter)
            banner.setIndicator(CircleIndicator(mActivity)as Indicator)
            banner.setIndicatorSpace(BannerUtils.dp2px(10F).toInt());
            banner.setIndicatorMargins(IndicatorConfig.Margins(BannerUtils.dp2px(10F).toInt()))
            banner.setIndicatorWidth(20, 20)
            banner.setOnBannerListener { data, position ->
                var link = datas[position].url
                if (!link.isNullOrEmpty()) {
                    try {
                        RouteUtil.getValidRoute(link)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            banner.start()
        }

    }

    private fun fillDdata(datas: List<ShopProductBean>?) {
        // On page 1 the empty layout replaces the grid when no products come back, and the
        // refresh-finished event is posted. Later pages post the load-more-finished event instead.
        if (pageNum == 1) {
            if (datas == null || datas.isEmpty()) {
                mBinding?.emptyLayout?.visibility = View.VISIBLE
                mBinding?.recyclerView?.visibility = View.GONE
            } else {
                mBinding?.emptyLayout?.visibility = View.GONE
                mBinding?.recyclerView?.visibility = View.VISIBLE
            }

            mViewModel.finishRefreshEvent?.postValue(datas)
        } else {
            mViewModel.finishLoadmoreEvent?.postValue(datas)
            if (datas == null || datas.size == 0) {
                pageNum--
            }
        }
        // When the page has products, a tracking event lists all their product ids together with
        // the store id and type "3".
        if (ValidateUtils.isValidate(datas)) {
            val map: HashMap<String, Any> = HashMap<String, Any>()
            val list = ArrayList<Any?>()
            datas?.forEach {
                list.add(it.productId)
            }
            map.put("storeId", mStoreNo)
            map.put("productId", list)
            map.put("type", "3")
            mixpanel("store_home", "scroll_product", map);
        }
    }

    /**
     * 商家直播信息展示
     */
    private fun fillStoreLiveInfo(datas: ShopLiveDetail?) {
        // Page 1 clears the live adapter first. If content exists, the tab, divider and list are
        // shown and the row cache is sized to the number of posts. If not, the empty live view is
        // shown and the tab is hidden.
        if (pageNumByStoreLive == 1) {
            mStoreLiveAdapter?.setNewData(null)
            if (datas!!.content?.isNotEmpty() == true) {
                mBinding?.run {
                    storeTab?.visibility = View.VISIBLE
                    viewLine?.visibility = View.VISIBLE
                    emptyLayoutStore?.visibility = View.GONE
                    recyclerViewStore?.visibility = View.VISIBLE
                }
                mStoreLiveAdapter?.setNewData(datas.content)
                mBinding?.recyclerViewStore?.setItemViewCacheSize(datas.content!!.size)
            } else {
                mBinding?.run {
                    emptyLayoutStore?.visibility = View.VISIBLE
                    recyclerViewStore?.visibility = View.GONE
                    storeTab?.visibility = View.GONE
                    viewLine?.visibility = View.GONE
                }
            }
        } else {
            // Later pages append their content. An empty page lowers the shared pageNum counter.
            if (datas?.content != null && (datas.content != null && datas.content!!.size != 0)) {
                mStoreLiveAdapter?.addData(datas.content!!)
            } else {
                pageNum--
            }
        }
    }

    /**
     * 发起搜索
     */
    fun doSearch(keyword: String) {
        // Sends one product query built from the current fields: price range, sort order, store
        // number, page and size as strings, the keyword, categoryId (null sent as ""), an empty
        // string and empty list, and the batch-search flag.
        mViewModel.getStoreList(
            startPrice,
            endPrice,
            orderType,
            storeNo, pageNum.toString(), pageSize.toString(), keyword, categoryId ?: "", "", emptyList(), isSearchBatch
        )
        // insertHistory returns at once for an empty keyword, so the searches that initData and
        // category events send with "" add nothing to the history.
        insertHistory(keyword)
    }

    /**
     * 是否展开
     */
    fun isExpanded() = isExpanded

    /**
     * 设置展开状态
     */
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
    }

    lateinit var showStoreClassificationView: BasePopupView

    override fun initListener() {
        super.initListener()
        mBinding?.run {
            filters.clicks()?.subscribe {
               showFilter()
            }
            // The closure keeps the last scroll offset, so each scroll event is compared with the
            // one before it.
            var lastScrollOffset = 0
            layoutShopCar.root.clicks()?.subscribe {
                if (!LoginLoader.getInstance().isLogin()) {
                    RouterUtil.navigateTo(
                        mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path", "/shop/homeFrgmnt")
                            .withString("businessLine", "TinhNow")
                    )
                } else {
                    RouterUtil.navigateTo(
                        mRouter.build("/shop/home_cart").withString(
                            "cart_type",
                            "11"
                        )
                    )
                }
            }
            // scrollChangeEvents is built on View.setOnScrollChangeListener, which needs API 23,
            // so on older versions the cart button stays where it is.
            if (Build.VERSION.SDK_INT >= 23) {
                recyclerView?.run {
                    recyclerView.scrollChangeEvents()?.subscribe {
                        // 向下滑动时隐藏购物车按钮，向上滑动时显示
                        val offset = computeVerticalScrollOffset()
                        // Showing on offset <= lastScrollOffset means the button also appears when
                        // the offset has not changed.
                        showCartView(offset <= lastScrollOffset)
                        lastScrollOffset = offset
                    }
                }

            }

        }

    }
    internal fun showCartView(show: Boolean) {
        mBinding?.layoutShopCar?.root?.run {
            // The hide offset is half the view width plus 15 dp. For example, a 120 px wide button
            // at density 2 moves 60 + 30 = 90 px to the right.
            val tranx = (width / 2.toDouble() + UIUtil.dip2px(context, 15.0)).toFloat()
            if (show) {
                // shown makes both branches idempotent, so repeated scroll events in the same
                // direction do not restart the animations.
                if (shown) return
                shown = true
                ObjectAnimator.ofFloat(
                    this,
                    "translationX",
                    tranx,
                    0f
                )
                    .start()
                // Showing slides the button back to translationX 0 and fades it to full opacity.
                // Hiding fades it to 0.6 and slides it out over 300 ms.
                AnimationUtils.alphaAnimat(this, 0.6f, 1f, 300L)
            } else {
                if (!shown) return
                shown = false
                AnimationUtils.alphaAnimat(this, 1f, 0.6f, 300L)
                AnimationUtils.translatex(this, tranx, 300L)
            }
        }
    }

    private fun updateCartNum() {
        // The cart count is requested only for a logged-in user. For a guest the badge is left as
        // it is.
        if (LoginLoader.getInstance().isLogin()) {
            ShopDataLoader.getInstance().queryCartNumber().subscribe(
                { integerBaseResponse ->
                    //购物车数量 >0 显示
                    var data = integerBaseResponse.data
                    data?.let {
                        mBinding?.layoutShopCar?.redPoint?.apply {
                            // totalItems is a string. A null value counts as 0 and hides the
                            // badge. A positive count is shown and the single and batch cart
                            // counts are saved globally, using "0" when null.
                            if ((it.totalItems?.toInt() ?: 0)> 0) {
                                visibility = View.VISIBLE
                                text = it.totalItems
                                GlobalVarUtils.setShopCartSingleNum(it.singleShoppingCartCount ?: "0")
                                GlobalVarUtils.setShopCartBatchNumNew(it.batchShoppingCartCount ?: "0")
                            } else {
                                visibility = View.GONE
                            }
                        }
                    }
                }, Consumer<Throwable> {
                    // A failed cart-count request only prints its stack trace, so the badge keeps
                    // its previous state.
                    it.printStackTrace()
                }
            )
        }
    }

    /**
     * Any ShopCartNumbersEvent reloads the badge count from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        updateCartNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectStatusEvent) {
        updateCollectStatus(event.status)
    }
    /**
     * Sets collectStatus and the star icon together, so the next like click sends the opposite
     * request. The toast is shown for every CollectStatusEvent this fragment receives.
     */
    fun updateCollectStatus(status:Boolean){
        if (status) {
            collectStatus = true
            mBinding?.like?.setImageResource(R.mipmap.star_prim)
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_collect_suc)
            )
        } else {
            mBinding?.like?.setImageResource(R.mipmap.star)
            collectStatus = false
            ToastUtil.showToast(
                ToastUtil.LEVEL_S,
                getString(R.string.shop_dis_collect_suc)
            )
        }
    }

    /**
     * Keeps up to five recent keywords, newest first, as one comma-separated string.
     */
    fun insertHistory(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }
        val historyStr = GlobalVarUtils.getShop_searchHistory()

        // An empty history string splits into one empty element, so the first keyword is stored
        // alone only by checking the string itself for emptiness.
        val array = historyStr.split(",")
        var boo: Boolean = false
        for (key in array) {
            if (key == keyword) {
                boo = true
            }
        }
        if (!boo) {
            // While fewer than five keywords are stored, the new one is put in front. At five, the
            // last one is cut with substringBeforeLast. For example, "a,b,c,d,e" plus "f" becomes
            // "f,a,b,c,d".
            if (array.size < 5) {
                if (historyStr.isEmpty()) {
                    GlobalVarUtils.setShop_searchHistory(keyword)
                } else {
                    GlobalVarUtils.setShop_searchHistory(keyword + "," + GlobalVarUtils.getShop_searchHistory())
                }
            } else {
                GlobalVarUtils.setShop_searchHistory(keyword + "," + GlobalVarUtils.getShop_searchHistory().substringBeforeLast(","))
            }
        } else {
            // A repeated keyword is taken out of the list and put back at the front.
            GlobalVarUtils.setShop_searchHistory(
                (listOf(keyword) + array.filter { it != keyword }).joinToString(",")
            )
        }
    }
    companion object {
        /**
         * Puts the store number and the two tracking values into the arguments bundle under the
         * keys store_no, standardcollection_source and standardcollection_associatedid.
         */
        fun newInstance(storeNo: String,source:String,associatedid:String) =
            StoreDeatilFragment().apply {
                arguments = Bundle().apply {
                    putString("store_no", storeNo)
                    putString("standardcollection_source", source)
                    putString("standardcollection_associatedid", associatedid)
                }
            }
    }

    var mKey: String = ""

    override fun initView() {
        // Empty tracking values fall back to the ones stored in BusinessGlobal, and the source
        // falls back to "other" when that is empty too.
        if (mStandardcollectionSource.isNullOrEmpty()){
            mStandardcollectionSource = if (BusinessGlobal.standardcollectionSource.isNotEmpty()) BusinessGlobal.standardcollectionSource else "other"
        }
        if (mStandardcollectionAssociatedid.isNullOrEmpty()){
            mStandardcollectionAssociatedid = if (BusinessGlobal.standardcollectionAssociatedid.isNotEmpty()) BusinessGlobal.standardcollectionAssociatedid else ""
        }
        (activity as BaseActivity).changeStatusColor()
        mBinding?.run {
            // The "synthesis" sort label starts highlighted, matching the empty orderType the
            // first search uses.
            synthesisVolume?.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)

        }
        mBinding?.run {
            // The live list starts hidden. The tab listener below swaps it with the product list.
            refreshLayoutStore.visibility = View.GONE
            backImg?.run {
                backImg.clicks()?.subscribe {
                    hideSoftInput()
                    // Back hides the keyboard and posts CloseStoreHomeEvent with the store number.
                    // This fragment does not pop itself.
                    EventBus.getDefault().post(CloseStoreHomeEvent(mStoreNo))
                }
            }
            share.run {
                share.clicks()?.subscribe {
                    // The loading view opened here is closed by the shareShortUrl observer, or by
                    // its error observer, which both go on to open the share sheet.
                    showLoadingView()
                    var mShortUrl  = "${WebApis.webBase}${WebApis.storePage_new}${storeNo}"
                    var shareTitle  = mShopDetail.nameLocales?.getName()
                    // When the store has no logo, a fixed default image is used as the share
                    // cover, the same choice share() makes for the thumbnail.
                    var shareCover = if (mShopDetail.logo.isNullOrEmpty()) "https://img.shop.example/assets/default-logo.png" else mShopDetail.logo
                    var shareDesc = getString(R.string.share_description_def)
                    var storeNo =  mStoreNo
                    // An empty title is sent if the store name is still null, for example before
                    // the detail has loaded.
                    mViewModel.getShareShortUrl(mShortUrl,storeNo,shareTitle ?: "", shareDesc,shareCover)
                    val map: HashMap<String, Any> = HashMap<String, Any>()
                    map.put("storeId",mStoreNo)
                    map.put("type", "3")
                    mixpanel("store_home", "share", map);
                }
            }

            like?.run {
                like.clicks()?.subscribe {

                    // Guests are sent to the login screen. A logged-in user toggles the favourite
                    // based on collectStatus, and the result arrives through the collect
                    // observers.
                    if (!LoginLoader.getInstance().isLogin()) {
                        ARouter.getInstance().build("/home/login_activity").withString(
                            "businessLine",
                            "TinhNow"
                        )
                            .navigation()
                    } else {
                        if (collectStatus) {
                            mViewModel.deCollectShop(storeNo, 0, null)
                        } else {
                            mViewModel.collectShop(storeNo, 0, null)
                        }
                        val map: HashMap<String, Any> = HashMap<String, Any>()
                        map.put("storeId",mStoreNo)
                        map.put("type", "3")
                        mixpanel("store_home", "favor", map);
                    }
                }
            }
            bottomLayout?.run {
                bottomLayout.clicks()?.subscribe {
                    // The chat route is opened only after the customer-list observer has found an
                    // operator. Until then, or when the list is empty, clicks are ignored.
                    if (!operatorNo.isNullOrEmpty()){

                        var tracking=IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT,"TinhNow")

                        var url = "SuperApp://SuperApp/im?operatorNo=${operatorNo}&operatorType=8${tracking}"

                        RouteUtil.getValidRoute(url)
                    }

                }
            }
            recyclerView?.run {

                // Products are shown in two vertical staggered columns.
                layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // Touching either list hides the keyboard. Returning false lets the list go on to
                // handle the touch, so scrolling still works.
                setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            hideSoftInput()
                        }
                    }
                    return@OnTouchListener false
                })
            }

            recyclerViewStore?.run {

                layoutManager = LinearLayoutManager(context)
                setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            hideSoftInput()
                        }
                    }
                    return@OnTouchListener false
                })
            }


            // The four sort labels map to orderType "", "sales", "price" and "new". Each click
            // restarts the query from page 1.
            synthesisVolume.clicks()?.subscribe {
                onSortClick(this, synthesisVolume, "")
            }
            salesVolume.clicks()?.subscribe {
                onSortClick(this, salesVolume, "sales")
            }
            price.clicks()?.subscribe {
                onSortClick(this, price, "price")
            }
            newProducts.clicks()?.subscribe {
                onSortClick(this, newProducts, "new")
            }

            storeLayoutSearch?.run {
                // Opens the search screen marked as coming from the store page and passes the
                // current store number.
                searchLayoutSearch.setOnClickListener{
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/shop/search")
                            .withInt(
                                "from_where",
                                ShopSearchType.fromStoreDeatil.value
                            )
                            .withString("store_no", storeNo),
                        0
                    )
                }
            }
            name?.run {
                // Tapping the store name opens the store detail web page for the current store
                // number in the web container.
                name.clicks()?.subscribe {
                    StatisticsUtils.onClickAction(this@StoreDeatilFragment.context, "${businessString}店铺主页_点击店铺头部（查看详情）")
                    RouterUtil.navigateTo(
                        ARouter.getInstance()
                            .build("/mall/webview_container")
                            .withString(
                                "webUrl",
                                WebApis.webBase + WebApis.webStoreDeltail + storeNo
                            ),
                        0
                    )
                    val map: HashMap<String, Any> = HashMap<String, Any>()
                    map.put("storeId", arrayListOf<Any>())
                    mixpanel("store_home", "store_detail", map);
                }
            }
            recyclerViewClassification.run{

                cfAdapter.let{

                    val layoutManager = LinearLayoutManager(context)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    recyclerViewClassification.layoutManager = layoutManager
                    recyclerViewClassification.setHasFixedSize(true)
                    it.bindToRecyclerView(recyclerViewClassification)
                    // Position 16 is the "more" entry, which only asks the parent
                    // StoreHomePageFragment to switch tabs. Any other position searches only if it
                    // is a new choice or position 0, and the old row is refreshed first so its
                    // highlight is cleared.
                    it.setOnItemClickListener { adapter, view, position ->
                        if (position == 16) {
                            (parentFragment as StoreHomePageFragment).gotoMoreTab()
                        } else {
                            if (position != po || position == 0) {
                                it.notifyItemChanged(po)
                                po = position
                                updateClassificationStyle(po, adapter as ClassificationAdapter)
                                // Choosing "all" clears the category filter and also switches the
                                // parent's tab. A real category searches by its id, and a null id
                                // causes no search.
                                if (po == 0) {
                                    doSearchByCategoryId("")
                                    (parentFragment as StoreHomePageFragment).gotoMoreTab()
                                } else {
                                    (adapter.getItem(po) as ClassifyBean?)?.run {
                                        id?.let {
                                            doSearchByCategoryId(it)
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }
        mSearchMerchantAdapter = SearchProductAdapter(
            R.layout.item_shop_product_search_list,
            object : SearchProductAdapter.ISkipToStoreDetail {
                override fun addCart(
                    productBean: ShopProductBean,
                    goodsAddCart: ImageView?,
                    url: String
                ) {
                    // The product image and URL are saved before the login check, so
                    // addCartAnimation can later fly that image to the cart after the add
                    // succeeds.
                    this@StoreDeatilFragment.mIvGoodsAddCart = goodsAddCart
                    this@StoreDeatilFragment.mAddCartUrl = url
                    if (!LoginLoader.getInstance().isLogin()) {
                        ARouter.getInstance().build("/home/login_activity").withString(
                            "businessLine",
                            "TinhNow"
                        )
                            .navigation()
                    } else {
                        // currentAddCartGoods is the product used by the store notice's chat card.
                        // The SKU request's result reaches the goodsSkuBean observer.
                        currentAddCartGoods = productBean
                        showLoadingView()
                        mViewModel?.getAddPurchaseDetail(productBean.productId)
                    }
                }

                override fun skip(storeId: String, productId: String, productType: Int, activityId: String) {
                    // productType 2 opens the help-goods detail by activity id. Every other type
                    // opens the normal goods detail and passes the parent's actionTag.
                    if (productType == 2) {
                        RouterUtil.navigateTo(
                            ARouter.getInstance()
                                .build("/shop/help/goods_detail").withString("id", activityId),
                            0
                        )
                    } else {
                        RouterUtil.navigateTo(
                            mRouter.build("/shop/goods_detail").withString("productId", productId)
                                .withString("action_tag", (parentFragment as StoreHomePageFragment).actionTag),
                            0
                        )
                    }
                }

                override fun skip(storeNo: String) {

                }
            },
            false,
            ImageUtils.getGlobalTag(context, 12f)!!
        )

        mSearchMerchantAdapter?.bindToRecyclerView(mBinding?.recyclerView)
        mStoreLiveAdapter = StoreLiveAdapter(
            R.layout.item_shoplive,
            object : StoreLiveAdapter.OepnImageDetail {
                override fun imgDetail(url: ArrayList<String>, imageView: ImageView, index: Int) {
                    // Opens a full-screen image viewer on the tapped picture, starting at index,
                    // with the inner ImageLoader loading each URL.
                    XPopup.Builder(imageView.context)
                        .asImageViewer(imageView, index, url as List<Any>, null, ImageLoader())
                        .show()
                }
            }
        )
        mStoreLiveAdapter!!.setHasStableIds(true)


        mStoreLiveAdapter?.run {
            bindToRecyclerView(mBinding?.recyclerViewStore)
        }

        mBinding?.run {

            // Tab 0 shows the product refresh layout. Any other tab shows the live-post refresh
            // layout.
            storeTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // 第一个标签为商品列表，其余为商家直播
                    if (tab?.position == 0) {
                        refreshLayout.visibility = View.VISIBLE
                        refreshLayoutStore.visibility = View.GONE
                    } else {
                        refreshLayout.visibility = View.GONE
                        refreshLayoutStore.visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            bar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                    // Only COLLAPSED counts as not expanded. EXPANDED and the in-between states
                    // all report expanded through isExpanded().
                    var  isExpadned111 = when (state) {
                        AppBarStateChangeListener.State.EXPANDED -> true
                        AppBarStateChangeListener.State.COLLAPSED -> false
                        else -> true
                    }
                    setExpanded(isExpadned111)
                }
            })
        }
        // This flag is set only after the adapters and listeners exist, so onResume never calls
        // initData before the views are ready.
        isInitView = true

    }

    /**
     * 切换排序方式并重新搜索
     */
    private fun onSortClick(binding: ShopFragmentStoreDetailBinding, selected: TextView, sortType: String) {
        val normalColor = resources.getColor(R.color.color_323233)
        binding.synthesisVolume.setTextColor(normalColor)
        binding.salesVolume.setTextColor(normalColor)
        binding.price.setTextColor(normalColor)
        binding.newProducts.setTextColor(normalColor)
        selected.setTextColor(resources.getColor(R.color.color_FC821A_New))
        orderType = sortType
        pageNum = 1
        doSearch(mKey)
    }

    fun showFilter() {
        // The filter popup is anchored to the filter bar and prefilled with the current price
        // bounds and batch flag. Completing it saves the new values and searches from page 1.
        filterPopView = XPopup.Builder(context).atView(mBinding?.filterLayout).autoOpenSoftInput(true)
            .asCustom(
                CustomFilterPopView(
                    context!!,
                    object : IComplete {
                        override fun complete(low: String, hig: String, batchStatus: Boolean) {
                            startPrice = low
                            endPrice = hig
                            isSearchBatch = batchStatus
                            pageNum = 1
                            doSearch(mKey)
                            mBinding?.run {
                                // The filter label is highlighted only when both the low and high
                                // price are filled in.
                                if (low.isNotEmpty() && hig.isNotEmpty()) {
                                    filters.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                                    filters.setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.mipmap.filter_pri,
                                        0
                                    )
                                }
                            }
                        }
                    },
                    startPrice,
                    endPrice,
                    isSearchBatch
                )
            ).show()
    }




    private fun updateCondition() {
        mBinding?.run {
            price.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)

        }
    }

    /**
     * Nothing is loaded until mStoreNo is valid. Otherwise detail, customer list, first product
     * page and categories are all requested at once under one loading view.
     */
    override fun initData() {
        if (!ValidateUtils.isValidate(mStoreNo)) {
            return
        }
        showLoadingView()
        mViewModel.getStoreDetail(mStoreNo)
        mViewModel.getStoreCustomerList(mStoreNo)
        // storeNo has to be set before doSearch, because doSearch sends storeNo and not mStoreNo.
        storeNo=mStoreNo
        pageNum = 1
        doSearch("")
        mViewModel?.getStoreProductCategory(mStoreNo)
    }

    override fun onReload(v: View) {
        super.onReload(v)
        hideSoftInput()
        // A reload repeats the current query with the stored keyword and the current pageNum.
        doSearch(mKey)
    }

    /**
     * 自定义空视图
     * @return Callback
     */
    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassfifySelectEvent) {
        // A category chosen elsewhere searches with an empty keyword from page one.
        categoryId = event.categoryId
        pageNum = 1
        doSearch("")
    }
    /**
     * Filters by a category while keeping the current keyword, sort and price range, and logs a
     * category-switch event with the store id.
     */
    fun doSearchByCategoryId(mCategoryId: String) {
        categoryId = mCategoryId
        pageNum = 1
        doSearch(mKey)
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map.put("storeId",mStoreNo)
        map.put("type", 3)
        map.put("categoryId", mCategoryId)
        mixpanel("store_home", "switch_category", map);
    }
    /**
     * Hands the product refresh layout and adapter to the base class, which drives onRefresh and
     * onLoadMore and reacts to the finish events posted by fillDdata.
     */
    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(
            mBinding!!.refreshLayout,
            mSearchMerchantAdapter as BaseQuickAdapter<ShopProductBean, BaseViewHolder>?
        )
    }

    /**
     * 下拉刷新
     * @param refreshLayout RefreshLayout
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        doSearch(mKey)
    }

    /**
     * 上拉加载
     * @param refreshLayout RefreshLayout
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request. fillDdata lowers it again if the page returns no
        // products.
        pageNum++
        doSearch(mKey)
    }


    private var mSearchMerchantAdapter: SearchProductAdapter? = null
    private var mStoreLiveAdapter: StoreLiveAdapter? = null
    
    private var sharePopView: BasePopupView? = null
    fun getPo(): Int {
        return po
    }

    fun setPo(po: Int) {
        this.po = po
    }

    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }


    /**
     * Supplies images to the XPopup viewer. loadImage shows the picture at full size with a
     * placeholder, and getImageFile downloads the original file for the viewer.
     */
    inner class ImageLoader : XPopupImageLoader {
        override fun loadImage(position: Int, url: Any, imageView: ImageView) {
            Glide.with(imageView).load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.shop_defualt)
                        .override(Target.SIZE_ORIGINAL)
                )
                .listener(GlideListener.requestListener(url as? String ?: ""))
                .into(imageView)
        }

        override fun getImageFile(context: Context, uri: Any): File {
            try {
                // submit().get() blocks the calling thread until the download finishes. Any
                // failure is printed and an empty-path File is returned instead of throwing.
                val file = Glide.with(context).downloadOnly()
                    .load(uri)
                    .listener(GlideListener.requestListener(uri as? String ?: ""))
                    .submit().get()
                return file

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return File("")

        }
    }

    /**
     * Binds one category chip. The background highlight is set only when the row's position equals
     * both type and po and is not 0. Row 0 uses the "all" icons, row 16 the "more" icon, and any
     * other row loads the category icon from its URL.
     */
    inner class ClassificationAdapter(layoutResId: Int = R.layout.item_store_goods_classify) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
            if (helper.absoluteAdapterPosition == type && type == po && helper.absoluteAdapterPosition != 0) {
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(
                    R.id.tv_classifyName,
                    resources.getColor(R.color.color_323233)
                )
                helper.setBackgroundRes(R.id.layout_iv, R.color.colorWhite)

            }
            helper.setText(R.id.tv_classifyName, item.name)
            if (helper.absoluteAdapterPosition == 0) {
                if (helper.absoluteAdapterPosition == type && type == po) {
                    helper.getView<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.ic_store_all_selected)
                } else {
                    helper.getView<ImageView>(R.id.iv_icon)
                        .setImageResource(R.drawable.ic_store_all_normal)
                }
            } else if (helper.absoluteAdapterPosition == 16) {
                helper.getView<ImageView>(R.id.iv_icon)
                    .setImageResource(R.mipmap.store_home_classification_more)

            } else {
                GlideAdvancedHelper.getInstance(this@StoreDeatilFragment.context, helper.getView<ImageView>(R.id.iv_icon))
                    .setError(R.drawable.shadow_holder_place120_120)
                    .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setUrl(item.icon).setCorner(4).loadImage()
            }
        }
    }


    /**
     * cfList is the strip's displayed data. resetCList gets the same real categories and the
     * "more" entry appended on each category load.
     */
    var cfAdapter: ClassificationAdapter = ClassificationAdapter()
    var cfList: ArrayList<ClassifyBean> = ArrayList<ClassifyBean>()
    var resetCList: ArrayList<ClassifyBean> = ArrayList<ClassifyBean>()

    /**
     * Opens the bottom share sheet only while attached to an activity. The page URL and the link
     * used for Facebook fall back to the long store URL when the short URL or spareUrl is empty.
     */
    fun share(mShortUrl: String?) {
        if (activity != null) {
            shareBean.title = mShopDetail.nameLocales?.getName()
            shareBean.url =
                if (mShortUrl.isNullOrEmpty()) "${WebApis.webBase}${WebApis.storePage_new}${storeNo}" else mShortUrl
            shareBean.facebookWebpageUrl=if (spareUrl.isNullOrEmpty()) "${WebApis.webBase}${WebApis.storePage_new}${storeNo}" else spareUrl
            shareBean.thumbUrl = if (mShopDetail.logo == null || mShopDetail.logo!!.isEmpty()) "https://img.shop.example/assets/default-logo.png" else mShopDetail.logo
            shareBean.description = getString(R.string.share_description_def)
            sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(SharePopView(activity!!, shareBean, mShopDetail.nameLocales?.getName() ?: "", object : SharePopView.ShareCallBack() {}))
                .show()
        }
    }


    /**
     * Stores with staged batch pricing (enabledStagePrice == 1) get the mixed SKU popup. Any other
     * value, including null batchPriceInfo, gets the plain SKU popup.
     */
    fun isShowMixPop(goodsSkuBean: GoodsSkuBean) {
        if (goodsSkuBean.batchPriceInfo?.enabledStagePrice == 1) {
            showMixSkuView(goodsSkuBean)
        } else {
            showSkuView(goodsSkuBean)
        }
    }

    fun getMixSkuView(): BasePopupView? {
        return mixSkuView
    }

    fun setMixSkuView(mixSkuPopView: BasePopupView?) {
        mixSkuView = mixSkuPopView
    }

    private fun showMixSkuView(goodsSkuBean: GoodsSkuBean) {
        context?.let {
            mixSkuView = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    MixSkuView(it, 0, goodsSkuBean, object : MixSkuView.OnMixSkuViewListener {
                        // Submitting starts a loading view and the add-cart request. The
                        // addCartSuc observer closes the popup, and a tracking event records the
                        // store and goods id.
                        override fun submit(cartBean: CartAddTinhParmsBean) {
                            showLoadingView()
                            mViewModel?.addCart(
                                cartBean
                            )
                            val map: HashMap<String, Any> = HashMap<String, Any>()
                            map.put("storeId",mStoreNo)
                            map.put("productId", cartBean.goodsId)
                            mixpanel("store_home", "store_add_cart", map);
                        }

                        override fun hideSofekey() {
                            hideSoftInput()
                        }

                        /**
                         * 弹窗销毁回调
                         */
                        override fun onDestroy() {
                        }

                    },true,false, goodsSkuBean.productId)
                ).show()
        }
    }

    private fun showSkuView(productBean: GoodsSkuBean) {
        context?.let {
            var builder = XPopup.Builder(it)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
            // The SKU popup gets copies of the SKU and spec lists plus the store, product and
            // purchase-limit fields. Its clicks are handled by a SkuClickListener built from the
            // popup, this fragment and the context.
            val view = SkuView(
                it,
                mActivity,
                productBean.skus.toMutableList(),
                productBean.specs.toMutableList(),
                productBean.storeNo,
                productBean.productId,productBean.purchaseTips,productBean.goodsLimitBuy,productBean.maxLimit
            )
            skuView = view
            view.iSkuClickListener = SkuClickListener(view, this, it)
            builder.asCustom(
                view
            )
                .show()
        }
    }

    /**
     * Shows the store's purchase notice with chat, call and SMS buttons. Confirming goes on to the
     * same SKU popup choice as the path without a notice.
     */
    private fun showStoreNotice(mode: Int, productBean: GoodsSkuBean) {
        context?.run {
            mNoticePopupView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    StoreNoticeView(this, productBean.purchaseTipsStore, object : StoreNoticeView.OnClickListener {
                        override fun takeIM() {
                            //私信咨询的操作
                            var card = IMMessageCard(
                                "10",
                                this@StoreDeatilFragment.currentAddCartGoods?.thumbnail,
                                this@StoreDeatilFragment.currentAddCartGoods?.productName,
                                formatPrice(this@StoreDeatilFragment.currentAddCartGoods?.price),
                                "/",
                                this@StoreDeatilFragment.context?.resources?.getString(R.string.im_send_btn)
                            )
                            var tracking=IMUtil.routeUrlParams(IMUtil.SCENE_TINHNOW_CONSULT,"TinhNow")
                            // The product card is built from currentAddCartGoods, the last product
                            // whose add-cart was started, and its data is sent as URL-encoded JSON.
                            var url = "SuperApp://SuperApp/im?operatorNo=${this@StoreDeatilFragment.operatorNo}&operatorType=${UserManager.USER_TYPE_SHOP}${tracking}&card=${Uri.encode(GsonUtils.toJson(card.data))}"
                            RouteUtil.getValidRoute(url)

                        }

                        /**
                         * 拨打电话
                         */
                        override fun takePhone() {
                            // Call and SMS do nothing when the SKU data has no store phone.
                            productBean.storePhone?.let { takeCall(it) }
                        }

                        /**
                         * 发送短信
                         */
                        override fun takeSMS() {
                            productBean.storePhone?.let {
                                SmsUtils.sendSMS(
                                    this@StoreDeatilFragment.context,
                                    it, ""
                                )
                            }
                        }

                        /**
                         * 确定，添加到购物车或立即购买
                         */
                        override fun confirm(mode: Int) {
                            isShowMixPop(productBean)
                        }
                    }, mode)
                )
                .show()
        }

    }

    /**
     * Filters the number through PhoneUtils, asks for confirmation, then requests CALL_PHONE. The
     * call starts only if the permission is granted. A denial, or the cancel button, does nothing.
     */
    fun takeCall(phoneNum: String) {
        val mPhoneNumber = PhoneUtils.callNumFilter(phoneNum)
        getCommonConfirmDialog(
            mActivity as Context,
            "",
            getString(R.string.call_merchant) + ":" + mPhoneNumber,
            getString(R.string.Cancel),
            getString(R.string.Confirm),
            {
                RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mPhoneNumber")))
                        }
                    }
            }, {

            }, false).show()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Every time this fragment becomes invisible it posts SearchPhotoEvent(true) for other
        // subscribers.
        EventBus.getDefault().post(SearchPhotoEvent(true))
    }



    private fun addCartAnimation() {
        // Runs only if an addCart callback has recorded a product image. The image flies to the
        // cart icon inside layoutView, and the cart icon's own animation plays when the flight
        // ends.
        mIvGoodsAddCart?.apply {
            this@StoreDeatilFragment.context?.let {
                val animation = AddCartAnimation(it, object : AddCartAnimation.OnAnimatorListener {
                    override fun onAnimationEnd() {
                        mBinding?.layoutShopCar?.ivShopCart?.playAnimation()
                    }
                })

                mBinding?.layoutShopCar?.ivShopCart?.let { cartView ->
                    animation.addCart(
                        this,
                        cartView,
                        mBinding?.layoutView!!,
                        mAddCartUrl
                    )
                }
            }
        }
    }
}
