/*
 * Shows paged search results for products or stores. The request it sends is picked from the
 * "sort_type" argument, and the list layout and row layout are picked from the "from_where"
 * argument. searchMerchant stores the keyword and calls doSearch, which sends one view-model
 * request. Each response arrives in a LiveData observer set up in initViewObservable, which
 * replaces the list on page 1 and appends to it on later pages. The sort bar, the price filter
 * pops and the category strip all write shared fields (orderType, startPrice, endPrice,
 * category_id, pageNum) and then call doSearch again. Row actions save the row position and
 * product id in fields before sending a request, and the matching observer reads those fields
 * back, so they must be set first. Every search keyword is also saved into a global, comma-joined
 * history string.
 */
package com.chaos.module_shop.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.WebApis
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_common_business.model.StoreType
import com.chaos.module_common_business.model.formatPrice
import com.chaos.module_common_business.model.name
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.view.SharePopView
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyItemBean
import com.chaos.module_shop.common.model.Sort
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.common.view.CustomFilterPopView
import com.chaos.module_shop.common.view.IComplete
import com.chaos.module_shop.common.view.ISearchComplete
import com.chaos.module_shop.common.view.SearchClassificationPopView
import com.chaos.module_shop.databinding.LayoutFilterBinding
import com.chaos.module_shop.databinding.SearchMicroResultFragmentBinding
import com.chaos.module_shop.home.model.ShareShortUrlBean
import com.chaos.module_shop.home.model.ShopDetail
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.search.model.ShopSearchType
import com.chaos.module_shop.search.viewmodel.MicroStoreSearchViewModel
import com.chaos.module_shop.store.adapter.SearchAdapter
import com.chaos.module_shop.store.model.GoodsSaleStatus
import com.chaos.module_shop.store.model.MakingBatchBean
import com.chaos.module_shop.store.model.MakingUpBean
import com.chaos.module_shop.store.model.SalerSkusBean
import com.chaos.module_shop.store.model.SalerSkusBeanItem
import com.chaos.module_shop.store.model.SearchBeanList
import com.chaos.module_shop.store.model.SelectionBean
import com.chaos.module_shop.store.model.UpdatePriceBean
import com.chaos.module_shop.store.ui.view.MakeUpPricePopview
import com.fenmemex.share.ShareBean
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Arguments are written by newInstance and read again in initSearchRecyclerView, initData and
 * searchMerchant. The list adapter only exists after initSearchRecyclerView has run, and every
 * observer reaches it through a nullable field.
 */
