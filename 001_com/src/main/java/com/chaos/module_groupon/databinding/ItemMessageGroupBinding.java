/*
 * Binds the item_message_group layout: a ConstraintLayout root with one image view and four text
 * views. Control flows from inflate to bind, which searches for each child id in turn and stops at
 * the first one that is absent. The resulting object only holds references; it neither reads nor
 * writes any view contents.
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

public final class ItemMessageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final TextView igvRead;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemMessageGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvIcon,
      @NonNull TextView igvRead, @NonNull TextView txtContent, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.igvIcon = igvIcon;
    this.igvRead = igvRead;
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand keeps the attach step under
    // attachToParent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.igv_icon;
      ImageView igvIcon = ViewBindings.findChildViewById(rootView, id);
      if (igvIcon == null) {
        break missingId;
      }

      id = R.id.igv_read;
      // findChildViewById infers its return type from this variable, so the view with id igv_read
      // must be a TextView or the assignment throws ClassCastException.
      TextView igvRead = ViewBindings.findChildViewById(rootView, id);
      if (igvRead == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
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

      // Reached only when all five lookups returned non-null, so every field passed to the
      // constructor is set.
      return new ItemMessageGroupBinding((ConstraintLayout) rootView, igvIcon, igvRead, txtContent,
          txtTime, txtTitle);
    }
    // Turns the numeric id into its resource name for the message. Here id is the first of the
    // five ids whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
