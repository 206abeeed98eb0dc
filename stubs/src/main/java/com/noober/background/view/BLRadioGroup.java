// Stand-in for BackgroundLibrary (not served here).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Passes attrs on only; the library's version also applies bl_ background attributes.
 */
public class BLRadioGroup extends RadioGroup {
    public BLRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
