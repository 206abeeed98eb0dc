/*
 * Wraps the user_education_select layout: the inflate overloads build the view tree from that
 * layout and pass it to bind. bind finds the cancel text view and six job text views, then stores
 * them in public final fields beside the root ConstraintLayout. bind can also be called directly
 * on a view inflated elsewhere. Every lookup must succeed before an instance exists, so a caller
 * holding a binding can use each field without a null check.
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

public final class UserEducationSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot; all the other fields are views
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView txtJob1;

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

  private UserEducationSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView txtJob1, @NonNull TextView txtJob2, @NonNull TextView txtJob3,
      @NonNull TextView txtJob4, @NonNull TextView txtJob5, @NonNull TextView txtJob6) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.txtJob1 = txtJob1;
    this.txtJob2 = txtJob2;
    this.txtJob3 = txtJob3;
    this.txtJob4 = txtJob4;
    this.txtJob5 = txtJob5;
    this.txtJob6 = txtJob6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the inflater gives the root no layout params
   * from a parent until someone adds it.
   */
  @NonNull
  public static UserEducationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params fit it, but always passes false to the
   * inflater and adds the view itself. With attachToParent true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static UserEducationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_education_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Looks up the seven children in a fixed order, cancel_tv and then txt_job_1 to txt_job_6, and
   * stops at the first one not found. The root is cast to ConstraintLayout only after all lookups
   * pass, so a layout with another root type fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static UserEducationSelectBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path with id
    // still holding the failed lookup. For example, if only txt_job_4 is absent, the first four
    // lookups pass and id is R.id.txt_job_4 at the break.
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

      return new UserEducationSelectBinding((ConstraintLayout) rootView, cancelTv, txtJob1,
          txtJob2, txtJob3, txtJob4, txtJob5, txtJob6);
    }
    // getResourceName turns the int id back into its full package:id/entry name, so the message
    // names the view, for instance one ending in id/txt_job_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
