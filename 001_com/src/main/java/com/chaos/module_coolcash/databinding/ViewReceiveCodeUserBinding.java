/*
 * Holds typed references to the nine views of the view_receive_code_user layout beneath its
 * ConstraintLayout root. These mix containers (two ConstraintLayouts and a LinearLayout) with
 * text, image and plain views. Inflating goes through bind, which resolves every id and throws on
 * the first one it cannot find, so each returned holder is complete. The class keeps no state
 * beyond these references.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ViewReceiveCodeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView currencyTv;

  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final ConstraintLayout layoutName;

  /**
   * Unlike rootView, this container is a LinearLayout, and the assignment in bind rejects any
   * other class under layout_top with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed only as View, so any view class under line_v satisfies the lookup.
   */
  @NonNull
  public final View lineV;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView receivingQrIv;

  @NonNull
  public final TextView subNameTv;

  private ViewReceiveCodeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView currencyTv,
      @NonNull ConstraintLayout layoutAmount, @NonNull ConstraintLayout layoutName,
      @NonNull LinearLayout layoutTop, @NonNull View lineV, @NonNull TextView nameTv,
      @NonNull ImageView receivingQrIv, @NonNull TextView subNameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.currencyTv = currencyTv;
    this.layoutAmount = layoutAmount;
    this.layoutName = layoutName;
    this.layoutTop = layoutTop;
    this.lineV = lineV;
    this.nameTv = nameTv;
    this.receivingQrIv = receivingQrIv;
    this.subNameTv = subNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiveCodeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiveCodeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, and parent only lends layout params. attachToParent true
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.view_receive_code_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiveCodeUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run from amount_tv to sub_name_tv in name order and stop at the first miss. With
    // currency_tv and name_tv both absent, only currency_tv is reported.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById looks only in the root's descendants, so none of these ids can match the
      // root view itself.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.currency_tv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.receiving_qr_iv;
      ImageView receivingQrIv = ViewBindings.findChildViewById(rootView, id);
      if (receivingQrIv == null) {
        break missingId;
      }

      id = R.id.sub_name_tv;
      TextView subNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subNameTv == null) {
        break missingId;
      }

      // Reached only after nine successful lookups, and the root is cast to ConstraintLayout last.
      return new ViewReceiveCodeUserBinding((ConstraintLayout) rootView, amountTv, currencyTv,
          layoutAmount, layoutName, layoutTop, lineV, nameTv, receivingQrIv, subNameTv);
    }
    // Turns the integer id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
