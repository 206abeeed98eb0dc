/*
 * Holds typed references to the views of the item_shop_order_detail_address layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout and hands it
 * to bind. bind finds each required child by id, wraps the logisticsInfo subview in its own
 * LayoutLogisticsInfoBinding, and passes everything to the private constructor. bind stops at the
 * first child it cannot find and throws with that id's resource name, so a returned instance has
 * every field set. getRoot exposes the ConstraintLayout that bind was given, which is the ancestor
 * of all the other fields.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemShopOrderDetailAddressBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field was looked up beneath it,
   * and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressDetailTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout constraintLayoutAddress;

  @NonNull
  public final ImageView copyTrackingNum;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView imgEditAddress;

  @NonNull
  public final ImageView imgRigthArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutContactRider;

  @NonNull
  public final LinearLayout layoutNotice;

  /**
   * Not a view but a nested binding over the subview with id logisticsInfo; the views inside that
   * subview are reached through this object, not through the fields here.
   */
  @NonNull
  public final LayoutLogisticsInfoBinding logisticsInfo;

  @NonNull
  public final ConstraintLayout relRxpress;

  @NonNull
  public final ConstraintLayout statusCl;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final TextView trackingNumTv;

  @NonNull
  public final TextView tvContactRider;

  @NonNull
  public final TextView tvCreatetimeAndStatustitle;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvNameAndTrackingno;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPreviewNotice;

  @NonNull
  public final View viewLineWhite;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order must match the call at the end of bind.
   */
  private ItemShopOrderDetailAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressDetailTv, @NonNull TextView addressTv,
      @NonNull ConstraintLayout constraintLayoutAddress, @NonNull ImageView copyTrackingNum,
      @NonNull TextView desTv, @NonNull ImageView imgEditAddress, @NonNull ImageView imgRigthArrow,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutContactRider,
      @NonNull LinearLayout layoutNotice, @NonNull LayoutLogisticsInfoBinding logisticsInfo,
      @NonNull ConstraintLayout relRxpress, @NonNull ConstraintLayout statusCl,
      @NonNull TextView statusNameTv, @NonNull TextView trackingNumTv,
      @NonNull TextView tvContactRider, @NonNull TextView tvCreatetimeAndStatustitle,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvNameAndTrackingno,
      @NonNull TextView tvNotice, @NonNull TextView tvPreviewNotice, @NonNull View viewLineWhite) {
    this.rootView = rootView;
    this.addressDetailTv = addressDetailTv;
    this.addressTv = addressTv;
    this.constraintLayoutAddress = constraintLayoutAddress;
    this.copyTrackingNum = copyTrackingNum;
    this.desTv = desTv;
    this.imgEditAddress = imgEditAddress;
    this.imgRigthArrow = imgRigthArrow;
    this.ivLogo = ivLogo;
    this.layoutContactRider = layoutContactRider;
    this.layoutNotice = layoutNotice;
    this.logisticsInfo = logisticsInfo;
    this.relRxpress = relRxpress;
    this.statusCl = statusCl;
    this.statusNameTv = statusNameTv;
    this.trackingNumTv = trackingNumTv;
    this.tvContactRider = tvContactRider;
    this.tvCreatetimeAndStatustitle = tvCreatetimeAndStatustitle;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvNameAndTrackingno = tvNameAndTrackingno;
    this.tvNotice = tvNotice;
    this.tvPreviewNotice = tvPreviewNotice;
    this.viewLineWhite = viewLineWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument form is the one to use when the target parent is known.
   */
  @NonNull
  public static ItemShopOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to that container, while attaching
   * is done separately through addView so that both cases go through the same bind step. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemShopOrderDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_order_detail_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order, and the first absent one decides the id in the error. For
   * example, if both des_tv and tv_notice are missing, the message names des_tv because it is
   * checked earlier and the later lookups never run. rootView must also be a ConstraintLayout, or
   * the cast in the final constructor call fails.
   */
  @NonNull
  public static ItemShopOrderDetailAddressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step stores its id before the lookup, so after a break the variable id still holds the
    // one that was not found.
    missingId: {
      id = R.id.address_detail_tv;
      TextView addressDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout_address;
      ConstraintLayout constraintLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddress == null) {
        break missingId;
      }

      id = R.id.copy_tracking_num;
      ImageView copyTrackingNum = ViewBindings.findChildViewById(rootView, id);
      if (copyTrackingNum == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.img_edit_address;
      ImageView imgEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgEditAddress == null) {
        break missingId;
      }

      id = R.id.img_rigth_arrow;
      ImageView imgRigthArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRigthArrow == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_contact_rider;
      ConstraintLayout layoutContactRider = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactRider == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      // This child is the root of an included layout, so after its null check it is handed to
      // LayoutLogisticsInfoBinding.bind, which binds the nested views itself.
      id = R.id.logisticsInfo;
      View logisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (logisticsInfo == null) {
        break missingId;
      }
      LayoutLogisticsInfoBinding binding_logisticsInfo = LayoutLogisticsInfoBinding.bind(logisticsInfo);

      id = R.id.rel_rxpress;
      ConstraintLayout relRxpress = ViewBindings.findChildViewById(rootView, id);
      if (relRxpress == null) {
        break missingId;
      }

      id = R.id.status_cl;
      ConstraintLayout statusCl = ViewBindings.findChildViewById(rootView, id);
      if (statusCl == null) {
        break missingId;
      }

      id = R.id.status_name_tv;
      TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      id = R.id.tracking_num_tv;
      TextView trackingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumTv == null) {
        break missingId;
      }

      id = R.id.tv_contact_rider;
      TextView tvContactRider = ViewBindings.findChildViewById(rootView, id);
      if (tvContactRider == null) {
        break missingId;
      }

      id = R.id.tv_createtime_and_statustitle;
      TextView tvCreatetimeAndStatustitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatetimeAndStatustitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_name_and_trackingno;
      TextView tvNameAndTrackingno = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndTrackingno == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_preview_notice;
      TextView tvPreviewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewNotice == null) {
        break missingId;
      }

      id = R.id.view_line_white;
      View viewLineWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWhite == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have succeeded; the cast relies on the layout's
      // root being a ConstraintLayout.
      return new ItemShopOrderDetailAddressBinding((ConstraintLayout) rootView, addressDetailTv,
          addressTv, constraintLayoutAddress, copyTrackingNum, desTv, imgEditAddress,
          imgRigthArrow, ivLogo, layoutContactRider, layoutNotice, binding_logisticsInfo, relRxpress,
          statusCl, statusNameTv, trackingNumTv, tvContactRider, tvCreatetimeAndStatustitle,
          tvDeliveryTime, tvNameAndTrackingno, tvNotice, tvPreviewNotice, viewLineWhite);
    }
    // Only the failure path reaches here; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and out of either inflate overload
    // without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
