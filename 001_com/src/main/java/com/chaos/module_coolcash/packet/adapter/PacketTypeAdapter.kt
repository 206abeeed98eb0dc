/*
 * Binds FuncBean items to rows of a packet-type list, choosing the icon, title, description and
 * background from the item's type. Type "10" selects the ordinary red-packet look. Every other
 * value, null included, gets the password-packet look. Each convert call writes all four views, so
 * a recycled row never keeps the previous item's look.
 */
package com.chaos.module_coolcash.packet.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.home.model.FuncBean
import com.elrania.keyboard.library.DensityUtil
import com.noober.background.drawable.DrawableCreator

class PacketTypeAdapter(layoutId: Int = R.layout.item_packet_type) : BaseQuickAdapter<FuncBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: FuncBean) {
        var unionId = R.drawable.ic_normal_packet
        // Written as "10" != item.type so that a null type picks the password icon instead of
        // throwing.
        if("10" != item.type){
            unionId = R.drawable.ic_password_packet
        }
        helper?.getView<ImageView>(R.id.iv_logo)?.setImageDrawable(ContextCompat.getDrawable(mContext, unionId))
        helper?.getView<TextView>(R.id.tv_title)?.setText(if("10" == item.type) mContext.getString(R.string.send_red_packet) else mContext.getString(R.string.password_packet))
        helper?.getView<TextView>(R.id.tv_des)?.setText(if("10" == item.type) mContext.getString(R.string.send_red_packet_des) else mContext.getString(R.string.lucky_number_des))


        val rootView = helper?.getView<ConstraintLayout>(R.id.layout_root)
        // Both branches build a new drawable with 8dp corners, converted to pixels by dip2px, and
        // differ only in solid colour.
        if("10" == item.type){
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 8F))
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_FECCD6))
                .build()
            rootView?.background = bg
        } else {
            val bg = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dip2px(mContext, 8F))
                .setSolidColor(ContextCompat.getColor(mContext, R.color.color_FEE0CC))
                .build()
            rootView?.background = bg
        }
    }

}
