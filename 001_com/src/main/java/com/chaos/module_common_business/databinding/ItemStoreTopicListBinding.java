/*
 * Wraps the store topic list item layout. inflate builds the view tree, and bind looks up the
 * seven child views that have IDs beneath the root. The resulting object exposes those views as
 * final fields next to the root ConstraintLayout. Both inflate overloads end in bind, so every
 * instance has passed the same lookups. A view missing from the layout stops construction with an
 * exception that names its resource ID.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.module_common_business.R;

/**
 * A view binding class for the layout R.layout.item_store_topic_list.
 */
@SuppressWarnings("all")
public final class ItemStoreTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  /**
   * Found by R.id.root_layout beneath the root, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemStoreTopicListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout infoLayout, @NonNull LablesView labelsPromotion, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull TextView rate, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.infoLayout = infoLayout;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.name = name;
    this.rate = rate;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. parent is still passed so that layout params are created for that container
    // type.
    View root = inflater.inflate(R.layout.item_store_topic_list, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same attached result while root keeps pointing
      // at the item view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTopicListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_bg;
      // The first lookup that returns null leaves the labelled block with id still naming that
      // view.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.labels_promotion;
      LablesView labelsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (labelsPromotion == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ItemStoreTopicListBinding((ConstraintLayout) rootView, imgBg, infoLayout,
          labelsPromotion, logo, name, rate, rootLayout);
    }
    // For example, if name is absent, id is still R.id.name here and the message reports that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
