/*
 * Gives typed access to the views of cms_cardview_interesting_new_item, which adds a
 * RoundFrameLayout named topLayout to the same children the interesting item binding holds.
 * inflate produces the tree and calls bind. bind checks igv_pic, igv_video, labels_tab_list,
 * top_layout and txt_title in that order and fails on the first absent one. The root
 * ConstraintLayout doubles as itemCl.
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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;
import com.chaos.module_common_business.view.RoundFrameLayout;

public final class CmsCardviewInterestingNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvPic;

  @NonNull
  public final ImageView igvVideo;

  @NonNull
  public final ConstraintLayout itemCl;

  @NonNull
  public final LablesView labelsTabList;

  @NonNull
  public final RoundFrameLayout topLayout;

  @NonNull
  public final TextView txtTitle;

  private CmsCardviewInterestingNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPic, @NonNull ImageView igvVideo, @NonNull ConstraintLayout itemCl,
      @NonNull LablesView labelsTabList, @NonNull RoundFrameLayout topLayout,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvPic = igvPic;
    this.igvVideo = igvVideo;
    this.itemCl = itemCl;
    this.labelsTabList = labelsTabList;
    this.topLayout = topLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewInterestingNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewInterestingNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cms_cardview_interesting_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewInterestingNewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      // itemCl is the root cast, not a lookup, so it cannot trigger a break; the cast fails with
      // ClassCastException if the root is another type.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.labels_tab_list;
      LablesView labelsTabList = ViewBindings.findChildViewById(rootView, id);
      if (labelsTabList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // The found view is cast to RoundFrameLayout on assignment, so a top_layout of another class
      // throws ClassCastException rather than breaking to the missing-view message.
      RoundFrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CmsCardviewInterestingNewItemBinding((ConstraintLayout) rootView, igvPic, igvVideo,
          itemCl, labelsTabList, topLayout, txtTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message tells which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
