// Stand-in for LoadSir, not served here: keeps the status pages and wraps an activity's or a view's content in a LoadLayout.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir sDefault;
    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = new ArrayList<>(builder.callbacks);
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) sDefault = new LoadSir(new Builder());
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            content = root.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir registers an Activity or a View, not " + target);
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = 0;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout layout = new LoadLayout(content.getContext(), content, onReloadListener);
        if (parent != null) {
            if (params != null) parent.addView(layout, index, params); else parent.addView(layout, index);
        }
        for (Callback cb : callbacks) layout.addCallback(copy(cb));
        LoadService service = new LoadService(layout);
        if (defaultCallback != null) service.showCallback(defaultCallback);
        return service;
    }

    private static Callback copy(Callback prototype) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(prototype);
            out.close();
            return (Callback) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (Exception e) {
            return prototype;
        }
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }

        public void commit() {
            synchronized (LoadSir.class) {
                sDefault = new LoadSir(this);
            }
        }
    }
}
