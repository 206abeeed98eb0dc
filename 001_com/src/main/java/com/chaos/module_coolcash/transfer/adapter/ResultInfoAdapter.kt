/*
 * Binds title and value rows for a result list. A typeface passed in through setTypeFaceToAmount
 * is applied only to rows typed "Html", whose value is reduced from HTML to plain text, with a
 * null value shown as empty.
 */
package com.chaos.module_coolcash.transfer.adapter

import android.graphics.Typeface
import android.text.Html
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.ResultInfoBean

class ResultInfoAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_result_info) :
    BaseQuickAdapter<ResultInfoBean, BaseViewHolder>(layoutId) {

    private lateinit var amountTypeFace: Typeface

    override fun convert(helper: BaseViewHolder?, item: ResultInfoBean?) {
        val tv1 = helper?.getView<TextView>(R.id.tv_title)
        tv1?.text = item?.title

        if (item?.type == "Html") {
            helper?.getView<TextView>(R.id.tv_value)?.let { tv ->
                if (this::amountTypeFace.isInitialized) {
                    tv.typeface = amountTypeFace
                }
                tv.text = Html.fromHtml(item.value ?: "").toString()
            }
        } else {
            helper?.getView<TextView>(R.id.tv_value)?.let { tv ->
                tv.typeface = Typeface.DEFAULT
                tv.text = item?.value ?: ""
            }
        }
    }

    fun setTypeFaceToAmount(typeFace: Typeface) {
        amountTypeFace = typeFace
    }
}
