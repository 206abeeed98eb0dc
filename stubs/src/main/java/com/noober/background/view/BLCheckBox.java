// Stand-in for BackgroundLibrary (not served here).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Passes attrs on only; the library's version also applies bl_ background attributes.
 */
public class BLCheckBox extends AppCompatCheckBox {
    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
