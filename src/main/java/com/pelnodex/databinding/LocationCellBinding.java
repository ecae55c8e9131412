/*
 * Holds typed references into the location_cell layout: a ConstraintLayout root with a text view
 * and a view5 view. Inflation and binding run as one chain. inflate builds the view tree, then
 * bind resolves the two ids in a fixed order and constructs the binding only once both are found.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class LocationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countryNameTextView;

  @NonNull
  public final View view5;

  private LocationCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countryNameTextView, @NonNull View view5) {
    this.rootView = rootView;
    this.countryNameTextView = countryNameTextView;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed as attachToRoot so that the call returns the cell root for bind instead of
    // parent; the optional attach follows by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.location_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.countryNameTextView;
      AppCompatTextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new LocationCellBinding((ConstraintLayout) rootView, countryNameTextView, view5);
    }
    // Reached only through a break, when id holds the number of the missing view; its resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
