/*
 * Centered XPopup dialog that shows a title, optional tips, an optional text field and two
 * buttons, and reports the user's choice through OnClickListener. onCreate fills the
 * pop_input_confirm layout from the constructor values. Confirm passes the typed text, or an empty
 * string when noInput is set, to onConfirm without closing the dialog. Cancel dismisses first and
 * then calls onCancel.
 */
package com.chaos.module_coolcash.common.view

import android.content.Context
import android.widget.TextView
import com.chaos.module_coolcash.R
import com.chaos.module_coolcash.common.utils.InputMethodUtils
import com.lxj.xpopup.core.CenterPopupView

class InputPopView(context: Context,val title: String,  val left: String, val right :String,val noInput : Boolean = false,val tips :String="",val onClickListener: OnClickListener) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_input_confirm
    }



    override fun onCreate() {
        super.onCreate()
        val titleTv = findViewById<TextView>(R.id.tv_title)
        titleTv.text = title

        val tipsTV = findViewById<TextView>(R.id.tv_tips)
        if (tips != ""){
            tipsTV.text = tips
            tipsTV.visibility = VISIBLE
        }else{
            tipsTV.visibility = GONE
        }
        val  editText = findViewById<SKT1EditText>(R.id.et_input)

        if (noInput){
            editText.visibility = GONE
        }else{
            editText.visibility = VISIBLE
            // The keyboard request is posted with a 500 ms delay, so it runs after onCreate has
            // returned rather than during it.
            editText?.postDelayed({
                InputMethodUtils.showSoftInput(editText)
            },500)
        }




        val confirmTv =  findViewById<TextView>(R.id.tv_confirm)

        // An empty right or left string keeps the label that the layout already defines.
        if (right != ""){
            confirmTv.text = right
        }

        confirmTv.setOnClickListener {


            // Confirm does not dismiss the popup; the listener must close it if it should go away.
            if (noInput){
                onClickListener.onConfirm("")
            }else{
                val strTv = editText?.text.toString()
                onClickListener.onConfirm(strTv)
            }



        }
        val cancelTv =  findViewById<TextView>(R.id.tv_cancel)

        if (left != ""){
            cancelTv.text = left
        }

        cancelTv.setOnClickListener {

            dismiss()
            onClickListener.onCancel()

        }


    }

    interface  OnClickListener {
        fun onCancel()
        fun onConfirm(str : String)
    }

}
