/*
 * Declares the data-binding type for the fragment_help_center layout, with a LinearLayout, two
 * RecyclerViews and a SmartRefreshLayout as final fields that the subclass constructor sets once.
 * Every inflate overload reaches ViewDataBinding.inflateInternal and both bind overloads reach
 * ViewDataBinding.bind, each with this layout id. The overloads that take a component do the work,
 * and the others only supply DataBindingUtil's default component.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHelpCenterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RecyclerView leftRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rightRecyclerView;

    /**
     * The view arguments arrive in the order the subclass takes them from its bindings array.
     * Swapping the two RecyclerView arguments would still compile but would mix up left and right.
     */
    protected FragmentHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout, RecyclerView leftRecyclerView, SmartRefreshLayout refreshLayout
        , RecyclerView rightRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.leftRecyclerView = leftRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rightRecyclerView = rightRecyclerView;
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpCenterBinding>inflateInternal(inflater, R.layout.fragment_help_center, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentHelpCenterBinding>inflateInternal(inflater, R.layout.fragment_help_center, null, false, component);
    }
    public static FragmentHelpCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated fragment_help_center layout, since that layout id
        // is passed explicitly and the result is cast to this type.
        return (FragmentHelpCenterBinding)bind(component, view, R.layout.fragment_help_center);
    }
}
