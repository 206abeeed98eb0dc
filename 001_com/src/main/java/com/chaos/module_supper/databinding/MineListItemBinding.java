/*
 * View-binding holder for mine_list_item that uses no data-binding machinery: it keeps the root
 * LinearLayout and its my_point_txt TextView. inflate creates the view and passes it to bind,
 * which finds the TextView and throws a NullPointerException if it is absent.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class MineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myPointTxt;

  private MineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myPointTxt) {
    this.rootView = rootView;
    this.myPointTxt = myPointTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added manually below. So parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error path
    // below.
    missingId: {
      id = R.id.my_point_txt;
      TextView myPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (myPointTxt == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new MineListItemBinding((LinearLayout) rootView, myPointTxt);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
