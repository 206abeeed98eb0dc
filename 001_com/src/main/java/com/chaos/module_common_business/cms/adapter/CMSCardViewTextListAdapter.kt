/*
 * Binds CMS nodes into list rows, styling each row from JSON held in the node's nodeContent. The
 * row has a left title with an optional icon and a right subtitle with an optional arrow. convert
 * parses that JSON once per bind, then fills the left side, and then picks the subtitle from the
 * JSON, nodeData or a dataSource keyword. Last, it sets the bottom divider. Taps on the row or the
 * left icon go to one shared OnClickCallBack, set through setOnClick. A failure while binding
 * calls BusinessGlobal.clearCmsCash().
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks

import org.json.JSONObject

/**
 * 构建卡片左右文字模块demo
 */
class CMSCardViewTextListAdapter(layoutResId: Int = R.layout.cms_cardview_textlist_item) :
        BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(
        layoutResId,
        ) {

    /**
     * Shared by every row; while it is null, taps are received but nothing is reported.
     */
    var mOnClickCallBack : OnClickCallBack? = null

    fun setOnClick(callback: OnClickCallBack){
        mOnClickCallBack = callback
    }


    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {
        try {
            val itemConstraintLayout = helper?.getView<View>(R.id.item_cl)
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after items move.
            itemConstraintLayout?.clicks()?.subscribe {
                item?.apply {
                    if (null == helper || null == item) return@subscribe
                    mOnClickCallBack?.onclick(helper.absoluteAdapterPosition, item)
                }
            }
            //左侧
            val nodeContent = item?.nodeContent
            //后台json内容
            val nodeContentJson = if (nodeContent.isNullOrEmpty()) null else try {
                JSONObject(nodeContent)
            } catch (e: Exception) {
                // Bad JSON does not stop binding: the row goes on with a null object, so every
                // optString/optInt below yields null and the texts are set to null.
                BusinessGlobal.clearCmsCash()
                null
            }
            //主标题
            var titleText: String? = nodeContentJson?.optString("title", "")
            //主标题颜色
            var titleColorText: String? = nodeContentJson?.optString("titleColor", "")
            //主标题字体大小
            var titleFontText: Int? = nodeContentJson?.optInt("titleFont", 0)
            //左侧文字
            val leftTextView = helper?.getView<TextView>(R.id.tv_left)
            leftTextView?.text = titleText
            //设置颜色
            if (!titleColorText.isNullOrEmpty() && titleColorText.contains("#")) {
                // A colour is applied only if the string contains "#"; otherwise the text keeps
                // its layout colour.
                leftTextView?.setTextColor(AppUtils.parseColor(titleColorText))
            }
            if (null != titleFontText && 0 != titleFontText) {
                // A missing key or a titleFont of 0 leaves the layout size; any other value is
                // used as sp, e.g. 16 becomes 16sp.
                leftTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFontText.toFloat());
            }
            //右侧文字
            //子标题
            var subTitleText: String? = nodeContentJson?.optString("subTitle", "")

            //nodeData有值时优先显示nodeData
            if (!item?.nodeData.isNullOrEmpty()) {
                // Precedence runs JSON subTitle, then nodeData, then a dataSource keyword below,
                // with each later source overriding the earlier ones.
                subTitleText = item?.nodeData
            }

            //子标题颜色
            var subTitleColorText: String? = nodeContentJson?.optString("subTitleColor", "")
            //子标题字体大小
            var subTitleFontText: Int? = nodeContentJson?.optInt("subTitleFont", 0)
            //链接，有值时显示右侧图标
            var linkText: String? = nodeContentJson?.optString("link", "")
            val subRightTextView = helper?.getView<TextView>(R.id.tv_right)
            val rightIconView = helper?.getView<ImageView>(R.id.igv_icon_right)


            val dataSourceText = nodeContentJson?.optString("dataSource", "")
            if (!dataSourceText.isNullOrEmpty()) {
                when (dataSourceText) {
                    "CMSDataSourceCurrentVersion" -> {
                        // Both dataSource branches force a colour containing "#", so the right
                        // text is always shown for them.
                        subTitleText = AppUtils.getVerName(mContext)
                        subTitleColorText = "#ADB6C8"
                    }
                    "CMSDataSourceCurrentLanguage" -> {
                        // With no language list, this shows the current language code, or the
                        // language_en string if that code is empty. With a list, it shows the
                        // langName of the first entry whose langCode matches. If none matches, the
                        // earlier subtitle stays.
                        subTitleText = if (BaseApplication.getMoreLanguage().isNullOrEmpty()) {
                            if (GlobalVarUtils.getLang().isEmpty()) {
                                mContext.getString(R.string.language_en)
                            } else {
                                GlobalVarUtils.getLang()
                            }
                        } else {
                            val filterLangArray = BaseApplication.getMoreLanguage()!!
                                    .filter { it.langCode == GlobalVarUtils.getLang() }
                            if (filterLangArray.isNotEmpty()) {
                                filterLangArray[0].langName
                            } else {
                                subTitleText
                            }
                        }
                        subTitleColorText = "#ADB6C8"
                    }
                }
            }
            subRightTextView?.text = subTitleText

            //设置颜色
            if (!subTitleColorText.isNullOrEmpty() && subTitleColorText.contains("#")) {
                // Visibility depends only on the colour. A subtitle with text but no subTitleColor
                // is hidden, e.g. subTitle "abc" with subTitleColor "" gives GONE.
                subRightTextView?.visibility = View.VISIBLE
                subRightTextView?.setTextColor(AppUtils.parseColor(subTitleColorText))
            } else {
                subRightTextView?.visibility = View.GONE
            }
            if (null != subTitleFontText && 0 != subTitleFontText) {
                subRightTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, subTitleFontText.toFloat());
            }
            //设置图标
            if (!linkText.isNullOrEmpty()) {
                // link only controls whether the right icon shows; its value is not used anywhere
                // else here.
                rightIconView?.visibility = View.VISIBLE
            } else {
                rightIconView?.visibility = View.GONE
            }
            //图标
            val imageUrl = nodeContentJson?.optString("imageUrl", "")
            val iconView = helper?.getView<ImageView>(R.id.igv_icon_left)
            if (imageUrl.isNullOrEmpty()) {
                // An empty or missing imageUrl hides the left icon. Otherwise it is loaded square,
                // and the shared placeholder is shown while loading and on error.
                iconView?.visibility = View.GONE
            } else if (iconView != null) {
                iconView.visibility = View.VISIBLE
                GlideAdvancedHelper.getInstance(mContext, iconView)
                        .setError(R.drawable.shadow_holder_place_122_122)
                        .setPlaceholder(R.drawable.shadow_holder_place_122_122)
                        .setUrl(imageUrl)
                        .setCircle(false)
                        .loadImage()
                //图标点击
                iconView.clicks().subscribe {
                    item?.apply {
                        if (null == helper || null == item) return@subscribe
                        // A tap on the icon reports the same position and item as a tap on the
                        // row.
                        mOnClickCallBack?.onclick(helper.absoluteAdapterPosition, item)
                    }
                }
            }

            val bottomView = helper?.getView<View>(R.id.v_bottom_line)
            //最后一个item，隐藏线
            if (helper?.absoluteAdapterPosition?.plus(1) == data.size) {
                bottomView?.visibility = View.GONE
            } else {
                bottomView?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            // Cast failures land here. The row may be left partly bound.
            BusinessGlobal.clearCmsCash()
        }

    }

    /**
     * Implemented by the host to react to a tapped row, receiving its adapter position and node.
     */
    interface OnClickCallBack{
        fun onclick(position:Int,nodeBean:CMSNodeBean)
    }

}
