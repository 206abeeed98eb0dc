/*
 * Exposes the views of the help_home_fragment layout as typed, non-null fields and offers static
 * factories that create or attach a binding for that layout. Each inflate and bind overload either
 * supplies DataBindingUtil's default binding component or takes one explicitly. It then hands off
 * to ViewDataBinding, which builds the concrete subclass for the layout id and runs the protected
 * constructor. The constructor only stores view references and holds no data or listeners, so
 * callers read the fields after inflation and wire behaviour themselves.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class HelpHomeFragmentBinding extends ViewDataBinding {
    /**
     * Several fields share a view class: five ImageViews, five ConstraintLayouts, three TextViews,
     * two RecyclerViews and two MagicIndicators. A swapped constructor argument would therefore
     * still compile, so each field must be matched to its layout id by name.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout bar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomIngList;

    @NonNull
    public final android.widget.ImageView helpBack;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator helpMagicIndicatorCategory;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView helpRecyclerViewGoodsList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView helpRecyclerViewIngList;

    @NonNull
    public final android.widget.ImageView helpSearch;

    @NonNull
    public final android.widget.ImageView helpShare;

    @NonNull
    public final android.widget.ImageView ivHelpRecord;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHelpRecord;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutIngList;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final com.stx.xmarqueeview.XMarqueeView marqueeView;

    @NonNull
    public final TextView shopGoodsSpecialTopicFragmentTvTitle;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topIngList;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    @NonNull
    public final android.widget.ImageView tvBtnMore;

    @NonNull
    public final TextView tvIngTitle;

    @NonNull
    public final TextView tvRule;

    /**
     * Parameters are positional and follow field order, and many share a type, so the subclass
     * must pass each view in exactly this position. _localFieldCount sizes the base class's table
     * of observed fields.
     */
    protected HelpHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner, com.google.android.material.appbar.AppBarLayout bar
        , androidx.constraintlayout.widget.ConstraintLayout bottomIngList, android.widget.ImageView helpBack
        , net.lucode.hackware.magicindicator.MagicIndicator helpMagicIndicatorCategory
        , androidx.recyclerview.widget.RecyclerView helpRecyclerViewGoodsList
        , androidx.recyclerview.widget.RecyclerView helpRecyclerViewIngList
        , android.widget.ImageView helpSearch, android.widget.ImageView helpShare
        , android.widget.ImageView ivHelpRecord
        , androidx.constraintlayout.widget.ConstraintLayout layoutHelpRecord
        , androidx.constraintlayout.widget.ConstraintLayout layoutIngList
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , com.stx.xmarqueeview.XMarqueeView marqueeView, TextView shopGoodsSpecialTopicFragmentTvTitle
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh
        , androidx.constraintlayout.widget.ConstraintLayout topIngList
        , androidx.constraintlayout.widget.ConstraintLayout topLayout, android.widget.ImageView tvBtnMore
        , TextView tvIngTitle, TextView tvRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bar = bar;
        this.bottomIngList = bottomIngList;
        this.helpBack = helpBack;
        this.helpMagicIndicatorCategory = helpMagicIndicatorCategory;
        this.helpRecyclerViewGoodsList = helpRecyclerViewGoodsList;
        this.helpRecyclerViewIngList = helpRecyclerViewIngList;
        this.helpSearch = helpSearch;
        this.helpShare = helpShare;
        this.ivHelpRecord = ivHelpRecord;
        this.layoutHelpRecord = layoutHelpRecord;
        this.layoutIngList = layoutIngList;
        this.magicIndicator = magicIndicator;
        this.marqueeView = marqueeView;
        this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
        this.smartRefresh = smartRefresh;
        this.topIngList = topIngList;
        this.topLayout = topLayout;
        this.tvBtnMore = tvBtnMore;
        this.tvIngTitle = tvIngTitle;
        this.tvRule = tvRule;
    }

    /**
     * Convenience overload that fills in whatever default component DataBindingUtil currently
     * holds.
     */
    @NonNull
    public static HelpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.help_home_fragment into root, attaching only when
        // attachToRoot is true. It returns the binding built for that layout, and the generic cast
        // relies on that layout mapping to this class.
        return ViewDataBinding.<HelpHomeFragmentBinding>inflateInternal(inflater, R.layout.help_home_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static HelpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HelpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the four-argument form with root null and attachToRoot false, so layout
        // params that a parent would supply are not applied to the root.
        return ViewDataBinding.<HelpHomeFragmentBinding>inflateInternal(inflater, R.layout.help_home_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HelpHomeFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for the layout id; the cast relies on
        // view having been inflated from help_home_fragment.
        return (HelpHomeFragmentBinding)bind(component, view, R.layout.help_home_fragment);
    }
}
