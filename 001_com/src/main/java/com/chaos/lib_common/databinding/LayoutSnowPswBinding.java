/*
 * Inflates layout_snow_psw and binds its ConstraintLayout root plus six EditText descendants into
 * public final fields. The root is stored twice, as rootView and as contentCl. The six EditTexts
 * are resolved by ID in bind, which alone calls the private constructor, so no field is ever null.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * Layout initializer for {@link com.chaos.lib_common.R.layout#layout_snow_psw}.
 */
public final class LayoutSnowPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final EditText snowFive;

  @NonNull
  public final EditText snowFour;

  @NonNull
  public final EditText snowOne;

  @NonNull
  public final EditText snowSiz;

  @NonNull
  public final EditText snowThree;

  @NonNull
  public final EditText snowTwo;

  /**
   * The six EditText parameters share one type, so the argument order in bind must match this list
   * exactly; the compiler cannot catch a swap between, say, snowOne and snowTwo.
   */
  private LayoutSnowPswBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull EditText snowFive, @NonNull EditText snowFour,
      @NonNull EditText snowOne, @NonNull EditText snowSiz, @NonNull EditText snowThree,
      @NonNull EditText snowTwo) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.snowFive = snowFive;
    this.snowFour = snowFour;
    this.snowOne = snowOne;
    this.snowSiz = snowSiz;
    this.snowThree = snowThree;
    this.snowTwo = snowTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnowPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnowPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_snow_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnowPswBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a wrong root type ends in ClassCastException,
      // never in the missing-view message. The root is cast rather than looked up because
      // findChildViewById searches only its children.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.snow_five;
      // Lookups follow the written order, beginning with snow_five. If snow_one and snow_two are
      // both absent, the error names snow_one because it is checked first.
      EditText snowFive = ViewBindings.findChildViewById(rootView, id);
      if (snowFive == null) {
        break missingId;
      }

      id = R.id.snow_four;
      EditText snowFour = ViewBindings.findChildViewById(rootView, id);
      if (snowFour == null) {
        break missingId;
      }

      id = R.id.snow_one;
      EditText snowOne = ViewBindings.findChildViewById(rootView, id);
      if (snowOne == null) {
        break missingId;
      }

      id = R.id.snow_siz;
      EditText snowSiz = ViewBindings.findChildViewById(rootView, id);
      if (snowSiz == null) {
        break missingId;
      }

      id = R.id.snow_three;
      EditText snowThree = ViewBindings.findChildViewById(rootView, id);
      if (snowThree == null) {
        break missingId;
      }

      id = R.id.snow_two;
      EditText snowTwo = ViewBindings.findChildViewById(rootView, id);
      if (snowTwo == null) {
        break missingId;
      }

      return new LayoutSnowPswBinding((ConstraintLayout) rootView, contentCl, snowFive, snowFour,
          snowOne, snowSiz, snowThree, snowTwo);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
