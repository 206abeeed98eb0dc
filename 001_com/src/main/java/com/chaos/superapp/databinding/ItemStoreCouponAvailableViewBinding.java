/*
 * Declares the view fields and static factories for the item_store_coupon_available_view layout; a
 * concrete subclass fills the fields from the inflated tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's ID, and bind casts the result of
 * ViewDataBinding.bind for the same ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor forwards the component, root and
 * observed-field count to ViewDataBinding before storing the eight views.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public abstract class ItemStoreCouponAvailableViewBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout clCouponLayoutEn;

  @NonNull
  public final BLConstraintLayout clCouponLayoutZh;

  @NonNull
  public final AppCompatImageView ivCouponIconEn;

  @NonNull
  public final LinearLayoutCompat llCouponLayout;

  @NonNull
  public final BLTextView tvCouponTitle;

  @NonNull
  public final BLTextView tvCouponTitleBold;

  @NonNull
  public final BLTextView tvCouponTitleEn;

  @NonNull
  public final BLTextView tvStoreCouponName;

  protected ItemStoreCouponAvailableViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clCouponLayoutEn, BLConstraintLayout clCouponLayoutZh,
      AppCompatImageView ivCouponIconEn, LinearLayoutCompat llCouponLayout, BLTextView tvCouponTitle,
      BLTextView tvCouponTitleBold, BLTextView tvCouponTitleEn, BLTextView tvStoreCouponName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCouponLayoutEn = clCouponLayoutEn;
    this.clCouponLayoutZh = clCouponLayoutZh;
    this.ivCouponIconEn = ivCouponIconEn;
    this.llCouponLayout = llCouponLayout;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponTitleBold = tvCouponTitleBold;
    this.tvCouponTitleEn = tvCouponTitleEn;
    this.tvStoreCouponName = tvStoreCouponName;
  }

  /**
   * root and attachToRoot go straight to inflateInternal, so here the inflater itself performs the
   * attach, rather than a later addView.
   */
  @NonNull
  public static ItemStoreCouponAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCouponAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated, and the generic cast fixes the binding type
    // returned; the two must agree.
    return ViewDataBinding.<ItemStoreCouponAvailableViewBinding>inflateInternal(inflater, R.layout.item_store_coupon_available_view, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, so the caller must add the returned binding's root to a
   * container itself.
   */
  @NonNull
  public static ItemStoreCouponAvailableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoreCouponAvailableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreCouponAvailableViewBinding>inflateInternal(inflater, R.layout.item_store_coupon_available_view, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout. The binding class is chosen by the layout
   * ID passed on, so the view must come from item_store_coupon_available_view for the cast to
   * hold.
   */
  public static ItemStoreCouponAvailableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreCouponAvailableViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemStoreCouponAvailableViewBinding)bind(component, view, R.layout.item_store_coupon_available_view);
  }
}
