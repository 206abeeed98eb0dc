/*
 * A fixed-capacity last-in-first-out string stack backed by an array, where top indexes the newest
 * element and -1 means empty. push, pop and list check isFull or isEmpty first.
 */
package com.chaos.lib_common.bean;

import android.util.Log;

public class StringArrayStack {

    public static boolean DEBUG = false;
    private static String TAG = StringArrayStack.class.getSimpleName();
    private static StringArrayStack mStringArrayStack;
    private int maxSize;  //容量
    private String[] stack; //存放数据的数组
    private int top = -1; //栈顶指针

    public StringArrayStack(int maxSize) {
        this.maxSize = maxSize;
        stack = new String[this.maxSize];
    }

    /**
     * Creates the shared instance with capacity 100 on the first call; later calls return that
     * same object.
     */
    public static StringArrayStack getInstance() {
        if (mStringArrayStack == null) {
            mStringArrayStack = new StringArrayStack(100);
        }
        return mStringArrayStack;
    }

    // 栈满
    public boolean isFull() {
        return (top == maxSize - 1);
    }

    // 栈空
    public boolean isEmpty() {
        return (top == -1);
    }

    // 入栈
    public void push(String value) {
        // A full stack drops the value without throwing, so callers cannot tell from push whether
        // it was stored.
        if (isFull()) {
            if (DEBUG) {
                Log.d(TAG, "push----栈满" + value);
            }
            return;
        }
        top++;
        stack[top] = value;
        if (DEBUG) {
            Log.d(TAG, "push----:" + value + "," + top);
        }
    }

    //出栈
    public String pop() {
        // Unlike push, popping an empty stack throws a RuntimeException.
        if (isEmpty()) {
            if (DEBUG) {
                Log.d(TAG, "pop----栈空");
            }
            throw new RuntimeException("栈空");
        }
        String value = stack[top];
        top--;
        if (DEBUG) {
            Log.d(TAG, "pop----:" + value);
        }
        return value;
    }

    //显示有效数据
    public String list() {
        StringBuffer str = new StringBuffer();
        if (isEmpty()) {
            if (DEBUG) {
                Log.d(TAG, "list----栈空没有数据");
            }
            return "";
        }
        // Walks from top down to 0, so the newest entry is listed first.
        for (int i = top; i >= 0; i--) {
            str.append("stack[" + i + "]" + stack[i] + "\n");
        }
        if (DEBUG) {
            Log.d(TAG, "list----:" + str);
        }
        return str.toString();
    }

    public int getTop() {
        return top;
    }

    public String searchStr(int position) {
        String result = "";
        try {
            // Indexes the backing array directly; an index outside the array is caught and leaves
            // the empty-string result.
            result = stack[position];
        } catch (Exception e) {

        }
        return result;
    }
}
