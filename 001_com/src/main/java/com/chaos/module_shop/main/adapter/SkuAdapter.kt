/*
 * Binds each Spec row to a LablesView of its values and stores the user's choice on the Spec
 * itself (localSelectedId and localSelectedValue), calling iSkuSelectListener on every change. A
 * preset string of comma-separated two-digit codes can preselect values, at most once per spec
 * until setSelectSpecValue replaces it. After each user selection, updateLableEnble pushes every
 * value's localEnable flag to the rows that are on screen.
 */
package com.chaos.module_shop.main.adapter

import android.annotation.SuppressLint
import java.util.Collections
import java.util.IdentityHashMap
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.widget.LablesView
import com.chaos.module_shop.R
import com.chaos.module_shop.common.model.Spec
import com.chaos.module_shop.main.model.GoodsDetailBean

class SkuAdapter @JvmOverloads constructor(layoutResId: Int= R.layout.item_layout_sku) :BaseQuickAdapter<Spec,BaseViewHolder>(layoutResId){

    var iSkuSelectListener:ISkuSelectListener?=null
    var mSelectSpecValue ="" //记录商品现有的规格id

    // Specs that have already taken the preset; later binds keep the value stored on the spec.
    private val mPresetApplied: MutableSet<Spec> = Collections.newSetFromMap(IdentityHashMap<Spec, Boolean>())

    /**
     * Clearing mPresetApplied lets every spec take the new preset on its next bind.
     */
    fun setSelectSpecValue(selectSpecValue:String){
        this.mSelectSpecValue = selectSpecValue
        mPresetApplied.clear()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Spec) {
        helper.setText(R.id.spec_name_tv,item.name)
        val lableView=helper.getView<LablesView>(R.id.spe_label)
        // The text provider runs for each value. It also applies localEnable and reselects the
        // stored localSelectedValue, so a rebound row shows its earlier choice again.
        lableView.setLabels(item.specValues,object : LablesView.LabelTextProvider<GoodsDetailBean.SpecValue>{
            override fun getLabelText(label: TextView?, position: Int, data: GoodsDetailBean.SpecValue): CharSequence {
              data.run {
                  localEnable?.let {
                      lableView.setEnableAble(position,it)
                  }

                  if(value == item.localSelectedValue){
                  lableView.setSelects(intArrayOf(position))
                  }

                  return value
              }
            }

        })


        // add returns false for a spec that has already taken the preset, so the block runs once
        // per spec. For example, "12,21" selects value index 1 in row 0 and value index 0 in row
        // 1.
        if(!mSelectSpecValue.isNullOrEmpty() && mSelectSpecValue != "" && mPresetApplied.add(item)){
            val arraList =if(mSelectSpecValue.contains(",")) {
                arrayListOf(*mSelectSpecValue.split(",").toTypedArray())
            }else    {arrayListOf(mSelectSpecValue)}

            for(i in arraList.indices){


                //每项两位数字：规格行号和规格值序号，均从1开始
                val specValueId =  arraList[i]
                // Each code is split one character per digit, so only rows and values 1 to 9 can
                // be addressed. Codes of any other length are ignored.
                if(specValueId.length == 2){
                    val position = specValueId.substring(0,1).toInt() -1
                    val childPosition = specValueId.substring(1,2).toInt() -1
                    // Only codes whose row matches this holder's adapter position change this
                    // item.
                    if(position == helper.adapterPosition){
                        item.localSelectedId = data[position].specValues[childPosition].id
                        item.localSelectedValue =  data[position].specValues[childPosition].value
                        lableView.setSelects(intArrayOf(childPosition))

                        iSkuSelectListener?.onSelected()
                    }
                }

            }
        }

        // The listener is set again on each bind so that it writes to the item currently bound.
        lableView.setOnLabelSelectChangeListener(object : LablesView.OnLabelSelectChangeListener{
            override fun onLabelSelectChange(label: TextView?, data: Any?, isSelect: Boolean, position: Int) {
                if(isSelect == true){
                    item.localSelectedId = (data as GoodsDetailBean.SpecValue).id
                    item.localSelectedValue = data.value
                }else{
                    // Deselecting clears the stored choice, so the label provider will not
                    // reselect anything.
                    item.localSelectedId =""
                    item.localSelectedValue =""
                }
                iSkuSelectListener?.onSelected()
                updateLableEnble()
            }
        })
    }


    /**
     * Goes through every value of every spec and skips values whose localEnable is null.
     */
    fun updateLableEnble(){
        for(i in data.indices){
            data[i].let {spec->
                for (j in spec.specValues.indices){

                    spec.specValues[j].localEnable?.let {
                        updateLableView(i,j,it)
                    }
                }

            }

        }

    }

    /**
     * 更新lable可选状态
     */
    fun updateLableView(outside:Int, position:Int, enable:Boolean){
        // Rows that have no view holder (off screen) are skipped. They pick up localEnable through
        // the label provider when they are next bound.
        val nodeViewHolder=(getRecyclerView().findViewHolderForAdapterPosition(outside) as BaseViewHolder?)?.getView<LablesView>(R.id.spe_label)
        nodeViewHolder?.setEnableAble(position,enable)
    }

    interface ISkuSelectListener{
        /**
         * The empty default body means implementers override it only if they need it.
         */
        fun onSelected(){}
    }


}
