/*
 * Binds one refund-progress entry from item_refund_progress: an event name, a description, a time
 * label and a status ImageView, held as final fields with the root ConstraintLayout. inflate
 * builds the layout and hands the root to bind. bind resolves the four children in field order and
 * fails fast on a missing one, so a returned binding always has every field non-null.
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

public final class ItemRefundProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView eventNameTv;

  /**
   * An ImageView reference only; the binding sets no drawable, so the status image stays whatever
   * the layout defines until the caller sets one.
   */
  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView timeTv;

  private ItemRefundProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desTv,
      @NonNull TextView eventNameTv, @NonNull ImageView statusIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.eventNameTv = eventNameTv;
    this.statusIv = statusIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only for layout params and returns the unattached root; the
    // optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // id is updated before each search, so a break always leaves it naming the missing view:
    // des_tv, then event_name_tv, status_iv and time_tv in turn.
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; a root that is not a ConstraintLayout
      // fails the cast.
      return new ItemRefundProgressBinding((ConstraintLayout) rootView, desTv, eventNameTv,
          statusIv, timeTv);
    }
    // getResourceName expands the int id into "package:id/name", for example
    // "com.chaos.superapp:id/status_iv", so the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
