/*
 * Binds the views of the cms_cardview_wowcar layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an existing root straight to bind. bind looks up all
 * twenty-three child views in a fixed order and calls the private constructor only after every
 * lookup succeeds, so an instance never holds a missing view. The binding keeps no state beyond
 * these references, and getRoot returns the ConstraintLayout the lookups started from.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLImageView;

public final class CmsCardviewWowcarBinding implements ViewBinding {
  /**
   * The layout's own root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDriverStatus;

  /**
   * Guidelines only take part in constraint positioning and draw nothing; binding them lets code
   * read or change their position at run time.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guidelineProgress;

  @NonNull
  public final AppCompatImageView igvStartPoint;

  @NonNull
  public final ImageView ivBgCar;

  @NonNull
  public final BLImageView ivProgressGoing;

  @NonNull
  public final BLImageView ivProgressLow;

  @NonNull
  public final BLImageView ivProgressMiddle;

  @NonNull
  public final BLImageView ivProgressTop;

  @NonNull
  public final AppCompatImageView ivWowcar;

  @NonNull
  public final LinearLayout llDriverStatus;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AppCompatImageView despite its prefix, as are tvMyAddress and tvMyAddressFinal, so
   * callers set drawables on these three, not text.
   */
  @NonNull
  public final AppCompatImageView tvAddressFinal;

  @NonNull
  public final AppCompatTextView tvAddressOne;

  @NonNull
  public final AppCompatTextView tvAddressTwo;

  @NonNull
  public final AppCompatImageView tvMyAddress;

  @NonNull
  public final AppCompatImageView tvMyAddressFinal;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopStatus;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Private and reached only from bind, which passes it views it has already checked for null, so
   * every field is non-null once the object exists.
   */
  private CmsCardviewWowcarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDriverStatus, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull Guideline guidelineProgress,
      @NonNull AppCompatImageView igvStartPoint, @NonNull ImageView ivBgCar,
      @NonNull BLImageView ivProgressGoing, @NonNull BLImageView ivProgressLow,
      @NonNull BLImageView ivProgressMiddle, @NonNull BLImageView ivProgressTop,
      @NonNull AppCompatImageView ivWowcar, @NonNull LinearLayout llDriverStatus,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView tvAddressFinal, @NonNull AppCompatTextView tvAddressOne,
      @NonNull AppCompatTextView tvAddressTwo, @NonNull AppCompatImageView tvMyAddress,
      @NonNull AppCompatImageView tvMyAddressFinal, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopStatus,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.clDriverStatus = clDriverStatus;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.guidelineProgress = guidelineProgress;
    this.igvStartPoint = igvStartPoint;
    this.ivBgCar = ivBgCar;
    this.ivProgressGoing = ivProgressGoing;
    this.ivProgressLow = ivProgressLow;
    this.ivProgressMiddle = ivProgressMiddle;
    this.ivProgressTop = ivProgressTop;
    this.ivWowcar = ivWowcar;
    this.llDriverStatus = llDriverStatus;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.tvAddressFinal = tvAddressFinal;
    this.tvAddressOne = tvAddressOne;
    this.tvAddressTwo = tvAddressTwo;
    this.tvMyAddress = tvMyAddress;
    this.tvMyAddressFinal = tvMyAddressFinal;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTopStatus = tvTopStatus;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewWowcarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot turn the root's layout_ attributes into
    // LayoutParams and the returned root is not attached anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCardviewWowcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach set to false, so the inflater can still build
    // LayoutParams from parent while returning the inflated root rather than parent. Attachment is
    // then done by hand. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cms_cardview_wowcar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CmsCardviewWowcarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The return inside the block is reached only if every lookup succeeds; each failed lookup
    // breaks out with id still holding that lookup's resource id. For example, if guideline_66 is
    // absent, cl_driver_status and guideline_33 are found, id is left at R.id.guideline_66, and
    // the remaining twenty lookups are skipped.
    missingId: {
      id = R.id.cl_driver_status;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared variable type, so a view of another class under this id throws ClassCastException
      // here rather than returning null.
      ConstraintLayout clDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (clDriverStatus == null) {
        break missingId;
      }

      id = R.id.guideline_33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline_66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline_progress;
      Guideline guidelineProgress = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProgress == null) {
        break missingId;
      }

      id = R.id.igv_start_point;
      AppCompatImageView igvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvStartPoint == null) {
        break missingId;
      }

      id = R.id.iv_bg_car;
      ImageView ivBgCar = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCar == null) {
        break missingId;
      }

      id = R.id.iv_progress_going;
      BLImageView ivProgressGoing = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressGoing == null) {
        break missingId;
      }

      id = R.id.iv_progress_low;
      BLImageView ivProgressLow = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressLow == null) {
        break missingId;
      }

      id = R.id.iv_progress_middle;
      BLImageView ivProgressMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressMiddle == null) {
        break missingId;
      }

      id = R.id.iv_progress_top;
      BLImageView ivProgressTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressTop == null) {
        break missingId;
      }

      id = R.id.iv_wowcar;
      AppCompatImageView ivWowcar = ViewBindings.findChildViewById(rootView, id);
      if (ivWowcar == null) {
        break missingId;
      }

      id = R.id.ll_driver_status;
      LinearLayout llDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDriverStatus == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address_final;
      AppCompatImageView tvAddressFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFinal == null) {
        break missingId;
      }

      id = R.id.tv_address_one;
      AppCompatTextView tvAddressOne = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOne == null) {
        break missingId;
      }

      id = R.id.tv_address_two;
      AppCompatTextView tvAddressTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTwo == null) {
        break missingId;
      }

      id = R.id.tv_my_address;
      AppCompatImageView tvMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddress == null) {
        break missingId;
      }

      id = R.id.tv_my_address_final;
      AppCompatImageView tvMyAddressFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddressFinal == null) {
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

      id = R.id.tv_top_status;
      AppCompatTextView tvTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStatus == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new CmsCardviewWowcarBinding((ConstraintLayout) rootView, clDriverStatus, guideline33,
          guideline66, guidelineProgress, igvStartPoint, ivBgCar, ivProgressGoing, ivProgressLow,
          ivProgressMiddle, ivProgressTop, ivWowcar, llDriverStatus, llTitle, recyclerView,
          tvAddressFinal, tvAddressOne, tvAddressTwo, tvMyAddress, tvMyAddressFinal, tvSubTitle,
          tvTitle, tvTopStatus, tvTopTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the first missing view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
