package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.elrania.keyboard.library.R;
import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.KeyFactory;
import com.elrania.keyboard.library.key.KeyType;

import java.util.Random;

/**
 * A keyboard view: initKeyBoard lays out the rows of keys; the CHARACTER keys take the characters
 * handed to the constructor in turn (getNextChar), shuffled first when the params ask for it.
 */
public abstract class BaseKeyboard extends LinearLayout {

	protected KeyboardParams params;
	protected BaseKey.KeyListener keyListener;
	private String[] chars = new String[0];
	private int charIndex;

	public BaseKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public BaseKeyboard(Context context, KeyboardParams params, String[] chars, BaseKey.KeyListener keyListener) {
		super(context);
		setOrientation(VERTICAL);
		this.params = params;
		this.keyListener = keyListener;
		this.chars = chars == null ? new String[0] : chars.clone();
		if (params != null && params.isShuffle()) {
			shuffle(this.chars);
		}
		setBackgroundColor(Color.parseColor(getBackColor()));
		addView(initKeyBoard(getResources().getDisplayMetrics()));
	}

	/** Builds the rows of keys. */
	protected abstract View initKeyBoard(DisplayMetrics metrics);

	/** The next character for a CHARACTER key, from the first again after the last. */
	protected String getNextChar() {
		if (chars.length == 0) {
			return "";
		}
		String c = chars[charIndex % chars.length];
		charIndex++;
		return c;
	}

	protected void go2FirstChar() {
		charIndex = 0;
	}

	/** Shuffles the characters again when the params ask for it (subclasses hand them out anew). */
	public void refresh() {
		if (params != null && params.isShuffle()) {
			shuffle(chars);
		}
	}

	public void turnCase() {
	}

	public boolean isUpperCase() {
		return false;
	}

	public String getBackColor() {
		return "#ffffff";
	}

	public boolean isShowKeyTip() {
		return false;
	}

	public KeyboardParams getParams() {
		return params;
	}

	private static void shuffle(String[] array) {
		Random random = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			String t = array[i];
			array[i] = array[j];
			array[j] = t;
		}
	}

	// ---- grid helpers of the plain keyboards ----

	/** A vertical layout holding one row per entry of rows; each row is one key per entry. */
	protected View buildGrid(DisplayMetrics metrics, KeyType[][] rows, int keyHeightDp) {
		LinearLayout wholeLayout = new LinearLayout(getContext());
		wholeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		wholeLayout.setOrientation(LinearLayout.VERTICAL);
		int keyHeight = KeyboardUtil.dip2px(getContext(), keyHeightDp);
		for (KeyType[] row : rows) {
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			wholeLayout.addView(rowLayout);
			int keyWidth = metrics.widthPixels / row.length;
			for (KeyType type : row) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(keyWidth, keyHeight, 1.0f);
				lp.setMargins(2, 2, 2, 2);
				BaseKey key = createKey(type);
				key.setLayoutParams(lp);
				key.setOnClickListener(key);
				rowLayout.addView(key);
			}
		}
		return wholeLayout;
	}

	/** The key of type for buildGrid; subclasses set the switch targets and labels. */
	protected BaseKey createKey(KeyType type) {
		BaseKey.KeyParams keyParams;
		switch (type) {
		case CHARACTER:
			keyParams = new BaseKey.KeyParams(type, getNextChar(), R.drawable.select_define_keyboard_normal, this);
			break;
		case DELETE:
			keyParams = new BaseKey.KeyParams(type, R.drawable.select_define_keyboard_sticky, "keyboard_delete", this);
			break;
		case DONE:
			keyParams = new BaseKey.KeyParams(type, params == null ? "" : params.getFinishKeyName(),
					R.drawable.lib_shape_common_button, this);
			keyParams.textSizeMode = 17;
			break;
		case CASE_SWITCH:
			keyParams = new BaseKey.KeyParams(type, "⇧", R.drawable.select_define_keyboard_sticky, this);
			break;
		default:
			keyParams = new BaseKey.KeyParams(type, null, 0, this);
			break;
		}
		return KeyFactory.createKey(getContext(), keyParams, keyListener);
	}

	/** A switch key labelled label that asks for the keyboard of target. */
	protected BaseKey createSwitchKey(String label, KeyboardType target) {
		BaseKey.KeyParams keyParams = new BaseKey.KeyParams(KeyType.KEYBOARD_SWITCH, label,
				R.drawable.select_define_keyboard_sticky, this);
		keyParams.go2KeyboardType = target;
		keyParams.textSizeMode = 17;
		return KeyFactory.createKey(getContext(), keyParams, keyListener);
	}

	/** The space bar: a placeholder key with a text types a space. */
	protected BaseKey createSpaceKey() {
		BaseKey.KeyParams keyParams = new BaseKey.KeyParams(KeyType.PLACEHOLDER, "Space",
				R.drawable.select_define_keyboard_normal, this);
		keyParams.textSizeMode = 17;
		return KeyFactory.createKey(getContext(), keyParams, keyListener);
	}

	/** Redraws every key (after the case or the characters changed). */
	protected void updateKeys() {
		updateKeys(this);
	}

	private void updateKeys(android.view.ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof BaseKey) {
				((BaseKey) child).updateView(getContext());
			} else if (child instanceof android.view.ViewGroup) {
				updateKeys((android.view.ViewGroup) child);
			}
		}
	}
}
