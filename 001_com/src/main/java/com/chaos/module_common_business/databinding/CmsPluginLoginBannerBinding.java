/*
 * Holds direct references to the banner layout's icon, button text and content text, which are
 * found once under a ConstraintLayout root so callers need no repeated view lookups. Either
 * inflate overload inflates the layout and hands its root to bind, which looks up each child by ID
 * and builds the holder. bind can also be called on a view inflated elsewhere.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CmsPluginLoginBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvLeftIcon;

  @NonNull
  public final TextView txtBtn;

  @NonNull
  public final TextView txtContent;

  private CmsPluginLoginBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvLeftIcon, @NonNull TextView txtBtn, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.igvLeftIcon = igvLeftIcon;
    this.txtBtn = txtBtn;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsPluginLoginBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is left to the addView call below, which means parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static CmsPluginLoginBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_plugin_login_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsPluginLoginBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A break out of this labeled block therefore leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.igv_left_icon;
      ImageView igvLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvLeftIcon == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all three children are found.
      return new CmsPluginLoginBannerBinding((ConstraintLayout) rootView, igvLeftIcon, txtBtn,
          txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
