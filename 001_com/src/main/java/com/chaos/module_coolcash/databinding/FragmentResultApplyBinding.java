/*
 * Exposes the views of the fragment_result_apply layout as public final fields and offers static
 * ways to obtain the binding. The inflate overloads build a new view tree from
 * R.layout.fragment_result_apply, while the bind overloads attach to a tree that already exists.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated Object-component versions. Those versions call ViewDataBinding's inflateInternal or
 * its static bind. The protected constructor is reached only through a subclass, which supplies
 * every view already cast to its field type.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public abstract class FragmentResultApplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView tipsSubTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Light;

  /**
   * Each view is stored once in a final field, so the fields cannot point at other views after
   * construction. _localFieldCount goes to the parent, which uses it to size observed-field
   * tracking.
   */
  protected FragmentResultApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneTv, ConstraintLayout layoutTop, ImageView logoIv, TextView tipsSubTv,
      TextView tipsTv, TextView tv1, TextView tv2, TextView tv3, TextView tvStep1,
      TextView tvStep2, TextView tvStep3, TextView tvStep3Light) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneTv = doneTv;
    this.layoutTop = layoutTop;
    this.logoIv = logoIv;
    this.tipsSubTv = tipsSubTv;
    this.tipsTv = tipsTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep3Light = tvStep3Light;
  }

  @NonNull
  public static FragmentResultApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout parameters, and the new tree is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentResultApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResultApplyBinding>inflateInternal(inflater, R.layout.fragment_result_apply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentResultApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResultApplyBinding>inflateInternal(inflater, R.layout.fragment_result_apply, null, false, component);
  }

  public static FragmentResultApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentResultApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the three-argument static bind on ViewDataBinding. The cast succeeds only if the
    // binding found for view is of this type, which means view must be the root of a
    // fragment_result_apply tree.
    return (FragmentResultApplyBinding)bind(component, view, R.layout.fragment_result_apply);
  }
}
