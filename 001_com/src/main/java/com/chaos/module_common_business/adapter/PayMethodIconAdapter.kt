/*
 * Shows payment method icons where each item is a resource name, looked up at bind time in the app
 * package's drawables and then its mipmaps, and loaded through the Glide helper.
 */
package com.chaos.module_common_business.adapter

import android.content.Context
import android.widget.ImageView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R

class PayMethodIconAdapter(layoutResId: Int=R.layout.item_paymethod_icon)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder?, item: String?) {

        val imageView = helper?.getView<ImageView>(R.id.igv_icon)
        if (imageView != null) {
            val resId = getDrawableId(imageView.context,item)
            GlideAdvancedHelper.getInstance(mContext, imageView).setLocalResId(resId).loadImage()
        }

    }

    /**
     * Returns the drawable match first and tries mipmap only when that gives 0; exceptions from
     * either lookup are swallowed, so 0 means no match or a failed lookup.
     */
    fun getDrawableId(context: Context,strName: String?): Int {
        var resourceId = 0
        try {
            resourceId = context.resources.getIdentifier(strName, "drawable", context.packageName)
        }catch (e: Exception) {}
        if (resourceId != 0) return resourceId
        try {
            resourceId = context.resources.getIdentifier(strName, "mipmap", context.packageName)
        }catch (e: Exception) {}
        return resourceId
    }
}
