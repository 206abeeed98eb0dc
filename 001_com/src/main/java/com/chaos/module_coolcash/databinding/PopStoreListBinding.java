/*
 * Exposes the views of the pop_store_list layout as typed fields: two text views, a WheelPicker
 * from the com.aigestudio.wheelpicker library and the LinearLayout root. inflate creates the tree
 * and passes it to bind, whose id lookups run in order and stop at the first absent view, which is
 * then named in a NullPointerException.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_coolcash.R;

public final class PopStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WheelPicker storeWheel;

  private PopStoreListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull LinearLayout rootLayout,
      @NonNull WheelPicker storeWheel) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.rootLayout = rootLayout;
    this.storeWheel = storeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent but is not attached by the inflater. The
    // optional addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStoreListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it never fails the missing-view
      // check. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.store_wheel;
      WheelPicker storeWheel = ViewBindings.findChildViewById(rootView, id);
      if (storeWheel == null) {
        break missingId;
      }

      return new PopStoreListBinding((LinearLayout) rootView, cancelTv, confirmTv, rootLayout,
          storeWheel);
    }
    // For example, if cancel_tv and confirm_tv resolve but store_wheel does not, id is store_wheel
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
