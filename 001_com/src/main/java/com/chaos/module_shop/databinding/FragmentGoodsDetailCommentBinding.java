/*
 * Declares the data-binding type for the fragment_goods_detail_comment layout, with a RecyclerView
 * and a SmartRefreshLayout as final fields that the subclass constructor fills. All four inflate
 * overloads lead to ViewDataBinding.inflateInternal and both bind overloads lead to
 * ViewDataBinding.bind, each with this layout id. Those without a component argument pass
 * DataBindingUtil's default component. Callers get the concrete subclass back typed as this
 * abstract class.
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

public abstract class FragmentGoodsDetailCommentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    protected FragmentGoodsDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerview, SmartRefreshLayout smartRefresh) {
        // The superclass sets up the root and local field tracking before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, so a null root is
        // usable only with attachToRoot false.
        return ViewDataBinding.<FragmentGoodsDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_goods_detail_comment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, matching the single-argument overload
        // above.
        return ViewDataBinding.<FragmentGoodsDetailCommentBinding>inflateInternal(inflater, R.layout.fragment_goods_detail_comment, null, false, component);
    }
    public static FragmentGoodsDetailCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentGoodsDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed explicitly, so view must be the root of an inflated
        // fragment_goods_detail_comment layout for the cast to hold.
        return (FragmentGoodsDetailCommentBinding)bind(component, view, R.layout.fragment_goods_detail_comment);
    }
}
