/*
 * Gives typed access to the eight views of the fragment_hand_card_upload layout: three images, two
 * text views and three constraint layouts. Static factories either inflate that layout or wrap a
 * view already inflated from it. The inflate overloads without a component fill in the default
 * component and delegate. The overloads that take one call ViewDataBinding.inflateInternal with
 * the fixed layout id, and the bind overloads work the same way through the base bind.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_hand_card_upload.
 */
public abstract class FragmentHandCardUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView delImg;

  @NonNull
  public final android.widget.ImageView examplesImg;

  @NonNull
  public final android.widget.TextView examplesTitle;

  @NonNull
  public final android.widget.ImageView handCardImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutExamples;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSample;

  @NonNull
  public final android.widget.TextView submitTv;

  /**
   * Takes the views in the same order as the fields, and subclasses must pass them in that order.
   * Several parameters share a type, so swapping two ImageViews or two ConstraintLayouts would
   * still compile.
   */
  protected FragmentHandCardUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView delImg,
      android.widget.ImageView examplesImg,
      android.widget.TextView examplesTitle,
      android.widget.ImageView handCardImg,
      androidx.constraintlayout.widget.ConstraintLayout layoutAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutExamples,
      androidx.constraintlayout.widget.ConstraintLayout layoutSample,
      android.widget.TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delImg = delImg;
    this.examplesImg = examplesImg;
    this.examplesTitle = examplesTitle;
    this.handCardImg = handCardImg;
    this.layoutAvatar = layoutAvatar;
    this.layoutExamples = layoutExamples;
    this.layoutSample = layoutSample;
    this.submitTv = submitTv;
  }

  @NonNull
  public static FragmentHandCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload forwards here with the default component. This is the only
    // method that inflates the layout under a parent.
    return ViewDataBinding.<FragmentHandCardUploadBinding>inflateInternal(inflater, R.layout.fragment_hand_card_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHandCardUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandCardUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentHandCardUploadBinding>inflateInternal(inflater, R.layout.fragment_hand_card_upload, null, false, component);
  }

  public static FragmentHandCardUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHandCardUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view through the base class and narrows it to this type.
    return (FragmentHandCardUploadBinding)bind(component, view, R.layout.fragment_hand_card_upload);
  }
}
