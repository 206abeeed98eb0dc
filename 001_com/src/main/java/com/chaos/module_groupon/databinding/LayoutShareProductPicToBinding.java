/*
 * Binds the product share-sheet layout: a ConstraintLayout root holding cancel, save and two share
 * TextViews, a title, two ConstraintLayout containers and an included picture layout. bind looks
 * up each required child by ID in a fixed order and throws NullPointerException naming the first
 * one that is absent. The included layout is wrapped in its own binding through
 * LayoutGroupBmpSaveProductBinding.bind. inflate builds the tree detached, optionally adds it to a
 * parent, then calls bind on its root.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class LayoutShareProductPicToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Holds a nested binding, not a view. Reach the included views through it, and its root view
   * through its getRoot.
   */
  @NonNull
  public final LayoutGroupBmpSaveProductBinding layoutToSave;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView savePic;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView wxFriends;

  private LayoutShareProductPicToBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull LayoutGroupBmpSaveProductBinding layoutToSave,
      @NonNull ConstraintLayout picLayout, @NonNull TextView savePic,
      @NonNull ConstraintLayout shareLayout, @NonNull TextView title, @NonNull TextView wx,
      @NonNull TextView wxFriends) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.layoutToSave = layoutToSave;
    this.picLayout = picLayout;
    this.savePic = savePic;
    this.shareLayout = shareLayout;
    this.title = title;
    this.wx = wx;
    this.wxFriends = wxFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareProductPicToBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareProductPicToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind always gets this layout's own root. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_share_product_pic_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareProductPicToBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID to report it.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the ID that was not found.
      // For example, it holds share_layout when cancel_tv, layout_to_save, pic_layout and save_pic
      // were all present but share_layout was not.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.layout_to_save;
      View layoutToSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSave == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before pic_layout is looked up. Any
      // exception from this call leaves the method uncaught, ahead of the remaining lookups.
      LayoutGroupBmpSaveProductBinding binding_layoutToSave = LayoutGroupBmpSaveProductBinding.bind(layoutToSave);

      id = R.id.pic_layout;
      ConstraintLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.save_pic;
      TextView savePic = ViewBindings.findChildViewById(rootView, id);
      if (savePic == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wx_friends;
      TextView wxFriends = ViewBindings.findChildViewById(rootView, id);
      if (wxFriends == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The root must be a ConstraintLayout or
      // the cast throws.
      return new LayoutShareProductPicToBinding((ConstraintLayout) rootView, cancelTv,
          binding_layoutToSave, picLayout, savePic, shareLayout, title, wx, wxFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
