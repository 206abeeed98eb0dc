/*
 * Lays out a horizontally paged grid of shortcut entries: the flat data list is cut into pages of
 * ITEM_PER_PAGE_COUNT entries and each page is one RecyclerView item. getItemCount and
 * onBindViewHolder share the same page arithmetic, and MyViewHolder spreads a page's entries over
 * two rows by alternating index. After layout, each page's measured height is written into the
 * shared itemHeight map keyed by page position. When a page-0 height is already stored, it is sent
 * back through OnItemClickListener.resetStartPageHeight.
 */
package com.chaos.superapp.home.adapter

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.module_common_business.model.KingKongBean
import com.chaos.module_common_business.model.obj2Int
import com.chaos.superapp.R
import me.jessyan.autosize.utils.LogUtils

/**
 * itemHeight is shared with the caller and filled by the view holders, so stored heights outlive
 * rebinding; keys are page positions as strings.
 */
class HomeKongAdapter(
    val data: List<KingKongBean.KingKongDetail>,
    val lang: String,
    val itemHeight: ArrayMap<String, Int>
) : RecyclerView.Adapter<HomeKongAdapter.MyViewHolder>() {

    companion object {
        /**
         * Page size used in every index calculation; each row of a page takes half of it.
         */
        val ITEM_PER_PAGE_COUNT = 10
    }

    /**
     * Only PAGE_START gets its own layout; PAGE_MIDDLE and PAGE_END are both inflated from the end
     * layout in onCreateViewHolder.
     */
    enum class ViewType(val type: Int) {
        PAGE_START(1),
        PAGE_MIDDLE(2),
        PAGE_END(3)
    }

    /**
     * Besides item clicks, the host receives a stored first-page height so it can size the pager
     * container.
     */
    interface OnItemClickListener {
        fun onItemClick(data: KingKongBean.KingKongDetail, position: Int)

        fun resetStartPageHeight(height: Int)
    }

    /**
     * setOnItemClickListener must be called before the first onCreateViewHolder, because the
     * listener is read there and an unset lateinit throws.
     */
    private lateinit var listener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return if (viewType == ViewType.PAGE_START.type) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wm_home_kong_start, parent, false)
            MyViewHolder(view, listener, itemHeight, lang)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wm_home_kong_end, parent, false)
            MyViewHolder(view, listener, itemHeight, lang)
        }
    }

    //1:start 2:middle 3:end
    override fun getItemViewType(position: Int): Int {
        // With 23 items: position 0 gives start; position 1 gives 10+9=19, which is less than 22,
        // so middle; position 2 gives 20+9=29, which is at least 22, so end.
        val preIndex = position * ITEM_PER_PAGE_COUNT
        return when {
            preIndex == 0 -> ViewType.PAGE_START.type
            preIndex + ITEM_PER_PAGE_COUNT - 1 >= data.size - 1 -> ViewType.PAGE_END.type
            else -> ViewType.PAGE_MIDDLE.type
        }
    }

    override fun getItemCount(): Int {
        // Rounds up to whole pages: 23 items give 23/10=2 with remainder 3, so 3 pages; 20 items
        // give exactly 2, and 0 items give 0.
        val size = data.size / ITEM_PER_PAGE_COUNT
        var isModu = false
        val restData = data.size % ITEM_PER_PAGE_COUNT
        if (restData != 0) {
            isModu = true
        }
        return if (isModu) size + 1 else size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val preIndex = position * ITEM_PER_PAGE_COUNT
        // The end index is capped at data.size so the last page may be short, e.g. page 2 of 23
        // items is subList(20, 23).
        val eachList = data.subList(
            preIndex, (preIndex + ITEM_PER_PAGE_COUNT).coerceAtMost(data.size)
        )
        holder.bind(eachList, position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class MyViewHolder(
        val itemView: View,
        val listener: OnItemClickListener,
        val itemHeight: ArrayMap<String, Int>,
        val lang: String
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(eachPageList: List<KingKongBean.KingKongDetail>, position: Int) {
            // The start page uses larger placeholders in its first row and reports item indexes
            // unchanged, which are also absolute indexes because this page starts at 0.
            if (itemViewType == ViewType.PAGE_START.type) {
                val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.root_layout)
                val row1Layout = rootLayout.getChildAt(0) as LinearLayoutCompat
                val row2Layout = rootLayout.getChildAt(1) as LinearLayoutCompat
                // Even indexes fill row 1 and odd indexes fill row 2, both at slot index/2; for
                // example, index 5 goes to row 2, slot 2.
                eachPageList.forEachIndexed { index, item ->
                    if (index % 2 == 0) {
                        val child = row1Layout.getChildAt(index / 2)
                        item.icon?.let {
                            GlideAdvancedHelper.getInstance(itemView.context, child.findViewById(R.id.iv_child))
                                .setError(R.drawable.shadow_holder_place_45_45)
                                .setPlaceholder(R.drawable.shadow_holder_place_45_45)
                                .setUrl(it).loadImage()
                        }
                        item.name?.let {
                            val childTv = child.findViewById<TextView>(R.id.tv_child)
                            childTv.text = it
                            // Chinese names are limited to one line; other languages keep the
                            // layout's line limit.
                            if (itemView.context.getString(R.string.language_zh) == lang) {
                                childTv.maxLines = 1
                            }
                        }
                        child.setOnClickListener {
                            listener.onItemClick(item, index)
                        }
                    } else {
                        val child = row2Layout.getChildAt(index / 2)
                        item.icon?.let {
                            GlideAdvancedHelper.getInstance(itemView.context, child.findViewById(R.id.iv_child))
                                .setError(R.drawable.shadow_holder_place_30_30)
                                .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                                .setUrl(it).loadImage()
                        }
                        item.name?.let {
                            val childTv = child.findViewById<TextView>(R.id.tv_child)
                            childTv.text = it
                            if (itemView.context.getString(R.string.language_zh) == lang) {
                                childTv.maxLines = 1
                            }
                        }
                        child.setOnClickListener {
                            listener.onItemClick(item, index)
                        }
                    }
                }
                // Posted so the height is read after layout has measured the page.
                rootLayout.post {
                    val localHeight = obj2Int(itemHeight[position.toString()])
                    LogUtils.d("itemview height: ${rootLayout.height} local:$localHeight")
                    // A nonzero stored height is pushed to the listener; otherwise this measured
                    // height becomes the stored value for this page.
                    if (localHeight != 0) {
                        listener.resetStartPageHeight(localHeight)
                    } else itemHeight[position.toString()] = rootLayout.height
                }
            } else {
                val rootLayout = itemView.findViewById<ConstraintLayout>(R.id.root_layout)
                val row1Layout = rootLayout.getChildAt(0) as LinearLayoutCompat
                val row2Layout = rootLayout.getChildAt(1) as LinearLayoutCompat
                eachPageList.forEachIndexed { index, item ->
                    val child = if (index % 2 == 0) {
                        row1Layout.getChildAt(index / 2)
                    } else {
                        row2Layout.getChildAt(index / 2)
                    }
                    item.icon?.let {
                        GlideAdvancedHelper.getInstance(itemView.context, child.findViewById(R.id.iv_child))
                            .setError(R.drawable.shadow_holder_place_30_30)
                            .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                            .setUrl(it).loadImage()
                    }
                    item.name?.let {
                        val childTv = child.findViewById<TextView>(R.id.tv_child)
                        childTv.text = it
                        if (itemView.context.getString(R.string.language_zh) == lang) {
                            childTv.maxLines = 1
                        }
                    }
                    child.setOnClickListener {
                        // Converts the in-page index to an absolute data index: page 2, index 3
                        // gives 23.
                        listener.onItemClick(item, position * ITEM_PER_PAGE_COUNT + index)
                    }
                }
                rootLayout.post {
                    // Pages other than the start page always overwrite their stored height with
                    // the latest measurement.
                    itemHeight[position.toString()] = rootLayout.height
                    LogUtils.d("itemview height: ${rootLayout.height}")
                }
            }

            // Reset on every bind so a height set on the item view elsewhere does not stick to a
            // recycled holder.
            val params = itemView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = params
        }

    }

}
