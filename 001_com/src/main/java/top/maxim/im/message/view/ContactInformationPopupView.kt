/*
 * Bottom popup with an invite row and a service row, which report 1 and 2 through onCallback and
 * then close; the close icon dismisses without a callback.
 */
package top.maxim.im.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenmemex.im.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@SuppressLint("ViewConstructor")
class ContactInformationPopupView(
    context: Context,
    private val showInvite: Boolean = true,
    private val onCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_contact_information_popup

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.igv_close).setOnClickListener {
            dismiss()
        }
        // When showInvite is false, the invite row gets no listener and keeps the visibility set
        // in the layout, since nothing here hides it.
        if (showInvite) {
            setInviteVisible(true)
            findViewById<LinearLayout>(R.id.ll_invite).setOnClickListener {
                onCallback.invoke(1)
                dismiss()
            }
        }
        findViewById<LinearLayout>(R.id.ll_service).setOnClickListener {
            onCallback.invoke(2)
            dismiss()
        }
    }

    /**
     * GONE also frees the row's layout space, unlike INVISIBLE, so the service row moves up when
     * invite is hidden.
     */
    fun setInviteVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.ll_invite).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
