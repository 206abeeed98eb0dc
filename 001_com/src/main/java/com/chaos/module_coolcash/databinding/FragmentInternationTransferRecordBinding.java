/*
 * Gives typed access to the list, SmartRefreshLayout container, top view and category label of the
 * fragment_internation_transfer_record layout. Static factories either inflate that layout or wrap
 * a view already inflated from it. Inflate overloads without a component supply the default one
 * and delegate. The ones with a component call ViewDataBinding.inflateInternal with the fixed
 * layout id, and bind works the same way through the base bind.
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
 * Exposes the views of fragment_internation_transfer_record.
 */
public abstract class FragmentInternationTransferRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;

  @NonNull
  public final android.view.View topView;

  @NonNull
  public final android.widget.TextView tvCategory;

  /**
   * Stores the four views exactly as the subclass found them. The base class keeps the root and
   * the count of observable fields it must watch.
   */
  protected FragmentInternationTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvRecord,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
      android.view.View topView,
      android.widget.TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.smartRefresh = smartRefresh;
    this.topView = topView;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public static FragmentInternationTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationTransferRecordBinding>inflateInternal(inflater, R.layout.fragment_internation_transfer_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternationTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInternationTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentInternationTransferRecordBinding>inflateInternal(inflater, R.layout.fragment_internation_transfer_record, null, false, component);
  }

  public static FragmentInternationTransferRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternationTransferRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the base class and narrows it to this type.
    return (FragmentInternationTransferRecordBinding)bind(component, view, R.layout.fragment_internation_transfer_record);
  }
}
