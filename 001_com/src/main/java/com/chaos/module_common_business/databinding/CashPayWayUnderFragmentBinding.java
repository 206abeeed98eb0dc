/*
 * Gives typed access to the two views of the cash_pay_way_under_fragment layout: the cover_iv
 * image and the title_under_txt text. The inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add it to the parent, and pass the root to bind. bind looks up
 * the image first and then the text. It throws a NullPointerException carrying the resource name
 * of whichever lookup came back null first.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CashPayWayUnderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView titleUnderTxt;

  private CashPayWayUnderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverIv, @NonNull TextView titleUnderTxt) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.titleUnderTxt = titleUnderTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashPayWayUnderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPayWayUnderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below performs the attach, so
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.cash_pay_way_under_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPayWayUnderFragmentBinding bind(@NonNull View rootView) {
    // id is kept outside the block so that the name of the missing view is still known after the
    // break.
    int id;
    missingId: {
      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.title_under_txt;
      TextView titleUnderTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleUnderTxt == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new CashPayWayUnderFragmentBinding((ConstraintLayout) rootView, coverIv,
          titleUnderTxt);
    }
    // If cover_iv is missing, title_under_txt is never looked up, so the message always names the
    // first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
