/*
 * Holds direct references to the seven id'd children of a favorite_cell card: photo, name and age
 * text, an active image, a progress bar, a plain view and one further image. Every creation path
 * ends in bind. Bind resolves the children by id in a fixed order and throws on the first that is
 * absent, so a constructed instance has no null field. The root must be a CardView because bind
 * casts it. inflate can attach the card to a parent itself or return it detached.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class FavoriteCellBinding implements ViewBinding {
  /**
   * Private, so callers reach the card only through getRoot, which returns it already typed as
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView activeImageView;

  @NonNull
  public final ProgressBar favoritesProgressBar;

  @NonNull
  public final ImageView imageView6;

  /**
   * Typed as plain View, so any widget kind placed under this id in the layout satisfies bind.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView userAgeTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FavoriteCellBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView activeImageView, @NonNull ProgressBar favoritesProgressBar,
      @NonNull ImageView imageView6, @NonNull View shadowView,
      @NonNull AppCompatTextView userAgeTextView, @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatImageView userPhotoImageView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.favoritesProgressBar = favoritesProgressBar;
    this.imageView6 = imageView6;
    this.shadowView = shadowView;
    this.userAgeTextView = userAgeTextView;
    this.userNameTextView = userNameTextView;
    this.userPhotoImageView = userPhotoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached cell. The caller must add getRoot() to a parent before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the CardView itself. The add is then done by hand only when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.favorite_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCellBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first missing view breaks out with id left pointing at it,
    // so later views are not checked and only one name is reported.
    missingId: {
      id = R.id.activeImageView;
      AppCompatImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
        break missingId;
      }

      id = R.id.favoritesProgressBar;
      ProgressBar favoritesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (favoritesProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.userAgeTextView;
      AppCompatTextView userAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userAgeTextView == null) {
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

      // The cast throws ClassCastException if the layout's root is not a CardView, since none of
      // the lookups above check the root's own type.
      return new FavoriteCellBinding((CardView) rootView, activeImageView, favoritesProgressBar,
          imageView6, shadowView, userAgeTextView, userNameTextView, userPhotoImageView);
    }
    // Example: if userAgeTextView and userPhotoImageView are both absent, id still equals
    // R.id.userAgeTextView, because that lookup runs first, and only that entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
