/*
 * Shows a store's menu and review pages in a ViewPager with a linked tab strip, inside a header
 * that a StoreContentBehavior folds and expands. The constructors inflate the layout, and
 * onFinishInflate then builds both fragments and wires the adapter, tabs and listeners. Tab labels
 * are rebuilt from the current ShopInfoBean's review count and the fold flag in mTopCurrentStatus.
 * The behavior must be supplied through setShopContentBehavior; until then fold and expand
 * requests do nothing and the header counts as not expanded.
 */
package com.chaos.superapp.home.view.store

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseActivity
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.ShopInfoBean
import com.chaos.module_groupon.merchant.model.RecommendDataBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.LayoutStoreDetailsContentBinding
import com.chaos.superapp.home.fragment.merchant.detail.MenuFragment
import com.chaos.superapp.home.fragment.merchant.detail.StoreReviewFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jakewharton.rxbinding3.view.clicks

class StoreContentLayout : ConstraintLayout, OnTabSelectListener,ViewPager.OnPageChangeListener {

    /**
     * Each constructor inflates with attachToParent true, so the child views already exist when
     * onFinishInflate runs.
     */
    private lateinit var binding: LayoutStoreDetailsContentBinding;

    /**
     * Stays null until setShopContentBehavior is called; every use goes through ?. or a null
     * check.
     */
    private var mShopContentBehavior:StoreContentBehavior? = null
    /**
     * Filled in onFinishInflate in a fixed order: index 0 is the menu and index 1 is the reviews.
     * The getters, the tab handlers and onPageSelected all index by position. Reading this before
     * onFinishInflate throws, because it is lateinit.
     */
    private lateinit var mFragmentList: MutableList<Fragment>
    private var mShopInfo: ShopInfoBean? = null
    private var mTopCurrentStatus: Boolean = false// false 展开，true 折叠

