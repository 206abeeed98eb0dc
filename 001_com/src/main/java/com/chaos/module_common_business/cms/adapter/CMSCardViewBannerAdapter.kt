/*
 * Shows each CMS node as a full-size, center-cropped image in a banner, with rounded corners and a
 * placeholder. The image URL comes from the node's JSON content. Loading is skipped when the
 * context is a finishing or destroyed activity. Any exception during binding clears the CMS cache
 * through BusinessGlobal.
 */
package com.chaos.module_common_business.cms.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import chaos.glidehelper.GlideAdvancedHelper

import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.youth.banner.adapter.BannerAdapter

import org.json.JSONObject

/**
 * The context builds each ImageView and, when it is an Activity, decides whether binding may load
 * anything.
 */
class CMSCardViewBannerAdapter(var context: Context, data: MutableList<CMSNodeBean> = mutableListOf()) : BannerAdapter<CMSNodeBean, CMSCardViewBannerAdapter.ImageViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The view is built in code, not inflated, so itemView is this ImageView and onBindView
        // casts it back.
        val imageView = ImageView(context)

        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return ImageViewHolder(imageView)
    }

    override fun onBindView(holder: ImageViewHolder?, data: CMSNodeBean?, position: Int, size: Int) {
        try {
            // Null or empty content gives a null object, so url is null and the helper still
            // receives that null URL.
            val jsonObject = if (data?.nodeContent.isNullOrEmpty().not())
                // Malformed JSON throws here and lands in the catch, so nothing is loaded for that
                // node.
                JSONObject(data?.nodeContent)
            else
                null

            val url = jsonObject?.optString("imageUrl", "")

            // Returns before any image request when the activity is finishing or destroyed.
            if (context is Activity) {
                if (isDestroy(context as Activity))
                    return
            }

            GlideAdvancedHelper.getInstance(context, holder?.itemView as ImageView?).apply {
                setUrl(url)
                setError(R.drawable.shadow_holder_place_355_120)
                setPlaceholder(R.drawable.shadow_holder_place_355_120)
                setCorner(10)
            }.loadImage()

        } catch (e: Exception) {
            // A parse or load-setup failure clears the CMS cache instead of crashing the banner.
            BusinessGlobal.clearCmsCash()
        }
    }

    /**
     * A null activity counts as destroyed, so the caller returns early.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        return if (mActivity == null || mActivity.isFinishing || mActivity.isDestroyed) {
            true
        } else {
            false
        }
    }

    class ImageViewHolder(itemView: ImageView) : RecyclerView.ViewHolder(itemView)
}
