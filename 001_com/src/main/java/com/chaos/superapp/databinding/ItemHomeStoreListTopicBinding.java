/*
 * Inflates item_home_store_list_topic and binds its ConstraintLayout root plus eight child views,
 * among them a LablesView and a second ConstraintLayout, rootLayout. The two inflate overloads
 * hand the inflated view to bind. bind looks up all eight ids in a fixed order and stops at the
 * first absent one with an exception naming it. Because the constructor is private, instances
 * exist only after every lookup has succeeded.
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

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;

public final class ItemHomeStoreListTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameForHeight;

  @NonNull
  public final TextView rate;

  /**
   * A separate view from rootView. It is found by a lookup among the root's descendants, which
   * does not return the root itself, so a layout must contain a distinct child with the
   * root_layout id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView storeNewFlag;

  /**
   * Just stores the eight views bind resolved, plus the root; it checks nothing itself.
   */
  private ItemHomeStoreListTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull LablesView labelsPromotion, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull TextView nameForHeight, @NonNull TextView rate,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView storeNewFlag) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.labelsPromotion = labelsPromotion;
    this.logo = logo;
    this.name = name;
    this.nameForHeight = nameForHeight;
    this.rate = rate;
    this.rootLayout = rootLayout;
    this.storeNewFlag = storeNewFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent and without attaching; the returned root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, with parent only shaping layout params. The manual
    // addView below therefore needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_store_list_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was just attached, since every lookup starts
    // from root and goes downward.
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListTopicBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order fixes which view is reported when several are absent. For example, if img_bg,
    // labels_promotion, logo, name and name_for_height resolve but rate is missing, binding stops
    // there, and root_layout and store_new_flag are never searched.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      id = R.id.name_for_height;
      TextView nameForHeight = ViewBindings.findChildViewById(rootView, id);
      if (nameForHeight == null) {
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

      id = R.id.store_new_flag;
      ImageView storeNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (storeNewFlag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is reached only after all eight children
      // were found, so a wrong root type surfaces as a ClassCastException rather than the
      // missing-view message.
      return new ItemHomeStoreListTopicBinding((ConstraintLayout) rootView, imgBg, labelsPromotion,
          logo, name, nameForHeight, rate, rootLayout, storeNewFlag);
    }
    // Converts the int id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
