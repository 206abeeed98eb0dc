/*
 * Inflates the layout_key_bord resource, or adopts a view that is already inflated, and resolves
 * fourteen descendants by ID into public final fields next to the root ConstraintLayout. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so an
 * instance exists only when every child was found. Nothing is looked up again after construction,
 * so the fields stay tied to the view tree given to bind.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.chaos.lib_common.widget.NumberKeyBoardWidget;

/**
 * Layout initializer for {@link com.chaos.lib_common.R.layout#layout_key_bord}.
 */
public final class LayoutKeyBordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap1V;

  @NonNull
  public final View gap2V;

  @NonNull
  public final View gap3V;

  @NonNull
  public final View gap4V;

  @NonNull
  public final View gap5V;

  @NonNull
  public final TextView no1Tv;

  @NonNull
  public final TextView no2Tv;

  @NonNull
  public final TextView no3Tv;

  @NonNull
  public final TextView no4Tv;

  @NonNull
  public final TextView no5Tv;

  @NonNull
  public final TextView no6Tv;

  /**
   * The view carrying number_key_board_psw must be a NumberKeyBoardWidget or a subclass;
   * findChildViewById returns a generic type, so a mismatch throws ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final NumberKeyBoardWidget numberKeyBoardPsw;

  @NonNull
  public final ConstraintLayout psw;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Private, so bind is the sole creator and each field receives a non-null view exactly once.
   */
  private LayoutKeyBordBinding(@NonNull ConstraintLayout rootView, @NonNull View gap1V,
      @NonNull View gap2V, @NonNull View gap3V, @NonNull View gap4V, @NonNull View gap5V,
      @NonNull TextView no1Tv, @NonNull TextView no2Tv, @NonNull TextView no3Tv,
      @NonNull TextView no4Tv, @NonNull TextView no5Tv, @NonNull TextView no6Tv,
      @NonNull NumberKeyBoardWidget numberKeyBoardPsw, @NonNull ConstraintLayout psw,
      @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.gap1V = gap1V;
    this.gap2V = gap2V;
    this.gap3V = gap3V;
    this.gap4V = gap4V;
    this.gap5V = gap5V;
    this.no1Tv = no1Tv;
    this.no2Tv = no2Tv;
    this.no3Tv = no3Tv;
    this.no4Tv = no4Tv;
    this.no5Tv = no5Tv;
    this.no6Tv = no6Tv;
    this.numberKeyBoardPsw = numberKeyBoardPsw;
    this.psw = psw;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from the XML get no LayoutParams; use the
    // three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root stays the inflated view rather than parent, and a non-null
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_key_bord, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A failed check breaks out with id still holding the ID just tried. Example: if no_3_tv and
    // psw are both absent, gap_1_v through no_2_tv succeed, the no_3_tv check breaks, and only
    // no_3_tv is named.
    missingId: {
      id = R.id.gap_1_v;
      View gap1V = ViewBindings.findChildViewById(rootView, id);
      if (gap1V == null) {
        break missingId;
      }

      id = R.id.gap_2_v;
      View gap2V = ViewBindings.findChildViewById(rootView, id);
      if (gap2V == null) {
        break missingId;
      }

      id = R.id.gap_3_v;
      View gap3V = ViewBindings.findChildViewById(rootView, id);
      if (gap3V == null) {
        break missingId;
      }

      id = R.id.gap_4_v;
      View gap4V = ViewBindings.findChildViewById(rootView, id);
      if (gap4V == null) {
        break missingId;
      }

      id = R.id.gap_5_v;
      View gap5V = ViewBindings.findChildViewById(rootView, id);
      if (gap5V == null) {
        break missingId;
      }

      id = R.id.no_1_tv;
      TextView no1Tv = ViewBindings.findChildViewById(rootView, id);
      if (no1Tv == null) {
        break missingId;
      }

      id = R.id.no_2_tv;
      TextView no2Tv = ViewBindings.findChildViewById(rootView, id);
      if (no2Tv == null) {
        break missingId;
      }

      id = R.id.no_3_tv;
      TextView no3Tv = ViewBindings.findChildViewById(rootView, id);
      if (no3Tv == null) {
        break missingId;
      }

      id = R.id.no_4_tv;
      TextView no4Tv = ViewBindings.findChildViewById(rootView, id);
      if (no4Tv == null) {
        break missingId;
      }

      id = R.id.no_5_tv;
      TextView no5Tv = ViewBindings.findChildViewById(rootView, id);
      if (no5Tv == null) {
        break missingId;
      }

      id = R.id.no_6_tv;
      TextView no6Tv = ViewBindings.findChildViewById(rootView, id);
      if (no6Tv == null) {
        break missingId;
      }

      id = R.id.number_key_board_psw;
      NumberKeyBoardWidget numberKeyBoardPsw = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyBoardPsw == null) {
        break missingId;
      }

      id = R.id.psw;
      ConstraintLayout psw = ViewBindings.findChildViewById(rootView, id);
      if (psw == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // The bound view itself must be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutKeyBordBinding((ConstraintLayout) rootView, gap1V, gap2V, gap3V, gap4V,
          gap5V, no1Tv, no2Tv, no3Tv, no4Tv, no5Tv, no6Tv, numberKeyBoardPsw, psw, subTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
