/*
 * Declares the typed fields and factory methods for the shop_cart_fragment layout, which holds a
 * RecyclerView and a view named shadow. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants call the
 * framework's inflateInternal or bind with R.layout.shop_cart_fragment. Subclasses such as
 * ShopCartFragmentBindingImpl fill the two fields through the protected constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class ShopCartFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View shadow;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ShopCartFragmentBindingImpl passes 0.
     */
    protected ShopCartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View shadow
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shadow = shadow;
    }
    @NonNull
    public static ShopCartFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopCartFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the framework maps this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ShopCartFragmentBinding)inflateInternal(inflater, R.layout.shop_cart_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShopCartFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopCartFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false, so the caller must
        // add the returned root to a container.
        return (ShopCartFragmentBinding)inflateInternal(inflater, R.layout.shop_cart_fragment, null, false, component);
    }

    @NonNull
    public static ShopCartFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view tree already inflated from shop_cart_fragment instead of inflating a new one,
     * and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static ShopCartFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ShopCartFragmentBinding)bind(component, view, R.layout.shop_cart_fragment);
    }
}
