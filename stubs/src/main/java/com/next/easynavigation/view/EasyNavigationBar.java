// Stand-in for EasyNavigation, not served here: callers only implement its tab click listener.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EasyNavigationBar extends LinearLayout {
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
