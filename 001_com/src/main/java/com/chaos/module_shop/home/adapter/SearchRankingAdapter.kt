/*
 * Binds search-ranking strings into rows. Each row's text goes to tv_txt, and rows at the first
 * ten positions also get a numbered badge in iv_num.
 */
package com.chaos.module_shop.home.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaos.module_shop.R

class SearchRankingAdapter(layoutResId: Int = R.layout.item_search_ranking) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // The badge depends on layoutPosition, not on the item. Position 0 gets
        // ic_search_ranking_1, position 9 gets ic_search_ranking_10, and -1 marks every later
        // position.
        val rankingIcon = when (helper.layoutPosition) {
            0 -> R.drawable.ic_search_ranking_1
            1 -> R.drawable.ic_search_ranking_2
            2 -> R.drawable.ic_search_ranking_3
            3 -> R.drawable.ic_search_ranking_4
            4 -> R.drawable.ic_search_ranking_5
            5 -> R.drawable.ic_search_ranking_6
            6 -> R.drawable.ic_search_ranking_7
            7 -> R.drawable.ic_search_ranking_8
            8 -> R.drawable.ic_search_ranking_9
            9 -> R.drawable.ic_search_ranking_10
            else -> -1
        }
        // Rows from position 10 on show no badge in iv_num.
        if(rankingIcon!=-1){
            val imageView = helper.getView<ImageView>(R.id.iv_num)
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext,rankingIcon))
        } else {
            // Without this, a recycled holder would keep its top-ten badge when it is rebound at
            // position 10 or later.
            helper.getView<ImageView>(R.id.iv_num).setImageDrawable(null)
        }
        helper.setText(R.id.tv_txt, item)
    }
}
