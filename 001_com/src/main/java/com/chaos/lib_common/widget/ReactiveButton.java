/*
 * Hosts a submit button above a bottom spacer whose height follows the soft keyboard: by default
 * 15 dp while the keyboard shows and 45 dp while it is hidden. initView only inflates the layout.
 * initListener must be called afterwards with an Activity to hook keyboard show and hide events
 * and the blank-area and submit clicks. Both clicks notify the optional OnBlockClickListener, then
 * clear edits through ViewUtil and hide the keyboard.
 */
package com.chaos.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chaos.glidehelper.DensityUtil;

import com.chaos.lib_common.R;
import com.chaos.lib_common.utils.ViewUtil;
import com.chaos.lib_common.utils.keyboard.AndroidBug5497Workaround;
import com.chaos.lib_common.utils.keyboard.SoftKeyBoardListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 输入界面或弹窗之下的响应按钮
 */
@NBSInstrumented
public class ReactiveButton extends RelativeLayout {


    /**
     * Changed only by the keyboard callbacks registered in initListener.
     */
    boolean keyboardVisible=false;
    /**
     * Spacer heights are in dp, and changeVHeight converts them to pixels.
     */
    int focusHeight =15;
    int normalHeight =45;
    ScrollView scroll;
    LinearLayout blankLl;
    TextView submitTv;
    View bottomV;
    Context mContext;
    private OnBlockClickListener onBlockClickListener;

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        // The new height is applied at once, whatever the keyboard state. The next keyboard event
        // then sets the height for its own state.
        changeVHeight(focusHeight);
    }

    public int getNormalHeight() {
        return normalHeight;
    }

    public void setNormalHeight(int normalHeight) {
        this.normalHeight = normalHeight;
        changeVHeight(normalHeight);
    }

    public TextView getSubmitTv() {
        return submitTv;
    }

    public void setSubmitTv(TextView submitTv) {
        this.submitTv = submitTv;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public ReactiveButton(Context context) {
        super(context);
        initView(context);
    }

    public ReactiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReactiveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view= LayoutInflater.from(getContext())
                .inflate(R.layout.layout_reactive_button, this, false);

        submitTv=view.findViewById(R.id.submit_tv);
        scroll=view.findViewById(R.id.scroll);
        blankLl=view.findViewById(R.id.blank_ll);
        bottomV=view.findViewById(R.id.bottom_v);
        addView(view);
    }

    public void initListener(Context context){
        // changeVHeight passes mContext to dip2px, and this is the only place it is assigned.
        mContext=context;
        //adjustResize input软键盘布局监测
        AndroidBug5497Workaround.assistActivity((Activity)context);
        SoftKeyBoardListener.setListener((Activity) context, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                changeVHeight(getFocusHeight());
                keyboardVisible =true;
                invalidate();
            }
            @Override
            public void keyBoardHide(int height) {
                changeVHeight(getNormalHeight());
                keyboardVisible =false;
                invalidate();
            }
        });
        //Blank is not Editable
        blankLl.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The listener is optional and is notified before the edits are cleared and the
            // keyboard is hidden; the submit handler below follows the same order.
            if(onBlockClickListener !=null) onBlockClickListener.onBlankClick();
            ViewUtil.clearAllEdit(mContext);
            hideSoftInput(this);
            NBSActionInstrumentation.onClickEventExit();
        });
        //Submit Button
        submitTv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(onBlockClickListener !=null) onBlockClickListener.onSubmitClick();
            ViewUtil.clearAllEdit(mContext);
            hideSoftInput(this);
            NBSActionInstrumentation.onClickEventExit();
        });
    }


    public void changeVHeight(int height){
        ViewGroup.LayoutParams params=bottomV.getLayoutParams();
        // Example: with the default focus height, the keyboard appearing sets the spacer to
        // dip2px(15) pixels.
        params.height= DensityUtil.dip2px(mContext,height);
        bottomV.setLayoutParams(params);
    }

    public void setOnBlockClickListener(OnBlockClickListener onBlockClickListener) {
        this.onBlockClickListener = onBlockClickListener;
    }

    public interface OnBlockClickListener{
        void onBlankClick();
        void onSubmitClick();
    }

    /**
     * 隐藏手机键盘
     *
     * @param view
     * @return 成功隐藏返回true, 否则返回false
     */
    public static boolean hideSoftInput(View view) {
        // A null view returns false without touching the input method service.
        if (null == view) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the view's window token and returns what
        // hideSoftInputFromWindow reports.
        return manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
