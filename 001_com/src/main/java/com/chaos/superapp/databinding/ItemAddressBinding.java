/*
 * Holds typed references to the views of the item_address layout, so callers avoid repeated id
 * lookups. Both inflate overloads create the layout and hand its root to bind. bind resolves
 * twelve child views by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. A successful bind returns a holder whose fields are final and
 * non-null, so the views can be reached directly through them and getRoot.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView defaultTxt;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView rangTxt;

  @NonNull
  public final ImageView selectIgv;

  @NonNull
  public final TextView speedTxt;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ImageView tagMapIv;

  @NonNull
  public final TextView tagTxt;

  @NonNull
  public final AppCompatTextView tvLateToPay;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView defaultTxt, @NonNull View lineV, @NonNull TextView location,
      @NonNull TextView nameTxt, @NonNull TextView rangTxt, @NonNull ImageView selectIgv,
      @NonNull TextView speedTxt, @NonNull LinearLayout tagLayout, @NonNull ImageView tagMapIv,
      @NonNull TextView tagTxt, @NonNull AppCompatTextView tvLateToPay) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.defaultTxt = defaultTxt;
    this.lineV = lineV;
    this.location = location;
    this.nameTxt = nameTxt;
    this.rangTxt = rangTxt;
    this.selectIgv = selectIgv;
    this.speedTxt = speedTxt;
    this.tagLayout = tagLayout;
    this.tagMapIv = tagMapIv;
    this.tagTxt = tagTxt;
    this.tvLateToPay = tvLateToPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so prefer
    // the three-argument overload when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false so the inflater returns the item root rather than the
    // parent. The parent still lets the inflater build layout params, and attaching happens
    // explicitly on the next line, so bind always receives the item itself.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw below with id still holding the failed id, so only the
    // first missing view in lookup order is reported. If both default_txt and location were
    // absent, the message names default_txt and location is never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.default_txt;
      TextView defaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (defaultTxt == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.rang_txt;
      TextView rangTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangTxt == null) {
        break missingId;
      }

      id = R.id.select_igv;
      ImageView selectIgv = ViewBindings.findChildViewById(rootView, id);
      if (selectIgv == null) {
        break missingId;
      }

      id = R.id.speed_txt;
      TextView speedTxt = ViewBindings.findChildViewById(rootView, id);
      if (speedTxt == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_map_iv;
      ImageView tagMapIv = ViewBindings.findChildViewById(rootView, id);
      if (tagMapIv == null) {
        break missingId;
      }

      id = R.id.tag_txt;
      TextView tagTxt = ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      id = R.id.tvLateToPay;
      AppCompatTextView tvLateToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvLateToPay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ItemAddressBinding((ConstraintLayout) rootView, barrier, defaultTxt, lineV,
          location, nameTxt, rangTxt, selectIgv, speedTxt, tagLayout, tagMapIv, tagTxt, tvLateToPay);
    }
    // getResourceName turns the int id into a package:id/entry string, for example one ending in
    // id/barrier, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
