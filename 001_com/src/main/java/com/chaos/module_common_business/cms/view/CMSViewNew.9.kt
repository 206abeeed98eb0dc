package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.CMSUtil
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.cms.model.DiscoverBeanBase
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.model.LanguageLowBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.net_utils.net.BaseListData
import com.chaos.net_utils.net.BaseResponse
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject

@NBSInstrumented
class CMSViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, private var mTaskNo: String? = null, private var mParams: Map<String, String>? = null) :
    CMSViewBase(context,attrs,defStyleAttr) {

    private var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    private var mWaterFallCategorySelectType: String = ""
    private var mWaterFallCategorySelectTitle: String? = null
    var txtLocationDetail: TextView? = null
    private var mResponse: BaseResponse<CMSBean>? = null
    private var openWaterFallList: Boolean? = null
    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null
    private var vp_discover_list: RecyclerView? = null

    private var mPageNum: Int = 0
    private var loading_fail_tv: TextView? = null
    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null

    private fun updateWaterFallListUI(dataStr: String,tab:String){ // 底部瀑布流数据
        // Responses for a tab other than the selected one are dropped, so a late reply cannot
        // overwrite the visible list. Before any tab is selected, every tab is accepted.
        if (tab != mWaterFallCategorySelectType && mWaterFallCategorySelectType.isNotEmpty()) return

        // With the delivery UI flag on, items are parsed as DiscoverBeanBase. The raw JSON of each
        // item is attached in the patch below.
        val dataList: BaseResponse<BaseListData<Any>> = if (isDeliveryUI("updateWaterFallListUI-json-to-bean")) {
            GsonUtils.fromJson(dataStr, object : TypeToken<BaseResponse<BaseListData<DiscoverBeanBase>>>() {}.type)
        } else {
            GsonUtils.fromJson(dataStr, object : TypeToken<BaseResponse<BaseListData<DiscoverBean>>>() {}.type)
        }
        val delivery = isDeliveryUI("updateWaterFallListUI-json-to-bean")
        if (delivery){
            // The labelled run means an early return skips only the raw JSON patch. The list is
            // then used as Gson parsed it.
            run patch@{
                try {
                    // Only rspCd "00000" carries a usable data.list. Any other code leaves the
                    // parsed items unpatched.
                    val beanList = when(dataList.rspCd){
                        "00000" -> {
                            // 获取 data 字段的原始 JSON 字符串
                            val dataJson = JSONObject(dataStr).optString("data", "")
                            if(dataJson.isEmpty()){
                                return@patch
                            }
                            // 从 data 对象中获取 list 数组
                            val listArray = JSONObject(dataJson).optJSONArray("list")
                            if(listArray == null || listArray.length() == 0){
                                return@patch
                            }
                            listArray
                        }
                        else -> return@patch
                    }

                    // Raw array entries are paired with parsed items by index. An item that fails
                    // is skipped, and the rest are still patched.
                    val length = beanList.length()
                    for (index in 0 until length){
                        try {
                            val jsonObject = beanList.get(index)
                            (dataList.data.list[index] as DiscoverBeanBase).dataJson = jsonObject.toString()
                            (dataList.data.list[index] as DiscoverBeanBase).pageTemplateType = "12"
                        }catch (e:Exception){
                            continue
                        }
                    }
                }catch (e:Exception){}
            }
        }

        // An empty first page shows the empty text instead of a list.
        if (dataList.data.list.isEmpty() && mPageNum == 1){ // 列表没数据
            vp_discover_list?.post {
                if (isDeliveryUI("换发现页分类，如果数据为空则修改UI\"加载中\"")) {
                    loading_fail_tv?.text = context.resources.getString(R.string.waterfall_delivery_empty_content)
                }else{
                    loading_fail_tv?.text = context.resources.getString(R.string.empty_view_no_data)
                }

                // The "emptyData" card is appended after the CMS cards only when no tab list data
                // exists.
                if ((mCMSCardViewTabListAdapter?.data.isNullOrEmpty()) ||
                    (mCMSCardViewTabListAdapter?.data?.isEmpty() == true)){
                    val listNodeBeanTmp = mutableListOf<CMSCardBean>().apply {
                        mResponse?.data?.cards?.let {
                            addAll(it)
                        }
                        add(
                            CMSCardBean(
                            "",
                            "",
                            "emptyData",
                            "",
                            null,
                            null
                        ))
                    }
                    // The new card list is applied 500 ms after the empty text is set.
                    vp_discover_list?.postDelayed({
                        mCMSCardViewAdapter?.setNewData(listNodeBeanTmp)
                    },500)
                }
            }
            // The page counter steps back after an empty first page, so the next request asks for
            // the same page again.
            mPageNum--
        }else{
            var mDiscoverData: MutableList<DiscoverBean> = arrayListOf()
            // Delivery items are rebuilt as DiscoverBean from their template type and raw JSON.
            // This lets both paths share the code below.
            if (isDeliveryUI("updateWaterFallListUI-json-to-bean")){
                (dataList.data.list as MutableList<DiscoverBeanBase>).forEach {
                    mDiscoverData.add(DiscoverBean(it.pageTemplateType,it.dataJson))
                }
            }else{
                mDiscoverData = dataList.data.list as MutableList<DiscoverBean>
            }
            mDiscoverData = CMSUtil.filterDiscoverData(mDiscoverData)

            // 瀑布流数据
            if (mResponse?.data?.dataDiscoverCategory.isNullOrEmpty()){
                mResponse?.data?.dataDiscoverCategory = mutableListOf()
                mResponse?.data?.dataDiscoverCategory?.add(DiscoverCategoryBean(LanguageLowBean("all","all","all"),"",mutableListOf()))
            }

            // The adapter is created once. Binding and layout manager setup run on the view's
            // message queue.
            if (mCMSCardViewDiscoverListAdapter  == null){// 发现瀑布流列表布局
                mCMSCardViewDiscoverListAdapter = CMSCardViewDiscoverListAdapter(mTaskNo,mParams)
                vp_discover_list?.post {
                    vp_discover_list?.apply {

                        // The delivery UI uses a single column. Otherwise the list is a two-column
                        // staggered grid.
                        layoutManager = if (isDeliveryUI("updateWaterFallListUI-layoutManager")){
                            LinearLayoutManager(context)
                        }else{
                            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        }

                        mCMSCardViewDiscoverListAdapter?.let {
                            it.bindToRecyclerView(this)
                            it.setOnClick(WaterFallOnClickCallBack())
                        }
                    }
                }
            }

            post {
                openWaterFallList(true,"updateWaterFallListUI")
            }

            mCMSCardViewDiscoverListAdapter?.mWaterFallCategory = mWaterFallCategorySelectTitle
            mCMSCardViewDiscoverListAdapter?.mCurrentPage = mPageName

            initWaterFallCategoryType()

            showLoading(false)


            // The labelled run stops at the first matching category. An empty tab therefore fills
            // only the first category.
            run loop@{
                mResponse?.data?.dataDiscoverCategory?.forEach { dataDiscoverCategory ->

                    if (dataDiscoverCategory.associatedValue == tab || tab.isEmpty()){

                        dataDiscoverCategory.pageNum = mPageNum
                        // Page 1 replaces the category's data. Later pages append to it.
                        if (mPageNum == 1){
                            dataDiscoverCategory.data = mDiscoverData

                            vp_discover_list?.post {// 修改发现列表
                                // When the remote switch is "on", nodes listed in
                                // BusinessGlobal.removedDiscoverNodes are left out. Each contentNo
                                // is matched with a leading comma.
                                if (FirebaseHelper.getInstance().getValue("filter_cms_video_switch").asString() == "on"){
                                    val adapter = mCMSCardViewDiscoverListAdapter
                                    dataDiscoverCategory.data = dataDiscoverCategory.data?.filter {
                                        !BusinessGlobal.removedDiscoverNodes.contains("," + it.contentNo)
                                    } as MutableList<DiscoverBean>?

                                    initDiscoverBeanType(dataDiscoverCategory.data)
                                    adapter?.setNewData(dataDiscoverCategory.data)
                                }else{
                                     initDiscoverBeanType(dataDiscoverCategory.data)

                                     dataDiscoverCategory.data?.apply {
                                         mCMSCardViewDiscoverListAdapter?.setNewData(CMSUtil.filterDiscoverData(this))
                                     }
                                }

                                // After 100 ms, the list scrolls to the top only if this category
                                // is still the selected one.
                                vp_discover_list?.postDelayed({
                                    if (dataDiscoverCategory.associatedValue == mWaterFallCategorySelectType){
                                        vp_discover_list?.scrollToPosition(0)
                                    }},100
                                )
                            }
                        }else{
                            initDiscoverBeanType(mDiscoverData)
                            dataDiscoverCategory.data?.addAll(mDiscoverData)
                            vp_discover_list?.post {
                                dataDiscoverCategory.data?.apply {
                                    try {
                                        // The range starts at the first appended item. If
                                        // notifying the range throws, a full refresh is tried
                                        // instead.
                                        mCMSCardViewDiscoverListAdapter?.notifyItemRangeChanged(size - mDiscoverData.size,size)
                                    }catch (e:Exception){
                                        try {
                                            mCMSCardViewDiscoverListAdapter?.notifyDataSetChanged()
                                        }catch (e:Exception){}
                                    }
                                }
                            }
                        }
                        return@loop
                    }
                }
            }
        }

        // While the remote switch "discover_load_more_fix" is "on", the page counter is not
        // stepped back when there is no next page.
        if (FirebaseHelper.getInstance().getValue("discover_load_more_fix").asString() == "on") {

        } else if (!dataList.data.hasNextPage) {
            mPageNum--
        }
        // Load more stays enabled only while the server reports another page.
        mLoadMoreEnable = dataList.data.hasNextPage
        vp_discover_list?.post {
            mOnLoadMoreCallBack?.loadMoreEnable(dataList.data.hasNextPage)
        }
        // Refresh and load more callbacks both report success for every response that reaches this
        // point, including an empty page.
        mOnRefreshCallBack?.onResult(true)
        mOnLoadMoreCallBack?.onLoadMoreResult(true)
    }
}
