/*
 * Binds a popup layout's ConstraintLayout root to three text buttons, an image and two plain View
 * separators. inflate produces the tree from R.layout.layout_call_phone_popup and passes it to
 * bind. bind resolves all six children in field order and throws on the first absent one, so every
 * returned holder has non-null fields.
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

public final class LayoutCallPhonePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPhoneCall;

  @NonNull
  public final TextView btnVoiceCall;

  @NonNull
  public final ImageView ivVoiceCall;

  /**
   * Typed as plain View, so any view class under line1 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  private LayoutCallPhonePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPhoneCall, @NonNull TextView btnVoiceCall,
      @NonNull ImageView ivVoiceCall, @NonNull View line1, @NonNull View line2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPhoneCall = btnPhoneCall;
    this.btnVoiceCall = btnVoiceCall;
    this.ivVoiceCall = ivVoiceCall;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallPhonePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallPhonePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params and addView below attaches once when asked. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_call_phone_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallPhonePopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // Buttons are resolved before the image and the separators; this order decides which id is
      // reported when more than one is missing.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_phone_call;
      TextView btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btn_voice_call;
      TextView btnVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceCall == null) {
        break missingId;
      }

      id = R.id.iv_voice_call;
      ImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new LayoutCallPhonePopupBinding((ConstraintLayout) rootView, btnCancel, btnPhoneCall,
          btnVoiceCall, ivVoiceCall, line1, line2);
    }
    // Example: if btn_cancel and btn_phone_call resolve but btn_voice_call does not, id still
    // equals R.id.btn_voice_call and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
