/*
 * Binds the views of cms_cardview_list_common into a holder whose root is the container it was
 * inflated into, not a view from the layout. inflate adds the layout's content directly into
 * parent and then binds parent, so the six required children are searched under that container.
 * bind looks up bg_igv, title, title_icon, title_txt, txt_more and txt_sub in that order and
 * throws naming the first absent one.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewListCommonBinding implements ViewBinding {
  /**
   * Typed as plain View since bind stores any View passed to it, including the parent used by
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgIgv;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtSub;

  private CmsCardviewListCommonBinding(@NonNull View rootView, @NonNull ImageView bgIgv,
      @NonNull ConstraintLayout title, @NonNull ImageView titleIcon, @NonNull TextView titleTxt,
      @NonNull TextView txtMore, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.bgIgv = bgIgv;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleTxt = titleTxt;
    this.txtMore = txtMore;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCardviewListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a clear
    // NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so there is no
    // attachToParent choice and the layout's views end up inside parent.
    inflater.inflate(R.layout.cms_cardview_list_common, parent);
    // Binding parent rather than the value inflate returns makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static CmsCardviewListCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bg_igv;
      ImageView bgIgv = ViewBindings.findChildViewById(rootView, id);
      if (bgIgv == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_sub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any View type works as the root here.
      return new CmsCardviewListCommonBinding(rootView, bgIgv, title, titleIcon, titleTxt, txtMore,
          txtSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
