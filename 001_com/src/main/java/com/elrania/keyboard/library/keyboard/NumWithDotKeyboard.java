/*
 * Hands BaseKeyboard 25 characters for exactly 25 CHARACTER slots (ten, ten and five) and
 * overrides createKey so the two KEYBOARD_SWITCH slots and the PLACEHOLDER get their own keys.
 * buildGrid creates keys row by row, left to right, which is what lets switchCount tell the two
 * switch slots apart.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.KeyType;

/**
 * Digits and the common symbols; the switch keys lead to the more-symbols keyboard ("#+=") and
 * to the English one ("ABC").
 */
public class NumWithDotKeyboard extends BaseKeyboard {

	private static final KeyType C = KeyType.CHARACTER;

	private int switchCount;

	public NumWithDotKeyboard(Context context, KeyboardParams params, BaseKey.KeyListener keyListener) {
		super(context, params, new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
				"-", "/", ":", ";", "(", ")", "$", "&", "@", "\"", ".", ",", "?", "!", "'" }, keyListener);
	}

	@Override
	protected View initKeyBoard(DisplayMetrics metrics) {
		return buildGrid(metrics, new KeyType[][] { { C, C, C, C, C, C, C, C, C, C },
				{ C, C, C, C, C, C, C, C, C, C },
				{ KeyType.KEYBOARD_SWITCH, C, C, C, C, C, KeyType.DELETE },
				{ KeyType.KEYBOARD_SWITCH, KeyType.PLACEHOLDER, KeyType.DONE } }, 42);
	}

	@Override
	protected BaseKey createKey(KeyType type) {
		if (type == KeyType.KEYBOARD_SWITCH) {
			// The first switch slot (third row) gets "#+=", every later one (fourth row) "ABC";
			// the counter is never reset, so further createKey calls only give "ABC" switches.
			return switchCount++ == 0 ? createSwitchKey("#+=", KeyboardType.NUM_MORE_SYMBOL)
					: createSwitchKey("ABC", KeyboardType.ENGLISH);
		}
		if (type == KeyType.PLACEHOLDER) {
			return createSpaceKey();
		}
		return super.createKey(type);
	}
}
