/*
 * Shows a bottom popup with three languages, each offered as a label and a checkbox, and checks
 * the one matching GlobalVarUtils.lang when the popup is created. When the user picks a language,
 * it updates the checkboxes, tells the caller's OnSelectListener, switches the RpcService language
 * and then applies the app language. onCreate must run before any click, because it registers this
 * same onClick on every view. If a user is logged in, a pick also triggers
 * CommonApiLoader.updateInfo, and its results and errors are ignored.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class LangSelectBottomPopView(mContext: Context, listener: OnSelectListener) : BottomPopupView(mContext), View.OnClickListener {

    /**
     * Receives onSelect with index 0 and the chosen language string on every pick. It is not
     * called when the user cancels.
     */
    var listener: OnSelectListener = listener
    override fun getImplLayoutId(): Int {
        return R.layout.lang_select
    }

    override fun onCreate() {
        super.onCreate()
        // Every clickable view routes to this object's onClick, which tells them apart by view id.
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_en_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_khr_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_cn_tv).setOnClickListener(this)
        findViewById<CheckBox>(R.id.en_cb).setOnClickListener(this)
        findViewById<CheckBox>(R.id.khr_cb).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cn_cb).setOnClickListener(this)

        // The stored language is compared with the three string resources. A value that matches
        // none of them, such as an unset one, falls back to checking English, so exactly one box
        // ends up checked.
        var lang = GlobalVarUtils.lang
        if(lang == context.getString(R.string.language_en)) {
            findViewById<CheckBox>(R.id.en_cb).isChecked = true
            findViewById<CheckBox>(R.id.khr_cb).isChecked = false
            findViewById<CheckBox>(R.id.cn_cb).isChecked = false
        } else if(lang == context.getString(R.string.language_khmer)) {
            findViewById<CheckBox>(R.id.en_cb).isChecked = false
            findViewById<CheckBox>(R.id.khr_cb).isChecked = true
            findViewById<CheckBox>(R.id.cn_cb).isChecked = false
        } else if(lang == context.getString(R.string.language_zh)) {
            findViewById<CheckBox>(R.id.en_cb).isChecked = false
            findViewById<CheckBox>(R.id.khr_cb).isChecked = false
            findViewById<CheckBox>(R.id.cn_cb).isChecked = true
        } else {
            findViewById<CheckBox>(R.id.en_cb).isChecked = true
            findViewById<CheckBox>(R.id.khr_cb).isChecked = false
            findViewById<CheckBox>(R.id.cn_cb).isChecked = false
        }
    }

    override fun onClick(v: View?) {
        // Starts as the English string. Each language branch overwrites it, and cancel returns
        // before it is used.
        var lang = context.getString(R.string.language_en)
        when (v?.id) {
            R.id.cancel_tv -> {
                dismiss()
                return
            }
            // A label and its checkbox share one branch, so tapping either gives the same result.
            // All three boxes are set by hand to keep a single selection, because a checkbox click
            // toggles only itself.
            R.id.tag_en_tv, R.id.en_cb -> {
                lang = context.getString(R.string.language_en)
                findViewById<CheckBox>(R.id.en_cb).isChecked = true
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false
                listener.onSelect(0, lang)
                RpcService.getInstance().changeLang(RpcService.Lang.EN_US)
            }
            R.id.tag_khr_tv, R.id.khr_cb -> {
                lang = context.getString(R.string.language_khmer)
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = true
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false
                listener.onSelect(0, lang)
                RpcService.getInstance().changeLang(RpcService.Lang.KM_KH)
            }
            R.id.tag_cn_tv, R.id.cn_cb -> {
                lang = context.getString(R.string.language_zh)
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = true
                listener.onSelect(0, lang)
                RpcService.getInstance().changeLang(RpcService.Lang.ZH_CN)
            }
        }
        // Runs after the when for every id except cancel and applies the chosen language app-wide
        // through the application context.
        AppUtils.changeAppLanguage(BaseApplication.application, lang)
        if (LoginLoader.getInstance().isLogin) {
            // The empty success and error lambdas drop the outcome of the update, and the returned
            // subscription is not kept.
            CommonApiLoader.updateInfo(null).subscribe({}, {})
        }
    }
}
