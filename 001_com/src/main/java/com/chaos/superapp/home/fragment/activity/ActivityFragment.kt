/*
 * Drives a topic page that has a collapsing header image, a tab strip with one
 * ActivityChildFragment page per category, and a store filter bar. The filter bar offers three
 * pop-ups for scope, sort and labels, and each writes its choice into the ViewModel. initData
 * picks coordinates and calls getActivityDetail with mUniqueId. The ViewModel answers through
 * per-id SingleLiveEvents observed in initViewObservable, which set up tracking, the filter
 * header, the navigator, the category menu and the child pages. The ViewModel is owned by the host
 * activity, so per-fragment data lives in maps keyed by mUniqueId. Filter and menu pop-ups open
 * only after the app bar has fully collapsed, because the offset listener runs the pending action.
 */
package com.chaos.superapp.home.fragment.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import chaos.glidehelper.DensityUtil
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.event.SingleLiveEvent
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.model.ClassificationName
import com.chaos.module_common_business.model.SortBean
import com.chaos.module_common_business.tracker.SkipWithTrack
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.obj2Double
import com.chaos.module_common_business.view.HomePromotionsPopView
import com.chaos.module_common_business.view.HomeSortPopView
import com.chaos.module_common_business.view.ISelect
import com.chaos.module_common_business.view.LinkedMenuBottomPopView
import com.chaos.module_common_business.view.MarkingTypeBean
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentActivityBinding
import com.chaos.superapp.home.adapter.StoreCommonConvert
import com.chaos.superapp.home.dialog.ActivityMenuPopView
import com.chaos.superapp.home.dialog.HomeFilterPopView
import com.chaos.superapp.home.dialog.HomeFilterPopZhView
import com.chaos.superapp.home.fragment.HomeFilterStoreFragment
import com.chaos.superapp.home.model.ActivityBean
import com.chaos.superapp.home.view.home.GoodActivityTabNavigatorAdapter
import com.chaos.superapp.home.viewmodel.ActivityViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.FuncUtils
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.extension.clickShare
import com.chaos.superapp.zcommon.util.extension.onInvisible
import com.chaos.superapp.zcommon.util.extension.onVisibleWithRefresh
import com.chaos.superapp.zcommon.view.NetErrorStatus
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Implements OnTabSelectListener so the tab navigator adapter built in initNavigator reports tab
 * changes back through onTabSelect.
 */
