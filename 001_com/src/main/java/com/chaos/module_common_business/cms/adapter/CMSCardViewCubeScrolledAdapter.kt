/*
 * Binds CMS nodes into scrolled cells that show a title and a rounded image. All of it is read
 * from each node's JSON content, including an optional title color and font size. Taps on the
 * image go to a callback. The click subscription is kept as a tag on the image view under
 * R.id.img, and it is disposed on each rebind and on failure. On any exception the cell is reset
 * to an empty title and a placeholder image, and the CMS cache is cleared.
 */
package com.chaos.module_common_business.cms.adapter

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import chaos.glidehelper.GlideAdvancedHelper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.lib_common.utils.AppUtils
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.Disposable

import org.json.JSONObject

class CMSCardViewCubeScrolledAdapter(layoutResId: Int = R.layout.cms_cardview_cubescrolled_item) :
        BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {

    var mOnClickCallBack: OnClickCallBack? = null

    fun setOnClick(callback: OnClickCallBack) {
        this.mOnClickCallBack = callback
    }

    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {
        try {
            val img = helper?.getView<ImageView>(R.id.img)
            // Null or empty content gives a null object, so the title, color, font and URL below
            // are all null. The title then shows as empty text.
            val jsonObject = if (item?.nodeContent.isNullOrEmpty().not())
                JSONObject(item?.nodeContent)
            else
                null

            val title = jsonObject?.optString("title", "")

            val titleColor = jsonObject?.optString("titleColor", "")
            // Returns 0 when the key is missing or not numeric, which means keep the layout's
            // size.
            val titleFont = jsonObject?.optInt("titleFont", 0)

            val textItemTitle = helper?.getView<TextView>(R.id.txt_title)

            textItemTitle?.text = title

            // Only values containing '#', such as "#FF0000", are parsed. Any other value leaves
            // the text color unchanged.
            if (!titleColor.isNullOrEmpty() && "#" in titleColor)
                textItemTitle?.setTextColor(AppUtils.parseColor(titleColor))

            if (titleFont != null && titleFont != 0)
                // For example, 14 sets the title to 14sp.
                textItemTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleFont.toFloat())

            // imageUrl
            val url = jsonObject?.optString("imageUrl", "")
            helper?.let {
                it.getView<ImageView?>(R.id.img)?.let {
                    GlideAdvancedHelper.getInstance(mContext, it).apply {
                        setError(R.drawable.shadow_holder_place_122_122)
                        setPlaceholder(R.drawable.shadow_holder_place_122_122)
                        setUrl(url)
                        setCircle(false)
                        setCorner(5)
                    }.loadImage()
                    // Clicks are subscribed on the image, not the whole cell; the previous
                    // bind's subscription on a reused view is disposed first.
                    (it.getTag(R.id.img) as? Disposable)?.dispose()
                    // Storing the Disposable on the view ties the subscription to the reused view,
                    // so the next bind can find and dispose it.
                    it.setTag(R.id.img, it.clicks().subscribe {
                        item?.let {
                            // adapterPosition is read when tapped, so it is the holder's position
                            // at click time.
                            mOnClickCallBack?.onclick(helper.adapterPosition, it)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Clearing the title and image keeps a reused cell from showing a previous node's
            // content after a failed bind.
            helper?.setText(R.id.txt_title, "")
            helper?.getView<ImageView?>(R.id.img)?.let {
                (it.getTag(R.id.img) as? Disposable)?.dispose()
                it.setImageResource(R.drawable.shadow_holder_place_122_122)
            }
            BusinessGlobal.clearCmsCash()
        }
    }

    interface OnClickCallBack {
        /**
         * position is the holder's adapter position at the moment of the tap.
         */
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }
}
