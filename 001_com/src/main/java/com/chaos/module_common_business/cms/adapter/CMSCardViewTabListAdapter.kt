/*
 * Draws a row of category tabs and highlights the one at mSelectPos with a selected text color and
 * a colored underline. The constructor's pageTemplateType picks both the item layout and the
 * branch taken in convert. For "12", a showLabel value read from each item's dataJson switches
 * that tab's text, icon and underline on or off; any other template always shows a title and an
 * underline. Callers set the color and size fields, then call setSelectPos, which rebinds every
 * row so both the old and the new tab change. Binding errors are caught and passed to
 * BusinessGlobal.clearCmsCash.
 */
package com.chaos.module_common_business.cms.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.DiscoverCategoryBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.FuncUtils

//分类tab
class CMSCardViewTabListAdapter @JvmOverloads constructor(private var pageTemplateType: String? = null):
    BaseQuickAdapter<DiscoverCategoryBean, BaseViewHolder> (
        if (pageTemplateType == "12") R.layout.cms_tab_category_delivery_item else R.layout.cms_tab_category_item
    ){

    /**
     * Adapter position of the highlighted tab. convert compares it with each holder's
     * absoluteAdapterPosition, so change it through setSelectPos to get the rows redrawn.
     */
    var mSelectPos = 0
    /**
     * Text size in sp; null or 0 keeps the size from the layout.
     */
    var mTxtSize: Int? = 14
    /**
     * Selected and unselected text colors; convert passes each one together with a hard-coded red
     * or grey default.
     */
    var mSelectColor: String? = "#FC2040"
    var mDefaultColor: String? = "#999999"
    /**
     * Underline color for the selected tab only; unselected tabs always get a transparent
     * underline.
     */
    var mBottomLineColor = "#FC2040"

    /**
     * Redraws the whole list instead of only the two tabs that change, because the look of every
     * row depends on mSelectPos.
     */
    fun setSelectPos(selectPos: Int) {
        mSelectPos = selectPos
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?,item: DiscoverCategoryBean?) {
        try {

            // Null only when no holder is given; a null position never equals mSelectPos, so that
            // row is drawn as unselected.
            val position = helper?.absoluteAdapterPosition
            if(pageTemplateType == "12"){
                val mTvTab = helper?.getView<TextView>(R.id.menu_tv)
                val mImageIcon = helper?.getView<ImageView>(R.id.icon)
                val mIgvTab = helper?.getView<ImageView>(R.id.igv_tab)

                var isShowText = false
                var isShowIcon = false
                var isShowUnderline = false

                // 根据 showLabel 值设置对应显示状态
                when (DiscoverCategoryBean.dataJsonToValue(item?.dataJson,"showLabel","convert-showLabel")) {
                    "1" -> {
                        // showLabel 1 shows the text with an underline and no icon.
                        isShowText = true
                        isShowUnderline = true
                    }
                    "2" -> {
                        // showLabel 2 shows the icon only.
                        isShowIcon = true
                    }
                    "3" -> {
                        // showLabel 3 shows the icon and text without an underline; any other
                        // value leaves all three flags false and hides every view.
                        isShowIcon = true
                        isShowText = true
                    }
                }

                // 根据 isShowIcon 确定 mImageIcon 显示状态
                if (isShowIcon) {
                    mImageIcon?.visibility = View.VISIBLE
                    val iconUrl = DiscoverCategoryBean.dataJsonToValue(item?.dataJson,"iconUrl","convert-iconUrl")
                    // The icon sets only an error drawable, with no placeholder while it loads.
                    GlideAdvancedHelper.getInstance(mContext, mImageIcon).setUrl(iconUrl)
                        .setError(R.drawable.shadow_holder_place120_120)
                        .loadImage()
                } else {
                    mImageIcon?.visibility = View.GONE
                }

                // 根据 isShowText 确定 mTvTab 显示状态
                if (isShowText) {
                    mTvTab?.visibility = View.VISIBLE
                    val title = FuncUtils.getLanguageNameUp(mContext,DiscoverCategoryBean.dataJsonToName(item?.dataJson,"convert-name"))
                    mTvTab?.text = title
                    //字体大小
                    if(mTxtSize != 0 && mTxtSize != null)
                        mTxtSize?.toFloat()?.let { mTvTab?.setTextSize(2, it) }
                    //字体颜色
                    if (mSelectPos == position) {
                        mTvTab?.setTextColor(AppUtils.parseColor(mSelectColor, "#FC2040"))
                    } else {
                        mTvTab?.setTextColor(AppUtils.parseColor(mDefaultColor, "#999999"))
                    }

                    // With an icon beside it the text may wrap to two lines; text on its own stays
                    // on one.
                    if(isShowIcon){
                        mTvTab?.maxLines = 2
                    }else{
                        mTvTab?.maxLines = 1
                    }

                } else {
                    mTvTab?.visibility = View.GONE
                }

                // 根据 isShowUnderline 确定 mIgvTab 显示状态
                if (isShowUnderline) {
                    mIgvTab?.visibility = View.VISIBLE

                    //下划线颜色
                    if (mSelectPos == position) {
                        mIgvTab?.setBackgroundColor(AppUtils.parseColor(mBottomLineColor, "#FC2040"))
                    } else {
                        // Unselected tabs keep the underline view visible but fully transparent,
                        // so only its color changes with the selection.
                        mIgvTab?.setBackgroundColor(AppUtils.parseColor("#00000000"))
                    }
                } else {
                    mIgvTab?.visibility = View.GONE
                }
            }else{
                // Default layout: every tab always shows a title and an underline view, and only
                // their colors follow the selection.
                val mTvTab = helper?.getView<TextView>(R.id.tv_tab)
                val mIgvTab = helper?.getView<ImageView>(R.id.igv_tab)

                val title = FuncUtils.getLanguageName(mContext,item?.title)
                mTvTab?.text = title
                if(mTxtSize != 0 && mTxtSize != null){
                    mTxtSize?.toFloat()?.let { mTvTab?.setTextSize(2, it) }
                }
                if (mSelectPos == position) {
                    //下划线颜色
                    mIgvTab?.setBackgroundColor(AppUtils.parseColor(mBottomLineColor, "#FC2040"))
                    //文字颜色
                    mTvTab?.setTextColor(AppUtils.parseColor(mSelectColor, "#FC2040"))
                } else {
                    //下划线颜色
                    mIgvTab?.setBackgroundColor(AppUtils.parseColor("#00000000"))
                    //文字颜色
                    mTvTab?.setTextColor(AppUtils.parseColor(mDefaultColor, "#999999"))
                }
            }

        } catch (e: java.lang.Exception) {
            // Any exception ends binding for this tab, so views not yet set keep their earlier
            // state.
            BusinessGlobal.clearCmsCash()
        }
    }
}
