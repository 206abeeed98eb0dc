/*
 * Exposes the icon_bg, icon_container and menu_tv children of the tree from
 * R.layout.item_tab_king_kong as typed fields, with the root itself also kept as layout_4. Each
 * inflate overload creates the tree and passes its root to bind. bind looks the children up by id
 * in order and builds the instance only if every one is found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.chaos.superapp.home.view.ClippedIconView;
import com.noober.background.view.BLView;

public final class ItemTabKingKongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView iconBg;

  @NonNull
  public final ClippedIconView iconContainer;

  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final TextView menuTv;

  private ItemTabKingKongBinding(@NonNull ConstraintLayout rootView, @NonNull BLView iconBg,
      @NonNull ClippedIconView iconContainer, @NonNull ConstraintLayout layout4,
      @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.iconContainer = iconContainer;
    this.layout_4 = layout4;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout root itself and gives it layout params
    // for parent. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_king_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabKingKongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Order matters for the error. If icon_bg is present but icon_container is absent, `id`
      // holds icon_container's id when the block is left, and that name is reported.
      id = R.id.icon_bg;
      BLView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // findChildViewById returns a generic type that is cast on assignment. A view with this id
      // but a different class throws ClassCastException here instead of being reported missing.
      ClippedIconView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast directly. A
      // non-ConstraintLayout root throws ClassCastException at this point, before menu_tv is
      // looked up.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new ItemTabKingKongBinding((ConstraintLayout) rootView, iconBg, iconContainer, layout4,
          menuTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
