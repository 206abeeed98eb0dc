// Stand-in for LoadSir, not served here: the frame that holds the wrapped content and switches between status pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final View content;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
        super(context);
        this.content = content;
        this.onReloadListener = listener;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callbacks.put(SuccessCallback.class, new SuccessCallback(content));
        current = SuccessCallback.class;
    }

    void addCallback(Callback callback) {
        callback.setCallback(getContext(), onReloadListener);
        callbacks.put(callback.getClass(), callback);
    }

    Callback require(Class<? extends Callback> cls) {
        Callback cb = callbacks.get(cls);
        if (cb == null) throw new IllegalArgumentException(cls.getName() + " is not registered with LoadSir");
        return cb;
    }

    Class<? extends Callback> getCurrent() {
        return current;
    }

    /**
     * Runs on the calling thread; LoadSir's LoadLayout posts the switch to the main thread when
     * called from another thread.
     */
    void show(Class<? extends Callback> cls) {
        Callback next = require(cls);
        Callback old = callbacks.get(current);
        if (cls != current && old != null && !(old instanceof SuccessCallback)) {
            removeView(old.getRootView());
            old.onDetach();
        }
        current = cls;
        if (next instanceof SuccessCallback) {
            content.setVisibility(VISIBLE);
            return;
        }
        View view = next.getRootView();
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            next.onAttach(getContext(), view);
        }
        content.setVisibility(next.getSuccessVisible() ? VISIBLE : INVISIBLE);
    }
}
