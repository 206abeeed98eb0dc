/*
 * Gives typed access to an inflated layout whose ConstraintLayout root holds six ConstraintLayouts
 * and twelve LightningView children. Callers either inflate the layout resource through one of the
 * two inflate methods or pass an existing view to bind. Both paths end in bind, which looks up
 * every child by ID in a fixed order. A binding is built only when all eighteen children are
 * found, so every public field is non-null for the binding's life, and none is reassigned after
 * construction.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.chaos.lib_common.widget.LightningView;

public final class LayoutSkeletonSearchAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ConstraintLayout children, each fetched by the ID of the same name, layout1 through
   * layout6.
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
   * The twelve LightningView children form two runs, txt1 with txt11 to txt15 and txt2 with txt21
   * to txt25, each fetched by the ID of the same name.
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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores them.
   */
  private LayoutSkeletonSearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull LightningView txt1, @NonNull LightningView txt11, @NonNull LightningView txt12,
      @NonNull LightningView txt13, @NonNull LightningView txt14, @NonNull LightningView txt15,
      @NonNull LightningView txt2, @NonNull LightningView txt21, @NonNull LightningView txt22,
      @NonNull LightningView txt23, @NonNull LightningView txt24, @NonNull LightningView txt25) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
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
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, so callers can hand it to
   * setContentView or addView without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutSkeletonSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutSkeletonSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent, which
    // bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_skeleton_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every listed child. Otherwise this throws,
   * ClassCastException for a wrong root type or NullPointerException for a missing child.
   */
  @NonNull
  public static LayoutSkeletonSearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block with one break. Reaching its end means all
    // eighteen views were found.
    missingId: {
      // id is set before each lookup and left as is on a miss, so after a break it holds the ID
      // that was not found. If txt13 and txt25 are both absent, lookups stop at txt13 and only
      // that one is reported.
      id = R.id.layout1;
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

      return new LayoutSkeletonSearchAddressBinding((ConstraintLayout) rootView, layout1, layout2,
          layout3, layout4, layout5, layout6, txt1, txt11, txt12, txt13, txt14, txt15, txt2, txt21,
          txt22, txt23, txt24, txt25);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
