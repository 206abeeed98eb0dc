/*
 * Shows one supplier's store to a buyer: a header with logo, name, id, quality badge and favourite
 * star, a horizontal category strip, and a two-column product grid with paging, sort tabs and a
 * price filter. initData reads the supplier id from the arguments and asks the view model for the
 * store details and for page 1 of products. The observers in initViewObservable then fill the
 * header, rebuild the category strip, and either replace or append grid items depending on
 * pageNum. Each user action (category tap, sort tab, filter popup, pull to refresh, load more)
 * only changes fields such as pageNum, orderType, categoryId and the price range, then calls
 * doSearch, which sends all of them at once. Favouriting goes through the view model, and its
 * result is re-posted as a CollectStatusEvent that comes back through onEvent to update the star.
 */
package com.chaos.module_shop.store.ui

import android.annotation.SuppressLint
import com.jakewharton.rxbinding3.view.clicks
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.event.CollectStatusEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.common.view.CustomFilterPopView
import com.chaos.module_shop.common.view.IComplete
import com.chaos.module_shop.databinding.ShopMicroOfBuyerStoreDetailBinding
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.search.StoreHomePageFragment
import com.chaos.module_shop.store.adapter.BuyerMicroAdapter
import com.chaos.module_shop.store.model.Category
import com.chaos.module_shop.store.model.CloseStoreEvent
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SupplierDetailBean
import com.chaos.module_shop.store.viewmodel.ShopSellerStoreDetailViewModel
import com.chaos.rpc.LoginLoader
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class ShopBuyerStoreDetailFragment : BaseMvvmFragment<ShopMicroOfBuyerStoreDetailBinding, ShopSellerStoreDetailViewModel>(), TextView.OnEditorActionListener {

    /**
     * Mirrors the store's favourite state. It is set from collectFlag in updateStoreInfo and from
     * CollectStatusEvent, and it decides whether a star tap collects or un-collects.
     */
    private var collectStatus: Boolean = false
    var filterPopView: BasePopupView? = null
    /**
     * When true, a filter tap first collapses the app bar and opens the popup 300 ms later.
     */
    var isExpanded: Boolean = false
    var isSearchBatch = false//是否是批发搜索
    var mSearchProductAdapter: BuyerMicroAdapter? = null
    /**
     * Index of the selected category in cfList, where 0 is All and 16 is the more entry.
     * updateClassificationStyle keeps it equal to type, and ClassificationAdapter highlights an
     * item only when both match its position.
     */
    var po = 0
    var type = 0
    private var pageSize = 20
    /**
     * 1-based page sent with each search. Every filter or sort change resets it to 1, and it steps
     * back after an empty load-more page.
     */
    private var pageNum = 1
    var keyword = ""
    private var startPrice = ""
    private var endPrice = ""
    /**
     * Sort key sent to the search. Empty means the default (synthesis) order; otherwise it is one
     * of the SALES, PRICE or DATE keys set by the sort tabs.
     */
    var orderType = ""
    private var storeNo = ""
    private var supplierId = ""
    var cfAdapter = ClassificationAdapter()
    /**
     * Empty means no category restriction, which is what the All entry selects.
     */
    var categoryId = ""
    var cfList = ArrayList<Category>()


    companion object {
        // The supplier id is stored under supplier_id, the key initData reads back.
        fun getInstance(supplierId: String): Fragment = ShopBuyerStoreDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString("supplier_id", supplierId)
            this.arguments = bundle
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun initViewObservable() {
        // Each response first clears the loading state, then may rebuild the category strip, and
        // then fills the grid.
        mViewModel.searchProductForList?.observe(this, Observer {
            clearStatus()
            if (it?.data is SearchBeanList) {
                val aggs = (it.data as SearchBeanList).aggs
                // The strip is rebuilt only while All (position 0) is selected, so searching
                // within a category keeps the current strip.
                if (aggs != null&&po==0) {
                    cfList.clear()
                    // Index 0 is always the All entry, built from empty strings; the click handler
                    // treats it as clearing categoryId.
                    cfList.add(Category("", "", "", context?.getString(R.string.all).toString()))
                    cfList.addAll(aggs.categorys.take(15))
                    // At most 15 categories follow "All", so the "more" entry, appended when there
                    // are 15, is always at position 16, where the click handler and the styling
                    // code expect it.
                    if (cfList.size > 15) {
                        cfList.add(Category("", "", "", context?.getString(R.string.store_more).toString()))
                    }
                    cfAdapter.setNewData(cfList)
                    // Restores the remembered selection before restyling; since
                    // updateClassificationStyle keeps po and type equal, this is normally 0 here.
                    po = type
                    updateClassificationStyle(po,cfAdapter)
                    // Caching one view per category lets RecyclerView reattach scrolled-off items
                    // without rebinding them, so styling applied directly by
                    // updateClassificationStyle is kept.
                    mBinding?.recyclerViewClassification?.setItemViewCacheSize(cfList.size)
                }
            }
            // Products are read even when the data is not a SearchBeanList; a null list on page 1
            // empties the grid.
            val list = (it.data as SearchBeanList?)?.list
            if (pageNum == 1) {
                if (list == null) {
                    mSearchProductAdapter?.setNewData(null)
                } else {
                    mSearchProductAdapter?.setNewData(list)
                }
                // The third argument marks no more data when ValidateUtils.isValidate rejects the
                // list, so an empty first page disables load-more.
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
            } else {
                if (list != null) {
                    for (i in list.indices) {
                        mSearchProductAdapter?.addData(list[i])
                    }
                }
                if (!ValidateUtils.isValidate(list)) {
                    // Stepping back keeps the counter on the last page that had items. For
                    // example, if page 3 comes back empty, pageNum returns to 2 and the next
                    // load-more asks for page 3 again.
                    pageNum--
                }
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(list))
            }

        })
        mViewModel.sellerDetail?.observe(this, Observer {
            (it?.data as SupplierDetailBean?)?.let {
                updateStoreInfo(it)
            }
        })
        // Collect and un-collect results are not applied here. They are broadcast on EventBus and
        // reach this fragment through onEvent, so other subscribers see the change too.
        mViewModel.getLiveDataCollectShop()?.observe(this, Observer {
            EventBus.getDefault().post(CollectStatusEvent(true))
        })
        mViewModel.getLiveDatadeCollectShop()?.observe(this, Observer {
            EventBus.getDefault().post(CollectStatusEvent(false))

        })


    }

    /**
     * Fills the header from the store details; the star and collectStatus follow collectFlag, and
     * a null flag counts as not collected.
     */
    private fun updateStoreInfo(detailBean: SupplierDetailBean) {
        if (detailBean.collectFlag == true) {
            collectStatus = true
            mBinding?.ivLike?.setImageResource(R.mipmap.star_prim)
        } else {
            mBinding?.ivLike?.setImageResource(R.mipmap.star)
            collectStatus = false
        }
        // Picks the quality badge image by comparing the app language with the English, Khmer and
        // Chinese language strings, falling back to the English image.
        if (detailBean.isHonor == true) {
            //根据语言来
            if (GlobalVarUtils.getLang() == getString(R.string.language_en)) { //英文
                mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_en)
            } else if (GlobalVarUtils.getLang() == getString(R.string.language_khmer)) { //高棉
                mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_km)
            } else if (GlobalVarUtils.getLang() == getString(R.string.language_zh)) { //中文
                mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_cn)
            } else { //默认 英文
                mBinding?.goodStoreTag?.setImageResource(R.mipmap.icon_quality_seller_en)
            }
            mBinding?.goodStoreTag?.visibility = View.VISIBLE
        } else {
            mBinding?.goodStoreTag?.visibility = View.GONE
        }
        GlideAdvancedHelper.getInstance(context, mBinding?.logo).setError(R.color.E4E5EA).setUrl(detailBean.supplierImage).setError(R.drawable.goods_list_default_img).setPlaceholder(R.drawable.goods_list_default_img).setCorner(4).loadImage()
        //店铺名称
        mBinding?.name?.text = detailBean.nickName
        //店铺id
        mBinding?.tvStoreId?.text = getString(R.string.shop_id) + detailBean.id
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun initData() {
        // A missing argument leaves supplierId empty, and the requests below are still sent with
        // it.
        supplierId = if (arguments?.get("supplier_id") == null) {
            ""
        } else {
            arguments?.get("supplier_id") as String
        }
        // Store details and the first product page are requested together; pageNum is still 1, so
        // the response replaces the grid.
        showLoadingView()
        mViewModel?.detailsByUserId(supplierId)
        doSearch("")
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_micro_of_buyer_store_detail
    }

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    override fun initView() {
        // Here and in the sort tabs below, the binding and context are dereferenced with !!, so
        // this method must run only after the layout is inflated and the fragment is attached.
        adapterTopView(mBinding?.titleLayout!!)
        (activity as BaseActivity).changeStatusColor()
        //筛选
        filterPopView = XPopup.Builder(context).atView(mBinding?.filterLayout).autoOpenSoftInput(true).asCustom(CustomFilterPopView(context!!, object : IComplete {
            // Called by the filter popup with the entered price bounds and batch flag, and
            // restarts the search from page 1. The filter label is highlighted only when both
            // bounds are filled in.
            override fun complete(low: String, hig: String, isBatch: Boolean) {
                startPrice = low
                endPrice = hig
                isSearchBatch = isBatch
                pageNum = 1
                doSearch(keyword)
                mBinding?.let {
                    if (low.isNotEmpty() && hig.isNotEmpty()) {
                        it.filters.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                        it.filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_pri, 0)
                    }
                }
            }
        }, startPrice, endPrice))

        // The default (synthesis) sort tab starts highlighted, matching the empty orderType.
        mBinding?.synthesisVolume?.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)

        mBinding?.let {
            val recyclerViewClassification = it.recyclerViewClassification
            val layoutManager = LinearLayoutManager(recyclerViewClassification.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerViewClassification.layoutManager = layoutManager
            recyclerViewClassification.setHasFixedSize(true)
        }

        cfAdapter.bindToRecyclerView(mBinding?.recyclerViewClassification)
        // Position 16 is the more entry and only opens the parent's more tab. Tapping the already
        // selected item is ignored, except for All, which can be tapped again.
        cfAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (position == 16) {
                when (val fragment = parentFragment) {
                    is StoreHomePageFragment -> fragment.gotoMoreTab()
                    is SmallStoreHomePageFragment -> fragment.gotoMoreTab()
                }
                return@setOnItemClickListener
            }
            if (position == po && position != 0) {
                return@setOnItemClickListener
            }
            // Rebinding the old position lets convert repaint it. The rebind happens after po
            // changes below, so the old item is drawn unselected.
            cfAdapter.notifyItemChanged(po)
            po = position
            adapter as ClassificationAdapter
            updateClassificationStyle(position, adapter)
            (adapter.getItem(position) as Category?)?.let {
                it.id?.let { id ->
                    if (po == 0) {
                        categoryId = ""
                        when(val fragment = parentFragment){
                            is  StoreHomePageFragment ->{
                                fragment.gotoMoreTab()
                            } else->{
                            (fragment as SmallStoreHomePageFragment).gotoMoreTab()
                        }
                        }

                    } else {
                        categoryId = id
                    }
                }
            }
            // Clears the no-more-data flag that an earlier empty page may have set, so load-more
            // works for the new category.
            mBinding?.refreshLayout?.resetNoMoreData()
            pageNum = 1
            doSearch(keyword)
        }



        mBinding?.recyclerView?.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Touching the grid hides the keyboard; returning false lets the RecyclerView still
            // handle the scroll.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hideSoftInput()
                }
                false
            }
        }
        mSearchProductAdapter = BuyerMicroAdapter().apply { bindToRecyclerView(mBinding?.recyclerView) }
        // Opens the goods detail page as a buyer, passing the product and this store's supplier
        // id.
        mSearchProductAdapter?.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as ShopProductBean
            val postcard = mRouter.build("/shop/goods_detail")
                    .withString("role_type", "buyers")
                    .withString("productId", bean.productId)
                    .withString("supplier_id",supplierId)
            RouterUtil.navigateTo(postcard, 0)
        }
        (mBinding?.synthesisVolume!!).clicks().subscribe {
            // Synthesis tab: resets the other tabs' colours and the price arrow, then searches
            // with an empty orderType.
            mBinding?.apply {
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                price.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                this@ShopBuyerStoreDetailFragment.orderType = ""
                pageNum = 1
                refreshLayout?.resetNoMoreData()
                doSearch(keyword)
            }
        }
        (mBinding?.salesVolume!!).clicks().subscribe {
            // Sales tab toggles between descending and ascending, starting with descending. For
            // example, an empty orderType or PRICE_ASC becomes SALES_DESC, and a second tap gives
            // SALES_ASC.
            mBinding?.apply {
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                price.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.expanded_icon, 0)
                newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                if (orderType == Sort.SALES_DESC.toString()) {
                    this@ShopBuyerStoreDetailFragment.orderType = Sort.SALES_ASC.toString()
                } else {
                    this@ShopBuyerStoreDetailFragment.orderType = Sort.SALES_DESC.toString()
                }
                pageNum = 1
                refreshLayout?.resetNoMoreData()
                doSearch(keyword)
            }
        }
        (mBinding?.price!!).clicks().subscribe {
            // Price tab starts ascending and flips on each tap, with the arrow icon showing the
            // current direction. For example, PRICE_ASC becomes PRICE_DESC, and any other value
            // becomes PRICE_ASC.
            mBinding?.apply {
                price.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                if (orderType == "PRICE_ASC") {
                    this@ShopBuyerStoreDetailFragment.orderType = "PRICE_DESC"
                    price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_desc, 0)
                } else {
                    this@ShopBuyerStoreDetailFragment.orderType = "PRICE_ASC"
                    price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.price_acs, 0)
                }
                pageNum = 1
                refreshLayout?.resetNoMoreData()
                doSearch(keyword)
            }
        }
        (mBinding?.newProducts!!).clicks().subscribe {
            // Newest tab always sorts by DATE_DESC and removes the price arrow.
            mBinding?.apply {
                newProducts.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                price.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                this@ShopBuyerStoreDetailFragment.orderType = "DATE_DESC"
                pageNum = 1
                doSearch(keyword)
            }
        }
        mBinding?.storeLayoutSearch?.apply {
            this.searchLayoutSearch.setOnClickListener {
                // The search box opens the separate search page scoped to this supplier rather
                // than searching in place.
                RouterUtil.navigateTo(ARouter.getInstance().build("/shop/search")
                        .withInt("from_where", 9)
                        .withString("sort_type", "micro_main_buyers")
                        .withString("supplier_id", supplierId), 0)
            }
        }

    }

    override fun initListener() {
        super.initListener()
        mBinding?.backImg?.setOnClickListener {
            // Back does not pop this fragment itself; it only posts a CloseStoreEvent on EventBus.
            EventBus.getDefault().post(CloseStoreEvent(true))
        }
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the next page; the observer appends it, or steps pageNum back if it is
                // empty.
                pageNum += 1
                doSearch(keyword)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                doSearch(keyword)
            }
        })
        mBinding?.filters?.let {
            it.clicks().subscribe {

                // The popup is anchored to the filter row, so an expanded app bar is collapsed
                // first and the popup waits 300 ms. The isShow check keeps it from being opened
                // twice.
                if (isExpanded) {
                    mBinding?.bar?.setExpanded(false)
                    mBinding?.bar?.postDelayed({
                        if (filterPopView?.isShow == false) {
                            filterPopView?.show()
                        }
                    }, 300)
                } else {
                    if (filterPopView?.isShow == false) {
                        filterPopView?.show()
                    }
                }

            }

        }
        mBinding?.ivLike?.let {
            it.clicks().subscribe {
                // Logged-in users toggle the favourite according to collectStatus, passing the
                // supplier id both as the id and as supplierId with storeType 1. Users who are not
                // logged in are sent to the login page instead.
                if (LoginLoader.getInstance().isLogin()) {
                    if (collectStatus) {
                        supplierId?.let {
                            mViewModel?.deCollectShop(it, storeType = 1, supplierId = supplierId)
                        }
                    } else {
                        supplierId?.let {
                            mViewModel?.collectShop(it, storeType = 1, supplierId = supplierId)
                        }
                    }
                } else {
                    ARouter.getInstance().build("/home/login_activity").withString("businessLine", "TinhNow")
                            .navigation()
                }
            }
        }

    }

    /**
     * Returning false leaves every editor action to the default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }


    /**
     * Restyles the category views currently bound in the RecyclerView directly, without rebinding.
     * Positions with no bound view are skipped, and convert styles them when they are bound later.
     */
    private fun updateClassificationStyle(position: Int, baseQuickAdapter: ClassificationAdapter) { //再次刷新也会更新;
        // Keeps po and type equal, which convert requires for its highlight.
        po = position
        this.type = position
        cfList.forEachIndexed { index, _ ->
            if (index == position) {
                baseQuickAdapter.getViewByPosition(index, R.id.item_layout)?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName).setTextColor(it.resources.getColor(R.color.color_FF8812))
                    it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.drawable.shape_product_category)
                    // All overrides the highlight with its own selected icon on a white
                    // background.
                    if (index == 0) {
                        it.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_selected)
                        it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.color.colorWhite)
                    } else if (index == 16) {
                        it.findViewById<ImageView>(R.id.iv_icon).setImageResource(com.chaos.module_shop.R.mipmap.store_home_classification_more)
                    }
                }
                // Acts as continue, so the loop goes on to restyle the remaining positions.
                return@forEachIndexed
            } else {
                baseQuickAdapter.getViewByPosition(index, R.id.item_layout)?.let {
                    it.findViewById<TextView>(R.id.tv_classifyName).setTextColor(it.resources.getColor(R.color.color_323233))
                    it.findViewById<FrameLayout>(R.id.layout_iv).setBackgroundResource(R.color.colorWhite)
                    if (index == 0) {
                        it.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_normal)
                    }
                    if (index == 16) {
                        it.findViewById<ImageView>(R.id.iv_icon).setImageResource(com.chaos.module_shop.R.mipmap.store_home_classification_more)
                    }
                }
            }
        }
    }

    /**
     * Sends every current filter in one request: supplier, price range, sort, page and size,
     * keyword, category and batch flag. Callers must set these fields before calling.
     */
    fun doSearch(key: String) {
        mViewModel?.searchSalerProduct("", supplierId, 2, startPrice, endPrice, orderType, pageNum.toString(), pageSize.toString(), keyword, categoryId, isSearchBatch)
    }

    /**
     * Binds one category item. It sets the highlight background and the default text colour, while
     * the orange selected text comes only from updateClassificationStyle.
     */
    inner class ClassificationAdapter(layoutResId: Int = R.layout.item_store_goods_classify) : BaseQuickAdapter<Category, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: Category) {
            // Items other than All are highlighted only when their position equals both type and
            // po.
            if (helper.absoluteAdapterPosition == type && type == po && helper.absoluteAdapterPosition != 0) {
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_323233))
                helper.setBackgroundRes(R.id.layout_iv, R.color.colorWhite)
            }
            helper.setText(R.id.tv_classifyName, item.name)
            // All and the more entry use fixed icons; every other category loads its icon URL with
            // a placeholder.
            if (helper.absoluteAdapterPosition == 0) {
                if (helper.absoluteAdapterPosition == type && type == po) {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_selected)
                } else {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_normal)
                }
            } else if (helper.absoluteAdapterPosition == 16) {
                helper.getView<ImageView>(R.id.iv_icon).setImageResource(com.chaos.module_shop.R.mipmap.store_home_classification_more)
            } else {
                GlideAdvancedHelper.getInstance(this@ShopBuyerStoreDetailFragment.context, helper.getView<ImageView>(R.id.iv_icon)).setError(R.drawable.shadow_holder_place120_120).setPlaceholder(R.drawable.shadow_holder_place120_120).setUrl(item.icon).setCorner(4).loadImage()
            }
        }
    }

    /**
     * Sets the star and collectStatus, then shows a success toast for the new state.
     */
    fun updateCollectStatus(collect: Boolean) {
        if (collect) { //已经收藏
            collectStatus = true
            mBinding?.ivLike?.setImageResource(R.mipmap.star_prim)
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_collect_suc))
        } else {
            mBinding?.ivLike?.setImageResource(R.mipmap.star)
            collectStatus = false
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_dis_collect_suc))
        }
    }

    /**
     * Receives, on the main thread, the CollectStatusEvent posted by the collect observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(collect: CollectStatusEvent) {
        updateCollectStatus(collect.status)
    }

}
