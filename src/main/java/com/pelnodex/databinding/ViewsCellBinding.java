/*
 * Binds the views_cell layout to typed references for a progress bar and an image view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each of the two views
 * before building the object. Each instance is tied for its lifetime to the single view it was
 * bound from.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class ViewsCellBinding implements ViewBinding {
  /**
   * The layout's top view as returned by getRoot, the same view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar conversationViewsProgressBar;

  @NonNull
  public final AppCompatImageView userNewViewImageView;

  private ViewsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar conversationViewsProgressBar,
      @NonNull AppCompatImageView userNewViewImageView) {
    this.rootView = rootView;
    this.conversationViewsProgressBar = conversationViewsProgressBar;
    this.userNewViewImageView = userNewViewImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated view is not attached to anything.
   */
  @NonNull
  public static ViewsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; adding to it happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.views_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewsCellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so if the progress bar is missing the error names it and the
    // image lookup never runs.
    missingId: {
      id = R.id.conversationViewsProgressBar;
      ProgressBar conversationViewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationViewsProgressBar == null) {
        break missingId;
      }

      id = R.id.userNewViewImageView;
      AppCompatImageView userNewViewImageView = ViewBindings.findChildViewById(rootView, id);
      if (userNewViewImageView == null) {
        break missingId;
      }

      // Reached only when both views were found; a top view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewsCellBinding((ConstraintLayout) rootView, conversationViewsProgressBar,
          userNewViewImageView);
    }
    // Turns the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
