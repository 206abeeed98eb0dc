/*
 * Shows a two-pane category browser: a left list of top-level categories, a right list of that
 * category's groups, each with a three-column grid of brands or sub-categories, and an optional ad
 * banner above it. initData asks the view model for categories. The observer in initViewObservable
 * fills list and titles, selects index type1, then calls updateMenu1 and updateItem. A tap on a
 * left row changes po, restyles rows and refills the right pane and banner. A tap on a grid cell
 * routes to /shop/search. po is shared state: the click handler writes it and ListAdapter.convert
 * reads it to pick the highlighted row.
 */
package com.chaos.module_shop.classification.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.adapter.ScaleCircleNavigator
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.AdBean
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.classification.ClassifyItemType
import com.chaos.module_shop.classification.viewmodel.ClassificationViewModel
import com.chaos.module_shop.databinding.ShopClassificationFragmentBinding
import com.chaos.module_shop.search.model.ShopSearchType
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus

/**
 *@description:全部分类
 */
class ClassificationFragment : BaseMvvmFragment<ShopClassificationFragmentBinding, ClassificationViewModel>() {

    /**
     * Set by ClassificationFragmentARouterAutowired from the argument key showBackImg, and read
     * once in initView to set the back icon's visibility.
     */
    @Autowired(name = "showBackImg")
    @JvmField
    var isShowBack: Boolean = false

    override fun onBindLayout(): Int {
        return R.layout.shop_classification_fragment
    }

    lateinit var bannerAdapter: MyBannerAdapter
    /**
     * Index into list of the selected top-level category. convert compares each row's adapter
     * position with it, so it must be valid for list before rows bind.
     */
    var po: Int = 0

    lateinit var scaleCircleNavigator: ScaleCircleNavigator

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initView() {
        mBinding?.apply {
            recyclerView1.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }
            recyclerView2.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
            }

            adapter.apply {
                bindToRecyclerView(recyclerView1)
                // Repeat taps on the selected row do nothing. Otherwise, with po=0 and a tap on
                // row 2, row 0 is rebound as unselected, po becomes 2, and the right pane shows
                // list[2].children.
                setOnItemClickListener { adapter, view, position ->
                    if (position == po) {
                        return@setOnItemClickListener
                    }
                    // Must run before po is reassigned, so that the old row rebinds through
                    // convert with the unselected style.
                    notifyItemChanged(po)
                    po = position
                    itemAdapter.setNewData(list[position].children)

                    // Recolors every visible left row directly. convert highlights the row at po
                    // whenever a row is bound later.
                    updateMenu1(position,adapter as ListAdapter<ClassifyBean>)
                    updateItem(position)
                    // Reset the right pane so the new category's groups start from their first
                    // entry.
                    recyclerView2.scrollToPosition(0)
                    val staticParams =
                        StatisticsUtils.getStaticParams(
                            "分类ID", list[position].id
                        )

                    StatisticsUtils.onClickAction(
                        context,
                        "[电商]分类tab_点击一级分类",
                        "",
                        staticParams
                    )
                }
            }
            itemAdapter.apply {
                bindToRecyclerView(recyclerView2)
            }

