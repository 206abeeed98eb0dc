/*
 * Shows the user's own reviews as a paged list with pull-to-refresh and load-more. initData and
 * onRefresh request page 1 through the view model, and onLoadMore requests the next page. The
 * observer hands each response to fillDdata. fillDdata uses the shared pageNum to decide whether
 * the response is a first page or a later one. It attaches store details to first-page reviews and
 * posts the list to finishRefreshEvent or finishLoadmoreEvent.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MyReviewFragmentBinding
import com.chaos.superapp.home.adapter.ProductDetailAdapter
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.ProductReviewBeanForMyReview
import com.chaos.superapp.home.model.Re
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

class MyReviewFragment: BaseRefreshMvvmFragment<MyReviewFragmentBinding, MerchantDetailViewModel, ProductReviewBean>() {

    private var mAdapter =  ProductDetailAdapter()
    /**
     * Both paging values are sent to getMyReview as strings; pageNum is 1-based and also tells
     * fillDdata which branch a response takes.
     */
    private var pageSize = 8
    private var pageNum = 1
    private var conditions = ArrayList<String>()

    override fun onBindLayout(): Int {
        return R.layout.my_review_fragment
    }

    override fun initView() {
        setTitle(R.string.my_reviews)
        initRecycle()
        mAdapter.mSource = "外卖我的评论页"
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let {


        }
    }

    override fun initData() {
        mViewModel.getMyReview(pageSize.toString(), pageNum.toString())
    }


    private fun initRecycle() {
        mBinding?.recyclerView?.let {
            it.run {
                layoutManager = LinearLayoutManager(context)
                mAdapter.bindToRecyclerView(this)
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        mViewModel.getMyReview(pageSize.toString(), pageNum.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so the response is treated as a load-more; fillDdata lowers
        // it again on an empty page, e.g. 2 becomes 3, then an empty result returns it to 2 and
        // the next load-more asks for 3 again.
        pageNum++
        mViewModel.getMyReview(pageSize.toString(), pageNum.toString())
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        return WrapRefresh(mBinding?.refreshLayout!!, mAdapter)
    }

    override fun initViewObservable() {
        mViewModel.getLiveDataMyReview()?.observe(this) {
            // The cast expects the LiveData payload to hold a ProductReviewBeanForMyReview or null
            // in data.
            fillDdata(it.data as ProductReviewBeanForMyReview?)
        }
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }
    private fun fillDdata(datas: ProductReviewBeanForMyReview?) {
        clearStatus()
        if (pageNum == 1) {
            // A missing data object counts as empty here; a null list inside one does not.
            if (datas == null || datas.list?.size == 0) {
                showEmptyView(R.mipmap.empty_sp, getString(R.string.no_evaluation))
            }
            // Posting an empty list still ends the refresh when nothing came back.
            if (datas == null) {
                mViewModel.finishRefreshEvent?.postValue(emptyList())
                return
            }

            // Indexes the response's stores by storeNo so each review finds its store with one
            // lookup; a repeated storeNo keeps the last entry.
            val stores = HashMap<String, Re?>()
            if (datas!!.stores?.res != null) {
                for (re in datas?.stores?.res!!) {
                    stores[re.storeNo] = re
                }
            }

            for (bean in datas.list) {
                if (!bean.storeNo.isNullOrEmpty()) {
                    try {
                        // A storeNo with no matching store makes the !! throw; the catch logs it
                        // and leaves that review's storeInfo unchanged.
                        bean.storeInfo = stores[bean.storeNo]!!
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }


            mViewModel.finishRefreshEvent?.postValue(datas?.list)
        } else {
            // Later pages are posted even when empty or null, so the load-more always finishes.
            mViewModel.finishLoadmoreEvent?.postValue(datas?.list)

            // Only step back a page when the load brought nothing
            if (datas?.list?.size != 0 && datas?.list != null) {
                return
            }
            pageNum--
        }
    }
}
