/*
 * Bottom popup offering voice and phone calls to up to three parties, a user, a rider and a
 * merchant, each given by a nullable phone number. For each non-null number, onCreate shows that
 * party's title, icons and two buttons, wires the buttons to onCallback and puts the number on the
 * phone button. A null number leaves its group as the layout defines it, with no listeners. Codes
 * come in pairs per party, voice then phone: user 1 and 2, rider 3 and 4, merchant 5 and 6. The
 * cancel button is always shown and only dismisses.
 */
package top.maxim.im.message.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.fenmemex.im.R
import com.lxj.xpopup.core.BottomPopupView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
@SuppressLint("ViewConstructor")
class MerchantPhoneVoiceCallPopupView(
    context: Context,
    private val phoneNumUser: String?,
    private val phoneNumRider: String?,
    private val phoneNumMerchant: String?,
    private val onCallback: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.layout_merchant_call_phone_popup

    override fun onCreate() {
        super.onCreate()
        // The rider block runs first but still uses codes 3 and 4; the order of these blocks does
        // not change the codes.
        if (phoneNumRider != null) {
            findViewById<TextView>(R.id.txt_title_rider).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_voice_rider).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_rider).visibility = VISIBLE
            findViewById<TextView>(R.id.btn_voice_call_rider).let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    onCallback.invoke(3)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.btn_phone_call_rider).let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    onCallback.invoke(4)
                    dismiss()
                }
                // The phone button shows the raw number as its label, while the voice button keeps
                // its text from the layout.
                it.setText(phoneNumRider)
            }
        }
        if (phoneNumUser != null) {
            findViewById<TextView>(R.id.txt_title_user).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_voice_user).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_user).visibility = VISIBLE
            findViewById<TextView>(R.id.btn_voice_call_user).let {
                it.visibility = VISIBLE
                it.setOnClickListener{
                    onCallback.invoke(1)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.btn_phone_call_user).let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    onCallback.invoke(2)
                    dismiss()
                }
                it.setText(phoneNumUser)
            }
        }
        if (phoneNumMerchant != null) {
            findViewById<TextView>(R.id.txt_title_merchant).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_voice_merchant).visibility = VISIBLE
            findViewById<ImageView>(R.id.image_voice_call_merchant).visibility = VISIBLE
            findViewById<TextView>(R.id.btn_voice_call_merchant).let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    onCallback.invoke(5)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.btn_phone_call_merchant).let {
                it.visibility = VISIBLE
                it.setOnClickListener {
                    onCallback.invoke(6)
                    dismiss()
                }
                it.setText(phoneNumMerchant)
            }
        }
        // Cancel is made visible whichever parties are present, so the popup can be closed even
        // when all three numbers are null.
        findViewById<TextView>(R.id.btn_cancel).let {
            it.visibility = VISIBLE
            it.setOnClickListener { dismiss() }
        }
    }
}
