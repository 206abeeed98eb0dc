/*
 * Binds the views of layout_freight_calculate: a LinearLayout root holding a close ImageView, a
 * MagicIndicator tab strip, a WebView and two TextViews. inflate creates the tree and delegates to
 * bind. bind looks up the five children in order and either returns a binding with every field set
 * or throws, naming the first id it could not find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutFreightCalculateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  /**
   * Despite the tv prefix, this field is a WebView, so its content is set through WebView calls
   * rather than setText.
   */
  @NonNull
  public final WebView tvContent;

  @NonNull
  public final TextView tvISee;

  @NonNull
  public final TextView tvTitle;

  private LayoutFreightCalculateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull WebView tvContent,
      @NonNull TextView tvISee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.magicIndicatorTab = magicIndicatorTab;
    this.tvContent = tvContent;
    this.tvISee = tvISee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreightCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreightCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching happens
    // below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_freight_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreightCalculateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id on the view it was seeking. For example, with iv_close and
    // magic_indicator_tab found but tv_content absent, the exception names id/tv_content.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.tv_content;
      WebView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException here.
      return new LayoutFreightCalculateBinding((LinearLayout) rootView, ivClose, magicIndicatorTab,
          tvContent, tvISee, tvTitle);
    }
    // The numeric id is turned back into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
