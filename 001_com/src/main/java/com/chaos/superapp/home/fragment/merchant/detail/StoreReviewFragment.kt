/*
 * Shows a store's customer reviews as a paged list under a header that holds the score, a rating
 * bar, the positive rate, five filter labels with counts and a check box for detailed reviews
 * only. The fragment shares the activity-scoped MerchantDetailViewModel and sends its requests
 * with the current conditionType, conditionDetail, page size and page number. Three LiveData
 * observers render the replies: counts build the labels, info fills the score area, and the list
 * feeds the adapter. The header is inflated in initView and must exist before refreshData sends
 * anything. pageNum goes back to 1 on every filter change or refresh, and it is rolled back when a
 * later page comes back empty.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_common_business.util.extension.getCheckBox
import com.chaos.module_common_business.util.extension.getLablesView
import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.module_common_business.util.extension.getView
import com.chaos.module_common_business.util.obj2Double
import com.chaos.net_utils.net.BaseListData
import com.chaos.superapp.R
import com.chaos.superapp.databinding.StoreReviewFragmentBinding
import com.chaos.superapp.home.adapter.ProductDetailAdapter
import com.chaos.superapp.home.model.ProductReviewBean
import com.chaos.superapp.home.model.StoreReivewInfoBean
import com.chaos.superapp.home.model.StoreReviewCountBean
import com.chaos.superapp.home.view.store.ScrollableViewProvider
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.obj2Float
import com.chaos.superapp.zcommon.view.CustomEmptyStatusWrapContent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.scwang.smartrefresh.layout.api.RefreshLayout
import per.wsj.library.AndRatingBar

class StoreReviewFragment : BaseRefreshMvvmFragment<StoreReviewFragmentBinding,MerchantDetailViewModel,ProductReviewBean>(),
        ScrollableViewProvider{

    companion object{
        /**
         * Puts the store number under "store_no", which initView reads back.
         */
        fun newInstance(storeNo:String):StoreReviewFragment{
            val f = StoreReviewFragment()
            val b = Bundle()
            b.putString("store_no",storeNo)
            f.arguments = b
            return f
        }

        /**
         * Uses the "getFromModel" marker as the store number, so initView takes the view model's
         * store number and turns off pull-to-refresh. isLoadFromZhMerchant makes initData skip
         * loading, so the caller must start it with refreshData or refreshDataWithSelected.
         */
        fun newInstance():StoreReviewFragment{
            val f = StoreReviewFragment()
            val b = Bundle()
            b.putString("store_no",f.loadType)
            b.putBoolean("isLoadFromZhMerchant",true)
            f.arguments = b
            return f
        }

    }
    private lateinit var vHeader:View
    private var mStoreNo:String = ""
    private var mAdapter = ProductDetailAdapter()
    /**
     * Label texts in the order all, praise, medium, criticize, image. The index of each one
     * matches the position mapping in initLabels.
     */
    private var conditions = arrayListOf<String>()
    /**
     * State of the detail check box. It starts true, matching the checked state set in
     * initListener.
     */
    private var conditionDetail = true
    /**
     * Review filter sent to the view model. An empty string means all reviews.
     */
    private var conditionType = ""
    private var pageSize = 8
    private var pageNum = 1
    private val loadType = "getFromModel"
    /**
     * rxbinding's checkedChanges emits the current state as soon as it is subscribed. This flag
     * drops that first emission so that subscribing does not send a request.
     */
    private var isInitSubscribe = true
    //为 true 时不在 initData 中加载
    private var isLoadFromZhMerchant = false
    override fun onBindLayout(): Int {
        return R.layout.store_review_fragment
    }

    override fun createViewModel(): MerchantDetailViewModel {
        // The view model is scoped to the activity, so this fragment shares its instance, and its
        // mStoreNo, with the rest of the activity.
        return ViewModelProvider(activity as ComponentActivity,onBindViewModelFactory()).get(getVmClazz(this) as Class<MerchantDetailViewModel>)
    }

    override fun onBindViewModel(): Class<MerchantDetailViewModel>? {
        return MerchantDetailViewModel::class.java
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactory.getInstance(BaseApplication.application)!!
    }

    override fun initView() {
        clearStatus()
        // Both newInstance variants put "store_no", and this cast relies on the fragment being
        // created through them.
        mStoreNo = arguments?.get("store_no") as String
        isLoadFromZhMerchant = arguments?.getBoolean("isLoadFromZhMerchant")?:false
        if(mStoreNo == loadType) {
            mStoreNo = getMViewModel().mStoreNo
            getMBinding()?.refreshLayout?.setEnableRefresh(false)
        }
        // initRecycle inflates vHeader, which initListener and refreshData both depend on.
        initRecycle()
    }

    override fun initListener() {
        super.initListener()
        getMBinding()?.apply {
            val check = vHeader.findViewById<CheckBox>(R.id.check)
            check.isChecked = true
            // Tapping the text toggles the check box, and that change goes through the
            // checkedChanges handler below.
            vHeader.findViewById<View>(R.id.only_detail).clicks().subscribe {
                check.isChecked = !check.isChecked
            }
            check.checkedChanges().subscribe {
                if(isInitSubscribe){
                    isInitSubscribe = false
                    return@subscribe
                }
                // A new check state reloads only the list from page 1. The counts and the score
                // info are not requested again.
                conditionDetail = it
                pageNum = 1
                getMViewModel()?.getStoreReview(conditionType,mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString())
            }
        }

    }

    /**
     * Pull-to-refresh reloads the list, the counts and the info, all from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        getMViewModel()?.getStoreReview(conditionType,mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString())
        getMViewModel()?.getStoreReviewCounts(mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString(),conditionType)
        getMViewModel()?.getStoreReviewInfo(conditionType,mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is raised before the request. If the page comes back empty, fillDdata lowers it
        // again: a load from page 3 asks for 4 and falls back to 3.
        pageNum++
        getMViewModel()?.getStoreReview(conditionType,mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString())
    }

    override fun onReload(v: View) {

    }

    override fun initData() {
        // With the Zh-merchant flag set, loading waits for an outside call to refreshData.
        if(!isLoadFromZhMerchant){
            refreshData(mStoreNo)
        }

    }

    override fun initViewObservable() {
        getMViewModel().getLiveDataStoreReviewCount()?.observe(this,
                Observer {
                    // If there is no count data or the header is not inflated yet, the filter row
                    // is hidden instead.
                    if (it.data != null && ::vHeader.isInitialized) {
                        val data = it.data as StoreReviewCountBean
                        val titles = arrayListOf<String>().apply {
                            add(data.total)
                            add(data.praises)
                            // Only the middle count falls back to "0"; the other counts are passed
                            // on as they are.
                            add(data?.middles?:"0")
                            add(data.criticals)
                            add(data.images)
                        }
                        initLabeltitles(titles)
                    } else {
                        hideConditonLayout()
                    }
                })
        getMViewModel().getLiveDataStoreReviewInfo()?.observe(this,
                Observer {
                    // Requests are fired with the current filter, and a refresh always asks for
                    // page 1.
                    initReviewInfo(it.data as StoreReivewInfoBean)
                })

        getMViewModel().getLiveDataStoreReview()?.observe(this,
                Observer {
                    val data = it.data as BaseListData<ProductReviewBean>?
                    fillDdata(data)
                })
    }



    /**
     * Does nothing until the header and the view model exist, so an early call from a parent is
     * dropped, not queued.
     */
    fun refreshData(storeNo:String){
        if(!::vHeader.isInitialized || !isViewModelInitialized){
            return
        }
        mStoreNo = storeNo
        pageNum = 1
        getMViewModel()?.getStoreReview(conditionType,storeNo,conditionDetail,pageSize.toString(),pageNum.toString())
        getMViewModel()?.getStoreReviewCounts(storeNo,conditionDetail,pageSize.toString(),pageNum.toString(),conditionType)
        getMViewModel()?.getStoreReviewInfo(conditionType,storeNo,conditionDetail,pageSize.toString(),pageNum.toString())
    }

    /**
     * Reloads using whichever store number the shared view model holds now.
     */
    fun refreshDataWithSelected(){
        refreshData(getMViewModel().mStoreNo)
    }
    private fun hideConditonLayout(){
        getMBinding()?.apply {
            vHeader.getView(R.id.line_view)?.visibility = View.GONE
            vHeader.getLablesView(R.id.labels_condition)?.visibility = View.GONE
            vHeader.getCheckBox(R.id.check)?.visibility = View.GONE
            vHeader.getTextView(R.id.only_detail).visibility = View.GONE
        }

    }

    private fun fillDdata(datas:BaseListData<ProductReviewBean>?){
        clearStatus()
        // On page 1 the adapter's list is replaced. If the list is empty, the old items are
        // cleared and an empty view is set that keeps the header visible.
        if(pageNum == 1){
            if(datas?.list?.size==0){
                if(mAdapter.data.isNotEmpty())mAdapter.getData().clear()
                mAdapter.notifyDataSetChanged()
                mAdapter.setHeaderAndEmpty(true)
                var emptyview =  layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent,null)
                emptyview.setBackgroundResource(R.color.white)
                emptyview.findViewById<TextView>(R.id.textView4).setText(R.string.no_evaluation)
                mAdapter?.setEmptyView(emptyview)
            }
            getMBinding()?.refreshLayout?.finishRefresh()
            mAdapter?.setNewData(datas!!.list)
        }else{
            // Later pages are appended after the load-more spinner stops.
            getMBinding()?.refreshLayout?.finishLoadMore()
            mAdapter?.addData(datas!!.list)
            if(datas!!.list == null || datas.list?.size == 0){
                pageNum--
            }

        }
        // hasNextPage decides whether load-more stays on or the footer shows that there is no more
        // data.
        if(datas!!.hasNextPage){
            getMBinding()?.refreshLayout?.setNoMoreData(false)
            getMBinding()?.refreshLayout?.setEnableLoadMore(true)
        }else{
            getMBinding()?.refreshLayout?.setEnableLoadMore(false)
            getMBinding()?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun initLabels(){
        var labels = vHeader.findViewById<LablesView>(R.id.labels_condition)
        if(labels!=null){
            // Each condition string is used as its own label text.
            labels.setLabels(conditions) { label, index, data -> data }
            // Every rebuild of the labels selects the first one, "all".
            labels.setSelects(0)
            labels.setOnLabelSelectChangeListener { label, data, isSelect, position ->
                if(isSelect){
                    // Maps the label position to the filter value. A position outside 0 to 4
                    // leaves conditionType as it was.
                    when(position){
                        0 -> conditionType = ""
                        1 -> conditionType = "PRAISE"
                        2 -> conditionType = "MIDDLE"
                        3 -> conditionType = "CRITICAL"
                        4 -> conditionType = "IMAGE"
                    }
                    pageNum = 1
                    getMViewModel().getStoreReview(conditionType,mStoreNo,conditionDetail,pageSize.toString(),pageNum.toString())
                }
            }
        }
    }

    private fun initReviewInfo(data:StoreReivewInfoBean){
        // The header is filled only when num is present and both the header and the binding exist.
        if(data.num != null && ::vHeader.isInitialized && getMBinding()!=null){
            vHeader.findViewById<TextView>(R.id.rateNum).setText(data.score)
            // The rate is shown as a whole percentage: 0.876 becomes 87.6 and is cut to 87.
            vHeader.findViewById<TextView>(R.id.positiverate_num).setText(NumCalculateUtils.mul(data.rate.obj2Double(),100.0).toInt().toString())
            vHeader.findViewById<AndRatingBar>(R.id.rate).setRating(data.score.obj2Float())
        }

    }

    private fun initRecycle(){
        // The header is inflated without a parent and then attached to the adapter as its header
        // view.
        vHeader = layoutInflater.inflate(R.layout.store_review_header_layout,null)
        getMBinding()?.apply {
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                mAdapter?.bindToRecyclerView(this)
                mAdapter?.setHeaderView(vHeader)
            }
        }
    }

    private fun initLabeltitles(titles:ArrayList<String>){
        // Five titles are expected, one for each label; any other size leaves the labels
        // unchanged.
        if(titles.size!=5)
        {
            return
        }
        conditions.clear()
        conditions.add(getString(R.string.review_all) + "(" + titles!![0] + ")")
        conditions.add(getString(R.string.review_praise) + "(" + titles!![1] + ")")
        conditions.add(getString(R.string.review_medium) + "(" + titles!![2] + ")")
        conditions.add(getString(R.string.review_criticize) + "(" + titles!![3] + ")")
        conditions.add(getString(R.string.review_image) + "(" + titles!![4] + ")")
        initLabels()
    }

    /**
     * Gives the base refresh fragment the refresh layout and the adapter it drives.
     */
    override fun onBindWrapRefresh() = WrapRefresh(getMBinding()?.refreshLayout!!,mAdapter!!)

    override fun getEmptyStatus() = CustomEmptyStatusWrapContent()

    /**
     * The recycler view is returned both as the scrollable view and as the root scroll view for
     * ScrollableViewProvider.
     */
    override fun getScrollableView(): View? = getMBinding()?.recyclerView

    override fun getRootScrollView(): View? = getMBinding()?.recyclerView


    override fun enableSimplebar() = false

}
