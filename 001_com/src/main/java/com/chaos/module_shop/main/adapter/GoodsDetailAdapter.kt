/*
 * Builds each row of the goods detail list from a bean, choosing the layout and the binding method
 * by the bean's item type. State set from outside lives on the adapter and is read back when a row
 * binds: the role, the chosen sku text, the reviews with their total, the click listener and the
 * video callback. Each setter therefore redraws the rows that show its value. The picture banner
 * adapter is created on the first info-row bind and reused afterwards. The player, small-window
 * and autoplay calls reach the video through it, so they do nothing until that bind. Every nested
 * list is rebuilt with a new inner adapter each time its row binds.
 */
package com.chaos.module_shop.main.adapter

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.module_common_business.model.AdContentBean
import com.chaos.module_shop.R
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.main.model.CommentBean
import com.chaos.module_shop.main.model.GoodsDetailBean
import com.chaos.module_shop.main.model.GoodsStyleType
import com.chaos.module_shop.main.ui.GoodsDetailFragment
import com.chaos.module_shop.widget.BannerViewFilper
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import kotlin.jvm.internal.Ref

/**
 * Rows of the goods detail page. The fragment adds one copy of the detail per [GoodsStyleType],
 * with itemtype set to the style, and each copy is drawn as its own row: goods info (pictures and
 * videos, price, specs, services), reviews, store, public advert picture, rich-text detail and
 * recommended goods. Taps are passed on through [IClickListener].
 */
