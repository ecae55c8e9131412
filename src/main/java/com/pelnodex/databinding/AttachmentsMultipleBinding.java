/*
 * View binding for attachments_multiple: it finds a single image view under a ConstraintLayout
 * root and keeps it in a final field. Both inflate overloads end in bind, which throws
 * NullPointerException naming the resource when that child is absent.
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

public final class AttachmentsMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentMultipleImageView;

  private AttachmentsMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentMultipleImageView) {
    this.rootView = rootView;
    this.attachmentMultipleImageView = attachmentMultipleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentsMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentsMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added by hand only when asked, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.attachments_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentsMultipleBinding bind(@NonNull View rootView) {
    // The label and the string share the name missingId. With only one lookup, the resource name
    // is resolved inside the block just before breaking, instead of tracking the last id tried.
    String missingId;
    missingId: {
      ImageView attachmentMultipleImageView = ViewBindings.findChildViewById(rootView, R.id.attachmentMultipleImageView);
      if (attachmentMultipleImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.attachmentMultipleImageView);
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AttachmentsMultipleBinding((ConstraintLayout) rootView,
          attachmentMultipleImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
