/*
 * Binds the page_title_mallwebview_layout title bar, whose ImmerseGroup root is exposed both
 * through getRoot and as pageTitleWebviewLayout, together with a back icon, a title text and call
 * and share icons. Inflate builds the tree unattached, optionally adds it to the parent, and calls
 * bind. Bind resolves each child by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.module_supper.R;

public final class PageTitleMallwebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ImmerseGroup rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImmerseGroup pageTitleWebviewLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView webCallIv;

  @NonNull
  public final ImageView webShareIv;

  private PageTitleMallwebviewLayoutBinding(@NonNull ImmerseGroup rootView,
      @NonNull ImageView backIv, @NonNull ImmerseGroup pageTitleWebviewLayout,
      @NonNull TextView titleTv, @NonNull ImageView webCallIv, @NonNull ImageView webShareIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pageTitleWebviewLayout = pageTitleWebviewLayout;
    this.titleTv = titleTv;
    this.webCallIv = webCallIv;
    this.webShareIv = webShareIv;
  }

  @Override
  @NonNull
  public ImmerseGroup getRoot() {
    // Returns the same object as the pageTitleWebviewLayout field.
    return rootView;
  }

  @NonNull
  public static PageTitleMallwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTitleMallwebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root itself; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.page_title_mallwebview_layout, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTitleMallwebviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here to the error path, with id naming that child.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root needs no lookup; the cast runs only after back_iv is found, so a missing back_iv
      // is reported before a wrong root type.
      ImmerseGroup pageTitleWebviewLayout = (ImmerseGroup) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_call_iv;
      ImageView webCallIv = ViewBindings.findChildViewById(rootView, id);
      if (webCallIv == null) {
        break missingId;
      }

      id = R.id.web_share_iv;
      ImageView webShareIv = ViewBindings.findChildViewById(rootView, id);
      if (webShareIv == null) {
        break missingId;
      }

      // Both the root argument and pageTitleWebviewLayout refer to the same view object.
      return new PageTitleMallwebviewLayoutBinding((ImmerseGroup) rootView, backIv,
          pageTitleWebviewLayout, titleTv, webCallIv, webShareIv);
    }
    // Example: if web_call_iv is absent, id still holds R.id.web_call_iv here, so the message
    // names it and web_share_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
