/*
 * Collects the callback types that dialog code uses to report a result: a chosen date string, a
 * selected list position, or typed input together with its dialog and password widget.
 */
package com.fenmemex.app.android.commons.util;

import android.app.Dialog;

import commons.android.app.chaosource.uinorm_library.widget.PasswordWidget;

public class DialogUtils {

  public interface ISelectDate {
    void onOk(String date);

  }


  /**
   * A class with empty bodies rather than an interface, so callers override only the callbacks
   * they need.
   */
  public static class DialogImpl {
    public void onOk() {

    }

    public void onCancel() {

    }
  }

  public interface ISelect {
    void onOk(int position);
  }

  public interface KeyInputCallback {
    void onOk(String input, Dialog dialog, PasswordWidget editText);

    void onCancel();
  }
}
