/*
 * Holds typed references to the views of the search_topic_item layout: a ConstraintLayout root and
 * three required children. inflate never lets the inflater attach the view; it adds the view to
 * the parent itself when asked and hands the root to bind. bind looks up each child by id and
 * fails fast with that id's resource name if any is absent.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class SearchTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cyAll;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ImageView igvTag;

  @NonNull
  public final TextView txtContent;

  private SearchTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cyAll,
      @NonNull ImageView igvIcon, @NonNull ImageView igvTag, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.cyAll = cyAll;
    this.igvIcon = igvIcon;
    this.igvTag = igvTag;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the item root; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.search_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      // cyAll is the root itself and needs no lookup; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout cyAll = (ConstraintLayout) rootView;

      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      id = R.id.igv_tag;
      ImageView igvTag = ViewBindings.findChildViewById(rootView, id);
      if (igvTag == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      return new SearchTopicItemBinding((ConstraintLayout) rootView, cyAll, igvIcon, igvTag,
          txtContent);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view's
    // id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
