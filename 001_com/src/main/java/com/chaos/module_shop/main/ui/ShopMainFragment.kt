/*
 * Builds the shop's tabbed main screen: updateNavigator reads the stored navigator JSON, keeps
 * entries with a "/" route and falls back to built-in navigators when none remain. initNavigator
 * resolves each route through ARouter into a fragment, up to five, and shows them in a ViewPager
 * bound to a TabLayout with inflated custom tab views. Each tab view is tagged with its
 * NavigatorBean, and updateTabView reads that tag to choose the icon, size and text. Positions
 * recorded while filtering let the EventBus handlers put order and cart counts on the right tab,
 * and CommonTabChangeEvent switches pages.
 */
package com.chaos.module_shop.main.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.Constans
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.NumCalculateUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.lib_common.widget.ViewPagerScroller
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.event.ReloginEvent
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.NavigatorBeanList
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_shop.R
import com.chaos.module_shop.cart.model.ShopCartNumberEvent
import com.chaos.module_shop.databinding.ShopMainFragmentBinding
import com.chaos.module_shop.home.event.ShopOrderNumberEvent
import com.chaos.module_shop.home.viewmodel.HomeShopPageViewModel
import com.chaos.module_shop.main.viewmodel.MainFragmentViewModel
import com.chaos.net_utils.net.BaseListData
import com.chaos.rpc.LoginLoader
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 *Mal主Fragment
 */
class ShopMainFragment : BaseMvvmFragment<ShopMainFragmentBinding, MainFragmentViewModel>(){

    /**
     * Set at the start of onTabSelected, before the login check, so it holds the tapped position
     * even when that handler returns early.
     */
    var tabSelectPos = 0
    /**
     * -1 means no matching navigator was found. The home position keeps the first match, while the
     * cart and order positions keep the last one.
     */
    var shopHomePos = -1
    var shopCartPos = -1
    var shopOrderPos = -1
    /**
     * This is an index into the list given to initNavigator, counting entries that were skipped
     * there. The last entry whose androidParam has red_sector set to true wins.
     */
    var shopRedSpecialPos = -1
    /**
     * After updateNavigator this holds only the kept entries and may be empty. When it is empty,
     * the event handlers and updateTabView switch to the built-in tab layout.
     */
    var localNavigators : NavigatorBeanList?=null
    /**
     * Kept so that a rebuild can remove the previous listener first. Otherwise each rebuild would
     * add another callback.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    // 统计参数start
    @Autowired
    @JvmField
    var goods_source: String? = ""
    /**
     * Filled from the fragment's arguments by the Autowired injector. It keeps "" when the
     * argument is absent.
     */
    @Autowired
    @JvmField
    var productId: String? = ""
    // 统计参数end

    override fun onResume() {
        super.onResume()
        // Sends a "home" analytics event on every resume, with null values replaced by "".
        val map = HashMap<String, Any>()
        map["productId"] = productId ?: ""
        map["source"] = goods_source ?: ""
        mixpanel("home", "home", map)
    }