class MicroStoreSearchFragment :
        BaseMvvmFragment<SearchMicroResultFragmentBinding, MicroStoreSearchViewModel>() {


    /**
     * Created in initSearchRecyclerView only when fromWhere matches one of its branches. While it
     * is null, the safe calls in the observers do nothing with search results.
     */
    var mSearchMerchantAdapter: SearchAdapter? = null
    /**
     * Sent with every search request. The pop from initFilterPopView sets it from the pop's batch
     * switch, and the pop from showFilter always sets it to false.
     */
    var isSearchBatch = false
    var isExpanded = false

    /**
     * Message view inside the list's empty view, found in initSearchRecyclerView. The search
     * observer writes the empty-result text into it when page 1 comes back empty.
     */
    var textView: TextView? = null

    /**
     * Title view in the list header. It is only created when fromWhere is 8 and stays null
     * otherwise, so writes to it are skipped.
     */
    var categoryTitle: TextView? = null
    var showStoreClassificationView: BasePopupView? = null
    /**
     * Filled from the "store_no" argument in searchMerchant and sent as storeNo with both
     * product-search branches of doSearch.
     */
    var mStoreNo: String? = ""

    /**
     * Horizontal category strip. Its rows are the children of classifyItem, copied into cfList by
     * updateClassifyList.
     */
    var cfAdapter = ClassificationAdapter<SelectionBean>()
    var cfList: ArrayList<SelectionBean> = arrayListOf()

    /**
     * Read from the "classify_item" argument. When it is present, the category strip is shown, and
     * tapping the filters label opens a new pop through showFilter instead of reusing the prebuilt
     * one.
     */
    private var classifyItem: SelectionBean? = null //分类项

    /**
     * An empty string means default order. salesVolumeClick and newProductsClick switch it between
     * the descending and ascending Sort values, while filterClick and priceClick set it back to
     * empty.
     */
    var orderType = "" //排序
    private var startPrice = "" //筛选选中的最低价格
    private var endPrice = "" //筛选选中的最高价格
    /**
     * Compared both with ShopSearchType values and with the plain numbers 5 to 10 to choose the
     * layout manager, the row layout and which filter views are shown.
     */
    private var fromWhere = ShopSearchType.fromMainCategory.value //从哪里点的搜索
    private var categoryId = "" //商品分类id
    var category_id = "" //分类筛选栏-分类id
    private var searchType = "" //搜索类型 商品，店铺
    private var pageSize = 20 //请求数量
    /**
     * Pages start at 1. Every new query resets this to 1, load-more adds one, and the observer
     * takes one back off when a later page comes back empty.
     */
    var pageNum = 1 //请求页数
    /**
     * Last keyword searched. Sort, filter, category, refresh and event handlers all search again
     * with it.
     */
    var mKey = "" //请求关键字
    /**
     * Product being handled by the current add-sale or change-price flow. The checkMakeingUp and
     * changePrice observers and the confirm1 callback read it after the request returns.
     */
    var productId: String? = "" //商品详情id
    /**
     * From the "supplier_id" argument. It is used by the two seller-product search branches and by
     * buyer-side item navigation.
     */
    var supplierId: String? = ""
    var filterPopView: BasePopupView? = null //筛选View
    /**
     * Row index saved by addSale and removeSale. The add-sale and remove-sale observers update
     * this row when the request succeeds.
     */
    var po = 0//position
    /**
     * Row index saved by onDelete. The delete observer removes this row from the adapter.
     */
    var mPosition = 0 //删除的position
    /**
     * Both links come from the shareShortUrl response. When a link is empty, share falls back to
     * the web store address built from the supplier id.
     */
    var shortUrl: String? = "" //短链
    var spareUrl: String? = "" //备用链接
    /**
     * Index in cfList of the highlighted category. ClassificationAdapter.convert reads it to style
     * rows, and the category popup is opened at this index.
     */
    var selectedPosition = 0 //分类筛选初始位置

    var shareBean: ShareBean = ShareBean()
    private var sharePopView: BasePopupView? = null

    private var mShopDetail: ShopDetail = ShopDetail()

    /**
     * Id, name and icon copies of cfList rows, built in updateClassifyList for
     * SearchClassificationPopView.
     */
    var classifyItemBeanList = ArrayList<ClassifyItemBean>()
    /**
     * -1 means no hot-sale toggle is waiting for an answer. Otherwise these hold the row index and
     * the value sent (1 turns hot sale on, 0 turns it off). The hotSale observer writes that value
     * back into the row.
     */
    var mCurrentHotSalePos = -1
    var currentEnableHotSale = -1

    /**
     * onChangePrice sets it to "making_price_goods". confirm1 checks it to choose between updating
     * SKU prices and saving a markup setting.
     */
    var operation = "" //making_price_goods:改价

    /**
     * Markup saved by the changePrice observer and passed to the pop once the SKU list arrives.
     */
    var makeUpBean: MakingUpBean? = null

    /**
     * Last markup pop shown. The update and batch-price observers dismiss it on success.
     */
    var makeUpPopView: MakeUpPricePopview? = null

    /**
     * The fragment is the lifecycle owner for every observer, so responses are only delivered
     * while its lifecycle is active.
     */
    override fun initViewObservable() {
        //商品搜索列表
        mViewModel?.searchProductForList?.observe(this, Observer {
            // The list may be null or empty. On page 1 either case clears the adapter, because a
            // null list takes the else branch into setNewData(null).
            val t = it.data as SearchBeanList?
            val list = t?.list
            clearStatus()
            // Page 1 replaces the rows and finishes the refresh. Later pages append rows and
            // finish the load-more.
            if (pageNum == 1) {
                // An empty page 1 gets one of three messages, chosen by fromWhere. The super-store
                // entry and the all entry each get a fixed tip, and every other entry gets a tip
                // formatted with mKey.
                if (list != null && list.isEmpty()) {
                    mSearchMerchantAdapter?.setNewData(null)
                    if (fromWhere == ShopSearchType.fromMicroSupperStore.value) {
                        textView?.text = getString(R.string.empty_search_tips)
                    } else {
                        if (fromWhere == ShopSearchType.all.value) {
                            textView?.text = getString(R.string.empty_search_key_tips)
                        } else {
                            textView?.text = getString(R.string.shop_empty_tips, mKey)
                        }
                    }
                } else {
                    mSearchMerchantAdapter?.setNewData(list)
                }
                // When ValidateUtils rejects the list, the third argument puts the layout into
                // no-more-data, which stops load-more until resetNoMoreData is called.
                mBinding?.refreshLayout?.finishRefresh(0, true, !ValidateUtils.isValidate(list))
            } else {
                list?.forEachIndexed { _, searchMerchantBody ->
                    mSearchMerchantAdapter?.addData(searchMerchantBody)
                }
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again. For example, an empty page 3 leaves pageNum at 2, and the next pull
                // asks for 3 again.
                if (!ValidateUtils.isValidate(list)) {
                    pageNum--
                }
                mBinding?.refreshLayout?.finishLoadMore(0, true, !ValidateUtils.isValidate(list))
            }
        })

        //搜索错误
        mViewModel?.errorInfo?.observe(this, Observer {
            clearStatus()
            getCommonConfirmDialog(
                mActivity,
                "",
                it,
                "",
                this.getString(R.string.ok),
                {},
                {},
                true
            ).show()
        })
        //查询商品制作加价状态
        mViewModel.checkMakeingUp?.observe(this, Observer {
            clearStatus()
            if (it.data == null) {
                //未设置加价购
                getCommonConfirmDialog(
                    mActivity,
                    "",
                    this.getString(R.string.not_set_making_up),
                    this.getString(R.string.Cancel),
                    this.getString(R.string.Confirm),
                    {
                        // Cleared before the setup pop opens, so the makeUpSetting call from
                        // confirm1 sends an empty productId.
                        productId = ""
                        // Opens the pop with the setting section only: no batch section, no markup
                        // and no SKUs.
                        showMakeUpPricePopView(
                            false,
                            true,
                            this.getString(R.string.store_make_up_setting),
                            null,
                            null
                        )
                    },
                    {},
                    false
                ).show()
            } else {
                // Uses the productId and categoryId saved by addSale to build a single-item
                // request.
                val tempData = it.data as MakingUpBean?
                if (tempData != null) {
                    //已设置加价购
                    val list = arrayOf(
                        MakingBatchBean(
                            tempData.supplierId,
                            productId,
                            tempData.id,
                            categoryId
                        )
                    )
                    // The addSaleObservale observer then updates the row at po with the returned
                    // price and profit.
                    showLoadingView()
                    mViewModel.addSale(list)
                    // Analytics event for the add. The product id falls back to an empty string
                    // when productId is null.
                    val params = HashMap<String, Any?>()
                    params["buyerId"] = GlobalVarUtils.supplierId
                    params["productId"] = productId ?: ""
                    mixpanel("buyer","buyer_add_product",params)
                }
            }
        })

        //修改加价
        mViewModel.changePrice?.observe(this, Observer {
            clearStatus()
            val tempData = it.data as MakingUpBean?
            if (tempData != null) {
                makeUpBean = tempData
                showLoadingView()
                mViewModel.getSalerSkus(productId, GlobalVarUtils.supplierId)
            }
        })
        //获取商品制作详情
        mViewModel?.makeingUpProduct?.observe(this, Observer {
            val tempData = it.data as MakingUpBean?
            if (tempData != null)
                showMakeUpPricePopView(
                    true,
                    true,
                    this.getString(R.string.make_up_setting),
                    tempData,
                    null
                )
        })
        //更新商品制作详情
        mViewModel.updateMakeingUp?.observe(this, Observer {
            // True data means the markup was saved, so the pop closes. Any other value keeps the
            // pop open and shows the failure toast.
            clearStatus()
            if (it.data == true) {
                toast("加价设置成功")
                makeUpPopView?.dismiss()
            } else {
                toast("加价设置失败")
            }

        })

        //添加商品
        mViewModel?.addSaleObservale?.observe(this, Observer {
            clearStatus()
            toast(this.getString(R.string.add_sale_success))
            if (it?.data?.size!! > 0) {
                val item = it.data?.get(0)
                if (item != null)
                    mSearchMerchantAdapter?.updteSaleStatus(po, true, item.price, item.profit)
            }
        })
        //移除商品
        mViewModel?.removeSaleObserval?.observe(this, Observer {
            clearStatus()
            toast(this.getString(R.string.remove_sale_success))
            mSearchMerchantAdapter?.updteSaleStatus(po, false, null, null)

        })

        //删除商品
        mViewModel?.delectSaleObserval?.observe(this, Observer {
            clearStatus()
            mSearchMerchantAdapter?.deleteGoods(mPosition)
            toast(this.getString(R.string.removed_successfully))
        })
        //获取商品制作Sku详情
        mViewModel?.salerSkus?.observe(this, Observer {
            clearStatus()
            showMakeUpPricePopView(
                true,
                false,
                this.getString(R.string.make_up_setting),
                makeUpBean,
                it?.data
            )
        })
        //批量加价
        mViewModel?.batchPrice?.observe(this, Observer {
            clearStatus()
            if (it.data == true) {
                makeUpPopView?.dismiss()
                //刷新列表
                showLoadingView()
                pageNum = 1
                doSearch(mKey)
            } else {
                ToastUtils.showLong("FAILE")
            }
        })
        //生成分享商品
        mViewModel.shareShortUrl?.observe(this, Observer {
            clearStatus()
            if (it.data != null) {
                val data = it.data as ShareShortUrlBean?
                shortUrl = data?.shortUrl
                val data1 = it.data as ShareShortUrlBean?
                spareUrl = data1?.spareUrl
                share(shortUrl)
            } else {
                share(shortUrl)
            }
        })
        //设置热卖观察者
        mViewModel?.hotSale?.observe(this, {
            clearStatus()
            if (mCurrentHotSalePos == -1 || currentEnableHotSale == -1) return@observe
            // Writes the sent value as text ("1" or "0") into the row's model and redraws only
            // that row.
            val item = mSearchMerchantAdapter?.data?.get(mCurrentHotSalePos)
            item?.enabledHotSale = currentEnableHotSale.toString()
            mSearchMerchantAdapter?.notifyItemChanged(mCurrentHotSalePos)
            // The toast text follows the value just applied: 1 shows the success text and 0 shows
            // the cancelled text.
            com.hjq.toast.ToastUtils.show(
                getString(
                    if (currentEnableHotSale == 1) R.string.hot_sale_succes
                    else R.string.hot_sale_cancel
                )
            )
        })
        //设置热卖出错的观察者
        mViewModel?.hotSaleError?.observe(this, {
            clearStatus()
            currentEnableHotSale = -1
        })
    }

    /**
     * Builds the store share card from mShopDetail and returns early when the fragment is not
     * attached to an activity. The main link uses the short URL and the share-dialog link uses
     * spareUrl; each falls back to the web store path plus the supplier id.
     */
    fun share(mShortUrl: String?) {
        if (activity == null) return
        shareBean.title = mShopDetail.nameLocales?.name
        shareBean.url =
                if (mShortUrl.isNullOrEmpty()) WebApis.webBase + WebApis.small_store + GlobalVarUtils.supplierId
                else mShortUrl
        shareBean.facebookWebpageUrl =
                if (spareUrl.isNullOrEmpty()) WebApis.webBase + WebApis.small_store + GlobalVarUtils.supplierId
                else spareUrl
        // A fixed default image is used when the shop has no logo.
        shareBean.thumbUrl =
                if (mShopDetail?.logo.isNullOrEmpty()) "https://img.shop.example/assets/share-logo.png" else mShopDetail?.logo
        shareBean.description = getString(R.string.share_description_def)
        sharePopView = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                        SharePopView(
                                activity!!,
                                shareBean,
                                mShopDetail.nameLocales?.name ?: "hh",
                                object : SharePopView.ShareCallBack() {}
                        )
                ).show()
    }


    /**
     * Long toast centred on the screen, used for the add, remove, delete and markup results.
     */
    private fun toast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).run {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    override fun onBindLayout(): Int = R.layout.search_micro_result_fragment

    /**
     * Sets up the result list and the sort bar, builds the reusable price pop, and then sets up
     * the horizontal category strip. The sales-volume tab is hidden when fromWhere is 5.
     */
    override fun initView() {
        initSearchRecyclerView()
        initFilter()
        initFilterPopView()
        if (fromWhere == 5) mBinding?.root?.getTextView(R.id.sales_volume)?.visibility =
                View.GONE
        //分类筛选Adapter
        mBinding?.recyclerViewClassification?.let { rv ->
            LinearLayoutManager(rv.context).also {
                it.orientation = RecyclerView.HORIZONTAL
            }.also {
                rv.layoutManager = it
            }
            rv.setHasFixedSize(true)
            cfAdapter.bindToRecyclerView(rv)
            cfAdapter.setOnItemClickListener { adapter, view, position ->
                if (position == selectedPosition) return@setOnItemClickListener
                // Rebinds the old row. Because selectedPosition changes right after, convert draws
                // that row without the highlight.
                cfAdapter.notifyItemChanged(selectedPosition)
                selectedPosition = position
                updateClassificationStyle(position, adapter as ClassificationAdapter<SelectionBean>)
                // If the item or its id is null, toString turns it into the text "null", and that
                // text is sent as the category.
                category_id = (adapter.getItem(position) as SelectionBean?)?.id.toString()
                categoryTitle?.text = cfList[selectedPosition].name
                pageNum = 1
                // Clears the no-more-data state from the previous category so load-more works
                // again.
                mBinding?.refreshLayout?.resetNoMoreData()
                doSearch(mKey)
            }
        }
    }

    /**
     * 商品列表Adapter
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initSearchRecyclerView() {
        // from_where is read here because the adapter choice below depends on it.
        arguments?.let { arg->
            fromWhere = arg.getInt("from_where" ) //搜索类型
        }
        // Each callback saves the row and product in fields before it sends a request, because the
        // matching observer reads those fields when the response arrives.
        val onItemListener = object : SearchAdapter.OnItemListener {
            // Opens the store detail page as a supplier-seller store type, using the row's store
            // number.
            override fun goStore(position: Int, bean: ShopProductBean) {
                RouterUtil.navigateTo(
                        mRouter.build("/shop/samll_store_detail")
                                .withString("store_no", bean.storeNo)
                                .withString("store_type", StoreType.Supplier_Store_Seller.name),
                        0
                )
            }

            // Only the markup status is requested here. The checkMakeingUp observer decides
            // whether to add the product or ask for a markup setup first.
            override fun addSale(position: Int, bean: ShopProductBean) {
                po = position
                productId = bean.productId
                categoryId = bean.categoryId
                showLoadingView()
                mViewModel?.getMakeingUpStatus(GlobalVarUtils.supplierId)
            }

            @SuppressLint("StringFormatMatches")
            override fun removeSale(position: Int, bean: ShopProductBean) {
                this@MicroStoreSearchFragment.getCommonConfirmDialog(
                        mActivity,
                        "",
                        this@MicroStoreSearchFragment.getString(R.string.confirm_to_remove),
                        this@MicroStoreSearchFragment.getString(R.string.Cancel),
                        this@MicroStoreSearchFragment.getString(R.string.Confirm),
                        {
                            po = position
                            productId = bean.productId
                            categoryId = bean.categoryId
                            val list = arrayOf(MakingBatchBean(GlobalVarUtils.supplierId, bean.productId, productCategoryId = bean.categoryId))
                            showLoadingView()
                            mViewModel.removeSale(list)
                        },
                        {},
                        false
                ).show()
            }

            // After the user confirms, it sends the delete without showing a loading view. The
            // delete observer removes row mPosition.
            override fun onDelete(position: Int, bean: ShopProductBean) {
                this@MicroStoreSearchFragment.getCommonConfirmDialog(
                        mActivity,
                        "",
                        this@MicroStoreSearchFragment.getString(R.string.remove_select_goods),
                        this@MicroStoreSearchFragment.getString(R.string.Cancel),
                        this@MicroStoreSearchFragment.getString(R.string.Confirm),
                        {
                            mPosition = position
                            val list = arrayOf(MakingBatchBean(GlobalVarUtils.supplierId, bean.productId, productCategoryId = bean.categoryId))
                            mViewModel.delectSale(list)
                        },
                        {},
                        false).show()
            }

            // Sets the change-price mode and fetches the product's SKUs. The salerSkus observer
            // then opens the pop and confirm1 sends the price update.
            override fun onChangePrice(position: Int, bean: ShopProductBean) {
                operation = "making_price_goods"//改价
                productId = bean.productId
                showLoadingView()
                mViewModel?.getSalerSkus(productId, GlobalVarUtils.supplierId)
            }

            override fun onShare(position: Int, bean: ShopProductBean) {
                shareProduct(bean)
            }

            // Seller view of the goods detail page, using the global supplier id.
            override fun onItemClick(position: Int, bean: ShopProductBean) {
                RouterUtil.navigateTo(mRouter.build("/shop/goods_detail")
                        .withString("role_type", "seller")
                        .withString("productId", bean.productId)
                        .withString("supplier_id", GlobalVarUtils.supplierId)
                        .withString("category_id", bean.categoryId),
                        0)
            }

            // Buyer view of the goods detail page, using the supplier id from the arguments.
            override fun onBuyserItemClick(position: Int, bean: ShopProductBean) {
                RouterUtil.navigateTo(
                        mRouter.build("/shop/goods_detail")
                                .withString("role_type", "buyers")
                                .withString("productId", bean.productId)
                                .withString("supplier_id", supplierId)
                                .withString("category_id", bean.categoryId),
                        0
                )
            }

            // Switches the row's state: null or "0" sends 1, and any other value sends 0. For
            // example, a row holding "1" sends 0.
            override fun onHotSale(position: Int, bean: ShopProductBean) {
                mCurrentHotSalePos = position
                showLoadingView()
                currentEnableHotSale = if (bean.enabledHotSale == null || bean.enabledHotSale == "0") {
                    1
                } else {
                    0
                }
                mViewModel?.setHotSale(GlobalVarUtils.supplierId, bean.productId, currentEnableHotSale)
            }
        }
        // fromWhere picks the layout. Value 5 uses the first-classify row. Value 6, the
        // super-store entry and the all entry use the goods row. Value 7 uses the store row and
        // hides the filter bar. Value 8 uses the goods row with a header. Values 9 and 10 use a
        // two-column staggered grid and hide the filter bar.
        mBinding?.recyclerView?.let { rv ->
            if (fromWhere == 5) {
                LinearLayoutManager(rv.context).also {
                    it.orientation = RecyclerView.VERTICAL
                }.also {
                    rv.layoutManager = it
                }
                mSearchMerchantAdapter = SearchAdapter(
                        R.layout.item_frist_classify_commodity,
                        ImageUtils.getGlobalTag(rv.context, 12F),
                        fromWhere,
                        onItemListener
                )
            } else {
                if (fromWhere == 6 ||
                        fromWhere == ShopSearchType.fromMicroSupperStore.value ||
                        fromWhere == ShopSearchType.all.value) {
                    LinearLayoutManager(rv.context).also {
                        it.orientation = RecyclerView.VERTICAL
                    }.also {
                        rv.layoutManager = it
                    }

                    mSearchMerchantAdapter = SearchAdapter(
                            R.layout.item_micro_search_goods,
                            ImageUtils.getGlobalTag(rv.context, 12F),
                            fromWhere,
                            onItemListener
                    )
                } else if (fromWhere == 7) {
                    mBinding?.filterLayout?.root?.visibility = View.GONE
                    LinearLayoutManager(rv.context).also {
                        it.orientation = RecyclerView.VERTICAL
                    }.also {
                        rv.layoutManager = it
                    }
                    mSearchMerchantAdapter = SearchAdapter(
                            R.layout.item_micro_search_store,
                            ImageUtils.getGlobalTag(rv.context, 12F),
                            fromWhere,
                            onItemListener
                    )
                } else if (fromWhere == 8) {
                    LinearLayoutManager(rv.context).also {
                        it.orientation = RecyclerView.VERTICAL
                    }.also {
                        rv.layoutManager = it
                    }
                    mSearchMerchantAdapter = SearchAdapter(
                            R.layout.item_micro_search_goods,
                            ImageUtils.getGlobalTag(rv.context, 12F),
                            fromWhere,
                            onItemListener
                    )

                    // Inflated without a parent, so the root's layout parameters from the XML are
                    // not applied.
                    val headerView = LayoutInflater.from(rv.context)
                            .inflate(R.layout.item_micro_search_goods_header, null)
                    categoryTitle = headerView?.findViewById(R.id.tv_title)
                    mSearchMerchantAdapter?.addHeaderView(headerView)
                } else if (fromWhere == 9 || fromWhere == 10) {
                    mBinding?.filterLayout?.root?.visibility = View.GONE
                    rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    // Hides the keyboard on touch or drag and returns false so the list still
                    // scrolls.
                    rv.setOnTouchListener { v, event ->
                        val action = event.action
                        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {//触摸列表时收起键盘
                            hideSoftInput()
                        }
                        false
                    }
                    mSearchMerchantAdapter = SearchAdapter(
                            R.layout.item_shop_product_search_list,
                            ImageUtils.getGlobalTag(rv.context, 12F),
                            fromWhere,
                            onItemListener
                    )
                }
            }
            // A view keeps only one touch listener, so this one replaces any set above. It returns
            // false so scrolling and item clicks still work.
            rv.setOnTouchListener { v, event ->
                val action = event.action
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {//触摸列表时收起键盘
                    hideSoftInput()
                }
                false
            }
        }
        // The empty view fills the list area, and its message view is kept in textView for the
        // search observer.
        mSearchMerchantAdapter?.let { sa ->
            mSearchMerchantAdapter?.bindToRecyclerView(mBinding?.recyclerView)
            val emptyView = layoutInflater.inflate(R.layout.shop_layout_empty_del, null)
            emptyView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView = emptyView.findViewById(R.id.textView4)
            sa.setEmptyView(emptyView)
        }
    }

    /**
     * 筛选栏
     */
    @SuppressLint("CheckResult")
    fun initFilter() {
        // The overall-sort tab starts highlighted. Each tab's clicks are wired through RxBinding
        // to its handler.
        mBinding?.filterLayout?.let { fl ->
            val synthesisVolume = mBinding?.root?.getTextView(R.id.synthesis_volume)!!
            showSoftInput(synthesisVolume)
            synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
            synthesisVolume.clicks().subscribe {
                filterClick(synthesisVolume, fl)
            }
            mBinding?.root?.getTextView(R.id.sales_volume)
                    ?.clicks()
                    ?.subscribe {
                        salesVolumeClick(fl, synthesisVolume)
                    }
            fl.price.clicks().subscribe {
                priceClick(fl, synthesisVolume)
            }
            fl.newProducts.clicks().subscribe {
                newProductsClick(fl, synthesisVolume)
            }
        }
    }

    //综合筛选
    private fun filterClick(
            textView: TextView,
            filterLayout: LayoutFilterBinding
    ) {
        textView.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.expanded_icon,
                0
        )
        filterLayout.salesVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        filterLayout.newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        orderType = ""
        pageNum = 1
        mBinding?.refreshLayout?.resetNoMoreData()
        doSearch(mKey)
    }

    //销售量筛选
    private fun salesVolumeClick(
            filterLayout: LayoutFilterBinding,
            synthesisVolume: TextView
    ) {
        mBinding?.root?.getTextView(R.id.sales_volume)
                ?.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
        filterLayout.price.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        synthesisVolume.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.expanded_icon,
                0
        )
        filterLayout.newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        // First tap sets SALES_DESC, the next tap SALES_ASC, then SALES_DESC again. Coming from
        // another sort always starts with SALES_DESC.
        orderType = if (orderType == Sort.SALES_DESC.toString()) {
            Sort.SALES_ASC.toString()
        } else {
            Sort.SALES_DESC.toString()
        }
        pageNum = 1
        mBinding?.refreshLayout?.resetNoMoreData()
        doSearch(mKey)
    }

    //价格筛选
    private fun priceClick(
            filterLayout: LayoutFilterBinding,
            synthesisVolume: TextView?
    ) {
        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.filter_pri,
                0
        )
        filterLayout.price.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
        mBinding?.root?.getTextView(R.id.sales_volume)
                ?.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        filterLayout.newProducts.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        // No search is sent here. The search runs when the price pop opened by showFilter
        // completes.
        orderType = ""
        pageNum = 1
        showFilter()
    }

    //商品新增/更新时间筛选
    private fun newProductsClick(
            filterLayout: LayoutFilterBinding,
            synthesisVolume: TextView?
    ) {
        filterLayout.newProducts.setTextColor(context?.resources?.getColor(R.color.color_FC821A_New)!!)
        mBinding?.root?.getTextView(R.id.sales_volume)
                ?.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        synthesisVolume?.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        filterLayout.price.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.expanded_icon,
                0
        )
        filterLayout.price.setTextColor(context?.resources?.getColor(R.color.color_343B4D)!!)
        // Switches between RECENT_CREATE_DESC and RECENT_CREATE_ASC in the same way as the sales
        // sort, and restarts at page 1.
        orderType = if (orderType == Sort.RECENT_CREATE_DESC.toString()) {
            Sort.RECENT_CREATE_ASC.toString()
        } else {
            Sort.RECENT_CREATE_DESC.toString()
        }
        pageNum = 1
        doSearch(mKey)
    }

    /**
     * 显示筛选栏(filterPopView)
     */
    fun showFilter() {
        filterPopView = XPopup.Builder(context)
                .atView(mBinding?.layoutClassification)
                .autoOpenSoftInput(true)
                .asCustom(
                        CustomFilterPopView(
                                context!!,
                                object : IComplete {
                                    override fun complete(low: String, hig: String, batchStatus: Boolean) {
                                        startPrice = low
                                        endPrice = hig
                                        pageNum = 1
                                        isSearchBatch = false
                                        doSearch(mKey)
                                        mBinding?.root?.getTextView(R.id.filters)?.apply {
                                            // The filters label is highlighted only when both the
                                            // low and the high price are non-empty. Clearing one
                                            // of them does not take the highlight off.
                                            if (low.isNotEmpty() && hig.isNotEmpty()) {
                                                setTextColor(this@MicroStoreSearchFragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
                                                setCompoundDrawablesWithIntrinsicBounds(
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
                )
                .show()
    }

    /**
     * Requests a short link for the product share. The shareShortUrl observer then calls share, so
     * the share card uses the store details rather than this product's title or image.
     */
    fun shareProduct(bean: ShopProductBean) {
        showLoadingView()
        val title =
                if (bean.productName.isNullOrEmpty()) "" else bean.productName
        val image =
                if (bean.thumbnail.isNullOrEmpty()) "https://img.shop.example/assets/share-logo.png" else bean.thumbnail
        // If price is null, the safe call gives null and string concatenation appends the text
        // "null".
        val desc =
                getString(R.string.share_description_goods_detail) + bean.price?.formatPrice()
        val id =
                if (bean.productId.isNullOrEmpty()) "" else bean.productId
        // The product page address carries the supplier id as the sp query value.
        val url = WebApis.webBase + WebApis.small_goods + bean.productId +
                "&sp=" + GlobalVarUtils.supplierId
        mViewModel.getShareShortUrl(url, id!!, title!!, desc, image)
    }

    /**
     * 筛选栏
     */
    fun initFilterPopView() {
        filterPopView = XPopup.Builder(context)
                .atView(mBinding?.filterLayout?.root)
                .autoOpenSoftInput(true)
                .asCustom(
                        CustomFilterPopView(
                                context!!,
                                object : IComplete {
                                    override fun complete(low: String, hig: String, batchStatus: Boolean) {
                                        startPrice = low
                                        endPrice = hig
                                        pageNum = 1
                                        isSearchBatch = batchStatus
                                        doSearch(mKey)
                                        mBinding?.root?.getTextView(R.id.filters)?.apply {
                                            if (low.isNotEmpty() && hig.isNotEmpty()) {
                                                setTextColor(this@MicroStoreSearchFragment.context?.resources?.getColor(R.color.color_FC821A_New)!!)
                                                setCompoundDrawablesWithIntrinsicBounds(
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
                                endPrice
                        )
                )
    }

    override fun enableSimplebar() = false

    /**
     * Reads the category, sort type, entry type and category item from the arguments, finds the
     * preselected category index, and then fills the strip.
     */
    override fun initData() {
        category_id = if (arguments?.get("category_id") == null) {
            ""
        } else {
            arguments?.get("category_id") as String
        }
        searchType = if (arguments?.get("sort_type") == null) {
            ""
        } else {
            arguments?.get("sort_type") as String
        }
        category_id = if (arguments?.get("category_id") == null) {
            ""
        } else {
            arguments?.get("category_id") as String
        }
        arguments?.let {
            fromWhere = it.getInt("from_where")
        }
        classifyItem = if (arguments?.get("classify_item") == null) {
            null
        } else {
            arguments?.get("classify_item") as SelectionBean
        }
        //计算出筛选边框下标
        classifyItem?.let {
            if (it.children == null) {
                // Finds the child whose id equals category_id. When children is null the range is
                // 0..0 and get returns null, so nothing matches and selectedPosition stays as it
                // was.
                for (i in 0..(it.children?.size?.minus(1) ?: 0)) {
                    if (it.children?.get(i)?.id == category_id) {
                        selectedPosition = i
                        break
                    }
                }
            } else {
                for (i in 0..(it.children?.size?.minus(1) ?: 0)) {
                    if (it.children?.get(i)?.id == category_id) {
                        selectedPosition = i
                        break
                    }
                }
            }
        }
        fillData()
    }

    /**
     * The filters label opens a new pop when a category is in use. Otherwise it reuses the
     * prebuilt pop, and only when that pop is not already showing.
     */
    @SuppressLint("CheckResult")
    override fun initListener() {
        super.initListener()
        mBinding?.root?.getTextView(R.id.filters)?.let { tv ->
            tv.clicks().subscribe {
                if (category_id != "" || classifyItem != null) { //不是从 片区搜索 分类搜索 跳转过来
                    showFilter()
                } else {
                    if (filterPopView != null && !filterPopView?.isShow!!) {
                        filterPopView?.show()
                    }
                }
            }
        }
        mBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Asks for the next page. The search observer steps pageNum back if that page comes
            // back empty.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                doSearch(mKey)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                doSearch(mKey)
            }
        })
    }

    /**
     * Shows the category strip and fills it only when a category item was passed in.
     */
    private fun fillData() {
        clearStatus()
        classifyItem?.let {
            mBinding?.searchLayoutClassify?.visibility = View.VISIBLE
        }
        classifyItem?.let {
            updateClassifyList(it)
        }
    }

    /**
     * Modal markup and price pop: outside taps, the back key and dragging do not close it. Only a
     * successful response dismisses it through makeUpPopView.
     */
    fun showMakeUpPricePopView(
            isShowBatch: Boolean,
            isShowSetting: Boolean,
            title: String,
            makingUp: MakingUpBean?,
            skus: SalerSkusBean?
    ) {
        makeUpPopView = XPopup
                .Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(
                        MakeUpPricePopview(
                                context!!,
                                isShowBatch,
                                isShowSetting,
                                title,
                                makingUp,
                                skus,
                                object : MakeUpPricePopview.OnClickListener {
                                    override fun confirm1(
                                            newSkus: MutableList<SalerSkusBeanItem>?,
                                            isBatch: Boolean?,
                                            operationType: Int?,
                                            additionValue: Double?,
                                            additionPercent: Double?
                                    ) {
                                        // Change-price mode. Batch sends type 1 with the prices
                                        // from the SKU list first passed in. Single mode sends
                                        // type 0 with the edited prices.
                                        if (operation == "making_price_goods") {//改价
                                            if (isBatch == true) {
                                                // One entry per edited SKU, but each id and price is
                                                // taken from the original skus at the same index.
                                                // For example, three edited SKUs send skus[0],
                                                // skus[1] and skus[2].
                                                val list = arrayOfNulls<UpdatePriceBean>(newSkus?.size ?: 0)
                                                for (i in list.indices) {
                                                    list[i] = UpdatePriceBean(
                                                            operationType = 0,
                                                            productId = productId,
                                                            skuId = skus?.get(i)?.id,
                                                            fixedPrice = skus?.get(i)?.fixedPrice.toString(),
                                                            supplierId = GlobalVarUtils.supplierId,
                                                    )
                                                }
                                                mViewModel.batchUpdatePrice(list.filterNotNull().toTypedArray(), 1)
                                            } else {
                                                // Keeps only SKUs whose fixedPrice is non-null and
                                                // has non-empty text. If none remain, it returns
                                                // without a request and the pop stays open. newSkus
                                                // must be non-null here because of the !! below.
                                                val pricedSkus = newSkus?.filter { s ->
                                                    !(s.fixedPrice == null || s.fixedPrice.toString().isEmpty())
                                                }
                                                if (pricedSkus != null && pricedSkus.isEmpty()) {
                                                    return
                                                }
                                                val list = arrayOfNulls<UpdatePriceBean>(pricedSkus!!.size)
                                                for (i in 0 until pricedSkus.size) {
                                                    list[i] = UpdatePriceBean(
                                                            operationType = 0,
                                                            productId = productId,
                                                            skuId = pricedSkus[i].id,
                                                            fixedPrice = pricedSkus[i].fixedPrice.toString(),
                                                            supplierId = GlobalVarUtils.supplierId,
                                                    )
                                                }
                                                mViewModel.batchUpdatePrice(list.filterNotNull().toTypedArray(), 0)
                                            }
                                        } else {//加价
                                            // Markup mode: sends the markup id (null when none
                                            // exists yet) with the chosen type, value and percent
                                            // for productId.
                                            mViewModel?.makeUpSetting(
                                                    id = makingUp?.id,
                                                    productId = productId,
                                                    operationType = operationType,
                                                    additionValue = additionValue,
                                                    additionPercent = additionPercent,
                                                    supplierId = GlobalVarUtils.supplierId
                                            )
                                        }
                                    }
                                }
                        )
                ) as MakeUpPricePopview

        makeUpPopView?.show()
    }

    /**
     * Refills the strip from the item's children, but only when fromWhere is 8 or 10; other
     * entries get an empty strip. selectedPosition moves to the child whose id equals category_id.
     */
    private fun updateClassifyList(classifyBean: SelectionBean) {
        cfList.clear()
        if (fromWhere == 8 || fromWhere == 10) {
            classifyBean.children?.let {
                cfList.addAll(it)
            }
        }
        cfAdapter.setNewData(cfList)
        for ((index, item) in cfList.withIndex()) {
            if (item.id == category_id) selectedPosition = index
        }
        // The header title is only set when there is at least one category.
        if (cfList.size > 0) categoryTitle?.text = cfList[selectedPosition].name
        updateClassificationStyle(selectedPosition, cfAdapter)
        // The arrow that opens the full category popup is shown only when there are more than
        // eight categories.
        if (cfList.size > 8) mBinding?.relStoreClassificationArrow?.visibility = View.VISIBLE
        else {
            mBinding?.relStoreClassificationArrow?.visibility = View.GONE
        }
        // The cache is as large as the list, so offscreen strip rows keep their views instead of
        // being recycled.
        mBinding?.recyclerViewClassification?.setItemViewCacheSize(cfList.size)
        mBinding?.recyclerViewClassification?.scrollToPosition(selectedPosition)

        cfList.forEach { it ->
            classifyItemBeanList.add(ClassifyItemBean(it.id ?: "", it.name ?: "", it.icon ?: ""))
        }
        // Each arrow tap builds a new popup after a 300 ms delay, listing classifyItemBeanList
        // with selectedPosition marked.
        mBinding?.relStoreClassificationArrow?.clicks()?.subscribe {
            mBinding?.recyclerViewClassification?.postDelayed({
                showStoreClassificationView = XPopup.Builder(context)
                        .atView(mBinding?.tapView!!)
                        .autoOpenSoftInput(true)
                        .asCustom(
                                SearchClassificationPopView(
                                        context!!,
                                        classifyItemBeanList,
                                        selectedPosition,
                                        selectedPosition,
                                        object : ISearchComplete {
                                            // Applies the chosen position the same way as a strip
                                            // tap, then rebuilds the reusable price pop.
                                            override fun complete(position: Int) {
                                                selectedPosition = position
                                                category_id = cfList[position].id.toString()
                                                mBinding?.recyclerViewClassification?.scrollToPosition(position)
                                                updateClassificationStyle(selectedPosition, cfAdapter)
                                                categoryTitle?.text = cfList[position].name
                                                pageNum = 1
                                                mBinding?.refreshLayout?.resetNoMoreData()
                                                doSearch(mKey)
                                                initFilterPopView()
                                            }
                                        }
                                )
                        )
                if (showStoreClassificationView != null && !showStoreClassificationView?.isShow!!) {
                    showStoreClassificationView?.show()
                }
            }, 300)
        }
    }

    /**
     * Restyles strip rows that are currently bound. Rows with no view get null from
     * getViewByPosition and are styled by convert when they are bound.
     */
    fun updateClassificationStyle(position: Int, adapter: ClassificationAdapter<SelectionBean>) {
        for (index in 0 until cfList.size) {
            if (index == position) {
                val item = adapter.getViewByPosition(index, R.id.item_layout)

                if (item != null) {
                    item.findViewById<TextView>(R.id.tv_classifyName)
                            .setTextColor(item.resources.getColor(R.color.color_FF8812))
                    item.findViewById<FrameLayout>(R.id.layout_iv)
                            .setBackgroundResource(R.drawable.shape_product_category)
                }
            } else {
                val item = adapter.getViewByPosition(index, R.id.item_layout)
                item?.let {
                    item.findViewById<TextView>(R.id.tv_classifyName)
                            .setTextColor(it.resources.getColor(R.color.color_323233))
                    item.findViewById<FrameLayout>(R.id.layout_iv)
                            .setBackgroundResource(R.color.color_F8F8FA)
                }
            }
        }
    }

    /**
     * Reloads every argument-based field on each call, then overwrites mKey with the given key and
     * passes it to the adapter. If the fragment is not resumed, it only stores the key and
     * searches nothing.
     */
    fun searchMerchant(key: String) {
        mBinding?.refreshLayout?.resetNoMoreData()
        mStoreNo = if (arguments?.get("store_no") == null) {
            ""
        } else {
            arguments?.get("store_no") as String
        }

        arguments?.let {
            fromWhere = it.getInt("from_where")
        }
        searchType = if (arguments?.get("sort_type") == null) {
            ""
        } else {
            arguments?.get("sort_type") as String
        }
        mKey = if (arguments?.get("keywords") == null) {
            ""
        } else {
            arguments?.get("keywords") as String
        }

        supplierId = if (arguments?.get("supplier_id") == null) {
            ""
        } else {
            arguments?.get("supplier_id") as String
        }

        category_id = if (arguments?.get("category_id") == null) {
            ""
        } else {
            arguments?.get("category_id") as String
        }

        mKey = key
        mSearchMerchantAdapter?.setKey(key)
        if (!isResumed) {
            return
        }
        pageNum = 1
        mBinding?.recyclerView?.scrollToPosition(0)
        doSearch(key)
    }

    /**
     * Shows the loading view and sends one request chosen by searchType. "product" and the default
     * branch search the supplier's products; only the default branch sends category_id. "store"
     * searches stores. The two micro branches search seller products with type 2 (and category_id)
     * or type 1. Every call also saves the keyword to history.
     */
    fun doSearch(keyword: String) {
        showLoadingView()
        when (searchType) {
            "product" -> {
                mViewModel?.searchProductForSupplier(
                        sc = null,
                        sp = GlobalVarUtils.supplierId,
                        startPrice = startPrice,
                        endPrice = endPrice,
                        orderType = orderType,
                        pageNum = pageNum.toString(),
                        pageSize = pageSize.toString(),
                        keyword = keyword,
                        categoryId = null,
                        storeNo = mStoreNo,
                        isSearchBatch = isSearchBatch
                )
            }
            "store" -> {
                mViewModel?.searchStoreForSupplier(
                        keyword,
                        null,
                        pageNum.toString(),
                        pageSize.toString()
                )
            }
            "micro_main_buyers" -> { //微店买家
                mViewModel?.searchSalerProduct(
                        null,
                        supplierId,
                        2,
                        startPrice,
                        endPrice,
                        orderType,
                        pageNum.toString(),
                        pageSize.toString(),
                        keyword,
                        category_id,
                        isSearchBatch
                )
            }
            "micro_goods" -> {
                mViewModel?.searchSalerProduct(
                        null,
                        supplierId,
                        1,
                        startPrice,
                        endPrice,
                        orderType,
                        pageNum.toString(),
                        pageSize.toString(),
                        keyword,
                        isSearchBatch = isSearchBatch
                )
            }
            else -> {
                mViewModel?.searchProductForSupplier(
                        sc = null,
                        sp = GlobalVarUtils.supplierId,
                        startPrice = startPrice,
                        endPrice = endPrice,
                        orderType = orderType,
                        pageNum = pageNum.toString(),
                        pageSize = pageSize.toString(),
                        keyword = keyword,
                        categoryId = category_id,
                        storeNo = mStoreNo,
                        isSearchBatch = isSearchBatch
                )
            }
        }
        insertHistory(keyword)
    }

    //插入历史搜索
    fun insertHistory(keyword: String) {
        // Empty or blank keywords, such as load-more with no keyword, are not saved.
        if (keyword.trim().isEmpty()) return
        // History is one comma-joined string, newest first, with at most five entries. Adding "f"
        // to "a,b,c,d,e" gives "f,a,b,c,d". Repeating "b" in "a,b,c" takes "b" out and puts it
        // in front, giving "b,a,c".
        val list = GlobalVarUtils.shop_searchHistory.split(",")
        var isFlag = false
        // Exact match only, so "Shoe" and "shoe" count as different entries.
        for (i in list) {
            if (i == keyword) {
                isFlag = true
            }
        }
        if (!isFlag) {
            if (list.size < 5) {
                // Splitting an empty history gives one empty entry, so the first keyword is stored
                // on its own with no trailing comma.
                if (GlobalVarUtils.shop_searchHistory.isEmpty()) {
                    GlobalVarUtils.shop_searchHistory = keyword.toString()
                } else {
                    GlobalVarUtils.shop_searchHistory =
                            keyword + "," + GlobalVarUtils.shop_searchHistory
                }
            } else {
                // With five entries, substringBeforeLast drops the oldest one before the new
                // keyword is put in front.
                GlobalVarUtils.shop_searchHistory = keyword + "," +
                        GlobalVarUtils.shop_searchHistory.substringBeforeLast(",")
            }
        } else {
            GlobalVarUtils.shop_searchHistory =
                    (listOf(keyword) + list.filter { it != keyword }).joinToString(",")
        }
    }

    /**
     * Clears only the stored keyword. The adapter keeps the key last set by searchMerchant.
     */
    fun clearKeyword() {
        mKey = ""
    }

    /**
     * Inner class so convert can read the fragment's selectedPosition. Its highlight colours match
     * those used by updateClassificationStyle.
     */
    inner class ClassificationAdapter<T>(layoutResId: Int = R.layout.item_store_goods_classify) :
            BaseQuickAdapter<SelectionBean, BaseViewHolder>(layoutResId) {
        override fun convert(
                helper: BaseViewHolder,
                item: SelectionBean
        ) {
            if (helper.absoluteAdapterPosition == selectedPosition) {
                helper.setTextColor(
                        R.id.tv_classifyName,
                        resources.getColor(R.color.color_FF8812)
                )
                helper.setBackgroundRes(
                        R.id.layout_iv,
                        R.drawable.shape_product_category
                )
            } else {
                helper.setTextColor(
                        R.id.tv_classifyName,
                        resources.getColor(R.color.color_323233)
                )
                helper.setBackgroundRes(
                        R.id.layout_iv,
                        R.color.color_F8F8FA
                )
            }
            // Loads the category icon into each bound row.
            GlideAdvancedHelper.getInstance(context, helper.getView(R.id.iv_icon))
                    .setUrl(item.icon)
                    .loadImage()
            helper.setText(R.id.tv_classifyName, item.name)
        }

    }

    companion object {
        /**
         * The argument keys here must match the keys read in initSearchRecyclerView, initData and
         * searchMerchant. A null fromWhere throws at the !!, and classifyItem must be
         * Serializable.
         */
        fun newInstance(
                category: String? = "",
                keyword: String? = "",
                classifyItem: SelectionBean? = null,
                storeNo: String? = "",
                fromWhere: Int? = 0,
                sortType: String? = "",
                suppliedId: String? = ""
        ): MicroStoreSearchFragment {
            val suppliersSearchFragment = MicroStoreSearchFragment()
            suppliersSearchFragment.arguments = Bundle().apply {
                putString("category_id", category)
                putString("keywords", keyword)
                putSerializable("classify_item", classifyItem as Serializable?)
                putString("store_no", storeNo)
                putString("sort_type", sortType)
                putInt("from_where", fromWhere!!)
                putString("supplier_id", suppliedId)
            }
            return suppliersSearchFragment
        }
    }

    /**
     * Sticky event delivered on the main thread. After 200 ms it searches again with the current
     * keyword, page and filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GoodsSaleStatus) {
        mView?.postDelayed({ doSearch(mKey) }, 200)
    }
}