class GoodsDetailAdapter(data: MutableList<GoodsDetailBean>? = arrayListOf()) :
    BaseMultiItemQuickAdapter<GoodsDetailBean, BaseViewHolder>(data) {

    /**
     * The base adapter inflates the layout registered for a row's itemType, and convert picks the
     * binder from the same values.
     */
    init {
        addItemType(GoodsStyleType.goodsInfo.value, R.layout.goods_detail_info)
        addItemType(GoodsStyleType.goodsReview.value, R.layout.goods_detail_review)
        addItemType(GoodsStyleType.goodsStore.value, R.layout.goods_detail_store)
        addItemType(GoodsStyleType.goodsAdvert.value, R.layout.goods_detail_advert)
        addItemType(GoodsStyleType.goodsDetail.value, R.layout.goods_detail_detail)
        addItemType(GoodsStyleType.goodsRecommend.value, R.layout.goods_detail_recommend_product)
    }

    /** "buyers" or "seller": sellers see the add-to-store and earnings parts of the info row. */
    @set:JvmName("roleTypeValue")
    var roleType: String = "buyers"

    /**
     * The JvmName on roleType's setter keeps that setter from clashing with this method's JVM
     * signature. The whole list is redrawn because the role changes which parts of the info row
     * show.
     */
    fun setRoleType(role: String) {
        roleType = role
        notifyDataSetChanged()
    }

    /**
     * Every tap handler reads this field at tap time, so a listener set after binding still gets
     * the taps. The one exception is onInitServicePop, which is called during the bind.
     */
    var iClickListener: IClickListener? = null
        private set
    /**
     * Kept here so that a banner adapter created later starts with this callback.
     */
    private var videoCallBack: GoodsDetailBannerAdapter.IVideoCallBack? = null
    /**
     * Stays null until setDefalutChoose runs; while it is null, the spec row lists the spec names
     * instead.
     */
    private var mDefalutChoose: String? = null
    /**
     * The list and the total are replaced only through update, and the review row reads both when
     * it binds.
     */
    private var comments: MutableList<CommentBean> = arrayListOf()
    private var commentTotal = "0"
    private var autoPlayOnWifi = false

    /**
     * Reading this before the first info-row bind throws, which is why the other members check
     * isInitializedBannerAdapter first.
     */
    lateinit var bannerAdapter: GoodsDetailBannerAdapter
    val isInitializedBannerAdapter: Boolean
        get() = this::bannerAdapter.isInitialized

    /** The video player of the picture banner, once a video has been bound. */
    val player: com.chaos.module_shop.common.view.GoodsDetailVideoPlayer?
        get() = if (isInitializedBannerAdapter) bannerAdapter.mPlayer else null

    /** The dots under the store's recommended goods, one per page of the flipper. */
    var mDotViewList: MutableList<ImageView>? = null

    fun setIClickListener(listener: IClickListener?) {
        iClickListener = listener
    }

    fun setVideoCallBack(callBack: GoodsDetailBannerAdapter.IVideoCallBack?) {
        videoCallBack = callBack
        // The callback is forwarded at once if the banner adapter exists. Otherwise initBanner
        // passes the stored value to the adapter's constructor, so the order of calls does not
        // matter.
        if (isInitializedBannerAdapter) bannerAdapter.videoCallBack = callBack
    }

    /** Starts the banner video by itself when the phone is on wifi. */
    fun setVideoAutoPlayOnWifi() {
        autoPlayOnWifi = true
        // Without a player this only records the flag. The wifi check below runs once, at call
        // time.
        val p = player ?: return
        val cm = mContext?.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
        // The result is null when there is no active network; the wifi test then fails and nothing
        // starts.
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
        if (caps?.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) == true) {
            p.startPlayLogic()
        }
    }

    /** Shows the playing banner video in the small floating window; false when there is none. */
    fun showSmallVideo(): Boolean {
        val p = player ?: return false
        // The window is one third of the screen width, with a 16:9 height computed by integer
        // division. On a screen 1080 px wide that is 360 by 202.
        val width = mContext.resources.displayMetrics.widthPixels / 3
        p.showSmallVideo(Point(width, width * 9 / 16), true, true)
        return true
    }

    fun hideSmallVideo() {
        player?.hideSmallVideo()
    }

    /** The chosen sku text shown in the spec row; null shows the list of spec names. */
    fun setDefalutChoose(defalutChoose: String) {
        mDefalutChoose = defalutChoose
        // Only position 0 is redrawn, so the new text appears only if the info row is first in the
        // list.
        notifyItemChanged(0)
    }

    /** New reviews and their total for the review row. */
    fun update(list: MutableList<CommentBean>?, total: String) {
        // A null list is stored as empty, which hides the expand arrow. Review rows are found by
        // item type rather than by position, so every review row is redrawn.
        comments = list ?: arrayListOf()
        commentTotal = total
        data.forEachIndexed { index, bean ->
            if (bean.itemType == GoodsStyleType.goodsReview.value) notifyItemChanged(index)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GoodsDetailBean) {
        // An item type with no branch binds nothing and leaves the inflated layout as it is.
        when (item.itemType) {
            GoodsStyleType.goodsInfo.value -> convertInfo(helper, item)
            GoodsStyleType.goodsReview.value -> convertReview(helper)
            GoodsStyleType.goodsStore.value -> convertStore(helper, item)
            GoodsStyleType.goodsAdvert.value -> convertAdvert(helper, item)
            GoodsStyleType.goodsDetail.value -> convertDetail(helper, item)
            GoodsStyleType.goodsRecommend.value -> convertRecommend(helper, item)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun convertInfo(helper: BaseViewHolder, item: GoodsDetailBean) {
        initBanner(helper, item)
        helper.setText(R.id.goods_des, item.name)
        helper.setText(R.id.price_tv, item.price.formatPrice())
        // the batch tab shows the batch prices, each from its start quantity on, in place of the single price
        val ladder = item.batchPriceInfo?.priceRanges?.takeIf { item.buyType == com.chaos.module_shop.main.model.BuyType.batch }
        // The single price is hidden exactly when the batch ladder is shown, so the two never
        // appear together.
        helper.getView<View>(R.id.price_tv)?.visibility = if (ladder == null) View.VISIBLE else View.GONE
        // The container is emptied on every bind, so a rebind does not stack a second grid. The
        // grid has one column per price range and at least one column: three ranges give three
        // columns, and an empty list gives one.
        helper.getView<android.view.ViewGroup>(R.id.recycler_layout)?.let { layout ->
            layout.removeAllViews()
            ladder?.let { layout.addView(RecyclerView(mContext).apply {
                layoutManager = GridLayoutManager(mContext, maxOf(1, it.size))
                adapter = GoodsLabberAdapter().also { labber -> labber.setNewData(it) }
            }) }
        }
        helper.getView<TextView>(R.id.market_price_tv)?.let { tv ->
            tv.text = item.marketPrice.formatPrice()
            // The market price is drawn struck through and hidden when it is null.
            tv.paint.isStrikeThruText = true
            tv.visibility = if (item.marketPrice == null) View.GONE else View.VISIBLE
        }
        // salesLabel is used when it is present; otherwise the raw sales value is shown.
        helper.setText(R.id.tv_sold, item.salesLabel ?: item.sales)
        helper.getView<TextView>(R.id.tv_announcement)?.let { tv ->
            tv.text = item.announcement
            tv.visibility = if (item.announcement.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        helper.getView<ImageView>(R.id.iv_vip_seller)?.visibility =
            if (item.isHonor == true) View.VISIBLE else View.GONE

        val storeCb = helper.getView<CheckBox>(R.id.store_cb)
        storeCb?.isChecked = item.collectFlag
        // A tap on the box has already flipped it, so its new state is reported.
        storeCb?.setOnClickListener { iClickListener?.collectGoods(storeCb.isChecked) }
        // A tap elsewhere in the collect area flips the box by hand before reporting, which gives
        // the same result as tapping the box.
        helper.getView<View>(R.id.layout_collect)?.setOnClickListener {
            storeCb?.let { cb ->
                cb.isChecked = !cb.isChecked
                iClickListener?.collectGoods(cb.isChecked)
            }
        }

        // Sellers add the goods to their own store and share it with their earnings shown.
        val isSeller = roleType == "seller"
        helper.getView<View>(R.id.layout_sale)?.visibility = if (isSeller) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.seller_share)?.visibility = if (isSeller) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.normal_share)?.visibility = if (isSeller) View.GONE else View.VISIBLE
        // joined is captured at bind time, so each tap asks for the opposite of the bound state.
        // The selected look changes only when the row binds again.
        helper.getView<TextView>(R.id.tv_add_sale)?.let { tv ->
            val joined = item.isJoinSales == true
            tv.isSelected = joined
            tv.setOnClickListener { iClickListener?.addSale(!joined) }
        }
        helper.getView<View>(R.id.normal_share)?.setOnClickListener { iClickListener?.onShare() }
        helper.getView<View>(R.id.seller_share)?.setOnClickListener { iClickListener?.onShare() }

        // Single and wholesale tabs only show for goods sold in batches.
        val batch = item.batchPriceInfo != null
        helper.getView<View>(R.id.tab_layout)?.visibility = if (batch) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.whole_sale_layout)?.visibility = if (batch) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.layout_single)?.setOnClickListener { iClickListener?.onSinglePurchase() }
        helper.getView<View>(R.id.layout_whole)?.setOnClickListener { iClickListener?.onWholePurchase() }
        helper.getView<View>(R.id.tv_single_tab)?.setOnClickListener { iClickListener?.onSingleSalesClick() }
        helper.getView<View>(R.id.tv_whole_tab)?.setOnClickListener { iClickListener?.onWholeSalesClick() }
        // The bargaining list is always hidden in this row.
        helper.getView<RecyclerView>(R.id.bargaining_activity_recycle)?.visibility = View.GONE

        initInfoRecycle(helper, item)

        helper.getView<View>(R.id.service_recycle)?.let { serviceView ->
            iClickListener?.onInitServicePop(serviceView)
            // Returning false lets the touch continue to the view's normal handling. Only the
            // screen coordinates of the down event are passed on.
            serviceView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    iClickListener?.onServiceDown(v, event.rawX, event.rawY)
                }
                false
            }
        }
    }

    /** Key-value rows under the price: chosen spec, exchange rate, delivery, services. */
    private fun initInfoRecycle(helper: BaseViewHolder, item: GoodsDetailBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.goods_info_recycle) ?: return
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A new inner adapter is built on each bind and replaces the previous one on the same
        // RecyclerView.
        val infoAdapter = GoodsInfoKeyValueAdapter()
        infoAdapter.bindToRecyclerView(recyclerView)
        val infoList = mutableListOf<GoodsKeyValueBean>()
        // The chosen sku text wins. Otherwise the spec names are joined by spaces: specs Color and
        // Size give "Color Size", and null specs give an empty string.
        val specString = mDefalutChoose ?: item.specs?.map { it.name }?.joinToString(" ").orEmpty()
        if (!item.specs.isNullOrEmpty()) {
            infoList.add(GoodsKeyValueBean(mContext.getString(R.string.choose), specString,
                valueWithRightIcon = true, clickKey = 0, type = GoodsInfoType.SIZE, goodsDetail = item))
        }
        if (!item.khrExchangeRate.isNullOrEmpty()) {
            infoList.add(GoodsKeyValueBean(mContext.getString(R.string.exchange_rate), item.khrExchangeRate.orEmpty(),
                clickKey = 1, type = GoodsInfoType.RATE, goodsDetail = item))
        }
        // The delivery row is always added. Its value is empty when both freight values are null.
        infoList.add(GoodsKeyValueBean(mContext.getString(R.string.goods_detail_delivery),
            item.freightMessage ?: item.freight.orEmpty(), valueWithRightIcon = true, clickKey = 3,
            type = GoodsInfoType.DELIVERY, goodsDetail = item))
        // Services without a name are dropped before joining, so the names A and B show as "A ·
        // B".
        val services = item.servicesGuaranteeList?.mapNotNull { it.name }.orEmpty()
        if (services.isNotEmpty()) {
            infoList.add(GoodsKeyValueBean(mContext.getString(R.string.goods_detail_service), services.joinToString(" · "),
                valueWithRightIcon = true, clickKey = 2, type = GoodsInfoType.SERVICE, goodsDetail = item))
        }
        infoAdapter.setNewData(infoList)
        infoAdapter.setOnItemClickListener { _, _, position ->
            val bean = infoAdapter.getItem(position) ?: return@setOnItemClickListener
            // Key 1, the exchange-rate row, has no branch, so tapping that row does nothing.
            when (bean.clickKey) {
                0 -> iClickListener?.chooseSize()
                2 -> iClickListener?.allService()
                3 -> iClickListener?.aboutDelivery(bean.valueName)
            }
        }
    }

    /** Pictures and videos of the goods; videos come first, as the player expects. */
    private fun initBanner(helper: BaseViewHolder, item: GoodsDetailBean) {
        val banner = helper.getView<Banner<AdContentBean, GoodsDetailBannerAdapter>>(R.id.goods_pic_banner) ?: return
        val countsTv = helper.getView<TextView>(R.id.counts_tv)
        val list = mutableListOf<AdContentBean>()
        // Each video uses the first product picture as its thumbnail, or an empty string when
        // there are no pictures, and all videos come before the pictures.
        item.videoList?.forEach { url ->
            list.add(AdContentBean(bannerUrl = url, thumbImage = item.productImages?.firstOrNull()?.source.orEmpty(),
                viewType = GoodsDetailBannerAdapter.VIDEO))
        }
        item.productImages?.forEach { image ->
            list.add(AdContentBean(bannerUrl = image.source, viewType = GoodsDetailBannerAdapter.IMAGE))
        }
        // Only the first bind creates the adapter; later binds replace its data, so bannerAdapter
        // keeps pointing at the adapter the banner uses.
        if (!isInitializedBannerAdapter) {
            bannerAdapter = GoodsDetailBannerAdapter(mContext, list, videoCallBack)
            banner.setAdapter(bannerAdapter, false)
        } else {
            bannerAdapter.setDatas(list)
        }
        // The counter shows only for two or more items and starts at "1/n".
        countsTv?.visibility = if (list.size >= 2) View.VISIBLE else View.GONE
        countsTv?.text = if (list.isEmpty()) "" else "1/${list.size}"
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                countsTv?.text = "${position + 1}/${list.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Picture urls only, in banner order, for the full-screen viewer.
        val urls = list.filter { it.viewType == GoodsDetailBannerAdapter.IMAGE }.map { it.bannerUrl }
        banner.setOnBannerListener { data, position ->
            val bean = data as? AdContentBean ?: return@setOnBannerListener
            if (bean.viewType == GoodsDetailBannerAdapter.IMAGE) {
                // The viewer counts pictures only, so the number of videos is added back to get a
                // banner position. With 2 videos and 3 pictures, viewer page 1 becomes banner item
                // 3. A url that is not found gives -1, which is raised to 0.
                GoodsDetailFragment.showImages(mContext, null, urls.indexOf(bean.bannerUrl).coerceAtLeast(0), urls.toMutableList()) { _, p ->
                    banner.currentItem = p + (list.size - urls.size)
                }
            }
        }
    }

    private fun convertReview(helper: BaseViewHolder) {
        // The total is shown in brackets, for example "(12)".
        helper.setText(R.id.review_counts_tv, "($commentTotal)")
        val recycler = helper.getView<RecyclerView>(R.id.review_recycle)
        recycler?.layoutManager = LinearLayoutManager(mContext)
        val reviewAdapter = GoodsReviewAdapter()
        reviewAdapter.bindToRecyclerView(recycler)
        reviewAdapter.setNewData(comments)
        val hasComments = comments.isNotEmpty()
        helper.getView<View>(R.id.expand_iv)?.visibility = if (hasComments) View.VISIBLE else View.GONE
        // The header tap acts only when there are reviews. The arrow needs no such check because
        // it is hidden when there are none.
        helper.getView<View>(R.id.tag_reviews)?.setOnClickListener { if (hasComments) iClickListener?.viewAllComments() }
        helper.getView<View>(R.id.expand_iv)?.setOnClickListener { iClickListener?.viewAllComments() }
    }

    private fun convertStore(helper: BaseViewHolder, item: GoodsDetailBean) {
        val store = item.storeProductInfo
        // The store info's name is used first, falling back to the bean's own storeName.
        helper.setText(R.id.tv_store_name, store?.name ?: item.storeName)
        helper.setText(R.id.tv_address, store?.address)
        helper.setText(R.id.tv_distance, store?.distance)
        helper.setText(R.id.tv_store_comment, store?.storeEvaluate)
        helper.getView<ImageView>(R.id.iv_store_logo)?.let { logo ->
            GlideAdvancedHelper.getInstance(mContext, logo).setUrl(store?.logo)
                .setError(R.mipmap.store_defalut).setPlaceholder(R.mipmap.store_defalut)
                .setCircle(false).loadImage()
        }
        helper.getView<View>(R.id.layout_store_name)?.setOnClickListener { iClickListener?.gotoStore() }
        helper.getView<View>(R.id.tv_shopping)?.setOnClickListener { iClickListener?.gotoStore() }
        helper.getView<View>(R.id.tv_address)?.setOnClickListener { iClickListener?.gotoDeliveryMap() }
        initStoreRecommend(helper, item.storeRecommendProducts)
    }

    /** The store's other goods, three per page of the flipper, with one dot per page. */
    private fun initStoreRecommend(helper: BaseViewHolder, products: MutableList<ShopProductBean>?) {
        val layout = helper.getView<View>(R.id.layout_store_commend)
        val flipper = helper.getView<BannerViewFilper>(R.id.view_flipper)
        val dotLayout = helper.getView<android.view.ViewGroup>(R.id.dot_layout)
        // The whole section hides when ValidateUtils rejects the list or when either the flipper
        // or the dot container is missing.
        if (!ValidateUtils.isValidate(products) || flipper == null || dotLayout == null) {
            layout?.visibility = View.GONE
            return
        }
        layout?.visibility = View.VISIBLE
        flipper.removeAllViews()
        dotLayout.removeAllViews()
        // Three goods per page, so 7 goods give pages of 3, 3 and 1, which means three pages and
        // three dots.
        val pages = products!!.chunked(3)
        // Each drawable is wrapped in a shared reference and handed to the touch listener, so the
        // dots and the listener use the same objects.
        val focused = Ref.ObjectRef<Drawable>().also {
            it.element = ContextCompat.getDrawable(mContext, R.drawable.shape_dot_focused)!!
        }
        val normal = Ref.ObjectRef<Drawable>().also {
            it.element = ContextCompat.getDrawable(mContext, R.drawable.shape_dot_normal)!!
        }
        val dots = mutableListOf<ImageView>()
        pages.forEachIndexed { index, page ->
            val recycler = RecyclerView(mContext)
            recycler.layoutManager = GridLayoutManager(mContext, 3)
            val pageAdapter = RecommendStoreProductAdapter()
            pageAdapter.bindToRecyclerView(recycler)
            pageAdapter.setNewData(page.toMutableList())
            pageAdapter.setOnItemClickListener { _, _, position ->
                iClickListener?.gotoGoodsDetail(pageAdapter.getItem(position))
            }
            flipper.addView(recycler)
            val dot = ImageView(mContext)
            // Only the first dot starts focused.
            dot.setImageDrawable(if (index == 0) focused.element else normal.element)
            dotLayout.addView(dot)
            dots.add(dot)
        }
        // The dot list is kept on the adapter. The touch listener below receives the adapter, the
        // page count and both drawables, but not the list itself.
        mDotViewList = dots
        // The dots show only when there is more than one page.
        dotLayout.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        flipper.setOnTouchListener(DotIndicatorTouchListener(Ref.IntRef(), this, pages.size, focused, normal))
    }

    private fun convertAdvert(helper: BaseViewHolder, item: GoodsDetailBean) {
        val adIv = helper.getView<ImageView>(R.id.iv_advert) ?: return
        val url = item.productDetailPublicImgDTO?.publicDetailImgUrl
        // The view is hidden when there is no url, but the load below runs either way.
        adIv.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideAdvancedHelper.getInstance(mContext, adIv).setUrl(url)
            .setError(R.mipmap.store_defalut).setCircle(false).loadImage()
        // A tap is handed to a handler built from the bean and this adapter.
        val click = PublicDetailClickHandler(item, this)
        adIv.setOnClickListener { click.invoke(Unit) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun convertDetail(helper: BaseViewHolder, item: GoodsDetailBean) {
        val web = helper.getView<WebView>(R.id.detail_web) ?: return
        with(web.settings) {
            domStorageEnabled = true
            // File access is off and the cache is skipped, so each bind loads the html anew. The
            // wide viewport with overview mode scales the page to the view's width.
            allowFileAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
        }
        web.webViewClient = DetailWebViewClient(item, this, web, helper.getView(R.id.goods_des))
        // A null base url makes relative links resolve against about:blank. With no introduction
        // nothing is loaded, and the web view keeps whatever it showed before.
        item.introduction?.let { web.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
        helper.getView<View>(R.id.goods_des)?.setOnClickListener {
            iClickListener?.onShowDetail(item.introduction.orEmpty(), item.productImages?.firstOrNull()?.source.orEmpty())
        }
    }

    private fun convertRecommend(helper: BaseViewHolder, item: GoodsDetailBean) {
        val recycler = helper.getView<RecyclerView>(R.id.new_recommend_recycler) ?: return
        val products = item.recommendProducts
        // The whole section hides when ValidateUtils rejects the list, though the grid below is
        // still bound with that list.
        helper.getView<View>(R.id.item_layout)?.visibility =
            if (ValidateUtils.isValidate(products)) View.VISIBLE else View.GONE
        // Recommended goods are laid out two per row.
        recycler.layoutManager = GridLayoutManager(mContext, 2)
        val recommendAdapter = GoodsProductRecommendAdapter()
        recommendAdapter.bindToRecyclerView(recycler)
        recommendAdapter.setNewData(products)
        recommendAdapter.setOnItemClickListener { _, _, position ->
            iClickListener?.gotoGoodsDetail(recommendAdapter.getItem(position))
        }
    }

    /**
     * Taps from every row arrive here. The adapter calls the listener only through a null-safe
     * reference, so with no listener set, taps do nothing. The last three members have empty
     * default bodies, so implementers may leave them out.
     */
    interface IClickListener {
        fun allService()
        fun chooseSize()
        fun viewAllComments()
        fun collectGoods(collect: Boolean)
        fun gotoStore()
        fun aboutDelivery(valueName: String)
        fun showFreightDes()
        fun gotoDeliveryMap()
        fun onSingleSalesClick()
        fun onWholeSalesClick()
        fun onSinglePurchase()
        fun onWholePurchase()
        fun onShowDetail(introduction: String, firstPhoto: String)
        fun addSale(isAddSale: Boolean)
        fun onShare()
        fun onInitServicePop(view: View)
        fun onServiceDown(view: View, rawX: Float, rawY: Float)
        fun gotoGoodsDetail(item: ShopProductBean?)
        /** Opens the recommended goods list. */
        fun goRecommend() {}
        /** Searches goods that look like [pictureUrl]. */
        fun findTheSame(pictureUrl: String) {}
        /** Opens the store's Telegram group. */
        fun joinTelegrameGroup() {}
    }
}
