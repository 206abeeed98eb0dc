package com.chaos.module_shop.main.ui

import android.content.Context
import android.widget.TextView
import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * One-time notice of a special topic that only delivers to some areas. The callback gets type 1
 * when the user chooses to select a delivery address and type 2 when the user leaves the page,
 * with the text of the tapped button.
 */
class SpecialBoardPopupView(
    context: Context,
    private val onSelect: (type: Int, text: String?) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.special_board_popup_view

    override fun onCreate() {
        super.onCreate()
        val tvSelectAddress = findViewById<TextView>(R.id.tv_select_address)
        val tvBack = findViewById<TextView>(R.id.tv_back)
        tvSelectAddress.setOnClickListener {
            dismiss()
            onSelect(1, tvSelectAddress.text?.toString())
        }
        tvBack.setOnClickListener {
            dismiss()
            onSelect(2, tvBack.text?.toString())
        }
    }
}
