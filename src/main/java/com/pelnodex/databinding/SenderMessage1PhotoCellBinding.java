/*
 * Gives typed access to the views of the sender_message_1_photo_cell layout: two image views and
 * two text views under a ConstraintLayout root. The inflate overloads create the tree and forward
 * it to bind. bind resolves each child by id, stops at the first one missing, and only then builds
 * the binding. The result is either a fully populated binding or a NullPointerException naming the
 * missing id.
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

public final class SenderMessage1PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sender1AttachmentImageView;

  @NonNull
  public final AppCompatTextView sender1AttachmentTimeAgoTextView;

  @NonNull
  public final AppCompatImageView sender1ImageView;

  @NonNull
  public final AppCompatTextView sender1MessageTextView;

  private SenderMessage1PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sender1AttachmentImageView,
      @NonNull AppCompatTextView sender1AttachmentTimeAgoTextView,
      @NonNull AppCompatImageView sender1ImageView,
      @NonNull AppCompatTextView sender1MessageTextView) {
    this.rootView = rootView;
    this.sender1AttachmentImageView = sender1AttachmentImageView;
    this.sender1AttachmentTimeAgoTextView = sender1AttachmentTimeAgoTextView;
    this.sender1ImageView = sender1ImageView;
    this.sender1MessageTextView = sender1MessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderMessage1PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderMessage1PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind, while parent still provides
    // layout params. Attaching manually when requested requires a non-null parent.
    View root = inflater.inflate(R.layout.sender_message_1_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderMessage1PhotoCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.sender1AttachmentImageView;
      AppCompatImageView sender1AttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender1AttachmentImageView == null) {
        break missingId;
      }

      id = R.id.sender1AttachmentTimeAgoTextView;
      // The found view is assigned to AppCompatTextView, so a different view class under this id
      // throws ClassCastException rather than returning null.
      AppCompatTextView sender1AttachmentTimeAgoTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (sender1AttachmentTimeAgoTextView == null) {
        break missingId;
      }

      id = R.id.sender1ImageView;
      AppCompatImageView sender1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender1ImageView == null) {
        break missingId;
      }

      id = R.id.sender1MessageTextView;
      AppCompatTextView sender1MessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (sender1MessageTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SenderMessage1PhotoCellBinding((ConstraintLayout) rootView,
          sender1AttachmentImageView, sender1AttachmentTimeAgoTextView, sender1ImageView,
          sender1MessageTextView);
    }
    // With the first two views found but sender1ImageView missing, id equals R.id.sender1ImageView
    // here, so the exception text ends with package:id/sender1ImageView. Later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
