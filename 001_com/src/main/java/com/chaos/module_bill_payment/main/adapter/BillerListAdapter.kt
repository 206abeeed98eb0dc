/*
 * Shows billers through ListAdapter, which diffs new lists with BillerDiffCallback, and lets a
 * search text narrow the list. The first filter pass copies the current list into mOriginalValues,
 * and every later search matches against that copy. publishResults hands each match list to
 * submitList, so the shown list changes while the copy stays as it was. Row clicks go to
 * itemClickListener with the view, the position and the item.
 */
package com.chaos.module_bill_payment.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chaos.lib_common.utils.GlideListener
import com.chaos.module_bill_payment.R
import com.chaos.module_bill_payment.common.interf.OnItemClickListener
import com.chaos.module_bill_payment.databinding.ItemBillerBinding
import com.chaos.module_bill_payment.main.model.BillerBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.Locale

open class BillerListAdapter : ListAdapter<BillerBean, RecyclerView.ViewHolder>(BillerDiffCallback()), Filterable {
    /**
     * Filled only on the first filter pass, from currentList, and never reset in this class, so
     * searches keep running against that first copy.
     */
    private var mOriginalValues: ArrayList<BillerBean>? = null //副本数据,关键数据，用作备份用

    /**
     * Guards reads and writes of mOriginalValues, because performFiltering runs on the Filter's
     * worker thread.
     */
    private val mLock = Any()
    private var mFilter: ArrayFilter? = null

    var itemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBillerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BillerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = this.getItem(position)
        (holder as BillerViewHolder).bind(item)
    }
    /**
     * Created on first use and then reused, so every search goes through the same filter.
     */
    override fun getFilter(): Filter {
        if (mFilter == null) {
            mFilter = ArrayFilter()
        }

        return mFilter!!
    }

    inner class ArrayFilter : Filter() {
        /**
         * A null or empty prefix returns the whole copy, which restores the full list.
         */
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val results = FilterResults()

            if (mOriginalValues == null) {
                synchronized(mLock) {
                    mOriginalValues = ArrayList(currentList)
                }
            }

            if (prefix == null || prefix.isEmpty()) {
                //将过滤前的集合数据返回
                val list: ArrayList<BillerBean>?
                synchronized(mLock) {
                    list = mOriginalValues
                }
                results.values = list
                results.count = list?.size ?: 0
            } else {
                // The prefix and the name are lowercased, so name matching ignores case.
                // payeeMerNo is not lowercased, so any capital letters in it can never match.
                val prefixString = prefix.toString().lowercase(Locale.getDefault())

                val values: ArrayList<BillerBean>?
                synchronized(mLock) {
                    values = mOriginalValues
                }

                val newValues: ArrayList<BillerBean> = ArrayList()
                if (values != null) {
                    for (value in values) {
                        // 按商户编号和名称匹配
                        val valueText =
                            "${value.payeeMerNo}-${value.payeeMerName.toString().lowercase(Locale.getDefault())}"

                        // contains matches anywhere in the text, not just at its start. For
                        // payeeMerNo 1002 and name Power Co, the text is "1002-power co", so
                        // "02-p" and "power" both match.
                        if (valueText.contains(prefixString)) {
                            newValues.add(value)
                        }
                    }
                }

                results.values = newValues
                results.count = newValues.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only a List result is submitted; submitList then diffs it against the list being
            // shown.
            val values = results?.values
            if (values is List<*>) {
                @Suppress("UNCHECKED_CAST")
                submitList(values as List<BillerBean>)
            }
        }
    }


    @NBSInstrumented
    inner class BillerViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is negative while the row is not bound to a position, for
                // example during removal, so clicks at that moment are ignored.
                if (adapterPosition >= 0) {
                    itemClickListener?.onItemClick(
                        it,
                        adapterPosition,
                        getItem(adapterPosition)
                    )
                }
            }
        }

        fun bind(item: BillerBean) {
            if (binding is ItemBillerBinding) {
                // A null logo becomes an empty string, so the listener is always given a non-null
                // URL.
                binding.titleTv.text = "${item.payeeMerNo}-${item.payeeMerName}"
                val url = item.logo ?: ""
                Glide.with(binding.root.context)
                    .load(url)
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .listener(GlideListener.requestListener(url))
                    .into(binding.iconIv)
            }
        }
    }
    // DiffUtil.ItemCallback 的作用是告诉系统如何判断新旧两组列表里面的 Item 的增删改情况。
    class BillerDiffCallback : DiffUtil.ItemCallback<BillerBean>() {
        /**
         * Both checks compare with equals, so a biller whose fields differ counts as a different
         * item, and its row is replaced rather than rebound.
         */
        override fun areItemsTheSame(oldItem: BillerBean, newItem: BillerBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BillerBean, newItem: BillerBean): Boolean {
            return oldItem == newItem
        }
    }
}
