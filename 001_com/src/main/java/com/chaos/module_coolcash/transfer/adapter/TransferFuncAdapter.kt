/*
 * Binds the transfer function tiles. The item's bizType picks the label string and the error
 * image, while logoPath is the image URL passed to GlideAdvancedHelper in every known branch.
 * Every branch writes to both the image view and the label, so a recycled tile does not keep the
 * previous tile's text.
 */
package com.chaos.module_coolcash.transfer.adapter

import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.TransferFuncBean

class TransferFuncAdapter @JvmOverloads constructor(layoutId: Int = R.layout.item_transfer_func) :
    BaseQuickAdapter<TransferFuncBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: TransferFuncBean?) {
        val imagePath = item?.logoPath
        val ivLogo = helper?.getView<ImageView>(R.id.iv_logo)
        val tvDes = helper?.getView<TextView>(R.id.tv_des)

        // Any bizType not listed here clears the tile's image and label.
        when (item?.bizType) {
            "1001" -> {
                GlideAdvancedHelper.getInstance(mContext, ivLogo)
                    .setError(R.mipmap.coolcash_user)
                    .setUrl(imagePath)
                    .loadImage()
                tvDes?.text = mContext.getString(R.string.transfer_to_coolcash)
            }
            "1002" -> {
                GlideAdvancedHelper.getInstance(mContext, ivLogo)
                    .setError(R.mipmap.bakong_logo)
                    .setUrl(imagePath)
                    .loadImage()
                tvDes?.text = mContext.getString(R.string.transfer_to_bakong)
            }
            "1003" -> {
                GlideAdvancedHelper.getInstance(mContext, ivLogo)
                    .setError(R.mipmap.bakong_logo)
                    .setUrl(imagePath)
                    .loadImage()
                tvDes?.text = mContext.getString(R.string.transfer_to_bank)
            }
            "1005" -> {
                // Unlike the other known types, no error drawable is given for 1005.
                GlideAdvancedHelper.getInstance(mContext, ivLogo)
                    .setUrl(imagePath)
                    .loadImage()
                tvDes?.text = mContext.getString(R.string.international_transfer)
            }
            "1010" -> {
                GlideAdvancedHelper.getInstance(mContext, ivLogo)
                    .setError(R.mipmap.coolcash_user)
                    .setUrl(imagePath)
                    .loadImage()
                tvDes?.text = mContext.getString(R.string.transfer_to_phone)
            }
            else -> {
                // Nulling both keeps a recycled tile from showing another bizType's logo and
                // label.
                ivLogo?.setImageDrawable(null)
                tvDes?.text = null
            }
        }
    }
}
