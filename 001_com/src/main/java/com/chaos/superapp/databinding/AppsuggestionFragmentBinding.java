/*
 * Declares the binding of the appsuggestion_fragment layout as an abstract ViewDataBinding. It
 * holds final references to its image views and their close views, the text input, the submit
 * view, the container and the add-photo text. A concrete subclass hands these views to the
 * constructor. The static inflate and bind methods resolve the layout through ViewDataBinding and
 * fall back to DataBindingUtil's default component when none is given.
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
 * Binding of appsuggestion_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class AppsuggestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView igvOne;

  @NonNull
  public final android.widget.EditText contentEd;

  @NonNull
  public final com.noober.background.view.BLTextView submitTxt;

  @NonNull
  public final android.widget.ImageView igvOneClose;

  @NonNull
  public final android.widget.ImageView igvTwo;

  @NonNull
  public final android.widget.ImageView igvTwoClose;

  @NonNull
  public final android.widget.ImageView igvThree;

  @NonNull
  public final android.widget.ImageView igvThreeClose;

  @NonNull
  public final android.widget.ImageView igvFour;

  @NonNull
  public final android.widget.ImageView igvFourClose;

  @NonNull
  public final android.widget.ImageView igvFive;

  @NonNull
  public final android.widget.ImageView igvFiveClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView addPhotoLayout;

  /**
   * The view arguments come in the same order as the fields. A subclass's super call must keep
   * this order, because adjacent arguments of the same type would silently swap if it did not.
   */
  protected AppsuggestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView igvOne,
      android.widget.EditText contentEd,
      com.noober.background.view.BLTextView submitTxt,
      android.widget.ImageView igvOneClose,
      android.widget.ImageView igvTwo,
      android.widget.ImageView igvTwoClose,
      android.widget.ImageView igvThree,
      android.widget.ImageView igvThreeClose,
      android.widget.ImageView igvFour,
      android.widget.ImageView igvFourClose,
      android.widget.ImageView igvFive,
      android.widget.ImageView igvFiveClose,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView addPhotoLayout) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. Each view
    // field is assigned once here and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.igvOne = igvOne;
    this.contentEd = contentEd;
    this.submitTxt = submitTxt;
    this.igvOneClose = igvOneClose;
    this.igvTwo = igvTwo;
    this.igvTwoClose = igvTwoClose;
    this.igvThree = igvThree;
    this.igvThreeClose = igvThreeClose;
    this.igvFour = igvFour;
    this.igvFourClose = igvFourClose;
    this.igvFive = igvFive;
    this.igvFiveClose = igvFiveClose;
    this.container = container;
    this.addPhotoLayout = addPhotoLayout;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated ones
   * take the component directly and do the actual inflation.
   */
  @NonNull
  public static AppsuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppsuggestionFragmentBinding>inflateInternal(inflater, R.layout.appsuggestion_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AppsuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view gets no parent and is not attached, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<AppsuggestionFragmentBinding>inflateInternal(inflater, R.layout.appsuggestion_fragment, null, false, component);
  }

  public static AppsuggestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsuggestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from appsuggestion_fragment, since the
    // layout id passed here selects which binding class ViewDataBinding creates.
    return (AppsuggestionFragmentBinding)bind(component, view, R.layout.appsuggestion_fragment);
  }
}
