/*
 * Declares an AppCompatDialog subclass plus two nested helpers. DialogClick is a fluent holder for
 * one click entry's text, colors, size, boldness, orientation and callback. NormalDialogBuilder
 * collects a title, a message and an ordered list of DialogClick entries. build() creates the
 * dialog with the NormalDialog style from R and keeps it in mDialog.
 */
package com.fenmemex.app.android.commons.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.fenmemex.app.android.commons.R;

import java.util.ArrayList;
import java.util.List;

public class NormalDialog extends AppCompatDialog {

	public NormalDialog(Context context, int theme) {
		super(context, theme);
	}

	public NormalDialog(Context context) {
		super(context);
	}

	/**
	 * Protected, so only subclasses can pass the base dialog's cancelable flag and cancel
	 * listener.
	 */
	protected NormalDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public static class DialogClick {

		private CharSequence mStr;
		private int txtColor;
		private int bgColor;
		private int txtSize;
		private boolean txtIsBold;
		/**
		 * Defaults to HORIZONTAL; the int and boolean fields stay 0 or false until their setters
		 * run.
		 */
		private Orientation orientation = Orientation.HORIZONTAL;
		private DialogClickLinstener mClick;

		public DialogClick(CharSequence mStr) {
			this.mStr = mStr;
		}

		public DialogClick txtColor(int txtColor) {
			this.txtColor = txtColor;
			return this;
		}

		// 传入0时保持原有背景色
		public DialogClick bgColor(int bgColor) {
			if (bgColor != 0) {
				this.bgColor = bgColor;
			}
			return this;
		}

		public DialogClick txtSize(int txtSize) {
			this.txtSize = txtSize;
			return this;
		}

		public DialogClick txtIsBold(boolean txtIsBold) {
			this.txtIsBold = txtIsBold;
			return this;
		}

		public DialogClick orientation(Orientation orientation) {
			this.orientation = orientation;
			return this;
		}

		public DialogClick onClick(DialogClickLinstener linstener) {
			mClick = linstener;
			return this;
		}

		public enum Orientation {
			HORIZONTAL, VERTICAL
		}

		/**
		 * Package-private, so implementations must live in this package, even though the public
		 * addClick overloads take it as a parameter.
		 */
		interface DialogClickLinstener {
			public void click(NormalDialog dialog, int which);
		}
	}

	public static class NormalDialogBuilder {
		protected CharSequence msg;
		protected String mTitle;
		/**
		 * Each addClick call appends one entry, so the list keeps call order and keeps duplicates.
		 */
		protected List<DialogClick> mClicks = new ArrayList<>();
		protected NormalDialog mDialog;
		private Context mContext;

		public NormalDialogBuilder(Context mContext) {
			this.mContext = mContext;
		}

		public NormalDialog build() {
			// Each call makes a new dialog and overwrites mDialog, so only the most recent one
			// stays referenced.
			mDialog = new NormalDialog(mContext, R.style.NormalDialog);
			return mDialog;
		}

		public NormalDialogBuilder setTitle(String title) {
			// Null or empty titles are ignored, so a later empty call keeps the earlier title
			// instead of clearing it.
			if (!TextUtils.isEmpty(title)) {
				mTitle = title;
			}
			return this;
		}

		public NormalDialogBuilder setTitle(int resId) {
			// Resolves the string resource and then reuses the String overload, so the same empty
			// check applies.
			String msg = mContext.getResources().getString(resId);
			return this.setTitle(msg);
		}

		public NormalDialogBuilder setMsg(CharSequence msg) {
			if (!TextUtils.isEmpty(msg)) {
				this.msg = msg;
			}
			return this;
		}

		public NormalDialogBuilder setMsg(int resId) {
			String msg = mContext.getResources().getString(resId);
			return this.setMsg(msg);
		}

		public NormalDialogBuilder addClick(int txtRes, int txtSize, int txtColor, boolean isBold,
				DialogClick.DialogClickLinstener linstener) {
			return addClick(mContext.getString(txtRes), txtSize, txtColor, isBold, linstener);
		}

		public NormalDialogBuilder addClick(CharSequence str, int txtSize, int txtColor, boolean isBold,
				DialogClick.DialogClickLinstener linstener) {
			// Passes bgColor 0, which DialogClick.bgColor treats as leaving the color unchanged,
			// together with HORIZONTAL orientation.
			return addClick(str, txtSize, txtColor, 0, isBold, DialogClick.Orientation.HORIZONTAL, linstener);
		}

		public NormalDialogBuilder addClick(int txtRes, int txtSize, int txtColor, int bgColor, boolean isBold,
				DialogClick.Orientation orientation, DialogClick.DialogClickLinstener linstener) {
			return addClick(mContext.getString(txtRes), txtSize, txtColor, bgColor, isBold, orientation, linstener);
		}

		/**
		 * All overloads end here; each call gets its own new DialogClick, so entries never share
		 * settings.
		 */
		public NormalDialogBuilder addClick(CharSequence str, int txtSize, int txtColor, int bgColor, boolean isBold,
				DialogClick.Orientation orientation, DialogClick.DialogClickLinstener linstener) {
			DialogClick dialogClick = new DialogClick(str);
			dialogClick.txtColor(txtColor).txtSize(txtSize).bgColor(bgColor).txtIsBold(isBold)
					.orientation(orientation).onClick(linstener);
			mClicks.add(dialogClick);
			return this;
		}

	}

}
