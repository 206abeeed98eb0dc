/*
 * Binds the store skeleton layout resource to typed fields so callers can reach its views without
 * looking them up by id. Both inflate overloads build the view tree from
 * R.layout.layout_skeleton_store and pass it to bind. bind fetches thirty child views in a fixed
 * order: six ConstraintLayout containers and twenty-four LightningView children. It builds the
 * binding only when every one of them is found. If any lookup fails, the code stops there and
 * throws, naming the first missing id, so a binding never holds a null field.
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

/**
 * Instances are immutable and are made only through bind. They hold no state beyond the view
 * references found when bind ran, so a layout inflated a second time needs a new binding.
 */
public final class LayoutSkeletonStoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layout1 through layout6 are the six ConstraintLayout children that bind finds by the ids of
   * the same names.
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
   * The round fields, round1 and round11 to round15, are six LightningView children looked up by
   * the ids of the same names.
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
   * The txt fields come in three groups of six, txt1/txt11 to txt15, txt2/txt21 to txt25 and
   * txt3/txt31 to txt35, all LightningView. Together with the round fields that makes twenty-four
   * LightningView references.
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

  private LayoutSkeletonStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull LightningView round1, @NonNull LightningView round11, @NonNull LightningView round12,
      @NonNull LightningView round13, @NonNull LightningView round14, @NonNull LightningView round15,
      @NonNull LightningView txt1, @NonNull LightningView txt11, @NonNull LightningView txt12,
      @NonNull LightningView txt13, @NonNull LightningView txt14, @NonNull LightningView txt15,
      @NonNull LightningView txt2, @NonNull LightningView txt21, @NonNull LightningView txt22,
      @NonNull LightningView txt23, @NonNull LightningView txt24, @NonNull LightningView txt25,
      @NonNull LightningView txt3, @NonNull LightningView txt31, @NonNull LightningView txt32,
      @NonNull LightningView txt33, @NonNull LightningView txt34, @NonNull LightningView txt35) {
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
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Because the parent is null, the inflater creates
    // no layout params for the root, so whatever the caller adds the root to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the attach happens by hand below. The parent, when
    // given, lets the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.layout_skeleton_store, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails on the addView
    // call below.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached. A missing child therefore throws even
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor call and falls
    // through to the throw below.
    missingId: {
      id = R.id.layout1;
      // The search covers the views below rootView, not rootView itself. Lookups run in field
      // order and stop at the first null. If txt2 and txt31 were both absent, only txt2 would be
      // reported.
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

      id = R.id.txt35;
      LightningView txt35 = ViewBindings.findChildViewById(rootView, id);
      if (txt35 == null) {
        break missingId;
      }

      // This cast is why rootView must be a ConstraintLayout. Any other view type passed to bind
      // fails here with a ClassCastException once all thirty lookups have succeeded.
      return new LayoutSkeletonStoreBinding((ConstraintLayout) rootView, layout1, layout2, layout3,
          layout4, layout5, layout6, round1, round11, round12, round13, round14, round15, txt1,
          txt11, txt12, txt13, txt14, txt15, txt2, txt21, txt22, txt23, txt24, txt25, txt3, txt31,
          txt32, txt33, txt34, txt35);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // identifies the view. It runs only when the block above was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers see which id the layout
    // lacks. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
