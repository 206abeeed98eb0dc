/*
 * Binds the share-picture layout, whose root is a ConstraintLayout, to typed references for its
 * text views, close image, two nested ConstraintLayouts and the included layout_to_save view. The
 * included view is wrapped with LayoutBmpSaveBinding rather than the home variant used by
 * LayoutShareHomePicToBinding; otherwise the lookup order and failure handling match. inflate
 * loads the layout and hands its root to bind. bind resolves each ID in turn, and the first absent
 * one becomes a NullPointerException naming that resource.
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

public final class LayoutSharePicToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the included layout's binding object, not a view; its root is the child found under
   * layout_to_save.
   */
  @NonNull
  public final LayoutBmpSaveBinding layoutToSave;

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

  private LayoutSharePicToBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView ivClose,
      @NonNull LayoutBmpSaveBinding layoutToSave, @NonNull ConstraintLayout picLayout,
      @NonNull TextView savePic, @NonNull ConstraintLayout shareLayout, @NonNull TextView title,
      @NonNull TextView wx, @NonNull TextView wxFriends) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.ivClose = ivClose;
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
  public static LayoutSharePicToBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePicToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so parent only contributes layout params. The attaching
    // happens in addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_share_pic_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePicToBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup failure breaks out of this labeled block with id still holding the ID that was
    // searched. For example, if wx is absent, the seven lookups before it succeed and the
    // exception names wx.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_to_save;
      View layoutToSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutToSave == null) {
        break missingId;
      }
      // Runs the included layout's own lookups before the remaining IDs of this layout. An
      // exception from that bind propagates immediately, so the later IDs are never checked.
      LayoutBmpSaveBinding binding_layoutToSave = LayoutBmpSaveBinding.bind(layoutToSave);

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

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutSharePicToBinding((ConstraintLayout) rootView, cancelTv, ivClose,
          binding_layoutToSave, picLayout, savePic, shareLayout, title, wx, wxFriends);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
