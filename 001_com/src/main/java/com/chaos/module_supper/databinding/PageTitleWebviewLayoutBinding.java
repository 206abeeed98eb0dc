/*
 * Binds page_title_webview_layout, a title bar with an ImmerseGroup root, a back icon, a centre
 * title, a right-hand LinearLayout with its own text and divider image, and call, menu and share
 * icons. Callers inflate it, which builds the tree without attaching it and optionally adds it to
 * a parent, and then bind fetches each required child. The instance exists only when all eight
 * children are found and the root is an ImmerseGroup. The root is offered both through getRoot and
 * through the pageTitleWebviewLayout field.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.ImmerseGroup;
import com.chaos.module_supper.R;

public final class PageTitleWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ImmerseGroup rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView igvRightLine;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImmerseGroup pageTitleWebviewLayout;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView webCallIv;

  @NonNull
  public final ImageView webMenuIv;

  @NonNull
  public final ImageView webShareIv;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private PageTitleWebviewLayoutBinding(@NonNull ImmerseGroup rootView, @NonNull ImageView backIv,
      @NonNull ImageView igvRightLine, @NonNull LinearLayout llRight,
      @NonNull ImmerseGroup pageTitleWebviewLayout, @NonNull TextView titleRightTv,
      @NonNull TextView titleTv, @NonNull ImageView webCallIv, @NonNull ImageView webMenuIv,
      @NonNull ImageView webShareIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.igvRightLine = igvRightLine;
    this.llRight = llRight;
    this.pageTitleWebviewLayout = pageTitleWebviewLayout;
    this.titleRightTv = titleRightTv;
    this.titleTv = titleTv;
    this.webCallIv = webCallIv;
    this.webMenuIv = webMenuIv;
    this.webShareIv = webShareIv;
  }

  @Override
  @NonNull
  public ImmerseGroup getRoot() {
    // Returns the same object as pageTitleWebviewLayout.
    return rootView;
  }

  @NonNull
  public static PageTitleWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTitleWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root itself is returned; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.page_title_webview_layout, parent, false);
    // Attaching is manual, so a true flag with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTitleWebviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order; a break leaves id at the failing child and skips the return,
    // so the code after this block runs only when a view is missing.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.igv_right_line;
      ImageView igvRightLine = ViewBindings.findChildViewById(rootView, id);
      if (igvRightLine == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast runs only after back_iv,
      // igv_right_line and ll_right are found, so if any of those is missing it is reported before
      // a wrong root type.
      ImmerseGroup pageTitleWebviewLayout = (ImmerseGroup) rootView;

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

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

      id = R.id.web_menu_iv;
      ImageView webMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (webMenuIv == null) {
        break missingId;
      }

      id = R.id.web_share_iv;
      ImageView webShareIv = ViewBindings.findChildViewById(rootView, id);
      if (webShareIv == null) {
        break missingId;
      }

      // Argument order must follow the constructor: the root comes first and again as the fifth
      // argument, between llRight and titleRightTv.
      return new PageTitleWebviewLayoutBinding((ImmerseGroup) rootView, backIv, igvRightLine,
          llRight, pageTitleWebviewLayout, titleRightTv, titleTv, webCallIv, webMenuIv, webShareIv);
    }
    // Example: if web_menu_iv is absent, the block stops there with id equal to R.id.web_menu_iv,
    // the message ends with that id's full resource name, and web_share_iv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
