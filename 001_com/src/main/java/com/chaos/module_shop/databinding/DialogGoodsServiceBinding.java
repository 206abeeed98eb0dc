/*
 * Binds the dialog_goods_service layout, whose root is a BubbleLayout, to typed fields for its
 * chat, phone and sms rows with their icons and texts. The inflate overloads create the views and
 * pass the root to bind. bind resolves each child by id and stops with an exception naming the
 * first one not found. The bubbleContainer field is the root view itself rather than a child
 * lookup.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.BubbleLayout;

/**
 * Created only through bind; rootView and bubbleContainer hold the same BubbleLayout, so getRoot
 * and bubbleContainer give the same view.
 */
public final class DialogGoodsServiceBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  /**
   * Refers to the root view, not a child; set from a direct cast in bind.
   */
  @NonNull
  public final BubbleLayout bubbleContainer;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final ImageView phoneIconIv;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ConstraintLayout smsLayout;

  @NonNull
  public final ImageView storeIconIv;

  @NonNull
  public final ImageView storeIconSms;

  @NonNull
  public final TextView storeSms;

  @NonNull
  public final TextView storeTv;

  private DialogGoodsServiceBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout bubbleContainer, @NonNull ConstraintLayout chatLayout,
      @NonNull ImageView phoneIconIv, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextView phoneTv, @NonNull ConstraintLayout smsLayout,
      @NonNull ImageView storeIconIv, @NonNull ImageView storeIconSms, @NonNull TextView storeSms,
      @NonNull TextView storeTv) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.chatLayout = chatLayout;
    this.phoneIconIv = phoneIconIv;
    this.phoneLayout = phoneLayout;
    this.phoneTv = phoneTv;
    this.smsLayout = smsLayout;
    this.storeIconIv = storeIconIv;
    this.storeIconSms = storeIconSms;
    this.storeSms = storeSms;
    this.storeTv = storeTv;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached afterwards when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The bubble container is the root itself, which findChildViewById would not return since it
      // looks only among the children; the cast needs the layout's top view to be a BubbleLayout,
      // otherwise it fails with a ClassCastException before any lookup runs.
      BubbleLayout bubbleContainer = (BubbleLayout) rootView;

      // Setting id before each lookup keeps the reported id accurate; if phone_tv were missing, id
      // would hold R.id.phone_tv after the break.
      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.phone_icon_iv;
      ImageView phoneIconIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconIv == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      ConstraintLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.store_icon_iv;
      ImageView storeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIconIv == null) {
        break missingId;
      }

      id = R.id.store_icon_sms;
      ImageView storeIconSms = ViewBindings.findChildViewById(rootView, id);
      if (storeIconSms == null) {
        break missingId;
      }

      id = R.id.store_sms;
      TextView storeSms = ViewBindings.findChildViewById(rootView, id);
      if (storeSms == null) {
        break missingId;
      }

      id = R.id.store_tv;
      TextView storeTv = ViewBindings.findChildViewById(rootView, id);
      if (storeTv == null) {
        break missingId;
      }

      // rootView is cast again here to fill the private root field, so both fields point at one
      // object.
      return new DialogGoodsServiceBinding((BubbleLayout) rootView, bubbleContainer, chatLayout,
          phoneIconIv, phoneLayout, phoneTv, smsLayout, storeIconIv, storeIconSms, storeSms,
          storeTv);
    }
    // Only reached after a break; the id left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
