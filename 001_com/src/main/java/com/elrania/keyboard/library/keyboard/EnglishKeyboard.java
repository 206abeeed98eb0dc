/*
 * Lays out 26 letters in rows of 10, 9 and 7 through buildGrid and keeps its own case flag. The
 * case switch key calls turnCase, which flips the flag and redraws every key so each CharacterKey
 * reads isUpperCase again. createKey is overridden for the switch and placeholder slots.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.KeyType;

/** The letters in QWERTY rows, with the case switch, delete, the "123" switch, space and done. */
public class EnglishKeyboard extends BaseKeyboard {

	private static final KeyType C = KeyType.CHARACTER;

	private boolean isUpperCase = false;

	public EnglishKeyboard(Context context, KeyboardParams params, BaseKey.KeyListener keyListener) {
		super(context, params, new String[] { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
				"a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m" }, keyListener);
	}

	@Override
	protected View initKeyBoard(DisplayMetrics metrics) {
		return buildGrid(metrics, new KeyType[][] { { C, C, C, C, C, C, C, C, C, C },
				{ C, C, C, C, C, C, C, C, C },
				{ KeyType.CASE_SWITCH, C, C, C, C, C, C, C, KeyType.DELETE },
				{ KeyType.KEYBOARD_SWITCH, KeyType.PLACEHOLDER, KeyType.DONE } }, 42);
	}

	@Override
	protected BaseKey createKey(KeyType type) {
		if (type == KeyType.KEYBOARD_SWITCH) {
			// The only KEYBOARD_SWITCH slot leads to the digits-and-symbols keyboard.
			return createSwitchKey("123", KeyboardType.NUM_WITH_SYMBOL);
		}
		if (type == KeyType.PLACEHOLDER) {
			return createSpaceKey();
		}
		return super.createKey(type);
	}

	@Override
	public void turnCase() {
		isUpperCase = !isUpperCase;
		updateKeys();
	}

	@Override
	public void refresh() {
		// Flips only when upper, so refresh always leaves lower case; unlike the base refresh,
		// nothing is shuffled again here.
		if (isUpperCase) {
			turnCase();
		}
	}

	@Override
	public boolean isUpperCase() {
		return isUpperCase;
	}
}
