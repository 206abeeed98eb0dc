/*
 * Fills a "mine" profile list that mixes three row kinds (data rows, an avatar head and tags),
 * each with its own layout. Every row sets its name. Data rows choose between value and
 * defaultValue and toggle the arrow drawables and the divider. The head row loads a circular
 * avatar from a URL.
 */
package com.chaos.superapp.user.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.superapp.R
import com.chaos.superapp.user.model.MinePageBean

class MineInfoAdapter(data: MutableList<MinePageBean>) : BaseMultiItemQuickAdapter<MinePageBean, BaseViewHolder>(data) {

    init {
        // Each bean's item type must equal one of these enum ordinals to pick its layout.
        addItemType(MinePageBean.TYPE.DATA.ordinal, R.layout.item_mine)
        addItemType(MinePageBean.TYPE.HEAD.ordinal, R.layout.item_mine_avatar)
        addItemType(MinePageBean.TYPE.TAG.ordinal, R.layout.item_mine_tag)
    }

    override fun convert(helper: BaseViewHolder, item: MinePageBean) {
        helper.setText(R.id.name, item.name)

        when (helper.itemViewType) {
            MinePageBean.TYPE.DATA.ordinal -> {
                val valueView = helper.getView<TextView>(R.id.value)
                // The TextView's first compound drawables are cached in its tag and restored on
                // every bind. Without this, a recycled view cleared for a phone or linked-account
                // row would lose its arrow in later rows.
                @Suppress("UNCHECKED_CAST")
                val drawables = valueView.getTag(R.id.value) as? Array<Drawable?>
                        ?: valueView.compoundDrawablesRelative.also { valueView.setTag(R.id.value, it) }
                valueView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
                // The phone row never shows drawables.
                if (item.name == mContext.getString(R.string.phone)) {
                    helper.getView<TextView>(R.id.value).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // Social-account rows show the linked value without drawables. When unlinked, they
                // show defaultValue and keep the drawables.
                if (item.name == mContext.getString(R.string.facebook) || item.name == mContext.getString(R.string.gmail)
                        || item.name == mContext.getString(R.string.twitter) || item.name == mContext.getString(R.string.wechat)) {

                    if (!item.value.isNullOrEmpty()) {
                        helper.setText(R.id.value, item.value)
                        helper.getView<TextView>(R.id.value).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        helper.setText(R.id.value, item.defaultValue)
                    }
                } else {
                    // Other rows fall back to defaultValue when the value is null, empty or the
                    // literal text "null".
                    item.value.isNullOrEmpty()?.let {
                        if (it || item.value.equals("") || item.value.equals("null")) {
                            helper.setText(R.id.value, item.defaultValue)
                        } else {
                            helper.setText(R.id.value, item.value)
                        }
                    }
                }

                // Hides the divider under rows flagged bNotShownLine and shows it otherwise, so a
                // recycled view does not keep the last state.
                if (item.bNotShownLine) {
                    helper.getView<View>(R.id.line_view).visibility = View.GONE
                } else if (item.bNotShownLine == false) {
                    helper.getView<View>(R.id.line_view).visibility = View.VISIBLE
                }
                if (!item.clickable) {
                    item.clickable = false
                } else if (item.clickable) {
                    item.clickable = true
                }
            }

            MinePageBean.TYPE.HEAD.ordinal -> {
                // A non-empty value is used as the avatar URL, loaded as a circle with
                // default_avatar on error. An empty value shows default_avatar directly.
                if (!item.value.isNullOrEmpty()) {
                    GlideAdvancedHelper.getInstance(mContext,
                            helper.getView<ImageView>(R.id.value)).setUrl(item.value).setError(R.mipmap.default_avatar)
                            .setCircle(true).loadImage()
                } else {
                    helper.setImageResource(R.id.value, R.mipmap.default_avatar)
                }
            }
        }
    }
}
