/*
 * Binds the discover list item layout: three ImageViews, three TextViews, a plain View used for
 * the zan tap area, and the root ConstraintLayout, which is also exposed as `itemCl`. `inflate`
 * creates R.layout.cms_cardview_discover_item and passes the root to `bind`. `bind` looks up each
 * child in field order and returns an immutable holder. The first child it cannot find raises a
 * NullPointerException naming that child's resource id.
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

public final class CmsCardviewDiscoverItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtZan;

  /**
   * Declared as plain View, so any view class with the id v_zan_click satisfies the lookup.
   */
  @NonNull
  public final View vZanClick;

  private CmsCardviewDiscoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPic, @NonNull ImageView igvVideo, @NonNull ImageView igvZan,
      @NonNull ConstraintLayout itemCl, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtZan, @NonNull View vZanClick) {
    this.rootView = rootView;
    this.igvPic = igvPic;
    this.igvVideo = igvVideo;
    this.igvZan = igvZan;
    this.itemCl = itemCl;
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
  public static CmsCardviewDiscoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewDiscoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only provides layout params. The `addView` below
    // attaches on request, which needs a non-null `parent`.
    View root = inflater.inflate(R.layout.cms_cardview_discover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewDiscoverItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets `id` first. For example, if txt_time is missing, `id` equals R.id.txt_time
    // when control leaves the block, and that name appears in the message.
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

      // `itemCl` is the root itself and needs no lookup. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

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
      // For the typed fields above, the result of `findChildViewById` is cast to the variable's
      // type on assignment, so a view with the right id but the wrong class throws
      // ClassCastException. This View variable accepts any class.
      View vZanClick = ViewBindings.findChildViewById(rootView, id);
      if (vZanClick == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. `rootView` and `itemCl` are the
      // same object.
      return new CmsCardviewDiscoverItemBinding((ConstraintLayout) rootView, igvPic, igvVideo,
          igvZan, itemCl, txtTime, txtTitle, txtZan, vZanClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
