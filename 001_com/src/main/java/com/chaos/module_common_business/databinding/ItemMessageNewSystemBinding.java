/*
 * Holds typed references to the thirteen children of the item_message_new_system layout under its
 * ConstraintLayout root: one ConstraintLayout, seven ImageViews and five TextViews. The inflate
 * overloads inflate that layout and hand the root to bind. bind finds each child by id in a fixed
 * order and either returns a binding with every field filled or throws naming the first id it
 * could not find.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class ItemMessageNewSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ImageView igvLine;

  /**
   * An ImageView here, while the igvRead fields in ItemMessageImNewBinding and
   * ItemMessageNewBinding are TextViews, so code that handles both layouts cannot treat this field
   * the same way.
   */
  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView igvSign;

  @NonNull
  public final ImageView igvSignSign;

  @NonNull
  public final TextView txtDate;

  /**
   * Declared as ImageView, as is txtDateRight, so only ImageView calls are available on it.
   */
  @NonNull
  public final ImageView txtDateLeft;

  @NonNull
  public final ImageView txtDateRight;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes its arguments only after every lookup has returned
   * non-null.
   */
  private ItemMessageNewSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView igvIcon, @NonNull ImageView igvLine,
      @NonNull ImageView igvRead, @NonNull ImageView igvSign, @NonNull ImageView igvSignSign,
      @NonNull TextView txtDate, @NonNull ImageView txtDateLeft, @NonNull ImageView txtDateRight,
      @NonNull TextView txtDesc, @NonNull TextView txtMore, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.igvIcon = igvIcon;
    this.igvLine = igvLine;
    this.igvRead = igvRead;
    this.igvSign = igvSign;
    this.igvSignSign = igvSignSign;
    this.txtDate = txtDate;
    this.txtDateLeft = txtDateLeft;
    this.txtDateRight = txtDateRight;
    this.txtDesc = txtDesc;
    this.txtMore = txtMore;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNewSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNewSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root for bind; the parent supplies layout
    // params and is added to only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_new_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNewSystemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // cl_content is checked first, so its absence is reported even if later ids are missing as
      // well.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.igv_sign_sign;
      ImageView igvSignSign = ViewBindings.findChildViewById(rootView, id);
      if (igvSignSign == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Looked up as an ImageView; a view with this id of another type would fail with
      // ClassCastException on assignment instead of the missing-view error.
      id = R.id.txt_date_left;
      ImageView txtDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtDateLeft == null) {
        break missingId;
      }

      id = R.id.txt_date_right;
      ImageView txtDateRight = ViewBindings.findChildViewById(rootView, id);
      if (txtDateRight == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Last lookup; if txt_time and txt_title are both absent, the earlier txt_time check exits
      // first and the message names txt_time.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root only at this point means a root that is not a ConstraintLayout is caught
      // only after all thirteen children are found.
      return new ItemMessageNewSystemBinding((ConstraintLayout) rootView, clContent, igvIcon,
          igvLine, igvRead, igvSign, igvSignSign, txtDate, txtDateLeft, txtDateRight, txtDesc,
          txtMore, txtTime, txtTitle);
    }
    // Converts the stored id to its resource name so the exception message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
