package com.chaos.superapp.home.fragment.merchant.detail

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaos.lib_common.mvvm.view.BaseRefreshMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.Menu
import com.chaos.module_common_business.model.ProductBean
import com.chaos.module_common_business.model.ProductBeanGropById
import com.chaos.module_common_business.model.ProductListResp
import com.chaos.module_common_business.model.ProductWithMenuMultiBean
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.net_utils.net.BaseResponse
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MerchantDetailFragmentFBinding
import com.chaos.superapp.home.adapter.ShopItemAdapter
import com.chaos.superapp.home.view.StoreCouponGetView
import com.chaos.superapp.home.view.StoreDeliveryCouponBuyView
import com.chaos.superapp.home.view.StoreSuperCouponBuyView
import com.chaos.superapp.home.viewmodel.MerchantDetailViewModel
import com.google.android.flexbox.FlexboxLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.math.abs
import me.jessyan.autosize.utils.LogUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

@NBSInstrumented
//商家详情页
class MerchantDetailFragment : BaseRefreshMvvmFragment<MerchantDetailFragmentFBinding, MerchantDetailViewModel, Any>() {

    private var mShopInfo: ShopInfoBean? = null
    internal lateinit var vHeader: View

    private var mAdapter: ShopItemAdapter? = ShopItemAdapter()


    private var content2NavigateFlagInnerLock = true //临时锁

    private var recycleTouchScrollTag = false
    private var lastTagIndex = 0
    private var products = arrayListOf<ProductBeanGropById>()

    private var menus = arrayListOf<Menu>()
    var mStoreNo = ""

    /**
     * Rebuilds the rows of the menus named by the response key, then patches them into the adapter
     * where they already sit. Each menu's count is kept in step with what was actually fetched.
     */
    private fun convertData(it: BaseResponse<ProductListResp>) {
        clearStatus()
        mViewModel.moreMenus.clear()
        //刷新数据
        val mProductsByMenu = mViewModel.mMenus[it.data.key]
        val newProducts = arrayListOf<ProductBeanGropById>()
        mProductsByMenu?.forEach { menu ->
            val products = arrayListOf<ProductBean>()
            // A product listed under several menus is copied into each of those menus' groups.
            val nowProducts = it.data.products.filter { product -> product.menuIds.contains(menu.id) }
            nowProducts.forEach { product ->
                products.add(product)
            }
            LogUtils.d("门店页调试 商品数量：${products.size} menu:${menu.name}")
            newProducts.add(ProductBeanGropById(menu.id, products))

            //判断一下是否有更多
            val group = menus.indexOf(menu) //找到本次刷新的这个菜单在之前的列表中的顺序
            if (group >= 0) {//判断刷新的商品是否有漏，如果漏了就需要补全
                // A positive difference means rows must be inserted and a negative one means rows
                // must be removed. For example, 7 fetched against a recorded count of 5 gives 2
                // inserts.
                val moreCount = products.size - menus[group].count.toInt()
                //需要判断一下是否有更多，如果需要替换，就不需要判断更多
                if (moreCount != 0) {
                    val temMenu = menus[group]
                    temMenu.moreCount = moreCount
                    mViewModel.moreMenus.add(temMenu)
                    // The count is updated here so that the offsets computed below already use the
                    // new size.
                    menus[group].count = "${products.size}"
                }
            }
        }
        LogUtils.d("门店页调试 数量不符菜单为：${mViewModel.moreMenus}")
        val newList: ArrayList<ProductWithMenuMultiBean> = arrayListOf()
        newProducts.forEach { productGroupById ->
            mProductsByMenu?.forEach { menu ->
                if (menu.id == productGroupById.menuId) {
                    // Each group is laid out as one menu row followed by its product rows, in the
                    // order of newProducts.
                    newList.add(ProductWithMenuMultiBean().menuBean(menu))
                    productGroupById.productList.forEach { product ->
                        newList.add(ProductWithMenuMultiBean().productBean(product, menu))
                    }
                }
            }
        }

        // A null or empty menu list for the key leaves firstMenuId null, so no menu matches below.
        val firstMenuId = mProductsByMenu?.get(0)?.id //用第一条数据来作为刷新第一条数据的标志
        LogUtils.d("门店页调试 刷新key:${it.data.key} 开始菜单id:${firstMenuId}")
        val total = menus.map { menu -> menu.count }
        var temTotal = 0
        total.forEach { item ->
            temTotal += item.toInt()
        }
        // Each menu adds one header row on top of its products. Counts 3 and 4 over two menus give
        // 9.
        temTotal += menus.size

        // temTotal is at least menus.size, so while no match has been seen, every menu counts as
        // lying before the refreshed one.
        var startMenuIndex = temTotal //假设初始需要刷新的是最后一组
        var startIndex = 0 //实际上的刷新index
        // Once the first refreshed menu is found, only the menus before it add to startIndex. If
        // its predecessors have counts 2 and 3, startIndex = (2+1)+(3+1) = 7.
        menus.forEachIndexed() { i, menu ->
            if (menu.id == firstMenuId) {
                startMenuIndex = i
            }
            // Menus after the match stop adding to startIndex, because startMenuIndex now equals
            // the match index.
            if (startMenuIndex > i) {
                startIndex += menu.count.toInt() + 1
            }
        }
        //处理异常item删除
        mViewModel.moreMenus.forEachIndexed { i, menu ->
            if (menu.moreCount < 0) {
                // abs turns a shortfall of, say, -2 into two removals at the same position. Each
                // removal shifts the next row into that slot.
                val mRemoveCount = abs(menu.moreCount)
                for (half in 0 until mRemoveCount) {
                    mAdapter?.remove(i+startIndex)
                }
                // The count is reset so the later pass treats this menu as a plain replacement.
                menu.moreCount = 0
            }
        }

        //刷新数据
        newList.forEachIndexed { i, wrapper ->
            if (mViewModel.moreMenus.size > 0 && mViewModel.moreMenus.contains(wrapper.mMenu)) {//需要做额外的判断在范围内的进行刷新，范围外的进行添加
                val position = mViewModel.moreMenus.indexOf(wrapper.mMenu)
                val menu = mViewModel.moreMenus[position]
                // moreCount is decremented per insert, so a menu with moreCount 2 gets exactly two
                // inserted rows and its rest are replaced.
                if (menu.moreCount > 0) {//如果是多出来的，则需要往里插入数据,否则就正常刷新
                    mAdapter?.addData(i+startIndex, wrapper)
                    menu.moreCount--
                }else{
                    // A replace at an index past the end of the list is swallowed here. The same
                    // call in the else branch has no guard.
                    try{
                        mAdapter?.data?.set(i + startIndex, wrapper)
                    }catch (exc: Exception){
                    }
                }
            } else {//正常刷新判断
                mAdapter?.data?.set(i + startIndex, wrapper)
            }
        }
        val endIndex = newList.size + startIndex - 1
        mAdapter?.notifyItemRangeChanged(startIndex, endIndex)
        LogUtils.d("门店页调试 刷新数量：${newList.size} 刷新下标:${startIndex}-${endIndex} 列表数量:${mAdapter?.data?.size}")
        // Passes -1 when the first refreshed menu is not in menus.
        go2SelectedPosition(newProducts, menus.indexOf(mProductsByMenu?.get(0)))
        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()

    }

