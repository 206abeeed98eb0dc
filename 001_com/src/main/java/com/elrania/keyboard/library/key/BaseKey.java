package com.elrania.keyboard.library.key;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrania.keyboard.library.keyboard.BaseKeyboard;
import com.elrania.keyboard.library.keyboard.KeyboardType;

/**
 * One key of a keyboard: shows its text (or the drawable named by iconName) on its background and
 * tells the KeyListener when it is pressed.
 */
public abstract class BaseKey extends TextView implements View.OnClickListener {

	/** What the keys of a keyboard report. */
	public interface KeyListener {
		/** A character key (or the space key) typed text. */
		void onCharacter(String text);

		void onDelete();

		void onDone();

		/** A keyboard switch key asks for the keyboard of type. */
		void onSwitch(KeyboardType type);
	}

	/** How a key looks and what it does. */
	public static class KeyParams {
		public KeyType keyType;
		public String text;
		public int keyBgRes;
		public String iconName;
		public BaseKeyboard keyboard;
		/** Colour resource of the background, used when keyBgRes is 0. */
		public int keyBgColor;
		/** Text size in sp, 0 for the default. */
		public int textSizeMode;
		/** Target of a KEYBOARD_SWITCH key. */
		public KeyboardType go2KeyboardType;

		public KeyParams(KeyType keyType, String text, int keyBgRes, BaseKeyboard keyboard) {
			this.keyType = keyType;
			this.text = text;
			this.keyBgRes = keyBgRes;
			this.keyboard = keyboard;
		}

		public KeyParams(KeyType keyType, int keyBgRes, String iconName, BaseKeyboard keyboard) {
			this.keyType = keyType;
			this.keyBgRes = keyBgRes;
			this.iconName = iconName;
			this.keyboard = keyboard;
		}
	}

	protected final KeyParams params;
	protected final KeyListener keyListener;

	protected BaseKey(Context context, KeyParams params, KeyListener keyListener) {
		super(context);
		this.params = params;
		this.keyListener = keyListener;
		setGravity(Gravity.CENTER);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSizeMode > 0 ? params.textSizeMode : 20);
		if (params.keyBgRes != 0) {
			setBackgroundResource(params.keyBgRes);
		} else if (params.keyBgColor != 0) {
			setBackgroundColor(ContextCompat.getColor(context, params.keyBgColor));
		}
		if (!TextUtils.isEmpty(params.iconName)) {
			int icon = context.getResources().getIdentifier(params.iconName, "drawable", context.getPackageName());
			if (icon != 0) {
				setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
			}
		}
		updateView(context);
	}

	public KeyType getKeyType() {
		return params.keyType;
	}

	public KeyParams getKeyParams() {
		return params;
	}

	/** The text the key types (or shows), with the keyboard's case applied. */
	public String getKeyText() {
		return params.text == null ? "" : params.text;
	}

	/** Redraws the key, e.g. after the case switched. */
	public void updateView(Context context) {
		setText(getKeyText());
	}

	/** Gives the key a new text (a shuffled digit) and redraws it. */
	public void updateView(Context context, String text) {
		params.text = text;
		updateView(context);
	}
}
