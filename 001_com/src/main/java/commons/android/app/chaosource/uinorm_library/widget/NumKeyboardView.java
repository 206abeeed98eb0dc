/*
 * Provides a numeric keypad that inflates the keyboardview layout into itself, finds ten digit
 * buttons plus clear and cancel, and sends every click through one listener to an optional
 * ICoallBack. The callback receives the clicked button's label text, so clear and cancel are told
 * apart from the digits only by their labels. initView must run before initEvent, which
 * dereferences the buttons. setTextContent relabels the digit buttons in place.
 */
package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import commons.android.app.chaosource.uinorm_library.R;

public class NumKeyboardView extends LinearLayout {

    /*0到9数字按钮*/
    private Button mBt_keyboard_0, mBt_keyboard_1, mBt_keyboard_2, mBt_keyboard_3, mBt_keyboard_4, mBt_keyboard_5, mBt_keyboard_6, mBt_keyboard_7, mBt_keyboard_8, mBt_keyboard_9;
    /*清除数字,取消操作的按钮*/
    private Button mBt_keyboard_clear, mBt_keyboard_cancel;

    public NumKeyboardView(Context context) {
        // Delegates with null attrs so that both constructors share the same setup.
        this(context, null);
    }

    public NumKeyboardView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
        initEvent();
    }

    private void initEvent(){

        // mcl is attached to every button.
        MyClickListener mcl = new MyClickListener();

        // Every button starts enabled and forwards its clicks to mcl.
        for (Button button : new Button[]{mBt_keyboard_1, mBt_keyboard_2, mBt_keyboard_3, mBt_keyboard_4, mBt_keyboard_5,
                mBt_keyboard_6, mBt_keyboard_7, mBt_keyboard_8, mBt_keyboard_9, mBt_keyboard_0,
                mBt_keyboard_clear, mBt_keyboard_cancel}) {
            button.setEnabled(true);
            button.setOnClickListener(mcl);
        }
    }

    /*以下定义初始化各个控件*/
    private void initView(){
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // view.findViewById and plain findViewById search the same tree.
        View view = View.inflate(getContext(), R.layout.keyboardview,this);
        mBt_keyboard_1 = (Button) view.findViewById(R.id.bt_keyboard_1);
        mBt_keyboard_2 = (Button) view.findViewById(R.id.bt_keyboard_2);
        mBt_keyboard_3 = (Button) view.findViewById(R.id.bt_keyboard_3);
        mBt_keyboard_4 = (Button) view.findViewById(R.id.bt_keyboard_4);
        mBt_keyboard_5 = (Button) view.findViewById(R.id.bt_keyboard_5);
        mBt_keyboard_6 = (Button) view.findViewById(R.id.bt_keyboard_6);
        mBt_keyboard_7 = (Button) view.findViewById(R.id.bt_keyboard_7);
        mBt_keyboard_8 = (Button) view.findViewById(R.id.bt_keyboard_8);
        mBt_keyboard_9 = (Button) view.findViewById(R.id.bt_keyboard_9);
        mBt_keyboard_0 = (Button) view.findViewById(R.id.bt_keyboard_0);
        mBt_keyboard_clear = (Button) findViewById(R.id.bt_keyboard_clear);
        mBt_keyboard_cancel = (Button) findViewById(R.id.bt_keyboard_cancel);

    }

    /**
     *定义一个接口给外部调用
     */
    public interface ICoallBack{
        public void onClickButton(String str);
    }

    /**
     * Null until setonClick is called, and clicks made before then are dropped.
     */
    ICoallBack icallBack = null;
    public void setonClick(ICoallBack icallBack){
        this.icallBack = icallBack;
    }

    /**
     * 设置按钮1-9、0上显示的字符
     * @param chara 依次对应按钮1-9、0
     */
    public void setTextContent(char[] chara){
        // Needs at least ten chars; a null array, or one with fewer than ten, throws here or on a
        // later line. Index 0 labels button 1 through index 8 for button 9, and index 9 labels
        // button 0, which follows keypad order.
        Log.e("数字键盘","="+chara[0]);

        mBt_keyboard_1.setText(String.valueOf(chara[0]));
        mBt_keyboard_2.setText(String.valueOf(chara[1]));
        mBt_keyboard_3.setText(String.valueOf(chara[2]));
        mBt_keyboard_4.setText(String.valueOf(chara[3]));
        mBt_keyboard_5.setText(String.valueOf(chara[4]));
        mBt_keyboard_6.setText(String.valueOf(chara[5]));
        mBt_keyboard_7.setText(String.valueOf(chara[6]));
        mBt_keyboard_8.setText(String.valueOf(chara[7]));
        mBt_keyboard_9.setText(String.valueOf(chara[8]));
        mBt_keyboard_0.setText(String.valueOf(chara[9]));
    }


    class MyClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            Button mButton = (Button)v;
            if (icallBack != null) {
                // Sends whatever the button currently shows, so after setTextContent the callback
                // receives the new label rather than the digit.
                icallBack.onClickButton(mButton.getText().toString());
            }
        }
    }


    class MyTouchListener implements  OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Logs the touch position and returns false, so the event is not consumed and normal
            // click handling goes on.
            Log.e("onTouch坐标=", "x:" + event.getX() + "y:" + event.getY());
            return false;
        }
    }

}
