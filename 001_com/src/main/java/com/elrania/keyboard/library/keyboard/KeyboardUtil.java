package com.elrania.keyboard.library.keyboard;

import android.content.Context;

/** dp to pixel conversion for the key sizes. */
public class KeyboardUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
