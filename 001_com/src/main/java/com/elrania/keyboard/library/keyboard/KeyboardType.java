/*
 * Lists the seven keyboard layouts that KeyboardFactory can build.
 */
package com.elrania.keyboard.library.keyboard;

/**
 * 维护自定义键盘支持的类型
 * */
public enum  KeyboardType {
	ENGLISH,
	NUM_FULL,
	NUM_PWD,
	INTEGER,
	DECIMAL,
	NUM_WITH_SYMBOL,
	NUM_MORE_SYMBOL
}
