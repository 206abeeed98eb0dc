/*
 * Binds cms_cardview_siximage_item: a ConstraintLayout root holding one ImageView and one
 * TextView. inflate builds the tree, optionally adds it to a parent, then calls bind. bind finds
 * img, then txt_title, and either returns the binding or throws NullPointerException naming the
 * first id missing.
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

public final class CmsCardviewSiximageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind, after both lookups have succeeded.
     */
    private CmsCardviewSiximageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.img = img;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewSiximageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view is returned detached, with no
        // LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewSiximageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the item root rather than the parent; the parent,
        // if given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.cms_cardview_siximage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewSiximageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type with both ids fails with
            // ClassCastException after the lookups.
            return new CmsCardviewSiximageItemBinding((ConstraintLayout) rootView, img, txtTitle);
        }
        // Example: if img is absent, txt_title is never looked up, and the message names img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
