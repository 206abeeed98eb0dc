/*
 * Binds the layout_empty_recycle view tree, a ConstraintLayout with a gap view, a cover image and
 * two text views, to typed fields. inflate builds the tree and passes its root to bind. bind finds
 * the four children by ID in order and returns the binding, or throws an exception naming the
 * first ID that is absent.
 */
package com.chaos.lib_common.databinding;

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

import com.chaos.lib_common.R;

/**
 * 空布局
 */
public final class LayoutEmptyRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gapV;

  @NonNull
  public final ImageView noDataCoverIv;

  @NonNull
  public final TextView noDataRefreshTv;

  @NonNull
  public final TextView noDataTv;

  private LayoutEmptyRecycleBinding(@NonNull ConstraintLayout rootView, @NonNull View gapV,
      @NonNull ImageView noDataCoverIv, @NonNull TextView noDataRefreshTv,
      @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.gapV = gapV;
    this.noDataCoverIv = noDataCoverIv;
    this.noDataRefreshTv = noDataRefreshTv;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A call with attachToParent set to true needs a non-null parent, since the root is added to
    // it by hand after being inflated without attaching.
    View root = inflater.inflate(R.layout.layout_empty_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRecycleBinding bind(@NonNull View rootView) {
    // Because id is set before each search, a break leaves it on the one that failed. For example,
    // a layout missing no_data_refresh_tv ends with id at R.id.no_data_refresh_tv, and no_data_tv
    // is never checked.
    int id;
    missingId: {
      id = R.id.gap_v;
      View gapV = ViewBindings.findChildViewById(rootView, id);
      if (gapV == null) {
        break missingId;
      }

      id = R.id.no_data_cover_iv;
      ImageView noDataCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataCoverIv == null) {
        break missingId;
      }

      id = R.id.no_data_refresh_tv;
      TextView noDataRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataRefreshTv == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new LayoutEmptyRecycleBinding((ConstraintLayout) rootView, gapV, noDataCoverIv,
          noDataRefreshTv, noDataTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
