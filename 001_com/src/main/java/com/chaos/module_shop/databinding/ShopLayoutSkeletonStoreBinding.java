/*
 * Binds the shop_layout_skeleton_store layout: six ConstraintLayout containers and thirty
 * LightningView placeholders, thirty-six views in all counting the root. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, then calls bind. bind looks up
 * every view by id in a fixed order, stops at the first one that is missing and throws with that
 * id's resource name. Only when all lookups succeed does it call the private constructor, so a
 * returned binding never holds a null field.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningView;
import com.chaos.module_shop.R;

/**
 * A view binding class for the layout file R.layout.shop_layout_skeleton_store.
 * This class provides a type-safe way to access the views defined in the layout file.
 */
@SuppressWarnings("unused")
public final class ShopLayoutSkeletonStoreBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of six container layouts, layout1 to layout6, each required to be found by bind.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  /**
   * round1 and round11 to round15 form one group of six placeholders, matched by id like all the
   * other fields.
   */
  @NonNull
  public final LightningView round1;

  @NonNull
  public final LightningView round11;

  @NonNull
  public final LightningView round12;

  @NonNull
  public final LightningView round13;

  @NonNull
  public final LightningView round14;

  @NonNull
  public final LightningView round15;

  /**
   * The txt fields come in three groups of six, txt1 with txt11 to txt15, txt2 with txt21 to txt25
   * and txt3 with txt31 to txt35.
   */
  @NonNull
  public final LightningView txt1;

  @NonNull
  public final LightningView txt11;

  @NonNull
  public final LightningView txt12;

  @NonNull
  public final LightningView txt13;

  @NonNull
  public final LightningView txt14;

  @NonNull
  public final LightningView txt15;

  @NonNull
  public final LightningView txt2;

  @NonNull
  public final LightningView txt21;

  @NonNull
  public final LightningView txt22;

  @NonNull
  public final LightningView txt23;

  @NonNull
  public final LightningView txt24;

  @NonNull
  public final LightningView txt25;

  @NonNull
  public final LightningView txt3;

  @NonNull
  public final LightningView txt31;

  @NonNull
  public final LightningView txt32;

  @NonNull
  public final LightningView txt33;

  @NonNull
  public final LightningView txt34;

  @NonNull
  public final LightningView txt35;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ShopLayoutSkeletonStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull LightningView round1, @NonNull LightningView round11, @NonNull LightningView round12,
      @NonNull LightningView round13, @NonNull LightningView round14,
      @NonNull LightningView round15, @NonNull LightningView txt1, @NonNull LightningView txt11,
      @NonNull LightningView txt12, @NonNull LightningView txt13, @NonNull LightningView txt14,
      @NonNull LightningView txt15, @NonNull LightningView txt2, @NonNull LightningView txt21,
      @NonNull LightningView txt22, @NonNull LightningView txt23, @NonNull LightningView txt24,
      @NonNull LightningView txt25, @NonNull LightningView txt3, @NonNull LightningView txt31,
      @NonNull LightningView txt32, @NonNull LightningView txt33, @NonNull LightningView txt34,
      @NonNull LightningView txt35) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.round1 = round1;
    this.round11 = round11;
    this.round12 = round12;
    this.round13 = round13;
    this.round14 = round14;
    this.round15 = round15;
    this.txt1 = txt1;
    this.txt11 = txt11;
    this.txt12 = txt12;
    this.txt13 = txt13;
    this.txt14 = txt14;
    this.txt15 = txt15;
    this.txt2 = txt2;
    this.txt21 = txt21;
    this.txt22 = txt22;
    this.txt23 = txt23;
    this.txt24 = txt24;
    this.txt25 = txt25;
    this.txt3 = txt3;
    this.txt31 = txt31;
    this.txt32 = txt32;
    this.txt33 = txt33;
    this.txt34 = txt34;
    this.txt35 = txt35;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same container that was passed to bind, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ShopLayoutSkeletonStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopLayoutSkeletonStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so its layout parameters apply, but attachment is always false here and
    // is done by hand below.
    View root = inflater.inflate(R.layout.shop_layout_skeleton_store, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups see the same tree in both cases.
    return bind(root);
  }

  @NonNull
  public static ShopLayoutSkeletonStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Any break from this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.layout1;
      // findChildViewById searches the views under rootView; a null result for any id aborts the
      // whole bind.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      // The LightningView lookups begin here; the generic result is assigned straight to the
      // LightningView local.
      id = R.id.round1;
      LightningView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round11;
      LightningView round11 = ViewBindings.findChildViewById(rootView, id);
      if (round11 == null) {
        break missingId;
      }

      id = R.id.round12;
      LightningView round12 = ViewBindings.findChildViewById(rootView, id);
      if (round12 == null) {
        break missingId;
      }

      id = R.id.round13;
      LightningView round13 = ViewBindings.findChildViewById(rootView, id);
      if (round13 == null) {
        break missingId;
      }

      id = R.id.round14;
      LightningView round14 = ViewBindings.findChildViewById(rootView, id);
      if (round14 == null) {
        break missingId;
      }

      id = R.id.round15;
      LightningView round15 = ViewBindings.findChildViewById(rootView, id);
      if (round15 == null) {
        break missingId;
      }

      // Lookups stay in field order; if, say, round12 were missing, id would hold R.id.round12 and
      // txt1 onward would never be searched.
      id = R.id.txt1;
      LightningView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt11;
      LightningView txt11 = ViewBindings.findChildViewById(rootView, id);
      if (txt11 == null) {
        break missingId;
      }

      id = R.id.txt12;
      LightningView txt12 = ViewBindings.findChildViewById(rootView, id);
      if (txt12 == null) {
        break missingId;
      }

      id = R.id.txt13;
      LightningView txt13 = ViewBindings.findChildViewById(rootView, id);
      if (txt13 == null) {
        break missingId;
      }

      id = R.id.txt14;
      LightningView txt14 = ViewBindings.findChildViewById(rootView, id);
      if (txt14 == null) {
        break missingId;
      }

      id = R.id.txt15;
      LightningView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }

      // The second txt group is checked only after all of the first group was found.
      id = R.id.txt2;
      LightningView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt21;
      LightningView txt21 = ViewBindings.findChildViewById(rootView, id);
      if (txt21 == null) {
        break missingId;
      }

      id = R.id.txt22;
      LightningView txt22 = ViewBindings.findChildViewById(rootView, id);
      if (txt22 == null) {
        break missingId;
      }

      id = R.id.txt23;
      LightningView txt23 = ViewBindings.findChildViewById(rootView, id);
      if (txt23 == null) {
        break missingId;
      }

      id = R.id.txt24;
      LightningView txt24 = ViewBindings.findChildViewById(rootView, id);
      if (txt24 == null) {
        break missingId;
      }

      id = R.id.txt25;
      LightningView txt25 = ViewBindings.findChildViewById(rootView, id);
      if (txt25 == null) {
        break missingId;
      }

      // The third txt group is the last set of required views.
      id = R.id.txt3;
      LightningView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt31;
      LightningView txt31 = ViewBindings.findChildViewById(rootView, id);
      if (txt31 == null) {
        break missingId;
      }

      id = R.id.txt32;
      LightningView txt32 = ViewBindings.findChildViewById(rootView, id);
      if (txt32 == null) {
        break missingId;
      }

      id = R.id.txt33;
      LightningView txt33 = ViewBindings.findChildViewById(rootView, id);
      if (txt33 == null) {
        break missingId;
      }

      id = R.id.txt34;
      LightningView txt34 = ViewBindings.findChildViewById(rootView, id);
      if (txt34 == null) {
        break missingId;
      }

      // This is the thirtieth and final placeholder lookup; passing it means every required view
      // exists.
      id = R.id.txt35;
      LightningView txt35 = ViewBindings.findChildViewById(rootView, id);
      if (txt35 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // makes this cast throw.
      return new ShopLayoutSkeletonStoreBinding((ConstraintLayout) rootView, layout1, layout2,
          layout3, layout4, layout5, layout6, round1, round11, round12, round13, round14, round15,
          txt1, txt11, txt12, txt13, txt14, txt15, txt2, txt21, txt22, txt23, txt24, txt25, txt3,
          txt31, txt32, txt33, txt34, txt35);
    }
    // getResourceName yields the full name in package:type/entry form, which reads more clearly
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the name of the first id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
