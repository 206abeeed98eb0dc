// Stand-in for HandyGridView, not served here: the grid view the callers subclass.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class HandyGridView extends GridView {
    public HandyGridView(Context context) {
        super(context);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
