package com.elrania.keyboard.library.key;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Delete, done, the case switch, the keyboard switch and the placeholder (a space key when it has
 * a text, a blank key otherwise).
 */
public class FunctionKey extends BaseKey {

	public FunctionKey(Context context, KeyParams params, KeyListener keyListener) {
		super(context, params, keyListener);
	}

	@Override
	public void onClick(View v) {
		switch (params.keyType) {
		case CASE_SWITCH:
			if (params.keyboard != null) {
				params.keyboard.turnCase();
			}
			return;
		default:
			break;
		}
		if (keyListener == null) {
			return;
		}
		switch (params.keyType) {
		case DELETE:
			keyListener.onDelete();
			break;
		case DONE:
			keyListener.onDone();
			break;
		case KEYBOARD_SWITCH:
			if (params.go2KeyboardType != null) {
				keyListener.onSwitch(params.go2KeyboardType);
			}
			break;
		case PLACEHOLDER:
			if (!TextUtils.isEmpty(params.text)) {
				keyListener.onCharacter(" ");
			}
			break;
		default:
			break;
		}
	}
}
