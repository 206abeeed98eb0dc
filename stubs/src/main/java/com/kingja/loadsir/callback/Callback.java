// Stand-in for LoadSir, not served here: one status page (loading, empty, error...) that a LoadLayout can show.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    public Callback() {
    }

    public void setCallback(Context context, OnReloadListener listener) {
        this.context = context;
        this.onReloadListener = listener;
    }

    public View getRootView() {
        if (rootView == null) {
            int layout = onCreateView();
            // A layout of 0 gives an empty View in this stub; LoadSir would try to inflate
            // resource 0 and fail.
            rootView = layout == 0 ? new View(context) : LayoutInflater.from(context).inflate(layout, null, false);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) return;
                    if (onReloadListener != null) onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public View obtainRootView() {
        return getRootView();
    }

    /**
     * Fixed false in this stub; in LoadSir it returns a flag set through setSuccessVisible.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }
}
