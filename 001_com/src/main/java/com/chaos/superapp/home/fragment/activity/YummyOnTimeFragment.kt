/*
 * Shows an eat-on-time topic page: a header with image, title and daily business time, and a tab
 * strip whose pages are YummyOnTimeChildFragment instances, one per category. initData resolves
 * coordinates, falling back to a location lookup, then asks the activity-scoped view model for the
 * detail. onTimeEvent fills the header, categoryEvent builds the tabs and children, and listEvent
 * hands each list result to the child whose categoryNo matches. Tab selection, app bar collapse
 * and visibility timing drive the view model, the toolbar and a dwell-time trace.
 */
package com.chaos.superapp.home.fragment.activity

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import chaos.glidehelper.GlideAdvancedHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.adapter.TFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.model.EatOnTimeMoreResponse
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.util.obj2Double
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentYumOnTimeBinding
import com.chaos.superapp.home.view.home.GoodActivityTabNavigatorAdapter
import com.chaos.superapp.home.viewmodel.YummyOnTimeViewModel
import com.chaos.superapp.zcommon.ViewModelFactory
import com.chaos.superapp.zcommon.util.TraceUtils
import com.chaos.superapp.zcommon.util.getLocation
import com.chaos.superapp.zcommon.view.NetErrorStatus
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.hd.location.LocationInterface
import com.hd.location.entity.LocationBean
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Eat on time activity page (美味准时吃 Tab 列表页)
 */
