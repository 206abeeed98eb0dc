/*
 * Gives typed access to the goods_special_topic_skeleton layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up five required children in a fixed order and
 * reuses the root itself as a sixth field. It stops at the first child it cannot find and reports
 * that id; otherwise it builds the binding. Fields are final, so each keeps pointing at the view
 * found during bind.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_shop.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class GoodsSpecialTopicSkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutRoot holds the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsSpecialTopicSkeletonList;

  /**
   * Uses LightningNomalView from lib_common, so the XML for goods_special_topic_skeleton_vAD must
   * declare that class.
   */
  @NonNull
  public final LightningNomalView goodsSpecialTopicSkeletonVAD;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Uses AVLoadingIndicatorView from the com.wang.avi library, so the view with id loading must be
   * of that class.
   */
  @NonNull
  public final AVLoadingIndicatorView loading;

  @NonNull
  public final TextView shopGoodsSpecialTopicFragmentTvTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private and only called from bind. rootView and layoutRoot arrive as the same object.
   */
  private GoodsSpecialTopicSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsSpecialTopicSkeletonList,
      @NonNull LightningNomalView goodsSpecialTopicSkeletonVAD,
      @NonNull ConstraintLayout layoutRoot, @NonNull AVLoadingIndicatorView loading,
      @NonNull TextView shopGoodsSpecialTopicFragmentTvTitle,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.goodsSpecialTopicSkeletonList = goodsSpecialTopicSkeletonList;
    this.goodsSpecialTopicSkeletonVAD = goodsSpecialTopicSkeletonVAD;
    this.layoutRoot = layoutRoot;
    this.loading = loading;
    this.shopGoodsSpecialTopicFragmentTvTitle = shopGoodsSpecialTopicFragmentTvTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSpecialTopicSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSpecialTopicSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own top view rather than parent; parent only shapes the
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.goods_special_topic_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSpecialTopicSkeletonBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id being looked up
    // when the failure happened.
    int id;
    // Each lookup sets id, searches the root's descendants and breaks out on null. When several
    // ids are missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.goods_special_topic_skeleton_list;
      RecyclerView goodsSpecialTopicSkeletonList = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialTopicSkeletonList == null) {
        break missingId;
      }

      id = R.id.goods_special_topic_skeleton_vAD;
      LightningNomalView goodsSpecialTopicSkeletonVAD = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecialTopicSkeletonVAD == null) {
        break missingId;
      }

      // The root view itself is also exposed as layoutRoot
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.loading;
      AVLoadingIndicatorView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.shop_goods_special_topic_fragment_tvTitle;
      TextView shopGoodsSpecialTopicFragmentTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopGoodsSpecialTopicFragmentTvTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups return a view. The root cast repeats the one done for
      // layoutRoot.
      return new GoodsSpecialTopicSkeletonBinding((ConstraintLayout) rootView,
          goodsSpecialTopicSkeletonList, goodsSpecialTopicSkeletonVAD, layoutRoot, loading,
          shopGoodsSpecialTopicFragmentTvTitle, topLayout);
    }
    // getResourceName yields package:type/entry form, for example one ending in id/loading when
    // that was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
