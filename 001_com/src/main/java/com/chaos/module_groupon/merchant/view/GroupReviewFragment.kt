/*
 * Shows a store's reviews as a paged list with pull-to-refresh and load-more. initData asks the
 * view model for page 1 of 20. A refresh asks for page 1 again, and a load-more asks for pageNo +
 * 1. Both answers arrive on the one reviewList LiveData, where the isLoadingMore flag decides
 * whether the list is replaced or appended to. Tapping a review builds a product and a one-product
 * merchant and opens the product detail.
 */
package com.chaos.module_groupon.merchant.view

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.view.SpacesItemDecoration
import com.chaos.module_groupon.databinding.FragmentGroupReviewBinding
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.adapter.GroupReviewAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupReviewBean
import com.chaos.module_groupon.merchant.model.StoreName
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * <p>File：评价详情</p>
 * <p>Title: GroupReviewFragment</p>
 */
class GroupReviewFragment : BaseMvvmFragment<FragmentGroupReviewBinding, GroupMerchantViewModel>() {

    /**
     * Created in initRecyclerView, called from initView. The observer uses it, so initView must
     * run before any review list is delivered.
     */
    private lateinit var mReviewAdapter: GroupReviewAdapter

    @JvmField
    var mStoreNo: String? = ""
    @JvmField
    var mStoreName: StoreName? = null

    private val pageSize = 20
    /**
     * Holds the last page that actually arrived. For example, after page 1 a load-more asks for
     * "2", pageNo becomes 2 when that data comes, and the next load-more asks for "3".
     */
    private var pageNo = 1
    private var isLoadingMore = false

    override fun onBindLayout(): Int {
        return R.layout.fragment_group_review
    }

    override fun initView() {
        setTitle(R.string.group_merchant_reviews)
        // If titleView is null, the color and size styling is skipped.
        titleView?.let { tvTitle ->
            tvTitle.setTextColor(tvTitle.resources.getColor(R.color.color_333333))
            tvTitle.textSize = 16f
        }
        setBarBackIconRes(R.mipmap.icon_left_group)

        initRecyclerView()
    }

    override fun initListener() {
        mBinding?.smartRefresh?.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Requests the next page; pageNo only moves on once that page arrives.
                    isLoadingMore = true
                    getMViewModel().getReviewList((mStoreNo ?: ""), "", (pageNo + 1).toString(), pageSize.toString())
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Clearing isLoadingMore makes the observer replace the list with setNewData
                    // instead of appending.
                    isLoadingMore = false
                    // Resetting pageNo here means the next load-more asks for page 2 again.
                    pageNo = 1
                    getMViewModel().getReviewList((mStoreNo ?: ""), "", pageNo.toString(), pageSize.toString())
                }
            })
        }
    }

    override fun initData() {
        // The first load runs with isLoadingMore false, so its result replaces the adapter data.
        getMViewModel().getReviewList((mStoreNo ?: ""), "", pageNo.toString(), pageSize.toString())
    }

    override fun initViewObservable() {
        //商家评价
        getMViewModel().reviewList?.observe(this, Observer {
            // The observer relies on isLoadingMore to tell a refresh from a load more, so a stale
            // response is placed according to the current loading state.
            clearStatus()
            // When data is null, the list is left unchanged, and neither finishRefresh nor
            // finishLoadMore is called.
            it.data?.run {
                if (!isLoadingMore) {
                    mReviewAdapter.setNewData(list)
                    mBinding?.smartRefresh?.finishRefresh()
                } else {
                    // pageNo advances only here, once an appended page has arrived.
                    pageNo++
                    mReviewAdapter.addData(list)
                    mBinding?.smartRefresh?.finishLoadMore()
                }
                // This check runs after either branch, so a refresh that returns the only page
                // also marks the footer as having no more data.
                if (!hasNextPage) {
                    mBinding?.smartRefresh?.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    private fun initRecyclerView() {
        // The tap callback wraps the tapped review's product in a new merchant with this store's
        // name and a one-item product list.
        mReviewAdapter = GroupReviewAdapter(object : GroupReviewAdapter.ISkip {
            override fun skip(item: GroupReviewBean) {
                val productInfo = GroupProductBean()
                productInfo.storeNo = item.storeNo
                productInfo.code = item.productInfo?.productCode
                productInfo.name = item.productInfo?.name

                val merchantInfo = GroupMerchantDetail()
                merchantInfo.storeName = mStoreName
                merchantInfo.productList = arrayListOf(productInfo)

                RouterUtil.navigateTo(getMRouter().build("/group/product_detail")
                        .withSerializable("productInfo", productInfo)
                        .withSerializable("merchantInfo", merchantInfo))
            }

            override fun moreReview() {
            }

        })
        mBinding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mReviewAdapter
            // The guard keeps the 12 dp top spacing from being added twice if initRecyclerView
            // runs again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacesItemDecoration(UIUtil.dip2px(context, 12.0), SpacesItemDecoration.TOP_SPACE))
            }
        }
    }
}
