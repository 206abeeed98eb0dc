/*
 * A centered loading popup. It replaces the layout's text view with the given tip only when the
 * tip is neither null nor empty. Otherwise the layout's own text stays as it is.
 */
package com.chaos.module_shop.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.chaos.module_shop.R
import com.lxj.xpopup.core.CenterPopupView

class LoadingPopView(context: Context,val tip : String?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_layout_loading_text

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        tip?.let {
            if(it.isNotEmpty()){
                val tvTip = findViewById<TextView>(R.id.tv_tip)
                tvTip.text = tip
            }
        }
    }

}
