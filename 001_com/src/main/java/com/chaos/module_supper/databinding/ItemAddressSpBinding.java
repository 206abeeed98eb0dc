/*
 * Wraps an address row layout and exposes its default and tag labels, name, location and range
 * texts, a divider view and a selection image as typed fields. Inflating always goes through bind,
 * which looks up the seven children in a fixed order and builds the holder only if every one is
 * found. Otherwise it throws an exception naming the first id that is missing.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class ItemAddressSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultTxt;

  /**
   * Held as a plain View, so the layout can use any view type for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView rangTxt;

  /**
   * Only the presence of this image is checked here. Its drawable and visibility are left to
   * callers.
   */
  @NonNull
  public final ImageView selectIgv;

  @NonNull
  public final TextView tagTxt;

  private ItemAddressSpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView defaultTxt,
      @NonNull View lineV, @NonNull TextView location, @NonNull TextView nameTxt,
      @NonNull TextView rangTxt, @NonNull ImageView selectIgv, @NonNull TextView tagTxt) {
    this.rootView = rootView;
    this.defaultTxt = defaultTxt;
    this.lineV = lineV;
    this.location = location;
    this.nameTxt = nameTxt;
    this.rangTxt = rangTxt;
    this.selectIgv = selectIgv;
    this.tagTxt = tagTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching picks up its layout params. The addView below
    // attaches the row, so that path needs a parent.
    View root = inflater.inflate(R.layout.item_address_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups go default_txt, line_v, location, name_txt, rang_txt, select_igv, then tag_txt. For
    // example, if select_igv and tag_txt are both absent, only select_igv is named in the
    // exception.
    missingId: {
      id = R.id.default_txt;
      TextView defaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTxt == null) {
        break missingId;
      }

      id = R.id.line_v;
      // Unlike the text and image lookups, any view class passes this assignment.
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.rang_txt;
      TextView rangTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangTxt == null) {
        break missingId;
      }

      id = R.id.select_igv;
      ImageView selectIgv = ViewBindings.findChildViewById(rootView, id);
      if (selectIgv == null) {
        break missingId;
      }

      id = R.id.tag_txt;
      TextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      // All seven children were found. The root cast still assumes a ConstraintLayout top element.
      return new ItemAddressSpBinding((ConstraintLayout) rootView, defaultTxt, lineV, location,
          nameTxt, rangTxt, selectIgv, tagTxt);
    }
    // getResourceName yields the full resource name of the missing id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
