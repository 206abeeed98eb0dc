/*
 * Holds the views of the goods_list_footer layout: inflate inflates it and hands the root to bind.
 * bind finds the arrow image and the text view by id and throws a NullPointerException that names
 * the first id it cannot find. The container field is the root itself, so container and getRoot
 * return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class GoodsListFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textTv;

  private GoodsListFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ConstraintLayout container, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.container = container;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view below, so bind receives the footer root
    // and not the parent.
    View root = inflater.inflate(R.layout.goods_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      // No lookup is needed because the root is the container and so can't be absent; a root of
      // another type fails the cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new GoodsListFooterBinding((ConstraintLayout) rootView, arrowIv, container, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
