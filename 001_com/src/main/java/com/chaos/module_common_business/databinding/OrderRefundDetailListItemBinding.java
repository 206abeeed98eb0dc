/*
 * Holds direct references to the views of the order_refund_detail_list_item layout: three
 * ConstraintLayouts, a RecyclerView, four ImageViews and fifteen TextViews. inflate creates the
 * layout and hands its root to bind. bind looks up all twenty-three children by id, one after
 * another, and only then calls the private constructor. If any lookup returns null, bind stops and
 * throws a NullPointerException carrying the resource name of that id. getRoot returns the
 * ConstraintLayout that bind received, so callers can add it to a container or hand it to a
 * RecyclerView holder.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class OrderRefundDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final RecyclerView cyProgress;

  @NonNull
  public final ImageView igvGo;

  @NonNull
  public final ImageView igvPayOrder;

  @NonNull
  public final ImageView igvRefundNo;

  @NonNull
  public final ImageView igvTopLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountVa;

  @NonNull
  public final TextView tvBackTo;

  @NonNull
  public final TextView tvBackToVa;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoVa;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayOrderVa;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRefundNo;

  @NonNull
  public final TextView tvRefundNoVa;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtPayGoto;

  /**
   * Private so that instances come only from bind, where each argument has been checked for null
   * before the call.
   */
  private OrderRefundDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clHistory,
      @NonNull ConstraintLayout clTop, @NonNull RecyclerView cyProgress, @NonNull ImageView igvGo,
      @NonNull ImageView igvPayOrder, @NonNull ImageView igvRefundNo,
      @NonNull ImageView igvTopLayout, @NonNull TextView tvAmount, @NonNull TextView tvAmountVa,
      @NonNull TextView tvBackTo, @NonNull TextView tvBackToVa, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoVa, @NonNull TextView tvPayOrder, @NonNull TextView tvPayOrderVa,
      @NonNull TextView tvProgress, @NonNull TextView tvRefundNo, @NonNull TextView tvRefundNoVa,
      @NonNull TextView tvStatus, @NonNull TextView tvType, @NonNull TextView txtHistory,
      @NonNull TextView txtPayGoto) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHistory = clHistory;
    this.clTop = clTop;
    this.cyProgress = cyProgress;
    this.igvGo = igvGo;
    this.igvPayOrder = igvPayOrder;
    this.igvRefundNo = igvRefundNo;
    this.igvTopLayout = igvTopLayout;
    this.tvAmount = tvAmount;
    this.tvAmountVa = tvAmountVa;
    this.tvBackTo = tvBackTo;
    this.tvBackToVa = tvBackToVa;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoVa = tvOrderNoVa;
    this.tvPayOrder = tvPayOrder;
    this.tvPayOrderVa = tvPayOrderVa;
    this.tvProgress = tvProgress;
    this.tvRefundNo = tvRefundNo;
    this.tvRefundNoVa = tvRefundNoVa;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.txtHistory = txtHistory;
    this.txtPayGoto = txtPayGoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards, so the method returns the
    // layout root rather than the parent. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_refund_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundDetailListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, which decides which id is reported when
      // several are missing. For example, if both cl_top and tv_status are absent, the break
      // happens at cl_top and the error names cl_top.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cy_progress;
      // The generic return of findChildViewById is cast on assignment, so a view with id
      // cy_progress that is not a RecyclerView throws ClassCastException here instead of breaking
      // out.
      RecyclerView cyProgress = ViewBindings.findChildViewById(rootView, id);
      if (cyProgress == null) {
        break missingId;
      }

      id = R.id.igv_go;
      // The four ImageView lookups are typed as ImageView, so any ImageView subclass in the layout
      // is accepted for these ids.
      ImageView igvGo = ViewBindings.findChildViewById(rootView, id);
      if (igvGo == null) {
        break missingId;
      }

      id = R.id.igv_pay_order;
      ImageView igvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (igvPayOrder == null) {
        break missingId;
      }

      id = R.id.igv_refund_no;
      ImageView igvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (igvRefundNo == null) {
        break missingId;
      }

      id = R.id.igv_top_layout;
      ImageView igvTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (igvTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_va;
      TextView tvAmountVa = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountVa == null) {
        break missingId;
      }

      id = R.id.tv_back_to;
      TextView tvBackTo = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTo == null) {
        break missingId;
      }

      id = R.id.tv_back_to_va;
      TextView tvBackToVa = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToVa == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_va;
      TextView tvOrderNoVa = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoVa == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_order_va;
      TextView tvPayOrderVa = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrderVa == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_refund_no;
      TextView tvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNo == null) {
        break missingId;
      }

      id = R.id.tv_refund_no_va;
      TextView tvRefundNoVa = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNoVa == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_pay_goto;
      TextView txtPayGoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPayGoto == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new OrderRefundDetailListItemBinding((ConstraintLayout) rootView, clBottom, clHistory,
          clTop, cyProgress, igvGo, igvPayOrder, igvRefundNo, igvTopLayout, tvAmount, tvAmountVa,
          tvBackTo, tvBackToVa, tvOrderNo, tvOrderNoVa, tvPayOrder, tvPayOrderVa, tvProgress,
          tvRefundNo, tvRefundNoVa, tvStatus, tvType, txtHistory, txtPayGoto);
    }
    // id still holds the id whose lookup failed. For example, if only txt_pay_goto is absent, the
    // twenty-two earlier lookups succeed and id ends as R.id.txt_pay_goto. getResourceName then
    // gives its package:id/txt_pay_goto name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Since both inflate overloads return bind(root), a layout lacking any of these ids fails at
    // inflate time with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
