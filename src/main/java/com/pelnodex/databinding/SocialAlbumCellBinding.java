/*
 * Gives typed access to the social_album_cell layout, whose LinearLayout root contains an album
 * image view and two text views for a title and a photo count. Construction goes only through
 * bind, called directly or through the inflate overloads. It succeeds only when all three children
 * are found under the root.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class SocialAlbumCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumPhotoImageView;

  @NonNull
  public final TextView albumTitleTextView;

  @NonNull
  public final TextView photosCountTextView;

  private SocialAlbumCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView albumPhotoImageView, @NonNull TextView albumTitleTextView,
      @NonNull TextView photosCountTextView) {
    this.rootView = rootView;
    this.albumPhotoImageView = albumPhotoImageView;
    this.albumTitleTextView = albumTitleTextView;
    this.photosCountTextView = photosCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAlbumCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch below is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAlbumCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_album_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAlbumCellBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run one after another; the first missing view ends the block, and later
    // ids are not looked up.
    missingId: {
      id = R.id.albumPhotoImageView;
      ImageView albumPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (albumPhotoImageView == null) {
        break missingId;
      }

      id = R.id.albumTitleTextView;
      TextView albumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleTextView == null) {
        break missingId;
      }

      id = R.id.photosCountTextView;
      TextView photosCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photosCountTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view NullPointerException.
      return new SocialAlbumCellBinding((LinearLayout) rootView, albumPhotoImageView,
          albumTitleTextView, photosCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout element surfaces as a NullPointerException, so a caller that wants to catch
    // this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
