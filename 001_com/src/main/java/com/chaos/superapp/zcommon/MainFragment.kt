/*
 * Hosts the main bottom-tab screen: navigator beans, parsed from the JSON in
 * BusinessGlobal.navigatorSource or produced by MainActivityViewModel.generateNavigator, are
 * resolved through the router into child fragments that back a ViewPager paired with a TabLayout.
 * Each tab's custom view carries its NavigatorBean as its tag, and updateTabView redraws that
 * tab's icon, size and label from the bean whenever selection changes. When the Firebase switch
 * "tab_icon_lottie_switch_v3" is "on", Lottie JSON for tab icons is downloaded on a background
 * thread into mMapLottieCache, which updateTabView reads before falling back to image loading.
 * EventBus events switch pages or toggle the back-to-top icon on the first tab. First-run guide
 * overlays for up to four tabs are shown directly or through PopupQueueManager, and are chained
 * one after another by showCover.
 */
package com.chaos.superapp.zcommon

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ValidateUtils

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.R.string.language_en
import com.chaos.lib_common.R.string.language_khmer
import com.chaos.lib_common.R.string.language_zh
import com.chaos.lib_common.event.ChangeTabByRouterEvent
import com.chaos.lib_common.event.EventCode
import com.chaos.lib_common.event.FragmentEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.popupqueue.PopupQueueBean
import com.chaos.lib_common.popupqueue.PopupQueueManager
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.widget.ViewPagerScroller
import com.chaos.module_common_business.event.CommonTabChangeEvent
import com.chaos.module_common_business.model.NavigatorBean
import com.chaos.module_common_business.model.getName
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.HintUtil
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.chaos.superapp.R
import com.chaos.superapp.databinding.MainFragmentBinding
import com.chaos.superapp.home.events.DeliveryHomeEvent
import com.chaos.superapp.home.events.SubmitSuccessEvent
import com.chaos.superapp.home.events.TabChangeEvent
import com.chaos.superapp.home.fragment.HomeDeliveryFragment
import com.chaos.superapp.home.viewmodel.HomeViewModel
import com.chaos.superapp.home.viewmodel.MainActivityViewModel
import com.chaos.superapp.order.fragment.OrderDeliveryFragment
import com.chaos.superapp.user.fragment.UserFragment
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.module_common_business.view.EasyGuideLayer
import com.chaos.module_common_business.view.GuideItem
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.next.easynavigation.view.EasyNavigationBar

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers

class MainFragment : BaseMvvmFragment<MainFragmentBinding, MainActivityViewModel>(), EasyNavigationBar.OnTabClickListener {
    /**
     * Index of the page last selected in the ViewPager, kept by the listener added in initData;
     * onTabReselected and the DeliveryHomeEvent handler only act while it is 0.
     */
    var mSelectPos = 0
    /**
     * Badge callback registered with UserCouponCountUtil for the coupon tab, held so onDestroy can
     * unregister it; when several tabs match, it holds the last one registered.
     */
    var mUserCouponCallBack: UserCouponCountUtil.Callback? = null
    /**
     * Only "1" changes anything here: while it holds, the selected first tab shows the go_top icon
     * and reselecting that tab posts a back-to-top event.
     */
    var mIsTop: String = "0"   // -1 特殊标识 代表没有传值  0 代表立即置顶   1 代表立即回到顶部

    /**
     * Filled from the fragment arguments by the Autowired injector and passed on to every child
     * fragment as the "userCMS" route extra in initNavigator.
     */
    @Autowired
    @JvmField
    var userCMS: String? = "false"

    /**
     * Tab positions (0 to 3) whose guide overlay still has to be shown; the head is displayed and
     * removed once its overlay is dismissed.
     */
    var eventList: MutableList<Int> = ArrayList()

    override fun initView() {
        clearStatus()
    }

