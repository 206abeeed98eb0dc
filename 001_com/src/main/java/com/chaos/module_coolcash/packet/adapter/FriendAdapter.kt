/*
 * Binds each FriendBean into a friend row: avatar, a name coloured by wallet state, the phone or a
 * masked list of matched users, an optional detail link, an optional select toggle and a tag. Two
 * settings, showSelect through setSelectBtn and mType through setType, are read inside convert, so
 * they only affect rows bound after they change. Selection state lives on the bean itself in
 * isChecked. Toggling it calls addFriend or delFriend on the optional MyListener, which also
 * receives detail clicks. The tag compares the bean's phone with GlobalVarUtils.loginName to mark
 * the signed-in user.
 */
package com.chaos.module_coolcash.packet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import chaos.glidehelper.DensityUtil
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.packet.model.FriendBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.noober.background.drawable.DrawableCreator

/**
 * myListener may be null; clicks then still flip selection and swap the icon but notify no one.
 */
class FriendAdapter(layoutId:Int = R.layout.item_friend, val myListener:MyListener? = null) : BaseQuickAdapter<FriendBean, BaseViewHolder>(layoutId) {
    private var showSelect = false
    private var mType = 0
    /**
     * Only stores the flag; rows already on screen keep their old state until they are bound
     * again.
     */
    open fun setSelectBtn(hasBtn: Boolean) {
        showSelect = hasBtn
    }

    /**
     * The value is only consulted for rows listing more than one other user.
     */
    fun setType(type: Int) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder?, item: FriendBean) {
        //图
        val ivAvatar = helper?.getView<ImageView>(R.id.iv_avatar)
        GlideAdvancedHelper.getInstance(mContext, ivAvatar)
                .setPlaceholder(R.drawable.default_avatar_icon)
                .setError(R.drawable.default_avatar_icon)
                .setUrl(item.headUrl)
                .loadImage()
        //姓名
        val tvName = helper?.getView<TextView>(R.id.tv_name)
        // Null and empty names both show as blank text, so a recycled row never keeps a previous
        // name.
        if(item.userName.isNullOrEmpty()) {
            tvName?.text = ""
        } else {
            tvName?.text = item.userName
        }
        //没开通钱包的展示
        if (item.walletOpened == false) {
            // Only an explicit false turns the name red; a null walletOpened is treated like an
            // opened wallet.
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
        } else {
            tvName?.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        }
        //手机号
        val tvPhone = helper?.getView<TextView>(R.id.tv_phone)
        // Set here first, then overwritten below when the bean lists more than one other user.
        tvPhone?.text = item.userPhone

        //查看详情
        val tvDetail = helper?.getView<TextView>(R.id.tv_detail)
        val otherUser = item.otherUser
        if(otherUser != null) {
            // With zero or one other user the plain phone stays and the detail link is hidden.
            if(otherUser.size > 1) {
                // Every entry shows only the last three characters of its phone. The first omits
                // its name, and later ones are prefixed with a comma and the name. Example: phones
                // 0123456789 and 0987654321, the second named Bob, give (***789),Bob(***321).
                val stringBuffer = StringBuffer()
                otherUser.forEachIndexed { index, otherFriendBean ->
                    var userName = otherFriendBean.userName ?: ""
                    var userPhone = otherFriendBean.userPhone
                    if(index == 0) {
                        userPhone = userPhone?.substring(userPhone.length - 3, userPhone.length)
                        stringBuffer.append("(***$userPhone)")
                    } else {
                        userPhone = userPhone?.substring(userPhone.length - 3, userPhone.length)
                        stringBuffer.append(",$userName(***$userPhone)")
                    }
                }
                tvPhone?.text = stringBuffer

                // Only mType 0 shows the detail link. Any other type hides it.
                when(mType) {
                    0-> {
                        tvDetail?.visibility = View.VISIBLE
                        // The callback carries no item, so the listener cannot tell which row was
                        // tapped.
                        tvDetail?.setOnClickListener {
                            myListener?.onClickDetail()
                        }
                    }
                    else-> {
                        tvDetail?.visibility = View.GONE
                    }
                }
            } else {
                tvDetail?.visibility = View.GONE
            }
        } else {
            tvDetail?.visibility = View.GONE
        }

        //选择好友
        val cbSelect = helper?.getView<ImageView>(R.id.cb_select)
        if (showSelect) {
            cbSelect?.visibility = View.VISIBLE
        } else {
            cbSelect?.visibility = View.GONE
        }
        cbSelect?.let {
            if (item.isChecked) {
                cbSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_success))
            } else {
                cbSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck_bg))
            }
            // Flips isChecked on the bean and swaps the icon directly instead of rebinding, then
            // tells the listener which friend was added or removed.
            cbSelect.setOnClickListener {
                if (item.isChecked) {
                    item.isChecked = false
                    cbSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_uncheck_bg))
                    myListener?.delFriend(item)
                } else {
                    item.isChecked = true
                    cbSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_success))
                    myListener?.addFriend(item)
                }
            }
        }

        //最近发的标志
        val tvTag = helper?.getView<TextView>(R.id.tv_tag)
        val tag:String
        //给本人打标签
        if(item.userPhone == GlobalVarUtils.loginName && (item.otherUser?.size ?: 0) < 2) {
            tag = mContext.getString(R.string.myself)
            tvTag?.setTextColor(ContextCompat.getColor(mContext,R.color.color_2D79FF))
            // 创建圆角矩形
            var drawable = DrawableCreator.Builder()
                    // 圆角度
                    .setCornersRadius(DensityUtil.dip2px(mContext, 2f))
                    // 边框的宽度
                    .setStrokeWidth(DensityUtil.dip2px(mContext,1f))
                    // 边框颜色
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.color_2D79FF))
                    .build()
            tvTag?.background = drawable;
        } else {
            tag = mContext.getString(R.string.recently_send)
            tvTag?.setTextColor(ContextCompat.getColor(mContext,R.color.color_FC2040))
            // 创建圆角矩形
            var drawable = DrawableCreator.Builder()
                    // 圆角度
                    .setCornersRadius(DensityUtil.dip2px(mContext, 2f))
                    // 边框的宽度
                    .setStrokeWidth(DensityUtil.dip2px(mContext,1f))
                    // 边框颜色
                    .setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FC2040))
                    .build()
            tvTag?.background = drawable;
        }
        // Only setTag == true shows the tag; null or false hides it, though the colour and border
        // above are still applied.
        if (item.setTag == true) {
            tvTag?.text = tag
            tvTag?.visibility = View.VISIBLE
        } else {
            tvTag?.visibility = View.GONE
        }
    }


    /**
     * Callbacks for selection changes and detail-link taps.
     */
    interface MyListener {
        open fun addFriend(friendBean: FriendBean)
        open fun delFriend(friendBean: FriendBean)
        open fun onClickDetail()
    }
}