    override fun initViewObservable() {
        // On a navigator error, the tabs are rebuilt from the locally stored navigator JSON.
        mViewModel?.navigatorError?.observe(this, Observer<String> {updateNavigator()})
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBindLayout(): Int {
        return R.layout.shop_main_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are built at once from the stored navigators, without waiting for any network data.
        updateNavigator()
    }

    private fun updateNavigator(){
        // Positions found here are indexes into the kept entries. Skipped entries do not advance the
        // index, so the positions count only the kept ones.
        localNavigators = GsonUtils.fromJson<NavigatorBeanList>(
            BusinessGlobal.getShopNavigators(),
            object : TypeToken<NavigatorBeanList>() {}.type)
        // Example: routes "/shop/homeFrgmnt", "" and "/shop/order" keep two entries, giving
        // shopHomePos 0 and shopOrderPos 1.
        var tempNavigators = NavigatorBeanList()
        var index = 0
        if(!localNavigators.isNullOrEmpty()){
            localNavigators?.forEach {
                // An entry is kept only if androidPage is non-empty and starts with "/".
                if (!it.androidPage.isNullOrEmpty() && it.androidPage.toString().startsWith("/")) {
                    if (it.androidPage == "/shop/order") {
                        shopOrderPos = index
                    }
                    if (it.androidPage == "/shop/home_cart") {
                        shopCartPos = index
                    }
                    if (it.androidPage == "/shop/homeFrgmnt" && shopHomePos == -1) {
                        shopHomePos = index
                    }
                    tempNavigators.add(it)
                    index += 1
                }
            }
        }
        localNavigators = tempNavigators
        // When ValidateUtils rejects the filtered list, the built-in navigators from
        // generateNavigator are used instead.
        initNavigator(if (!ValidateUtils.isValidate(tempNavigators)) MainFragmentViewModel.generateNavigator(context)
            else tempNavigators)
    }

    private fun initNavigator(navigators:List<NavigatorBean>) {
        val mFragments = ArrayList<Fragment>()
        val mNavigators = ArrayList<NavigatorBean>()
        var maxNum = 0
        var position = 0
        for(navigator in navigators){
            // Routes that a pretreatment service rejects, or that ARouter cannot find, are skipped
            // here so navigation() is never called on them.
            if(navigator.androidPage!=null && isPathExist(navigator.androidPage!!)){
                val postcard = mRouter.build(navigator.androidPage)
                // These defaults go on every page. androidParam keys are added after them, so a
                // key with the same name overrides the default.
                postcard.withString("businessLine","TinhNow")
                postcard.withBoolean("showBackImg",true)
                if(!navigator.androidParam.isNullOrEmpty()){
                    val json = JSONObject(navigator.androidParam!!)
                    val iterator = json.keys()
                    iterator?.forEach {
                        // Only String, Int and Boolean values are forwarded; values of any other
                        // JSON type are dropped.
                        when(json.get(it)){
                            is String ->{
                                postcard.withString(it,json.getString(it))
                            }
                            is Int ->{
                                postcard.withInt(it,json.getInt(it))
                            }
                            is Boolean ->{
                                postcard.withBoolean(it,json.getBoolean(it))
                            }
                        }
                    }
                    if (!json.isNull("red_sector") && json.getBoolean("red_sector")) {
                        shopRedSpecialPos = position
                    }
                }
                // For a fragment route, navigation() returns the fragment instance, which is why
                // it is cast to Fragment below.
                val fragment = postcard.navigation()
                fragment?.let {
                    // Only the first five resolved pages are kept. Later fragments are created but
                    // discarded, and position still advances for them.
                    if(maxNum<5){
                        mFragments.add(it as Fragment)
                        mNavigators.add(navigator)
                        maxNum++
                    }
                }
            }
            position++
        }
        // Setting this to size minus one keeps every page alive, so switching tabs does not
        // recreate fragments.
        mBinding?.viewPager?.offscreenPageLimit = mFragments.size-1
        val mViewPagerScroller = ViewPagerScroller(context)
        // 0：取消tabs滚动延时，瞬间切换
        mViewPagerScroller.setScrollDuration(0)
        mViewPagerScroller.initViewPagerScroll(mBinding?.viewPager)
        // Titles are null because the custom tab views carry the text.
        mBinding?.viewPager?.adapter = object: FragmentPagerAdapter(childFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence? {
                return null
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }
            override fun getCount(): Int {
                return mFragments.size
            }
        }
        // setupWithViewPager creates one tab per page. Each tab then gets its own view, because
        // every read of tabView inflates a fresh one.
        mBinding?.tabLayout?.setupWithViewPager(mBinding?.viewPager)
        for (i in 0 until mFragments.size) mBinding?.tabLayout?.getTabAt(i)
            ?.setCustomView(tabView)
        // Turned off so the enlarged 38dp icon can draw beyond its tab's bounds.
        mBinding?.tabLayout?.clipChildren = false
        for (i in 0 until mFragments.size) {
            // Tab i is tagged with the navigator of page i. updateTabView reads this tag, so it must be set
            // before the first styling call.
            mBinding?.tabLayout?.getTabAt(i)?.customView?.tag = mNavigators[i]
            // The first styling pass uses textChange true, so tab names are set once here; later
            // calls only restyle icons and layout.
            mBinding?.tabLayout?.getTabAt(i)?.let { updateTabView(it,it.isSelected,true) }
        }

        // Removes the listener added by any previous build before attaching the new one.
        tabSelectedListener?.let { mBinding?.tabLayout?.removeOnTabSelectedListener(it) }
        val listener = object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelectPos = tab.position
                if(shopCartPos==tab.position){
                    // When the cart tab is tapped while logged out, the login page opens and the
                    // handler returns without restyling. The previous tab has already been
                    // restyled as unselected by onTabUnselected.
                    if(!LoginLoader.getInstance().isLogin){
                        val postcard = mRouter.build(Constans.Router.Home.F_LOGIN)
                            .withString("login_skip_path","/shop/order")
                            .withString("businessLine", "TinhNow")
                        RouterUtil.navigateTo(postcard)
                        return
                    }
                }
                updateTabView(tab,true)
            }
        }
        tabSelectedListener = listener
        mBinding?.tabLayout?.addOnTabSelectedListener(listener)
    }
    /**
     * Returns false when a registered PretreatmentService rejects the path. Otherwise
     * LogisticsCenter.completion throws NoRouteFoundException for an unknown path, and that is
     * turned into false.
     */
    fun isPathExist(path:String):Boolean{
        var pretreatmentService = ARouter.getInstance().navigation(
            PretreatmentService::class.java)
        if(pretreatmentService != null && !pretreatmentService!!.onPretreatment(context,ARouter.getInstance().build(path))){
            return false
        }
        try {
            LogisticsCenter.completion(ARouter.getInstance().build(path))
            return true
        }catch (e:NoRouteFoundException){
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopOrderNumberEvent) {
        if (shopOrderPos != -1) {
            mBinding?.tabLayout?.getTabAt(shopOrderPos)
                ?.customView?.findViewById<TextView>(R.id.tab_number_tv)
                ?.run {
                    text = event.orderNumbers
                    // The && binds before the ||. So "0" hides the badge, while "5" and "12" show
                    // it.
                    visibility = if (event.orderNumbers.length == 1 &&
                        event.orderNumbers.toInt() > 0 || event.orderNumbers.length > 1
                    ) View.VISIBLE else View.GONE
                }
        }
        // With no server navigator, the order badge sits on the built-in tabs' order tab, tab 3.
        if(!ValidateUtils.isValidate(localNavigators)){
            mBinding?.tabLayout?.getTabAt(3)?.customView?.findViewById<TextView>(R.id.tab_number_tv)
                ?.run {
                    text = event.orderNumbers
                    // In the fallback tabs the badge shows only for a valid count above zero.
                    visibility = if (ValidateUtils.isValidate(event.orderNumbers) &&
                        event.orderNumbers.toInt() > 0
                    ) View.VISIBLE else View.GONE
                }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShopCartNumberEvent) {
        if (shopCartPos != -1) {
            mBinding?.tabLayout?.getTabAt(shopCartPos)
                ?.customView?.findViewById<TextView>(R.id.tab_number_tv)
                ?.run {
                    // The count is the single and batch cart numbers added together, for example 2
                    // plus 3 gives "5". It is stored in cartNumTinh and shown only when logged in
                    // and not "0".
                    var cartCount: Int = NumCalculateUtils.add(GlobalVarUtils.shopCartSingleNum, GlobalVarUtils.shopCartBatchNumNew).toInt()
                    GlobalVarUtils.cartNumTinh = cartCount.toString()
                    text = cartCount.toString()
                    visibility = if (LoginLoader.getInstance().isLogin && GlobalVarUtils.cartNumTinh != "0") View.VISIBLE else View.GONE
                }
        }
        // With no server navigator, the cart badge sits on the built-in tabs' cart tab, tab 2.
        if(!ValidateUtils.isValidate(localNavigators)){
            mBinding?.tabLayout?.getTabAt(2)?.customView?.findViewById<TextView>(R.id.tab_number_tv)
                ?.run {
                    // Same computation as above, applied to the fallback cart tab.
                    var cartCount: Int = NumCalculateUtils.add(GlobalVarUtils.shopCartSingleNum, GlobalVarUtils.shopCartBatchNumNew).toInt()
                    GlobalVarUtils.cartNumTinh = cartCount.toString()
                    text = cartCount.toString()
                    visibility = if (LoginLoader.getInstance().isLogin && GlobalVarUtils.cartNumTinh != "0") View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * Requires a custom view whose tag is a NavigatorBean, as set in initNavigator. The icon URL
     * and local resource are chosen by the selected state, with -1 meaning no local resource.
     */
    fun updateTabView(tab: TabLayout.Tab, selected:Boolean = false, textChange: Boolean = false) {
        tab.customView!!.run {
            val navigator = tab.customView!!.tag as NavigatorBean
            val iconTab = this.findViewById<ImageView>(R.id.iv_tab)
            val textTab = this.findViewById<TextView>(R.id.tv_tab)
            val txtCartCountTv = this.findViewById<TextView>(R.id.tab_number_tv)
            var imgUrl: String?
            var imgResId = -1;
            if(selected){
                imgUrl = navigator.iconSelect
                navigator.localIconSelect?.let { imgResId = it.toInt() }
            }else{
                imgUrl = navigator.iconDefault
                navigator.localIconDefault?.let { imgResId = it.toInt() }
            }
            // 隐藏文案样式
            if ((!ValidateUtils.isValidate(localNavigators) && tab.position == 0 && selected) || selected && navigator.iconTextState == "1") {
                iconTab?.run {
                    this.layoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 38f), DensityUtil.dip2px(context, 38f)).apply { topMargin = DensityUtil.dip2px(context, 5f) }
                }
                txtCartCountTv?.run {
                    layoutParams = RelativeLayout.LayoutParams(txtCartCountTv.width, txtCartCountTv.height).apply { leftMargin = DensityUtil.dip2px(context, 20f);topMargin = DensityUtil.dip2px(context, 5f) }
                }
                textTab?.visibility = View.GONE
            // 正常样式
            }else {
                iconTab?.run { layoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(context, 22f), DensityUtil.dip2px(context, 22f)) }
                txtCartCountTv?.run { layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply { leftMargin = DensityUtil.dip2px(context, 15f);topMargin = DensityUtil.dip2px(context, 0f) } }
                textTab?.visibility = View.VISIBLE
            }

            // Both the remote URL and the local resource id are passed to the Glide helper for the
            // same icon.
            GlideAdvancedHelper.getInstance(this@ShopMainFragment.context, iconTab).setUrl(imgUrl).setLocalResId(imgResId)
                .loadImage()

            // 文案改变
            if (textChange) {
                navigator.appTabBarName?.run {
                    // The name from appTabBarName is applied first; a non-zero localTxtId then
                    // overrides it with a string resource.
                    var tabTxt = getName()
                    if (tabTxt != null && textTab != null) {
                        textTab.text = tabTxt
                    }
                }
                navigator.localTxtId?.run {
                    // Returns from updateTabView entirely, since run is inline. Nothing follows
                    // this step, so it only skips setting the text.
                    if (this == 0) return
                    textTab?.text = getText(this)
                }
            }

        }
    }

    /**
     * Reading gives the pager's current page, or 0 when there is no binding. Writing selects the
     * tab and jumps the pager without animation after a 200 ms delay.
     */
    var current: Int
        get() = mBinding?.viewPager?.currentItem ?: 0
        set(position) {
            mBinding?.tabLayout?.apply {
                postDelayed({ getTabAt(position)?.select();mBinding?.viewPager?.setCurrentItem(position, false);}, 200)
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommonTabChangeEvent) {
        // Only events whose businessType is 211 change the page.
        if (event.businessType == 211) {
            this.current  = event.selectedPage
        }
    }

    override fun initData() {
        // 检测apk版本是否有升级
        mViewModel.hasNewApp()
        // 获取导航
        mViewModel.navigatorData?.observe(this, Observer {
            val navigatorsBaseList: BaseListData<NavigatorBean>? = it.data
            navigatorsBaseList?.list
        })
    }

    override fun initView() {
        clearStatus()
    }

    val tabView: View
        get() {
            // Inflated with a null parent, and a new view is returned on every read.
            @SuppressLint("InflateParams") val view = LayoutInflater.from(context)
                .inflate(R.layout.shop_tab_layout, null)
            return view
        }


    // 监听重新登陆事件，需要主动添加这个方法，标记为订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReloginEvent) {
        // After a relogin, the cart list and unhandled counts are queried again.
        HomeShopPageViewModel.queryCartList()
        HomeShopPageViewModel.queryUnHandle()
    }
}
