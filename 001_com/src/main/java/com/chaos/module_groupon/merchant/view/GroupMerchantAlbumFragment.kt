/*
 * Shows a merchant's photo album as four tabbed pages, each a GroupMerchantAlbumSubFragment built
 * from its tab index and the merchant detail. The ARouter injector must set mMerchantInfo before
 * initView runs, because building the pages reads it. initView fills the pager first and wires the
 * tabs second, since setupWithViewPager creates the tabs from the adapter and custom tab views can
 * only be attached after that. A selection listener then switches each tab label between bold dark
 * text and normal grey text.
 */
package com.chaos.module_groupon.merchant.view

import android.graphics.Typeface
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.chaos.lib_common.adapter.GroupTFragmentPagerAdapter
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.FragmentGroupMerchantAlbumBinding
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

// 商家有好多相册图片噢。

// 商家有这么多图片。
class GroupMerchantAlbumFragment :
    BaseMvvmFragment<FragmentGroupMerchantAlbumBinding, GroupMerchantViewModel>(){


    override fun onBindLayout(): Int {
        return R.layout.fragment_group_merchant_album
    }

    /**
     * Filled from the "data" argument; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMerchantInfo: GroupMerchantDetail


    override fun initView() {
        setTitle(R.string.group_merchant_album)
        setBarBackIconRes(R.mipmap.icon_left_group)



        // Must run before initTabLayout, which links the tabs to this pager's adapter.
        initViewPager()

        initTabLayout()
    }


    private fun initViewPager() {
        // Title order fixes the page index passed to each sub-fragment, and initTabLayout repeats
        // the same order for the tab labels.
        val titles: MutableList<String> = ArrayList();
        titles.add(resources.getString(R.string.group_album_all))
        titles.add(resources.getString(R.string.group_album_merchant))
        titles.add(resources.getString(R.string.group_album_env))
        titles.add(resources.getString(R.string.group_album_qua))

        val fragments = ArrayList<GroupMerchantAlbumSubFragment>()
        // Only the index is used, so four titles give sub-fragments with indexes 0 to 3.
        for ((i, _) in titles.withIndex()) {
            fragments.add(GroupMerchantAlbumSubFragment.newInstance(i,mMerchantInfo))
        }



        val adapter = GroupTFragmentPagerAdapter(
            childFragmentManager,
            fragments
        )
        // With four titles the limit is 3, so every page stays alive and switching tabs does not
        // rebuild them.
        mBinding?.viewpager?.offscreenPageLimit = titles.size - 1
        mBinding?.viewpager?.adapter = adapter

    }

    private fun initTabLayout() {
        // This rebuilds the tab list from the pager, so custom views must be set after this call.
        mBinding?.tabLayoutAlbum?.setupWithViewPager(mBinding?.viewpager)

        // Each tab gets the same custom layout; if a tab is missing, the null-safe chain skips the
        // call.
        mBinding?.tabLayoutAlbum?.getTabAt(0)?.setCustomView(R.layout.item_group_album_tab_view)
        mBinding?.tabLayoutAlbum?.getTabAt(1)?.setCustomView(R.layout.item_group_album_tab_view)
        mBinding?.tabLayoutAlbum?.getTabAt(2)?.setCustomView(R.layout.item_group_album_tab_view)
        mBinding?.tabLayoutAlbum?.getTabAt(3)?.setCustomView(R.layout.item_group_album_tab_view)

        val firstTab: TextView? =mBinding?.tabLayoutAlbum
                ?.getTabAt(0)?.customView?.findViewById(R.id.tv_item)
        val secondTab: TextView? = mBinding?.tabLayoutAlbum
                ?.getTabAt(1)?.customView?.findViewById(R.id.tv_item)
        val thirdTab: TextView? = mBinding?.tabLayoutAlbum
                ?.getTabAt(2)?.customView?.findViewById(R.id.tv_item)
        val fourthTab = mBinding?.tabLayoutAlbum
                ?.getTabAt(3)?.customView?.findViewById<TextView>(R.id.tv_item)

        // The listener reports only later changes, so the initially selected first tab is styled
        // bold and dark here, and the rest grey.
        if (firstTab != null) {
            firstTab.text = firstTab.resources.getString(R.string.group_album_all)
            firstTab.setTextColor(ColorUtils.getColor(R.color.color_333333))
            firstTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        if (secondTab != null) {
            secondTab.text = secondTab.resources.getString(R.string.group_album_merchant)
            secondTab.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }

        if (thirdTab != null) {
            thirdTab.text = thirdTab.resources.getString(R.string.group_album_env)
            thirdTab.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }

        if (fourthTab != null) {
            fourthTab.text = fourthTab.resources.getString(R.string.group_album_qua)
            fourthTab.setTextColor(ColorUtils.getColor(R.color.color_999999))
        }


        // The selected and unselected handlers mirror each other: dark bold text versus grey
        // normal text, with isSelected tracking the state.
        mBinding?.tabLayoutAlbum?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tv_item)?.apply {
                    this.isSelected = true
                    this.setTextColor(ColorUtils.getColor(R.color.color_333333))
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    this.invalidate()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                tab?.customView?.findViewById<TextView>(R.id.tv_item)?.apply {
                    this.isSelected = false
                    this.setTextColor(ColorUtils.getColor(R.color.color_999999))
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.invalidate()
                }
            }

            // Reselecting a tab keeps its current style.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }




    override fun initViewObservable() {

    }

    override fun initData() {

    }
}
