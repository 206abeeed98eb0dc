package com.chaos.module_common_business.cms.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.cms.adapter.CMSCardViewAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewDiscoverListAdapter
import com.chaos.module_common_business.cms.adapter.CMSCardViewTabListAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSBean
import com.chaos.module_common_business.cms.model.DiscoverBean
import com.chaos.module_common_business.view.WMStoreFilterView
import com.chaos.net_utils.net.BaseResponse
import com.google.android.material.appbar.AppBarLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import io.reactivex.disposables.CompositeDisposable

@NBSInstrumented
class CMSViewNew : CMSViewBase {
    private var mTaskNo: String? = null
    private var mParams: MutableMap<String, String>? = null
    private var mQueryParam: String? = null
    private var mPageNum = 0
    private var mResponse: BaseResponse<CMSBean>? = null

    private var isUpdateDriverStatus = false
    /**
     * Flag for whether a refresh is in progress.
     */
    private var mOnRefreshing //是否正在刷新
            = false
    private val mDisposables = CompositeDisposable()
    private var mCMSCardViewAdapter: CMSCardViewAdapter? = null
    private var mCMSCardViewDiscoverListAdapter: CMSCardViewDiscoverListAdapter? = null
    private var mCMSCardViewTabListAdapter: CMSCardViewTabListAdapter? = null
    private val tag = javaClass.simpleName
    private var ns_discover_list: ConstraintLayout? = null
    private var vp_discover_list: RecyclerView? = null
    private var ty_title_list: RecyclerView? = null
    private val mCustomizeCardViewList: MutableList<CustomizeCardView> = ArrayList()
    private var mAlreadyLoadCashed = false
    private var mOnlyTestShowSecondTitle = false

    private var app_bar_layout: AppBarLayout? = null
    private var cl_second_title: ConstraintLayout? = null
    private var cms_ns_collapsed: NestedScrollView? = null
    private var cms_recyclerView: RecyclerView? = null
    private var cms_recyclerView_collapsed: RecyclerView? = null
    private var debug = false
    private var loading_fail_tv: TextView? = null
    private var loading_layout: ConstraintLayout? = null
    private var mAddOutLayoutRunnable: Runnable? = null
    private var mBgCl: CoordinatorLayout? = null
    private var mBgIgv: ImageView? = null
    private var mCardID: String? = null
    private var mCurrentLayoutOutViewIsFallList = false
    private var mCurrentLayoutOutViewIsUp = false
    private var mLayoutOutView: View? = null
    private var mLayoutOutViewBottom: View? = null
    private var mListLayout: View? = null
    private var mLoadMorePosCard = 0
    private var mTopLayout: FrameLayout? = null
    private var mUpdateCount = 0
    private var mWaterFallCategorySelectPosition = 0
    private var mWaterFallMapMore: MutableMap<String, Any>? = null
    private var openWaterFallList: Boolean? = null
    private var out_layout_contain_bottom: FrameLayout? = null
    private var out_layout_contain_bottom_down: FrameLayout? = null
    private var out_layout_contain_down: FrameLayout? = null
    private var out_layout_contain_top: FrameLayout? = null
    private var txtLocationDetail: TextView? = null
    private var wm_store_filter_view: WMStoreFilterView? = null
    private var wm_store_filter_view_is_show = false
    private val mLogTag = "CMSViewNew"
    private var mWaterFallCategorySelectType = ""
    private var mStoreLogoShowType = ""
    private var mWaterFallCategorySelectTitle = ""
    private var mWaterFallCategoryUrl = ""
    private var mWaterFallCategoryType = ""
    /**
     * Default page size of 10 items per load-more request.
     */
    private var mPageSize = 10
    private var mLoadMoreUrl = ""
    private var mSecondTitleParam: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Every constructor runs initView after the superclass constructor, so the view tree is built
     * however the view is inflated or created.
     */
    constructor(context: Context) : super(context) {initView(context)}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initView(context)}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    	initView(context)
    }


    /**
     * Stores the number first so adapters created later can read it; adapters that already exist
     * get it right away, and a null adapter is skipped.
     */
    override fun setTaskNo(taskNo: String?) {
        mTaskNo = taskNo
        mCMSCardViewAdapter?.setMActivityNo(taskNo)
        mCMSCardViewDiscoverListAdapter?.setMActivityNo(mTaskNo)
    }

    /**
     * Keeps the map itself rather than a copy, so the view and both adapters share one instance
     * and later changes to it are seen by all three.
     */
    override fun setUrlParams(params: MutableMap<String, String>?) {
        mParams = params
        mCMSCardViewAdapter?.setMParams(params)
        mCMSCardViewDiscoverListAdapter?.setMParams(mParams)
    }

    /**
     * Hands the whole accumulated list to the adapter each time, not just the new card. Adding the
     * same card twice stores it twice.
     */
    fun addCustomizeCardView(customizeCardView: CustomizeCardView) {
        mCustomizeCardViewList.add(customizeCardView)
        mCMSCardViewAdapter?.addCustomizeCardView(mCustomizeCardViewList)
    }


    companion object {

        /**
         * 模版类型为"12"时，把模版类型设置到列表的每一项
         *
         */
        fun checkDiscoverListDelivery(type: String?, data: List<DiscoverBean>?) {
            // A null type, a type other than "12", a null list or an empty list leaves the data
            // untouched.
            if ("12" == type && null != data && data.isNotEmpty()) {
                val iterable: Iterator<*> = data.iterator()
                while (iterable.hasNext()) {
                    // The cast cannot fail because the iterator comes from a List<DiscoverBean>;
                    // the star-typed iterator only hides that element type.
                    val next: DiscoverBean = iterable.next() as DiscoverBean
                    // Mutates the beans in place, so every holder of these same objects sees the
                    // new template type.
                    next.pageTemplateType = type
                }
            }
        }
    }

}
