/*
 * Declares the data-binding base type for activity_threeparty_pay: ten final fields hold the
 * layout's views, and static factories inflate or bind that layout through ViewDataBinding. Every
 * factory passes this layout's resource id to ViewDataBinding.inflateInternal or bind, using the
 * default binding component when the caller gives none. The class is abstract, so instances come
 * only from those factories, and a subclass fills the fields through the protected constructor.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public abstract class ActivityThreepartyPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ImageView igvLoading;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final Button txtGoBack;

  @NonNull
  public final TextView txtGood;

  @NonNull
  public final TextView txtMerchant;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; each
   * view argument is stored unchanged.
   */
  protected ActivityThreepartyPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeTv, ImageView igvIcon, ImageView igvLoading, TextView titleTv,
      ConstraintLayout topCl, TextView txtContent, Button txtGoBack, TextView txtGood,
      TextView txtMerchant, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTv = closeTv;
    this.igvIcon = igvIcon;
    this.igvLoading = igvLoading;
    this.titleTv = titleTv;
    this.topCl = topCl;
    this.txtContent = txtContent;
    this.txtGoBack = txtGoBack;
    this.txtGood = txtGood;
    this.txtMerchant = txtMerchant;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityThreepartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both routes inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreepartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root, and the binding
    // still wraps the layout's own root view.
    return ViewDataBinding.<ActivityThreepartyPayBinding>inflateInternal(inflater, R.layout.activity_threeparty_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThreepartyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreepartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreepartyPayBinding>inflateInternal(inflater, R.layout.activity_threeparty_pay, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_threeparty_pay layout; the default component is
   * used.
   */
  public static ActivityThreepartyPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThreepartyPayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id, hence the cast to
    // this class.
    return (ActivityThreepartyPayBinding)bind(component, view, R.layout.activity_threeparty_pay);
  }
}
