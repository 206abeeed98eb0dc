/*
 * Bottom popup listing three contact options; tapping one reports its code to onCallback and
 * closes, and the close icon dismisses without a callback.
 */
package top.maxim.im.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenmemex.im.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@SuppressLint("ViewConstructor")
class ContactPhonePopupView(
    context: Context,
    private val onCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_contact_phone_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.igv_close).setOnClickListener { dismiss() }
        // The three rows report 1, 2 and 3 in the order they are wired below; callers branch on
        // these numbers, so changing them breaks those callers.
        findViewById<LinearLayout>(R.id.ll_callcard).setOnClickListener {
            onCallback.invoke(1)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_metfone).setOnClickListener {
            onCallback.invoke(2)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll_smart).setOnClickListener {
            onCallback.invoke(3)
            dismiss()
        }
    }
}
