/*
 * Gives typed, final references to the 39 id-carrying views of the fragment_packet_send layout:
 * ImageViews, EditTexts including two of this module's own EditText subclasses, ConstraintLayout
 * groups, TextViews, a RecyclerView and a DiscussionAvatarView from the shop module. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in ViewDataBinding.bind, returning FragmentPacketSendBindingImpl, which sets every
 * field through the protected constructor. The binding holds no data and attaches no listeners, so
 * callers read and wire these views directly. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(); those taking an Object component are deprecated.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.common.view.discussionavatarview.DiscussionAvatarView;
import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.NullMenuEditText;
import com.chaos.module_coolcash.common.view.SKT1EditText;

public abstract class FragmentPacketSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView cbTg;

  @NonNull
  public final ImageView cbQuanera;

  /**
   * Typed as SKT1EditText rather than EditText, so callers reach that subclass's own methods
   * without a cast; the layout must use that class, or the cast in FragmentPacketSendBindingImpl
   * fails.
   */
  @NonNull
  public final SKT1EditText etPacketNum;

  /**
   * Likewise typed as NullMenuEditText; replacing the widget in the layout with a plain EditText
   * would need this field's type changed too.
   */
  @NonNull
  public final NullMenuEditText etPacketTotalAmount;

  /**
   * A plain EditText; only etPacketNum and etPacketTotalAmount use the module's subclasses.
   */
  @NonNull
  public final EditText etWish;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivTg;

  @NonNull
  public final ImageView ivQuanera;

  @NonNull
  public final ConstraintLayout layoutPacketAmountTotal;

  @NonNull
  public final ConstraintLayout layoutPacketCover;

  @NonNull
  public final ConstraintLayout layoutPacketNum;

  @NonNull
  public final ConstraintLayout layoutPacketTypeSwitch;

  @NonNull
  public final ConstraintLayout layoutPwd;

  @NonNull
  public final ConstraintLayout layoutPwdPacket;

  @NonNull
  public final ConstraintLayout layoutSendTo;

  @NonNull
  public final ConstraintLayout layoutWish;

  /**
   * The binding gives this RecyclerView no adapter or layout manager; the caller must set both
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rvPwd;

  @NonNull
  public final TextView supportTxt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvChangeAmount;

  @NonNull
  public final TextView tvKhr;

  @NonNull
  public final TextView tvNumUnit;

  @NonNull
  public final TextView tvPacketAmountTitle;

  @NonNull
  public final TextView tvPacketCoverTitle;

  @NonNull
  public final TextView tvPacketNumTitle;

  @NonNull
  public final TextView tvPacketTypeTitle;

  @NonNull
  public final TextView tvPayHint;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvSendToTitle;

  @NonNull
  public final TextView tvSetPwd;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTgFriends;

  @NonNull
  public final TextView tvUsd;

  @NonNull
  public final TextView tvWishTitle;

  @NonNull
  public final TextView tvQuaneraFriends;

  /**
   * Imported from com.chaos.module_shop, so this module needs that module on its compile
   * classpath.
   */
  @NonNull
  public final DiscussionAvatarView viewFriendsAvatar;

  /**
   * Parameter order is fixed and does not follow slot order: cbTg comes second here but sits in
   * slot 37, and viewFriendsAvatar comes last but sits in slot 34, so any reordering needs the
   * same change to the casts in FragmentPacketSendBindingImpl.
   */
  protected FragmentPacketSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView cbTg, ImageView cbQuanera, SKT1EditText etPacketNum,
      NullMenuEditText etPacketTotalAmount, EditText etWish, ImageView ivCover, ImageView ivGoto,
      ImageView ivTg, ImageView ivQuanera, ConstraintLayout layoutPacketAmountTotal,
      ConstraintLayout layoutPacketCover, ConstraintLayout layoutPacketNum,
      ConstraintLayout layoutPacketTypeSwitch, ConstraintLayout layoutPwd,
      ConstraintLayout layoutPwdPacket, ConstraintLayout layoutSendTo, ConstraintLayout layoutWish,
      RecyclerView rvPwd, TextView supportTxt, TextView titleTv, ConstraintLayout topLayout,
      TextView tvChangeAmount, TextView tvKhr, TextView tvNumUnit, TextView tvPacketAmountTitle,
      TextView tvPacketCoverTitle, TextView tvPacketNumTitle, TextView tvPacketTypeTitle,
      TextView tvPayHint, TextView tvPwdTitle, TextView tvSendToTitle, TextView tvSetPwd,
      TextView tvSubmit, TextView tvTgFriends, TextView tvUsd, TextView tvWishTitle,
      TextView tvQuaneraFriends, DiscussionAvatarView viewFriendsAvatar) {
    // The base class receives the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.cbTg = cbTg;
    this.cbQuanera = cbQuanera;
    this.etPacketNum = etPacketNum;
    this.etPacketTotalAmount = etPacketTotalAmount;
    this.etWish = etWish;
    this.ivCover = ivCover;
    this.ivGoto = ivGoto;
    this.ivTg = ivTg;
    this.ivQuanera = ivQuanera;
    this.layoutPacketAmountTotal = layoutPacketAmountTotal;
    this.layoutPacketCover = layoutPacketCover;
    this.layoutPacketNum = layoutPacketNum;
    this.layoutPacketTypeSwitch = layoutPacketTypeSwitch;
    this.layoutPwd = layoutPwd;
    this.layoutPwdPacket = layoutPwdPacket;
    this.layoutSendTo = layoutSendTo;
    this.layoutWish = layoutWish;
    this.rvPwd = rvPwd;
    this.supportTxt = supportTxt;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tvChangeAmount = tvChangeAmount;
    this.tvKhr = tvKhr;
    this.tvNumUnit = tvNumUnit;
    this.tvPacketAmountTitle = tvPacketAmountTitle;
    this.tvPacketCoverTitle = tvPacketCoverTitle;
    this.tvPacketNumTitle = tvPacketNumTitle;
    this.tvPacketTypeTitle = tvPacketTypeTitle;
    this.tvPayHint = tvPayHint;
    this.tvPwdTitle = tvPwdTitle;
    this.tvSendToTitle = tvSendToTitle;
    this.tvSetPwd = tvSetPwd;
    this.tvSubmit = tvSubmit;
    this.tvTgFriends = tvTgFriends;
    this.tvUsd = tvUsd;
    this.tvWishTitle = tvWishTitle;
    this.tvQuaneraFriends = tvQuaneraFriends;
    this.viewFriendsAvatar = viewFriendsAvatar;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters to the inflated top view; a null
   * root leaves them unset.
   */
  @NonNull
  public static FragmentPacketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type comes only from the explicit type argument, not from checking the layout id,
    // hence the unchecked suppression.
    return ViewDataBinding.<FragmentPacketSendBinding>inflateInternal(inflater, R.layout.fragment_packet_send, root, attachToRoot, component);
  }

  /**
   * Works like a null root with attachToRoot false, so the caller must add the returned root view
   * to a parent.
   */
  @NonNull
  public static FragmentPacketSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPacketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPacketSendBinding>inflateInternal(inflater, R.layout.fragment_packet_send, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated, which is expected to come from fragment_packet_send
   * since that layout id is passed on to the base bind.
   */
  public static FragmentPacketSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPacketSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentPacketSendBinding relies on the base bind returning the binding
    // registered for fragment_packet_send.
    return (FragmentPacketSendBinding)bind(component, view, R.layout.fragment_packet_send);
  }
}