    override fun initViewObservable() {
        // Stores the server's navigator list as JSON in BusinessGlobal.navigatorSource, the same
        // source initData parses to build tabs; a response without data or list leaves it
        // unchanged.
        mViewModel.navigatorData
            ?.observe(this, Observer { response ->
                response.data?.let {
                    it.list?.let { list ->
                        BusinessGlobal.navigatorSource = GsonUtils.toJson(list)
                    }
                }
            })
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws if the factory returns null.
        return ViewModelFactory.getInstance(BaseApplication.application as Application)!!
    }

    override fun enableLazy(): Boolean {
        return false
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun onBindViewModel(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(submitSuccessEvent: SubmitSuccessEvent) {
        // Moves the pager to index 2, without animation, whenever a SubmitSuccessEvent arrives.
        setCurrent(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(tabChangeEvent: TabChangeEvent) {
        setCurrent(tabChangeEvent.selectedPage)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(commonTabChangeEvent: CommonTabChangeEvent) {
        // Only events with business type 209 switch pages here; any exception from the switch is
        // swallowed.
        if (commonTabChangeEvent.businessType != 209) {
            return
        }
        try {
            setCurrent(commonTabChangeEvent.selectedPage)
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeTabByRouterEvent: ChangeTabByRouterEvent) {
        changeTabByRoutePath(changeTabByRouterEvent.RouterPath)
    }

    /**
     * 通过改变tab页来切换显示
     *
     * @param routePath
     */
    fun changeTabByRoutePath(routePath: String) {
        // Picks the first tab whose bean's androidPage contains routePath as a substring, e.g.
        // routePath "/order" matches a page "/home/order/list". No match leaves the current page;
        // a tab without custom view or page throws and the exception is swallowed.
        try {
            var higlightIndex = -1
            if (mBinding?.tabLayout == null) {
                return
            }
            if(mBinding!!.tabLayout!!.tabCount > 0){
                for (i in 0..mBinding!!.tabLayout!!.tabCount-1
                ) {
                    val tab = mBinding!!.tabLayout!!.getTabAt(i)
                    val tabView: View = tab!!.customView!!
                    val navigatorBean: NavigatorBean = (tabView.tag) as NavigatorBean
                    if (navigatorBean.androidPage!!.contains(routePath)) {
                        higlightIndex = i
                        break
                    }
                }
            }
            if (higlightIndex != -1) {
                setCurrent(higlightIndex)
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView.setBackgroundColor(Color.WHITE)
    }

    /**
     * Chooses a remote icon key and a local drawable for the selected or default state, resizes
     * the icon and toggles the label, then plays cached Lottie JSON or loads the image. With
     * textChange it also resets the label; only initNavigator passes true.
     */
    fun updateTabView(tab: TabLayout.Tab, selected: Boolean = false, textChange: Boolean = false) {
        val navigatorBean: NavigatorBean = (tab.customView?.tag) as NavigatorBean
        val lottieImageView = tab.customView?.findViewById<LottieAnimationView>(R.id.iv_tab)
        val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab)
        var iconResId: String? = ""
        var iconDrawableId = -1
        // The selected first tab with mIsTop "1" gets only the go_top drawable and keeps an empty
        // icon key.
        if (selected) {
            //置顶按钮只在第一个tab里可见
            if (tab.position == 0
                && mIsTop == "1") {
                //回到顶部
                iconDrawableId = R.mipmap.go_top
            } else {
                iconResId = navigatorBean.iconSelect
                // The local icon is stored as a drawable resource id in string form; toInt throws
                // on a non-numeric value.
                navigatorBean.localIconSelect?.let {
                    iconDrawableId = it.toInt()
                }

                // With the switch on, a JSON object in imageSelected such as {"url":"a.json"}
                // replaces the icon key with its url; malformed JSON or an empty url keeps
                // iconSelect.
                if (FirebaseHelper.getInstance().getValue("tab_icon_lottie_switch_v3").asString() == "on"
                    && !navigatorBean.imageSelected.isNullOrEmpty()) {
                    try {
                        val url = JSONObject(navigatorBean.imageSelected!!).optString("url", "")
                        if (url.isNotEmpty()) {
                            iconResId = url
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        } else {
            // The unselected state mirrors the selected branch using iconDefault, localIconDefault
            // and imageNormal.
            iconResId = navigatorBean.iconDefault
            navigatorBean.localIconDefault?.let {
                iconDrawableId = it.toInt()
            }

            if (FirebaseHelper.getInstance().getValue("tab_icon_lottie_switch_v3").asString() == "on"
                && !navigatorBean.imageNormal.isNullOrEmpty()) {
                try {
                    val url = JSONObject(navigatorBean.imageNormal!!).optString("url", "")
                    if (url.isNotEmpty()) {
                        iconResId = url
                    }
                } catch (e: Exception) {

                }
            }
        }

        // iconTextState "1" makes a selected tab icon-only: a 40x35 dp icon with the label gone.
        // Every other case restores a 20x20 dp icon with a visible label.
        if (selected && navigatorBean.iconTextState == "1") {
            lottieImageView?.setLayoutParams(
                ConstraintLayout.LayoutParams(
                    DensityUtil.dip2px(HomeViewModel.mContext, 40F), DensityUtil.dip2px(HomeViewModel.mContext, 35F)
                )
            )
            textView?.visibility = View.GONE
        } else {
            textView?.visibility = View.VISIBLE

            lottieImageView?.setLayoutParams(
                ConstraintLayout.LayoutParams(
                    DensityUtil.dip2px(HomeViewModel.mContext, 20F), DensityUtil.dip2px(HomeViewModel.mContext, 20F)
                )
            )
        }

        //tag页icon缓存到mMapLottieCache中，若有“iconResId”存在，则将mMapLottieCache中的数据取出来显示
        if (mMapLottieCache.containsKey(iconResId)) {
            val dataString: String? = mMapLottieCache[iconResId]
            // Keys come only from cacheLottie, which stores urls ending in .json, so any other key
            // goes to image loading; the url itself doubles as Lottie's animation cache key.
            if (iconResId != null) {
                try {
                    lottieImageView?.setAnimationFromJson(dataString, iconResId)
                    lottieImageView?.playAnimation()
                } catch (e: Exception) {
                }
            }

        } else {
            // GlideAdvancedHelper receives both the remote key and the local drawable id, which
            // stays -1 when the bean has no local icon.
            GlideAdvancedHelper.getInstance(HomeViewModel.mContext, lottieImageView).setUrl(iconResId).setLocalResId(iconDrawableId)
                .loadImage()
        }


        if (textChange) {
            // The server name is set first; a non-zero localTxtId then overrides it with a string
            // resource, while an id of 0 keeps the server name.
            navigatorBean.appTabBarName?.getName()?.let {
                textView?.setText(it)
            }
            navigatorBean.localTxtId?.let {
                if (it.toInt() == 0) {
                    return
                }
                textView?.setText(getText(it.toInt()))
            }


        }
    }

    /**
     * Maps a Lottie JSON url to the downloaded file's text. It is synchronized because the
     * download thread in cacheLottie writes it while updateTabView reads it on the main thread.
     */
    var mMapLottieCache: MutableMap<String, String?> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Runs only with the switch on: gathers the .json urls from every bean's imageSelected and
     * imageNormal, downloads them one by one on a new thread and stores their text under the url.
     * A bean whose JSON fails to parse just contributes nothing.
     */
    private fun cacheLottie(navigatorList: List<NavigatorBean>) {
        if (FirebaseHelper.getInstance().getValue("tab_icon_lottie_switch_v3").asString() != "on") {
            return
        }
        if (navigatorList.isNotEmpty()) {
            val lottieUrlList = ArrayList<String>()
            for (navigator in navigatorList) {
                navigator.imageSelected?.let { it ->
                    if (it.isNotEmpty()) {
                        try {
                            val url = JSONObject(it).optString("url", "")
                            // Only urls ending in .json are Lottie candidates; e.g.
                            // {"url":"x.png"} is left to image loading.
                            if (url.isNotEmpty() && url.endsWith(".json") && !mMapLottieCache.containsKey(url)) {
                                lottieUrlList.add(url)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                navigator.imageNormal?.let { it ->
                    if (it.isNotEmpty()) {
                        try {
                            val url = JSONObject(it).optString("url", "")
                            if (url.isNotEmpty() && url.endsWith(".json") && !mMapLottieCache.containsKey(url)) {
                                lottieUrlList.add(url)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // A fresh map is installed before downloads start; entries then appear one at a time
            // as each download finishes.
            mMapLottieCache = Collections.synchronizedMap(mutableMapOf())
            // observeOn delivers the list on a new thread, so the blocking Glide get below does
            // not run on the caller's thread.
            val io = Observable.just(lottieUrlList)
                .observeOn(Schedulers.newThread())

            val call: Action1<ArrayList<String>?> = object : Action1<ArrayList<String>?> {
                override fun call(t: ArrayList<String>?) {
                    for (url in t!!) {
                        try {
                            Log.d("mMapLottieCache","start---download----:"+url)
                            // downloadOnly(...).get() blocks until the file is in Glide's disk
                            // cache and returns it; a failure throws and only that url is skipped.
                            val file: File = Glide.with(this@MainFragment)
                                .load(url)
                                .listener(GlideListener.requestListener(url)) // 增加请求监听器
                                .downloadOnly(
                                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
                                )
                                .get()
                            Log.d("mMapLottieCache","end---download----:"+url)
                            // The url is stored when any bean references it in imageNormal or
                            // imageSelected; each match re-reads the same file and writes the same
                            // text.
                            for (navigatorBean in navigatorList) {
                                if (navigatorBean.imageNormal?.contains(url) == true) {
                                    val jsonString = readFileAsString(file.path)
                                    if (jsonString != null) {
                                        Log.d("mMapLottieCache","end---toString----:"+url)
                                        mMapLottieCache[url] = jsonString
                                    }
                                }
                                if (navigatorBean.imageSelected?.contains(url) == true)
                                {
                                    val jsonString = readFileAsString(file.path)
                                    if (jsonString != null) {
                                        Log.d("mMapLottieCache","end---toString----:"+url)
                                        mMapLottieCache[url] = jsonString
                                    }

                                }
                            }
                        } catch ( ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            io.subscribe(call)
        }
    }

    /**
     * Reads the whole file and decodes it as UTF-8. A missing file or a read error yields "".
     * This method never returns null.
     */
    fun readFileAsString(filePath: String): String? {
        var jsonString: String = ""
        val file = File(filePath)
        if (file.exists()) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(file)
                // readBytes loads the whole file into memory in one call.
                jsonString = inputStream.readBytes().toString(Charsets.UTF_8)
            } catch ( e: Exception) {
                Log.d("TourGuide",e.toString())
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                }
            }
        }
        return jsonString
    }


    /**
     * Inflated without a parent; updateTabView and initNavigator look up iv_tab, tv_tab and
     * tab_number_tv inside it.
     */
    fun getTabView(): View {
        val view: View = LayoutInflater.from(HomeViewModel.mContext)
            .inflate(R.layout.tab_layout, null)


        return view
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun initData() {

        // A null result makes the !! below throw into the empty catch and leaves target empty,
        // which leads to the generated navigator.
        val localNavigators: List<NavigatorBean>? = GsonUtils.fromJson(BusinessGlobal.navigatorSource, object : TypeToken<List<NavigatorBean>>() {}.type)

        try {
            cacheLottie(localNavigators!!)
        } catch (e: Exception) {
        }

        val target = ArrayList<NavigatorBean>()
        if (localNavigators != null
            && localNavigators.isNotEmpty()) {
            for (bean in localNavigators) {
                // Only beans whose androidPage starts with "/" become tabs; e.g. "/app/home" is
                // kept, while "app/home" or an empty page is dropped.
                if (bean.androidPage != null
                    && bean.androidPage!!.isNotEmpty()
                    && bean.androidPage!!.startsWith("/")
                ) {
                    target.add(bean)
                }
            }
        }





        // Coupon counts are refreshed only when the Firebase flag "yumnowMainCouponCountRefresh"
        // is true; tabs are then built from target, or from the generated list when target is not
        // valid.
        if (FirebaseHelper.getInstance().getValue("yumnowMainCouponCountRefresh").asBoolean()) {
            UserCouponCountUtil.instance.onRefresh(this)
        }
        //tab初始化
        initNavigator(if (ValidateUtils.isValidate(target)) target.toMutableList() else MainActivityViewModel.generateNavigator())


        // Records each selected page, including changes made through setCurrent, for the reselect
        // and back-to-top checks.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mSelectPos = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun onBindLayout(): Int {
        return R.layout.main_fragment

    }

    /**
     * Switches without smooth scrolling; does nothing before the binding exists.
     */
    fun setCurrent(selectedPage: Int) {

        mBinding?.viewPager?.setCurrentItem(selectedPage, false)
    }

    fun getCurrent(): Int {

        // Returns 0 when the binding or pager is missing.
        return mBinding?.viewPager?.currentItem ?: 0
    }

    //tag添加所有的fragment
    val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Id under which the guide popup registers its callback and queue entry with
     * PopupQueueManager.
     */
    val mPopupId = "jvifdfdfddfdf9v3n"

    /**
     * 根据导航配置创建fragment并初始化底部tab
     *
     * @param tagList
     */
    private fun initNavigator(tagList: List<NavigatorBean>) {

        // A route that fails to resolve to a Fragment is skipped. Positions in mFragments can then
        // drift from those in tagList, so the beans of resolved routes are kept alongside.
        val resolvedTags = ArrayList<NavigatorBean>()
        // Each bean's androidPage is resolved through the router with businessLine and userCMS
        // extras; a null result drops the bean.
        for (bean in tagList) {
            //根据路径跳到相应的Fragment界面
            val param: Fragment? = mRouter.build(bean.androidPage)
                .withString("businessLine", "YumNow")
                .withString("userCMS", userCMS)
                .navigation() as Fragment?
            param?.let {
                mFragments.add(it)
                resolvedTags.add(bean)
            }
        }
        // Keeps every other page alive, so switching tabs does not recreate fragments; e.g. with 4
        // fragments the limit is 3.
        mBinding?.viewPager?.offscreenPageLimit = mFragments.size - 1
        val scroller = ViewPagerScroller(HomeViewModel.mContext)
        // Zero scroll duration makes tab switches jump with no slide animation.
        scroller.setScrollDuration(0)
        //切换tab，viewPager不滑动效果
        scroller.initViewPagerScroll(mBinding?.viewPager)
        // Pages come from the fixed mFragments list; titles are null because each tab uses a
        // custom view.
        mBinding?.viewPager?.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return null
            }
        }
        // setupWithViewPager creates one tab per page, so tab i lines up with mFragments[i] and
        // resolvedTags[i].
        mBinding?.tabLayout?.setupWithViewPager(mBinding?.viewPager)

        for (i in 0..mFragments.size - 1) {
            mBinding?.tabLayout?.getTabAt(i)?.setCustomView(getTabView())
        }
        // Tags are set before updateTabView runs, because it casts the tag to NavigatorBean.
        for (i in 0..mFragments.size - 1) {
            mBinding?.tabLayout?.getTabAt(i)?.customView?.tag = resolvedTags[i]
            mBinding?.tabLayout?.getTabAt(i)?.let {
                updateTabView(it, it.isSelected, true)
            }
        }

        mBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selection redraws the icon state and sends a click trace carrying the tab's
                // visible label, marked "BOTTOM".
                updateTabView(tab, true)
                try {
                    val tvTab: TextView? = tab.customView?.findViewById(R.id.tv_tab)
                    tvTab?.text?.run {
                        TraceUtils.postTraceDataClick(this@MainFragment, null, null, arrayOf("$this"), null, null, "BOTTOM")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting the first tab while it shows go_top resets mIsTop and posts a
                // DeliveryHomeEvent with isTop "1" to return to top.
                if(tab.position == mSelectPos && mSelectPos == 0 && mIsTop == "1"){
                    mIsTop = "0"
                    //回到顶部
                    EventBus.getDefault().post(DeliveryHomeEvent(isTop = "1", onClick = "-1"))
                }
                updateTabView(tab, true)
            }
        })
        // Every badge starts hidden; only a tab whose androidPage contains "/sp/coupon" gets a
        // count callback.
        for (i in 0..mFragments.size - 1) {
            mBinding?.tabLayout?.getTabAt(i)?.customView?.let { customView ->
                val tab: TextView? = mBinding?.tabLayout?.getTabAt(i)?.customView?.findViewById(R.id.tab_number_tv)
                tab?.visibility = View.GONE
                val bean = customView.tag as NavigatorBean
                if (bean.androidPage?.contains("/sp/coupon") == true) {
                    mUserCouponCallBack = object : UserCouponCountUtil.Callback {
                        override fun onUserCouponCount(couponCount: String?, yumnowCouponCount: String?) {
                            // Null, empty or "0" counts hide the badge; e.g. "3" shows it with the
                            // text 3.
                            if (yumnowCouponCount.isNullOrEmpty() || yumnowCouponCount == "0") {
                                tab?.visibility = View.GONE
                            } else {
                                tab?.visibility = View.VISIBLE
                                tab?.text = yumnowCouponCount
                            }
                        }
                    }
                    mUserCouponCallBack?.let {
                        UserCouponCountUtil.instance.addCallback(it)
                    }
                }
            }
        }

        // Without an open popup queue, the first four tag entries are checked, marked as seen at
        // once, and the first pending guide is shown directly.
        if (!PopupQueueManager.mOpen) {
            for (pos in 0..3) {
                if (tagList.isNotEmpty() && tagList.size > pos) {
                    val navigatorBean = tagList.get(pos)
                    navigatorBean?.let {
                        val shouldShow = HintUtil.shouldShow(com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords, navigatorBean.identifier, navigatorBean.funcGuideVersion)
                        com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords = HintUtil.saveHintRecodes(
                            com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords, navigatorBean.identifier, navigatorBean.funcGuideVersion)
                        if (shouldShow) {
                            eventList.add(pos)
                        }
                    }

                }
            }
            if (eventList.size != 0) {
                showCover(eventList[0])

            }
            return
        }


        // With the queue open, candidates are only collected here; hint records are saved later in
        // onShow.
        for (pos in 0..3) {
            if (tagList.isNotEmpty() && tagList.size > pos) {
                val navigatorBean = tagList.get(pos)
                navigatorBean?.let {
                    val shouldShow = HintUtil.shouldShow(com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords, navigatorBean.identifier, navigatorBean.funcGuideVersion)
                    if (shouldShow) {
                        eventList.add(pos)
                    }
                }
            }
        }
        if (eventList.isNotEmpty()) {
            // Runs when PopupQueueManager shows this entry; for type 2 it rebuilds eventList,
            // marks the hints seen and starts the overlay chain.
            PopupQueueManager.getInstance().setCallBack(mPopupId,
                object : PopupQueueManager.OnPopupCallBack {
                    override fun onShow(id: String, bean: PopupQueueBean) {
                        // Entries are recomputed in onShow and replace the ones collected
                        // in eventList before enqueueing.
                        if (bean.type == 2) {
                            eventList.clear()
                            for (pos in 0..3) {
                                if (tagList.isNotEmpty() && tagList.size > pos) {
                                    val navigatorBean = tagList.get(pos)
                                    navigatorBean?.let {
                                        val shouldShow = HintUtil.shouldShow(com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords, navigatorBean.identifier, navigatorBean.funcGuideVersion)
                                        com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords = HintUtil.saveHintRecodes(
                                            com.chaos.superapp.zcommon.util.BusinessGlobal.hintRecords, navigatorBean.identifier, navigatorBean.funcGuideVersion)
                                        if (shouldShow) {
                                            eventList.add(pos)
                                        }
                                    }
                                }
                            }
                            if (eventList.size != 0) {
                                showCover(eventList[0])

                            }
                        }
                    }

                    override fun closed(id: String, bean: PopupQueueBean) {}
                })
            //添加到弹窗队列
            PopupQueueManager.getInstance().enqueueAndShow(PopupQueueBean(mPopupId, 2, 2, javaClass.simpleName, eventList))
        }
    }

    /**
     * Highlights the tab at pos with a guide in the current language. When the overlay closes, the
     * head of eventList is dropped and the next tab's guide follows after 50 ms; once the list is
     * empty, PopupQueueManager is told the popup has closed.
     */
    fun showCover(pos: Int) {
        if(mBinding == null){
            return
        }
        mBinding?.run {
            val tabView = mBinding?.tabLayout?.getTabAt(pos)?.customView ?: return
            val navigatorBean: NavigatorBean = tabView.tag as NavigatorBean

            val item1: GuideItem = GuideItem.newInstance(tabView, DensityUtil.dip2px(getContext(), 2f))
                .setOffsetProvider { point, rectF, layerView ->
                    layerView.x = layerView.x + (rectF.width() - layerView.width) / 4
                }
                .setLayout(R.layout.layout_hint_introduce)
                .setGravity(Gravity.TOP)
                .setHighLightShape(1)
                .setOnViewAttachedListener { view, controller ->
                    val hindIntroduce = view.findViewById<TextView>(R.id.hint_tv)
                    // The app language is compared with the language string resources; any other
                    // language falls back to the English guide text.
                    when (GlobalVarUtils.lang) {
                        getString(language_en) -> {
                            hindIntroduce?.setText(navigatorBean.appTabBarGuide?.en)
                        }
                        getString(language_khmer) -> {
                            hindIntroduce?.setText(navigatorBean.appTabBarGuide?.kh)
                        }
                        getString(language_zh) -> {
                            hindIntroduce?.setText(navigatorBean.appTabBarGuide?.zh)
                        }
                        else -> {
                            hindIntroduce?.setText(navigatorBean.appTabBarGuide?.en)
                        }
                    }
                }
            var easyGuideLayer = EasyGuideLayer.with(activity as Activity)
                .setBackgroundColor(0x66000000)
                .addItem(item1)
                .setOnGuideShownListener { isShown ->
                    if (!isShown && eventList.size > 0) {
                        eventList.removeAt(0)
                        if (eventList.size > 0) {
                            mView?.let {
                                it.postDelayed(Runnable {
                                    // Checked again after the delay, because the view or the queue
                                    // may be gone by then.
                                    if (this@MainFragment.mView != null && eventList.isNotEmpty()) {
                                        showCover(eventList[0])
                                    }
                                }, 50)
                            }
                        } else {
                            PopupQueueManager.getInstance().onPopupClose(this@MainFragment.javaClass.simpleName)
                        }
                    }
                }
                .setDismissOnClickOutside(true)
                .setDismissIfNoItems(true)
            easyGuideLayer.show()

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deliveryHomeEvent: DeliveryHomeEvent){
        // Only the first page reacts; isTop "-1" is ignored.
        if (mSelectPos != 0) {
            return
        }
        if(deliveryHomeEvent.isTop ==  "-1"){
            return
        }
        // Tab 0 is redrawn as selected so the go_top icon appears or disappears.
        mIsTop = deliveryHomeEvent.isTop
        val tab = mBinding?.tabLayout?.getTabAt(0)
        tab?.run {
            updateTabView(this,true)
        }
    }

    override fun onTabClickEvent(view: View, position: Int): Boolean {
        // Posts the tab-refresh event matching the fragment type at position; other fragment types
        // post nothing, and the method returns false in every case.
        if (mFragments.isEmpty() || (mFragments.size - 1) < position) {
            return false
        }
        val fragment = mFragments.get(position)
        when (fragment) {
            is HomeDeliveryFragment -> {
                EventBus.getDefault().post(FragmentEvent(EventCode.Home.TAB_REFRESH))
            }
            is OrderDeliveryFragment -> {
                EventBus.getDefault().post(FragmentEvent(EventCode.Discover.TAB_REFRESH))
            }
            is UserFragment -> {
                EventBus.getDefault().post(FragmentEvent(EventCode.User.TAB_REFRESH))
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the coupon badge callback so UserCouponCountUtil stops calling into this
        // fragment.
        mUserCouponCallBack?.let {
            UserCouponCountUtil.instance.removeCallback(it)
        }
    }
}
