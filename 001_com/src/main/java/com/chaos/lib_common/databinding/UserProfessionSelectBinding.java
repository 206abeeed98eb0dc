/*
 * Wraps the user_profession_select layout: the inflate overloads build the view tree and pass it
 * to bind, which finds a cancel text view and ten job text views and keeps them in public final
 * fields with the root ConstraintLayout. bind also works on a view inflated elsewhere. It either
 * returns a binding whose fields are all non-null or throws a NullPointerException naming the
 * first id it could not find. The fields, lookups and constructor arguments all list txtJob10
 * right after txtJob1.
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

public final class UserProfessionSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView txtJob1;

  @NonNull
  public final TextView txtJob10;

  @NonNull
  public final TextView txtJob2;

  @NonNull
  public final TextView txtJob3;

  @NonNull
  public final TextView txtJob4;

  @NonNull
  public final TextView txtJob5;

  @NonNull
  public final TextView txtJob6;

  @NonNull
  public final TextView txtJob7;

  @NonNull
  public final TextView txtJob8;

  @NonNull
  public final TextView txtJob9;

  private UserProfessionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView txtJob1, @NonNull TextView txtJob10,
      @NonNull TextView txtJob2, @NonNull TextView txtJob3, @NonNull TextView txtJob4,
      @NonNull TextView txtJob5, @NonNull TextView txtJob6, @NonNull TextView txtJob7,
      @NonNull TextView txtJob8, @NonNull TextView txtJob9) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.txtJob1 = txtJob1;
    this.txtJob10 = txtJob10;
    this.txtJob2 = txtJob2;
    this.txtJob3 = txtJob3;
    this.txtJob4 = txtJob4;
    this.txtJob5 = txtJob5;
    this.txtJob6 = txtJob6;
    this.txtJob7 = txtJob7;
    this.txtJob8 = txtJob8;
    this.txtJob9 = txtJob9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static UserProfessionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so layout params can be built for it, and attaches by
   * calling addView itself. With attachToParent true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static UserProfessionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profession_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child id still throws while the root may already be
    // inside parent.
    return bind(root);
  }

  /**
   * Finds the eleven children one at a time and gives up at the first absent id; the
   * ConstraintLayout cast on the root happens only once every lookup has passed, so a wrong root
   * type surfaces as a ClassCastException.
   */
  @NonNull
  public static UserProfessionSelectBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the lookup that failed and skips the constructor
    // entirely, so a partly bound object is never created.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.txt_job_1;
      TextView txtJob1 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob1 == null) {
        break missingId;
      }

      // txt_job_10 is checked right after txt_job_1 and before txt_job_2. So if txt_job_10 and
      // txt_job_2 are both absent, the lookup for txt_job_10 fails first and the error names it,
      // not txt_job_2.
      id = R.id.txt_job_10;
      TextView txtJob10 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob10 == null) {
        break missingId;
      }

      id = R.id.txt_job_2;
      TextView txtJob2 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob2 == null) {
        break missingId;
      }

      id = R.id.txt_job_3;
      TextView txtJob3 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob3 == null) {
        break missingId;
      }

      id = R.id.txt_job_4;
      TextView txtJob4 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob4 == null) {
        break missingId;
      }

      id = R.id.txt_job_5;
      TextView txtJob5 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob5 == null) {
        break missingId;
      }

      id = R.id.txt_job_6;
      TextView txtJob6 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob6 == null) {
        break missingId;
      }

      id = R.id.txt_job_7;
      TextView txtJob7 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob7 == null) {
        break missingId;
      }

      id = R.id.txt_job_8;
      TextView txtJob8 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob8 == null) {
        break missingId;
      }

      id = R.id.txt_job_9;
      TextView txtJob9 = ViewBindings.findChildViewById(rootView, id);
      if (txtJob9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, where txtJob10 comes third; swapping two
      // TextView arguments still compiles but puts the wrong view in a field.
      return new UserProfessionSelectBinding((ConstraintLayout) rootView, cancelTv, txtJob1,
          txtJob10, txtJob2, txtJob3, txtJob4, txtJob5, txtJob6, txtJob7, txtJob8, txtJob9);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so a missing
    // txt_job_7 produces a message ending in id/txt_job_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
