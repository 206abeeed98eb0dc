/*
 * Binds recent transfer payees. Each row shows the joined first and last name, a masked phone
 * number, an avatar or a logo chosen by bizEntity, and a favourites checkbox. Rows whose bizEntity
 * is 1010 hide the name and number and show a single masked phone view instead. Toggling the
 * checkbox goes to the OnClickListener given to the constructor, together with the row's phone
 * number and bizEntity, so the caller decides what a favourite change does.
 */
package com.chaos.module_coolcash.transfer.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.GlideListener
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.transfer.model.RecentlyTransferResponse

/**
 * onClickListener is a var that is read only when a toggle happens, so replacing it also affects
 * rows that are already bound.
 */
class TransferAdapter(layoutId: Int = R.layout.item_transfer, var onClickListener: OnClickListener) :
    BaseQuickAdapter<RecentlyTransferResponse, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: RecentlyTransferResponse?) {
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        val endName = item?.realNameEnd ?: ""
        val firstName = item?.realNameFirst ?: ""
        // Missing name parts become empty strings, so when both are absent the text is a single
        // space.
        val result = "$firstName $endName"
        tvName?.text = result

        //隐藏号码
        val tvNumber = helper?.getView<TextView>(R.id.tv_number)
        val number = item?.mobilePhone
        // Masking keeps the first three and last four characters: 012345678 becomes 012****5678.
        if (!number.isNullOrEmpty() && tvNumber != null) {
            val start = number.substring(0, 3)
            val end = number.substring(number.length - 4, number.length)
            tvNumber.text = start + "****" + end
        } else {
            tvNumber?.text = ""
        }

        //收款方类型为“手机号”时使用
        val tvPhone = helper?.getView<TextView>(R.id.tv_phone)
        // INVISIBLE keeps the space of the hidden views in the layout, while tvPhone is set to
        // GONE on all other rows.
        if (item?.bizEntity == "1010") {
            tvName?.visibility = View.INVISIBLE
            tvNumber?.visibility = View.INVISIBLE
            tvPhone?.visibility = View.VISIBLE
            if (!number.isNullOrEmpty() && tvPhone != null) {
                val start = number.substring(0, 3)
                val end = number.substring(number.length - 4, number.length)
                tvPhone.text = start + "****" + end
            } else {
                tvPhone?.text = ""
            }
        } else {
            tvName?.visibility = View.VISIBLE
            tvNumber?.visibility = View.VISIBLE
            tvPhone?.visibility = View.GONE
        }


        //显示图片
        val ivLogo = helper?.getView<ImageView>(R.id.iv_logo)

        if (!item?.headUrl.isNullOrEmpty()) {
            val headUrl = item?.headUrl
            if (headUrl != null) {
                val fullImageUrl = GlobalVarUtils.ccBaseFileServerUrl + "files/app/" + headUrl
                if (ivLogo != null) {
                    // avatar_unknown covers both the wait and a failed load; SIZE_ORIGINAL asks
                    // Glide to load the image at its own size rather than the view's.
                    Glide.with(mContext).load(fullImageUrl)
                        .apply(RequestOptions()
                            .placeholder(R.mipmap.avatar_unknown)
                            .error(R.mipmap.avatar_unknown)
                            .override(Target.SIZE_ORIGINAL))
                        .listener(GlideListener.requestListener(fullImageUrl))
                        .into(ivLogo)
                }
            }
        } else {
            // With no headUrl, any pending load is cleared and the logo depends on the biz type.
            // Any other type keeps what the clear left: the cleared load's placeholder, or the
            // recycled row's logo when no load was made into the view.
            if (ivLogo != null) {
                Glide.with(mContext).clear(ivLogo)
            }
            when (item?.bizEntity) {
                "1001" -> {
                    ivLogo?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.coolcash_logo))
                }
                "1002" -> {
                    ivLogo?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bakong_logo))
                }
                "1003" -> {
                    ivLogo?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.bank_logo))
                }
                "1010" -> {
                    ivLogo?.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.phone_logo))
                }
            }
        }

        //收藏
        val cbFavorites = helper?.getView<CheckBox>(R.id.cb_favorites)
        // Drop the listener bound for a previous item so resetting the state does not report a change
        cbFavorites?.setOnCheckedChangeListener(null)
        cbFavorites?.let {
            // The box is cleared first, so any flag other than 0 or 1 shows as not a favourite.
            cbFavorites.isChecked = false
        }

        if (item?.flag ==  "0") {
            cbFavorites?.isChecked = false
        } else if (item?.flag == "1"){
            cbFavorites?.isChecked = true
        }

        // The lambda captures this row's item; a toggle with an empty phone or bizEntity changes
        // the box but reports nothing.
        cbFavorites?.setOnCheckedChangeListener { _, isChecked ->
            val rivalNo = item?.mobilePhone
            val bizType = item?.bizEntity
            if (!rivalNo.isNullOrEmpty() && !bizType.isNullOrEmpty()) {
                onClickListener.onClickFavorites(rivalNo, bizType, isChecked)
            }
        }
    }

    /**
     * Receives favourite toggles, where rivalNo is the row's mobilePhone and bizType is its
     * bizEntity.
     */
    interface OnClickListener {
        fun onClickFavorites(rivalNo : String, bizType : String, isFavorites :Boolean)
    }
}
