package commons.android.app.chaosource.uinorm_library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of password cells: a LinearLayout that can take the focus (also on touch), so the
 * password input it belongs to receives the keys.
 */
public class LinearFocusLayout extends LinearLayout {

    public LinearFocusLayout(Context context) {
        this(context, null);
    }

    public LinearFocusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearFocusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
