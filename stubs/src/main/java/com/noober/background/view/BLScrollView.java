// Stand-in for BackgroundLibrary (not served here).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Passes attrs on only; the library's version also applies bl_ background attributes.
 */
public class BLScrollView extends ScrollView {
    public BLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
