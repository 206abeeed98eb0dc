/*
 * Caches the twelve child views of the item_topic_product_group layout (three images, two plain
 * views and seven text views) behind final public fields. Callers get an instance through inflate,
 * which expands the layout unattached, adds it to the parent if asked, and delegates to bind. bind
 * may also be called directly on an already inflated row. It resolves the ids one after another
 * and throws on the first one missing, so a partly filled holder is never returned.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public final class ItemTopicProductGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvPhoto;

  @NonNull
  public final ImageView igvPoint;

  @NonNull
  public final ImageView igvStoreLogo;

  @NonNull
  public final View line;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceOrignal;

  @NonNull
  public final TextView txtRestrictInfo;

  @NonNull
  public final TextView txtSaleInfo;

  @NonNull
  public final TextView txtStoreName;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under the root
   * for every argument.
   */
  private ItemTopicProductGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvPhoto, @NonNull ImageView igvPoint, @NonNull ImageView igvStoreLogo,
      @NonNull View line, @NonNull View lineV, @NonNull TextView txtName,
      @NonNull TextView txtPoint, @NonNull TextView txtPrice, @NonNull TextView txtPriceOrignal,
      @NonNull TextView txtRestrictInfo, @NonNull TextView txtSaleInfo,
      @NonNull TextView txtStoreName) {
    this.rootView = rootView;
    this.igvPhoto = igvPhoto;
    this.igvPoint = igvPoint;
    this.igvStoreLogo = igvStoreLogo;
    this.line = line;
    this.lineV = lineV;
    this.txtName = txtName;
    this.txtPoint = txtPoint;
    this.txtPrice = txtPrice;
    this.txtPriceOrignal = txtPriceOrignal;
    this.txtRestrictInfo = txtRestrictInfo;
    this.txtSaleInfo = txtSaleInfo;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the result is the layout root rather than the parent.
    // Attachment, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.item_topic_product_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The single-argument overload
      // passes false and never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicProductGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step stores the id before its lookup. After a break, id therefore still names the
      // view that failed.
      id = R.id.igv_photo;
      ImageView igvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (igvPhoto == null) {
        break missingId;
      }

      // The ImageView and TextView lookups cast the found view to the declared type. A view of
      // another widget type with the same id throws ClassCastException rather than breaking to the
      // missing-id path.
      id = R.id.igv_point;
      ImageView igvPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvPoint == null) {
        break missingId;
      }

      id = R.id.igv_store_logo;
      ImageView igvStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (igvStoreLogo == null) {
        break missingId;
      }

      // line and lineV are declared as plain View, so any widget carrying these ids satisfies the
      // lookup without a cast failure.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_orignal;
      TextView txtPriceOrignal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOrignal == null) {
        break missingId;
      }

      id = R.id.txt_restrict_info;
      TextView txtRestrictInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRestrictInfo == null) {
        break missingId;
      }

      id = R.id.txt_sale_info;
      TextView txtSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleInfo == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // The root is cast here, after all twelve lookups have succeeded. A non-ConstraintLayout
      // root therefore fails only at this point, with ClassCastException.
      return new ItemTopicProductGroupBinding((ConstraintLayout) rootView, igvPhoto, igvPoint,
          igvStoreLogo, line, lineV, txtName, txtPoint, txtPrice, txtPriceOrignal, txtRestrictInfo,
          txtSaleInfo, txtStoreName);
    }
    // For example, if every view up to txt_price is found but txt_price_orignal is not, id holds
    // that id. getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
