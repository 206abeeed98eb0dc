// Stand-in for XMarqueeView, not served here: makes and binds the marquee's item views.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    void attach(XMarqueeView view) {
        marqueeView = view;
    }

    public void notifyDataChanged() {
        if (marqueeView != null) marqueeView.rebuild();
    }
}
