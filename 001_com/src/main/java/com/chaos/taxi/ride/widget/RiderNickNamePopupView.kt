/*
 * A bottom sheet that shows a rider's avatar and nickname and lets the user edit the name. It
 * opens in show mode. The edit icon switches to the edit group, and cancel switches back. Save
 * passes non-empty text to onConfirm and then closes the sheet. Closing always hides the keyboard.
 */
package com.chaos.taxi.ride.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import chaos.glidehelper.GlideAdvancedHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.chaos.taxi.R
import com.lxj.xpopup.core.BottomPopupView

class RiderNickNamePopupView(context: Context, private val name:String, private val header: String, private var onClickListener: OnClickListener): BottomPopupView(context) {
    interface OnClickListener {
        fun onConfirm(name: String)
    }
    override fun getImplLayoutId(): Int = R.layout.layout_rider_nickname_edit_popup

    override fun dismiss() {
        super.dismiss()
        // Casts context to Activity, so the popup must be created with an Activity context or
        // dismissing throws.
        KeyboardUtils.hideSoftInput(context as Activity)
    }
    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            dismiss()
        }

        // The avatar is drawn as a circle, with default_avatar shown while loading and on a failed
        // load.
        GlideAdvancedHelper.getInstance(context, findViewById<ImageView>(R.id.igv_header))
            .setCircle(true)
            .setPlaceholder(R.mipmap.default_avatar)
            .setError(R.mipmap.default_avatar)
            .setUrl(header)
            .loadImage()

        findViewById<TextView>(R.id.txt_nick_name).text = name
        findViewById<EditText>(R.id.name_input).setText(name)
        // The watcher is added only later, so it does not fire for this setText. The clear icon's
        // first visibility is therefore set here by hand.
        if (name.isNotEmpty())
            findViewById<ImageView>(R.id.clear_icon).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.igv_edit).setOnClickListener {
            // Switches to edit mode by hiding the read-only row and showing the input and the
            // bottom buttons.
            findViewById<View>(R.id.cl_nickname_show).visibility = View.GONE
            findViewById<View>(R.id.cl_nickname_edit).visibility = View.VISIBLE
            findViewById<View>(R.id.ll_bottom).visibility = View.VISIBLE
        }

        findViewById<EditText>(R.id.name_input).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.clear_icon).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        })

        findViewById<ImageView>(R.id.clear_icon).setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the clear icon again.
            findViewById<EditText>(R.id.name_input).setText("")
        }

        findViewById<TextView>(R.id.cancel_btn).setOnClickListener {
            // Returns to show mode but keeps any edited text in the input.
            findViewById<View>(R.id.cl_nickname_show).visibility = View.VISIBLE
            findViewById<View>(R.id.cl_nickname_edit).visibility = View.GONE
            findViewById<View>(R.id.ll_bottom).visibility = View.GONE
        }

        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            val updateName =  findViewById<EditText>(R.id.name_input).text.toString()
            // Only an empty field is rejected, so whitespace-only names still reach onConfirm. The
            // listener runs before the sheet closes.
            if (updateName.isEmpty()) return@setOnClickListener
            onClickListener.onConfirm(updateName)
            dismiss()
        }
    }
}
