/*
 * Shows a two-option bottom sheet whose labels come from the caller: item1 fills the female row
 * and item2 the male row. A tap dismisses the sheet and then reports the index and label through
 * XPopup's OnSelectListener. A non-empty cancelTv replaces the cancel label's text.
 */
package com.chaos.lib_common.widget

import android.content.Context
import android.view.View
import android.widget.TextView

import com.chaos.lib_common.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * @ClassName: com.chaos.lib_common.widget.GenderSelectBottomPopView
 * @Description: 选择性别
 */
class GenderSelectBottomPopView(var mContext: Context, var item1:String, var item2:String, var listener: OnSelectListener,var cancelTv:String="") : BottomPopupView(mContext), View.OnClickListener {
    override fun getImplLayoutId(): Int {
        //绑定布局
        return R.layout.gender_select
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.female).setOnClickListener(this)
        findViewById<TextView>(R.id.male).setOnClickListener(this)
        findViewById<TextView>(R.id.female).setText(item1)
        // An empty item2 hides the second row, which leaves a single choice; its text is still set
        // below.
        if(item2.isNullOrEmpty()){
            findViewById<TextView>(R.id.male).visibility=View.GONE
        }
        findViewById<TextView>(R.id.male).setText(item2)
        if(!cancelTv.isNullOrEmpty()){
            findViewById<TextView>(R.id.cancel_tv).setText(cancelTv)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cancel_tv->{
                dismiss()
            }
            R.id.female->{
                dismiss()
                // Index 0 always goes with item1 and index 1 with item2, whatever those strings
                // hold.
                listener.onSelect(0,item1)//女
            }
            R.id.male->{
                dismiss()
                listener.onSelect(1,item2);//男
            }
        }
    }
}
