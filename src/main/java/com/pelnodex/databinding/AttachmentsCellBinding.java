/*
 * View binding for attachments_cell. It looks up two image views under a ConstraintLayout root and
 * holds them as final fields. Both inflate overloads end in bind, which throws when a required
 * child id is absent.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class AttachmentsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentDeleteImageView;

  @NonNull
  public final ImageView attachmentImageView;

  private AttachmentsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentDeleteImageView, @NonNull ImageView attachmentImageView) {
    this.rootView = rootView;
    this.attachmentDeleteImageView = attachmentDeleteImageView;
    this.attachmentImageView = attachmentImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by hand afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.attachments_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to one shared error path. The id variable
    // always holds the last id tried, so the message names the first missing view: if
    // attachmentDeleteImageView is absent, id is still its id when the resource name is resolved
    // below.
    missingId: {
      id = R.id.attachmentDeleteImageView;
      ImageView attachmentDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDeleteImageView == null) {
        break missingId;
      }

      id = R.id.attachmentImageView;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AttachmentsCellBinding((ConstraintLayout) rootView, attachmentDeleteImageView,
          attachmentImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
