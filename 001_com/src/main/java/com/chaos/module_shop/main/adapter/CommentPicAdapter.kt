/*
 * Shows a list of image URLs, one per row, loading each into content_iv through
 * GlideAdvancedHelper with a corner value of 8; the item string is passed unchanged as the URL.
 */
package com.chaos.module_shop.main.adapter

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class CommentPicAdapter(
    layoutResId: Int = R.layout.item_comment_pic
) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String) {
        GlideAdvancedHelper.getInstance(mContext,helper.getView(R.id.content_iv))
            .setUrl(item)
            .setCorner(8)
            .loadImage()
    }
}
