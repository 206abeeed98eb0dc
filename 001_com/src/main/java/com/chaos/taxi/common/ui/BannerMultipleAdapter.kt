/*
 * Serves an endless banner whose items can use different layouts. Callers call register once for
 * each view type before data arrives. Each item's bannerViewType() then picks both the layout at
 * create time and the binder at bind time. Virtual positions are folded onto the real list by
 * modulo, as in the single-layout adapter.
 */
package com.chaos.taxi.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chaos.taxi.common.model.IBannerItem

class BannerMultipleAdapter(private val onItemClick: ((Int, IBannerItem) -> Unit)? = null): RecyclerView.Adapter<BannerMultipleAdapter.CommonVH>() {
    private var data: List<IBannerItem> = emptyList()
    private val layoutMap = mutableMapOf<Int, Int>()
    private val binderMap = mutableMapOf<Int, (View, IBannerItem) -> Unit>()

    val realCount: Int
        get() = data.size

    /**
     * Call this for every type the data can produce. Registering the same type again replaces the
     * earlier layout and binder.
     */
    fun register(viewType: Int, layoutId: Int, binder: (View, IBannerItem) -> Unit) {
        layoutMap[viewType] = layoutId
        binderMap[viewType] = binder
    }

    override fun getItemCount(): Int {
        // Reporting zero when empty stops getItemViewType and onBindViewHolder from taking a
        // modulo by zero.
        return if (realCount == 0) 0 else Int.MAX_VALUE
    }
    override fun getItemViewType(position: Int): Int {
        val item = data[position % realCount]
        return item.bannerViewType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH {
        // Fails at once when an item's view type was never registered.
        val layoutId = layoutMap[viewType] ?: throw IllegalStateException("No layout registered for viewType=$viewType")
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return CommonVH(view)
    }

    override fun onBindViewHolder(
        holder: CommonVH,
        position: Int
    ) {
        val index = position % realCount
        val item = data[index]
        // A type with no binder leaves the inflated view unbound and silent.
        binderMap[item.bannerViewType()]?.invoke(holder.itemView, item)

        holder.itemView.setOnClickListener {
            onItemClick?.invoke(index, item)
        }
    }

    fun updateData(newList: List<IBannerItem>) {
        data = newList
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_ADVERTISE = 1
        const val TYPE_COUPONS = 2
    }

    class CommonVH(view: View): RecyclerView.ViewHolder(view)
}
