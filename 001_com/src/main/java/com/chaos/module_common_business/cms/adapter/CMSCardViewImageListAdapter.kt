/*
 * Binds a CMS node to a single image card. Each convert parses the node's JSON content for an
 * image URL and a corner radius, then loads the image through GlideAdvancedHelper. Taps on both
 * the card root and the image go to the registered OnClickCallBack. Any exception during binding,
 * such as malformed JSON, clears the CMS cache through BusinessGlobal instead of propagating.
 */
package com.chaos.module_common_business.cms.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.model.CMSNodeBean
import com.chaos.module_common_business.util.BusinessGlobal
import com.jakewharton.rxbinding3.view.clicks
import org.json.JSONObject

class CMSCardViewImageListAdapter(@LayoutRes layoutResId: Int = R.layout.cms_cardview_imagelist_item) : BaseQuickAdapter<CMSNodeBean, BaseViewHolder>(layoutResId) {
    /**
     * Optional listener; while it is null, taps on the card or image do nothing.
     */
    var mOnClickCallBack: OnClickCallBack? = null

    fun setOnClick(callback: OnClickCallBack) {
        mOnClickCallBack = callback
    }

    interface OnClickCallBack {
        fun onclick(position: Int, nodeBean: CMSNodeBean)
    }

    override fun convert(helper: BaseViewHolder?, item: CMSNodeBean?) {
        try {
            //全局点击事件
            helper?.getView<View>(R.id.item_cl)
                ?.clicks()
                ?.subscribe {
                    item?.let {
                        // Reports the holder's adapter position at the moment of the tap, which
                        // can differ from the position the item was bound at.
                        mOnClickCallBack?.onclick(helper.adapterPosition, it)
                    }
                }

            // A null or empty nodeContent gives no JSON object, so the URL stays null and the
            // radius falls back to 5. A non-empty but malformed string makes the constructor
            // throw, which ends in the catch below.
            val jsonObject : JSONObject?= if (item?.nodeContent.isNullOrEmpty()) null else JSONObject(item?.nodeContent)
            val pic = jsonObject?.optString("imageUrl", "")
            // optInt supplies 5 when the key is absent, and the elvis supplies 5 when there is no
            // JSON object at all.
            var cornerRadius = jsonObject?.optInt("cornerRadius", 5) ?: 5
            //背景
            helper
                ?.getView<ImageView>(R.id.igv_pic)
                ?.apply {
                    GlideAdvancedHelper.getInstance(mContext, this)
                        .setError(R.drawable.shadow_holder_place_345_100)
                        .setPlaceholder(R.drawable.shadow_holder_place_345_100)
                        .setUrl(pic)
                        .setCorner(cornerRadius)
                        .loadImage()

                    this
                        .clicks()
                        .subscribe {
                            item?.let {
                                mOnClickCallBack?.onclick(helper.adapterPosition, it)
                            }
                        }
                }
        }catch (e: Exception){
            BusinessGlobal.clearCmsCash()
        }
    }
}
