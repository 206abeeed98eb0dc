/*
 * Gives typed access to the store-product skeleton layout: inflate creates
 * R.layout.layout_skeleton_store_product and passes its root to bind. bind looks up each of the 25
 * required child views by id and either builds the binding or throws, naming the first id it could
 * not find. The views come in five numbered sets of five kinds: amount, image, item, name layout
 * and prop. All are LightningView except the five item views, which are ConstraintLayout. The
 * binding keeps only the references taken at bind time, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.LightningView;

public final class LayoutSkeletonStoreProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Amount views 1 to 5. Like every public field here, each is assigned once in the constructor
   * and never reassigned, so it keeps pointing at the view bind found.
   */
  @NonNull
  public final LightningView skeletonAmount1;

  @NonNull
  public final LightningView skeletonAmount2;

  @NonNull
  public final LightningView skeletonAmount3;

  @NonNull
  public final LightningView skeletonAmount4;

  @NonNull
  public final LightningView skeletonAmount5;

  /**
   * Image views 1 to 5, looked up as LightningView like the amount, name layout and prop views.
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

  /**
   * Item views 1 to 5 are the only ConstraintLayout-typed children in this binding.
   */
  @NonNull
  public final ConstraintLayout skeletonItem1;

  @NonNull
  public final ConstraintLayout skeletonItem2;

  @NonNull
  public final ConstraintLayout skeletonItem3;

  @NonNull
  public final ConstraintLayout skeletonItem4;

  @NonNull
  public final ConstraintLayout skeletonItem5;

  /**
   * Name layout views 1 to 5. Despite the name, they are typed as LightningView, not as a layout
   * class.
   */
  @NonNull
  public final LightningView skeletonNameLayout1;

  @NonNull
  public final LightningView skeletonNameLayout2;

  @NonNull
  public final LightningView skeletonNameLayout3;

  @NonNull
  public final LightningView skeletonNameLayout4;

  @NonNull
  public final LightningView skeletonNameLayout5;

  /**
   * Prop views 1 to 5, the last group bind looks up.
   */
  @NonNull
  public final LightningView skeletonProp1;

  @NonNull
  public final LightningView skeletonProp2;

  @NonNull
  public final LightningView skeletonProp3;

  @NonNull
  public final LightningView skeletonProp4;

  @NonNull
  public final LightningView skeletonProp5;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * Many arguments share the LightningView type, so a swapped order would still compile; the order
   * must match the call in bind.
   */
  private LayoutSkeletonStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightningView skeletonAmount1, @NonNull LightningView skeletonAmount2,
      @NonNull LightningView skeletonAmount3, @NonNull LightningView skeletonAmount4,
      @NonNull LightningView skeletonAmount5, @NonNull LightningView skeletonImg1,
      @NonNull LightningView skeletonImg2, @NonNull LightningView skeletonImg3,
      @NonNull LightningView skeletonImg4, @NonNull LightningView skeletonImg5,
      @NonNull ConstraintLayout skeletonItem1, @NonNull ConstraintLayout skeletonItem2,
      @NonNull ConstraintLayout skeletonItem3, @NonNull ConstraintLayout skeletonItem4,
      @NonNull ConstraintLayout skeletonItem5, @NonNull LightningView skeletonNameLayout1,
      @NonNull LightningView skeletonNameLayout2, @NonNull LightningView skeletonNameLayout3,
      @NonNull LightningView skeletonNameLayout4, @NonNull LightningView skeletonNameLayout5,
      @NonNull LightningView skeletonProp1, @NonNull LightningView skeletonProp2,
      @NonNull LightningView skeletonProp3, @NonNull LightningView skeletonProp4,
      @NonNull LightningView skeletonProp5) {
    this.rootView = rootView;
    this.skeletonAmount1 = skeletonAmount1;
    this.skeletonAmount2 = skeletonAmount2;
    this.skeletonAmount3 = skeletonAmount3;
    this.skeletonAmount4 = skeletonAmount4;
    this.skeletonAmount5 = skeletonAmount5;
    this.skeletonImg1 = skeletonImg1;
    this.skeletonImg2 = skeletonImg2;
    this.skeletonImg3 = skeletonImg3;
    this.skeletonImg4 = skeletonImg4;
    this.skeletonImg5 = skeletonImg5;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonItem5 = skeletonItem5;
    this.skeletonNameLayout1 = skeletonNameLayout1;
    this.skeletonNameLayout2 = skeletonNameLayout2;
    this.skeletonNameLayout3 = skeletonNameLayout3;
    this.skeletonNameLayout4 = skeletonNameLayout4;
    this.skeletonNameLayout5 = skeletonNameLayout5;
    this.skeletonProp1 = skeletonProp1;
    this.skeletonProp2 = skeletonProp2;
    this.skeletonProp3 = skeletonProp3;
    this.skeletonProp4 = skeletonProp4;
    this.skeletonProp5 = skeletonProp5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, not parent.
    // parent is passed only so the root's layout params can be generated from it, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_skeleton_store_product, parent, false);
    // When attachToParent is true, parent must be non-null. addView appends the root as parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonStoreProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the failing view. The
    // lookups run in a fixed order, so if both skeleton_img3 and skeleton_prop2 are absent, the
    // exception names skeleton_img3.
    missingId: {
      id = R.id.skeleton_amount1;
      // findChildViewById searches the children of rootView and their descendants, skips rootView
      // itself, and returns null when no view matches.
      LightningView skeletonAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAmount1 == null) {
        break missingId;
      }

      id = R.id.skeleton_amount2;
      LightningView skeletonAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAmount2 == null) {
        break missingId;
      }

      id = R.id.skeleton_amount3;
      LightningView skeletonAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAmount3 == null) {
        break missingId;
      }

      id = R.id.skeleton_amount4;
      LightningView skeletonAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAmount4 == null) {
        break missingId;
      }

      id = R.id.skeleton_amount5;
      LightningView skeletonAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonAmount5 == null) {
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

      // findChildViewById's generic result is assigned to a ConstraintLayout variable. A view with
      // this id of another type would therefore fail with ClassCastException here instead of the
      // missing-view error.
      id = R.id.skeleton_item1;
      ConstraintLayout skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem1 == null) {
        break missingId;
      }

      id = R.id.skeleton_item2;
      ConstraintLayout skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem2 == null) {
        break missingId;
      }

      id = R.id.skeleton_item3;
      ConstraintLayout skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem3 == null) {
        break missingId;
      }

      id = R.id.skeleton_item4;
      ConstraintLayout skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem4 == null) {
        break missingId;
      }

      id = R.id.skeleton_item5;
      ConstraintLayout skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem5 == null) {
        break missingId;
      }

      id = R.id.skeleton_name_layout1;
      LightningView skeletonNameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonNameLayout1 == null) {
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

      id = R.id.skeleton_prop1;
      LightningView skeletonProp1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProp1 == null) {
        break missingId;
      }

      id = R.id.skeleton_prop2;
      LightningView skeletonProp2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProp2 == null) {
        break missingId;
      }

      id = R.id.skeleton_prop3;
      LightningView skeletonProp3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProp3 == null) {
        break missingId;
      }

      id = R.id.skeleton_prop4;
      LightningView skeletonProp4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProp4 == null) {
        break missingId;
      }

      id = R.id.skeleton_prop5;
      LightningView skeletonProp5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProp5 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutSkeletonStoreProductBinding((ConstraintLayout) rootView, skeletonAmount1,
          skeletonAmount2, skeletonAmount3, skeletonAmount4, skeletonAmount5, skeletonImg1,
          skeletonImg2, skeletonImg3, skeletonImg4, skeletonImg5, skeletonItem1, skeletonItem2,
          skeletonItem3, skeletonItem4, skeletonItem5, skeletonNameLayout1, skeletonNameLayout2,
          skeletonNameLayout3, skeletonNameLayout4, skeletonNameLayout5, skeletonProp1,
          skeletonProp2, skeletonProp3, skeletonProp4, skeletonProp5);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause; the failure
    // surfaces at the caller of either one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
