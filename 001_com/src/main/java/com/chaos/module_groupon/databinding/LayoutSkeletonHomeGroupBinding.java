/*
 * Binds the home skeleton layout, whose LinearLayout root holds a banner, a merchant block and
 * eight round placeholders, each a LightningView. bind checks the ten children by ID in a fixed
 * order and throws NullPointerException with the resource name of the first one missing. Otherwise
 * every found view is stored in a final field. inflate builds the tree detached, optionally adds
 * it to a parent, and passes its root to bind.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningView;
import com.chaos.module_groupon.R;

public final class LayoutSkeletonHomeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout abl;

  @NonNull
  public final LightningView banner;

  @NonNull
  public final LightningView merchant;

  @NonNull
  public final LightningView round1;

  /**
   * Holds the view with ID round1_1. The other doubled names map the same way to round2_2,
   * round3_3 and round4_4.
   */
  @NonNull
  public final LightningView round11;

  @NonNull
  public final LightningView round2;

  @NonNull
  public final LightningView round22;

  @NonNull
  public final LightningView round3;

  @NonNull
  public final LightningView round33;

  @NonNull
  public final LightningView round4;

  @NonNull
  public final LightningView round44;

  private LayoutSkeletonHomeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout abl, @NonNull LightningView banner, @NonNull LightningView merchant,
      @NonNull LightningView round1, @NonNull LightningView round11, @NonNull LightningView round2,
      @NonNull LightningView round22, @NonNull LightningView round3, @NonNull LightningView round33,
      @NonNull LightningView round4, @NonNull LightningView round44) {
    this.rootView = rootView;
    this.abl = abl;
    this.banner = banner;
    this.merchant = merchant;
    this.round1 = round1;
    this.round11 = round11;
    this.round2 = round2;
    this.round22 = round22;
    this.round3 = round3;
    this.round33 = round33;
    this.round4 = round4;
    this.round44 = round44;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonHomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonHomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_skeleton_home_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonHomeGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID to report it.
    int id;
    missingId: {
      // abl is taken from the root itself rather than looked up, so it cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout abl = (LinearLayout) rootView;

      // id is reassigned before each lookup, so a break leaves it naming the view that failed. For
      // example, if banner, merchant and round1 exist but round1_1 does not, the message names
      // round1_1.
      id = R.id.banner;
      LightningView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.merchant;
      LightningView merchant = ViewBindings.findChildViewById(rootView, id);
      if (merchant == null) {
        break missingId;
      }

      id = R.id.round1;
      LightningView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.round1_1;
      LightningView round11 = ViewBindings.findChildViewById(rootView, id);
      if (round11 == null) {
        break missingId;
      }

      id = R.id.round2;
      LightningView round2 = ViewBindings.findChildViewById(rootView, id);
      if (round2 == null) {
        break missingId;
      }

      id = R.id.round2_2;
      LightningView round22 = ViewBindings.findChildViewById(rootView, id);
      if (round22 == null) {
        break missingId;
      }

      id = R.id.round3;
      LightningView round3 = ViewBindings.findChildViewById(rootView, id);
      if (round3 == null) {
        break missingId;
      }

      id = R.id.round3_3;
      LightningView round33 = ViewBindings.findChildViewById(rootView, id);
      if (round33 == null) {
        break missingId;
      }

      id = R.id.round4;
      LightningView round4 = ViewBindings.findChildViewById(rootView, id);
      if (round4 == null) {
        break missingId;
      }

      id = R.id.round4_4;
      LightningView round44 = ViewBindings.findChildViewById(rootView, id);
      if (round44 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView is passed twice, once as the root and
      // once as abl.
      return new LayoutSkeletonHomeGroupBinding((LinearLayout) rootView, abl, banner, merchant,
          round1, round11, round2, round22, round3, round33, round4, round44);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
