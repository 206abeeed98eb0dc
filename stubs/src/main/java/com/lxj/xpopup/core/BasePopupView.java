// Stand-in for XPopup 2.x (not served here).
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup is a full-window view shown in its own transparent Dialog window: the view's background
 * is the shadow, and popupContentView holds what the subclass inflates.
 */
public class BasePopupView extends FrameLayout {
    static final int DURATION = 300;
    static final int SHADOW_COLOR = 0x7F000000;
    private static final int DISMISSED = 0, SHOWING = 1, SHOWN = 2, DISMISSING = 3;

    public PopupInfo popupInfo = new PopupInfo();
    View popupContentView;
    private Dialog dialog;
    private int status = DISMISSED;
    private boolean created;
    private boolean showStarted;
    private Runnable afterDismiss;
    private ValueAnimator shadowAnimator;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private int keyboardHeight;
    private float downX, downY;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the whole popup, for direct subclasses. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Layout of the content, for subclasses of the typed popups. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /** Builds the content views; runs once, on the first show, before onCreate. */
    protected void initPopupContent() {
        if (getPopupLayoutId() != 0) {
            popupContentView = LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, false);
            addView(popupContentView);
        }
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    public boolean isShow() {
        return status != DISMISSED;
    }

    public boolean isDismiss() {
        return status == DISMISSED;
    }

