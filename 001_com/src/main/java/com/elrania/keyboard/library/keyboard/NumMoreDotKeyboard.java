/*
 * Builds a four-row symbol keyboard. initKeyBoard lays out rows of 10, 9, 9 and 3 keys and asks
 * getNextKey for each one, which turns a key type into KeyParams and then into a key through
 * KeyFactory. Character keys take their labels from getNextChar() in row-major order, and the 26
 * entries given to the superclass match the 26 character slots. The two switch keys lead to the
 * NUM_WITH_SYMBOL or ENGLISH keyboard, and isUpperCase is flipped by turnCase and cleared again by
 * refresh.
 */
package com.elrania.keyboard.library.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrania.keyboard.library.DensityUtil;
import com.elrania.keyboard.library.R;
import com.elrania.keyboard.library.key.BaseKey;
import com.elrania.keyboard.library.key.KeyFactory;
import com.elrania.keyboard.library.key.KeyType;

/**
 * 全键支持数字与符号的键盘
 * */
public class NumMoreDotKeyboard extends BaseKeyboard {

	/**
	 * Changed only by turnCase; refresh reads it to return to the lower-case state.
	 */
	private boolean isUpperCase = false; // 是否大小写切换

	public NumMoreDotKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NumMoreDotKeyboard(Context context, KeyboardParams params,
			BaseKey.KeyListener keyListener) {
		super(
				context,
				params,
				new String[] { "【", "】","{","}","#","%","^","*","+","=","_", "——", "\\","|",
						"~","《","》","$","&","." ,"…","<", ">", "、", "，", "。"}, keyListener);
	}

	@Override
	protected View initKeyBoard(DisplayMetrics metrics) {
		// This must run before any key is built, because the DONE key in getNextKey reads its
		// label from params.getFinishKeyName().
		params.setFinishKeyName(getResources().getString(R.string.go));
		LinearLayout wholeLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		wholeLayout.setLayoutParams(lp);
		wholeLayout.setOrientation(LinearLayout.VERTICAL);
		wholeLayout.setPadding(0, 0, 0, 0);

		int margin = DensityUtil.dip2px(getContext(), 3);
		int smallMargin = DensityUtil.dip2px(getContext(), 6);
		int keyHeight = KeyboardUtil.dip2px(getContext(), 42);

		// The width left after 22 margins is split into ten units; e.g. a 1080 px screen with a 9
		// px margin gives (1080 - 198) / 10 = 88 px per unit. Row 0 has 10 keys with two margins
		// each, using 20 of those 22 margins, and weight 1 spreads whatever is left over.
		int right12 = metrics.widthPixels - margin * 22;
		int caseWidth = right12 / 10;

		// 从上到下每行的key数
		int[] rowItemCount = new int[] { 10, 9, 9, 3 };

		for (int i = 0; i < rowItemCount.length; i++) {
			LinearLayout linearLayout = new LinearLayout(getContext());
			LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(linearLayoutParams);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			wholeLayout.addView(linearLayout);

			int columnCount = rowItemCount[i];
			for (int j = 0; j < columnCount; j++) {
				LinearLayout.LayoutParams layoutParams;
				if (i == 0) {
					layoutParams = new LinearLayout.LayoutParams(caseWidth,
							keyHeight, 1.0f);
				} else if (i == 1) {
					// Indents the nine-key row by half a unit on each side, e.g. 44 px with 88 px
					// units; the same values are set again for every key in the row.
					linearLayout.setPadding(caseWidth / 2, 0, caseWidth / 2, 0);
					layoutParams = new LinearLayout.LayoutParams(caseWidth,
							keyHeight, 1.0f);
				} else if (i == 2) {
					// Row 2's end slots, the 123 switch and delete, are 1.5 units wide (132 px
					// with 88 px units), with the seven character keys between them.
					if (j == 0 || j == 8) {
						layoutParams = new LinearLayout.LayoutParams(
								(int) (caseWidth * 1.5), keyHeight, 1.0f);
					} else {
						layoutParams = new LinearLayout.LayoutParams(caseWidth,
								keyHeight, 1.0f);
					}
				} else {
					// The two outer bottom keys have a fixed 2.5 units and no weight, so only the
					// middle key grows into spare width; with 88 px units and a 9 px margin that
					// is 220 px each and 396 + 45 = 441 px in the middle.
					if (j == 0 || j == 2) {
						layoutParams = new LinearLayout.LayoutParams(
								(int) (caseWidth * 2.5), keyHeight);
					} else {
						layoutParams = new LinearLayout.LayoutParams(
								(int) (caseWidth * 4.5) + margin * 5,
								keyHeight, 1.0f);
					}
				}
				// Vertical margins (6 dp) are twice the horizontal ones (3 dp), leaving wider gaps
				// between rows than between keys.
				layoutParams.setMargins(margin, smallMargin, margin, smallMargin);

				KeyType keyType = KeyType.CHARACTER;
				BaseKey baseKey = null;

				// Position alone decides the key type; every slot not listed here becomes a
				// character key.
				if (i == 2 && j == 0) {
					keyType = KeyType.KEYBOARD_SWITCH;
					baseKey = this.getNextKey(keyType, "1");
				} else if (i == 2 && j == 8) {
					keyType = KeyType.DELETE;
					baseKey = this.getNextKey(keyType, "");
				} else if (i == 3 && j == 0) {
					keyType = KeyType.KEYBOARD_SWITCH;
					baseKey = this.getNextKey(keyType, "2");
				} else if (i == 3 && j == 1) {
					keyType = KeyType.PLACEHOLDER;
					baseKey = this.getNextKey(keyType, "");
				} else if (i == 3 && j == 2) {
					keyType = KeyType.DONE;
					baseKey = this.getNextKey(keyType, "");
				} else {
					keyType = KeyType.CHARACTER;
					baseKey = this.getNextKey(keyType, "");
				}
				baseKey.setLayoutParams(layoutParams);
				// Each key is its own click listener, and the keyboard's keyListener reaches it
				// through KeyFactory in getNextKey.
				baseKey.setOnClickListener(baseKey);
				linearLayout.addView(baseKey);
			}
		}
		return wholeLayout;
	}

