/*
 * Fills a two-column grid of brands, each cell sized from the screen width, with a localized logo
 * and name picked through FuncUtils.getNameLang. The last logo URL bound to an image view is kept
 * in its view tag, so a recycled view with another logo has its old Glide request cleared first.
 * Each item view then gets a tracking node, and the base class's listener is told about it.
 */
package com.chaos.superapp.home.adapter

import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.tracker.TrackNode
import com.chaos.module_common_business.tracker.setTrackNode
import com.chaos.module_common_business.tracker.track.BaseQuickTrackAdapter
import com.chaos.superapp.R
import com.chaos.superapp.home.model.ActivityBrandBean
import com.chaos.superapp.zcommon.util.FuncUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil

class BrandFragmentListAdapter(layoutResId : Int = R.layout.item_brand_fragment_list) : BaseQuickTrackAdapter<ActivityBrandBean, BaseViewHolder>(layoutResId) {


    override fun convert(helper: BaseViewHolder, item: ActivityBrandBean) {

        val igv_product = helper.getView<ImageView>(R.id.igv_product)
        val layoutParams = igv_product.layoutParams
        // Two cells share the screen minus 40dp of margins; on a 1080px screen at density 3 that
        // is (1080 - 120) / 2 = 480px.
        layoutParams.width = ((UIUtil.getScreenWidth(mContext) - UIUtil.dip2px(mContext, 40.0))/2).toInt()

        val logo = FuncUtils.getNameLang(mContext,item.logo)

        // Only a tag from an earlier bind with a different logo clears the request; a first bind
        // or the same logo reloads without clearing.
        if (igv_product.getTag(R.id.view_tag) != null && igv_product.getTag(R.id.view_tag) != logo){
            Glide.with(mContext).clear(igv_product)
        }

        GlideAdvancedHelper.getInstance(mContext,igv_product).setUrl(logo).setError(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150).setPlaceholder(com.chaos.module_common_business.R.drawable.shadow_holder_place_170_150).setCorner(5).loadImage()

        // Saved after the load starts so the next bind of this recycled view can compare against
        // it.
        igv_product.setTag(R.id.view_tag,logo)
        helper.getView<TextView>(R.id.txt_name).text = FuncUtils.getNameLang(mContext,item.name)


        setUpTracker(helper,item)
    }

    /**
     * The node carries the brand link as activityNo, or an empty string when it is null, and the
     * row position as exposureSort.
     */
    private fun setUpTracker(helper: BaseViewHolder, item: ActivityBrandBean) {
        val itemView = helper.itemView
        itemView.setTrackNode(TrackNode(
            "activityNo" to (item.link ?: ""),
            "exposureSort" to helper.layoutPosition.toString()
        ))

        // iWmListener comes from the base adapter and may be null, in which case nothing is
        // reported.
        iWmListener?.forTrack(itemView,helper.layoutPosition)
    }
}