class ActivityFragment : BaseMvvmFragment<FragmentActivityBinding, ActivityViewModel>(),
    OnTabSelectListener {
    /**
     * Label pop-up, rebuilt by initLabelsPopView on every tap of the select button; it stays at
     * its old value when markingList is empty.
     */
    internal var activityPopView: BasePopupView? = null
    internal var cuisinePopView: BasePopupView? = null
    /**
     * Set by the menu icon tap; the offset listener clears it and shows the category menu once the
     * bar is fully collapsed.
     */
    private var expandForShowMenu = false
    /**
     * One-shot action stored by scrollToTop and run, then cleared, by the offset listener on full
     * collapse; a second filter tap before collapse replaces the first.
     */
    private var mCallback: HomeFilterStoreFragment.OnClickEventCallback? = null
    /**
     * Set by the share menu item; the offset listener starts the share when the bar is back at
     * offset 0, then clears it.
     */
    private var mClickForShare = false

    /**
     * 当前页面名字
     */
    var mPageName: String? = null
    /**
     * Set by loadTopPicture when the header image fails; it blocks the expanded-state styling and
     * makes the listener hide igvBg after a collapse.
     */
    internal var mTopPictureLoadFailed = false
    private var menuClickDisposable: Disposable? = null
    private var menuPopView: BasePopupView? = null
    internal var sortPopView: BasePopupView? = null
    /**
     * Timestamp taken in onSupportVisible; onSupportInvisible subtracts it to get the dwell time
     * it reports.
     */
    private var stayTime: Long = 0

    /**
     * Public JVM fields, so Java callers can assign them before the fragment loads; mActivityNo is
     * passed to every child page, to getActivityDetail, search, share and the stay trace.
     */
    @JvmField
    var mActivityNo = ""
    @JvmField
    var mEventName = ""
    @JvmField
    var mEventLabel = ""
    @JvmField
    var mEventParams = ""
    @JvmField
    var mTraceData = ""
    @JvmField
    var mStandardcollectionSource = "other"
    @JvmField
    var mStandardcollectionAssociatedid = ""


    /**
     * Child pages in ViewPager order, so index i is both tab i and page i; code indexes it by
     * currentItem or tab position and casts each entry to ActivityChildFragment.
     */
    private val mFragmentList = mutableListOf<Fragment>()
    /**
     * Key into the activity-scoped ViewModel's maps, so two instances of this fragment in one
     * activity keep separate page types and category lists.
     */
    private val mUniqueId = hashCode().toString()

    /**
     * Scope tree for the scope pop-up, rebuilt by initBusiScopeDatas; an empty list makes
     * initBusiScopeView do nothing.
     */
    private val scopList = ArrayList<BusiScopeBean>()
    /**
     * Label types kept only when at least one entry has non-empty params; read by
     * initLabelsPopView.
     */
    private val markingList = ArrayList<MarkingTypeBean>()

    var plateId = ""
    var from = ""

    /**
     * Handed to clickShare for its subscriptions and cleared in onDestroyView.
     */
    private val mDisposables = CompositeDisposable()

    override fun onBindLayout() = R.layout.fragment_activity

    override fun onBindViewModel() = ActivityViewModel::class.java

    /**
     * Uses the host activity as ViewModel owner, so the fragment must be attached to a
     * ComponentActivity or the cast fails.
     */
    override fun createViewModel(): ActivityViewModel {
        return ViewModelProvider(activity as ComponentActivity, onBindViewModelFactory())
            .get(getVmClazz(this))
    }

    override fun onBindViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory.getInstance(BaseApplication.application)!!

    /**
     * The entries for mUniqueId are created only when absent, so a second call keeps the existing
     * events. The observers below use ?. and would not attach if an entry were missing.
     */
    override fun initViewObservable() {
        with(getMViewModel()) {
            if (categoryEvent[mUniqueId] == null) {
                categoryEvent[mUniqueId] =
                    SingleLiveEvent<List<ActivityBean.CategoryNameBean>?>()
            }
            if (pageTypeEvent[mUniqueId] == null) {
                pageTypeEvent[mUniqueId] = SingleLiveEvent<String?>()
            }
            if (categoryList[mUniqueId] == null) {
                categoryList[mUniqueId] = arrayListOf<ActivityBean.CategoryNameBean>()
            }
            // A null response or null data yields an empty list, and null items are dropped before
            // the scope tree is built.
            busiScopeEvent.observe(this@ActivityFragment, Observer {
                initBusiScopeDatas(it?.data?.filterNotNull().orEmpty())
            })
            // A null list is passed through as null, which initLabelsData treats like an empty one
            // and hides the select button.
            storeMarkingTypeEvent.observe(this@ActivityFragment
            ) { markingTypeBeans ->
                initLabelsData(
                    markingTypeBeans?.filterNotNull()
                )
            }
            resetFilterEvent.observe(this@ActivityFragment) { s ->
                resetSortView(s)
            }


            // The page type decides the tracker labels and whether the store filter header shows.
            pageTypeEvent[mUniqueId]?.observe(this@ActivityFragment, Observer { pageType ->
                setUpTracker(pageType)

                initStoreFilter(pageType)
            })

            // initNavigator returns early on a null or empty list without creating pages, so this
            // branch supplies a single page for the default category number.
            categoryEvent[mUniqueId]?.observe(this@ActivityFragment, Observer {
                clearStatus()
                initNavigator(it)
                initMenuPopView(it)
                if (it == null || it.isEmpty()) {
                    mFragmentList.clear()
                    mFragmentList.add(
                        ActivityChildFragment.getInstance(
                            mActivityNo,
                            CATEGORY_NO_DEFAULT
                        )
                    )
                    val adapter =
                        TFragmentPagerAdapter(childFragmentManager, mFragmentList)
                    // Setting the offscreen limit to the page count keeps every child page alive,
                    // so later casts of mFragmentList entries refer to attached fragments.
                    mBinding?.vpMain?.offscreenPageLimit = mFragmentList.size
                    mBinding?.vpMain?.adapter = adapter
                }
            })
        }
    }

    override fun initView() {
        mBinding?.toolbar?.apply {
            setNavigationOnClickListener {
                pop()
            }
            setOnMenuItemClickListener {
                // For topicSource COUPON or BOSS, search also gets the current page type as
                // pageLabel and the activity number. An unset page type becomes the text "null"
                // through toString.
                if (it?.itemId == R.id.menuSearchId) {
                    RouterUtil.navigateTo(
                        if (getMViewModel().topicSource == "COUPON" || getMViewModel().topicSource == "BOSS")
                            SkipWithTrack.build("/home/search", mBinding)
                                .withString(
                                    "pageLabel",
                                    getMViewModel().pageTypeEvent[mUniqueId]?.value.toString()
                                )
                                .withString("activityNo", mActivityNo)
                        else SkipWithTrack.build("/home/search", mBinding)
                    )
                }
                // Scrolls the current page to top and expands the bar; the share itself happens in
                // the offset listener once offset 0 is reached.
                if (it?.itemId == R.id.menuShareId) {
                    val position = mBinding?.vpMain?.currentItem ?: 0
                    (mFragmentList[position] as ActivityChildFragment).scrollTopForScreen()
                    mClickForShare = true
                    mBinding?.barLayout?.setExpanded(true)
                }
                // Returning false reports the menu click as not consumed.
                false
            }
        }
    }

    override fun initListener() {
        mBinding?.barLayout?.apply {
            // verticalOffset is 0 when fully expanded and -totalScrollRange when fully collapsed;
            // each listener call can style the header, run a pending action and start a share.
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                when {
                    // If the picture failed, this case is skipped at offset 0. With a zero scroll
                    // range, abs(0) >= 0 then picks the collapsed case, so the title stays visible
                    // with the dark back icon.
                    verticalOffset == 0 && !mTopPictureLoadFailed -> {
                        // 完全展开
                        mBinding?.title?.visibility = View.INVISIBLE
                        mBinding?.toolbar?.setNavigationIcon(R.mipmap.ic_back_white)
                    }
                    abs(verticalOffset) >= totalScrollRange -> {
                        // 完全折叠
                        mBinding?.title?.visibility = View.VISIBLE
                        mBinding?.toolbar?.setNavigationIcon(R.mipmap.ic_home_back)
                        if (mTopPictureLoadFailed && abs(verticalOffset) == totalScrollRange) {
                            // The header image is hidden 800 ms after an exact full collapse, and
                            // only when its picture failed to load.
                            mBinding?.igvBg?.postDelayed({
                                mBinding?.igvBg?.visibility = View.GONE
                            }, 800)
                        }
                        if (expandForShowMenu) {
                            expandForShowMenu = false
                            // Rebuilt with the stored category list so the pop-up opens with the
                            // current selectedPos.
                            initMenuPopView(getMViewModel().categoryList[mUniqueId])
                            menuPopView?.show()
                        }
                        // Runs the filter action queued by scrollToTop, then clears it so the
                        // pop-up opens once per tap.
                        mCallback?.onCallback()
                        mCallback = null
                    }
                    else -> {

                    }
                }

                // A visible title at offset 0 only happens in the failed-picture case, so that
                // share uses the child page's root view; otherwise it uses the whole content
                // layout.
                if (verticalOffset == 0 && mClickForShare) {
                    mClickForShare = false
                    val childFragment =
                        mFragmentList[mBinding?.vpMain?.currentItem ?: 0] as ActivityChildFragment
                    mActivity.clickShare(
                        "ActivityFragment",
                        mActivityNo ?: "",
                        if (mBinding?.title?.visibility == View.VISIBLE) {
                            childFragment.getRootView()
                        } else {
                            mBinding?.clRootContent
                        },
                        mDisposables
                    )
                }
            })
        }

        // throttleFirst drops taps within 500 ms of the previous one; the tap only collapses the
        // bar, and the listener shows the menu when collapse completes.
        menuClickDisposable = mBinding?.igvMenu?.clicks()?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                expandForShowMenu = true
                mBinding?.barLayout?.setExpanded(false)
            }

        mBinding?.run {
            // Each filter button collapses the bar first, then builds a fresh pop-up from current
            // ViewModel state and shows it.
            all.clicks().subscribe {
                scrollToTop {
                    initBusiScopeView()
                    cuisinePopView?.show()
                }
            }
            sort.clicks().subscribe {
                scrollToTop {
                    initSorByPopularClick()
                    sortPopView?.show()
                }
            }
            select.clicks().subscribe {
                scrollToTop {
                    initLabelsPopView()
                    activityPopView?.show()
                }
            }
        }
    }

    /**
     * Coordinates come from the selected address first, then the current location. If both strings
     * are empty the ViewModel keeps its existing lat and lon. A zero in either one switches to the
     * fixed defaults, and both branches then load the detail.
     */
    override fun initData() {
        if (GlobalVarUtils.selecttedAddressLat.isNotEmpty()) {
            getMViewModel().lat = obj2Double(GlobalVarUtils.selecttedAddressLat)
            getMViewModel().lon = obj2Double(GlobalVarUtils.selecttedAddressLont)
        } else if (GlobalVarUtils.currentLat.isNotEmpty()) {
            getMViewModel().lat = obj2Double(GlobalVarUtils.currentLat)
            getMViewModel().lon = obj2Double(GlobalVarUtils.currentLont)
        }
        when {
            getMViewModel().lat == 0.0 || getMViewModel().lon == 0.0 -> {
                // 没有定位时使用默认坐标
                getMViewModel().lat = 11.568231
                getMViewModel().lon = 104.909059
                getMViewModel().getActivityDetail(mUniqueId, mActivityNo)
            }

            else -> getMViewModel().getActivityDetail(mUniqueId, mActivityNo)
        }
    }

    /**
     * Builds the category menu without showing it and hides the menu icon when there are no
     * categories. A pick sets selectedPos and the pager item, and the pop-up height is capped at
     * half the screen.
     */
    private fun initMenuPopView(categoryNameBeans: List<ActivityBean.CategoryNameBean>?) {
        if (categoryNameBeans.isNullOrEmpty()) {
            mBinding?.igvMenu?.visibility = View.GONE
            return
        }
        mBinding?.igvMenu?.visibility = View.VISIBLE
        val iSelect = object : LinkedMenuBottomPopView.ISelect {
            override fun OnSelect(
                position: Int,
                code: String,
                name: String,
                type1: Int,
                type2: Int
            ) {
                getMViewModel().selectedPos = position
                mBinding?.vpMain?.currentItem = position
            }
        }
        menuPopView = XPopup.Builder(context)
            .atView(mBinding?.toolbar)
            .maxHeight((ScreenUtils.getScreenHeight() * 0.5f).toInt())
            .setPopupCallback(object : SimpleCallback() {})
            .asCustom(ActivityMenuPopView(context!!, getMViewModel().selectedPos,GlobalVarUtils.lang, categoryNameBeans, iSelect))
    }

    /**
     * 初始化指示器
     */
    private fun initNavigator(categoryNameBeans: List<ActivityBean.CategoryNameBean>?) {
        // Example: three categories give three tabs and three pages. Page 0 uses the ViewModel's
        // default category number instead of its own categoryNo, and pages 1 and 2 use theirs,
        // with a null code becoming "".
        if (categoryNameBeans.isNullOrEmpty()) {
            mBinding?.clIndicator?.visibility = View.GONE
            return
        }
        mBinding?.clIndicator?.visibility = View.VISIBLE
        val tabs = categoryNameBeans.map { it.nameI18n }
        val pageCodes = categoryNameBeans.map { it.categoryNo }

        val commonNavigator = CommonNavigator(context)
        val tabStrs = mutableListOf<String>()
        tabs.forEach {
            // A null localized name becomes an empty tab title, so tab and page counts stay equal.
            tabStrs.add(it ?: "")
        }
        commonNavigator.adapter = GoodActivityTabNavigatorAdapter(
            tabStrs,
            mBinding?.vpMain,
            onTabSelectListener = this@ActivityFragment
        )
        commonNavigator.isAdjustMode = false
        mBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.vpMain)
        // Swiping is disabled when there is exactly one tab.
        mBinding?.vpMain?.setScrollable(!(tabStrs.size == 1))

        // Cleared before refilling so a repeated category event does not append pages to the old
        // list.
        mFragmentList.clear()
        pageCodes.forEachIndexed { index, _ ->
            if (index == 0) {
                mFragmentList.add(
                    ActivityChildFragment.getInstance(
                        mActivityNo,
                        getMViewModel().CATEGORY_NO_DEFAULT
                    )
                )
            } else {
                mFragmentList.add(
                    ActivityChildFragment.getInstance(
                        mActivityNo,
                        pageCodes[index] ?: ""
                    )
                )
            }
        }
        val adapter =
            TFragmentPagerAdapter(childFragmentManager, mFragmentList)
        mBinding?.vpMain?.offscreenPageLimit = mFragmentList.size
        mBinding?.vpMain?.adapter = adapter
    }

    /**
     * Loads the header image only for a non-empty URL. The title comes from
     * FuncUtils.getLanguageName on bean.name, which needs an attached context because of
     * context!!.
     */
    fun updateView(bean: ActivityBean) {
        if (!bean.image.isNullOrEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBinding?.igvBg)
                .setUrl(bean.image)
                .setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut)
                .loadImage()
        }
        mPageName =
            FuncUtils.getLanguageName(
                this@ActivityFragment.context!!,
                bean.name
            )

        mBinding?.title?.text = mPageName
    }

    /**
     * Shows either the content layout or the header image, never both; igvPhoto is loaded only
     * when a URL is given.
     */
    fun setContentOrPhoto(showContent: Boolean, imgUrl: String = "") {
        mBinding?.contentLayou?.visibility =
            if (showContent) View.VISIBLE else View.GONE
        mBinding?.igvBg?.visibility =
            if (showContent) View.GONE else View.VISIBLE

        if (imgUrl.isNotEmpty()) {
            GlideAdvancedHelper.getInstance(context, mBinding?.igvPhoto)
                .setUrl(imgUrl)
                .setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut)
                .loadImage()
        }
    }

    /**
     * Queues the action in mCallback and collapses the bar; the offset listener runs it once the
     * bar reports full collapse.
     */
    private fun scrollToTop(method: () -> Unit) {
        // 折叠完成后执行
        mCallback = object : HomeFilterStoreFragment.OnClickEventCallback {
            override fun onCallback() {
                method()
            }
        }
        mBinding?.barLayout?.setExpanded(false)
    }

    /**
     * 初始化筛选相关View
     */
    private fun initStoreFilter(pageType: String?) {
        // Store pages show the filter header and request scope and label data when showStoreFilter
        // is set. Store and product pages inflate the toolbar menu only while it is empty, which
        // avoids duplicate items, and zero the title end margin. Other types only hide the header.
        when {
            pageType == ActivityBean.TYPE_STORE -> {
                if (getMViewModel().showStoreFilter) {
                    mBinding?.filterHeaderCl?.visibility = View.VISIBLE
                    getMViewModel().getBusiScope()
                    getMViewModel().getMarkingFilterParam()
                } else {
                    mBinding?.filterHeaderCl?.visibility = View.GONE
                }
                mBinding?.toolbar?.apply {
                    if (this.menu != null && this.menu.size() == 0) {
                        inflateMenu(R.menu.activity_main_menu)
                    }
                }
                (mBinding?.title?.layoutParams as Toolbar.LayoutParams).let {
                    it.marginEnd = 0
                    mBinding?.title?.layoutParams = it
                }
            }
            pageType == ActivityBean.TYPE_PRODUCT -> {
                mBinding?.filterHeaderCl?.visibility = View.GONE
                mBinding?.toolbar?.let {
                    if (it.menu != null && it.menu.size() == 0) {
                        it.inflateMenu(R.menu.activity_main_menu)
                    }
                }
                (mBinding?.title?.layoutParams as Toolbar.LayoutParams).let {
                    it.marginEnd = 0
                    mBinding?.title?.layoutParams = it
                }
            }
            else -> {
                mBinding?.filterHeaderCl?.visibility = View.GONE
            }
        }
    }

    /**
     * Example: data [A with subs x,y] gives scopList [All(code "", [All(code "", [])]),
     * A([All(code A.scopeCode, x,y), x, y])]. Each scope's children gain a leading "all" entry,
     * and the incoming beans are modified in place.
     */
    private fun initBusiScopeDatas(data: List<BusiScopeBean>) {
        scopList.clear()
        val de = ArrayList<BusiScopeBean>()
        data.forEach { busiScopeBean ->
            val childList = ArrayList<BusiScopeBean>()
            val zero = BusiScopeBean(
                ClassificationName(
                    getString(R.string.all_scope),
                    getString(R.string.all_scope),
                    getString(R.string.all_scope)
                ), busiScopeBean.scopeCode, busiScopeBean.subClassifications
            )
            childList.add(zero)
            childList.addAll(busiScopeBean.subClassifications)
            busiScopeBean.subClassifications = childList
            de.add(busiScopeBean)
        }
        val zero = BusiScopeBean(
            ClassificationName(
                getString(R.string.all_scope),
                getString(R.string.all_scope),
                getString(R.string.all_scope)
            ), "", emptyList()
        )
        scopList.add(
            BusiScopeBean(
                ClassificationName(
                    getString(R.string.all_scope),
                    getString(R.string.all_scope),
                    getString(R.string.all_scope)
                ), "", listOf(zero)
            )
        )
        scopList.addAll(de)
    }

    /**
     * Example: three label types, two with empty params, give sum 1, so the button shows. If all
     * params are empty, sum reaches 0 and both the button and its badge are hidden.
     */
    private fun initLabelsData(markingTypeBeans: List<MarkingTypeBean>?) {
        if (markingTypeBeans == null || markingTypeBeans.isEmpty()) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        }
        var sum = markingTypeBeans.size
        markingTypeBeans.forEach { markingTypeBean ->
            if (markingTypeBean.params.isNullOrEmpty()) {
                sum -= 1
            }
        }
        if (sum == 0) {
            mBinding?.select?.visibility = View.INVISIBLE
            mBinding?.selectNum?.visibility = View.INVISIBLE
            return
        }
        mBinding?.select?.visibility = View.VISIBLE
        markingList.clear()
        markingList.addAll(markingTypeBeans)
    }

    /**
     * The Chinese layout gets a 440dp max height and preselects by the stored cuisine indexes. The
     * other layout preselects by selectScope code and passes height 0. A pick colors the button,
     * stores the code and both indexes, then refreshes.
     */
    internal fun initBusiScopeView() {
        if (scopList.isEmpty()) {
            return
        }
        val iSelect = object : LinkedMenuBottomPopView.ISelect {
            override fun OnSelect(
                position: Int,
                code: String,
                name: String,
                type1: Int,
                type2: Int
            ) {
                mBinding?.all?.let {
                    it.setTextColor(it.resources.getColor(R.color.color_FC2040))
                    it.text = name
                }
                getMViewModel().selectScope = code
                getMViewModel().cuisine1Default = type1
                getMViewModel().cuisine2Default = type2
                refreshWithStoreFilter()
            }
        }
        var height = 0
        val partShadowPopupView: PartShadowPopupView
        if (StoreCommonConvert.isZh(context)) {
            height = DensityUtil.dip2px(context, 440f)
            partShadowPopupView = HomeFilterPopZhView(
                context!!,
                getMViewModel().cuisine1Default,
                getMViewModel().cuisine2Default,
                scopList,
                iSelect
            )
        } else {
            partShadowPopupView = HomeFilterPopView(
                context!!,
                getMViewModel().selectScope,
                scopList,
                iSelect
            )
        }
        // Opening points the scope arrow up; dismissing resets all arrows.
        val popupCallback: SimpleCallback = object : SimpleCallback() {
            override fun onShow() {
                allIconUp(0)
            }

            override fun onDismiss() {
                allIconDown()
            }
        }
        cuisinePopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .maxHeight(height)
            .setPopupCallback(popupCallback)
            .asCustom(partShadowPopupView)
    }

    /**
     * Four options, checked from sortCondition "0" to "3"; a null or empty value checks the first.
     */
    internal fun initSorByPopularClick() {
        val tabs: MutableList<SortBean> = ArrayList<SortBean>()
        tabs.add(
            SortBean(
                getString(R.string.sort_by_pick),
                getMViewModel().sortCondition == "0" || getMViewModel().sortCondition.isNullOrEmpty()
            )
        )
        tabs.add(
            SortBean(
                getString(R.string.sort_distance),
                getMViewModel().sortCondition == "1"
            )
        )
        tabs.add(
            SortBean(
                getString(R.string.sort_sell),
                getMViewModel().sortCondition == "2"
            )
        )
        tabs.add(
            SortBean(
                getString(R.string.sort_rate),
                getMViewModel().sortCondition == "3"
            )
        )

        val iSelect =
            OnSelectListener { position, _ ->
                mBinding?.sort?.let {
                    it.text = tabs[position].name
                    it.setTextColor(it.resources.getColor(R.color.color_FC2040))
                }
                // Stores the index as sortCondition and picks the SortType whose ordinal equals
                // it, so option order must match the enum order. Example: index 2 stores "2" and
                // the value of the SortType with ordinal 2; an index with no match leaves
                // selectSort unchanged.
                getMViewModel().sortCondition = position.toString()
                for (i in tabs.indices) {
                    tabs[i].checked = i == position
                }

                for (sortType in CommonApiLoader.SortType.values()) {
                    if (sortType.ordinal == position) {
                        getMViewModel().selectSort = sortType.value
                    }
                }
                refreshWithStoreFilter()
            }
        val popupCallback: SimpleCallback = object : SimpleCallback() {
            override fun onShow() {
                allIconUp(1)
            }

            override fun onDismiss() {
                allIconDown()
            }
        }
        sortPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(popupCallback)
            .asCustom(
                HomeSortPopView(
                    context!!,
                    tabs,
                    object : HomeSortPopView.Converter<SortBean> {
                        // Items are cast to SortBean, so the pop-up must only hold the tabs list
                        // built above.
                        override fun adapterConvert(helper: com.chad.library.adapter.base.BaseViewHolder, item: Any?) {
                            val bean = item as SortBean
                            helper.setText(R.id.list_name, bean.name)
                            helper.getView<android.widget.RadioButton>(R.id.radio).isChecked = bean.checked
                        }
                    },
                    iSelect
                )
            )
    }

    /**
     * Needs label data and passes the ViewModel's selectedMarkingList so earlier picks show. A
     * pick turns the button red when the count is above 0, stores the count, refreshes, and shows
     * the badge only for a non-empty list.
     */
    internal fun initLabelsPopView() {
        if (markingList.isEmpty()) {
            return
        }
        val popupCallback: SimpleCallback = object : SimpleCallback() {
            override fun onShow() {
                allIconUp(2)
            }

            override fun onDismiss() {
                allIconDown()
            }
        }
        activityPopView = XPopup.Builder(context)
            .atView(mBinding?.filterHeaderCl)
            .setPopupCallback(popupCallback)
            .asCustom(
                HomePromotionsPopView(
                    mActivity,
                    markingList,
                    getMViewModel().selectedMarkingList,
                    object : ISelect {
                        override fun OnSelect(list: MutableList<MarkingTypeBean>, selectedCount: Int) {
                            if (selectedCount == 0) {
                                mBinding?.select?.setTextColor(resources.getColor(R.color.color_333333))
                            } else {
                                mBinding?.select?.setTextColor(resources.getColor(R.color.color_FC2040))
                            }
                            getMViewModel().selectedMarkingCount = selectedCount
                            refreshWithStoreFilter()
                            if (list.isEmpty()) {
                                mBinding?.selectNum?.visibility = View.INVISIBLE
                            } else {
                                mBinding?.selectNum?.visibility = View.VISIBLE
                                mBinding?.selectNum?.text = selectedCount.toString()
                            }
                        }
                    })
            )
    }

    /**
     * Returns without a context, since a dismiss callback can arrive after detach. The label arrow
     * shows the coupon drawable while any label is selected.
     */
    private fun allIconDown() {
        if (context == null) {
            return
        }
        mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.ic_store_label_down,
            0
        )
        mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.mipmap.ic_store_label_down,
            0
        )
        if (getMViewModel().selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_store_coupon_transation,
                0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
    }

    /**
     * type 0, 1 and 2 mean the scope, sort and label pop-up; the open one gets the red up arrow
     * and the others the down arrow. The label button keeps the coupon drawable whenever
     * selectedMarkingCount is above 0.
     */
    private fun allIconUp(type: Int) {
        if (type == 0) {
            mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_up_red,
                0
            )
        } else {
            mBinding?.all?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
        if (type == 1) {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_up_red,
                0
            )
        } else {
            mBinding?.sort?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
        if (getMViewModel().selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_store_coupon_transation,
                0
            )
        } else {
            if (type == 2) {
                mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_store_label_up_red,
                    0
                )
            } else {
                mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.ic_store_label_down,
                    0
                )
            }
        }
    }

    /**
     * When s is 1, the scope and sort texts go back to their defaults only if their selections are
     * empty; the label icon is refreshed for any s.
     */
    private fun resetSortView(s: Int) {
        if (s == 1) {
            if (getMViewModel().selectScope.isEmpty()) {
                mBinding?.all?.let {
                    it.text = getString(R.string.type_sort)
                    it.setTextColor(it.resources.getColor(R.color.color_333333))
                }
            }
            if (getMViewModel().selectSort.isEmpty()) {
                mBinding?.sort?.let {
                    it.text = getString(R.string.sort_by_pick)
                    it.setTextColor(it.resources.getColor(R.color.color_333333))
                }
            }
        }
        if (getMViewModel().selectedMarkingCount > 0) {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_store_coupon_transation,
                0
            )
        } else {
            mBinding?.select?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_store_label_down,
                0
            )
        }
    }

    /**
     * Only page 0, the default-category page, is refreshed when a filter changes.
     */
    private fun refreshWithStoreFilter() {
        if (mFragmentList.isNotEmpty()) {
            (mFragmentList[0] as ActivityChildFragment).refreshWithStoreFilter()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        stayTime = System.currentTimeMillis()
    }

    /**
     * Reloads the activity detail through onVisibleWithRefresh when the fragment becomes visible
     * again.
     */
    override fun onRevisible() {
        super.onRevisible()
        onVisibleWithRefresh {
            getMViewModel().getActivityDetail(mUniqueId, mActivityNo)
        }
    }

    /**
     * Dwell time is the gap since onSupportVisible and is posted as TOPIC_STAY only when positive.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        onInvisible()
        val time = System.currentTimeMillis() - stayTime
        if (time > 0) {
            TraceUtils.postTraceDataClick(
                this,
                eventAction = "TOPIC_STAY",
                customerNode = mActivityNo,
                dwellTime = time
            )
        }
    }

    /**
     * Releases the share subscriptions and the menu tap stream along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDisposables.clear()
        menuClickDisposable?.dispose()
    }

    /**
     * A null URL is loaded as "". On failure the flag is set and igvBg hidden, and returning false
     * lets Glide go on with its normal failure handling. The !! needs the binding to exist when
     * loading starts and when a failure arrives.
     */
    fun loadTopPicture(url: String?) {
        context?.let {
            Glide.with(it).load(url ?: "")
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        mTopPictureLoadFailed = true
                        mBinding!!.igvBg.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(mBinding?.igvBg!!)
        }
    }

    /**
     * Example: TYPE_STORE gives the pair "pageSource_Store_Topics" to "Store_Topics" plus "type"
     * to "customTopicPageStore"; an unknown type gives "Other" and an empty type.
     */
    private fun setUpTracker(activityType: String?) {

        val eventLabel = when (activityType) {
            ActivityBean.TYPE_PRODUCT -> "customTopicPageProduct"
            ActivityBean.TYPE_STORE -> "customTopicPageStore"
            ActivityBean.TYPE_Brand -> "brandTopicPage"
            else -> ""
        }

        val sourcePageName = when (activityType) {
            ActivityBean.TYPE_PRODUCT -> "Product_Topics"
            ActivityBean.TYPE_STORE -> "Store_Topics"
            ActivityBean.TYPE_Brand -> "Brands_Topics"
            else -> "Other"
        }

        setTrackNode(
            this, PageTrackNode(
                this,
                "pageSource_$sourcePageName" to sourcePageName,
                "type" to eventLabel
            )
        )
    }

    /**
     * Records selectedPos so the category menu opens at this tab, then refreshes that page;
     * position must be a valid index into mFragmentList.
     */
    override fun onTabSelect(position: Int) {
        getMViewModel().selectedPos = position
        (mFragmentList[position] as ActivityChildFragment).refreshFirst()
    }

    override fun onTabReselect(position: Int) {
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    override fun getErrorStatus(): Callback {
        return NetErrorStatus()
    }

    /**
     * The ViewModel's cleanup runs before super.onDestroy, while the fragment still holds the
     * ViewModel.
     */
    override fun onDestroy() {
        getMViewModel().onDestory()
        super.onDestroy()
    }
}
