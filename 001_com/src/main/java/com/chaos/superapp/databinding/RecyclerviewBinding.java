/*
 * Holds the ConstraintLayout root and two TextViews, promotion and promotionFlag, of
 * R.layout.recyclerview. Each inflate call inflates the layout detached, adds it to the parent if
 * requested, then calls bind. bind looks up promotion and then promotionFlag by id, so it builds
 * the binding only when both exist and otherwise throws naming the first missing id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class RecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final TextView promotionFlag;

  private RecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView promotion,
      @NonNull TextView promotionFlag) {
    this.rootView = rootView;
    this.promotion = promotion;
    this.promotionFlag = promotionFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached, and its layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields layout params of the parent's type while deferring the
    // add. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      // Reached only if promotion was found. If both views are missing, the message names
      // promotion, because it is checked first.
      id = R.id.promotion_flag;
      TextView promotionFlag = ViewBindings.findChildViewById(rootView, id);
      if (promotionFlag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RecyclerviewBinding((ConstraintLayout) rootView, promotion, promotionFlag);
    }
    // getResourceName turns the numeric id into the package:id/name form, for example ending in
    // id/promotion_flag when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
