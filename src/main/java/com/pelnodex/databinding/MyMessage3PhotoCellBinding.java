/*
 * Wraps the my_message_3_photo_cell layout, where attachments sit in a RecyclerView next to time
 * and message text views on a ConstraintLayout root. Both inflate entry points end in bind, which
 * resolves the three ids in order and constructs the binding only after all are found. The
 * RecyclerView is only located here; no adapter or layout manager is set on it.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnodex.R;

public final class MyMessage3PhotoCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView my3AttachmentsImagesRecycler;

  @NonNull
  public final AppCompatTextView my3TimeAgoTextView;

  @NonNull
  public final AppCompatTextView my3UserMessageTextView;

  private MyMessage3PhotoCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView my3AttachmentsImagesRecycler,
      @NonNull AppCompatTextView my3TimeAgoTextView,
      @NonNull AppCompatTextView my3UserMessageTextView) {
    this.rootView = rootView;
    this.my3AttachmentsImagesRecycler = my3AttachmentsImagesRecycler;
    this.my3TimeAgoTextView = my3TimeAgoTextView;
    this.my3UserMessageTextView = my3UserMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessage3PhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller positions the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessage3PhotoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the cell's root for bind; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_message_3_photo_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessage3PhotoCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.my3AttachmentsImagesRecycler;
      // The generic lookup casts to RecyclerView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      RecyclerView my3AttachmentsImagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (my3AttachmentsImagesRecycler == null) {
        break missingId;
      }

      id = R.id.my3TimeAgoTextView;
      AppCompatTextView my3TimeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (my3TimeAgoTextView == null) {
        break missingId;
      }

      id = R.id.my3UserMessageTextView;
      AppCompatTextView my3UserMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (my3UserMessageTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new MyMessage3PhotoCellBinding((ConstraintLayout) rootView,
          my3AttachmentsImagesRecycler, my3TimeAgoTextView, my3UserMessageTextView);
    }
    // id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
