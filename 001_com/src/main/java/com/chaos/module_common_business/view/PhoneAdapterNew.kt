/*
 * Binds each PhoneBean into a row from item_phone_with_icon: num goes into phone_tv and picture is
 * loaded into icon_iv through GlideAdvancedHelper.
 */
package com.chaos.module_common_business.view

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.rpc.bean.PhoneBean

class PhoneAdapterNew(@LayoutRes layoutResId: Int = R.layout.item_phone_with_icon) :
    BaseQuickAdapter<PhoneBean?, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: PhoneBean?) {
        item.let {
            helper?.getView<TextView>(R.id.phone_tv)?.text=item?.num
        }
        // A null or empty picture is swapped for an empty string before it is passed as the URL.
        // The same small holder image is set as both the placeholder and the error image.
        GlideAdvancedHelper.getInstance(mContext,helper?.getView<ImageView>(R.id.icon_iv)).setUrl(if (item?.picture.isNullOrEmpty())"" else item?.picture).setPlaceholder(
            R.mipmap.holder_space_small).setError(R.mipmap.holder_space_small).loadImage()
    }

}
