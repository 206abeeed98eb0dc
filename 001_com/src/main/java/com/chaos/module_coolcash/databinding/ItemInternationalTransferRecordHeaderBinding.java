/*
 * Connects the item_international_transfer_record_header layout, a RelativeLayout root holding one
 * header text. The root serves both as the binding's root and as billHeadRll, so those two fields
 * are the same object. bind finds only head_tv by id; inflate builds the tree and defers to bind.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemInternationalTransferRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout billHeadRll;

  @NonNull
  public final TextView headTv;

  private ItemInternationalTransferRecordHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout billHeadRll, @NonNull TextView headTv) {
    this.rootView = rootView;
    this.billHeadRll = billHeadRll;
    this.headTv = headTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternationalTransferRecordHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternationalTransferRecordHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_international_transfer_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalTransferRecordHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than searched for, because
      // ViewBindings.findChildViewById only looks among the root's descendants and would not match
      // the root itself; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout billHeadRll = (RelativeLayout) rootView;

      // head_tv is the only lookup, so it is the only id the exception below can name.
      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      return new ItemInternationalTransferRecordHeaderBinding((RelativeLayout) rootView,
          billHeadRll, headTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
