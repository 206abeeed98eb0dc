/*
 * Renders each top-level BusiScopeBean as a titled block holding a three-column grid of its
 * subClassifications, each drawn by CategoryAdapter. Both taps route to /home/merchant_list
 * through RouterUtil with the referrer track node of the tapped view. The "skip" label sends isAll
 * true with the parent's scopeCode. A grid cell sends isAll false with that cell's scopeCode. In
 * both cases "category" carries a copy of the parent, so only menu_type1 tells the target which
 * child was chosen.
 */
package com.chaos.superapp.home.fragment.merchant.adapter

import com.jakewharton.rxbinding3.view.clicks

import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_common_business.model.BusiScopeBean
import com.chaos.module_common_business.tracker.SkipWithTrack.withReferrerTrackNode
import com.chaos.superapp.R
import com.chaos.superapp.zcommon.util.FuncUtils

class CategoryDataAdapter(layoutResId: Int = R.layout.item_category_data) :
    BaseQuickAdapter<BusiScopeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: BusiScopeBean) {

        helper.setText(R.id.title_tv, FuncUtils.getScopeName(mContext, item))

        helper.getView<TextView>(R.id.skip).apply {
            // A new click subscription is made each time convert runs for this holder. Its lambda
            // captures the item bound at that moment.
            this.clicks()
                .subscribe {
                    // Sending item.copy() means the target gets its own instance of the parent
                    // scope rather than the list's object.
                    val postcard = ARouter.getInstance().build("/home/merchant_list")
                        .withSerializable(
                            "category", item.copy())
                        .withSerializable("isAll", true)
                        .withString("menu_type1", item.scopeCode)
                        .withString("standardcollection_source","全部分类页")
                    RouterUtil.navigateTo(
                        postcard.withReferrerTrackNode(
                            this
                        )
                    )

                }

        }
        // Each bind builds a fresh grid manager and child adapter, so the nested list always shows
        // the current item's subClassifications.
        helper.getView<RecyclerView>(R.id.recyclerView).run {
            layoutManager = GridLayoutManager(mContext, 3)
            with(CategoryAdapter(R.layout.item_category_data_sub)) {
                setNewData(item.subClassifications)
                // The adapter parameter is the child CategoryAdapter, so adapter.data[position] is
                // a sub-scope. For example, tapping the second cell sends that sub-scope's
                // scopeCode as menu_type1.
                setOnItemClickListener { adapter, view, position ->
                    val postcard = ARouter.getInstance().build("/home/merchant_list")
                        .withSerializable(
                            "category", item.copy()
                        )
                        .withSerializable("isAll", false)
                        .withString("menu_type1", (adapter.data[position] as BusiScopeBean).scopeCode)
                        .withString("standardcollection_source","全部分类页")
                    RouterUtil.navigateTo(
                        postcard.withReferrerTrackNode(
                            view
                        )
                    )
                }
                // This is the RecyclerView's adapter, reached through run's receiver, set to the
                // CategoryAdapter from with.
                adapter = this
            }
        }

    }
}
