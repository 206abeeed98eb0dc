/*
 * Gives screen code typed access to the views of the search_fragment layout and to the binding of
 * the search bar that layout includes. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds or wraps the view tree and returns the concrete subclass. That
 * subclass finds each view and passes it to the protected constructor, which fills the final
 * fields once.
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
 * Binding of search_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {
  /**
   * Image view with id back_img; like every field here it is set once and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  /** The search bar (layout_search_bar): keyword box, clear button and search button. */
  @NonNull
  public final LayoutSearchBarBinding searchLayoutSearch;

  /**
   * The class is abstract, so only a subclass constructor reaches this; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backImg,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      LayoutSearchBarBinding searchLayoutSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.clRoot = clRoot;
    this.searchLayoutSearch = searchLayoutSearch;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the new view is not added to it.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as an argument instead of the default one.
   */
  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_fragment layout, because the overload below
   * casts the result to this type.
   */
  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
