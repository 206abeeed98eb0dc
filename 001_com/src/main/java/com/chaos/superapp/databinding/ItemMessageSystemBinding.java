/*
 * Holds direct references to the four image views and four text views of the item_message_system
 * layout, so callers can reach them without repeated lookups. Both inflate overloads hand the new
 * view tree to bind. bind is the only place an instance is built: it finds each required child
 * under the root and either returns a fully populated binding or throws. Every field is final and
 * set once, so a binding keeps pointing at the tree it was built from.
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

import com.chaos.superapp.R;

public final class ItemMessageSystemBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, and only after all eight children were found
   * non-null.
   */
  private ItemMessageSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView igvIcon,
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
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so the parent only
    // supplies layout parameters and the addView below does the attaching; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; for example, with igv_read absent the block stops there and the message names
    // igv_read even if txt_title is also missing.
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

      // The cast requires the bound root to be a ConstraintLayout; any other root fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemMessageSystemBinding((ConstraintLayout) rootView, igvIcon, igvLine, igvRead,
          igvSign, txtDate, txtDesc, txtTime, txtTitle);
    }
    // Reached only through a break; turns the stored numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
