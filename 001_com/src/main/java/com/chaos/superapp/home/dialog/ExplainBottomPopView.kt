/*
 * Shows a bottom-sliding popup with a title, an explanation text and a close icon that dismisses
 * it. The two companion show overloads build it through XPopup with a slide-from-bottom animation,
 * outside-touch dismissal and no drag. The only difference between them is that one takes the
 * content as a string resource id and the other as a ready string. Both resolve the title from a
 * resource id using the given context.
 */
package com.chaos.superapp.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chaos.superapp.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation

class ExplainBottomPopView(
    var mContext: Context,
    var title: String,
    var content: String
) :
    BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.explain_by_pop
    }

    /**
     * The title and content are bound once on creation; changing the fields later does not update
     * views that are already shown.
     */
    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_explain_content).text = content

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    companion object {

        /**
         * @param titleStrId                        标题
         * @param contentStrId                      内容
         */
        fun show(
            context: Context?, titleStrId: Int,
            contentStrId: Int
        ) {
            // Unlike the centre dialogs, the builder uses the caller's context rather than the top
            // activity.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    context?.let {
                        // Both ids are resolved with getString when show is called, so the text
                        // uses that context's resources and locale.
                        ExplainBottomPopView(
                            it, context.getString(titleStrId),
                            context.getString(contentStrId)
                        )
                    }
                )
                .show()
        }

        fun show(
            context: Context?, titleStrId: Int,
            contentStr: String
        ) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(
                    context?.let {
                        // Only the title is looked up; contentStr is shown as given.
                        ExplainBottomPopView(
                            it, context.getString(titleStrId),
                            contentStr
                        )
                    }
                )
                .show()
        }
    }
}
