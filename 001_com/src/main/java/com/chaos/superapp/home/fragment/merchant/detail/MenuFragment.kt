/*
 * Shows a shop's menu as two linked lists: menu names on the left and products on the right, with
 * the left selection following the right list's scroll position. The first product response builds
 * one empty placeholder row per declared product of every menu. Each later batch is mapped onto
 * its menus, overwrites those placeholders from the batch's start index, and inserts or removes
 * rows where a menu's real count differs from its declared count. The shared, activity-scoped view
 * model holds the menus, the declared counts and the loaded menus, and it performs the fetches
 * this fragment triggers. The right adapter comes from outside through initRightAdapter and must
 * be set before initView to be attached.
 */
package com.chaos.superapp.home.fragment.merchant.detail

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductListResp
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.rpc.LoginLoader
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentStoreDetailsMenuBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.events.AddProductRestrictEvent
import com.chaos.superapp.home.fragment.merchant.adapter.FloatDecoration
import com.chaos.superapp.home.fragment.merchant.adapter.MenuLeftAdapter
import com.chaos.superapp.home.view.store.CenterLayoutManager
import com.chaos.superapp.home.view.store.MenuTabBean
import com.chaos.superapp.home.view.store.ScrollableViewProvider
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.extension.productRestrictTip
import com.chaos.superapp.zcommon.util.obj2Int
import com.chaos.superapp.zcommon.view.StoreProductSkeleton
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.LogUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class MenuFragment : BaseRefreshMvvmFragment<FragmentStoreDetailsMenuBinding, MerchantDetailViewModel, Any>(), ScrollableViewProvider {

    /**
     * Left-list rows, one per entry of mViewModel.menus in the same order, so an index here is
     * also an index into menus.
     */
    private val mLeftData: MutableList<MenuTabBean> = mutableListOf()
    /**
     * Supplied by initRightAdapter and dropped in onDestroyView, which is why every use goes
     * through a null check.
     */
    private var rightAdapter: ShopItemAdapter? = null

    /**
     * Set and cleared by the touch listener in initView, and read by the scroll-view listener to
     * decide which list to offset.
     */
    private var mIsTouchRvRight = false
    private var mIsTouchRvLeft = false
    private var mIsClickFold = false
    private lateinit var mLeftAdapter: MenuLeftAdapter
    private lateinit var mLeftLayoutManager: CenterLayoutManager
    /**
     * A fresh, unattached state that is handed to smoothScrollToPosition on the left layout
     * manager.
     */
    private var mRvState: RecyclerView.State = RecyclerView.State()
    /**
     * Set only through getInstance, so smoothScrollToRightPosition checks isInitialized before
     * calling it.
     */
    private lateinit var mLayoutControl: LayoutExpandControl
    /**
     * Set when the view model asks for the product status to be cleared, so initData can clear it
     * once more and reset the flag.
     */
    private var mClearStatusLater = false
    private val TAG_GOOD = "门店页调试"

    override fun getInitStatus(): Callback = StoreProductSkeleton()

    override fun onBindLayout() = R.layout.fragment_store_details_menu

    /**
     * Scoped to the host activity, so other screens of that activity get the same
     * MerchantDetailViewModel; the host must be a ComponentActivity or the cast throws.
     */
    override fun createViewModel(): MerchantDetailViewModel = ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory()).get(getVmClazz(this))

    override fun onBindViewModel() = MerchantDetailViewModel::class.java

    override fun enableSimplebar() = false

    override fun enableLazy() = false

    override fun onBindViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory.getInstance(BaseApplication.application)!!

    /**
     * Lets the host collapse its expanded header before the right list jumps to a row.
     */
    interface LayoutExpandControl {
        fun isExpanded(): Boolean
        fun fold()
    }

    companion object {
        /**
         * The control goes into a field and not into the Bundle, so it exists only on instances
         * built here.
         */
        fun getInstance(layoutExpandControl: LayoutExpandControl): MenuFragment {
            val fragment = MenuFragment()
            fragment.arguments = Bundle()

            fragment.setLayoutExpandControl(layoutExpandControl)
            return fragment
        }
    }

    private fun setLayoutExpandControl(layoutExpandControl: LayoutExpandControl) {
        this.mLayoutControl = layoutExpandControl
    }

    /**
     * Attaches both lists, links left taps to clickLeftMenu, links right scrolling back to the
     * left selection, and sizes both lists to the outer scroll view.
     */
    override fun initView() {
        mLeftAdapter = MenuLeftAdapter(mLeftData)
        mLeftLayoutManager = CenterLayoutManager(context)
        mBinding?.rvLeft?.layoutManager = mLeftLayoutManager
        mBinding?.rvLeft?.adapter = mLeftAdapter

        mBinding?.rvRight?.layoutManager = LinearLayoutManager(context)
        // rightAdapter is still null here unless initRightAdapter ran first, in which case the
        // right list stays without an adapter.
        mBinding?.rvRight?.adapter = rightAdapter

        mLeftAdapter.setCallback(object : MenuLeftAdapter.Callback {
            override fun onClickItem(position: Int) {
                clickLeftMenu(position)
            }
        })

        // On each scroll of the right list, this keeps the left index in range, asks for
        // preloading, and moves the left selection to the menu of the first visible product row.
        mBinding?.rvRight?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mLeftData.size == 0) return
                val manager = mBinding?.rvRight?.let { mBinding?.rvRight?.layoutManager }
                val firstPosition = (manager as LinearLayoutManager).findFirstVisibleItemPosition()
                val adapter = rightAdapter ?: return
                // Clamps the stored index into 0..size-1 before it is used to index mLeftData;
                // with 4 menus, a value of 7 becomes 3.
                if (mLeftAdapter.currentPosition >= mLeftData.size) {
                    mLeftAdapter.currentPosition = mLeftData.size - 1
                }
                if (mLeftAdapter.currentPosition < 0) {
                    mLeftAdapter.currentPosition = 0
                }
                preloadWithScroll(dy, firstPosition)

                // The left list changes only when the first visible row belongs to a different
                // menu; the loop picks the first left entry with that name, scrolls the left list
                // to it, and then loadWithToggleMenu requests data for the new menu.
                if (mLeftData[mLeftAdapter.currentPosition].name != adapter.data[firstPosition].menuName) {
                    for (i in mLeftData.indices) {
                        if (mLeftData[i].name == adapter.data[firstPosition].menuName) {
                            mLeftAdapter.currentPosition = i
                            mLeftAdapter.notifyDataSetChanged()
                            mLeftLayoutManager.smoothScrollToPosition(mBinding?.rvLeft, mRvState, mLeftAdapter.currentPosition)
                            break
                        }
                    }
                    loadWithToggleMenu(dy)
                }
            }
        })

        // Runs after layout so the scroll view has a real height; reassigning layoutParams makes
        // each list lay out again at that height.
        mBinding?.scrollView?.post {
            mBinding?.rvRight?.layoutParams?.height = mBinding?.scrollView?.height ?: 0
            mBinding?.rvLeft?.layoutParams?.height = mBinding?.scrollView?.height ?: 0

            mBinding?.rvRight?.let {
                it.layoutParams = mBinding?.rvRight?.layoutParams
            }

            mBinding?.rvLeft?.let {
                it.layoutParams = mBinding?.rvLeft?.layoutParams
            }
        }

        // Only records which list is under the finger; returning false leaves the event to the
        // list's own scrolling.
        val scrollListener = View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && v.id == R.id.rv_right) {
                mIsTouchRvRight = true
            } else if (event.action == MotionEvent.ACTION_UP && v.id == R.id.rv_right) {
                mIsTouchRvRight = false
            } else if (event.action == MotionEvent.ACTION_DOWN && v.id == R.id.rv_left) {
                mIsTouchRvLeft = true
            } else if (event.action == MotionEvent.ACTION_UP && v.id == R.id.rv_left) {
                mIsTouchRvLeft = false
            }
            false
        }
        mBinding?.rvRight?.setOnTouchListener(scrollListener)
        mBinding?.rvLeft?.setOnTouchListener(scrollListener)

        // Shifts the children of the touched list by the outer scroll delta, and only when dy is
        // positive while scrollY is negative.
        mBinding?.scrollView?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val dy = scrollY - oldScrollY
            if (dy > 0 && scrollY < 0) {
                if (mIsTouchRvRight) {
                    mBinding?.rvRight?.offsetChildrenVertical(dy)
                }
                if (mIsTouchRvLeft) {
                    mBinding?.rvLeft?.offsetChildrenVertical(dy)
                }
            }
        }
    }

    override fun initData() {
        if (mClearStatusLater) {
            mClearStatusLater = false
            clearStatus()
        }
    }

    override fun initViewObservable() {
        // All observers are bound to the fragment, not to its view, so they stay registered until
        // the fragment itself is destroyed.
        mViewModel.loadingEvent.observe(this, Observer {
            showLoadingView(it)
        })
        mViewModel.clearMerchantProductStatus.observe(this, Observer {
            mClearStatusLater = true
            clearStatus()
        })
        // First product response: sets up the left list and the best-sale tip, fills the right
        // list with placeholders, then places the real products of this response.
        mViewModel.getLiveDataProductListResp()?.observe(this, Observer {
            val productList = it.data.products
            if (productList != null && productList.isNotEmpty()) {
                // 门店关闭状态不查购物车
                if (mViewModel.storeStatus == "M002") {
                    mViewModel.clearMerchantDetailStatus.call()
                } else {
                    mViewModel.queryCartList()
                }

                initMenuViews()
                setBestSaleTip()
                clearStatus()

                LogUtils.d("$TAG_GOOD 创建数据")
                val createCurrentTimeMillis = System.currentTimeMillis()
                // One empty ProductBean per declared product. For example, menus with counts 2 and
                // 3 give 5 rows, so later batches can overwrite rows by index.
                val tempData = arrayListOf<ProductWithMenuMultiBean>()
                for (menu in mViewModel.menus) {
                    repeat(menu.count.toInt()) {
                        tempData.add(ProductWithMenuMultiBean().productBean(ProductBean(), menu))
                    }
                }
                rightAdapter?.setMenuProductCount(tempData.size)
                LogUtils.d("$TAG_GOOD 创建耗时 ${(System.currentTimeMillis() - createCurrentTimeMillis)}ms 创建数量：${tempData.size}")
                rightAdapter?.setNewData(tempData, true)

                // Installed before convertData, so the group headers already exist when the real
                // rows arrive.
                addItemDecoration()
                convertData(it)
            } else {
                showRecyclerEmptyView(getString(R.string.no_products))
            }
        })
        // Response to tapping a left menu that was not ready: highlights the menu, places the
        // batch, then scrolls to that menu's first row.
        mViewModel.getLiveDataClickTabProductListResp()?.observe(this, Observer {
            try {
                mLeftAdapter.currentPosition = mViewModel.leftSelectPosition
                mLeftAdapter.notifyDataSetChanged()
                convertData(it)
                // 延时后跳到目标menu
                mBinding?.llMain?.postDelayed({
                    val currentMenu = mViewModel.menus[mLeftAdapter.currentPosition]
                    gotoSelectedPosition(currentMenu.name)
                    clearStatus()
                }, 100)
            } catch (e: Exception) {
                e.printStackTrace()
                clearStatus()
            }
        })
        // Load-more results use the same placement as other batches; the footer is closed before
        // convertData runs.
        mViewModel.getLiveDataMoreProductListResp()?.observe(this, Observer {
            mBinding?.refreshLayout?.finishLoadMore(true)
            convertData(it)
        })
        mViewModel.productAfterCouponRefreshEvent.observe(this, Observer {
            // 选择券后刷新列表中商品显示
            try {
                val isLogin = LoginLoader.getInstance().isLogin()
                // Every row's product is refreshed, but only the rows now on screen are redrawn
                // below, and other rows pick up the change when they are bound.
                rightAdapter?.data?.forEach { product ->
                    mViewModel.refreshProductAfterCoupon(isLogin, product.mProduct)
                }
                val layoutManager = mBinding?.rvRight?.layoutManager
                val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
                    layoutManager
                } else null

                if (linearLayoutManager != null) {
                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition()
                    // When the list is empty, both positions are NO_POSITION (-1), and the i >= 0
                    // check skips them.
                    if (firstVisiblePosition <= lastVisiblePosition) {
                        for (i in firstVisiblePosition..lastVisiblePosition) {
                            if (i >= 0 && i < (rightAdapter?.itemCount ?: 0)) {
                                rightAdapter?.notifyItemChanged(i)  //更新这个位置
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        // Detaches the adapter from the list before the view goes away and drops the fragment's
        // own reference to it.
        mBinding?.rvRight?.adapter = null
        rightAdapter = null
        super.onDestroyView()
    }

    /**
     * Returns the inner list that can still scroll toward its top, checking the right list first,
     * and falls back to the outer scroll view when neither can.
     */
    override fun getScrollableView(): View? {
        if (mBinding?.rvRight?.canScrollVertically(-1) == true) {
            return mBinding?.rvRight
        } else if (mBinding?.rvLeft?.canScrollVertically(-1) == true) {
            return mBinding?.rvLeft
        }
        return mBinding?.scrollView
    }

    override fun getRootScrollView(): View? = mBinding?.scrollView

    fun initRightAdapter(adapter: ShopItemAdapter) {
        this.rightAdapter = adapter
    }

    /**
     * Scrolls to the tapped menu's first product row if that menu is already loaded; otherwise, or
     * when the last loaded menu has fewer than 5 products, it asks the view model for that menu's
     * products.
     */
    private fun clickLeftMenu(position: Int) {
        val adapter = rightAdapter ?: return
        mViewModel.leftSelectPosition = position
//        已加载的
        val loadedMenu = mViewModel.loadedMenus.map { it.name }
        var selectPosition = -1
        for (i in adapter.data.indices) {
            // The left name must match a row's menuName and also be among the loaded menu names,
            // so placeholder rows of an unloaded menu are never a scroll target.
            if (mLeftData[position].name == adapter.data[i].menuName && loadedMenu.contains(mLeftData[position].name)) {
                smoothScrollToRightPosition(i)
                mLeftAdapter.currentPosition = position
                mLeftAdapter.notifyDataSetChanged()
//                商品数量不足5个时自动加载数据，方便用户看到菜单
                selectPosition = if (obj2Int(mViewModel.loadedMenus.last().count) < 5) -1 else position
                break
            }
        }
        // The fetch happens only when selectPosition is still -1, meaning no loaded row matched or
        // the count rule above reset it.
        onTabSelected(selectPosition, position)
    }

    /**
     * Rebuilds the left list from mViewModel.menus, makes it visible, moves the guideline to 0.235
     * of the parent and selects the first menu.
     */
    fun initMenuViews() {
        mBinding?.rvLeft?.visibility = View.VISIBLE
        mBinding?.guideline?.setGuidelinePercent(0.235f)
        val menuNames = mutableListOf<String>()
        for (m in mViewModel.menus) {
            menuNames.add(m.name)
        }
        mLeftData.clear()
        for (item in menuNames) {
            mLeftData.add(MenuTabBean(item))
        }
        mLeftAdapter.currentPosition = 0
        mLeftAdapter.notifyDataSetChanged()
    }

    fun setNewData(data: MutableList<ProductWithMenuMultiBean>) {
        rightAdapter?.setNewData(data, true)
        addItemDecoration()
    }

    /**
     * Only the previously selected left row and the new one are redrawn, not the whole left list.
     */
    fun addData(data: List<ProductWithMenuMultiBean>) {
        val last = mLeftAdapter.currentPosition
        mLeftAdapter.currentPosition = mViewModel.leftSelectPosition
        mLeftAdapter.notifyItemChanged(last)
        mLeftAdapter.notifyItemChanged(mLeftAdapter.currentPosition)
        rightAdapter?.addData(data)
    }

    fun setCarProdutsToAdapter(carts: Map<String, String>, price: Map<String, String>) {
        rightAdapter?.setCartProduts(carts, price)
    }

    /**
     * Groups this batch's products under the menus stored for data.key, records in moreMenus each
     * menu whose real count differs from its declared count, and returns the rows flattened in
     * menu order.
     */
    private fun doRightAdapterData(data: ProductListResp): List<ProductWithMenuMultiBean> {
        clearStatus()
        if (mViewModel.menus.size == 0) {
            return emptyList()
        }
//        每个菜单刷新时清空超出数量后重新计算
        mViewModel.moreMenus.clear()
        val rightListData = arrayListOf<ProductBeanGropById>()

//        根据menuId匹配相应菜单下面的所有产品
        val menus = mViewModel.mMenus[data.key]
        menus?.forEach { menu ->
            val tempList: MutableList<ProductBean> = mutableListOf()
            val tempProductL = data.products.filter {
                // Matching is by membership in menuIds, so a product listed under two menus of the
                // batch appears in both groups.
                it.menuIds.contains(menu.id)
            }
            tempProductL.forEach { product ->
                tempList.add(product)
            }

            LogUtils.d("$TAG_GOOD 商品数量：${tempList.size} menu:${menu.name}")
            rightListData.add(ProductBeanGropById(menu.id, ArrayList(tempList), menu.name))
            // Each menu of mMenus[data.key] must also be in mViewModel.menus, or indexOf returns
            // -1 and the lookup below throws.
            val i = mViewModel.menus.indexOf(menu)
            // Real minus declared count. For example, declared "5" with 7 products gives +2, and
            // declared "5" with 3 products gives -2; count is then rewritten to the real number.
            val moreCurrentMenuCount = tempList.size - mViewModel.menus[i].count.toInt()
//                超出数量计算
            if (moreCurrentMenuCount != 0) {
//                超出处理 分类ID不变 数量为差值 更新menus相应菜单
                mViewModel.menus[i].moreCount = moreCurrentMenuCount
                mViewModel.moreMenus.add(mViewModel.menus[i])
                mViewModel.menus[i].count = tempList.size.toString()
            }
        }
        LogUtils.d("$TAG_GOOD 数量不符菜单为：${mViewModel.moreMenus}")
        // menus is known to be non-empty here, so this is simply the id of the last menu overall.
        val mLastMenuId = mViewModel.menus[kotlin.math.max(mViewModel.menus.size - 1, 0)].id
        val resultBEONORMAL = ArrayList<ProductWithMenuMultiBean>()
        for (item in rightListData) {
            mViewModel.mMenus[data.key]?.let { menus ->
                for (menu in menus) {
                    if (menu.id == item.menuId) {
                        var i = 0
                        for (product in item.productList) {
                            // lastOne marks only the final product of the last menu of the whole
                            // shop, and only when that menu is in this batch.
                            if (i == item.productList.size - 1 && menu.id == mLastMenuId) {
                                product.lastOne = true
                            }
                            resultBEONORMAL.add(ProductWithMenuMultiBean().productBean(product, menu))
                            i++
                        }
                    }
                }
            }
        }
        return resultBEONORMAL
    }

    /**
     * Writes one batch into the right list at the rows its menus occupy, resizes those menus where
     * counts changed, then jumps to a requested product if there is one.
     */
    private fun convertData(response: BaseResponse<ProductListResp>) {
        val resultBEs = doRightAdapterData(response.data)
        val jumpPosition: Int

//        区分商品刷新逻辑
        val menu = mViewModel.mMenus[response.data.key]
        val firstMenuId = menu?.get(0)?.id
        LogUtils.d("$TAG_GOOD 刷新key:${response.data.key} 开始菜单id:$firstMenuId")
        // Sums the counts, which doRightAdapterData has already rewritten to real numbers for this
        // batch's menus.
        val oldDataSize = mViewModel.menus.map { it.count }.map { it.toInt() }.sum()
        var firstMenuIndex = oldDataSize // 找到起始菜单前保持大于当前下标
        var dataStartIndex = 0 // 起始菜单之前的商品数量, 即开始刷新数据的下标
        // Adds the counts of all menus before the batch's first menu. For example, counts 3, 4, 5
        // with the batch starting at the third menu give dataStartIndex 7, because firstMenuIndex
        // stays above each earlier index until the match.
        mViewModel.menus.forEachIndexed { index, item ->
            if (item.id == firstMenuId) {
                firstMenuIndex = index
            }
            if (firstMenuIndex > index) {
                dataStartIndex += item.count.toInt()
            }
        }
        // 处理超出产品列表
        var currentPosition = 0
        // Menus that shrank lose rows first, removing abs(moreCount) rows at dataStartIndex plus
        // the menu's index in moreMenus; moreCount is then zeroed so the insert pass below skips
        // them.
        for (item in mViewModel.moreMenus) {
            if (item.moreCount < 0) {
//                移除超出部分
                val more = abs(item.moreCount)
                for (i in 0 until more) {
                    rightAdapter?.remove(dataStartIndex + currentPosition)
                }
                item.moreCount = 0
            }
            currentPosition++
        }
        currentPosition = 0
//        显示在页面上的菜单位置
        for (item in resultBEs) {
            if (mViewModel.moreMenus.size > 0 && mViewModel.moreMenus.contains(item.mMenu)) {
                val indexOf = mViewModel.moreMenus.indexOf(item.mMenu)
                val moreMenu = mViewModel.moreMenus[indexOf]
                if (moreMenu.moreCount > 0) {
//                    新增
                    rightAdapter?.addData(dataStartIndex + currentPosition, item)
                    moreMenu.moreCount = moreMenu.moreCount - 1
                } else { // 覆盖
                    rightAdapter?.data?.set(dataStartIndex + currentPosition, item)
                }
            } else { // 覆盖
                rightAdapter?.data?.set(dataStartIndex + currentPosition, item)
            }
            currentPosition++
        }
        rightAdapter?.data?.let { rightAdapter?.setMenuProductCount(it.size) }

        val moreMenuMaxIndex = (resultBEs.size - 1) + dataStartIndex //最大角标
        // The second argument is the number of rows in this batch, so only the batch is marked
        // changed.
        rightAdapter?.notifyItemRangeChanged(dataStartIndex, resultBEs.size)
        LogUtils.d("$TAG_GOOD 刷新数量：${resultBEs.size} 刷新下标:$dataStartIndex-$moreMenuMaxIndex 列表数量:${rightAdapter?.data?.size}")

        // The batch's first row is the base for the product search in gotoSelectedPosition.
        jumpPosition = dataStartIndex

        mViewModel.loading = false
        gotoSelectedPosition(resultBEs, jumpPosition)
        // Each placed batch leaves the footer in its no-more-data state; onLoadMore decides on its
        // own whether menus remain.
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * Shows the tip for the first menu with bestSale set to true, or passes null when there is
     * none; nothing happens without a context.
     */
    private fun setBestSaleTip() {
        val bestSaleMenus = mViewModel.menus.filter { it.bestSale == true }
        context?.let {
            if (bestSaleMenus.isNotEmpty()) {
                rightAdapter?.bestSaleTip(mBinding?.bestSaleTips, it, bestSaleMenus[0])
            } else {
                rightAdapter?.bestSaleTip(mBinding?.bestSaleTips, it, null)
            }
        }
    }

    /**
     * Folds the host's expanded header first, makes sure both lists match the scroll view's
     * height, then jumps without animation to the row with the given pixel offset from the top.
     */
    fun smoothScrollToRightPosition(rightSelectPosition: Int, offset: Int = 0) {
        if (::mLayoutControl.isInitialized && mLayoutControl.isExpanded()) {
            mLayoutControl.fold()
            mIsClickFold = true
        }

        if (mBinding?.rvRight?.layoutParams?.height != mBinding?.scrollView?.height) {
            mBinding?.rvRight?.layoutParams?.height = mBinding?.scrollView?.height ?: 0
            mBinding?.rvLeft?.layoutParams?.height = mBinding?.scrollView?.height ?: 0
            mBinding?.rvRight?.let {
                it.layoutParams = mBinding?.rvRight?.layoutParams
            }
            mBinding?.rvLeft?.let {
                it.layoutParams = mBinding?.rvLeft?.layoutParams
            }
        }
        val manager = mBinding?.rvRight?.let { mBinding?.rvRight?.layoutManager }
        (manager as? LinearLayoutManager)?.let {
            it.scrollToPositionWithOffset(rightSelectPosition, offset)
        }
    }

    /**
     * Jumps to the first right row whose menuName equals the given name; nothing happens when
     * there is no such row.
     */
    private fun gotoSelectedPosition(menusName: String) {
        var i = 0
        var position = -1
        val listData = rightAdapter?.data
        listData?.forEach {
            if (it.menuName == menusName && position == -1) {
                position = i
            }
            i++
        }
        if (position != -1) smoothScrollToRightPosition(position)
    }

    /**
     * Runs only while menuIdx is not -1; it looks for the requested product by id or code within
     * this batch and scrolls to offset plus its index after 100 ms, skipping index 0.
     */
    private fun gotoSelectedPosition(data: List<ProductWithMenuMultiBean>, offset: Int = 0) {
        if (mViewModel.menuIdx == -1) return
        val id = mViewModel.productId
        val code = mViewModel.productCode
        if (id.isNotEmpty() || code.isNotEmpty()) {
            var i = 0
            data.forEach {
                if (it.mProduct.id == id || it.mProduct.code == code) {
                    mBinding?.llMain?.postDelayed({
                        if (i != 0) {
                            smoothScrollToRightPosition(offset + i, UIUtil.dip2px(context, 28.0))
                        }
                    }, 100)
                    // Reset at once, so later batches do not search for the same product again.
                    mViewModel.menuIdx = -1
                    return
                }
                i++
            }
            // If the product is not in this batch, the view model is asked to fetch more, and the
            // next batch repeats this search.
            mViewModel.fetchProductListToSkipProduct(mViewModel.menus)
        }
    }

    /**
     * Adds the floating group header only once, so repeated calls from setNewData and the first
     * response do not stack headers.
     */
    fun addItemDecoration() {
        if (mBinding?.rvRight?.itemDecorationCount ?: 0 > 0) return
        mBinding?.rvRight?.addItemDecoration(FloatDecoration(context!!, mBinding?.rvRight!!, R.layout.item_shop_details_menu_right_group, object : FloatDecoration.DecorationCallback {
            // The header label is the menuName of the row at the given position, or an empty
            // string for an empty list or a negative position.
            override fun getDecorationFlag(position: Int): String {
                val data = rightAdapter?.data
                return if (data != null && data.isEmpty()) {
                    ""
                } else {
                    if (position >= 0) {
                        rightAdapter?.data?.get(position)?.menuName ?: ""
                    } else {
                        ""
                    }
                }
            }

            override fun onBindView(decorationView: View, position: Int) {
                decorationView.findViewById<TextView>(R.id.tv_group_name).text = run {
                    val data = rightAdapter?.data
                    if (data == null || data.isEmpty()) {
                        ""
                    } else {
                        if (position >= 0) {
                            rightAdapter?.data?.get(position)?.menuName ?: ""
                        } else {
                            ""
                        }
                    }
                }
            }
        }))
    }

    private fun preloadWithScroll(dy: Int, firstPosition: Int) {
        mViewModel.preloadProductListWithScroll(mViewModel.menus, rightAdapter, dy, firstPosition, mLeftAdapter.currentPosition)
    }

    private fun loadWithToggleMenu(dy: Int) {
        mViewModel.loadProductListWithToggleMenu(mViewModel.menus, dy, mLeftAdapter.currentPosition)
    }

    private fun onTabSelected(selectPosition: Int, tabPosition: Int) {
        if (selectPosition == -1) {
            mViewModel.fetchProductListTabSelected(mViewModel.menus, tabPosition)
        }
    }

    private fun alreadyMenuCount(): Int {
        return mViewModel.loadedMenus.size
    }

    /**
     * Hides the left list and moves the guideline to 0, so the right side takes the whole width
     * and shows the given message as its empty view.
     */
    fun showRecyclerEmptyView(res: String) {
        clearStatus()
        mBinding?.rvLeft?.visibility = View.GONE
        mBinding?.guideline?.setGuidelinePercent(0f)
        rightAdapter?.let { adapter ->
            adapter.setHeaderAndEmpty(true)
            val view = layoutInflater.inflate(R.layout.layout_empty_del_wrapcontent, null)
            view.setBackgroundResource(R.color.white)
            view.findViewById<TextView>(R.id.textView4).text = res
            adapter.setEmptyView(view)
        }
    }

    /**
     * Pull-to-refresh reloads nothing here; it is ended at once.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mBinding?.refreshLayout?.finishRefresh(0, false, false)
    }

    /**
     * Asks for the next menus after the loaded ones, taking menus until their declared counts add
     * up to more than loadSize. For example, with 2 loaded, counts 10 and 15 next, and loadSize
     * 20, it requests both, since 25 passes 20 only after the second.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val moreMenuIndex = alreadyMenuCount()
        val menusSize = mViewModel.menus.size
        if (menusSize > moreMenuIndex
                && (rightAdapter?.data?.size ?: 0) > 0) {
            var scroll = 0
            val moreMenus = mutableListOf<Menu>()
            for (i in moreMenuIndex until menusSize) {
                val menu = mViewModel.menus[i]
                moreMenus.add(menu)
                scroll += menu.count.toInt()
                if (scroll > mViewModel.loadSize) break
            }
            if (moreMenus.size == 0) {
                mBinding?.refreshLayout?.finishLoadMore(true)
            } else {
                showLoadingView("")
                mViewModel.getMoreProductList(moreMenus)
            }
        } else {
            mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Binding must exist here, since the refresh layout is force-unwrapped.
     */
    override fun onBindWrapRefresh() = WrapRefresh(mBinding?.refreshLayout!!, null)

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        hideSoftInput()
    }

    /**
     * Delivered on the main thread by EventBus, so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddProductRestrictEvent) {
        rightAdapter?.run {
            productRestrictTip(mViewModel.menus, event.productId, this@MenuFragment.context)
        }
    }
}
