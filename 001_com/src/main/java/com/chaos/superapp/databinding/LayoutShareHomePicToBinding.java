/*
 * Binds the share-picture layout, whose root is a ConstraintLayout. It holds typed references to
 * its text views, close image and two nested ConstraintLayouts, plus a nested binding for the
 * included layout_to_save view. inflate loads the layout and passes its root to bind. bind looks
 * up each child by ID in a fixed order, wrapping the included view with
 * LayoutHomeBmpSaveBinding.bind before continuing. The first ID it cannot find aborts the lookups
 * and is reported by resource name in a NullPointerException.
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

public final class LayoutShareHomePicToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a binding object for the included layout rather than a plain view; its root is the view
   * found under layout_to_save.
   */
  @NonNull
  public final LayoutHomeBmpSaveBinding layoutToSave;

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

  private LayoutShareHomePicToBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageView ivClose,
      @NonNull LayoutHomeBmpSaveBinding layoutToSave, @NonNull ConstraintLayout picLayout,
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
  public static LayoutShareHomePicToBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareHomePicToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes layout params. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_home_pic_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareHomePicToBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the missing ID for the code after
    // it. For example, if pic_layout is absent, the three lookups before it succeed and the
    // exception names pic_layout.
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
      // Delegates the included layout's own child lookups to its bind. If that call throws, the
      // exception leaves from here and the IDs below are never checked.
      LayoutHomeBmpSaveBinding binding_layoutToSave = LayoutHomeBmpSaveBinding.bind(layoutToSave);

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

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new LayoutShareHomePicToBinding((ConstraintLayout) rootView, cancelTv, ivClose,
          binding_layoutToSave, picLayout, savePic, shareLayout, title, wx, wxFriends);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
