/*
 * Binds the item_message_system_group layout, a ConstraintLayout root with four image views and
 * four text views. Instances are created only through bind, which inflate calls after building the
 * layout. bind checks the eight ids in a fixed order, igv_icon through txt_title, and either
 * returns a fully populated object or throws. Callers then read or update the views through the
 * public fields; the class keeps no other state.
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

public final class ItemMessageSystemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvIcon;

  /**
   * Held as an ImageView, so the layout's igv_line view must be an ImageView or a subclass, or
   * bind throws ClassCastException on assignment.
   */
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
   * Private; its only caller is bind, which passes the root first and then the children in the
   * order they were looked up.
   */
  private ItemMessageSystemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvIcon, @NonNull ImageView igvLine, @NonNull ImageView igvRead,
      @NonNull ImageView igvSign, @NonNull TextView txtDate, @NonNull TextView txtDesc,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The explicit addView below is
    // the only attach step, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_message_system_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // All image views are checked before the text views, so a layout missing both igv_sign and
      // txt_date reports igv_sign.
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

      // The root cast happens here, after all eight lookups. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemMessageSystemGroupBinding((ConstraintLayout) rootView, igvIcon, igvLine,
          igvRead, igvSign, txtDate, txtDesc, txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
