// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Title, content, cancel and confirm. A layout given to bindLayout must name its views tv_title,
 * tv_content, tv_cancel and tv_confirm; without one a plain dialog is built.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    private int bindLayoutId;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    public ConfirmPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // Gives 0 when no layout was bound, and initPopupContent then builds a plain dialog in
        // code with fixed "Cancel" and "OK" labels; XPopup instead falls back to its own bundled
        // confirm layout and string resources.
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ViewGroup box = (ViewGroup) getPopupContentView();
        TextView tvTitle, tvContent, tvCancel, tvConfirm;
        if (bindLayoutId != 0) {
            String pkg = getResources().getResourcePackageName(bindLayoutId);
            tvTitle = find(box, "tv_title", pkg);
            tvContent = find(box, "tv_content", pkg);
            tvCancel = find(box, "tv_cancel", pkg);
            tvConfirm = find(box, "tv_confirm", pkg);
        } else {
            Context c = getContext();
            int pad = XPopupUtils.dp2px(c, 20);
            LinearLayout column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(pad, pad, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(XPopupUtils.dp2px(c, 10));
            column.setBackground(bg);
            tvTitle = text(c, 18, 0xFF222222);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setGravity(Gravity.CENTER);
            column.addView(tvTitle);
            tvContent = text(c, 15, 0xFF444444);
            tvContent.setPadding(0, pad / 2, 0, pad / 2);
            column.addView(tvContent);
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            tvCancel = text(c, 16, 0xFF666666);
            tvCancel.setText("Cancel");
            tvConfirm = text(c, 16, 0xFF1E88E5);
            tvConfirm.setText("OK");
            for (TextView b : new TextView[]{tvCancel, tvConfirm}) {
                b.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
                buttons.addView(b);
            }
            column.addView(buttons);
            box.addView(column, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) tvTitle.setVisibility(GONE);
            else tvTitle.setText(title);
        }
        if (tvContent != null) {
            if (TextUtils.isEmpty(content)) tvContent.setVisibility(GONE);
            else tvContent.setText(content);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            if (isHideCancel) tvCancel.setVisibility(GONE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) confirmListener.onConfirm();
                if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) dismiss();
            });
        }
    }

    private static TextView find(View root, String name, String pkg) {
        int id = root.getResources().getIdentifier(name, "id", pkg);
        View view = id == 0 ? null : root.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private static TextView text(Context c, int sp, int color) {
        TextView t = new TextView(c);
        t.setTextSize(sp);
        t.setTextColor(color);
        return t;
    }
}
