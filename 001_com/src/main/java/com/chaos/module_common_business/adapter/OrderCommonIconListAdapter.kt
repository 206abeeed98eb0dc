/*
 * Binds each GoodsInfo row to a thumbnail and a name label. The picture URL is loaded through the
 * Glide helper into igv_icon, with one drawable used as both placeholder and error image and with
 * rounded corners. The goods name is then resolved with getName() and written to good_name_txt.
 */
package com.chaos.module_common_business.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import chaos.glidehelper.GlideAdvancedHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.model.GoodsInfo
import com.chaos.module_common_business.model.getName

class OrderCommonIconListAdapter @JvmOverloads constructor(@LayoutRes layoutId: Int = R.layout.item_general_order_common_icon_list) :
    BaseQuickAdapter<GoodsInfo, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder?, item: GoodsInfo?) {
        if (helper != null) {
            GlideAdvancedHelper.getInstance(mContext, helper.getView<ImageView>(R.id.igv_icon))
                .setError(R.drawable.shadow_holder_place_45_45)
                .setPlaceholder(R.drawable.shadow_holder_place_45_45).setUrl(item?.picUrl)
                .setCorner(8)
                .loadImage()
        }
        if (helper != null) {
            helper.setText(R.id.good_name_txt, item?.goodsName?.getName())
        }
    }
}
