/*
 * Gives typed access to the six id'd views of fragment_pay_sdk_result: one ImageView and five
 * TextViews, held in public final fields. A subclass locates the views and passes them up through
 * the protected constructor, and callers reach an instance only through the static inflate and
 * bind overloads. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * R.layout.fragment_pay_sdk_result.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * Data binding base for fragment_pay_sdk_result.
 */
public abstract class FragmentPaySdkResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView resultIv;

  @NonNull
  public final android.widget.TextView resultDesTv;

  @NonNull
  public final android.widget.TextView payValueTv;

  @NonNull
  public final android.widget.TextView orderTitleTv;

  @NonNull
  public final android.widget.TextView completeTv;

  @NonNull
  public final android.widget.TextView viewOrderIv;

  /**
   * Arguments are matched by position, so a subclass must pass the six views in this order. Each
   * field is assigned once, so a binding keeps the views it was built with.
   */
  protected FragmentPaySdkResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView resultIv, android.widget.TextView resultDesTv, android.widget.TextView payValueTv, android.widget.TextView orderTitleTv, android.widget.TextView completeTv, android.widget.TextView viewOrderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultIv = resultIv;
    this.resultDesTv = resultDesTv;
    this.payValueTv = payValueTv;
    this.orderTitleTv = orderTitleTv;
    this.completeTv = completeTv;
    this.viewOrderIv = viewOrderIv;
  }

  /**
   * attachToRoot decides whether the new view is added to root. With false, root only supplies
   * layout parameters, and the caller adds getRoot() later.
   */
  @NonNull
  public static FragmentPaySdkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySdkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySdkResultBinding>inflateInternal(inflater, R.layout.fragment_pay_sdk_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() in a container
   * itself.
   */
  @NonNull
  public static FragmentPaySdkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySdkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySdkResultBinding>inflateInternal(inflater, R.layout.fragment_pay_sdk_result, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one inflated from fragment_pay_sdk_result
   * elsewhere; no new views are created.
   */
  @NonNull
  public static FragmentPaySdkResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaySdkResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a FragmentPaySdkResultBinding.
    return (FragmentPaySdkResultBinding)bind(component, view, R.layout.fragment_pay_sdk_result);
  }
}
