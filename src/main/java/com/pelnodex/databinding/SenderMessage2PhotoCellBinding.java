/*
 * Gives typed access to the views of the sender_message_2_photo_cell layout under a
 * ConstraintLayout root: three image views, two of them attachment slots, and two text views. Both
 * inflate overloads produce the view tree and delegate to bind. bind looks up the five children in
 * constructor-parameter order. It builds the binding only when every lookup succeeds and otherwise
 * throws a NullPointerException carrying the resource name of the first id it could not find.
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

public final class SenderMessage2PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sender2Attachment2ImageView;

  @NonNull
  public final AppCompatImageView sender2AttachmentImageView;

  @NonNull
  public final AppCompatTextView sender2AttachmentTimeAgoTextView;

  @NonNull
  public final AppCompatImageView sender2ImageView;

  @NonNull
  public final AppCompatTextView sender2MessageTextView;

  private SenderMessage2PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sender2Attachment2ImageView,
      @NonNull AppCompatImageView sender2AttachmentImageView,
      @NonNull AppCompatTextView sender2AttachmentTimeAgoTextView,
      @NonNull AppCompatImageView sender2ImageView,
      @NonNull AppCompatTextView sender2MessageTextView) {
    this.rootView = rootView;
    this.sender2Attachment2ImageView = sender2Attachment2ImageView;
    this.sender2AttachmentImageView = sender2AttachmentImageView;
    this.sender2AttachmentTimeAgoTextView = sender2AttachmentTimeAgoTextView;
    this.sender2ImageView = sender2ImageView;
    this.sender2MessageTextView = sender2MessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderMessage2PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderMessage2PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, so bind
    // searches the right view. The optional manual attach afterwards fails if parent is null.
    View root = inflater.inflate(R.layout.sender_message_2_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderMessage2PhotoCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, so sender2Attachment2ImageView is
      // checked before sender2AttachmentImageView, and if both are missing the error names the
      // first.
      id = R.id.sender2Attachment2ImageView;
      AppCompatImageView sender2Attachment2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender2Attachment2ImageView == null) {
        break missingId;
      }

      id = R.id.sender2AttachmentImageView;
      AppCompatImageView sender2AttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender2AttachmentImageView == null) {
        break missingId;
      }

      id = R.id.sender2AttachmentTimeAgoTextView;
      AppCompatTextView sender2AttachmentTimeAgoTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (sender2AttachmentTimeAgoTextView == null) {
        break missingId;
      }

      id = R.id.sender2ImageView;
      AppCompatImageView sender2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender2ImageView == null) {
        break missingId;
      }

      id = R.id.sender2MessageTextView;
      AppCompatTextView sender2MessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (sender2MessageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new SenderMessage2PhotoCellBinding((ConstraintLayout) rootView,
          sender2Attachment2ImageView, sender2AttachmentImageView, sender2AttachmentTimeAgoTextView,
          sender2ImageView, sender2MessageTextView);
    }
    // Only one missing view is ever reported. If the message view alone is absent, id is
    // R.id.sender2MessageTextView here, and the text ends with package:id/sender2MessageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
