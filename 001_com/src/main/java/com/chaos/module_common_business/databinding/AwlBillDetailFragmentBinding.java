/*
 * Data-binding base type for awl_bill_detail_fragment, exposing an icon, a divider view, an amount
 * text, a wallet title and six numbered title and value texts as final fields. Instances come only
 * from the static factories, which hand the layout id to ViewDataBinding.inflateInternal or bind
 * and use the default binding component when none is given. The class is abstract, so a subclass
 * supplies the views through the protected constructor.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public abstract class AwlBillDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final AppCompatTextView tvTitle5;

  @NonNull
  public final AppCompatTextView tvTitle6;

  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  @NonNull
  public final AppCompatTextView tvValue5;

  @NonNull
  public final AppCompatTextView tvValue6;

  @NonNull
  public final AppCompatTextView tvWalletOpTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; every
   * view argument is stored unchanged in its matching field.
   */
  protected AwlBillDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, View lineView, AppCompatTextView tvAmount,
      AppCompatTextView tvTitle1, AppCompatTextView tvTitle2, AppCompatTextView tvTitle3,
      AppCompatTextView tvTitle4, AppCompatTextView tvTitle5, AppCompatTextView tvTitle6,
      AppCompatTextView tvValue1, AppCompatTextView tvValue2, AppCompatTextView tvValue3,
      AppCompatTextView tvValue4, AppCompatTextView tvValue5, AppCompatTextView tvValue6,
      AppCompatTextView tvWalletOpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lineView = lineView;
    this.tvAmount = tvAmount;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvWalletOpTitle = tvWalletOpTitle;
  }

  @NonNull
  public static AwlBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true and a non-null root, the
    // inflated layout is added to root, and the binding wraps the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding built for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<AwlBillDetailFragmentBinding>inflateInternal(inflater, R.layout.awl_bill_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AwlBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AwlBillDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach mean the root's layout attributes are not resolved against any
    // container.
    return ViewDataBinding.<AwlBillDetailFragmentBinding>inflateInternal(inflater, R.layout.awl_bill_detail_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated awl_bill_detail_fragment layout; the default component is
   * used.
   */
  public static AwlBillDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AwlBillDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id, hence the cast to
    // this class.
    return (AwlBillDetailFragmentBinding)bind(component, view, R.layout.awl_bill_detail_fragment);
  }
}