    public BasePopupView show() {
        if (status != DISMISSED) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("a popup needs an Activity context to show");
        if (activity.isFinishing()) return this;
        status = SHOWING;
        showStarted = false;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(Boolean.FALSE.equals(popupInfo.isMoveUpToKeyboard)
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) onBackPressed();
                return true;
            }
        });
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            XPopupCallback cb = popupInfo.xPopupCallback;
            if (cb != null) {
                cb.onCreated();
                cb.onCreated(this);
            }
        }
        if (popupContentView != null) popupContentView.setVisibility(INVISIBLE);
        setBackgroundColor(Color.TRANSPARENT);
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) {
            cb.beforeShow();
            cb.beforeShow(this);
        }
        dialog.show();
        watchKeyboard();
        beginShow();
        return this;
    }

    /** Starts the show animation once the content is laid out. */
    void beginShow() {
        post(new Runnable() {
            @Override
            public void run() {
                startShow();
            }
        });
    }

    void startShow() {
        if (status != SHOWING || showStarted) return;
        showStarted = true;
        animateShadow(true);
        View content = popupContentView;
        if (content == null) {
            onShown();
            return;
        }
        content.setVisibility(VISIBLE);
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
        if (animation == PopupAnimation.NoAnimation) {
            onShown();
            return;
        }
        float[] hidden = hiddenState(content, animation);
        content.setAlpha(hidden[0]);
        content.setScaleX(hidden[1]);
        content.setScaleY(hidden[2]);
        content.setTranslationX(hidden[3]);
        content.setTranslationY(hidden[4]);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                .setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        onShown();
                    }
                }).start();
    }

    /** Animation used when the builder sets none; null means a plain fade. */
    PopupAnimation defaultAnimation() {
        return null;
    }

    /** Alpha, scaleX, scaleY, translationX and translationY of the content when hidden. */
    float[] hiddenState(View content, PopupAnimation animation) {
        if (animation == null) return new float[]{0f, 1f, 1f, 0f, 0f};
        switch (animation) {
            case ScaleAlphaFromCenter:
                return new float[]{0f, 0.85f, 0.85f, 0f, 0f};
            case TranslateAlphaFromBottom:
                return new float[]{0f, 1f, 1f, 0f, content.getHeight() / 2f};
            case TranslateFromBottom:
                return new float[]{1f, 1f, 1f, 0f, getHeight() - content.getTop()};
            default:
                return new float[]{1f, 1f, 1f, 0f, 0f};
        }
    }

    private void onShown() {
        status = SHOWN;
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) && popupInfo.autoFocusEditText) {
            EditText edit = findEditText(this);
            if (edit != null) KeyboardUtils.showSoftInput(edit);
        }
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) {
            cb.onShow();
            cb.onShow(this);
        }
    }

    public void dismiss() {
        removeCallbacks(dismissTask);
        if (status == DISMISSED || status == DISMISSING) return;
        status = DISMISSING;
        if (keyboardHeight > 0) KeyboardUtils.hideSoftInput(this);
        clearFocus();
        animateShadow(false);
        View content = popupContentView;
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
        if (content == null || animation == PopupAnimation.NoAnimation || !showStarted) {
            doAfterDismiss();
            return;
        }
        float[] hidden = hiddenState(content, animation);
        content.animate().setDuration(DURATION).alpha(hidden[0]).scaleX(hidden[1]).scaleY(hidden[2])
                .translationX(hidden[3]).translationY(hidden[4])
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        doAfterDismiss();
                    }
                }).start();
    }

    public void dismissWith(Runnable afterDismiss) {
        this.afterDismiss = afterDismiss;
        dismiss();
    }

    public void delayDismiss(long delay) {
        removeCallbacks(dismissTask);
        postDelayed(dismissTask, Math.max(0, delay));
    }

    /** Hides the keyboard when it is open, otherwise dismisses. */
    public void dismissOrHideSoftInput() {
        if (keyboardHeight > 0) KeyboardUtils.hideSoftInput(this);
        else dismiss();
    }

    protected void doAfterDismiss() {
        if (status == DISMISSED) return;
        status = DISMISSED;
        if (keyboardWatcher != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            if (d.isShowing()) d.dismiss();
        }
        onDismiss();
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) {
            cb.onDismiss();
            cb.onDismiss(this);
        }
        if (afterDismiss != null) {
            Runnable r = afterDismiss;
            afterDismiss = null;
            r.run();
        }
    }

    private void onBackPressed() {
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null && (cb.onBackPressed() | cb.onBackPressed(this))) return;
        if (!Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) dismissOrHideSoftInput();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float slop = XPopupUtils.dp2px(getContext(), 8);
                boolean tap = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
                if (tap && !isInContent(event.getRawX(), event.getRawY())) {
                    XPopupCallback cb = popupInfo.xPopupCallback;
                    if (cb != null) cb.onClickOutside(this);
                    if (!Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
                }
                break;
            default:
                break;
        }
        return true;
    }

    boolean isInContent(float rawX, float rawY) {
        if (popupContentView == null) return false;
        Rect rect = new Rect();
        return popupContentView.getGlobalVisibleRect(rect) && XPopupUtils.isInRect(rawX, rawY, rect);
    }

    /** Sets the shadow behind the content; subclasses may draw it on part of the window only. */
    void setShadowColor(int color) {
        setBackgroundColor(color);
    }

    private void animateShadow(boolean in) {
        if (shadowAnimator != null) shadowAnimator.cancel();
        if (Boolean.FALSE.equals(popupInfo.hasShadowBg)) {
            setShadowColor(Color.TRANSPARENT);
            return;
        }
        int from = in ? Color.TRANSPARENT : SHADOW_COLOR;
        int to = in ? SHADOW_COLOR : Color.TRANSPARENT;
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        shadowAnimator.setDuration(DURATION);
        shadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setShadowColor((Integer) a.getAnimatedValue());
            }
        });
        shadowAnimator.start();
    }

    private void watchKeyboard() {
        keyboardHeight = 0;
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                getWindowVisibleDisplayFrame(frame);
                int screen = getResources().getDisplayMetrics().heightPixels;
                int covered = screen - frame.bottom;
                int height = covered > screen / 5 ? covered : 0;
                if (height == keyboardHeight) return;
                keyboardHeight = height;
                XPopupCallback cb = popupInfo.xPopupCallback;
                if (cb != null) cb.onKeyBoardStateChanged(BasePopupView.this, height);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText && view.isShown()) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A FrameLayout sized by the popup's width and max width and height. */
    class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int width = getPopupWidth() > 0
                    ? MeasureSpec.makeMeasureSpec(getPopupWidth(), MeasureSpec.EXACTLY) : cap(widthSpec, getMaxWidth());
            super.onMeasure(width, cap(heightSpec, getMaxHeight()));
        }

        private int cap(int spec, int max) {
            if (max <= 0) return spec;
            int size = MeasureSpec.getSize(spec);
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
