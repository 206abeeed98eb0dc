/*
 * Shows bank rows from a ListAdapter and filters them by word prefix of each bank's bin text. The
 * first filter run copies the current list into mOriginalValues. Each later search reads that copy
 * and passes the matches back through submitList, and an empty query restores the full copy. Row
 * clicks go through the holder to itemClickListener with the clicked BankBean.
 */
package com.chaos.module_coolcash.main.adapter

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
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.interf.OnItemClickListener
import com.chaos.module_coolcash.common.utils.LogCatUtil
import com.chaos.module_coolcash.databinding.ItemBankBinding
import com.chaos.module_coolcash.main.model.BankBean
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.ArrayList
import java.util.Locale

@NBSInstrumented
class BakongBankListAdapter : ListAdapter<BankBean, RecyclerView.ViewHolder>(BankDiffCallback()), Filterable {
    /**
     * Assigned by the host screen. Each click passes the row view, its adapter position and the
     * BankBean at that position.
     */
    var itemClickListener: OnItemClickListener? = null
    /**
     * Stays null until the first performFiltering. After that, searches and the empty-query reset
     * read this copy and not lists submitted later.
     */
    private var mOriginalValues: ArrayList<BankBean>? = null
    /**
     * Guards mOriginalValues, because Filter runs performFiltering on a worker thread while
     * publishResults runs on the main thread.
     */
    private val mLock = Any()
    private var mFilter: BakongBankListAdapter.ArrayFilter? = null

    // Read-only view of itemClickListener; assignments are ignored
    private var _itemClickListener: OnItemClickListener?
        get() = this.itemClickListener
        set(value) {
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BankListViewHolder(ItemBankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bankItem = getItem(position)
        (holder as BakongBankListAdapter.BankListViewHolder).bind(bankItem)
    }

    override fun getFilter(): Filter {
        if (mFilter == null) {
            mFilter = ArrayFilter()
        }
        return mFilter as ArrayFilter
    }

    inner class BankListViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is negative while the holder has no current item, for example
                // just after removal. Checking it keeps getItem from being called with an invalid
                // index.
                if (this.adapterPosition >= 0) {
                    _itemClickListener?.onItemClick(
                        it,
                        adapterPosition,
                        getItem(adapterPosition)
                    )
                }
            }
        }

        fun bind(item: BankBean) {
            LogCatUtil.e(BakongBankListAdapter::class.simpleName, item.toString())
            if (binding is ItemBankBinding) {
                (binding as ItemBankBinding).listItemTitle.text = item.bin
                // A non-null logo is a file name appended to the file server base. For example,
                // "x.png" becomes ccBaseFileServerUrl + "files/app/x.png". In every case,
                // bank_logo covers the loading and failure states.
                var logo = if (item.logo != null) {
                    GlobalVarUtils.ccBaseFileServerUrl + "files/app/" + item.logo
                } else {
                    ""
                }
                Glide.with(binding.root.context)
                    .load(logo)
                    .placeholder(R.mipmap.bank_logo)
                    .error(R.mipmap.bank_logo)
                    .listener(GlideListener.requestListener(logo))
                    .into((binding as ItemBankBinding).listItemIcon)
            }
        }

    }

    class BankDiffCallback : DiffUtil.ItemCallback<BankBean>() {
        /**
         * Identity and content use the same equals test. DiffUtil only asks about contents for
         * pairs already judged the same item, so it never reports a change; differing items are
         * handled as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: BankBean, newItem: BankBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BankBean, newItem: BankBean): Boolean {
            return oldItem == newItem
        }

    }

    inner class ArrayFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (mOriginalValues == null) {
                synchronized(mLock) { mOriginalValues = ArrayList(currentList) }
            }
            // The query and each bin are lowercased with the default locale before matching.
            if (constraint != null && constraint.isNotEmpty()) {
                val prefixString = constraint.toString().lowercase(Locale.getDefault())
                var mValues: java.util.ArrayList<BankBean>? = null
                synchronized(mLock) { mValues = mOriginalValues }
                val matchValuesReal = java.util.ArrayList<BankBean?>()
                if (mValues != null) {
                    mValues!!.forEach {
                        val valueText = it.bin.toString().lowercase(Locale.getDefault())
                        // For bin "ABA Bank" the words are "aba" and "bank", so a query of "ba" or
                        // "ab" matches. A query that contains a space never matches, because no
                        // split word contains one.
                        val words = valueText.split(" ").toTypedArray()
                        // Start at index 0, in case valueText starts with space(s)
                        for (word in words) {
                            if (word.startsWith(prefixString)) {
                                matchValuesReal.add(it)
                                // Stopping at the first matching word adds each bank at most once.
                                break
                            }
                        }
                    }
                }
                results.values = matchValuesReal
                results.count = matchValuesReal.size
            } else {
                // A null or empty query returns the whole snapshot. The snapshot is set above, so
                // the count here is its size.
                var mx: MutableList<BankBean>? = null
                synchronized(mLock) { mx = mOriginalValues }
                results.values = mx
                results.count = if (mx != null) mx!!.size else 0
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                val newValues = results.values!!
                if (newValues is MutableList<*>) {
                    // The cast holds because performFiltering only ever stores lists of BankBean.
                    submitList(newValues as MutableList<BankBean>?)
                }
            }

        }
    }

}
