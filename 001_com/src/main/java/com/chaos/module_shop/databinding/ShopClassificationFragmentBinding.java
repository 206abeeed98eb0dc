/*
 * Exposes nine views of the shop_classification_fragment layout as public final fields. They are a
 * bar container with two icons and a title, two RecyclerViews, a Banner, a MagicIndicator and a
 * LinearLayout. The protected constructor is the only place these fields are set, and the subclass
 * calls it with views found by mapBindings. The static inflate and bind overloads resolve the
 * layout through the framework. They use the default DataBindingComponent unless one is passed to
 * the deprecated variants.
 */
package com.chaos.module_shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ShopClassificationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final Banner bannerAds;
    @NonNull
    public final ConstraintLayout barCl;
    /**
     * Holds the LinearLayout with id layout, which arrives through the layout4 constructor
     * parameter.
     */
    @NonNull
    public final LinearLayout layout_4;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final TextView orderTitleTv;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final ImageView shareIv;
    /**
     * Parameters come in alphabetical field order, from backIv to shareIv.
     * ShopClassificationFragmentBindingImpl supplies each one from its matching bindings[] slot,
     * so changing this list means changing that call's argument order as well.
     */
    protected ShopClassificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv
        , Banner bannerAds
        , ConstraintLayout barCl
        , LinearLayout layout4
        , MagicIndicator magicIndicator
        , TextView orderTitleTv
        , RecyclerView recyclerView1
        , RecyclerView recyclerView2
        , ImageView shareIv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bannerAds = bannerAds;
        this.barCl = barCl;
        this.layout_4 = layout4;
        this.magicIndicator = magicIndicator;
        this.orderTitleTv = orderTitleTv;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.shareIv = shareIv;
    }
    @NonNull
    public static ShopClassificationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopClassificationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the framework maps shop_classification_fragment to a subclass of
        // this type; otherwise it throws ClassCastException.
        return (ShopClassificationFragmentBinding)inflateInternal(inflater, R.layout.shop_classification_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ShopClassificationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopClassificationFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ShopClassificationFragmentBinding)inflateInternal(inflater, R.layout.shop_classification_fragment, null, false, component);
    }

    @NonNull
    public static ShopClassificationFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopClassificationFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ShopClassificationFragmentBinding)bind(component, view, R.layout.shop_classification_fragment);
    }
}
