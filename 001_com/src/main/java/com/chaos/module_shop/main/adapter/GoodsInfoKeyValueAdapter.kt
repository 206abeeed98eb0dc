/*
 * Binds the key/value rows of the product info section, where each row's GoodsInfoType decides
 * which extras appear. FREIGHT rows with an activityMsg show a description line, and
 * DELIVERY_OVERSEAS rows show a three-stage logistics layout. SERVICE rows swap the value text for
 * a two-column grid of up to four comma-separated service names. Rows are recycled, so every
 * branch sets visibility and style both ways.
 */
package com.chaos.module_shop.main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_shop.R
import com.chaos.module_shop.main.model.GoodsDetailBean
import androidx.recyclerview.widget.RecyclerView

class GoodsInfoKeyValueAdapter(layoutResId: Int = R.layout.item_goods_info_key_value) :
    BaseQuickAdapter<GoodsKeyValueBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: GoodsKeyValueBean?) {
        val YG = helper?.getView<TextView>(R.id.value_tv)
        helper?.setText(R.id.key_tv, item?.keyName)
        // In this adapter library, setGone(id, true) shows the view and false hides it, so each
        // true flag makes its icon visible.
        helper?.setGone(R.id.expand_iv, item?.valueWithRightIcon == true)
        helper?.setGone(R.id.left_icon, item?.valueWithLeftIcon == true)
        // A value with a right arrow is kept to one line; other values may wrap.
        YG?.isSingleLine = item?.valueWithRightIcon == true
        val des_tv = helper?.getView<TextView>(R.id.des_tv)
        if (item?.type == GoodsInfoType.FREIGHT && item.activityMsg.isNotEmpty()) {
            //运费显示包邮信息
            des_tv?.visibility = View.VISIBLE
            des_tv?.text = item.activityMsg
        } else {
            des_tv?.visibility = View.GONE
        }

        val logisticsLayout = helper?.getView<ConstraintLayout>(R.id.layout_logistics)
        if (item?.type == GoodsInfoType.DELIVERY_OVERSEAS) {
            logisticsLayout?.visibility = View.VISIBLE
            // Each overseas label is replaced only when its text is non-empty; otherwise the text
            // already on the view stays.
            if (item.goodsDetail?.departTxt?.isNullOrEmpty() == false) {
                helper?.setText(R.id.tv_start, item.goodsDetail?.departTxt)
            }
            if (item.goodsDetail?.interShippingTxt?.isNullOrEmpty() == false) {
                helper?.setText(R.id.tv_middle, item.goodsDetail?.interShippingTxt)
            }
            if (item.goodsDetail?.arriveTxt?.isNullOrEmpty() == false) {
                helper?.setText(R.id.tv_end, item.goodsDetail?.arriveTxt)
            }
        } else {
            logisticsLayout?.visibility = View.GONE
        }

        helper?.setGone(R.id.iv_free_shipping, item?.valueWithFreeShippingIcon == true)

        if (item?.type == GoodsInfoType.SERVICE) {
            helper?.setGone(R.id.layout_service, true)
            // The value text is cleared because the service names appear in the grid instead.
            helper?.setText(R.id.value_tv, "")
            helper?.getView<TextView>(R.id.key_tv)?.run {
                setTextColor(AppUtils.parseColor("#343B4D"))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // For example, "A,B,C,D,E" splits into five names, and only the first four are shown,
            // as two rows of two.
            val list = item.valueName?.split(",")

            // A new ServiceAdapter and GridLayoutManager are attached on each bind of a SERVICE
            // row.
            val serviceAdapter = ServiceAdapter()
            helper?.getView<RecyclerView>(R.id.recyclerview_service)?.run {
                layoutManager = GridLayoutManager(mContext, 2)
                adapter = serviceAdapter
            }
            if ((list?.size ?: 0) > 4) {
                serviceAdapter.setNewData(list?.subList(0, 4))
            } else {
                serviceAdapter.setNewData(list)
            }
        } else {
            helper?.setGone(R.id.layout_service, false)
            helper?.setText(R.id.value_tv, item?.valueName)
            // The key is set back to normal weight because a recycled view may have been bold from
            // a SERVICE row.
            helper?.getView<TextView>(R.id.key_tv)?.run {
                setTextColor(AppUtils.parseColor("#343B4D"))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
