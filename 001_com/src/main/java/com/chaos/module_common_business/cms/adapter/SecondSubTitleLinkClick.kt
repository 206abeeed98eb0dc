/*
 * Click handler for the second subtitle's link: when the link is set, it reports the card and its
 * position to the adapter's mOnClickCallBack.
 */
package com.chaos.module_common_business.cms.adapter

import com.chaos.module_common_business.cms.model.CMSCardBean

internal class SecondSubTitleLinkClick(private val subTitleLink: String?,
                                   private val item: CMSCardBean?,
                                   private val adapter: CMSCardViewAdapter,
                                   private val position: Int
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        // Only a non-empty link makes the subtitle clickable.
        if (subTitleLink.isNullOrEmpty().not()) {
            item?.also {
                // Unlike SecondSubTitleCardClick, which passes 0 and the first node, this passes
                // -1 and null.
                adapter.mOnClickCallBack?.also { onClickCallBack ->
                    onClickCallBack.onclick(position, it, -1, null, true)
                }
            }
        }
    }
}
