/*
 * Shows a store's page to a seller: the store header, a horizontal row of product categories, and
 * a paged product list. The list can be sorted, price-filtered and searched, and each product can
 * be added to or removed from the seller's sale list. initData starts the detail, product and
 * category requests on StoreListViewModel, and each result comes back through a LiveData observer
 * registered in initViewObservable, which updates the adapters and views. Every product query goes
 * through doSearch, which reads shared fields (pageNum, orderType, startPrice, endPrice,
 * categoryId, isSearchBatch, mStoreNo), so each control sets those fields first and then calls
 * doSearch. Adding a product is a two-step round trip: the markup status is fetched first, and
 * only then is the product added, with the clicked row kept in pos so the reply can update it.
 */
package com.chaos.module_shop.store.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.event.CollectStatusEvent
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.common.view.CustomFilterPopView
import com.chaos.module_shop.common.view.IComplete
import com.chaos.module_shop.databinding.ShopFramgmentMicroStoreDetailBinding
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.viewmodel.StoreListViewModel
import com.chaos.module_shop.main.model.StoreType
import com.chaos.module_shop.search.StoreHomePageFragment
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.store.adapter.ShopSellerGoodsAdapter
import com.chaos.module_shop.store.model.GoodsSaleStatus
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.ui.view.MakeUpPricePopview
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopSellerStoreDetailFragment : BaseMvvmFragment<ShopFramgmentMicroStoreDetailBinding, StoreListViewModel>() {

    /**
     * Price-range filter popup; showFilter replaces it with a newly built popup on every call.
     */
    var filterPopView: BasePopupView? = null
    /**
     * Price sort toggle: false means the next price tap sorts "desc", true means it sorts "asc".
     */
    var isExpanded: Boolean = false
    /**
     * Whether the store is currently collected; the like button reads it to choose between
     * collectShop and deCollectShop. It is set from the store detail and from CollectStatusEvent.
     */
    private var collectStatus: Boolean = false

    companion object {
        /**
         * 获取新实例
         */
        fun newInstance(storeNo: String): ShopSellerStoreDetailFragment {
            val fragment = ShopSellerStoreDetailFragment()
            val args = Bundle()
            // The store number is stored in the arguments under the "store_no" key.
            args.putString("store_no", storeNo)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onBindLayout() = R.layout.shop_framgment_micro_store_detail


    /**
     * Batch flag returned by the filter popup; it is sent as the last argument of
     * searchProductForSupplier.
     */
    var isSearchBatch = false
    var mSearchMerchantAdapter: ShopSellerGoodsAdapter?=null
    var makeUpPopView: BasePopupView? = null
    /**
     * Index of the selected category row, kept equal to type by updateClassificationStyle; convert
     * draws a row as selected only when its position equals both.
     */
    var po: Int = 0
    /**
     * Product row whose add or remove request is in flight; it is set on each add or remove click
     * and read by the add and remove observers when the reply arrives.
     */
    var pos = 0
    var selectedPosition: Int = 0
    var type: Int = 0
    @JvmField
    var mStoreNo: String? = ""
    /**
     * Category strip adapter; as an inner class it reads this fragment's po and type while binding
     * rows.
     */
    var cfAdapter: ClassificationAdapter = ClassificationAdapter()
    /**
     * Rows as shown: "All" at index 0, then at most 15 categories, then a "more" row when the
     * store has more than 15, so it never holds more than 17 rows.
     */
    var cfList: ArrayList<ClassifyBean> = arrayListOf()
    /**
     * Receives the same categories and "more" row as cfList, but not the "All" row.
     */
    var resetCList: ArrayList<ClassifyBean> = arrayListOf()

    /**
     * Keyword passed to doSearch by every control here; an empty keyword is searched but is not
     * recorded in history.
     */
    var mKey = ""

    /**
     * Price bounds typed into the filter popup, kept as entered strings and passed as-is to the
     * search.
     */
    private var startPrice = ""
    private var endPrice = ""
    /**
     * Sort key sent with the search: "" for synthesis, "SALES_DESC" for sales, and "asc" or "desc"
     * for price.
     */
    var orderType = ""
    /**
     * Category filter for the product search; "" when "All" is selected.
     */
    private var categoryId = ""

    /**
     * Category of the product being added or removed; it is sent in the MakingBatchBean built from
     * the markup reply.
     */
    var category_id = ""
    private var productId: String? = ""

    /**
     * Page size sent as a string with every search; pageNum starts at 1 and is reset to 1 whenever
     * a filter, sort or category changes.
     */
    private var pageSize = 20
    var pageNum = 1

    override fun initViewObservable() {

        //品类
        mViewModel.getLiveDataStoreProductCategory()?.observe(this, Observer {
            clearStatus()
            // A null or empty category reply leaves the strip as it was.
            if (!it.data.isNullOrEmpty()) {

                cfList.clear()
                val all = context?.getString(R.string.all).toString()
                // "All" entry at index 0, named with the same localized string for all three
                // locale keys.
                cfList.add(ClassifyBean(
                        arrayListOf(),
                        mapOf("en-US" to all, "zh-CN" to all, "km-KH" to all),
                        "",
                        all,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        listOf(),
                        listOf()))

                // Example: with 20 categories, cfList becomes "All" plus categories 1 to 15 plus
                // "more", 17 rows, so "more" sits at index 16, the index the click listener and
                // convert test for. With 10 categories there are 11 rows and no "more" row.
                if (it.data.size > 15) {
                    cfList.addAll(it.data.subList(0, 15))
                    resetCList.addAll(it.data.subList(0, 15))
                    val s = context?.getString(R.string.store_more).toString()
                    val moreBean = ClassifyBean(
                            arrayListOf(),
                            mapOf("en-US" to s, "zh-CN" to s, "km-KH" to s),
                            "",
                            s,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            listOf(),
                            listOf())
                    cfList.add(moreBean)
                    resetCList.add(moreBean)
                } else {

                    cfList.addAll(it.data)
                    resetCList.addAll(it.data)
                }


                cfAdapter.setNewData(cfList)
                // Re-applies the previously selected index after the strip is rebuilt.
                po = type
                updateClassificationStyle(po, cfAdapter)
                // Keeps up to cfList.size off-screen category rows cached, 17 at most.
                mBinding?.recyclerViewClassification?.setItemViewCacheSize(cfList.size)
            }
        })
        //详情
        mViewModel.getLiveDataStoreDetail()?.observe(this, Observer {
            clearStatus()
            // updateInfo returns at once on a null detail, so a failed detail reply changes
            // nothing.
            updateInfo(it.data)
        })
        // 店铺搜索
        mViewModel.searchProductForList?.observe(this, Observer {

            val list = it.data?.list
            clearStatus()
            // Page 1 replaces the list; later pages are appended.
            if (pageNum == 1) {
                if (list == null) mSearchMerchantAdapter?.setNewData(null) else mSearchMerchantAdapter?.setNewData(list)

                // The third argument marks no more data, so a first page that ValidateUtils
                // rejects also turns off load-more until resetNoMoreData or the next refresh.
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
            } else {
                list?.forEachIndexed { _, shopProductBean ->
                    mSearchMerchantAdapter?.addData(shopProductBean)
                }
                // onLoadMore raised pageNum before the request, so an empty page lowers it again
                // and the next load-more asks for the same page.
                if (!ValidateUtils.isValidate(list)) pageNum--
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(list))
            }
        })
        mViewModel.checkMakeingUp?.observe(this, Observer {
            clearStatus()
            // Non-null data means markup is already set, so the product chosen in addSale
            // (productId, category_id) is added at once with the markup id.
            if (it.data != null) {
                val data = it.data
                data?.let { makingUpBean ->
                    val makingBatchBeans = arrayOf(MakingBatchBean(
                            GlobalVarUtils.getSupplierId(),
                            productId,
                            makingUpBean.id,
                            category_id))
                    showLoadingView()
                    mViewModel.addSale(makingBatchBeans)
                    mixpanel("buyer", "buyer_add_product", hashMapOf<String, Any>("buyerId" to GlobalVarUtils.getSupplierId(), "productId" to (productId
                            ?: "")))
                }
            } else {
                // With no markup set, the product is not added; confirming opens the markup
                // setting popup without batch options and without an existing bean.
                getCommonConfirmDialog(this, mActivity, "",
                        getString(R.string.not_set_making_up),
                        getString(R.string.Cancel),
                        getString(R.string.Confirm),
                        {
                            showMakeUpPricePopView(false, getString(R.string.store_make_up_setting), null)
                        },
                        {},
                        false).show()
            }
        })
        // A markup record for a product opens the popup in batch mode, prefilled from that record.
        mViewModel?.makeingUpProduct?.observe(this, Observer {
            val data = it.data
            data?.let { makingUpBean ->
                showMakeUpPricePopView(true, getString(R.string.make_up_setting), makingUpBean)
            }
        })
        // Only a true result closes the markup popup; on failure it stays open so the values can
        // be sent again.
        mViewModel.updateMakeingUp?.observe(this, Observer {
            clearStatus()
            if (it.data == true) {
                toast("加价设置成功")
                makeUpPopView?.dismiss()
            } else {
                toast("加价设置失败")
            }

        })
        mViewModel?.addSaleObservale?.observe(this, Observer {
            clearStatus()
            toast(getString(R.string.add_sale_success))
            // The row at pos takes the price and profit of the first returned item; an empty reply
            // only shows the toast.
            if ((it.data?.size ?: 0) > 0) {
                it.data?.get(0)?.let { item ->
                    mSearchMerchantAdapter?.updteSaleStatus(pos, true, item.price, item.profit)
                }
            }
        })
        mViewModel?.removeSaleObservale?.observe(this, Observer {
            clearStatus()
            toast(getString(R.string.remove_sale_success))
            // Clears the sale flag, price and profit of the row at pos.
            mSearchMerchantAdapter?.updteSaleStatus(pos, false, null, null)
        })

        //收藏
        mViewModel.getLiveDataCollectShop()?.observe(this, Observer {
            // The result is broadcast as a CollectStatusEvent instead of being applied here; the
            // onEvent handler below is one receiver and calls updateCollectStatus.
            EventBus.getDefault().post(CollectStatusEvent(true))
        })

        // 取消收藏
        mViewModel.getLiveDatadeCollectShop()?.observe(this, Observer {
            EventBus.getDefault().post(CollectStatusEvent(false))
        })
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    private fun toast(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set on the host activity's window before super.onCreate; ADJUST_PAN pans the window
        // instead of resizing it when the keyboard opens, as it does for the filter popups, which
        // open it automatically.
        mActivity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        adapterTopView(mBinding?.titleLayout!!)
        clearStatus()
        (activity as BaseActivity).changeStatusColor()
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }


        // Row callbacks: a tap opens the goods detail, and the add and remove buttons start the
        // sale requests.
        mSearchMerchantAdapter = ShopSellerGoodsAdapter(R.layout.item_micro_search_goods, object : ShopSellerGoodsAdapter.OnItemListener {
            override fun onItemClick(position: Int, bean: ShopProductBean) {
                // Opens the goods detail as the seller, passing the product, its category and the
                // current supplier id.
                val goodDetail = mRouter.build("/shop/goods_detail")
                        .withString("role_type", "seller")
                        .withString("productId", bean.productId)
                        .withString("supplier_id", GlobalVarUtils.getSupplierId())
                        .withString("category_id", bean.categoryId)
                RouterUtil.navigateTo(goodDetail, 0)
            }

            // Step one of adding: remember the product and row, then fetch the markup status; the
            // checkMakeingUp observer does the actual add.
            override fun addSale(position: Int, bean: ShopProductBean) {
                category_id = bean.categoryId
                productId = bean.productId
                pos = position
                mViewModel?.getMakeingUpStatus(GlobalVarUtils.getSupplierId())
        
            }

            override fun removeSale(position: Int, bean: ShopProductBean) {
                getCommonConfirmDialog(this@ShopSellerStoreDetailFragment, mActivity, "",
                        getString(R.string.confirm_to_remove),
                        getString(R.string.Cancel),
                        getString(R.string.Confirm),
                        {
                            // Records the product and row for the removeSaleObservale reply; a
                            // removal sends no markup id.
                            val makingBatchBeans = arrayOf(bean.let {
                                category_id = bean.categoryId
                                productId = bean.productId
                                pos = position
                                MakingBatchBean(
                                        supplierId = GlobalVarUtils.getSupplierId(), productId = bean.productId, productCategoryId = bean.categoryId)
                            })
                            showLoadingView()
                            mViewModel.removeSale(makingBatchBeans)
                        },
                        {},
                        false).show()
            }
        })
        // Binding to the RecyclerView lets the adapter manage that list's layout and rows.
        mSearchMerchantAdapter!!.bindToRecyclerView(mBinding?.recyclerView)
        mBinding?.recyclerViewClassification?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            setHasFixedSize(true)
        }

        cfAdapter.bindToRecyclerView(mBinding?.recyclerViewClassification)
        // The lambda parameter po shadows the field, so this.po below is the previous selection
        // and po is the tapped row.
        cfAdapter.setOnItemClickListener { adapter, _, po ->
            // position 16 is the "more" entry
            if (po == 16) {
                // The parent fragment must be a StoreHomePageFragment or a
                // SmallStoreHomePageFragment; any other parent makes the second cast throw.
                if (parentFragment is StoreHomePageFragment) (parentFragment as StoreHomePageFragment).gotoMoreTab() else (parentFragment as SmallStoreHomePageFragment).gotoMoreTab()
                return@setOnItemClickListener
            }
            // Tapping the selected category again is ignored, but "All" at index 0 always runs its
            // search again.
            if (po == this.po&&po != 0) return@setOnItemClickListener
            pageNum = 1
            // Marks the old row for rebinding; the rebind happens on the next layout, when po and
            // type already point at the new row, so convert draws the old row unselected.
            cfAdapter.notifyItemChanged(this.po)
            this.po = po
            updateClassificationStyle(po, adapter as ClassificationAdapter)
            adapter.getItem(po)?.id?.let {
                mBinding?.refreshLayout?.resetNoMoreData()
                doSearchByCategoryId(it)
            }
            // Selecting "All" clears the category filter, searches with the current keyword and
            // then switches the parent to its more tab.
            if (this.po == 0) {
                categoryId = ""
                doSearch(mKey)
                if (parentFragment is StoreHomePageFragment) (parentFragment as StoreHomePageFragment).gotoMoreTab() else (parentFragment as SmallStoreHomePageFragment).gotoMoreTab()
            } else {
                adapter.getItem(po)?.id?.let {
                    doSearchByCategoryId(it)
                }
            }
        }

        mBinding?.apply {
            (activity as BaseActivity).changeStatusColor()
            // Built here but not shown; the filter button goes through showFilter, which builds
            // its own popup.
            filterPopView = XPopup.Builder(context).atView(mBinding?.filterLayout).autoOpenSoftInput(true).asCustom(CustomFilterPopView(context!!, object : IComplete {
                override fun complete(low: String, hig: String, isSearchBatch: Boolean) {
                    startPrice = low
                    endPrice = hig
                    this@ShopSellerStoreDetailFragment.isSearchBatch = isSearchBatch
                    pageNum = 1
                    doSearch(mKey)
                    mBinding?.apply {
                        if (low.isNotEmpty() && hig.isNotEmpty()) {
                            filters.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                            filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_pri, 0)
                        }
                    }

                }
            }, startPrice, endPrice))
            // Synthesis starts highlighted because orderType starts as "", the synthesis order.
            synthesisVolume?.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
            // Sort tabs: each re-runs the search from page 1 in its own orderType (synthesis the
            // default "", sales SALES_DESC); synthesis and sales reset the price arrow.
            synthesisVolume.clicks().subscribe {
                pageNum = 1
                orderType = ""
                doSearch(mKey)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New) ?: 0)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                price.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sealls_jt_default, 0)
            }
            salesVolume.clicks().subscribe {
                pageNum = 1
                orderType = "SALES_DESC"
                doSearch(mKey)
                price.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New) ?: 0)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sealls_jt_default, 0)

            }
            // Example: isExpanded starts false, so the first tap sorts "desc" with the down arrow
            // and sets it true; the second tap sorts "asc" with the up arrow and sets it false.
            price.clicks().subscribe {
                pageNum = 1
                price.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New) ?: 0)
                salesVolume.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_666666) ?: 0)
                when (isExpanded) {
                    true -> {
                        isExpanded = false
                        orderType = "asc"
                        doSearch(mKey)
                        price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sellall_jt_top, 0)
                    }
                    else -> {
                        isExpanded = true
                        orderType = "desc"
                        doSearch(mKey)
                        price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sellall_jt_bottom, 0)
                    }
                }
            }
            // Opens the shop search screen scoped to this store through from_where and store_no.
            storeLayoutSearch?.searchLayoutSearch?.setOnClickListener {
                val searchIntent = ARouter.getInstance().build("/shop/search")
                    .withInt("from_where", ShopSearchType.fromMicroSupperStore.value)
                        .withString("store_no", mStoreNo)
                RouterUtil.navigateTo(searchIntent, 0)
            }
            mBinding?.layoutName?.run {
                clicks()?.subscribe {
                    StatisticsUtils.onClickAction(this@ShopSellerStoreDetailFragment.context, "[电商]店铺主页_点击店铺头部（查看详情）")
                    // The detail page URL is WebApis.webBase, then WebApis.webStoreDeltail, then
                    // the store number.
                    val walletIntent = ARouter.getInstance().build("/mall/webview_container").withString("webUrl", WebApis.webBase + WebApis.webStoreDeltail + mStoreNo)
                    RouterUtil.navigateTo(walletIntent, 0)
                }
            }

        }
    }

    /**
     * Keeps the current keyword, price, sort and page fields, and changes only the category.
     */
    fun doSearchByCategoryId(mCategoryId: String) {
        categoryId = mCategoryId
        doSearch(mKey)
    }

    /**
     * The popup cannot be closed by an outside touch, the back key or dragging, so only its own
     * controls close it; on confirm, bean's id and productId are sent, both null when bean is
     * null.
     */
    fun showMakeUpPricePopView(isShowBatch: Boolean, title: String, bean: MakingUpBean?) {
        makeUpPopView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false).asCustom(MakeUpPricePopview(context!!, isShowBatch, true, title, bean, null, object : MakeUpPricePopview.OnClickListener {
                    override fun confirm(type: Int?, value: Double?, percentage: Double?) {
                        mViewModel?.makeUpSetting(bean?.id, bean?.productId, type, value, percentage, GlobalVarUtils.getSupplierId())
                    }
                }))
                .show()
    }

    /**
     * Nothing is requested when mStoreNo fails validation, so the page stays empty.
     */
    override fun initData() {
        if (ValidateUtils.isValidate(mStoreNo)) {
            mViewModel.getStoreDetail(mStoreNo ?: "")
            doSearch("")
            mViewModel.getStoreProductCategory(mStoreNo!!)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding?.backImgStore?.clicks()?.subscribe { mActivity.finish() }
        // Pull to refresh restarts at page 1; load-more asks for the next page with the same
        // filters.
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum = pageNum + 1
                doSearch(mKey)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                doSearch(mKey)
            }
        })
        mBinding?.filters?.clicks()?.subscribe {
            showFilter()
        }
        // A logged-out user is sent to login without any collect request; otherwise collectStatus
        // picks collect or uncollect.
        mBinding?.like?.clicks()?.subscribe {
            if (!LoginLoader.getInstance().isLogin) {
                ARouter.getInstance().build("/home/login_activity")
                        .withString("businessLine", "TinhNow").navigation()
            } else {
                //收藏操作
                mViewModel.run {
                    if (collectStatus) {
                        deCollectShop(mStoreNo ?: "", 0, null)
                    } else {
                        collectShop(mStoreNo ?: "", 0, null)
                    }
                }
            }
        }
    }


    /**
     * Sends all the current filter fields with pageNum and pageSize as strings, then records the
     * keyword in history.
     */
    fun doSearch(keyword: String) {
        mViewModel?.searchProductForSupplier("", GlobalVarUtils.getSupplierId(), startPrice, endPrice, orderType, pageNum.toString(), pageSize.toString(), keyword, categoryId, mStoreNo, isSearchBatch)
        insertHistory(keyword)
    }

    /**
     * History is one comma-separated string, newest first, at most 5 entries. Example: "a,b,c,d,e"
     * plus "f" gives "f,a,b,c,d", since the last entry is cut; "c" again gives "c,a,b,d,e", moved
     * to the front.
     */
    fun insertHistory(keyword: String) {
        if (keyword.isNullOrEmpty()) return
        var isContain = false
        // An empty history splits into one empty entry, so its size is 1 and the isEmpty check
        // below stores the keyword alone.
        val historyList = GlobalVarUtils.getShop_searchHistory().split(",")
        historyList.forEach {
            if (it == keyword) {
                isContain = true
            }
        }
        if (!isContain) {
            if (historyList.size < 5) {
                if (GlobalVarUtils.getShop_searchHistory().isEmpty()) {
                    GlobalVarUtils.setShop_searchHistory(keyword)
                } else {
                    GlobalVarUtils.setShop_searchHistory("$keyword,${GlobalVarUtils.getShop_searchHistory()}")
                }
            } else {
                GlobalVarUtils.setShop_searchHistory("$keyword,${GlobalVarUtils.getShop_searchHistory().substringBeforeLast(",")}")
            }
        } else {
            GlobalVarUtils.setShop_searchHistory((listOf(keyword) + historyList.filter { it != keyword }).joinToString(","))
        }
    }


    inner class ClassificationAdapter(layoutResId: Int = R.layout.item_store_goods_classify) : BaseQuickAdapter<ClassifyBean, BaseViewHolder>(layoutResId) {
        /**
         * A non-zero row gets the highlight background only when its position equals both type and
         * po; every other row is reset to the plain text color and a white background, because
         * recycled views keep the old style.
         */
        override fun convert(helper: BaseViewHolder, item: ClassifyBean) {

            //设置图片等样式

            if (helper.absoluteAdapterPosition == type && type == po && helper.absoluteAdapterPosition != 0) {
                helper.setBackgroundRes(R.id.layout_iv, R.drawable.shape_product_category)
            } else {
                helper.setTextColor(R.id.tv_classifyName, resources.getColor(R.color.color_323233))
                helper.setBackgroundRes(R.id.layout_iv, R.color.colorWhite)
            }
            helper.setText(R.id.tv_classifyName, item.name)
            if (helper.absoluteAdapterPosition == 0) {
                //选中状态
                if (helper.absoluteAdapterPosition == type && type == po) {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_selected)
                } else {
                    //默认状态
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_store_all_normal)
                }
            } else {
                // Index 16 is the "more" row, which uses a fixed icon; other category icons load
                // from item.icon with a placeholder and 4 px corners.
                if (helper.adapterPosition == 16) {
                    helper.getView<ImageView>(R.id.iv_icon).setImageResource(R.mipmap.store_home_classification_more)
                } else {
                    GlideAdvancedHelper.getInstance(context, helper.getView<ImageView>(R.id.iv_icon))
                            .setError(R.drawable.shadow_holder_place120_120)
                            .setPlaceholder(R.drawable.shadow_holder_place120_120)
                            .setUrl(item.icon)
                            .setCorner(4)
                            .loadImage()
                }
            }
        }
    }

    /**
     * Restyles only the rows the adapter returns a view for; rows without one are skipped by the
     * safe call and get their style from convert when bound, which reads the po and type set here.
     */
    private fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter) {
        po = position
        type = position
        for (i in 0 until cfList.size) {
            //选中更新
            if (i == position) {
                adapter.getViewByPosition(i, R.id.item_layout)?.apply {
                    this.findViewById<TextView>(R.id.tv_classifyName).setTextColor(this.resources.getColor(R.color.color_FF8812))
                    (this.findViewById<FrameLayout>(R.id.layout_iv)).setBackgroundResource(R.drawable.shape_product_category)
                    // "All" gets its selected icon but keeps a white background, overriding the
                    // highlight shape just set; "more" keeps its fixed icon.
                    when (i) {
                        0 -> {
                            (this.findViewById<ImageView>(R.id.iv_icon)).setImageResource(R.drawable.ic_store_all_selected)
                            (this.findViewById<FrameLayout>(R.id.layout_iv)).setBackgroundResource(R.color.colorWhite)
                        }
                        16 -> (this.findViewById<ImageView>(R.id.iv_icon)).setImageResource(R.mipmap.store_home_classification_more)
                    }
                }

            } else {

                // Resets unselected rows to the plain text color and white background, and
                // restores the fixed icons of "All" and "more".
                adapter.getViewByPosition(i, R.id.item_layout)?.apply {
                    this.findViewById<TextView>(R.id.tv_classifyName).setTextColor(this.resources.getColor(R.color.color_323233))
                    (this.findViewById<FrameLayout>(R.id.layout_iv)).setBackgroundResource(R.color.colorWhite)
                    if (i == 0) (this.findViewById<ImageView>(R.id.iv_icon)).setImageResource(R.drawable.ic_store_all_normal)
                    if (i == 16) (this.findViewById<ImageView>(R.id.iv_icon)).setImageResource(R.mipmap.store_home_classification_more)
                }

            }

        }
    }

    fun showFilter() {
        filterPopView = XPopup.Builder(context).atView(mBinding?.layoutDetail).autoOpenSoftInput(true).asCustom(CustomFilterPopView(context!!, object : IComplete {
            override fun complete(low: String, hig: String, isSearchBatch: Boolean) {
                startPrice = low
                endPrice = hig
                this@ShopSellerStoreDetailFragment.isSearchBatch = isSearchBatch
                pageNum = 1
                doSearch(mKey)
                mBinding?.apply {
                    if (low.isNotEmpty() && hig.isNotEmpty()) {
                        filters.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
                        filters.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.filter_pri, 0)
                    }
                }
            }
        }, startPrice, endPrice, isSearchBatch)).show()
    }

    /**
     * A null detail leaves the header as it was; otherwise the error view is hidden and every
     * header field is refilled.
     */
    private fun updateInfo(shopDetail: ShopDetail?) {
        shopDetail ?: return
        mBinding?.storeInfoError?.visibility = View.GONE
        mBinding?.apply {
            GlideAdvancedHelper.getInstance(this@ShopSellerStoreDetailFragment.context, logo)
                .setError(R.drawable.shadow_holder_place120_120)
                .setPlaceholder(R.drawable.shadow_holder_place120_120)
                    .setUrl(shopDetail.logo)
                    .setCorner(5)
                    .loadImage()

            // Syncs collectStatus with the server flag so the like button sends the matching
            // request.
            if (shopDetail.collectFlag) {
                collectStatus = true
                like.setImageResource(R.mipmap.star_prim)
            } else {
                like.setImageResource(R.mipmap.star)
                collectStatus = false
            }
            name.text = shopDetail.nameLocales?.getName()
            // Overseas-shopping stores get the global tag, type "SELF" gets the official tag, and
            // every other type hides the tag.
            if (shopDetail.type==StoreType.OVERSEAS_SHOPPING.toString()) {
                tvGlobalTag?.visibility = View.VISIBLE
                tvGlobalTag?.setImageResource(R.mipmap.product_global_tag)
            }else if (shopDetail.type=="SELF") {
                tvGlobalTag?.visibility = View.VISIBLE
                tvGlobalTag?.setImageResource(R.mipmap.official_tag)
            }else {
                tvGlobalTag?.visibility = View.GONE
            }
            phone.text = if (shopDetail.phone.isNullOrEmpty()) getString(R.string.no_contact_number) else shopDetail.phone
            // Shown as "start-end"; the label and text stay visible only when both dates are
            // non-null.
            saletime.text = "${shopDetail.businessStartDate}-${shopDetail.businessEndDate}"
            tagSaletime.visibility = when (shopDetail.businessStartDate != null && shopDetail.businessEndDate != null && saletime.text?.isNotEmpty() == true) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            saletime.visibility = when (shopDetail.businessStartDate != null && shopDetail.businessEndDate != null && saletime.text?.isNotEmpty() == true) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // The address is shown only when it is non-empty and storeAddressSwitch is 1;
            // otherwise it is blanked and hidden.
            address.text = if (!shopDetail.address.isNullOrEmpty() && shopDetail.storeAddressSwitch == 1) shopDetail.address else ""
            address.visibility = when (!address.text.isNullOrEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // A store with images shows the header picture, and tapping it opens createPhotoView
            // with the same value.
            val images = shopDetail.images
            if (images != null && images.isNotEmpty()) {
                storeheadImg.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(this@ShopSellerStoreDetailFragment.context, storeheadImg as ImageView)
                        .setPlaceholder(R.mipmap.store_defalut)
                        .setUrl(images)
                        .loadImage()
                storeheadImg?.clicks()?.subscribe {
                activity.let { activity -> createPhotoView("", R.drawable.store_shop_default, firstImg = images, selectedView = storeheadImg, activity, sourceImageViewInCoord = intArrayOf(1)) }
                }
            } else {
                storeheadImg.visibility = View.GONE
            }
        }
    }

    /**
     * Sticky, so a GoodsSaleStatus posted before this subscriber is registered is still delivered
     * on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoodsSaleStatus) {
        // Re-runs the search after 200 ms with the current page, filters and keyword; nothing runs
        // when mView is null.
        mView?.postDelayed({ doSearch(mKey) }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectStatusEvent) {
        updateCollectStatus(event.status)
    }

    /**
     * Sets collectStatus, the star icon and a toast from the broadcast status, so the next like
     * tap sends the opposite request.
     */
    fun updateCollectStatus(status: Boolean) {
        if (status) {
            collectStatus = true
            mBinding?.like?.setImageResource(R.mipmap.star_prim)
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_collect_suc))
        } else {
            mBinding?.like?.setImageResource(R.mipmap.star)
            collectStatus = false
            ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.shop_dis_collect_suc))
        }
    }

    /**
     * Shows [firstImg] full screen in the mall's image viewer, opened from [selectedView]; with no
     * picture the viewer is not opened.
     */
    private fun createPhotoView(
        title: String,
        placeholderRes: Int,
        firstImg: String?,
        selectedView: View?,
        activity: android.app.Activity?,
        sourceImageViewInCoord: IntArray
    ) {
        // Returns without opening anything when there is no activity or no image.
        val host = activity ?: return
        if (firstImg.isNullOrEmpty()) return
        val intent = android.content.Intent(host, com.chaos.module_shop.search.ui.ImageViewWatcherActivity::class.java)
        // The viewer gets a one-image list and starts at index 0.
        intent.putStringArrayListExtra("imgUrl", arrayListOf(firstImg))
        intent.putExtra("img_index", 0)
        host.startActivity(intent)
    }
}
