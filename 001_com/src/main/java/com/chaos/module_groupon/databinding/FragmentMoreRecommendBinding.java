/*
 * Gives typed access to five views of the more-recommend layout: a back ImageView, a
 * ConstraintLayout, an EditText and two RecyclerViews. The static inflate and bind overloads all
 * go through ViewDataBinding with R.layout.fragment_more_recommend. The concrete subclass finds
 * the views and passes them to the protected constructor, which stores them in final fields. The
 * deprecated overloads differ only in taking an explicit component; the others pass the default
 * one.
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
 * Data-binding base for fragment_more_recommend.xml: one final field per view with an id, no variables.
 */
public abstract class FragmentMoreRecommendBinding extends ViewDataBinding {
  /**
   * Like every field here, final and assigned once in the constructor.
   */
  @NonNull
  public final android.widget.ImageView backImg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataRecyclerView;

  @NonNull
  public final android.widget.EditText etKeyword;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchLayoutHome;

  /**
   * Fields arrive in alphabetical name order, so dataRecyclerView comes before menuRecyclerView.
   * Matching them to tree slots is left to the subclass.
   */
  protected FragmentMoreRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, androidx.recyclerview.widget.RecyclerView dataRecyclerView, android.widget.EditText etKeyword, androidx.recyclerview.widget.RecyclerView menuRecyclerView, androidx.constraintlayout.widget.ConstraintLayout searchLayoutHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.dataRecyclerView = dataRecyclerView;
    this.etKeyword = etKeyword;
    this.menuRecyclerView = menuRecyclerView;
    this.searchLayoutHome = searchLayoutHome;
  }

  /**
   * attachToRoot true adds the root to the parent at once; false only uses the parent to build
   * layout parameters.
   */
  @NonNull
  public static FragmentMoreRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; null is forwarded unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreRecommendBinding>inflateInternal(inflater, R.layout.fragment_more_recommend, root, attachToRoot, component);
  }

  /**
   * No parent, so the caller must attach getRoot() itself, for example by returning it from
   * onCreateView.
   */
  @NonNull
  public static FragmentMoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreRecommendBinding>inflateInternal(inflater, R.layout.fragment_more_recommend, null, false, component);
  }

  /**
   * Binds an existing tree rather than inflating a new one.
   */
  public static FragmentMoreRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentMoreRecommendBinding)bind(component, view, R.layout.fragment_more_recommend);
  }
}
