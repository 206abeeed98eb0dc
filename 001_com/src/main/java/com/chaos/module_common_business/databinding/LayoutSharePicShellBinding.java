/*
 * Gives typed access to the views of the layout_share_pic_shell layout: two nested
 * ConstraintLayouts, a HorizontalScrollView, an ImageView and eleven text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the fifteen children in
 * the same order as the fields, building the binding only when all are found. The first absent
 * child ends the search and produces a NullPointerException naming its resource ID.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

//分享贴图弹窗
public final class LayoutSharePicShellBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot and typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final ImageView postUrlPic;

  @NonNull
  public final TextView savePic;

  @NonNull
  public final ConstraintLayout shareLayout;

  /**
   * Held with its concrete HorizontalScrollView type, so callers can use its scrolling methods
   * without casting.
   */
  @NonNull
  public final HorizontalScrollView shareSc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtFb;

  @NonNull
  public final TextView txtInstgram;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtMesssage;

  @NonNull
  public final TextView txtTelegram;

  @NonNull
  public final TextView txtTwitter;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView wxFriends;

  private LayoutSharePicShellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout picLayout,
      @NonNull ImageView postUrlPic, @NonNull TextView savePic,
      @NonNull ConstraintLayout shareLayout, @NonNull HorizontalScrollView shareSc,
      @NonNull TextView title, @NonNull TextView txtFb, @NonNull TextView txtInstgram,
      @NonNull TextView txtLine, @NonNull TextView txtMesssage, @NonNull TextView txtTelegram,
      @NonNull TextView txtTwitter, @NonNull TextView wx, @NonNull TextView wxFriends) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.picLayout = picLayout;
    this.postUrlPic = postUrlPic;
    this.savePic = savePic;
    this.shareLayout = shareLayout;
    this.shareSc = shareSc;
    this.title = title;
    this.txtFb = txtFb;
    this.txtInstgram = txtInstgram;
    this.txtLine = txtLine;
    this.txtMesssage = txtMesssage;
    this.txtTelegram = txtTelegram;
    this.txtTwitter = txtTwitter;
    this.wx = wx;
    this.wxFriends = wxFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePicShellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePicShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when attachToParent is true. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_share_pic_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePicShellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break id names the view that was absent. Later views
      // are not searched. For example, if txt_line is absent, id stays R.id.txt_line and the
      // lookups for txt_messsage through wx_friends never run.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      ConstraintLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.post_url_pic;
      ImageView postUrlPic = ViewBindings.findChildViewById(rootView, id);
      if (postUrlPic == null) {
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

      id = R.id.share_sc;
      // The generic lookup takes its type from the variable. A view with this ID that is not a
      // HorizontalScrollView throws a ClassCastException here rather than returning null.
      HorizontalScrollView shareSc = ViewBindings.findChildViewById(rootView, id);
      if (shareSc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_fb;
      TextView txtFb = ViewBindings.findChildViewById(rootView, id);
      if (txtFb == null) {
        break missingId;
      }

      id = R.id.txt_instgram;
      TextView txtInstgram = ViewBindings.findChildViewById(rootView, id);
      if (txtInstgram == null) {
        break missingId;
      }

      id = R.id.txt_line;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txt_messsage;
      TextView txtMesssage = ViewBindings.findChildViewById(rootView, id);
      if (txtMesssage == null) {
        break missingId;
      }

      id = R.id.txt_telegram;
      TextView txtTelegram = ViewBindings.findChildViewById(rootView, id);
      if (txtTelegram == null) {
        break missingId;
      }

      id = R.id.txt_twitter;
      TextView txtTwitter = ViewBindings.findChildViewById(rootView, id);
      if (txtTwitter == null) {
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

      // The root is cast to ConstraintLayout only here, after all fifteen lookups succeed. A root
      // of another type is reported as a cast failure only when every child was found.
      return new LayoutSharePicShellBinding((ConstraintLayout) rootView, cancelTv, picLayout,
          postUrlPic, savePic, shareLayout, shareSc, title, txtFb, txtInstgram, txtLine,
          txtMesssage, txtTelegram, txtTwitter, wx, wxFriends);
    }
    // Reached only via a break. The numeric ID is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
