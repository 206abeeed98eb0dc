/*
 * Passes a tap on a scrolled image to the card adapter's shared click callback, together with the
 * card, the image index and the node.
 */
package com.chaos.module_common_business.cms.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean

internal class ImageScrolledItemClick(private val item: CMSCardBean?, private val adapter: CMSCardViewAdapter, private val helper: BaseViewHolder) : CMSCardViewImageScrolledAdapter.OnClickCallBack {
    override fun onclick(position: Int, nodeBean: CMSNodeBean) {
        item?.also {
            // The card position is read from the view holder when the tap happens, not fixed when
            // the listener is built.
            adapter.mOnClickCallBack?.also { onClickCallBack ->
                onClickCallBack.onclick(helper.absoluteAdapterPosition, it, position, nodeBean)
            }
        }
    }
}
