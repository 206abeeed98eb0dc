/*
 * Builds a numeric password pad of four rows with three keys each: ten digit keys, a placeholder
 * at the bottom left and delete at the bottom right. initKeyBoard picks each slot's type, and
 * getNextKey turns it into KeyParams and a key through KeyFactory, with digit labels taken from
 * getNextChar(). refresh runs the superclass refresh, calls go2FirstChar(), and then gives every
 * CharacterKey in the view tree a new label.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrania.keyboard.library.R;
import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.CharacterKey;
import com.elrania.keyboard.library.key.KeyFactory;
import com.elrania.keyboard.library.key.KeyType;

/**
 * 密码键盘
 * */
public class NumPwdKeyboard extends BaseKeyboard {

	public NumPwdKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumPwdKeyboard(Context context, KeyboardParams params,
			BaseKey.KeyListener keyListener) {
		// The ten digits fill the ten character slots left once the placeholder and delete key
		// take two of the twelve.
		super(context, params, new String[] { "1", "4", "7", "2", "5", "8",
				"0", "3", "6", "9" }, keyListener);
	}

	@Override
	protected View initKeyBoard(DisplayMetrics metrics) {
		LinearLayout wholeLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		wholeLayout.setLayoutParams(lp);
		wholeLayout.setOrientation(LinearLayout.VERTICAL);
		// Padding is cleared on the keyboard view itself, not on wholeLayout.
		this.setPadding(0, 0, 0, 0);

		int keyHeight = KeyboardUtil.dip2px(getContext(), 54);
		// Each key starts at a third of the screen width, e.g. 1080 / 3 = 360 px, and weight 1
		// spreads any leftover or missing width evenly across the row.
		int caseWidth = metrics.widthPixels / 3;

		for (int i = 0; i < 4; i++) {
			LinearLayout linearLayout = new LinearLayout(getContext());
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			wholeLayout.addView(linearLayout);
			for (int j = 0; j < 3; j++) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						caseWidth, keyHeight, 1.0f);
				// Raw 2 px margins on the left and bottom only, not converted from dp, draw thin
				// gaps between keys.
				layoutParams.setMargins(2, 0, 0, 2);
				KeyType keyType = KeyType.CHARACTER;
				BaseKey baseKey = null;

				// Only the bottom row holds non-digit keys: delete on the right and an unlabeled
				// placeholder on the left.
				if (i == 3 && j == 2) {
					keyType = KeyType.DELETE;
					baseKey = this.getNextKey(keyType);
				} else if (i == 3 && j == 0) {
					keyType = KeyType.PLACEHOLDER;
					baseKey = this.getNextKey(keyType);
				} else {
					keyType = KeyType.CHARACTER;
					baseKey = this.getNextKey(keyType);
				}
				baseKey.setLayoutParams(layoutParams);
				baseKey.setOnClickListener(baseKey);
				linearLayout.addView(baseKey);
			}
		}
		return wholeLayout;
	}

	protected BaseKey getNextKey(KeyType type) {
		BaseKey.KeyParams params = null;
		switch (type) {
		case CHARACTER:
			params = new BaseKey.KeyParams(type, getNextChar(),
					R.drawable.keyboard_number_white_selector, this);
			break;

		case DELETE:
			params = new BaseKey.KeyParams(type, 0, "keyboard_delete", this);
			// Delete and placeholder use the keyboard_integer background colour instead of the
			// white selector used by the digit keys.
			params.keyBgColor = R.color.keyboard_integer;
			break;

		case PLACEHOLDER:
			// The placeholder gets neither a label nor an icon resource.
			params = new BaseKey.KeyParams(type, null, 0, this);
			params.keyBgColor = R.color.keyboard_integer;
			break;

		default:
			params = null;
		}
		return KeyFactory.createKey(getContext(), params, keyListener);
	}

	@Override
	public void refresh() {
		super.refresh();
		// go2FirstChar() runs after the superclass refresh and before the walk; each CharacterKey
		// then takes one getNextChar() value in tree order, and views at the first two levels must
		// be ViewGroups for the casts to succeed.
		go2FirstChar();
		for (int i = 0; i < this.getChildCount(); i++) {
			ViewGroup viewGroup2 = (ViewGroup) this.getChildAt(i);
			for (int j = 0; j < viewGroup2.getChildCount(); j++) {
				ViewGroup viewGroup3 = (ViewGroup) viewGroup2.getChildAt(j);
				for (int k = 0; k < viewGroup3.getChildCount(); k++) {
					View view = viewGroup3.getChildAt(k);
					if (view instanceof CharacterKey) {
						BaseKey characterKey = (BaseKey) view;
						characterKey.updateView(getContext(), getNextChar());
					}
				}
			}
		}
	}
}
