package com.elrania.keyboard.library.key;

/**
 * The kinds of key: a character, delete, a blank or space key, done, the upper/lower case switch
 * and the switch to another keyboard.
 */
public enum KeyType {
	CHARACTER,
	DELETE,
	PLACEHOLDER,
	DONE,
	CASE_SWITCH,
	KEYBOARD_SWITCH
}
