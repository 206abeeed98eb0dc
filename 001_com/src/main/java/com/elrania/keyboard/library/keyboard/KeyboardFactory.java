/*
 * Builds the keyboard view that matches the type stored in the given KeyboardParams, passing the
 * same context, params and key listener to whichever concrete keyboard is chosen.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;

import com.elrania.keyboard.library.key.BaseKey;

public class KeyboardFactory {

	public static BaseKeyboard createKeyboard(Context context,
			KeyboardParams params, BaseKey.KeyListener keyListener) {
		KeyboardType keyboardType = params.getKeyboardType();
		BaseKeyboard baseKeyboard = null;
		switch (keyboardType) {
		case ENGLISH:
			baseKeyboard = new EnglishKeyboard(context, params, keyListener);
			break;

		case NUM_FULL:
			baseKeyboard = new NumFullKeyboard(context, params, keyListener);
			break;
		
		case NUM_WITH_SYMBOL:
			baseKeyboard = new NumWithDotKeyboard(context, params, keyListener);
			break;
			
		case NUM_MORE_SYMBOL:
			baseKeyboard = new NumMoreDotKeyboard(context, params, keyListener);
			break;
			
		case NUM_PWD:
			// Shuffle is switched on in the shared params before the password keyboard is
			// constructed, so the constructor already sees it; nothing here resets the flag on
			// this params object afterwards.
			params.setShuffle(true);
			baseKeyboard = new NumPwdKeyboard(context, params, keyListener);
			break;
		
		case INTEGER: 
			baseKeyboard = new IntegerKeyboard(context, params, keyListener);
			break;
			
		case DECIMAL:
			baseKeyboard = new DecimalKeyboard(context, params, keyListener);
			break;
			
		// Every current KeyboardType value has its own case, so this fallback to IntegerKeyboard
		// is reached only by a value added without one.
		default:
			baseKeyboard = new IntegerKeyboard(context, params, keyListener);
			break;
		}
		return baseKeyboard;
	}
}
