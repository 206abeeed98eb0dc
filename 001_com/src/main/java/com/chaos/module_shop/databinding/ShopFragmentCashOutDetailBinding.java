/*
 * Exposes five views of one layout as final fields, four text views and a list, and offers static
 * inflate and bind factories for that layout. The overloads without a component look up the
 * default component and forward to the deprecated overloads that take one, and only those
 * deprecated overloads use the layout id. Inflating creates a fresh tree, while binding wraps a
 * tree that already exists.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.shop_fragment_cash_out_detail: one field per view id the screen reads.
 */
public abstract class ShopFragmentCashOutDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCashOutAmout;

  @NonNull
  public final android.widget.TextView tvCashOutTips;

  @NonNull
  public final android.widget.TextView tvParttimeRemark;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView tvAuditPass;

  /**
   * The implementation fills these parameters from mapped slots 1 to 5 in this order, so the
   * parameter order here and the slot numbers there must change together.
   */
  protected ShopFragmentCashOutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCashOutAmout,
      android.widget.TextView tvCashOutTips,
      android.widget.TextView tvParttimeRemark,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.TextView tvAuditPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCashOutAmout = tvCashOutAmout;
    this.tvCashOutTips = tvCashOutTips;
    this.tvParttimeRemark = tvParttimeRemark;
    this.recyclerview = recyclerview;
    this.tvAuditPass = tvAuditPass;
  }

  @NonNull
  public static ShopFragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets the parent's layout parameters but is
    // not added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentCashOutDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_cash_out_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ShopFragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopFragmentCashOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopFragmentCashOutDetailBinding>inflateInternal(inflater, R.layout.shop_fragment_cash_out_detail, null, false, component);
  }

  public static ShopFragmentCashOutDetailBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated by other code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopFragmentCashOutDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library associates with this layout id.
    return (ShopFragmentCashOutDetailBinding)bind(component, view, R.layout.shop_fragment_cash_out_detail);
  }
}
