/*
 * Declares the typed view fields for the item_group_recommend_options layout, a picture, a title
 * and the enclosing ConstraintLayout, together with the static entry points that produce a binding
 * for it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in the base bind with the same id. When the caller gives no component,
 * DataBindingUtil's default component is used. A concrete subclass finds the views and passes them
 * in through the protected constructor.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupRecommendOptionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOptionsPic;

    @NonNull
    public final ConstraintLayout layout_4;

    @NonNull
    public final TextView tvOptionsTitle;

    /**
     * Only a subclass calls this, after it has located the views. _localFieldCount is the number
     * of observable fields the subclass tracks, and the subclass passes 0.
     */
    protected ItemGroupRecommendOptionsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivOptionsPic, ConstraintLayout layout_4,
        TextView tvOptionsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOptionsPic = ivOptionsPic;
        this.layout_4 = layout_4;
        this.tvOptionsTitle = tvOptionsTitle;
    }

    @NonNull
    public static ItemGroupRecommendOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the non-deprecated path: it fills in the default component and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupRecommendOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupRecommendOptionsBinding>inflateInternal(inflater, R.layout.item_group_recommend_options, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupRecommendOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupRecommendOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and the caller must add
        // getRoot() to a parent.
        return ViewDataBinding.<ItemGroupRecommendOptionsBinding>inflateInternal(inflater, R.layout.item_group_recommend_options, null, false, component);
    }

    @NonNull
    public static ItemGroupRecommendOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupRecommendOptionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the base pick the implementation for this layout. The cast holds only
        // when view was inflated from item_group_recommend_options.
        return (ItemGroupRecommendOptionsBinding)bind(component, view, R.layout.item_group_recommend_options);
    }
}
