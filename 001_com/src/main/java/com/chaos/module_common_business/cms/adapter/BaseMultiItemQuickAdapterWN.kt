package com.chaos.module_common_business.cms.adapter

import android.util.SparseIntArray
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * BaseMultiItemQuickAdapter whose item-type layouts can be read back (getLayoutId), e.g. to inflate
 * a copy of a row outside the list.
 */
abstract class BaseMultiItemQuickAdapterWN<T : MultiItemEntity, K : BaseViewHolder>(data: List<T>? = null) :
    BaseMultiItemQuickAdapter<T, K>(data) {

    private val layoutIds = SparseIntArray()

    public override fun addItemType(type: Int, layoutResId: Int) {
        super.addItemType(type, layoutResId)
        layoutIds.put(type, layoutResId)
    }

    /**
     * The layout added for the item type, 0 when none was added.
     */
    fun getLayoutId(viewType: Int): Int {
        return layoutIds.get(viewType, 0)
    }
}
