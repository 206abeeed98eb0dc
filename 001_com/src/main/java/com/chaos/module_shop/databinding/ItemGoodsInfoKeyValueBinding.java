/*
 * Gives typed access to a key/value row layout: a LinearLayout holding label and value texts,
 * icons, two ConstraintLayout sections and a RecyclerView. inflate builds the tree from
 * item_goods_info_key_value and always routes through bind. bind resolves all thirteen required
 * children by id in a fixed order and passes them to the private constructor. Every field is final
 * and non-null, so a holder exists only once all views were found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemGoodsInfoKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final ImageView ivFreeShipping;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ConstraintLayout layoutLogistics;

  @NonNull
  public final ConstraintLayout layoutService;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerviewService;

  @NonNull
  public final View refrenceV;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so instances come only from bind, which has already found each argument in the same
   * view tree.
   */
  private ItemGoodsInfoKeyValueBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull ImageView expandIv, @NonNull ImageView ivFreeShipping, @NonNull TextView keyTv,
      @NonNull ConstraintLayout layoutLogistics, @NonNull ConstraintLayout layoutService,
      @NonNull ImageView leftIcon, @NonNull RecyclerView recyclerviewService,
      @NonNull View refrenceV, @NonNull TextView tvEnd, @NonNull TextView tvMiddle,
      @NonNull TextView tvStart, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.expandIv = expandIv;
    this.ivFreeShipping = ivFreeShipping;
    this.keyTv = keyTv;
    this.layoutLogistics = layoutLogistics;
    this.layoutService = layoutService;
    this.leftIcon = leftIcon;
    this.recyclerviewService = recyclerviewService;
    this.refrenceV = refrenceV;
    this.tvEnd = tvEnd;
    this.tvMiddle = tvMiddle;
    this.tvStart = tvStart;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_ attributes from the XML are not turned
   * into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ItemGoodsInfoKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching
    // happens separately below, so bind still receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_goods_info_key_value, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoKeyValueBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each step sets id before its search, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.iv_free_shipping;
      ImageView ivFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeShipping == null) {
        break missingId;
      }

      id = R.id.key_tv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.layout_logistics;
      // findChildViewById is generic and its result is cast to the local's type. A view with this
      // id but of another class therefore fails with ClassCastException instead of being reported
      // as missing.
      ConstraintLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layout_service;
      ConstraintLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_service;
      // Only the RecyclerView itself is bound here; this class sets no adapter or layout manager
      // on it.
      RecyclerView recyclerviewService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewService == null) {
        break missingId;
      }

      id = R.id.refrence_v;
      View refrenceV = ViewBindings.findChildViewById(rootView, id);
      if (refrenceV == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout, which matches getRoot's return
      // type.
      return new ItemGoodsInfoKeyValueBinding((LinearLayout) rootView, desTv, expandIv,
          ivFreeShipping, keyTv, layoutLogistics, layoutService, leftIcon, recyclerviewService,
          refrenceV, tvEnd, tvMiddle, tvStart, valueTv);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name such as
    // package:id/key_tv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
