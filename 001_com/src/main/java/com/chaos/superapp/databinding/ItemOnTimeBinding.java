/*
 * Holds references to the sixteen required children of the item_on_time layout under its
 * ConstraintLayout root. These include two OrderBusyStatusView widgets, a BLTextView, three
 * ImageViews, a nested ConstraintLayout, a plain View and eight TextViews. The inflate overloads
 * build the tree and defer to bind. bind looks up each child in a fixed order and constructs the
 * binding only when all sixteen are present; otherwise it throws NullPointerException naming the
 * first one missing. The fields are final public references, so callers change the views' contents
 * but never which view a field points to.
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

import com.chaos.module_common_business.view.OrderBusyStatusView;
import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ItemOnTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two fields share the OrderBusyStatusView type, and the compiler cannot tell them apart in the
   * constructor call, so their argument order must match the parameter order.
   */
  @NonNull
  public final OrderBusyStatusView busyViewCenter;

  @NonNull
  public final OrderBusyStatusView busyViewMatch;

  /**
   * Declared as a plain View, so any widget type with the cover id passes the lookup.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ImageView igvPhoto;

  @NonNull
  public final ImageView igvPoint;

  @NonNull
  public final ImageView igvStoreLogo;

  @NonNull
  public final TextView nextServiceTime;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, exposed separately from its
   * next_service_time text view.
   */
  @NonNull
  public final ConstraintLayout nextServiceTimeLayout;

  @NonNull
  public final TextView restTipsTv;

  @NonNull
  public final TextView txtLogoStore;

  @NonNull
  public final TextView txtName;

  /**
   * Typed as BLTextView, so the view with the txt_off id must be that type or a subclass of it.
   */
  @NonNull
  public final BLTextView txtOff;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceOrignal;

  @NonNull
  public final TextView txtSaleInfo;

  /**
   * Private and reached only from bind. Its parameters are positional and eight share the TextView
   * type, so swapping any two in the call compiles but attaches fields to the wrong views.
   */
  private ItemOnTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderBusyStatusView busyViewCenter, @NonNull OrderBusyStatusView busyViewMatch,
      @NonNull View cover, @NonNull ImageView igvPhoto, @NonNull ImageView igvPoint,
      @NonNull ImageView igvStoreLogo, @NonNull TextView nextServiceTime,
      @NonNull ConstraintLayout nextServiceTimeLayout, @NonNull TextView restTipsTv,
      @NonNull TextView txtLogoStore, @NonNull TextView txtName, @NonNull BLTextView txtOff,
      @NonNull TextView txtPoint, @NonNull TextView txtPrice, @NonNull TextView txtPriceOrignal,
      @NonNull TextView txtSaleInfo) {
    this.rootView = rootView;
    this.busyViewCenter = busyViewCenter;
    this.busyViewMatch = busyViewMatch;
    this.cover = cover;
    this.igvPhoto = igvPhoto;
    this.igvPoint = igvPoint;
    this.igvStoreLogo = igvStoreLogo;
    this.nextServiceTime = nextServiceTime;
    this.nextServiceTimeLayout = nextServiceTimeLayout;
    this.restTipsTv = restTipsTv;
    this.txtLogoStore = txtLogoStore;
    this.txtName = txtName;
    this.txtOff = txtOff;
    this.txtPoint = txtPoint;
    this.txtPrice = txtPrice;
    this.txtPriceOrignal = txtPriceOrignal;
    this.txtSaleInfo = txtSaleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the flag controls only the addView below, which needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.item_on_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each of the sixteen lookups, so a break leaves it naming the first
    // view not found; for example, if busy_view_match is absent the block stops after the second
    // lookup and never checks cover or the later views.
    missingId: {
      id = R.id.busy_view_center;
      // findChildViewById's result is cast to the declared type on assignment, so a view with this
      // id that is not an OrderBusyStatusView throws ClassCastException instead of reaching the
      // missing-id path.
      OrderBusyStatusView busyViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (busyViewCenter == null) {
        break missingId;
      }

      id = R.id.busy_view_match;
      OrderBusyStatusView busyViewMatch = ViewBindings.findChildViewById(rootView, id);
      if (busyViewMatch == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.igv_photo;
      ImageView igvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (igvPhoto == null) {
        break missingId;
      }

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

      id = R.id.next_service_time;
      TextView nextServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTime == null) {
        break missingId;
      }

      id = R.id.next_service_time_layout;
      // Looked up under the same root as the other children; it is not searched separately from
      // inside next_service_time.
      ConstraintLayout nextServiceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextServiceTimeLayout == null) {
        break missingId;
      }

      id = R.id.rest_tips_tv;
      TextView restTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (restTipsTv == null) {
        break missingId;
      }

      id = R.id.txt_logo_store;
      TextView txtLogoStore = ViewBindings.findChildViewById(rootView, id);
      if (txtLogoStore == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_off;
      // Same assignment cast as the custom views above: a plain TextView carrying the txt_off id
      // fails with ClassCastException.
      BLTextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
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

      id = R.id.txt_sale_info;
      TextView txtSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleInfo == null) {
        break missingId;
      }

      // Built only after all sixteen lookups succeed. The root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemOnTimeBinding((ConstraintLayout) rootView, busyViewCenter, busyViewMatch, cover,
          igvPhoto, igvPoint, igvStoreLogo, nextServiceTime, nextServiceTimeLayout, restTipsTv,
          txtLogoStore, txtName, txtOff, txtPoint, txtPrice, txtPriceOrignal, txtSaleInfo);
    }
    // Runs only after a break out of the labeled block; the stored id becomes its resource name in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
