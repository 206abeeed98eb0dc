/*
 * Binds the item_message_sp row, a ConstraintLayout root with four ImageViews and four TextViews,
 * exposed as final public fields. inflate creates the row, and bind resolves every child by id
 * before constructing, so each field is non-null once a binding exists. Lookups run in the order
 * icon, line, read, sign, date, desc, time, title, which is also the order in which a missing view
 * is detected.
 */
package com.chaos.module_supper.databinding;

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

import com.chaos.module_supper.R;

public final class ItemMessageSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView igvSign;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private ItemMessageSpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvIcon,
      @NonNull ImageView igvLine, @NonNull ImageView igvRead, @NonNull ImageView igvSign,
      @NonNull TextView txtDate, @NonNull TextView txtDesc, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvIcon = igvIcon;
    this.igvLine = igvLine;
    this.igvRead = igvRead;
    this.igvSign = igvSign;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the inflated row rather than parent, and bind
    // needs the row as its search root.
    View root = inflater.inflate(R.layout.item_message_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSpBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup so the failure path knows which child was absent.
      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.igv_read;
      ImageView igvRead = ViewBindings.findChildViewById(rootView, id);
      if (igvRead == null) {
        break missingId;
      }

      id = R.id.igv_sign;
      ImageView igvSign = ViewBindings.findChildViewById(rootView, id);
      if (igvSign == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight children are found.
      return new ItemMessageSpBinding((ConstraintLayout) rootView, igvIcon, igvLine, igvRead,
          igvSign, txtDate, txtDesc, txtTime, txtTitle);
    }
    // getResourceName turns the int id into package:id/entry form; for example, a missing txt_time
    // yields a message ending in id/txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
