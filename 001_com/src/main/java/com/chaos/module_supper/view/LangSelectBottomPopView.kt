/*
 * Shows a bottom popup for choosing English, Khmer or Chinese, and checks the box of the stored
 * language when it opens. A pick updates the three checkboxes, calls the listener and switches the
 * RPC language. It then clears the saved location fields if the language changed, applies the new
 * app language and, for a logged-in user, sends updateInfo. Cancelling only dismisses the popup.
 */
package com.chaos.module_supper.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.chaos.lib_common.BaseApplication
import com.chaos.lib_common.utils.AppUtils
import com.chaos.lib_common.utils.GlobalVarUtils
import com.chaos.module_common_business.apis.CommonApiLoader
import com.chaos.module_supper.R
import com.chaos.rpc.LoginLoader
import com.chaos.rpc.RpcService
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

class LangSelectBottomPopView(mContext: Context, var listener: OnSelectListener) :
    BottomPopupView(mContext), View.OnClickListener {
    override fun getImplLayoutId(): Int = R.layout.lang_select

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_en_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_khr_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.tag_cn_tv).setOnClickListener(this)

        findViewById<CheckBox>(R.id.en_cb).setOnClickListener(this)
        findViewById<CheckBox>(R.id.khr_cb).setOnClickListener(this)
        findViewById<CheckBox>(R.id.cn_cb).setOnClickListener(this)

        // Matches the stored language against the localized language strings, so exactly one of
        // the three boxes starts checked.
        when(GlobalVarUtils.getLang()){
            context.getString(R.string.language_en) ->{
                findViewById<CheckBox>(R.id.en_cb).isChecked = true
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false
            }
            context.getString(R.string.language_khmer) ->{
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = true
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false
            }
            context.getString(R.string.language_zh) ->{
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = true
            }
            else ->{/*默认英语*/
                findViewById<CheckBox>(R.id.en_cb).isChecked = true
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false
            }
        }

    }

    override fun onClick(v: View?) {
        // Starts as English, so a click from a view with none of the handled ids still applies
        // English below.
        var lan = context.getString(R.string.language_en)
        when(v?.id){
            // Each box is set explicitly because a CheckBox toggles itself before its click
            // listener runs. Without this, tapping the box that is already checked would leave no
            // box checked.
            R.id.en_cb,R.id.tag_en_tv ->{
                lan = context.getString(R.string.language_en)
                findViewById<CheckBox>(R.id.en_cb).isChecked = true
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false

                // The listener always receives position 0 with the language string, so receivers
                // must tell the choices apart by the string.
                listener.onSelect(0, lan)
                RpcService.getInstance().changeLang(RpcService.Lang.EN_US)
            }
            R.id.khr_cb,R.id.tag_khr_tv ->{
                lan = context.getString(R.string.language_khmer)
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = true
                findViewById<CheckBox>(R.id.cn_cb).isChecked = false

                listener.onSelect(0, lan)
                RpcService.getInstance().changeLang(RpcService.Lang.KM_KH)
            }
            R.id.cn_cb,R.id.tag_cn_tv ->{
                lan = context.getString(R.string.language_zh)
                findViewById<CheckBox>(R.id.en_cb).isChecked = false
                findViewById<CheckBox>(R.id.khr_cb).isChecked = false
                findViewById<CheckBox>(R.id.cn_cb).isChecked = true
                listener.onSelect(0, lan)
                RpcService.getInstance().changeLang(RpcService.Lang.ZH_CN)
            }
            R.id.cancel_tv ->{
                dismiss()
                // Cancelling keeps the current language
                return
            }
        }

        // The stored language is compared before the app language is changed below. Picking
        // Chinese while Chinese is stored keeps the saved latitude, longitude and addresses, while
        // switching from English to Khmer empties all four.
        if(GlobalVarUtils.getLang()!=lan){
            GlobalVarUtils.setCurrentLat("")
            GlobalVarUtils.setCurrentLont("")
            GlobalVarUtils.setCurrentAddress("")
            GlobalVarUtils.setCurrentAddressShort("")
        }

        AppUtils.changeAppLanguage(BaseApplication.application,lan)

        // Only a logged-in user triggers updateInfo with null, and both its success and error
        // results are ignored.
        if(LoginLoader.getInstance().isLogin()){
            CommonApiLoader.updateInfo(null).subscribe({

                },{

                })
        }
    }
}
