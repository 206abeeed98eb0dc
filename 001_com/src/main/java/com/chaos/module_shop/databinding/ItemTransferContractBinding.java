/*
 * Binds the transfer-contract item, holding three TextViews, tvContract, tvCopy and tvEnter, under
 * a ConstraintLayout root. Both inflate overloads end in bind, which resolves tv_contract, tv_copy
 * and tv_enter in that order and throws on the first one that is absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemTransferContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEnter;

  /**
   * Private: instances come only from bind, which has already made sure every argument is
   * non-null.
   */
  private ItemTransferContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContract, @NonNull TextView tvCopy, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.tvContract = tvContract;
    this.tvCopy = tvCopy;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, so the root gets no
    // layout params from a parent and is not attached.
    View root = inflater.inflate(R.layout.item_transfer_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferContractBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      return new ItemTransferContractBinding((ConstraintLayout) rootView, tvContract, tvCopy,
          tvEnter);
    }
    // id is the last ID assigned before the break, e.g. tv_enter if the first two were found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
