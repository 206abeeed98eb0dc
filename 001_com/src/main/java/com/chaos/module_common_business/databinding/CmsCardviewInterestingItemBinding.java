/*
 * Maps the cms_cardview_interesting_item layout onto public fields of one holder object. inflate
 * creates the view tree and calls bind, which looks up four required children in a fixed order:
 * igv_pic, igv_video, labels_tab_list and txt_title. bind throws for the first of these that is
 * absent. The root ConstraintLayout is also published as itemCl, so the cast at that step fixes
 * the root's type. labelsTabList is assigned as a LablesView, so the layout's labels_tab_list must
 * be that class or the assignment throws ClassCastException.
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

public final class CmsCardviewInterestingItemBinding implements ViewBinding {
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
  public final TextView txtTitle;

  private CmsCardviewInterestingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPic, @NonNull ImageView igvVideo, @NonNull ConstraintLayout itemCl,
      @NonNull LablesView labelsTabList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvPic = igvPic;
    this.igvVideo = igvVideo;
    this.itemCl = itemCl;
    this.labelsTabList = labelsTabList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewInterestingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewInterestingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_cardview_interesting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewInterestingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id in id, so every break leaves with the id of the view that
    // was not found; for example, a missing igv_video yields a message naming that resource.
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

      // itemCl is taken from the root rather than searched for, so it never causes a break, but a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout itemCl = (ConstraintLayout) rootView;

      id = R.id.labels_tab_list;
      LablesView labelsTabList = ViewBindings.findChildViewById(rootView, id);
      if (labelsTabList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CmsCardviewInterestingItemBinding((ConstraintLayout) rootView, igvPic, igvVideo,
          itemCl, labelsTabList, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
