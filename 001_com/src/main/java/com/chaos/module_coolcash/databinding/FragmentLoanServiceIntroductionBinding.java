/*
 * Typed handle on fragment_loan_service_introduction that exposes five views: a CheckBox and four
 * TextViews. A subclass builds it from the views it finds. The static inflate and bind overloads
 * create or attach such a binding for this layout id, and they fill in DataBindingUtil's default
 * component when none is passed.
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
 * Exposes the views of fragment_loan_service_introduction.
 */
public abstract class FragmentLoanServiceIntroductionBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final android.widget.CheckBox cbRead;

  @NonNull
  public final android.widget.TextView goLoanBtn;

  @NonNull
  public final android.widget.TextView introTv;

  @NonNull
  public final android.widget.TextView tvPolicy;

  @NonNull
  public final android.widget.TextView tvStep3Txt;

  /**
   * The views arrive in the order cbRead, goLoanBtn, introTv, tvPolicy, tvStep3Txt, and each is
   * stored in the field of the same name. A subclass must pass them in that order; swapping two
   * TextViews would still compile.
   */
  protected FragmentLoanServiceIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbRead,
      android.widget.TextView goLoanBtn,
      android.widget.TextView introTv,
      android.widget.TextView tvPolicy,
      android.widget.TextView tvStep3Txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRead = cbRead;
    this.goLoanBtn = goLoanBtn;
    this.introTv = introTv;
    this.tvPolicy = tvPolicy;
    this.tvStep3Txt = tvStep3Txt;
  }

  @NonNull
  public static FragmentLoanServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When given, root supplies layout parameters, and if attachToRoot is true it receives the
   * inflated tree as a child.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanServiceIntroductionBinding>inflateInternal(inflater, R.layout.fragment_loan_service_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, which leaves the tree detached.
   */
  @NonNull
  @Deprecated
  public static FragmentLoanServiceIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoanServiceIntroductionBinding>inflateInternal(inflater, R.layout.fragment_loan_service_introduction, null, false, component);
  }

  public static FragmentLoanServiceIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout.
   */
  @Deprecated
  public static FragmentLoanServiceIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoanServiceIntroductionBinding)bind(component, view, R.layout.fragment_loan_service_introduction);
  }
}
