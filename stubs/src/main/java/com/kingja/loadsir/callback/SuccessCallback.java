// Stand-in for LoadSir, not served here: the status that shows the wrapped content itself.
package com.kingja.loadsir.callback;

import android.view.View;

public final class SuccessCallback extends Callback {
    private final transient View content;

    public SuccessCallback(View content) {
        this.content = content;
    }

    @Override
    public View getRootView() {
        return content;
    }

    @Override
    public boolean getSuccessVisible() {
        return true;
    }

    @Override
    protected int onCreateView() {
        return 0;
    }
}
