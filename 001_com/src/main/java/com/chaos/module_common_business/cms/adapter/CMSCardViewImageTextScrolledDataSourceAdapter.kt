/*
 * Binds each CMS node of a horizontally scrolled image-and-text card into one item cell. On each
 * bind, convert first sizes the cell container, then parses the node's JSON content to fill an
 * optional styled title and a square image loaded through Glide. The container gets either a
 * screen-relative width or a fixed dp size, chosen by a remote-config switch. Taps on the image go
 * to the OnClickCallBack set with setOnClick, together with the item's adapter position. Any
 * exception while binding is caught and only triggers BusinessGlobal.clearCmsCash().
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.lib_common.utils.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.FirebaseHelper
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks
import com.smarx.notchlib.utils.ScreenUtil

import org.json.JSONObject

class CMSCardViewImageTextScrolledDataSourceAdapter(
    imageType: ImageScrolledType
) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(R.layout.cms_cardview_image_text_scrolled_datasource_item) {

    var mOnClickCallBack: OnClickCallBack? = null
    /**
     * The initial value is replaced in init by the constructor argument; the enum has one
     * constant, so every when over it takes the same branch.
     */
    var mImageType = ImageScrolledType.ThreeImage8x9

    enum class ImageScrolledType {
        ThreeImage8x9,
    }

    init {
        mImageType = imageType
    }

    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {
        try {
            val imgIcon = (helper?.getView<ImageView>(R.id.img))
            // The remote flag is read on every bind; only the exact string "on" selects the
            // screen-relative width, and any other value keeps the fixed 80x86 dp cell.
            if (FirebaseHelper.getInstance()
                    .getValue("cms_CMSCardIdentifyImageTextScrolledDataSourceCard_four_half").asString() == "on"){
                val mRl = (helper?.getView<ConstraintLayout>(R.id.all_cl))
                val lpRl = mRl?.layoutParams
                when (mImageType) {
                    ImageScrolledType.ThreeImage8x9 -> {
                        lpRl?.width = (ScreenUtil.getScreenSize(mContext)[0] * 0.2f).toInt()
                        // Keeps an 86:80 height-to-width ratio, matching the fixed 80x86 dp
                        // branch; on a 1080 px screen width is 216 and height 232.
                        if (lpRl != null) lpRl.height = lpRl.width * 86 / 80
                    }
                }
                mRl?.layoutParams = lpRl
            } else {
                val mRl = (helper?.getView<ConstraintLayout>(R.id.all_cl))
                val lpRl = mRl?.layoutParams
                when (mImageType) {
                    ImageScrolledType.ThreeImage8x9 -> {
                        lpRl?.width = ScreenUtils.dip2px(mContext, 80f)
                        lpRl?.height = ScreenUtils.dip2px(mContext, 86f)
                    }
                }
                mRl?.layoutParams = lpRl
            }

            // Null or empty content leaves jsonObject null, so every field below reads as null and
            // the title is hidden; malformed JSON throws and lands in the catch block.
            val nodeContent = item?.nodeContent
            var jsonObject: JSONObject? = null
            if (!nodeContent.isNullOrEmpty()) {
                jsonObject = JSONObject(nodeContent)
            }
            val title = jsonObject?.optString("title", "")
            val titleColor = jsonObject?.optString("titleColor", "")
            // A titleFont of 0, whether missing or explicit, keeps the layout's text size, and a
            // titleColor without '#' keeps the layout's color.
            val titleFont = jsonObject?.optInt("titleFont", 0)

            //title
            val txtTitle = helper?.getView<TextView>(R.id.txt_title)
            if (!title.isNullOrEmpty()) {
                txtTitle?.visibility = View.VISIBLE
                txtTitle?.text = title

                //字体颜色
                if (!titleColor.isNullOrEmpty() && titleColor.contains("#"))
                    txtTitle?.setTextColor(AppUtils.parseColor(titleColor))

                //字体大小
                if (titleFont != null && titleFont != 0)
                    txtTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())
            } else {
                txtTitle?.visibility = View.GONE
            }


            //imgUrl
            val imgUrl = jsonObject?.optString("imageUrl", "")

            if (imgIcon != null) {
                val lp = imgIcon.layoutParams
                // The square icon is scaled from a 375-wide design at 52 units: a 1080 px screen
                // gives 1080 / 375 * 52 = 149.76, truncated to 149 px.
                lp.width = (ScreenUtil.getScreenSize(mContext)[0] / 375f * 52).toInt()
                lp.height = lp.width
                imgIcon.layoutParams = lp
                GlideAdvancedHelper.getInstance(mContext, imgIcon)
                    .setError(R.drawable.shadow_holder_place_165_70)
                    .setPlaceholder(R.drawable.shadow_holder_place_165_70)
                    .setUrl(imgUrl)
                    .loadImage()

                // The position is read from the holder when the tap happens, not when the cell is
                // bound, and the callback fires only when the bound item is non-null.
                imgIcon.clicks()
                    .subscribe { item?.let { mOnClickCallBack?.onclick(helper!!.absoluteAdapterPosition, it) } }
            }
        }catch (e: Exception){
            // An exception from any step above ends the bind for this cell at that point, so the
            // view may keep only the parts set before the failure.
            BusinessGlobal.clearCmsCash()
        }
    }

    interface OnClickCallBack {
        fun onclick(position: Int, cmsNodeBean: CMSNodeBean)
    }
}
