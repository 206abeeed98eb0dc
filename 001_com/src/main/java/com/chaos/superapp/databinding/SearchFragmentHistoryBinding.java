/*
 * Gives screen code typed access to the ten views of the search_fragment_history layout: three
 * recycler views, four text views, an image view, a Lottie animation view and a constraint layout.
 * Inflate and bind pass that layout id to ViewDataBinding, which returns the concrete subclass.
 * The subclass finds each view and hands it to the protected constructor, which sets every final
 * field once.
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
 * Binding of search_fragment_history: one field per view the screen code reaches through its binding.
 */
public abstract class SearchFragmentHistoryBinding extends ViewDataBinding {
  /**
   * Recycler view with id rv_history; the layout holds two more, rv_hot and rv_search_associate.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.TextView tvClear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchAssociate;

  @NonNull
  public final android.widget.TextView textView17;

  /**
   * View class from com.airbnb.lottie; inflating this layout needs that library present at
   * runtime.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView searchLoading;

  /**
   * Constraint layout with id cl_search_associate, held apart from the rv_search_associate list.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearchAssociate;

  @NonNull
  public final android.widget.TextView textView16;

  @NonNull
  public final android.widget.TextView type;

  @NonNull
  public final android.widget.ImageView backImg;

  /**
   * The argument order matches the slots the subclass casts from: rvHistory is slot 1 and backImg
   * is slot 10.
   */
  protected SearchFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvHistory,
      android.widget.TextView tvClear,
      androidx.recyclerview.widget.RecyclerView rvHot,
      androidx.recyclerview.widget.RecyclerView rvSearchAssociate,
      android.widget.TextView textView17,
      com.airbnb.lottie.LottieAnimationView searchLoading,
      androidx.constraintlayout.widget.ConstraintLayout clSearchAssociate,
      android.widget.TextView textView16,
      android.widget.TextView type,
      android.widget.ImageView backImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHistory = rvHistory;
    this.tvClear = tvClear;
    this.rvHot = rvHot;
    this.rvSearchAssociate = rvSearchAssociate;
    this.textView17 = textView17;
    this.searchLoading = searchLoading;
    this.clSearchAssociate = clSearchAssociate;
    this.textView16 = textView16;
    this.type = type;
    this.backImg = backImg;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the view stays detached.
   */
  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the binding component as an argument instead of the default one.
   */
  @NonNull
  @Deprecated
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.search_fragment_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root view.
   */
  @NonNull
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFragmentHistoryBinding>inflateInternal(inflater, R.layout.search_fragment_history, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_fragment_history layout, because the overload
   * below casts the result to this type.
   */
  public static SearchFragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchFragmentHistoryBinding)bind(component, view, R.layout.search_fragment_history);
  }
}
