/*
 * Shows one groupon topic, fetched by activity number and location, as a single picture, a paged
 * two-column product grid or a paged store list. initData and the refresh/load-more listener call
 * getDetail, which asks GroupMerchantViewModel for a page. The topic-page LiveData observer passes
 * the result to updateView, which picks the layout from the topic type. mPageNum is shared between
 * the listeners and updateView: page 1 replaces the list and any higher page appends to it. An RPC
 * error shows a confirm dialog whose OK action closes the fragment.
 */
package com.chaos.module_groupon.merchant.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.lib_common.widget.getCommonConfirmDialog
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getLangName
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.utils.extension.getGroupLocation
import com.chaos.module_groupon.databinding.FragmentTopicGroupBinding
import com.chaos.module_groupon.home.adapter.HomeAdapter
import com.chaos.module_groupon.home.model.GroupHomeMultiBean
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.adapter.GroupTopicProductListAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.chaos.module_groupon.merchant.model.GroupProductBean
import com.chaos.module_groupon.merchant.model.GroupProductTopicBean
import com.chaos.module_groupon.merchant.model.GroupTopicBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GroupTopicPageFragment :
    BaseMvvmFragment<FragmentTopicGroupBinding, GroupMerchantViewModel>() {
    @JvmField
    var mActivityNo = ""
    /**
     * Page currently requested: onLoadMore increments it before fetching and onRefresh resets it
     * to 1, so after two load-mores it is 3.
     */
    var mPageNum = 1
    var mPageSize = 20
    /**
     * Inflated once in initView and attached as a header to whichever adapter updateView installs;
     * it contains igv_cover, so initView must run before any updateView call.
     */
    lateinit var mHeadView: View
    var mProductsAdapter = GroupTopicProductListAdapter()
    var mStoresAdapter = HomeAdapter()
    lateinit var igv_cover: ImageView
    /**
     * Resolved once when the fragment is constructed and reused for every page request.
     */
    private val location = getGroupLocation()

    override fun onBindLayout(): Int {
        return R.layout.fragment_topic_group
    }

    override fun initViewObservable() {
        // On an RPC error, ends any running refresh and shows a confirm dialog whose OK action
        // pops this fragment.
        mViewModel.getRpcErrorWithCode?.observe(this, Observer { error ->
            clearStatus()
            // guard against repeated confirm clicks
            var debounce = false
            getCommonConfirmDialog(
                mActivity as Context, "", error?.msg,
                "", getString(com.chaos.lib_common.R.string.ok), {
                    if (!debounce) {
                        debounce = true
                        pop()
                    }
                }, {

                }, true).show()
        })

        mViewModel.getLiveDataTopicPage()?.observe(this, Observer {
            clearStatus()
            // A response without data returns from the observer after status is cleared, leaving
            // the current view unchanged.
            updateView(it.data ?: return@Observer)
        })
    }

    override fun initView() {
        // Inflated without a parent; it reaches the screen only later, as an adapter header.
        mHeadView = layoutInflater.inflate(R.layout.item_topic_head_img, null)
        igv_cover = mHeadView.findViewById(R.id.igv_cover)
    }

    override fun initListener() {
        super.initListener()
        mBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment happens before the request, so updateView sees a page above 1 and
                // appends instead of replacing.
                mPageNum++
                getDetail(mPageNum, mPageSize)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNum = 1
                getDetail(mPageNum, mPageSize)
            }
        })
        // Opens product detail with a new product bean carrying only the clicked item's code and a
        // newly constructed merchant. The statistics call is wrapped so that an exception from it
        // cannot stop navigation.
        mProductsAdapter.setOnItemClickListener { adapter, view, position ->
            val _item = adapter.data[position] as GroupProductTopicBean
         try {   StatisticsUtils.onClickAction(context,"下单转化_入口_专题商品_团购") }catch (e: Exception){}
            val bean = GroupProductBean()
            val merchant = GroupMerchantDetail()
           bean.code = _item.code
            RouterUtil.navigateTo(
                mRouter.build("/group/product_detail")
                    .withSerializable("productInfo", bean)
                    .withSerializable("merchantInfo", merchant)
            )
        }
        //门店点击统计
        mStoresAdapter.setOnItemClickListener { adapter, view, position ->
            val _item = adapter.data[position] as GroupHomeMultiBean
            // Assumes every store row wraps a RecommendDataBean; any other type throws
            // ClassCastException here.
            val data = _item.mHomeBean as RecommendDataBean
            try {  StatisticsUtils.onClickAction(context,"下单转化_入口_专题门店_团购") }catch (e: Exception){}
            // Merchant detail receives a new bean holding only the store number.
            var mstore = RecommendDataBean()
            mstore.storeNo = data.storeNo
            RouterUtil.navigateTo(
                mRouter.build("/group/merchant_detail")
                    .withSerializable("data", mstore)
            )
        }
    }

    override fun initData() {
        getDetail(mPageNum, mPageSize)
    }

    /**
     * Page number and size are sent as strings, together with the activity number and the cached
     * location; the result arrives through getLiveDataTopicPage.
     */
    fun getDetail(pageNum: Int, pageSize: Int) {
        mViewModel.getTopicPageList(
            mActivityNo,
            pageNum.toString(),
            pageSize.toString(),
            location
        )
    }

    fun updateView(bean: GroupTopicBean) {
        // The title is the localized topic name and is set only while the fragment has a context.
        context?.let { setTitle(getName(it, bean.name)) }
        when {
            // Picture topics hide the refreshable list, show the full image and turn off
            // load-more.
            bean.type.equals(GroupTopicBean.TYPE_PICTURE) -> {
                mBinding?.igvPhoto?.visibility = View.VISIBLE
                mBinding?.smartRefresh?.visibility = View.GONE
                GlideAdvancedHelper.getInstance(context, mBinding?.igvPhoto)
                    .setUrl(getLangName(mActivity as Context, bean.image))
                    .setPlaceholder(R.mipmap.store_defalut)
                    .setError(R.mipmap.store_defalut).loadImage()
                mBinding?.smartRefresh?.setEnableLoadMore(false)
            }
            bean.type.equals(GroupTopicBean.TYPE_PRODUCT) -> {
                // The choice uses the fragment's current mPageNum, not anything in the response:
                // page 1 replaces the data and later pages append.
                if (mPageNum == 1) {
                    // Layout manager, decoration and header are set up only while no adapter is
                    // attached, so a pull-to-refresh does not add a second item decoration or
                    // header.
                    if (mBinding?.recyclerView?.adapter == null) {
                        mBinding?.recyclerView?.layoutManager =
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        mBinding?.recyclerView?.addItemDecoration(
                            ItemDecorationTopicProduct(
                                context,
                                10
                            )
                        )
                        mBinding?.igvPhoto?.visibility = View.GONE
                        mBinding?.smartRefresh?.visibility = View.VISIBLE
                        mBinding?.recyclerView?.adapter = mProductsAdapter
                        mProductsAdapter.addHeaderView(mHeadView)
                    }
                    // The header cover shows only when getLangName yields a non-empty image
                    // string; otherwise the cover is hidden.
                    if (!getLangName(
                            mActivity as Context,
                            bean.image
                        ).isNullOrEmpty()
                    ) {
                        igv_cover?.visibility = View.VISIBLE
                        GlideAdvancedHelper.getInstance(context, igv_cover)
                            .setUrl(getLangName(mActivity as Context, bean.image))
                            .setPlaceholder(R.mipmap.store_defalut)
                            .setError(R.mipmap.store_defalut).loadImage()
                    } else {
                        igv_cover?.visibility = View.GONE
                    }
                    // setNewData replaces the whole list, and then the refresh indicator is
                    // stopped.
                    mProductsAdapter.setNewData(bean.products)
                    mBinding?.smartRefresh?.finishRefresh()
                } else {
                    mProductsAdapter.addData(bean.products)
                    mBinding?.smartRefresh?.finishLoadMore()
                }

                // Load-more stays on only when this page returned at least 20 products; for
                // example, 15 products turns it off and 20 keeps it on.
                if (bean.products.size < 20) {
                    mBinding?.smartRefresh?.setEnableLoadMore(false)
                } else {
                    mBinding?.smartRefresh?.setEnableLoadMore(true)
                }
            }
            bean.type.equals(GroupTopicBean.TYPE_STORE) -> {
                val dataList = ArrayList<GroupHomeMultiBean>()
                bean.stores.forEach {
                    // Each store is wrapped as a multi-type home item with type 4 before it is
                    // handed to HomeAdapter.
                    dataList.add(GroupHomeMultiBean().HomeItem(it, 4))
                }
                if (mPageNum == 1) {
                    // Same one-time setup as for products, but with a single-column
                    // LinearLayoutManager and no item decoration.
                    if (mBinding?.recyclerView?.adapter == null) {
                        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                        mBinding?.igvPhoto?.visibility = View.GONE
                        mBinding?.smartRefresh?.visibility = View.VISIBLE
                        mBinding?.recyclerView?.adapter = mStoresAdapter
                        mStoresAdapter.addHeaderView(mHeadView)
                    }
                    if (!getLangName(
                            mActivity as Context,
                            bean.image
                        ).isNullOrEmpty()
                    ) {
                        igv_cover?.visibility = View.VISIBLE
                        GlideAdvancedHelper.getInstance(context, igv_cover)
                            .setUrl(getLangName(mActivity as Context, bean.image))
                            .setPlaceholder(R.mipmap.store_defalut)
                            .setError(R.mipmap.store_defalut).loadImage()
                    } else {
                        igv_cover?.visibility = View.GONE
                    }
                    mStoresAdapter.setNewData(dataList)
                    mBinding?.smartRefresh?.finishRefresh()
                } else {
                    mStoresAdapter.addData(dataList)
                    mBinding?.smartRefresh?.finishLoadMore()
                }
                // Same 20-item end check as for products, counted on the raw store list before
                // wrapping.
                if (bean.stores.size < 20) {
                    mBinding?.smartRefresh?.setEnableLoadMore(false)
                } else {
                    mBinding?.smartRefresh?.setEnableLoadMore(true)
                }
            }

        }
    }

}