            // type2 starts at 0, so by default the right list begins at its top.
            recyclerView2.scrollToPosition(type2)
            backIv.visibility = if (isShowBack) View.GONE else View.VISIBLE
        }
    }

    /**
     * Styles the left rows in place without rebinding them. Selected rows get a white background,
     * orange text and selectedimgUrl; all others get grey, dark text and uncheckimgUrl.
     * getViewByPosition only finds rows that are currently laid out, and it needs the
     * bindToRecyclerView call from initView. Rows it cannot reach get the same styling from
     * convert when they are bound.
     */
    private fun updateMenu1(position: Int, adapter: ListAdapter<ClassifyBean>) {
        for (index in list.indices) {
            if (index == position) {
                val view = adapter.getViewByPosition(index, R.id.item_layout)
                view?.apply {
                    setBackgroundResource(R.color.white)
                    findViewById<TextView>(R.id.list_name)
                        .setTextColor(resources.getColor(R.color.color_FF8812))

                    val iconIv = findViewById<ImageView>(R.id.icon_iv)
                    GlideAdvancedHelper.getInstance(context, iconIv)
                        .setUrl(list[index].selectedimgUrl)
                        .loadImage()
                }
            } else {
                val view = adapter.getViewByPosition(index, R.id.item_layout)
                view?.apply {
                    setBackgroundResource(R.color.color_F8F8FA)
                    findViewById<TextView>(R.id.list_name)
                        .setTextColor(resources.getColor(R.color.color_323233))
                    val iconIv = findViewById<ImageView>(R.id.icon_iv)
                    GlideAdvancedHelper.getInstance(context, iconIv)
                        .setUrl(list[index].uncheckimgUrl)
                        .loadImage()
                }
            }
        }
    }

    /**
     * The result does not come back here; it arrives through the LiveData observed in
     * initViewObservable.
     */
    override fun initData() {
        //请求接口获取分类信息
        mViewModel.getCategoryList_2()

    }

    /**
     * Builds a banner list with at most one AdBean, taken from the category's advImgUrl when that
     * is non-null. For a category without one, the empty list makes updataAdsBanner hide the
     * banner. The right pane is then refilled with that category's children.
     */
    private fun updateItem(position: Int) {

        val banners: ArrayList<AdBean> = arrayListOf()
        if (list[position].advImgUrl != null) {
            banners.add(AdBean(list[position].advImgUrl, list[position].advAppUrl))
        }
        updataAdsBanner(banners)

        itemAdapter.apply {
            setNewData(list[position].children)
        }
    }

    /**
     * list and titles receive the same response items. list backs lookups by index, and titles is
     * the data set of the left adapter.
     */
    var list: ArrayList<ClassifyBean> = arrayListOf()//一级分类
    var titles: ArrayList<ClassifyBean> = arrayListOf()//一级分类

    /**
     * Index selected when data arrives. It must be smaller than the number of returned categories,
     * because list[po] is read right after.
     */
    var type1: Int = 0
    var type2: Int = 0
    var adapter = ListAdapter<ClassifyBean>(layoutId = R.layout.item_classify_left)

    /**
     * Adapter for the left column. Because convert reads the fragment's po, any row bound after a
     * selection change picks up the right highlight even when updateMenu1 could not reach its
     * view.
     */
    inner class ListAdapter<T>(layoutId: Int = R.layout.item_classify_left) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {

            // Highlight only when the row is the current selection po.
            if (helper.adapterPosition == po) {
                helper.setBackgroundRes(R.id.item_layout, R.color.white)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_FF8812))
                helper.getView<ImageView>(R.id.icon_iv).apply {
                    GlideAdvancedHelper.getInstance(this@ClassificationFragment.context, this)
                        .setUrl(item.selectedimgUrl)
                        .loadImage()
                }

            } else {

                helper.setBackgroundRes(R.id.item_layout, R.color.color_F8F8FA)
                helper.setTextColor(R.id.list_name, resources.getColor(R.color.color_323233))
                helper.getView<ImageView>(R.id.icon_iv).apply {
                    GlideAdvancedHelper.getInstance(this@ClassificationFragment.context, this)
                        .setUrl(item.uncheckimgUrl)
                        .loadImage()
                }
            }
            // The name is set for every row, whatever its selection state.
            helper.setText(R.id.list_name, item.name)
        }
    }

    var itemAdapter = ListItemAdapter<ClassifyBean>(layoutId = R.layout.item_classify_item)

    /**
     * Each right-pane row is a group with a title and a nested grid. A new ListChildItemAdapter is
     * created on each bind, so its click handler captures this group's item and type.
     */
    inner class ListItemAdapter<T>(layoutId: Int = R.layout.item_classify_item) :
        BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {

            helper.setText(R.id.title, item.name)
            helper.getView<RecyclerView>(R.id.recyclerView).apply {
                adapter = ListChildItemAdapter().apply {

                    // The type string is compared with ClassifyItemType.brand both here and when
                    // filling the grid below. That keeps a click position and the grid's data
                    // drawn from the same list, brands or productCategories.
                    val type = item.type

                    setOnItemClickListener { adapter, view, position ->

                        if (type == ClassifyItemType.brand.toString()) {
                            //品牌需要特殊跳转到搜索页面
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/search")
                                    .withString(
                                        "SEARCH_TYPE", "" + type
                                    )
                                    .withString(
                                        "brand_id", item.brands[position].id
                                    )
                                    .withSerializable("classify_item_bean",item.brands[position])
                            )

                        } else {
                            //搜索页面
                            val staticParams =
                                StatisticsUtils.getStaticParams(
                                    "分类ID", item.productCategories[position].id
                                )

                            // Category cells first report a click statistic with the sub-category
                            // id, then open search.
                            StatisticsUtils.onClickAction(
                                this@ClassificationFragment.context,
                                "[电商]分类tab_点击三级分类",
                                "",
                                staticParams
                            )
                            // Passes the fromMainCategory origin, the type, the sub-category id,
                            // the whole group as classify_item and the group id as parent_sc.
                            RouterUtil.navigateTo(
                                mRouter.build("/shop/search")
                                    .withInt(
                                        "from_where", ShopSearchType.fromMainCategory.value
                                    )
                                    .withString(
                                        "SEARCH_TYPE", "" + type
                                    )
                                    .withString(
                                        "category_id",
                                        item.productCategories[position].id
                                    )
                                    .withSerializable("classify_item", item)
                                    .withString(
                                        "parent_sc", item.id
                                    )
                            )
                        }
                    }
                }

                // The grid shows three cells per row.
                layoutManager = GridLayoutManager(mContext, 3)

                if (item.type == ClassifyItemType.brand.toString()) {
                    (adapter as ListChildItemAdapter).setNewData(item.brands)
                } else {
                    (adapter as ListChildItemAdapter).setNewData(item.productCategories)
                }
            }
        }
    }

    /**
     * The item is declared nullable, so logo and name are read with safe calls.
     */
    inner class ListChildItemAdapter(layoutId: Int = R.layout.item_child_classify_item) :
        BaseQuickAdapter<ClassifyItemBean, BaseViewHolder>(layoutId) {

        override fun convert(helper: BaseViewHolder, item: ClassifyItemBean?) {

            val iconIv = helper.getView<ImageView>(R.id.iv_classify)
            GlideAdvancedHelper.getInstance(context, iconIv)
                .setUrl(item?.logo)
                .loadImage()
            helper.setText(R.id.tv_classifyName, item?.name)
        }
    }

    /**
     * When ValidateUtils.isValidate rejects the list, the banner is hidden and the method returns
     * before bannerAdapter is touched. Otherwise a new navigator and a new adapter are created on
     * every call, so bannerAdapter is initialized before setDatas uses it.
     */
    private fun updataAdsBanner(list: MutableList<AdBean>) {
        mBinding?.apply {
            if (!ValidateUtils.isValidate(list)) {
                bannerAds.visibility = View.GONE
                return
            } else {
                bannerAds.visibility = View.VISIBLE
                scaleCircleNavigator = ScaleCircleNavigator(context)

                scaleCircleNavigator.setNormalCircleColor(Color.WHITE)
                scaleCircleNavigator.selectedCircleColor = Color.WHITE


                bannerAds.apply ads@{

                    this@ads.setLoopTime(5000)
                    bannerAdapter = MyBannerAdapter(context)
                    this@ads.setAdapter(bannerAdapter)
                    // Only a non-empty advAppUrl is passed to RouteUtil.getValidRoute. Any
                    // exception is printed and swallowed, so a bad link does not crash the page.
                    this@ads.setOnBannerListener { data, _ ->
                        (data as AdBean).advAppUrl.takeIf { it.isNullOrEmpty() == false }?.let {
                            try {
                                RouteUtil.getValidRoute(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Registers this fragment as the lifecycle owner for the banner.
                    this@ads.addBannerLifecycleObserver(this@ClassificationFragment)
                }

            }
            bannerAdapter.setDatas(list)
            bannerAdapter.notifyDataSetChanged()

            // One circle per ad. The indicator shows only for more than one ad, so with the single
            // ad that updateItem supplies, it stays hidden.
            scaleCircleNavigator.circleCount = list.size
            magicIndicator.navigator = scaleCircleNavigator
            magicIndicator.visibility = if (list.size > 1) View.VISIBLE else View.GONE

            // Forwards the banner's page events to magicIndicator so the dots track the visible
            // page.
            bannerAds.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    magicIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    magicIndicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    magicIndicator.onPageSelected(position)
                }

            })
            bannerAds.start()
        }
    }

    /**
     * Each page is a full-size ImageView with FIT_CENTER scaling. imageViews collects every
     * distinct view that has been bound.
     */
    inner class MyBannerAdapter(var context: Context, datas: MutableList<AdBean> = mutableListOf()) :
        BannerAdapter<AdBean, MyBannerAdapter.ImageViewHolder>(datas) {
        var imageViews: MutableList<ImageView> = mutableListOf()
        lateinit var imageView: ImageView
            private set

        inner class ImageViewHolder(imageView: ImageView) : RecyclerView.ViewHolder(imageView) {}

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageViewHolder {
            imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return ImageViewHolder(imageView)
        }

        override fun onBindView(
            holder: ImageViewHolder?,
            data: AdBean?,
            position: Int,
            size: Int
        ) {
            val imageView = holder?.itemView as ImageView
            // The tag records the page position. The contains check keeps each recycled view in
            // imageViews only once.
            imageView.tag = position
            if (!imageViews.contains(imageView)) {
                imageViews.add(imageView)
            }

            // The same placeholder drawable is shown both while loading and on error.
            GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?)
                .setUrl(data?.advImgUrl)
                .setError(R.drawable.shadow_holder_place_345_140)
                .setPlaceholder(R.drawable.shadow_holder_place_345_140)
                .loadImage()
        }
    }

    /**
     * Clears any loading state first. A null or empty response shows the empty view and leaves the
     * previous list untouched. Otherwise the response replaces list and titles, selects type1, and
     * styles and fills both panes.
     */
    override fun initViewObservable() {
        mViewModel.getLiveDataCategoryList()?.observe(this) {
            clearStatus()

            if (it.data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                list.clear()
                titles.clear()
                list.addAll(it.data!!)
                titles.addAll(it.data!!)

                adapter.apply {
                    setNewData(titles)
                }

                // po is set right after setNewData so that rows bound by the coming layout pass
                // see type1 as selected. updateMenu1 then styles any rows that are already laid
                // out.
                po = type1
                itemAdapter.apply {
                    setNewData(list[po].children)
                }
                updateMenu1(type1,adapter)
                updateItem(type1)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The back icon does not navigate locally. It posts a CommonTabChangeEvent with fixed
        // arguments on the default EventBus.
        mBinding?.backIv?.setOnClickListener {
            EventBus.getDefault().post(
                CommonTabChangeEvent(211, 0)
            )
        }
        // Shares the category web address, built from WebApis.webBase plus WebApis.classfy, as
        // plain text through the system chooser. Nothing happens when the fragment has no
        // activity.
        mBinding?.shareIv?.setOnClickListener {
            if (activity != null) {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, WebApis.webBase + WebApis.classfy)
                intent.putExtra(Intent.EXTRA_TITLE, "Share")
                intent.type = "text/plain"
                val chooserIntent =
                    Intent.createChooser(intent, null)
                activity?.startActivity(chooserIntent)
            }
        }
    }
}
