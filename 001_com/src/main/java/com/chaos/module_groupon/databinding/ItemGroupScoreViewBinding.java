/*
 * Declares the view fields of the item_group_score_view layout: five ImageView fields numbered 1
 * to 5 and two text views, tvNoScore and tvScore. It also provides the factories that create or
 * attach a binding. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload reaches the base bind. DataBindingUtil's default component is
 * supplied when the caller gives none. A subclass finds the views and passes them to the protected
 * constructor in field order.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupScoreViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivScore1;

    @NonNull
    public final ImageView ivScore2;

    @NonNull
    public final ImageView ivScore3;

    @NonNull
    public final ImageView ivScore4;

    @NonNull
    public final ImageView ivScore5;

    @NonNull
    public final TextView tvNoScore;

    @NonNull
    public final TextView tvScore;

    /**
     * Arguments must come in fixed order: images 1 to 5, then tvNoScore, then tvScore.
     * Neighbouring arguments share a type, so a swapped order still compiles but puts the wrong
     * view in a field.
     */
    protected ItemGroupScoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivScore1, ImageView ivScore2, ImageView ivScore3, ImageView ivScore4,
        ImageView ivScore5, TextView tvNoScore, TextView tvScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScore1 = ivScore1;
        this.ivScore2 = ivScore2;
        this.ivScore3 = ivScore3;
        this.ivScore4 = ivScore4;
        this.ivScore5 = ivScore5;
        this.tvNoScore = tvNoScore;
        this.tvScore = tvScore;
    }

    @NonNull
    public static ItemGroupScoreViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated entry point: it supplies DataBindingUtil's default component and
        // delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupScoreViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupScoreViewBinding>inflateInternal(inflater, R.layout.item_group_score_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGroupScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGroupScoreViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a parent.
        return ViewDataBinding.<ItemGroupScoreViewBinding>inflateInternal(inflater, R.layout.item_group_score_view, null, false, component);
    }

    @NonNull
    public static ItemGroupScoreViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupScoreViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base choose the implementation for this layout. The cast succeeds
        // only for a view inflated from item_group_score_view.
        return (ItemGroupScoreViewBinding)bind(component, view, R.layout.item_group_score_view);
    }
}
