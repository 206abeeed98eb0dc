/*
 * Gives typed access to the ten views of the pop_transfer_rate layout: a FrameLayout root, an
 * image view, two plain views, a RecyclerView and five text views. inflate builds the tree and
 * delegates to bind, which resolves nine child ids one after another and stops at the first that
 * is absent. Every lookup must succeed before the constructor runs, so a returned holder has no
 * null fields. The order of lookups fixes which id the error names.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopTransferRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final RecyclerView rvRateAndFee;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSla;

  @NonNull
  public final TextView tvSlaTitle;

  private PopTransferRateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View line3, @NonNull View line4, @NonNull RecyclerView rvRateAndFee,
      @NonNull TextView tvClose, @NonNull TextView tvRate, @NonNull TextView tvRateTitle,
      @NonNull TextView tvSla, @NonNull TextView tvSlaTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line3 = line3;
    this.line4 = line4;
    this.rvRateAndFee = rvRateAndFee;
    this.tvClose = tvClose;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSla = tvSla;
    this.tvSlaTitle = tvSlaTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransferRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransferRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent.
    // Attaching is done by the explicit addView, which needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.pop_transfer_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransferRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in field order. For example, with iv_logo, line_3 and line_4 found but
    // rv_rate_and_fee missing, the block exits at the fourth check and tv_close through
    // tv_sla_title are never searched.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.rv_rate_and_fee;
      RecyclerView rvRateAndFee = ViewBindings.findChildViewById(rootView, id);
      if (rvRateAndFee == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_sla;
      TextView tvSla = ViewBindings.findChildViewById(rootView, id);
      if (tvSla == null) {
        break missingId;
      }

      id = R.id.tv_sla_title;
      TextView tvSlaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlaTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root is cast to FrameLayout, so a layout
      // with another root type throws ClassCastException here.
      return new PopTransferRateBinding((FrameLayout) rootView, ivLogo, line3, line4, rvRateAndFee,
          tvClose, tvRate, tvRateTitle, tvSla, tvSlaTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
