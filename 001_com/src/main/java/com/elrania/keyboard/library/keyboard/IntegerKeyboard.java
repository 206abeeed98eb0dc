/*
 * Hands BaseKeyboard ten digits for exactly ten CHARACTER slots; the slot left of the last digit
 * is a PLACEHOLDER with no text, so it shows blank and types nothing.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.KeyType;

/** Digits 1 to 9 in three rows, then a blank key, 0 and delete. */
public class IntegerKeyboard extends BaseKeyboard {

	private static final KeyType C = KeyType.CHARACTER;

	public IntegerKeyboard(Context context, KeyboardParams params, BaseKey.KeyListener keyListener) {
		super(context, params, new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" }, keyListener);
	}

	@Override
	protected View initKeyBoard(DisplayMetrics metrics) {
		return buildGrid(metrics, new KeyType[][] { { C, C, C }, { C, C, C }, { C, C, C },
				{ KeyType.PLACEHOLDER, C, KeyType.DELETE } }, 54);
	}

	@Override
	public void refresh() {
		super.refresh();
		// Resets the index so the next handout starts at the first reshuffled digit; keys already
		// shown keep their text until updateView(context, text) gives them new ones.
		go2FirstChar();
	}
}
