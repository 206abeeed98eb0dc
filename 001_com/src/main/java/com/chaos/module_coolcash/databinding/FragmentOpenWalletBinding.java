/*
 * Holds typed references to the views of the fragment_open_wallet layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in a ViewDataBinding call keyed by R.layout.fragment_open_wallet, which builds the
 * concrete subclass and passes the looked-up views into the protected constructor. The fields are
 * final and set once there, so callers read them directly after inflate or bind returns.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Abstract so the data binding runtime can hand back its concrete subclass, while callers depend
 * only on this type and its public view fields.
 */
public abstract class FragmentOpenWalletBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbConditions;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivFun1 to ivFun4 and tvFun1 to tvFun4 are parallel sets of four views, and in this class the
   * digit in the name is the only link between an icon and its text.
   */
  @NonNull
  public final ImageView ivFun1;

  @NonNull
  public final ImageView ivFun2;

  @NonNull
  public final ImageView ivFun3;

  @NonNull
  public final ImageView ivFun4;

  @NonNull
  public final ConstraintLayout layoutFunction;

  /**
   * Receives the view the concrete class reads from slot 0 of the mapped array, which is the
   * layout's top view, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSteps;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBtnOpen;

  @NonNull
  public final TextView tvConditions;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvFun3;

  @NonNull
  public final TextView tvFun4;

  @NonNull
  public final TextView tvOpenStepsTitle;

  /**
   * tvStepN and tvStepNTxt form pairs for steps one to four, and the concrete class fills them
   * from separate slot ranges: 16 to 19 for the step views and 20 to 23 for the text views.
   */
  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Txt;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Txt;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Txt;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep4Txt;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete binding calls this. _localFieldCount tells the base class how many
   * observable fields to track, and each view argument is stored as-is in its final field, so
   * argument order must match this parameter list, where a swap between two TextViews would still
   * compile.
   */
  protected FragmentOpenWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbConditions, ImageView ivBack, ImageView ivFun1, ImageView ivFun2,
      ImageView ivFun3, ImageView ivFun4, ConstraintLayout layoutFunction,
      ConstraintLayout layoutRoot, ConstraintLayout layoutSteps, TextView titleTv,
      TextView tvBtnOpen, TextView tvConditions, TextView tvFun1, TextView tvFun2, TextView tvFun3,
      TextView tvFun4, TextView tvOpenStepsTitle, TextView tvStep1, TextView tvStep1Txt,
      TextView tvStep2, TextView tvStep2Txt, TextView tvStep3, TextView tvStep3Txt,
      TextView tvStep4, TextView tvStep4Txt, TextView tvSubTitle, TextView tvTips,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbConditions = cbConditions;
    this.ivBack = ivBack;
    this.ivFun1 = ivFun1;
    this.ivFun2 = ivFun2;
    this.ivFun3 = ivFun3;
    this.ivFun4 = ivFun4;
    this.layoutFunction = layoutFunction;
    this.layoutRoot = layoutRoot;
    this.layoutSteps = layoutSteps;
    this.titleTv = titleTv;
    this.tvBtnOpen = tvBtnOpen;
    this.tvConditions = tvConditions;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvOpenStepsTitle = tvOpenStepsTitle;
    this.tvStep1 = tvStep1;
    this.tvStep1Txt = tvStep1Txt;
    this.tvStep2 = tvStep2;
    this.tvStep2Txt = tvStep2Txt;
    this.tvStep3 = tvStep3;
    this.tvStep3Txt = tvStep3Txt;
    this.tvStep4 = tvStep4;
    this.tvStep4Txt = tvStep4Txt;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component registered through DataBindingUtil, which may be null. With
   * attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentOpenWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_open_wallet through the base class and returns it as this type,
   * passing the component argument through unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentOpenWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenWalletBinding>inflateInternal(inflater, R.layout.fragment_open_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attaching, so the top view's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentOpenWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenWalletBinding>inflateInternal(inflater, R.layout.fragment_open_wallet, null, false, component);
  }

  /**
   * Binds to a view that already holds the inflated fragment_open_wallet layout instead of
   * inflating a new one.
   */
  public static FragmentOpenWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from fragment_open_wallet, because the layout id
   * argument decides which binding class the base class creates.
   */
  @Deprecated
  public static FragmentOpenWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenWalletBinding)bind(component, view, R.layout.fragment_open_wallet);
  }
}
