/*
 * Wraps a view tree inflated from the dialog_order_contact_channel_select layout and holds typed
 * references to its fifteen child views, so callers need no id lookups of their own. Both inflate
 * overloads inflate the layout and then pass the new root to bind. bind can also be called
 * directly on a view already inflated from the same layout. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * When every child is present it builds the object through the private constructor, and all fields
 * are final and set once.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class DialogOrderContactChannelSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child with the matching id, never null after bind returns, because
   * bind throws instead of storing a missing view.
   */
  @NonNull
  public final ConstraintLayout clChannel;

  @NonNull
  public final ConstraintLayout clCustomerInvite;

  @NonNull
  public final ConstraintLayout clCustomerServer;

  @NonNull
  public final ConstraintLayout clTelegram;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCustomerInvite;

  @NonNull
  public final AppCompatImageView ivCustomerServer;

  @NonNull
  public final AppCompatImageView ivTelegram;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvCustomerInvite;

  @NonNull
  public final AppCompatTextView tvCustomerServer;

  @NonNull
  public final AppCompatTextView tvCustomerServerHint;

  @NonNull
  public final AppCompatTextView tvTemplate;

  @NonNull
  public final AppCompatTextView tvTemplateHint;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores the references.
   */
  private DialogOrderContactChannelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannel, @NonNull ConstraintLayout clCustomerInvite,
      @NonNull ConstraintLayout clCustomerServer, @NonNull ConstraintLayout clTelegram,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivCustomerInvite,
      @NonNull AppCompatImageView ivCustomerServer, @NonNull AppCompatImageView ivTelegram,
      @NonNull TextView titleTv, @NonNull View topLine,
      @NonNull AppCompatTextView tvCustomerInvite, @NonNull AppCompatTextView tvCustomerServer,
      @NonNull AppCompatTextView tvCustomerServerHint, @NonNull AppCompatTextView tvTemplate,
      @NonNull AppCompatTextView tvTemplateHint) {
    this.rootView = rootView;
    this.clChannel = clChannel;
    this.clCustomerInvite = clCustomerInvite;
    this.clCustomerServer = clCustomerServer;
    this.clTelegram = clTelegram;
    this.ivClose = ivClose;
    this.ivCustomerInvite = ivCustomerInvite;
    this.ivCustomerServer = ivCustomerServer;
    this.ivTelegram = ivTelegram;
    this.titleTv = titleTv;
    this.topLine = topLine;
    this.tvCustomerInvite = tvCustomerInvite;
    this.tvCustomerServer = tvCustomerServer;
    this.tvCustomerServerHint = tvCustomerServerHint;
    this.tvTemplate = tvTemplate;
    this.tvTemplateHint = tvTemplateHint;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout when the object was
   * built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller places it, for example as dialog content.
   */
  @NonNull
  public static DialogOrderContactChannelSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static DialogOrderContactChannelSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // call returns the inflated view itself rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.dialog_order_contact_channel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing child, the cast at the end throws
   * ClassCastException if rootView is not a ConstraintLayout, and the typed assignment from a
   * lookup fails the same way if a child's class does not match its field.
   */
  @NonNull
  public static DialogOrderContactChannelSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives a single failure exit: any break skips the constructor call and
    // falls through to the code below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so if both cl_channel and iv_close are absent the message names
      // cl_channel, because it is checked first.
      id = R.id.cl_channel;
      ConstraintLayout clChannel = ViewBindings.findChildViewById(rootView, id);
      if (clChannel == null) {
        break missingId;
      }

      id = R.id.cl_customer_invite;
      ConstraintLayout clCustomerInvite = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerInvite == null) {
        break missingId;
      }

      id = R.id.cl_customer_server;
      ConstraintLayout clCustomerServer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerServer == null) {
        break missingId;
      }

      id = R.id.cl_telegram;
      ConstraintLayout clTelegram = ViewBindings.findChildViewById(rootView, id);
      if (clTelegram == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_customer_invite;
      AppCompatImageView ivCustomerInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerInvite == null) {
        break missingId;
      }

      id = R.id.iv_customer_server;
      AppCompatImageView ivCustomerServer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerServer == null) {
        break missingId;
      }

      id = R.id.iv_telegram;
      AppCompatImageView ivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_customer_invite;
      AppCompatTextView tvCustomerInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInvite == null) {
        break missingId;
      }

      id = R.id.tv_customer_server;
      AppCompatTextView tvCustomerServer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServer == null) {
        break missingId;
      }

      id = R.id.tv_customer_server_hint;
      AppCompatTextView tvCustomerServerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServerHint == null) {
        break missingId;
      }

      id = R.id.tv_template;
      AppCompatTextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_template_hint;
      AppCompatTextView tvTemplateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateHint == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new DialogOrderContactChannelSelectBinding((ConstraintLayout) rootView, clChannel,
          clCustomerInvite, clCustomerServer, clTelegram, ivClose, ivCustomerInvite,
          ivCustomerServer, ivTelegram, titleTv, topLine, tvCustomerInvite, tvCustomerServer,
          tvCustomerServerHint, tvTemplate, tvTemplateHint);
    }
    // id is the last value assigned before the break, and getResourceName expands it into a
    // qualified package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
