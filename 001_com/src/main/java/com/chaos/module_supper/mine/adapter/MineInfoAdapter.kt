/*
 * Renders a profile page from MinePageBean items of three view types, each registered by its enum
 * ordinal to its own layout. convert sets the name on every row and then branches on the view
 * type. DATA rows reset their value colour and compound drawables on each bind before applying
 * per-item rules, because recycled views carry the previous row's state. HEAD rows load the
 * avatar, and TAG rows show only the name.
 */
package com.chaos.module_supper.mine.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_supper.R
import com.chaos.module_supper.mine.model.MinePageBean

class MineInfoAdapter(data: List<MinePageBean>) : BaseMultiItemQuickAdapter<MinePageBean, BaseViewHolder>(data) {
    init {
        addItemType(MinePageBean.TYPE.DATA.ordinal, R.layout.item_mine_s)
        addItemType(MinePageBean.TYPE.HEAD.ordinal, R.layout.item_mine_avatar_sp)
        addItemType(MinePageBean.TYPE.TAG.ordinal, R.layout.item_mine_tag_sp)
    }

    override fun convert(helper: BaseViewHolder, item: MinePageBean) {
        helper.setText(R.id.name, item.name)
        when (helper.itemViewType) {
            MinePageBean.TYPE.DATA.ordinal -> {
                (helper.getView<View>(R.id.value) as TextView).setTextColor(AppUtils.parseColor("#ADB6C8"))
                val valueColor = item.valueColor
                // Only a value that contains "#" replaces the default colour.
                if (valueColor != null && valueColor.contains("#")) {
                    (helper.getView<View>(R.id.value) as TextView)
                            .setTextColor(AppUtils.parseColor(valueColor))
                }

                // The first bind caches the view's original compound drawables in its tag, and
                // each later bind restores them, so a row that cleared them does not pass that
                // cleared state to the next row using the view.
                val valueView = helper.getView<TextView>(R.id.value)
                @Suppress("UNCHECKED_CAST")
                val drawables = valueView.getTag(R.id.value) as? Array<Drawable?>
                        ?: valueView.compoundDrawablesRelative.also { valueView.setTag(R.id.value, it) }
                valueView.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
                // The phone row never shows compound drawables.
                if (item.name == mContext.getString(R.string.phone)) {
                    (helper.getView<View>(R.id.value) as TextView)
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // A linked social account shows its value with the drawables removed; an unlinked
                // one shows the default text with the drawables kept.
                if (item.name == mContext.getString(R.string.facebook) || item.name == mContext.getString(R.string.gmail)
                        || item.name == mContext.getString(R.string.twitter) || item.name == mContext.getString(R.string.wechat)) {
                    if (!item.value.isNullOrEmpty()) {

                        helper.setText(R.id.value, item.value)
                        (helper.getView<View>(R.id.value) as TextView)
                                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        helper.setText(R.id.value, item.defaultValue)
                    }
                } else {
                    // Null, empty, or the literal text "null" all count as no value and show the
                    // default.
                    if (item.value.isNullOrEmpty() || item.value == "" || item.value == "null") {
                        helper.setText(R.id.value, item.defaultValue)
                    } else {
                        helper.setText(R.id.value, item.value)
                    }
                }
                when {
                    item.bNotShownLine -> helper.getView<View>(R.id.line).visibility = View.GONE
                    !item.bNotShownLine -> helper.getView<View>(R.id.line).visibility = View.VISIBLE
                }
                when {
                    !item.clickable -> item.clickable = false
                    item.clickable -> item.clickable = true
                }
            }
            MinePageBean.TYPE.HEAD.ordinal -> {
                // A non-empty value is loaded as a circular image, with the default avatar on
                // error; an empty value sets the default avatar directly.
                if (!item.value.isNullOrEmpty()) {
                    GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.value))
                            .setUrl(item.value)
                            .setError(R.mipmap.default_avatar)
                            .setCircle(true)
                            .loadImage()
                } else {
                    helper.setImageResource(R.id.value, R.mipmap.default_avatar)
                }
            }
        }
    }

}
