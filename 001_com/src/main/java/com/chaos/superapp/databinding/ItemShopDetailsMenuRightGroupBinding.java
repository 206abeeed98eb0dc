/*
 * Binds the group header row of the right menu, a FrameLayout root with one group-name TextView.
 * With a single child there is no labeled block. bind looks the child up once and throws a
 * NullPointerException carrying the ID's resource name when it is absent.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemShopDetailsMenuRightGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  private ItemShopDetailsMenuRightGroupBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailsMenuRightGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailsMenuRightGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params. The addView below does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_details_menu_right_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailsMenuRightGroupBinding bind(@NonNull View rootView) {
    int id = R.id.tv_group_name;
    TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
    // A null here means the root's hierarchy has no view with this ID, for example when bind is
    // given a root from a different layout.
    if (tvGroupName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ItemShopDetailsMenuRightGroupBinding((FrameLayout) rootView, tvGroupName);
  }
}
