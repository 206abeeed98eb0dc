/*
 * Maps the pop_statement layout onto typed fields: a checkbox, two text views and a WebView under
 * a LinearLayout root. inflate builds the tree and hands its root to bind, which finds each child
 * by id in a fixed order and constructs the holder only if every lookup succeeds.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class PopStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotShow;

  @NonNull
  public final TextView confirmTv;

  /**
   * Refers to the same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvNotShow;

  @NonNull
  public final WebView webView;

  private PopStatementBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNotShow,
      @NonNull TextView confirmTv, @NonNull LinearLayout layoutRoot, @NonNull TextView tvNotShow,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbNotShow = cbNotShow;
    this.confirmTv = confirmTv;
    this.layoutRoot = layoutRoot;
    this.tvNotShow = tvNotShow;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true the root is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStatementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_not_show;
      CheckBox cbNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShow == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, cast to LinearLayout. It
      // therefore cannot trigger the missing-view error, and a root of any other type throws
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_not_show;
      TextView tvNotShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShow == null) {
        break missingId;
      }

      // This is the last lookup. Reaching it means cb_not_show, confirm_tv and tv_not_show were
      // all found, so a missing web_view alone is reported.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopStatementBinding((LinearLayout) rootView, cbNotShow, confirmTv, layoutRoot,
          tvNotShow, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
