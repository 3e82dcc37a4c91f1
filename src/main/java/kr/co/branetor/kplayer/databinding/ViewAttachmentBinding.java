/*
 * Plain view binding over view_attachment. inflate builds the layout, and bind looks up the two
 * required children by id, failing fast if either is missing. The resulting object holds the root
 * ConstraintLayout twice, as rootView for getRoot and as the public layout field, plus the image
 * view and the text view.
 */
package kr.co.branetor.kplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kr.co.branetor.kplayer.R;

/**
 * Plain view binding of view_attachment (one attached file of the contact-us form), written from
 * its caller Attachment: the row layout, the file name and the remove button.
 */
public final class ViewAttachmentBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout layout;

    public final ImageView ivAttachmentX;

    public final TextView tvAttachment;

    private ViewAttachmentBinding(ConstraintLayout rootView, ImageView ivAttachmentX, TextView tvAttachment) {
        this.rootView = rootView;
        this.layout = rootView;
        this.ivAttachmentX = ivAttachmentX;
        this.tvAttachment = tvAttachment;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates against parent to get layout parameters but never attaches there. The view is
        // added explicitly below, only when attachToParent is true, and in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.view_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView, so an id on the root itself is not
        // matched.
        ImageView ivAttachmentX = ViewBindings.findChildViewById(rootView, R.id.iv_attachment_x);
        TextView tvAttachment = ViewBindings.findChildViewById(rootView, R.id.tv_attachment);
        if (ivAttachmentX == null || tvAttachment == null) {
            // When both views are missing, the message names iv_attachment_x, because that id is
            // checked first.
            throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(ivAttachmentX == null ? R.id.iv_attachment_x : R.id.tv_attachment));
        }
        // The cast requires the layout's root to be a ConstraintLayout.
        return new ViewAttachmentBinding((ConstraintLayout) rootView, ivAttachmentX, tvAttachment);
    }
}
