/*
 * Holds typed references to the three required child views of the sender_message_cell layout,
 * under a ConstraintLayout root: an image view plus message and time text views. Both inflate
 * overloads create the view hierarchy and hand it to bind, which can also be called directly on an
 * existing root. bind either returns a complete instance or throws, so no field is null after
 * construction.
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

public final class SenderMessageCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView senderImageView;

  @NonNull
  public final AppCompatTextView senderMessageTextView;

  @NonNull
  public final AppCompatTextView senderTimeAgoTextView;

  private SenderMessageCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView senderImageView,
      @NonNull AppCompatTextView senderMessageTextView,
      @NonNull AppCompatTextView senderTimeAgoTextView) {
    this.rootView = rootView;
    this.senderImageView = senderImageView;
    this.senderMessageTextView = senderMessageTextView;
    this.senderTimeAgoTextView = senderTimeAgoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderMessageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and nothing attached, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderMessageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sender_message_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderMessageCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The labelled break lands on the throw
    // with id left at the failing lookup; for example, it names senderTimeAgoTextView when only
    // that view is absent.
    missingId: {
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

      id = R.id.senderTimeAgoTextView;
      AppCompatTextView senderTimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTimeAgoTextView == null) {
        break missingId;
      }

      return new SenderMessageCellBinding((ConstraintLayout) rootView, senderImageView,
          senderMessageTextView, senderTimeAgoTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
