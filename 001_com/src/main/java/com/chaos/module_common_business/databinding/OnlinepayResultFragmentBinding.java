/*
 * Declares typed view fields for the onlinepay_result_fragment layout on top of the data binding
 * base class, with static inflate and bind entry points that all use that one layout id. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those overloads call ViewDataBinding's inflateInternal or
 * bind helpers. The class is abstract, so what callers receive is an instance of a subclass that
 * those helpers create.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

public abstract class OnlinepayResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final TextView igvSubtitle;

  @NonNull
  public final LinearLayout noteLl;

  @NonNull
  public final LinearLayout repayLl;

  @NonNull
  public final LinearLayout selectPaywayLl;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRepay;

  @NonNull
  public final TextView txtRepayWarning;

  @NonNull
  public final TextView txtSelectPay;

  @NonNull
  public final TextView txtTip1;

  @NonNull
  public final TextView txtTip2;

  @NonNull
  public final TextView txtTip3;

  @NonNull
  public final TextView txtWhyTitle;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view;
   * a subclass supplies the views already cast to the field types.
   */
  protected OnlinepayResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igvIcon, TextView igvSubtitle, LinearLayout noteLl, LinearLayout repayLl,
      LinearLayout selectPaywayLl, TextView txtAmount, TextView txtNote, TextView txtRepay,
      TextView txtRepayWarning, TextView txtSelectPay, TextView txtTip1, TextView txtTip2,
      TextView txtTip3, TextView txtWhyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igvIcon = igvIcon;
    this.igvSubtitle = igvSubtitle;
    this.noteLl = noteLl;
    this.repayLl = repayLl;
    this.selectPaywayLl = selectPaywayLl;
    this.txtAmount = txtAmount;
    this.txtNote = txtNote;
    this.txtRepay = txtRepay;
    this.txtRepayWarning = txtRepayWarning;
    this.txtSelectPay = txtSelectPay;
    this.txtTip1 = txtTip1;
    this.txtTip2 = txtTip2;
    this.txtTip3 = txtTip3;
    this.txtWhyTitle = txtWhyTitle;
  }

  @NonNull
  public static OnlinepayResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this call equals the four-argument overload
    // given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlinepayResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, and root and attachToRoot are passed through unchanged, so
    // every inflate overload builds the same view tree.
    return ViewDataBinding.<OnlinepayResultFragmentBinding>inflateInternal(inflater, R.layout.onlinepay_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnlinepayResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnlinepayResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and without layout params
    // from any container.
    return ViewDataBinding.<OnlinepayResultFragmentBinding>inflateInternal(inflater, R.layout.onlinepay_result_fragment, null, false, component);
  }

  public static OnlinepayResultFragmentBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlinepayResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works from this layout id and returns the general binding type; the
    // cast narrows it to this class.
    return (OnlinepayResultFragmentBinding)bind(component, view, R.layout.onlinepay_result_fragment);
  }
}
