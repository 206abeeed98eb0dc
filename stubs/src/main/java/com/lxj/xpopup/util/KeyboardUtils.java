// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

public final class KeyboardUtils {
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final Map<Object, Registration> registrations = new HashMap<>();

    private KeyboardUtils() {}

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls listener with the keyboard height (0 when hidden) each time it changes in the
     * activity's window. One registration is kept per popup, or per window when popupView is null.
     */
    public static void registerSoftInputChangedListener(Activity activity, BasePopupView popupView,
                                                        OnSoftInputChangedListener listener) {
        View decor = activity.getWindow().getDecorView();
        Object key = popupView != null ? popupView : decor;
        removeLayoutChangeListener(decor, popupView);
        Registration r = new Registration(decor, listener);
        registrations.put(key, r);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(r);
    }

    /** Removes the registration made for popupView, or for decorView's window when it is null. */
    public static void removeLayoutChangeListener(View decorView, BasePopupView popupView) {
        Registration r = registrations.remove(popupView != null ? popupView : decorView);
        if (r != null) r.decor.getViewTreeObserver().removeOnGlobalLayoutListener(r);
    }

    private static int keyboardHeight(View decor) {
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int covered = decor.getResources().getDisplayMetrics().heightPixels - frame.bottom;
        // Navigation bars and similar insets are small; a keyboard covers far more.
        return covered > decor.getResources().getDisplayMetrics().heightPixels / 5 ? covered : 0;
    }

    private static final class Registration implements ViewTreeObserver.OnGlobalLayoutListener {
        final View decor;
        final OnSoftInputChangedListener listener;
        int lastHeight = -1;

        Registration(View decor, OnSoftInputChangedListener listener) {
            this.decor = decor;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            int height = keyboardHeight(decor);
            if (height == lastHeight) return;
            boolean first = lastHeight == -1;
            lastHeight = height;
            if (!first || height > 0) listener.onSoftInputChanged(height);
        }
    }
}
