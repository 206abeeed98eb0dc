/*
 * Gives typed access to the eight identified child views of the shop comment item, including a
 * star rating bar and a RecyclerView, for a root that must be a ConstraintLayout. inflate creates
 * the item_shop_comment view and passes it to bind. bind resolves every id in turn and returns a
 * holder only when all are present; otherwise it throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

import per.wsj.library.AndRatingBar;

public final class ItemShopCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView merchantReplyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView phoneRecycle;

  @NonNull
  public final TextView photoCountsTv;

  @NonNull
  public final AndRatingBar starBar;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ItemShopCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView contentTv, @NonNull TextView merchantReplyTv, @NonNull TextView nameTv,
      @NonNull RecyclerView phoneRecycle, @NonNull TextView photoCountsTv,
      @NonNull AndRatingBar starBar, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.merchantReplyTv = merchantReplyTv;
    this.nameTv = nameTv;
    this.phoneRecycle = phoneRecycle;
    this.photoCountsTv = photoCountsTv;
    this.starBar = starBar;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params suited to that parent; the
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_shop_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Leaving the block with break skips construction, and id then holds the lookup that failed.
    // For example, it is R.id.name_tv if avatar_iv, content_tv and merchant_reply_tv were found
    // but name_tv was not.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.merchant_reply_tv;
      TextView merchantReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (merchantReplyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_recycle;
      RecyclerView phoneRecycle = ViewBindings.findChildViewById(rootView, id);
      if (phoneRecycle == null) {
        break missingId;
      }

      id = R.id.photo_counts_tv;
      TextView photoCountsTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountsTv == null) {
        break missingId;
      }

      id = R.id.star_bar;
      // A view of another type under star_bar would fail the implicit cast to AndRatingBar with
      // ClassCastException.
      AndRatingBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException for any root other than a ConstraintLayout.
      return new ItemShopCommentBinding((ConstraintLayout) rootView, avatarIv, contentTv,
          merchantReplyTv, nameTv, phoneRecycle, photoCountsTv, starBar, timeTv);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
