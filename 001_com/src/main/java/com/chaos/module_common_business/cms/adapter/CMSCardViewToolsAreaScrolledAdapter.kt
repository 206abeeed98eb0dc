/*
 * Binds each CMS node of a horizontally scrolled tool strip into an item view. It parses the
 * node's JSON content, sizes a square icon and a title against the screen width, and loads the
 * icon with GlideAdvancedHelper. For the coupon-list link it also shows a coupon count badge fed
 * by UserCouponCountUtil. Taps pass the adapter position and node to the callback set through
 * setOnClick. The owner sets mSize to decide how many titles share the screen width, and any
 * exception while binding calls BusinessGlobal.clearCmsCash instead of propagating.
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.chaos.module_common_business.util.UserCouponCountUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.smarx.notchlib.utils.ScreenUtil

import org.json.JSONObject

@NBSInstrumented
class CMSCardViewToolsAreaScrolledAdapter :
    BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(R.layout.cms_cardview_tools_area_scrolled_item) {
    /**
     * While this is null, taps on items are ignored.
     */
    var mOnClickCallBack: OnClickCallBack? = null
    /**
     * Number of item slots across the screen width; 0 or anything above 5 falls back to 5.5 slots.
     */
    var mSize = 0
    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {

        try {
            // Stays null when nodeContent is null or empty, so every later opt call yields null:
            // the image gets a null url and the title is hidden.
            var mJsonObject: JSONObject? = null
            if (!item?.nodeContent.isNullOrEmpty()) mJsonObject =
                JSONObject(item?.nodeContent!!)
            // The position is read when the click happens, not at bind time, so it follows later
            // moves of the item.
            helper?.getView<ConstraintLayout>(R.id.cl_all)?.setOnClickListener {
                if (item != null) {
                    mOnClickCallBack?.onclick(helper.absoluteAdapterPosition, item)
                }
            }
            val img = helper?.getView<ImageView>(R.id.img)
            val imgLayoutParams: ViewGroup.LayoutParams? = img?.layoutParams
            // The icon side is 30/375 of the screen width in integer math, e.g. 1080 px gives
            // 32400 / 375 = 86 px.
            imgLayoutParams?.width = (ScreenUtil.getScreenSize(mContext)[0] * 30 / 375)

            // Copies the width into the height so the icon stays square.
            if (imgLayoutParams != null) imgLayoutParams.height = imgLayoutParams.width
            img?.layoutParams = imgLayoutParams
            val url: String? = mJsonObject?.optString("imageUrl", "")
            if (img != null) {
                GlideAdvancedHelper
                    .getInstance(mContext, img)
                    .setError(R.drawable.shadow_holder_place_30_30)
                    .setPlaceholder(R.drawable.shadow_holder_place_30_30)
                    .setUrl(url)
                    .setCircle(false)
                    .setCorner(10)
                    .loadImage()
            }

            // "Express" is returned only when the title key is absent; an empty title string hides
            // the view below.
            val textStr = mJsonObject?.optString("title", "Express")
            val titleColor = mJsonObject?.optString("titleColor", "")
            val titleBold = mJsonObject?.optInt("titleFont", 0)
            val txt_title = helper?.getView<TextView>(R.id.txt_title)
            val layoutParams: ViewGroup.LayoutParams? = txt_title?.layoutParams
            // Starts from the full screen width and then divides it, e.g. 1080 px gives 1080 / 5.5
            // = 196 px when mSize is 0 or 6, and 1080 / 4 = 270 px when mSize is 4.
            layoutParams?.width = ScreenUtil.getScreenSize(mContext)[0]
            when {
                mSize == 0 || mSize > 5 -> if (layoutParams != null) layoutParams.width =
                    (layoutParams.width / 5.5).toInt()
                else -> if (layoutParams != null) layoutParams.width =
                    (layoutParams.width.toDouble() / mSize).toInt()
            }
            txt_title?.layoutParams = layoutParams
            if (!textStr.isNullOrEmpty()) {
                txt_title?.visibility = View.VISIBLE
                txt_title?.text = textStr
                // A color without "#" is not applied, and the title keeps its layout color.
                if (titleColor != "" && !titleColor.isNullOrEmpty() && titleColor.contains("#")) {
                    txt_title?.setTextColor(AppUtils.parseColor(titleColor))
                }
                // titleFont is used as a text size in sp, so 12 gives 12sp; 0 or a missing value
                // keeps the layout size.
                if (titleBold != 0 && titleBold != null)
                    txt_title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleBold.toFloat())
            } else
                txt_title?.visibility = View.INVISIBLE

            //显示券的数量
            if (mJsonObject?.has("link") == true && mJsonObject.optString(
                    "link",
                    ""
                ) == "SuperApp://SuperApp/myCouponList"
            ) {
                // Hides the badge first so a recycled view shows no stale count until the callback
                // reports one.
                helper?.getView<TextView>(R.id.number_tv)
                    ?.visibility = View.GONE
                // A new callback is registered on each bind of this item; it shows the count only
                // when it is non-empty and not "0".
                UserCouponCountUtil.instance.addCallback(object :
                    UserCouponCountUtil.Callback {
                    override fun onUserCouponCount(
                        couponCount: String?,
                        yumnowCouponCount: String?
                    ) {
                        if (!couponCount.isNullOrEmpty() && couponCount != "0") {
                            helper?.getView<TextView>(R.id.number_tv)
                                ?.visibility = View.VISIBLE
                            helper?.getView<TextView>(R.id.number_tv)?.text = couponCount
                        } else {
                            helper?.getView<TextView>(R.id.number_tv)?.visibility = View.GONE
                        }
                    }
                })
            } else {
                // Items with any other link never show the badge.
                helper?.getView<TextView>(R.id.number_tv)
                    ?.visibility = View.GONE
            }
        } catch (exception: Exception) {
            // JSON parse errors and view setup errors end here after the CMS cache is cleared.
            BusinessGlobal.clearCmsCash()
        }
    }

    /**
     * Implemented by the owner to handle item taps.
     */
    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }
}
