/*
 * Binds the home-screen skeleton layout, a LinearLayout root holding LightningView placeholders
 * and ConstraintLayout groups, to typed final fields so callers can reach each placeholder without
 * repeated lookups. Both inflate overloads end in bind, which looks up 31 child views by id in a
 * fixed order and hands them, with the root, to the private constructor. If a lookup returns null,
 * bind stops at that id and throws a NullPointerException naming it, so the constructor runs only
 * after every lookup has succeeded. The fields are set once in the constructor, and the object
 * keeps no other state.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.LightningView;

/**
 * Implements ViewBinding so that code written against any binding can get the inflated
 * LinearLayout through getRoot.
 */
public final class LayoutSkeletonHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout before any lookup, so a root of another type fails with ClassCastException at
   * once.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the already cast root for this argument, so abl and rootView
   * refer to the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout abl;

  /**
   * Matched to R.id.banner, the first id bind checks, so a layout missing it reports banner no
   * matter what else is absent.
   */
  @NonNull
  public final LightningView banner;

  @NonNull
  public final ConstraintLayout clNew;

  /**
   * skeletonImg1 to skeletonImg8 are matched to R.id.skeleton_img1 to R.id.skeleton_img8 in
   * numeric order.
   */
  @NonNull
  public final LightningView skeletonImg1;

  @NonNull
  public final LightningView skeletonImg2;

  @NonNull
  public final LightningView skeletonImg3;

  @NonNull
  public final LightningView skeletonImg4;

  @NonNull
  public final LightningView skeletonImg5;

  @NonNull
  public final LightningView skeletonImg6;

  @NonNull
  public final LightningView skeletonImg7;

  @NonNull
  public final LightningView skeletonImg8;

  /**
   * The thirteen name placeholders are ordered 1, 10 to 13, then 2 to 9, here, in the constructor
   * and in bind alike; because all share one type, reordering one list without the others would
   * compile but swap views silently.
   */
  @NonNull
  public final LightningView skeletonNameLayout1;

  @NonNull
  public final LightningView skeletonNameLayout10;

  @NonNull
  public final LightningView skeletonNameLayout11;

  @NonNull
  public final LightningView skeletonNameLayout12;

  @NonNull
  public final LightningView skeletonNameLayout13;

  @NonNull
  public final LightningView skeletonNameLayout2;

  @NonNull
  public final LightningView skeletonNameLayout3;

  @NonNull
  public final LightningView skeletonNameLayout4;

  @NonNull
  public final LightningView skeletonNameLayout5;

  @NonNull
  public final LightningView skeletonNameLayout6;

  @NonNull
  public final LightningView skeletonNameLayout7;

  @NonNull
  public final LightningView skeletonNameLayout8;

  @NonNull
  public final LightningView skeletonNameLayout9;

  /**
   * Eight ConstraintLayout groups matched to R.id.skeleton_new_layout1 to
   * R.id.skeleton_new_layout8, looked up last in bind.
   */
  @NonNull
  public final ConstraintLayout skeletonNewLayout1;

  @NonNull
  public final ConstraintLayout skeletonNewLayout2;

  @NonNull
  public final ConstraintLayout skeletonNewLayout3;

  @NonNull
  public final ConstraintLayout skeletonNewLayout4;

  @NonNull
  public final ConstraintLayout skeletonNewLayout5;

  @NonNull
  public final ConstraintLayout skeletonNewLayout6;

  @NonNull
  public final ConstraintLayout skeletonNewLayout7;

  @NonNull
  public final ConstraintLayout skeletonNewLayout8;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the 33
   * arguments are positional and many share a type, so their order must match the call in bind
   * exactly.
   */
  private LayoutSkeletonHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout abl,
      @NonNull LightningView banner, @NonNull ConstraintLayout clNew,
      @NonNull LightningView skeletonImg1, @NonNull LightningView skeletonImg2,
      @NonNull LightningView skeletonImg3, @NonNull LightningView skeletonImg4,
      @NonNull LightningView skeletonImg5, @NonNull LightningView skeletonImg6,
      @NonNull LightningView skeletonImg7, @NonNull LightningView skeletonImg8,
      @NonNull LightningView skeletonNameLayout1, @NonNull LightningView skeletonNameLayout10,
      @NonNull LightningView skeletonNameLayout11, @NonNull LightningView skeletonNameLayout12,
      @NonNull LightningView skeletonNameLayout13, @NonNull LightningView skeletonNameLayout2,
      @NonNull LightningView skeletonNameLayout3, @NonNull LightningView skeletonNameLayout4,
      @NonNull LightningView skeletonNameLayout5, @NonNull LightningView skeletonNameLayout6,
      @NonNull LightningView skeletonNameLayout7, @NonNull LightningView skeletonNameLayout8,
      @NonNull LightningView skeletonNameLayout9,
      @NonNull ConstraintLayout skeletonNewLayout1,
      @NonNull ConstraintLayout skeletonNewLayout2,
      @NonNull ConstraintLayout skeletonNewLayout3,
      @NonNull ConstraintLayout skeletonNewLayout4,
      @NonNull ConstraintLayout skeletonNewLayout5,
      @NonNull ConstraintLayout skeletonNewLayout6,
      @NonNull ConstraintLayout skeletonNewLayout7,
      @NonNull ConstraintLayout skeletonNewLayout8) {
    this.rootView = rootView;
    // Receives the root itself, not a child view, because bind passes rootView_ in this position.
    this.abl = abl;
    this.banner = banner;
    this.clNew = clNew;
    this.skeletonImg1 = skeletonImg1;
    this.skeletonImg2 = skeletonImg2;
    this.skeletonImg3 = skeletonImg3;
    this.skeletonImg4 = skeletonImg4;
    this.skeletonImg5 = skeletonImg5;
    this.skeletonImg6 = skeletonImg6;
    this.skeletonImg7 = skeletonImg7;
    this.skeletonImg8 = skeletonImg8;
    this.skeletonNameLayout1 = skeletonNameLayout1;
    this.skeletonNameLayout10 = skeletonNameLayout10;
    this.skeletonNameLayout11 = skeletonNameLayout11;
    this.skeletonNameLayout12 = skeletonNameLayout12;
    this.skeletonNameLayout13 = skeletonNameLayout13;
    this.skeletonNameLayout2 = skeletonNameLayout2;
    this.skeletonNameLayout3 = skeletonNameLayout3;
    this.skeletonNameLayout4 = skeletonNameLayout4;
    this.skeletonNameLayout5 = skeletonNameLayout5;
    this.skeletonNameLayout6 = skeletonNameLayout6;
    this.skeletonNameLayout7 = skeletonNameLayout7;
    this.skeletonNameLayout8 = skeletonNameLayout8;
    this.skeletonNameLayout9 = skeletonNameLayout9;
    this.skeletonNewLayout1 = skeletonNewLayout1;
    this.skeletonNewLayout2 = skeletonNewLayout2;
    this.skeletonNewLayout3 = skeletonNewLayout3;
    this.skeletonNewLayout4 = skeletonNewLayout4;
    this.skeletonNewLayout5 = skeletonNewLayout5;
    this.skeletonNewLayout6 = skeletonNewLayout6;
    this.skeletonNewLayout7 = skeletonNewLayout7;
    this.skeletonNewLayout8 = skeletonNewLayout8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any new lookup, so repeated calls give the same instance.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is left detached and no parent is available to
   * turn the root's layout attributes into layout params.
   */
  @NonNull
  public static LayoutSkeletonHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only when attachToParent is true, and then parent must be non-null because addView is
   * called on it; with false, parent may be null.
   */
  @NonNull
  public static LayoutSkeletonHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent only
    // supplies layout params here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_skeleton_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached, so the same lookups and
    // failure rules apply to both paths.
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a wrong root type fails with ClassCastException
    // before a missing view could be reported.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // Set to each id just before its lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    // Any break leaves the block, skips the constructor call and falls through to the throw;
    // reaching the return means all 31 lookups found a view.
    missingId: {
      // Lookups run in field order, banner first; for example, if banner is found but cl_new is
      // not, id stays R.id.cl_new, the remaining 29 lookups never run, and the exception names
      // cl_new.
      id = R.id.banner;
      LightningView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_new;
      ConstraintLayout clNew = ViewBindings.findChildViewById(rootView, id);
      if (clNew == null) {
        break missingId;
      }

      id = R.id.skeleton_img1;
      LightningView skeletonImg1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg1 == null) {
        break missingId;
      }

      id = R.id.skeleton_img2;
      LightningView skeletonImg2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg2 == null) {
        break missingId;
      }

      id = R.id.skeleton_img3;
      LightningView skeletonImg3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg3 == null) {
        break missingId;
      }

      id = R.id.skeleton_img4;
      LightningView skeletonImg4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg4 == null) {
        break missingId;
      }

      id = R.id.skeleton_img5;
      LightningView skeletonImg5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg5 == null) {
        break missingId;
      }

      id = R.id.skeleton_img6;
      LightningView skeletonImg6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg6 == null) {
        break missingId;
      }

      id = R.id.skeleton_img7;
      LightningView skeletonImg7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg7 == null) {
        break missingId;
      }

      id = R.id.skeleton_img8;
      LightningView skeletonImg8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonImg8 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout1;
      LightningView skeletonNameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout1 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout10;
      LightningView skeletonNameLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout10 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout11;
      LightningView skeletonNameLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout11 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout12;
      LightningView skeletonNameLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout12 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout13;
      LightningView skeletonNameLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout13 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout2;
      LightningView skeletonNameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout2 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout3;
      LightningView skeletonNameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout3 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout4;
      LightningView skeletonNameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout4 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout5;
      LightningView skeletonNameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout5 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout6;
      LightningView skeletonNameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout6 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout7;
      LightningView skeletonNameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout7 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout8;
      LightningView skeletonNameLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout8 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout9;
      LightningView skeletonNameLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout9 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout1;
      ConstraintLayout skeletonNewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout1 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout2;
      ConstraintLayout skeletonNewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout2 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout3;
      ConstraintLayout skeletonNewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout3 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout4;
      ConstraintLayout skeletonNewLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout4 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout5;
      ConstraintLayout skeletonNewLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout5 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout6;
      ConstraintLayout skeletonNewLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout6 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout7;
      ConstraintLayout skeletonNewLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout7 == null) {
        break missingId;
      }

      id = R.id.skeleton_new_layout8;
      ConstraintLayout skeletonNewLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNewLayout8 == null) {
        break missingId;
      }

      // The root is cast once more for the first argument, and rootView_ fills the abl position,
      // so both fields receive the same root.
      return new LayoutSkeletonHomeBinding((LinearLayout) rootView, rootView_, banner, clNew,
          skeletonImg1, skeletonImg2, skeletonImg3, skeletonImg4, skeletonImg5, skeletonImg6,
          skeletonImg7, skeletonImg8, skeletonNameLayout1, skeletonNameLayout10,
          skeletonNameLayout11, skeletonNameLayout12, skeletonNameLayout13, skeletonNameLayout2,
          skeletonNameLayout3, skeletonNameLayout4, skeletonNameLayout5, skeletonNameLayout6,
          skeletonNameLayout7, skeletonNameLayout8, skeletonNameLayout9, skeletonNewLayout1,
          skeletonNewLayout2, skeletonNewLayout3, skeletonNewLayout4, skeletonNewLayout5,
          skeletonNewLayout6, skeletonNewLayout7, skeletonNewLayout8);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example a name
    // ending in id/cl_new, so the message shows the layout name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the caller learns which required
    // view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
