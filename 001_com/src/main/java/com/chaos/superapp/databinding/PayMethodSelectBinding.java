/*
 * Binds the payment method selection layout by finding ten required child views under its
 * ConstraintLayout root and keeping them in final fields. Among them are a MarqueTextView, a
 * RecyclerView and a nested ConstraintLayout. Callers either use one of the factories, both of
 * which end in bind, or call bind on an existing view. bind checks the ids one by one and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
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

public final class PayMethodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashOn;

  @NonNull
  public final ImageView close;

  /**
   * line2 and lineView are plain View fields, so a view of any type with those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View lineView;

  @NonNull
  public final MarqueTextView notificationTxt;

  @NonNull
  public final TextView payOnline;

  /**
   * A ConstraintLayout nested inside the root. Its own children are still found by the same
   * recursive search that starts from the root.
   */
  @NonNull
  public final ConstraintLayout payOnlineCl;

  @NonNull
  public final TextView payOnlineTips;

  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final TextView tagSelectTv;

  private PayMethodSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashOn,
      @NonNull ImageView close, @NonNull View line2, @NonNull View lineView,
      @NonNull MarqueTextView notificationTxt, @NonNull TextView payOnline,
      @NonNull ConstraintLayout payOnlineCl, @NonNull TextView payOnlineTips,
      @NonNull RecyclerView picRecycle, @NonNull TextView tagSelectTv) {
    this.rootView = rootView;
    this.cashOn = cashOn;
    this.close = close;
    this.line2 = line2;
    this.lineView = lineView;
    this.notificationTxt = notificationTxt;
    this.payOnline = payOnline;
    this.payOnlineCl = payOnlineCl;
    this.payOnlineTips = payOnlineTips;
    this.picRecycle = picRecycle;
    this.tagSelectTv = tagSelectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters. Attaching then happens explicitly, and a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.pay_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the root's descendants but not the root itself. A root that is not a
   * ConstraintLayout fails the final cast.
   */
  @NonNull
  public static PayMethodSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id left in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing; cash_on
      // comes first.
      id = R.id.cash_on;
      TextView cashOn = ViewBindings.findChildViewById(rootView, id);
      if (cashOn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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
      ConstraintLayout payOnlineCl = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineCl == null) {
        break missingId;
      }

      id = R.id.pay_online_tips;
      TextView payOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (payOnlineTips == null) {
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

      // Reached only after all ten lookups returned views.
      return new PayMethodSelectBinding((ConstraintLayout) rootView, cashOn, close, line2, lineView,
          notificationTxt, payOnline, payOnlineCl, payOnlineTips, picRecycle, tagSelectTv);
    }
    // The message carries the full resource name of the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
