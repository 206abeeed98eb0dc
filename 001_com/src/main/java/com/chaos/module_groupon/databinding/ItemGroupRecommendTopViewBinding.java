/*
 * Holds the GridView of the item_group_recommend_top_view layout and offers inflate and bind
 * factories for it. Two inflate overloads and one bind overload fill in DataBindingUtil's default
 * component and delegate to the others. Those others call into ViewDataBinding with the layout id,
 * which selects the concrete subclass. That subclass finds the GridView and passes it to the
 * protected constructor.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupRecommendTopViewBinding extends ViewDataBinding {
    @NonNull
    public final GridView listRecommend;

    /**
     * listRecommend is the only view exposed as a field. The root stays reachable through the base
     * class's getRoot.
     */
    protected ItemGroupRecommendTopViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, GridView listRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecommend = listRecommend;
    }

    @NonNull
    public static ItemGroupRecommendTopViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupRecommendTopViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload for callers that pass their own component, which is handed to the
        // base unchanged.
        return ViewDataBinding.<ItemGroupRecommendTopViewBinding>inflateInternal(inflater, R.layout.item_group_recommend_top_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupRecommendTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupRecommendTopViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned binding's root is detached until
        // the caller adds it somewhere.
        return ViewDataBinding.<ItemGroupRecommendTopViewBinding>inflateInternal(inflater, R.layout.item_group_recommend_top_view, null, false, component);
    }

    @NonNull
    public static ItemGroupRecommendTopViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupRecommendTopViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view. The layout id tells the base which layout, and so which
        // implementation, to expect for view.
        return (ItemGroupRecommendTopViewBinding)bind(component, view, R.layout.item_group_recommend_top_view);
    }
}
