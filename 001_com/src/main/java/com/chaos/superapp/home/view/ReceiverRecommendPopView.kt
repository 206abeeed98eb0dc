/*
 * Shows address entries in a partial-shadow popup list and reports the tapped one. onCreate binds
 * a ListAdapter to the layout's RecyclerView with the constructor list. A row tap looks up the
 * item in that same list, passes it to OnSelectListener.onSelect, then dismisses the popup.
 */
package com.chaos.superapp.home.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.home.model.AddressBean
import com.lxj.xpopup.impl.PartShadowPopupView

class ReceiverRecommendPopView(
    mContext: Context,
    var list: ArrayList<AddressBean>,
    var listener: OnSelectListener,
): PartShadowPopupView(mContext){

    var mContext : Context = mContext

    private var mAdapter : ListAdapter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.receiver_info_recommend_popview
    }

    override fun onCreate() {
        super.onCreate()

        // The adapter is created here, not at construction, because the RecyclerView only exists
        // once the popup layout is inflated.
        mAdapter = ListAdapter(R.layout.item_receiver_info)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            setHasFixedSize(true)
            mAdapter?.bindToRecyclerView(this)
            mAdapter?.setNewData(list)
        }
        // The position indexes the constructor list directly, so that list must stay in step with
        // the adapter rows.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = list[position]
            listener.onSelect(item)
            dismiss()
        }
    }

    /**
     * Receives the address the user tapped, just before the popup closes.
     */
    interface OnSelectListener {
        fun onSelect(item: AddressBean)
    }

    inner class ListAdapter(layoutResId: Int) : BaseQuickAdapter<AddressBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: AddressBean) {
            // For example, a name of Ann and a mobile of 123 shows as "Ann, 123".
            helper.setText(R.id.tv_title, item.consigneeName + ", " + item.mobile)
            // With three addresses, position 2 passes false to setGone for R.id.view and the other
            // rows pass true.
            if (helper.layoutPosition == (list.size - 1)) {
                helper.setGone(R.id.view, false)
            } else {
                helper.setGone(R.id.view, true)
            }
        }
    }
}
