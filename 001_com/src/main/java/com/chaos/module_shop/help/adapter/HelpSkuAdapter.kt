/*
 * Renders each spec row as a name plus a LablesView of its values and keeps the chosen value on
 * the row's item in localSelectedId and localSelectedValue. While labels are bound, each value's
 * enabled state comes from isSelected and the stored choice is re-selected. A preset string from
 * setSelectSpecValue then picks values, once per row until it is set again. Each user tap updates
 * the item, notifies ISkuSelectListener and refreshes enabled states across all attached rows.
 */
package com.chaos.module_shop.help.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_shop.R
import com.chaos.module_shop.help.model.HelpSpecResponse

/**
 * 这是规格列表
 */
class HelpSkuAdapter(layoutResId: Int = R.layout.item_layout_sku) :
    BaseQuickAdapter<HelpSpecResponse.Spec, BaseViewHolder>(layoutResId) {

    var mSelectSpecValue: String = ""

    /**
     * Rows whose preset has been applied; add returns false on a repeat, so rebinding after a
     * scroll neither reselects nor re-notifies.
     */
    private val mPresetAppliedRows = mutableSetOf<Int>()

    /**
     * Clearing the set lets every row apply the new preset on its next bind.
     */
    fun setSelectSpecValue(selectSpecValue: String) {
        mSelectSpecValue = selectSpecValue
        mPresetAppliedRows.clear()
    }

    override fun convert(helper: BaseViewHolder, item: HelpSpecResponse.Spec) {
        // Row index compared against the preset's first digit.
        val position = helper.adapterPosition
        helper.setText(R.id.spec_name_tv, item.name)

        var lableView: LablesView = helper.getView(R.id.spe_label) as LablesView

        // Inside this lambda, position is the value's index within the row, shadowing the row
        // position.
        lableView.setLabels(item.specValues, LablesView.LabelTextProvider<HelpSpecResponse.SpecValue> { label, position, data ->

            val enable = data.isSelected
            // A null isSelected leaves that label's enabled state unchanged.
            if (enable != null)
                lableView.setEnableAble(position,enable)

            var result = ""
            data?.let {
                result = data.value


                //支持特殊选中
                if(result == item.localSelectedValue){
                    val myPossitison = IntArray(1)
                    myPossitison[0] = position
                    lableView.setSelects(myPossitison)
                }

            }

            result
        })

        // mSelectSpecValue is read on every bind, but each row applies it only once per
        // setSelectSpecValue call.
        if (mSelectSpecValue.isNotEmpty() && mSelectSpecValue != "") {
            //解析进来的 selectSpecValue
            //格式如 11,22：首位为规格下标，次位为规格值下标，均从1开始
            var data: MutableList<String> = mutableListOf()
            // For example, "11,22" becomes the keys "11" and "22", and "12" alone becomes one key.
            if (mSelectSpecValue.contains(",")) {
                data = mSelectSpecValue.split(",").toMutableList()
            } else {
                data.add(mSelectSpecValue)
            }

            for (key in data) {
                //只处理成对的
                if (key.length == 2) {
                    // Key "23" gives outIndex 1 and intIndex 2, selecting the third value of the
                    // second spec when row 1 binds; other key lengths are skipped, so only indices
                    // 1 to 9 fit.
                    var outIndex = key.substring(0, 1).toInt() - 1
                    var intIndex = key.substring(1, 2).toInt() - 1
                    if (outIndex == position && mPresetAppliedRows.add(position)) {
                        //主动处理选中
                        item.localSelectedId = getData()!![outIndex].specValues[intIndex].id
                        item.localSelectedValue = getData()!![outIndex].specValues[intIndex].value
                        val myPossitison = IntArray(1)
                        myPossitison[0] = intIndex
                        lableView.setSelects(myPossitison)

                        // The listener fires here only when a preset is first applied, not on
                        // every bind.
                        iSkuSelectListener?.onSelected()
                    }
                }
            }
        }

        // Replaced on each bind so the closure writes to the item currently shown in this row.
        lableView.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener {
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {

                if (isSelect) {
                    item.localSelectedId = (data as HelpSpecResponse.SpecValue).id
                    item.localSelectedValue = data.value
                } else {
                    // Deselecting clears both fields to empty strings.
                    item.localSelectedId = ""
                    item.localSelectedValue = ""
                }
                iSkuSelectListener?.onSelected()
                // Re-reads isSelected for every value in every row after each change.
                updateLableEnble()
            }
        })

    }

    fun updateLableEnble() {  //按 isSelected 刷新所有规格值的可用状态
        for (outIndex in getData()!!.indices) {
            val spec = getData()!![outIndex]
            for (inIndex in spec.specValues.indices) {
                val innerItem = spec.specValues[inIndex]
                val enable = innerItem.isSelected
                if (enable != null)
                    updateLableView(outIndex, inIndex, enable)
            }
        }
    }

    private var iSkuSelectListener: ISkuSelectListener? = null

    fun getISkuSelectListener(): ISkuSelectListener? {
        return iSkuSelectListener
    }

    fun setISkuSelectListener(iSkuSelectListener: ISkuSelectListener?) {
        this.iSkuSelectListener = iSkuSelectListener
    }

    interface ISkuSelectListener {
        fun onSelected() {}
    }

    /**
     * 更新指定规格下某个label的可用状态
     */
     fun updateLableView(outside: Int, position: Int, enable: Boolean) {
        // Skips the row at that position if it is not currently attached; its next bind applies
        // the enabled state.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(outside) as? BaseViewHolder ?: return
        // outside is the row index and position the value index within that row.
        val skuLable: LablesView = viewHolder.getView(R.id.spe_label)
        skuLable.setEnableAble(position,enable)
    }



}
