/*
 * Binds the trips_cell layout to typed references for a tag image, a date text, a location flag
 * text and a location text, under a ConstraintLayout root. Either inflate overload produces the
 * view and hands it to bind, which finds all four views before building the object. Fields are
 * final, so one instance stays tied to one cell view.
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

public final class TripsCellBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView tripDateTextView;

  @NonNull
  public final AppCompatTextView tripLocationFlagTextView;

  @NonNull
  public final AppCompatTextView tripLocationTextView;

  private TripsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tagImageView, @NonNull AppCompatTextView tripDateTextView,
      @NonNull AppCompatTextView tripLocationFlagTextView,
      @NonNull AppCompatTextView tripLocationTextView) {
    this.rootView = rootView;
    this.tagImageView = tagImageView;
    this.tripDateTextView = tripDateTextView;
    this.tripLocationFlagTextView = tripLocationFlagTextView;
    this.tripLocationTextView = tripLocationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned view has no parent layout parameters
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trips_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripsCellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id always holds the ID being searched when a break happens, so the exception names the first
    // of the four views, in field order, that could not be found.
    missingId: {
      id = R.id.tagImageView;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.tripDateTextView;
      AppCompatTextView tripDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripDateTextView == null) {
        break missingId;
      }

      id = R.id.tripLocationFlagTextView;
      AppCompatTextView tripLocationFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripLocationFlagTextView == null) {
        break missingId;
      }

      id = R.id.tripLocationTextView;
      AppCompatTextView tripLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripLocationTextView == null) {
        break missingId;
      }

      // All four views exist at this point; the cast still fails with ClassCastException if the
      // top view is not a ConstraintLayout.
      return new TripsCellBinding((ConstraintLayout) rootView, tagImageView, tripDateTextView,
          tripLocationFlagTextView, tripLocationTextView);
    }
    // Converts the numeric ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
