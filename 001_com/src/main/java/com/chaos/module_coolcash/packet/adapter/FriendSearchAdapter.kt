/*
 * Binds each FriendSearchBean into a search-result row: an avatar with a default placeholder, a
 * display name, and the bean's loginName in the phone field. When walletOpened is explicitly
 * false, the name slot shows a not-opened-wallet message in red instead of the person's name.
 */
package com.chaos.module_coolcash.packet.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.packet.model.FriendSearchBean

class FriendSearchAdapter @JvmOverloads constructor(layoutId:Int = R.layout.item_friend_search) : BaseQuickAdapter<FriendSearchBean, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: FriendSearchBean) {
        //图
        val ivAvatar = helper?.getView<ImageView>(R.id.iv_avatar)
        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
                .setPlaceholder(R.drawable.default_avatar_icon)
                .setError(R.drawable.default_avatar_icon)
                .setUrl(item.headUrl)
                .loadImage()
        //姓名
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        //没开通钱包的展示
        if (item?.walletOpened == false) {
            tvName?.text = mContext.getString(R.string.not_open_wallet_account)
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
        } else {
            // Surname and name are joined by a space and trimmed. Example: a missing surname with
            // name Dara gives " Dara", which becomes Dara.
            val surname = item.surname ?: ""
            val firstName = item.name ?: ""
            // A null surname or name is shown as empty.
            tvName?.text = "$surname $firstName".trim()
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }
        //手机号
        val tvPhone = helper?.getView<TextView>(R.id.tv_phone)
        // The phone slot shows loginName; no separate phone field is read.
        tvPhone?.text = item.loginName

    }
}
