/*
 * Gives typed access to the children of the goods_detail_store layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id and stops
 * at the first one it cannot find; if all are found, it hands them to the private constructor. The
 * object then holds only final references, so each field points at the same view for the life of
 * the binding. If a layout edit drops an id or changes a view's class, the failure shows up when
 * bind runs, not later when a field is used.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.DrawableTextView;
import com.chaos.module_shop.widget.BannerViewFilper;

public final class GoodsDetailStoreBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to LinearLayout, so the layout's
   * outermost element must be a LinearLayout or one of its subclasses.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat dotLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStoreLogo;

  @NonNull
  public final LinearLayout layoutStoreCommend;

  @NonNull
  public final ConstraintLayout layoutStoreCommendProduct;

  @NonNull
  public final ConstraintLayout layoutStoreName;

  @NonNull
  public final TextView tvAddress;

  /**
   * Declared as the module's DrawableTextView, like tvShopping. The lookup's generic result is
   * cast to this type at the assignment in bind, so the XML for tv_chat must declare that class.
   */
  @NonNull
  public final DrawableTextView tvChat;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final DrawableTextView tvShopping;

  @NonNull
  public final TextView tvStoreComment;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTitleCommend;

  /**
   * Found under view_flipper and typed as BannerViewFilper from the module's widget package. Like
   * the other fields, it is non-null once bind returns.
   */
  @NonNull
  public final BannerViewFilper viewFlipper;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling here.
   */
  private GoodsDetailStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat dotLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStoreLogo, @NonNull LinearLayout layoutStoreCommend,
      @NonNull ConstraintLayout layoutStoreCommendProduct,
      @NonNull ConstraintLayout layoutStoreName, @NonNull TextView tvAddress,
      @NonNull DrawableTextView tvChat, @NonNull TextView tvDistance,
      @NonNull DrawableTextView tvShopping, @NonNull TextView tvStoreComment,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitleCommend,
      @NonNull BannerViewFilper viewFlipper) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.ivArrow = ivArrow;
    this.ivStoreLogo = ivStoreLogo;
    this.layoutStoreCommend = layoutStoreCommend;
    this.layoutStoreCommendProduct = layoutStoreCommendProduct;
    this.layoutStoreName = layoutStoreName;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvDistance = tvDistance;
    this.tvShopping = tvShopping;
    this.tvStoreComment = tvStoreComment;
    this.tvStoreName = tvStoreName;
    this.tvTitleCommend = tvTitleCommend;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static GoodsDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it. Passing false stops
    // inflate from attaching, so it returns the layout's own top view rather than parent.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.goods_detail_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailStoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the code after the block needs that value.
    int id;
    // Every step below follows one pattern: set id, search the root's descendants, and break out
    // on null. The ids are checked in this fixed order, so when dot_layout and iv_arrow are both
    // absent, only dot_layout is reported.
    missingId: {
      id = R.id.dot_layout;
      LinearLayoutCompat dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_store_logo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.layout_store_commend;
      LinearLayout layoutStoreCommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreCommend == null) {
        break missingId;
      }

      id = R.id.layout_store_commend_product;
      ConstraintLayout layoutStoreCommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreCommendProduct == null) {
        break missingId;
      }

      id = R.id.layout_store_name;
      ConstraintLayout layoutStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      DrawableTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_shopping;
      DrawableTextView tvShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvShopping == null) {
        break missingId;
      }

      id = R.id.tv_store_comment;
      TextView tvStoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreComment == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title_commend;
      TextView tvTitleCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommend == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      BannerViewFilper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new GoodsDetailStoreBinding((LinearLayout) rootView, dotLayout, ivArrow, ivStoreLogo,
          layoutStoreCommend, layoutStoreCommendProduct, layoutStoreName, tvAddress, tvChat,
          tvDistance, tvShopping, tvStoreComment, tvStoreName, tvTitleCommend, viewFlipper);
    }
    // getResourceName returns the name in package:type/entry form, for example one ending in
    // id/tv_chat when tv_chat was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
