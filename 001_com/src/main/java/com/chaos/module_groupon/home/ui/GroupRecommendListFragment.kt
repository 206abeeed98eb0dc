/*
 * Shows a paged, sortable list of either merchants or products, chosen by the type argument. Each
 * fresh load (initData, onRefresh, a new sort) sets pageNum to 1 and calls request. request picks
 * the merchant or product call by mType and sends both categories and the sort code. Load-more
 * raises pageNum before requesting. Results come back through the view model's LiveData, where
 * only the observer matching mType maps them to list items for fillData. The parent page provides
 * the popup anchor and the app bar, and its refresh spinner is ended from here.
 */
package com.chaos.module_groupon.home.ui

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.extension.setupFilterList
import com.chaos.module_groupon.common.view.GroupCommonListTopPopView
import com.chaos.module_groupon.databinding.FragmentGroupRecommendListBinding
import com.chaos.module_groupon.home.adapter.HomeAdapter
import com.chaos.module_groupon.home.model.FiltterBean
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.model.GroupProductInfoBean
import com.chaos.module_groupon.home.viewmodel.GroupRecommendViewModel
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseListData
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * One page of SecondaryRecommendFragment: page 0 lists the merchants, page 1 the products (offers)
 * of the second-level category the parent has chosen. The parent sets mParentCategory and
 * mCategory and calls initData to reload, and refreshByParent on its pull-to-refresh; this page
 * ends the parent's refresh spinner when its first page arrives.
 */
