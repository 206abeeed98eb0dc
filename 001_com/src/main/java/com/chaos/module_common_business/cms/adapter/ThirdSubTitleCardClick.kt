/*
 * Forwards a tap on a card's third subtitle to the adapter's click callback with the same
 * arguments SubTitleCardClick sends: position, card, index 0, first node and true.
 */
package com.chaos.module_common_business.cms.adapter

import com.chaos.module_common_business.cms.model.CMSCardBean

internal class ThirdSubTitleCardClick(private val item: CMSCardBean?,
                                  private val adapter: CMSCardViewAdapter,
                                  private val cardPosition: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // Nothing happens when the card or the adapter callback is null.
        item?.also {
            // Read at tap time, so a callback set later on the adapter is still used.
            adapter.mOnClickCallBack?.also { onClickCallBack ->
                onClickCallBack.onclick(cardPosition, it, 0, it.nodes?.get(0), true)
            }
        }
    }
}