    private fun smoothScrollToPosition(n: Int) {
        mBinding?.let {
            // The floating title is only shown for targets past the top when the list holds more
            // than 5 rows.
            if (n > 0 && (mAdapter?.data?.size ?: 0) > 5) {
                it.titleLayout2.alpha = 1f
                it.titleLayout.alpha = 0f
            }

            //标题栏盖住tab时显示悬浮的tab
            val location = intArrayOf(0, 0)
            tabLayout.getLocationOnScreen(location)
            // The floating tab shows once the title bar's height exceeds the tab's on-screen y,
            // meaning the title covers it.
            if (it.titleLayout.height > location[1]) {
                it.tabRealLayout.visibility = View.VISIBLE
            } else {
                it.tabRealLayout.visibility = View.INVISIBLE
            }
        }

        // A null shop info or an empty video list both give the 55dp offset. Only a non-empty
        // video list gives 120dp.
        var height = if (mShopInfo?.videoUrls?.isNullOrEmpty() != false) {
            UIUtil.dip2px(context, 55.0)
        } else UIUtil.dip2px(context, 120.0)

        (mBinding?.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(n + 1, height)//滚动到指定位置并悬停
    }

    internal fun refreshContent2NavigationFlag(dy: Int, currentTagIndex: Int) {
        // This only acts while recycleTouchScrollTag is set. Otherwise the scroll-driven tab sync
        // is skipped.
        if (recycleTouchScrollTag) {//因为拖动之后也会走到这一步，所以拖动的时候不要进行这一步操作
            // A change of tag index unlocks the sync. The lock is re-taken right away, so each
            // index change runs the tab update once.
            if (lastTagIndex != currentTagIndex) {//判断是不是头部和分类重合时，第一次滑动
                content2NavigateFlagInnerLock = false
            }
            if (!content2NavigateFlagInnerLock) {
                content2NavigateFlagInnerLock = true
                if (recycleTouchScrollTag) {//如果是拖动拖动到指定位置，需要前后赋值
                    mBinding?.tabLayoutReal?.setScrollPosition(currentTagIndex, 0f, true)
                }
                tabLayout.setScrollPosition(currentTagIndex, 0f, true)
                changeTabTxt(currentTagIndex)

                loadWithToggleMenu(dy, currentTagIndex)
            }
            // This is recorded even when the lock blocks the update, so a repeat of the same index
            // stays a no-op.
            lastTagIndex = currentTagIndex
        }
    }

    fun changeTabTxt(position: Int) {
        //让tab字体适应选中情况
        val tabCount = tabLayout.tabCount
        // Both the inline tab layout and the floating tab layout are styled, so they stay
        // identical.
        for (index in 0 until tabCount) {
            val tabAt = tabLayout?.getTabAt(index)
            val customView = tabAt?.customView
            val sCustomView = mBinding?.tabLayoutReal?.getTabAt(index)?.customView
            if (index == position) {
                if (customView != null && customView is TextView) {
                    customView.typeface = Typeface.DEFAULT_BOLD
                    // Reassigning the same text after changing the typeface makes the TextView
                    // measure again at the bold width.
                    customView.text = customView.text//这个方法是重点！！！重点！！！重点！！！
                    customView.requestLayout()
                }
                if (sCustomView != null && sCustomView is TextView) {
                    sCustomView.typeface = Typeface.DEFAULT_BOLD
                    sCustomView.text = sCustomView.text//这个方法是重点！！！重点！！！重点！！！
                    sCustomView.requestLayout()
                }
            } else {
                if (customView != null && customView is TextView) {
                    customView.typeface = Typeface.DEFAULT
                }
                if (sCustomView != null && sCustomView is TextView) {
                    sCustomView.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    internal fun preloadWithScroll(dy: Int, firstPosition: Int) {
        mViewModel.preloadProductListWithScroll(menus, mAdapter, dy, firstPosition, lastTagIndex)
    }

    private fun loadWithToggleMenu(dy: Int, currentTagIndex: Int) {
        mViewModel.loadProductListWithToggleMenu(menus, dy, currentTagIndex)
    }

    private fun onTabSelected(selectPosition: Int) {
        val filter = mAdapter?.data?.filter { wrapperBean -> wrapperBean.itemType == 1 }
        //列表里已有菜单项时才按选中的tab拉取商品
        if (filter?.size ?: 0 > 0) {
            mViewModel.fetchProductListTabSelected(menus, selectPosition)
        }
    }

    internal fun skipToGroupMerchantDetail(groupStoreNo: String) {
        val bean = RecommendDataBean().apply {
            this.storeNo = groupStoreNo
        }
        RouterUtil.navigateTo(
            mRouter.build("/group/merchant_detail")
                .withSerializable("data", bean)
        )
    }

    private fun initPromotionLayout() {
        // Blank codes are dropped, so a list made only of empty strings hides the delivery coupon
        // view.
        val merchantCouponCodes = mShopInfo?.couponPackageCodes?.filter { it.isNotEmpty() }
        val storeCoupon = mShopInfo?.storeCouponActivity
        val storeCoupons = mShopInfo?.storeCouponActivity?.coupons
        val superCoupons = mShopInfo?.couponPackageTagV2 ?: mShopInfo?.couponPackageTag
        val flexBox = vHeader.findViewById<FlexboxLayout>(R.id.flexbox_store_coupon)
        val couponLogoIv = vHeader.findViewById<ImageView>(R.id.iv_store_coupon_logo)
        // The coupon area is hidden only when all three coupon sources are absent.
        if (storeCoupons == null && merchantCouponCodes.isNullOrEmpty() && superCoupons == null) {
            flexBox.visibility = View.GONE
            couponLogoIv.visibility = View.GONE
        } else {
            flexBox.visibility = View.VISIBLE
            couponLogoIv.visibility = View.VISIBLE
        }
        vHeader.findViewById<StoreDeliveryCouponBuyView>(R.id.cl_delivery_coupon_buy).run {
            visibility = if (merchantCouponCodes.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        vHeader.findViewById<StoreCouponGetView>(R.id.cl_store_coupon_get).run {
            visibility = if (storeCoupons != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setData(storeCoupon)
        }
        vHeader.findViewById<StoreSuperCouponBuyView>(R.id.cl_super_coupon_get).run {
            visibility = if (superCoupons != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setData(superCoupons, mStoreNo)
        }

        var deliveryTips = ""
        mShopInfo?.promotionShowDTOS?.forEach {
            // If several entries match, the last one's name is used.
            if (it.showType == "10") {
                deliveryTips = it.name.toString()
            }
        }
        // Nothing is reset when there is no tip, so views already shown stay visible.
        if (deliveryTips.isNotEmpty()) {
            vHeader.findViewById<TextView>(R.id.delivery).run {
                visibility = View.VISIBLE
                text = deliveryTips
            }
            vHeader.findViewById<View>(R.id.line_delivery).run {
                visibility = View.VISIBLE
            }
        }
    }


}
