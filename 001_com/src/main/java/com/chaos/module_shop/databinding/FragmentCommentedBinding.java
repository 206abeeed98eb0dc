/*
 * Declares the data-binding type for the fragment_commented layout, with its RecyclerView and
 * SmartRefreshLayout as final fields that the subclass constructor sets once. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind with it. The overloads without a component argument supply
 * DataBindingUtil's default one, and callers get the concrete binding back typed as this class.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCommentedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected FragmentCommentedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root, so root may be null only
        // when attachToRoot is false.
        return ViewDataBinding.<FragmentCommentedBinding>inflateInternal(inflater, R.layout.fragment_commented, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, matching the single-argument overload
        // above.
        return ViewDataBinding.<FragmentCommentedBinding>inflateInternal(inflater, R.layout.fragment_commented, null, false, component);
    }
    public static FragmentCommentedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCommentedBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed explicitly, so view must be the root of an inflated
        // fragment_commented layout for the cast to hold.
        return (FragmentCommentedBinding)bind(component, view, R.layout.fragment_commented);
    }
}
