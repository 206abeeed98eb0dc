/*
 * Holds typed references to the views of the group refund detail layout and offers static
 * factories to create or attach a binding. Each inflate and bind overload resolves a
 * DataBindingComponent, defaulting to DataBindingUtil's, and passes
 * layout_group_refund_detail_fragment to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass, whose constructor fills each final field once. Most text fields are AppCompatTextView
 * and the refresh container is a SmartRefreshLayout, so callers get those types without casting.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutGroupRefundDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView contactIv;

  @NonNull
  public final AppCompatImageView detailTimeIv;

  @NonNull
  public final ConstraintLayout orderDetailCl;

  @NonNull
  public final AppCompatTextView orderNoTitle;

  @NonNull
  public final AppCompatTextView orderNoTv;

  /**
   * A SmartRefreshLayout from the scwang library; the subclass casts to this class, so the layout
   * must declare it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutHeader;

  @NonNull
  public final AppCompatTextView refundAmountTitle;

  @NonNull
  public final AppCompatTextView refundAmountTv;

  @NonNull
  public final AppCompatTextView refundMethodTitle;

  @NonNull
  public final AppCompatTextView refundMethodTv;

  @NonNull
  public final LinearLayout refundProgressLl;

  @NonNull
  public final AppCompatTextView refundProgressTitle;

  @NonNull
  public final AppCompatTextView refundStatusTv;

  /**
   * A view field named root. It is distinct from the inflate parameter root, which is the parent
   * ViewGroup, and from the _root constructor argument passed to the base class.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View titleGap;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters run in alphabetical field order and must match the subclass's argument order. Many
   * share AppCompatTextView, so a swap would compile yet wire the wrong views.
   */
  protected LayoutGroupRefundDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, ImageView contactIv, AppCompatImageView detailTimeIv,
      ConstraintLayout orderDetailCl, AppCompatTextView orderNoTitle, AppCompatTextView orderNoTv,
      SmartRefreshLayout refreshLayoutHeader, AppCompatTextView refundAmountTitle,
      AppCompatTextView refundAmountTv, AppCompatTextView refundMethodTitle,
      AppCompatTextView refundMethodTv, LinearLayout refundProgressLl,
      AppCompatTextView refundProgressTitle, AppCompatTextView refundStatusTv,
      ConstraintLayout root, View titleGap, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.contactIv = contactIv;
    this.detailTimeIv = detailTimeIv;
    this.orderDetailCl = orderDetailCl;
    this.orderNoTitle = orderNoTitle;
    this.orderNoTv = orderNoTv;
    this.refreshLayoutHeader = refreshLayoutHeader;
    this.refundAmountTitle = refundAmountTitle;
    this.refundAmountTv = refundAmountTv;
    this.refundMethodTitle = refundMethodTitle;
    this.refundMethodTv = refundMethodTv;
    this.refundProgressLl = refundProgressLl;
    this.refundProgressTitle = refundProgressTitle;
    this.refundStatusTv = refundStatusTv;
    // Assigns the root parameter, the mapped ConstraintLayout, not _root.
    this.root = root;
    this.titleGap = titleGap;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutGroupRefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupRefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to the parent passed as root.
    return ViewDataBinding.<LayoutGroupRefundDetailFragmentBinding>inflateInternal(inflater, R.layout.layout_group_refund_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupRefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGroupRefundDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutGroupRefundDetailFragmentBinding>inflateInternal(inflater, R.layout.layout_group_refund_detail_fragment, null, false, component);
  }

  public static LayoutGroupRefundDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupRefundDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base bind result to this type, for a view already inflated from this layout.
    return (LayoutGroupRefundDetailFragmentBinding)bind(component, view, R.layout.layout_group_refund_detail_fragment);
  }
}
