/*
 * Renders a CMS page as a list of cards. init registers one layout per built-in item type, and the
 * page's own CustomizeCardView objects can add further types; these take priority in convert.
 * convert picks a helper by the holder's item type, and each helper wires a nested ViewPager,
 * Banner, TabLayout or RecyclerView with a fresh adapter and forwards its taps to mOnClickCallBack
 * together with the card's index in data. convertCardBackground then applies bgColor, title and
 * subtitle from the cardContent JSON. The waterfall selection fields persist across rebinds, and
 * an exception while binding one card is printed instead of breaking the list.
 */
package com.chaos.module_common_business.cms.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSCarBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.FuncUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.youth.banner.Banner
import org.json.JSONObject

/**
 * The CMS page list: one row per card, the row layout picked by CMSCardBean.getItemType(). Taps on
 * a card, its title/subtitle or one of its nodes go to mOnClickCallBack with the card position and
 * the node position (-1 for the card's own links).
 */
class CMSCardViewAdapter @JvmOverloads constructor(
    var mActivityName: String,
    customizeCardViewList: MutableList<CustomizeCardView>? = null,
    var mActivityNo: String? = null,
    var mParams: MutableMap<String, String>? = null
) : BaseMultiItemQuickAdapterWN<CMSCardBean, BaseViewHolder>(ArrayList()) {

    /**
     * Set it through setOnClick so that registered custom cards get the same callback; assigning
     * this property directly leaves them with the previous one.
     */
    var mOnClickCallBack: OnClickCallBack? = null

    /**
     * Receives the chosen category's associatedValue and queryParam whenever a waterfall tab is
     * selected.
     */
    var mWaterFallCategorySelectCallBack: WaterFallCategorySelectCallBack? = null

    /**
     * Handed to every KingKong pager adapter when a KingKong row is bound.
     */
    var mPaperName: String = ""

    /**
     * The associatedValue of the last selected waterfall category, or "" when that category has
     * none.
     */
    var mWaterFallCategorySelectType: String = ""

    /**
     * convertWaterFall reselects this tab, clamped to the tab count, on every bind, so the choice
     * survives rebinding.
     */
    var mWaterFallCategorySelectPosition: Int = 0

    var pageTemplateType: String? = null

    /**
     * The waterfall card is shown by the page itself (outside this list); its row stays empty.
     */
    var mIgnoreWaterFall: Boolean = false

    /**
     * Kept in registration order; convert uses the first entry whose item type and identify string
     * match.
     */
    private val mCustomizeCardViews = mutableListOf<CustomizeCardView>()

    interface OnClickCallBack {
        // isSubTitle defaults to false, and every direct call in this class leaves it at that
        // default.
        fun onclick(positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean? = false)
    }

    interface WaterFallCategorySelectCallBack {
        fun onSelect(type: String, queryParam: String?, hasCouponDialogShow: Boolean?)
    }

    /**
     * addItemType goes through BaseMultiItemQuickAdapterWN, so each layout can be read back with
     * getLayoutId. Several types share a layout; for example, both KingKong types use
     * cms_cardview_kingkong, and convert still tells them apart by item type. Custom cards are
     * registered last, so one reusing a built-in type replaces that type's layout.
     */
    init {
        addItemType(CMSCardBean.ITEMTYPE_ERROR, R.layout.cms_cardview_error)
        addItemType(CMSCardBean.ITEMTYPE_EMPTY_DATA, R.layout.cms_cardview_empty)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyNavigationBarPlugin, R.layout.cms_cardview_navigationbar)
        addItemType(CMSCardBean.ITEMTYPE_CMSCARDIDENTIFYKINGKONGAREACARD, R.layout.cms_cardview_kingkong)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowKingKongAreaDataSourceCard, R.layout.cms_cardview_kingkong)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyFourImagePageCard, R.layout.cms_cardview_kingkong_nobg)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyTwoImagePagedCard, R.layout.cms_cardview_kingkong_nobg)
        BANNER_TYPES.forEach { addItemType(it, R.layout.cms_cardview_banner) }
        LIST_TYPES.forEach { addItemType(it, R.layout.cms_cardview_list_normal) }
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyParentChildKingkongAreaCard, R.layout.cms_cardview_parentchildkingkongarea)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyGoNowCarCard, R.layout.cms_cardview_wowcar_new)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyGoNowCarMaxCard, R.layout.cms_cardview_wowcar_max)
        addItemType(CMSCardBean.ITEMTYPE_CMSCardIdentifyWaterfallDataSourceCard, R.layout.cms_cardview_list_discover)
        customizeCardViewList?.let { addCustomizeCardView(it) }
    }

    /**
     * Registers the cards the page renders itself; each brings its own item type and layout.
     */
    fun addCustomizeCardView(customizeCardViewList: List<CustomizeCardView>) {
        // A card already in the list is not added twice, but it still gets the current callback. A
        // layout of 0 means the card brings no layout of its own, so no item type is registered
        // for it.
        customizeCardViewList.forEach {
            if (!mCustomizeCardViews.contains(it)) {
                mCustomizeCardViews.add(it)
            }
            it.mOnClickCallBack = mOnClickCallBack
            if (it.cardViewItemTypeLayout() != 0) {
                addItemType(it.itemType, it.cardViewItemTypeLayout())
            }
        }
        // The whole accumulated list is handed over on each call, not just the cards added now.
        CMSCardBean.setCustomizeCardViewList(mCustomizeCardViews)
    }

    fun setOnClick(callback: OnClickCallBack) {
        // Updating the custom cards as well keeps their taps going to the same callback as the
        // built-in rows.
        mOnClickCallBack = callback
        mCustomizeCardViews.forEach { it.mOnClickCallBack = callback }
    }

    fun setOnClick(callback: WaterFallCategorySelectCallBack) {
        mWaterFallCategorySelectCallBack = callback
    }

    /**
     * Lambda form for Kotlin callers; the function is wrapped in an OnClickCallBack and goes
     * through the setter above, so custom cards get it too.
     */
    fun setOnClick(callback: (positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?) -> Unit) {
        setOnClick(object : OnClickCallBack {
            override fun onclick(positionCard: Int, cardBean: CMSCardBean, positionNode: Int, nodeBean: CMSNodeBean?, isSubTitle: Boolean?) {
                callback(positionCard, cardBean, positionNode, nodeBean, isSubTitle)
            }
        })
    }

    /**
     * Explicit JVM names avoid clashing with the setters Kotlin already generates for these public
     * var properties.
     */
    @JvmName("updateMPaperName")
    fun setMPaperName(paperName: String) {
        mPaperName = paperName
    }

    @JvmName("updateMWaterFallCategorySelectType")
    fun setMWaterFallCategorySelectType(type: String) {
        mWaterFallCategorySelectType = type
    }

    @JvmName("updateMWaterFallCategorySelectPosition")
    fun setMWaterFallCategorySelectPosition(position: Int) {
        mWaterFallCategorySelectPosition = position
    }

    @JvmName("updateMActivityNo")
    fun setMActivityNo(activityNo: String?) {
        mActivityNo = activityNo
    }

    @JvmName("updateMParams")
    fun setMParams(params: MutableMap<String, String>?) {
        mParams = params
    }

    override fun convert(helper: BaseViewHolder, item: CMSCardBean?) {
        // A null item is skipped, and the recycled row keeps whatever it showed before.
        item ?: return
        // Headers shift layoutPosition, so subtracting headerLayoutCount gives the card's index in
        // data; with one header, the first card at layout position 1 gets position 0.
        val position = helper.layoutPosition - headerLayoutCount
        // A custom card takes the row only when both its item type and its identify string match
        // the card's cardModelLabel; it then skips the built-in binding and the background step.
        mCustomizeCardViews.firstOrNull { it.itemType == helper.itemViewType && it.cardViewIdentify() == item.cardModelLabel }?.let {
            it.convert(helper, item)
            return
        }
        // An exception in any helper is printed and swallowed, leaving the row partly bound, and
        // convertCardBackground is skipped for that row.
        try {
            // A type matched neither by these branches nor by BANNER_TYPES or LIST_TYPES gets only
            // the background step.
            when (helper.itemViewType) {
                // Error and empty rows show their layout as is; the background step below still
                // runs for them.
                CMSCardBean.ITEMTYPE_ERROR, CMSCardBean.ITEMTYPE_EMPTY_DATA -> Unit
                CMSCardBean.ITEMTYPE_CMSCardIdentifyNavigationBarPlugin -> updateTopLayoutData(helper.itemView, position, item)
                CMSCardBean.ITEMTYPE_CMSCARDIDENTIFYKINGKONGAREACARD,
                CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowKingKongAreaDataSourceCard -> convertKingKong(helper, item, position)
                CMSCardBean.ITEMTYPE_CMSCardIdentifyFourImagePageCard -> convertImagePager(helper, item, position, 4)
                CMSCardBean.ITEMTYPE_CMSCardIdentifyTwoImagePagedCard -> convertImagePager(helper, item, position, 2)
                CMSCardBean.ITEMTYPE_CMSCardIdentifyParentChildKingkongAreaCard -> convertParentChild(helper, item, position)
                CMSCardBean.ITEMTYPE_CMSCardIdentifyGoNowCarCard,
                CMSCardBean.ITEMTYPE_CMSCardIdentifyGoNowCarMaxCard -> convertCar(helper, item)
                CMSCardBean.ITEMTYPE_CMSCardIdentifyWaterfallDataSourceCard -> convertWaterFall(helper, item)
                else -> when (helper.itemViewType) {
                    in BANNER_TYPES -> convertBanner(helper, item, position)
                    in LIST_TYPES -> convertList(helper, item, position)
                }
            }
            // Runs after the type-specific binding. It touches only the views with ids cl_bg,
            // title_txt and txt_sub, so layouts without them are unaffected.
            convertCardBackground(helper.itemView, item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds a navigation-bar card into a view: the row itself or the copy pinned above the list.
     */
    fun updateTopLayoutData(view: View, position: Int, bean: CMSCardBean?) {
        // This is public because the page also binds the navigation-bar copy it pins above the
        // list.
        bean ?: return
        // Missing or malformed JSON gives null content; every text below then becomes null through
        // the safe calls.
        val content = contentOf(bean.cardContent)
        // searchText wins; title is used only when the searchText key is absent, so an empty
        // searchText stays empty.
        view.findViewById<TextView>(R.id.search_txt)?.text = content?.optString("searchText", content.optString("title", ""))
        view.findViewById<TextView>(R.id.txt_location)?.text = content?.optString("locationTitle", "")
        // loadImage skips empty URLs, so a missing icon leaves whatever image the view already
        // had.
        view.findViewById<ImageView>(R.id.igv_icon)?.let { loadImage(it, content?.optString("iconUrl", "")) }
        view.findViewById<ImageView>(R.id.igv_right_icon)?.let { loadImage(it, content?.optString("rightIconUrl", "")) }
        view.findViewById<ImageView>(R.id.bg_igv)?.let { loadImage(it, content?.optString("bgImageUrl", "")) }
        // The search text reports a tap on the card itself, with no node.
        view.findViewById<View>(R.id.search_txt)?.setOnClickListener {
            mOnClickCallBack?.onclick(position, bean, -1, null)
        }
        // Only the first node is used, and only for the right icon; with no nodes, no listener is
        // set here.
        bean.nodes?.forEachIndexed { index, node ->
            if (index == 0) {
                view.findViewById<View>(R.id.igv_right_icon)?.setOnClickListener {
                    mOnClickCallBack?.onclick(position, bean, index, node)
                }
            }
        }
    }

    private fun convertCardBackground(view: View, item: CMSCardBean) {
        // Without parseable content, the background, title and subtitle are left unchanged.
        val content = contentOf(item.cardContent) ?: return
        val bgColor = content.optString("bgColor", "")
        // Only values containing '#' reach AppUtils.parseColor, for example "#FFFFFF"; an empty
        // value or a colour name leaves the background as it is.
        if (bgColor.contains("#")) {
            view.findViewById<View>(R.id.cl_bg)?.setBackgroundColor(AppUtils.parseColor(bgColor))
        }
        val title = view.findViewById<TextView>(R.id.title_txt)
        if (title != null) {
            title.text = content.optString("title", "")
            val titleLink = content.optString("titleLink", "")
            // positionOf runs when the title is tapped, not when it is bound, so it gives -1 once
            // the card has left data, and the first equal card's index if there are duplicates.
            title.setOnClickListener { TitleLinkClick(titleLink, item, this, positionOf(item)).invoke(Unit) }
        }
        val subTitle = view.findViewById<TextView>(R.id.txt_sub)
        if (subTitle != null) {
            subTitle.text = content.optString("subTitle", "")
            val subTitleLink = content.optString("subTitleLink", "")
            subTitle.setOnClickListener { SubTitleLinkClick(subTitleLink, item, this, positionOf(item)).invoke(Unit) }
        }
    }

    private fun convertKingKong(helper: BaseViewHolder, item: CMSCardBean, position: Int) {
        val pager = helper.getView<ViewPager>(R.id.function_viewPager) ?: return
        // A new pager adapter is built on every bind, so a recycled row never shows another card's
        // pages.
        val pagerAdapter = CMSCardViewKingKongViewPaperAdapter(item, mContext, mPaperName)
        pagerAdapter.setOnClick(object : CMSCardViewKingKongViewPaperAdapter.OnClickCallBack {
            override fun onclick(position1: Int, nodeBean: CMSNodeBean) {
                // position1 is the node index reported by the pager adapter; position is the card
                // index captured in convert.
                mOnClickCallBack?.onclick(position, item, position1, nodeBean)
            }
        })
        pager.adapter = pagerAdapter
    }

    private fun convertImagePager(helper: BaseViewHolder, item: CMSCardBean, position: Int, romNum: Int) {
        val pager = helper.getView<ViewPager>(R.id.function_viewPager) ?: return
        // With no nodes the pager is emptied rather than keeping a recycled row's pages.
        if (item.nodes.isNullOrEmpty()) {
            pager.adapter = null
            return
        }
        // romNum comes from convert: 4 for the four-image card, 2 for the two-image card.
        val pagerAdapter = CMSCardViewImageViewPaperAdapter(item, mContext, romNum)
        pagerAdapter.setOnClick(object : CMSCardViewImageViewPaperAdapter.OnClickCallBack {
            override fun onclick(position1: Int, cmsNodeBean: CMSNodeBean) {
                mOnClickCallBack?.onclick(position, item, position1, cmsNodeBean)
            }
        })
        pager.adapter = pagerAdapter
    }

    private fun convertBanner(helper: BaseViewHolder, item: CMSCardBean, position: Int) {
        val banner = helper.getView<Banner<CMSNodeBean, CMSCardViewBannerAdapter>>(R.id.banner) ?: return
        // A null node list becomes an empty list, so the banner adapter always gets one.
        val nodes = item.nodes?.toMutableList() ?: mutableListOf()
        banner.setAdapter(CMSCardViewBannerAdapter(mContext, nodes))
        banner.setOnBannerListener { data, nodePosition ->
            mOnClickCallBack?.onclick(position, item, nodePosition, data as? CMSNodeBean)
        }
    }

    private fun convertParentChild(helper: BaseViewHolder, item: CMSCardBean, position: Int) {
        // The cover image comes from cardContent's imageUrl, independent of the nodes.
        loadImage(helper.getView(R.id.igv_cover), contentOf(item.cardContent)?.optString("imageUrl", ""))
        val recyclerView = helper.getView<RecyclerView>(R.id.cy_cover) ?: return
        val childAdapter = CMSCardViewParentChildKingkongAreaAdapter()
        // Always four columns, whatever the node count.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        childAdapter.bindToRecyclerView(recyclerView)
        childAdapter.setOnItemClickListener { _, _, nodePosition ->
            mOnClickCallBack?.onclick(position, item, nodePosition, item.nodes?.getOrNull(nodePosition))
        }
        childAdapter.setNewData(item.nodes)
    }

    private fun convertCar(helper: BaseViewHolder, item: CMSCardBean) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView) ?: return
        // cardData is JSON; null or empty input yields no CMSCarBean and so an empty car list.
        // Malformed JSON makes Gson throw, which convert catches.
        val carBean: CMSCarBean? = item.cardData?.takeIf { it.isNotEmpty() }?.let {
            Gson().fromJson<CMSCarBean>(it, ConvertCarBeanTypeToken().type)
        }
        val cars = carBean?.pageHomeInfoList ?: arrayListOf()
        val content = contentOf(item.cardContent)
        helper.getView<TextView>(R.id.tv_title)?.text = content?.optString("title", "")
        helper.getView<TextView>(R.id.tv_sub_title)?.text = content?.optString("subTitle", "")
        // Each car is as wide as the screen divided by the car count, capped at 4 and floored at
        // 1. On a 1080px screen, 3 cars get 360px each, 6 cars get 270px, and 0 cars give the full
        // 1080px.
        val width = mContext.resources.displayMetrics.widthPixels / maxOf(1, minOf(cars.size, 4))
        val carAdapter = CMSCardViewCarScrolledDataSourceAdapter(itemWith = width)
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        carAdapter.bindToRecyclerView(recyclerView)
        carAdapter.setOnClick(CarScrolledItemClick())
        carAdapter.setNewData(cars)
    }

    private fun convertWaterFall(helper: BaseViewHolder, item: CMSCardBean) {
        val tabLayout = helper.getView<TabLayout>(R.id.ty_title_list)
        // Rows whose waterfall the page shows itself, or that lack the tab layout, collapse to
        // zero height; a row without layout params is left as it is.
        if (mIgnoreWaterFall || tabLayout == null) {
            helper.itemView.layoutParams = helper.itemView.layoutParams?.apply { height = 0 }
            return
        }
        val categories = item.dataDiscoverCategory.orEmpty()
        // Listeners are removed before the tabs are rebuilt, and addTab is called with false, so
        // rebuilding selects nothing and fires no onSelect.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.removeAllTabs()
        categories.forEach { category ->
            tabLayout.addTab(tabLayout.newTab().setText(FuncUtils.getLanguageName(mContext, category.title) ?: ""), false)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val category = categories.getOrNull(tab.position) ?: return
                // The chosen tab is stored so the next bind reselects it.
                mWaterFallCategorySelectPosition = tab.position
                mWaterFallCategorySelectType = category.associatedValue ?: ""
                // hasCouponDialogShow is always false from this path.
                mWaterFallCategorySelectCallBack?.onSelect(mWaterFallCategorySelectType, category.queryParam, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (categories.isNotEmpty()) {
            // Clamping keeps a stale position valid: with 3 categories, a stored 5 selects tab 2.
            // Because no tab is selected after the rebuild, select() fires onTabSelected, so each
            // bind reports the current category again.
            val selected = mWaterFallCategorySelectPosition.coerceIn(0, categories.size - 1)
            tabLayout.getTabAt(selected)?.select()
        }
    }

    private fun convertList(helper: BaseViewHolder, item: CMSCardBean, position: Int) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView) ?: return
        val nodes = item.nodes
        // Both managers are created on every bind; each branch below uses at most one of them.
        val horizontal = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val vertical = LinearLayoutManager(mContext)
        // Shared by the adapters that use item clicks; it reports the node at the clicked index,
        // or null when the index is out of range.
        val nodeClick = BaseQuickAdapter.OnItemClickListener { _, _, nodePosition ->
            mOnClickCallBack?.onclick(position, item, nodePosition, nodes?.getOrNull(nodePosition))
        }
        // The sliding-bar container is emptied and hidden on each bind, and only the
        // ToolsAreaScrolled branch shows it again, so a recycled row never keeps another card's
        // bar.
        helper.getView<FrameLayout>(R.id.scrollbar_fl)?.apply {
            removeAllViews()
            visibility = View.GONE
        }
        val adapter: BaseQuickAdapter<CMSNodeBean, BaseViewHolder>
        when (helper.itemViewType) {
            CMSCardBean.ITEMTYPE_CMSCardIdentifyToolsAreaCard -> {
                // Columns follow the node count between 1 and 5: 3 nodes give 3 columns, 8 give 5,
                // and none give 1.
                recyclerView.layoutManager = GridLayoutManager(mContext, maxOf(1, minOf(nodes?.size ?: 1, 5)))
                adapter = CMSCardViewToolsAreaAdapter().apply { setOnItemClickListener(nodeClick) }
            }
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage1x1ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage3x2ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledDataSourceCard -> {
                // Both ThreeImage7x3 types share the 7x3 style.
                val type = when (helper.itemViewType) {
                    CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage1x1ScrolledCard -> CMSCardViewImageScrolledAdapter.ImageScrolledType.ThreeImage1x1
                    CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage3x2ScrolledCard -> CMSCardViewImageScrolledAdapter.ImageScrolledType.ThreeImage3x2
                    else -> CMSCardViewImageScrolledAdapter.ImageScrolledType.ThreeImage7x3
                }
                recyclerView.layoutManager = horizontal
                adapter = CMSCardViewImageScrolledAdapter(type).apply { setOnClick(ImageScrolledItemClick(item, this@CMSCardViewAdapter, helper)) }
            }
            CMSCardBean.ITEMTYPE_CMSCardIdentifyCubeScrolledCard -> {
                recyclerView.layoutManager = horizontal
                adapter = CMSCardViewCubeScrolledAdapter().apply { setOnClick(CubeScrolledItemClick(item, this@CMSCardViewAdapter, position)) }
            }
            CMSCardBean.ITEMTYPE_CMSCardIdentifySixImageCard -> {
                recyclerView.layoutManager = GridLayoutManager(mContext, 3)
                adapter = CMSCardViewSixImageAdapter().apply { setOnItemClickListener(nodeClick) }
            }
            CMSCardBean.ITEMTYPE_CMSCardIdentifyToolsAreaScrolledCard -> {
                recyclerView.layoutManager = horizontal
                adapter = CMSCardViewToolsAreaScrolledAdapter().apply {
                    setOnClick(object : CMSCardViewToolsAreaScrolledAdapter.OnClickCallBack {
                        override fun onclick(position1: Int, nodeBean: CMSNodeBean) {
                            this@CMSCardViewAdapter.mOnClickCallBack?.onclick(position, item, position1, nodeBean)
                        }
                    })
                }
                // Called before the adapter below is attached; the bar measures the list only in a
                // posted call, after setNewData has run.
                addSlidingBar(helper, recyclerView)
            }
            CMSCardBean.ITEMTYPE_CMSCARDIDENTIFYIMAGETEXTSCROLLEDDATASOURCECARD -> {
                recyclerView.layoutManager = horizontal
                adapter = CMSCardViewImageTextScrolledDataSourceAdapter(CMSCardViewImageTextScrolledDataSourceAdapter.ImageScrolledType.ThreeImage8x9)
                    .apply { setOnClick(ImageTextScrolledItemClick(item, this@CMSCardViewAdapter, helper)) }
            }
            CMSCardBean.ITEMTYPE_CMSCardIdentifyMuItipleIconTextMarqueeCard -> {
                recyclerView.layoutManager = vertical
                adapter = CMSCardViewMuItipleIconTextMarqueeAdapter().apply { setOnItemClickListener(nodeClick) }
            }
            // These three text-style card types share one vertical text list.
            CMSCardBean.ITEMTYPE_CMSCardIdentifyTitleCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyListGroupCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyMainEntranceCard -> {
                recyclerView.layoutManager = vertical
                adapter = CMSCardViewTextListAdapter().apply { setOnClick(TextListItemClick(item, this@CMSCardViewAdapter, position)) }
            }
            else -> {
                // The remaining LIST_TYPES members, ImageListDataSource and the four YumNow
                // data-source cards, fall through to a vertical image list.
                recyclerView.layoutManager = vertical
                adapter = CMSCardViewImageListAdapter().apply { setOnClick(ImageListItemClick(item, this@CMSCardViewAdapter, position)) }
            }
        }
        // Attaches this row's new adapter to the recycler view, then loads the card's nodes into
        // it.
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(nodes)
    }

    private fun addSlidingBar(helper: BaseViewHolder, recyclerView: RecyclerView) {
        // Row layouts without scrollbar_fl get no bar.
        val container = helper.getView<FrameLayout>(R.id.scrollbar_fl) ?: return
        val slidingBar = RecyclerViewSlidingBar(mContext)
        container.visibility = View.VISIBLE
        // The bar is 36dp wide and 4dp high, converted to pixels by dp.
        container.addView(slidingBar, FrameLayout.LayoutParams(dp(36f), dp(4f)))
        // Clearing all scroll listeners stops an earlier bind's listener from moving a bar that is
        // gone; it also drops any other listener on this RecyclerView.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(SlidingBarScrollListener(slidingBar))
        // Posted so that both views have been laid out and report real sizes; attachTo hides the
        // bar while either width is still zero.
        recyclerView.post { slidingBar.attachTo(recyclerView) }
    }

    /**
     * indexOf compares with equals and returns -1 when the card is not in data.
     */
    private fun positionOf(item: CMSCardBean): Int = data.indexOf(item)

    private fun contentOf(json: String?): JSONObject? {
        // Null, empty and malformed JSON all give null, so callers treat bad content like missing
        // content.
        return if (json.isNullOrEmpty()) null else try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadImage(imageView: ImageView?, url: String?) {
        if (imageView == null || url.isNullOrEmpty()) return
        GlideAdvancedHelper.getInstance(mContext, imageView).setUrl(url).loadImage()
    }

    /**
     * Rounds dp to whole pixels: at density 2.625, 4dp is 10.5 + 0.5, which gives 11px, and 36dp
     * is 94.5 + 0.5, which gives 95px.
     */
    private fun dp(value: Float): Int = (value * mContext.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * The thin bar under a horizontally scrolled card: mOutRect is the track, mInRect the thumb,
     * which SlidingBarScrollListener moves by dx * coefficient.
     */
    class RecyclerViewSlidingBar(context: Context) : View(context) {
        var scroll: Float = 0f
        // Thumb pixels moved per pixel of list scroll, set by attachTo.
        var coefficient: Float = 0f
        // Null until attachTo succeeds; until then onDraw draws only the track.
        var mInRect: RectF? = null
        private val mOutRect = RectF()
        private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
        private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FC2040") }

        /**
         * Sizes the thumb to the visible share of the list and sets how far it moves per pixel
         * scrolled.
         */
        fun attachTo(recyclerView: RecyclerView) {
            val range = recyclerView.computeHorizontalScrollRange()
            val extent = recyclerView.computeHorizontalScrollExtent()
            val barWidth = width.toFloat()
            // Hidden when there is nothing to scroll or nothing measured yet: no range, a
            // zero-width bar, or a list that fits.
            if (range <= 0 || barWidth <= 0f || range <= extent) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            // With a 100px bar, range 3000 and extent 1000, the thumb is 33.3px wide and the
            // coefficient is 66.7 / 2000 = 0.0333. Scrolled to the end, an offset of 2000 puts the
            // thumb's left edge at 66.7, so it is flush with the track's right end.
            val thumbWidth = barWidth * extent / range
            coefficient = (barWidth - thumbWidth) / (range - extent)
            // Starting from the current offset keeps a reattached bar in step with a list that is
            // already scrolled.
            val left = recyclerView.computeHorizontalScrollOffset() * coefficient
            mOutRect.set(0f, 0f, barWidth, height.toFloat())
            mInRect = RectF(left, 0f, left + thumbWidth, height.toFloat())
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // A radius of half the height gives both the track and the thumb fully round ends.
            val radius = height / 2f
            canvas.drawRoundRect(mOutRect, radius, radius, trackPaint)
            mInRect?.let { canvas.drawRoundRect(it, radius, radius, thumbPaint) }
        }
    }

    companion object {
        /**
         * These item types use the Banner layout, and convert routes them to convertBanner.
         */
        private val BANNER_TYPES = setOf(
            CMSCardBean.ITEMTYPE_CMSCARDIDENTIFYSINGLEIMAGESCROLLEDCARD,
            CMSCardBean.ITEMTYPE_CMSCardIdentify150x375SingleImageScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentify80x375SingleImageScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifySingleImageAutoScrollCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowBannerDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowBannerAutoScrollDataSourceCard
        )

        /**
         * These item types share cms_cardview_list_normal; convertList chooses the layout manager
         * and node adapter per type.
         */
        private val LIST_TYPES = setOf(
            CMSCardBean.ITEMTYPE_CMSCardIdentifyToolsAreaCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyTitleCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyListGroupCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage1x1ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage3x2ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyThreeImage7x3ScrolledDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyCubeScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifySixImageCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyToolsAreaScrolledCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyMainEntranceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyImageListDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyMuItipleIconTextMarqueeCard,
            CMSCardBean.ITEMTYPE_CMSCARDIDENTIFYIMAGETEXTSCROLLEDDATASOURCECARD,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowBrandPromoDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowGoodsRecommendDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowStoreRecommendDataSourceCard,
            CMSCardBean.ITEMTYPE_CMSCardIdentifyYumNowFoucsRecommendDataSourceCard
        )
    }
}
