/*
 * Shows the user's coupons as a ViewPager2 with one page per coupon category, a TabLayout kept in
 * step with the pages, and a filter panel of three chip groups. With an empty businessLine
 * argument, refreshList loads the categories and rebuilds both the adapter data and the tab
 * mediator. With a non-empty one, initData shows a single fixed page and turns off swiping, tabs
 * and search. initSearchView builds the filter chips from a remote-config JSON and stores them in
 * mMapBeanAndChip under a prefix plus option key, which the selection, read-back and
 * reset/done/close handlers all use. Selecting a page copies that tab's stored filters onto the
 * chips, and Done writes the chosen chips back onto the tab and refreshes its page.
 */
package com.chaos.module_supper.mine.ui

import android.content.res.ColorStateList
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.lib_common.mvvm.view.BaseFragment
import com.chaos.lib_common.mvvm.view.BaseFragment.SimpleBarStyle
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.adapter.CouponListAdapter
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_common_business.model.CouponBusinessLineBean
import com.chaos.module_common_business.model.CouponSearchFilterBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.FuncUtils
import com.chaos.module_common_business.util.LKDataManager
import com.chaos.module_common_business.util.RecycleViewCountDownUtil
import com.chaos.module_common_business.util.RouteUtil
import com.chaos.module_common_business.util.WhiteListBean
import com.chaos.module_common_business.view.CenterCouponsPopupView
import com.chaos.module_common_business.view.CouponTopOptionPopView
import com.chaos.module_supper.R
import com.chaos.module_supper.databinding.SpCouponFragmentNewBinding
import com.chaos.module_supper.mine.adapter.CouponViewPaperAdapter
import com.chaos.module_supper.net.SpApiLoader
import com.chaos.module_common_business.view.CustomEmptyStatus
import com.chaos.rpc.LoginLoader
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.kingja.loadsir.callback.Callback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * Page state (position, tab bean, remote links) and filter state (mSearch* values, chip map) live
 * here side by side; every Rx subscription goes into mDisposables, which is disposed in onDestroy.
 */
class CouponFragmentSNew : BaseFragment<SpCouponFragmentNewBinding>() {
    private var mCouponViewPaperAdapter: CouponViewPaperAdapter? = null
    /**
     * Index of the selected page, set in onPageSelected. initCurSelectData and refreshVpList use
     * it to reach the same page in the adapter and in the ViewPager2's inner RecyclerView.
     */
    private var mCurrPos = 0

    /**当前TAB代表的业务线*/
    private var mCurrSelectTabBean: CouponBusinessLineBean? = null
    /**
     * Read from the whitelist JSON in onSupportVisible; if it is null or empty, the bottom button
     * is hidden.
     */
    private var mGetMoreUrl: String? = null
    /**
     * Used instead of mGetMoreUrl only when the current tab's couponType is "37" and this link is
     * non-empty.
     */
    private var mGetMorePayCouponUrl: String? = null
    private var recycleViewCountDownUtil: RecycleViewCountDownUtil? = null
    /**
     * Replaced rather than reused whenever titles changes, because its tab lambda reads titles by
     * position.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Keys are "couponType"+sceneType, "availableRange"+businessLine and "sort"+orderBy. A
     * repeated key overwrites the earlier chip, so only the last chip with that key can be
     * selected through the map.
     */
    private val mMapBeanAndChip = HashMap<String, Chip>()
    /**
     * Flipped by SearchMore.show, and reset to false by Done and by the close button.
     */
    var mSearchMoreViewShow = false

    @JvmField
    @Autowired(name = "businessLine")
    var mBusinessLine: String? = ""
    /**
     * Tab list shared by the adapter and the tab mediator. refreshList replaces it wholesale, and
     * initData clears it first.
     */
    private var titles: MutableList<CouponBusinessLineBean> = ArrayList()
    /**
     * Copied onto every loaded tab as topFilter. initCurSelectData blanks a tab's topFilter once
     * non-default filters are applied to it.
     */
    private var mTopFilter = "10"
    private val mDisposables = CompositeDisposable()
    override fun onBindLayout(): Int {
        return R.layout.sp_coupon_fragment_new
    }

