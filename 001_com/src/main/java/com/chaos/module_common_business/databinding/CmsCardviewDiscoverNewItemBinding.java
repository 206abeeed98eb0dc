/*
 * Binds the newer discover item layout. It matches the older item's image, text and tap views and
 * adds a RoundFrameLayout, `topLayout`. `inflate` creates R.layout.cms_cardview_discover_new_item
 * and hands the root to `bind`. `bind` looks each child up in field order and wraps them, together
 * with the root, in an immutable holder. The root ConstraintLayout is exposed twice, through
 * `getRoot` and as `itemCl`. The first child not found stops binding with a NullPointerException
 * naming its resource id.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.RoundFrameLayout;

public final class CmsCardviewDiscoverNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvPic;

  @NonNull
  public final ImageView igvVideo;

  @NonNull
  public final ImageView igvZan;

  @NonNull
  public final ConstraintLayout itemCl;

  /**
   * `topLayout` is typed as this module's RoundFrameLayout. The view with id top_layout must be of
   * that class, or the assignment in `bind` throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout topLayout;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtZan;

  @NonNull
  public final View vZanClick;

  private CmsCardviewDiscoverNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPic, @NonNull ImageView igvVideo, @NonNull ImageView igvZan,
      @NonNull ConstraintLayout itemCl, @NonNull RoundFrameLayout topLayout,
      @NonNull TextView txtTime, @NonNull TextView txtTitle, @NonNull TextView txtZan,
      @NonNull View vZanClick) {
    this.rootView = rootView;
    this.igvPic = igvPic;
    this.igvVideo = igvVideo;
    this.igvZan = igvZan;
    this.itemCl = itemCl;
    this.topLayout = topLayout;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtZan = txtZan;
    this.vZanClick = vZanClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewDiscoverNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewDiscoverNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `parent` only lends layout params. The `addView` below attaches on
    // request and requires `parent` to be non-null then.
    View root = inflater.inflate(R.layout.cms_cardview_discover_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewDiscoverNewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is written before every lookup, so after a break it identifies the first view that was
    // absent.
    missingId: {
      id = R.id.igv_pic;
      ImageView igvPic = ViewBindings.findChildViewById(rootView, id);
      if (igvPic == null) {
        break missingId;
      }

      id = R.id.igv_video;
      ImageView igvVideo = ViewBindings.findChildViewById(rootView, id);
      if (igvVideo == null) {
        break missingId;
      }

      id = R.id.igv_zan;
      ImageView igvZan = ViewBindings.findChildViewById(rootView, id);
      if (igvZan == null) {
        break missingId;
      }

      // `itemCl` is the root cast directly, with no lookup. A root of another class throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.top_layout;
      // `findChildViewById` infers its return type from the variable, so the cast to
      // RoundFrameLayout happens on assignment.
      RoundFrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_zan;
      TextView txtZan = ViewBindings.findChildViewById(rootView, id);
      if (txtZan == null) {
        break missingId;
      }

      id = R.id.v_zan_click;
      View vZanClick = ViewBindings.findChildViewById(rootView, id);
      if (vZanClick == null) {
        break missingId;
      }

      // Argument order must match the constructor. `itemCl` and the root are the same object.
      return new CmsCardviewDiscoverNewItemBinding((ConstraintLayout) rootView, igvPic, igvVideo,
          igvZan, itemCl, topLayout, txtTime, txtTitle, txtZan, vZanClick);
    }
    // Example: if v_zan_click is absent, every earlier lookup succeeded and `id` is
    // R.id.v_zan_click, which `getResourceName` expands to "package:id/v_zan_click".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
