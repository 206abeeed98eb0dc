/*
 * Declares the typed view fields of the bill list layout and the static ways to obtain a binding
 * for it. Each inflate overload ends in inflateInternal with the awl_bill_fragment layout id. Each
 * bind overload passes an existing view and that id to the library and casts the result. The
 * overloads without a component argument fill in DataBindingUtil's default component, and the
 * library builds the concrete subclass that supplies the views to the protected constructor.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AwlBillFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LablesView labelsType;

  /**
   * A binding for the included empty-state layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ItemAwlBillEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvMonth;

  protected AwlBillFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LablesView labelsType, ItemAwlBillEmptyBinding layoutEmpty, RecyclerView recyclerView,
      SmartRefreshLayout smartRefresh, AppCompatTextView tvMonth) {
    // The superclass receives the root and the local field count; the views are only stored here,
    // in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsType = labelsType;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static AwlBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AwlBillFragmentBinding>inflateInternal(inflater, R.layout.awl_bill_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<AwlBillFragmentBinding>inflateInternal(inflater, R.layout.awl_bill_fragment, null, false, component);
  }

  public static AwlBillFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlBillFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from awl_bill_fragment; the cast assumes the library returns a binding of
    // this type for that layout.
    return (AwlBillFragmentBinding)bind(component, view, R.layout.awl_bill_fragment);
  }
}
