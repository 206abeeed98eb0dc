/*
 * Binds each BargainDetail to a single avatar ImageView. Two marker values of userPortrait pick
 * bundled icons, and any other value is loaded through GlideAdvancedHelper as a circular image.
 */
package com.chaos.module_shop.help.adapter

import android.widget.ImageView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R
import com.chaos.module_shop.help.model.BargainDetail

class HeadListAdapter(layoutId: Int = R.layout.item_helping_head_list) : BaseQuickAdapter<BargainDetail,BaseViewHolder>(layoutId){
    override fun convert(helper: BaseViewHolder, item: BargainDetail?) {
        val userPortrait = item?.userPortrait
        // A null item yields a null portrait. That matches neither marker, so it goes to the Glide
        // branch, which shows default_avatar as placeholder and on error.
        if (userPortrait == "default_img"){
            helper.getView<ImageView>(R.id.iv_head).setImageResource(R.mipmap.help_add)
        }else if (userPortrait == "more_img"){
            helper.getView<ImageView>(R.id.iv_head).setImageResource(R.mipmap.help_more)
        }else{
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.iv_head))
                .setPlaceholder(R.mipmap.default_avatar)
                .setError(R.mipmap.default_avatar)
                .setCircle(true)
                .setUrl(userPortrait)
                .loadImage()
        }
    }
}
