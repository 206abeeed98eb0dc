/*
 * Shows a two-column, paged product list for one category. The category id comes in as a fragment
 * argument and the first page is requested only once, from onResume or initData. The loadedData
 * flag keeps these two paths from both requesting it. Refresh and load-more change pageNum and
 * call getStoreList. The observed response goes to fillDdata, which uses pageNum to choose between
 * finishRefreshEvent and finishLoadmoreEvent, and which logs the page's product ids. The adapter
 * is detached in onPause and reattached in onResume.
 */
package com.chaos.module_shop.home.ui

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.utils.StatisticsUtils
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_shop.R
import com.chaos.module_shop.common.utils.ImageUtils
import com.chaos.module_shop.databinding.HomeShopClassificationFragmentBinding
import com.chaos.module_shop.home.adapter.SearchProductAdapter
import com.chaos.module_shop.home.event.ShopCartNumbersEvent
import com.chaos.module_shop.home.model.GoodsSearchBean
import com.chaos.module_shop.home.model.ShopProductBean
import com.chaos.module_shop.home.viewmodel.HomeShopClassificationViewModel
import com.chaos.module_shop.skeleton.GoodsListSkeleton
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.ArrayList
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeShopClassificationFragment :
        BaseRefreshMvvmFragment<HomeShopClassificationFragmentBinding, HomeShopClassificationViewModel, ShopProductBean>() {

    override fun onBindLayout(): Int {
        return R.layout.home_shop_classification_fragment
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    private var pageSize = 20
    /**
     * pageNum is 1-based and holds the page most recently requested. When a later page comes back
     * empty, fillDdata lowers it again, so if page 3 is empty it returns to 2 and the next
     * load-more asks for page 3 again.
     */
    private var pageNum = 1
    private var categoryId = ""
    /**
     * This is set once the first page has been requested, so that onResume and initData do not
     * both send that request.
     */
    var loadedData: Boolean = false
    /**
     * onLoadMore sets this, and it is cleared when a later page's result reaches fillDdata.
     */
    var hasRefresh = false
    private var mClassificationMerchandiseAdapter: SearchProductAdapter? = null
    var mLayoutManager: StaggeredGridLayoutManager? = null
    var hasData: Boolean = false
    var initView = false
    var mTotalScrollY: Int = 0
    private var shown = true
    /**
     * Assigned from the adapter's empty view in initView; fillDdata writes to it on an empty first
     * page, so initView must have run before the first response arrives.
     */
    lateinit var textView: TextView
    /**
     * Responses with a null data or list are dropped here, so fillDdata only receives non-null
     * lists, though they may be empty.
     */
    override fun initViewObservable() {
        mViewModel.getLiveDataStoreList()?.observe(this, Observer<BaseResponse<GoodsSearchBean>?> { response ->
            response?.data?.list?.let { fillDdata(it) }
        })
    }

    private fun fillDdata(datas: List<ShopProductBean>?) {
        hasData = true
        clearStatus()
        // A first-page result always goes to finishRefreshEvent; when it is empty, the adapter is
        // cleared first so that the empty view with its no-data text appears.
        if (pageNum == 1) {
            if (datas.isNullOrEmpty()) {
                mClassificationMerchandiseAdapter?.setNewData(null)
                textView.text = getString(R.string.empty_view_no_data)
            }
            mViewModel.finishRefreshEvent?.postValue(datas)

        } else {
            hasRefresh = false
            mViewModel.finishLoadmoreEvent?.postValue(datas)
            // Rolls back the increment from onLoadMore, because an empty later page means no page
            // with that number exists.
            if (datas == null || datas.size == 0)
                pageNum--
        }
        // This is read after the rollback, so if page 2 comes back empty, pageNum returns to 1 and
        // the action is logged as "switch_category".
        val action = if (pageNum == 1) "switch_category" else "scroll_product"
        var productId = ArrayList<String>()
        datas?.forEach {
            productId.add(it.productId)
        }
        val params = HashMap<String, Any>()
        params.put("categoryId", categoryId)
        params.put("productId", productId)
        mixpanel("home", action, params)


    }

    override fun initView() {
        // The cast fails if the argument is missing; newInstance always puts it under this key.
        categoryId = arguments?.get("classified_id") as String
        val bind = mBinding
        bind?.let {
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.apply {
                mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                layoutManager = mLayoutManager
                isNestedScrollingEnabled = false
                isFocusable = false
                // Hides the soft keyboard on press and drag, and returns false so the list still
                // gets the touch and can scroll.
                setOnTouchListener { v, event ->
                    val action = event.action
                    when (action) {
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hideSoftInput()
                    }
                    false
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(view, dx, dy)
                        // The offset is summed from scroll deltas rather than read from the view,
                        // and goes back to zero whenever the list is at its top; the back-to-top
                        // button shows once that exceeds one screen height.
                        mTotalScrollY += dy
                        if (!view.canScrollVertically(-1)) mTotalScrollY = 0
                        bind.layoutToTop.root?.visibility = if (mTotalScrollY > AppUtils.getScreenHeight(context)) View.VISIBLE else View.GONE

                    }
                })
            }

            val skipListener = object : SearchProductAdapter.ISkipToStoreDetail {
                override fun skip(storeNo: String) {
                    val postcard = mRouter.build("/shop/store_detail")
                            .withString("store_no", storeNo)
                    RouterUtil.navigateTo(postcard)
                }

                override fun skip(storeId: String, productId: String, productType: Int, activityId: String) {
                    if (productType == 2) {
                        val postcard = mRouter.build("/shop/help/goods_detail")
                                .withString("id", activityId)
                        RouterUtil.navigateTo(postcard)
                    } else {
                        val postcard = mRouter.build("/shop/goods_detail")
                                .withString("productId", productId)
                                .withString("action_tag", Constans.TINHNOW.ActionTag.HOME_CATEGORY_TAB.toString())
                        RouterUtil.navigateTo(postcard)
                        StatisticsUtils.onClickAction(context, "[电商]首页_点击分类tab_选购商品")
                    }
                }

            }

            // The not-null assertion throws if getGlobalTag returns null for this context.
            mClassificationMerchandiseAdapter = SearchProductAdapter(R.layout.item_shop_product_search_list, skipListener, false, ImageUtils.getGlobalTag(context, 12f)!!)

            mClassificationMerchandiseAdapter?.bindToRecyclerView(mBinding?.recyclerView)
            // The empty view is inflated at full size, and its text view is kept so fillDdata can
            // set the no-data message.
            val view = layoutInflater.inflate(R.layout.shop_layout_empty, null)
            val layoutParmas = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.layoutParams = layoutParmas
            textView = view.findViewById(R.id.textView4)
            mClassificationMerchandiseAdapter?.emptyView = view
        }
        initView = true

        // Logs the category view with type 1 each time initView runs.
        val params = HashMap<String, Any>()
        params.put("type", 1)
        mixpanel("category", "category", params)
    }

    override fun onResume() {
        super.onResume()

        // Reattaches the adapter that onPause detached.
        mBinding?.recyclerView?.adapter = mClassificationMerchandiseAdapter

        // Re-reads the category id and only requests when it is non-empty, but loadedData is set
        // either way, so an empty id never triggers a later first-page request.
        if (!loadedData && isResumed) {
            categoryId = arguments?.get("classified_id") as String

            if (categoryId.isNotEmpty())
                mViewModel.getStoreList(pageNum.toString(), pageSize.toString(), categoryId)
            loadedData = true
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.recyclerView?.adapter = null
    }

    override fun initData() {
        // Needs categoryId already set by initView and the fragment resumed; otherwise onResume
        // makes the first request.
        if (categoryId.isNotEmpty() && !loadedData && isResumed) {
            mViewModel.getStoreList(pageNum.toString(), pageSize.toString(), categoryId)
            loadedData = true
        }

        updateRedPoint()
    }

    override fun initListener() {
        super.initListener()
        mBinding?.let { binding ->
            var startY = 0
            // scrollChangeEvents relies on the view scroll-change listener, which exists only from
            // API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Hide the cart view while scrolling and show it again once scrolling has stopped
                binding.recyclerView?.scrollChangeEvents()?.subscribe {
                    startY = it.oldScrollY
                    showCartView(false)
                    // startY is shared by every scroll event, so a newer event overwrites it and
                    // makes these checks fail. The cart is shown again only after no new scroll
                    // offset arrives for about 300 ms and then 800 ms more.
                    binding.recyclerView?.postDelayed({
                        if (startY == it.oldScrollY) {
                            binding.recyclerView?.postDelayed({
                                if (startY == it.oldScrollY) showCartView(true)
                            }, 800)
                        }
                    }, 300)
                }

            }
            binding.layoutToTop.root.setOnClickListener {
                mLayoutManager?.scrollToPositionWithOffset(0, 0)
            }
        }
    }

    /**
     * Runs on the main thread whenever the cart count changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumbersEvent) {
        updateRedPoint()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        // Opens login only if the user is logged out, and passes the shop home path and business
        // line for the return after login.
        if (!LoginLoader.getInstance().isLogin()) {
            val postcard = mRouter.build(Constans.Router.Home.F_LOGIN)
                    .withString("login_skip_path", "/shop/homeFrgmnt")
                    .withString("businessLine", "TinhNow")
            RouterUtil.navigateTo(postcard)
        }
    }

    private fun updateRedPoint() {
        if (LoginLoader.getInstance().isLogin()) {

        } else {

        }

    }

    private fun showCartView(show: Boolean) {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        updateRedPoint()
        (activity as BaseActivity).changeStatusColor()
    }

    companion object {
        /**
         * Stores the id under the key that initView and onResume read.
         */
        fun newInstance(classified_id: String): HomeShopClassificationFragment {
            val fragment = HomeShopClassificationFragment()
            val args = Bundle()
            args.putString("classified_id", classified_id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onBindWrapRefresh(): WrapRefresh {
        // mBinding must exist at this point, and the adapter is null until initView has created
        // it.
        return WrapRefresh(mBinding!!.refreshLayout, mClassificationMerchandiseAdapter as BaseQuickAdapter<ShopProductBean, BaseViewHolder>?)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes fillDdata treat the response as a refresh rather than a
        // load-more.
        pageNum = 1
        mViewModel.getStoreList(pageNum.toString(), pageSize.toString(), categoryId)

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        hasRefresh = true
        // The page number is raised before the request, and fillDdata undoes this if the page
        // turns out empty.
        pageNum++
        mViewModel.getStoreList(pageNum.toString(), pageSize.toString(), categoryId)
    }

    override fun getInitStatus(): Callback {
        // The goods-list skeleton is the initial loading status; fillDdata calls clearStatus on
        // every response it receives.
        return GoodsListSkeleton()
    }

}
