/*
 * Gives typed access to the four views of the search_layout layout: two frame layouts, a keyword
 * edit text and a clear image view. Inflate and bind pass that layout id to ViewDataBinding, which
 * returns the concrete subclass filled through the protected constructor.
 * SelectInmapFragmentBinding holds one of these as its searchLayoutAddress field, so that screen
 * reaches these views through it.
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
 * Binding of search_layout: one field per view the screen code reaches through its binding.
 */
public abstract class SearchLayoutBinding extends ViewDataBinding {
  /**
   * Frame layout with id search_layout; SelectInmapFragmentBinding also declares a field of this
   * name.
   */
  @NonNull
  public final android.widget.FrameLayout searchLayout;

  @NonNull
  public final android.widget.FrameLayout locationResultLayout;

  /**
   * Edit text with id et_keyword, cast from slot 3 by the subclass.
   */
  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final android.widget.ImageView clear;

  /**
   * The argument order must match the subclass's casts: searchLayout is slot 1 and clear is slot
   * 4.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout searchLayout,
      android.widget.FrameLayout locationResultLayout,
      android.widget.EditText etKeyword,
      android.widget.ImageView clear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.locationResultLayout = locationResultLayout;
    this.etKeyword = etKeyword;
    this.clear = clear;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_layout layout, because the overload below
   * casts the result to this type.
   */
  public static SearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchLayoutBinding)bind(component, view, R.layout.search_layout);
  }
}
