/*
 * Binds the wants_to_visit_cell layout to typed references for a tag image and a text view under a
 * ConstraintLayout root. Inflating produces the view and passes it to bind, which checks both IDs
 * before the private constructor stores them in final fields.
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

public final class WantsToVisitCellBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; it is the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView wantToVisitTextView;

  private WantsToVisitCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tagImageView, @NonNull AppCompatTextView wantToVisitTextView) {
    this.rootView = rootView;
    this.tagImageView = tagImageView;
    this.wantToVisitTextView = wantToVisitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the returned view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static WantsToVisitCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WantsToVisitCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent is used only for layout parameters, then attaches
    // by hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wants_to_visit_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WantsToVisitCellBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The tag image is looked up first, so when both views are missing only tagImageView is named
    // in the exception.
    missingId: {
      id = R.id.tagImageView;
      AppCompatImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      id = R.id.wantToVisitTextView;
      AppCompatTextView wantToVisitTextView = ViewBindings.findChildViewById(rootView, id);
      if (wantToVisitTextView == null) {
        break missingId;
      }

      // Both views exist here; the cast throws ClassCastException if the top view is not a
      // ConstraintLayout.
      return new WantsToVisitCellBinding((ConstraintLayout) rootView, tagImageView,
          wantToVisitTextView);
    }
    // The resource name replaces the bare numeric ID so the failure message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
