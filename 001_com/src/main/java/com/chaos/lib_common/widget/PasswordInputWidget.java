/*
 * Shows a six-cell password entry driven by an embedded NumberKeyBoardWidget. Key presses fill
 * cells left to right and delete clears them backward. index tracks the last filled cell, from -1
 * when empty to 5 when full. Filling the sixth cell hands the joined digits to the
 * OnKeyFullListener.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.lib_common.R;
import com.chaos.lib_common.utils.ToastUtil;

public class PasswordInputWidget extends LinearLayout {
    String title,amount;
    TextView subTitleTv;
    /**
     * A value of -1 means no cell is filled. Cell k is child k*2 of the psw layout, so odd
     * children are never written.
     */
    int index=-1;
    OnKeyFullListener keyFullListener;
    View view;

    public PasswordInputWidget(Context context) {
        super(context);
        initView(context);
    }

    public PasswordInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.PasswordWidget);
        // Only this two-argument constructor reads the amount attribute.
        amount=ta.getString(R.styleable.PasswordWidget_amount);
        ta.recycle();
        initView(context);
    }

    public PasswordInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        //defStyleAttr 是属性集合里面申明的值，而defStyleRes(默认是0) 是样式集合里面的值
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_key_bord, this, false);
        ConstraintLayout passwordLayout=view.findViewById(R.id.psw);
        subTitleTv=view.findViewById(R.id.sub_title_tv);
        NumberKeyBoardWidget numberKeyBoardWidget=view.findViewById(R.id.number_key_board_psw);
        numberKeyBoardWidget.setOnKeyDownListener(new NumberKeyBoardWidget.OnKeyDownListener() {
            @Override
            public void onKeyDown(String key) {
                vibrate(mContext);
                // Trace: from -1, the first key moves index to 0 and writes child 0. The sixth key
                // moves index from 4 to 5, writes child 10 and fires onKeyFull. Keys pressed while
                // index is 5 are ignored.
                if(index<5){
                    TextView textView= (TextView) passwordLayout.getChildAt(++index*2);
                    textView.setText(key);
                    // keyFullListener is called without a null check, so it must be set before a
                    // sixth digit arrives. It receives null if getEditPsw finds fewer than six
                    // characters.
                    if(index==5) keyFullListener.onKeyFull(getEditPsw(passwordLayout,mContext));
                }
            }

            @Override
            public void onKeyDelete() {
                vibrate(mContext);
                // At -1 there is nothing to delete. Otherwise the current cell is blanked and
                // index steps back by one.
                if(index>=0&&index<=5){
                    TextView textView= (TextView) passwordLayout.getChildAt(index*2);
                    textView.setText("");
                    index--;
                }
            }
        });

        addView(view);
    }

    private String getEditPsw(ConstraintLayout passwordLayout,Context mContext) {
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<6;i++){
            TextView textView= (TextView) passwordLayout.getChildAt(i*2);
            String key=textView.getText().toString();
            if(key==null) key="";
            stringBuilder.append(key);
        }
        // Each filled cell holds one digit, so any empty cell leaves the length short of 6. In
        // that case a toast asks for the full password and null is returned.
        if(stringBuilder.length()<=0 || stringBuilder.length()!=6){
            ToastUtil.INSTANCE.showToast("输入完整密码");
            return null;
        }

        return stringBuilder.toString();
    }

    private void vibrate(Context context){
        Vibrator vibrator= (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(18);
    }

    public void setKeyFullListener(OnKeyFullListener keyFullListener) {
        this.keyFullListener = keyFullListener;
    }

    public interface OnKeyFullListener{
        void onKeyFull(String psw);
        void onDismiss();
    }

    public void clearPsw(){
        for (int i=0;i<6;i++) {
            ConstraintLayout passwordLayout=view.findViewById(R.id.psw);
            TextView textView= (TextView) passwordLayout.getChildAt(i*2);
            textView.setText("");
        }
        // Resetting index makes the next key land in the first cell again.
        index=-1;
    }

    public void setSubtitle(String text){
        subTitleTv.setText(text);
        subTitleTv.setVisibility(VISIBLE);
    }
}
