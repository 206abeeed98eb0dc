/*
 * Binds the item_message_system_list layout to typed view references. The inflate methods build
 * the view tree from that layout and pass its root to bind, which looks up eight required child
 * views by id and only then calls the private constructor. The public fields are final and set
 * once, and getRoot returns the root that bind received, which must be a ConstraintLayout because
 * bind casts it.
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

public final class ItemMessageSystemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView igvSign;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemMessageSystemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView igvLine,
      @NonNull ImageView igvRead, @NonNull ImageView igvSign, @NonNull TextView txtDesc,
      @NonNull TextView txtMore, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.igvLine = igvLine;
    this.igvRead = igvRead;
    this.igvSign = igvSign;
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
  public static ItemMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container; use
    // the three-argument form when the view is going into a list or other parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: parent still supplies layout params, the add
    // happens just below, and the binding is built on the inflated view rather than on the parent
    // that a real attach would return.
    View root = inflater.inflate(R.layout.item_message_system_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order; for example, if igv_read and txt_title are both absent, only igv_read is
    // reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; if the layout's root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new ItemMessageSystemListBinding((ConstraintLayout) rootView, clContent, igvLine,
          igvRead, igvSign, txtDesc, txtMore, txtTime, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
