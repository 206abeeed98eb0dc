/*
 * Binds CMS nodes to horizontally scrolled image tiles whose size depends on the ImageScrolledType
 * passed at construction. Each convert first resizes the image from the screen width. It then
 * reads the title, title color, font size, image URL and logo URL from the node's JSON content,
 * showing or hiding the title and logo views to match. Taps on the image or the logo go to the
 * registered OnClickCallBack with the holder's current position. Any exception while binding
 * clears the CMS cache through BusinessGlobal.
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.chaos.lib_common.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks
import com.smarx.notchlib.utils.ScreenUtil
import org.json.JSONObject

class CMSCardViewImageScrolledAdapter(var mImageType : ImageScrolledType)
    :BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(R.layout.cms_cardview_image_scrolled_item) {
    enum class ImageScrolledType {
        //三列规格1：1,间距0的图片
        ThreeImage1x1,
        //三列规格3：2,间距0的图片
        ThreeImage3x2,
        //两列规格7：3,间距0的图片
        ThreeImage7x3,

    }

    var mOnClickCallBack: OnClickCallBack? = null

    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }

    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {
        try {
            val image = helper?.getView<ImageView>(R.id.img)
            val imgLp = image?.layoutParams
            // Sizes are in screen pixels and use integer arithmetic, multiplying before dividing.
            // On a 1080 px wide screen the 3x2 case gives a width of 1080*2/5 = 432 and a height
            // of 432*2/3 = 288.
            when(mImageType) {
                ImageScrolledType.ThreeImage1x1 -> {
                    // Square tile: two fifths of the screen width minus 25 dp, with the height
                    // equal to the width.
                    imgLp?.width = ScreenUtil.getScreenSize(mContext)[0] * 2/5 - ScreenUtils.dip2px(mContext, 25f)
                    imgLp?.height = imgLp?.width!!

                }
                ImageScrolledType.ThreeImage3x2 -> {
                    imgLp?.width = ScreenUtil.getScreenSize(mContext)[0] * 2/5
                    imgLp?.height = imgLp?.width!! * 2/3
                }

                ImageScrolledType.ThreeImage7x3 -> {
                    // Half the screen width minus 20 dp. A resulting width of 490 gives a height
                    // of 490*3/7 = 210, and any remainder is truncated.
                    imgLp?.width = ScreenUtil.getScreenSize(mContext)[0] /2 - ScreenUtils.dip2px(mContext, 20f)
                    imgLp?.height = imgLp?.width!! * 3/7
                }
            }
            // Assigning the params back makes the view lay itself out again at the computed size.
            image?.layoutParams = imgLp

            val jsonObject : JSONObject? = if (item?.nodeContent.isNullOrEmpty()) null else JSONObject(item?.nodeContent)
            val title = jsonObject?.optString("title", "")
            val titleColor = jsonObject?.optString("titleColor", "")
            val titleFont = jsonObject?.optInt("titleFont", 0)
            val mTitle = helper?.getView<TextView>(R.id.txt_title)
            if (title.isNullOrEmpty()){
                mTitle?.visibility = View.GONE
            }else{
                mTitle?.visibility = View.VISIBLE
                mTitle?.text = title
                // The color is applied only when the string contains '#'; otherwise the layout's
                // own text color stays.
                if (!titleColor.isNullOrEmpty() && titleColor.contains("#"))
                    mTitle?.setTextColor(AppUtils.parseColor(titleColor))
                // The default 0 means no size was given, so the layout's text size is kept; any
                // other value is applied in sp.
                if (titleFont != null && titleFont != 0)
                    mTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
            }


            val pic = jsonObject?.optString("imageUrl", "")
            val logoUrl = jsonObject?.optString("logoUrl", "")
            //背景
            helper
                ?.getView<ImageView>(R.id.img)
                ?.apply {
                    GlideAdvancedHelper.getInstance(mContext, this)
                        .setError(R.drawable.shadow_holder_place_165_70)
                        .setPlaceholder(R.drawable.shadow_holder_place_165_70)
                        .setUrl(pic)
                        .setCircle(false)
                        .setCorner(10)
                        .loadImage()

                    this
                        .clicks()
                        .subscribe {
                            item?.let {
                                mOnClickCallBack?.onclick(helper.adapterPosition, it)
                            }
                        }
                }

            if (logoUrl.isNullOrEmpty()){
                // In BaseViewHolder.setGone the flag means visible, so false hides the logo when
                // there is no URL and true shows it.
                helper?.setGone(R.id.igv_logo,false)
            }else{
                helper?.setGone(R.id.igv_logo,true)
                helper?.getView<ImageView>(R.id.igv_logo)
                    ?.apply {
                        GlideAdvancedHelper.getInstance(mContext, this)
                            .setError(R.drawable.shadow_holder_place_30_30)
                            .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                            .setUrl(logoUrl)
                            .setCircle(false)
                            .setCorner(5)
                            .loadImage()

                        this
                            .clicks()
                            .subscribe {
                                item?.let {
                                    mOnClickCallBack?.onclick(helper.adapterPosition, it)
                                }
                            }
                    }
            }

        }catch (e: Exception){
            BusinessGlobal.clearCmsCash()
        }
    }
}
