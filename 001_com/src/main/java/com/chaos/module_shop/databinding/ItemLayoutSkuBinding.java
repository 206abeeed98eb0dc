/*
 * Wraps the view tree of the item_layout_sku layout and exposes its LablesView and name TextView
 * as typed, non-null fields next to the ConstraintLayout root. Both inflate overloads build the
 * tree and pass it to bind. bind can also be called on a view that is already inflated. It either
 * returns a binding holding every required view or throws, so a binding is never partly filled.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_shop.R;

public final class ItemLayoutSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LablesView speLabel;

  @NonNull
  public final TextView specNameTv;

  private ItemLayoutSkuBinding(@NonNull ConstraintLayout rootView, @NonNull LablesView speLabel,
      @NonNull TextView specNameTv) {
    this.rootView = rootView;
    this.speLabel = speLabel;
    this.specNameTv = specNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; the view is
    // added on the next line instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed; if
      // spe_label is found but spec_name_tv is not, the message names spec_name_tv.
      id = R.id.spe_label;
      LablesView speLabel = ViewBindings.findChildViewById(rootView, id);
      if (speLabel == null) {
        break missingId;
      }

      id = R.id.spec_name_tv;
      TextView specNameTv = ViewBindings.findChildViewById(rootView, id);
      if (specNameTv == null) {
        break missingId;
      }

      return new ItemLayoutSkuBinding((ConstraintLayout) rootView, speLabel, specNameTv);
    }
    // getResourceName turns the failed int id into its package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
