/*
 * Holds direct references to the seven child views of layout_home_bmp_save, whose root is a
 * ConstraintLayout: four image views, a BLView, a BLImageView and two AppCompatTextViews. inflate
 * builds the layout, attaches it to the parent only on request, and hands the root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only if all seven are found.
 * The first missing id ends the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;

public final class LayoutHomeBmpSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final BLView ivSharePicBg;

  @NonNull
  public final BLImageView ivSharePicCover;

  @NonNull
  public final ImageView ivSharePicFg;

  @NonNull
  public final ImageView scanTips;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView1;

  private LayoutHomeBmpSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareBg, @NonNull BLView ivSharePicBg, @NonNull BLImageView ivSharePicCover,
      @NonNull ImageView ivSharePicFg, @NonNull ImageView scanTips, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView textView1) {
    this.rootView = rootView;
    this.ivShareBg = ivShareBg;
    this.ivSharePicBg = ivSharePicBg;
    this.ivSharePicCover = ivSharePicCover;
    this.ivSharePicFg = ivSharePicFg;
    this.scanTips = scanTips;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBmpSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBmpSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for that parent
    // without attaching it; attaching happens separately, so bind always receives the root view
    // itself.
    View root = inflater.inflate(R.layout.layout_home_bmp_save, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBmpSaveBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path, and id still
    // holds the id that failed at that point.
    missingId: {
      id = R.id.iv_share_bg;
      // The search covers the descendants of rootView, and a null result means the layout has no
      // view with this id.
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_pic_bg;
      BLView ivSharePicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePicBg == null) {
        break missingId;
      }

      id = R.id.iv_share_pic_cover;
      BLImageView ivSharePicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePicCover == null) {
        break missingId;
      }

      id = R.id.iv_share_pic_fg;
      ImageView ivSharePicFg = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePicFg == null) {
        break missingId;
      }

      id = R.id.scan_tips;
      ImageView scanTips = ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHomeBmpSaveBinding((ConstraintLayout) rootView, ivShareBg, ivSharePicBg,
          ivSharePicCover, ivSharePicFg, scanTips, textView, textView1);
    }
    // Example: if iv_share_bg is found but iv_share_pic_bg is not, id stays at
    // R.id.iv_share_pic_bg and the message names that resource; the five views later in the order
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
