// Stand-in for LoadSir, not served here: the handle a caller gets to switch a registered view between status pages.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        loadLayout.show(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.show(callback);
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrent();
    }

    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        View view = loadLayout.require(callback).getRootView();
        transport.order(loadLayout.getContext(), view);
        return this;
    }
}
