/*
 * Gives typed access to the my_message_1_photo_cell layout: a time text view, one attachment image
 * view and a message text view on a ConstraintLayout root. The inflate methods build the tree and
 * hand it to bind. bind looks up the three ids in order and either returns a complete binding or
 * throws, naming the first missing view.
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

public final class MyMessage1PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView my1TimeAgoTextView;

  @NonNull
  public final AppCompatImageView myAttachmentImageView;

  @NonNull
  public final AppCompatTextView myUserMessageTextView;

  private MyMessage1PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView my1TimeAgoTextView,
      @NonNull AppCompatImageView myAttachmentImageView,
      @NonNull AppCompatTextView myUserMessageTextView) {
    this.rootView = rootView;
    this.my1TimeAgoTextView = my1TimeAgoTextView;
    this.myAttachmentImageView = myAttachmentImageView;
    this.myUserMessageTextView = myUserMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessage1PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root stays detached and has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessage1PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cell root; parent only lends layout
    // params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_message_1_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessage1PhotoCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my1TimeAgoTextView;
      // The variable's declared type fixes the generic result, so a differently typed view under
      // this id throws ClassCastException here.
      AppCompatTextView my1TimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (my1TimeAgoTextView == null) {
        break missingId;
      }

      id = R.id.myAttachmentImageView;
      AppCompatImageView myAttachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (myAttachmentImageView == null) {
        break missingId;
      }

      id = R.id.myUserMessageTextView;
      AppCompatTextView myUserMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (myUserMessageTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new MyMessage1PhotoCellBinding((ConstraintLayout) rootView, my1TimeAgoTextView,
          myAttachmentImageView, myUserMessageTextView);
    }
    // id is the number of the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
