/*
 * Binds the share-picture sheet layout to typed view references. inflate builds the view tree from
 * layout_share_pic_shell_shop and passes it to bind, which finds fifteen required children and
 * hands them, with the root, to the private constructor. Callers either inflate a fresh tree or
 * call bind on a tree already inflated from the same layout. After construction the instance only
 * holds fixed references, and getRoot returns the ConstraintLayout that callers put on screen.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

/**
 * The only way to get an instance is bind, and bind checks every child first, so each public field
 * is non-null on any returned object. A layout missing one of the ids never produces a binding.
 */
public final class LayoutSharePicShellShopBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout layoutOperation;

  @NonNull
  public final ConstraintLayout picLayout;

  @NonNull
  public final TextView savePic;

  @NonNull
  public final ConstraintLayout shareLayout;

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

  /**
   * Private so that bind is the only caller, which guarantees every argument has already been
   * looked up. The argument order must match the call in bind.
   */
  private LayoutSharePicShellShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout layoutOperation,
      @NonNull ConstraintLayout picLayout, @NonNull TextView savePic,
      @NonNull ConstraintLayout shareLayout, @NonNull HorizontalScrollView shareSc,
      @NonNull TextView title, @NonNull TextView txtFb, @NonNull TextView txtInstgram,
      @NonNull TextView txtLine, @NonNull TextView txtMesssage, @NonNull TextView txtTelegram,
      @NonNull TextView txtTwitter, @NonNull TextView wx, @NonNull TextView wxFriends) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.layoutOperation = layoutOperation;
    this.picLayout = picLayout;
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

  /**
   * Detached form: with no parent, the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutSharePicShellShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent, when given, only to build layout params for the root; attaching
   * happens here instead. When attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static LayoutSharePicShellShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the layout's own root rather than parent, which
    // is the view bind needs to search.
    View root = inflater.inflate(R.layout.layout_share_pic_shell_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from inflate or on one inflated elsewhere from the same layout. It throws
   * NullPointerException naming the first missing id, or ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static LayoutSharePicShellShopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the failing id. That is why each id is assigned before its lookup. For example,
    // if only share_sc is absent, the first five lookups succeed, id is R.id.share_sc at the
    // break, and the exception message names share_sc.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.layout_operation;
      ConstraintLayout layoutOperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperation == null) {
        break missingId;
      }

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

      id = R.id.share_sc;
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

      return new LayoutSharePicShellShopBinding((ConstraintLayout) rootView, cancelTv,
          layoutOperation, picLayout, savePic, shareLayout, shareSc, title, txtFb, txtInstgram,
          txtLine, txtMesssage, txtTelegram, txtTwitter, wx, wxFriends);
    }
    // getResourceName turns the integer id into its package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
