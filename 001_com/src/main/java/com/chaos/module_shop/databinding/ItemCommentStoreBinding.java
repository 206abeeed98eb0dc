/*
 * Binds the item_comment_store layout, a ConstraintLayout root holding two AndRatingBar widgets
 * from per.wsj.library and three TextViews. inflate creates the view tree, and bind resolves the
 * five children in a fixed order. A caller gets either a holder with every field set or a
 * NullPointerException naming the first id not found. Once built, the holder only keeps references
 * and does not read or change the widgets' values.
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

import com.chaos.module_shop.R;

import per.wsj.library.AndRatingBar;

public final class ItemCommentStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AndRatingBar starBarLogistics;

  @NonNull
  public final AndRatingBar starBarService;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStoreAppraise;

  private ItemCommentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AndRatingBar starBarLogistics, @NonNull AndRatingBar starBarService,
      @NonNull TextView tvLogistics, @NonNull TextView tvService,
      @NonNull TextView tvStoreAppraise) {
    this.rootView = rootView;
    this.starBarLogistics = starBarLogistics;
    this.starBarService = starBarService;
    this.tvLogistics = tvLogistics;
    this.tvService = tvService;
    this.tvStoreAppraise = tvStoreAppraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. Attaching, when asked, happens through addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_comment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The two rating bars are checked first, so if star_bar_service and tv_service are both
      // absent, only star_bar_service is reported.
      id = R.id.star_bar_logistics;
      // A view with this id that is not an AndRatingBar makes the assignment throw
      // ClassCastException rather than reach the null check.
      AndRatingBar starBarLogistics = ViewBindings.findChildViewById(rootView, id);
      if (starBarLogistics == null) {
        break missingId;
      }

      id = R.id.star_bar_service;
      AndRatingBar starBarService = ViewBindings.findChildViewById(rootView, id);
      if (starBarService == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_store_appraise;
      TextView tvStoreAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAppraise == null) {
        break missingId;
      }

      return new ItemCommentStoreBinding((ConstraintLayout) rootView, starBarLogistics,
          starBarService, tvLogistics, tvService, tvStoreAppraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
