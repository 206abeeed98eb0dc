/*
 * Binds the views of the common_layout_skeleton_list layout resource to typed fields, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the animation view, then nine ConstraintLayouts, nine
 * RoundedImageViews and two groups of nine SkeletonBlock views, in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, so an instance always holds non-null
 * references for every field. The first id that cannot be found stops the lookups and is reported
 * through a NullPointerException naming that resource.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.R;
import com.lorriren.thomas.widget.SkeletonBlock;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds no state beyond the references captured at bind time, and nothing here changes them, so
 * one instance stays tied to the single view tree it was built from.
 */
public final class CommonLayoutSkeletonListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.animation_view, the first id bind checks, so a layout lacking it fails before
   * any other lookup runs.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * constraintLayout1 through constraintLayout9 come from the matching R.id.constraintLayoutN ids
   * and are checked in ascending order right after the animation view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * ivCover has no numeric suffix and maps to R.id.iv_cover; ivCover1 through ivCover8 map to
   * R.id.iv_cover1 through R.id.iv_cover8, giving nine image views in all.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivCover1;

  @NonNull
  public final RoundedImageView ivCover2;

  @NonNull
  public final RoundedImageView ivCover3;

  @NonNull
  public final RoundedImageView ivCover4;

  @NonNull
  public final RoundedImageView ivCover5;

  @NonNull
  public final RoundedImageView ivCover6;

  @NonNull
  public final RoundedImageView ivCover7;

  @NonNull
  public final RoundedImageView ivCover8;

  /**
   * tvDesc and tvDesc1 through tvDesc8 are SkeletonBlock views, not TextViews, bound from
   * R.id.tv_desc through R.id.tv_desc8.
   */
  @NonNull
  public final SkeletonBlock tvDesc;

  @NonNull
  public final SkeletonBlock tvDesc1;

  @NonNull
  public final SkeletonBlock tvDesc2;

  @NonNull
  public final SkeletonBlock tvDesc3;

  @NonNull
  public final SkeletonBlock tvDesc4;

  @NonNull
  public final SkeletonBlock tvDesc5;

  @NonNull
  public final SkeletonBlock tvDesc6;

  @NonNull
  public final SkeletonBlock tvDesc7;

  @NonNull
  public final SkeletonBlock tvDesc8;

  /**
   * tvTitle through tvTitle8 are the last nine lookups in bind, so a failure among them means
   * every earlier view was found.
   */
  @NonNull
  public final SkeletonBlock tvTitle;

  @NonNull
  public final SkeletonBlock tvTitle1;

  @NonNull
  public final SkeletonBlock tvTitle2;

  @NonNull
  public final SkeletonBlock tvTitle3;

  @NonNull
  public final SkeletonBlock tvTitle4;

  @NonNull
  public final SkeletonBlock tvTitle5;

  @NonNull
  public final SkeletonBlock tvTitle6;

  @NonNull
  public final SkeletonBlock tvTitle7;

  @NonNull
  public final SkeletonBlock tvTitle8;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given and does
   * no checks of its own, relying on bind having already rejected nulls.
   */
  private CommonLayoutSkeletonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9,
      @NonNull RoundedImageView ivCover, @NonNull RoundedImageView ivCover1,
      @NonNull RoundedImageView ivCover2, @NonNull RoundedImageView ivCover3,
      @NonNull RoundedImageView ivCover4, @NonNull RoundedImageView ivCover5,
      @NonNull RoundedImageView ivCover6, @NonNull RoundedImageView ivCover7,
      @NonNull RoundedImageView ivCover8, @NonNull SkeletonBlock tvDesc,
      @NonNull SkeletonBlock tvDesc1, @NonNull SkeletonBlock tvDesc2,
      @NonNull SkeletonBlock tvDesc3, @NonNull SkeletonBlock tvDesc4, @NonNull SkeletonBlock tvDesc5,
      @NonNull SkeletonBlock tvDesc6, @NonNull SkeletonBlock tvDesc7, @NonNull SkeletonBlock tvDesc8,
      @NonNull SkeletonBlock tvTitle, @NonNull SkeletonBlock tvTitle1,
      @NonNull SkeletonBlock tvTitle2, @NonNull SkeletonBlock tvTitle3,
      @NonNull SkeletonBlock tvTitle4, @NonNull SkeletonBlock tvTitle5,
      @NonNull SkeletonBlock tvTitle6, @NonNull SkeletonBlock tvTitle7,
      @NonNull SkeletonBlock tvTitle8) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.ivCover = ivCover;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCover4 = ivCover4;
    this.ivCover5 = ivCover5;
    this.ivCover6 = ivCover6;
    this.ivCover7 = ivCover7;
    this.ivCover8 = ivCover8;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvDesc7 = tvDesc7;
    this.tvDesc8 = tvDesc8;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
    this.tvTitle8 = tvTitle8;
  }

  /**
   * Returns the root handed to bind. When the binding came from inflate, this is the newly
   * inflated view, and the caller must add it to a hierarchy unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root are not turned into layout
   * params and the view is not attached anywhere.
   */
  @NonNull
  public static CommonLayoutSkeletonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static CommonLayoutSkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to that parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.common_layout_skeleton_list, parent, false);
    // With attachToParent true, the root is appended as the last child of parent before binding,
    // so a missing-view exception from bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs against the inflated root rather than parent, so the lookups stay inside this
    // layout's own tree.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere; it must be a ConstraintLayout whose
   * subtree contains all 37 ids, or the call throws.
   */
  @NonNull
  public static CommonLayoutSkeletonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before looking it up, so when a lookup returns null the variable already
    // names the failing view for the message built after the block.
    missingId: {
      // Lookups use ViewBindings.findChildViewById, which searches below the root rather than the
      // root itself; a match of the wrong class would raise a ClassCastException at the assignment
      // instead of being skipped.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // Image lookups start here. For example, if the layout lacked R.id.iv_cover3, the checks
      // through iv_cover2 would pass, id would be set to R.id.iv_cover3, the null result would
      // break out, and the exception would name that id.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      RoundedImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      RoundedImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      RoundedImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_cover4;
      RoundedImageView ivCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover4 == null) {
        break missingId;
      }

      id = R.id.iv_cover5;
      RoundedImageView ivCover5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover5 == null) {
        break missingId;
      }

      id = R.id.iv_cover6;
      RoundedImageView ivCover6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover6 == null) {
        break missingId;
      }

      id = R.id.iv_cover7;
      RoundedImageView ivCover7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover7 == null) {
        break missingId;
      }

      id = R.id.iv_cover8;
      RoundedImageView ivCover8 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover8 == null) {
        break missingId;
      }

      // Description blocks follow all nine images, so a missing tv_desc is reported only when
      // every cover image exists.
      id = R.id.tv_desc;
      SkeletonBlock tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      SkeletonBlock tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      SkeletonBlock tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      SkeletonBlock tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      SkeletonBlock tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc5;
      SkeletonBlock tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_desc6;
      SkeletonBlock tvDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc6 == null) {
        break missingId;
      }

      id = R.id.tv_desc7;
      SkeletonBlock tvDesc7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc7 == null) {
        break missingId;
      }

      id = R.id.tv_desc8;
      SkeletonBlock tvDesc8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc8 == null) {
        break missingId;
      }

      // Title blocks are checked last, in the same order as their fields.
      id = R.id.tv_title;
      SkeletonBlock tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      SkeletonBlock tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      SkeletonBlock tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      SkeletonBlock tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      SkeletonBlock tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      SkeletonBlock tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      SkeletonBlock tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      SkeletonBlock tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 37 child views were found and construction can
      // go ahead.
      id = R.id.tv_title8;
      SkeletonBlock tvTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle8 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's own type, and it runs only
      // after every child lookup has passed.
      return new CommonLayoutSkeletonListBinding((ConstraintLayout) rootView, animationView,
          constraintLayout1, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8,
          constraintLayout9, ivCover, ivCover1, ivCover2, ivCover3, ivCover4, ivCover5, ivCover6,
          ivCover7, ivCover8, tvDesc, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvDesc6, tvDesc7,
          tvDesc8, tvTitle, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6, tvTitle7,
          tvTitle8);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that does not match this binding, and its message
    // carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
