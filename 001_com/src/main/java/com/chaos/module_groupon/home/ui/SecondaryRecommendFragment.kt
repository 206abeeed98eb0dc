/*
 * Shows one parent category's recommendation page: it asks GroupRecommendViewModel for that
 * category's sub-categories and shows them in two tab strips that stay in step, one with icons and
 * one with text only, plus a popup listing every category. Below them a two-page pager holds
 * GroupRecommendListFragment children. Picking a category in either strip or in the popup updates
 * the adapter's selected index, selects the same position in the other strip and passes the
 * classification code to both children through refreshChildFragmentData. The pager must be built
 * in initView before the view model's data arrives, because that method indexes the two children
 * directly.
 */
package com.chaos.module_groupon.home.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.ColorUtils
import com.chaos.lib_common.adapter.GroupTFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_groupon.R
import com.chaos.module_groupon.common.utils.getName
import com.chaos.module_groupon.common.view.GroupAllCategoriesPopView
import com.chaos.module_groupon.databinding.FragmentSecondaryRecommendBinding
import com.chaos.module_groupon.databinding.ItemGroupRecommendOptionWithoutIconBinding
import com.chaos.module_groupon.databinding.ItemGroupRecommendOptionsBinding
import com.chaos.module_groupon.home.adapter.GroupRecommendOptionsAdapter
import com.chaos.module_groupon.home.model.SecondaryRecommendDataBean
import com.chaos.module_groupon.home.viewmodel.GroupRecommendViewModel
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.util.ArrayList
import kotlin.math.abs

class SecondaryRecommendFragment : BaseMvvmFragment<FragmentSecondaryRecommendBinding, GroupRecommendViewModel>() {
    /**
     * Replaced by a new popup each time initAllCategoriesPopView runs, so whichever popup was
     * built last is the one shown.
     */
    private var allCategoriesPopView: BasePopupView? = null
    /**
     * Parent category code, set from outside before the view is built; it is passed to the view
     * model, to each child's newInstance and as each child's mParentCategory.
     */
    @JvmField
    var mCategory = ""
    @JvmField
    var mTitle = ""
    /**
     * Holds the current category list and the selected index; the tab listeners, the popup and the
     * menu buttons read the list and index from here.
     */
    private val mRecommendOptionsAdapter: GroupRecommendOptionsAdapter<ItemGroupRecommendOptionsBinding> by lazy {
        GroupRecommendOptionsAdapter<ItemGroupRecommendOptionsBinding>(R.layout.item_group_recommend_options)
    }

    /**
     * Holds two entries once initPagerAndTabLayout has run: index 0 is the merchant page and index
     * 1 is the offers page, matching tabLayoutRecommend.
     */
    private val fragments: ArrayList<GroupRecommendListFragment> = arrayListOf()

    override fun onBindLayout()=R.layout.fragment_secondary_recommend

    override fun initView() {
        mBinding?.tvTitle?.text = mTitle
        initPagerAndTabLayout()
    }

