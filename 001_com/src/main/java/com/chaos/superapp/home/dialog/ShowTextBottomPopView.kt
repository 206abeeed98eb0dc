/*
 * Shows a bottom popup with a title and a content text, and closes when the title is tapped; there
 * is no other dismiss action in this view.
 */
package com.chaos.superapp.home.dialog

import android.content.Context

import com.chaos.module_common_business.util.extension.getTextView
import com.chaos.superapp.R
import com.lxj.xpopup.core.BottomPopupView

class ShowTextBottomPopView(
    var mContext: Context, var title: String = "", var content: String
) : BottomPopupView(mContext) {


    override fun getImplLayoutId(): Int {
        return R.layout.show_text
    }

    override fun onCreate() {
        super.onCreate()
        getTextView(R.id.title_tv).text = title
        getTextView(R.id.content_tv).text = content
        getTextView(R.id.title_tv).setOnClickListener {
            dismiss()
        }
    }
}
