// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/** A spinner with an optional title; a layout given to bindLayout shows the title in tv_title. */
public class LoadingPopupView extends CenterPopupView {
    private final CharSequence title;
    private int bindLayoutId;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    public LoadingPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ViewGroup box = (ViewGroup) getPopupContentView();
        TextView titleView = null;
        if (bindLayoutId != 0) {
            String pkg = getResources().getResourcePackageName(bindLayoutId);
            int id = getResources().getIdentifier("tv_title", "id", pkg);
            View found = id == 0 ? null : box.findViewById(id);
            if (found instanceof TextView) titleView = (TextView) found;
        } else {
            // With no bound layout, this stub builds the spinner box in code, while XPopup
            // inflates its own loading layout resource here.
            Context c = getContext();
            int pad = XPopupUtils.dp2px(c, 18);
            LinearLayout column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
            column.setBackground(bg);
            column.addView(new ProgressBar(c));
            titleView = new TextView(c);
            titleView.setTextColor(Color.WHITE);
            titleView.setPadding(0, pad / 2, 0, 0);
            column.addView(titleView);
            box.addView(column, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (titleView != null) {
            if (TextUtils.isEmpty(title)) titleView.setVisibility(GONE);
            else titleView.setText(title);
        }
    }
}
