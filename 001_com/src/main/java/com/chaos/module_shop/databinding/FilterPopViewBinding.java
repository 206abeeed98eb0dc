/*
 * Holds typed references to the views of the filter_pop_view layout: a ConstraintLayout with
 * cancel and complete texts, a line, two price EditTexts, labels and a WiperSwitch. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every one is found. A missing child ends in a
 * NullPointerException that names the first id not found, and nothing is cached between calls.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.WiperSwitch;

public final class FilterPopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView complete;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText priceDonw;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final EditText priceUp;

  @NonNull
  public final TextView tvBatchSupport;

  @NonNull
  public final WiperSwitch wiperSwitch;

  private FilterPopViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView complete, @NonNull View lineView, @NonNull EditText priceDonw,
      @NonNull TextView priceTitle, @NonNull EditText priceUp, @NonNull TextView tvBatchSupport,
      @NonNull WiperSwitch wiperSwitch) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.complete = complete;
    this.lineView = lineView;
    this.priceDonw = priceDonw;
    this.priceTitle = priceTitle;
    this.priceUp = priceUp;
    this.tvBatchSupport = tvBatchSupport;
    this.wiperSwitch = wiperSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand when asked. When attachToParent is
    // true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.filter_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each id is assigned before its lookup, so when a break leaves the block the variable still
    // holds the id that failed. For example, if price_donw is absent, id stays R.id.price_donw and
    // price_title, price_up and the later views are never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.price_donw;
      EditText priceDonw = ViewBindings.findChildViewById(rootView, id);
      if (priceDonw == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_up;
      EditText priceUp = ViewBindings.findChildViewById(rootView, id);
      if (priceUp == null) {
        break missingId;
      }

      id = R.id.tv_batch_support;
      TextView tvBatchSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSupport == null) {
        break missingId;
      }

      id = R.id.wiper_switch;
      WiperSwitch wiperSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wiperSwitch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException here even when all children exist.
      return new FilterPopViewBinding((ConstraintLayout) rootView, cancel, complete, lineView,
          priceDonw, priceTitle, priceUp, tvBatchSupport, wiperSwitch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
