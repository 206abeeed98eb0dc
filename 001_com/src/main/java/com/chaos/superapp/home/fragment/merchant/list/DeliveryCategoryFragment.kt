/*
 * Shows all delivery categories as two linked lists that are fed the same business-scope list from
 * MerchantListViewModel. The left list is a menu and the right list holds the data rows. Tapping a
 * menu item selects it and scrolls the data list to the first row with the same scopeCode.
 * Scrolling the data list searches back from the first visible row for the nearest scopeCode and
 * highlights the matching menu item. initData requests the scopes, and initViewObservable loads
 * the result into both adapters or hides the menu.
 */
package com.chaos.superapp.home.fragment.merchant.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chaos.lib_common.mvvm.view.BaseMvvmFragment
import com.chaos.module_common_business.tracker.PageTrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.superapp.R
import com.chaos.superapp.databinding.FragmentAllCategoryBinding
import com.chaos.superapp.home.fragment.merchant.adapter.CategoryAdapter
import com.chaos.superapp.home.fragment.merchant.adapter.CategoryDataAdapter
import com.chaos.superapp.home.viewmodel.MerchantListViewModel
import com.chaos.superapp.zcommon.util.applyActionBar
import com.chaos.superapp.zcommon.view.CustomEmptyStatus
import com.kingja.loadsir.callback.Callback

@SuppressLint("NonConstantResourceId")
class DeliveryCategoryFragment :
    BaseMvvmFragment<FragmentAllCategoryBinding, MerchantListViewModel>() {

    @JvmField
    @Autowired(name = "lat")
    var lat: String? = ""

    @JvmField
    @Autowired(name = "lon")
    var lon: String? = ""

    /**
     * These first instances are replaced in initRecyclerView by adapters bound to the views; the
     * listeners read these fields, so they act on the bound ones.
     */
    private var mMenuAdapter = CategoryAdapter()
    private var mDataAdapter = CategoryDataAdapter()

    override fun onBindViewModel(): Class<MerchantListViewModel> =
        MerchantListViewModel::class.java

    override fun onBindLayout(): Int = R.layout.fragment_all_category

    override fun enableLazy(): Boolean = false

    override fun enableSimplebar(): Boolean = false

    override fun enableSwipeBack(): Boolean = false

    override fun initView() {
        clearStatus()
        mBinding?.clToolbar?.applyActionBar(this)
        mBinding?.title?.text = getString(R.string.all_category_delivery)
        mBinding?.backIcon?.setOnClickListener {
            pop()
        }
        initRecyclerView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTrackNode(
            PageTrackNode(
                this,
                "pageSource_All_Categories" to "All_Categories"
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        mBinding?.apply {
            // 一级菜单
            val menuRecyclerView = menuRecyclerView
            menuRecyclerView.layoutManager = LinearLayoutManager(menuRecyclerView.context)
            val menuAdapter = CategoryAdapter().apply {
                bindToRecyclerView(menuRecyclerView)
                // By the time the user clicks, mMenuAdapter holds this same adapter, because it is
                // assigned right after the apply block.
                setOnItemClickListener { _, _, position ->
                    mMenuAdapter.data.forEachIndexed { index, bean ->
                        bean.selected = index == position
                    }
                    mMenuAdapter.notifyDataSetChanged()
                    val itemsData = mMenuAdapter.data[position]
                    // If no data row has this scopeCode, the lookup returns 0 and the data list
                    // scrolls to the top.
                    val indexOfData = getDataPosition(itemsData.scopeCode)
                    (dataRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        indexOfData,
                        0
                    )


                }
            }
            mMenuAdapter = menuAdapter


            // 二级菜单
            val dataRecyclerView = dataRecyclerView
            dataRecyclerView.layoutManager = LinearLayoutManager(dataRecyclerView.context)
            // Keeps the menu selection in sync with the category currently at the top of the data
            // list.
            dataRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (mDataAdapter.data.isEmpty()) {
                        return
                    }
                    val firstVisibleItemPosition =
                        (dataRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    var position = -1
                    // Example: the first visible row is 7, rows 7 and 6 have empty scopeCode and
                    // row 5 has "A", so the menu item with "A" is selected. If the first position
                    // is -1 the loop does not run, and position stays -1.
                    for (i in firstVisibleItemPosition downTo 0) {
                        if (mDataAdapter.data[i]?.scopeCode.isNullOrEmpty()) {
                            continue
                        } else {
                            // The whole menu is scanned, so if two menu items share a code, the
                            // later index wins.
                            mMenuAdapter.data.forEachIndexed { index, item ->
                                if (item.scopeCode == mDataAdapter.data[i]?.scopeCode) {
                                    position = index
                                }
                            }
                            break
                        }
                    }
                    mMenuAdapter.data.forEachIndexed { index, item ->
                        item.selected = index == position
                    }
                    // The menu is redrawn and scrolled only when a matching item was found.
                    if (position != -1) {
                        mMenuAdapter.notifyDataSetChanged()
                        menuRecyclerView.scrollToPosition(position)
                    }

                    val lastVisibleItemPosition =
                        (dataRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Once the last data row is visible and the menu has more than 5 items, the
                    // menu scrolls to its end. For example, 8 items means index 7.
                    if (mDataAdapter.data.size - 1 == lastVisibleItemPosition && mMenuAdapter.data.size > 5) {
                        val currentIndex = mMenuAdapter.data.size - 1
                        menuRecyclerView.smoothScrollToPosition(currentIndex)
                    }
                }
            })
            val dataAdapter = CategoryDataAdapter().apply {
                bindToRecyclerView(dataRecyclerView)
                // This layout is shown when the data list has no rows.
                emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_del, null)
                setOnItemClickListener { _, _, position ->
                }
            }
            mDataAdapter = dataAdapter
        }
    }

    /**
     * Returns the index of the first data row whose scopeCode equals code, or 0 when none does.
     */
    private fun getDataPosition(code: String): Int {
        mDataAdapter.data?.forEachIndexed { index, item ->
            if (item.scopeCode == code) return index
        }
        return 0
    }

    override fun initViewObservable() {
        mViewModel.getLiveDataBusiScope()?.observe(this, {
            // Null data does not count as empty here; it goes to the else branch and is passed to
            // both adapters.
            if (it.data?.isEmpty() == true) {
                mBinding?.menuRecyclerView?.visibility = View.GONE
            } else {
                mBinding?.menuRecyclerView?.visibility = View.VISIBLE
                // Both adapters receive the same list, so each menu item has a data row with the
                // same scopeCode for the click and scroll lookups.
                mMenuAdapter.setNewData(it.data)
                mDataAdapter.setNewData(it.data)
            }
        })
    }

    override fun getEmptyStatus(): Callback = CustomEmptyStatus()

    /**
     * The result comes back through the observer set up in initViewObservable.
     */
    override fun initData() {
        mViewModel.getBusiScope()
    }
}
