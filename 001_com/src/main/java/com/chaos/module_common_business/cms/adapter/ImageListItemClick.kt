/*
 * Passes a tap on an image-list entry to the card adapter's shared click callback, adding the
 * card's position and the card to the entry index and node.
 */
package com.chaos.module_common_business.cms.adapter

import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean

internal class ImageListItemClick(private val item: CMSCardBean?,
                                  private val adapter: CMSCardViewAdapter,
                                  private val cardPosition: Int
) : CMSCardViewImageListAdapter.OnClickCallBack {

    override fun onclick(position: Int, nodeBean: CMSNodeBean) {
        // If the card is null or the adapter has no callback set, the tap is dropped.
        item?.also {
            adapter.mOnClickCallBack?.also { onClickCallBack ->
                onClickCallBack.onclick(cardPosition, it, position, nodeBean)
            }
        }
    }
}
