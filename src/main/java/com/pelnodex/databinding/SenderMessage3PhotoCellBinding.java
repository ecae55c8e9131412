/*
 * Wraps an inflated sender_message_3_photo_cell layout and exposes its four required child views
 * as typed fields: a RecyclerView for attached images, an image view and two text views. Callers
 * either use an inflate overload, which creates the hierarchy and ends in bind, or pass an already
 * inflated root straight to bind. bind looks up each child by id in a fixed order. It builds the
 * instance only when every child is found, and otherwise throws, naming the first id that is
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class SenderMessage3PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sender3AttachmentsImagesRecycler;

  @NonNull
  public final AppCompatImageView sender3ImageView;

  @NonNull
  public final AppCompatTextView sender3MessageTextView;

  @NonNull
  public final AppCompatTextView sender3TimeAgoTextView;

  private SenderMessage3PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sender3AttachmentsImagesRecycler,
      @NonNull AppCompatImageView sender3ImageView,
      @NonNull AppCompatTextView sender3MessageTextView,
      @NonNull AppCompatTextView sender3TimeAgoTextView) {
    this.rootView = rootView;
    this.sender3AttachmentsImagesRecycler = sender3AttachmentsImagesRecycler;
    this.sender3ImageView = sender3ImageView;
    this.sender3MessageTextView = sender3MessageTextView;
    this.sender3TimeAgoTextView = sender3TimeAgoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderMessage3PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderMessage3PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (attachToRoot is false), so the parent only supplies layout
    // params; attaching happens separately below. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sender_message_3_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderMessage3PhotoCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id then still
    // holds the id that was not found, so the exception names exactly that view; for example, a
    // missing sender3ImageView ends the search before sender3MessageTextView is tried.
    missingId: {
      id = R.id.sender3AttachmentsImagesRecycler;
      RecyclerView sender3AttachmentsImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sender3AttachmentsImagesRecycler == null) {
        break missingId;
      }

      id = R.id.sender3ImageView;
      AppCompatImageView sender3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (sender3ImageView == null) {
        break missingId;
      }

      id = R.id.sender3MessageTextView;
      AppCompatTextView sender3MessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (sender3MessageTextView == null) {
        break missingId;
      }

      id = R.id.sender3TimeAgoTextView;
      AppCompatTextView sender3TimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (sender3TimeAgoTextView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SenderMessage3PhotoCellBinding((ConstraintLayout) rootView,
          sender3AttachmentsImagesRecycler, sender3ImageView, sender3MessageTextView,
          sender3TimeAgoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
