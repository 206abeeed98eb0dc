/*
 * Binds one CMS card as a vertical list: each bind gives the card's RecyclerView a new vertical
 * layout manager and a new CMSCardViewTextListAdapter filled with the card's nodes. Taps on a row
 * go to the inherited mOnClickCallBack with the card's position, the card, the row position and
 * the tapped node.
 */
package com.chaos.module_common_business.cms.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_common_business.R
import com.chaos.module_common_business.cms.adapter.CMSCardViewTextListAdapter
import com.chaos.module_common_business.cms.adapter.CustomizeCardView
import com.chaos.module_common_business.cms.model.CMSCardBean
import com.chaos.module_common_business.cms.model.CMSNodeBean

class CMSCardViewTextList:CustomizeCardView() {
    override fun cardViewIdentify(): String {
        return "CMSCardIdentifyListGroupCard"
    }

    override fun cardViewItemTypeLayout(): Int {
        return R.layout.cms_cardview_list_normal
    }

    override fun convert(helper: BaseViewHolder, item: CMSCardBean?) {
        val recyclerView=helper.getView<RecyclerView>(R.id.recyclerView)

        val linearLayoutManager= LinearLayoutManager(recyclerView.context)
        linearLayoutManager.orientation=LinearLayoutManager.VERTICAL
        recyclerView.layoutManager=linearLayoutManager

        var adapter=CMSCardViewTextListAdapter()
        adapter.bindToRecyclerView(recyclerView)
        adapter.setNewData(item?.nodes)
        adapter.setOnClick(object :CMSCardViewTextListAdapter.OnClickCallBack{
            override fun onclick(position: Int, nodeBean: CMSNodeBean) {
                // Taps are dropped when the bound card is null, because the outer callback needs a
                // non-null card.
                item?.let {
                    // absoluteAdapterPosition is read at tap time, so it gives the card's current
                    // position in the outer list.
                    mOnClickCallBack?.onclick(helper.absoluteAdapterPosition,it,position,nodeBean)
                }
            }
        })
    }
}
