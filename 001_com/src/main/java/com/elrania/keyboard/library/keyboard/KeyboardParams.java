package com.elrania.keyboard.library.keyboard;

/** Settings of a keyboard: its type, whether the characters are shuffled, and the done key's label. */
public class KeyboardParams {

	private KeyboardType keyboardType;
	private boolean shuffle;
	private String finishKeyName = "Done";

	public KeyboardParams(KeyboardType keyboardType) {
		this.keyboardType = keyboardType;
	}

	public KeyboardType getKeyboardType() {
		return keyboardType;
	}

	public void setKeyboardType(KeyboardType keyboardType) {
		this.keyboardType = keyboardType;
	}

	public boolean isShuffle() {
		return shuffle;
	}

	public void setShuffle(boolean shuffle) {
		this.shuffle = shuffle;
	}

	public String getFinishKeyName() {
		return finishKeyName;
	}

	public void setFinishKeyName(String finishKeyName) {
		this.finishKeyName = finishKeyName;
	}
}
