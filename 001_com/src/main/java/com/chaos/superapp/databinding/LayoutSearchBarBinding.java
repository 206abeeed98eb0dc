/*
 * Typed access to layout_search_bar: an EditText etKeyword, an ImageView clear and a TextView
 * tvSearch. LayoutSearchBarBindingImpl finds the three views by id and passes them to the
 * protected constructor, which stores them in final fields. Callers get the binding through
 * inflate, which creates the tree, or through bind, which wraps one already inflated. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * versions.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of layout_search_bar (the search bar of the delivery search screens): one field per view the screen code reaches through its binding.
 */
public abstract class LayoutSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final android.widget.ImageView clear;

  @NonNull
  public final android.widget.TextView tvSearch;

  /**
   * The view order here matches slots 1 to 3 that the subclass casts from mapBindings. Swapping
   * the parameters would put the wrong view in a field, or make the cast fail.
   */
  protected LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyword,
      android.widget.ImageView clear,
      android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.clear = clear;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_search_bar is the layout inflated; root and attachToRoot follow
    // LayoutInflater.inflate.
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the bar's layout params take effect only when the caller
    // adds it to a parent.
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, null, false, component);
  }

  public static LayoutSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_search_bar tree, for example the root of an include. The
    // binding returned is cast to this type.
    return (LayoutSearchBarBinding)bind(component, view, R.layout.layout_search_bar);
  }
}
