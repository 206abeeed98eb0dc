/*
 * Binds the views of the cms_cardview_wowcar_max layout to twenty final fields plus the private
 * root. Both inflate methods funnel into bind, which checks each child view in a fixed order. bind
 * builds the object only when all twenty are present and otherwise throws, naming the first id it
 * could not find. The class holds only these references and no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewWowcarMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnUnDetail;

  @NonNull
  public final ConstraintLayout clDriverStatus;

  @NonNull
  public final ImageView entranceBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivUnCarPic;

  /**
   * lineKm and lineMin are bound as bare View, so only the base View API such as visibility or
   * background applies to them.
   */
  @NonNull
  public final View lineKm;

  @NonNull
  public final View lineMin;

  /**
   * The same ll_driver_status id is bound as a LinearLayout in CmsCardviewWowcarBinding but as a
   * ConstraintLayout here, so code serving both cards cannot assume one container type.
   */
  @NonNull
  public final ConstraintLayout llDriverStatus;

  @NonNull
  public final LinearLayout lyUnCarInfo;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Private and called only from bind after every lookup succeeds, so no field is ever null.
   */
  private CmsCardviewWowcarMaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUnDetail, @NonNull ConstraintLayout clDriverStatus,
      @NonNull ImageView entranceBg, @NonNull ImageView ivLeft, @NonNull ImageView ivUnCarPic,
      @NonNull View lineKm, @NonNull View lineMin, @NonNull ConstraintLayout llDriverStatus,
      @NonNull LinearLayout lyUnCarInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvUnCarNumber, @NonNull TextView tvUnKm, @NonNull TextView tvUnKmTitle,
      @NonNull TextView tvUnMin, @NonNull TextView tvUnMinTitle, @NonNull TextView tvUnPayPrice,
      @NonNull TextView tvUnTitle, @NonNull ImageView uncompletedBg, @NonNull ImageView waitingBg,
      @NonNull ImageView waitingTag) {
    this.rootView = rootView;
    this.btnUnDetail = btnUnDetail;
    this.clDriverStatus = clDriverStatus;
    this.entranceBg = entranceBg;
    this.ivLeft = ivLeft;
    this.ivUnCarPic = ivUnCarPic;
    this.lineKm = lineKm;
    this.lineMin = lineMin;
    this.llDriverStatus = llDriverStatus;
    this.lyUnCarInfo = lyUnCarInfo;
    this.recyclerView = recyclerView;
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
    return rootView;
  }

  @NonNull
  public static CmsCardviewWowcarMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and the returned root
    // is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewWowcarMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so LayoutParams still come from parent while the inflated
    // root, not parent, is returned; attachToParent true then needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cms_cardview_wowcar_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw only after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CmsCardviewWowcarMaxBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Every failed lookup breaks out with id holding that view's resource id. For example, if
    // lineMin is absent, the six lookups before it succeed, id stays R.id.lineMin, and the
    // thirteen after it never run.
    missingId: {
      id = R.id.btnUnDetail;
      // The result of findChildViewById is cast to the declared type, so a view of another class
      // under this id throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is any
      // other type, even when all children were found.
      return new CmsCardviewWowcarMaxBinding((ConstraintLayout) rootView, btnUnDetail,
          clDriverStatus, entranceBg, ivLeft, ivUnCarPic, lineKm, lineMin, llDriverStatus,
          lyUnCarInfo, recyclerView, tvUnCarNumber, tvUnKm, tvUnKmTitle, tvUnMin, tvUnMinTitle,
          tvUnPayPrice, tvUnTitle, uncompletedBg, waitingBg, waitingTag);
    }
    // Resolves the id to its full resource name so the message identifies the first missing view;
    // a caller never gets a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
