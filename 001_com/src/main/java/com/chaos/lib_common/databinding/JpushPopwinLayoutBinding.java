/*
 * Binds the jpush_popwin_layout view tree, a LinearLayout root holding a WebView, to typed fields.
 * inflate builds the tree and passes its root to bind, which returns the binding or throws if the
 * wvPopwin child is absent.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

public final class JpushPopwinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popLayoutId;

  @NonNull
  public final WebView wvPopwin;

  private JpushPopwinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popLayoutId, @NonNull WebView wvPopwin) {
    this.rootView = rootView;
    this.popLayoutId = popLayoutId;
    this.wvPopwin = wvPopwin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A call with attachToParent set to true needs a non-null parent, because the root is added to
    // it by hand after inflation.
    View root = inflater.inflate(R.layout.jpush_popwin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushPopwinLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // popLayoutId is the root itself, not a looked-up child, so it equals what getRoot returns.
      // The cast throws ClassCastException for a root of any other type.
      LinearLayout popLayoutId = (LinearLayout) rootView;

      id = R.id.wvPopwin;
      WebView wvPopwin = ViewBindings.findChildViewById(rootView, id);
      if (wvPopwin == null) {
        break missingId;
      }

      return new JpushPopwinLayoutBinding((LinearLayout) rootView, popLayoutId, wvPopwin);
    }
    // Only the wvPopwin lookup can break out of the block, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
