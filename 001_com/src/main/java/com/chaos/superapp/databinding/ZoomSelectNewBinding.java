/*
 * Binds the zoom_select_new layout with view binding. bind looks up each required child by id, and
 * the private constructor stores the children in final fields along with the root
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind, so every
 * path fails the same way when the layout lacks one of these views. No state is kept beyond the
 * view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ZoomSelectNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView igvLine1;

  @NonNull
  public final ImageView igvLine2;

  @NonNull
  public final ImageView igvLine3;

  @NonNull
  public final ImageView igvLine4;

  @NonNull
  public final ConstraintLayout numberCl;

  /**
   * Shows nothing until a caller sets an adapter.
   */
  @NonNull
  public final RecyclerView numberRv;

  @NonNull
  public final TextView tagKhNumTv;

  @NonNull
  public final TextView tagKhTv;

  @NonNull
  public final TextView tagSelectTv;

  @NonNull
  public final TextView tagZhNumTv;

  @NonNull
  public final TextView tagZhTv;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ZoomSelectNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView igvLine1, @NonNull ImageView igvLine2, @NonNull ImageView igvLine3,
      @NonNull ImageView igvLine4, @NonNull ConstraintLayout numberCl,
      @NonNull RecyclerView numberRv, @NonNull TextView tagKhNumTv, @NonNull TextView tagKhTv,
      @NonNull TextView tagSelectTv, @NonNull TextView tagZhNumTv, @NonNull TextView tagZhTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.igvLine1 = igvLine1;
    this.igvLine2 = igvLine2;
    this.igvLine3 = igvLine3;
    this.igvLine4 = igvLine4;
    this.numberCl = numberCl;
    this.numberRv = numberRv;
    this.tagKhNumTv = tagKhNumTv;
    this.tagKhTv = tagKhTv;
    this.tagSelectTv = tagSelectTv;
    this.tagZhNumTv = tagZhNumTv;
    this.tagZhTv = tagZhTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false and then adds the view by hand, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.zoom_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomSelectNewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id before searching, so the first miss breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.cancel_tv;
      // findChildViewById searches the root's descendants; the lookups run in a fixed order and
      // stop at the first missing view.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.igv_line_1;
      ImageView igvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (igvLine1 == null) {
        break missingId;
      }

      id = R.id.igv_line_2;
      ImageView igvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (igvLine2 == null) {
        break missingId;
      }

      id = R.id.igv_line_3;
      ImageView igvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (igvLine3 == null) {
        break missingId;
      }

      id = R.id.igv_line_4;
      ImageView igvLine4 = ViewBindings.findChildViewById(rootView, id);
      if (igvLine4 == null) {
        break missingId;
      }

      id = R.id.number_cl;
      ConstraintLayout numberCl = ViewBindings.findChildViewById(rootView, id);
      if (numberCl == null) {
        break missingId;
      }

      id = R.id.number_rv;
      RecyclerView numberRv = ViewBindings.findChildViewById(rootView, id);
      if (numberRv == null) {
        break missingId;
      }

      id = R.id.tag_kh_num_tv;
      TextView tagKhNumTv = ViewBindings.findChildViewById(rootView, id);
      if (tagKhNumTv == null) {
        break missingId;
      }

      id = R.id.tag_kh_tv;
      TextView tagKhTv = ViewBindings.findChildViewById(rootView, id);
      if (tagKhTv == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      id = R.id.tag_zh_num_tv;
      TextView tagZhNumTv = ViewBindings.findChildViewById(rootView, id);
      if (tagZhNumTv == null) {
        break missingId;
      }

      id = R.id.tag_zh_tv;
      TextView tagZhTv = ViewBindings.findChildViewById(rootView, id);
      if (tagZhTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ZoomSelectNewBinding((ConstraintLayout) rootView, cancelTv, igvLine1, igvLine2,
          igvLine3, igvLine4, numberCl, numberRv, tagKhNumTv, tagKhTv, tagSelectTv, tagZhNumTv,
          tagZhTv);
    }
    // Reached only through a break. For example, if tag_kh_tv is absent, id still holds
    // R.id.tag_kh_tv, and the message ends with its resource name in package:id/tag_kh_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
