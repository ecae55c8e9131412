/*
 * Binds the full_screen_slider layout with view binding, not data binding. inflate builds the
 * views, and bind finds the TouchImageView and ProgressBar under a ConstraintLayout root. If
 * either ID is not found, bind throws at once, naming the missing ID. The class only holds the
 * views it found and has no rebind state.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;
import com.pelnodex.R;

public final class FullScreenSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView fullImage;

  @NonNull
  public final ProgressBar userFullPhotoProgressBar;

  private FullScreenSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchImageView fullImage, @NonNull ProgressBar userFullPhotoProgressBar) {
    this.rootView = rootView;
    this.fullImage = fullImage;
    this.userFullPhotoProgressBar = userFullPhotoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind receives the layout
    // root. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.full_screen_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSliderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found, so the message below names it.
    missingId: {
      id = R.id.full_image;
      TouchImageView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.userFullPhotoProgressBar;
      ProgressBar userFullPhotoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userFullPhotoProgressBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FullScreenSliderBinding((ConstraintLayout) rootView, fullImage,
          userFullPhotoProgressBar);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing
    // userFullPhotoProgressBar is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
