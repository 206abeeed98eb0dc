/*
 * Exposes the views of the refund_record_fragment layout as final public fields. These are groups
 * named for cancel, handle and apply, plus refund type, amount, reason, supplement text and a
 * picture list. Callers get instances from the static inflate and bind factories, which pass the
 * layout resource to ViewDataBinding and cast the result back to this type. The protected
 * constructor only stores views a subclass has already found, and no data is bound here.
 */
package com.chaos.module_shop.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;

public abstract class RefundRecordFragmentBinding extends ViewDataBinding {
  /**
   * gap1 and gap2 are typed only as View. In the concrete binding they come from the cancel and
   * handle ID groups respectively.
   */
  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  /**
   * The cancel and handle groups each have an icon, title, date and description. The apply group
   * has no description view and instead leads into the refund detail fields.
   */
  @NonNull
  public final ImageView ivIconApply;

  @NonNull
  public final ImageView ivIconCancel;

  @NonNull
  public final ImageView ivIconHandle;

  @NonNull
  public final ConstraintLayout layoutApply;

  @NonNull
  public final ConstraintLayout layoutCancel;

  @NonNull
  public final ConstraintLayout layoutHandle;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final TextView tvDateApply;

  @NonNull
  public final TextView tvDateCancel;

  @NonNull
  public final TextView tvDateHandle;

  @NonNull
  public final TextView tvDesCancel;

  @NonNull
  public final TextView tvDesHandle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvSupplementContent;

  @NonNull
  public final TextView tvTitleApply;

  @NonNull
  public final TextView tvTitleCancel;

  @NonNull
  public final TextView tvTitleHandle;

  /**
   * Most parameters share the View, ImageView, TextView or ConstraintLayout type, so arguments
   * given in the wrong order still compile and bind the fields to the wrong views. A subclass must
   * follow this exact order.
   */
  protected RefundRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gap1, View gap2, ImageView ivIconApply, ImageView ivIconCancel, ImageView ivIconHandle,
      ConstraintLayout layoutApply, ConstraintLayout layoutCancel,
      ConstraintLayout layoutHandle, View lineTop, RecyclerView picRecycle, TextView tvDateApply,
      TextView tvDateCancel, TextView tvDateHandle, TextView tvDesCancel, TextView tvDesHandle,
      TextView tvReason, TextView tvRefundAmount, TextView tvRefundType,
      TextView tvSupplementContent, TextView tvTitleApply, TextView tvTitleCancel,
      TextView tvTitleHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.ivIconApply = ivIconApply;
    this.ivIconCancel = ivIconCancel;
    this.ivIconHandle = ivIconHandle;
    this.layoutApply = layoutApply;
    this.layoutCancel = layoutCancel;
    this.layoutHandle = layoutHandle;
    this.lineTop = lineTop;
    this.picRecycle = picRecycle;
    this.tvDateApply = tvDateApply;
    this.tvDateCancel = tvDateCancel;
    this.tvDateHandle = tvDateHandle;
    this.tvDesCancel = tvDesCancel;
    this.tvDesHandle = tvDesHandle;
    this.tvReason = tvReason;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundType = tvRefundType;
    this.tvSupplementContent = tvSupplementContent;
    this.tvTitleApply = tvTitleApply;
    this.tvTitleCancel = tvTitleCancel;
    this.tvTitleHandle = tvTitleHandle;
  }

  @NonNull
  public static RefundRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates refund_record_fragment and returns the binding made for it, cast to this type.
    return ViewDataBinding.<RefundRecordFragmentBinding>inflateInternal(inflater, R.layout.refund_record_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RefundRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays unattached and its root XML layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefundRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundRecordFragmentBinding>inflateInternal(inflater, R.layout.refund_record_fragment, null, false, component);
  }

  public static RefundRecordFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a refund_record_fragment layout, because the binding is looked
    // up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this layout is a RefundRecordFragmentBinding.
    return (RefundRecordFragmentBinding)bind(component, view, R.layout.refund_record_fragment);
  }
}
