/*
 * Binds the trip_cell_old layout, whose top view is a CardView, to typed references for seven
 * named child views. Unlike TripCellBinding it has no separate card field, because the card is the
 * root, and it has no flag or location text views. Inflating and binding follow one path: the
 * layout is inflated, bind resolves each ID in turn, and only then does the private constructor
 * store the views in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class TripCellOldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView activeImageView;

  @NonNull
  public final AppCompatImageView favoriteImageView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView tripDateTextView;

  @NonNull
  public final ProgressBar tripsProgressBar;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  private TripCellOldBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView activeImageView, @NonNull AppCompatImageView favoriteImageView,
      @NonNull View shadowView, @NonNull AppCompatTextView tripDateTextView,
      @NonNull ProgressBar tripsProgressBar, @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatImageView userPhotoImageView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.favoriteImageView = favoriteImageView;
    this.shadowView = shadowView;
    this.tripDateTextView = tripDateTextView;
    this.tripsProgressBar = tripsProgressBar;
    this.userNameTextView = userNameTextView;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the view is returned detached and without parent
   * layout parameters.
   */
  @NonNull
  public static TripCellOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripCellOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent only supplies layout parameters; the
    // view is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trip_cell_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCellOldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow field order, and the first null leaves id set to that view's ID and skips the
    // constructor entirely.
    missingId: {
      id = R.id.activeImageView;
      AppCompatImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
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

      id = R.id.tripsProgressBar;
      ProgressBar tripsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tripsProgressBar == null) {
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

      // Reached only when all seven views were found; the cast then requires the top view to be a
      // CardView or it throws ClassCastException.
      return new TripCellOldBinding((CardView) rootView, activeImageView, favoriteImageView,
          shadowView, tripDateTextView, tripsProgressBar, userNameTextView, userPhotoImageView);
    }
    // The full resource name has the form package:id/name, so a missing tripsProgressBar yields a
    // message ending in id/tripsProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
