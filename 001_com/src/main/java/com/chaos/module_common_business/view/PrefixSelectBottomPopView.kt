package com.chaos.module_common_business.view

import android.content.Context
import android.view.View
import com.chaos.module_common_business.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom list of the phone number prefixes the sign-in accepts (Cambodia, China). The callback
 * gets the chosen prefix, the text to show for it, its flag icon and whether it differs from the
 * prefix the page had.
 */
class PrefixSelectBottomPopView(
    mContext: Context,
    private val currentPrefix: String?,
    private val onSelect: (prefix: String, prefixName: String, prefixIconRes: Int, isChange: Boolean) -> Unit
) : BottomPopupView(mContext), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.zoom_select_new
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.number_rv)?.visibility = View.GONE
        findViewById<View>(R.id.number_cl)?.visibility = View.VISIBLE
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener(this)
        findViewById<View>(R.id.tag_kh_tv)?.setOnClickListener(this)
        findViewById<View>(R.id.tag_zh_tv)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_tv -> dismiss()
            R.id.tag_kh_tv -> select(context.getString(R.string.prefix_kh), R.drawable.switch_lang_cambodia_icon)
            R.id.tag_zh_tv -> select(context.getString(R.string.prefix_ch), R.drawable.switch_lang_china_icon)
        }
    }

    private fun select(prefix: String, iconRes: Int) {
        dismiss()
        onSelect(prefix, prefix, iconRes, prefix != currentPrefix?.trim())
    }
}
