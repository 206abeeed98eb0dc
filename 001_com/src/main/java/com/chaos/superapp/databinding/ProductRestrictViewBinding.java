/*
 * Holds the one view of the product_restrict_view layout, a BLTextView exposed as tvRestrict, with
 * static factories that inflate that layout or wrap an existing tree of it. Each factory passes
 * R.layout.product_restrict_view to a ViewDataBinding helper. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class ProductRestrictViewBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvRestrict;

  /**
   * ProductRestrictViewBindingImpl passes the layout's root as tvRestrict, so this one field is
   * both the root and the only view.
   */
  protected ProductRestrictViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvRestrict) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRestrict = tvRestrict;
  }

  @NonNull
  public static ProductRestrictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true and a non-null root, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductRestrictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductRestrictViewBinding>inflateInternal(inflater, R.layout.product_restrict_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductRestrictViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductRestrictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned view is detached and has no parent
    // layout params.
    return ViewDataBinding.<ProductRestrictViewBinding>inflateInternal(inflater, R.layout.product_restrict_view, null, false, component);
  }

  public static ProductRestrictViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductRestrictViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind resolving the binding by this layout id. view must
    // be a root inflated from product_restrict_view.
    return (ProductRestrictViewBinding)bind(component, view, R.layout.product_restrict_view);
  }
}
