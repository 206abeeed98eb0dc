/*
 * Wraps the card layout R.layout.cms_cardview_wowcar_new so callers reach its 22 child views
 * through typed final fields instead of repeated lookups. Callers start from either inflate
 * overload, or call bind directly with a view they already have, and both inflate overloads end in
 * bind. bind looks up each required id below the root in a fixed order. It stops at the first id
 * it cannot find and reports it by resource name in a NullPointerException. Once built, the object
 * only holds these references and keeps no other state.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewWowcarNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUnDetail;

  @NonNull
  public final ConstraintLayout clDriverStatus;

  @NonNull
  public final ImageView entranceBg;

  @NonNull
  public final ImageView ivUnCarPic;

  /**
   * Declared as plain View, so the layout may use any view class for this id; bind only checks
   * that it exists.
   */
  @NonNull
  public final View lineKm;

  @NonNull
  public final View lineMin;

  @NonNull
  public final ConstraintLayout llDriverStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout lyUnCarInfo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed AppCompatTextView unlike the other text fields, so the layout must use that class or a
   * subclass for tv_sub_title and tv_title; a plain TextView there fails the implicit cast in bind
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUnCarNumber;

  @NonNull
  public final TextView tvUnKm;

  @NonNull
  public final TextView tvUnKmTitle;

  @NonNull
  public final TextView tvUnMin;

  @NonNull
  public final TextView tvUnMinTitle;

  @NonNull
  public final TextView tvUnPayPrice;

  @NonNull
  public final TextView tvUnTitle;

  @NonNull
  public final ImageView uncompletedBg;

  @NonNull
  public final ImageView waitingBg;

  @NonNull
  public final ImageView waitingTag;

  /**
   * Private so every instance comes out of bind, which has already checked that none of these
   * arguments is null.
   */
  private CmsCardviewWowcarNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUnDetail, @NonNull ConstraintLayout clDriverStatus,
      @NonNull ImageView entranceBg, @NonNull ImageView ivUnCarPic, @NonNull View lineKm,
      @NonNull View lineMin, @NonNull ConstraintLayout llDriverStatus,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout lyUnCarInfo,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUnCarNumber,
      @NonNull TextView tvUnKm, @NonNull TextView tvUnKmTitle, @NonNull TextView tvUnMin,
      @NonNull TextView tvUnMinTitle, @NonNull TextView tvUnPayPrice, @NonNull TextView tvUnTitle,
      @NonNull ImageView uncompletedBg, @NonNull ImageView waitingBg,
      @NonNull ImageView waitingTag) {
    this.rootView = rootView;
    this.btnUnDetail = btnUnDetail;
    this.clDriverStatus = clDriverStatus;
    this.entranceBg = entranceBg;
    this.ivUnCarPic = ivUnCarPic;
    this.lineKm = lineKm;
    this.lineMin = lineMin;
    this.llDriverStatus = llDriverStatus;
    this.llTitle = llTitle;
    this.lyUnCarInfo = lyUnCarInfo;
    this.recyclerView = recyclerView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUnCarNumber = tvUnCarNumber;
    this.tvUnKm = tvUnKm;
    this.tvUnKmTitle = tvUnKmTitle;
    this.tvUnMin = tvUnMin;
    this.tvUnMinTitle = tvUnMinTitle;
    this.tvUnPayPrice = tvUnPayPrice;
    this.tvUnTitle = tvUnTitle;
    this.uncompletedBg = uncompletedBg;
    this.waitingBg = waitingBg;
    this.waitingTag = waitingTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, narrowed to ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static CmsCardviewWowcarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewWowcarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; a given parent still supplies layout params for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.cms_cardview_wowcar_new, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCardviewWowcarNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names only the
    // earliest one; reaching the return means all 22 were found.
    missingId: {
      id = R.id.btnUnDetail;
      // findChildViewById returns a generic type, so the assignment casts to the declared type; a
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-id path.
      TextView btnUnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnUnDetail == null) {
        break missingId;
      }

      id = R.id.cl_driver_status;
      ConstraintLayout clDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (clDriverStatus == null) {
        break missingId;
      }

      id = R.id.entrance_bg;
      ImageView entranceBg = ViewBindings.findChildViewById(rootView, id);
      if (entranceBg == null) {
        break missingId;
      }

      id = R.id.ivUnCarPic;
      ImageView ivUnCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUnCarPic == null) {
        break missingId;
      }

      id = R.id.lineKm;
      View lineKm = ViewBindings.findChildViewById(rootView, id);
      if (lineKm == null) {
        break missingId;
      }

      id = R.id.lineMin;
      View lineMin = ViewBindings.findChildViewById(rootView, id);
      if (lineMin == null) {
        break missingId;
      }

      id = R.id.ll_driver_status;
      ConstraintLayout llDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDriverStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lyUnCarInfo;
      LinearLayout lyUnCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyUnCarInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnCarNumber;
      TextView tvUnCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUnCarNumber == null) {
        break missingId;
      }

      id = R.id.tvUnKm;
      TextView tvUnKm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnKm == null) {
        break missingId;
      }

      id = R.id.tvUnKmTitle;
      TextView tvUnKmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnKmTitle == null) {
        break missingId;
      }

      id = R.id.tvUnMin;
      TextView tvUnMin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnMin == null) {
        break missingId;
      }

      id = R.id.tvUnMinTitle;
      TextView tvUnMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnMinTitle == null) {
        break missingId;
      }

      id = R.id.tvUnPayPrice;
      TextView tvUnPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPayPrice == null) {
        break missingId;
      }

      id = R.id.tvUnTitle;
      TextView tvUnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnTitle == null) {
        break missingId;
      }

      id = R.id.uncompleted_bg;
      ImageView uncompletedBg = ViewBindings.findChildViewById(rootView, id);
      if (uncompletedBg == null) {
        break missingId;
      }

      id = R.id.waiting_bg;
      ImageView waitingBg = ViewBindings.findChildViewById(rootView, id);
      if (waitingBg == null) {
        break missingId;
      }

      id = R.id.waiting_tag;
      ImageView waitingTag = ViewBindings.findChildViewById(rootView, id);
      if (waitingTag == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every lookup has passed, so a
      // missing child is reported before a wrong root class would be.
      return new CmsCardviewWowcarNewBinding((ConstraintLayout) rootView, btnUnDetail,
          clDriverStatus, entranceBg, ivUnCarPic, lineKm, lineMin, llDriverStatus, llTitle,
          lyUnCarInfo, recyclerView, tvSubTitle, tvTitle, tvUnCarNumber, tvUnKm, tvUnKmTitle,
          tvUnMin, tvUnMinTitle, tvUnPayPrice, tvUnTitle, uncompletedBg, waitingBg, waitingTag);
    }
    // Example: if btnUnDetail is found but cl_driver_status is not, id still equals
    // R.id.cl_driver_status here, and the message ends with that id's full resource name in the
    // form package:id/cl_driver_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
