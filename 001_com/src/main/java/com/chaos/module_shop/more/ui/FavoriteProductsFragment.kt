/*
 * Shows the buyer's favorited products as a paged list that supports pull-to-refresh, loading more
 * pages and deleting items. Pages are requested through MyCollectionViewModel and shown with
 * FavoriteProductsAdapter. The shared pageNum counter drives this: refresh resets it to 1,
 * load-more increments it before requesting, and the list and error observers roll it back when a
 * load-more page is empty or fails. A delete first asks for confirmation and stores the row in
 * delPosition; the delete observer then removes that row and reloads page one if the list becomes
 * empty. Tapping a row routes to the goods detail screen.
 */
package com.chaos.module_shop.more.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.ToastUtil
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.CustomEmptyStatus
import com.chaos.module_shop.databinding.FavoriteProductsFragmentBinding
import com.chaos.module_shop.more.adapter.FavoriteProductsAdapter
import com.chaos.module_shop.more.model.FavoriteProductsResponse
import com.chaos.module_shop.more.model.ProductBean
import com.chaos.module_shop.more.viewmodel.MyCollectionViewModel
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * My Wishlist -- Buyer
 */

class FavoriteProductsFragment :
    BaseMvvmFragment<FavoriteProductsFragmentBinding, MyCollectionViewModel>() {
    private lateinit var adapter: FavoriteProductsAdapter

    /**
     * Page index starting at 1; the list observer reads it to decide whether a response replaces
     * the list (page 1) or is appended to it.
     */
    var pageNum = 1
    var pageSize = 20
    /**
     * Adapter row awaiting a delete result, or -1 when no delete is pending; it is set only when
     * the confirmed product has a non-null productFavoriteId.
     */
    var delPosition = -1

    companion object {
        fun getInstance(): Fragment {
            val fragment = FavoriteProductsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getEmptyStatus(): Callback = CustomEmptyStatus()

    override fun onBindLayout(): Int = R.layout.favorite_products_fragment

    override fun initView() {
        adapter = FavoriteProductsAdapter(R.layout.item_my_wishlist, object : FavoriteProductsAdapter.BtnOnClickListener {
            override fun toDelete(productBean: ProductBean, position: Int) {
                getCommonConfirmDialog(
                    this@FavoriteProductsFragment, mActivity, "",getString(R.string.favorite_del_tips),
                    getString(R.string.Cancel),
                    getString(R.string.Confirm),
                    {
                        val productFavoriteId = productBean.productFavoriteId
                        // A null productFavoriteId makes the confirm action do nothing: no loading
                        // view and no request.
                        productFavoriteId?.let {
                            delPosition = position
                            showLoadingView()
                            mViewModel.delFavoriteProduct(productFavoriteId)
                        }
                    },
                    {},
                    false
                ).show()
            }
        })
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = adapter
    }

    override fun initData() {
        mViewModel.getProductFavoriteList(pageNum, pageSize)
    }

    override fun initViewObservable() {
        mViewModel.favoriteProductListLiveData?.observe(this, Observer {
            clearStatus()
            // A null or empty first page shows the empty view instead of replacing the adapter
            // data.
            if (pageNum == 1) {
                val responseBean = (it.data as FavoriteProductsResponse?)?.list
                if (responseBean != null && responseBean.isNotEmpty()) {
                    adapter.setNewData(responseBean)
                } else {
                    showEmptyView(getString(R.string.empty_view_no_data))
                }
                // The third argument is SmartRefreshLayout's noMoreData flag, set when
                // ValidateUtils.isValidate rejects the list, so load-more is turned off until the
                // next refresh.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(responseBean))
            } else {
                it.data?.let {
                    (it as FavoriteProductsResponse?)?.list.apply {
                        this?.let{
                            for (i in it.indices) {
                                adapter.addData(it[i])
                            }
                        }
                    }
                }
                // A rejected page both ends load-more with noMoreData and, below, undoes the
                // increment from onLoadMore: if page 3 comes back empty, pageNum drops back to 2.
                mBinding?.smartRefresh?.finishLoadMore(0, true, !ValidateUtils.isValidate((it.data as FavoriteProductsResponse?)?.list))
                if (!ValidateUtils.isValidate((it.data as FavoriteProductsResponse?)?.list)) {
                    pageNum -= 1
                }
            }
        })
        mViewModel.delFavoriteProductLiveData?.observe(this, Observer {
            clearStatus()
            // Delete results are ignored while no delete is pending, so a stray emission removes
            // no row.
            if (delPosition != -1) {
                adapter.remove(delPosition)
                delPosition = -1
                // Removing the last row refetches page one, so the list observer decides between
                // fresh data and the empty view.
                if (adapter.data.size == 0) {
                    pageNum = 1
                    mViewModel.getProductFavoriteList(pageNum, pageSize)
                }
                ToastUtil.showToast(ToastUtil.LEVEL_S, getString(R.string.favorite_del_success_tips))
            }
        })
        mViewModel.errorInfoLiveData?.observe(this, Observer {
            clearStatus()
            // Only load-more had already incremented pageNum before its request, and the Loading
            // state marks that case; a refresh set it to 1, so nothing is undone then.
            if (mBinding?.smartRefresh?.state == RefreshState.Loading) {
                pageNum -= 1
            }
            // Both are finished because the error does not say which request failed.
            mBinding?.smartRefresh?.finishRefresh(false)
            mBinding?.smartRefresh?.finishLoadMore(false)
            getCommonConfirmDialog(
                this, mActivity, "", it, "",
                getString(R.string.ok), { }, { }, true
            ).show()
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getProductFavoriteList(pageNum, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment comes before the request; the observers reverse it on an empty
                // page or an error.
                pageNum++ //递增pageNum
                mViewModel.getProductFavoriteList(pageNum, pageSize)
            }
        })
        adapter.setOnItemClickListener { adapter1, view, position ->
            var bean = adapter1.getItem(position) as ProductBean
            var sp = bean.sp
            // With a non-empty sp the route also carries role_type "buyers" and supplier_id;
            // otherwise it carries only productId.
            if (sp != null && !sp.isEmpty()) {

                // 路由跳转
                val postcard = mRouter.build("/shop/goods_detail")
                    .withString("productId", bean.productId)
                    .withString("role_type", "buyers")
                    .withString("supplier_id",sp)
                RouterUtil.navigateTo(postcard, 0)
            } else {

                // 路由跳转
                val postcard = mRouter.build("/shop/goods_detail")
                    .withString("productId", bean.productId)
                RouterUtil.navigateTo(postcard, 0)
            }
        }
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
