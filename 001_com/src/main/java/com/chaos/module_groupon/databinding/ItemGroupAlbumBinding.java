/*
 * Binds the item_group_album layout: a ConstraintLayout root with five required children that
 * become public fields. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all five
 * are found. If one is absent, the labelled block is left while id still holds that child's id.
 * That id's resource name then goes into a NullPointerException.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class ItemGroupAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarginStart;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View marginStartLeft;

  @NonNull
  public final View marginStartRight;

  @NonNull
  public final ImageView reviewImg;

  @NonNull
  public final TextView tvAlbumCount;

  private ItemGroupAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarginStart, @NonNull View marginStartLeft,
      @NonNull View marginStartRight, @NonNull ImageView reviewImg,
      @NonNull TextView tvAlbumCount) {
    this.rootView = rootView;
    this.clMarginStart = clMarginStart;
    this.marginStartLeft = marginStartLeft;
    this.marginStartRight = marginStartRight;
    this.reviewImg = reviewImg;
    this.tvAlbumCount = tvAlbumCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_group_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return to the error path, with id set to the first child not
    // found. For example, if cl_margin_start is found but margin_start_left is not, id holds
    // R.id.margin_start_left and the later lookups never run.
    missingId: {
      id = R.id.cl_margin_start;
      // findChildViewById looks for the id among rootView's children and their descendants, and
      // returns null when nothing matches.
      ConstraintLayout clMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (clMarginStart == null) {
        break missingId;
      }

      id = R.id.margin_start_left;
      View marginStartLeft = ViewBindings.findChildViewById(rootView, id);
      if (marginStartLeft == null) {
        break missingId;
      }

      id = R.id.margin_start_right;
      View marginStartRight = ViewBindings.findChildViewById(rootView, id);
      if (marginStartRight == null) {
        break missingId;
      }

      id = R.id.review_img;
      ImageView reviewImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ItemGroupAlbumBinding((ConstraintLayout) rootView, clMarginStart, marginStartLeft,
          marginStartRight, reviewImg, tvAlbumCount);
    }
    // getResourceName turns the numeric id into a readable name, so the message names the layout
    // child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
