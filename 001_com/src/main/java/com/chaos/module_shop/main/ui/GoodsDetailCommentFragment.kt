/*
 * Shows a product's reviews as a paged list inside a pull-to-refresh layout. Refresh resets
 * pageNum to 1 and load-more increments it, and both ask the view model for productId's comments
 * with pageNum and pageSize. The observer in initViewObservable then replaces or appends the
 * adapter's data depending on whether pageNum is 1. initView must run before any response arrives,
 * and initData starts the first load through autoRefresh.
 */
package com.chaos.module_shop.main.ui

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.utils.ValidateUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.widget.RecycleEmptyView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.view.GridItemDecoration
import com.chaos.module_shop.databinding.FragmentGoodsDetailCommentBinding
import com.chaos.module_shop.main.adapter.GoodsReviewAdapter
import com.chaos.module_shop.main.viewmodel.GoodsDetailCommentViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @描述 商品评论界面展示
 * 作用：按照指定的页码分页加载商品评论数据，dataBean.list 存储着具体的评论列表数据。
 */
class GoodsDetailCommentFragment : BaseMvvmFragment<FragmentGoodsDetailCommentBinding, GoodsDetailCommentViewModel>() {

    @JvmField
    @Autowired(name = "productId")
    var productId = ""

    /**
     * Created in initView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reviewAdapter: GoodsReviewAdapter

    //定义一个变量 pageNum 用于表示用于向后端发送请求时，处于当前页码状态。
    //当刷新或者初次加载时，pageNum默认是从第一页开始计算，即1。
    //当上拉加载更多的时候就会触发pageNum++。
    var pageNum = 1

    //pageSize 变量代表每页请求的数据条数，表示每页最多显示 10 条数据
    var pageSize = 10

    override fun onBindLayout(): Int {
        return R.layout.fragment_goods_detail_comment
    }

    override fun initViewObservable() {
        // The branch is chosen by the current pageNum, so it assumes pageNum still holds the page
        // of the request that produced this response.
        mViewModel.goodsCommentBean?.observe(this) {
            clearStatus()
            // 刷新时：列表为空则直接标记为没有更多数据
            if (pageNum == 1) {
                // The third argument marks no more data when ValidateUtils rejects the list, so an
                // empty first page also disables load-more.
                mBinding?.smartRefresh?.finishRefresh(0, true, !ValidateUtils.isValidate(it.data?.list))
                if (it.data?.list.isNullOrEmpty()) {
                    // Passing null clears old items so the empty view shows.
                    reviewAdapter.setNewData(null)
                } else {
                    reviewAdapter.setNewData(it.data?.list)
                }
            } else {
                // 加载更多
                it.data?.list?.let { it1 -> reviewAdapter.addData(it1) }
                // 已达到 120 条或本页无数据时，没有更多数据
                val noMoreData = reviewAdapter.data.size == 120 || !ValidateUtils.isValidate(it.data?.list)
                mBinding?.smartRefresh?.finishLoadMore(0, true, noMoreData)
                // 无更多数据时，回退页码
                if (!ValidateUtils.isValidate(it.data?.list)) {
                    // Undoes onLoadMore's increment; if page 4 comes back empty, pageNum returns
                    // to 3 and the next load asks for page 4 again.
                    pageNum--
                }
            }
        }
    }

    override fun initView() {
        setTitle(R.string.item_reviews)
        clearStatus()
        mBinding?.recyclerview?.setLayoutManager(LinearLayoutManager(mActivity))
        reviewAdapter = GoodsReviewAdapter()
        val itemDecoration = GridItemDecoration(mActivity, 1)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider)!!)
        mBinding?.recyclerview?.addItemDecoration(itemDecoration)
        // The empty view is null when the fragment has no context.
        reviewAdapter.setEmptyView(context?.let { RecycleEmptyView(it) }?.apply {
            setNoDataImageResource(R.mipmap.empty)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setImageViewWH(200f, 150f)
            setShowType(RecycleEmptyView.NO_DATA)
        })
        mBinding?.recyclerview?.adapter = reviewAdapter
    }

    override fun initData() {
        // Triggers onRefresh, which sends the first page request.
        mBinding?.smartRefresh?.autoRefresh()
    }

    override fun initListener() {
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                mViewModel.getGoodsComments(productId, pageNum.toString(), pageSize.toString())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                mViewModel.getGoodsComments(productId, pageNum.toString(), pageSize.toString())
            }
        })
    }

    override fun onSupportVisible() {
        (activity as BaseActivity).changeStatusColor()
        super.onSupportVisible()
    }

    override fun enableSimplebar(): Boolean {
        return true
    }

    override fun enableLazy(): Boolean {
        return true
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