    override fun initListener() {
        mBinding?.let {
            it.backImg.clicks().subscribe {
                pop()
            }
            it.ivGroupSearch.clicks().subscribe {
                RouterUtil.navigateTo(mRouter.build("/group/search"))
            }
            // The popup is rebuilt with the adapter's current list and index so it opens with the
            // active category highlighted.
            it.ivMoreCategories.clicks().subscribe {
                val position = mRecommendOptionsAdapter.selectedPos
                initAllCategoriesPopView(mRecommendOptionsAdapter.list,position)
                allCategoriesPopView?.show()
            }
            it.ivMoreCategories1.clicks().subscribe {
                val position = mRecommendOptionsAdapter.selectedPos
                initAllCategoriesPopView(mRecommendOptionsAdapter.list,position)
                allCategoriesPopView?.show()
            }
            // The compact category menu is shown only while the app bar is fully collapsed
            it.barLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (verticalOffset == 0) {
                    // An offset of 0 means the bar is fully expanded. For example, with
                    // totalScrollRange 300, an offset of -300 shows the menu, while -150 or 0
                    // hides it.
                    mBinding?.menuLayout?.visibility = View.GONE
                } else if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    mBinding?.menuLayout?.visibility = View.VISIBLE
                } else {
                    mBinding?.menuLayout?.visibility = View.GONE
                }
            }
            // Pull-to-refresh reloads both child pages without changing the selected category.
            it.refreshLayout.setOnRefreshListener {
                refreshChildFragment()
            }

        }
    }

    override fun initData() {
        mViewModel.getRecommendList(mCategory)
    }

    override fun initViewObservable() {
        mViewModel.homeRecommendData?.observe(this,{
            // The list is null when the response carries no data, and in that case nothing
            // changes.
            val list = it.data as ArrayList<SecondaryRecommendDataBean>?
            list ?: return@observe
            when (list.size) {
                0 -> {
                    // With no sub-categories the top strip is hidden and both children load the
                    // parent category itself.
                    mBinding?.clTopRecommend?.visibility = View.GONE
                    refreshChildFragmentData(mCategory)
                }
                else -> {
                    mBinding?.clTopRecommend?.visibility = View.VISIBLE
                    // An "All" entry is added at index 0, so tab, popup and adapter positions all
                    // match list indexes. If the server sends 3 items there are 4 tabs, and tab 2
                    // maps to the server's second item.
                    list.add(0, SecondaryRecommendDataBean("", icon = R.mipmap.group_all_option))
                    mRecommendOptionsAdapter.setNewData(list)
                    initAllCategoriesPopView(list)
                    // The first load uses the "All" entry's classificationCode.
                    refreshChildFragmentData(list[0].classificationCode)
                    // The tabs are built after setNewData because their listeners look up codes in
                    // the adapter's list by tab position.
                    initTabLayout(list)
                    initTabLayoutWithoutIcon(list)
                }
            }
        })
    }

    /**
     * Builds one icon tab per list entry. Position 0 uses the local "All" icon and string; the
     * other positions load the entry's photo with an 8-pixel corner.
     */
    private fun initTabLayout(list: ArrayList<SecondaryRecommendDataBean>) {
        mBinding?.tabLayout?.let {
            list.forEachIndexed { index, item ->
                val tab = it.newTab()
                val optionView = ItemGroupRecommendOptionsBinding.inflate(layoutInflater)
                when (index) {
                    0 -> {
                        optionView.ivOptionsPic.setImageResource(R.mipmap.group_all_option)
                        optionView.tvOptionsTitle.text = it.resources.getString(R.string.group_album_all)
                    }
                    else -> {
                        GlideAdvancedHelper.getInstance(requireContext(), optionView.ivOptionsPic)
                            .setUrl(list[index].photo)
                            .setError(R.drawable.shadow_holder_place_45_45)
                            .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                            .setCircle(false)
                            .setCorner(8).loadImage()
                        optionView.tvOptionsTitle.text =
                            requireContext().getName(list[index].classificationName)
                    }
                }
                tab.customView = optionView.root
                it.addTab(tab)
            }
            // The listener is added after every tab exists, so the tab TabLayout selects by itself
            // when the first one is added does not trigger a reload. The mirrored select on the
            // other strip runs that strip's listener. Its echo back lands on an already selected
            // tab, which goes to onTabReselected, so the loop ends there.
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    mRecommendOptionsAdapter.updateSelectedPos(tab.position)
                    refreshChildFragmentData(mRecommendOptionsAdapter.list[tab.position].classificationCode)
                    mBinding?.tabLayoutWithoutIcon?.getTabAt(tab.position)?.select()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        }
    }

    /**
     * Text-only copy of the icon strip with the same positions. Its listener mirrors selections
     * back into tabLayout in the same way.
     */
    private fun initTabLayoutWithoutIcon(list: ArrayList<SecondaryRecommendDataBean>) {
        mBinding?.tabLayoutWithoutIcon?.let {
            list.forEachIndexed { index, item ->
                val tab = it.newTab()
                val optionView = ItemGroupRecommendOptionWithoutIconBinding.inflate(layoutInflater)
                when (index) {
                    0 -> {
                        optionView.tvOptionsTitle.text = it.resources.getString(R.string.group_album_all)
                    }
                    else -> {
                        optionView.tvOptionsTitle.text = requireContext().getName(list[index].classificationName)
                    }
                }
                tab.customView = optionView.root
                it.addTab(tab)
            }
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    mRecommendOptionsAdapter.updateSelectedPos(tab.position)
                    refreshChildFragmentData(mRecommendOptionsAdapter.list[tab.position].classificationCode)
                    mBinding?.tabLayout?.getTabAt(tab.position)?.select()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        }
    }

    /**
     * Creates one child per title and passes the index as the child's page type, then attaches the
     * children to the pager and its tab strip.
     */
    private fun initPagerAndTabLayout() {
        val tabTitles = ArrayList<String>()
        tabTitles.add(this.getString(R.string.group_merchant))
        tabTitles.add(this.getString(R.string.group_offers))
        tabTitles.forEachIndexed { index, _ ->
            val fragment = GroupRecommendListFragment.newInstance(
                mCategory,
                index
            )
            fragments.add(fragment)
        }
        val adapter =
            GroupTFragmentPagerAdapter(
                childFragmentManager,
                fragments
            )
        // With two titles the limit is 1, which keeps the page not on screen alive so both
        // children can take new category data.
        mBinding?.viewpager?.offscreenPageLimit = tabTitles.size - 1
        mBinding?.viewpager?.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after this call.
        mBinding?.tabLayoutRecommend?.setupWithViewPager(mBinding?.viewpager)
        mBinding?.tabLayoutRecommend?.getTabAt(0)?.setCustomView(R.layout.item_group_tab_view)
        mBinding?.tabLayoutRecommend?.getTabAt(1)?.setCustomView(R.layout.item_group_tab_view)
        val tvTab0 = mBinding?.tabLayoutRecommend?.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_item)
        val tvTab1 = mBinding?.tabLayoutRecommend?.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_item)
        // Tab 0 starts selected, but the selection listener is added below and is not called for
        // it, so its red bold style is applied here by hand.
        tvTab0?.text = tabTitles[0]
        tvTab0?.setTextColor(
            ColorUtils.getColor(
                R.color.color_FFFC2040
            )
        )
        tvTab0?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTab1?.text = tabTitles[1]
        tvTab1?.setTextColor(
            ColorUtils.getColor(
                R.color.color_999999
            )
        )
        // Selected tabs are red and bold, unselected tabs are grey and normal weight. Only the
        // view with the id tv_item inside each custom view is restyled.
        mBinding?.tabLayoutRecommend?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvItem = tab?.customView?.findViewById<TextView>(R.id.tv_item)
                tvItem?.setTextColor(ColorUtils.getColor(R.color.color_FFFC2040))
                tvItem?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvItem = tab?.customView?.findViewById<TextView>(R.id.tv_item)
                tvItem?.setTextColor(ColorUtils.getColor(R.color.color_999999))
                tvItem?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * The popup is anchored at backImg. selectedPos defaults to 0, the "All" entry, when the popup
     * is built right after the data arrives.
     */
    private fun initAllCategoriesPopView(
        list: List<SecondaryRecommendDataBean>,
        selectedPos: Int=0
    ) {
        context?.let {
            allCategoriesPopView =
                XPopup.Builder(it).atView(mBinding?.backImg)
                    .setPopupCallback(object : SimpleCallback() {}).asCustom(GroupAllCategoriesPopView(it, list, selectedPos, object : GroupAllCategoriesPopView.ISelect {
                        override fun onSelect(position: Int, bean: SecondaryRecommendDataBean) {
                            // Selecting both strips also runs their tab listeners, which reload
                            // the children as well, in addition to the direct call below.
                            mRecommendOptionsAdapter.updateSelectedPos(position)
                            mBinding?.tabLayout?.getTabAt(position)?.select()
                            mBinding?.tabLayoutWithoutIcon?.getTabAt(position)?.select()
                            refreshChildFragmentData(bean.classificationCode)
                        }
                    }))
        }
    }

    /**
     * Gives both children the parent code and the chosen sub-category code, then reloads each one.
     * It needs fragments to hold two entries; an empty list would throw IndexOutOfBoundsException.
     */
    private fun refreshChildFragmentData(classificationCode: String) {
        fragments[0].run {
            mParentCategory = this@SecondaryRecommendFragment.mCategory
            mCategory = classificationCode
            initData()
        }
        fragments[1].run {
            mParentCategory = this@SecondaryRecommendFragment.mCategory
            mCategory = classificationCode
            initData()
        }
    }

    /**
     * Asks both children to reload with the codes they already hold.
     */
    private fun refreshChildFragment() {
        fragments[0].refreshByParent()
        fragments[1].refreshByParent()
    }

    /**
     * Public hook that clears the status shown by the base fragment.
     */
    fun clearParentStatus() {
        clearStatus()
    }

    /**
     * Public hook that ends the pull-to-refresh animation once a reload finishes.
     */
    fun finishRefresh() {
        mBinding?.refreshLayout?.finishRefresh()
    }

    /**
     * Returns the back image, the same view the category popup is anchored to, or null before the
     * binding exists.
     */
    fun getPopTargetView(): View? {
        return mBinding?.backImg
    }

    /**
     * Expands or collapses the app bar. It returns null when the binding is gone.
     */
    fun appBarLayoutExpanded(expand: Boolean): Unit? {
        return mBinding?.barLayout?.setExpanded(expand)
    }

    override fun onBindViewModel(): Class<GroupRecommendViewModel> = GroupRecommendViewModel::class.java

    override fun enableSimplebar()=false

    /**
     * Returning false makes the base fragment load without its lazy option, so initData runs
     * without waiting.
     */
    override fun enableLazy()=false

    override fun enableSwipeBack()=false
}
