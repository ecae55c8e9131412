/*
 * Binds the gallery_cell layout with view binding. inflate builds a CardView-rooted cell, and bind
 * looks up six child views by ID in a fixed order. The first ID that is not found aborts the
 * binding with a NullPointerException naming that ID. After a successful bind, the final public
 * fields give direct access to the views, and getRoot returns the card itself.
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

public final class GalleryCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView activeImageView;

  @NonNull
  public final ProgressBar galleryProgressBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final AppCompatTextView userAgeTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  private GalleryCellBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView activeImageView, @NonNull ProgressBar galleryProgressBar,
      @NonNull View shadowView, @NonNull AppCompatTextView userAgeTextView,
      @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatImageView userPhotoImageView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.galleryProgressBar = galleryProgressBar;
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
  public static GalleryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with attachment done separately, so bind gets the cell root;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.gallery_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declared order, and each one sets id before it searches. If the third
    // lookup, shadowView, fails, control leaves the block with id equal to R.id.shadowView, and
    // the lookups after it never run.
    missingId: {
      id = R.id.activeImageView;
      AppCompatImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
        break missingId;
      }

      id = R.id.galleryProgressBar;
      ProgressBar galleryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryProgressBar == null) {
        break missingId;
      }

      id = R.id.shadowView;
      // Typed as plain View, so any view type with this ID satisfies the lookup.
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

      // A cell is built only when all six lookups succeed; the cast requires the root to be a
      // CardView.
      return new GalleryCellBinding((CardView) rootView, activeImageView, galleryProgressBar,
          shadowView, userAgeTextView, userNameTextView, userPhotoImageView);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
