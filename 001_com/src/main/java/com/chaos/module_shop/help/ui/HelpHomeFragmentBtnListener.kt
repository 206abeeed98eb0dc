/*
 * Implements the goods list button callback with an empty takeAway, so taps on that button do
 * nothing.
 */
package com.chaos.module_shop.help.ui

import com.chaos.module_shop.help.adapter.HelpGoodsListAdapter
import com.chaos.module_shop.help.model.HelpGoodsBean

class HelpHomeFragmentBtnListener : HelpGoodsListAdapter.BtnOnClickListener {
    override fun takeAway(helpGoodsBean: HelpGoodsBean) {
    }
}
