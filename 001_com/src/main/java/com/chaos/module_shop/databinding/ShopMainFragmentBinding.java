/*
 * Data binding for the shop_main_fragment layout, exposing a TabLayout and a NoScrollViewPager and
 * declaring no variables. The inflate and bind overloads end in inflateInternal or bind with the
 * layout id, and the shorter forms supply the default component from DataBindingUtil.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.NoScrollViewPager;
import com.chaos.module_shop.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ShopMainFragmentBinding extends ViewDataBinding {

    /**
     * Taken from the bound view tree by the subclass constructor and never reassigned.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * localFieldCount is passed on to ViewDataBinding and is the number of observable fields the
     * subclass watches.
     */
    protected ShopMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ShopMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, keeping one inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with a non-null root and true the view is added to
        // it.
        return ViewDataBinding.<ShopMainFragmentBinding>inflateInternal(inflater, R.layout.shop_main_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShopMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view
        // itself.
        return ViewDataBinding.<ShopMainFragmentBinding>inflateInternal(inflater, R.layout.shop_main_fragment, null, false, component);
    }

    public static ShopMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the binding found for this layout id is of this
        // type.
        return (ShopMainFragmentBinding)bind(component, view, R.layout.shop_main_fragment);
    }
}