class YummyOnTimeFragment : BaseMvvmFragment<FragmentYumOnTimeBinding, YummyOnTimeViewModel>(),
    OnTabSelectListener {

    /**
     * Filled from route arguments by the generated ARouter injector; empty when no id was passed,
     * and sent both to the detail request and to every child page.
     */
    @JvmField
    @Autowired(name = "eat_on_time_id")
    var eatOnTimeId: String = ""
    /**
     * Keeps "other" unless the route supplies standardcollection_source.
     */
    @JvmField
    @Autowired(name = "standardcollection_source")
    var mStandardcollectionSource: String = "other"
    @JvmField
    @Autowired(name = "standardcollection_associatedid")
    var mStandardcollectionAssociatedid: String = ""

    /**
     * Start of the current visible span, set in onSupportVisible and read in onSupportInvisible.
     */
    private var mStayTime: Long = 0
    /**
     * Id of the loaded topic, taken from the header response; empty until it arrives or when the
     * response has none.
     */
    private var mPlatedId = ""
    /**
     * Child pages in tab order; onTabSelect indexes it by tab position, and listEvent searches it
     * by categoryNo.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()

    override fun onBindLayout() = R.layout.fragment_yum_on_time

    /**
     * Scoped to the host activity rather than this fragment, so the instance lives as long as the
     * activity and is shared with anything requesting the same class from it.
     */
    override fun createViewModel(): YummyOnTimeViewModel = ViewModelProvider(
        activity as ComponentActivity, onBindViewModelFactory()
    ).get(getVmClazz(this) as Class<YummyOnTimeViewModel>)

    override fun onBindViewModelFactory(): ViewModelProvider.Factory {
        // The !! makes a null factory fail here at once.
        return ViewModelFactory.getInstance(BaseApplication.getApplication())!!
    }

    override fun onBindViewModel() = YummyOnTimeViewModel::class.java

    /**
     * Observers use this fragment as lifecycle owner; for listEvent, first throws if no child's
     * categoryNo equals the pair's first value, and the pair's second must be non-null.
     */
    override fun initViewObservable() {
        //初始化头部信息
        mViewModel.onTimeEvent.observe(this, Observer {
            clearStatus()
            GlideAdvancedHelper.getInstance(context, mBinding?.igvPhoto)
                .setUrl(it?.images)
                .setPlaceholder(R.mipmap.store_defalut)
                .setError(R.mipmap.store_defalut)
                .loadImage()
            mPlatedId = it?.id ?: ""
            mViewModel.titleStr = it?.title ?: ""
            mBinding?.title?.text = it?.title
            mBinding?.timeTv?.text =
                getString(R.string.every_day) + " " + (it?.businessTime ?: "")
        })
        //初始化列表下的tab
        mViewModel.categoryEvent.observe(this, Observer {
            initNavigator(it)
        })
        //初始化列表下的内容
        // Each result goes to the child whose category asked for it.
        mViewModel.listEvent.observe(this, Observer {
            (mFragmentList.first { f -> f.arguments?.getString("categoryNo") == it.first } as YummyOnTimeChildFragment).refreshData(it.second!!)
        })
    }

    override fun initView() {
        mBinding?.let {
            setTrackNode(
                it,
                PageTrackNode(
                    this,
                    "pageSource_Eat_on_time" to "Eat_on_time",
                    "type" to "eatOnTimeProduct"
                )
            )
        }
    }

    override fun initData() {

        // The selected address wins over the current position; if both latitude strings are empty
        // the view model keeps its existing coordinates.
        if (GlobalVarUtils.selecttedAddressLat.isNotEmpty()) {
            mViewModel.lat = GlobalVarUtils.selecttedAddressLat.obj2Double()
            mViewModel.lon = GlobalVarUtils.selecttedAddressLont.obj2Double()
        } else if (GlobalVarUtils.currentLat.isNotEmpty()) {
            mViewModel.lat = GlobalVarUtils.currentLat.obj2Double()
            mViewModel.lon = GlobalVarUtils.currentLont.obj2Double()
        }

        // A zero in either coordinate counts as unknown and triggers a location lookup; the detail
        // request goes out whether the lookup succeeds or fails, with coordinates left unchanged
        // on failure.
        if (mViewModel.lat == 0.0 || mViewModel.lon == 0.0) {
            getLocation(true, true, object :
                LocationInterface.ILocationResult {
                override fun onSuccess(location: LocationBean?) {
                    // A null location stores 0.0 for both.
                    mViewModel.lat = location?.latitude ?: 0.0
                    mViewModel.lon = location?.longitude ?: 0.0

                    mViewModel.getOnTimeDetail(eatOnTimeId)
                }

                override fun onFail(errorCode: Int, message: String?) {
                    mViewModel.getOnTimeDetail(eatOnTimeId)
                }
            }, true)
        } else {
            mViewModel.getOnTimeDetail(eatOnTimeId)
        }
    }

    override fun initListener() {
        super.initListener()
        //toolbar滑动的时候监听
        mBinding?.barLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // Offset 0 means fully expanded. With totalScrollRange 300, an offset of -300
                // shows the collapsed bar, while -150 matches neither branch and keeps the current
                // state.
                mBinding?.title?.setTextColor(resources.getColor(R.color.white))
                mBinding?.toolbar?.setNavigationIcon(R.mipmap.ic_back_white)
                mBinding?.title?.setText(mViewModel.titleStr)
                mBinding?.barLayoutCollapsed?.visibility = View.GONE
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                mBinding?.title?.text = ""
                mBinding?.barLayoutCollapsed?.visibility = View.VISIBLE
                mBinding?.titleCollpased?.text = mViewModel.titleStr
                mBinding?.backCollpased?.let {
                    it.clicks()?.subscribe {
                        pop()
                    }
                }
            }
        })
        mBinding?.toolbar?.setNavigationOnClickListener {
            pop()
        }
    }

    /**
     * 根据分类创建tab导航及对应的子页面
     */
    private fun initNavigator(categoryNameBeans: List<EatOnTimeMoreResponse.StoreOperations>?) {
        // Null or empty categories hide the tab strip and leave existing children and adapter
        // untouched.
        if (categoryNameBeans.isNullOrEmpty()) {
            mBinding?.clIndicator?.visibility = View.GONE
            return
        }
        mBinding?.clIndicator?.visibility = View.VISIBLE

        val nameList = categoryNameBeans.map { it.name }
        val categoryList = categoryNameBeans.map { it.scopeCode }

        val commonNavigator = CommonNavigator(context)
        val tabNames = nameList.map { it ?: "" }
        commonNavigator.adapter =
            GoodActivityTabNavigatorAdapter(tabNames, mBinding?.vpMain, onTabSelectListener = this)
        commonNavigator.isAdjustMode = false
        mBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.vpMain)

        // Swiping is disabled when there is a single tab.
        mBinding?.vpMain?.setScrollable(tabNames.size != 1)

        // Rebuilt on each category emission so list positions stay aligned with tab positions.
        mFragmentList.clear()
        categoryList.forEachIndexed { index, category ->
            if (index == 0) {
                // The first tab always uses the view model's CATEGORY_NO_DEFAULT instead of its
                // own scopeCode, so its list results must carry that number to reach it; null
                // scopeCodes on later tabs become empty strings.
                mFragmentList.add(
                    YummyOnTimeChildFragment.getInstance(
                        eatOnTimeId,
                        mViewModel.CATEGORY_NO_DEFAULT
                    )
                )
            } else {
                mFragmentList.add(YummyOnTimeChildFragment.getInstance(eatOnTimeId, category ?: ""))
            }
        }
        val adapter = TFragmentPagerAdapter(childFragmentManager, mFragmentList)
        // Every page stays within the offscreen limit, so no child is torn down while swiping.
        mBinding?.vpMain?.offscreenPageLimit = mFragmentList.size
        mBinding?.vpMain?.adapter = adapter
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mStayTime = System.currentTimeMillis()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Example: visible at 1000 ms and hidden at 4500 ms posts TOPIC_STAY with dwellTime 3500
        // for eatOnTimeId; a zero or negative span posts nothing.
        val time = System.currentTimeMillis() - mStayTime
        if (time > 0) {
            TraceUtils.postTraceDataClick(this,
                eventAction = "TOPIC_STAY",
                customerNode = eatOnTimeId,
                dwellTime = time)
        }
    }

    /**
     * Records the position and refreshes the newly selected child.
     */
    override fun onTabSelect(position: Int) {
        // Position indexes mFragmentList directly; the cast fails if that page is not a
        // YummyOnTimeChildFragment.
        mViewModel.selectedPos = position
        (mFragmentList[position] as YummyOnTimeChildFragment).refreshFirst()
    }

    override fun onTabReselect(position: Int) {
    }

    override fun getErrorStatus(): Callback {
        return NetErrorStatus()
    }

    override fun onDestroy() {
        // View model cleanup runs before the base class teardown.
        mViewModel.onDestory()
        super.onDestroy()
    }

    override fun enableSimplebar(): Boolean {
        return false
    }
}
