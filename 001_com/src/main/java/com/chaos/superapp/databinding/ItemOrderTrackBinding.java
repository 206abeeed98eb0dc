/*
 * Holds typed references to the views of the item_order_track layout so callers can reach each
 * child without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds the seven required children by id and throws an exception naming the first one
 * it cannot find. bind can also be called directly on a view that was inflated elsewhere from the
 * same layout. All fields are final and set once, so a binding always refers to the views under
 * the root it was built from.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLImageView;

public final class ItemOrderTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineV;

  @NonNull
  public final Space space;

  @NonNull
  public final BLImageView statusCompleteIv;

  @NonNull
  public final BLImageView statusIv;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final TextView statusTime;

  @NonNull
  public final View topLineV;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemOrderTrackBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLineV,
      @NonNull Space space, @NonNull BLImageView statusCompleteIv, @NonNull BLImageView statusIv,
      @NonNull TextView statusNameTv, @NonNull TextView statusTime, @NonNull View topLineV) {
    this.rootView = rootView;
    this.bottomLineV = bottomLineV;
    this.space = space;
    this.statusCompleteIv = statusCompleteIv;
    this.statusIv = statusIv;
    this.statusNameTv = statusNameTv;
    this.statusTime = statusTime;
    this.topLineV = topLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and must be added by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. The parent still supplies
    // layout params, and the call returns the inflated root instead of the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a null result leaves it holding that child's id
      // when the break jumps to the error path. Lookups search the root's descendants, not the
      // root itself.
      id = R.id.bottom_line_v;
      View bottomLineV = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineV == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.status_complete_iv;
      BLImageView statusCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (statusCompleteIv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      BLImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_name_tv;
      TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      id = R.id.status_time;
      TextView statusTime = ViewBindings.findChildViewById(rootView, id);
      if (statusTime == null) {
        break missingId;
      }

      id = R.id.top_line_v;
      View topLineV = ViewBindings.findChildViewById(rootView, id);
      if (topLineV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemOrderTrackBinding((ConstraintLayout) rootView, bottomLineV, space,
          statusCompleteIv, statusIv, statusNameTv, statusTime, topLineV);
    }
    // Reached only through a break. The failing id becomes its full resource name, for example one
    // ending in id/top_line_v when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
