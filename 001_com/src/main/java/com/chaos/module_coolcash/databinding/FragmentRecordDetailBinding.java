/*
 * Exposes five views of fragment_record_detail: three text or image views for type and status, an
 * amount TextView and a RecyclerView. Static methods either inflate that layout into a new tree or
 * bind to an existing one. Each overload without a component argument fetches DataBindingUtil's
 * default component and delegates to its deprecated twin, which calls ViewDataBinding. The fields
 * are final and set once, by a subclass that has located the views.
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
 * Exposes the views of fragment_record_detail.
 */
public abstract class FragmentRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailInfoRecycle;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.ImageView typeLogo;

  @NonNull
  public final android.widget.TextView typeName;

  /**
   * Parameters arrive in the order the subclass reads them from its mapped array, and each is
   * assigned once to the field with the same name.
   */
  protected FragmentRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountTv,
      androidx.recyclerview.widget.RecyclerView detailInfoRecycle,
      android.widget.TextView statusTv,
      android.widget.ImageView typeLogo,
      android.widget.TextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.detailInfoRecycle = detailInfoRecycle;
    this.statusTv = statusTv;
    this.typeLogo = typeLogo;
    this.typeName = typeName;
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; the tree is not
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_record_detail and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent pairs with false, because there is nothing to attach to.
    return ViewDataBinding.<FragmentRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_record_detail, null, false, component);
  }

  public static FragmentRecordDetailBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated fragment_record_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library builds the matching binding, then narrows it to this
    // type with a cast.
    return (FragmentRecordDetailBinding)bind(component, view, R.layout.fragment_record_detail);
  }
}
