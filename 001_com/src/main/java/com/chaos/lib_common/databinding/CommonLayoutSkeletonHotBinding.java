/*
 * Holds typed references to the 18 ID-bearing children of the common_layout_skeleton_hot layout,
 * whose root is a ConstraintLayout. inflate builds the tree from the resource and passes its root
 * to bind. bind looks up each child by ID in a fixed order and either returns a fully populated
 * holder or throws naming the first ID it could not find. Fields are final and set only by the
 * private constructor, so no holder is ever built with a missing reference.
 */
package com.chaos.lib_common.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.lib_common.R;
import com.lorriren.thomas.widget.SkeletonBlock;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommonLayoutSkeletonHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View banner;

  /**
   * Typed LinearLayout. A view of an unrelated class with this ID makes bind throw
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout horizontalScrollView;

  @NonNull
  public final ConstraintLayout ihLike;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line1;

  /**
   * Kept as RecyclerView so callers can set its adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final SkeletonBlock tvTitle;

  /**
   * view, view2 and view3 are RoundedImageView, while view4 to view9 are SkeletonBlock. The ID
   * names alone do not show this split.
   */
  @NonNull
  public final RoundedImageView view;

  @NonNull
  public final RoundedImageView view2;

  @NonNull
  public final RoundedImageView view3;

  @NonNull
  public final SkeletonBlock view4;

  @NonNull
  public final SkeletonBlock view5;

  @NonNull
  public final SkeletonBlock view6;

  @NonNull
  public final SkeletonBlock view7;

  @NonNull
  public final SkeletonBlock view8;

  @NonNull
  public final SkeletonBlock view9;

  /**
   * Private. It is called only from bind after all 18 lookups have returned non-null.
   */
  private CommonLayoutSkeletonHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View banner,
      @NonNull LinearLayout horizontalScrollView, @NonNull ConstraintLayout ihLike,
      @NonNull ImageView ivArrow, @NonNull View line1, @NonNull RecyclerView rvLike,
      @NonNull TextView tvRightText, @NonNull SkeletonBlock tvTitle, @NonNull RoundedImageView view,
      @NonNull RoundedImageView view2, @NonNull RoundedImageView view3,
      @NonNull SkeletonBlock view4, @NonNull SkeletonBlock view5, @NonNull SkeletonBlock view6,
      @NonNull SkeletonBlock view7, @NonNull SkeletonBlock view8, @NonNull SkeletonBlock view9) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.banner = banner;
    this.horizontalScrollView = horizontalScrollView;
    this.ihLike = ihLike;
    this.ivArrow = ivArrow;
    this.line1 = line1;
    this.rvLike = rvLike;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root with its concrete type.
    return rootView;
  }

  @NonNull
  public static CommonLayoutSkeletonHotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params stay unset until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSkeletonHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the layout root as the value passed to bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_layout_skeleton_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSkeletonHotBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, and a failed lookup breaks out with id unchanged. For
    // example, if rv_like is absent, id is R.id.rv_like and the message names it, even if tv_title
    // or later IDs are missing too.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      LinearLayout horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ih_like;
      ConstraintLayout ihLike = ViewBindings.findChildViewById(rootView, id);
      if (ihLike == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_like;
      // Typed lookup: if the view with rv_like is not a RecyclerView, ClassCastException is thrown
      // here rather than reaching the missing-ID path.
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkeletonBlock tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Searched only among this rootView's children, so a view with the same ID in another
      // inflated layout is not matched.
      RoundedImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      RoundedImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RoundedImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      SkeletonBlock view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      SkeletonBlock view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      SkeletonBlock view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      SkeletonBlock view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      SkeletonBlock view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      // Final check. Past it, all 18 references are non-null.
      SkeletonBlock view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new CommonLayoutSkeletonHotBinding((ConstraintLayout) rootView, animationView, banner,
          horizontalScrollView, ihLike, ivArrow, line1, rvLike, tvRightText, tvTitle, view, view2,
          view3, view4, view5, view6, view7, view8, view9);
    }
    // Reached only by a break. The numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is raised for every missing ID, so callers can tell which view was
    // missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
