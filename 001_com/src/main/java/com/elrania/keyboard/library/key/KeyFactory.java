package com.elrania.keyboard.library.key;

import android.content.Context;

/** Builds the key for params: a CharacterKey for CHARACTER, a FunctionKey for the others. */
public class KeyFactory {

	public static BaseKey createKey(Context context, BaseKey.KeyParams params, BaseKey.KeyListener keyListener) {
		if (params == null) {
			params = new BaseKey.KeyParams(KeyType.PLACEHOLDER, null, 0, null);
		}
		if (params.keyType == KeyType.CHARACTER) {
			return new CharacterKey(context, params, keyListener);
		}
		return new FunctionKey(context, params, keyListener);
	}
}
