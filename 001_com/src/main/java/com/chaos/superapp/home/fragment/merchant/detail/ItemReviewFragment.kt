/*
 * Shows a product's reviews as a paged list under a header that holds an "only detail" check box
 * and four filter labels carrying review counts. Three fields hold the request state: pageNum,
 * conditionType and conditionDetail. Every filter change and every refresh resets pageNum to 1 and
 * asks the view model again. Review pages come back through live data into fillDdata, and count
 * results rebuild the labels. vHeader has to be inflated by initRecycle before initListener or
 * initLabels use it.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.widget.LablesView
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.ItemReviewFragmentBinding
import com.chaos.superapp.home.adapter.ProductDetailAdapter
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.view.CustomEmptyStatusWrapContent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout

class ItemReviewFragment:
    BaseRefreshMvvmFragment<ItemReviewFragmentBinding, MerchantDetailViewModel, ProductReviewBean>() {
    
    /**
     * 商品编号
     */
    @Autowired
    @JvmField
    var mProductId: String = ""

    /**
     * Page size, sent as a string with every review request.
     */
    private var pageSize = 8

    /**
     * One-based page index. The value 1 tells fillDdata that a response replaces the list rather
     * than extending it.
     */
    private var pageNum = 1
    /**
     * Mirrors the header check box, which initListener also starts checked.
     */
    private var conditionDetail = true
    /**
     * Empty means all reviews; the labels switch it to LIKE, UNLIKE or IMAGE.
     */
    private var conditionType = ""
    
    private var mAdapter = ProductDetailAdapter()
    private val conditions = ArrayList<String>()

    /**
     * lateinit, so any access before initRecycle runs throws.
     */
    private lateinit var vHeader: View

    override fun onBindLayout(): Int = R.layout.item_review_fragment

    override fun initView() {
        clearStatus()
        setTitle(R.string.item_reviews)
        // The cast throws if the argument is missing or is not a String. It overwrites any value
        // set by injection.
        mProductId = arguments?.get("product_id") as String
        initRecycle()
    }

    override fun initListener() {
        super.initListener()
        mBinding?: return
        val check=vHeader.findViewById<CheckBox>(R.id.check).apply {
            isChecked=true
        }
        // Tapping this row toggles the box, which then fires the checkedChanges stream below.
        vHeader.findViewById<View>(R.id.only_detail).apply {
            clicks()
                .subscribe { check.isChecked = !check.isChecked }
        }
        // RxBinding's checkedChanges emits the current state on subscribe, so this issues a
        // first-page request straight away, in addition to the one from initData.
        check
            .checkedChanges()
            .subscribe {
                conditionDetail=it
                pageNum=1
                mViewModel.getProductReview(conditionType,mProductId,conditionDetail,pageSize.toString(),pageNum.toString())
            }
    }

    override fun initViewObservable() {
        mViewModel.getLiveDataProductReview()?.observe(this, Observer {
            fillDdata(it.data)
        })

        mViewModel.getLiveDataProductReviewCount()?.observe(this, Observer {
            // A count response without data leaves the labels as they were.
            if(it.data==null) return@Observer
            val titles = ArrayList<String>()
            // The order total, likes, unlikes, pictures must match label positions 0 to 3 in
            // initLabels.
            titles.add(it.data!!.total)
            titles.add(it.data!!.likes)
            titles.add(it.data!!.unlikes)
            titles.add(it.data!!.pictures)
            initLabeltitles(titles)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum=1
        mViewModel.getProductReview(conditionType,mProductId,conditionDetail,pageSize.toString(),pageNum.toString())
        // Counts are fetched again only here and in initData, not when the filter or the check box
        // changes.
        mViewModel.getProductReviewCounts(mProductId,conditionDetail,pageSize.toString(),pageNum.toString(),conditionType)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request; fillDdata steps it back if the page comes back empty.
        pageNum++
        mViewModel.getProductReview(conditionType,mProductId,conditionDetail,pageSize.toString(),pageNum.toString())
    }
    
    override fun initData() {
        mViewModel.getProductReview(conditionType,mProductId,conditionDetail,pageSize.toString(),pageNum.toString())
        mViewModel.getProductReviewCounts(mProductId,conditionDetail,pageSize.toString(), pageNum.toString(),conditionType)
    }

    private fun fillDdata(datas: BaseListData<ProductReviewBean>?) {
        if (pageNum == 1) {
            // An empty first page clears the adapter and shows a "no evaluation" view below the
            // header. A null list skips this.
            if(datas!=null && datas.list!=null && datas.list!!.size==0){
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setHeaderAndEmpty(true)
                val v = layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent, null)
                v.setBackgroundResource(R.color.white)
                val tv_showText = v.findViewById<TextView>(R.id.textView4)
                tv_showText.setText(R.string.no_evaluation)
                mAdapter.setEmptyView(v)
            }
            // Posts null when the response carried no list.
            mViewModel.finishRefreshEvent?.postValue(datas?.list)
        } else {
            mViewModel.finishLoadmoreEvent?.postValue(datas?.list)
            // nothing loaded: step back so the same page is requested again
            if (datas?.list==null || datas.list?.size==0) pageNum--
        }
    }
    
    private fun initLabels() {
        vHeader.findViewById<LablesView>(R.id.labels_condition)?.let {
            it.setLabels(conditions){ _, _, data ->
                data
            }
            // Every rebuild selects "all" again, for example after a pull refresh.
            it.setSelects(0)
            it.onLabelSelectChangeListener=LablesView.OnLabelSelectChangeListener { _, _, isSelect, position ->
                if(isSelect) {
                    var index=position
                    // For example, position 2 sets UNLIKE. Positions above 3 keep the previous
                    // type.
                    when(index){
                        0 -> {
                            conditionType=""
                        }
                        1 -> {
                            conditionType="LIKE"
                        }
                        2 -> {
                            conditionType="UNLIKE"
                        }
                        3 -> {
                            conditionType="IMAGE"
                        }
                    }
                    // Starting again from the first page makes the response replace the list.
                    pageNum=1

                    mViewModel.getProductReview(conditionType,mProductId,conditionDetail,pageSize.toString(),pageNum.toString())
                }
            }
        }
    }

    private fun initRecycle() {
        vHeader=layoutInflater.inflate(R.layout.item_review_header_layout,null)

        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)

            val dividerItemDecoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(it.context.resources.getDrawable(R.drawable.shap_recycle_line))
            it.addItemDecoration(dividerItemDecoration)
            
            // The adapter is bound before the header is attached.
            mAdapter.bindToRecyclerView(it)
            mAdapter.setHeaderView(vHeader)
        }
    }

    private fun initLabeltitles(titles: ArrayList<String>) {
        // Exactly four counts are needed, one for each label.
        if(titles.size!=4) return
        conditions.clear()
        // For example, a total of "12" yields the review_all text followed by "(12)".
        conditions.add(getString(R.string.review_all)+"("+titles.get(0)+ ")")
        conditions.add(getString(R.string.review_like)+"("+titles.get(1)+ ")")
        conditions.add(getString(R.string.review_unlike)+"("+titles.get(2)+ ")")
        conditions.add(getString(R.string.review_image)+"("+titles.get(3)+ ")")
        initLabels()
    }

    /**
     * Throws if the binding is not yet available.
     */
    override fun onBindWrapRefresh(): WrapRefresh = WrapRefresh(mBinding!!.refreshLayout, mAdapter)

    override fun getEmptyStatus(): Callback = CustomEmptyStatusWrapContent()

    override fun enableSwipeBack(): Boolean {
        return false
    }
}