	/**
	 * Maps a key type to KeyParams and builds the key with this keyboard's listener;
	 * keyboardSwitch matters only for KEYBOARD_SWITCH.
	 */
	protected BaseKey getNextKey(KeyType type, String keyboardSwitch) {
		BaseKey.KeyParams params = null;
		switch (type) {
		case CHARACTER:
			params = new BaseKey.KeyParams(type, getNextChar(),
					R.drawable.select_define_keyboard_normal, this);
			break;

		case DONE:
			params = new BaseKey.KeyParams(type, this.params.getFinishKeyName(),
					R.drawable.lib_shape_common_button, this);
			params.textSizeMode = 17;
			break;

		case DELETE:
			params = new BaseKey.KeyParams(type,
					R.drawable.select_define_keyboard_sticky,
					"keyboard_delete", this);
			break;

		case PLACEHOLDER:
			params = new BaseKey.KeyParams(type, "Space",
					R.drawable.select_define_keyboard_normal, this);
			params.textSizeMode = 17;
			break;

		case CASE_SWITCH:
			params = new BaseKey.KeyParams(type, "123",
					R.drawable.select_define_keyboard_sticky, this);
			params.go2KeyboardType = KeyboardType.NUM_WITH_SYMBOL;
			params.textSizeMode = 17;
			break;

		case KEYBOARD_SWITCH:
			// "1" gives a 123 key going to NUM_WITH_SYMBOL; any other value, such as "2" from the
			// bottom row, gives an English key going to ENGLISH.
			if (keyboardSwitch.equals("1")) {
				params = new BaseKey.KeyParams(type, "123",
						R.drawable.select_define_keyboard_sticky, this);
				params.go2KeyboardType = KeyboardType.NUM_WITH_SYMBOL;
			} else {
				params = new BaseKey.KeyParams(type, "English",
						R.drawable.select_define_keyboard_sticky, this);
				params.go2KeyboardType = KeyboardType.ENGLISH;
			}
			params.textSizeMode = 17;
			break;

		default:
			params = new BaseKey.KeyParams(type, 0, null, this);
			break;
		}
		return KeyFactory.createKey(this.getContext(), params, keyListener);
	}

	@Override
	public void turnCase() {
		isUpperCase = !isUpperCase;
		// Walks three levels down from this view; views at the first two levels must be ViewGroups
		// for the casts to succeed, and only BaseKey views at the third level are redrawn.
		for (int i = 0; i < this.getChildCount(); i++) {
			ViewGroup viewGroup2 = (ViewGroup) this.getChildAt(i);
			for (int j = 0; j < viewGroup2.getChildCount(); j++) {
				ViewGroup viewGroup3 = (ViewGroup) viewGroup2.getChildAt(j);
				for (int k = 0; k < viewGroup3.getChildCount(); k++) {
					View view = viewGroup3.getChildAt(k);
					if (view instanceof BaseKey) {
						BaseKey characterKey = (BaseKey) view;
						characterKey.updateView(getContext());
					}
				}
			}
		}
	}

	@Override
	public void refresh() {
		// When the flag is set, turnCase flips it back to false and redraws the keys, so a
		// refreshed keyboard starts in lower case.
		if (isUpperCase) {
			turnCase();
		}
	}

	@Override
	public boolean isUpperCase() {
		return isUpperCase;
	}

	@Override
	public String getBackColor() {
		return "#c9ced7";
	}
	
	@Override
	public boolean isShowKeyTip() {
		return true;
	}
}
