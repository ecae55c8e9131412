/*
 * Gives typed access to the views of the profile_visitors_cell layout, whose root is a CardView.
 * The layout holds three image views, a ProgressBar, a plain View and two text views. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves the seven children one at a
 * time in a fixed order and constructs the binding only when all are present. The first missing id
 * aborts the sequence and is reported by resource name in a NullPointerException.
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

public final class ProfileVisitorsCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView activeImageView;

  @NonNull
  public final AppCompatImageView eyeImageView;

  @NonNull
  public final AppCompatImageView photoImageView;

  @NonNull
  public final ProgressBar profileVisitorsProgressBar;

  /**
   * Typed as plain View, so its lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView tripDateTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private ProfileVisitorsCellBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView activeImageView, @NonNull AppCompatImageView eyeImageView,
      @NonNull AppCompatImageView photoImageView,
      @NonNull ProgressBar profileVisitorsProgressBar, @NonNull View shadowView,
      @NonNull AppCompatTextView tripDateTextView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.eyeImageView = eyeImageView;
    this.photoImageView = photoImageView;
    this.profileVisitorsProgressBar = profileVisitorsProgressBar;
    this.shadowView = shadowView;
    this.tripDateTextView = tripDateTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVisitorsCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVisitorsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the CardView root itself; with true it would
    // return parent and bind would search the wrong view. Manual attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.profile_visitors_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVisitorsCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order. The first missing view ends the
      // search, so with both photoImageView and userNameTextView absent only photoImageView is
      // reported.
      id = R.id.activeImageView;
      AppCompatImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
        break missingId;
      }

      id = R.id.eyeImageView;
      AppCompatImageView eyeImageView = ViewBindings.findChildViewById(rootView, id);
      if (eyeImageView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      AppCompatImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.profileVisitorsProgressBar;
      ProgressBar profileVisitorsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileVisitorsProgressBar == null) {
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

      id = R.id.userNameTextView;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // getRoot returns CardView, so the root is cast here; a layout whose root is another type
      // throws ClassCastException.
      return new ProfileVisitorsCellBinding((CardView) rootView, activeImageView, eyeImageView,
          photoImageView, profileVisitorsProgressBar, shadowView, tripDateTextView, userNameTextView);
    }
    // id holds whichever lookup failed last; for example, a missing shadowView after four
    // successful lookups yields a message ending in package:id/shadowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
