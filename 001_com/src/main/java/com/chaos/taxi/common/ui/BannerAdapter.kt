/*
 * Fakes an endless list for a pager. Whenever data exists it reports Int.MAX_VALUE items and maps
 * each position back onto the real list by modulo. Each item is bound through the supplied
 * callback.
 */
package com.chaos.taxi.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class BannerAdapter(private val layoutId: Int, private val bind: (View, Any) -> Unit, private val onClick: ((Int, Any) -> Unit)? = null): RecyclerView.Adapter<BannerAdapter.VH>() {
    private var data: List<Any> = emptyList()

    val realCount: Int
        get() = data.size

    var onPageSelectedListener: ((Int)->Unit)? = null

    /**
     * The huge count lets paging run on in either direction. An empty list reports zero, so the
     * modulo below never divides by zero.
     */
    override fun getItemCount() = if (data.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val index = position % realCount
        val item = data[index]
        bind(holder.view, item)

        // The click reports the real list index, not the virtual pager position.
        holder.view.setOnClickListener { onClick?.invoke(index, item) }
    }

    fun updateData(newList: List<Any>) {
        data = newList
        notifyDataSetChanged()
    }

    inner class VH(val view: View): RecyclerView.ViewHolder(view)
}
