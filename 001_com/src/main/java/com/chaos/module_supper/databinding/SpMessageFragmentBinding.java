/*
 * Holds typed references to five views of the sp_message_fragment layout: a TextView, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and a plain View. Each static inflate and
 * bind method passes the same layout id to ViewDataBinding and returns a concrete subclass, whose
 * constructor sets these final fields once.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SpMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTxt;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View shadow;

  /**
   * Views are matched by position, not by name, so a subclass must pass them in exactly this
   * order. They are stored as given, and the NonNull marks are not checked at run time.
   */
  protected SpMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTxt, LinearLayout llList, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTxt = descTxt;
    this.llList = llList;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
  }

  @NonNull
  public static SpMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is true, the inflated root is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpMessageFragmentBinding>inflateInternal(inflater, R.layout.sp_message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpMessageFragmentBinding>inflateInternal(inflater, R.layout.sp_message_fragment, null, false, component);
  }

  public static SpMessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the class registered for sp_message_fragment. view
    // is expected to be that layout's root.
    return (SpMessageFragmentBinding)bind(component, view, R.layout.sp_message_fragment);
  }
}
