/*
 * Shows receivers in a RecyclerView and narrows them by a text query. Each row shows the full
 * name, a masked mobile number and an edit button that routes to an edit screen with the
 * ReceiverBean attached. Filtering goes through ArrayFilter. Its first run copies currentList into
 * mOriginalValues under mLock, and each query is then matched against that copy. The result is
 * pushed back with submitList, so the shown list changes while the copy stays the base for every
 * later query.
 */
package com.chaos.module_coolcash.international.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chaos.lib_common.utils.RouterUtil
import com.chaos.module_coolcash.common.interf.OnItemClickListener
import com.chaos.module_coolcash.databinding.ItemReceiverBinding
import com.chaos.module_coolcash.international.model.ReceiverBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.Locale

@NBSInstrumented
class ReceiverListAdapter(val channelType: String) :ListAdapter<ReceiverBean,RecyclerView.ViewHolder>(ReceiverDiffCallback()),Filterable {
    var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReceiverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReceiverListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ReceiverListViewHolder).bind(item)
    }

    inner class ReceiverListViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is -1 while a row is being removed or is not yet laid out, and
                // getItem would throw for it, so such taps are dropped.
                if (adapterPosition >= 0) {
                    itemClickListener?.onItemClick(it, adapterPosition, getItem(adapterPosition))
                }
            }
        }

        fun bind(item: ReceiverBean) {

            when (binding) {
                is ItemReceiverBinding -> {
                    binding.tvName.text = item.fullName
                    // Cleared first so a recycled row keeps no earlier receiver's number when this
                    // one has none.
                    binding.tvMobile.text = ""
                    // Show only the first three and last four digits of the number
                    item.msisdn?.let {
                        if (it.isNotEmpty()) {
                            binding.tvMobile.text = "${it.substring(0, 3)}****${it.substring(it.length - 4, it.length)}"
                        }
                    }
                    binding.tvEdit.setOnClickListener {
                        if (channelType == "11") {
                            val postCard = ARouter.getInstance()
                                    .build("/cc/open_international_edit_receiver_info_wechat")
                                    .withSerializable("/cc/open_international_receiver", item)
                            RouterUtil.navigateTo(postCard)
                        } else {
                            val postCard = ARouter.getInstance()
                                    .build("/cc/open_international_edit_receiver_info")
                                    .withSerializable("/cc/open_international_receiver", item)
                            RouterUtil.navigateTo(postCard)
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot taken from currentList on the first filter call; every query searches it, not the
     * list currently shown.
     */
    private var mOriginalValues :ArrayList<ReceiverBean>?=null

    /**
     * performFiltering runs on a worker thread, so reads and writes of mOriginalValues go through
     * this lock.
     */
    private val mLock = Any()

    private var mFilter:ArrayFilter?=null
    override fun getFilter(): Filter {
        if (mFilter == null){
            mFilter = ArrayFilter()
        }

        return mFilter!!
    }


    class ReceiverDiffCallback : DiffUtil.ItemCallback<ReceiverBean>() {
        /**
         * Both checks use equals, so a receiver whose fields change counts as removed and re-added
         * rather than updated.
         */
        override fun areItemsTheSame(oldItem: ReceiverBean, newItem: ReceiverBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReceiverBean, newItem: ReceiverBean): Boolean {
            return oldItem == newItem
        }

    }

    inner class ArrayFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            if (mOriginalValues == null) {
                synchronized(mLock) {
                    mOriginalValues = ArrayList(currentList)
                }
            }
            // An empty or null query returns the whole snapshot, undoing earlier filtering.
            if (constraint == null || constraint.isEmpty()) {
                val list: ArrayList<ReceiverBean>?
                synchronized(mLock) {
                    list = mOriginalValues
                }
                results.values = list
                results.count = list?.size ?: 0
            } else {
                val prefixString = constraint.toString().lowercase(Locale.getDefault())

                val values: ArrayList<ReceiverBean>?
                synchronized(mLock) {
                    values = mOriginalValues
                }

                val newValues = ArrayList<ReceiverBean>()
                values?.forEach {
                    // A receiver is kept when any space-separated word of its lowercased name
                    // contains the query. For example, "Li Wei" matches "we" but not "i w", since
                    // no single word holds the space.
                    val nameList = it.fullName.toString().lowercase(Locale.getDefault()).split(" ")
                    for (name in nameList) {
                        if (name.contains(prefixString)) {
                            newValues.add(it)
                            break
                        }
                    }
                }

                // The number pass runs second, so name matches come first and number-only matches
                // follow. The identity check keeps a receiver found by both passes from appearing
                // twice.
                values?.forEach {
                    val accountNumberList = it.msisdn.toString().lowercase().split(" ")
                    for (account in accountNumberList) {
                        if (account.contains(prefixString) && newValues.none { added -> added === it }) {
                            newValues.add(it)
                            break
                        }
                    }
                }

                results.values = newValues
                results.count = newValues.size
            }

            return results
        }

        /**
         * Null values are ignored; a list replaces the shown rows through submitList, which diffs
         * it against the current list with ReceiverDiffCallback.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values == null) return

            if (results.values is List<*>) {
                @Suppress("UNCHECKED_CAST")
                submitList(results.values as List<ReceiverBean>)
            }
        }

    }
}
