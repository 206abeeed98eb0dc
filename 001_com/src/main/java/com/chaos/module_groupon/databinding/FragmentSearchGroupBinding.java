/*
 * Gives typed access to the nine id-bearing views of the group search layout: a back image, an
 * EditText, two clear images, a search TextView, a history LinearLayout with its own RecyclerView,
 * a SmartRefreshLayout and a second RecyclerView. The static inflate and bind overloads resolve
 * through ViewDataBinding with R.layout.fragment_search_group. The concrete subclass passes the
 * found views to the protected constructor, which stores each one in a final field. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for fragment_search_group.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentSearchGroupBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, as are the other eight fields.
   */
  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * A different view from icClear; each field holds its own ImageView.
   */
  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.EditText etKeyword;

  /**
   * Held as a LinearLayout, so callers can change its visibility or children directly.
   */
  @NonNull
  public final android.widget.LinearLayout historyLayout;

  @NonNull
  public final android.widget.ImageView icClear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.TextView searchBtn;

  /**
   * Views come in alphabetical field order. The subclass matches them to tree slots, and
   * _localFieldCount sizes the base observer slots.
   */
  protected FragmentSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, android.widget.ImageView clear, android.widget.EditText etKeyword, android.widget.LinearLayout historyLayout, android.widget.ImageView icClear, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rvHistory, android.widget.TextView searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.clear = clear;
    this.etKeyword = etKeyword;
    this.historyLayout = historyLayout;
    this.icClear = icClear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.searchBtn = searchBtn;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters; true also adds the root
   * to it.
   */
  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is forwarded unchanged, null included.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGroupBinding>inflateInternal(inflater, R.layout.fragment_search_group, root, attachToRoot, component);
  }

  /**
   * No parent and no attach; the caller adds getRoot() to a container, for example by returning it
   * from onCreateView.
   */
  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchGroupBinding>inflateInternal(inflater, R.layout.fragment_search_group, null, false, component);
  }

  /**
   * Binds a tree that was already inflated from fragment_search_group instead of inflating a new
   * one.
   */
  public static FragmentSearchGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general ViewDataBinding, hence the cast.
    return (FragmentSearchGroupBinding)bind(component, view, R.layout.fragment_search_group);
  }
}
