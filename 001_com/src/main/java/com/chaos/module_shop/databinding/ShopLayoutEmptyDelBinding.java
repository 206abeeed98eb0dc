/*
 * Binds the shop_layout_empty_del layout, exposing its image view, its text view and a keyWords
 * variable whose setter is left to a subclass. Each inflate overload ends in inflateInternal with
 * that layout id, and the shorter forms fill in the default binding component from
 * DataBindingUtil.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class ShopLayoutEmptyDelBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView textView4;

    /**
     * Written by the subclass setter and read back by getKeyWords; it stays null until a value is
     * set.
     */
    @Bindable
    protected String mKeyWords;

    protected ShopLayoutEmptyDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView img, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.textView4 = textView4;
    }

    /**
     * The implementing class stores the value and schedules a rebind rather than touching the
     * views at once.
     */
    public abstract void setKeyWords(@Nullable String keyWords);

    @Nullable
    public String getKeyWords() {
        return mKeyWords;
    }

    @NonNull
    public static ShopLayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopLayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with a non-null root and true the inflated view is
        // added to that root.
        return ViewDataBinding.<ShopLayoutEmptyDelBinding>inflateInternal(inflater, R.layout.shop_layout_empty_del, root, attachToRoot, component);
    }

    @NonNull
    public static ShopLayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopLayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ShopLayoutEmptyDelBinding>inflateInternal(inflater, R.layout.shop_layout_empty_del, null, false, component);
    }

    public static ShopLayoutEmptyDelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopLayoutEmptyDelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the binding returned for this
        // layout id is of this type.
        return (ShopLayoutEmptyDelBinding)bind(component, view, R.layout.shop_layout_empty_del);
    }
}
