package com.elrania.keyboard.library.key;

import android.content.Context;
import android.view.View;

import java.util.Locale;

/** A key that types its character, in upper case while the keyboard is in upper case. */
public class CharacterKey extends BaseKey {

	public CharacterKey(Context context, KeyParams params, KeyListener keyListener) {
		super(context, params, keyListener);
	}

	@Override
	public String getKeyText() {
		String text = super.getKeyText();
		if (params.keyboard != null && params.keyboard.isUpperCase()) {
			return text.toUpperCase(Locale.ROOT);
		}
		return text;
	}

	@Override
	public void onClick(View v) {
		if (keyListener != null) {
			keyListener.onCharacter(getKeyText());
		}
	}
}
