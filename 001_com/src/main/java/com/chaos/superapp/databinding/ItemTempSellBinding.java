/*
 * Gives typed access to seven children of the tree from R.layout.item_temp_sell: the text views
 * amount, count, infact_amount, name and prop, the image iv_good_bg, and the status view
 * tv_status. inflate builds the tree and passes its root to bind. bind finds every child by id and
 * returns an instance only when all seven exist. Otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemTempSellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView infactAmount;

  @NonNull
  public final ImageView ivGoodBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prop;

  @NonNull
  public final BLTextView tvStatus;

  private ItemTempSellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView count, @NonNull TextView infactAmount, @NonNull ImageView ivGoodBg,
      @NonNull TextView name, @NonNull TextView prop, @NonNull BLTextView tvStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.count = count;
    this.infactAmount = infactAmount;
    this.ivGoodBg = ivGoodBg;
    this.name = name;
    this.prop = prop;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout root, not parent, because attachToParent is forced to false
    // here. Adding the root to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_temp_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempSellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The seven lookups run in declaration order and stop at the first miss. For example, a tree
      // missing both name and tv_status reports name, since name is checked fifth and tv_status
      // seventh.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.infact_amount;
      TextView infactAmount = ViewBindings.findChildViewById(rootView, id);
      if (infactAmount == null) {
        break missingId;
      }

      id = R.id.iv_good_bg;
      // The generic result of findChildViewById is cast on assignment. A view with this id that is
      // not an ImageView throws ClassCastException rather than reaching the missing-view path.
      ImageView ivGoodBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.prop;
      TextView prop = ViewBindings.findChildViewById(rootView, id);
      if (prop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A tree with
      // a wrong root type and a missing child therefore fails with the missing-view
      // NullPointerException first.
      return new ItemTempSellBinding((ConstraintLayout) rootView, amount, count, infactAmount,
          ivGoodBg, name, prop, tvStatus);
    }
    // The message uses the full resource name of the id left by the failed lookup, such as
    // <package>:id/prop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
