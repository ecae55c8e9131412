/*
 * Gives typed access to the views of the my_trips_cell layout: two image views and two text views
 * under a ConstraintLayout root, held in final fields. Both inflate overloads build the view tree
 * and pass its root to bind, which callers can also call directly on a view that already exists.
 * bind looks up each child by id in a fixed order and passes them all to the private constructor.
 * The first failed lookup stops the sequence and becomes a NullPointerException naming that id, so
 * a binding exists only when every view was found.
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

public final class MyTripsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteTripImageView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView tripDateTextView;

  @NonNull
  public final AppCompatTextView tripLocationTextView;

  private MyTripsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteTripImageView, @NonNull AppCompatImageView tagImageView,
      @NonNull AppCompatTextView tripDateTextView,
      @NonNull AppCompatTextView tripLocationTextView) {
    this.rootView = rootView;
    this.deleteTripImageView = deleteTripImageView;
    this.tagImageView = tagImageView;
    this.tripDateTextView = tripDateTextView;
    this.tripLocationTextView = tripLocationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false leaves it
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the inflated root. The parent still supplies the root's layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_trips_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.deleteTripImageView;
      AppCompatImageView deleteTripImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTripImageView == null) {
        break missingId;
      }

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

      id = R.id.tripLocationTextView;
      AppCompatTextView tripLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripLocationTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which is the
      // type getRoot promises.
      return new MyTripsCellBinding((ConstraintLayout) rootView, deleteTripImageView, tagImageView,
          tripDateTextView, tripLocationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
