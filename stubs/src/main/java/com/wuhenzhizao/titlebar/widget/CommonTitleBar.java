// Stand-in for CommonTitleBar, not served here: a bar that shows its centerText attribute as a centred title.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CommonTitleBar extends FrameLayout {
    private final FrameLayout leftCustomView;
    private final FrameLayout rightCustomView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (!"centerText".equals(attrs.getAttributeName(i))) continue;
                int res = attrs.getAttributeResourceValue(i, 0);
                title.setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            }
        }
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        leftCustomView = new FrameLayout(context);
        addView(leftCustomView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightCustomView = new FrameLayout(context);
        addView(rightCustomView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** The slot at the left end of the bar (where a back control sits). */
    public FrameLayout getLeftCustomView() {
        return leftCustomView;
    }

    /** The slot at the right end of the bar (where the page's text or icon buttons sit). */
    public FrameLayout getRightCustomView() {
        return rightCustomView;
    }
}
