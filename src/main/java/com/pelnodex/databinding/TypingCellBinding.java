/*
 * Binds the typing_cell layout to typed references for a loading animation image, a sender image
 * and a sender message text under a ConstraintLayout root. Inflating goes through bind, which
 * checks each of the three IDs before the private constructor stores the views. The final fields
 * keep one instance tied to one inflated view.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class TypingCellBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot and set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView loadingAnimation;

  @NonNull
  public final AppCompatImageView senderImageView;

  @NonNull
  public final AppCompatTextView senderMessageTextView;

  private TypingCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView loadingAnimation, @NonNull AppCompatImageView senderImageView,
      @NonNull AppCompatTextView senderMessageTextView) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.senderImageView = senderImageView;
    this.senderMessageTextView = senderMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the view comes back detached.
   */
  @NonNull
  public static TypingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.typing_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypingCellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first missing view, leaving id set to its ID for
    // the error message.
    missingId: {
      id = R.id.loadingAnimation;
      AppCompatImageView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.senderImageView;
      AppCompatImageView senderImageView = ViewBindings.findChildViewById(rootView, id);
      if (senderImageView == null) {
        break missingId;
      }

      id = R.id.senderMessageTextView;
      AppCompatTextView senderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all lookups succeed.
      return new TypingCellBinding((ConstraintLayout) rootView, loadingAnimation, senderImageView,
          senderMessageTextView);
    }
    // Resolves the numeric ID to its resource name before throwing, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
