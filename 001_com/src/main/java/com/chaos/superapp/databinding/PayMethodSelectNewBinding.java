/*
 * Binds the newer payment method selection layout. It holds thirteen public view fields, one of
 * which, allCy, is the root itself, which is also kept privately for getRoot. bind fills allCy
 * straight from the root, then looks up twelve children in a fixed order and builds the binding
 * only if all of them exist. Both inflate factories end in bind, and any missing child stops the
 * search and is reported by name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.fenmemex.im.ui.weight.MarqueTextView;

public final class PayMethodSelectNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is taken without a lookup because the child search never
   * includes the root itself.
   */
  @NonNull
  public final ConstraintLayout allCy;

  @NonNull
  public final TextView cashOn;

  @NonNull
  public final TextView cashOnDelivery;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView igvCashOnDelivery;

  @NonNull
  public final MarqueTextView notificationTxt;

  @NonNull
  public final TextView payOnline;

  @NonNull
  public final ConstraintLayout payOnlineCl;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final TextView tagSelectTv;

  @NonNull
  public final TextView txtConfirm;

  /**
   * vClick is typed as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View vClick;

  private PayMethodSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allCy, @NonNull TextView cashOn, @NonNull TextView cashOnDelivery,
      @NonNull ImageView checkedIv, @NonNull ImageView close, @NonNull ImageView igvCashOnDelivery,
      @NonNull MarqueTextView notificationTxt, @NonNull TextView payOnline,
      @NonNull ConstraintLayout payOnlineCl, @NonNull RecyclerView picRecycle,
      @NonNull TextView tagSelectTv, @NonNull TextView txtConfirm, @NonNull View vClick) {
    this.rootView = rootView;
    this.allCy = allCy;
    this.cashOn = cashOn;
    this.cashOnDelivery = cashOnDelivery;
    this.checkedIv = checkedIv;
    this.close = close;
    this.igvCashOnDelivery = igvCashOnDelivery;
    this.notificationTxt = notificationTxt;
    this.payOnline = payOnline;
    this.payOnlineCl = payOnlineCl;
    this.picRecycle = picRecycle;
    this.tagSelectTv = tagSelectTv;
    this.txtConfirm = txtConfirm;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. Attaching is
    // done by hand below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pay_method_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast for allCy runs first, so a wrong root type fails
   * with ClassCastException before any child lookup.
   */
  @NonNull
  public static PayMethodSelectNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      ConstraintLayout allCy = (ConstraintLayout) rootView;

      // Checks run in this order, so the first missing id here is the one named in the exception.
      id = R.id.cash_on;
      TextView cashOn = ViewBindings.findChildViewById(rootView, id);
      if (cashOn == null) {
        break missingId;
      }

      id = R.id.cash_on_delivery;
      TextView cashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cashOnDelivery == null) {
        break missingId;
      }

      id = R.id.checked_iv;
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.igv_cash_on_delivery;
      ImageView igvCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (igvCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.notification_txt;
      MarqueTextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.pay_online;
      TextView payOnline = ViewBindings.findChildViewById(rootView, id);
      if (payOnline == null) {
        break missingId;
      }

      id = R.id.pay_online_cl;
      // payOnlineCl is itself a container. Lookups of its children still start from the root and
      // reach them through the recursive search.
      ConstraintLayout payOnlineCl = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineCl == null) {
        break missingId;
      }

      id = R.id.pic_recycle;
      RecyclerView picRecycle = ViewBindings.findChildViewById(rootView, id);
      if (picRecycle == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside allCy, so both fields hold the same root.
      return new PayMethodSelectNewBinding((ConstraintLayout) rootView, allCy, cashOn, cashOnDelivery,
          checkedIv, close, igvCashOnDelivery, notificationTxt, payOnline, payOnlineCl, picRecycle,
          tagSelectTv, txtConfirm, vClick);
    }
    // The resource name of the failed id, including package and type, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
