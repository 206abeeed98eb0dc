/*
 * A frame layout that shows one chat panel at a time below the input area, building panels through
 * a factory tied to the hosting Activity. It starts hidden with a fixed height. Each
 * showPanel(type, ...) call clears the old content, picks a height by type, asks the factory for
 * the panel, adds that panel's view, then makes itself visible. hidePanel only collapses it with
 * GONE and leaves the current child in place.
 */
package top.maxim.im.message.customviews.panel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import top.maxim.im.common.bean.CommonMessageBean;
import top.maxim.im.common.utils.ScreenUtils;

/**
 * @ Description：信息面板容器
 */
public class PanelContainer extends FrameLayout {


    private IPanelFactory mFactory;

    /**
     * Converted from 250dp to pixels once, at construction.
     */
    private int mHeight = ScreenUtils.dp2px(250.0F);

    public PanelContainer(@NonNull Context context) {
        this(context,null);
    }

    public PanelContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PanelContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mHeight));
        setVisibility(View.GONE);
        // The context must be an Activity; any other context throws ClassCastException here.
        mFactory = new PanelFactoryImp((Activity) getContext());
    }

    /**
     * 显示
     */
    private void showPanel() {
        if (!isShown()) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏
     */
    public void hidePanel() {
        if (getVisibility() != View.GONE){
            setVisibility(View.GONE);
        }
    }

    public void showPanel(int type, OnPanelItemListener listener){
        showPanel(type, listener, null);
    }

    public void showPanel(int type, OnPanelItemListener listener, List<CommonMessageBean> list){

        // Cleared first so repeated calls swap the panel instead of stacking views.
        removeAllViews();
        // Type 4 keeps the fixed 250dp height; every other type wraps its content.
        if (type == 4){
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mHeight));
        }else {
            setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        IPanel mPanel = mFactory.obtainPanel(type,list);
        // A null panel leaves the container empty but still visible.
        if (mPanel != null){
            View view = mPanel.obtainView(listener);
            addView(view);
        }
        showPanel();
    }
}