    override fun initView() {
        // Turns null into "", so later checks only need to compare against "".
        if (mBusinessLine.isNullOrEmpty()) {
            mBusinessLine = ""
        }
        setTitle(R.string.coupon_title)
        clearStatus()
        // The fragment is passed both through the constructor and through the fragment property.
        mCouponViewPaperAdapter = CouponViewPaperAdapter(currentFragment = this).also {
            it.fragment = this
        }

        mBinding?.vpCouponList?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding?.vpCouponList?.setAdapter(mCouponViewPaperAdapter)
        // Keeps pages within seven positions of the current one attached, so their views stay in
        // the inner RecyclerView.
        mBinding?.vpCouponList?.offscreenPageLimit = 7
        // Attached while titles is still empty, so no tabs exist until refreshList or initData
        // rebuilds the mediator.
        tabLayoutMediator = TabLayoutMediator(
            mBinding?.tyBusinessLineList!!, mBinding?.vpCouponList!!
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position].title
        }.apply { attach() }

        // Sets the icon and texts on the shared error layout inside this fragment's view.
        mView.findViewById<ImageView>(R.id.error_iv).setImageResource(R.drawable.coupon_list_empty_icon)
        mView.findViewById<TextView>(R.id.error_tv).setText(R.string.coupon_coupon_type_not_available)
        mView.findViewById<TextView>(R.id.refresh_tv).setText(R.string.refresh)
        mView.findViewById<TextView>(R.id.refresh_tv)
            .setBackgroundResource(R.drawable.coupon_list_bottom_btn_bg)
        // Retry asks for the categories again and hides the error view; refreshList shows it again
        // if the result is empty or the call fails.
        mView.findViewById<View>(R.id.refresh_tv).clicks().subscribe {
            refreshList()
            mBinding?.errorView?.root?.visibility = View.GONE
        }
        recycleViewCountDownUtil = RecycleViewCountDownUtil()
        //滑动事件
        mBinding?.vpCouponList?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Runs the countdown for the newly selected page. It takes the ViewPager2's inner
                // RecyclerView, asks the adapter for that page's own RecyclerView, and passes the
                // page's CouponListAdapter data to checkItemToCountDown.
                recycleViewCountDownUtil?.startTimeCountDown(
                    this@CouponFragmentSNew
                ) {
                    var itemView: View? = null
                    var recyclerView: RecyclerView? = null
                    if (mCouponViewPaperAdapter != null) {
                        //倒计时
                        itemView = mBinding?.vpCouponList?.getChildAt(0)
                        recyclerView =
                            mCouponViewPaperAdapter!!.getRecyclerView(itemView as RecyclerView, position)
                        itemView = recyclerView
                    }
                    if (itemView != null && recycleViewCountDownUtil != null) {
                        val data = (recyclerView!!.adapter as CouponListAdapter).data
                        recycleViewCountDownUtil!!.checkItemToCountDown(recyclerView, data)
                    }
                }
                // If titles has no entry at position, the exception is caught here and nothing
                // else in this block runs.
                try {
                    mCurrPos = position
                    mCurrSelectTabBean = titles[mCurrPos]
                    // Pushes the tab's saved filters onto the chips. A null field leaves that
                    // group's chips unchanged.
                    selectDataToView(
                        mCurrSelectTabBean?.sceneType,
                        mCurrSelectTabBean?.businessLine,
                        mCurrSelectTabBean?.orderBy
                    )
                    mCurrSelectTabBean?.let {
                        // Uses the same condition as the bottom click handler in initData, so the
                        // label matches the link that a tap will open.
                        if (it.couponType == "37" && !mGetMorePayCouponUrl.isNullOrEmpty()) {
                            mBinding?.txtBottom?.text =
                                context?.resources?.getString(com.chaos.module_common_business.R.string.coupon_list_bottom_center)
                        } else {
                            mBinding?.txtBottom?.text =
                                context?.resources?.getString(com.chaos.module_common_business.R.string.coupon_list_bottom_goto_get)
                        }
                    }
                    // Reads the chips back into mSearchSceneType, mSearchBusinessLine and
                    // mSearchOrderBy so they match the newly selected tab.
                    checkSearchViewToData()
                    //打点
                    mCurrSelectTabBean?.let {
                        // Logs the category title of each page the user switches to.
                        LKDataManager.traceEvent(
                            "other",
                            "click_my_coupon_category",
                            it.title,
                            this@CouponFragmentSNew
                        )
                    }
                } catch (e: Exception) {
                }
            }
        })

        initSearchView()
    }

    private fun refreshList() {
        // On success with a non-empty coupon list, titles becomes that list, and each bean gets a
        // display title and the current topFilter. The adapter is then reloaded and a new mediator
        // attached. An empty result leaves titles as it was.
        mDisposables.add(SpApiLoader.couponTypeAggregation()
            .subscribe({ noticeResponse ->
                if (!noticeResponse.data.coupon.isNullOrEmpty()) {
                    noticeResponse.data.coupon?.let {
                        titles = it
                    }
                    noticeResponse.data.coupon?.forEach { cb ->
                        try {
                            // Title is the localized type name plus the count. Example: couponType
                            // "15" with total 4 gives the cash-coupon string followed by "(4)"; an
                            // unmapped type gives just "(4)".
                            cb.title =
                                cb.couponType?.let {
                                    changeCouponTypeToCouponTitle(it)
                                } + "(" + cb
                                    .total.toString() + ")"
                        } catch (e: Exception) {
                        }
                        cb.topFilter = mTopFilter
                    }
                    // The adapter gets the new list before the new mediator attaches, so the tabs
                    // are built against the updated page count.
                    mCouponViewPaperAdapter?.setNewData(titles)
                    tabLayoutMediator?.detach()
                    tabLayoutMediator = TabLayoutMediator(
                        mBinding?.tyBusinessLineList!!, mBinding?.vpCouponList!!
                    ) { tab: TabLayout.Tab, position: Int ->
                        tab.text = titles[position].title
                    }
                    tabLayoutMediator?.attach()
                }

                // Shows the error view when titles is empty, whether it stayed empty or was loaded
                // empty.
                if (titles.isEmpty()) {
                    mBinding?.errorView?.root?.visibility = View.VISIBLE
                } else {
                    mBinding?.errorView?.root?.visibility = View.GONE
                }

            }, { throwable ->
                mBinding?.errorView?.root?.visibility = View.VISIBLE

            }))
    }

    override fun initData() {

        // Opens the pay-coupon link for type "37" tabs when one is set; otherwise it opens the
        // more-coupons link, if any.
        mBinding?.txtBottom?.setOnClickListener {
            if (mCurrSelectTabBean?.couponType == "37" && !mGetMorePayCouponUrl.isNullOrEmpty()) {
                mGetMorePayCouponUrl?.let { RouteUtil.getValidRoute(it) }
            } else {
                mGetMoreUrl?.let { RouteUtil.getValidRoute(it) }
            }
        }

        mBinding?.txtRedeemCode?.setOnClickListener {
            // Opens a fixed redeem-code page; this button is only visible in YumNow single-page
            // mode.
            RouteUtil.getValidRoute("https://h5.app.example/mview/marketing/redeemCoupon")
        }

        // Single-page mode: turns off swiping, hides the tab strip and disables the adapter's
        // search entry.
        if (mBusinessLine != "") {
            mBinding?.vpCouponList?.setUserInputEnabled(false)
            mBinding?.tyBusinessLineList?.visibility = View.GONE
            mCouponViewPaperAdapter?.disableSearch()
        }
        // Cleared before either branch, so the list or single bean starts from nothing.
        titles.clear()
        //非跳转进来
        if (mBusinessLine == "") {
            mTopFilter = "10"
            refreshList()
        } else {
            //跳转进来
            mBusinessLine?.let { changeBLToTopFilter(it) }
            // This bean carries only businessLine and no title, so its tab text is null, but the
            // tab strip is hidden in this mode.
            val cb = CouponBusinessLineBean()
            cb.businessLine = mBusinessLine
            titles.add(cb)
            mCouponViewPaperAdapter?.setNewData(titles)
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                mBinding?.tyBusinessLineList!!, mBinding?.vpCouponList!!
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = titles[position].title
            }.apply { attach() }


            // The redeem-code entry and its divider appear only for the YumNow business line.
            mBinding?.txtRedeemCode?.visibility =
                if (mBusinessLine == "YumNow") View.VISIBLE else View.GONE
            mBinding?.viewLine?.visibility =
                if (mBusinessLine == "YumNow") View.VISIBLE else View.GONE
        }
    }

    private fun changeBLToTopFilter(bl: String) {
        mBusinessLine = if (bl == "SuperApp") "" else bl
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the soft keyboard whenever the fragment stops being visible.
        hideSoftInput()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        try {
            // Re-parses the whitelist JSON each time the fragment becomes visible. A parse failure
            // or a missing apollo section leaves the previous links in place.
            val whiteList = GsonUtils.fromJson<WhiteListBean>(
                BusinessGlobal.jssdkWhiteListCommon,
                object : TypeToken<WhiteListBean?>() {}.getType()
            )
            if (whiteList != null && whiteList.apollo != null) {
                mGetMoreUrl = whiteList.apollo?.saMoreCoupons
                mGetMorePayCouponUrl = whiteList.apollo?.saMorePayCoupons
            }
        } catch (e: Exception) {
        }
        // The bottom button depends only on mGetMoreUrl, even though the pay link may be set.
        mBinding?.txtBottom?.visibility =
            if (mGetMoreUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (LoginLoader.getInstance().isLogin()) {
            // Type "13" for YumNow and "14" otherwise. The same value goes to the request and to
            // the popup.
            val type = when (mBusinessLine) {
                "YumNow" -> {
                    "13"
                }
                else -> {
                    "14"
                }
            }
            // Only requested when logged in; the popup opens with the returned data, and errors
            // are ignored.
            mDisposables.add(
                CommonApiLoader.onPageCollectCoupon(type)
                    .subscribe({
                        CenterCouponsPopupView.show(requireContext(), it.data, type)
                    }, {

                    })
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every subscription added by refreshList and onSupportVisible.
        mDisposables.dispose()
    }

    override fun getEmptyStatus(): Callback {
        return CustomEmptyStatus()
    }

    /*
         * 设置菜单方式
         * */
    override fun onBindBarRightStyle(): SimpleBarStyle {
        // A single right icon, whose tap arrives in onRight1Click.
        return SimpleBarStyle.RIGHT_ICON
    }

    override fun onBindBarRightIcon(): Array<Int> {
        return arrayOf(R.mipmap.ic_coupon_option_more)
    }

    /**
     * Logs the tap, then opens the option popup anchored to the tapped view, passing the current
     * business line.
     */
    override fun onRight1Click(v: View) {
        super.onRight1Click(v)
        //打点
        LKDataManager.traceEvent(
            "other", "click_invaid_coupons_button", "点击失效优惠券按钮", this
        )

        context?.also {
            // 显示弹窗
            CouponTopOptionPopView.showView(
                it, v, mBusinessLine
            )
        }

    }

    /*
    * 过滤条件视图
    * */
    private var couponSearchFilterBean: CouponSearchFilterBean? = null
    /**
     * Group selectors that searchViewSelect switches on to pick the chip group and its map prefix.
     */
    private val firstChoiceType = 1
    private val firstChoiceBusiness = 2
    private val firstChoiceSorting = 3


    /*
    * 菜单事件
    * */
    private fun initSearchView() {
        // If the config string is empty or parses to null, the method returns before anything is
        // built. couponSearchFilterBean stays null, so every filter method does nothing, and the
        // SearchMore callback and panel buttons are never wired.
        val filterStr =
            FirebaseHelper.getInstance().getValue("coupon_filter_option")
                .asString()
        if (filterStr.isEmpty()) return

        val data = com.chaos.lib_common.utils.GsonUtils.fromJson(
            filterStr, CouponSearchFilterBean::class.java
        ) ?: return
        couponSearchFilterBean = data
        //type
        run {
            // Each group sits in its own run block, so a missing group skips just that group
            // through return@run.
            val value = couponSearchFilterBean?.couponType ?: return@run
            // Destructures the group into its title and its option list.
            val (title, detailData) = value
            val view = LayoutInflater.from(context).inflate(
                R.layout.coupon_list_search_more_item_layout,
                mBinding?.searchView?.clTop, false
            )
            mBinding?.searchView?.clTop?.addView(view)

            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            title?.let {
                txtTitle.text =
                    FuncUtils.getLanguageNameUp(txtTitle.context, it)
            }
            val chipGroup = view.findViewById<ChipGroup>(R.id.cg_list)
            detailData?.forEach { bean ->
                val (chipName, chipSelected, _, chipSceneType) = bean
                chipName?.let {
                    context?.let { c ->
                        val name = FuncUtils.getLanguageNameUp(c, it)
                        // A name that localizes to an empty string gets no chip and no map entry.
                        if (name.isNotEmpty()) {
                            val chip = Chip(
                                ContextThemeWrapper(
                                    context, R.style.CouponListHeaderChip
                                )
                            )
                            initChipStyle(chip)
                            chipSelected?.let { selected ->
                                chip.setChecked(selected == "1")
                            }
                            chip.text = name
                            mMapBeanAndChip["couponType$chipSceneType"] = chip
                            // Each chip gets a generated view id unique within the hierarchy.
                            chip.id = View.generateViewId()
                            chip.setOnClickListener {
                            }
                            chipGroup.addView(chip)
                        }
                    }
                }

            }
            // Single, required selection keeps at most one chip checked per group and stops the
            // user from unchecking the last one.
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true
        }

        //businessLine
        run {
            val value = couponSearchFilterBean?.availableRange ?: return@run
            val (title, detailData) = value
            val view = LayoutInflater.from(context).inflate(
                R.layout.coupon_list_search_more_item_layout,
                mBinding?.searchView?.clTop, false
            )
            mBinding?.searchView?.clTop?.addView(view)

            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            title?.let {
                txtTitle.text =
                    FuncUtils.getLanguageNameUp(txtTitle.context, it)
            }
            val chipGroup = view.findViewById<ChipGroup>(R.id.cg_list)
            detailData?.forEach { bean ->
                val chipName = bean.name
                chipName?.let {
                    context?.let { c ->
                        val name = FuncUtils.getLanguageNameUp(c, it)
                        if (name.isNotEmpty()) {
                            // This group and the sort group wrap the context with the chip style,
                            // as the type group does.
                            val chip = Chip(
                                ContextThemeWrapper(
                                    context, R.style.CouponListHeaderChip
                                )
                            )
                            initChipStyle(chip)
                            bean.isSelected?.let { selected ->
                                chip.setChecked(selected == "1")
                            }
                            chip.text = name
                            // Changes the bean itself from "ALL" to "". Later map lookups through
                            // bean.businessLine therefore use "availableRange", which is the key
                            // the reset value "" selects.
                            if (bean.businessLine == "ALL") {
                                bean.businessLine = ""
                            }
                            mMapBeanAndChip["availableRange" + bean.businessLine] = chip
                            chip.id = View.generateViewId()
                            chip.setOnClickListener {

                            }
                            chipGroup.addView(chip)
                        }
                    }

                }

            }
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true
        }

        //sort
        run {
            val value = couponSearchFilterBean?.sort ?: return@run
            val (title, detailData) = value
            val view = LayoutInflater.from(context).inflate(
                R.layout.coupon_list_search_more_item_layout,
                mBinding?.searchView?.clTop, false
            )
            mBinding?.searchView?.clTop?.addView(view)

            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            title?.let {
                txtTitle.text =
                    FuncUtils.getLanguageNameUp(txtTitle.context, it)
            }
            val chipGroup = view.findViewById<ChipGroup>(R.id.cg_list)
            detailData?.forEach { bean ->
                val (chipName, chipSelected, _, _, orderBy) = bean
                chipName?.let {
                    context?.let { c ->
                        val name = FuncUtils.getLanguageNameUp(c, it)
                        if (name.isNotEmpty()) {
                            val chip = Chip(
                                ContextThemeWrapper(
                                    context, R.style.CouponListHeaderChip
                                )
                            )
                            initChipStyle(chip)
                            chipSelected?.let { selected ->
                                chip.setChecked(selected == "1")
                            }
                            chip.text = name
                            mMapBeanAndChip["sort$orderBy"] = chip
                            chip.id = View.generateViewId()
                            chip.setOnClickListener {
                            }
                            chipGroup.addView(chip)
                        }
                    }

                }

            }
            chipGroup.isSelectionRequired = true
            chipGroup.isSingleSelection = true
        }


        // Lets the adapter toggle the panel and reset it. updateSearchView checks the default
        // chips and then reads them back into the mSearch* values.
        mCouponViewPaperAdapter?.mSearchMore = object : CouponViewPaperAdapter.SearchMore {
            override fun show() {
                mBinding?.searchView?.root?.visibility =
                    if (mSearchMoreViewShow) View.GONE else View.VISIBLE
                mSearchMoreViewShow = !mSearchMoreViewShow
            }

            override fun updateSearchView() {
                // The defaults "9", "" and "10" match the initial mSearch* values and the
                // all-default case in initCurSelectData.
                searchViewSelect(firstChoiceType, "9")
                searchViewSelect(firstChoiceBusiness, "")
                searchViewSelect(firstChoiceSorting, "10")
                checkSearchViewToData()
            }
        }

        // Reset only changes which chips are checked. Nothing is saved until Done, and close
        // restores the tab's stored values.
        mBinding?.searchView?.txtReset?.setOnClickListener {
            searchViewSelect(firstChoiceType, "9")
            searchViewSelect(firstChoiceBusiness, "")
            searchViewSelect(firstChoiceSorting, "10")
        }

        // Done reads the chips, writes them onto the current tab, then auto-refreshes the visible
        // page. The tab is updated before the refresh starts.
        mBinding?.searchView?.txtDone?.setOnClickListener {
            mBinding?.searchView?.root?.visibility = View.GONE
            mSearchMoreViewShow = false
            checkSearchViewToData()
            initCurSelectData()
            refreshVpList()
        }

        // Close throws away unsaved chip changes by reapplying the current tab's stored filters.
        mBinding?.searchView?.igvDiss?.setOnClickListener {
            mBinding?.searchView?.root?.visibility = View.GONE
            mSearchMoreViewShow = false
            selectDataToView(
                mCurrSelectTabBean?.sceneType,
                mCurrSelectTabBean?.businessLine,
                mCurrSelectTabBean?.orderBy
            )
        }

    }

    /**
     * 用户当前搜索条件
     * */
    private var mSearchSceneType = "9"
    /**
     * Current applied filter values, filled by checkSearchViewToData and copied onto tabs by
     * initCurSelectData.
     */
    private var mSearchBusinessLine = ""
    private var mSearchOrderBy = "10"

    /*
    *  初始保存数据
    * */
    private fun selectDataToView(sType: String?, sBusiness: String?, sOrderBy: String?) {
        // Each group is updated only when its value is non-null, so a tab with unset fields keeps
        // the chips as they are.
        if (sType != null) {
            searchViewSelect(firstChoiceType, sType)
        }
        if (sBusiness != null) {
            searchViewSelect(firstChoiceBusiness, sBusiness)
        }
        if (sOrderBy != null) {
            searchViewSelect(firstChoiceSorting, sOrderBy)
        }
    }

    /*
   * 界面显示
   * */
    private fun searchViewSelect(firstChoice: Int, optionType: String) {
        // For the chosen group, every mapped chip is unchecked and the one whose key matches
        // optionType is checked. Example: firstChoiceSorting with "10" checks the chip stored
        // under "sort10"; a value with no match leaves the whole group unchecked.
        when (firstChoice) {
            firstChoiceType -> {
                val list = couponSearchFilterBean?.couponType?.option
                list?.forEach { bean ->
                    // get chip
                    var chip = mMapBeanAndChip["couponType" + bean.sceneType]
                    // user request reset->set false or all filter->set false
                    chip?.setChecked(false)
                    if (bean.sceneType == optionType) {
                        chip?.setChecked(true)
                    }
                }
            }
            firstChoiceBusiness -> {
                val list = couponSearchFilterBean?.availableRange?.option
                list?.forEach { bean ->
                    var chip = mMapBeanAndChip["availableRange" + bean.businessLine]
                    chip?.setChecked(false)
                    if (bean.businessLine == optionType) {
                        chip?.setChecked(true)
                    }
                }
            }
            firstChoiceSorting -> {
                val list = couponSearchFilterBean?.sort?.option
                list?.forEach { bean ->
                    var chip = mMapBeanAndChip["sort" + bean.orderBy]
                    chip?.setChecked(false)
                    if (bean.orderBy == optionType) {
                        chip?.setChecked(true)
                    }
                }
            }
        }
    }

    /*
     * 初始保存数据
     * */
    private fun initCurSelectData() {
        // init cur tab search data
        mCurrSelectTabBean?.sceneType = mSearchSceneType
        // mCurrSelectTabBean is the element titles[mCurrPos], so this already updates the list
        // entry.
        mCurrSelectTabBean?.orderBy = mSearchOrderBy
        mCurrSelectTabBean?.businessLine = mSearchBusinessLine
        // update tabs
        titles.forEach { target ->
            if (target.couponType == mCurrSelectTabBean?.couponType) {
                target.sceneType = mSearchSceneType
                target.orderBy = mSearchOrderBy
                target.businessLine = mSearchBusinessLine
                // All-default filters change nothing more. Anything else blanks topFilter and
                // notifies the adapter about the page at mCurrPos.
                if ((target.sceneType == "9")
                    && (target.orderBy == "10")
                    && (target.businessLine == "")
                ) {
                    //drop data
                } else {
                    target.topFilter = ""
                    mCouponViewPaperAdapter?.notifyItemChanged(mCurrPos)
                }
            }
        }
    }

    private fun checkSearchViewToData() {
        // For each group, the value of the last checked chip wins. If no chip is checked, the
        // previous mSearch* value stays.
        couponSearchFilterBean?.couponType?.option?.forEach { bean ->
            mMapBeanAndChip["couponType" + bean.sceneType]?.let {
                if (it.isChecked) bean.sceneType?.let { mSearchSceneType = it }
            }
        }
        couponSearchFilterBean?.availableRange?.option?.forEach { bean ->
            mMapBeanAndChip["availableRange" + bean.businessLine]?.let {
                if (it.isChecked) bean.businessLine?.let { mSearchBusinessLine = it }
            }
        }
        couponSearchFilterBean?.sort?.option?.forEach { bean ->
            mMapBeanAndChip["sort" + bean.orderBy]?.let {
                if (it.isChecked) bean.orderBy?.let { mSearchOrderBy = it }
            }
        }
    }

    private fun refreshVpList() {
        // Finds the current page's view in the inner RecyclerView by mCurrPos, then starts its
        // SmartRefreshLayout refresh.
        var recyclerView = mBinding?.vpCouponList?.getChildAt(0) as RecyclerView
        var view = recyclerView.layoutManager?.findViewByPosition(mCurrPos)
        var smartRefreshLayout =
            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        smartRefreshLayout!!.autoRefresh()
    }

    private fun changeCouponTypeToCouponTitle(couponType: String): String {
        // An unmapped coupon type, or a fragment without a context, returns an empty string.
        var result = ""
        context?.let {
            when (couponType) {
                "9" -> {
                    result = it.getString(R.string.all_scope)
                }
                "15" -> {
                    result = it.getString(R.string.coupon_cash_coupon)
                }
                "37" -> {
                    result = it.getString(R.string.coupon_payment_coupon)
                }
                "34" -> {
                    result = it.getString(R.string.coupon_express_coupon)
                }
            }
        }
        return result
    }

    private fun initChipStyle(c: Chip) {
        // 16dp of start and end padding, converted to pixels.
        c.setChipStartPadding(ScreenUtils.dip2px(context, 16F).toFloat())
        c.setChipEndPadding(ScreenUtils.dip2px(context, 16F).toFloat())
        // Makes the chip checkable, so the ChipGroup single-selection rules apply, and hides all
        // of its icons.
        c.setCheckable(true)
        c.setChipIconVisible(false)
        c.setCloseIconVisible(false)
        c.setChipIcon(null)
        c.setCheckedIconVisible(false)
        c.isFocusable = true
        c.isClickable = true
        val colorStateList: ColorStateList? = c.textColors
        // Text colour comes from a colour-state-list resource; if there is no context, null is
        // passed.
        c.setTextColor(
            context?.let {
                AppCompatResources.getColorStateList(
                    it, R.color.coupon_list_chip_text_color
                )
            }
        )

        // The chip background, stroke width and stroke colour are set first; setBackgroundResource
        // on the view runs last.
        c.setChipBackgroundColorResource(R.color.coupon_list_chip_bg_color)
        c.setChipStrokeWidth(ScreenUtils.dip2px(context, 1F).toFloat())
        c.setChipStrokeColorResource(R.color.coupon_list_chip_stroke_color)
        c.setBackgroundResource(R.drawable.chip_common_bg)
    }
}
