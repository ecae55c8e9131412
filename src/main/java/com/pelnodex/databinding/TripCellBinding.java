/*
 * Binds the trip_cell layout to typed references for its ten named child views plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which resolves every
 * ID before any object is built. After construction the fields never change, so a holder can keep
 * one instance per cell view and reuse its references on each update.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class TripCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activeImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView favoriteImageView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView tripDateTextView;

  @NonNull
  public final AppCompatTextView tripFlagTextView;

  @NonNull
  public final ProgressBar tripsProgressBar;

  @NonNull
  public final AppCompatTextView userLocationTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found in the layout.
   */
  private TripCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activeImageView, @NonNull CardView cardView,
      @NonNull AppCompatImageView favoriteImageView, @NonNull View shadowView,
      @NonNull AppCompatTextView tripDateTextView, @NonNull AppCompatTextView tripFlagTextView,
      @NonNull ProgressBar tripsProgressBar, @NonNull AppCompatTextView userLocationTextView,
      @NonNull AppCompatTextView userNameTextView, @NonNull AppCompatImageView userPhotoImageView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.cardView = cardView;
    this.favoriteImageView = favoriteImageView;
    this.shadowView = shadowView;
    this.tripDateTextView = tripDateTextView;
    this.tripFlagTextView = tripFlagTextView;
    this.tripsProgressBar = tripsProgressBar;
    this.userLocationTextView = userLocationTextView;
    this.userNameTextView = userNameTextView;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the new view is returned detached and gets no
   * layout parameters from any parent.
   */
  @NonNull
  public static TripCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and then adds the view by hand, so passing a parent still lets
    // the inflater build layout parameters for it. When attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.trip_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before searching, so a break always leaves id naming the view
    // that was not found. Lookups run in the order the fields are declared, and only the first
    // missing view is reported, even if several are absent.
    missingId: {
      id = R.id.activeImageView;
      // findChildViewById searches beneath rootView rather than at rootView itself, and a null
      // result here means the layout lacks this ID.
      AppCompatImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favoriteImageView;
      AppCompatImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImageView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tripDateTextView;
      AppCompatTextView tripDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripDateTextView == null) {
        break missingId;
      }

      id = R.id.tripFlagTextView;
      AppCompatTextView tripFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripFlagTextView == null) {
        break missingId;
      }

      id = R.id.tripsProgressBar;
      ProgressBar tripsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tripsProgressBar == null) {
        break missingId;
      }

      id = R.id.userLocationTextView;
      AppCompatTextView userLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLocationTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userPhotoImageView;
      AppCompatImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a view of another type that
      // still holds all ten IDs passes every lookup and then throws ClassCastException here.
      return new TripCellBinding((ConstraintLayout) rootView, activeImageView, cardView,
          favoriteImageView, shadowView, tripDateTextView, tripFlagTextView, tripsProgressBar,
          userLocationTextView, userNameTextView, userPhotoImageView);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows the
    // name of the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
