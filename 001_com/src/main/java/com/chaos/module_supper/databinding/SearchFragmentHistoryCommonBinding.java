/*
 * Creates the search_fragment_history_common view tree and a binding holding typed references to
 * its eight id'd views: two ImageViews, three RecyclerViews and three TextViews. The inflate
 * overloads build views and binding together, while the bind overloads wrap an existing tree. Each
 * non-deprecated form supplies DataBindingUtil's default component and forwards to the deprecated
 * form taking an explicit one. That form calls ViewDataBinding with the layout id, so the concrete
 * subclass is built and fills these fields through the protected constructor.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.search_fragment_history_common; the public fields are the views of that layout that carry an id.
 */
public abstract class SearchFragmentHistoryCommonBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, assigned once in the constructor and valid for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView igvClear;

  @NonNull
  public final ImageView igvClose;

  /**
   * The three RecyclerView fields share a type; only the field name tells which list is which.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvTopic;

  /**
   * The field names come straight from the view ids in the layout, so renaming an id there renames
   * the field.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView txtGotoYumnow;

  /**
   * Arguments arrive in the order the subclass passes them; same-typed parameters (three
   * RecyclerViews, three TextViews) would silently swap if reordered here alone.
   */
  protected SearchFragmentHistoryCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView igvClear, ImageView igvClose, RecyclerView rvHistory, RecyclerView rvHot, RecyclerView rvTopic, TextView textView16, TextView textView17, TextView txtGotoYumnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvClear = igvClear;
    this.igvClose = igvClose;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvTopic = rvTopic;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.txtGotoYumnow = txtGotoYumnow;
  }

  @NonNull
  public static SearchFragmentHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses a non-null root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal build and return the concrete subclass.
    return ViewDataBinding.<SearchFragmentHistoryCommonBinding>inflateInternal(inflater, R.layout.search_fragment_history_common, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentHistoryCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentHistoryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree returns detached and its top-level layout attributes get no parent
    // params.
    return ViewDataBinding.<SearchFragmentHistoryCommonBinding>inflateInternal(inflater, R.layout.search_fragment_history_common, null, false, component);
  }

  public static SearchFragmentHistoryCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentHistoryCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from search_fragment_history_common; the base bind chooses
    // the binding class by that layout id.
    return (SearchFragmentHistoryCommonBinding)bind(component, view, R.layout.search_fragment_history_common);
  }
}
