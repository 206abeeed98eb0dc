/*
 * Declares the typed binding for fragment_biller_list, with its RecyclerView and appcompat
 * SearchView as final fields set by the protected constructor. Instances come from the static
 * methods: inflate creates the view tree from R.layout.fragment_biller_list, and bind wraps a tree
 * that is already inflated. The overloads without a component use DataBindingUtil's default one.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_bill_payment.R;

/**
 * Binding for R.layout.fragment_biller_list; the public fields are the views of that layout that carry an id.
 */
public abstract class FragmentBillerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewBillerList;

  /**
   * The type is androidx.appcompat's SearchView, not android.widget.SearchView; the layout's view
   * must be of that type for the Impl's cast to succeed.
   */
  @NonNull
  public final SearchView searchViewBillerList;

  protected FragmentBillerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerviewBillerList, SearchView searchViewBillerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewBillerList = recyclerviewBillerList;
    this.searchViewBillerList = searchViewBillerList;
  }

  @NonNull
  public static FragmentBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillerListBinding>inflateInternal(inflater, R.layout.fragment_biller_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentBillerListBinding>inflateInternal(inflater, R.layout.fragment_biller_list, null, false, component);
  }

  public static FragmentBillerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mapper, which requires the tag "layout/fragment_biller_list_0"
    // on the view and throws on any other.
    return (FragmentBillerListBinding)bind(component, view, R.layout.fragment_biller_list);
  }
}
