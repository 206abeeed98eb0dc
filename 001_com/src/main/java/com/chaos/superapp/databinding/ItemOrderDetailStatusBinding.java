/*
 * Holds typed references to the order detail status layout. inflate loads
 * R.layout.item_order_detail_status, and bind resolves thirty-two child ids under a
 * ConstraintLayout root and passes them in one fixed order to the private constructor. The view at
 * layout_order_notice is not kept as a raw View: it is handed to
 * ItemOrderNoticeLayoutBinding.bind, and that nested binding is stored instead. The lookups, the
 * nested bind and the constructor call all sit in one labeled block. Any missing id aborts the
 * block and becomes a single exception naming that id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.superapp.R;
import com.chaos.superapp.zcommon.view.CustomGridView;

/**
 * Instances exist only through bind. getRoot gives the root, and the public fields give direct
 * access to each child; the class keeps no state beyond these references.
 */
public final class ItemOrderDetailStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBindTg;

  @NonNull
  public final ConstraintLayout clModifyAddressRecord;

  /**
   * Typed LinearLayout, not ConstraintLayout. The view at cl_order_cancel_status must be a
   * LinearLayout or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clOrderCancelStatus;

  @NonNull
  public final TextView deliveryRefundStatusTv;

  @NonNull
  public final ImageView ivBindTgRight;

  @NonNull
  public final ImageView ivModifyStatus;

  /**
   * Holds the nested binding object, not the included view. It is built by passing the view found
   * at layout_order_notice to ItemOrderNoticeLayoutBinding.bind.
   */
  @NonNull
  public final ItemOrderNoticeLayoutBinding layoutOrderNotice;

  @NonNull
  public final View line;

  /**
   * The animation view is only found here; this class sets no animation source and starts no
   * playback.
   */
  @NonNull
  public final LottieAnimationView lottieOrderStatus;

  @NonNull
  public final CustomGridView optionRecycle;

  @NonNull
  public final ConstraintLayout refundAddressAmountCl;

  @NonNull
  public final ConstraintLayout refundAmountCl;

  @NonNull
  public final ConstraintLayout refundOutOfStock;

  @NonNull
  public final ConstraintLayout refundStatusCl;

  @NonNull
  public final TextView refundStatusTv;

  @NonNull
  public final TextView speedFlag;

  @NonNull
  public final ConstraintLayout statusCl;

  @NonNull
  public final ConstraintLayout statusClTop;

  @NonNull
  public final TextView statusContentTv;

  @NonNull
  public final TextView statusDetailTv;

  @NonNull
  public final TextView statusDetailTvForHeight;

  @NonNull
  public final TextView statusMyRateTv;

  @NonNull
  public final ImageView statusNameBigIv;

  @NonNull
  public final TextView statusNameBigTv;

  @NonNull
  public final TextView statusNameTv;

  @NonNull
  public final AppCompatTextView statusSign;

  /**
   * Typed plain View, so any view class at status_sign_right_view passes the lookup as long as the
   * id exists.
   */
  @NonNull
  public final View statusSignRightView;

  @NonNull
  public final ImageView trackIv;

  @NonNull
  public final TextView tvModifyStatus;

  @NonNull
  public final AppCompatTextView tvPickUpCode;

  @NonNull
  public final AppCompatTextView tvPickUpCodeTitle;

  @NonNull
  public final TextView tvRefundOutStockAmount;

  /**
   * Parameter order matches the field order and the lookup order in bind. With thirty-three
   * parameters, many of them sharing the TextView or ConstraintLayout type, two swapped arguments
   * would still compile. Edits must keep the constructor call in bind aligned with this list.
   */
  private ItemOrderDetailStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBindTg, @NonNull ConstraintLayout clModifyAddressRecord,
      @NonNull LinearLayout clOrderCancelStatus, @NonNull TextView deliveryRefundStatusTv,
      @NonNull ImageView ivBindTgRight, @NonNull ImageView ivModifyStatus,
      @NonNull ItemOrderNoticeLayoutBinding layoutOrderNotice, @NonNull View line,
      @NonNull LottieAnimationView lottieOrderStatus, @NonNull CustomGridView optionRecycle,
      @NonNull ConstraintLayout refundAddressAmountCl, @NonNull ConstraintLayout refundAmountCl,
      @NonNull ConstraintLayout refundOutOfStock, @NonNull ConstraintLayout refundStatusCl,
      @NonNull TextView refundStatusTv, @NonNull TextView speedFlag,
      @NonNull ConstraintLayout statusCl, @NonNull ConstraintLayout statusClTop,
      @NonNull TextView statusContentTv, @NonNull TextView statusDetailTv,
      @NonNull TextView statusDetailTvForHeight, @NonNull TextView statusMyRateTv,
      @NonNull ImageView statusNameBigIv, @NonNull TextView statusNameBigTv,
      @NonNull TextView statusNameTv, @NonNull AppCompatTextView statusSign,
      @NonNull View statusSignRightView, @NonNull ImageView trackIv, @NonNull TextView tvModifyStatus,
      @NonNull AppCompatTextView tvPickUpCode, @NonNull AppCompatTextView tvPickUpCodeTitle,
      @NonNull TextView tvRefundOutStockAmount) {
    this.rootView = rootView;
    this.clBindTg = clBindTg;
    this.clModifyAddressRecord = clModifyAddressRecord;
    this.clOrderCancelStatus = clOrderCancelStatus;
    this.deliveryRefundStatusTv = deliveryRefundStatusTv;
    this.ivBindTgRight = ivBindTgRight;
    this.ivModifyStatus = ivModifyStatus;
    this.layoutOrderNotice = layoutOrderNotice;
    this.line = line;
    this.lottieOrderStatus = lottieOrderStatus;
    this.optionRecycle = optionRecycle;
    this.refundAddressAmountCl = refundAddressAmountCl;
    this.refundAmountCl = refundAmountCl;
    this.refundOutOfStock = refundOutOfStock;
    this.refundStatusCl = refundStatusCl;
    this.refundStatusTv = refundStatusTv;
    this.speedFlag = speedFlag;
    this.statusCl = statusCl;
    this.statusClTop = statusClTop;
    this.statusContentTv = statusContentTv;
    this.statusDetailTv = statusDetailTv;
    this.statusDetailTvForHeight = statusDetailTvForHeight;
    this.statusMyRateTv = statusMyRateTv;
    this.statusNameBigIv = statusNameBigIv;
    this.statusNameBigTv = statusNameBigTv;
    this.statusNameTv = statusNameTv;
    this.statusSign = statusSign;
    this.statusSignRightView = statusSignRightView;
    this.trackIv = trackIv;
    this.tvModifyStatus = tvModifyStatus;
    this.tvPickUpCode = tvPickUpCode;
    this.tvPickUpCodeTitle = tvPickUpCodeTitle;
    this.tvRefundOutStockAmount = tvRefundOutStockAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored: the view inflate produced or
    // the view bind was given.
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A given parent only
    // contributes layout params at this point.
    View root = inflater.inflate(R.layout.item_order_detail_status, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is dereferenced
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same thirty-two children are required
    // on both paths.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // Lookups follow this order. If cl_order_cancel_status and tv_pick_up_code were both
      // missing, only cl_order_cancel_status would be reported, since the block exits at the first
      // null.
      id = R.id.clBindTg;
      ConstraintLayout clBindTg = ViewBindings.findChildViewById(rootView, id);
      if (clBindTg == null) {
        break missingId;
      }

      id = R.id.cl_modify_address_record;
      ConstraintLayout clModifyAddressRecord = ViewBindings.findChildViewById(rootView, id);
      if (clModifyAddressRecord == null) {
        break missingId;
      }

      id = R.id.cl_order_cancel_status;
      LinearLayout clOrderCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCancelStatus == null) {
        break missingId;
      }

      id = R.id.delivery_refund_status_tv;
      TextView deliveryRefundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRefundStatusTv == null) {
        break missingId;
      }

      id = R.id.ivBindTgRight;
      ImageView ivBindTgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBindTgRight == null) {
        break missingId;
      }

      id = R.id.iv_modify_status;
      ImageView ivModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyStatus == null) {
        break missingId;
      }

      id = R.id.layout_order_notice;
      // Fetched as a plain View first, so its presence is checked the same way as every other id
      // before it reaches the nested bind.
      View layoutOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNotice == null) {
        break missingId;
      }
      // Bound immediately, before line and the later ids are looked up. The constructor receives
      // this nested binding object, not the View.
      ItemOrderNoticeLayoutBinding binding_layoutOrderNotice = ItemOrderNoticeLayoutBinding.bind(layoutOrderNotice);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottie_order_status;
      LottieAnimationView lottieOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (lottieOrderStatus == null) {
        break missingId;
      }

      id = R.id.option_recycle;
      // Assigned as a CustomGridView, so the view at option_recycle must be that class or a
      // subclass. Otherwise the typed assignment throws ClassCastException rather than breaking
      // out of the block.
      CustomGridView optionRecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionRecycle == null) {
        break missingId;
      }

      id = R.id.refund_address_amount_cl;
      ConstraintLayout refundAddressAmountCl = ViewBindings.findChildViewById(rootView, id);
      if (refundAddressAmountCl == null) {
        break missingId;
      }

      id = R.id.refund_amount_cl;
      ConstraintLayout refundAmountCl = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountCl == null) {
        break missingId;
      }

      id = R.id.refund_out_of_stock;
      ConstraintLayout refundOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (refundOutOfStock == null) {
        break missingId;
      }

      id = R.id.refund_status_cl;
      ConstraintLayout refundStatusCl = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusCl == null) {
        break missingId;
      }

      id = R.id.refund_status_tv;
      TextView refundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusTv == null) {
        break missingId;
      }

      id = R.id.speedFlag;
      TextView speedFlag = ViewBindings.findChildViewById(rootView, id);
      if (speedFlag == null) {
        break missingId;
      }

      id = R.id.status_cl;
      ConstraintLayout statusCl = ViewBindings.findChildViewById(rootView, id);
      if (statusCl == null) {
        break missingId;
      }

      id = R.id.status_cl_top;
      ConstraintLayout statusClTop = ViewBindings.findChildViewById(rootView, id);
      if (statusClTop == null) {
        break missingId;
      }

      id = R.id.status_content_tv;
      TextView statusContentTv = ViewBindings.findChildViewById(rootView, id);
      if (statusContentTv == null) {
        break missingId;
      }

      id = R.id.status_detail_tv;
      TextView statusDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDetailTv == null) {
        break missingId;
      }

      // Checked like every other id: bind treats none of the thirty-two children as optional.
      id = R.id.status_detail_tv_for_height;
      TextView statusDetailTvForHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusDetailTvForHeight == null) {
        break missingId;
      }

      id = R.id.status_my_rate_tv;
      TextView statusMyRateTv = ViewBindings.findChildViewById(rootView, id);
      if (statusMyRateTv == null) {
        break missingId;
      }

      id = R.id.status_name_big_iv;
      ImageView statusNameBigIv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameBigIv == null) {
        break missingId;
      }

      id = R.id.status_name_big_tv;
      TextView statusNameBigTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameBigTv == null) {
        break missingId;
      }

      id = R.id.status_name_tv;
      TextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      // AppCompatTextView is a TextView subclass, so a plain TextView at status_sign would fail
      // this typed assignment; tv_pick_up_code and tv_pick_up_code_title have the same
      // requirement.
      id = R.id.status_sign;
      AppCompatTextView statusSign = ViewBindings.findChildViewById(rootView, id);
      if (statusSign == null) {
        break missingId;
      }

      id = R.id.status_sign_right_view;
      View statusSignRightView = ViewBindings.findChildViewById(rootView, id);
      if (statusSignRightView == null) {
        break missingId;
      }

      id = R.id.track_iv;
      ImageView trackIv = ViewBindings.findChildViewById(rootView, id);
      if (trackIv == null) {
        break missingId;
      }

      id = R.id.tv_modify_status;
      TextView tvModifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_code;
      AppCompatTextView tvPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpCode == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_code_title;
      AppCompatTextView tvPickUpCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund_out_stock_amount;
      TextView tvRefundOutStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOutStockAmount == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups and the nested bind have succeeded. The cast
      // then requires the root to be a ConstraintLayout.
      return new ItemOrderDetailStatusBinding((ConstraintLayout) rootView, clBindTg,
          clModifyAddressRecord, clOrderCancelStatus, deliveryRefundStatusTv, ivBindTgRight,
          ivModifyStatus, binding_layoutOrderNotice, line, lottieOrderStatus, optionRecycle,
          refundAddressAmountCl, refundAmountCl, refundOutOfStock, refundStatusCl, refundStatusTv,
          speedFlag, statusCl, statusClTop, statusContentTv, statusDetailTv,
          statusDetailTvForHeight, statusMyRateTv, statusNameBigIv, statusNameBigTv, statusNameTv,
          statusSign, statusSignRightView, trackIv, tvModifyStatus, tvPickUpCode,
          tvPickUpCodeTitle, tvRefundOutStockAmount);
    }
    // id holds the last value assigned before the break, which is the failing lookup.
    // getResourceName turns it into a name of the form package:id/track_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