    constructor(context: Context):super(context){
        binding = LayoutStoreDetailsContentBinding.inflate(LayoutInflater.from(context),this,true)
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        binding = LayoutStoreDetailsContentBinding.inflate(LayoutInflater.from(context),this,true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        binding = LayoutStoreDetailsContentBinding.inflate(LayoutInflater.from(context),this,true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        mFragmentList = ArrayList()

        // The menu fragment can fold the header through this callback. Folding also sets the tab
        // state to folded, so the menu tab gets the up-arrow icon.
        mFragmentList.add(MenuFragment.getInstance(object : MenuFragment.LayoutExpandControl {
            override fun fold() {
                mShopContentBehavior?.fold()
                refreshTabLayoutView(true)
            }

            override fun isExpanded(): Boolean {
                // Reports false when no behavior has been set.
                return mShopContentBehavior?.isExpanded()?:false
            }

        }))
        mFragmentList.add(StoreReviewFragment.newInstance())

        // The context must be a BaseActivity whose top fragment is a BaseFragment; otherwise the
        // casts in getFragmentManager throw ClassCastException.
        var fragmentManager = getFragmentManager()
        var fragmentPagerAdapter = TFragmentPagerAdapter(fragmentManager,mFragmentList)
        binding.vpMain.adapter = fragmentPagerAdapter

        // vpContent.setOffscreenPageLimit(): 假如当前显示位置的是 0，设置OffscreenPageLimit为 1，则预加载第1个位置，也就是当前显示的前后1个的位置信息
        binding.vpMain.offscreenPageLimit = mFragmentList.size
        binding.vpMain.addOnPageChangeListener(this)
        // 绑定ViewPage和TabLayout
        binding.tabLayout.setViewPager(binding.vpMain, getTabList(false))
        // At this point mShopInfo is still null, so the first tabs read plain "评价" with no count.
        binding.tabLayout.setOnTabSelectListener(this)

    }

    /**
     * 返回当前页Fragment提供的可滚动视图
     */
    fun getScrollableView(): View? {
        // The fragment on the current page must implement ScrollableViewProvider, or this cast
        // throws.
        return (mFragmentList[binding.vpMain.currentItem] as ScrollableViewProvider).getScrollableView()
    }

    /**
     * 返回当前页Fragment提供的根滚动视图
     */
    fun getRootScrollView(): View? {
        return (mFragmentList[binding.vpMain.currentItem] as ScrollableViewProvider).getRootScrollView()
    }

    /**
     * setShopContentBehavior()：设置用于折叠、展开内容的StoreContentBehavior
     */
    fun setShopContentBehavior(shopContentBehavior: StoreContentBehavior) {
        mShopContentBehavior = shopContentBehavior
    }

    /**
     * getMenuFragment()，getStoreReviewFragment()：分别获取点菜Fragment和评价Fragment
     */
    fun getMenuFragment(): MenuFragment {
        return mFragmentList[0] as MenuFragment;
    }

    fun getStoreReviewFragment(): StoreReviewFragment {
        return mFragmentList[1] as StoreReviewFragment;
    }

    /*
     getFragmentManager()：获取当前Activity顶部Fragment的childFragmentManager，用于管理ViewPager中的Fragment
     */
    private fun getFragmentManager(): FragmentManager {
        val topFragment = ((context as BaseActivity).getTopFragment())
        // The pager's fragments become children of this top fragment, so they share its lifecycle.
        val fragment = topFragment as BaseFragment<*>
        return fragment.childFragmentManager
    }

    /**
     * onNewBundle()：通知StoreReviewFragment按新的storeNo刷新数据
     */
    fun onNewBundle(storeNo: String) {
        getStoreReviewFragment().refreshData(storeNo)
    }

    /**
     * setStoreViewWithDetail()主要是展示ShopInfoBean中的数据，需要根据ShopInfoBean中的数据来展示一下数据
     */
    fun setStoreViewWithDetail(data: ShopInfoBean) {
        mShopInfo = data

        // Copying the value to a local lets it smart-cast to a non-null String inside the click
        // lambda.
        var groupStoreNo = data.grouponStoreNo
        if(groupStoreNo != null){
            binding.bookNow.visibility = View.VISIBLE
            // Each call with a non-null groupon store number adds one more click subscription, so
            // calling this method twice opens the merchant detail twice per tap. The button is
            // hidden when the number is null.
            binding.bookNow.clicks().subscribe { skipToGroupMerchantDetail(groupStoreNo)  }
        } else {
            binding.bookNow.visibility = View.GONE
        }

        // Rebuilds the labels so the new review count appears, keeping the current fold state.
        binding.tabLayout.setViewPager(binding.vpMain, getTabList(mTopCurrentStatus));

    }

    private fun skipToGroupMerchantDetail(groupStoreNo:String){
        var bean = RecommendDataBean()
        bean.storeNo = groupStoreNo
        // The destination receives a RecommendDataBean under the key "data", with only storeNo
        // set.
        RouterUtil.navigateTo(
            ARouter.getInstance().build("/group/merchant_detail").withSerializable("data",
            bean))
    }


    /**
     * refreshTabLayoutView()：根据折叠状态刷新TabLayout
     */
    fun refreshTabLayoutView(show: Boolean) {
        // 如果当前状态与之前一致的话，就不用处理了
        if (mTopCurrentStatus == show) {
            return
        }
        // Storing the flag first means a repeat call with the same value returns early and does
        // not rebind the tabs.
        mTopCurrentStatus = show
        binding.tabLayout.setViewPager(binding.vpMain, getTabList(show))
    }

    /**
     * getTabList()：生成TabList按钮，会显示评论数量
     */
    private fun getTabList(topStatus: Boolean): ArrayList<CustomTabEntity> {
        val customTabEntityList = ArrayList<CustomTabEntity>()
        var reviewNumber = ""
        // Worked examples: a count of 0 or less gives "评价"; 999 gives "评价(999)"; 1000 gives
        // "评价(1k)"; 1500 gives 1500/1000 = 1, so "评价(1k+)"; 25000 gives "评价(25k+)".
        if (mShopInfo != null && mShopInfo!!.reviewCount > 0) {
            val count = mShopInfo!!.reviewCount
            if (count in 1..999) {
                reviewNumber = mShopInfo!!.reviewCount.toString()
            } else if (count == 1000) {
                reviewNumber = "1k"
            } else {
                reviewNumber = (count / 1000).toString() + "k+"
            }
        }
        // The menu tab shows the up-arrow icon only while the header is folded; 0 means no icon.
        if (topStatus) {
            customTabEntityList.add(CustomTabBean("点菜", R.mipmap.ic_store_menu_up))
        } else {
            customTabEntityList.add(CustomTabBean("点菜", 0))
        }
        if (reviewNumber.isEmpty()) {
            customTabEntityList.add(CustomTabBean("评价", 0))
        } else {
            customTabEntityList.add(CustomTabBean("评价($reviewNumber)", 0))
        }
        return customTabEntityList
    }

    /**
     * onTabSelect()、onTabReselect(): 当点击TabLayout时，自动处理是否需要展开点菜界面
     */
    override fun onTabSelect(position: Int) {
        // Acts only for the menu tab while the header is collapsed, and needs a behavior. It
        // scrolls the list to the top, expands the header, then clears the folded flag. In every
        // other case the tap does nothing here.
        if (position == 0 && mShopContentBehavior != null && !mShopContentBehavior!!.isExpanded()) {
            // 先让菜单列表滚动到第一个位置
            getMenuFragment().smoothScrollToRightPosition(0)
            mShopContentBehavior?.expanded()
            // 更新数据
            refreshTabLayoutView(false)
        }
    }

    override fun onTabReselect(position: Int) {
        // Tapping the already-selected menu tab while the header is collapsed takes the same path
        // as onTabSelect.
        if (position == 0 && mShopContentBehavior != null && !mShopContentBehavior!!.isExpanded()) {
            // 先让菜单列表滚动到第一个位置
            getMenuFragment().smoothScrollToRightPosition(0);
            mShopContentBehavior?.expanded();
            // 更新数据
            refreshTabLayoutView(false)
        }
    }

    /**
     * 评价页首次被选中时需要刷新一次数据
     */
    private var isFirstRefreshReview = true

    /**
     * Only page selection matters here, so scroll callbacks are left empty.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Only the first selection of the review page triggers this load. Later visits do not
        // refresh; data changes arrive through onNewBundle instead.
        if (position == 1 && isFirstRefreshReview) {
            isFirstRefreshReview = false

            getStoreReviewFragment().refreshDataWithSelected();
        }
    }
}
