/*
 * Binds the my_message_2_photo_cell layout, which holds two attachment image views, a time text
 * view and a message text view under a ConstraintLayout root. inflate creates the tree and
 * forwards its root to bind. bind resolves the four ids in declaration order and returns a binding
 * only when every one is present; otherwise it throws with the name of the first absent id.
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

public final class MyMessage2PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView my2Attachment2ImageView;

  @NonNull
  public final AppCompatImageView my2AttachmentImageView;

  @NonNull
  public final AppCompatTextView my2TimeAgoTextView;

  @NonNull
  public final AppCompatTextView my2UserMessageTextView;

  private MyMessage2PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView my2Attachment2ImageView,
      @NonNull AppCompatImageView my2AttachmentImageView,
      @NonNull AppCompatTextView my2TimeAgoTextView,
      @NonNull AppCompatTextView my2UserMessageTextView) {
    this.rootView = rootView;
    this.my2Attachment2ImageView = my2Attachment2ImageView;
    this.my2AttachmentImageView = my2AttachmentImageView;
    this.my2TimeAgoTextView = my2TimeAgoTextView;
    this.my2UserMessageTextView = my2UserMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessage2PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessage2PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the cell root, which bind needs; attaching is then
    // done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_message_2_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessage2PhotoCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which name appears in the error: if both attachment image views
      // were missing, my2Attachment2ImageView would be reported because it is tried first.
      id = R.id.my2Attachment2ImageView;
      AppCompatImageView my2Attachment2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (my2Attachment2ImageView == null) {
        break missingId;
      }

      id = R.id.my2AttachmentImageView;
      AppCompatImageView my2AttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (my2AttachmentImageView == null) {
        break missingId;
      }

      id = R.id.my2TimeAgoTextView;
      AppCompatTextView my2TimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (my2TimeAgoTextView == null) {
        break missingId;
      }

      id = R.id.my2UserMessageTextView;
      AppCompatTextView my2UserMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (my2UserMessageTextView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout.
      return new MyMessage2PhotoCellBinding((ConstraintLayout) rootView, my2Attachment2ImageView,
          my2AttachmentImageView, my2TimeAgoTextView, my2UserMessageTextView);
    }
    // At this point id still carries the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
