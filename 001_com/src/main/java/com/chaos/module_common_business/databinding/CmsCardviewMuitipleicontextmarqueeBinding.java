/*
 * Binds cms_cardview_muitipleicontextmarquee, a ConstraintLayout root holding one TextView and one
 * ImageView. inflate builds the tree unattached, adds it to the parent if asked, then calls bind.
 * bind looks up content_tv, then tag_icon, and throws NullPointerException naming the first one
 * absent. No field other than getRoot() exposes the root.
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

public final class CmsCardviewMuitipleicontextmarqueeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView tagIcon;

    /**
     * Private, so the only way to obtain an instance is through bind, after both lookups have
     * succeeded.
     */
    private CmsCardviewMuitipleicontextmarqueeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv, @NonNull ImageView tagIcon) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.tagIcon = tagIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewMuitipleicontextmarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the returned view belongs to no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewMuitipleicontextmarqueeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the new root, which bind
        // requires; the parent, if present, only contributes LayoutParams.
        View root = inflater.inflate(R.layout.cms_cardview_muitipleicontextmarquee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewMuitipleicontextmarqueeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The root is not cast here; the cast happens only in the constructor call below.
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.tag_icon;
            ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
            if (tagIcon == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout but has both ids fails here with
            // ClassCastException, after the lookups.
            return new CmsCardviewMuitipleicontextmarqueeBinding((ConstraintLayout) rootView, contentTv, tagIcon);
        }
        // Example: if content_tv is absent, tag_icon is never searched, and the message names
        // content_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
