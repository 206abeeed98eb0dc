package commons.android.app.fenmemex.uinorm_library.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The UI library's input field under the name the app's layouts and screens use; the field
 * itself is commons.android.app.chaosource.uinorm_library.widget.NormalEditText.
 */
public class NormalEditText extends commons.android.app.chaosource.uinorm_library.widget.NormalEditText {

    public NormalEditText(Context context) {
        super(context);
    }

    public NormalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
