/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of
 * fragment_promoter_binding_detail. It offers static factories that build the binding by inflating
 * that layout or by binding a view already inflated from it. Component-free overloads look up
 * DataBindingUtil's default component and delegate to the deprecated overloads, which name
 * R.layout.fragment_promoter_binding_detail to ViewDataBinding. Both view fields are final and set
 * only by the protected constructor.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_promoter_binding_detail.
 */
public abstract class FragmentPromoterBindingDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView friendRv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh;

  /**
   * The two views are stored in parameter order after the base class is initialised with the
   * component, root and local field count.
   */
  protected FragmentPromoterBindingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView friendRv,
      com.scwang.smartrefresh.layout.SmartRefreshLayout recordRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendRv = friendRv;
    this.recordRefresh = recordRefresh;
  }

  @NonNull
  public static FragmentPromoterBindingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBindingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoterBindingDetailBinding>inflateInternal(inflater, R.layout.fragment_promoter_binding_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoterBindingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBindingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromoterBindingDetailBinding>inflateInternal(inflater, R.layout.fragment_promoter_binding_detail, null, false, component);
  }

  public static FragmentPromoterBindingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoterBindingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new tree, then casts the library's
    // result to this type.
    return (FragmentPromoterBindingDetailBinding)bind(component, view, R.layout.fragment_promoter_binding_detail);
  }
}
