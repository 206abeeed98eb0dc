/*
 * Connects the item_international_transfer_result layout to a title text and a content text under
 * a ConstraintLayout root. Each inflate overload creates the view tree and ends in bind, which
 * finds both children by id. bind returns a binding with every field non-null or throws on the
 * first child it cannot find.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemInternationalTransferResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemInternationalTransferResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternationalTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only sets layout params; attaching happens in the
    // next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_international_transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternationalTransferResultBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is searched first and tv_title second; id keeps the last one tried, so the
    // exception names the first child that is missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after both
      // lookups have already succeeded.
      return new ItemInternationalTransferResultBinding((ConstraintLayout) rootView, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
