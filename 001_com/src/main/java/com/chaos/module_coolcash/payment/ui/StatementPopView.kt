/*
 * Shows a centered popup whose root layout is set to two thirds of the screen height and whose
 * WebView loads a statement page picked by the current app language. Checkbox changes and confirm
 * taps go to an optional listener passed in at construction. When that listener is null, the
 * checkbox does nothing and confirm only dismisses the popup.
 */
package com.chaos.module_coolcash.payment.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_coolcash.R
import com.chaos.lib_common.utils.ScreenUtils
import com.chaos.rpc.RpcService
import com.lxj.xpopup.core.CenterPopupView

class StatementPopView(context: Context, var onClickListener: OnClickListener?) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return  R.layout.pop_statement
    }

    override fun onCreate() {
        super.onCreate()
        //通过 ScreenUtil 获取屏幕高
        val s = ScreenUtils.getSHeight(RpcService.mContext) / 3 * 2
        val view = findViewById<LinearLayout>(R.id.layout_root)
        val params: ViewGroup.LayoutParams =  view.layoutParams
        // The existing params object is changed in place rather than passed back through
        // setLayoutParams.
        params.height = s;
        var url = "https://img.paydocs.example/statement_en.html"


        // GlobalVarUtils.lang is compared with localized resource strings, and any other or unset
        // value keeps the English page.
        if (GlobalVarUtils.lang == context.getString(com.chaos.lib_common.R.string.language_khmer)) {
            url= "https://img.paydocs.example/statement_kh.html"
        }else if (GlobalVarUtils.lang == context.getString(com.chaos.lib_common.R.string.language_zh)) {
            url= "https://img.paydocs.example/statement_cn.html"
        }

        findViewById<WebView>(R.id.web_view).loadUrl(url)
        findViewById<CheckBox>(R.id.cb_not_show).setOnCheckedChangeListener { _, isChecked ->
            onClickListener?.onClickCheckBox(isChecked)
        }
        // Dismiss runs before confirm, so the listener is called after the popup has begun to
        // close.
        findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            dismiss()
            onClickListener?.confirm()
        }

    }

    interface OnClickListener{
        fun confirm()
        fun onClickCheckBox(isChecked:Boolean)
    }

}
