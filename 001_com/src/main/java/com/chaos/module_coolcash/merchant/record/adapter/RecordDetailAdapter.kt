/*
 * Binds title and value pairs from ResultInfoBean into item_record_detail rows. When an entry's
 * type is "Html", its value is parsed and reduced to plain text, and the amount typeface is
 * applied if one has been set. Every other entry shows its raw value in Typeface.DEFAULT.
 */
package com.chaos.module_coolcash.merchant.record.adapter

import android.graphics.Typeface
import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.ResultInfoBean

class RecordDetailAdapter(layoutId:Int = R.layout.item_record_detail) :
    BaseQuickAdapter<ResultInfoBean, BaseViewHolder>(layoutId){
    private var amountTypeFace : Typeface? = null
    override fun convert(helper: BaseViewHolder?, item: ResultInfoBean?) {
        helper?.getView<TextView>(R.id.tv_title)?.text = item?.title
        // Setting DEFAULT in the else branch stops a recycled row from keeping the amount
        // typeface.
        if (item?.type == "Html"){
            helper?.getView<TextView>(R.id.tv_value)?.let {
                amountTypeFace?.let { typeFace ->
                    it.setTypeface(typeFace)
                }
                // toString drops any spans produced by the parsed markup, so only the text
                // remains.
                it.text = Html.fromHtml(item?.value).toString()
            }
        } else {
            helper?.getView<TextView>(R.id.tv_value)?.let {
                it.setTypeface(Typeface.DEFAULT)
                it.text = item?.value
            }
        }
    }

    /**
     * Only rows bound after this call use the typeface, because the setter does not refresh
     * existing rows.
     */
    fun setTypeFaceToAmount(typeFace: Typeface){
        amountTypeFace = typeFace
    }
}
