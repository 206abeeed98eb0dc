/*
 * Shows one merchant's photos in a two-column staggered grid, picking which photo fields to use by
 * an integer type. newInstance puts the merchant detail and the type into a Bundle, and initView
 * reads them back under the same keys. Each chosen field is a comma-separated string that is split
 * and stripped of empty entries. The resulting list goes to GroupAlbumAdapter, which shows its
 * empty view when nothing is found.
 */
package com.chaos.module_groupon.merchant.view

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_groupon.R
import com.chaos.module_groupon.databinding.FragmentGroupMerchantAlbumSubBinding
import com.chaos.module_groupon.home.viewmodel.GroupMerchantViewModel
import com.chaos.module_groupon.merchant.adapter.GroupAlbumAdapter
import com.chaos.module_groupon.merchant.model.GroupMerchantDetail

class GroupMerchantAlbumSubFragment : BaseMvvmFragment<FragmentGroupMerchantAlbumSubBinding, GroupMerchantViewModel>() {

    lateinit var mMerchantInfo: GroupMerchantDetail
    var mType = 0

    override fun enableSwipeBack(): Boolean {
        return false
    }

    override fun initViewObservable() {

    }

    override fun initView() {
        // A failure while reading the arguments is printed and swallowed, so the rest of initView
        // still runs.
        try {
            mMerchantInfo = arguments?.getSerializable("merchantDetailInfo") as GroupMerchantDetail
            mType = arguments?.getInt("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mBinding?.recyclerView?.let {
            mPicAdapter.bindToRecyclerView(it)
            mPicAdapter.setEmptyView(R.layout.layout_group_not_set)
        }
        clearStatus()

        val list = ArrayList<String>()
        // Type 0 merges environment, introduce and qualification photos in that order. Types 1, 2
        // and 3 each pick one field, and any other value leaves the list empty.
        when(mType) {
            0 -> {
                mMerchantInfo.storeEnvironmentPhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
                mMerchantInfo.storeIntroducePhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
                mMerchantInfo.storeQualificationPhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
            }
            1 -> {
                mMerchantInfo.storeIntroducePhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
            }
            2 -> {
                mMerchantInfo.storeEnvironmentPhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
            }
            3->{
                mMerchantInfo.storeQualificationPhoto?.apply {
                    list.addAll(this.split(",").filter { it.isNotEmpty() })
                }
            }
        }
        // A non-empty list gets its photo count inserted twice at the front, so "a.jpg,b.jpg"
        // becomes ["2", "2", "a.jpg", "b.jpg"]. An empty list is passed on unchanged, so the
        // adapter falls back to its empty view.
        if (list.size == 0) {
            list.clear()
        }else {
            list.add(0, list.size.toString())
            list.add(1, list[0])
        }
        mPicAdapter.setNewData(list)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun enableSimplebar(): Boolean {
        return false
    }

    /**
     * Like any property initializer, this runs at construction, so the adapter is ready when
     * initView runs even though it is declared below it.
     */
    private val mPicAdapter = GroupAlbumAdapter()

    override fun onBindLayout(): Int {
        return R.layout.fragment_group_merchant_album_sub
    }

    companion object {
        /**
         * These Bundle keys must match the ones initView reads.
         */
        fun newInstance(type:Int,info: GroupMerchantDetail): GroupMerchantAlbumSubFragment {
            val fragment = GroupMerchantAlbumSubFragment()
            val bundle = Bundle()
            bundle.putSerializable("merchantDetailInfo", info)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
