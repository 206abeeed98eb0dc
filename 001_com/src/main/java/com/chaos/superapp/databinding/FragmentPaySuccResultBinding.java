/*
 * Holds the nine views of the fragment_pay_succ_result layout, covering the title and complete
 * text, the result area with its image and descriptions, a background view and an order button, as
 * final public fields. Static factories either inflate the layout or attach to an existing view.
 * All of them reach ViewDataBinding.inflateInternal or bind with this layout's id, so the object
 * they return is the concrete subclass behind this type.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

/**
 * A caller sees only these fields; the subclass decides which view in the tree fills each one.
 */
public abstract class FragmentPaySuccResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final ConstraintLayout resultCl;

  @NonNull
  public final TextView resultDesTv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvResultDetail;

  @NonNull
  public final View viewBg;

  @NonNull
  public final BLTextView viewOrderIv;

  /**
   * The parameter order matters: the subclass passes views positionally, so swapping two TextView
   * parameters would compile but bind the wrong views.
   */
  protected FragmentPaySuccResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView completeTv, TextView orderTitleTv,
      ConstraintLayout resultCl, TextView resultDesTv, ImageView resultIv,
      ConstraintLayout topCl, TextView tvResultDetail, View viewBg, BLTextView viewOrderIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeTv = completeTv;
    this.orderTitleTv = orderTitleTv;
    this.resultCl = resultCl;
    this.resultDesTv = resultDesTv;
    this.resultIv = resultIv;
    this.topCl = topCl;
    this.tvResultDetail = tvResultDetail;
    this.viewBg = viewBg;
    this.viewOrderIv = viewOrderIv;
  }

  @NonNull
  public static FragmentPaySuccResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySuccResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as false with a non-null root still applies the parent's layout
    // parameters without adding the view.
    return ViewDataBinding.<FragmentPaySuccResultBinding>inflateInternal(inflater, R.layout.fragment_pay_succ_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaySuccResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySuccResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySuccResultBinding>inflateInternal(inflater, R.layout.fragment_pay_succ_result, null, false, component);
  }

  /**
   * Used when the view already exists; the view has to be the root of this layout for the cast
   * below to hold.
   */
  public static FragmentPaySuccResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaySuccResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Keying on R.layout.fragment_pay_succ_result makes the result this class's concrete subclass.
    return (FragmentPaySuccResultBinding)bind(component, view, R.layout.fragment_pay_succ_result);
  }
}
