/*
 * Binds a product detail page as a multi-type list with three row kinds. The first is a cover row
 * with an image banner, price, name and a key-value info list. The second is a promo image that
 * routes when tapped, and the third is the HTML introduction shown in a WebView. convert stores
 * the row's model in the shared item field before binding, and initBanner, initInfoRecycle and
 * updatePicCounts then read that field, so they depend on a row having been bound first. Views
 * from the cover row are kept in lateinit fields that itemTopHeight and the picture counter use
 * later, and taps on info rows reach the host through IClickListener.
 */
package com.chaos.module_shop.help.adapter

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GeneralUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.help.model.HelpSpecResponse
import com.chaos.module_shop.home.adapter.ShopHomeBannerAdapter
import com.chaos.module_shop.main.adapter.GoodsInfoKeyValueAdapter
import com.chaos.module_shop.main.adapter.GoodsInfoType
import com.chaos.module_shop.main.adapter.GoodsKeyValueBean
import com.chaos.module_shop.main.adapter.GoodsReviewAdapter
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

/**
 * Help商品详情
 */
class HelpGoodsDetailAdapter(data: MutableList<HelpSpecResponse>? = arrayListOf()) :
    BaseMultiItemQuickAdapter<HelpSpecResponse, BaseViewHolder>(data) {

    lateinit var totalCommentSize: String
    var mTotalSize = "0"//散户评论全部

    /**
     * Each constant is registered to a layout in init, and HelpSpecResponse.itemType picks which
     * branch of convert binds the row.
     */
    companion object {
        const val TYPE_COVER_INFO = 0
        const val TYPE_ADVERT = 1    //暂定为广告，跳转标识
        const val TYPE_DETAIL_INFO = 2
    }

    init {
        addItemType(TYPE_COVER_INFO, R.layout.goods_help_degail_info)
        addItemType(TYPE_ADVERT, R.layout.goods_detail_advert)
        addItemType(TYPE_DETAIL_INFO, R.layout.goods_detail_detail)
    }

    var commentList: MutableList<CommentBean> = arrayListOf()
    var mComments: MutableList<CommentBean>? = null

    /**
     * Recreated each time the cover row binds, so initInfoRecycle only works after that bind has
     * run.
     */
    lateinit var goodsInfoAdapter: GoodsInfoKeyValueAdapter
    lateinit var reviewAdapter: GoodsReviewAdapter  //评论列表
    lateinit var reviewRecycle: RecyclerView
    var reviewCountsTv: TextView? = null  //评论数

    //基础信息，销售规格，评论，店铺简介
    lateinit var item: HelpSpecResponse
    lateinit var goodsInfoBanner: Banner<com.chaos.module_common_business.model.AdContentBean, ShopHomeBannerAdapter>  //详情轮播
    /**
     * Once set through setDefalutChoose, this text is passed to initInfoRecycle instead of the
     * text built from the spec names.
     */
    var mDefalutChoose: String? = null
    /**
     * desCl is assigned only while the cover row binds, so reading this earlier throws
     * UninitializedPropertyAccessException.
     */
    val itemTopHeight: Int
        get() {
            return desCl.top
        }

    lateinit var countsTv: TextView  //图片张数
    lateinit var desCl: ConstraintLayout

    lateinit var bannerAdapter: ShopHomeBannerAdapter
    lateinit var orangeExpandIv: ImageView

    //Listener
    var iClickListener: IClickListener? = null



    /**
     * item is assigned first because the helper methods called below read the field rather than a
     * parameter.
     */
    override fun convert(helper: BaseViewHolder, item: HelpSpecResponse) {
        this.item = item
        when (item.itemType) {
            TYPE_COVER_INFO -> {  //基本信息
                helper.getView<View>(R.id.layout_buyer_goods_info)?.visibility = View.VISIBLE
                // These views are kept in fields because initBanner and updatePicCounts use them
                // outside this bind.
                goodsInfoBanner = helper.getView(R.id.goods_pic_banner)
                countsTv = helper.getView(R.id.counts_tv)
                desCl = helper.getView(R.id.des_cl)
                initBanner()

                // mMarketPrice is shown as is when present; otherwise the numeric marketPrice goes
                // through formatPrice, and both get the market_price label in front.
                if (item.mMarketPrice != null) {
                    helper.setText(
                        R.id.price_tv,
                        mContext.getString(R.string.market_price) + " " + item.mMarketPrice
                    )
                } else {
                    helper.setText(
                        R.id.price_tv,
                        mContext.getString(R.string.market_price) + " " + item.marketPrice.formatPrice()
                    )
                }
                helper.getView<TextView>(R.id.market_price_tv).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_discount).visibility = View.GONE
                helper.getView<CheckBox>(R.id.store_cb).visibility = View.GONE

                helper.setText(R.id.goods_des, item.name)
                // The collect state is still applied, so the hidden checkbox holds the current
                // value.
                helper.setChecked(R.id.store_cb, item.collectFlag)

                //拼接属性规格
                //extract: 把一个list转换为另一个模型新的list，再通过相应方法，转换为字符串
                val specString =
                    item.specs?.map {
                        // The spec names are joined by List.toString, so specs Red and XL become
                        // "[Red, XL]".
                        it.name
                    }.toString().trim()

                //适配器
                val recyclerView = helper.getView<RecyclerView>(R.id.goods_info_recycle)
                // A new layout manager and info adapter are attached on every bind, replacing the
                // ones from the previous bind.
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(mContext)
                    goodsInfoAdapter = GoodsInfoKeyValueAdapter()
                    goodsInfoAdapter.bindToRecyclerView(this)
                }
                if (mDefalutChoose == null) {
                    initInfoRecycle(specString)
                } else {
                    initInfoRecycle(mDefalutChoose!!)
                }
            }
            TYPE_ADVERT -> {  //广告图片
                val adIv = helper.getView<ImageView>(R.id.iv_advert)
                // An empty or missing URL hides the image, but the load below still runs, with
                // store_defalut as the error image.
                if (item.productDetailPublicImgDTO?.publicDetailImgUrl.isNullOrEmpty()) {
                    adIv.visibility = View.GONE
                }
                GlideAdvancedHelper.getInstance(mContext, adIv)
                    .setUrl(item.productDetailPublicImgDTO?.publicDetailImgUrl)
                    .setError(R.mipmap.store_defalut)
                    .setCircle(false)
                    .loadImage()
                // A click stream is subscribed only when an app link exists; each tap logs the
                // shared detail-image event and then resolves the link through RouteUtil.
                if (!item.productDetailPublicImgDTO?.publicDetailAppLink.isNullOrEmpty()) {
                    adIv.clicks().subscribe {
                        item.let {
                            it.productDetailPublicImgDTO?.publicDetailAppLink?.let {
                                //统一埋点
                                StatisticsUtils.onClickAction(mContext, "[电商]公共详情图")
                                RouteUtil.getValidRoute(it)
                            }
                        }
                    }
                }
            }
            TYPE_DETAIL_INFO -> {  //商品富文本详情
                val detailWeb = helper.getView<WebView>(R.id.detail_web)
                with(detailWeb.settings) {
                    //允许JS自动打开窗口
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    //禁止访问文件
                    allowFileAccess = false
                    //设置缓存
                    cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
                    useWideViewPort = true   //支持使用html中的viewport，如果为false,用webview的一个默认的宽
                    loadsImagesAutomatically = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    //影响布局的算法 NARROW_COLUMNS 单列格式，即所见即所得 NORMAL常规
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    // 设置可以访问文件
                    allowFileAccess = true
                }
                // Only appIntroduction is loaded, as HTML with a null base URL; when it is null
                // the WebView is left as it was.
                val htmlString = item.introduction
                item.appIntroduction?.let { htmlString2 ->
                    detailWeb.loadDataWithBaseURL(null, htmlString2, "text/html", "utf-8", null)
                }
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds the cover row, which then passes the new text to
     * initInfoRecycle.
     */
    fun setDefalutChoose(defalutChoose: String) {
        mDefalutChoose = defalutChoose
        notifyDataSetChanged()
    }

    //goods info init，详细信息，规格
    //init recycle
    fun initInfoRecycle(size: String = "") {
        //商品基础信息keyValue：汇率，配送，售后...
        val infoList = mutableListOf<GoodsKeyValueBean>()

        // The exchange-rate row is added only for a non-empty rate; its clickKey 1 matches an
        // empty branch in the listener below, so tapping it does nothing.
        if (!item.khrExchangeRate.isNullOrEmpty())
            infoList.add(
                GoodsKeyValueBean(
                    mContext.getString(R.string.exchange_rate),
                    item.khrExchangeRate.orEmpty(),
                    valueWithRightIcon = false,
                    clickKey = 1,
                    type = GoodsInfoType.RATE
                )
            ) //汇率

        // Set to 1 only when the store region has regionType 1. That case shows the region names
        // through only_region with a right arrow; otherwise the row shows all_region with no
        // arrow.
        var parentClick = 0
        val deliveryValue =
            if (item.storeRegion != null && item.storeRegion?.regionType == 1) {//可配送
                parentClick = 1
                mContext.getString(R.string.only_region, item.storeRegion?.regionNames)
            } else {
                mContext.getString(R.string.all_region)  //默认可全国配送
            }
        infoList.add(
            GoodsKeyValueBean(
                mContext.getString(R.string.goods_detail_delivery),
                deliveryValue,
                valueWithRightIcon = parentClick == 1,
                clickKey = 3,
                type = GoodsInfoType.DELIVERY
            )
        )

        //服务, 有可能为空
        val serviceValue = mutableListOf<String?>()
        // Null entries are kept here, and the row is added only if ValidateUtils.isValidate
        // accepts the list, shown as text like "[Free return, Warranty]".
        item.servicesGuaranteeList?.forEach {
            serviceValue.add(it.name)
        }
        if (ValidateUtils.isValidate(serviceValue)) {
            infoList.add(
                GoodsKeyValueBean(
                    mContext.getString(R.string.goods_detail_service),
                    serviceValue.toString().trim(),
                    valueWithRightIcon = true,
                    clickKey = 2,
                    type = GoodsInfoType.SERVICE
                )
            )
        }

        // setNewData replaces any rows from an earlier call, and taps are routed by each row's
        // clickKey rather than by position.
        goodsInfoAdapter.setNewData(infoList)
        goodsInfoAdapter.setOnItemClickListener { _, _, position ->
            when (goodsInfoAdapter.getItem(position)?.clickKey) {
                0 -> {//销售规格
                    iClickListener?.chooseSize()
                }
                1 -> {//范围
                }
                2 -> {//全部服务
                    iClickListener?.allService()
                }
                3 -> {//了解货运
                    iClickListener?.aboutDelivery()
                }
            }
        }
    }

    private fun initBanner() {
        // A new banner adapter is made on each cover bind, and setAdapter below attaches it.
        bannerAdapter = ShopHomeBannerAdapter(mContext)

        // Images whose source is null become null entries, and urlList turns those into empty
        // strings, so both lists keep the same length as productImages.
        val temList = item.productImages?.mapIndexed { _, image ->
            image?.source?.let { AdContentBean(it) }
        }

        val urlList = temList?.map {
            it?.bannerUrl ?: ""
        }

        // With two or more image URLs the counter is shown and the banner starts at position 1;
        // with zero or one image the counter is hidden.
        if (ValidateUtils.isValidate(urlList) && urlList?.size!! >= 2) { //大于一张轮播,有计数器，右移
            countsTv.visibility = View.VISIBLE
            goodsInfoBanner.setStartPosition(1)
        } else {
            countsTv.visibility = View.GONE
        }

        goodsInfoBanner?.apply {
            setAdapter(bannerAdapter)
            // Tapping a page opens the image viewer on the full URL list. When the viewer closes,
            // its index plus 1 becomes the pager item, the same offset as the start at item 1
            // further down.
            setOnBannerListener { _, position ->
                GoodsDetailFragment.showImages(
                    mContext,
                    null,
                    position,
                    urlList!!.toMutableList()
                ) { popupView, finalPosition ->
                    goodsInfoBanner.viewPager2.currentItem = finalPosition + 1
                }
            }
        }

        goodsInfoBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change refreshes the counter text.
            override fun onPageSelected(position: Int) {
                updatePicCounts(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The data is set before the current item is moved and autoplay starts, so the pager has
        // pages to select.
        bannerAdapter.setDatas(temList)
        goodsInfoBanner.viewPager2.currentItem = 1//默认第二张
        goodsInfoBanner.start()
    }

    /**
     * Position 2 with five images gives "3/5". The "/5" part is passed with false, 10 and white to
     * getSpannableString so it can be styled apart from the current number.
     */
    private fun updatePicCounts(position: Int) {
        val count: String =
            (position + 1).toString() + "/" + (item.productImages?.size).toString()
        countsTv.text = GeneralUtil.getSpannableString(
            count,
            "/" + (item.productImages?.size).toString(),
            false,
            10,
            R.color.white
        )
    }

    //Interface
    interface IClickListener {
        /**
         * Implemented by the host screen. The info-row listener calls allService for clickKey 2,
         * aboutDelivery for clickKey 3 and chooseSize for clickKey 0.
         */
        fun allService()
        fun aboutDelivery()

        fun viewAllComments()
        fun collectGoods(collect: Boolean)
        fun chooseSize()
    }

}