class GroupRecommendListFragment :
    BaseRefreshMvvmFragment<FragmentGroupRecommendListBinding, GroupRecommendViewModel, GroupHomeMultiBean>() {
    companion object {
        const val TYPE_MERCHANT = 0
        const val TYPE_PRODUCT = 1

        /**
         * initView reads these arguments. type picks the list, and parentCategory is used only if
         * the parent has not already set mParentCategory.
         */
        fun newInstance(parentCategory: String, type: Int): GroupRecommendListFragment {
            return GroupRecommendListFragment().apply {
                arguments = Bundle().apply {
                    putString("parentCategory", parentCategory)
                    putInt("type", type)
                }
            }
        }
    }

    /**
     * These are plain fields so the parent can set them directly before it calls initData.
     */
    @JvmField
    var mParentCategory: String = ""

    /**
     * Empty until the parent sets it, and sent unchanged in each request.
     */
    @JvmField
    var mCategory: String = ""

    private var mType = TYPE_MERCHANT
    /**
     * The 1-based page of the latest request. Example: a load-more from 1 asks for page 2. If page
     * 2 comes back empty, pageNum returns to 1, so the next load-more asks for page 2 again.
     */
    private var pageNum = 1
    private var selectedFiltterBean: FiltterBean? = null
    private var sortPopView: BasePopupView? = null
    private var homeAdapter: HomeAdapter = HomeAdapter()

    override fun onBindLayout(): Int = R.layout.fragment_group_recommend_list

    override fun initView() {
        // Read again each time the view is created, falling back to the merchant list when no type
        // argument is set.
        mType = arguments?.getInt("type", TYPE_MERCHANT) ?: TYPE_MERCHANT
        if (mParentCategory.isEmpty()) {
            mParentCategory = arguments?.getString("parentCategory") ?: ""
        }
        mBinding?.recyclerview?.layoutManager = LinearLayoutManager(mActivity)
        homeAdapter.bindToRecyclerView(mBinding?.recyclerview)
        homeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data.getOrNull(position) as? GroupHomeMultiBean ?: return@setOnItemClickListener
            // The merchant bean and the product bean are each checked on their own, so an item
            // with neither does nothing when tapped.
            item.mHomeBean?.let {
                RouterUtil.navigateTo(mRouter.build("/group/merchant_detail").withSerializable("data", it))
            }
            item.mProductBean?.let {
                // Same shape the order pages hand to the product detail: the product and a
                // merchant holding just that product.
                val productBean = GroupProductBean().apply {
                    storeNo = it.storeNo
                    storeName = it.storeName
                    code = it.code
                    name = it.productName
                }
                val merchantBean = GroupMerchantDetail().apply {
                    storeName = it.storeName
                    productList = arrayListOf(productBean)
                }
                RouterUtil.navigateTo(
                    mRouter.build("/group/product_detail")
                        .withSerializable("productInfo", productBean)
                        .withSerializable("merchantInfo", merchantBean)
                )
            }
        }
        val datas = ArrayList<FiltterBean>()
        datas.setupFilterList(requireContext())
        // The sort chosen for this first-level category is kept in the view model's map.
        selectedFiltterBean = mViewModel.filterSortMap[mParentCategory] ?: datas[0]
        mBinding?.tvSort?.text = selectedFiltterBean?.name
    }

    override fun initListener() {
        super.initListener()
        // Each tap toggles the popup. A new popup is built for each opening so that it marks the
        // current selection, and the parent's app bar collapses when it shows.
        mBinding?.tvSort?.clicks()?.subscribe {
            if (sortPopView?.isShow == true) {
                sortPopView?.dismiss()
            } else {
                initSortPopView()
                sortPopView?.show()
                parentPage()?.appBarLayoutExpanded(false)
            }
        }
    }

    /**
     * Loads page 1 of the current category. The parent may call this before this page's view
     * exists; the page then loads when its own view is made.
     */
    override fun initData() {
        if (!isViewModelInitialized || mBinding == null) return
        // Resetting the page here means that a sort change or a parent refresh always starts again
        // from the first page.
        pageNum = 1
        request()
    }

    fun refreshByParent() {
        initData()
    }

    override fun initViewObservable() {
        // Both lists are observed, but a page acts only on the one matching its type. The data is
        // cast without a check, and a null list reaches fillData as null, which is handled like an
        // empty list.
        mViewModel.merchantByRecommend?.observe(this) {
            if (mType == TYPE_MERCHANT) {
                fillData((it.data as BaseListData<RecommendDataBean>?)?.list?.map { bean ->
                    GroupHomeMultiBean().HomeItem(bean, 4)
                })
            }
        }
        mViewModel.productByRecommend?.observe(this) {
            if (mType == TYPE_PRODUCT) {
                fillData((it.data as BaseListData<GroupProductInfoBean>?)?.list?.map { bean ->
                    GroupHomeMultiBean().HomeItem(bean)
                })
            }
        }
        // Ends both spinners whichever page failed. The page count is adjusted in getRpcErrorInfo.
        mViewModel.getRpcErrorInfo?.observe(this) {
            parentPage()?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
        }
    }

    /**
     * The base class's error observer takes the single error event first and then calls this, so
     * a failed load-more gives its page number back here, and a failed first page ends the
     * parent's refresh.
     */
    override fun getRpcErrorInfo() {
        // Example: a failed load of page 3 leaves pageNum at 2, while a failed page 1 stays at 1.
        if (pageNum > 1) pageNum--
        parentPage()?.finishRefresh()
    }

    private fun request() {
        // GUST001 is the sort code sent while no option has been chosen.
        val sortType = selectedFiltterBean?.type ?: "GUST001"
        if (mType == TYPE_MERCHANT) {
            mViewModel.getMerchantListByRecommend(mParentCategory, mCategory, pageNum.toString(), sortType)
        } else {
            mViewModel.getProductListByRecommend(mParentCategory, mCategory, pageNum.toString(), sortType)
        }
    }

    private fun fillData(list: List<GroupHomeMultiBean>?) {
        // Clears the loading or error state on this page and on the parent before the result is
        // shown.
        clearStatus()
        parentPage()?.clearParentStatus()
        // Page 1 replaces the list and re-enables load-more, and later pages only add to it.
        if (pageNum == 1) {
            parentPage()?.finishRefresh()
            resetLoadMore()
            if (list.isNullOrEmpty()) {
                // An empty first page shows a single empty-state item and turns load-more off.
                homeAdapter.setNewData(arrayListOf(GroupHomeMultiBean().EmptyItem()))
                mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                return
            }
            homeAdapter.setNewData(ArrayList(list))
        } else {
            // Later pages go to the view model's finishLoadmoreEvent as a copy, or as an empty
            // list when the result is null.
            mViewModel.finishLoadmoreEvent?.postValue(ArrayList(list ?: emptyList()))
            //已经是最后一页了，就不需要加载更多了
            if (list.isNullOrEmpty()) {
                pageNum--
            }
        }
    }

    /**
     * Rebuilt on each opening and anchored to the parent's target view. With no context, no popup
     * is built and sortPopView keeps the previous one, if there is one.
     */
    private fun initSortPopView() {
        val datas = ArrayList<FiltterBean>()
        datas.setupFilterList(requireContext())
        if (selectedFiltterBean == null) selectedFiltterBean = datas[0]
        context?.let {
            sortPopView = XPopup.Builder(it).atView(parentPage()?.getPopTargetView())
                .setPopupCallback(object : SimpleCallback() {}).asCustom(
                    GroupCommonListTopPopView(it, datas, selectedFiltterBean,
                        object : GroupCommonListTopPopView.ISelect {
                            // A pick is stored here and in the view model under this first-level
                            // category, shown on the sort label, and followed by a reload of page
                            // 1. The label turns grey for the first option and red for any other,
                            // with options compared by their type code.
                            override fun onSelect(position: Int, bean: FiltterBean) {
                                selectedFiltterBean = bean
                                mViewModel.setFilterSort(mParentCategory, bean)
                                mBinding?.tvSort?.apply {
                                    text = bean.name
                                    setTextColor(
                                        resources.getColor(
                                            if (datas[0].type == bean.type) R.color.color_666666 else R.color.color_FFFC2040
                                        )
                                    )
                                }
                                initData()
                            }
                        })
                )
        }
    }

    /**
     * Null when the host is not a SecondaryRecommendFragment. Every parent call is then skipped.
     */
    private fun parentPage(): SecondaryRecommendFragment? = parentFragment as? SecondaryRecommendFragment

    /**
     * This page's own pull-to-refresh is disabled in onBindWrapRefresh, so reloads normally come
     * from the parent through refreshByParent.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so fillData sees a page above 1 and adds to the list instead
        // of replacing it.
        pageNum++
        request()
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // On this page's refresh layout only load-more stays active. Pull-to-refresh belongs to
        // the parent.
        mBinding!!.refreshLayout.setEnableRefresh(false)
        return WrapRefresh(mBinding!!.refreshLayout, homeAdapter)
    }

    override fun onBindViewModel(): Class<GroupRecommendViewModel> = GroupRecommendViewModel::class.java

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false
}
