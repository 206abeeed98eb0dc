/*
 * Binds the views of the item_cash_way_common layout to typed fields so callers can reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by ID and either returns a binding holding them all or throws an exception
 * naming the first ID not found. The root appears twice: getRoot returns the private field, and
 * the public rootView field holds the same ConstraintLayout, since bind passes that one view for
 * both.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.chaos.lib_common.widget.LablesView;

/**
 * Cash Way
 */
public final class ItemCashWayCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView abaDesTv;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final LablesView labels;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout visaIv;

  private ItemCashWayCommonBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView abaDesTv, @NonNull ImageView checkedIv,
      @NonNull ConstraintLayout clDesc, @NonNull View cover, @NonNull ImageView coverIv,
      @NonNull LablesView labels, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout visaIv) {
    this.rootView_ = rootView_;
    this.abaDesTv = abaDesTv;
    this.checkedIv = checkedIv;
    this.clDesc = clDesc;
    this.cover = cover;
    this.coverIv = coverIv;
    this.labels = labels;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.visaIv = visaIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCashWayCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashWayCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root still picks up layout params from parent,
    // and attaching is then done by hand. A call with attachToParent set to true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cash_way_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashWayCommonBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // block, id still holds that view's ID for the error message. For example, if coverIv is
    // absent, bind stops with id equal to R.id.cover_iv and no later lookups run.
    int id;
    missingId: {
      id = R.id.aba_des_tv;
      TextView abaDesTv = ViewBindings.findChildViewById(rootView, id);
      if (abaDesTv == null) {
        break missingId;
      }

      id = R.id.checked_iv;
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      id = R.id.cl_desc;
      ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.labels;
      LablesView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root itself fills the rootView field. This cast throws ClassCastException, not the
      // NullPointerException below, when the view passed in is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.visa_iv;
      LinearLayout visaIv = ViewBindings.findChildViewById(rootView, id);
      if (visaIv == null) {
        break missingId;
      }

      return new ItemCashWayCommonBinding((ConstraintLayout) rootView, abaDesTv, checkedIv, clDesc,
          cover, coverIv, labels, lineView, nameTv, rootView_, visaIv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
