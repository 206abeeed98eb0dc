/*
 * Wraps the goods special-topic sub skeleton layout and holds typed references to its root
 * ConstraintLayout, a RecyclerView and a LightningNomalView. Both inflate overloads end in bind.
 * Callers can also pass an already inflated view to bind directly. bind looks up each child by id
 * and throws as soon as one is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_shop.R;

public final class GoodsSpecialTopicSubSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsSpecialTopicSkeletonList;

  @NonNull
  public final LightningNomalView goodsSpecialTopicSkeletonVAD;

  private GoodsSpecialTopicSubSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsSpecialTopicSkeletonList,
      @NonNull LightningNomalView goodsSpecialTopicSkeletonVAD) {
    this.rootView = rootView;
    this.goodsSpecialTopicSkeletonList = goodsSpecialTopicSkeletonList;
    this.goodsSpecialTopicSkeletonVAD = goodsSpecialTopicSkeletonVAD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSpecialTopicSubSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSpecialTopicSubSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.goods_special_topic_sub_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSpecialTopicSubSkeletonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // For example, if the list exists but the LightningNomalView does not, the exception carries
    // the resource name of goods_special_topic_skeleton_vAD.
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

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise bind throws
      // ClassCastException instead of returning.
      return new GoodsSpecialTopicSubSkeletonBinding((ConstraintLayout) rootView,
          goodsSpecialTopicSkeletonList, goodsSpecialTopicSkeletonVAD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
