/*
 * Typed access to order_modify_address_fragment through eight final fields. These are two
 * ConstraintLayouts, three TextViews, an address RecyclerView, a back ImageView and a BLTextView
 * confirm. Inflate overloads create the tree from this layout id with inflateInternal, and bind
 * overloads wrap a tree already inflated. Any overload lacking a component passes
 * DataBindingUtil's default component.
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
 * Binding of order_modify_address_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class OrderModifyAddressFragmentBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, so the subclass cast fails at construction if the XML puts another
   * kind of container at cl_status_bar.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clStatusBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvRightTitle;

  @NonNull
  public final android.widget.TextView tvBulletin;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddress;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.noober.background.view.BLTextView tvConfirm;

  /**
   * Eight views arrive in slot order 1 to 8; the two ConstraintLayouts and the three TextViews
   * share types, so swapping any such pair in this list would compile and still bind the wrong
   * views.
   */
  protected OrderModifyAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clStatusBar,
      android.widget.TextView tvTitle,
      android.widget.TextView tvRightTitle,
      android.widget.TextView tvBulletin,
      androidx.constraintlayout.widget.ConstraintLayout clConfirm,
      androidx.recyclerview.widget.RecyclerView rvAddress,
      android.widget.ImageView ivBack,
      com.noober.background.view.BLTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStatusBar = clStatusBar;
    this.tvTitle = tvTitle;
    this.tvRightTitle = tvRightTitle;
    this.tvBulletin = tvBulletin;
    this.clConfirm = clConfirm;
    this.rvAddress = rvAddress;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static OrderModifyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form takes an explicit component; the three-argument version calls it with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static OrderModifyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderModifyAddressFragmentBinding>inflateInternal(inflater, R.layout.order_modify_address_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OrderModifyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderModifyAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderModifyAddressFragmentBinding>inflateInternal(inflater, R.layout.order_modify_address_fragment, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout instead of inflating again; the cast in the two-argument
   * form assumes the view came from order_modify_address_fragment.
   */
  public static OrderModifyAddressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderModifyAddressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderModifyAddressFragmentBinding)bind(component, view, R.layout.order_modify_address_fragment);
  }
}
