/*
 * Shows the names from mList as flow-laid-out chips in a partial-shadow popup and reports the
 * mList index of the tapped entry. onCreate builds the display items and a parallel index table,
 * because entries without a name from nameLocales are skipped, so adapter positions can differ
 * from mList positions. A chip tap notifies the listener, updates the isSelect flags in mList
 * through changeStatus, then dismisses; the pack-up text only dismisses.
 */
package com.chaos.module_shop.common.view

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chaos.module_common_business.model.getName
import com.chaos.module_shop.R
import com.chaos.module_shop.classification.ClassifyBean
import com.chaos.module_shop.main.adapter.SpecialThreeLevelAdapter
import com.chaos.module_shop.main.model.ThreeLevelBean
import com.jakewharton.rxbinding3.view.clicks
import com.library.flowlayout.FlowLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView

class ThreeLevelPopView(
    context: Context, val mList: List<ClassifyBean>?,
    val onPopViewListener: OnPopViewListener, val mLastPosition: Int
) : PartShadowPopupView(context) {
    var threeLevelAdapter: SpecialThreeLevelAdapter? = null
    /**
     * Maps adapter position to mList index; e.g. if mList[1] yields no name from nameLocales, chip
     * 1 maps to index 2.
     */
    private val mSourceIndices = mutableListOf<Int>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_special_three_level
    }

    override fun onCreate() {
        val mDatas = mutableListOf<ThreeLevelBean>();
        mSourceIndices.clear()
        mList?.forEachIndexed { index, it ->
            it.nameLocales?.getName()?.let { name ->
                if (name!="") {
                    mDatas.add(ThreeLevelBean(name,it.isSelect))
                }else{
                    mDatas.add(ThreeLevelBean(it.name,it.isSelect))
                }
                mSourceIndices.add(index)
            }
        }
        super.onCreate()
        var rvTreeLevel: RecyclerView? = findViewById(R.id.rv_tree_level)
        var tvPackUp = findViewById<TextView>(R.id.tv_pack_up)
        if (rvTreeLevel != null) {
            rvTreeLevel.layoutManager = FlowLayoutManager()
            rvTreeLevel.setHasFixedSize(true)
        }
        threeLevelAdapter = SpecialThreeLevelAdapter().apply {
            bindToRecyclerView(rvTreeLevel)
            setOnItemClickListener { _, _, position ->
                val sourceIndex = mSourceIndices[position]
                onPopViewListener?.onItemClick(sourceIndex);
                changeStatus(sourceIndex)
                dismiss()
            }
        }
        threeLevelAdapter?.setNewData(mDatas)
        if (tvPackUp != null) {
            tvPackUp.clicks()?.subscribe {
                dismiss()
            }
        };
    }

    /**
     * 改leve2关联的leve1的状态
     */
    fun changeStatus(position: Int) {
        // Position is an index into mList, mapped from the adapter position by the caller.
        var mClassifyBean = mList?.get(position)
        // mLastPosition is a val, so every call compares against the selection the popup was
        // opened with; -1 means nothing was selected.
        if (mLastPosition == -1) {
            //说明当前还未有选中状态
            mClassifyBean?.isSelect = true
        } else if (mLastPosition == position) {
            // 再次点击同一个已选中的条目，保持不变
            mClassifyBean?.isSelect = true
        } else {
            //说明当前已有选中状态，即选中一个leve2,选中该leve2对应的leve1,对已选中的leve2取消选中
            mClassifyBean?.isSelect = true
            // mLastPosition must be a valid mList index here, or get throws.
            var lastLeve2 = mList?.get(mLastPosition)
            lastLeve2?.isSelect = false
        }
    }

    interface OnPopViewListener {
        fun onItemClick(position: Int);
    }
}
