/*
 * Binds the language_selected_cell layout with view binding. inflate creates the views, and bind
 * finds the countryNameTextView and view5 children under a ConstraintLayout root. bind throws
 * NullPointerException naming the first ID that is not found.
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

public final class LanguageSelectedCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countryNameTextView;

  @NonNull
  public final View view5;

  private LanguageSelectedCellBinding(@NonNull ConstraintLayout rootView,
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
  public static LanguageSelectedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and the root is added afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.language_selected_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectedCellBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.countryNameTextView;
      AppCompatTextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }

      id = R.id.view5;
      // Typed as plain View, so whatever view carries this ID is accepted.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new LanguageSelectedCellBinding((ConstraintLayout) rootView, countryNameTextView,
          view5);
    }
    // The numeric ID is turned into its resource name so the exception message shows a readable
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
